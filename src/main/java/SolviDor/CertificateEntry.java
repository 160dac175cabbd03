package SolviDor;

/**
 * One certificate of a CertificateStore.
 */
class CertificateEntry {
  CertificateHolder certificate;
  String alias = "";
  boolean selfSigned = false;
  String friendlyName = "";
}
