/*
 * Appends the extensions of each certificate passed to add to one Vector: critical ones first,
 * then non-critical ones.
 */
package SolviDor;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Gathers the extensions of certificates as ByteData (OID, DER value, critical).
 */
class ExtensionCollector {
  final Vector extensions = new Vector();

  void add(Object certificate) {
    X509Certificate c = (X509Certificate) certificate;
    add(c, c.getCriticalExtensionOIDs(), true);
    add(c, c.getNonCriticalExtensionOIDs(), false);
  }

  private void add(X509Certificate c, Set oids, boolean critical) {
    // getCriticalExtensionOIDs and getNonCriticalExtensionOIDs return null when a certificate has
    // no such extensions, so null is skipped.
    if (oids != null) {
      for (Iterator i = oids.iterator(); i.hasNext();) {
        String oid = (String) i.next();
        extensions.add(new ByteData(oid, c.getExtensionValue(oid), critical));
      }
    }
  }
}
