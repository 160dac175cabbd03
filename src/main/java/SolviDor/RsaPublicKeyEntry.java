package SolviDor;

import java.security.spec.X509EncodedKeySpec;

/**
 * An RSA public key in DER: SubjectPublicKeyInfo or PKCS#1 (RSAPublicKey: n, e).
 */
class RsaPublicKeyEntry extends RsaKeyEntry {
  RsaPublicKeyEntry(byte[] der, String name) {
    super(null, name);
    DerReader r = new DerReader(der);
    r.skipHeader();
    if (r.tagAt(0) == 0x30) {
      setPublic(new X509EncodedKeySpec(der));
    } else {
      RsaKeyData data = new RsaKeyData();
      data.modulus = r.bytesAt(0);
      data.exponent = r.bytesAt(1);
      setKey(data);
    }
  }
}
