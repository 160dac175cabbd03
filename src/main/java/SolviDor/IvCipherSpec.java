package SolviDor;

/**
 * A cipher specification that also holds an initialization vector of one of ivSizes.
 */
public abstract class IvCipherSpec extends CipherSpec
{
  protected SizeRange[] ivSizes = new SizeRange[0];
  protected int blockBits;
  /** Size in bits of the IVs that generateIv makes. */
  protected int ivBits;
  protected byte[] iv;

  public IvCipherSpec()
  {
    super();
  }

  public void setIv(byte[] newIv)
    throws CryptoException
  {
    if (newIv == null || !isValidSize(ivSizes, newIv.length * 8))
      throw new CryptoException("Invalid IV size: " + (newIv == null ? 0 : newIv.length * 8) + " bits.");
    iv = (byte[]) newIv.clone();
  }

  /** Sets a random IV of ivBits bits. */
  public void generateIv() throws CryptoException
  {
    setIv(CryptoFactory.randomBytes(ivBits / 8));
  }
}
