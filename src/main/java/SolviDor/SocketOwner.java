package SolviDor;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

/**
 * The side that owns a TcpConnection: it waits for the connection's events, hears about
 * transfers, progress and errors, and releases sockets the connection is done with.
 */
abstract class SocketOwner {
  /**
   * Socket options applied by the connection threads.
   */
  static class SocketOptions {
    void setReceiveBufferSize(Socket socket, int size) throws SocketException {
      if (size > 0)
        socket.setReceiveBufferSize(size);
    }

    void setSendBufferSize(Socket socket, int size) throws SocketException {
      if (size > 0)
        socket.setSendBufferSize(size);
    }
  }

  static final SocketOptions socketOptions = new SocketOptions();

  // Connection threads are daemons, so an unfinished connection never keeps the program alive.
  boolean daemonThreads = true;
  // 0 sends directly (a send that does not fit fails with 135); other values queue and wait.
  int writeMode = 0;
  // The error passed with a disconnect this side began.
  ProcessingException defaultError = null;

  /**
   * Waits on the lock until a connection thread wakes it; throws on timeout or abort. The caller
   * holds the lock.
   */
  abstract void awaitEvent() throws ProcessingException;

  /**
   * Bytes moved: direction 0 is sent, 1 received. A negative length (end of stream) is ignored.
   */
  void notifyTransfer(int direction, byte[] data, int offset, int length) {
  }

  void notifyProgress(int count) {
  }

  abstract void notifyError(ProcessingException error);

  void releaseSocket(boolean reuse, Socket socket) throws IOException {
    if (socket != null)
      socket.close();
  }

  boolean hasMoreInput() {
    return false;
  }

  void onReadStalled() {
  }

  boolean isAbortPending() {
    return false;
  }

  Object getSecureEngine() {
    return null;
  }

  boolean isSecureMode() {
    return false;
  }

  void notifyHandshakeDone(Object engine, Socket socket, Object context) {
  }
}
