package SolviDor;

import java.math.BigInteger;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;

/**
 * A DSA key from its parts; without x only the public key. A missing y is computed from x.
 */
class DsaKeyEntry extends KeyEntry {
  DsaKeyEntry(DsaKeyData data, String name) {
    super(name);
    if (data != null) {
      setKey(data);
    }
  }

  @Override
  int getAlgorithm() {
    return 2;
  }

  void setKey(DsaKeyData data) {
    BigInteger p = number(data.p), q = number(data.q), g = number(data.g), x = number(data.x);
    BigInteger y = (data.y != null) ? number(data.y) : g.modPow(x, p);
    setPublic(new DSAPublicKeySpec(y, p, q, g));
    if (x != null) {
      setPrivate(new DSAPrivateKeySpec(x, p, q, g));
    }
  }
}
