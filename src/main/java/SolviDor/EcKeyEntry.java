package SolviDor;

import java.math.BigInteger;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

/**
 * An EC key on a named curve from its point and private value (either may be null).
 */
class EcKeyEntry extends KeyEntry {
  EcKeyEntry(String curveName, ECPoint point, BigInteger privateValue, String name) {
    super(name);
    if (curveName != null) {
      setKey(curveName, point, privateValue);
    }
  }

  @Override
  int getAlgorithm() {
    return 3;
  }

  void setKey(String curveName, ECPoint point, BigInteger privateValue) {
    if (point != null) {
      setPublic(new ECPublicKeySpec(point, EcUtil.parameters(curveName)));
    }
    if (privateValue != null) {
      setPrivate(new ECPrivateKeySpec(privateValue, EcUtil.parameters(curveName)));
    }
  }
}
