package SolviDor;

/**
 * The 8 byte block transform under SimpleBlockCipher: XTEA, with a 16 byte key read as four
 * words high byte first and a block of two such words. One round here is one cycle (two
 * Feistel steps); 32 is the usual count.
 */
class SimpleBlockEngine
{
  private static final int DELTA = 0x9E3779B9;

  private SimpleBlockEngine()
  {
  }

  static void expandKey(byte[] keyBytes, int[] keyWords)
  {
    for (int i = 0; i < 4; i++)
      keyWords[i] = word(keyBytes, 4 * i);
  }

  static void encryptBlock(byte[] block, int[] keyWords, int rounds)
  {
    int v0 = word(block, 0), v1 = word(block, 4), sum = 0;
    for (int i = 0; i < rounds; i++)
    {
      v0 += (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + keyWords[sum & 3]);
      sum += DELTA;
      v1 += (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + keyWords[(sum >>> 11) & 3]);
    }
    for (int i = 0; i < 4; i++)
    {
      block[i] = (byte) (v0 >>> (24 - 8 * i));
      block[4 + i] = (byte) (v1 >>> (24 - 8 * i));
    }
  }

  private static int word(byte[] b, int off)
  {
    return (b[off] << 24) | ((b[off + 1] & 255) << 16) | ((b[off + 2] & 255) << 8) | (b[off + 3] & 255);
  }
}
