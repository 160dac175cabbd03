package SolviDor;

/**
 * An RSA key of an SSH.com private key file, once decrypted: length, then e, d, n, u, p, q.
 */
class RsaEncryptedEntry extends RsaKeyEntry {
  RsaEncryptedEntry(byte[] decrypted, String name) {
    super(null, name);
    SshReader r = new SshReader(decrypted);
    r.readInt();
    RsaKeyData data = new RsaKeyData();
    data.exponent = readSshComNumber(r);
    data.privateExponent = readSshComNumber(r);
    data.modulus = readSshComNumber(r);
    readSshComNumber(r);
    data.prime1 = readSshComNumber(r);
    data.prime2 = readSshComNumber(r);
    setKey(data);
  }
}
