package SolviDor;

import java.awt.AWTEvent;
import java.awt.EventQueue;

/**
 * An event queue pushed onto the system queue so that EventPump can dispatch events itself.
 */
class DispatchQueue extends EventQueue {
  @Override
  public void dispatchEvent(AWTEvent event) {
    super.dispatchEvent(event);
  }
}
