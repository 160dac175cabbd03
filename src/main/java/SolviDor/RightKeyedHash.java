/*
 * Computes HMAC-SHA1 with the given key through the KeyedHash base.
 */
package SolviDor;

/**
 * HMAC over SHA1.
 */
class RightKeyedHash extends KeyedHash
{
  RightKeyedHash(byte[] key) throws CryptoException
  {
    super("HmacSHA1", key);
  }
}
