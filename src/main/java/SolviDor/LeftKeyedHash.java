/*
 * Keys the JDK's HmacMD5 Mac once through KeyedHash, so getBitLength gives 128 and compute returns
 * 16-byte tags.
 */
package SolviDor;

/**
 * HMAC over MD5.
 */
class LeftKeyedHash extends KeyedHash
{
  LeftKeyedHash(byte[] key) throws CryptoException
  {
    // An unknown algorithm or a rejected key surfaces here as CryptoException.
    super("HmacMD5", key);
  }
}
