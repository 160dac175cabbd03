package SolviDor;

/**
 * An RSA public key in SSH form (e, n; the type already read).
 */
class RsaSshPublicEntry extends RsaKeyEntry {
  RsaSshPublicEntry(SshReader reader, String name) {
    super(null, name);
    RsaKeyData data = new RsaKeyData();
    data.exponent = reader.readBytes();
    data.modulus = reader.readBytes();
    setKey(data);
  }
}
