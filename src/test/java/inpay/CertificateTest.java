package inpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Certificate: the details of a loaded certificate, and the key store formats behind the client
 * certificates (test data made with openssl and ssh-keygen, in src/test/resources/certs).
 */
public class CertificateTest {

  static byte[] resource(String name) throws Exception {
    try (InputStream in = CertificateTest.class.getResourceAsStream("/certs/" + name)) {
      return in.readAllBytes();
    }
  }

  @Test
  public void reportsCertificateDetails() throws Exception {
    Certificate c = new Certificate(Certificate.cstPEMKeyBlob, resource("client.pem"), "test123", "*");
    assertTrue(c.getSubject().contains("CN=InPay Test Client"));
    assertTrue(c.getSubject().contains("O=InPay Tests"));
    assertEquals(c.getSubject(), c.getIssuer());
    assertEquals("1A2B3C", c.getSerialNumber());
    assertTrue(c.getEffectiveDate().matches("\\d\\d-[A-Z][a-z]{2}-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    int from = Integer.parseInt(c.getEffectiveDate().substring(7, 11));
    assertEquals(from + 10, Integer.parseInt(c.getExpirationDate().substring(7, 11)));
    Map<String, Boolean> extensions = new HashMap<String, Boolean>();
    CertExtensionList list = c.getExtensions();
    for (int i = 0; i < list.size(); i++) {
      extensions.put(list.item(i).getOID(), list.item(i).getCritical());
      assertTrue(list.item(i).getValue().length > 2);
    }
    assertEquals(Boolean.TRUE, extensions.get("2.5.29.15")); // key usage, critical
    assertEquals(Boolean.FALSE, extensions.get("2.5.29.37")); // extended key usage
    assertEquals(Boolean.FALSE, extensions.get("2.5.29.17")); // subject alternative name
    try {
      list.listIterator().add(list.item(0));
      fail("an extension was added to the read-only list");
    } catch (UnsupportedOperationException e) {
      assertEquals(extensions.size(), c.getExtensions().size());
    }
    assertTrue(c.getPrivateKeyAvailable());
  }

  /** A PKCS#8 key encrypted with PBES2 (PBKDF2, DES-EDE3-CBC) is the certificate's key. */
  @Test
  public void encryptedPkcs8Key() throws Exception {
    Certificate c = new Certificate(Certificate.cstPEMKeyBlob, resource("client-pkcs8.pem"), "test123", "*");
    assertTrue(c.getSubject().contains("CN=InPay Test Client"));
    assertTrue(c.getPrivateKeyAvailable());
    try {
      new Certificate(Certificate.cstPEMKeyBlob, resource("client-pkcs8.pem"), "wrong", "*");
      fail("no error");
    } catch (InPayException e) {
      assertEquals(271, e.getCode());
    }
  }

  /**
   * A bare key gets a self-signed certificate made for it: a SEC1 EC key (made into PKCS#8) and
   * an OpenSSH key encrypted with bcrypt and AES-256-CTR.
   */
  @Test
  public void bareKeysGetSelfSignedCertificate() throws Exception {
    Certificate ec = new Certificate(Certificate.cstPEMKeyBlob, resource("ec.pem"), "", "*");
    assertTrue(ec.getSubject().startsWith("CN=pem_key_"));
    assertEquals(ec.getSubject(), ec.getIssuer());
    assertEquals("ECC", ec.getPublicKeyAlgorithm());
    assertTrue(ec.getPrivateKeyAvailable());
    assertSignatureVerifies(ec);

    Certificate ssh = new Certificate(Certificate.cstPEMKeyBlob, resource("openssh.key"), "test123", "*");
    assertEquals("RSA", ssh.getPublicKeyAlgorithm());
    assertEquals(1024, ssh.getPublicKeyLength());
    assertSignatureVerifies(ssh);
  }

  /** The self-signed certificate verifies with its own public key. */
  static void assertSignatureVerifies(Certificate c) throws Exception {
    java.security.cert.X509Certificate x = (java.security.cert.X509Certificate) java.security.cert.CertificateFactory
        .getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(
            java.util.Base64.getDecoder().decode(c.getEncoded())));
    x.verify(x.getPublicKey());
    assertFalse(x.getNotAfter().before(new java.util.Date()));
  }
}
