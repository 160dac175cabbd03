package SolviDor;

/**
 * XmlElementWriter under the name its callers use, plus the text variant that escapes the value.
 */
class XmlWriter extends XmlElementWriter {

  /** Like writeElement, with the XML special characters in the value escaped. */
  public static int writeTextElement(TextBuffer buffer, String elementName, String value,
                                     boolean includeEmptyTag) {
    TextBuffer escaped = new TextBuffer();
    escaped.appendXmlEscaped(value);
    return writeElement(buffer, elementName, escaped.getText(), includeEmptyTag);
  }

  public static int writeTextElement(TextBuffer buffer, String elementName, String value) {
    return writeTextElement(buffer, elementName, value, false);
  }

  /** The escaping writer under the name the gateway builders use. */
  public static int appendElement(TextBuffer buffer, String elementName, String value,
                                  boolean includeEmptyTag) {
    return writeTextElement(buffer, elementName, value, includeEmptyTag);
  }

  public static int appendElement(TextBuffer buffer, String elementName, String value) {
    return writeTextElement(buffer, elementName, value, false);
  }

  /** Writes "name":"value", (a JSON string member followed by a comma). */
  public static int writeString(TextBuffer buffer, String name, String value) {
    return writeField(buffer, name, value, true, true);
  }

  /** Writes "name":value; the value quoted and escaped if asked, then a comma if asked. */
  public static int writeField(TextBuffer buffer, String name, String value, boolean quoteValue,
                               boolean appendComma) {
    return new TextFormatter().writeJsonField(buffer, name, value, quoteValue, appendComma);
  }

  /** Resolves the XML entity and character references in the buffer. */
  public static int decode(TextBuffer buffer) {
    return buffer.setText(ArrayUtil.decode(ArrayUtil.XML_ENTITIES, buffer.getText()));
  }

  /** True for null, "" or white space only. */
  public static boolean isBlank(String value) {
    return value == null || value.trim().length() == 0;
  }

  public static boolean isEmptyValue(String value) {
    return isBlank(value);
  }
}
