package inpay;

import SolviDor.ByteData;

/**
 * The CertExtension class represents a certificate extension.
 */
public class CertExtension implements Cloneable {

  /**
   * Wraps the engine's ByteData. The flag maps to critical and the name maps to OID.
   */
  private ByteData extension = null;

/**
 * Creates a new CertExtension object.
 */
  public CertExtension(String oid, byte[] data, boolean critical) {
    // The caller's array is copied, so later changes to it do not reach the extension. Null stays
    // null.
    extension = new ByteData(oid, data != null ? (byte[])data.clone() : null, critical);
  }

  /**
   * Package-private: this wraps an existing ByteData without copying, so both objects share its
   * state.
   */
  CertExtension(ByteData extension) {
    this.extension = extension;
  }

  ByteData getExtension() { return this.extension; }

/**
 * This property holds the certificate extension's critical flag.
 */
  public boolean getCritical() { return this.extension.isFlag(); }


/**
 * This property holds the certificate extension's OID field.
 */
  public String getOID() { return this.extension.getName(); }


/**
 * This property holds the certificate extension's DER-encoded value.
 */
  public byte[] getValue() { return this.extension.getData(); }


/**
 * Creates and returns a copy of this object.
 */
  public Object clone() throws CloneNotSupportedException {
    // The copy wraps a cloned ByteData instead of sharing this one.
    return new CertExtension((ByteData)this.extension.clone());
  }
}
