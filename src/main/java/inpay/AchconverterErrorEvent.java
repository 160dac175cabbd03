/*
 * Carries the code and text of one conversion error to a listener. Only classes in this package
 * can construct it, and fireError fills the public fields after construction.
 */
package inpay;

import java.util.EventObject;

/**************************************************************************
 * The ErrorEvent object provides information about errors which occur during
 * conversion processes.<p>
 **************************************************************************/
public class AchconverterErrorEvent extends EventObject {
  /**
   * The error code.<br>
   * <br>
   *
   */
  public int errorCode = 0;

  /**
   * A string describing the error.<br>
   * <br>
   *
   */
  public String description = null;

  AchconverterErrorEvent(Object source) {
    super(source);
  }

}
