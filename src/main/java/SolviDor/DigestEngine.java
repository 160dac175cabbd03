package SolviDor;

import java.security.MessageDigest;

/**
 * A message digest made by CryptoFactory.digest; CryptoFactory.finish gives the value.
 */
class DigestEngine {
  final MessageDigest digest;

  DigestEngine(MessageDigest digest) {
    this.digest = digest;
  }

  void reset() {
    digest.reset();
  }

  void update(byte[] data, int offset, int length) {
    digest.update(data, offset, length);
  }
}
