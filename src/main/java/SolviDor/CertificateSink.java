package SolviDor;

/**
 * Receives the certificates of a store (CertificateStore.exportCertificates).
 */
public interface CertificateSink {
  void accept(byte[] pem, String subject, String issuer, String serialNumber, boolean hasKey) throws Exception;
}
