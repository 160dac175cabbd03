package SolviDor;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A growable character buffer. Bytes are held one per character (ISO-8859-1), so binary data and
 * text share one store. Every engine builds its requests, records and replies in one of these.
 * Several method names are labels for the same operation; they are noted where they occur.
 */
public class CharSink {
  private static final Charset EBCDIC = Charset.forName("IBM037");

  private final StringBuilder buf = new StringBuilder();

  public CharSink() {
  }

  /* ---------------- whole value ---------------- */

  /** Replaces the content; null is taken as "". */
  public int setText(String s) {
    buf.setLength(0);
    if (s != null) buf.append(s);
    return 0;
  }

  public int setValue(String s) { return setText(s); }
  public int set(String s) { return setText(s); }
  /** Replaces the content with the first n characters of s. */
  public int set(String s, int n) {
    clear();
    return append(s, n);
  }
  public int assign(String s) { return setText(s); }
  public int start(String s) { return setText(s); }

  public int setNumber(long n) { return setText(String.valueOf(n)); }

  public String getText() { return buf.toString(); }
  public String getValue() { return getText(); }
  public String value() { return getText(); }
  public String asString() { return getText(); }
  public String getString() { return getText(); }

  public String toString() { return getText(); }

  public int clear() {
    buf.setLength(0);
    return 0;
  }

  public int length() { return buf.length(); }
  public int size() { return buf.length(); }

  public char charAt(int i) { return buf.charAt(i); }

  public int copyFrom(CharSink other) { return setText(other == null ? null : other.getText()); }

  /* ---------------- bytes ---------------- */

  /** The content as bytes, one per character (ISO-8859-1). */
  public byte[] getBytes() { return getText().getBytes(StandardCharsets.ISO_8859_1); }
  public byte[] getRaw() { return getBytes(); }
  /** The text as UTF-8 bytes, for request bodies. */
  public byte[] toBytes() { return getText().getBytes(StandardCharsets.UTF_8); }
  public byte[] getData() { return toBytes(); }
  public byte[] getContent() { return toBytes(); }

  /** Replaces the content with the bytes, one character per byte. */
  public int setBytes(byte[] b) {
    clear();
    return append(b);
  }

  /**
   * ASCII to EBCDIC (code page 037) for one character; 0 when the character has no EBCDIC form.
   */
  public static byte toByte(char c) {
    CharsetEncoder enc = EBCDIC.newEncoder();
    if (!enc.canEncode(c)) return 0;
    try {
      ByteBuffer bb = enc.encode(CharBuffer.wrap(new char[] { c }));
      return bb.get(0);
    } catch (Exception e) {
      return 0;
    }
  }

  /* ---------------- append ---------------- */

  public int append(String s) {
    if (s != null) buf.append(s);
    return 0;
  }

  public int append(char c) {
    buf.append(c);
    return 0;
  }

  public int appendChar(char c) { return append(c); }

  /** Appends the decimal text of the number. */
  public int append(int n) {
    buf.append(n);
    return 0;
  }

  public int appendInt(int n) { return append(n); }

  public int append(long n) {
    buf.append(n);
    return 0;
  }

  /** Appends one byte as one character. */
  public int append(byte b) {
    buf.append((char) (b & 0xFF));
    return 0;
  }

  public int append(byte[] b) {
    return b == null ? 0 : append(b, b.length);
  }

  /** Appends the first n bytes. */
  public int append(byte[] b, int n) {
    if (b == null) return 0;
    for (int i = 0; i < n && i < b.length; i++) buf.append((char) (b[i] & 0xFF));
    return 0;
  }

  /** Appends the first n characters of s (fewer if s is shorter). */
  public int append(String s, int n) {
    if (s == null) return 0;
    buf.append(s, 0, Math.min(Math.max(n, 0), s.length()));
    return 0;
  }

  /** Appends count copies of fill. */
  public int append(int count, char fill) {
    for (int i = 0; i < count; i++) buf.append(fill);
    return 0;
  }

  public int append(CharSink other) {
    return other == null ? 0 : append(other.getText());
  }

  /** Appends s with the XML special characters escaped. */
  public int appendXmlEscaped(String s) {
    if (s == null) return 0;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&apos;"); break;
        default: buf.append(c);
      }
    }
    return 0;
  }

  public int appendEscaped(String s) { return appendXmlEscaped(s); }
  public int appendEncoded(String s) { return appendXmlEscaped(s); }

  /** Appends s form-URL-encoded (UTF-8, space as '+'). */
  public int appendUrlEncoded(String s) {
    if (s == null) return 0;
    try {
      buf.append(java.net.URLEncoder.encode(s, "UTF-8"));
    } catch (java.io.UnsupportedEncodingException e) {
      buf.append(s);
    }
    return 0;
  }

  /* ---------------- search and compare ---------------- */

  public int indexOf(String s) { return s == null ? -1 : buf.indexOf(s); }
  public int indexOf(String s, int from) { return s == null ? -1 : buf.indexOf(s, Math.max(from, 0)); }
  public int indexOfFrom(String s, int from) { return indexOf(s, from); }
  public int indexOf(char c) { return buf.indexOf(String.valueOf(c)); }
  public int indexOfChar(char c) { return indexOf(c); }
  public int indexOf(char c, int from) { return buf.indexOf(String.valueOf(c), Math.max(from, 0)); }
  public int indexOfCharFrom(char c, int from) { return indexOf(c, from); }
  public int lastIndexOf(String s) { return s == null ? -1 : buf.lastIndexOf(s); }

  public boolean contains(String s) { return indexOf(s) >= 0; }
  public boolean startsWith(String s) { return s != null && getText().startsWith(s); }
  public boolean endsWith(String s) { return s != null && getText().endsWith(s); }

  /** Exact comparison with s (null equals ""). */
  public boolean equalsText(String s) { return getText().equals(s == null ? "" : s); }
  public boolean is(String s) { return equalsText(s); }
  public boolean equalsIgnoreCase(String s) { return getText().equalsIgnoreCase(s == null ? "" : s); }

  public String substring(int from) { return buf.substring(from); }
  public String substringFrom(int from) { return substring(from); }
  public String substring(int from, int to) { return buf.substring(from, to); }
  /** The first n characters (all of them if shorter). */
  public String left(int n) { return buf.substring(0, Math.min(Math.max(n, 0), buf.length())); }
  public String getPrefix(int n) { return left(n); }

  /** Lenient number: leading blanks and a sign, then digits up to the first other char; 0 if none. */
  public int toInt() { return parseInt(getText()); }

  static int parseInt(String s) {
    if (s == null) return 0;
    int i = 0, n = s.length();
    while (i < n && Character.isWhitespace(s.charAt(i))) i++;
    boolean neg = false;
    if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
      neg = s.charAt(i) == '-';
      i++;
    }
    long v = 0;
    while (i < n && s.charAt(i) >= '0' && s.charAt(i) <= '9') {
      v = v * 10 + (s.charAt(i) - '0');
      if (v > Integer.MAX_VALUE) break;
      i++;
    }
    if (neg) v = -v;
    return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, v));
  }

  /* ---------------- in-place edits ---------------- */

  /** Keeps the characters from start up to (not including) end. */
  public int keepRange(int start, int end) {
    int len = buf.length();
    start = Math.max(0, Math.min(start, len));
    end = Math.max(start, Math.min(end, len));
    buf.setLength(end);
    buf.delete(0, start);
    return 0;
  }

  public int retain(int start, int end) { return keepRange(start, end); }
  public int retainRange(int start, int end) { return keepRange(start, end); }
  public int setRange(int start, int end) { return keepRange(start, end); }

  /** Keeps the characters from start to the end. */
  public int keepFrom(int start) { return keepRange(start, buf.length()); }
  public int setPosition(int start) { return keepFrom(start); }

  /** Keeps the first n characters. */
  public int truncate(int n) {
    if (n >= 0 && n < buf.length()) buf.setLength(n);
    return 0;
  }

  public int setLength(int n) { return truncate(n); }

  /** Removes the first n characters. */
  public int deleteFirst(int n) { return keepFrom(n); }
  public int deleteLeading(int n) { return deleteFirst(n); }
  public int removeLeading(int n) { return deleteFirst(n); }
  public int deleteBefore(int n) { return deleteFirst(n); }
  public int skip(int n) { return deleteFirst(n); }

  /** Removes the characters from start up to (not including) end. */
  public int delete(int start, int end) {
    int len = buf.length();
    start = Math.max(0, Math.min(start, len));
    end = Math.max(start, Math.min(end, len));
    buf.delete(start, end);
    return 0;
  }

  /** Removes every occurrence of c. */
  public int removeAll(char c) {
    int j = 0;
    for (int i = 0; i < buf.length(); i++) {
      char x = buf.charAt(i);
      if (x != c) buf.setCharAt(j++, x);
    }
    buf.setLength(j);
    return 0;
  }

  public int remove(char c) { return removeAll(c); }
  public int strip(char c) { return removeAll(c); }

  /** Replaces every occurrence of from with to. */
  public int replace(String from, String to) {
    if (from == null || from.length() == 0) return 0;
    return setText(getText().replace(from, to == null ? "" : to));
  }

  /** Removes leading and trailing white space. */
  public int trim() { return setText(getText().trim()); }
  public int strip() { return trim(); }

  /** Removes white space outside double-quoted strings (compact JSON). */
  public int compact() {
    StringBuilder out = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < buf.length(); i++) {
      char c = buf.charAt(i);
      if (quoted) {
        out.append(c);
        if (c == '\\' && i + 1 < buf.length()) out.append(buf.charAt(++i));
        else if (c == '"') quoted = false;
      } else if (c == '"') {
        quoted = true;
        out.append(c);
      } else if (!Character.isWhitespace(c)) {
        out.append(c);
      }
    }
    return setText(out.toString());
  }

  public int toLowerCase() { return setText(getText().toLowerCase()); }
  public int lowerCase() { return toLowerCase(); }
  public int toUpperCase() { return setText(getText().toUpperCase()); }
}
