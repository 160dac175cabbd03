package SolviDor;

/****************************************************************************
 *
 * Encrypt-only block cipher with 8 byte blocks, driven by SimpleBlockEngine
 * with a configurable number of rounds.
 *
 *****************************************************************************/
class SimpleBlockCipher extends ForwardBlockCodec
{
  /**
   * Filled by SimpleBlockEngine.expandKey from the key bytes in the constructor and passed
   * unchanged to every block.
   */
  private int[] keyWords = new int[4];
  private int rounds=32;
  
  SimpleBlockCipher(byte[] keyBytes, byte[] ivs, int padAl, int si, int rounds)
  {
    // Block and IV-related sizes are fixed at 8 bytes whatever the key length, so the IV must be
    // sized for an 8 byte block.
    super(ivs, 8, 8, padAl, si); //Always 8 byte blocks
    SimpleBlockEngine.expandKey(keyBytes, keyWords);
    this.rounds = rounds;
    this.keyInitialized = true;
    this.initialized = true;
  }

  /***************************************************************************
   *
   * Encrypts the current block.
   *
   **************************************************************************/
  @Override
  protected void processBlock() throws Exception
  {
    // Encrypt only: the same transform runs for every mode, so this class suits modes that never
    // need the inverse.
    SimpleBlockEngine.encryptBlock(block, keyWords, rounds);
  }
}
