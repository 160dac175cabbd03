/*
 * Builds request text and checks property input. XML elements are written by the six-argument
 * writeElement, which every appendElement and writeElement overload reaches. appendElement and
 * appendElementOrEmpty XML-escape the value first while escaping is on, whereas writeElement
 * writes values raw. Three flags set through the setters steer output: newlineEnabled adds a
 * newline after each element, quoteEnabled is passed as includeEmpty by the short writeElement
 * forms, and escaping works as above. Other members pad fixed-width fields, write JSON fields,
 * validate and store property values, and decode or reshape reply text in place.
 */
package SolviDor;

public class TextFormatter
{
   private boolean newlineEnabled = false;
   private boolean quoteEnabled = false;
   private boolean escaping = false;

   public TextFormatter()
   {
      super();
   }

   public int setNewlineEnabled(boolean value) {
      newlineEnabled = value;

      return 0;
   }

   public int setQuoteEnabled(boolean value) {
      quoteEnabled = value;

      return 0;
   }

   public int setEscaping(boolean value) {
      escaping = value;

      return 0;
   }

   /** The buffer that appendElement last wrote into. */
   private TextBuffer lastBuffer;

   /**
    * writeElement with the value XML-escaped while escaping is on, so the text reads back as it was.
    * A value that is the whole of the block appendElement last wrote into goes in as markup.
    */
   public int appendElement(TextBuffer buffer, String name, String value) throws ProcessingException {
      TextBuffer text = new TextBuffer();
      // Example: appendElement(inner, "A", "x&y") escapes the ampersand into inner. A following
      // appendElement(outer, "B", inner.getValue()) matches lastBuffer's text, so the inner markup
      // is not escaped a second time. lengthOf throws NullPointerException on a null value.
      boolean block = lastBuffer != null && lastBuffer != buffer && lengthOf(value) > 0 && value.equals(lastBuffer.getValue());
      if (escaping && !block) {
         text.appendXmlEscaped(value);
      }
      else {
         text.append(value);
      }

      // Updated after the check, so the next call compares against this buffer.
      lastBuffer = buffer;
      return writeElement(buffer, name, text.getValue());
   }

   public int setEscapeValues(boolean value) {
      return setEscaping(value);
   }

   public int appendElement(TextBuffer buffer, String name, int value) throws ProcessingException {
      return appendElement(buffer, name, String.valueOf(value));
   }

   /** appendElement that writes the element even when the value is empty if includeEmpty is set. */
   public int appendElementOrEmpty(TextBuffer buffer, String name, String value, boolean includeEmpty) throws ProcessingException {
      // Unlike appendElement, this escapes without the nested-block check and leaves lastBuffer
      // unchanged.
      TextBuffer text = new TextBuffer();
      if (escaping) {
         text.appendXmlEscaped(value);
      }
      else {
         text.append(value);
      }

      return writeElement(buffer, name, text.getValue(), includeEmpty);
   }

   /** Decodes the XML entities of a reply value in place. */
   public int decode(TextBuffer value) {
      return XmlWriter.decode(value);
   }

   /** Drops the carriage returns of a line-based reply, so "\r\n" separates like "\n". */
   public int normalize(TextBuffer value) {
      return value.remove('\r');
   }

   public int writePadded(CharSink buffer, int value, int length) throws ProcessingException {
      // The short forms pad with '0' in mode 2, right-aligning the digits.
      return writePadded(buffer, value, length, '0', 2);
   }

   public int writePadded(CharSink buffer, String value, int length) throws ProcessingException {
      return writePadded(buffer, value, length, '0', 2);
   }

   /**
    * Goes through the TextBuffer overload, which ends in the same String form.
    */
   public int writePadded(CharSink buffer, long longValue, int length) throws ProcessingException {
      TextBuffer converter = new TextBuffer();
      converter.append(longValue);
      return writePadded(buffer, converter, length, '0', 2);
   }

   public int writePadded(CharSink buffer, int value, int length, char padChar, int mode) throws ProcessingException {
      return writePadded(buffer, (long)value, length, padChar, mode);
   }

   public int writePadded(CharSink buffer, long longValue, int length, char padChar, int mode) throws ProcessingException {
      TextBuffer converter = new TextBuffer();
      converter.append(longValue);

      return writePadded(buffer, converter.getValue(), length, padChar, mode);
   }

   /**
    * Mode 2 pads on the left, mode 1 on the right, and any other mode adds no padding; values
    * longer than length are cut to their first length characters. With '0', "42" at length 5 gives
    * "00042" in mode 2 and "42000" in mode 1, and "123456" at length 4 gives "1234" in either
    * mode. A length of zero or less writes nothing.
    */
   public int writePadded(CharSink buffer, String value, int length, char padChar, int mode) throws ProcessingException {
      int result = 0;
      int size = lengthOf(value);
      if (mode == 2) {
         for (int i = size; i < length; i++) {
            buffer.append(padChar);
         }
      }
      for (int i = 0; i < length && i < size; i++) {
         buffer.append(value.charAt(i));
      }
      if (mode == 1) {
         for (int i = size; i < length; i++) {
            buffer.append(padChar);
         }
      }

      return result;
   }

   public int writePadded(CharSink buffer, TextBuffer src, int length, char padChar, int mode) throws ProcessingException {
      return writePadded(buffer, src.getValue(), length, padChar, mode);
   }

   public int writeElement(TextBuffer buffer, String name, String value) throws ProcessingException {
      return writeElement(buffer, name, value, quoteEnabled);
   }

   /**
    * A number's text is never empty, so this element is written whatever quoteEnabled holds.
    */
   public int writeElement(TextBuffer buffer, String name, int value) throws ProcessingException {
      TextBuffer converter = new TextBuffer();
      converter.append(value);

      return writeElement(buffer, name, converter.getValue(), quoteEnabled);
   }

   public int writeElement(TextBuffer buffer, String name, String value, boolean includeEmpty) throws ProcessingException {
      return writeElement(buffer, name, value, includeEmpty, "");
   }

   public int writeElement(TextBuffer buffer, String name, String value, boolean includeEmpty, String attributes) throws ProcessingException {
      return writeElement(buffer, name, value, includeEmpty, attributes, "");
   }

   public int writeElement(TextBuffer buffer, String name, String value, boolean includeEmpty, String attributes, String prefix) {
      int result = 0;
      TextBuffer namespacePrefix = new TextBuffer();
      namespacePrefix.setValue(prefix);
      // A ':' is appended to the prefix only if it is missing, so "soap" and "soap:" both give
      // <soap:Body>...</soap:Body>.
      if (namespacePrefix.length() > 0 && !namespacePrefix.endsWith(":")) {
         namespacePrefix.append(":");
      }
      // An empty value is skipped unless includeEmpty is set, which then gives "<Name></Name>".
      // Attributes go only in the opening tag, and attributes and value are appended unescaped.
      // The return value is 0 in every case.
      if (includeEmpty || lengthOf(value) != 0) {
         buffer.append('<');
         if (namespacePrefix.length() > 0) {
            buffer.append(namespacePrefix.getValue());
         }
         buffer.append(name);
         if (lengthOf(attributes) > 0) {
            buffer.append(" ");
            buffer.append(attributes);
         }
         buffer.append('>');
         buffer.append(value);
         buffer.append("</");
         if (namespacePrefix.length() > 0) {
            buffer.append(namespacePrefix.getValue());
         }
         buffer.append(name);
         buffer.append('>');
         if (newlineEnabled) {
            buffer.append('\n');
         }
      }

      return result;
   }

   /**
    * Track-based cards take the type code from parsing track 1, and keyed ones from
    * AccountNumber.getCardTypeId on the account number. Any ProcessingException along the way
    * yields 0.
    */
   protected int readCardType(CreditCard card) throws ProcessingException {
      int cardType;
      try {
         if (!card.isKeyedEntry()) {
            AccountNumber number = new AccountNumber();
            number.setTrackData(card.getTrack1());
            number.parseTrack();
            cardType = number.getCardTypeCode();
         }
         else {
            cardType = AccountNumber.getCardTypeId(card.getAccountNumber());
         }
      }
      catch (ProcessingException e) {
         cardType = 0;
      }
      return cardType;
   }

   public int setValidatedProperty(IntList buffer, int index, String newValue, int maxLength) throws ProcessingException {
      return setValidatedProperty(buffer, index, newValue, maxLength, 0);
   }

   /**
    * Only the upper index bound is checked. An empty value is stored as "" with no length or type
    * check. Otherwise the length check runs before the type check, so "12345.6" with maxLength 5
    * fails with 501 "Maximum length for this property is 5" even under type 4. Types are: 1 ASCII
    * letters or digits, 2 digits, 3 letters, 4 decimal amount; any other type accepts anything.
    */
   public int setValidatedProperty(IntList buffer, int index, String newValue, int maxLength, int inputType) throws ProcessingException {
      if (index >= buffer.size()) {
         throw new ProcessingException(432, "Invalid Index (SetProp).");
      }
      int size = lengthOf(newValue);
      if (size == 0) {
         return buffer.set(index, "");
      }
      if (size > maxLength) {
         TextBuffer message = new TextBuffer();
         message.setValue("Maximum length for this property is ");
         message.append(maxLength);
         throw new ProcessingException(501, message.getValue());
      }
      switch (inputType) {
      case 1:
         if (!isAlphanumeric(newValue)) {
            throw new ProcessingException(502, "This property must be alphanumeric.");
         }
         break;
      case 2:
         if (!isDigits(newValue)) {
            throw new ProcessingException(502, "This property must be numeric. (Dollar amounts must be formatted without a period).");
         }
         break;
      case 3:
         if (!isAlphabetic(newValue)) {
            throw new ProcessingException(502, "This property must contain only alpha-characters.");
         }
         break;
      case 4:
         if (!isDecimalAmount(newValue)) {
            throw new ProcessingException(502, "This property must be formatted as a numeric dollar amount, including the decimal point.");
         }
         break;
      default:
         break;
      }

      return buffer.set(index, newValue);
   }

   public boolean isDigits(String value) {
      // An empty string passes, since the loop finds nothing to reject; isAlphanumeric and
      // isAlphabetic behave the same way.
      boolean result = true;
      int size = lengthOf(value);
      for (int i = 0; i < size; i++) {
         if (!isDigit(value.charAt(i))) {
            result = false;
            break;
         }
      }

      return result;
   }

   /**
    * Only ASCII '0' to '9' (48 to 57) count; other Unicode digits are rejected.
    */
   public boolean isDigit(char testChar) {
      boolean result = false;
      if (testChar >= 48 && testChar <= 57) {
         result = true;
      }

      return result;
   }

   /**
    * Accepts only ASCII a to z (97 to 122) and A to Z (65 to 90), so accented letters fail.
    */
   public boolean isLetter(char value) {
      if (value >= 97 && value <= 122) {
         return true;
      }
      if (value >= 65 && value <= 90) {
         return true;
      }

      return false;
   }

   public boolean isAlphanumeric(String value) {
      boolean result = true;
      int size = lengthOf(value);
      for (int i = 0; i < size; i++) {
         if (!isAlphanumericChar(value.charAt(i))) {
            result = false;
            break;
         }
      }

      return result;
   }

   public boolean isAlphabetic(String value) {
      int size = lengthOf(value);
      for (int i = 0; i < size; i++) {
         char testChar = value.charAt(i);
         if (!isLetter(testChar)) {
            return false;
         }
      }
      return true;
   }

   public boolean isAlphanumericChar(char value) {
      if (value >= 97 && value <= 122) {
         return true;
      }
      if (value >= 65 && value <= 90) {
         return true;
      }
      if (value >= 48 && value <= 57) {
         return true;
      }

      return false;
   }

   /**
    * Requires digits with exactly one '.' followed by exactly two digits: "12.50" and ".50" pass,
    * while "12.5", "12.500" and "1.2.3" fail. An empty string returns true before any check.
    */
   public boolean isDecimalAmount(String value) {
      boolean result = true;
      char testChar;
      int size = lengthOf(value);
      boolean hasDecimal = false;
      if (size == 0) {
         return true;
      }
      int decimalPos = -1;
      for (int i = 0; i < size; i++) {
         testChar = value.charAt(i);
         if (testChar == '.') {
            if (hasDecimal) {
               result = false;
               break;
            }
            decimalPos = i;
            hasDecimal = true;
         }
         else if (testChar < '0' || testChar > '9') {
            result = false;
            break;
         }
      }
      // With no '.', decimalPos stays -1, so the value fails even when size is 2.
      if (!hasDecimal || decimalPos != size - 3) {
         return false;
      }

      return result;
   }

   /**
    * Decodes a form-encoded reply value in place: '+' becomes a space and %XX the byte XX (UTF-8).
    * Text that is not valid form encoding is left as it is.
    */
   public int format(TextBuffer value) {
      try {
         value.setText(java.net.URLDecoder.decode(value.getText(), "UTF-8"));
      } catch (Exception e) {
      }
      return 0;
   }

   /**
    * Removes at most one '"' at each end, and each end independently: "\"abc\"" and "\"abc" both
    * give "abc", and a lone '"' becomes empty with the second check skipped. Returns truncate's
    * result when a trailing quote was removed, otherwise 0.
    */
   public int stripQuotes(TextBuffer value) {
      int result = 0;
      if (value.length() > 0 && value.charAt(0) == '"') {
         value.deleteFirst(1);
      }
      if (value.length() > 0 && value.charAt((value.length() - 1)) == '"') {
         return value.truncate(value.length() - 1);
      }

      return result;
   }

   /**
    * Passes the buffer's raw contents through a Codec in mode 3 and replaces the buffer's bytes
    * with its output.
    */
   public int encodeBase64(TextBuffer buffer) throws ProcessingException {
      int result = 0;
      Codec encoder = new Codec(null, new Object());
      encoder.setInput(buffer.getRaw());
      encoder.setMode(3);
      encoder.process();
      buffer.setBytes(encoder.getOutput());

      return result;
   }

   public int writeJsonField(TextBuffer writer, String name, String value) {
      return writeJsonField(writer, name, value, true, true);
   }

   /**
    * Writes the quoted name, a colon, then the value. The name is never escaped, and the value is
    * escaped and quoted only when quoteValue is set, so raw numbers or nested JSON can go in
    * unquoted. The default form adds a trailing comma, which the caller must leave off for the
    * last field. Name a with value x"y gives "a":"x\"y",
    */
   public int writeJsonField(TextBuffer writer, String name, String value, boolean quoteValue, boolean appendComma) {
      int result = 0;
      writer.append('\"');
      writer.append(name);
      writer.append('\"');
      writer.append(':');
      if (quoteValue) {
         writer.append('\"');
         escapeJson(writer, value);
         writer.append('\"');
      }
      else {
         writer.append(value);
      }
      if (appendComma) {
         writer.append(',');
      }

      return result;
   }

   /**
    * Escapes quote, backslash and '/' with a backslash, and turns newline, return, tab, backspace
    * and form feed into their two-character escapes. Every other character is copied as it is; for
    * example, "a/b" becomes a\/b.
    */
   public int escapeJson(TextBuffer writer, String value) {
      int result = 0;
      TextBuffer buff = new TextBuffer();
      buff.setValue(value);
      for (int i = 0; i < buff.length(); i++) {
         char dat = buff.charAt(i);
         if (dat == '\"') {
            writer.append('\\');
            writer.append('\"');
         }
         else if (dat == '\n') {
            writer.append("\\n");
         }
         else if (dat == '\r') {
            writer.append("\\r");
         }
         else if (dat == '\t') {
            writer.append("\\t");
         }
         else if (dat == '\b') {
            writer.append("\\b");
         }
         else if (dat == '\f') {
            writer.append("\\f");
         }
         else if (dat == '/') {
            writer.append("\\/");
         }
         else if (dat == '\\') {
            writer.append("\\\\");
         }
         else {
            writer.append(dat);
         }
      }
      return result;
   }

   /**
    * Throws NullPointerException on null, so every string given to the length-based checks above
    * must be non-null.
    */
   protected int lengthOf(String value) {
      return value.length();
   }
}
