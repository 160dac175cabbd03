package SolviDor;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream over bytes that can be appended to after reading began; read returns -1 while
 * nothing is left, and more can come later by append.
 */
class ByteArrayInput extends InputStream {
    private byte[] data;
    private int pos = 0;
    private int count;
    private boolean closed = false;

    ByteArrayInput(byte[] initial) {
        data = (byte[]) initial.clone();
        count = data.length;
    }

    /** Adds len bytes of b from off after the unread ones. */
    void append(byte[] b, int off, int len) throws IOException {
        if (closed)
            throw new IOException("Stream closed");
        // Bytes already read are dropped before growing.
        if (pos > 0) {
            System.arraycopy(data, pos, data, 0, count - pos);
            count -= pos;
            pos = 0;
        }
        if (count + len > data.length) {
            byte[] grown = new byte[Math.max(count + len, 2 * data.length)];
            System.arraycopy(data, 0, grown, 0, count);
            data = grown;
        }
        System.arraycopy(b, off, data, count, len);
        count += len;
    }

    @Override
    public int read() {
        return pos < count ? data[pos++] & 255 : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (len == 0)
            return 0;
        if (pos >= count)
            return -1;
        int n = Math.min(len, count - pos);
        System.arraycopy(data, pos, b, off, n);
        pos += n;
        return n;
    }

    @Override
    public int available() {
        return count - pos;
    }

    @Override
    public void close() {
        closed = true;
    }
}
