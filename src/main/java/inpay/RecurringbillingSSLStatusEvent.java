/*
 * Event object carrying one SSL status message to listeners; message starts null.
 */
package inpay;

import java.util.EventObject;

public class RecurringbillingSSLStatusEvent extends EventObject{
	// CONSTRUCTOR
  RecurringbillingSSLStatusEvent(Object source){
 	 super(source);
 	 message = null;
  }
  
  public String message;
}
