package SolviDor;

/**
 * An EC public key in SSH form (curve id, point; the type already read).
 */
class EcSshPublicEntry extends EcKeyEntry {
  EcSshPublicEntry(SshReader reader, String name) {
    super(null, null, null, name);
    String curve = EcUtil.curveName(reader.readString());
    setKey(curve, EcUtil.decodePoint(reader.readBytes(), curve), null);
  }
}
