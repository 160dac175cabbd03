/*
 * Pumps AWT events for a BaseController through state shared by every caller. The first call only
 * sets up. It fetches the system event queue and, in mode 1, uses it directly. In any other mode
 * it pushes a DispatchQueue onto it when pumping is needed. No event is dispatched on that first
 * call. Later calls in mode 1 take and dispatch at most one pending event and then tell the
 * component. In other modes, and only on the dispatch thread, they drain every pending event or
 * post the wake event when nothing is pending.
 */
package SolviDor;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;

class EventPump {
  public static EventQueue queue = null;
  public static Thread dispatchThread = null;

  public static int mode = BaseController.getEventMode();

  /**
   * A single shared instance is reposted each time the pushed queue is found empty, instead of
   * creating one per call.
   */
  private static final AWTEvent wakeEvent = new WakeupEvent();

  public static void pump(BaseController component) {
    if (queue == null) {
      EventQueue sqe = null;
      try {
        sqe = Toolkit.getDefaultToolkit().getSystemEventQueue();
      }
      catch (Throwable t) {

      }
      // If no system queue is available, queue stays null, so every later call repeats this lookup
      // and marks the GUI unavailable again.
      if (sqe == null) {
        component.setGuiAvailable(false);
      }
      else if (mode == 1) {
        queue = sqe;
      }
      else {
        if (EventQueue.isDispatchThread()) {
          // The dispatch thread is only recorded when setup happens to run on it.
          dispatchThread = Thread.currentThread();
        }
        if (component.isPumpRequired() || dispatchThread != null
            || EventQueue.isDispatchThread()) {
          queue = new DispatchQueue();
          sqe.push(queue);
        }
      }
    }
    else {
      if (mode == 1) {
        // Peeking first stops getNextEvent, which waits for an event, from blocking when the queue
        // is empty.
        if (queue.peekEvent() != null) {
          try {
            AWTEvent ae = queue.getNextEvent();
            Object src = ae.getSource();
            if (src instanceof Component) {
              ( (Component) src).dispatchEvent(ae);
            }
            else if (src instanceof MenuComponent) {
              ( (MenuComponent) src).dispatchEvent(ae);
            }
          }
          catch (Throwable t) {

          }
          finally {
            // Runs even when dispatch throws, but only when an event was actually taken. Events
            // from sources that are neither Component nor MenuComponent are removed without being
            // dispatched.
            component.eventDispatched();
          }
        }
      }
      else if (Thread.currentThread() == dispatchThread || EventQueue.isDispatchThread()) {
        try {
          if (queue.peekEvent() != null) {
            while (queue.peekEvent() != null) {
              ( (DispatchQueue) queue).dispatchEvent(queue.getNextEvent());
            }
          }
          else {
            queue.postEvent(wakeEvent);
          }
        }
        catch (Throwable t) {

        }
      }
    }
  }
}
