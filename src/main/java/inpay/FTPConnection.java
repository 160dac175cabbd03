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
		return connection.getPassword();
	}
	/**
	 * Setters turn the library's ProcessingException into InPayException, so callers handle only
	 * one checked type.
	 */
	public void setPassword(String value) throws InPayException {
		try {
			connection.setPassword(value);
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
		return connection.getRemoteFile();
	}
	public void setRemoteFile(String value) throws InPayException {
		try {
			connection.setRemoteFile(value);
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
		return connection.getRemoteHost();
	}
	public void setRemoteHost(String value) throws InPayException {
		try {
			connection.setRemoteHost(value);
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
		return connection.getRemotePath();
	}
	public void setRemotePath(String value) throws InPayException {
		try {
			connection.setRemotePath(value);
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
		return connection.getRemotePort();
	}
	public void setRemotePort(int value) throws InPayException {
		try {
			connection.setRemotePort(value);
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
		return connection.getTimeout();
	}
	public void setTimeout(int value) throws InPayException {
		try {
			connection.setTimeout(value);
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
		return connection.getUser();
	}
	public void setUser(String value) throws InPayException {
		try {
			connection.setUser(value);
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
