package SolviDor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A text buffer that is turned into its MD5 digest in place: fill it, call hash(), then toHex()
 * for the lower-case hexadecimal form.
 */
public class HashHelper extends TextBuffer {
  public HashHelper() {
  }

  /** Replaces the content (taken as UTF-8 text) with its MD5 digest, one character per byte. */
  public int hash() {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(getText().getBytes(StandardCharsets.UTF_8));
      return setBytes(digest);
    } catch (NoSuchAlgorithmException e) {
      throw new ProcessingException(e, -1, "MD5 is not available.");
    }
  }

  /** Replaces the content (taken as UTF-8 text) with its SHA-1 digest, one character per byte. */
  public int computeSha1() {
    try {
      return setBytes(MessageDigest.getInstance("SHA-1").digest(getText().getBytes(StandardCharsets.UTF_8)));
    } catch (NoSuchAlgorithmException e) {
      throw new ProcessingException(e, -1, "SHA-1 is not available.");
    }
  }

  /** Replaces the content (bytes, one per character) with lower-case hexadecimal text. */
  public int toHex() {
    StringBuilder sb = new StringBuilder();
    for (byte b : getBytes()) sb.append(String.format("%02x", b & 0xFF));
    return setText(sb.toString());
  }
}
