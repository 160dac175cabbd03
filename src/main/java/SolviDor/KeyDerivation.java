package SolviDor;

/**
 * A collection of key derivation algorithms.
 *
 **/
public class KeyDerivation
{
  /**
   * Derives key material with a FirstKeyedHash keyed by the seed.
   */
  public static byte[] deriveWithFirstHash(byte[] seed, byte[] iv, int keySizeInBytes)
    throws CryptoException
  {
    FirstKeyedHash digest1 = new FirstKeyedHash(seed);
    return derive(digest1, iv, keySizeInBytes);
  }

  /**
   * Derives key material with a SecondKeyedHash keyed by the seed.
   */
  public static byte[] deriveWithSecondHash(byte[] seed, byte[] iv, int keySizeInBytes)
    throws CryptoException
  {
    SecondKeyedHash digest1 = new SecondKeyedHash(seed);
    return derive(digest1, iv, keySizeInBytes);
  }
  

  
  /**
   * Derive two keys from the two halves of the seed then bitwise xor them
   * together. Use LeftKeyedHash and RightKeyedHash for the digests.
   */
  public static byte[] deriveSplit(byte[] seed, byte[] iv, int keySizeInBytes)
    throws CryptoException
  {
    int seedLen = seed.length;

    // An odd length rounds up: a 9 byte seed gives halves of 5 bytes.
    int length = (seedLen + 1) / 2;

    byte[] seedA = new byte[length];
    byte[] seedB = new byte[length];

    System.arraycopy(seed, 0, seedA, 0, length);
    // The second half is taken from the end, so with an odd length the middle byte is in both
    // halves.
    System.arraycopy(seed, seedLen - length, seedB, 0, length);

    LeftKeyedHash digest1 = new LeftKeyedHash(seedA);
    RightKeyedHash digest2 = new RightKeyedHash(seedB);

    byte[] keyA = derive(digest1, iv, keySizeInBytes);
    byte[] keyB = derive(digest2, iv, keySizeInBytes);
    
    // Both keys have keySizeInBytes bytes, so the xor covers every byte of each.
    byte[] derivedKey = new byte[keyA.length];
    for (int i = 0; i < derivedKey.length; i++)
    {
      derivedKey[i] = (byte) (keyA[i] ^ keyB[i]);
    }

    return derivedKey;
  }
  
  /**
   * Each round hashes a run of filler characters ('A', 'BB', 'CCC', ...),
   * the secret and the seed with SHA1, then hashes the secret and that
   * result with MD5 to produce the next part of the key.
   *
   * @param secret a <CODE>byte[]</CODE> value
   * @param seed a <CODE>byte[]</CODE> value
   * @param keySizeInBytes an <CODE>int</CODE> value
   * @return a <CODE>byte[]</CODE> value
   * @exception CryptoException if an error occurs
   */
  public static byte[] deriveMd5Sha1(byte[] secret, byte[] seed, int keySizeInBytes)
    throws CryptoException
  {
    // initialise the MD5 digest used to generate the digest with the
    // generated key.
    // initialise the SHA1 digest used to generate the digest key.
    DigestEngine md5Digest = CryptoFactory.digest("MD5");
    DigestEngine shaDigest = CryptoFactory.digest("SHA1");

    char charIteration = 'A';
    byte[] keyBytes = new byte[keySizeInBytes];
    int digestSize = keyBytes.length;
    byte[] digest;
    byte[] digestKey;
    // The filler buffer holds 100 bytes, so more than 100 rounds would index past its end.
    byte[] charBytes = new byte[100];
    int iteration = 1;
    int charIndex;
    int i = 0;
    while (digestSize > 0)
    {

      // Calculate the digest key.
      for (charIndex = 0; charIndex < iteration; charIndex++)
      {
        // Round n writes n copies of the nth letter: round 1 is "A", round 3 is "CCC".
        charBytes[charIndex] = (byte) charIteration;
      }

      shaDigest.reset();
      shaDigest.update(charBytes, 0, iteration);
      shaDigest.update(secret, 0, secret.length);
      shaDigest.update(seed, 0, seed.length);
      digestKey = CryptoFactory.finish(shaDigest);

      // Calculate the digest.
      md5Digest.reset();
      md5Digest.update(secret, 0, secret.length);
      md5Digest.update(digestKey, 0, digestKey.length);
      digest = CryptoFactory.finish(md5Digest);

      // Only the bytes still needed are copied, so the last round may be cut short; for 20 bytes
      // with a 16 byte MD5 output, rounds copy 16 then 4.
      System.arraycopy(digest, 0, keyBytes, i, Math.min(digest.length, digestSize));
      // digestSize may go negative on the last round, which ends the loop.
      digestSize -= digest.length;
      i += digest.length;

      iteration++;
      charIteration++;
    }
    return keyBytes;
  }

  /**
   * Chains keyed hashes of the seed until enough key material is produced.
   *
   * @param digest keyed hash used for every step.
   * @param seed initial input, also appended to every chained value.
   * @param keySizeInBytes number of bytes to derive.
   * @return the derived key material.
   * @throws CryptoException if hashing fails.
   */
  private static byte[] derive(KeyedHash digest, byte[] seed, int keySizeInBytes)
    throws CryptoException
  {
    byte[] keyBytes = new byte[keySizeInBytes];
    // The first chained value hashes the seed itself; each later round hashes the previous chained
    // value.
    byte[] digestKey = seed;
    int digestSize = digest.getBitLength() / 8;
    // The buffer holds one digest-sized slot followed by the seed; the slot is rewritten every
    // round while the seed tail stays fixed.
    byte[] digestBytes = new byte[digestSize + seed.length];

    System.arraycopy(seed, 0, digestBytes, digestSize, seed.length);

    byte[] digestResult;
    int digestResultLength;
    int digestCopySize;
    int digestOffset = 0;
    byte[] tmpKey;
    
    while (digestOffset < keyBytes.length)
    {
      // Calculate the digest key.
      tmpKey = (byte[]) digest.compute(digestKey).clone();
      System.arraycopy(tmpKey, 0, digestBytes, 0, tmpKey.length);
      digestKey = tmpKey;

      // Calculate the digest.
      digestResult = (byte[]) digest.compute(digestBytes).clone();

      digestResultLength = digestResult.length;
      // The final round copies only the remaining bytes, so keySizeInBytes need not be a multiple
      // of the digest size.
      digestCopySize = Math.min(digestResultLength,
                                keyBytes.length - digestOffset);
      System.arraycopy(digestResult, 0, keyBytes, digestOffset, digestCopySize);

      digestOffset += digestCopySize;
    }
    return keyBytes;
  }


}
