package SolviDor;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.KeySpec;

/**
 * The key of a CertificateStore: algorithm 1 = RSA, 2 = DSA, 3 = EC, the JDK key objects and the
 * key's name. The subclasses read the key formats.
 */
abstract class KeyEntry {
  protected PrivateKey privateKey = null;
  protected PublicKey publicKey = null;
  protected String keyId = "";

  KeyEntry(String name) {
    keyId = (name != null) ? name : "";
  }

  abstract int getAlgorithm();

  PrivateKey getPrivateKey() {
    return privateKey;
  }

  PublicKey getPublicKey() {
    return publicKey;
  }

  String getKeyId() {
    return keyId;
  }

  /** The JDK algorithm name of getAlgorithm(). */
  String jdkName() {
    return getAlgorithm() == 1 ? "RSA" : getAlgorithm() == 2 ? "DSA" : "EC";
  }

  void setPrivate(KeySpec spec) {
    try {
      privateKey = KeyFactory.getInstance(jdkName()).generatePrivate(spec);
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Cannot open certificate store: invalid private key: " + ProcessingException.describe(ex));
    }
  }

  void setPublic(KeySpec spec) {
    try {
      publicKey = KeyFactory.getInstance(jdkName()).generatePublic(spec);
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Cannot open certificate store: invalid public key: " + ProcessingException.describe(ex));
    }
  }

  static BigInteger number(byte[] b) {
    return (b == null) ? null : new BigInteger(1, b);
  }

  /** An mpint of the SSH.com format: bit count, then the bytes. */
  static byte[] readSshComNumber(SshReader r) {
    int bits = r.readInt();
    return r.readRawBytes((bits + 7) / 8);
  }
}
