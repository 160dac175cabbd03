package inpay;

import SolviDor.CertificateData;
import SolviDor.ProcessingException;

/**
 * The Certificate object represents the information about one certificate.
 */
public class Certificate implements Cloneable {

/**
 * This enumeration defines the source type of CertStore.
 */
  public static final int cstUser = 0; /* Certificate Store type: user */
  /**
   * Store type codes passed to CertificateData together with the store argument.
   */
  public static final int cstMachine = 1; /* Certificate Store type: machine */
  public static final int cstPFXFile = 2; /* Certificate Store type: PFX file */
  public static final int cstPFXBlob = 3; /* Certificate Store type: PFX blob */
  public static final int cstJKSFile = 4; /* Certificate Store type: JKS file */
  public static final int cstJKSBlob = 5; /* Certificate Store type: JKS blob */
  public static final int cstPEMKeyFile = 6; /* Certificate Store type: PEM file */
  public static final int cstPEMKeyBlob = 7; /* Certificate Store type: PEM blob */
  public static final int cstPublicKeyFile = 8; /* Certificate Store type: Public key file */
  public static final int cstPublicKeyBlob = 9; /* Certificate Store type: Public key blob */
  public static final int cstSSHPublicKeyBlob = 10; /* Certificate Store type: SSH Public key blob */
  public static final int cstP7BFile = 11; /* Certificate Store type: P7B file */
  public static final int cstP7BBlob = 12; /* Certificate Store type: P7B blob */
  public static final int cstSSHPublicKeyFile = 13; /* Certificate Store type: SSH Public key file */
  public static final int cstPPKFile = 14; /* Certificate Store type: PPK file */
  public static final int cstPPKBlob = 15; /* Certificate Store type: PPK blob */
  public static final int cstXMLFile = 16; /* Certificate Store type: XML file */
  public static final int cstXMLBlob = 17; /* Certificate Store type: XML blob */



  /**
   * All properties delegate to this object; the engine's ProcessingException is rethrown as
   * InPayException.
   */
  private CertificateData delegate = null;

/**
 * Creates a new Certificate object.
 */
  public Certificate() {
    // Creates an empty certificate with no text, data or store.
    delegate = new CertificateData();
  }

/**
 * Creates a new Certificate object.
 */
  public Certificate(String text) throws InPayException {
    try {
      delegate = new CertificateData(text);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Creates a new Certificate object.
 */
  public Certificate(byte[] data) throws InPayException {
    try {
      // Byte arrays are cloned before being handed on, so later caller edits have no effect. Null
      // passes through unchanged.
      delegate = new CertificateData(data != null ? (byte[])data.clone() : null);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Creates a new Certificate object.
 */
  public Certificate(int storeType, String store, String storePassword, String subjectName) throws InPayException {
    try {
      // The store is given as a string, and one certificate is selected by subject name.
      delegate = new CertificateData(storeType, store, storePassword, subjectName);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Creates a new Certificate object.
 */
  public Certificate(int storeType, String store, String storePassword, byte[] data) throws InPayException {
    try {
      // The store is given as a string, and the final array is passed as data rather than as a
      // subject name.
      delegate = new CertificateData(storeType, store, storePassword, data != null ? (byte[])data.clone() : null);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Creates a new Certificate object.
 */
  public Certificate(int storeType, byte[] data, String storePassword, String subjectName) throws InPayException {
    try {
      // The store is given as bytes, which are cloned, and the certificate is selected by subject.
      delegate = new CertificateData(storeType, data != null ? (byte[])data.clone() : null, storePassword, subjectName);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Creates a new Certificate object.
 */
  public Certificate(int storeType, byte[] data, String storePassword, byte[] data2) throws InPayException {
    try {
      // Both arrays are cloned independently; either may be null.
      delegate = new CertificateData(storeType, data != null ? (byte[])data.clone() : null, storePassword, data2 != null ? (byte[])data2.clone() : null);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * Package-private: wraps an existing delegate and shares it without copying.
   */
  Certificate(CertificateData delegate) {
    this.delegate = delegate;
  }

  /**
   * Used by CertificateList to unwrap elements.
   */
  CertificateData getDelegate() { return this.delegate; }


/**
 * Use this property to represent the certificate effective date.
 */
  public String getEffectiveDate() { return delegate.getEffectiveDate(); }


/**
 * Use this property to represent the entire encoded certificate.
 */
  public byte[] getEncoded() { return delegate.getEncoded(); }

/**
 * Use this property to represent the entire encoded certificate.
 */
  public void setEncoded(byte[] value) throws InPayException {
    try {
      delegate.setEncoded(value != null ? (byte[])value.clone() : null);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  public void setEncoded(byte[] value, int offset, int length) throws InPayException {
    try {
      // Unlike the single-array overload, this one does not copy the array before passing it on.
      delegate.setEncoded(value, offset, length);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  public void setEncoded(String value) throws InPayException {
    try {
      // Uses the platform default charset for the conversion. A null value throws
      // NullPointerException before the delegate is reached.
      delegate.setEncoded(value.getBytes());
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the certificate expiration date.
 */
  public String getExpirationDate() { return delegate.getExpirationDate(); }


/**
 * Use this property to specify the recommended and/or required usage for this certificate.
 */
  public String getExtendedKeyUsage() { return delegate.getExtendedKeyUsage(); }

/**
 * The extensions of the certificate (read-only).
 */
  public CertExtensionList getExtensions() { return new CertExtensionList(delegate.getExtensions(), true); }

/**
 * Use this property to specify the recommended and/or required usage for this certificate.
 */
  public void setExtendedKeyUsage(String value) throws InPayException {
    try {
      delegate.setExtendedKeyUsage(value);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the hash value of this certificate.
 */
  public String getFingerprint() { return delegate.getFingerprint(); }


/**
 * Use this property to represent the certificate issuer.
 */
  public String getIssuer() { return delegate.getIssuer(); }


/**
 * Use this property to specify the password used to protect the private key  of the certificate in the store represented by the Store property.
 */
  public String getKeyPassword() { return delegate.getKeyPassword(); }

/**
 * Use this property to specify the password used to protect the private key  of the certificate in the store represented by the Store property.
 */
  public void setKeyPassword(String value) throws InPayException {
    try {
      delegate.setKeyPassword(value);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the certificate private key, if available.
 */
  public String getPrivateKey() { return delegate.getPrivateKey(); }


/**
 * Use this property to represent whether the private key is available.
 */
  public boolean getPrivateKeyAvailable() { return delegate.isPrivateKeyAvailable(); }


/**
 * Use this property to represent the unique identifier of the container of the private key.
 */
  public String getPrivateKeyContainer() { return delegate.getPrivateKeyContainer(); }


/**
 * Use this property to represent the certificate public key.
 */
  public String getPublicKey() { return delegate.getPublicKey(); }


/**
 * Use this property to represent the certificate public key algorithm.
 */
  public String getPublicKeyAlgorithm() { return delegate.getPublicKeyAlgorithm(); }

/**
 * Use this property to represent the certificate public key algorithm.
 */
  public void setPublicKeyAlgorithm(String value) throws InPayException {
    try {
      delegate.setPublicKeyAlgorithm(value);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the public key length.
 */
  public int getPublicKeyLength() { return delegate.getPublicKeyLength(); }


/**
 * Use this property to represent the certificate serial number.
 */
  public String getSerialNumber() { return delegate.getSerialNumber(); }


/**
 * Use this property to represent the certificate signature algorithm.
 */
  public String getSignatureAlgorithm() { return delegate.getSignatureAlgorithm(); }


/**
 * Use this property to specify the location of the certificate store.
 */
  public byte[] getStore() { return delegate.getStore(); }

/**
 * Use this property to specify the location of the certificate store.
 */
  public void setStore(byte[] value) throws InPayException {
    try {
      // Copied like setEncoded; null passes through unchanged.
      delegate.setStore(value != null ? (byte[])value.clone() : null);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  public void setStore(byte[] value, int offset, int length) throws InPayException {
    try {
      // The array is passed without copying.
      delegate.setStore(value, offset, length);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  public void setStore(String value) throws InPayException {
    try {
      // Default charset; null throws NullPointerException here.
      delegate.setStore(value.getBytes());
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the password to open the certificate store.
 */
  public String getStorePassword() { return delegate.getStorePassword(); }

/**
 * Use this property to represent the password to open the certificate store.
 */
  public void setStorePassword(String value) throws InPayException {
    try {
      delegate.setStorePassword(value);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to specify the type of the certificate store specified by Store. 
 */
  public int getStoreType() { return delegate.getStoreType(); }

/**
 * Use this property to specify the type of the certificate store specified by Store. 
 */
  public void setStoreType(int value) throws InPayException {
    try {
      delegate.setStoreType(value);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the certificate subject.
 */
  public String getSubject() { return delegate.getSubject(); }

/**
 * Use this property to represent the certificate subject.
 */
  public void setSubject(String value) throws InPayException {
    try {
      delegate.setSubject(value);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the certificate subject's alternative names.
 */
  public String getSubjectAltNames() { return delegate.getSubjectAltNames(); }


/**
 * Use this property to represent the certificate MD5 thumbprint.
 */
  public String getThumbprintMD5() { return delegate.getThumbprintMD5(); }


/**
 * Use this property to represent the certificate SHA1 thumbprint.
 */
  public String getThumbprintSHA1() { return delegate.getThumbprintSHA1(); }


/**
 * Use this property to represent the certificate SHA256 thumbprint.
 */
  public String getThumbprintSHA256() { return delegate.getThumbprintSHA256(); }


/**
 * Use this property to represent the certificate usage intentions.
 */
  public String getUsage() { return delegate.getUsage(); }

/**
 * Use this property to represent the certificate usage intentions.
 */
  public void setUsage(String value) throws InPayException {
    try {
      delegate.setUsage(value);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the certificate usage intentions.
 */
  public int getUsageFlags() { return delegate.getUsageFlags(); }

/**
 * Use this property to represent the certificate usage intentions.
 */
  public void setUsageFlags(int value) throws InPayException {
    try {
      delegate.setUsageFlags(value);
    } catch(ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

/**
 * Use this property to represent the certificate version.
 */
  public String getVersion() { return delegate.getVersion(); }


/**
 * Creates and returns a copy of this object.
 */
  public Object clone() throws CloneNotSupportedException {
    // The copy gets its own cloned delegate, so changes to it do not affect this certificate.
    return new Certificate((CertificateData)delegate.clone());
  }
}
