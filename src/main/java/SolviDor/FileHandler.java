package SolviDor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.SocketException;

/**
 * How local files and socket buffers are handled: temporary files, files opened at an offset for
 * transfers, and socket buffer sizes.
 */
public interface FileHandler {
    void setReceiveBuffer(Socket socket, int size) throws SocketException;

    void setSendBuffer(Socket socket, int size) throws SocketException;

    File createTempFile(String dir) throws ProcessingException;

    RandomAccessFile openFile(String fileName, long size) throws IOException;
}
