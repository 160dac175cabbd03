/*
 * Holds all key-dependent state in arrays the caller owns. expandKey must run first, filling a
 * 40-word subkey array and a 1024-word table array. encryptBlock and decryptBlock then transform
 * one 16-byte block in place with them. Q0 and Q1 are built once at class load. h chains them with
 * key bytes and the MDS multiply. g replaces h in the rounds by looking up the precomputed tables.
 */
package SolviDor;

/**
 * The 16 byte block cipher under Cipher256Bidirectional and Cipher256Forward: Twofish, with
 * keys of 16 to 32 bytes (shorter keys are filled with zeros to the next of 16, 24 or 32).
 * expandKey fills the 40 round subkeys and the four key-dependent S-boxes already multiplied
 * by the MDS matrix (4 x 256 words); words are taken low byte first.
 */
class Cipher256Core
{
  /**
   * Each table is built by permutation from four rows of 16 nibbles: rows 0 and 1 for the first
   * pass, rows 2 and 3 for the second.
   */
  private static final byte[] Q0 = permutation(new int[][] {
    { 8, 1, 7, 13, 6, 15, 3, 2, 0, 11, 5, 9, 14, 12, 10, 4 },
    { 14, 12, 11, 8, 1, 2, 3, 5, 15, 4, 10, 6, 7, 0, 9, 13 },
    { 11, 10, 5, 14, 6, 13, 9, 0, 12, 8, 15, 3, 2, 4, 7, 1 },
    { 13, 7, 15, 4, 1, 2, 6, 14, 9, 11, 3, 0, 8, 5, 12, 10 } });
  private static final byte[] Q1 = permutation(new int[][] {
    { 2, 8, 11, 13, 15, 7, 6, 14, 3, 1, 9, 4, 0, 10, 12, 5 },
    { 1, 14, 2, 11, 4, 12, 3, 7, 6, 13, 10, 5, 15, 9, 0, 8 },
    { 4, 12, 7, 5, 1, 6, 9, 10, 0, 14, 13, 8, 2, 11, 3, 15 },
    { 11, 9, 5, 1, 12, 3, 13, 14, 6, 4, 7, 15, 2, 0, 8, 10 } });
  /** The q table of each stage of h (the k = 4 stage first) for each byte position. */
  private static final byte[][][] ORDER = {
    { Q1, Q0, Q0, Q1 }, { Q1, Q1, Q0, Q0 }, { Q0, Q1, Q0, Q1 },
    { Q0, Q0, Q1, Q1 }, { Q1, Q0, Q1, Q0 } };
  /**
   * MDS entries are multiplied modulo 0x169 in mdsColumn; RS entries modulo 0x14D in expandKey.
   */
  private static final int[][] MDS = {
    { 0x01, 0xEF, 0x5B, 0x5B }, { 0x5B, 0xEF, 0xEF, 0x01 },
    { 0xEF, 0x5B, 0x01, 0xEF }, { 0xEF, 0x01, 0xEF, 0x5B } };
  private static final int[][] RS = {
    { 0x01, 0xA4, 0x55, 0x87, 0x5A, 0x58, 0xDB, 0x9E },
    { 0xA4, 0x56, 0x82, 0xF3, 0x1E, 0xC6, 0x68, 0xE5 },
    { 0x02, 0xA1, 0xFC, 0xC1, 0x47, 0xAE, 0x3D, 0x19 },
    { 0xA4, 0x55, 0x87, 0x5A, 0x58, 0xDB, 0x9E, 0x03 } };

  private Cipher256Core()
  {
  }

  /** Builds q0 or q1 from its four 4-bit tables. */
  private static byte[] permutation(int[][] t)
  {
    byte[] q = new byte[256];
    for (int x = 0; x < 256; x++)
    {
      // a is the high nibble and b the low, e.g. x = 0x3A gives a = 3, b = 10.
      int a = x >>> 4, b = x & 15;
      for (int r = 0; r < 2; r++)
      {
        int a1 = a ^ b;
        // Mixes a with b rotated right one bit within four bits and with a shifted left three
        // bits, then masks to a nibble; for a = 3, b = 10 this gives a1 = 9 and b1 = 14.
        int b1 = (a ^ ((b >>> 1) | ((b & 1) << 3)) ^ (8 * a)) & 15;
        a = t[2 * r][a1];
        b = t[2 * r + 1][b1];
      }
      // Packs the final b as the high nibble and a as the low nibble.
      q[x] = (byte) (16 * b + a);
    }
    return q;
  }

  /** Multiplies a and b in GF(2^8) modulo poly. */
  private static int multiply(int a, int b, int poly)
  {
    int r = 0;
    // Shift-and-add: each set bit of b adds the current a, and a is reduced by poly whenever it
    // passes eight bits.
    while (b != 0)
    {
      if ((b & 1) != 0)
        r ^= a;
      a <<= 1;
      if ((a & 0x100) != 0)
        a ^= poly;
      b >>>= 1;
    }
    return r;
  }

  private static int q(byte[] table, int x)
  {
    return table[x & 255] & 255;
  }

  /** The S-box chain of h for byte position i of x, with the key words l (k of them). */
  private static int sbox(int i, int x, int[] l, int k)
  {
    int y = x;
    // Longer keys add stages in front. k = 2 does three q lookups, k = 3 four and k = 4 five, each
    // but the last followed by a key-byte XOR.
    if (k == 4)
      y = q(ORDER[0][i], y) ^ ((l[3] >>> (8 * i)) & 255);
    if (k >= 3)
      y = q(ORDER[1][i], y) ^ ((l[2] >>> (8 * i)) & 255);
    y = q(ORDER[2][i], y) ^ ((l[1] >>> (8 * i)) & 255);
    y = q(ORDER[3][i], y) ^ ((l[0] >>> (8 * i)) & 255);
    return q(ORDER[4][i], y);
  }

  /** The MDS column of byte position i times y, as a word. */
  private static int mdsColumn(int i, int y)
  {
    int w = 0;
    for (int row = 0; row < 4; row++)
      w |= multiply(MDS[row][i], y, 0x169) << (8 * row);
    return w;
  }

  private static int h(int x, int[] l, int k)
  {
    int w = 0;
    for (int i = 0; i < 4; i++)
      w ^= mdsColumn(i, sbox(i, (x >>> (8 * i)) & 255, l, k));
    return w;
  }

  static void expandKey(byte[] cipherKey, int[] subkeys, int[] tables)
  {
    // Up to 16 bytes gives k = 2, up to 24 gives 3, and anything longer gives 4. A 20-byte key is
    // padded with four zeros to 24, and bytes past 32 are not copied.
    int k = cipherKey.length <= 16 ? 2 : (cipherKey.length <= 24 ? 3 : 4);
    byte[] key = new byte[8 * k];
    System.arraycopy(cipherKey, 0, key, 0, Math.min(cipherKey.length, key.length));
    int[] even = new int[k], odd = new int[k], s = new int[k];
    for (int i = 0; i < k; i++)
    {
      // Even-numbered key words feed the first h call of the subkey schedule and odd-numbered ones
      // the second.
      even[i] = word(key, 8 * i);
      odd[i] = word(key, 8 * i + 4);
      int w = 0;
      for (int row = 0; row < 4; row++)
      {
        int v = 0;
        for (int c = 0; c < 8; c++)
          v ^= multiply(RS[row][c], key[8 * i + c] & 255, 0x14D);
        w |= v << (8 * row);
      }
      // The S-box key words are used in reverse order.
      s[k - 1 - i] = w;
    }
    for (int i = 0; i < 20; i++)
    {
      // Multiplying by 0x01010101 repeats the byte in all four positions, e.g. i = 3 gives
      // 0x06060606 here and 0x07070707 for b.
      int a = h(2 * i * 0x01010101, even, k);
      int b = Integer.rotateLeft(h((2 * i + 1) * 0x01010101, odd, k), 8);
      // Sums wrap modulo 2^32 through int overflow.
      subkeys[2 * i] = a + b;
      subkeys[2 * i + 1] = Integer.rotateLeft(a + 2 * b, 9);
    }
    for (int i = 0; i < 4; i++)
    {
      // Stores the column for every byte value at each position, so g needs four lookups and three
      // XORs instead of a full h.
      for (int x = 0; x < 256; x++)
        tables[256 * i + x] = mdsColumn(i, sbox(i, x, s, k));
    }
  }

  private static int word(byte[] b, int off)
  {
    // The top byte needs no mask because the left shift by 24 pushes the sign-extended bits out of
    // the int.
    return (b[off] & 255) | ((b[off + 1] & 255) << 8) | ((b[off + 2] & 255) << 16) | (b[off + 3] << 24);
  }

  private static void putWord(byte[] b, int off, int w)
  {
    b[off] = (byte) w;
    b[off + 1] = (byte) (w >>> 8);
    b[off + 2] = (byte) (w >>> 16);
    b[off + 3] = (byte) (w >>> 24);
  }

  private static int g(int x, int[] tables)
  {
    return tables[x & 255] ^ tables[256 + ((x >>> 8) & 255)]
      ^ tables[512 + ((x >>> 16) & 255)] ^ tables[768 + (x >>> 24)];
  }

  static void encryptBlock(byte[] block, int[] subkeys, int[] tables)
  {
    // Input whitening uses subkeys 0 to 3.
    int x0 = word(block, 0) ^ subkeys[0], x1 = word(block, 4) ^ subkeys[1];
    int x2 = word(block, 8) ^ subkeys[2], x3 = word(block, 12) ^ subkeys[3];
    for (int r = 0; r < 16; r += 2)
    {
      // Each pass does two rounds, and round r uses subkeys 8 + 2r and 9 + 2r, so r = 14 reaches
      // subkey 39.
      int t0 = g(x0, tables), t1 = g(Integer.rotateLeft(x1, 8), tables);
      x2 = Integer.rotateRight(x2 ^ (t0 + t1 + subkeys[8 + 2 * r]), 1);
      x3 = Integer.rotateLeft(x3, 1) ^ (t0 + 2 * t1 + subkeys[9 + 2 * r]);
      t0 = g(x2, tables);
      t1 = g(Integer.rotateLeft(x3, 8), tables);
      x0 = Integer.rotateRight(x0 ^ (t0 + t1 + subkeys[10 + 2 * r]), 1);
      x1 = Integer.rotateLeft(x1, 1) ^ (t0 + 2 * t1 + subkeys[11 + 2 * r]);
    }
    // Output whitening uses subkeys 4 to 7, and the halves are swapped so that x2 and x3 come out
    // first.
    putWord(block, 0, x2 ^ subkeys[4]);
    putWord(block, 4, x3 ^ subkeys[5]);
    putWord(block, 8, x0 ^ subkeys[6]);
    putWord(block, 12, x1 ^ subkeys[7]);
  }

  static void decryptBlock(byte[] block, int[] subkeys, int[] tables)
  {
    // Undoes the output whitening and swap by reading the first half back into x2 and x3.
    int x2 = word(block, 0) ^ subkeys[4], x3 = word(block, 4) ^ subkeys[5];
    int x0 = word(block, 8) ^ subkeys[6], x1 = word(block, 12) ^ subkeys[7];
    // Runs the same subkeys from r = 14 down to 0, with each rotation reversed and applied after
    // the XOR it followed in encryption.
    for (int r = 14; r >= 0; r -= 2)
    {
      int t0 = g(x2, tables), t1 = g(Integer.rotateLeft(x3, 8), tables);
      x1 = Integer.rotateRight(x1 ^ (t0 + 2 * t1 + subkeys[11 + 2 * r]), 1);
      x0 = Integer.rotateLeft(x0, 1) ^ (t0 + t1 + subkeys[10 + 2 * r]);
      t0 = g(x0, tables);
      t1 = g(Integer.rotateLeft(x1, 8), tables);
      x3 = Integer.rotateRight(x3 ^ (t0 + 2 * t1 + subkeys[9 + 2 * r]), 1);
      x2 = Integer.rotateLeft(x2, 1) ^ (t0 + t1 + subkeys[8 + 2 * r]);
    }
    putWord(block, 0, x0 ^ subkeys[0]);
    putWord(block, 4, x1 ^ subkeys[1]);
    putWord(block, 8, x2 ^ subkeys[2]);
    putWord(block, 12, x3 ^ subkeys[3]);
  }
}
