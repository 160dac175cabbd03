package SolviDor;

/**
 * An EC private key in PKCS#8 form: the SEC1 key inside, on the curve its algorithm names.
 */
class EcPkcs8KeyEntry extends EcPrivateKeyEntry {
  EcPkcs8KeyEntry(byte[] der, String name) {
    super(inner(der), curve(der), name);
  }

  private static byte[] inner(byte[] der) {
    DerReader r = new DerReader(der);
    r.skipHeader();
    return r.bytesAt(2);
  }

  private static String curve(byte[] der) {
    DerReader r = new DerReader(der);
    r.skipHeader();
    return r.sequence(1).oidAt(1);
  }
}
