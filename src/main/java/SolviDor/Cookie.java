/*
 * Holds one cookie's name, value and attributes. It is built either directly or by parse, which
 * hands the header text to CookieParser.split, reads the first part as name and value, and looks
 * up the other attributes by name. Parsed cookies carry a false session flag, while both short
 * constructors set it true. Equality against another Cookie uses name, domain and path, and
 * equality against a String uses the name alone. hashCode also uses only the name, so equal
 * cookies hash alike.
 */
package SolviDor;

import java.util.Vector;

//-----------------------------------------------------------------------------------------
public class Cookie extends BaseData {

	//--------------------------------------------------------------------------
	public static Cookie parse(String cookie) {
		Vector parts = CookieParser.split(cookie);
		// An input that splits into no parts yields null rather than an empty cookie, so callers
		// must check the result.
		if (parts.size() > 0) {
			CookieParser part = (CookieParser) parts.elementAt(0);
			String name = part.getName();
			String value = part.getValue();
			String expires = CookieParser.findValue(parts, "expires");
			String domain = CookieParser.findValue(parts, "domain");
			String path = CookieParser.findValue(parts, "path");
			// Only secure is tested by presence, since it is a flag with no value.
			boolean isSecure = CookieParser.hasAttribute(parts, "secure");

			// The last argument is false for every parsed cookie, whether or not an expires value
			// was found.
			return new Cookie(name, value, expires, domain, path, isSecure, false);
		}
		return null;
	}

	//--------------------------------------------------------------------------
	public Cookie() {
		// Empty strings instead of null let equals and hashCode work on the fields of a cookie
		// made this way.
		this("", "", "", "", "", false, true);
	}

	//--------------------------------------------------------------------------
	public Cookie(String name, String value) {
		this(name, value, "", "", "", false, true);
	}

	//--------------------------------------------------------------------------
	public Cookie(String name, String value, String expires, String domain, String path, boolean secure, boolean session) {
		this.name = name;
		this.value = value;
		this.expires = expires;
		this.domain = domain;
		this.path = path;
		this.secure = secure;
		this.session = session;
	}

	//--------------------------------------------------------------------------
	public String getName() {
		return name;
	}

	//--------------------------------------------------------------------------
	public String getValue() {
		return value;
	}

	//--------------------------------------------------------------------------
	public String getExpires() {
		return expires;
	}

	//--------------------------------------------------------------------------
	public String getDomain() {
		return domain;
	}

	//--------------------------------------------------------------------------
	public String getPath() {
		return path;
	}

	//--------------------------------------------------------------------------
	public boolean isSecure() {
		return secure;
	}

	//--------------------------------------------------------------------------
	public void setName(String name) {
		this.name = name;
	}

	//--------------------------------------------------------------------------
	public void setValue(String value) {
		this.value = value;
	}

	// Session cookies are by default.
	//--------------------------------------------------------------------------
	public boolean isSession() {
		return session;
	}

	//--------------------------------------------------------------------------
	@Override
	public boolean equals(Object o) {
		// A String argument matches on name alone and case-sensitively, so a cookie named "sid"
		// equals "sid" whatever its domain. Between cookies, value, expires and secure are
		// ignored, so two "sid" cookies with the same domain and path but different values are
		// equal.
		if (o instanceof String) {
			return name.equals(o);
		} else if (o instanceof Cookie) {
			Cookie c = (Cookie) o;
			return name.equals(c.name) && domain.equals(c.domain) && path.equals(c.path);
		} else {
			// Other argument types fall back to the superclass comparison.
			return super.equals(o);
		}
	}

	//--------------------------------------------------------------------------
	@Override
	public int hashCode() {
		// Hashing the name alone stays consistent with equals, since cookies that are equal share
		// a name; a null name hashes to 0.
		return name == null ? 0 : name.hashCode();
	}

	//--------------------------------------------------------------------------
	@Override
	public String toString() {
		// Produces the name=value form with no attributes, for example "sid=abc".
		return name + "=" + value;
	}

	//--------------------------------------------------------------------------
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	private String name;
	private String value;
	private String expires;
	private String domain;
	private String path;
	private boolean secure;
	private boolean session;
}
