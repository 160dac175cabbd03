package SolviDor;

/**
 * Error notification of a connection.
 */
interface ConnectionEvents {
  void onError(int code, String description);
}
