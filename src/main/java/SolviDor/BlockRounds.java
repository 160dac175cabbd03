package SolviDor;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The single 8 byte block transform under Cipher128Core, done by the JDK's DES. The schedule
 * that expandKey fills holds the 8 key bytes; a block is two words of 4 bytes each, low byte
 * first, as Cipher128Core packs them.
 */
class BlockRounds
{
  private BlockRounds()
  {
  }

  /** Loads the 8 key bytes from off into the schedule. */
  static void expandKey(byte[] key, int off, int[] schedule)
  {
    for (int i = 0; i < 8; i++)
      schedule[i] = key[off + i] & 255;
  }

  static void encrypt(int[] words, int[] schedule)
  {
    run(words, schedule, Cipher.ENCRYPT_MODE);
  }

  static void decrypt(int[] words, int[] schedule)
  {
    run(words, schedule, Cipher.DECRYPT_MODE);
  }

  private static void run(int[] words, int[] schedule, int direction)
  {
    byte[] key = new byte[8];
    byte[] data = new byte[8];
    for (int i = 0; i < 8; i++)
    {
      key[i] = (byte) schedule[i];
      data[i] = (byte) (words[i / 4] >>> (8 * (i % 4)));
    }
    try
    {
      Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
      des.init(direction, new SecretKeySpec(key, "DES"));
      data = des.doFinal(data);
    }
    catch (Exception ex)
    {
      throw new ProcessingException(ex);
    }
    for (int w = 0; w < 2; w++)
    {
      words[w] = (data[4 * w] & 255) | ((data[4 * w + 1] & 255) << 8)
        | ((data[4 * w + 2] & 255) << 16) | (data[4 * w + 3] << 24);
    }
  }
}
