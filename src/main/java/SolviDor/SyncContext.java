package SolviDor;

/**
 * The owner and lock object an engine part synchronizes on.
 */
class SyncContext {
  final Object owner;
  final Object lock;

  SyncContext(Object owner, Object lock) {
    this.owner = owner;
    this.lock = lock;
  }
}
