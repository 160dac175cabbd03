/*
 * Collects the result of a certificate lookup as plain fields, which code in the same package
 * fills through package-private setters. Outside the package, only the encoded bytes can be read.
 * Every string starts empty, the numbers start at 0 and selfSigned starts false, so anything a
 * lookup leaves unset reads as empty rather than null.
 */
package SolviDor;

import java.util.Vector;

/**
 * What CertificateStore.findCertificate found: the encoded certificate (or public key) and its
 * details.
 */
public class CertificateInfo {
  private byte[] encoded = new byte[0];
  String algorithm = "", md5 = "", sha1 = "", sha256 = "", alias = "", validFrom = "", validTo = "";
  String issuer = "", subject = "", serialNumber = "", signatureAlgorithm = "", name = "", version = "";
  String friendlyName = "";
  Vector extensions = new Vector();
  int keySize = 0;
  boolean selfSigned = false;

  public byte[] getEncoded() { return encoded; }
  /**
   * Keeps the given array itself, not a copy, and accepts null, which getEncoded then returns.
   */
  void setEncoded(byte[] value) { encoded = value; }
  void setAlgorithm(String value) { algorithm = value; }
  void setMd5(String value) { md5 = value; }
  void setSha1(String value) { sha1 = value; }
  void setSha256(String value) { sha256 = value; }
  void setAlias(String value) { alias = value; }
  void setValidFrom(String value) { validFrom = value; }
  void setValidTo(String value) { validTo = value; }
  void setExtensions(Vector value) { extensions = value; }
  void setIssuer(String value) { issuer = value; }
  void setSubject(String value) { subject = value; }
  void setKeySize(int value) { keySize = value; }
  void setSerialNumber(String value) { serialNumber = value; }
  void setSignatureAlgorithm(String value) { signatureAlgorithm = value; }
  void setName(String value) { name = value; }
  void setVersion(String value) { version = value; }
  void setFriendlyName(String value) { friendlyName = value; }
  void setSelfSigned(boolean value) { selfSigned = value; }
}
