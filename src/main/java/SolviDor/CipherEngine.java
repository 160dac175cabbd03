package SolviDor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One cipher instance: doFinal runs it over a whole input. The block codecs (BlockCodecBase) are
 * keyed when created; an engine from CryptoFactory.cipher is keyed by process(key, iv), after
 * CryptoFactory.init (1 = decrypt) and CryptoFactory.mode (1 = CTR, else CBC), and the JDK
 * (javax.crypto) does the work.
 */
public abstract class CipherEngine {
  /** JDK algorithm name, set by CryptoFactory.cipher; null for the block codecs. */
  String algorithm = null;
  /** 1 = decrypt, else encrypt (CryptoFactory.init). */
  int direction = 0;
  /** 1 = CTR, else CBC (CryptoFactory.mode). */
  int chaining = 0;

  /**
   * Runs the cipher over length bytes of input from offset and returns the output.
   */
  public abstract byte[] doFinal(byte[] input, int offset, int length) throws CryptoException;

  /**
   * Returns an engine keyed with key and iv, in this engine's direction and mode.
   */
  public CipherEngine process(byte[] key, byte[] iv) throws CryptoException {
    if (algorithm == null) {
      throw new CryptoException("The cipher is keyed when it is created.");
    }
    try {
      Cipher cipher = Cipher.getInstance(algorithm + (chaining == 1 ? "/CTR/NoPadding" : "/CBC/NoPadding"));
      cipher.init(direction == 1 ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE,
          new SecretKeySpec(key, algorithm), new IvParameterSpec(iv));
      return new Keyed(cipher);
    } catch (Exception ex) {
      throw new CryptoException(ex.getMessage(), ex);
    }
  }

  private static class Keyed extends CipherEngine {
    private final Cipher cipher;

    Keyed(Cipher cipher) {
      this.cipher = cipher;
    }

    @Override
    public byte[] doFinal(byte[] input, int offset, int length) throws CryptoException {
      try {
        return cipher.doFinal(input, offset, length);
      } catch (Exception ex) {
        throw new CryptoException(ex.getMessage(), ex);
      }
    }
  }
}
