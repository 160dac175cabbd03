package SolviDor;

import inpay.InPayV16LicenseInstaller;

import java.io.InputStream;

/*
    Locates the inpay.lic license file (next to the jar, in the user's home
    directory or as a class path resource), reads its entries and verifies the
    machine license and runtime keys.
*/
public class LicenseChecker extends LicenseBase {
  /**
   * Both the runtime key and the machine license must carry this major version.
   */
  public static final char PROD_VER_MAJ = 'B';

  /**
   * Cached path of the license file. It is cleared whenever a search finds no file.
   */
  private static String licensePathCache; // Cached path of the license file.
  static {licensePathCache = (String) null;}
  private inpay.CCCard cCard = null;
private inpay.CCCardList cCardList = null;
private inpay.CertExtension certExtension = null;
private inpay.CertExtensionList certExtensionList = null;
private inpay.Certificate certificate = null;
private inpay.CertificateList certificateList = null;
private inpay.CheckDetail checkDetail = null;
private inpay.CheckDetailList checkDetailList = null;
private inpay.EPBank epBank = null;
private inpay.EPBankList epBankList = null;
private inpay.EPCard epCard = null;
private inpay.EPCardList epCardList = null;
private inpay.EPCustomer epCustomer = null;
private inpay.EPCustomerList epCustomerList = null;
private inpay.EPLineItem epLineItem = null;
private inpay.EPLineItemList epLineItemList = null;
private inpay.EPPaymentSchedule epPaymentSchedule = null;
private inpay.EPPaymentScheduleList epPaymentScheduleList = null;
private inpay.EPRecurringResponse epRecurringResponse = null;
private inpay.EPRecurringResponseList epRecurringResponseList = null;
private inpay.EPResponse epResponse = null;
private inpay.EPResponseList epResponseList = null;
private inpay.EPShipInfo epShipInfo = null;
private inpay.EPShipInfoList epShipInfoList = null;
private inpay.EPSpecialField epSpecialField = null;
private inpay.EPSpecialFieldList epSpecialFieldList = null;
private inpay.EPSubscriptionDetails epSubscriptionDetails = null;
private inpay.EPSubscriptionDetailsList epSubscriptionDetailsList = null;
private inpay.FTPConnection ftpConnection = null;
private inpay.FTPConnectionList ftpConnectionList = null;
private inpay.Header header = null;
private inpay.HeaderList headerList = null;
private inpay.HTTPCookie httpCookie = null;
private inpay.HTTPCookieList httpCookieList = null;
private inpay.Origin origin = null;
private inpay.OriginList originList = null;
private inpay.Proxy proxy = null;
private inpay.ProxyList proxyList = null;

  private inpay.DefaultAchconverterEventListener achConverterListener = null;
private inpay.DefaultCardvalidatorEventListener cardValidatorListener = null;
private inpay.DefaultCheck21EventListener check21Listener = null;
private inpay.DefaultEcheckEventListener echeckListener = null;
private inpay.DefaultIchargeEventListener iChargeListener = null;
private inpay.DefaultLevel2EventListener level2Listener = null;
private inpay.DefaultLevel3EventListener level3Listener = null;
private inpay.DefaultRecurringbillingEventListener recurringBillingListener = null;
private inpay.DefaultRetailEventListener retailListener = null;
  

  /*
      Fills the 16-byte key used to verify the machine license signature.
      The stored bytes are scrambled and are unscrambled when requested.
  */

  static void fillKeyA(byte arr[], int isFromBytes) {
    int i = 0;
	  // arr must hold at least 16 bytes. It is unscrambled in place only when isFromBytes is
	  // nonzero.
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  if (isFromBytes != 0) {
      // extract key
		  byte extract[] = new byte[2];
		  extract[0] = (byte) 0x4a;
		  extract[1] = (byte) 0x56;
        unscrambleKey(arr, extract[0], extract[1]);
    }
  }

  static void fillKeyADefault(byte arr[]) {
    fillKeyA(arr, 1); // uses default obfuscation method
  }

  /*
      Fills the 16-byte key used to verify and create runtime keys.
      The stored bytes are scrambled and are unscrambled when requested.
  */

  static void fillKeyB(byte arr[], int isFromBytes) {
    int i = 0;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  arr[i++] = (byte) 0x00;
	  if (isFromBytes != 0) {
      // extract key
		  byte extract[] = new byte[2];
		  extract[0] = (byte) 0x4a;
		  extract[1] = (byte) 0x56;
        unscrambleKey(arr, extract[0], extract[1]);
    }
  }

  static void fillKeyBDefault(byte arr[]) {
    fillKeyB(arr, 1); // uses default obfuscation method
  }

  /**
   * Validates the user's runtime license key.
   * Checked against the key stored in this class.
   *
   * @param licenseTypeId Type of license to check
   * @param beanClass Class of caller
   * @param runtimeKey Runtime key as string
   */
  public static void checkRuntimeKey(int licenseTypeId, java.lang.Class beanClass, java.lang.String runtimeKey) {
    // The byte form of the key is read as null-terminated, so the string overload appends the
    // terminator itself.
    checkRuntimeKey(licenseTypeId, beanClass, (runtimeKey!=null ? getBytes(runtimeKey + "\0") : null) );
  }

  /**
   * Validates the user's runtime license key.
   * Checked against the key stored in this class.
   *
   * @param licenseTypeId Type of license to check
   * @param beanClass Class of caller
   * @param runtimeKey Runtime key as bytes
   */
  public static void checkRuntimeKey(int licenseTypeId, java.lang.Class beanClass, byte[] runtimeKey) {
    int runtimeLicenseStatus = verifyRuntimeKey(licenseTypeId, beanClass, runtimeKey);
    // Any nonzero runtime status falls back to the machine license. Only the exception message is
    // kept, so callers always get a RuntimeException whatever the check threw.
    if (runtimeLicenseStatus != 0) {
      try {
        int[] licenseStatus = new int[1];
        checkMachineKey(licenseTypeId, beanClass, licenseStatus); // Errors if license is not valid in any way.
      } catch (Exception e) {
        throw new RuntimeException(e.getMessage());
      }
    }
  }

  static int verifyRuntimeKeyString(int licenseTypeId, Class beanClass, String runtimeKey) {
    return verifyRuntimeKey(licenseTypeId, beanClass, (runtimeKey!=null ? getBytes(runtimeKey + "\0") : null));
  }

  /**
   * A null key returns 18 at once, so a caller without a runtime key always falls through to the
   * machine license check.
   */
  static int verifyRuntimeKey(int licenseTypeId, Class beanClass, byte[] runtimeKey) {
    if (runtimeKey == null) return 18;
    // fillKeyBDefault writes only the first 16 bytes, so the 17th stays zero.
    byte compare[] = new byte[17];
    fillKeyBDefault(compare);
    int status = LIC_VERIFY_RTKEY(runtimeKey, compare, licenseTypeId);
    if (status == 0) { // also require the matching product version
      status = LIC_CHECK_RTKEY_VERSION(runtimeKey, PROD_VER_MAJ);
    }
    return status;
  }

  /****
      Helpers that locate and open the license file, either on disk or as a
      class path resource.
  ****/

  private static java.io.Reader openLicenseReader() {
	// The resource is looked up through the installer class's loader. A bootstrap-loaded class has
	// no loader and yields null.
	InPayV16LicenseInstaller ref = new InPayV16LicenseInstaller();
    java.lang.Class cls = ref.getClass();
    ClassLoader cl = cls.getClassLoader();
    if (cl == null) return null;
    InputStream is = cl.getResourceAsStream("inpay.lic");
    if (is == null) return null;
    // The reader uses the platform default charset.
    return new java.io.InputStreamReader(is);
  }

  private static String findLicensePath() {
    // optimization: after the first time we find the path for the license file, save it
    // this will speed up any following calls
    if (licensePathCache != null) {
      // The cached path is used only while the file still exists, so a moved or deleted file
      // triggers a new search.
      if (new java.io.File(licensePathCache).exists()) {
        return licensePathCache;
      }
    }
	  InPayV16LicenseInstaller i16li = new InPayV16LicenseInstaller();
    Class cls = i16li.getClass();
    String lcname = cls.getName().replace('.', '/') + ".class"; String lcnamep = "/" + lcname;
    java.net.URL url = cls.getResource(lcnamep);
    String path = "";
    if (url == null) { licensePathCache = null; return null; }
    path = url.getFile();
    String usableurl = path;
    // Jar URLs look like "file:/opt/lib/inpay.jar!/inpay/X.class", where '!' separates the jar
    // from the entry. Only the part before it is searched for inpay.jar.
    int x = usableurl.indexOf("!");
    if (x < 0)
      x = usableurl.length();
    int n;
    n = usableurl.lastIndexOf("inpay.jar", x);
    if (n < 0) {
      n = path.lastIndexOf("deploy.jar", path.length()); // search entire path
    }
    if (n < 0) {
      // For a class loaded from a directory, n lands on the leading '/' of the class resource
      // name. For "/app/classes/inpay/X.class" this gives the directory "/app/classes".
      n = path.lastIndexOf(lcnamep, path.length()); // search entire path
    }
    if (n < 0) {
      n = path.length();
    }
    // In the jar example, this finds the '/' before "inpay.jar", giving "file:/opt/lib", which
    // becomes "/opt/lib" once "file:" is cut.
    int startOfDir = path.lastIndexOf("/", n);
    if (startOfDir < 0) {
      licensePathCache = null;
      return null;
    }
    String dir = path.substring(usableurl.startsWith("file:")?5:0, startOfDir);
    String nicedir = dir + "/" + "inpay.lic";
    // The URL path may hold percent escapes such as %20, which must be decoded before the file
    // system can find the file.
    java.io.File f = new java.io.File(java.net.URLDecoder.decode(nicedir));
    if (f.exists()) {
      licensePathCache = f.getAbsolutePath();
      return licensePathCache;
    }
    // Second place to look is ~/.nsoftware/inpay.lic.
    String homeDir = System.getProperty("user.home");
    if (homeDir != null) {
      if (!homeDir.endsWith(java.io.File.separator)) { homeDir += java.io.File.separator; }
      nicedir = homeDir + ".nsoftware" + java.io.File.separator + "inpay.lic";
      f = new java.io.File(java.net.URLDecoder.decode(nicedir));
      if (f.exists()) {
        licensePathCache = f.getAbsolutePath();
        return licensePathCache;
      }
    }
    // The cache is cleared on failure so the next call searches again. readLicense then tries the
    // class path resource.
    licensePathCache = null;
    return null;
  }

  /**
   * Example: trimChars("\"abc\"", "\"") gives "abc". An input made only of those characters gives
   * "". The same instance is returned when nothing is stripped.
   */
  private static String trimChars(String input, String chars) {
    // strips leading and trailing characters that occur in chars
    int x, y;
    char matchstr[] = input.toCharArray();
    y = matchstr.length;
    for(x = 0; x < y; x++){
      if(chars.indexOf(matchstr[x]) == -1)
        break;
    }
    for(y = matchstr.length; y > x; y--){
      if(chars.indexOf(matchstr[y-1]) == -1)
        break;
    }
    if (x > 0 || y < matchstr.length) {
      return input.substring(x, y);
    } else {
      return input;
    }
  }

  private static int readLicense(String subKey, byte[] sigBuf, int licenseTypeId, String[] runtimeKeyOut, byte[][] licenseOut, String[] licenseKeyOut) throws java.io.IOException {
    // "*" followed by a zero byte means no machine binding. It is replaced by the real node id
    // only for licenses that need activation.
    byte[] nodeId = new byte[20];
    nodeId[0] = (byte) '*'; nodeId[1] = (byte) 0;
    String path = findLicensePath();
    java.io.Reader reader = null;
    if (path == null) {
      reader = openLicenseReader();
    } else {
      // FileReader uses the platform default charset.
      reader = new java.io.FileReader(path);
    }
    if (reader == null) {
      // Status 6 covers both no file on disk and no class path resource.
      return 6; // no license file
    }
    java.util.Hashtable hash = new java.util.Hashtable();
    java.io.BufferedReader r = new java.io.BufferedReader(reader);
    String line;
    try {
      int p;
      String quote = "\"";
      String sa;
      String sb;
      final String mymachine = subKey;
      String mymachineString = "[HKEY_LOCAL_MACHINE\\" + mymachine + "]";
      while ((line = r.readLine()) != null) {
        // The file is read as a registry export. A section runs from its header to the next blank
        // line or end of file, so sections must be separated by a blank line. Lines without '='
        // are skipped, and a repeated name overwrites the earlier value.
        if (line.startsWith("[HKEY_LOCAL_MACHINE\\")) {
          boolean nextx = false;
          if (line.equals(mymachineString))
            nextx = true; // values of this section belong to the requested key
          while (true) {
            line = r.readLine();
            if (line == null)
              break;
            if (line.length() == 0) break;
            p = line.indexOf("=");
            if (p < 0) continue;
            sa = line.substring(0, p);
            sb = line.substring(p+1);
            sa = trimChars(sa, quote);
            sb = trimChars(sb, quote);
            if (nextx) {
              hash.put(sa, sb);
            }
            // BPJBV is recorded from every section, not only the requested one, and the last
            // occurrence wins.
            if (sa.equals("BPJBV")) { licenseKeyOut[0] = sb; }
          }
        }
      }
    } finally {
      r.close();
    }
    if (!hash.containsKey("@")) return 6; // no license entry
    String licString = (String) hash.get("@");
    runtimeKeyOut[0] = licString;
    licenseOut[0] = getBytes(licString + "\0");
    // The license is decoded in place, and a zero first byte marks failure. runtimeKeyOut has
    // already received the raw string.
    decodeLicense(licenseOut[0], 0);
    if (licenseOut[0][0] == 0) return 7; // license data could not be decoded
    // Byte 5 of the decoded license is its class, which drives every later class test.
    if (!LIC_CLASS_VALID(licenseOut[0][5])) return 10; // unknown license class
    if (hash != null) {
      // A runtime key in the RTK entry that verifies returns 0 before the node signature, version
      // and expiration checks below.
      if (hash.containsKey("RTK")) {
        int status = verifyRuntimeKeyString(licenseTypeId, null, (String) hash.get("RTK"));
        if (0 == status) {
          return 0; // we're okay if the runtime check works
        }
      }
    }
    if (LIC_CLASS_NOACTIVATION(licenseOut[0][5])) {
      nodeId[0] = (byte) '*'; nodeId[1] = (byte) 0;
    } else {
      nodeId = getBytes(LIC_GETNODEID());
    }
    byte[] sig = null;
    try {
      // Get entry
      String s = getString(nodeId, 0, 8);
      // Only the first 8 characters of the node id name the signature entry.
      if (s.charAt(0) == '*') s = "*"; // licenses without activation use the '*' entry
      String sig_;
      if (hash != null) {
        sig_ = (String) hash.get(s);
      } else sig_ = null;
      // A missing entry, or any failure while reading it, is reported as 8.
      if (sig_ == null) { return 8; } // not activated on this machine
      sig = getBytes(sig_ + "\0");
    } catch (Exception ex) {
      return 8;
    }
    int status;
    if (nodeId[0] == '*') {
      status = LIC_VERSIG(licenseOut[0], null, sig, sigBuf);
    } else {
      status = LIC_VERSIG(licenseOut[0], nodeId, sig, sigBuf);
    }
    if (status == 0) { // also require the matching product version
      status = LIC_CHECK_DTKEY_VERSION(licenseOut[0], PROD_VER_MAJ);
    }
    if (status != 0) { return 8; } // any signature failure is reported as not activated
    return LIC_CHECK_EXPIRATION(licenseOut[0]);
  }

  private static int checkLicenseSingleControl(String subKeyA, byte[] sigBuf, int licenseTypeId, String[] runtimeKeyOut, byte[][] licenseOut, String[] licenseKeyOut) throws java.io.IOException {
    // check the main key
    int status = readLicense(subKeyA, sigBuf, licenseTypeId, runtimeKeyOut, licenseOut, licenseKeyOut);
    if (status != 0) { return status; }
    if (licenseOut[0] == null) return status;
    // only single-control licenses need a per-control check
    if (!LIC_CLASS_SINGLECONTROL(licenseOut[0][5])) { return status; }
    // the main key already covers this control
    if (licenseTypeId == ((licenseOut[0][6] - '0') * 10 + (licenseOut[0][7] - '0'))) { return 0; }
    // This is always 0, because any nonzero status was already returned above.
    int mainStatus = status;
    // check the subkey for this control
    status = readLicense(subKeyA + "\\" + licenseTypeId, sigBuf, licenseTypeId, runtimeKeyOut, licenseOut, licenseKeyOut);
    if (status != 0) {
      if (status == 5) { return mainStatus; } // fall back to the main key's result
      return status; // return status on subcheck
    }
    if (!LIC_CLASS_SINGLECONTROL(licenseOut[0][5])) { return 10; } // 10 for subkey
    // now, we must check to see if this key is eligible to be used for this runtime
    if (licenseTypeId != ((licenseOut[0][6] - '0') * 10 + (licenseOut[0][7] - '0'))) { return 11; }
    return 0;
  }

  /**
   * Checks the machine license and returns the runtime key created from it, or null if none can be created.
   * Throws a RuntimeException describing the problem if no valid license is found.
   *
   * @param licenseTypeId Type of license to check
   * @param beanClass Class of caller
   * @param license_status Receives the status code of the license check.
   * @return String runtime key or null
   */
  public static String checkMachineKey(int licenseTypeId, Class beanClass, int[] license_status) throws Exception {
    return checkMachineKey(licenseTypeId, beanClass, license_status, new String[1], true);
  }

  /**
   * Checks the machine license. Throws a RuntimeException describing the problem if no valid license is found.
   *
   * @param licenseTypeId Type of license to check
   * @param beanClass Class of caller
   * @param license_status Receives the status code of the license check.
   * @param runtimeKeyOut Receives the license string from the inpay.lic file.
   * @param generateRuntimeKey If true, returns a runtime key created from the license (or null); if false, returns the license string or the remaining trial days.
   * @return String license
   */
  public static String checkMachineKey(int licenseTypeId, Class beanClass, int[] license_status, String[] runtimeKeyOut, boolean generateRuntimeKey) throws Exception {
    String errDescriptionBase = "E-Payment Integrator 2016";
    if (beanClass != null) {
      errDescriptionBase += (" (" + beanClass.getName() + " bean)");
    }
    errDescriptionBase += ". ";
    byte[] compare;
    compare = new byte[16];
    fillKeyADefault(compare);
    byte[][] license_bytes = new byte[1][];
    String[] licenseKey = new String[1];
    license_status[0] = checkLicenseSingleControl("SOFTWARE\\nsoftware\\RT\\BPJBV", compare, licenseTypeId, runtimeKeyOut, license_bytes, licenseKey);
    if (license_status[0] == 8) {
      // Status 8 is only returned after the license was decoded, so license_bytes[0] is set here.
      if (LIC_CLASS_EXPIRING(license_bytes[0][5])) {
        // an unactivated trial license is accepted on Google App Engine
        try {
          // Class.forName throws when the class is absent and never returns null, so the catch is
          // the path taken outside Google App Engine.
          if (Class.forName("com.google.appengine.api.urlfetch.URLFetchService") != null) {
            license_status[0] = 0;
          }
        } catch (Exception ex) {
          // not running on Google App Engine
        }
      }
    }
    if (license_status[0] != 0) {
      String errDescription;
      switch(license_status[0]){
        case 8: // not activated
          errDescription = errDescriptionBase + "This system contains a license for E-Payment Integrator 2016 that has been installed but not activated.  You must run " +
          "setup in order to activate the license on this system";
          break;
        case 9: // trial expired
          errDescription = errDescriptionBase + "This system contains a trial license for E-Payment Integrator 2016 that has expired.  Please visit www.vendor.example or email support@vendor.example for " +
          "information on purchasing a license or extending your trial";
          break;
        default:
          errDescription = errDescriptionBase + "Could not find a valid license for using E-Payment Integrator 2016 on this system.  To obtain a trial license, please visit www.vendor.example or email support@vendor.example";
      }
      // Example: status 8 gives code 'I', 9 gives 'J' and 6 gives 'G'.
      char errCode = (char) ('A' + license_status[0]);
      String machine = LIC_GETNODEID();
      throw new RuntimeException(errDescription + " [code: " + errCode + ", nodeid: " + machine + "].");
    } else {
      if (!generateRuntimeKey) {
        if (LIC_CLASS_EXPIRING(license_bytes[0][5])) {
          // Example: "EXPIRING TRIAL [12 DAYS LEFT]".
          return "EXPIRING TRIAL [" + LIC_DAYS_TO_EXPIRATION(license_bytes[0]) + " DAYS LEFT]";
        } else {
          return runtimeKeyOut[0];
        }
      }
      if (LIC_CLASS_EXPIRING(license_bytes[0][5])) {
        return null; // No RTKey available.
      } else {
        if (!LIC_CLASS_EMBEDDABLE(license_bytes[0][5])) {
          return null;
        } else {
          compare = new byte[16];
          fillKeyBDefault(compare);
          // Only the first 128 of the 129 bytes become the returned string.
          byte[] licBytes = new byte[129];
          // The license string is padded with spaces before the terminator when it is handed to
          // LIC_MAKE_RTKEY.
          byte[] licStr   = getBytes(runtimeKeyOut[0] + "                                           \0");
          LIC_MAKE_RTKEY(licBytes, licStr, compare);
          return getString(licBytes, 0, 128);
        }
      }
    }
  }
}
