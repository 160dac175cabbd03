package SolviDor;

/**
 * Implemented by the Icharge bean: the card engine reports errors and the SSL events through it.
 * ErrorListener3 is the same contract under the name the Retail bean uses.
 */
public interface ChargeApi {

  void fireError(int errorCode, String description);

  void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept);

  void fireSSLStatus(String message);
}
