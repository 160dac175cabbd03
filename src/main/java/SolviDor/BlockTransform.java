package SolviDor;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The 16 byte block transform under BlockCodec, done by the JDK's AES. loadTables keeps the key
 * in the table it is given and returns the number of rounds (10, 12 or 14 for 16, 24 or 32 key
 * bytes); transform decrypts a block in place, transformAlternate encrypts it.
 */
class BlockTransform
{
  private BlockTransform()
  {
  }

  static int loadTables(byte[] key, int[] encryptTable, int[] decryptTable)
  {
    for (int i = 0; i < key.length && i < encryptTable.length; i++)
    {
      encryptTable[i] = key[i] & 255;
      decryptTable[i] = key[i] & 255;
    }
    return key.length / 4 + 6;
  }

  static void transform(byte[] block, int[] table, int rounds) throws Exception
  {
    run(block, table, rounds, Cipher.DECRYPT_MODE);
  }

  static void transformAlternate(byte[] block, int[] table, int rounds) throws Exception
  {
    run(block, table, rounds, Cipher.ENCRYPT_MODE);
  }

  private static void run(byte[] block, int[] table, int rounds, int direction) throws Exception
  {
    byte[] key = new byte[(rounds - 6) * 4];
    for (int i = 0; i < key.length; i++)
      key[i] = (byte) table[i];
    Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
    aes.init(direction, new SecretKeySpec(key, "AES"));
    aes.doFinal(block, 0, 16, block, 0);
  }
}
