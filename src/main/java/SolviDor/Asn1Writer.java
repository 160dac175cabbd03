package SolviDor;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * Writes DER elements one after the other. toBytes() gives them as written; toSequence() gives
 * them as the content of one element whose tag is set by begin() (SEQUENCE) or wrap(tag).
 */
class Asn1Writer {
  private ByteArrayOutputStream out = new ByteArrayOutputStream();
  private int tag = 0x30;

  /** Starts an empty SEQUENCE. */
  void begin() {
    out.reset();
    tag = 0x30;
  }

  /** The tag toSequence() writes. */
  void wrap(int tag) {
    this.tag = tag;
  }

  void writeOid(String oid) {
    String[] parts = oid.split("\\.");
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    b.write(Integer.parseInt(parts[0]) * 40 + Integer.parseInt(parts[1]));
    for (int i = 2; i < parts.length; i++) {
      long v = Long.parseLong(parts[i]);
      int n = 0;
      for (long t = v >> 7; t > 0; t >>= 7) {
        n++;
      }
      for (int k = n; k >= 0; k--) {
        b.write((int) ((v >> (7 * k)) & 0x7f) | (k > 0 ? 0x80 : 0));
      }
    }
    writeValue(b.toByteArray(), 0x06);
  }

  void writeInteger(int value) {
    writeValue(BigInteger.valueOf(value).toByteArray(), 0x02);
  }

  /** One element: tag, length, value. */
  void writeValue(byte[] value, int tag) {
    out.write(tag);
    int length = value.length;
    if (length < 0x80) {
      out.write(length);
    } else {
      int n = (length > 0xffffff) ? 4 : (length > 0xffff) ? 3 : (length > 0xff) ? 2 : 1;
      out.write(0x80 | n);
      for (int k = n - 1; k >= 0; k--) {
        out.write(length >> (8 * k));
      }
    }
    out.write(value, 0, value.length);
  }

  void writeTagged(byte[] value, int tag) {
    writeValue(value, tag);
  }

  /** Bytes already encoded. */
  void writeRaw(byte[] encoded) {
    out.write(encoded, 0, encoded.length);
  }

  byte[] toBytes() {
    return out.toByteArray();
  }

  byte[] toSequence() {
    Asn1Writer w = new Asn1Writer();
    w.writeValue(out.toByteArray(), tag);
    return w.toBytes();
  }
}
