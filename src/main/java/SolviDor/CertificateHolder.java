package SolviDor;

/**
 * One certificate of a CertificateStore: its parts in certificate, read from the DER.
 */
class CertificateHolder {
  CertificateModel certificate = null;

  void setEncoded(byte[] der) {
    certificate = CertificateModel.of(der);
  }

  /** The Base64 text of the DER. */
  String getEncoded() {
    return ArrayUtil.encodeBase64(certificate.der);
  }
}
