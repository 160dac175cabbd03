package SolviDor;

/**
 * One certificate of a chain, as PEM text bytes.
 */
class CertificateBlob {
  private final byte[] bytes;

  CertificateBlob(byte[] pem) {
    bytes = pem;
  }

  byte[] getBytes() {
    return bytes;
  }
}
