/*
 * Carries one message string that Check21 sets before calling the listener's status callback.
 */
package inpay;

import java.util.EventObject;

public class Check21StatusEvent extends EventObject {
public String message = null;

Check21StatusEvent(Object source) {
	super(source);
}
}
