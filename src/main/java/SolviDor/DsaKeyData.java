package SolviDor;

/**
 * The parts of a DSA key, as unsigned big-endian bytes.
 */
class DsaKeyData {
  byte[] p, q, g, y, x;
}
