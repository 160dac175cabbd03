package SolviDor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON document into a tree and walks it with paths in the style of XmlDocumentReader.
 * The document's top value is named "json": "/json/key" is a member of the top object,
 * "/json/list/[2]" the second element of an array, and "Name[i]" the i-th member with that name
 * (or element i of the array with that name); indexes are 1-based. A path without a leading '/'
 * starts at the current value. At "/" the current name is that of the top object's first member.
 */
public class FieldLock {
  /** Code of the error raised for text that cannot be read as JSON. */
  public static final int JSON_ERROR = 101;
  /** Code of the error raised for a path that is not in the document. */
  public static final int PATH_ERROR = 102;

  private final Object owner;
  private final Object lock;

  private boolean buildDom = true;
  private boolean relaxed;
  private boolean rawMode;
  private boolean subtreeOutput;

  private String source = "";
  private JsonNode root;
  private JsonNode current;
  private String currentPath = "";

  public FieldLock(Object owner, Object lock) {
    this.owner = owner;
    this.lock = lock;
  }

  /* ---------------- settings ---------------- */

  public void setBuildDom(boolean value) { buildDom = value; }
  public void setBuildTree(boolean value) { setBuildDom(value); }
  /** Relaxed reading accepts trailing commas and ignores text after the top value. */
  public void setRelaxed(boolean value) { relaxed = value; }
  public void setLenient(boolean value) { setRelaxed(value); }
  public void setValidate(boolean value) { setRelaxed(!value); }
  /** In raw mode getXText returns every value as its JSON text. */
  public void setRawMode(boolean value) { rawMode = value; }
  public void setSubtreeOutput(boolean value) { subtreeOutput = value; }

  public void reset() {
    source = "";
    root = null;
    current = null;
    currentPath = "";
  }

  /* ---------------- parsing ---------------- */

  public int parse(String json) throws ProcessingException {
    reset();
    source = json == null ? "" : json;
    Parser p = new Parser(source);
    p.skipSpace();
    JsonNode top = p.value("json", null);
    p.skipSpace();
    if (p.pos < source.length() && !relaxed) throw p.error("text after the top value");
    root = top;
    current = root;
    currentPath = "/";
    return 0;
  }

  public int load(String json) throws ProcessingException { return parse(json); }

  public boolean isLoaded() { return root != null; }
  public boolean isParsed() { return isLoaded(); }
  public boolean isOpen() { return isLoaded(); }

  /* ---------------- paths ---------------- */

  /** Moves to the value at the path; throws when there is none. */
  public int setXPath(String path) throws ProcessingException {
    JsonNode n = resolve(path);
    if (n == null) throw new ProcessingException(PATH_ERROR, "XPath does not exist: " + path);
    current = n;
    currentPath = path;
    return 0;
  }

  public int setPath(String path) throws ProcessingException { return setXPath(path); }

  /** Moves to the value at the path if there is one; false (and no move) otherwise. */
  public boolean trySetXPath(String path) {
    JsonNode n = resolve(path);
    if (n == null) return false;
    current = n;
    currentPath = path;
    return true;
  }

  public boolean selectPath(String path) { return trySetXPath(path); }
  public boolean find(String path) { return trySetXPath(path); }

  public String getXPath() { return currentPath; }

  /** True when the document has a value at the path (the current value does not move). */
  public boolean exists(String path) { return resolve(path) != null; }
  public boolean hasNode(String path) { return exists(path); }
  public boolean hasPath(String path) { return exists(path); }

  private JsonNode resolve(String path) {
    if (root == null || path == null) return null;
    JsonNode n = current;
    String rest = path;
    if (path.startsWith("/")) {
      n = root;
      rest = path.substring(1);
      String first = rest.indexOf('/') < 0 ? rest : rest.substring(0, rest.indexOf('/'));
      if (first.trim().equals("json")) rest = rest.substring(first.length());
    }
    for (String step : rest.split("/")) {
      if (n == null) return null;
      step = step.trim();
      if (step.length() == 0 || step.equals(".")) continue;
      if (step.equals("..")) {
        n = n.parent;
        continue;
      }
      String name = step;
      int index = 1;
      int open = step.indexOf('[');
      if (open >= 0 && step.endsWith("]")) {
        name = step.substring(0, open);
        index = CharSink.parseInt(step.substring(open + 1, step.length() - 1));
        if (name.length() > 0) {
          // "list[i]": element i of the array named list.
          JsonNode list = child(n, name, 1);
          if (list != null && list.type == JsonNode.ARRAY && child(n, name, 2) == null) {
            n = child(list, "", index);
            continue;
          }
        }
      }
      n = child(n, name, index);
    }
    return n;
  }

  private static JsonNode child(JsonNode n, String name, int index) {
    boolean any = name.length() == 0 || name.equals("*");
    int seen = 0;
    for (JsonNode c : n.children) {
      if (any || (n.type == JsonNode.OBJECT && c.name.equals(name))) {
        if (++seen == index) return c;
      }
    }
    return null;
  }

  private JsonNode node() throws ProcessingException {
    if (current == null) throw new ProcessingException(PATH_ERROR, "No JSON document is loaded.");
    return current;
  }

  /* ---------------- the current value ---------------- */

  /** Name of the current value; at "/", the name of the top object's first member. */
  public String getXElement() throws ProcessingException {
    JsonNode n = node();
    if (n == root && "/".equals(currentPath) && !n.children.isEmpty()) return n.children.get(0).name;
    return n.name;
  }

  /** The value's text (see JsonNode.getText), or its JSON text in raw mode. */
  public String getXText() throws ProcessingException {
    JsonNode n = node();
    return rawMode ? n.raw : n.getText();
  }

  public String getCurrentValue() throws ProcessingException { return getXText(); }

  /** The current value as written in the document. */
  public String getRawText() throws ProcessingException { return node().raw; }

  /** The current value as JSON text when subtree output is on, else its text. */
  public String getSubtree() throws ProcessingException {
    return subtreeOutput ? node().raw : getXText();
  }

  public int getChildCount() throws ProcessingException { return node().children.size(); }

  /** The members or elements (JsonNode) of the current value. */
  public List getChildren() throws ProcessingException { return new ArrayList<JsonNode>(node().children); }

  /* ---------------- parser ---------------- */

  private final class Parser {
    private final String s;
    int pos;

    Parser(String s) {
      this.s = s;
    }

    ProcessingException error(String what) {
      return new ProcessingException(JSON_ERROR, "Invalid JSON: " + what + " at position " + pos + ".");
    }

    void skipSpace() {
      while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    JsonNode value(String name, JsonNode parent) {
      skipSpace();
      if (pos >= s.length()) throw error("missing value");
      int start = pos;
      char c = s.charAt(pos);
      JsonNode n;
      if (c == '{') {
        n = new JsonNode(name, JsonNode.OBJECT, parent);
        pos++;
        members(n, '}');
      } else if (c == '[') {
        n = new JsonNode(name, JsonNode.ARRAY, parent);
        pos++;
        members(n, ']');
      } else if (c == '"') {
        n = new JsonNode(name, JsonNode.STRING, parent);
        n.value = string();
      } else {
        n = new JsonNode(name, JsonNode.LITERAL, parent);
        while (pos < s.length() && "{}[],: \t\r\n\"".indexOf(s.charAt(pos)) < 0) pos++;
        n.value = s.substring(start, pos);
        if (!isLiteral(n.value)) throw error("bad value '" + n.value + "'");
      }
      n.raw = s.substring(start, pos);
      return n;
    }

    private void members(JsonNode n, char close) {
      skipSpace();
      if (pos < s.length() && s.charAt(pos) == close) {
        pos++;
        return;
      }
      while (true) {
        skipSpace();
        if (relaxed && pos < s.length() && s.charAt(pos) == close) {
          pos++;
          return;
        }
        String key = n.name;
        if (close == '}') {
          if (pos >= s.length() || s.charAt(pos) != '"') throw error("expected a member name");
          key = string();
          skipSpace();
          if (pos >= s.length() || s.charAt(pos) != ':') throw error("expected ':'");
          pos++;
        }
        n.children.add(value(key, n));
        skipSpace();
        if (pos >= s.length()) throw error("unclosed " + (close == '}' ? "object" : "array"));
        char c = s.charAt(pos++);
        if (c == close) return;
        if (c != ',') throw error("expected ',' or '" + close + "'");
      }
    }

    private String string() {
      StringBuilder sb = new StringBuilder();
      pos++;
      while (true) {
        if (pos >= s.length()) throw error("unclosed string");
        char c = s.charAt(pos++);
        if (c == '"') return sb.toString();
        if (c != '\\') {
          sb.append(c);
          continue;
        }
        if (pos >= s.length()) throw error("unclosed string");
        char e = s.charAt(pos++);
        switch (e) {
          case 'n': sb.append('\n'); break;
          case 't': sb.append('\t'); break;
          case 'r': sb.append('\r'); break;
          case 'b': sb.append('\b'); break;
          case 'f': sb.append('\f'); break;
          case 'u':
            if (pos + 4 > s.length()) throw error("bad \\u escape");
            try {
              sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
            } catch (NumberFormatException ex) {
              throw error("bad \\u escape");
            }
            pos += 4;
            break;
          default: sb.append(e);
        }
      }
    }

    private boolean isLiteral(String v) {
      if (v.equals("true") || v.equals("false") || v.equals("null")) return true;
      return v.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?");
    }
  }
}
