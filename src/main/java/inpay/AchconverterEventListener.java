package inpay;

import java.util.EventListener;

/**************************************************************************
 * Listener for events fired by the Achconverter component.<p>
 **************************************************************************/
public interface AchconverterEventListener extends EventListener {

  /**
   * Fired when an error occurs.
   *
   * @param e An AchconverterErrorEvent object which contains information related to the error condition.
   * @see <a href="inpay.AchconverterErrorEvent.html">AchconverterErrorEvent</a>
   */
  void error(AchconverterErrorEvent e);

}
