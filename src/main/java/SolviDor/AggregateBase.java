package SolviDor;

/**
 * Root of the engines and of the data records that belong to one: it holds the object every lock
 * is taken on and routes errors to the onError hook. Also the null-safe string helpers the
 * subclasses share.
 */
public class AggregateBase {
  public static final byte[] EMPTY_BYTES = new byte[0];

  /** The object all locks of this component are synchronized on. */
  protected Object baseController;

  public AggregateBase(Object lock) {
    this.baseController = (lock == null) ? new Object() : lock;
  }

  /** Error hook; subclasses pass the error on to their listener. */
  public void onError(int code, String description) {
  }

  public void fireError(ProcessingException e) {
    onError(e.getCode(), e.getMessage());
  }

  /* ---------------- helpers ---------------- */

  /** Null-safe length. */
  protected int textLength(String s) {
    return s == null ? 0 : s.length();
  }

  protected int lengthOf(String s) {
    return textLength(s);
  }

  protected int sizeOf(String s) {
    return textLength(s);
  }

  /** Case-insensitive comparison, 0 when equal; null is taken as "". */
  protected int compareText(String a, String b) {
    return nz(a).compareToIgnoreCase(nz(b));
  }

  protected int compareNoCase(String a, String b) {
    return compareText(a, b);
  }

  protected int compareIgnoreCase(String a, String b) {
    return compareText(a, b);
  }

  /** Exact comparison, 0 when equal; null is taken as "". */
  protected int compareStrings(String a, String b) {
    return nz(a).compareTo(nz(b));
  }

  protected int compareExact(String a, String b) {
    return compareStrings(a, b);
  }

  protected int compare(String a, String b) {
    return compareStrings(a, b);
  }

  /** Case-insensitive comparison of the first n characters. */
  protected int compareLeading(String a, String b, int n) {
    String x = nz(a), y = nz(b);
    return compareText(x.substring(0, Math.min(n, x.length())), y.substring(0, Math.min(n, y.length())));
  }

  /** Lenient number: leading digits after an optional sign, 0 when there are none. */
  protected int parseNumber(String s) {
    return CharSink.parseInt(s);
  }

  private static String nz(String s) {
    return s == null ? "" : s;
  }
}
