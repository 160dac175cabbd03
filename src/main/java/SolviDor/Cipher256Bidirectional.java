package SolviDor;

class Cipher256Bidirectional extends BlockCodecBase
{

  /**
   * @param cipherKey byte[] - The key to use to encrypt with
   * @param I byte[] - The IV to use for feedback
   * @param pad int - Padding scheme
   * @param spec1651 int - SpecMode value
   */
  Cipher256Bidirectional(byte[] cipherKey, byte[] I, int pad, int spec1651)
  {
    // Both block and IV-related sizes are 16 bytes.
    super(I, 16, 16, pad, spec1651);
    
    subkeys = new int[40];
    // The key schedule fills 40 subkey words and 1024 table words; both stay fixed for this
    // instance.
    tables = new int[1024];
    
    Cipher256Core.expandKey( cipherKey, subkeys, tables);
    
    this.keyInitialized = true;
    this.initialized = true;
  }

  /**
   * Encrypts the current block in modes 3 and 4, otherwise decrypts it.
   */
  @Override
  protected void processBlock() throws Exception
  {
    // Modes 3 and 4 use the forward transform for both directions; other modes decrypt.
    if (mode == 4 || mode == 3)
      Cipher256Core.encryptBlock( block, subkeys, tables );
    else
      Cipher256Core.decryptBlock( block, subkeys, tables );      
  }

  private int[] subkeys;
  private int[] tables;
  
}
