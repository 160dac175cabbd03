/*
 * Copies byte ranges between arrays through one static helper.
 */
package SolviDor;

/**
 * Byte array copies.
 */
class ByteUtil {
  private ByteUtil() {
  }

  static void copy(byte[] source, int sourceOffset, byte[] target, int targetOffset, int length) {
    // Overlapping ranges within one array copy correctly, and out-of-range offsets throw
    // IndexOutOfBoundsException.
    System.arraycopy(source, sourceOffset, target, targetOffset, length);
  }
}
