package SolviDor;

import java.net.Socket;
import java.net.SocketException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;

/**
 * A synchronous client connection over the project's TcpConnection: connect, optionally switch
 * to TLS (SslConnection), send, and take the received data chunk by chunk with processNext, which
 * hands each chunk to onData. Every wait is on the lock, which the connection threads notify; an
 * idle time longer than the timeout ends a wait with error 301.
 */
abstract class BaseConnection extends SocketOwner {
  static final byte[] CRLF = {13, 10};

  // The component that created the connection (a BaseController for the secure layer) and the
  // owner of its events.
  protected Object controller;
  protected Object owner;
  // All waits and all the connection threads synchronize on this object.
  protected final Object lock = new Object();

  int connectionState = 0;
  // 0 passes the data on as received; subclasses give other values their own meaning.
  int transferMode = 0;
  ProcessingException pendingError = null;

  private TcpConnection connection;
  private SocketConnection security = null;
  private final LinkedList received = new LinkedList();
  private boolean reading = true;
  private long readCount = 0;
  private int timeout = 0;
  private boolean buffered = false;
  private boolean ownedStream = true;
  private boolean certificateChain = false;
  private volatile long lastActivity = 0;
  private volatile boolean aborted = false;

  // Secure settings handed to the SslConnection at the next handshake.
  X509Certificate trustedCertificate = null;
  SocketConnection.ClientKey clientCertificate = null;
  String sslProtocol = "TLS";

  BaseConnection(Object controller, Socket socket, Object owner) {
    this.controller = controller;
    this.owner = owner;
    // Sends wait for room in the writer's buffers instead of failing with 135.
    writeMode = 1;
    connection = createConnection(socket);
  }

  private TcpConnection createConnection(Socket socket) {
    return new TcpConnection(this, socket, lock) {
      @Override
      public void onDataReceived(byte[] b, boolean lineMode) {
        received.addLast(b);
        lastActivity = System.currentTimeMillis();
      }

      @Override
      public void onError(int code, String description) {
        notifyError(new ProcessingException(code, description));
      }

      @Override
      public void onDisconnected(ProcessingException ex) {
        Dispatcher.wakeAll(lock);
      }
    };
  }

  // ---------------------------------------------------------------- events from TcpConnection

  @Override
  void awaitEvent() throws ProcessingException {
    if (aborted) {
      aborted = false;
      throw new ProcessingException(302, "Operation interrupted.");
    }
    long wait = 500;
    if (timeout > 0) {
      long left = timeout * 1000L - (System.currentTimeMillis() - lastActivity);
      if (left <= 0)
        throw new ProcessingException(301, "Timeout.");
      wait = Math.min(wait, left);
    }
    try {
      lock.wait(wait);
    } catch (InterruptedException e) {
      throw new ProcessingException(302, "Operation interrupted.");
    }
  }

  @Override
  void notifyTransfer(int direction, byte[] data, int offset, int length) {
    if (length > 0)
      lastActivity = System.currentTimeMillis();
  }

  @Override
  void notifyError(ProcessingException error) {
    // A clean close reports a null error.
    if (error != null && pendingError == null)
      pendingError = error;
    Dispatcher.wakeAll(lock);
  }

  @Override
  boolean isAbortPending() {
    return aborted;
  }

  /**
   * Ends the wait of the thread working on this connection with error 302.
   */
  void abort() {
    aborted = true;
    Dispatcher.wakeAll(lock);
  }

  // ---------------------------------------------------------------- connecting

  /**
   * Connects to host:port and waits until the connection is up or has failed.
   */
  void connect(String host, int port) throws ProcessingException {
    synchronized (lock) {
      if (connection.isConnected())
        finish(true, true);
      reset();
      lastActivity = System.currentTimeMillis();
      connection.setRemoteHost(host);
      connection.setRemotePort(port);
      connection.setConnected(true, true);
      try {
        while (!connection.isConnected()) {
          if (pendingError != null)
            throw pendingError;
          awaitEvent();
        }
      } catch (ProcessingException e) {
        finish(false, false);
        throw e;
      }
    }
  }

  /**
   * Switches the open connection to TLS: reading is paused, the socket is wrapped and the
   * handshake done before the reader threads go on with the secure streams, so no handshake
   * bytes can reach the plain reader.
   */
  void startSecurity(String host) throws ProcessingException {
    synchronized (lock) {
      checkReady();
      connection.setReadPaused(true);
      try {
        Socket plain = connection.getSocket();
        plain.setSoTimeout(timeout > 0 ? timeout * 1000 : 0);
        if (security == null)
          security = new SslConnection(
              controller instanceof BaseController ? (BaseController) controller : null, this);
        security.sslProtocol = sslProtocol;
        security.trustedCertificate = trustedCertificate;
        security.clientCertificate = clientCertificate;
        security.serverCertificate = null;
        security.resetContext();
        security.wrapSocket(plain, host, null, true);
        security.sslSocket.setSoTimeout(100);
        connection.setSocket(security.sslSocket);
        lastActivity = System.currentTimeMillis();
      } catch (ProcessingException e) {
        finish(false, false);
        throw e;
      } catch (SocketException e) {
        finish(false, false);
        throw new ProcessingException(e);
      } catch (Exception e) {
        finish(false, false);
        throw new ProcessingException(e);
      }
      connection.setReadPaused(false);
    }
  }

  /**
   * The certificate the server presented in the last handshake, or null.
   */
  CertificateData getServerCertificate() {
    return security == null ? null : security.serverCertificate;
  }

  boolean isConnected() {
    return connection.isConnected();
  }

  String getRemoteHost() {
    return connection.getRemoteHost();
  }

  // ---------------------------------------------------------------- the members subclasses use

  int queryState() {
    return connection.isConnected() ? 3 : 0;
  }

  int getHandle() {
    Socket s = connection.getSocket();
    return s == null ? 0 : s.getLocalPort();
  }

  void resolveState() {
    connectionState = queryState();
  }

  void reset() {
    pendingError = null;
    received.clear();
    readCount = 0;
    transferMode = 0;
    aborted = false;
  }

  void checkReady() throws ProcessingException {
    if (!connection.isConnected()) {
      if (pendingError != null)
        throw pendingError;
      throw new ProcessingException(1117, "Action impossible while not connected.");
    }
  }

  void sendData(byte[] data, int dataType) throws ProcessingException {
    writeData(data, 0, data.length, dataType);
  }

  /**
   * Sends the bytes, waiting while the writer's buffers are full.
   */
  void writeData(byte[] data, int offset, int length, int dataType) throws ProcessingException {
    synchronized (lock) {
      checkReady();
      lastActivity = System.currentTimeMillis();
      connection.send(data, offset, length);
      if (pendingError != null)
        throw pendingError;
    }
  }

  /**
   * True while received data waits to be processed or more can still arrive.
   */
  boolean hasNext() {
    synchronized (lock) {
      return !received.isEmpty() || connection.isConnected();
    }
  }

  /**
   * Hands the next received chunk to onData, waiting for it if none is there yet; returns without
   * a chunk once the connection has closed.
   */
  void processNext() throws ProcessingException {
    synchronized (lock) {
      while (received.isEmpty()) {
        if (!connection.isConnected())
          return;
        awaitEvent();
      }
      byte[] b = (byte[]) received.removeFirst();
      readCount += b.length;
      onData(b, received.isEmpty() && !connection.isConnected());
    }
  }

  void setReading(boolean reading) {
    this.reading = reading;
  }

  boolean isReading() {
    return reading;
  }

  void setReadCount(int count) {
    readCount = count;
  }

  long getReadCount() {
    return readCount;
  }

  /**
   * Closes the connection. Data already received stays available to processNext.
   */
  void finish(boolean graceful, boolean wait) throws ProcessingException {
    synchronized (lock) {
      if (!graceful)
        try {
          connection.setLingerEnabled(false);
        } catch (ProcessingException ignore) {
        }
      try {
        connection.setConnected(false, wait);
      } catch (ProcessingException ignore) {
      }
      try {
        connection.setLingerEnabled(true);
      } catch (ProcessingException ignore) {
      }
    }
  }

  byte[] getLineDelimiter() {
    return CRLF;
  }

  /**
   * Reports an error that does not stop the operation to the controller's error event.
   */
  void fireError(ProcessingException e) {
    if (controller instanceof AggregateBase)
      ((AggregateBase) controller).fireError(e);
  }

  boolean isOwnedStream() {
    return ownedStream;
  }

  void setOwnedStream(boolean ownedStream) {
    this.ownedStream = ownedStream;
  }

  void setTimeout(int seconds) {
    timeout = seconds;
  }

  int getTimeout() {
    return timeout;
  }

  void setBuffered(boolean buffered) {
    this.buffered = buffered;
  }

  boolean isBuffered() {
    return buffered;
  }

  boolean includeCertificateChain() {
    return certificateChain;
  }

  void setIncludeCertificateChain(boolean value) {
    certificateChain = value;
  }

  // ---------------------------------------------------------------- hooks

  /**
   * A received chunk; last is true only for the final data of a closed connection.
   */
  public abstract void onData(byte[] data, boolean last);

  public void onBlock(int length, byte[] data) {
  }

  public void onMessage(int type, String message) {
  }

  /**
   * The server's certificate during a handshake; setting accept[0] trusts it.
   */
  void onServerCertificate(byte[] encoded, String subject, String issuer, String status,
                           boolean[] accept) {
  }

  void onSecureStatus(String message) {
  }
}
