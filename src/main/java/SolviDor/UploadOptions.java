/*
 * Keeps upload settings as six text buffers plus a retry count and a timeout in seconds. The
 * constructor calls reset, so every instance begins with empty texts, 21 retries and a 60-second
 * timeout instead of the zeros in the field initializers, and reset restores exactly those values
 * later. Text setters return the result of TextBuffer.setText, and the numeric setters return 0 or
 * throw.
 */
package SolviDor;

/**
 * The FTP settings of an upload; clone() copies each TextBuffer, so a clone shares no text with the
 * original.
 */
public class UploadOptions implements Cloneable {

	public UploadOptions() {
		reset();
	}

	//--------------------------------------------------------------------------
	public int reset() {
		// Returns 0 and can be called at any time; it drops all texts, the passphrase included.
		connectTimeoutBuffer.clear();
		readBuffer.clear();
		writeBuffer.clear();
		proxyBuffer.clear();
		hostBuffer.clear();
		passphraseBuffer.clear();
		retryCount = 21;
		timeoutSeconds = 60;
		return 0;
	}

	//--------------------------------------------------------------------------
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies the two ints directly, and the buffers are then replaced with
		// copies.
		UploadOptions copy = (UploadOptions) super.clone();
		copy.connectTimeoutBuffer = TextBuffer.copyOf(connectTimeoutBuffer);
		copy.readBuffer = TextBuffer.copyOf(readBuffer);
		copy.writeBuffer = TextBuffer.copyOf(writeBuffer);
		copy.proxyBuffer = TextBuffer.copyOf(proxyBuffer);
		copy.hostBuffer = TextBuffer.copyOf(hostBuffer);
		copy.passphraseBuffer = TextBuffer.copyOf(passphraseBuffer);
		return copy;
	}

	//--------------------------------------------------------------------------
	public int setConnectTimeoutValue(String connectTimeoutValue) throws ProcessingException {
		return connectTimeoutBuffer.setText(connectTimeoutValue);
	}

	//--------------------------------------------------------------------------
	public int setReadValue(String readValue) throws ProcessingException {
		return readBuffer.setText(readValue);
	}

	//--------------------------------------------------------------------------
	public int setWriteValue(String writeValue) throws ProcessingException {
		return writeBuffer.setText(writeValue);
	}

	//--------------------------------------------------------------------------
	public int setProxyValue(String proxyValue) throws ProcessingException {
		return proxyBuffer.setText(proxyValue);
	}

	//--------------------------------------------------------------------------
	public int setHostValue(String hostValue) throws ProcessingException {
		return hostBuffer.setText(hostValue);
	}

	//--------------------------------------------------------------------------
	public int setRetryCount(int retryCount) throws ProcessingException {
		// Any value is stored, zero and negative included, unlike setTimeoutSeconds.
		this.retryCount = retryCount;
		return 0;
	}

	//--------------------------------------------------------------------------
	public int setTimeoutSeconds(int seconds) throws ProcessingException {
		// Zero or negative seconds throw with code -1, so setTimeoutSeconds(0) fails and keeps the
		// previous timeout.
		if (seconds <= 0) {
			throw new ProcessingException(-1, "Invalid timeout value.");
		}
		timeoutSeconds = seconds;
		return 0;
	}

	//--------------------------------------------------------------------------
	public String getConnectTimeoutValue() {
		return connectTimeoutBuffer.getText();
	}

	//--------------------------------------------------------------------------
	public String getReadValue() {
		return readBuffer.getText();
	}

	//--------------------------------------------------------------------------
	public String getWriteValue() {
		return writeBuffer.getText();
	}

	//--------------------------------------------------------------------------
	public String getProxyValue() {
		return proxyBuffer.getText();
	}

	//--------------------------------------------------------------------------
	public String getHostValue() {
		return hostBuffer.getText();
	}

	//--------------------------------------------------------------------------
	public int setPassphrase(String passphrase) throws ProcessingException {
		return passphraseBuffer.setText(passphrase);
	}

	//--------------------------------------------------------------------------
	public String getPassphrase() {
		return passphraseBuffer.getText();
	}

	//--------------------------------------------------------------------------
	public int getRetryCount() {
		return retryCount;
	}

	//--------------------------------------------------------------------------
	public int getTimeoutSeconds() {
		return timeoutSeconds;
	}

	/**
	 * Texts are stored as given and not parsed as numbers, so a timeout value here is whatever
	 * string the caller set.
	 */
	private TextBuffer connectTimeoutBuffer = new TextBuffer();
	private TextBuffer readBuffer = new TextBuffer();
	private TextBuffer writeBuffer = new TextBuffer();

	private TextBuffer proxyBuffer = new TextBuffer();

	private TextBuffer hostBuffer = new TextBuffer();
	private TextBuffer passphraseBuffer = new TextBuffer();
	/**
	 * These zeros never reach callers, since the constructor's reset overwrites them.
	 */
	private int retryCount = 0;

	private int timeoutSeconds = 0;
}
