package SolviDor;

/**
 * The error every engine raises: a numeric code plus a message. Unchecked, because several
 * callers throw it from methods that declare nothing.
 */
public class ProcessingException extends RuntimeException {
  private int code;

  public ProcessingException(int code, String message) {
    super(message);
    this.code = code;
  }

  public ProcessingException(String message) {
    this(-1, message);
  }

  public ProcessingException(Throwable cause, int code, String message) {
    super(message, cause);
    this.code = code;
  }

  /**
   * Copies the code and message of another ProcessingException; any other throwable gives code -1
   * and its description.
   */
  public ProcessingException(Throwable cause) {
    super(cause instanceof ProcessingException ? cause.getMessage() : describe(cause), cause);
    this.code = cause instanceof ProcessingException ? ((ProcessingException) cause).getCode() : -1;
  }

  public int getCode() {
    return code;
  }

  /**
   * The message of a throwable, or its class name when it has none.
   */
  public static String describe(Throwable t) {
    if (t == null) return "";
    String msg = t.getMessage();
    return (msg == null || msg.length() == 0) ? t.getClass().getName() : msg;
  }

  public static String messageOf(Throwable t) {
    return describe(t);
  }
}
