/*
 * Carries an error code and description that Check21 sets before passing the event to the
 * listener's error callback.
 */
package inpay;

import java.util.EventObject;

public class Check21ErrorEvent extends EventObject {
public int errorCode = 0;
public String description = null;

Check21ErrorEvent(Object source) {
	super(source);
}
}
