package SolviDor;

/**
 * The proxy an HTTP request goes through: server, port, credentials, authentication scheme
 * (0 Basic, 1 Digest, 2 Proprietary, 3 None, 4 NTLM, 5 Negotiate), automatic detection and SSL
 * mode (0 automatic, 1 always, 2 never, 3 tunnel). inpay.Proxy wraps it; the beans hand it to the
 * engines also as ProxyConfig and ProxyData.
 */
public class ProxySettings extends BaseData {

	public ProxySettings() {
		this("", 80, "", "");
	}

	public ProxySettings(String server, int port) {
		this(server, port, "", "");
	}

	public ProxySettings(String server, int port, String user, String password) {
		setServer(server);
		setPort(port);
		setUser(user);
		setPassword(password);
	}

	public int getAuthScheme() {
		return authScheme;
	}

	public boolean getAutoDetect() {
		return autoDetect;
	}

	public String getPassword() {
		return password;
	}

	public int getPort() {
		return port;
	}

	public String getServer() {
		return server;
	}

	public int getSSL() {
		return ssl;
	}

	public String getUser() {
		return user;
	}

	public int setAuthScheme(int authScheme) throws ProcessingException {
		this.authScheme = authScheme;
		return 0;
	}

	public int setAutoDetect(boolean autoDetect) throws ProcessingException {
		this.autoDetect = autoDetect;
		return 0;
	}

	public int setPassword(String password) throws ProcessingException {
		this.password = (password != null) ? password : "";
		return 0;
	}

	public int setPort(int port) throws ProcessingException {
		this.port = port;
		return 0;
	}

	public int setServer(String server) throws ProcessingException {
		this.server = (server != null) ? server : "";
		return 0;
	}

	public int setSSL(int ssl) throws ProcessingException {
		this.ssl = ssl;
		return 0;
	}

	public int setUser(String user) throws ProcessingException {
		this.user = (user != null) ? user : "";
		return 0;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	private int authScheme = 0;
	private boolean autoDetect = false;
	private String password = "";
	private int port = 80;
	private String server = "";
	private int ssl = 0;
	private String user = "";
}
