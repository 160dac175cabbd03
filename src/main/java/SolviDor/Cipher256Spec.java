package SolviDor;

/**
 * Gives access to a 16 byte block cipher with a 16 byte IV and a variable
 * key length.
 */
public class Cipher256Spec extends IvCipherSpec
{
  // construc/destruct

  public Cipher256Spec()
  {
    super();
    
    // Keys run from 128 to 256 bits in 8 bit steps.
    keySizes = new SizeRange[] { new SizeRange( 128, 256, 8)};

    // The IV has one allowed size of 128 bits.
    ivSizes = new SizeRange[] { new SizeRange( 128, 128, 0)};



    // Block and IV size must stay 128 bits to match the 16 byte blocks the codecs are built with.
    blockBits = 128;
    
    ivBits = 128;
    
    keyBits = 256;
    
    padding = 1;
    
    specMode = 1;
  }

  // overrides

  /**
   * Creates an instance of a block cipher that can encrypt and decrypt.
   * @param cipherKey the key used to encrypt/decrypt this data
   * @param initialVector the initial vector.
   * @throws CryptoException If an error occurs during cipher
   *         initialization.
   */
  @Override
  public CipherEngine createCipher(byte[] cipherKey, byte[] initialVector)
    throws CryptoException
  {
    return new Cipher256Bidirectional(cipherKey, initialVector, padding, specMode);
  }

  @Override
  public CipherEngine createEncryptor(byte[] cipherKey, byte[] initialVector)
    throws CryptoException
  {
    return new Cipher256Forward(cipherKey, initialVector, padding, specMode);
  }

  @Override
  public void generateKey() throws CryptoException
  {
    // New keys always use the largest size, 32 bytes.
    setKey(CryptoFactory.randomBytes(keyBits / 8));
  }

  @Override
  public void generateIv() throws CryptoException
  {
    // Generates a random IV of ivBits / 8 = 16 bytes.
    setIv(CryptoFactory.randomBytes(ivBits / 8));
  }

  @Override
  public void setKey(byte[] key256)
    throws CryptoException
  {
    super.setKey(key256);
  }

}
