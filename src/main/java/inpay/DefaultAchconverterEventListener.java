/*
 * Ignores every AchconverterErrorEvent, giving a no-op AchconverterEventListener to subclass.
 */
package inpay;

public class DefaultAchconverterEventListener implements AchconverterEventListener {
    public void error(AchconverterErrorEvent e) {
    }
}
