package SolviDor;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Static helpers over byte arrays and strings: copies, conversions between text and bytes,
 * Base64 and PEM, and XML entity decoding.
 */
public class ArrayUtil {
  /** Mode number of XML entity decoding for decode/convert. */
  public static final int XML_ENTITIES = 9;

  private static final SecureRandom random = new SecureRandom();
  private static final List<byte[]> registeredCertificates = new ArrayList<byte[]>();

  private ArrayUtil() {
  }

  /* ---------------- copies ---------------- */

  public static byte[] copy(byte[] b) {
    return b == null ? null : b.clone();
  }

  public static byte[] copyOf(byte[] b) {
    return copy(b);
  }

  /** count bytes of b from start. */
  public static byte[] copyRange(byte[] b, int start, int count) {
    return Arrays.copyOfRange(b, start, start + count);
  }

  /** The first n bytes of b (all of b if shorter). */
  public static byte[] truncate(int n, byte[] b) {
    if (b == null || b.length <= n) return b;
    return Arrays.copyOf(b, n);
  }

  public static boolean sameBytes(byte[] a, byte[] b) {
    return Arrays.equals(a, b);
  }

  /* ---------------- text and bytes ---------------- */

  /** One byte per character (ISO-8859-1); null gives an empty array. */
  public static byte[] toBytes(String s) {
    return s == null ? new byte[0] : s.getBytes(StandardCharsets.ISO_8859_1);
  }

  public static byte[] stringToBytes(String s) {
    return toBytes(s);
  }

  public static byte[] getBytes(String s) {
    return toBytes(s);
  }

  /** UTF-8 bytes of a request text. */
  public static byte[] encode(String s) {
    return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
  }

  /** One character per byte (ISO-8859-1); null gives "". */
  public static String bytesToString(byte[] b) {
    return b == null ? "" : new String(b, StandardCharsets.ISO_8859_1);
  }

  public static String bytesToString(byte[] b, int offset, int len) {
    return b == null ? "" : new String(b, offset, len, StandardCharsets.ISO_8859_1);
  }

  public static String toText(byte[] b) {
    return bytesToString(b);
  }

  public static String asString(byte[] b) {
    return bytesToString(b);
  }

  public static String asciiString(byte[] b) {
    return b == null ? "" : new String(b, StandardCharsets.US_ASCII);
  }

  /** Decodes UTF-8 bytes (a response body); null gives "". */
  public static String decodeToString(byte[] b) {
    return b == null ? "" : new String(b, StandardCharsets.UTF_8);
  }

  public static boolean hasText(String s) {
    return s != null && s.length() > 0;
  }

  public static boolean isEmpty(String s) {
    return !hasText(s);
  }

  /** Exact comparison; null equals only null. */
  public static boolean equalsText(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  /** A file or path name with null taken as "". */
  public static String normalize(String name) {
    return name == null ? "" : name;
  }

  /** s.substring(start, end), clipped to the string. */
  public static String slice(String s, int start, int end) {
    if (s == null) return "";
    start = Math.max(0, Math.min(start, s.length()));
    end = Math.max(start, Math.min(end, s.length()));
    return s.substring(start, end);
  }

  /** Splits s at each delimiter (taken literally), trimming the parts if asked. */
  public static String[] split(String s, String delimiter, boolean trim) {
    List<String> parts = new ArrayList<String>();
    int from = 0;
    while (true) {
      int at = s.indexOf(delimiter, from);
      String part = at < 0 ? s.substring(from) : s.substring(from, at);
      parts.add(trim ? part.trim() : part);
      if (at < 0) break;
      from = at + delimiter.length();
    }
    return parts.toArray(new String[0]);
  }

  /** Eight random hexadecimal characters, for generated names. */
  public static String randomSuffix() {
    return String.format("%08x", random.nextInt());
  }

  /* ---------------- encodings ---------------- */

  public static String encodeBase64(byte[] b) {
    return b == null ? "" : Base64.getEncoder().encodeToString(b);
  }

  /** Decodes Base64 text; line breaks and other non-alphabet characters are ignored. */
  public static byte[] decodeBase64(String s) {
    if (s == null) return new byte[0];
    return Base64.getMimeDecoder().decode(s);
  }

  /** Wraps DER bytes in a PEM block with the given label, as ISO-8859-1 text bytes. */
  public static byte[] toPem(byte[] der, String label) {
    String body = Base64.getMimeEncoder(64, new byte[] { '\r', '\n' }).encodeToString(der);
    return toBytes("-----BEGIN " + label + "-----\r\n" + body + "\r\n-----END " + label + "-----\r\n");
  }

  /** Decodes s in the given mode; mode 9 resolves XML character and entity references. */
  public static String decode(int mode, String s) {
    if (mode != XML_ENTITIES) throw new IllegalArgumentException("Unsupported decode mode: " + mode);
    if (s == null || s.indexOf('&') < 0) return s == null ? "" : s;
    StringBuilder out = new StringBuilder(s.length());
    int i = 0;
    while (i < s.length()) {
      char c = s.charAt(i);
      int semi = c == '&' ? s.indexOf(';', i) : -1;
      if (semi > i + 1 && semi - i <= 10) {
        String name = s.substring(i + 1, semi);
        String rep = null;
        if (name.equals("lt")) rep = "<";
        else if (name.equals("gt")) rep = ">";
        else if (name.equals("amp")) rep = "&";
        else if (name.equals("quot")) rep = "\"";
        else if (name.equals("apos")) rep = "'";
        else if (name.startsWith("#x") || name.startsWith("#X")) {
          try {
            rep = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
          } catch (RuntimeException e) {
            rep = null;
          }
        } else if (name.startsWith("#")) {
          try {
            rep = new String(Character.toChars(Integer.parseInt(name.substring(1))));
          } catch (RuntimeException e) {
            rep = null;
          }
        }
        if (rep != null) {
          out.append(rep);
          i = semi + 1;
          continue;
        }
      }
      out.append(c);
      i++;
    }
    return out.toString();
  }

  public static String convert(int mode, String s) {
    return decode(mode, s);
  }

  /* ---------------- certificates ---------------- */

  /** Records a certificate generated at run time (its encoded bytes). */
  public static void registerCertificate(byte[] encoded) {
    synchronized (registeredCertificates) {
      registeredCertificates.add(copy(encoded));
    }
  }
}
