/*
 * Carries one message string that Check21 sets before calling the listener's SSLStatus callback.
 */
package inpay;

import java.util.EventObject;

public class Check21SSLStatusEvent extends EventObject {
public String message = null;

Check21SSLStatusEvent(Object source) {
	super(source);
}
}
