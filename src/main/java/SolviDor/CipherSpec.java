package SolviDor;

/**
 * A block cipher algorithm: its allowed key sizes, the key, and how its codecs chain and pad
 * blocks. specMode: 1 CBC, 2 ECB, 3 OFB, 4 CFB. padding: 1 none, 2 PKCS #7, 3 zeros,
 * 4 ANSI X.923, 5 ISO 10126 (see BlockCodecBase).
 */
public abstract class CipherSpec
{
  protected SizeRange[] keySizes = new SizeRange[0];
  /** Size in bits of the keys that generateKey makes. */
  protected int keyBits;
  protected byte[] key;
  protected int padding = 2;
  protected int specMode = 1;

  public CipherSpec()
  {
  }

  /** A codec that decrypts (in modes 3 and 4 it runs the forward transform). */
  public abstract CipherEngine createCipher(byte[] cipherKey, byte[] initialVector)
    throws CryptoException;

  /** A codec that encrypts. */
  public abstract CipherEngine createEncryptor(byte[] cipherKey, byte[] initialVector)
    throws CryptoException;

  /**
   * Takes a copy of the key; its size must be one of keySizes.
   */
  public void setKey(byte[] newKey)
    throws CryptoException
  {
    if (newKey == null || !isValidSize(keySizes, newKey.length * 8))
      throw new CryptoException("Invalid key size: " + (newKey == null ? 0 : newKey.length * 8) + " bits.");
    key = (byte[]) newKey.clone();
  }

  /** Sets a random key of keyBits bits. */
  public void generateKey() throws CryptoException
  {
    setKey(CryptoFactory.randomBytes(keyBits / 8));
  }

  static boolean isValidSize(SizeRange[] sizes, int bits)
  {
    for (int i = 0; i < sizes.length; i++)
    {
      if (sizes[i].contains(bits))
        return true;
    }
    return false;
  }

  /**
   * Sets the low bit of each of the 8 bytes from off so that every byte has odd parity, as DES
   * keys have.
   */
  protected static void adjustKeyPart(byte[] k, int off)
  {
    for (int i = off; i < off + 8; i++)
    {
      int b = k[i] & 0xFE;
      k[i] = (byte) (b | (Integer.bitCount(b) % 2 == 0 ? 1 : 0));
    }
  }
}
