package SolviDor;

/**
 * Reads single values out of an XmlDocumentReader by path; a path that is not in the document
 * reads as "".
 */
public class XPathEvaluator {
  public XPathEvaluator() {
  }

  /** The text at the path, or "" when the document has no such element. */
  public String evaluate(XmlDocumentReader reader, String path) throws ProcessingException {
    if (!reader.exists(path)) return "";
    reader.setXPath(path);
    return reader.getXText();
  }

  /** The number at the path, read leniently (0 when absent or not a number). */
  public int readInt(XmlDocumentReader reader, String path) throws ProcessingException {
    return CharSink.parseInt(evaluate(reader, path));
  }

  /** Puts the text at the path into the buffer. */
  public int readInto(XmlDocumentReader reader, String path, TextBuffer target) throws ProcessingException {
    return target.setText(evaluate(reader, path));
  }
}
