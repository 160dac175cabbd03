/*
 * Ignores every CardvalidatorErrorEvent, giving a no-op CardvalidatorEventListener to subclass.
 */
package inpay;

public class DefaultCardvalidatorEventListener implements CardvalidatorEventListener {
    public void error(CardvalidatorErrorEvent e) {
    }
}
