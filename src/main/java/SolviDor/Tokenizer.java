package SolviDor;

/**
 * Splits a text into tokens at any of the given delimiter characters: reset(text, delimiters),
 * then next() for each token in turn ("" once the text is used up).
 */
public class Tokenizer {
  private String text = "";
  private String delimiters = "";
  private int position;

  public int reset(String text, String delimiters) {
    this.text = text == null ? "" : text;
    this.delimiters = delimiters == null ? "" : delimiters;
    this.position = 0;
    return 0;
  }

  /** The next token; runs of delimiters count as one, so "a\r\nb" with "\r\n" gives "a", "b". */
  public String next() {
    while (position < text.length() && delimiters.indexOf(text.charAt(position)) >= 0) position++;
    int start = position;
    while (position < text.length() && delimiters.indexOf(text.charAt(position)) < 0) position++;
    return text.substring(start, position);
  }
}
