/*
 * Provides default file and socket helpers. Buffer sizes are applied only above 2048 bytes.
 * Temporary files go in the given directory, or in the system default when the name is empty or
 * the directory is missing. Opened files are set to exactly the requested length.
 */
package SolviDor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.SocketException;

/**
 *  Creates temporary files in the given directory, opens files
 *  cut to the given length and sets large socket buffers.
 */
class DefaultFileHandler
    implements FileHandler {

    public DefaultFileHandler() {
    }

    public void setReceiveBuffer(Socket socket, int size) throws SocketException {
        if (size > 2048) {
            socket.setReceiveBufferSize(size);
        }
    }

    public void setSendBuffer(Socket socket, int size) throws SocketException {
        if (size > 2048) {
            socket.setSendBufferSize(size);
        }
    }

    public File createTempFile(String dir) throws ProcessingException {
        try {
            File tdir = null;
            if ((dir != null) && (dir.length() > 0)) {
                tdir = new File(dir);
                if (!tdir.exists()) {
                    tdir = null;
                }
            }
            // File.createTempFile with a null directory uses the system temporary directory.
            return File.createTempFile("ipw", null, tdir);
        } catch (IOException e) {
            String msg = "Error creating temporary file: " +
                ProcessingException.messageOf(e);
            throw new ProcessingException(285, msg);
        }
    }

    public RandomAccessFile openFile(String fileName, long size)
        throws IOException {
        // Mode "rw" creates a missing file. setLength then truncates or zero-extends it to size,
        // and the pointer stays at size.
        RandomAccessFile raf = new RandomAccessFile(fileName, "rw");
        raf.seek(size);
        raf.setLength(size);
        return raf;
    }

}
