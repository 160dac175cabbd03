package SolviDor;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Reads the DER elements (tag, length, content) that follow each other in a range of bytes.
 * sequence(i) and bytesAt(i) look at the i-th element of the range; oid(), bytes() and integer()
 * at the first element of that type.
 */
class DerReader {
  private final byte[] data;
  private int start;
  private int end;

  DerReader(byte[] data) {
    this(data, 0, data.length);
  }

  private DerReader(byte[] data, int start, int end) {
    this.data = data;
    this.start = start;
    this.end = end;
  }

  /** Moves into the content of the first element. */
  void skipHeader() {
    int[] e = element(0);
    start = e[1];
    end = e[2];
  }

  /** A reader over the content of the i-th element. */
  DerReader sequence(int i) {
    int[] e = element(i);
    return new DerReader(data, e[1], e[2]);
  }

  /** The content of the i-th element. */
  byte[] bytesAt(int i) {
    int[] e = element(i);
    return Arrays.copyOfRange(data, e[1], e[2]);
  }

  /** The tag of the i-th element, or -1 when there is none. */
  int tagAt(int i) {
    try {
      return element(i)[0];
    } catch (ProcessingException ex) {
      return -1;
    }
  }

  /** The i-th element as a non-negative number. */
  BigInteger integerAt(int i) {
    return new BigInteger(1, bytesAt(i));
  }

  /** The first OBJECT IDENTIFIER, in dotted form. */
  String oid() {
    return oidAt(first(0x06));
  }

  /** The i-th element as an OBJECT IDENTIFIER, in dotted form. */
  String oidAt(int i) {
    byte[] b = bytesAt(i);
    StringBuilder s = new StringBuilder();
    s.append((b[0] & 0xff) / 40).append('.').append((b[0] & 0xff) % 40);
    long v = 0;
    for (int k = 1; k < b.length; k++) {
      v = (v << 7) | (b[k] & 0x7f);
      if ((b[k] & 0x80) == 0) {
        s.append('.').append(v);
        v = 0;
      }
    }
    return s.toString();
  }

  /** The content of the first OCTET STRING. */
  byte[] bytes() {
    return bytesAt(first(0x04));
  }

  /** The first INTEGER. */
  int integer() {
    return new BigInteger(bytesAt(first(0x02))).intValue();
  }

  private int first(int tag) {
    for (int i = 0;; i++) {
      if (element(i)[0] == tag) {
        return i;
      }
    }
  }

  /** {tag, content start, content end} of the i-th element. */
  private int[] element(int index) {
    int p = start;
    for (int i = 0;; i++) {
      if (p + 2 > end) {
        throw new ProcessingException(271, "Invalid DER data.");
      }
      int tag = data[p] & 0xff;
      int length = data[p + 1] & 0xff;
      p += 2;
      if (length > 0x80) {
        int n = length & 0x7f;
        length = 0;
        for (int k = 0; k < n; k++) {
          length = (length << 8) | (data[p++] & 0xff);
        }
      }
      if (length < 0 || p + length > end) {
        throw new ProcessingException(271, "Invalid DER data.");
      }
      if (i == index) {
        return new int[] {tag, p, p + length};
      }
      p += length;
    }
  }
}
