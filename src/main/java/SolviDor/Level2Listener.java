package SolviDor;

/**
 * Receives the errors that Level2Data reports.
 */
public interface Level2Listener {
   void fireError(int errorCode, String description);
}
