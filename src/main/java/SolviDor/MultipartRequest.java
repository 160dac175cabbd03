/*
 * Builds on HttpRequest2 a request whose disposition defaults to "form-data" and which keeps one
 * string, set from the constructor or setBoundary and returned by both getBoundary and getValue.
 * It contributes no header text. setContent records whether the content has text, passes it to the
 * superclass, then empties the inherited header list.
 */
package SolviDor;

//-----------------------------------------------------------------------------------------
public class MultipartRequest extends HttpRequest2 {

	public MultipartRequest() {
		this("", "");
	}

	//--------------------------------------------------------------------------
	public MultipartRequest(String url, String boundary) {
		super();
		setUrl(url);
		setBoundary(boundary);
		// Set defaults.
		setDisposition("form-data");
	}

	//--------------------------------------------------------------------------
	@Override
	protected String getHeaderText() {
		return "";
	}

	//--------------------------------------------------------------------------
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	//--------------------------------------------------------------------------
	public String getBoundary() {
		return boundary;
	}

	/** The value of the form parameter (kept as the boundary). */
	public String getValue() {
		return boundary;
	}

	//--------------------------------------------------------------------------
	public void setBoundary(String value) {
		this.boundary = value;
	}

	//--------------------------------------------------------------------------
	@Override
	public void setContent(String value) {
		this.boundaryIsSet = ArrayUtil.hasText(value);
		// The header list is cleared after the superclass has taken the content, so any headers
		// present at that point are dropped.
		super.setContent(value);
		// Clear the header list.
		headers.clear();
	}

	private String boundary;

	private boolean boundaryIsSet = false;
}
