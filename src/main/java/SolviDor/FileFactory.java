package SolviDor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The file handler the engines use for temporary files and transfer files.
 */
class FileFactory {
    static FileHandler handler = new DefaultFileHandler();

    static File createTempFile(String dir) throws ProcessingException {
        return handler.createTempFile(dir);
    }

    static RandomAccessFile openFile(String fileName, long offset) throws IOException {
        return handler.openFile(fileName, offset);
    }
}
