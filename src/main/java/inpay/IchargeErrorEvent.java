/*
 * Event carrying an error code and description to error callbacks.
 */
package inpay;

import java.util.EventObject;

public class IchargeErrorEvent extends EventObject
{
  public int errorCode = 0;
  public String description = null;

  IchargeErrorEvent(Object source) { super(source); }
}
