package SolviDor;

import java.util.Vector;

/**
 * Looks up a header in a reply's header list (a Vector of KeyValue, as GatewayBase2 keeps them).
 */
public class HeaderParser {

  /** The value of the first header with this name (any case), or "" when there is none. */
  public static String getHeaderValue(Vector headers, String name) {
    for (int i = 0; headers != null && i < headers.size(); i++) {
      KeyValue kv = (KeyValue) headers.elementAt(i);
      if (kv.getKey() != null && kv.getKey().equalsIgnoreCase(name)) {
        return kv.getValue() == null ? "" : kv.getValue().trim();
      }
    }
    return "";
  }
}
