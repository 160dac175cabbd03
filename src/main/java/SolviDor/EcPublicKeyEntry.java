package SolviDor;

import java.security.spec.X509EncodedKeySpec;

/**
 * An EC public key in DER (SubjectPublicKeyInfo).
 */
class EcPublicKeyEntry extends EcKeyEntry {
  EcPublicKeyEntry(byte[] der, String name) {
    super(null, null, null, name);
    setPublic(new X509EncodedKeySpec(der));
  }
}
