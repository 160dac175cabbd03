/*
 * Ignores every Level2ErrorEvent, giving a no-op Level2EventListener to subclass.
 */
package inpay;

public class DefaultLevel2EventListener implements Level2EventListener {
    public void error(Level2ErrorEvent e) {
    }
}
