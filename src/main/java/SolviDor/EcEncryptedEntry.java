package SolviDor;

/**
 * An EC key of an SSH.com private key file, once decrypted: length, curve id, point, private
 * value.
 */
class EcEncryptedEntry extends EcKeyEntry {
  EcEncryptedEntry(byte[] decrypted, String name) {
    super(null, null, null, name);
    SshReader r = new SshReader(decrypted);
    r.readInt();
    String curve = EcUtil.curveName(r.readString());
    java.security.spec.ECPoint point = EcUtil.decodePoint(r.readBytes(), curve);
    setKey(curve, point, number(readSshComNumber(r)));
  }
}
