package SolviDor;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

/**
 * Compresses what is written into a zlib stream on the underlying output (the JDK's Deflater
 * does the work). With sync flush on, flush ends the data so far on a byte boundary, so the
 * reader can inflate all of it without the stream being closed.
 */
class DeflaterOutput extends FilterOutputStream {
    private final Deflater deflater = new Deflater();
    private final byte[] buffer = new byte[4096];
    private boolean syncFlush = false;
    private boolean closed = false;

    DeflaterOutput(OutputStream out) {
        super(out);
    }

    void setSyncFlush(boolean syncFlush) {
        this.syncFlush = syncFlush;
    }

    /** Compression level, 0 to 9 (-1 default). */
    void setLevel(int level) {
        deflater.setLevel(level);
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] { (byte) b }, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (closed)
            throw new IOException("Stream closed");
        if (len == 0)
            return;
        deflater.setInput(b, off, len);
        while (!deflater.needsInput())
            drain(Deflater.NO_FLUSH);
    }

    @Override
    public void flush() throws IOException {
        if (syncFlush && !closed) {
            // The output is complete when the buffer was not filled.
            while (drain(Deflater.SYNC_FLUSH) == buffer.length)
                ;
        }
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed)
            return;
        closed = true;
        deflater.finish();
        while (!deflater.finished())
            drain(Deflater.NO_FLUSH);
        deflater.end();
        out.close();
    }

    private int drain(int flushMode) throws IOException {
        int n = deflater.deflate(buffer, 0, buffer.length, flushMode);
        out.write(buffer, 0, n);
        return n;
    }
}
