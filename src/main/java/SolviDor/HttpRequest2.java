package SolviDor;

import java.util.Vector;

/**
 * One part of an HTTP request: a name (kept as the url of the part), its content disposition,
 * content and header lines. As a form parameter (MultipartRequest) the name is the field name.
 */
public class HttpRequest2 implements Cloneable {
	protected String url = "";
	protected String disposition = "";
	protected String content = "";
	// Header lines of the part ("Name: value").
	protected Vector headers = new Vector();

	public HttpRequest2() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = (url == null) ? "" : url;
	}

	/** The field name of a form parameter. */
	public String getName() {
		return url;
	}

	public String getKey() {
		return url;
	}

	public String getDisposition() {
		return disposition;
	}

	public void setDisposition(String disposition) {
		this.disposition = (disposition == null) ? "" : disposition;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = (content == null) ? "" : content;
	}

	/** The part's header lines, each ending with CRLF. */
	protected String getHeaderText() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < headers.size(); i++) {
			sb.append(headers.elementAt(i)).append("\r\n");
		}
		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		HttpRequest2 copy = (HttpRequest2) super.clone();
		copy.headers = (Vector) headers.clone();
		return copy;
	}
}
