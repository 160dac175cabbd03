package SolviDor;

/**
 * A failure inside a cipher, digest or key derivation. Checked, and apart from
 * ProcessingException: callers turn it into one with their own code.
 */
public class CryptoException extends Exception {
  public CryptoException(String message) {
    super(message);
  }

  public CryptoException(String message, Throwable cause) {
    super(message, cause);
  }
}
