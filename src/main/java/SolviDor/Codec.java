package SolviDor;

import java.util.Base64;

/**
 * Encodes a byte input. process() runs the operation chosen with setMode (3: Base64 encode);
 * encode(format) encodes in the given format (2: Base64). The output is bytes.
 */
public class Codec {
  /** Mode number of Base64 encoding for setMode/process. */
  public static final int MODE_BASE64_ENCODE = 3;
  /** Format number of Base64 for encode. */
  public static final int FORMAT_BASE64 = 2;

  public int mode;
  private int codePage;
  private byte[] input = new byte[0];
  private byte[] output = new byte[0];

  public Codec(Object owner, Object lock) {
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  /** Code page of text inputs; the input is given as bytes, so it is kept only. */
  public void setCodePage(int codePage) {
    this.codePage = codePage;
  }

  public void setInput(byte[] input) {
    this.input = input == null ? new byte[0] : input;
  }

  public byte[] getOutput() {
    return output;
  }

  public int process() throws ProcessingException {
    if (mode != MODE_BASE64_ENCODE) throw new ProcessingException(-1, "Unsupported encoding mode: " + mode);
    output = Base64.getEncoder().encode(input);
    return 0;
  }

  public int encode(int format) throws ProcessingException {
    if (format != FORMAT_BASE64) throw new ProcessingException(-1, "Unsupported encoding format: " + format);
    output = Base64.getEncoder().encode(input);
    return 0;
  }
}
