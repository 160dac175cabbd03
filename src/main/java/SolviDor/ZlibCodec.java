/*
 * Compresses and decompresses byte ranges with streams that persist across calls. A sequence of
 * deflate calls therefore forms one continuous compressed stream, and each inflate call appends
 * its input to one growing input buffer. deflate writes and flushes each chunk and returns only
 * the bytes that call produced. inflate appends its input and drains whatever can be read so far.
 */
package SolviDor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ZlibCodec {

    private ByteArrayOutputStream output = null;
    private ByteArrayInput inputBuffer = null;
    private DeflaterOutput deflater = null;
    private InflaterInput inflater = null;
    private int compressionLevel = 4;

    public ZlibCodec() { }

    public byte[] deflate(byte[] inBuf, int startIndex, int length) throws ProcessingException {
        byte[] packedData = null;
        try {
            // The streams are created on the first call only, and the level is applied then, so
            // setCompressionLevel has no effect after the first deflate.
            if (output == null) {
                output = new ByteArrayOutputStream();
                deflater = new DeflaterOutput(output);
                deflater.setSyncFlush(true);
                deflater.setLevel(compressionLevel);
            }
            deflater.write(inBuf, startIndex, length);
            deflater.flush();
            packedData = output.toByteArray();
            // Resetting after each call keeps the returned bytes limited to this call's output.
            output.reset();
        } catch (IOException ex) {
            throw new ProcessingException(ex);
        }
        return packedData;
    }

    public byte[] inflate(byte[] inBuf, int start, int nCount) throws ProcessingException {
        setInput(inBuf, start, nCount);
        // A 2000-byte scratch array is filled repeatedly until a read returns 0 or less.
        byte[] zilch = new byte[2000];
        ByteArrayBuilder outputBuffer = new ByteArrayBuilder();
        int partialCount = 0;
        while ((partialCount = readInflated(zilch, 0, zilch.length)) > 0) {
            outputBuffer.append(zilch, 0, partialCount);
        }
        return outputBuffer.toByteArray();
    }

    public void setInput(byte[] inBuf, int start, int count) {
        try {
            // The first call copies the range into a new input; later calls append to it, so the
            // inflater keeps its state across calls.
            if (inputBuffer == null) {
                inputBuffer = new ByteArrayInput(ArrayUtil.copyRange(inBuf, start, count));
                inflater = new InflaterInput(inputBuffer);
                inflater.setNonBlocking(true);
                inflater.setSyncFlush(true);
            } else {
                inputBuffer.append(inBuf, start, count);
            }
        } catch (IOException ex) {
            throw new ProcessingException(ex);
        }
    }

    public int readInflated(byte[] outBuf, int start, int nLength) {
        int bytes_read;
        try {
            bytes_read = inflater.read(outBuf, start, nLength);
        } catch (IOException ex) {
            throw new ProcessingException(ex);
        }
        return bytes_read;
    }

    public void close() {
        try {
            // Each stream is closed only if it was ever created. The fields are not cleared
            // afterwards.
            if (deflater != null) {
                deflater.close();
            }
            if (inflater != null) {
                inflater.close();
            }
        } catch (IOException ex) {
            throw new ProcessingException(ex);
        }
    }

    /**
     * Takes effect only if called before the first deflate.
     */
    public void setCompressionLevel(int nLevel) { compressionLevel = nLevel; }
}
