/*
 * Event object passing an error code and description to listeners; description starts null.
 */
package inpay;

import java.util.EventObject;

public class RecurringbillingErrorEvent extends EventObject{
	// CONSTRUCTOR
  RecurringbillingErrorEvent(Object source){
 	 super(source);
 	 description = null;
  }
  
  public int errorCode;
  public String description;
}
