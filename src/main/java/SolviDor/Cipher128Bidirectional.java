/*
 * Runs the 8 byte block cipher over each block that BlockCodecBase hands it. It encrypts or
 * decrypts according to the mode. The constructor expands two or three 8 byte key parts into
 * 32-word schedules before processBlock can be used.
 */
package SolviDor;

/**
 * Allows for both encryption and decryption.
 */
class Cipher128Bidirectional extends BlockCodecBase
{
  private int[] subkeysA, subkeysB, subkeysC;

  Cipher128Bidirectional(byte[] cipherKey, byte[] ivs, int padAl, int si)
  {
    super(ivs, 8, 8, padAl, si);
    
    subkeysA = new int[32];
    subkeysB = new int[32];

    BlockRounds.expandKey(cipherKey, 0, subkeysA);
    BlockRounds.expandKey(cipherKey, 8, subkeysB);
    
    // A 24 byte key gives a third schedule from bytes 16 to 23. Any other length makes subkeysC
    // share subkeysA's array, so a 16 byte key runs first, second, first.
    if (cipherKey.length == 24)
    {
      subkeysC = new int[32];
      BlockRounds.expandKey(cipherKey, 16, subkeysC);
    }
    else
    {
      subkeysC = subkeysA;
    }
    
    this.keyInitialized = true;
    this.initialized = true;


  }

  /***************************************************************************
   *
   * Encrypts the current block in modes 3 and 4, otherwise decrypts it.
   *
   **************************************************************************/
  @Override
  protected void processBlock() throws Exception
  {
    if (mode == 4 || mode == 3)
      Cipher128Core.encryptBlock(block, subkeysA, subkeysB, subkeysC);
    else
      Cipher128Core.decryptBlock(block, subkeysA, subkeysB, subkeysC);
  }
}
