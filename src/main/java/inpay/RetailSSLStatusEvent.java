/*
 * Holds one SSL status message for RetailEventListener.SSLStatus callbacks.
 */
package inpay;

import java.util.EventObject;

public class RetailSSLStatusEvent extends java.util.EventObject {
  public String message = null;

  RetailSSLStatusEvent(Object source) {
    super(source);
  }
}
