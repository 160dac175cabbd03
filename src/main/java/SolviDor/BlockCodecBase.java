package SolviDor;

import java.security.SecureRandom;

/**
 * Runs a block transform over a whole message. The subclass keys itself when created and
 * transforms {@link #block} in place in processBlock; this class chains the blocks by mode
 * (1 CBC, 2 ECB, 3 OFB, 4 CFB, the last two with full-block feedback) and pads the last block
 * (1 none, 2 PKCS #7, 3 zeros, 4 ANSI X.923, 5 ISO 10126). A codec decrypts (direction 1) unless
 * it is a ForwardBlockCodec, which encrypts; modes 3 and 4 use the forward transform both ways.
 */
abstract class BlockCodecBase extends CipherEngine
{
  /** The block that processBlock transforms. */
  protected byte[] block;
  /** Chaining mode. */
  protected int mode;
  protected int padding;
  protected boolean keyInitialized = false;
  protected boolean initialized = false;
  private byte[] iv;
  private int ivSize;

  BlockCodecBase(byte[] iv, int blockSize, int ivSize, int padding, int specMode)
  {
    this.block = new byte[blockSize];
    this.iv = iv == null ? new byte[ivSize] : (byte[]) iv.clone();
    this.ivSize = ivSize;
    this.padding = padding;
    this.mode = specMode;
    this.direction = 1;
  }

  /** Transforms block in place. */
  protected abstract void processBlock() throws Exception;

  @Override
  public byte[] doFinal(byte[] input, int offset, int length) throws CryptoException
  {
    if (!keyInitialized || !initialized)
      throw new CryptoException("The cipher is not initialized.");
    if (mode < 1 || mode > 4)
      throw new CryptoException("Unsupported cipher mode: " + mode + ".");
    if (mode != 2 && iv.length != ivSize)
      throw new CryptoException("Invalid IV size: " + iv.length * 8 + " bits.");
    int bs = block.length;
    boolean decrypt = direction == 1;
    boolean stream = mode == 3 || mode == 4;
    byte[] data = decrypt ? ArrayUtil.copyRange(input, offset, length) : pad(input, offset, length);
    if (!stream && data.length % bs != 0)
      throw new CryptoException("The data is not a whole number of blocks.");

    byte[] out = new byte[data.length];
    byte[] chain = new byte[bs];
    System.arraycopy(iv, 0, chain, 0, Math.min(bs, iv.length));
    try
    {
      for (int p = 0; p < data.length; p += bs)
      {
        int n = Math.min(bs, data.length - p);
        switch (mode)
        {
        case 2:
          System.arraycopy(data, p, block, 0, bs);
          processBlock();
          System.arraycopy(block, 0, out, p, bs);
          break;
        case 1:
          if (decrypt)
          {
            System.arraycopy(data, p, block, 0, bs);
            processBlock();
            for (int i = 0; i < bs; i++)
              out[p + i] = (byte) (block[i] ^ chain[i]);
            System.arraycopy(data, p, chain, 0, bs);
          }
          else
          {
            for (int i = 0; i < bs; i++)
              block[i] = (byte) (data[p + i] ^ chain[i]);
            processBlock();
            System.arraycopy(block, 0, out, p, bs);
            System.arraycopy(block, 0, chain, 0, bs);
          }
          break;
        default:
          // OFB feeds back the transformed register, CFB the cipher text.
          System.arraycopy(chain, 0, block, 0, bs);
          processBlock();
          for (int i = 0; i < n; i++)
            out[p + i] = (byte) (data[p + i] ^ block[i]);
          if (mode == 3)
            System.arraycopy(block, 0, chain, 0, bs);
          else
            System.arraycopy(decrypt ? data : out, p, chain, 0, n);
        }
      }
    }
    catch (CryptoException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new CryptoException(ex.getMessage(), ex);
    }
    return decrypt ? unpad(out) : out;
  }

  private byte[] pad(byte[] input, int offset, int length)
  {
    int bs = block.length;
    int n = bs - length % bs;
    if (padding == 1 || (padding == 3 && n == bs))
      n = 0;
    byte[] data = new byte[length + n];
    System.arraycopy(input, offset, data, 0, length);
    if (padding == 5 && n > 0)
    {
      byte[] fill = new byte[n];
      new SecureRandom().nextBytes(fill);
      System.arraycopy(fill, 0, data, length, n);
    }
    if (padding == 2)
    {
      for (int i = length; i < data.length; i++)
        data[i] = (byte) n;
    }
    else if (padding == 4 || padding == 5)
    {
      data[data.length - 1] = (byte) n;
    }
    return data;
  }

  private byte[] unpad(byte[] data) throws CryptoException
  {
    if (padding != 2 && padding != 4 && padding != 5)
      return data;
    int n = data.length == 0 ? 0 : data[data.length - 1] & 255;
    if (n < 1 || n > block.length || n > data.length)
      throw new CryptoException("Invalid padding.");
    for (int i = data.length - n; i < data.length - 1; i++)
    {
      if ((padding == 2 && data[i] != n) || (padding == 4 && data[i] != 0))
        throw new CryptoException("Invalid padding.");
    }
    return ArrayUtil.copyRange(data, 0, data.length - n);
  }
}
