package SolviDor;

import java.net.Socket;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocket;

/**
 * The secure layer of a connection: wraps a connected socket in TLS, reports the peer's
 * certificate to the component and offers the client certificate. The component is the
 * BaseConnection that uses it; its events go to the component's hooks.
 */
abstract class SocketConnection {
  /**
   * A client certificate with its private key, as the key manager offers it.
   */
  static class ClientKey {
    private final String alias;
    private final PrivateKey privateKey;
    private final Certificate[] chain;

    ClientKey(String alias, PrivateKey privateKey, Certificate[] chain) {
      this.alias = alias;
      this.privateKey = privateKey;
      this.chain = chain;
    }

    String getAlias() {
      return alias;
    }

    String getKeyAlgorithm() {
      return privateKey.getAlgorithm();
    }

    Certificate[] getCertificateChain() {
      return chain;
    }

    PrivateKey getPrivateKey() {
      return privateKey;
    }
  }

  protected String keyManagerAlgorithm = "";
  protected String trustManagerAlgorithm = "";
  protected String trustManagerProvider = "";
  protected String sslProtocol = "TLS";
  protected String sslProvider = "";

  protected ClientKey clientCertificate = null;
  // A server certificate the user accepts even when the platform does not trust it.
  protected X509Certificate trustedCertificate = null;
  // The server certificate of the last handshake.
  protected CertificateData serverCertificate = null;

  protected Object component;
  protected Object lock;
  protected SSLSocket sslSocket = null;
  protected BaseController controller;

  SocketConnection(BaseController controller, Object owner) throws Exception {
    this.controller = controller;
    this.component = owner;
    this.lock = (owner instanceof BaseConnection) ? ((BaseConnection) owner).lock : this;
  }

  protected abstract void initKeyManagers();

  protected abstract void initTrustManagers() throws ProcessingException;

  protected abstract void resetContext();

  protected abstract void setContext(Object context);

  protected abstract Object getContext();

  protected abstract void wrapSocket(Socket sock, String host, Object context, boolean autoClose)
      throws ProcessingException;

  /**
   * The certificate as Base64 text of its DER encoding.
   */
  protected String encodeCertificate(X509Certificate certificate) {
    try {
      return ArrayUtil.encodeBase64(certificate.getEncoded());
    } catch (Exception e) {
      return "";
    }
  }

  protected void fireServerCertificate(byte[] encoded, String subject, String issuer,
                                       String status, boolean[] accept) {
    if (component instanceof BaseConnection)
      ((BaseConnection) component).onServerCertificate(encoded, subject, issuer, status, accept);
  }

  /**
   * A client's certificate, seen only on the server side, which this layer never takes: the
   * platform's verdict stands.
   */
  protected void fireClientCertificate(byte[] encoded, String subject, String issuer,
                                       String status, boolean[] accept) {
  }

  /**
   * Throws the error; the connection does not go on after a failure of the secure layer.
   */
  protected void raiseError(ProcessingException e) throws ProcessingException {
    throw e;
  }

  /**
   * The SSLStatus event.
   */
  protected void log(String message) {
    if (component instanceof BaseConnection)
      ((BaseConnection) component).onSecureStatus(message);
  }

  /**
   * Runs the handshake on the wrapped socket.
   */
  protected void completeConnect() throws ProcessingException {
    if (sslSocket == null)
      return;
    try {
      log("Starting SSL handshake.");
      sslSocket.startHandshake();
      log("SSL handshake completed: " + sslSocket.getSession().getProtocol() + ", "
          + sslSocket.getSession().getCipherSuite() + ".");
    } catch (ProcessingException e) {
      throw e;
    } catch (Exception e) {
      log("SSL handshake failed: " + ProcessingException.describe(e));
      throw new ProcessingException(e, 273, "SSL handshake failed: "
          + ProcessingException.describe(e));
    }
  }
}
