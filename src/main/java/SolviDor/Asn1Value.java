package SolviDor;

import java.util.Arrays;

/**
 * One ASN.1 value that writes itself with an Asn1Writer and reads itself from DER. decode reads
 * the tag and length, then decodeValue the content (by default kept in content); decodeEnd marks
 * the value decoded when the content was read to its end and calls onDecoded.
 */
abstract class Asn1Value {
  int tag;
  byte[] content = new byte[0];
  int decodedTag = -1;
  boolean decoded = false;
  boolean constructed = true;
  /** End of the value being decoded. */
  private int valueEnd;

  void setConstructed(boolean constructed) {
    this.constructed = constructed;
  }

  public abstract void encode(Asn1Writer out) throws ProcessingException;

  /** Decodes the value at offset; returns the offset after it (offset itself when unreadable). */
  public int decode(byte[] packet, int offset) {
    decoded = false;
    if (packet == null || offset + 2 > packet.length) {
      return offset;
    }
    int p = offset + 1;
    int length = packet[p++] & 0xff;
    if (length > 0x80) {
      int n = length & 0x7f;
      length = 0;
      for (int k = 0; k < n && p < packet.length; k++) {
        length = (length << 8) | (packet[p++] & 0xff);
      }
    }
    if (length < 0 || p + length > packet.length) {
      return offset;
    }
    decodedTag = packet[offset] & 0xff;
    valueEnd = p + length;
    return decodeValue(packet, p);
  }

  protected int decodeValue(byte[] packet, int offset) {
    content = Arrays.copyOfRange(packet, offset, valueEnd);
    return decodeEnd(packet, valueEnd);
  }

  protected int decodeEnd(byte[] packet, int offset) {
    decoded = (offset == valueEnd);
    if (decoded) {
      onDecoded();
    }
    return valueEnd;
  }

  protected void onDecoded() {
  }
}
