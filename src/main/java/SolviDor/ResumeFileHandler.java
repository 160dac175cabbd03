/*
 * Supports resuming transfers. Socket buffer sizes are left unchanged, and temporary file names
 * are chosen but not created. Opening a file keeps only its first size bytes. For that, the
 * original is renamed aside with the shared counter as suffix and copied into a fresh file, and
 * the original is restored if the copy fails.
 */
package SolviDor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.SocketException;

public class ResumeFileHandler
    implements FileHandler {

    static int counter = 0;

    public ResumeFileHandler() {
    }

    public void setReceiveBuffer(Socket socket, int size) throws SocketException {
        // Default does nothing;
    }

    public void setSendBuffer(Socket socket, int size) throws SocketException {
        // Default does nothing;
    }

    /**
     * Tries names made of "ipw", the thread's hash code and a suffix from 0 to 9999 (hash 123 with
     * suffix 4 gives ipw1234.tmp). It returns the first name that does not exist and throws 285
     * when all are taken.
     */
    public File createTempFile(String dir) throws ProcessingException {
        int h = Thread.currentThread().hashCode();
        String realdir = resolveDir(dir);
        File test = new File(realdir + "ipw" +
                             h + "0.tmp");
        int ref = 1;
        while (test.exists()) {
            if (ref == 10000) {
                throw new ProcessingException(285,
                                              "Could not create temporary file.");
            }
            test = new File(realdir + "ipw" + h + ref + ".tmp");
            ref++;
        }
        return test;
    }

    /**
     * Returns the directory with a trailing slash when it exists, otherwise an empty string so
     * that names resolve against the working directory.
     */
    private String resolveDir(String dir) throws ProcessingException {
        String realdir = "";
        if ((dir != null) && (dir.length() > 0)) {
            if (!dir.endsWith("/")) {
                dir += "/";
            }
            File d = new File(dir);
            if (d.exists()) {
                realdir = dir;
            }
        }
        return realdir;
    }

    // Keeps only the first size bytes of an existing file and positions it there.
    public RandomAccessFile openFile(String fileName, long size)
        throws IOException {
        File file = new File(fileName);
        // A size of 0 means starting over: any existing file is deleted and an empty one opened.
        if (size == 0) {
            if (file.exists()) {
                file.delete();
            }
            return new RandomAccessFile(fileName, "rw");
        }
        if(file.exists()) {
        	File oldFile = new File(fileName + counter++);
        	file.renameTo(oldFile);
        	
            FileInputStream oldStream = new FileInputStream(oldFile);
            FileOutputStream newStream = null;
            boolean copied = false;
            try {
                newStream = new FileOutputStream(fileName);
                byte[] buf = new byte[4096];
                long total = 0;
                int count;
                while ( (count = oldStream.read(buf)) != -1 ) {
                	// Stops once size bytes are written. With size 5000 and full 4096-byte reads,
                	// the first read writes 4096 and the second writes only 904.
                	boolean last = ((total + count) >= size);
                	newStream.write(buf, 0, (int)(last ? size - total : count));
                	if(last){
                		break;
                	}
                	total += count;
                }
                copied = true;
            } finally {
                try {
                    if (newStream != null) {
                        newStream.close();
                    }
                    oldStream.close();
                } finally {
                    if (!copied) {
                        file.delete();
                        oldFile.renameTo(file);
                    }
                }
            }
            oldFile.delete();
        }
                RandomAccessFile raf = new RandomAccessFile(fileName, "rw");
        raf.seek(size);
                return raf;
    }

}
