package inpay;

import java.util.EventObject;

/**
 * Carries an error code and text to EcheckEventListener.error; fields are public so handlers read
 * them directly.
 */
public class EcheckErrorEvent extends EventObject {

	/* Set the <code>errorCode</code> to the error code, or <code>0</code> if no error occurred. */
	public int errorCode;

	/* A description of the error that occurred during (or a notice about) the asynchronous operation. */
	public String description;
	EcheckErrorEvent(Object source) {
	super(source);
		// Starts at 0 and null, meaning no error until filled in.
		this.errorCode = 0;
		this.description = null;
	}
}
