package SolviDor;

/**
 * A block codec that encrypts; its processBlock runs only the forward transform.
 */
abstract class ForwardBlockCodec extends BlockCodecBase
{
  ForwardBlockCodec(byte[] iv, int blockSize, int ivSize, int padding, int specMode)
  {
    super(iv, blockSize, ivSize, padding, specMode);
    this.direction = 0;
  }
}
