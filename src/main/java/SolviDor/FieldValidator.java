package SolviDor;

/**
 * RecordFormatter under the names AchFile calls it by.
 */
class FieldValidator extends RecordFormatter {

  /** Text, blank-filled on the right. */
  public int writeField(CharSink outSink, String s, int size) throws ProcessingException {
    return appendNumber(outSink, s, size);
  }

  public int writeField(CharSink outSink, String s, int size, char fillChar, int format)
      throws ProcessingException {
    return appendText(outSink, s, size, fillChar, format);
  }

  /** Numbers, zero-filled on the left. */
  public int writeField(CharSink outSink, int n, int size) throws ProcessingException {
    return appendNumber(outSink, n, size);
  }

  public int writeField(CharSink outSink, long n, int size) throws ProcessingException {
    return appendNumber(outSink, n, size);
  }

  /** Text, zero-filled on the left. */
  public int writeNumericField(CharSink outSink, String s, int size) throws ProcessingException {
    return appendZeroPaddedText(outSink, s, size);
  }

  public boolean isAlpha(String s) {
    return isLetters(s);
  }

  public boolean isAlphaNumeric(String s) {
    return isAlphanumeric(s);
  }

  public boolean isNumeric(String s) {
    return isDigits(s);
  }
}
