/*
 * Holds connection settings for a firewall or proxy: host, port, type, user, password, an
 * authorization string derived from user and password, an auto-detect switch, a user agent and a
 * referer. A connected flag set through setConnected locks the connection settings. While it is
 * true, the setters for authorization, host, password, port, type, user and auto-detect throw
 * ProcessingException 211, whereas user agent, referer and enabled stay writable. Setting the user
 * or the password rebuilds the authorization string, so a value given to setAuthorization is
 * replaced by any later change to either.
 */
package SolviDor;

//-----------------------------------------------------------------------------------------
public class FirewallSettings extends BaseData {

	//--------------------------------------------------------------------------
	public String getAuthorization() {
		return authorization;
	}

	//--------------------------------------------------------------------------
	public String getHost() {
		return host;
	}

	//--------------------------------------------------------------------------
	public String getPassword() {
		return password;
	}

	//--------------------------------------------------------------------------
	public int getPort() {
		return port;
	}

	//--------------------------------------------------------------------------
	public int getType() {
		return type;
	}

	//--------------------------------------------------------------------------
	public String getUser() {
		return user;
	}

	//--------------------------------------------------------------------------
	public boolean isConnected() {
		// Reports the field that setConnected writes; the same flag locks the setters below.
		return authorizationEnabled;
	}

	//--------------------------------------------------------------------------
	public boolean isAutoDetect() {
		return autoDetect;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public String getReferer() {
		return referer;
	}

	//--------------------------------------------------------------------------
	public void setAuthorization(String authorization) throws ProcessingException {
		if (authorizationEnabled) {
			throw new ProcessingException(211, "Cannot change Firewall Authorization while connected.");
		}
		// Null is stored as an empty string here and in the other locked text setters, so
		// computeAuthorization can call length() on user and password.
		this.authorization = (authorization != null) ? authorization : "";
	}

	//--------------------------------------------------------------------------
	public void setHost(String host) {
		if (authorizationEnabled) {
			throw new ProcessingException(211, "Cannot change Firewall Host while connected.");
		}
		this.host = (host != null) ? host : "";
	}

	//--------------------------------------------------------------------------
	public void setPassword(String password) {
		if (authorizationEnabled) {
			throw new ProcessingException(211, "Cannot change Firewall Password while connected.");
		}
		this.password = (password != null) ? password : "";
		computeAuthorization();
	}

	//--------------------------------------------------------------------------
	public void setPort(int port) {
		if (authorizationEnabled) {
			throw new ProcessingException(211, "Cannot change Firewall Port while connected.");
		}
		this.port = port;
	}

	//--------------------------------------------------------------------------
	public void setType(int type) {
		if (authorizationEnabled) {
			throw new ProcessingException(211, "Cannot change Firewall Type while connected.");
		}
		this.type = type;
		// A port left at 0 gets a default when a nonzero type is chosen: type 1 gives 80 and any
		// other nonzero type gives 1080, so setType(2) on a fresh object leaves port 1080. A port
		// set earlier is kept, type 0 leaves the port alone, and a later setPort overrides the
		// default.
		if (port == 0 && type != 0) {
			port = (type == 1) ? 80 : 1080;
		}
	}

	//--------------------------------------------------------------------------
	public void setUser(String user) {
		if (authorizationEnabled) {
			throw new ProcessingException(211, "Cannot change Firewall User while connected.");
		}
		this.user = (user != null) ? user : "";
		computeAuthorization();
	}

	//--------------------------------------------------------------------------
	public void setAutoDetect(boolean autoDetect) {
		// Turning auto-detect on needs text in BaseController.platformName. This check runs before
		// the connected check, so error 702 wins when both apply, and turning auto-detect off
		// always passes it.
		if (autoDetect && !ArrayUtil.hasText(BaseController.platformName)) {
			throw new ProcessingException(702, "Automatic firewall detection functionality is not available in android.");
		}
		if (authorizationEnabled) {
			throw new ProcessingException(211, "Cannot change Firewall AutoDetect while connected.");
		}
		this.autoDetect = autoDetect;
	}

	//--------------------------------------------------------------------------
	public void setUserAgent(String userAgent) {
		// Unlike the locked setters, this one and setReferer store null as given and may be called
		// while connected.
		this.userAgent = userAgent;
	}

	//--------------------------------------------------------------------------
	public void setReferer(String referer) {
		this.referer = referer;
	}

	//--------------------------------------------------------------------------
	private void computeAuthorization() {
		// With both user and password empty the authorization is empty. Otherwise the bytes of
		// user, a colon and password go through Codec, so user "a" with an empty password encodes
		// "a:".
		if (user.length() == 0 && password.length() == 0) {
			this.authorization = "";
		} else {
			Codec auth = new Codec(null, new Object());
			auth.mode = 1;
			auth.setCodePage(65535);
			auth.setInput(ArrayUtil.toBytes(user + ":" + password));
			try {
				// An encoding failure is swallowed, and the authorization is then taken from
				// whatever output the codec holds.
				auth.encode(2);
			} catch (ProcessingException e) {
				// Encoding errors are ignored.
			}
			this.authorization = ArrayUtil.asciiString(auth.getOutput());
		}
	}

	//--------------------------------------------------------------------------
	public boolean isEnabledFlag() {
		// The enabled flag, true by default, is independent of the connected flag and is not
		// guarded by it.
		return enabled;
	}

	//--------------------------------------------------------------------------
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	//--------------------------------------------------------------------------
	public void setConnected(boolean connected) {
		// The only way to change the lock; callers must set it false before changing host, port,
		// type, credentials or auto-detect.
		this.authorizationEnabled = connected;
	}

	/**
	 * Read by isConnected and checked by the locked setters; it starts false so a new object can
	 * be configured.
	 */
	private boolean authorizationEnabled = false;
	private String authorization = "";
	private String host = "";
	private String password = "";
	private int port = 0;
	private int type = 0;
	private String user = "";
	private boolean autoDetect = false;
	private String userAgent = "";
	private String referer = "";
	private boolean enabled = true;
}
