package SolviDor;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.zip.CRC32;

/*
    Primitives of the license check: the node id of this machine, the byte/string helpers and the
    LIC_* tests that LicenseChecker and the installer run on keys and license data.

    The signing keys and the formats of runtime keys, product keys and license data are not part
    of this build (LicenseChecker's key tables are empty), so no key, signature or license class
    is ever accepted: every LIC_* verification returns a nonzero status and every class test is
    false. A check without a valid license therefore fails the way LicenseChecker reports it.
*/
public class LicenseBase {
  /** The key or signature does not verify. */
  protected static final int LIC_ERR_SIGNATURE = 1;
  /** The key does not carry the requested major version. */
  protected static final int LIC_ERR_VERSION = 2;
  /** The license has expired (LicenseChecker reports status 9 as an expired trial). */
  protected static final int LIC_ERR_EXPIRED = 9;

  private static String nodeId = null;

  /**
   * The node id of this machine: 8 hex digits computed from the hardware address of its first
   * network interface (lowest index, loopback and virtual interfaces skipped), or from its host
   * name when no interface has one. The same machine gives the same id on every run.
   */
  public static synchronized String LIC_GETNODEID() {
    if (nodeId == null) {
      CRC32 crc = new CRC32();
      byte[] source = hardwareAddress();
      if (source == null) {
        source = getBytes(hostName());
      }
      crc.update(source);
      String hex = Long.toHexString(crc.getValue()).toUpperCase();
      nodeId = "00000000".substring(hex.length()) + hex;
    }
    return nodeId;
  }

  private static byte[] hardwareAddress() {
    byte[] found = null;
    int foundIndex = Integer.MAX_VALUE;
    try {
      for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (ni.isLoopback() || ni.isVirtual() || ni.getIndex() >= foundIndex) continue;
        byte[] hw = ni.getHardwareAddress();
        if (hw == null || hw.length == 0 || isZero(hw)) continue;
        found = hw;
        foundIndex = ni.getIndex();
      }
    } catch (Exception ex) {
      // no interface list: the host name is used
    }
    return found;
  }

  private static boolean isZero(byte[] b) {
    for (int i = 0; i < b.length; i++) {
      if (b[i] != 0) return false;
    }
    return true;
  }

  private static String hostName() {
    try {
      return InetAddress.getLocalHost().getHostName();
    } catch (Exception ex) {
      return "localhost";
    }
  }

  /**
   * One byte per character (ISO-8859-1), with no terminator added.
   */
  protected static byte[] getBytes(String s) {
    return s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
  }

  /**
   * At most len characters from offset off, one per byte, ending early at a zero byte or at the
   * end of the array.
   */
  protected static String getString(byte[] b, int off, int len) {
    int end = Math.min(b.length, off + len);
    int i = off;
    while (i < end && b[i] != 0) i++;
    return new String(b, off, i - off, java.nio.charset.StandardCharsets.ISO_8859_1);
  }

  /**
   * Unscrambles a stored key in place with the two extract bytes. The scrambling scheme is not
   * part of this build, so the bytes stay as stored and nothing made from them verifies.
   */
  protected static void unscrambleKey(byte[] key, byte a, byte b) {
  }

  protected static void unscramble(byte[] key, byte a, byte b) {
    unscrambleKey(key, a, b);
  }

  /**
   * Normalizes a zero-terminated key in place from offset start: letters become upper case and
   * dashes and blanks are dropped; the freed bytes are zeroed. A key with nothing left starts
   * with a zero byte, which callers read as "could not be decoded".
   */
  protected static void decodeLicense(byte[] key, int start) {
    int out = start;
    for (int i = start; i < key.length && key[i] != 0; i++) {
      char ch = (char) (key[i] & 0xff);
      if (ch == '-' || ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n') continue;
      key[out++] = (byte) Character.toUpperCase(ch);
    }
    while (out < key.length) key[out++] = 0;
  }

  protected static void normalizeKey(byte[] key, int start) {
    decodeLicense(key, start);
  }

  /**
   * Verifies a runtime key for the given license type against the runtime signing key.
   */
  protected static int LIC_VERIFY_RTKEY(byte[] runtimeKey, byte[] signingKey, int licenseTypeId) {
    return LIC_ERR_SIGNATURE;
  }

  /**
   * Verifies the signature sig of the license data for the node id (null: no machine binding).
   */
  protected static int LIC_VERSIG(byte[] license, byte[] nodeId, byte[] sig, byte[] signingKey) {
    return LIC_ERR_SIGNATURE;
  }

  protected static int LIC_CHECK_RTKEY_VERSION(byte[] runtimeKey, char majorVersion) {
    return LIC_ERR_VERSION;
  }

  protected static int LIC_CHECK_DTKEY_VERSION(byte[] license, char majorVersion) {
    return LIC_ERR_VERSION;
  }

  protected static int LIC_CHECK_EXPIRATION(byte[] license) {
    return LIC_ERR_EXPIRED;
  }

  protected static int LIC_DAYS_TO_EXPIRATION(byte[] license) {
    return 0;
  }

  /**
   * Makes a runtime key from the license string into out. No key can be made without the signing
   * key, so out is left empty.
   */
  protected static void LIC_MAKE_RTKEY(byte[] out, byte[] license, byte[] signingKey) {
  }

  protected static boolean LIC_CLASS_VALID(byte licenseClass) {
    return false;
  }

  protected static boolean LIC_CLASS_NOACTIVATION(byte licenseClass) {
    return false;
  }

  protected static boolean LIC_CLASS_SINGLECONTROL(byte licenseClass) {
    return false;
  }

  protected static boolean LIC_CLASS_EXPIRING(byte licenseClass) {
    return false;
  }

  protected static boolean LIC_CLASS_EMBEDDABLE(byte licenseClass) {
    return false;
  }
}
