package SolviDor;

import java.awt.AWTEvent;

/**
 * An empty event posted to wake the dispatch thread when nothing else is pending.
 */
class WakeupEvent extends AWTEvent {
  WakeupEvent() {
    super(new Object(), AWTEvent.RESERVED_ID_MAX + 1);
  }
}
