/*
 * Computes HMAC-SHA384 with the given key through the KeyedHash base.
 */
package SolviDor;

/**
 * HMAC over SHA384.
 */
class SecondKeyedHash extends KeyedHash
{
  SecondKeyedHash(byte[] key) throws CryptoException
  {
    super("HmacSHA384", key);
  }
}
