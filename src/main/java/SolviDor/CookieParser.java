package SolviDor;

import java.util.Vector;

/**
 * One "name=value" segment of a Set-Cookie header, and the helpers Cookie.parse reads a header
 * with: the first segment is the cookie, the others its attributes.
 */
public class CookieParser {

	/**
	 * Splits at ';' into trimmed segments, skipping empty ones.
	 */
	public static Vector split(String header) {
		Vector parts = new Vector();
		if (header != null) {
			String[] segments = header.split(";");
			for (int i = 0; i < segments.length; i++) {
				String segment = segments[i].trim();
				if (segment.length() > 0) {
					parts.addElement(new CookieParser(segment));
				}
			}
		}
		return parts;
	}

	/**
	 * The value of the first attribute with this name (case-insensitive), or "" when there is none.
	 */
	public static String findValue(Vector parts, String name) {
		for (int i = 1; i < parts.size(); i++) {
			CookieParser part = (CookieParser) parts.elementAt(i);
			if (part.getName().equalsIgnoreCase(name)) {
				return part.getValue();
			}
		}
		return "";
	}

	public static boolean hasAttribute(Vector parts, String name) {
		for (int i = 1; i < parts.size(); i++) {
			if (((CookieParser) parts.elementAt(i)).getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	public CookieParser(String segment) {
		int eq = segment.indexOf('=');
		name = (eq < 0) ? segment : segment.substring(0, eq).trim();
		value = (eq < 0) ? "" : segment.substring(eq + 1).trim();
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	private String name;
	private String value;
}
