package inpay;

/**
 * Interface implemented by an application that registers to receive Level 3 events.
 *
 */

public interface Level3EventListener extends java.util.EventListener {
    
    /**
     * Receives configuration and runtime error information during Level 3
     * event processing.
     *
     * @param e      An error event object describing the error.
     */
    public void error(Level3ErrorEvent e);

}
