/*
 * Ignores every Level3ErrorEvent, giving a no-op Level3EventListener to subclass.
 */
package inpay;

public class DefaultLevel3EventListener implements Level3EventListener {
    public void error(Level3ErrorEvent e) {
    }
}
