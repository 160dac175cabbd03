package SolviDor;

/**
 * Cipher specification with 8 byte blocks whose key is made of two or three
 * 8 byte parts.
 */
public class Cipher128Spec extends CipherSpec
{
  // construc/destruct

  public Cipher128Spec()
  {
    super();
    
    // Key sizes run from 128 to 192 bits in 64 bit steps, meaning two or three 8 byte parts.
    keySizes = new SizeRange[] { new SizeRange( 128, 192, 64)};
    
    keyBits = 128;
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
    return new Cipher128Bidirectional(cipherKey, initialVector, padding, specMode);
  }

  @Override
  public CipherEngine createEncryptor(byte[] cipherKey, byte[] initialVector)
    throws CryptoException
  {
    return new Cipher128Forward(cipherKey, initialVector, padding, specMode);
  }

  @Override
  public void setKey(byte[] key128)
    throws CryptoException
  {
    super.setKey(key128);

    // adjust each 8 byte part of the key
    adjustKeyPart(key, 0);
    adjustKeyPart(key, 8);
    if (key.length == 24)
      adjustKeyPart(key, 16);
  }

}
