package SolviDor;

import java.security.spec.X509EncodedKeySpec;

/**
 * A DSA public key in DER (SubjectPublicKeyInfo).
 */
class DsaPublicKeyEntry extends DsaKeyEntry {
  DsaPublicKeyEntry(byte[] der, String name) {
    super(null, name);
    setPublic(new X509EncodedKeySpec(der));
  }
}
