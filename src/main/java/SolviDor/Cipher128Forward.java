package SolviDor;

/**
 * The forward cipher is simpler than the bidirectional and should be used when
 * the mode doesn't require decryption.
 */
class Cipher128Forward extends ForwardBlockCodec
{
  private int[] subkeysA, subkeysB, subkeysC;

  Cipher128Forward(byte[] cipherKey, byte[] ivs, int padAl, int si)
  {
    super(ivs, 8, 8, padAl, si);
    
    
    // Create our subkeys from the key string.
    subkeysA = new int[32];
    // Must match Cipher128Bidirectional's schedule so both produce the same output for the same
    // key.
    subkeysB = new int[32];

    BlockRounds.expandKey(cipherKey, 0, subkeysA);
    BlockRounds.expandKey(cipherKey, 8, subkeysB);
    
    if (cipherKey.length == 24)
    {
      subkeysC = new int[32];
      BlockRounds.expandKey(cipherKey, 16, subkeysC);
    }
    else
    {
      // With a 16 byte key the third pass reuses the first key part.
      subkeysC = subkeysA;
    }
    
    this.keyInitialized = true;
    this.initialized = true;

  }

  /***************************************************************************
   *
   * Block encrypt.
   *
   **************************************************************************/
  @Override
  protected void processBlock() throws Exception
  {
    // Only the forward transform is used, so this class holds no decryption path.
    Cipher128Core.encryptBlock(block, subkeysA, subkeysB, subkeysC);
  }
}
