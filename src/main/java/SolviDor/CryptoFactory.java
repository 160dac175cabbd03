package SolviDor;

import java.security.MessageDigest;

/**
 * Creates the digests and ciphers of the key stores by name; the JDK does the work.
 */
class CryptoFactory {
  private CryptoFactory() {
  }

  /** A digest by name ("md5", "sha1", "sha256", "sha512", ...). */
  static DigestEngine digest(String name) throws CryptoException {
    try {
      String n = name.toUpperCase();
      return new DigestEngine(MessageDigest.getInstance(n.startsWith("SHA") && n.indexOf('-') < 0 ? "SHA-" + n.substring(3) : n));
    } catch (Exception ex) {
      throw new CryptoException("Unknown digest: " + name, ex);
    }
  }

  /** The digest value; the digest is reset. */
  static byte[] finish(DigestEngine digest) {
    return digest.digest.digest();
  }

  /** An unkeyed cipher by name ("aes", "des-ede3"); process(key, iv) keys it. */
  static CipherEngine cipher(String name) throws CryptoException {
    CipherEngine cipher = new CipherEngine() {
      @Override
      public byte[] doFinal(byte[] input, int offset, int length) throws CryptoException {
        throw new CryptoException("The cipher has no key.");
      }
    };
    if (name.equalsIgnoreCase("aes")) {
      cipher.algorithm = "AES";
    } else if (name.toLowerCase().startsWith("des-ede3") || name.equalsIgnoreCase("3des")) {
      cipher.algorithm = "DESede";
    } else {
      throw new CryptoException("Unknown cipher: " + name);
    }
    return cipher;
  }

  /** n random bytes from a SecureRandom (keys and IVs). */
  static byte[] randomBytes(int n) {
    byte[] b = new byte[n];
    new java.security.SecureRandom().nextBytes(b);
    return b;
  }

  /** Direction: 1 = decrypt, else encrypt. */
  static void init(CipherEngine cipher, int direction) {
    cipher.direction = direction;
  }

  /** Chaining: 1 = CTR, else CBC. */
  static void mode(CipherEngine cipher, int chaining) {
    cipher.chaining = chaining;
  }
}
