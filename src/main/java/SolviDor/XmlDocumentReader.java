package SolviDor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads an XML document into a tree and walks it with simple paths. A path is a list of steps
 * separated by '/': "Name" is the first child element with that name, "Name[i]" the i-th of them,
 * "[i]" the i-th child element of any name (all 1-based), ".." the parent. An absolute path starts
 * at the document, so "/" is the document and "/Root" or "/[1]" its top element; any other path
 * starts at the current element. A step without a prefix also matches prefixed names, so
 * "/Envelope/Body" finds "soap:Envelope/soap:Body".
 *
 * Strict mode (the default) requires well-formed XML. Lenient mode also reads HTML-like text:
 * unquoted or bare attributes, unclosed and stray end tags, and the HTML empty elements.
 */
public class XmlDocumentReader {
  /** Code of the error raised for text that cannot be read as XML. */
  public static final int XML_ERROR = 101;
  /** Code of the error raised for a path that is not in the document. */
  public static final int PATH_ERROR = 102;

  private static final Set<String> EMPTY_HTML_ELEMENTS = new HashSet<String>(Arrays.asList(
      "br", "hr", "img", "meta", "link", "input", "area", "base", "col", "param", "source", "wbr"));

  private final Object owner;
  private final Object lock;

  private boolean buildDom = true;
  private boolean lenient;
  private boolean ignoreNamespaces;
  private boolean namespaceAware;

  /** The document's top element, null before a successful parse. */
  public XmlNode root;
  private XmlNode document;
  private XmlNode current;
  private String currentPath = "";
  private String source = "";

  public XmlDocumentReader(Object owner, Object lock) {
    this.owner = owner;
    this.lock = lock;
  }

  /* ---------------- settings ---------------- */

  public void setBuildDom(boolean value) { buildDom = value; }
  public void setLenient(boolean value) { lenient = value; }
  public void setStrict(boolean value) { lenient = !value; }
  /** Element names are reported without their prefixes. */
  public void setIgnoreNamespaces(boolean value) { ignoreNamespaces = value; }
  public void setNamespaceAware(boolean value) { namespaceAware = value; }

  /** Drops the document; the settings stay. */
  public void reset() {
    root = null;
    document = null;
    current = null;
    currentPath = "";
    source = "";
  }

  public void clear() { reset(); }

  /* ---------------- parsing ---------------- */

  public int parse(String xml) throws ProcessingException {
    reset();
    source = xml == null ? "" : xml;
    if (source.startsWith("\uFEFF")) source = source.substring(1);
    XmlNode doc = new XmlNode("", null);
    new Parser(source, doc).run();
    if (doc.children.isEmpty()) throw new ProcessingException(XML_ERROR, "Invalid XML: no root element.");
    document = doc;
    root = doc.children.get(0);
    current = document;
    currentPath = "/";
    return 0;
  }

  public int load(String xml) throws ProcessingException { return parse(xml); }

  public boolean isLoaded() { return document != null; }

  /* ---------------- paths ---------------- */

  /** Moves to the element at the path; throws when there is none. */
  public int setXPath(String path) throws ProcessingException {
    XmlNode n = resolve(path);
    if (n == null) throw new ProcessingException(PATH_ERROR, "XPath does not exist: " + path);
    current = n;
    currentPath = path;
    return 0;
  }

  public int selectNode(String path) throws ProcessingException { return setXPath(path); }

  public String getXPath() { return currentPath; }

  /** True when the document has an element at the path (the current element does not move). */
  public boolean exists(String path) {
    return resolve(path) != null;
  }

  public boolean pathExists(String path) { return exists(path); }
  public boolean hasNode(String path) { return exists(path); }
  public boolean hasXPath(String path) { return exists(path); }

  private XmlNode resolve(String path) {
    if (document == null || path == null) return null;
    XmlNode n = path.startsWith("/") ? document : current;
    for (String step : path.split("/")) {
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
      }
      boolean any = name.length() == 0 || name.equals("*");
      XmlNode found = null;
      int seen = 0;
      for (XmlNode c : n.children) {
        if (any || c.hasName(name)) {
          if (++seen == index) {
            found = c;
            break;
          }
        }
      }
      n = found;
    }
    return n;
  }

  private XmlNode node() throws ProcessingException {
    if (current == null) throw new ProcessingException(PATH_ERROR, "No XML document is loaded.");
    return current;
  }

  /* ---------------- the current element ---------------- */

  /** Name of the current element; at the document, the top element's name. */
  public String getXElement() throws ProcessingException {
    XmlNode n = node();
    if (n == document) n = root;
    return ignoreNamespaces ? n.getLocalName() : n.getName();
  }

  public String elementName() throws ProcessingException { return getXElement(); }

  /** All text inside the current element (entities resolved). */
  public String getXText() throws ProcessingException { return node().getText(); }

  public String elementText() throws ProcessingException { return getXText(); }
  public String getText() throws ProcessingException { return getXText(); }
  public String getInnerText() throws ProcessingException { return getXText(); }
  public String getFaultMessage() throws ProcessingException { return getXText(); }

  /** The markup between the current element's start and end tags, as written. */
  public String getInnerXml() throws ProcessingException {
    XmlNode n = node();
    if (n == document) return source;
    return source.substring(n.innerStart, n.innerEnd);
  }

  public int getChildCount() throws ProcessingException { return node().children.size(); }

  public int childCount() throws ProcessingException { return getChildCount(); }

  /** The child elements (XmlNode) of the current element. */
  public List getChildren() throws ProcessingException { return new ArrayList<XmlNode>(node().children); }

  /** Value of the named attribute of the current element, "" when it has none. */
  public String getAttribute(String name) throws ProcessingException {
    String v = node().getAttribute(name);
    return v == null ? "" : v;
  }

  public String getAttributeValue(String name) throws ProcessingException { return getAttribute(name); }

  /** Value of attribute i (0-based) of the current element, namespace declarations not counted. */
  public String getAttribute(int i) throws ProcessingException {
    int seen = 0;
    for (String[] a : node().attributes) {
      if (a[0].equals("xmlns") || a[0].startsWith("xmlns:")) continue;
      if (seen++ == i) return a[1];
    }
    throw new ProcessingException(PATH_ERROR, "Attribute index out of range: " + i);
  }

  /* ---------------- parser ---------------- */

  private final class Parser {
    private final String s;
    private int pos;
    private XmlNode top;

    Parser(String s, XmlNode document) {
      this.s = s;
      this.top = document;
    }

    private ProcessingException error(String what) {
      return new ProcessingException(XML_ERROR, "Invalid XML: " + what + " at position " + pos + ".");
    }

    void run() {
      XmlNode document = top;
      while (pos < s.length()) {
        if (s.startsWith("<!--", pos)) {
          pos = skipPast("-->");
        } else if (s.startsWith("<![CDATA[", pos)) {
          int end = s.indexOf("]]>", pos);
          if (end < 0) throw error("unclosed CDATA section");
          addText(s.substring(pos + 9, end), document);
          pos = end + 3;
        } else if (s.startsWith("<?", pos)) {
          pos = skipPast("?>");
        } else if (s.startsWith("<!", pos)) {
          skipDeclaration();
        } else if (s.startsWith("</", pos)) {
          endTag(document);
        } else if (s.charAt(pos) == '<' && pos + 1 < s.length() && isNameStart(s.charAt(pos + 1))) {
          startTag(document);
        } else {
          int end = s.indexOf('<', pos + 1);
          if (end < 0) end = s.length();
          if (s.charAt(pos) == '<' && !lenient) throw error("bad markup");
          addText(decodeEntities(s.substring(pos, end)), document);
          pos = end;
        }
      }
      if (top != document) {
        if (!lenient) throw error("unclosed element <" + top.name + ">");
        while (top != document) {
          top.innerEnd = s.length();
          top = top.parent;
        }
      }
    }

    private int skipPast(String end) {
      int i = s.indexOf(end, pos);
      if (i < 0) throw error("unclosed markup");
      return i + end.length();
    }

    private void skipDeclaration() {
      int depth = 0;
      for (int i = pos + 2; i < s.length(); i++) {
        char c = s.charAt(i);
        if (c == '[') depth++;
        else if (c == ']') depth--;
        else if (c == '>' && depth <= 0) {
          pos = i + 1;
          return;
        }
      }
      throw error("unclosed declaration");
    }

    private void addText(String text, XmlNode document) {
      if (top == document) {
        if (text.trim().length() > 0 && !lenient) throw error("text outside the root element");
        return;
      }
      top.content.add(text);
    }

    private void startTag(XmlNode document) {
      pos++;
      String name = readName();
      if (top == document && !document.children.isEmpty() && !lenient) throw error("a second root element");
      XmlNode node = new XmlNode(name, top);
      boolean empty = false;
      while (true) {
        skipSpace();
        if (pos >= s.length()) throw error("unclosed start tag <" + name + ">");
        char c = s.charAt(pos);
        if (c == '>') {
          pos++;
          break;
        }
        if (c == '/' && s.startsWith("/>", pos)) {
          pos += 2;
          empty = true;
          break;
        }
        if (!isNameStart(c)) {
          if (!lenient) throw error("bad attribute in <" + name + ">");
          pos++;
          continue;
        }
        String attr = readName();
        skipSpace();
        String value = "";
        if (pos < s.length() && s.charAt(pos) == '=') {
          pos++;
          skipSpace();
          value = readAttributeValue();
        } else if (!lenient) {
          throw error("attribute without a value in <" + name + ">");
        }
        node.attributes.add(new String[] { attr, value });
      }
      if (lenient && EMPTY_HTML_ELEMENTS.contains(name.toLowerCase())) empty = true;
      if (top != document) top.content.add(node);
      top.children.add(node);
      node.innerStart = pos;
      node.innerEnd = pos;
      if (!empty) top = node;
    }

    private void endTag(XmlNode document) {
      int tagStart = pos;
      pos += 2;
      String name = readName();
      skipSpace();
      if (pos >= s.length() || s.charAt(pos) != '>') throw error("bad end tag </" + name + ">");
      pos++;
      if (top != document && top.name.equals(name)) {
        top.innerEnd = tagStart;
        top = top.parent;
        return;
      }
      if (!lenient) throw error("end tag </" + name + "> does not match");
      // Lenient: close up to the matching open element; a stray end tag is dropped.
      for (XmlNode n = top; n != document; n = n.parent) {
        if (n.name.equalsIgnoreCase(name)) {
          while (top != n) {
            top.innerEnd = tagStart;
            top = top.parent;
          }
          top.innerEnd = tagStart;
          top = top.parent;
          return;
        }
      }
    }

    private String readAttributeValue() {
      if (pos < s.length() && (s.charAt(pos) == '"' || s.charAt(pos) == '\'')) {
        char q = s.charAt(pos);
        int end = s.indexOf(q, pos + 1);
        if (end < 0) throw error("unclosed attribute value");
        String v = s.substring(pos + 1, end);
        pos = end + 1;
        return decodeEntities(v);
      }
      if (!lenient) throw error("unquoted attribute value");
      int start = pos;
      while (pos < s.length() && !Character.isWhitespace(s.charAt(pos)) && s.charAt(pos) != '>') pos++;
      return decodeEntities(s.substring(start, pos));
    }

    private String readName() {
      int start = pos;
      while (pos < s.length() && isNameChar(s.charAt(pos))) pos++;
      if (pos == start) throw error("missing name");
      return s.substring(start, pos);
    }

    private void skipSpace() {
      while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private String decodeEntities(String text) {
      if (text.indexOf('&') < 0) return text;
      return ArrayUtil.decode(ArrayUtil.XML_ENTITIES, text);
    }
  }

  private static boolean isNameStart(char c) {
    return Character.isLetter(c) || c == '_' || c == ':';
  }

  private static boolean isNameChar(char c) {
    return Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '-' || c == '.';
  }
}
