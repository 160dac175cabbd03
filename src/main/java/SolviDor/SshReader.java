/*
 * Reads SSH binary data in order from a byte array, and every read advances one shared position. A
 * read past the end raises ProcessingException 271 instead of an array error, and appendRaw adds
 * more bytes after those still unread.
 */
package SolviDor;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads SSH wire data: 32-bit big-endian integers and length-prefixed strings.
 */
class SshReader {
  private byte[] data;
  private int position = 0;

  SshReader(byte[] data) {
    this.data = data;
  }

  int readInt() {
    need(4);
    // Masking with 0xff stops sign extension of each byte, so ff ff ff fe reads as -2.
    int v = ((data[position] & 0xff) << 24) | ((data[position + 1] & 0xff) << 16)
        | ((data[position + 2] & 0xff) << 8) | (data[position + 3] & 0xff);
    position += 4;
    return v;
  }

  /** A length-prefixed string (also an mpint's bytes). */
  byte[] readBytes() {
    int length = readInt();
    return readRawBytes(length);
  }

  String readString() {
    return new String(readBytes(), StandardCharsets.ISO_8859_1);
  }

  /** A NUL-terminated string (the "openssh-key-v1" magic). */
  String readRawString() {
    int end = position;
    while (end < data.length && data[end] != 0) {
      end++;
    }
    String s = new String(data, position, end - position, StandardCharsets.ISO_8859_1);
    // Steps past the NUL terminator; when there is none, the position stops at the end of the
    // data.
    position = Math.min(end + 1, data.length);
    return s;
  }

  byte[] readRawBytes(int length) {
    need(length);
    byte[] b = Arrays.copyOfRange(data, position, position + length);
    position += length;
    return b;
  }

  /** Drops all data (read or not). */
  void skip() {
    data = new byte[0];
    position = 0;
  }

  void appendRaw(byte[] bytes, int offset, int length) {
    // Keeps only the unread bytes, with room for length more, so bytes already read are dropped
    // and the position restarts at 0.
    byte[] rest = Arrays.copyOfRange(data, position, data.length + length);
    System.arraycopy(bytes, offset, rest, data.length - position, length);
    data = rest;
    position = 0;
  }

  private void need(int length) {
    // The length < 0 check catches a negative length prefix that readBytes would otherwise pass to
    // copyOfRange.
    if (length < 0 || position + length > data.length) {
      throw new ProcessingException(271, "Unexpected end of SSH key data.");
    }
  }
}
