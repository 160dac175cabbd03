package inpay;

import java.util.EventObject;

/**
 * Reports connection progress text during SSL negotiation.
 */
public class EcheckSSLStatusEvent extends EventObject {

	/* Information about the connection status. */
	public String message;
	EcheckSSLStatusEvent(Object source) {
	super(source);
		this.message = null;
	}
}
