package SolviDor;

/**
 * A DSA key of an SSH.com private key file, once decrypted: length, a zero word, then p, g, q,
 * y, x.
 */
class DsaEncryptedEntry extends DsaKeyEntry {
  DsaEncryptedEntry(byte[] decrypted, String name) {
    super(null, name);
    SshReader r = new SshReader(decrypted);
    r.readInt();
    r.readInt();
    DsaKeyData data = new DsaKeyData();
    data.p = readSshComNumber(r);
    data.g = readSshComNumber(r);
    data.q = readSshComNumber(r);
    data.y = readSshComNumber(r);
    data.x = readSshComNumber(r);
    setKey(data);
  }
}
