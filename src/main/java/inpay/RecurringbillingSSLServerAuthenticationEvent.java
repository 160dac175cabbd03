/*
 * Carries a server certificate's encoded bytes, subject, issuer and status to a listener, which
 * may set accept; accept starts false.
 */
package inpay;

import java.util.EventObject;

public class RecurringbillingSSLServerAuthenticationEvent extends EventObject{
	// CONSTRUCTOR
  RecurringbillingSSLServerAuthenticationEvent(Object source){
 	 super(source);
 	 certEncoded = null;
 	 certSubject = null;
 	 certIssuer = null;
 	 status = null;
 	 accept = false;
  }
  
  public byte[] certEncoded;
  public String certSubject;
  public String certIssuer;
  public String status;
  public boolean accept;
}
