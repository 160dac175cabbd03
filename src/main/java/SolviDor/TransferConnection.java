/*
 * Reads line-oriented replies and moves data to or from local targets. Incoming bytes arrive in
 * onData and gather in buffer. parseResponse cuts the first delimited line into response, and
 * receive pumps processNext until a line is there or nothing is left. Outgoing data goes through
 * writeChunk to an explicit stream or to writeData. Received content is written by writeWithSuffix
 * to outputStream, else to the file from openFile, and closeStreams releases both.
 */
package SolviDor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;

/**
 * Connection that collects line-based responses and writes transferred data
 * to a local output stream or file.
 */
public class TransferConnection extends BaseConnection {
    protected static final byte[] SPACE_BYTES = ArrayUtil.toBytes(" ");
    protected static final byte[] DASH_BYTES = ArrayUtil.toBytes("-");
    protected ByteArrayBuilder buffer = new ByteArrayBuilder();
    protected String response = null;
    protected InputStream inputStream = null;
    protected String filePath = "";
    protected String fileName = "";
    protected int errorMode = 0;
    protected OutputStream outputStream = null;
    private RandomAccessFile file = null;
    protected int timeout;
    long totalBytes = 0;
    protected ReadBuffer[] buffers = {new ReadBuffer(),
        new ReadBuffer()};
    int nullCode = 0;

    TransferConnection(Object controller, Object owner) {
        this(controller, null, owner);
    }

    TransferConnection(Object controller, Socket socket, Object owner) {
        super(controller, socket, owner);
        setTimeout(60);
        setBuffered(true);
    }

    /**
     * A nonzero state from queryState is kept; otherwise the state is 2 when the handle equals
     * nullCode, else 1.
     */
    @Override
    void resolveState() {
        connectionState = queryState();
        if (connectionState == 0) {
            connectionState = (getHandle() == nullCode) ? 2 : 1;
        }
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * A non-empty name drops any output stream, since writeWithSuffix prefers the stream over the
     * file; the stream is not closed here.
     */
    public void setFileName(String fileName) {
        this.fileName = ArrayUtil.normalize(fileName);
        if (this.fileName.length() != 0) {
            outputStream = null;
        }
    }

    @Override
    void reset() {
        super.reset();
        transferMode = 1;
    }

    void sendStringWithType(String str, int codePage) throws ProcessingException {
        sendData(ArrayUtil.encode(str), codePage);
    }

    void sendText(String textData) throws ProcessingException {
        sendTo(textData, null);
    }

    void sendTo(String textData, OutputStream output)
        throws ProcessingException {
        writeTo(ArrayUtil.encode(textData), 1, output);
    }

    void sendBytes(byte[] binaryData) throws ProcessingException {
        sendData(binaryData, 1);
    }

    @Override
    void sendData(byte[] binaryData, int dataType)
        throws ProcessingException {
        writeChunk(binaryData, 0, binaryData.length, dataType, null);
    }

    void writeTo(byte[] buf, int dataType, OutputStream output)
        throws ProcessingException {
        writeChunk(buf, 0, buf.length, dataType, output);
    }

    /**
     * With an explicit stream the bytes go there directly, and onBlock reports progress except for
     * data type 1; a write failure becomes 304. Without a stream, the data goes through writeData.
     */
    void writeChunk(byte[] buf, int offset, int len, int dataType,
        OutputStream output) throws ProcessingException {
        if (output != null) {
            try {
                output.write(buf, offset, len);
                if (dataType != 1) {
                    onBlock(len, buf);
                }
            } catch (IOException e) {
                throw new ProcessingException(304,
                    e.getMessage());
            }
        } else {
            writeData(buf, offset, len, dataType);
        }
    }

    /**
     * Finishes only when nothing is left to process; otherwise it returns and leaves the reading
     * state and buffer unchanged.
     */
    void endSend() throws ProcessingException {
        synchronized (lock) {
            if (hasNext()) {
                return;
            }
            setReading(false);
            buffer.clear();
            finish(true, true);
        }
    }

    void drain() throws ProcessingException {
        synchronized (lock) {
            setReading(true);
            do {
                processNext();
            } while (hasNext());
        }
    }

    /**
     * Keeps header lines up to and including the CRLF of the last one and drops the blank line and
     * body: "A: 1\r\n\r\nbody" becomes "A: 1\r\n". The appended terminator guarantees a match, and
     * a trailing lone "\r" is first completed to CRLF.
     */
    protected static String trimHeaders(String http) {
        if (http == null || http.length() == 0) {
            return "";
        }
        if (http.endsWith("\r")) {
            http = http + "\n\r\n";
        } else {
            http = http + "\r\n\r\n";
        }
        return http.substring(0, http.indexOf("\r\n\r\n") + 2);
    }

    protected boolean hasData() {
        return ((outputStream != null) || (fileName.length() != 0));
    }

    /**
     * For a stream this is available(), the bytes readable without blocking rather than a
     * guaranteed total, and a failure there gives 0. A named file that does not exist throws 303.
     */
    protected long getContentLength() {
        if (inputStream != null) {
            try {
                return inputStream.available();
            } catch(Exception e) {
                return 0;
            }
        } else if ((filePath != null) && (filePath.length() > 0)) {
            File file = new File(filePath);
            if (!file.exists()) {
                throw new ProcessingException(303,
                "Specified file does not exist.");
            }
            return file.length();
        } else {
            return 0;
        }
    }

    protected void openFile(long offset) throws ProcessingException {
        try {
            file = FileFactory.openFile(fileName, offset);
        } catch(IOException e) {
            ProcessingException pe =
                new ProcessingException(304,
                "Cannot open/write file \"" + fileName + "\".");
            // errorMode 0 throws, 1 reports the error and continues, and any other value ignores
            // it; in the last two cases file keeps its previous value.
            switch (errorMode) {
            case 0:
                throw pe;
            case 1:
                fireError(pe);
                break;
            default:
                break;
            }

        }
    }

    /**
     * Writes to outputStream when set, else to the open file, else nowhere; the suffix follows
     * only when non-empty. A write failure closes the targets before throwing 304.
     */
    protected void writeWithSuffix(byte[] buf, int offset, int len,
    byte[] sufix) throws ProcessingException {
        if (outputStream != null) {
            try {
                outputStream.write(buf, offset, len);
                if (sufix.length > 0) {
                    outputStream.write(sufix);
                }
            } catch(IOException e) {
                closeStreams();
                throw new ProcessingException(304,
                    "Cannot write to local stream.");
            }
        } else if (file != null) {
            try {
                file.write(buf, offset, len);
                if (sufix.length > 0) {
                    file.write(sufix);
                }
            } catch(IOException e) {
                closeStreams();
                throw new ProcessingException(304,
                    "Cannot write file \"" + fileName + "\".");
            }
        }
    }

    /**
     * The output stream is closed only when isOwnedStream allows it, and otherwise stays set; the
     * file is always closed. Close errors are ignored, and the fields are cleared regardless.
     */
    protected void closeStreams() {
        if ((outputStream != null) && isOwnedStream()) {
            try {
                outputStream.close();
            } catch(IOException e) {
                // ignore
            } finally {
                outputStream = null;
            }
        }
        if (file != null) {
            try {
                file.close();
            } catch(IOException e) {
                // ignore
            } finally {
                file = null;
            }
        }
    }

    boolean tryParse() {
        return parseResponse(true);
    }

    /**
     * Finds the first line delimiter in buffer. With doTrim, it moves the text before the
     * delimiter into response and removes both: "250 OK\r\nnext" with CRLF sets "250 OK" and
     * leaves "next". An empty delimiter never matches.
     */
    boolean parseResponse(boolean doTrim) {
        int boundary = -1;
        int eolLength = 0;
        byte[] lineBreak = getLineDelimiter();
        if (lineBreak.length > 0) {
            boundary = buffer.indexOf(lineBreak);
            eolLength = lineBreak.length;
        }
        if ((boundary != -1) && doTrim) {
            response = decodeString(buffer.getData(), 0, boundary);
            buffer.remove(0, (boundary + eolLength));
        }
        return (boundary != -1);
    }

    /**
     * A complete line already buffered is used without reading. Otherwise events are processed
     * until a line sets response. If the connection runs out first, the pending error or a 32000
     * error is thrown.
     */
    void receive() throws ProcessingException {
        checkReady();
        response = null;
        if ((buffer.size() <= 0) || !tryParse()) {
            setReading(true);
            setReadCount(0);

            while (response == null) {
                if (!hasNext()) {
                    throw ((pendingError == null) ? new ProcessingException(
                            32000,
                            "Connection closed.") : pendingError);
                }
                processNext();
            }
        }
    }

    protected String decodeString(byte[] buf, int offset, int len) {
        return ArrayUtil.bytesToString(buf, offset, len);
    }

    /**
     * A final chunk that arrives while the buffer is empty becomes the response whole. Otherwise
     * it is appended, and on close a delimiter is added so the remaining bytes form a last line.
     * Reading stops only once a line is parsed.
     */
    @Override
    public void onData(byte[] buffer, boolean closeConnections) {
        if ((this.buffer.size() == 0) && closeConnections) {
            response = decodeString(buffer, 0, buffer.length);
        } else {
            this.buffer.append(buffer);
            if (closeConnections) {
                this.buffer.appendDelimiter(ArrayUtil.copyOf(getLineDelimiter()));
            }
            if (!tryParse()) {
                return;
            }
        }
        setReading(false);
    }

    /**
     * Progress is counted only while no error is pending, and onChunk receives the running total
     * rather than the block size.
     */
    @Override
    public void onBlock(int contentLength, byte[] buffer) {
        if (pendingError == null) {
            totalBytes += contentLength;
            onChunk(0, totalBytes, buffer);
        }
    }
    
    @Override
    public void onMessage(int type, String message) {}

    public void onEvent(int type, String message) {}
    
    public void onCode(int code) {}

    public void onChunk(int i, long totalContentLength, byte[] buffer) {}

    public void onCount(int count) {}
}
