/*
 * Carries an error code and description to RetailEventListener.error callbacks.
 */
package inpay;

import java.util.EventObject;

public class RetailErrorEvent extends java.util.EventObject {
  public int errorCode = 0;
  public String description = null;

  RetailErrorEvent(Object source) {
    super(source);
  }
}
