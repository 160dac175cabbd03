package SolviDor;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.Arrays;

/**
 * Named EC curves: SSH curve ids and OIDs to JDK curve names, points from their encoding.
 */
class EcUtil {
  private EcUtil() {
  }

  /** The JDK curve name of an SSH curve id ("nistp256", "ecdsa-sha2-nistp384") or an OID. */
  static String curveName(String id) {
    String s = id.toLowerCase();
    if (s.endsWith("nistp256") || s.equals("1.2.840.10045.3.1.7")) {
      return "secp256r1";
    } else if (s.endsWith("nistp384") || s.equals("1.3.132.0.34")) {
      return "secp384r1";
    } else if (s.endsWith("nistp521") || s.equals("1.3.132.0.35")) {
      return "secp521r1";
    }
    return id;
  }

  static ECParameterSpec parameters(String curveName) {
    try {
      AlgorithmParameters p = AlgorithmParameters.getInstance("EC");
      p.init(new ECGenParameterSpec(curveName));
      return p.getParameterSpec(ECParameterSpec.class);
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Cannot open certificate store: unknown curve " + curveName);
    }
  }

  /** An uncompressed point (0x04, X, Y). */
  static ECPoint decodePoint(byte[] encoded, String curveName) {
    int size = (parameters(curveName).getCurve().getField().getFieldSize() + 7) / 8;
    if (encoded.length != 1 + 2 * size || encoded[0] != 4) {
      throw new ProcessingException(271, "Cannot open certificate store: unsupported EC point encoding.");
    }
    return new ECPoint(new BigInteger(1, Arrays.copyOfRange(encoded, 1, 1 + size)),
        new BigInteger(1, Arrays.copyOfRange(encoded, 1 + size, encoded.length)));
  }
}
