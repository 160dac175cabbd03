/*
 * Builds JCA RSA key specs from raw key parts: always the public key, and the private key only
 * when a private exponent is given, in CRT form when both primes are known.
 */
package SolviDor;

import java.math.BigInteger;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

/**
 * An RSA key from its parts; without a private exponent only the public key.
 */
class RsaKeyEntry extends KeyEntry {
  RsaKeyEntry(RsaKeyData data, String name) {
    super(name);
    if (data != null) {
      setKey(data);
    }
  }

  @Override
  int getAlgorithm() {
    return 1;
  }

  void setKey(RsaKeyData data) {
    BigInteger n = number(data.modulus), e = number(data.exponent), d = number(data.privateExponent);
    setPublic(new RSAPublicKeySpec(n, e));
    if (d == null) {
      return;
    }
    BigInteger p = number(data.prime1), q = number(data.prime2);
    if (p != null && q != null) {
      BigInteger one = BigInteger.ONE;
      // A missing coefficient is derived as q^-1 mod p, the CRT value the spec expects.
      BigInteger u = (data.coefficient != null) ? number(data.coefficient) : q.modInverse(p);
      // The two CRT exponents are derived here as d mod (p-1) and d mod (q-1).
      setPrivate(new RSAPrivateCrtKeySpec(n, e, d, p, q, d.mod(p.subtract(one)), d.mod(q.subtract(one)), u));
    } else {
      setPrivate(new RSAPrivateKeySpec(n, d));
    }
  }
}
