/*
 * Loads an RSA private key from DER bytes, choosing PKCS#8 or PKCS#1 by the outer sequence's
 * shape, and always sets the public key too.
 */
package SolviDor;

import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

/**
 * An RSA private key in DER: PKCS#8 (PrivateKeyInfo) or PKCS#1 (RSAPrivateKey).
 */
class RsaPrivateKeyEntry extends RsaKeyEntry {
  RsaPrivateKeyEntry(byte[] der, String name) {
    super(null, name);
    DerReader r = new DerReader(der);
    r.skipHeader();
    // In PKCS#8 element 1 is the AlgorithmIdentifier SEQUENCE (tag 0x30); in PKCS#1 it is the
    // modulus INTEGER.
    if (r.tagAt(1) == 0x30) {
      setPrivate(new PKCS8EncodedKeySpec(der));
      RSAPrivateCrtKey k = (RSAPrivateCrtKey) privateKey;
      setPublic(new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent()));
    } else {
      RsaKeyData data = new RsaKeyData();
      data.modulus = r.bytesAt(1);
      data.exponent = r.bytesAt(2);
      data.privateExponent = r.bytesAt(3);
      data.prime1 = r.bytesAt(4);
      data.prime2 = r.bytesAt(5);
      // Elements 6 and 7, the CRT exponents, are skipped because setKey recomputes them from d, p
      // and q.
      data.coefficient = r.bytesAt(8);
      setKey(data);
    }
  }
}
