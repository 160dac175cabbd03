package SolviDor;

/**
 * A DSA key of a PuTTY key file: the public blob (p, q, g, y; its type already read) and the
 * private blob (x).
 */
class DsaPpkEntry extends DsaKeyEntry {
  DsaPpkEntry(SshReader publicBlob, SshReader privateBlob, String name) {
    super(null, name);
    DsaKeyData data = new DsaKeyData();
    data.p = publicBlob.readBytes();
    data.q = publicBlob.readBytes();
    data.g = publicBlob.readBytes();
    data.y = publicBlob.readBytes();
    data.x = privateBlob.readBytes();
    setKey(data);
  }
}
