/*
 * Binds the HmacSHA256 algorithm name to the given key through KeyedHash.
 */
package SolviDor;

/**
 * HMAC over SHA256.
 */
class FirstKeyedHash extends KeyedHash
{
  FirstKeyedHash(byte[] key) throws CryptoException
  {
    super("HmacSHA256", key);
  }
}
