package SolviDor;

/**
 * One config request: "Name" reads a setting, "Name=Value" writes it, and "Name[i]" addresses item
 * i of an indexed setting. Names compare without regard to case.
 */
public class ParameterRequest {
  private final String name;
  private final String rawValue;
  private final boolean get;
  private final int index;

  public ParameterRequest(String request) {
    String s = request == null ? "" : request;
    int eq = s.indexOf('=');
    get = eq < 0;
    String left = get ? s : s.substring(0, eq);
    rawValue = get ? "" : s.substring(eq + 1);
    left = left.trim();
    int open = left.indexOf('[');
    int close = left.lastIndexOf(']');
    if (open > 0 && close > open) {
      index = CharSink.parseInt(left.substring(open + 1, close));
      left = left.substring(0, open).trim();
    } else {
      index = -1;
    }
    name = left;
  }

  public String getName() { return name; }

  /** True when the request names this setting. */
  public boolean isName(String s) { return name.equalsIgnoreCase(s); }
  public boolean isNamed(String s) { return isName(s); }
  public boolean isParameter(String s) { return isName(s); }
  public boolean isProperty(String s) { return isName(s); }
  public boolean nameIs(String s) { return isName(s); }
  public boolean matches(String s) { return isName(s); }

  /** True for a read ("Name"), false for a write ("Name=Value"). */
  public boolean isGet() { return get; }
  public boolean isGetRequest() { return get; }
  public boolean isQuery() { return get; }

  /** The value after the first '=', with surrounding blanks removed. */
  public String getValue() { return rawValue.trim(); }
  public String getString() { return getValue(); }
  public String getStringValue() { return getValue(); }
  /** The value after the first '=', exactly as given. */
  public String getRawValue() { return rawValue; }

  /** "True" (any case) or a non-zero number. */
  public boolean getBoolean() {
    String v = getValue();
    return v.equalsIgnoreCase("true") || CharSink.parseInt(v) != 0;
  }

  public boolean getBooleanValue() { return getBoolean(); }

  /** Lenient number, 0 when the value has no leading digits. */
  public int getInt() { return CharSink.parseInt(getValue()); }
  public int getIntValue() { return getInt(); }
  public int intValue() { return getInt(); }

  /** The index in "Name[i]", or -1 when there is none. */
  public int getIndex() { return index; }
}
