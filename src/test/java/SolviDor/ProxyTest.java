package SolviDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The transport parts of proxies and client certificates: requests through the stubs/HttpProxy
 * stand-in (absolute URI for http, CONNECT for https, Basic credentials) and a client certificate
 * from a PFX store presented to a server that demands one.
 */
public class ProxyTest {
  private static File serverStore;
  private static File clientStore;
  private static Process proxy;
  private static int proxyPort;
  private static ServerSocket plain;
  private static SSLServerSocket secure;
  private static final List<String> seen = Collections.synchronizedList(new ArrayList<String>());

  private static File keyPair(String cn) throws Exception {
    File f = File.createTempFile("proxytest", ".p12");
    f.delete();
    f.deleteOnExit();
    String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
    Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "k", "-keyalg", "RSA", "-keysize", "2048",
        "-dname", "CN=" + cn, "-validity", "2", "-storetype", "PKCS12", "-keystore", f.getPath(),
        "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
    p.getInputStream().readAllBytes();
    assertEquals(0, p.waitFor());
    return f;
  }

  private static KeyStore load(File f) throws Exception {
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(f)) {
      ks.load(in, "secret".toCharArray());
    }
    return ks;
  }

  @BeforeClass
  public static void start() throws Exception {
    serverStore = keyPair("proxy test server");
    clientStore = keyPair("proxy test client");

    // The origin: plain and TLS; the TLS side wants a client certificate it knows.
    plain = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(load(serverStore), "secret".toCharArray());
    KeyStore trusted = KeyStore.getInstance("PKCS12");
    trusted.load(null, null);
    trusted.setCertificateEntry("client", load(clientStore).getCertificate("k"));
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init(trusted);
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
    secure = (SSLServerSocket) ctx.getServerSocketFactory().createServerSocket(0, 10, InetAddress.getLoopbackAddress());
    secure.setWantClientAuth(true);
    serve(plain);
    serve(secure);

    try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      proxyPort = probe.getLocalPort();
    }
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    proxy = new ProcessBuilder(java, "stubs/HttpProxy.java", String.valueOf(proxyPort), "agent:s3cret")
        .redirectErrorStream(true).start();
    BufferedReader r = new BufferedReader(new InputStreamReader(proxy.getInputStream()));
    assertTrue(r.readLine().startsWith("HttpProxy listening"));
    Thread drain = new Thread(() -> {
      try {
        String line;
        while ((line = r.readLine()) != null)
          seen.add(line);
      } catch (Exception e) {
      }
    });
    drain.setDaemon(true);
    drain.start();
  }

  @AfterClass
  public static void stop() throws Exception {
    proxy.destroy();
    plain.close();
    secure.close();
  }

  /** Answers each request with its request line and the client certificate's subject, if any. */
  private static void serve(ServerSocket server) {
    Thread t = new Thread(() -> {
      while (!server.isClosed()) {
        try (Socket s = server.accept()) {
          InputStream in = s.getInputStream();
          ByteArrayOutputStream b = new ByteArrayOutputStream();
          while (!b.toString("ISO-8859-1").endsWith("\r\n\r\n"))
            b.write(in.read());
          String head = b.toString("ISO-8859-1");
          String peer = "none";
          if (s instanceof SSLSocket) {
            try {
              peer = ((X509Certificate) ((SSLSocket) s).getSession().getPeerCertificates()[0])
                  .getSubjectX500Principal().getName();
            } catch (Exception e) {
              peer = "none";
            }
          }
          String body = head.substring(0, head.indexOf("\r\n")) + "|" + peer;
          OutputStream out = s.getOutputStream();
          out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length() + "\r\n\r\n" + body)
              .getBytes(StandardCharsets.ISO_8859_1));
          out.flush();
        } catch (Exception e) {
          // next connection
        }
      }
    });
    t.setDaemon(true);
    t.start();
  }

  private static GatewayBase2 client(String url, String user, String password) throws Exception {
    HttpClientTest.Owner owner = new HttpClientTest.Owner();
    owner.acceptAll = true;
    GatewayBase2 c = new GatewayBase2(owner, new Object());
    c.setUrl(url);
    c.setTimeout(10);
    c.setProxy(new ProxySettings("127.0.0.1", proxyPort, user, password));
    return c;
  }

  @Test
  public void httpGoesAsAbsoluteUriAndHttpsThroughATunnel() throws Exception {
    GatewayBase2 c = client("http://127.0.0.1:" + plain.getLocalPort() + "/pay?x=1", "agent", "s3cret");
    c.sendRequest(1);
    assertEquals("GET /pay?x=1 HTTP/1.1|none", c.getResponseText());
    assertTrue(seen.toString(), seen.contains("GET http://127.0.0.1:" + plain.getLocalPort() + "/pay?x=1"));

    c.setUrl("https://127.0.0.1:" + secure.getLocalPort() + "/pay");
    c.sendRequest(1);
    assertEquals("GET /pay HTTP/1.1|none", c.getResponseText());
    assertTrue(seen.toString(), seen.contains("CONNECT 127.0.0.1:" + secure.getLocalPort()));
  }

  @Test
  public void missingOrWrongProxyCredentialsAreErrors() throws Exception {
    for (String password : new String[] {"", "wrong"}) {
      GatewayBase2 c = client("http://127.0.0.1:" + plain.getLocalPort() + "/", password.length() > 0 ? "agent" : "",
          password);
      try {
        c.sendRequest(1);
        fail();
      } catch (ProcessingException e) {
        assertEquals(407, c.getStatusCode());
      }
      c.setUrl("https://127.0.0.1:" + secure.getLocalPort() + "/");
      try {
        c.sendRequest(1);
        fail();
      } catch (ProcessingException e) {
        assertTrue(e.getMessage(), e.getMessage().contains("407"));
      }
    }
  }

  @Test
  public void clientCertificateFromAPfxOrPemStoreIsPresented() throws Exception {
    GatewayBase2 c = client("https://127.0.0.1:" + secure.getLocalPort() + "/", "agent", "s3cret");
    c.setProxy(null);
    c.sendRequest(1);
    assertEquals("GET / HTTP/1.1|none", c.getResponseText());
    c.setSSLCert(new CertificateData(2, clientStore.getPath(), "secret", "*"));
    c.sendRequest(1);
    assertEquals("GET / HTTP/1.1|CN=proxy test client", c.getResponseText());

    KeyStore ks = load(clientStore);
    Base64.Encoder b64 = Base64.getMimeEncoder(64, "\n".getBytes());
    String pem = "-----BEGIN CERTIFICATE-----\n" + b64.encodeToString(ks.getCertificate("k").getEncoded())
        + "\n-----END CERTIFICATE-----\n-----BEGIN PRIVATE KEY-----\n"
        + b64.encodeToString(ks.getKey("k", "secret".toCharArray()).getEncoded()) + "\n-----END PRIVATE KEY-----\n";
    c.setSSLCert(new CertificateData(7, pem, "", "*"));
    c.sendRequest(1);
    assertEquals("GET / HTTP/1.1|CN=proxy test client", c.getResponseText());
    try {
      new CertificateData(2, clientStore.getPath(), "not the password", "*");
      fail();
    } catch (ProcessingException e) {
      assertEquals(271, e.getCode());
    }
  }
}
