package SolviDor;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An HMAC keyed once when created (the JDK's Mac does the work); compute gives the HMAC of its
 * input. The variants name the hash: FirstKeyedHash SHA-256, SecondKeyedHash SHA-384,
 * LeftKeyedHash MD5 and RightKeyedHash SHA-1.
 */
class KeyedHash
{
  private final Mac mac;

  KeyedHash(String algorithm, byte[] key) throws CryptoException
  {
    try
    {
      mac = Mac.getInstance(algorithm);
      // HMAC fills the key with zeros to the block size, so an empty key is the same as one zero
      // byte, which the JDK accepts.
      mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, algorithm));
    }
    catch (Exception ex)
    {
      throw new CryptoException(ex.getMessage(), ex);
    }
  }

  /** Size of the output in bits. */
  int getBitLength()
  {
    return mac.getMacLength() * 8;
  }

  byte[] compute(byte[] data)
  {
    return mac.doFinal(data);
  }
}
