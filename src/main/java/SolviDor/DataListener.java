package SolviDor;

/**
 * A filter attached to a TcpConnection that takes over the raw data in both directions (for
 * example a secure engine): it receives what is read from the socket and what is to be sent.
 */
interface DataListener {
  void onAttached(TcpConnection connection);

  void sendData(byte[] data, int offset, int length, int mode) throws ProcessingException;

  void receiveData(byte[] data, int offset, int length) throws ProcessingException;
}
