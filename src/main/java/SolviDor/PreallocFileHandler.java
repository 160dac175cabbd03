/*
 * Opens a file read-write at exactly the given length with the pointer there, as the base class
 * does, but closes it before rethrowing if positioning or resizing fails.
 */
package SolviDor;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *  Opens files set to the given length.
 */
public class PreallocFileHandler
    extends DefaultFileHandler
    implements FileHandler {

    public PreallocFileHandler() {
    }

    @Override
    public RandomAccessFile openFile(String fileName, long size)
        throws IOException {
        RandomAccessFile raf = new RandomAccessFile(fileName, "rw");
        try {
            raf.seek(size);
            raf.setLength(size);
        } catch (IOException e) {
            raf.close();
            throw e;
        }
        return raf;
    }
}
