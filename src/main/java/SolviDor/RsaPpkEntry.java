package SolviDor;

/**
 * An RSA key of a PuTTY key file: the public blob (e, n; its type already read) and the private
 * blob (d, p, q, iqmp).
 */
class RsaPpkEntry extends RsaKeyEntry {
  RsaPpkEntry(SshReader publicBlob, SshReader privateBlob, String name) {
    super(null, name);
    RsaKeyData data = new RsaKeyData();
    data.exponent = publicBlob.readBytes();
    data.modulus = publicBlob.readBytes();
    data.privateExponent = privateBlob.readBytes();
    data.prime1 = privateBlob.readBytes();
    data.prime2 = privateBlob.readBytes();
    data.coefficient = privateBlob.readBytes();
    setKey(data);
  }
}
