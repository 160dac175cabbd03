package SolviDor;

/**
 * A DSA public key in SSH form (p, q, g, y; the type already read).
 */
class DsaSshPublicEntry extends DsaKeyEntry {
  DsaSshPublicEntry(SshReader reader, String name) {
    super(null, name);
    DsaKeyData data = new DsaKeyData();
    data.p = reader.readBytes();
    data.q = reader.readBytes();
    data.g = reader.readBytes();
    data.y = reader.readBytes();
    setKey(data);
  }
}
