package SolviDor;

/**
 * The parts of an RSA key, as unsigned big-endian bytes.
 */
class RsaKeyData {
  byte[] modulus, exponent, privateExponent, prime1, prime2, coefficient;
}
