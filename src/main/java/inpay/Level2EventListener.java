package inpay;

/**
 * Interface implemented by an application that registers to receive Level 2 events.
 *
 */

public interface Level2EventListener extends java.util.EventListener {
    
    /**
     * Receives configuration and runtime error information during Level 2
     * event processing.
     *
     * @param e      An error event object describing the error.
     */
    public void error(Level2ErrorEvent e);

}
