package SolviDor;

import java.util.Arrays;

/**
 * A growable byte array: data is appended at the end and consumed from the front.
 */
public class ByteArrayBuilder {
  private byte[] data = new byte[256];
  private int count;

  public ByteArrayBuilder() {
  }

  public int size() {
    return count;
  }

  /** The backing array; only the first size() bytes are data. */
  public byte[] getBuffer() {
    return data;
  }

  public byte[] getData() {
    return data;
  }

  /** A copy of the data. */
  public byte[] toByteArray() {
    return Arrays.copyOf(data, count);
  }

  public void clear() {
    count = 0;
  }

  public void append(byte[] b) {
    if (b != null) append(b, 0, b.length);
  }

  public void append(byte[] b, int offset, int len) {
    if (len <= 0) return;
    if (count + len > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, count + len));
    System.arraycopy(b, offset, data, count, len);
    count += len;
  }

  /** Appends a line delimiter (the bytes as given). */
  public void appendDelimiter(byte[] delimiter) {
    append(delimiter);
  }

  /** Removes len bytes starting at offset. */
  public void remove(int offset, int len) {
    if (offset < 0 || len <= 0 || offset >= count) return;
    len = Math.min(len, count - offset);
    System.arraycopy(data, offset + len, data, offset, count - offset - len);
    count -= len;
  }

  /** Position of the first occurrence of the pattern in the data, or -1. */
  public int indexOf(byte[] pattern) {
    if (pattern == null || pattern.length == 0) return -1;
    outer:
    for (int i = 0; i + pattern.length <= count; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) continue outer;
      }
      return i;
    }
    return -1;
  }
}
