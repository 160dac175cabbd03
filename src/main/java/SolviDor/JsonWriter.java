package SolviDor;

/**
 * Builds JSON text. Objects and arrays are opened and closed explicitly (beginObject, name,
 * endObject ...), members are added by name with a value mode: mode 2 writes the value as a
 * quoted, escaped string; every other mode writes it as given (0: JSON text built elsewhere,
 * 3: a number, 4: true/false). Commas are inserted. A member added while nothing is open starts
 * an object, so a writer used with addField alone gives "{...}" once endObject is called or
 * getText is read.
 */
public class JsonWriter {
  private final StringBuilder out = new StringBuilder();
  /** One flag per open object or array: true until its first member is written. */
  private final java.util.ArrayList<Boolean> first = new java.util.ArrayList<Boolean>();
  private boolean afterName;
  /** True when the outer object was opened by a member added with nothing open. */
  private boolean implicitObject;

  public JsonWriter(Object listener, Object owner) {
  }

  public int reset() {
    out.setLength(0);
    first.clear();
    afterName = false;
    implicitObject = false;
    return 0;
  }

  public int clear() { return reset(); }

  /** The text written so far (an object opened implicitly is shown closed). */
  public String getText() {
    return (implicitObject && first.size() == 1) ? out.toString() + "}" : out.toString();
  }

  public String value() { return getText(); }

  public int beginObject() { return open('{'); }
  public int beginArray() { return open('['); }
  public int endObject() {
    implicitObject = false;
    return close('}');
  }
  public int endArray() { return close(']'); }

  /** Writes a member name; the next value, object or array belongs to it. */
  public int name(String name) {
    if (first.isEmpty() && out.length() == 0) {
      open('{');
      implicitObject = true;
    }
    separate();
    quote(name);
    out.append(':');
    afterName = true;
    return 0;
  }

  /** Writes the member name:value (see the class comment for the mode). */
  public int writeValue(String name, String value, int mode) {
    name(name);
    afterName = false;
    if (mode == 2) quote(value);
    else out.append(value == null ? "" : value);
    return 0;
  }

  public int addField(String name, String value, int mode) { return writeValue(name, value, mode); }
  public int add(String name, String value, int mode) { return writeValue(name, value, mode); }

  private int open(char c) {
    separate();
    out.append(c);
    first.add(Boolean.TRUE);
    return 0;
  }

  private int close(char c) {
    if (!first.isEmpty()) first.remove(first.size() - 1);
    out.append(c);
    afterName = false;
    return 0;
  }

  private void separate() {
    if (afterName) {
      afterName = false;
      return;
    }
    if (first.isEmpty()) return;
    int last = first.size() - 1;
    if (first.get(last)) first.set(last, Boolean.FALSE);
    else out.append(',');
  }

  private void quote(String s) {
    out.append('"');
    if (s != null) {
      for (int i = 0; i < s.length(); i++) {
        char c = s.charAt(i);
        switch (c) {
          case '"': out.append("\\\""); break;
          case '\\': out.append("\\\\"); break;
          case '\n': out.append("\\n"); break;
          case '\r': out.append("\\r"); break;
          case '\t': out.append("\\t"); break;
          default:
            if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
      }
    }
    out.append('"');
  }
}
