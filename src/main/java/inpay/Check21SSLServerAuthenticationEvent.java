/*
 * Holds the server certificate details for the listener. accept is copied in from Check21's
 * one-element array and back out to it, so setting accept is how the listener decides.
 */
package inpay;

import java.util.EventObject;

public class Check21SSLServerAuthenticationEvent extends EventObject {
public byte[] certEncoded = null;
public String certSubject = null;
public String certIssuer = null;
public String status = null;
public boolean accept = false;

Check21SSLServerAuthenticationEvent(Object source) {
	super(source);
}
}
