package SolviDor;

/**
 * Receives the errors that Level3Data reports.
 */
public interface Level3Listener {
   void fireError(int errorCode, String description);
}
