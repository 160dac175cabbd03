/*
 * Event carrying one SSL status message string, null until set.
 */
package inpay;

import java.util.EventObject;

public class IchargeSSLStatusEvent extends EventObject
{
  public String message = null;

  IchargeSSLStatusEvent(Object source) { super(source); }
}
