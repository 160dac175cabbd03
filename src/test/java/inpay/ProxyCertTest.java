package inpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SolviDor.ChargeEngine;

/**
 * Icharge sales through the proxy stand-in (stubs/HttpProxy.java) and over HTTPS with a client
 * certificate that the gateway stand-in (stubs/GatewayServer.java with a client certificate file)
 * demands; through the engine the bean creates, behind the licence check.
 */
public class ProxyCertTest {
  static Process gateway, openProxy, authProxy;
  static String http, https;
  static int openPort, authPort;

  static String cert(String name) {
    return new File(IchargeTest.root, "src/test/resources/certs/" + name).getPath();
  }

  @BeforeClass
  public static void startAll() throws Exception {
    int a = IchargeTest.freePort(), b = IchargeTest.freePort();
    gateway = IchargeTest.startStub("GatewayServer ready", "stubs/GatewayServer.java", "" + a, "" + b, cert("client.crt"));
    http = "http://127.0.0.1:" + a + "/gateway/transact.dll";
    https = "https://127.0.0.1:" + b + "/gateway/transact.dll";
    openPort = IchargeTest.freePort();
    openProxy = IchargeTest.startStub("HttpProxy listening", "stubs/HttpProxy.java", "" + openPort);
    authPort = IchargeTest.freePort();
    authProxy = IchargeTest.startStub("HttpProxy listening", "stubs/HttpProxy.java", "" + authPort, "agent:s3cret");
  }

  @AfterClass
  public static void stopAll() {
    for (Process p : new Process[] {gateway, openProxy, authProxy}) {
      if (p != null) p.destroy();
    }
  }

  /** An Icharge sale on gateway 1 that accepts the stand-in's self-signed server certificate. */
  static Icharge bean(String url) throws Exception {
    Icharge b = IchargeTest.bean(Icharge.gwAuthorizeNet, url);
    b.addIchargeEventListener(new IchargeTest.Events());
    return b;
  }

  static void sale(Icharge b) throws Exception {
    IchargeTest.engine(b).sale();
    assertTrue(b.getResponse().getApproved());
  }

  static int saleError(Icharge b) throws Exception {
    ChargeEngine e = IchargeTest.engine(b);
    return IchargeTest.code(() -> e.sale());
  }

  @Test
  public void saleThroughProxy() throws Exception {
    Icharge open = bean(http);
    open.setProxy(new Proxy("127.0.0.1", openPort));
    sale(open);
    Icharge authHttp = bean(http);
    authHttp.setProxy(new Proxy("127.0.0.1", authPort, "agent", "s3cret"));
    sale(authHttp);

    // With credentials, and over HTTPS (a CONNECT tunnel) presenting the client certificate.
    Icharge auth = bean(https);
    auth.setProxy(new Proxy("127.0.0.1", authPort, "agent", "s3cret"));
    auth.setSSLCert(new Certificate(Certificate.cstPFXFile, cert("client.pfx"), "test123", "*"));
    sale(auth);

    Icharge wrong = bean(http);
    wrong.setProxy(new Proxy("127.0.0.1", authPort, "agent", "wrong"));
    assertEquals(151, saleError(wrong));
  }

  @Test
  public void saleWithClientCertificate() throws Exception {
    Icharge pfx = bean(https);
    pfx.setSSLCert(new Certificate(Certificate.cstPFXFile, cert("client.pfx"), "test123", "*"));
    sale(pfx);

    // A PEM file: the certificate and an AES-128-CBC encrypted RSA key (DEK-Info header).
    Icharge pem = bean(https);
    pem.setSSLCert(new Certificate(Certificate.cstPEMKeyFile, cert("client.pem"), "test123", "InPay Test Client"));
    sale(pem);

    // The stand-in refuses a client without a certificate.
    assertTrue(saleError(bean(https)) != 0);
  }

  @Test
  public void wrongStorePassword() throws Exception {
    for (int type : new int[] {Certificate.cstPFXFile, Certificate.cstPEMKeyFile}) {
      try {
        new Certificate(type, cert(type == Certificate.cstPFXFile ? "client.pfx" : "client.pem"), "wrong", "*");
        fail("no error for store type " + type);
      } catch (InPayException e) {
        assertEquals(271, e.getCode());
      }
    }
  }
}
