/*
 * Carries an error code and description to listeners; fireError sets the public fields after
 * construction.
 */
package inpay;

import java.util.EventObject;

public class CardvalidatorErrorEvent extends EventObject {

    /**
     * Error code.
     */
    public int errorCode = 0;
    /**
     * Error description.
     */
    public String description = null;

    CardvalidatorErrorEvent(Object source) {
        super(source);
    }
}
