/*
 * Wraps a java.net.Socket and moves bytes through it on three helper threads that share every
 * field and synchronize on baseController, waking one another with Dispatcher.wakeAll. The reader
 * thread either opens the connection from remoteHost and remotePort or takes a supplied socket. It
 * then fills a ring buffer and cuts it into line, delimiter or size-bounded pieces that go to
 * onDataReceived, or hands raw input to a DataListener when one is set. Send calls stage bytes
 * into the writer thread's buffers, and that thread drains them to the output stream with optional
 * rate limiting. The outer state moves 1 on connect request, 2 when connected, 3 on close request,
 * and 0 when idle.
 */
package SolviDor;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * The class that provides access to the connection-oriented protocol
 * (TCP).
 */
class TcpConnection extends AggregateBase implements ConnectionEvents {
  // Operation state context.
  private int state = 0;
  /**
   * 0 when idle, 1 after a direct send, 3 while sendBlocking is attempting a write, 2 after that
   * write would block, and 4 when setConnected cancels a blocked send so sendBlocking returns
   * early.
   */
  private int writeState = 0;
  /**
   * 0 when setConnected was called with immediate true: failures go to owner.notifyError and
   * setConnected waits for the outcome. 1 means the outcome arrives only through
   * onConnectComplete.
   */
  private int asyncMode = 0;

  /**
   * Set by the constructor, setSocket and startWriter, and cleared by closeConnection; the reader
   * and writer threads keep their own copies.
   */
  private Socket socket = null;
  private ReaderThread readerThread = null;
  private WriterThread writerThread = null;

  private String remoteHost = "";
  private int remotePort = 0;
  private String localHost = "";
  private int localPort = 0;

  // Special-purpose properties.
  private int receiveBufferSize = 1024 * 1024;
  /**
   * Besides the socket option, this sizes each of the writer thread's three staging arrays, so it
   * caps how much one enqueue can accept.
   */
  private int sendBufferSize = 256 * 1024;

  // Internal variables.
  private boolean lineMode = false;
  /**
   * An empty array turns delimiter splitting off; then unscanned input is handed over in plain
   * chunks.
   */
  private byte[] delimiter = EMPTY_BYTES;
  private int bufferSize = 2048;
  /**
   * 0 means no cap beyond bufferSize; setMaxReadSize clamps larger values down to bufferSize.
   */
  private int maxReadSize = 0;
  private boolean readEnabled = true;
  private boolean lingerEnabled = true;
  /**
   * Seconds; with linger enabled, 0 means SO_LINGER is switched off rather than set to zero.
   */
  private int lingerTime = 0;
  private boolean tcpNoDelay = false;
  private boolean keepAlive = false;
  private int recvTimeout = 0;
  private int sendTimeout = 0;
  /**
   * Set when send refuses data, so sendBlocking's finally leaves partialCount untouched for that
   * attempt.
   */
  private boolean writeBlocked = false;
  /**
   * Bytes accepted by the most recent sendBlocking; flushPending trims that many from
   * pendingBuffer and notifyDataSent reports it.
   */
  private int partialCount = 0;
  /**
   * Milliseconds an idle reader or writer thread waits for a new start before terminating, and the
   * handshake thread's polling period.
   */
  private int waitTimeout = 1;
  private SocketOwner owner = null;
  private long bytesSent = 0;
  /**
   * Bytes per second; 0 or less disables throttling. bytesSent, rateWindowStart and lastWriteTime
   * feed currentRate.
   */
  private long rateLimit = 0;
  private long rateWindowStart = 0;
  private long lastWriteTime = 0;
  /**
   * When true and no local port is set, connect probes local ports from a time-based start up to
   * 999.
   */
  private boolean retryPorts = false;
  private DataListener listener = null;
  private HandshakeThread handshakeThread = null;
  /**
   * Data queued by the listener while sendDirect is inside listener.sendData; it is flushed before
   * later sends to keep byte order.
   */
  private ByteArrayBuilder pendingBuffer = null;
  /**
   * Lets queueWrite tell a re-entrant call from sendDirect (buffer and flush without blocking)
   * from any other call (flush and block).
   */
  private boolean inListenerCall = false;
  private boolean reuseAddress = false;
  
/**
  * @param socketOwner Socket wrapper that owns this connection.
  * @param socket Platform-specific socket.
  * @param controller Object on which all locks should be synchronized.
 */
  TcpConnection(SocketOwner socketOwner, Socket socket,
                  Object controller) { super(controller);
    // A null socket here means the reader thread opens one itself from remoteHost and remotePort
    // when a connect starts.
    owner = socketOwner;
    this.socket = socket;
  }

  /**
   * The object must be a Socket; any other type fails the cast with ClassCastException.
   */
  public void setSocketObject(Object o) throws ProcessingException {
    setSocket((Socket)o);
  }

  public void setSocket(Socket socket) {
    // Both threads re-read their stream from the new socket under the lock, so neither keeps
    // reading or writing an old stream.
    synchronized (baseController) {
      this.socket = socket;
      if (readerThread != null)
        readerThread.refreshSocket();
      if (writerThread != null)
        writerThread.refreshSocket();
      // A null or already closed socket cannot carry data, so the connection is torn down at once.
      if (socket == null || socket.isClosed())
        closeConnection();
    }
  }

/**
 * @return An internal socket object, or null
 */
  public Object getSocketObject() { return getSocket(); }

/**
 * A socket object wrapped by this instance.
 */
  public Socket getSocket() {return socket;}

  public long getRateLimit() {return rateLimit;}

  public void setRateLimit(long l) {rateLimit = l;}

  /**
   * The listener is stored before the lock is taken, so the threads see it on their next pass.
   */
  public void setListener(DataListener ew) {listener = ew;
    synchronized (baseController) {
      if (readerThread != null)
        readerThread.refreshSocket();
      if (writerThread != null)
        writerThread.refreshSocket();
      // Without a socket, any non-idle state is closed; with one, only a closed socket forces the
      // close.
      if (socket == null ? state != 0 : socket.isClosed())
        closeConnection();
    }

    if (ew != null) {
      // At most one handshake thread exists at a time, and it needs a socket to read from;
      // onHandshakeFinished clears the reference so a later listener can start another.
      if (handshakeThread == null && socket != null) {
        handshakeThread = new HandshakeThread(
          owner != null && owner.daemonThreads, socket, this);
        handshakeThread.start();
      }

      listener.onAttached(this);
    }
  }

  // Operations
  void setReadPaused(boolean receive) throws ProcessingException {
    // Precondition: the reader thread must exist, which is true only after the first connect has
    // started.
    readerThread.setPaused(receive);
  }

  void setConnected(boolean receive, boolean immediate) throws ProcessingException {
    // A send is blocked or retrying: switching to 4 makes sendBlocking return. When immediate,
    // this waits until that method's finally resets writeState, which needs the caller to hold the
    // baseController monitor for wait() to be legal.
    if (writeState == 3 || writeState == 2) {
      writeState = 4;
      while (writeState == 4 && immediate) {
        try { baseController.wait(); }
        catch (InterruptedException e3) { }
      }
    }

    asyncMode = immediate ? 0 : 1;

    // true starts a connect; false closes a live or pending connection and returns at once when
    // already idle.
    if (receive)
      startConnect();
    else if (state == 0)
      return;
    else if (state != 0)
      closeConnection();
    // Snapshot of the state after the request. In immediate mode this loops until the state leaves
    // it: a connect sitting at 1 ends on 2 from markConnected or 0 from failConnect, and a close
    // at 3 ends on 0 from onWriterClosed.
    int state1 = state;

    if (asyncMode == 0)
      while (state1 != 0 && state1 == state) {
        try { owner.awaitEvent(); }
        catch (ProcessingException e) {
          // A failure while waiting closes the connection before the exception is rethrown.
          closeConnection();
          throw e;
        }
      }
  }

  private void startConnect() {
    // writeState is reset so a new connection never inherits a blocked-send condition.
    state = 1;
    writeState = 0;
    // A reader still opening a socket (active false) or already terminated cannot take a new
    // start, so it is told to end and replaced.
    if (readerThread != null && !readerThread.isReusable()) {
      readerThread.terminate();
      readerThread = null;
    }

    if (readerThread == null) {
      readerThread =
        new ReaderThread(owner != null && owner.daemonThreads);
      readerThread.start();
    }

    // Detaching first keeps the old writer from calling onWriterClosed for this new attempt when
    // it closes its socket.
    if (writerThread != null) {
      writerThread.detach();
      writerThread.stopWriting();
    }

    // Passes the current socket, possibly null, and sets the reader's state to 1. startConnect
    // calls this right after start(), so the new thread finds the request on its first pass.
    readerThread.startWith(socket);
  }

  private void closeConnection() {
    // Set before the lock, so onWriterClosed later sees 3 and raises onDisconnected.
    state = 3;

    synchronized (baseController) {
      // The reader goes to its idle state, which ends readLoop. The writer stops after draining
      // staged bytes, closing the socket at once if linger is disabled.
      if (readerThread != null)
        readerThread.stopReading();
      if (writerThread != null)
        writerThread.stopWriting();
    }

    socket = null;
  }
  
  // Internal methods.
  boolean isConnected() {
    return state == 2;
  }

  /**
   * deliver blocks while reading is disabled; the wake lets it continue as soon as reading is
   * enabled again.
   */
  void setReadEnabled(boolean readEnabled) {
    synchronized (baseController) {
      this.readEnabled = readEnabled;
      if (state == 2 && readEnabled)
        Dispatcher.wakeAll(baseController);
    }
  }

  void sendUrgentData(byte[] b) {
    // Bytes go one call each because Socket.sendUrgentData sends a single byte.
    // ProcessingException is thrown without a throws clause here, so it is unchecked.
    if (b != null && b.length > 0 && isConnected())
      try {
        for (int i = 0; i < b.length; i++) 
          socket.sendUrgentData(b[i]);
      } catch (Exception ex) {
        String message = "Error sending TCP urgent data: " + ex.getMessage();
        throw new ProcessingException(0, message);
      }
  }
  
  void send(byte[] b) throws ProcessingException {
    // A null array is ignored instead of failing.
    if (b == null) return;
    send(b, 0, b.length);
  }

  void send(byte[] b, int offset, int length) throws ProcessingException {
    synchronized (baseController) {
      // States 2, 3 and 4 mean a blocking send is active or being cancelled, so new data is
      // refused with code 135 after onWriteBlocked fires.
      if (writeState == 3 || writeState == 2 || writeState == 4) {
        writeBlocked = true;
        onWriteBlocked();
        throw new ProcessingException(135, "Operation would block.");
      }

      if (b == null) return;
      // writeMode 0 sends directly and leaves writeState at 1 even if the send throws; other modes
      // go through sendAsync.
      if (owner.writeMode == 0)
        try {sendDirect(b, offset, length, 1);}
        finally {
          writeState = 1;
        }
      else sendAsync(b, offset, length, 1);
    }
  }

  void sendAsync(byte[] b, int offset, int length, int mode) throws ProcessingException {
    // With a listener attached the data goes to it; otherwise the call blocks until all bytes are
    // staged or the send is cancelled.
    if (listener != null)
      listener.sendData(b, offset, length, mode);
    else
      sendBlocking(b, offset, length, mode);
  }

  /**
   * Retries until all bytes are staged. On code 135 the accepted part is skipped and the loop
   * waits in owner.awaitEvent until onWriteReady moves writeState from 2 to 3. For example, with
   * 1000 bytes and 600 accepted, the retry sends the last 400 and written ends at 1000. State 4
   * returns with only the partial count.
   */
  void sendBlocking(byte[] b, int offset, int length, int mode) throws ProcessingException {
    partialCount = 0;
    writeBlocked = false;
    writeState = 3;
    int written = 0;

    try {
      while (true) {
        try {
          if (writeState == 3) {
            writeToSocket(b, offset, length, mode);
            written += writerThread.getWritten();
            return;
          } else if (writeState == 4) 
            return;
        } catch (ProcessingException e) {
          if (e.getCode() != 135) 
            throw e;
          int n = writerThread.getWritten();
          offset += n;
          length -= n;
          written += n;
          writeState = 2;
        }

        owner.awaitEvent();
      }
    } finally {
      // Always clears writeState so setConnected's wait can end. partialCount keeps its old value
      // if another send was refused in the meantime.
      writeState = 0;
      if (!writeBlocked)
        partialCount = written;
    }
  }

  /**
   * With throwExceptions, the whole backlog is sent blocking and the bytes it reached are trimmed
   * even if it fails. Otherwise one non-blocking attempt is made, and a would-block exception
   * still propagates after the trim.
   */
  void flushPending(boolean throwExceptions) throws ProcessingException {
    if (pendingBuffer != null && pendingBuffer.size() > 0) {
      if (throwExceptions)
        try {sendBlocking(pendingBuffer.getBuffer(), 0, pendingBuffer.size(), 1);}
        finally {
          pendingBuffer.remove(0, partialCount);
          partialCount = 0;
        }
      else {
        // When not connected, writeToSocket throws before enqueue, so getWritten would hold an old
        // count; trimming only when connected avoids dropping unsent bytes.
        boolean connected = state == 2;
        try {
          writeToSocket(pendingBuffer.getBuffer(), 0, pendingBuffer.size(), 1);
        } finally {
          if (connected)
            pendingBuffer.remove(0, writerThread.getWritten());
          partialCount = 0;
        }
      }
    }
  }

  void sendDirect(byte[] b, int offset, int length, int mode) throws ProcessingException {
    // Older queued bytes go first so the stream keeps its order.
    flushPending(false);

    if (listener != null)
      try {
        inListenerCall = true;
        listener.sendData(b, offset, length, mode);
      } finally { inListenerCall = false;}
    else
      writeToSocket(b, offset, length, mode);
  }

  /**
   * Works only in state 2; otherwise it throws code 1117. Direction 0 marks outgoing data to
   * notifyTransfer, while the reader uses 1.
   */
  void writeToSocket(byte[] b, int offset, int length, int mode) throws ProcessingException {
    if (state == 2) {
      owner.notifyTransfer(0, b, offset, length);

      try {writerThread.enqueue(b, offset, length);}
      finally {
        // Runs even after a would-block exception, so progress and onDataSent report only the
        // accepted bytes. For example, in mode 2 with 10 bytes offered and 4 accepted, the context
        // is a 4-byte copy.
        int progress = writerThread.getWritten();
        owner.notifyProgress(progress);
        // Mode 1 reports nothing. Mode 2 passes a copy of the accepted bytes, and any other mode
        // passes an empty context.
        if (mode != 1) {
          byte[] context = EMPTY_BYTES;
          if (mode == 2) {
            context = new byte[progress];
            System.arraycopy(b, offset, context, 0, progress);
          }

          onDataSent(progress, context);
        }

        // Wakes the writer thread, which waits on baseController while its staging buffer is
        // empty.
        Dispatcher.wakeAll(baseController);
      }
    } else
      throw new ProcessingException(1117,
        "Action impossible while not connected.");
  }

  void setLineMode(boolean lineMode1) {
    synchronized (baseController) {
      lineMode = lineMode1;
    }
  }

  boolean isLineMode() {
    return lineMode;
  }

  void setDelimiter(byte[] delimiter1) {
    synchronized (baseController) {
      // While connected, clearing writable makes deliver drop any piece cut with the old delimiter
      // and readLoop rescan from readPos.
      delimiter = ArrayUtil.copy(delimiter1);
      if (state == 2) {
        readerThread.writable = false;
        Dispatcher.wakeAll(baseController);
      }
    }
  }

  byte[] getDelimiter() {
    return delimiter;
  }

  void setMaxReadSize(int maxReadSize1) {
    synchronized (baseController) {
      // For example, with bufferSize 2048, a request of 4096 is stored as 2048.
      if (maxReadSize1 > bufferSize)
        maxReadSize1 = bufferSize;

      maxReadSize = maxReadSize1;
      if (state == 2) {
        readerThread.writable = false;
        Dispatcher.wakeAll(baseController);
      }
    }
  }

  int getMaxReadSize() {
    return maxReadSize;
  }

  void setBufferSize(int newBufferSize) {
    synchronized (baseController) {
      // Zero or negative sizes are ignored. The reader's ring array is sized only when a
      // connection starts.
      if (newBufferSize <= 0)
        return;

      bufferSize = newBufferSize;
      if (state == 2)
        Dispatcher.wakeAll(baseController);
    }
  }

  int getBufferSize() {
    return bufferSize;
  }

  void setLingerEnabled(boolean lingerEnabled1) throws ProcessingException {
    synchronized (baseController) {
      lingerEnabled = lingerEnabled1;
      if (state == 2)
        try {
          // Enabled with time 0 turns SO_LINGER off. Enabled with a time lingers that many
          // seconds. Disabled sets linger on with 0, which makes close discard unsent data and
          // reset the connection.
          if (lingerEnabled1)
            if (lingerTime == 0)
              socket.setSoLinger(false, 0);
            else
              socket.setSoLinger(true, lingerTime);
          else
            socket.setSoLinger(true, 0);
        } catch (IOException ex) {
          String message
            = "System error: " + ex.getMessage();
          throw new ProcessingException(700, message);
        }
    }
  }

  boolean isLingerEnabled() {
    return lingerEnabled;
  }

  void setLingerTime(int seconds) throws ProcessingException {
    lingerTime = seconds;
    // Reapplies the current enabled flag so a new time reaches a live socket immediately.
    setLingerEnabled(lingerEnabled);
  }

  int getLingerTime() {
    return lingerTime;
  }

  void setOobInline(boolean oobInline) throws ProcessingException {
    synchronized (baseController) {
      // Applied only to a live socket; the value is not stored for later connections.
      if (state == 2)
        try {socket.setOOBInline(oobInline);}
        catch (IOException ex) {
          String message = "Cannot set OOBInline: " + ex.getMessage();
          throw new ProcessingException(700, message);
        }
    }
  }

  void setTcpNoDelay(boolean noDelay) throws ProcessingException {
    synchronized (baseController) {
      // The value is stored even when the exception follows, so it takes effect on the next
      // connect through applySocketOptions.
      tcpNoDelay = noDelay;
      if (state == 2)
        throw new ProcessingException(212,
                                      "Cannot change TcpNoDelay when connected.");
    }
  }

  boolean isTcpNoDelay() {
    return tcpNoDelay;
  }

  void setKeepAlive(boolean keepAlive1) throws ProcessingException {
    synchronized (baseController) {
      keepAlive = keepAlive1;
      if (state == 2)
        try {socket.setKeepAlive(keepAlive1);}
        catch (SocketException ex) {
          throw new ProcessingException(ex);
        }
    }
  }

  boolean isKeepAlive() {
    return keepAlive;
  }

  void setRecvTimeout(int recvTimeout1) throws ProcessingException {
    synchronized (baseController) {
      recvTimeout = recvTimeout1;
    }
  }

  int getRecvTimeout() {
    return recvTimeout;
  }

  void setSendTimeout(int sendTimeout1) throws ProcessingException {
    synchronized (baseController) {
      sendTimeout = sendTimeout1;
    }
  }

  int getSendTimeout() {
    return sendTimeout;
  }

  void setReceiveBufferSize(int receiveBufferSize1) throws ProcessingException {
    synchronized (baseController) {
      receiveBufferSize = receiveBufferSize1;
      // Applied through the shared SocketOwner.socketOptions helper only while connected.
      if (state == 2)
        try {SocketOwner.socketOptions.
                setReceiveBufferSize(socket, receiveBufferSize1);}
        catch (SocketException ex) {
          throw new ProcessingException(ex);
        }
    }
  }

  int getReceiveBufferSize() {
    return receiveBufferSize;
  }

  void setSendBufferSize(int sendBufferSize1) throws ProcessingException {
    synchronized (baseController) {
      sendBufferSize = sendBufferSize1;

      if (state == 2)
        try {SocketOwner.socketOptions.
                setSendBufferSize(socket, sendBufferSize1);
          // Marks the writer so that, once its staging buffer is empty, it replaces its three
          // arrays with ones of the new size.
          writerThread.reallocateBuffers();
        } catch (SocketException ex) {
          throw new ProcessingException(ex);
        }
    }
  }

  int getSendBufferSize() {
    return sendBufferSize;
  }

  void setLocalHost(String localHost1) throws ProcessingException {
    synchronized (baseController) {
      // Local and remote endpoints may change only when idle (0) or closing (3); during a connect
      // or live connection the call throws.
      if (state != 0 && state != 3) 
        throw new ProcessingException(107, 
                "Cannot change the LocalHost at this time. A connection is in progress.");
      localHost = localHost1 != null ? localHost1 : "";
    }
  }

  String getLocalHost() {
    synchronized (baseController) {
      // While connected, this reports the address the socket actually bound to rather than the
      // configured value.
      if (state != 2) 
        return localHost;
      else
        return socket.getLocalAddress().getHostAddress();
    }
  }

  void setLocalPort(int localPort1) throws ProcessingException {
    synchronized (baseController) {
      if (state != 0 && state != 3) 
        throw new ProcessingException(106, 
                "Cannot change the LocalPort at this time. A connection is in progress.");
      localPort = localPort1;
    }
  }

  int getLocalPort() {
    synchronized (baseController) {
      // While connected, this returns the port the socket is bound to, which is the system-chosen
      // one when localPort is 0.
      if (state != 2) 
        return localPort;
      else
        return socket.getLocalPort();
    }
  }

  void setRemoteHost(String remoteHost1) throws ProcessingException {
    synchronized (baseController) {
      if (state != 0 && state != 3) 
        throw new ProcessingException(101, 
                "Cannot change the RemoteHost at this time. A connection is in progress.");
      remoteHost = remoteHost1 != null ? remoteHost1 : "";
    }
  }

  String getRemoteHost() {
    synchronized (baseController) {
      if (state != 2) 
        return remoteHost;
      else
        return socket.getInetAddress().getHostAddress();
    }
  }

  void setRemotePort(int remotePort1) throws ProcessingException {
    synchronized (baseController) {
      if (state != 0 && state != 3) 
        throw new ProcessingException(100, 
                "Cannot change the RemotePort at this time. A connection is in progress.");
      remotePort = remotePort1;
    }
  }

  void setReusePort(boolean reusePort) {
  }

  boolean isReusePort() {
    return false;
  }

  void setTtl(int ttl) {
  }
  
  boolean isReuseAddress() {
    return reuseAddress;
  }

  /**
   * When true and a local port is set, connect binds an unconnected socket with SO_REUSEADDR
   * before connecting.
   */
  void setReuseAddress(boolean reuseAddress1) {
    reuseAddress = reuseAddress1;
  }
  
  private void failConnect(ProcessingException exception) {
    // In immediate mode the error goes to the owner and the wake releases setConnected's wait
    // loop. Otherwise onConnectComplete receives the exception.
    state = 0;
    if (asyncMode == 0) {
      owner.notifyError(exception);
      Dispatcher.wakeAll(baseController);
    } else
      onConnectComplete(exception);

  }

  /**
   * Accepted sockets get fixed settings (buffers of 64 KiB minus one, linger and Nagle off,
   * keepalive off, blocking reads). Outgoing ones get the configured values. Any option the
   * platform rejects is skipped silently.
   */
  void applySocketOptions(Socket socket1, boolean accepting) {
    if (accepting) {
      try {SocketOwner.socketOptions.setSendBufferSize(socket1, 64 * 1024 - 1);}
      catch (SocketException ex) { }

      try {SocketOwner.socketOptions.setReceiveBufferSize(socket1, 64 * 1024 - 1);}
      catch (SocketException ex) { }

      try {socket1.setSoLinger(false, 0);}
      catch (SocketException ex) { }

      try {socket1.setTcpNoDelay(false);}
      catch (SocketException ex) { }

      try {socket1.setKeepAlive(false);}
      catch (SocketException ex) { }
      
      try {socket1.setSoTimeout(0);}
      catch (SocketException ex) { }
    } else {
      try {SocketOwner.socketOptions.setSendBufferSize(socket1, sendBufferSize);}
      catch (SocketException ex) { }

      try {SocketOwner.socketOptions.setReceiveBufferSize(socket1, receiveBufferSize);}
      catch (SocketException ex) { }

      if (isLingerEnabled())
        if (lingerTime == 0)
          try {socket1.setSoLinger(false, 0);}
          catch (SocketException ex) { }
        else
          try {socket1.setSoLinger(true, lingerTime);}
          catch (SocketException ex) { }
      else
        try {socket1.setSoLinger(true, 0);}
        catch (SocketException ex) { }
        
      // Only a true value is written; false leaves the socket's default in place.
      if (isTcpNoDelay())
        try {socket1.setTcpNoDelay(tcpNoDelay);}
        catch (SocketException ex) { }
        
      if(isKeepAlive())
        try{socket1.setKeepAlive(true);}
        catch (SocketException ex) {}

      // The resulting SocketTimeoutException is an InterruptedIOException, which readSocket and
      // readToListener treat as a normal return, so readLoop rechecks its state and pause flag at
      // least every 100 ms.
      try {socket1.setSoTimeout(100);} // Short timeout so blocking reads return periodically.
      catch(SocketException ex) { }
    }
  }

  private void startWriter(Socket newSocket) {
    // The outer socket field is set here, once the reader has a connected socket.
    socket = newSocket;
    // Only a writer idling in state 4 can take a new start; any other writer is terminated and
    // replaced.
    if (writerThread != null && !writerThread.isReusable()) {
      writerThread.terminate();
      writerThread = null;
    }

    if (writerThread == null) {
      writerThread = new WriterThread(owner != null && owner.daemonThreads);
      writerThread.start();
    }

    writerThread.startWith(newSocket);
  }

  private void markConnected() {
    // The state changes before the wake so that waiters, including setConnected's loop, see the
    // connection.
    state = 2;
    Dispatcher.wakeAll(baseController);
    owner.notifyProgress(0);
    onConnectComplete((ProcessingException)null);
    // A fresh connection has an empty staging buffer, so senders get onReadyToSend unless one is
    // parked in sendBlocking.
    onWriteReady();
  }

  private void onWriterClosed(ProcessingException exception) {
    // A sender parked on would-block is let retry, and it then fails with code 1117 because the
    // state is no longer 2.
    if (writeState == 2)
      writeState = 3;

    if (asyncMode == 0)
      owner.notifyError(exception);

    // onDisconnected fires only when a close was requested (state 3). An unexpected writer
    // shutdown just returns the connection to idle.
    boolean raise = state == 3;
    state = 0;
    if (raise) {
      onDisconnected(asyncMode == 0 ? owner.defaultError : exception);
    } 
    
    Dispatcher.wakeAll(baseController);
  }

  private void onWriteReady() {
    // A blocked sendBlocking resumes instead of onReadyToSend being raised.
    if (writeState == 2)
      writeState = 3;
    else
      onReadyToSend();

    Dispatcher.wakeAll(baseController);
  }

  /**
   * These event hooks have empty bodies in this class. The reader, writer and send paths call
   * them, several while holding baseController.
   */
  public void onDataSent(int length, byte[] context) { 
  }

  public void onConnectComplete(ProcessingException ex) { 
  }

  public void onDisconnected(ProcessingException ex) { 
  }

  public void onDataReceived(byte[] b, boolean lineMode) { 
  }

  @Override
  public void onError(int code, String description) { 
  }

  public void onReadyToSend() { 
  }

  public void onWriteBlocked() { 
  }

  // Feeds data into the read buffer.
  public int readInto(byte[] b, int offset, int length) { 
    // Returns how many bytes the reader's ring accepted, possibly fewer than offered.
    // Precondition: the reader thread exists.
    return readerThread.feed(b, offset, length);
  }

  public void queueWrite(byte[] b, int offset, int size, int mode,
                 int partialCount1) { 
        // Inside a sendDirect listener callback, data is buffered and flushed without blocking.
        // Otherwise the backlog is sent first and then this data, both blocking. In both paths
        // partialCount ends as the caller's value.
        if (inListenerCall) {
      if (pendingBuffer == null)
        pendingBuffer = new ByteArrayBuilder();
      pendingBuffer.append(b, offset, size);
      partialCount = partialCount1;
      flushPending(false);
    } else {
      flushPending(true);
      sendBlocking(b, offset, size, mode);
      partialCount = partialCount1;
    }

    partialCount = partialCount1;
  }

  public void notifyDataSent(byte[] b) {
    // Reports the count recorded by the last send or queueWrite together with the caller's bytes.
    onDataSent(partialCount, b);
  }
  
  public void onListenerError(ProcessingException exception) { 
  }

  public void stopHandshake() { 
    // Only sets a flag; the handshake thread finishes its current tick and then calls
    // onHandshakeFinished.
    if (handshakeThread != null) 
      handshakeThread.requestStop();
  }

  public void detachListener(boolean closeSocket) { 
    synchronized(baseController) {   
      // The listener is cleared first, so data sent from here on goes straight to the writer. The
      // backlog is flushed blocking and then discarded.
      listener = null;
      flushPending(true);
      pendingBuffer = null;
      baseController.notifyAll();
    }
  }
  
  public void waitForEvent() {
    owner.awaitEvent();
  }
  
  public DataListener getListener() {
    return listener;
  }
  
  public void onHandshakeFinished() {
    if (handshakeThread != null) {
      // Clearing the reference lets setListener start a new handshake thread later.
      boolean result = handshakeThread.isClosing();
      handshakeThread = null;
      if (result)
        owner.notifyHandshakeDone(null, socket, null);
    }
  }

  // Internal helper classes.
  class ReaderThread extends Thread {
    /**
     * 4 idle, 1 start requested, 2 running a connection, 5 terminated. A thread in 5 ends its run
     * loop.
     */
    private int state = 4;
    /**
     * A copy separate from the outer socket: during connect it holds the socket being opened and
     * is cleared when connect ends.
     */
    private volatile Socket socket;
    private volatile InputStream input;
    /**
     * Set by hasUnreadData; when true, the next readLoop pass rescans from readPos.
     */
    private boolean ready = false;
    /**
     * Cleared by setters whose change alters how input is cut. deliver then drops the piece in
     * hand and readLoop rescans.
     */
    private boolean writable = true;
    /**
     * False while connect is resolving or opening its own socket; isReusable refuses such a
     * thread.
     */
    private boolean active = true;
    private boolean eofReached = false;
    /**
     * Ring buffer: readPos starts the undelivered bytes, scanPos marks how far they were examined,
     * and writePos ends the data. One slot stays empty so that readPos equal to writePos means
     * empty.
     */
    private byte[] buffer;
    private boolean dataAvailable;
    private int readPos;
    private int scanPos;
    private int writePos;
    /**
     * The CR or LF that ended the last line, so an LF right after a CR is skipped instead of
     * producing an empty line.
     */
    private int pendingCr = -1;
    boolean paused = false;
    /**
     * With reading, this forms a handshake: setPaused waits until the loop finishes its read cycle
     * and sets acknowledged.
     */
    boolean acknowledged;
    boolean reading = false;
    private byte[] tempBuffer = null;
    
    public ReaderThread(boolean daemon) {
      setDaemon(daemon);
    }
    
    private boolean isReusable() {
      return active && state != 5;
    }
    
    private void refreshSocket() {
      // eofReached is cleared too, so reading resumes on the new stream.
      socket = TcpConnection.this.socket;
      try {
        if (socket != null)
          input = socket.getInputStream();
        else
          input = null;
      } catch (Exception ex) {
        input = null;
      }
      
      eofReached = false;
    }
    
    void setPaused(boolean receive) throws ProcessingException {
      // Pauses or resumes reading; if a read is in progress, waits until
      // the reader thread has finished it.
      
      synchronized (baseController) {
        paused = receive;
        // With no read in progress, the flag alone is enough. The wait is skipped when
        // Dispatcher.current() is this reader, since the reader could never acknowledge itself.
        if (!reading) {
          return;
        }
        
        acknowledged = false;
        while (!acknowledged && this != Dispatcher.current())
          owner.awaitEvent();
      }
    }
    
    private void stopReading() {
      // A terminated thread is never revived.
      if (state == 5)
        return;

      state = 4;
      Dispatcher.wakeAll(baseController);
    }
    
    private void startWith(Socket newSocket) {
      this.socket = newSocket;
      state = 1;
      Dispatcher.wakeAll(baseController);
    }

    private void reset() {
      // For example, bufferSize 2048 gives a ring of 65537 bytes holding up to 65536, because
      // reads keep one slot free.
      state = 2;
      pendingCr = -1;
      maxReadSize = TcpConnection.this.getMaxReadSize();
      ready = false;
      buffer = new byte[Math.max(bufferSize, 64 * 1024) + 1];
      dataAvailable = false;
      writable = true;
      writePos = 0;
      scanPos = 0;
      readPos = 0;
    }

    private void terminate() {
      state = 5;
    }

    private void connect() {
      synchronized (baseController) {
        if (state != 2)
          return;
      }
      // A socket passed in through startWith is used as given; otherwise one is opened here.
      boolean userSocket = socket != null;
      try {
        if (!userSocket) {
          if (remoteHost.length() == 0)
            throw new ProcessingException(102, 
                  "The RemoteHost address is invalid.");
          synchronized (baseController) {
            if (state != 2)
              return;
            // Marks the thread busy while DNS lookup and connect block outside the lock.
            active = false;
          }

          InetAddress remote = InetAddress.getByName(remoteHost);
          // A local bind is needed when a local host or port is configured or port probing is on.
          if (localHost.length() > 0 ||
              localPort != 0 ||
              retryPorts) {
            
            String localHost1 = localHost;
            // With no local host, the bind uses localhost for a loopback remote and the machine's
            // host name otherwise.
            if (localHost1 == null || localHost1.length() == 0) {
              localHost1 = "localhost";
              if (!remote.isLoopbackAddress())
                localHost1 = InetAddress.getLocalHost().getHostName();
            }
            
            InetAddress local = null;
            InetAddress[] adrSet = InetAddress.getAllByName(localHost1);
            // The first local address whose class matches the remote one is chosen, so an IPv4
            // remote binds an IPv4 local address and IPv6 likewise.
            for (int i = 0; i < adrSet.length; i++)
              if (adrSet[i].getClass() == remote.getClass()) {
                local = adrSet[i];
                localHost1 = local.getHostAddress();
                break;
              }
              
            if (local == null)
              throw new ProcessingException(1118, 
                  "The LocalHost address is invalid.");
            SecurityManager securityManager = System.getSecurityManager(); 
            if (localPort != 0) {
              if (securityManager != null)
                securityManager.checkConnect(localHost1, localPort);
                
              if (isReuseAddress()) {
                  socket = new Socket();
                  socket.setReuseAddress(true);
                  socket.bind(new InetSocketAddress(local, localPort));
                  socket.connect(new InetSocketAddress(remote, remotePort));
              } else {
                  socket = new Socket(remote, remotePort, local, localPort);
              }
            } else if (retryPorts) {
              // Try local ports below 1000, starting from a time-based offset.
              boolean success = false;
              // The start is 512 plus the clock modulo 300, so between 512 and 811. For example, a
              // millisecond clock ending in 1234 starts at 546.
              int bindPort = 512 + (int)(System.currentTimeMillis() % 300);
              while (bindPort < 1000 && !success)
                try {
                  if (securityManager != null)
                    securityManager.checkConnect(localHost1, bindPort);
                  socket = new Socket(remote, remotePort, local, bindPort);
                  success = true;
                } catch (ConnectException ce) {
                  throw new ProcessingException(ce,
                    10061, 
                    "System error: No connection could be made because the " +
                      "target machine actively refused it.");
                } catch (SocketException ex) {
                  owner.notifyProgress(0);
                  bindPort++;
                }

              // Every port up to 999 failed to bind, so the attempt ends with code 5001.
              if (!success) {
                closeConnection();
                ProcessingException exception = new ProcessingException(
                   5001, "All addresses are in use at this moment.");
                failConnect(exception);
                return;
              }
            } else // Let the system choose the port.
              socket = new Socket(remote, remotePort, local, 0);
          } else
            socket = new Socket(remote, remotePort);
          
          synchronized (baseController) {
            // A stop arrived while connecting outside the lock: the new socket is released and
            // nothing is started.
            if (state != 2) {
              try {
                owner.releaseSocket(false, socket);
              } catch (IOException ioex3) { }
              socket = null;
              active = true;
              return;
            }
          }
        }
        
        if(userSocket)
          socket.setSoLinger(false, 0);        
        
        // The settings go on before the writer starts, so the first write uses the configured
        // buffer sizes and linger.
        applySocketOptions(socket, false);
    
        synchronized (baseController) {
          if (state == 2) {
            input = socket.getInputStream();
            startWriter(socket);
          }

          // The second check catches a stop during startWriter. A socket this method opened is
          // released, but a supplied one is left to its owner.
          if (state == 2)
            markConnected();
          else if (!userSocket)
            try {
              owner.releaseSocket(false, socket);
            } catch (IOException ioex2) { }
          active = true;
        }
      } catch (Exception ex) {
        // Configuration errors such as codes 102 and 1118 land here as well, since they are thrown
        // inside the try.
        if (!userSocket && socket != null)
          try {
            owner.releaseSocket(false, socket);
          } catch (IOException ioex1) { }

        synchronized (baseController) {
          // Failure is reported only if no stop was requested. State 4 then makes readLoop return
          // at once.
          if (state == 2) {
            failConnect(new ProcessingException(ex));
            state = 4;
          }

          active = true;
        }

      }
      socket = null; // We need the socket object only in the connecting state.
    }

    private boolean hasUnreadData() {
      // wrap(writePos, -readPos) is the number of unread bytes.
      ready = wrap(writePos, -readPos) != 0;
      return ready;
    }

    private void rescan() {
      scanPos = readPos;
      dataAvailable = true;
      writable = true;
      ready = false;
    }

    /**
     * Steps offset bytes past from and returns that index only if at least size bytes remain
     * before writePos, else -1. For example, with length 10, writePos 3 and from 8, offset 1 gives
     * 9, which has 4 bytes left, so it is returned for size 1.
     */
    private int nextScanPos(int from, int offset, int size) {
      int scanner = wrap(from, offset);
      return wrap(writePos, -scanner) >= size ? scanner : -1;
    }

    /**
     * Copies size bytes starting at readPos, splitting at the array end. For example, with length
     * 10, readPos 8 and size 4, it copies indexes 8 and 9 and then 0 and 1.
     */
    private void copyOut(byte[] data1, int size) {
      if (writePos > readPos)
        System.arraycopy(buffer, readPos, data1, 0, size);
      else
        if (readPos + size <= buffer.length)
          System.arraycopy(buffer, readPos, data1, 0, size);
        else {
          System.arraycopy(buffer, readPos, data1, 0,
            buffer.length - readPos);
          size -= (buffer.length - readPos);
          System.arraycopy(buffer, 0, data1,
            buffer.length - readPos, size);
        }
    }

    /**
     * Only one correction is applied, so the offset's magnitude must stay below buffer.length.
     */
    private int wrap(int index, int offset) {
      index += offset;
      if (index < 0)
        index += buffer.length;
      else
        if (index >= buffer.length)
          index -= buffer.length;

      return index;
    }

    private byte[] extractDelimited(byte[] delimiter1, boolean[] canceled) {
      int scanner = scanPos;
      int matchIdx = 0;
      byte[] data1 = null;
      // The largest piece delivered without a delimiter: bufferSize, further limited by
      // maxReadSize when that is non-zero.
      int size0
        = Math.min(TcpConnection.this.bufferSize,
            TcpConnection.this.maxReadSize > 0 
              ? TcpConnection.this.maxReadSize : Integer.MAX_VALUE);
              
      int i;
      int dataLen = delimiter1.length;
      int alignPosition;
      while ((alignPosition = nextScanPos(scanPos, matchIdx, dataLen)) != -1) {
        scanPos = alignPosition;
        // The undelivered span reached the size limit with no delimiter found, so exactly that
        // many bytes are returned and canceled stays false.
        if (size0 > 0 && wrap(scanPos, -readPos) == size0) {
          data1 = new byte[size0];
          copyOut(data1, size0);
          break;
        }

        i = 0;
        alignPosition = scanPos;
        while (i < dataLen && 
          buffer[alignPosition] == delimiter1[i]) {
            alignPosition = wrap(alignPosition, 1);
            i++;
        }
        
        if (i != dataLen) {
          matchIdx = 1;
          continue;
        }
        
        // The delimiter is not part of the result, but scanPos moves past it, so it is consumed.
        // For example, with "ab" followed by a 2-byte delimiter from readPos 0, alignPosition is 4
        // and the result is 2 bytes.
        int dataLength = wrap(alignPosition, -readPos) - dataLen;
        data1 = new byte[dataLength];
        copyOut(data1, dataLength);
        scanPos = alignPosition;
        canceled[0] = true;
        break;
      }
      
      return data1;
    }
  
    /**
     * Returns the bytes before the first CR or LF, consumes that one byte and records it in
     * pendingCr. For "hi\r\n" it returns "hi", and readLoop skips the LF on its next pass.
     */
    private byte[] extractLine() {
      int matchIdx = 0;
      byte[] data1 = null;
      int i = 0;
      int j = 0;

      while ((i = nextScanPos(scanPos, matchIdx, 1)) != -1) {
        scanPos = i;
        j = buffer[i];
        if (j == 13 || j == 10) {
          scanPos = wrap(i, 1);
          int dataLength = wrap(scanPos, -readPos);
          data1 = new byte[dataLength - 1];
          copyOut(data1, dataLength - 1);
          pendingCr = j;
          break;
        }
        matchIdx = 1;
      }
      
      return data1;
    }

    private byte[] extractChunk() {
      int size0 = getBufferSize();
      if (maxReadSize != 0)
        size0 = Math.min(maxReadSize, size0);
      // At least size0 bytes are unread, so exactly size0 go out. For example, with bufferSize
      // 2048, maxReadSize 512 and 700 unread, the result is 512 bytes.
      if (wrap(writePos, -readPos) >= size0) {
        byte[] data1 = new byte[size0];
        copyOut(data1, size0);
        scanPos = wrap(readPos, size0);
        return data1;
      } else if (delimiter.length == 0) {
        int size1 = wrap(writePos, -readPos);
        byte[] data1 = new byte[size1];
        copyOut(data1, size1);
        scanPos = writePos;
        return data1;
      }
      
      return null;
    }
    
    // If the method returns any value other than true, then it means
    // that it would be certainly impossible to continue reading.
    private boolean readSocket() throws IOException {
      if (listener != null)
        return readToListener();
      else {
        // Move new input data from the socket to the local buffer.
        if (writePos >= readPos) {
          // First the free span up to the array end, one byte shorter when readPos is 0 so
          // writePos cannot wrap onto readPos and make the ring look empty.
          int bytesToEnd = buffer.length - writePos;
          if (readPos == 0) 
            bytesToEnd--;

          int ret = 0;
          
          try {
            ret = input.read(buffer, writePos, bytesToEnd);
            owner.notifyTransfer(1, buffer, writePos, ret);
          } catch (InterruptedIOException ioex) {
            // A read timeout or interrupted read means no data yet, not end of stream, so true
            // keeps the connection alive.
            return true;
          }

          if (ret == -1)
            return false;
          writePos = wrap(writePos, ret);
          dataAvailable = true;
        }
      
        // After wrapping, free space lies between writePos and readPos minus one, read in steps of
        // at most 2048 bytes.
        if (writePos < readPos) { // A special case to handle.
          int bytesToRead = readPos - writePos - 1;
          int ret = 0;

          try {
            if (bytesToRead > 2048)
              bytesToRead = 2048;

            ret = input.read(buffer, writePos, bytesToRead);
            owner.notifyTransfer(1, buffer, writePos, ret);
          } catch (InterruptedIOException ioex) {
            return true;
          }

          if (ret == -1)
            return false;
          writePos = wrap(writePos, ret);
          dataAvailable = true;
        }
      }

      return true;
    }
  
    /**
     * The ring buffer and its splitting are bypassed, so onDataReceived is not called on this
     * path.
     */
    private boolean readToListener() throws IOException {
      // The listener consumes the raw input directly, without the local buffer.
      if (tempBuffer == null)
        tempBuffer = new byte[16 * 1024];
      
      try {
        int ret = input.read(tempBuffer, 0, tempBuffer.length);
        if (ret == -1)
          return false;
        
        synchronized (baseController) {
          listener.receiveData(tempBuffer, 0, ret);
        }
      } catch (InterruptedIOException ioex) {
        return true;
      }
      
      return true;
    }
    
    /**
     * Each pass exits unless running, first delivers what can be cut from data already buffered,
     * and only then reads more. The read happens outside the lock, with the pause and acknowledge
     * handshake around it, and end of stream or an error triggers the close.
     */
    private void readLoop() {
      boolean stream1 = true;
      byte[] data1 = null;
      ProcessingException exception = null;
      for (;;) {
        synchronized (baseController) {
          if (state != 2)
            return;
          
          // A rescan request or a leftover ready flag restarts scanning at readPos.
          if (!writable || ready)
            rescan();
        }
        
        if (dataAvailable && this.scanPos != writePos) {
          if (pendingCr != -1) { // EOL shouldn't be split into two fractions.
            if (pendingCr == 13 &&
                buffer[this.scanPos] == 10) {
              // Size 0 always passes nextScanPos's check, so this just moves one past the LF;
              // moving readPos with it means the LF is never delivered.
              scanPos = nextScanPos(scanPos, 1, 0);
              readPos = this.scanPos;
            }
              
            pendingCr = -1;
            continue;
          }
          
          // The order is line endings, then the delimiter, then size-bounded chunks. In line mode,
          // bytes with no CR or LF yet still reach extractChunk, which with an empty delimiter
          // delivers all unread bytes flagged as not delimited.
          if (!lineMode || (data1 = extractLine()) == null) {
            byte[] delimiter1 = delimiter;
            if (delimiter1.length != 0) { 
              boolean[] foundEol = {false};
              if ((data1 = extractDelimited(delimiter1, foundEol)) != null) {
                deliver(data1, foundEol[0]);
                continue;
              }
            }
  
            if ((data1 = extractChunk()) != null) {
              deliver(data1, false);
              continue;
            }
            
            // Nothing can be cut yet, so scanning stops until new bytes arrive.
            dataAvailable = false;
          } else {
            deliver(data1, true);
            continue;
          }
        }

        synchronized (baseController) {
          // While paused, no socket read happens; the loop polls every 100 ms.
          if (paused) {
            try {baseController.wait(100);} 
            catch (InterruptedException e) {}
            continue;
          } 
          
          // Lets setPaused() wait for this read cycle to finish.
          reading = true;
        }
        
        // On end of stream, if the owner still has unread input, reads stop but the connection
        // stays up, and each later pass calls onReadStalled instead.
        if (stream1 && !eofReached) {
          try {
            stream1 = readSocket();
            if (!stream1 && owner.hasMoreInput()) {
              // Input stream is finally closed but there may be other
              // unread data inside the input reader.
              eofReached = true;
              stream1 = true;
            }
          } catch (IOException ioex) {
            stream1 = false;
            exception = new ProcessingException(ioex);
          }
        }
        
        synchronized (baseController) {
          if (!acknowledged) {
            // Release the thread that waits in setPaused().
            acknowledged = true;
            Dispatcher.wakeAll(baseController);
          }
          
          reading = false;
        }
        
        if (eofReached && TcpConnection.this.state == 2) {
          owner.onReadStalled();
          continue;
        }
        
        // The stream ended or failed. Remaining bytes are delivered first, then an IO error is
        // reported, then the owner is told unless an abort is pending, and finally a non-waiting
        // close is started that stops this loop on a later pass.
        if (!stream1) {
          synchronized (baseController) {
            if (!writable || hasUnreadData())
              continue;
          }

          if (exception != null)
            reportError(exception);
          
          synchronized (baseController) {
            if (state == 2)
              try {
                if (TcpConnection.this.state == 2 &&
                    !owner.isAbortPending())
                  owner.notifyError(exception);
                TcpConnection.this.setConnected(false, false);
              } catch (ProcessingException ignore) {}
          }
        }
      }
    }
  
    /**
     * Waits up to waitTimeout ms for startWith. When it arrives, reset moves to state 2 so connect
     * runs next; otherwise the thread terminates. State 4 meanwhile marks it reusable.
     */
    private void waitForStart() {
      synchronized (baseController) {
        long startTime = System.currentTimeMillis();
        
        for (;;) {
          long timeSpan = startTime + waitTimeout - System.currentTimeMillis();
          if (state == 1) {
            reset();
            return;
          } else if (timeSpan <= 0) {
            state = 5;
            return;
          } else
            state = 4;

          try {baseController.wait(timeSpan);}
          catch (InterruptedException ie1) {}
        }
      }
    }
  
    public void run() {
      setName(owner.getClass() + " reader");
      // On the first pass the state is 1, so connect and readLoop return at once and waitForStart
      // turns the start request into state 2.
      for (; state != 5; ) {
        connect();
        readLoop();
        waitForStart();
      }
    }

    /**
     * Copies caller data into the ring like readSocket does and returns how much fit. For example,
     * with length 11, readPos 3, writePos 8 and 6 bytes offered, 3 go to the end, writePos wraps
     * to 0, 2 more fit before readPos minus one, and it returns 5.
     */
    public int feed(byte[] data, int offset, int size) {
      int originalSize = size;
      if (writePos >= readPos) {
        int freeCount = buffer.length - writePos;
        if (readPos == 0)
          freeCount--;
        
        if (freeCount == 0)
          return 0;

        freeCount = Math.min(freeCount, size);

        System.arraycopy(data, offset, buffer, writePos, 
          freeCount);
        owner.notifyTransfer(1, buffer, writePos, freeCount);
        writePos = wrap(writePos, freeCount);
        size -= freeCount;
        offset += freeCount;
        dataAvailable = true;
      }

      if (writePos < readPos) {
        int freeCount = 
          Math.min(readPos - writePos - 1, size);

        System.arraycopy(data, offset, buffer, writePos, 
          freeCount);
        owner.notifyTransfer(1, buffer, writePos, freeCount);
        writePos = wrap(writePos, freeCount);
        size -= freeCount;
        offset += freeCount;
        dataAvailable = true;
      }

      return originalSize - size;
    }

    private void deliver(byte[] data1, boolean hasDelimiter) {
      synchronized (baseController) {
        while (true) {
          // The connection stopped or a setter asked for a rescan, so the piece is dropped and
          // will be cut again from readPos.
          if (state != 2 || !writable) {
            scanPos = readPos;
            pendingCr = -1;
            return;
          }
          
          // Blocks until reading is enabled. After the hook runs, readPos jumps to scanPos,
          // freeing the delivered bytes and any consumed terminator or delimiter.
          if (readEnabled) {
            owner.notifyProgress(data1.length);
            TcpConnection.this.onDataReceived(data1, hasDelimiter);
            readPos = scanPos;
            Dispatcher.wakeAll(baseController);
            return;
          } else try { baseController.wait(); }
                catch (InterruptedException ex) { }
        }
      }
    }
    
    private void reportError(ProcessingException exception) {
      synchronized (baseController) {
        // Errors are reported only while this reader is running a connection.
        if (state == 2)
          TcpConnection.this.fireError(exception);
      }
    }
  }

  class WriterThread extends Thread {
    /**
     * 4 idle, 1 start requested, 2 running, 3 stop requested, 5 terminated.
     */
    private int state = 4;
    private volatile Socket socket;
    private volatile OutputStream output;
    /**
     * Bytes accepted by the most recent enqueue, read by senders right after it returns or throws.
     */
    private int written;
    /**
     * Index 2 holds the snapshot being written to the stream, and indexes 0 and 1 take turns as
     * the staging buffer, so senders can keep staging while a write is in flight.
     */
    private byte[][] buffers;
    private byte[] current;
    private int length;
    private byte index;
    private boolean flag;
    /**
     * Set when an enqueue overflowed; the next completed write clears it and calls onWriteReady.
     */
    private boolean pendingFlush;
    /**
     * False after detach or terminate, which suppresses onWriterClosed, onWriteReady and error
     * reports from this thread.
     */
    private boolean running = true;

    public WriterThread(boolean daemon) {
      setDaemon(daemon);
    }

    private boolean isReusable() {
      return state == 4;
    }

    private void detach() {
      running = false;
    }

    private void stopWriting() {
      if (state == 5)
        return;
      
      // writeLoop exits once the staging buffer is empty, so bytes already staged are still
      // written unless linger is disabled and the socket closes here at once.
      state = 3;
      if (!lingerEnabled && socket != null)
        closeSocket();
      
      Dispatcher.wakeAll(baseController);
    }
    
    private void refreshSocket() {
      socket = TcpConnection.this.socket;
      try {
        if (socket != null)
          output = socket.getOutputStream();
        else
          output = null;
      } catch (Exception ex) {
        output = null;
      }
    }

    private void closeSocket() {
      ProcessingException exception = null;
      try {
        // Released through the owner; onWriterClosed runs only while this writer is still
        // attached.
        owner.releaseSocket(false, socket);
      } catch (IOException e) {
        exception = new ProcessingException(e);
      }
      
      socket = null;
      output = null;
      synchronized (baseController) {
        if (running)
          onWriterClosed(exception);
      }
    }
    
    private void startWith(Socket newSocket) {
      this.socket = newSocket;
      state = 1;
      written = 0;
      // Fresh arrays of the current send buffer size drop anything staged for a previous
      // connection.
      buffers = new byte[3][sendBufferSize];
      current = buffers[index];
      length = 0;
      index = 0;
      flag = false;
      pendingFlush = false;
      running = true;
     
      try {
       output = newSocket.getOutputStream();
      } catch (IOException ex) {
       // Without an output stream, waitForStart moves this thread to 5 instead of 2.
       output = null;
       fireError(new ProcessingException(ex));
      }
    }
    
    private void terminate() {
      state = 5;
      running = false;
    }

    private void reallocateBuffers() {
      flag = true;
    }

    private void enqueue(byte[] data1, int offset, int size) throws ProcessingException {
      // Copies what fits in the staging buffer. For example, with capacity 100, 70 used and 50
      // offered, 30 are accepted and the rest is refused with code 135.
      written = Math.min(current.length - length, size);
      System.arraycopy(data1, offset, current, length, written);
      length += written;
      if (written < size) {
        pendingFlush = true;
        onWriteBlocked();
        throw new ProcessingException(135, "Operation would block.");
      }
    }

    private int getWritten() {
      return written;
    }

    private void notifyFlushed() {
      synchronized (baseController) {
        if (running) // May happen, e.g. during asynchronous close.
          if (pendingFlush) {
            pendingFlush = false;
            onWriteReady();
          }
      }
    }

    private void writeLoop() {
      while(true) {
        synchronized (baseController) {
          // The writer sleeps while the staging buffer is empty and exits only when it is empty
          // and not running, so staged bytes are drained before a stop.
          if (length == 0)
            if (state != 2)
              break;
            else try {
              baseController.wait();
            } catch (InterruptedException e2) {}

          // A new send buffer size takes effect here, once nothing is staged, replacing all three buffers.
          if (flag && length == 0) {
            flag = false;
            buffers = new byte[3][sendBufferSize];
            current = buffers[index];
          }
        }

        if (length > 0) {
          try {
            byte[] buffer;
            int size;
            synchronized (baseController) {
              // The staged bytes are copied into buffers[2] and the staging buffer switches under
              // the lock, so the stream write itself runs outside it.
              buffer = buffers[2];
              size = length;
              System.arraycopy(current, 0, buffer, 0, size);
              index = (byte)(1 - index);
              current = buffers[index];
              length = 0;
              // Runs while holding baseController, so the rate wait happens before the lock is
              // released for the write.
              throttle();
            }

            if (output != null) {
              output.write(buffer, 0, size);
              synchronized(baseController) {
                  lastWriteTime = System.currentTimeMillis();
                  bytesSent += size;
              }
              notifyFlushed();
            }
          } catch (IOException ex) {
            // A write error is reported while this writer is attached, and the loop keeps going.
            synchronized (baseController) {
              if (running)
                fireError(new ProcessingException(ex));
            }
          }
        }
      }
    }

    private void waitForStart() {
      synchronized (baseController) {
        long startTime = System.currentTimeMillis();
        for (; ;) {
          long timeSpan = startTime + waitTimeout - System.currentTimeMillis();
          if (state == 1) {
            // Running requires an output stream; without one the thread terminates.
            state = output == null ? 5 : 2;
            return;
          } else if (timeSpan <= 0) {
            state = 5;
            return;
          } else
            state = 4;

          try { baseController.wait(timeSpan); }
          catch (InterruptedException ie1) { }
        }
      }
    }
    
    /**
     * Returns bytes per second since rateWindowStart, -1 with no limit, or 0 within the window's
     * first millisecond. After 60 s without a write the window and counter restart. For example,
     * 500000 bytes over 2500 ms gives 200000.
     */
    private long currentRate() {
        synchronized (baseController) {
           long now = System.currentTimeMillis();
           if ((now - lastWriteTime) > 60000) {
               lastWriteTime = now;
               rateWindowStart = now;
               bytesSent = 0;
           }
           if (rateLimit <= 0) 
               return -1;
           if ((now - rateWindowStart) <= 0) 
               return 0;
           if (bytesSent < 0) // overflow
               bytesSent = 0;
           return (long)(bytesSent / ((now - rateWindowStart) / 1000.0d));
        }
    }

    private void throttle() {
      long tps = currentRate();
      if (tps < 0)
          return; // no limit set...
      // Waits on owner events until the average drops to the limit; elapsed time grows while
      // waiting, so the computed rate falls.
      while (tps > rateLimit) {
          owner.awaitEvent();
          tps = currentRate();
      }
    }
      
    public void run() {
      setName(owner.getClass() + " writer");
      for (; state != 5; ) {
        waitForStart();
        writeLoop();
        synchronized (baseController) {
          if (socket != null) {
            // In secure mode the socket is closed only after the reader thread has ended, checked
            // every 20 ms.
            if (TcpConnection.this.owner.getSecureEngine() != null &&
                      TcpConnection.this.owner.isSecureMode()) {
                 while (TcpConnection.this.readerThread != null && TcpConnection.this.readerThread.isAlive()) {
                     try{ baseController.wait(20);
                     } catch (Exception ex) { }
                 }
            }
            
            closeSocket();
          }
        }
      }
    }
  }

  /**
   * Polls the socket every waitTimeout ms and passes whatever input is available to the listener
   * until stopped or an IO error occurs.
   */
  class HandshakeThread extends Thread {
    private boolean closing = false;
    private volatile Socket socket;
    private volatile InputStream input;
    private byte[] buffer = new byte[16 * 1024];
    /**
     * This field shadows the outer owner, so run names the thread through
     * TcpConnection.this.owner.
     */
    public TcpConnection owner = null;
    
    public HandshakeThread(boolean daemon, Socket socket,
        TcpConnection owner) {
      setDaemon(daemon);
      this.socket = socket;
      this.owner = owner;
      try {
        input = socket.getInputStream();
      } catch (IOException ex) { }
    }
    
    public boolean isClosing() {
      return closing;
    }
    
    public void requestStop() {
      closing = true;
    }
  
    public void run() {
      setName(TcpConnection.this.owner.getClass() + " SSL Handshake");
      for (; !closing; ) {
        waitTick();
        pumpInput();
      }
      
      if (owner != null)
        owner.onHandshakeFinished();
    }
    
    private void waitTick() {
      synchronized (baseController) {
        long startTime = System.currentTimeMillis();
        if (!closing) {
          // timeSpan is computed right after startTime, so each tick waits about waitTimeout ms
          // unless woken earlier.
          long timeSpan = startTime + waitTimeout - System.currentTimeMillis();
          try {
            if (timeSpan > 0)
              baseController.wait(timeSpan);
          } catch (InterruptedException ie1) { }
        }
      }
    }
    
    private void pumpInput() {
      synchronized (baseController) {
        if (!closing)
          try {
            // Reads happen only when available() reports bytes, so read does not block while
            // baseController is held.
            if (input.available() == 0)
              return;
            
            int i = input.read(buffer, 0, buffer.length);
            if (i > 0)
              listener.receiveData(buffer, 0, i);
          } catch (IOException ex) {
            // An IO error ends the loop, and onHandshakeFinished then runs from run.
            closing = true;
            fireError(new ProcessingException(ex));
          }
      }
    }
  }
}
