package SolviDor;

/**
 * Thread helpers for the connection classes: every wait and wake-up is done on the
 * controller object that the connection synchronizes on.
 */
final class Dispatcher {
  private Dispatcher() {
  }

  /**
   * Wakes every thread waiting on the lock.
   */
  static void wakeAll(Object lock) {
    synchronized (lock) {
      lock.notifyAll();
    }
  }

  static Thread current() {
    return Thread.currentThread();
  }
}
