/*
 * Turns a ProcessingException into a checked exception that keeps its message and code.
 */
package inpay;

import SolviDor.ProcessingException;

public class InPayException extends Exception {
  private int code;

  /**
   * Skips every ProcessingException in the cause chain, so the cause is the first other throwable,
   * or null.
   */
  private static Throwable rootCause(Throwable t) {
    while (t != null && t instanceof ProcessingException) {
      t = t.getCause();
    }
    return t;
  }

  public InPayException(ProcessingException e) {
    super(e.getMessage(), rootCause(e));
    code = e.getCode();
  }

  public int getCode() {
    return code;
  }
}
