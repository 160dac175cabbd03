package SolviDor;

/**
 * Splits a text at a delimiter string: init(text, delimiter), then next() for each token in turn
 * ("" once the text is used up). reset is the same as init (the recurring engine's name).
 */
public class Tokenizer {
  private String text = "";
  private String delimiter = ",";
  private int position;

  public int init(String text, String delimiter) {
    this.text = text == null ? "" : text;
    this.delimiter = delimiter;
    this.position = 0;
    return 0;
  }

  public int reset(String text, String delimiter) {
    return init(text, delimiter);
  }

  public String next() {
    if (position > text.length()) return "";
    int end = text.indexOf(delimiter, position);
    if (end < 0) end = text.length();
    String token = text.substring(position, end);
    position = end + delimiter.length();
    return token;
  }
}
