package SolviDor;

/**
 * Events from a file-writing engine to its owner (Check21).
 */
public interface StatusListener {
   void fireStatus(String message);
   void fireError(int errorCode, String description);
   void fireSSLStatus(String message);
   void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept);
}
