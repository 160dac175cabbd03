/*
 * Adds TLS to SocketConnection by wrapping an already connected socket in an SSLSocket. The
 * SSLContext is built on demand from a key manager serving the configured clientCertificate and
 * from the platform trust managers wrapped in CertificateTrustManager. That wrapper turns each
 * certificate check into a server or client certificate event carrying the encoded certificate,
 * owner, issuer and verdict. For servers, a match with trustedCertificate can override a platform
 * rejection. setContext, getContext and resetContext let a context be shared or discarded.
 */
package SolviDor;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocket;

class SslConnection extends SocketConnection {
	

  /**
   * Delegates the trust decision to a platform X509TrustManager and reports it through the
   * connection's events; a check throws only when the final verdict is false.
   */
  class CertificateTrustManager
      implements X509TrustManager {
    private X509TrustManager delegate;

    public CertificateTrustManager(X509TrustManager delegate) {
      this.delegate = delegate;
    }

    /**
     * The verdict is held in a one-element array that is handed to the event, and the value
     * returned is read from it after the event fires. Only the leaf certificate supplies owner,
     * issuer and encoded text. The rest of the chain is appended, CRLF-separated, when the owning
     * BaseConnection asks for it. A null or empty chain gives empty owner, issuer and text.
     */
    private boolean checkCertificates(X509Certificate[] chain, String authType,
                                      boolean server) {
      boolean[] isTrusted;
      if (server) {
        isTrusted = new boolean[] {isTrusted(chain, authType, true)};
      } else {
        isTrusted = new boolean[] {isTrusted(chain, authType, false)};
      }

      String result;
      if (isTrusted[0]) {
        result = "Certificate is trusted by the system";
      } else {
        result = "Certificate is not trusted by the system";
      }

      String cert = "";
      String owner;
      String issuer;
      if ((chain != null) && (chain.length > 0)) {
        X509Certificate c = chain[0];
        cert = encodeCertificate(c);
        owner = c.getSubjectDN().toString();
        issuer = c.getIssuerDN().toString();

        // Check Java certificate trusting result
        if (server) {
          if (!isTrusted[0]) {
            // A server certificate the platform rejects is still accepted when it equals the one
            // set as trusted.
            if (c.equals(trustedCertificate)) {
              result = "Certificate is trusted by the user";
              isTrusted[0] = true;
            }
          }
        }

        // Check if we receive the entire chain
        if ( (component instanceof BaseConnection) &&
            ( (BaseConnection) component).includeCertificateChain()) {
          for (int i = 1; i < chain.length; i++) {
            cert = cert + "\r\n" + encodeCertificate(chain[i]);
          }
        }
      } else {
        owner = "";
        issuer = "";
      }

      if (server) {
        byte[] c = ArrayUtil.toBytes(cert);
        serverCertificate = new CertificateData(c);
        fireServerCertificate(c, owner, issuer, result, isTrusted);
      } else {
        fireClientCertificate(ArrayUtil.toBytes(cert), owner, issuer,
                 result, isTrusted);
      }

      return isTrusted[0];
    }

    /**
     * Any CertificateException or RuntimeException from the delegate becomes false, so the
     * decision is left to checkCertificates and its event.
     */
    private boolean isTrusted(X509Certificate[] chain, String authType, boolean server) {
      try {
        if (server) {
          delegate.checkServerTrusted(chain, authType);
        } else {
          delegate.checkClientTrusted(chain, authType);
        }
        return true;
      } catch (CertificateException e) {
        return false;
      } catch (RuntimeException e) {
        return false;
      }
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
      if (!checkCertificates(chain, authType, true)) {
        throw new CertificateException("The server certificate is not trusted.");
      }
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
      if (!checkCertificates(chain, authType, false)) {
        throw new CertificateException("The client certificate is not trusted.");
      }
    }

    public X509Certificate[] getAcceptedIssuers() {
      return delegate.getAcceptedIssuers();
    }
  }


  private SSLContext sslContext;
  private KeyManager[] keyManagers;
  private X509TrustManager[] trustManagers;

  /**
   * Uses the default TrustManagerFactory algorithm for both key and trust managers; if it cannot
   * be read, the algorithms keep their inherited values.
   */
  SslConnection(BaseController controller, Object owner) throws
      Exception {
    super(controller, owner);
    
    try {
      keyManagerAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
      trustManagerAlgorithm = keyManagerAlgorithm;
    } catch (Exception ex) {}
    try {
      SSLContext.getInstance(sslProtocol).init(
      null, null, null);
    } catch (Exception ex1) {}
  }

  @Override
  protected void initKeyManagers() {
    // With no client certificate the key managers stay null, which lets SSLContext.init use its
    // default key managers.
    if (clientCertificate != null) {
      keyManagers = new X509KeyManager[] {
          new ClientKeyManager()};
    } else {
      keyManagers = null;
    }
  }

  /**
   * Offers only the single configured clientCertificate, whatever alias is requested; the
   * alias-list methods return null.
   */
  class ClientKeyManager
      implements X509KeyManager {

    /**
     * Tries the requested key types in order. It returns the certificate's alias for the first
     * type its key algorithm ends with, or null when none match or no types are given.
     */
    public String chooseClientAlias(String[] keyTypes,
                                    Principal[] issuers, Socket socket) {
      String result = null;
      for (int i = 0; (result == null) && (keyTypes != null) && (i < keyTypes.length); i++) {
        String keyType = keyTypes[i];
      synchronized (lock) {
        if ( (clientCertificate != null) &&
            clientCertificate.getKeyAlgorithm().endsWith(keyType)) {
          result = clientCertificate.getAlias();
        }
      }
      }
      return result;
    }

    public String chooseServerAlias(String keyType,
                                    Principal[] issuers, Socket socket) {
      String result = null;
      synchronized (lock) {
        if ( (clientCertificate != null) &&
            clientCertificate.getKeyAlgorithm().endsWith(keyType)) {
          result = clientCertificate.getAlias();
        }
      }
      return result;
    }

    /**
     * A missing certificate yields an empty chain. A failed read or a non-X509 entry is reported
     * through raiseError, and null is returned.
     */
    public X509Certificate[] getCertificateChain(String alias) {
      X509Certificate[] chain = null;
      try {
        Certificate[] c = null;
        if (clientCertificate != null) {
          c = clientCertificate.getCertificateChain();
        }
        chain = new X509Certificate[ (c == null) ? 0 : c.length];
        for (int i = 0; i < chain.length; i++) {
          chain[i] = (X509Certificate) c[i];
        }
      } catch (Exception e) {
        raiseError(new ProcessingException(e));
        chain = null;
      }
      return chain;
    }

    public String[] getClientAliases(String keyType, Principal[] issuers) {
      return null;
    }

    public PrivateKey getPrivateKey(String alias) {
      PrivateKey pk = null;
      try {
        if (clientCertificate != null) {
          pk = clientCertificate.getPrivateKey();
        }
      } catch (Exception e) {
        raiseError(new ProcessingException(e));
      }
      return pk;
    }

    public String[] getServerAliases(String keyType, Principal[] issuers) {
      return null;
    }
  }

  /**
   * Builds the factory from the configured algorithm, naming a provider only when one is set.
   * Initializing with a null KeyStore makes it use the platform's default trust store. Every
   * returned manager is wrapped, and any failure is rethrown as a ProcessingException.
   */
  @Override
  protected void initTrustManagers() throws ProcessingException {
    try {
      trustManagers = null;
      TrustManagerFactory tmFactory;
      if (trustManagerProvider.length() == 0) {
        tmFactory = TrustManagerFactory.getInstance(trustManagerAlgorithm);
      } else {
        tmFactory = TrustManagerFactory.getInstance(
            trustManagerAlgorithm, trustManagerProvider);
      }
      tmFactory.init((KeyStore) null);

      TrustManager[] factories =
          tmFactory.getTrustManagers();
      trustManagers = new X509TrustManager[factories.length];
      for (int i = 0; i < factories.length; i++) {
        trustManagers[i] = new CertificateTrustManager( (
            X509TrustManager) factories[i]);
      }
    } catch (Exception e) {
      throw new ProcessingException(e);
    }
  }

  @Override
  protected void resetContext() {
    sslContext = null;
  }

  @Override
  protected void setContext(Object context) {
    sslContext = (SSLContext) context;
  }

  @Override
  protected Object getContext() {
    return sslContext;
  }
  

  /***
   * Wraps the socket in an SSL socket.
   */
  @Override
  protected void wrapSocket(Socket sock, String host, Object context,
                            boolean autoClose) throws ProcessingException {
    SSLSocket ssls;
    try {
      // A fresh context is built when the caller passes none or none is held. Key and trust
      // managers are created only if not yet present, so later contexts reuse them. An empty or
      // "*" provider selects the default provider.
      if ( (context == null) || (sslContext == null)) {

        if ( (sslProvider.length() == 0) ||
            (sslProvider.equals("*"))) {
          sslContext = SSLContext.getInstance(
          sslProtocol);
        } else {
          sslContext = SSLContext.getInstance(
              sslProtocol, sslProvider);
        }
        if (keyManagers == null) {
          initKeyManagers();
        }
        if (trustManagers == null) {
          initTrustManagers();
        }
        sslContext.init(keyManagers, trustManagers, null);
      }

      // Without a host name, the peer's IP address serves as the host for the SSL socket.
      if ( (host == null) ||
          (host.trim().length() == 0)) {
        host = sock.getInetAddress().getHostAddress();
      }
      int port = sock.getPort();

      log("Creating SSL socket.");
      if (context != null) {
        log("Reuse SSLSession is not avariable in JDK1.3");
      }

      // Layers SSL over the existing socket; closing the SSL socket also closes the underlying one
      // only when autoClose is set.
      ssls = (SSLSocket) sslContext.getSocketFactory().createSocket(sock,
          host, port, autoClose);
      sslSocket = ssls;
    }
    catch (Exception ex) {
      raiseError(new ProcessingException(ex));
    }

    completeConnect();
  }
}
