package SolviDor;

import java.math.BigInteger;

/**
 * bcrypt_hash of OpenBSD's bcrypt_pbkdf (the key derivation of encrypted "openssh-key-v1" keys):
 * an expensive Blowfish key schedule over the hashed password and salt, then 64 encryptions of
 * "OxychromaticBlowfishSwatDynamite". Blowfish's initial tables are the hex digits of pi, computed
 * once here.
 */
class MacUtil {
  private MacUtil() {
  }

  private static int[] initialState;

  /** out (32 bytes) = bcrypt_hash(sha2pass, sha2salt). */
  static void compute(byte[] sha2pass, byte[] sha2salt, byte[] out) throws CryptoException {
    int[] s = initialState().clone();
    expand(s, sha2salt, sha2pass);
    for (int i = 0; i < 64; i++) {
      expand(s, null, sha2salt);
      expand(s, null, sha2pass);
    }
    byte[] text = ArrayUtil.toBytes("OxychromaticBlowfishSwatDynamite");
    int[] data = new int[8];
    int[] pos = {0};
    for (int i = 0; i < 8; i++) {
      data[i] = word(text, pos);
    }
    for (int i = 0; i < 64; i++) {
      for (int j = 0; j < 8; j += 2) {
        encipher(s, data, j);
      }
    }
    for (int i = 0; i < 8; i++) {
      out[4 * i + 3] = (byte) (data[i] >>> 24);
      out[4 * i + 2] = (byte) (data[i] >>> 16);
      out[4 * i + 1] = (byte) (data[i] >>> 8);
      out[4 * i] = (byte) data[i];
    }
  }

  /** Blowfish_expandstate (data given) or Blowfish_expand0state (data null); s = P[18] + S[4][256]. */
  private static void expand(int[] s, byte[] data, byte[] key) {
    int[] keyPos = {0};
    for (int i = 0; i < 18; i++) {
      s[i] ^= word(key, keyPos);
    }
    int[] block = new int[2];
    int[] dataPos = {0};
    for (int i = 0; i < s.length; i += 2) {
      if (data != null) {
        block[0] ^= word(data, dataPos);
        block[1] ^= word(data, dataPos);
      }
      encipher(s, block, 0);
      s[i] = block[0];
      s[i + 1] = block[1];
    }
  }

  private static void encipher(int[] s, int[] block, int at) {
    int l = block[at], r = block[at + 1];
    l ^= s[0];
    for (int i = 1; i <= 16; i += 2) {
      r ^= f(s, l) ^ s[i];
      l ^= f(s, r) ^ s[i + 1];
    }
    block[at] = r ^ s[17];
    block[at + 1] = l;
  }

  private static int f(int[] s, int x) {
    return ((s[18 + (x >>> 24)] + s[18 + 256 + ((x >>> 16) & 0xff)]) ^ s[18 + 512 + ((x >>> 8) & 0xff)])
        + s[18 + 768 + (x & 0xff)];
  }

  /** The next 4 bytes of data (big-endian), wrapping around. */
  private static int word(byte[] data, int[] pos) {
    int w = 0;
    for (int i = 0; i < 4; i++) {
      w = (w << 8) | (data[pos[0]] & 0xff);
      pos[0] = (pos[0] + 1) % data.length;
    }
    return w;
  }

  /** The 18 + 1024 words of pi's fractional hex digits. */
  private static synchronized int[] initialState() {
    if (initialState == null) {
      int words = 18 + 1024;
      int scale = words * 32 + 64;
      BigInteger pi = atan(5, scale).shiftLeft(4).subtract(atan(239, scale).shiftLeft(2));
      BigInteger fraction = pi.subtract(BigInteger.valueOf(3).shiftLeft(scale));
      int[] state = new int[words];
      for (int i = 0; i < words; i++) {
        state[i] = fraction.shiftRight(scale - 32 * (i + 1)).intValue();
      }
      initialState = state;
    }
    return initialState;
  }

  /** atan(1/x) * 2^scale. */
  private static BigInteger atan(int x, int scale) {
    BigInteger term = BigInteger.ONE.shiftLeft(scale).divide(BigInteger.valueOf(x));
    BigInteger x2 = BigInteger.valueOf((long) x * x);
    BigInteger sum = term;
    for (int k = 1; term.signum() != 0; k++) {
      term = term.divide(x2);
      BigInteger t = term.divide(BigInteger.valueOf(2 * k + 1));
      sum = (k % 2 == 1) ? sum.subtract(t) : sum.add(t);
    }
    return sum;
  }
}
