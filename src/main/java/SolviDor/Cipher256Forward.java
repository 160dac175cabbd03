package SolviDor;

/**
 * The forward cipher is simpler than the bidirectional and should be used when
 * the mode doesn't require decryption.
 */
class Cipher256Forward extends ForwardBlockCodec
{
  Cipher256Forward(byte[] cipherKey, byte[] I, int pad, int spec1651)
  {
    super(I, 16, 16, pad, spec1651);
    
    subkeys = new int[40];
    // Sized like Cipher256Bidirectional so expandKey fills the same schedule.
    tables = new int[1024];
    
    Cipher256Core.expandKey( cipherKey, subkeys, tables);
    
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
      // Forward transform only, for modes that need no inverse.
      Cipher256Core.encryptBlock( block, subkeys, tables);
  }
  
  private int[] subkeys;
  private int[] tables;
}
