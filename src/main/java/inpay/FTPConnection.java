package inpay;

import SolviDor.ProcessingException;
import SolviDor.UploadOptions;

/**
 * Public wrapper over an UploadOptions; every accessor delegates to it.
 */
public class FTPConnection implements Cloneable {
	private UploadOptions connection = null;

	public FTPConnection() {
		super();
		connection = new UploadOptions();
	}

	/**
	 * Wraps the given object without copying, so changes here show through the list that owns it.
	 */
	FTPConnection(UploadOptions value) {
		connection = value;
	}

	UploadOptions getConnection() {
		return connection;
	}

	/**
	 * The password to use when connecting to remote_host .
	 *
	 */
	public String getPassword() {
		return connection.getReadValue();
	}
	/**
	 * Setters turn the library's ProcessingException into InPayException, so callers handle only
	 * one checked type.
	 */
	public void setPassword(String value) throws InPayException {
		try {
			connection.setReadValue(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * The name of remote file to create or overwrite when uploading.
	 *
	 */
	public String getRemoteFile() {
		return connection.getProxyValue();
	}
	public void setRemoteFile(String value) throws InPayException {
		try {
			connection.setProxyValue(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * The host to which the file should be uploaded.
	 *
	 */
	public String getRemoteHost() {
		return connection.getHostValue();
	}
	public void setRemoteHost(String value) throws InPayException {
		try {
			connection.setHostValue(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * The remote path of the uploaded file. An asterisk (*) character can be included to represent the original name of the local file. The asterisk will be replaced by the file name portion of remote_file .
	 *
	 */
	public String getRemotePath() {
		return connection.getWriteValue();
	}
	public void setRemotePath(String value) throws InPayException {
		try {
			connection.setWriteValue(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * The port to use when sending the file.
	 *
	 */
	public int getRemotePort() {
		return connection.getRetryCount();
	}
	public void setRemotePort(int value) throws InPayException {
		try {
			connection.setRetryCount(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * A timeout for the component.
	 *
	 */
	public int getTimeout() {
		return connection.getTimeoutSeconds();
	}
	public void setTimeout(int value) throws InPayException {
		try {
			connection.setTimeoutSeconds(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * The user name to use when connecting to remote_host .
	 *
	 */
	public String getUser() {
		return connection.getConnectTimeoutValue();
	}
	public void setUser(String value) throws InPayException {
		try {
			connection.setConnectTimeoutValue(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * Deep-copies the wrapped options, so the clone can change without affecting this instance.
	 */
	public Object clone() throws CloneNotSupportedException {
		return new FTPConnection((UploadOptions) connection.clone());
	}
}
