package SolviDor;

import java.security.spec.PKCS8EncodedKeySpec;

/**
 * An EC private key in SEC1 form (1, private value, [0] curve, [1] point), made into PKCS#8
 * through EcKeyParameters for the JDK.
 */
class EcPrivateKeyEntry extends EcKeyEntry {
  EcPrivateKeyEntry(byte[] sec1, String name) {
    this(sec1, null, name);
  }

  /** curveOid: the curve when the SEC1 data does not name it (PKCS#8). */
  EcPrivateKeyEntry(byte[] sec1, String curveOid, String name) {
    super(null, null, null, name);
    DerReader r = new DerReader(sec1);
    r.skipHeader();
    byte[] point = null;
    for (int i = 2; r.tagAt(i) >= 0; i++) {
      if (r.tagAt(i) == 0xa0) {
        curveOid = r.sequence(i).oid();
      } else if (r.tagAt(i) == 0xa1) {
        byte[] bits = r.sequence(i).bytesAt(0);
        point = ArrayUtil.copyRange(bits, 1, bits.length - 1);
      }
    }
    EcKeyParameters pkcs8 = new EcKeyParameters();
    pkcs8.curveOid = curveOid;
    pkcs8.publicKey = r.bytesAt(1);
    Asn1Writer w = new Asn1Writer();
    pkcs8.encode(w);
    setPrivate(new PKCS8EncodedKeySpec(w.toBytes()));
    if (point != null) {
      String curve = EcUtil.curveName(curveOid);
      setKey(curve, EcUtil.decodePoint(point, curve), null);
    }
  }
}
