package SolviDor;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of a document read by XmlDocumentReader: its name, attributes and content (text and
 * child elements in document order).
 */
public class XmlNode {
  String name;
  final List<String[]> attributes = new ArrayList<String[]>();
  final List<Object> content = new ArrayList<Object>();
  final List<XmlNode> children = new ArrayList<XmlNode>();
  XmlNode parent;
  /** Source positions of the text between the start and end tags. */
  int innerStart, innerEnd;

  XmlNode(String name, XmlNode parent) {
    this.name = name;
    this.parent = parent;
  }

  /** The element name as written, with any prefix. */
  public String getName() {
    return name;
  }

  /** The name without a namespace prefix. */
  public String getLocalName() {
    int colon = name.indexOf(':');
    return colon < 0 ? name : name.substring(colon + 1);
  }

  /** True for the same name, or for the local name when s has no prefix. */
  public boolean hasName(String s) {
    if (s == null) return false;
    return name.equals(s) || (s.indexOf(':') < 0 && getLocalName().equals(s));
  }

  /** All text inside the element, its children's included, in document order. */
  public String getText() {
    StringBuilder sb = new StringBuilder();
    appendText(sb);
    return sb.toString();
  }

  public String text() {
    return getText();
  }

  private void appendText(StringBuilder sb) {
    for (Object o : content) {
      if (o instanceof XmlNode) ((XmlNode) o).appendText(sb);
      else sb.append((String) o);
    }
  }

  /** Number of child elements. */
  public int count() {
    return children.size();
  }

  /** Child element i (0-based). */
  public XmlNode at(int i) {
    return children.get(i);
  }

  /** The first child element with the name, or null. */
  public XmlNode child(String name) {
    for (XmlNode c : children) {
      if (c.hasName(name)) return c;
    }
    return null;
  }

  /** Value of the attribute (by name, with or without prefix), or null. */
  public String getAttribute(String attrName) {
    for (String[] a : attributes) {
      String local = a[0].indexOf(':') < 0 ? a[0] : a[0].substring(a[0].indexOf(':') + 1);
      if (a[0].equals(attrName) || (attrName.indexOf(':') < 0 && local.equals(attrName))) return a[1];
    }
    return null;
  }
}
