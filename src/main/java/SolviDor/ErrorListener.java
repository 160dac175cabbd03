package SolviDor;

/**
 * Receives the errors that CardValidator reports instead of throwing (ExceptionsOnValidate off).
 */
public interface ErrorListener {
   void fireError(int errorCode, String description);
}
