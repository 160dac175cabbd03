package inpay;

import SolviDor.Cookie;
import SolviDor.ProcessingException;

/**
 * Public wrapper over a Cookie; only name and value are settable, the rest are read-only.
 */
public class HTTPCookie implements Cloneable {
	private Cookie cookie = null;

	public HTTPCookie() {
		super();
		cookie = new Cookie();
	}

	public HTTPCookie(String name, String value) {
		cookie = new Cookie(name, value);
	}

	/**
	 * Wraps without copying, so edits change the entry held by the owning list.
	 */
	HTTPCookie(Cookie value) {
		cookie = value;
	}

	Cookie getCookie() {
		return cookie;
	}

	/**
	 * The domain for the cookie.
	 *
	 */
	public String getDomain() {
		return cookie.getDomain();
	}

	/**
	 * The expiration date for the cookie.
	 *
	 */
	public String getExpiration() {
		return cookie.getExpires();
	}

	/**
	 * The name of the cookie.
	 *
	 */
	public String getName() {
		return cookie.getName();
	}
	/**
	 * ProcessingException is rethrown as InPayException.
	 */
	public void setName(String value) throws InPayException {
		try {
			cookie.setName(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * The path for the cookie.
	 *
	 */
	public String getPath() {
		return cookie.getPath();
	}

	/**
	 * Whether the cookie should only be used for secure connections.
	 *
	 */
	public boolean getSecure() {
		return cookie.isSecure();
	}

	/**
	 * The value of the cookie.
	 *
	 */
	public String getValue() {
		return cookie.getValue();
	}
	public void setValue(String value) throws InPayException {
		try {
			cookie.setValue(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * Clones the underlying entry so the copy is independent.
	 */
	public Object clone() throws CloneNotSupportedException {
		return new HTTPCookie((Cookie) cookie.clone());
	}
}
