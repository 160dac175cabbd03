package SolviDor;

/**
 * The owner of an e-check engine (the Echeck bean, through EcheckContract): the engine reports
 * errors and the SSL events to it.
 */
public interface ComponentOwner {

  void fireError(int errorCode, String description);

  void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept);

  void fireSSLStatus(String message);
}
