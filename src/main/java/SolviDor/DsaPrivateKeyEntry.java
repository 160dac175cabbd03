/*
 * Builds a DSA key from private-key DER. The tag of the second element tells the two layouts
 * apart, and both paths hand the parts to setKey.
 */
package SolviDor;

import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * A DSA private key in DER: PKCS#8 (PrivateKeyInfo) or OpenSSL's (0, p, q, g, y, x).
 */
class DsaPrivateKeyEntry extends DsaKeyEntry {
  DsaPrivateKeyEntry(byte[] der, String name) {
    super(null, name);
    DerReader r = new DerReader(der);
    r.skipHeader();
    DsaKeyData data = new DsaKeyData();
    // In PKCS#8 the second element is the AlgorithmIdentifier SEQUENCE (tag 0x30). In the OpenSSL
    // layout it is the INTEGER p.
    if (r.tagAt(1) == 0x30) {
      setPrivate(new PKCS8EncodedKeySpec(der));
      DSAParams params = ((DSAPrivateKey) privateKey).getParams();
      data.p = params.getP().toByteArray();
      data.q = params.getQ().toByteArray();
      data.g = params.getG().toByteArray();
      // y stays null here, so setKey derives it as g^x mod p.
      data.x = ((DSAPrivateKey) privateKey).getX().toByteArray();
    } else {
      data.p = r.bytesAt(1);
      data.q = r.bytesAt(2);
      data.g = r.bytesAt(3);
      data.y = r.bytesAt(4);
      data.x = r.bytesAt(5);
    }
    setKey(data);
  }
}
