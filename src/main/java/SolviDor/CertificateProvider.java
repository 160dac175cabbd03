package SolviDor;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * A certificate store that CertificateData reads: load the data, select a certificate, then take
 * it and its private key.
 */
public interface CertificateProvider {
  void load(int format, byte[] storeBytes, String password);

  CertificateInfo findCertificate(String certificateAlias, byte[] fingerprint);

  X509Certificate getX509Certificate();

  PrivateKey getPrivateKey(String certificateAlias, String passphrase);
}
