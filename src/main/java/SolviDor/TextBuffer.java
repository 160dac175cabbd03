package SolviDor;

/**
 * The text buffer the engines and data classes hold their values in; all behaviour is that of
 * CharSink.
 */
public class TextBuffer extends CharSink {
  public TextBuffer() {
  }

  /** A new buffer with the same text; the records' clone() copies each of its buffers with it. */
  public static TextBuffer copyOf(TextBuffer source) {
    TextBuffer copy = new TextBuffer();
    copy.copyFrom(source);
    return copy;
  }
}
