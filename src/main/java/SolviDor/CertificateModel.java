/*
 * Turns DER certificate bytes into a tree of small holder objects. of() parses the bytes with
 * KeyCodec.certificateOf and copies the version, serial, issuer, subject, public key, extension
 * presence and signature algorithm OID from the resulting X509Certificate. It decodes the validity
 * itself from the raw TBSCertificate. The nested classes only hold values. Any failure while
 * reading the validity is rethrown as a ProcessingException with code 271.
 */
package SolviDor;

import java.security.PublicKey;
import java.security.cert.X509Certificate;

/**
 * The parts of an X.509 certificate that CertificateStore reads, taken from the JDK's
 * X509Certificate; the validity is decoded from the DER.
 */
class CertificateModel {
  byte[] der;
  final Tbs tbs = new Tbs();
  final Signature signature = new Signature();

  static class Tbs {
    final Field version = new Field();
    final Serial serialNumber = new Serial();
    final Name issuer = new Name();
    final UtcTimeRange validity = new UtcTimeRange();
    final Name subject = new Name();
    PublicKey subjectPublicKey;
    final Extensions extensions = new Extensions();
  }

  static class Field {
    Object content;
  }

  static class Serial {
    byte[] value;
  }

  static class Name {
    /** The X500Principal. */
    Object name;
  }

  static class Extensions {
    boolean present;
    /** The X509Certificate whose extensions these are. */
    Object value;
  }

  static class Signature {
    final Algorithm algorithm = new Algorithm();
  }

  static class Algorithm {
    String oid;
  }

  static CertificateModel of(byte[] der) {
    X509Certificate c = KeyCodec.certificateOf(der);
    CertificateModel m = new CertificateModel();
    m.der = der;
    VersionField v = new VersionField();
    // X509Certificate.getVersion returns 1 for V1 and 3 for V3, so subtracting one gives the
    // number as encoded in DER (0 or 2).
    v.value = c.getVersion() - 1;
    m.tbs.version.content = v;
    m.tbs.serialNumber.value = c.getSerialNumber().toByteArray();
    m.tbs.issuer.name = c.getIssuerX500Principal();
    m.tbs.subject.name = c.getSubjectX500Principal();
    m.tbs.subjectPublicKey = c.getPublicKey();
    // The JDK returns null for both OID sets only when the certificate has no extensions at all.
    m.tbs.extensions.present = c.getCriticalExtensionOIDs() != null || c.getNonCriticalExtensionOIDs() != null;
    m.tbs.extensions.value = c;
    m.signature.algorithm.oid = c.getSigAlgOID();
    try {
      // TBSCertificate: [0] version (when not V1), serial, signature, issuer, validity, ...
      DerReader tbs = new DerReader(c.getTBSCertificate());
      tbs.skipHeader();
      // An explicit [0] version (tag 0xa0) shifts every later element by one, so validity sits at
      // element 4 instead of 3.
      int index = (tbs.tagAt(0) == 0xa0) ? 4 : 3;
      Asn1Writer validity = new Asn1Writer();
      validity.writeRaw(tbs.bytesAt(index));
      m.tbs.validity.decode(validity.toSequence(), 0);
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Invalid certificate: " + ProcessingException.describe(ex));
    }
    return m;
  }
}
