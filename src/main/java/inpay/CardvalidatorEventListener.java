package inpay;

import java.util.EventListener;

/**
 * Cardvalidator holds at most one implementation of this interface at a time.
 */
public interface CardvalidatorEventListener extends EventListener {

    /**
     * Fired when a fatal error occurs.
     */
    void error(CardvalidatorErrorEvent event);

}
