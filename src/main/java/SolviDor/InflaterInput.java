package SolviDor;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads a zlib stream from the underlying input and gives the inflated bytes (the JDK's Inflater
 * does the work). In non-blocking mode read returns 0 when the input has nothing more for now,
 * so a caller can append input and read on; otherwise running out of input ends the stream with
 * an EOFException.
 */
class InflaterInput extends FilterInputStream {
    private final Inflater inflater = new Inflater();
    private final byte[] buffer = new byte[4096];
    private boolean nonBlocking = false;
    private boolean syncFlush = false;

    InflaterInput(InputStream in) {
        super(in);
    }

    void setNonBlocking(boolean nonBlocking) {
        this.nonBlocking = nonBlocking;
    }

    /**
     * The Inflater gives out everything up to a sync flush point by itself; the setting is kept
     * for the writer side's symmetry.
     */
    void setSyncFlush(boolean syncFlush) {
        this.syncFlush = syncFlush;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n == 1 ? one[0] & 255 : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0)
            return 0;
        try {
            for (;;) {
                int n = inflater.inflate(b, off, len);
                if (n > 0)
                    return n;
                if (inflater.finished())
                    return -1;
                if (inflater.needsDictionary())
                    throw new IOException("A preset dictionary is needed.");
                int got = nonBlocking && in.available() <= 0 ? -1 : in.read(buffer, 0, buffer.length);
                if (got <= 0) {
                    if (nonBlocking)
                        return 0;
                    throw new EOFException("Unexpected end of the compressed input.");
                }
                inflater.setInput(buffer, 0, got);
            }
        } catch (DataFormatException ex) {
            throw new IOException(ex.getMessage(), ex);
        }
    }

    @Override
    public void close() throws IOException {
        inflater.end();
        in.close();
    }
}
