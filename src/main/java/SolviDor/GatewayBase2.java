package SolviDor;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Vector;

/**
 * The HTTP client the gateway engines send their requests with: URL, method, headers, form
 * parameters or post data, proxy, timeout and SSL certificates on the request side; status line,
 * headers, cookies and body on the response side. Requests are synchronous: sendRequest and submit
 * return once the whole reply is read. The transport is the project's TcpConnection (and
 * SslConnection for https) through BaseConnection.
 */
public class GatewayBase2 extends BaseController {
	/** Values of setConnectionSecurity: plain TCP, TLS, or by the URL's scheme. */
	protected static final int plainConnection = 0;
	protected static final int secureConnection = 1;
	protected static final int urlConnection = 2;

	private static final int DEFAULT_REDIRECT_LIMIT = 20;

	/** The status of the last reply. */
	protected static class Status {
		public String line = "";
		public String version = "";
		public int code = 0;
		public String text = "";

		public void reset() {
			line = "";
			version = "";
			code = 0;
			text = "";
		}
	}

	/** The object whose events (SSLServerAuthentication, SSLStatus) this engine raises. */
	protected Object eventOwner;

	// Request.
	private String url = "";
	// The URL the next request goes to, split by prepareUrl.
	private String preparedUrl = null;
	private String scheme = "";
	private String host = "";
	private int port = 0;
	private String path = "/";
	private byte[] postData = EMPTY_BYTES;
	private String contentType = "";
	private String accept = "";
	private String userAgent = "Java Payment Components";
	private String httpHeaders = "";
	private String httpVerb = "";
	private int requestMethod = 0;
	private int requestType = 2;
	private int responseFormat = 0;
	private String authUser = "";
	private String authPassword = "";
	// Scheme, host and port the credentials of the current request belong to.
	private String authOrigin = null;
	private boolean keepAlive = false;
	private boolean followRedirects = false;
	private int redirectLimit = 0;
	private int timeout = 60;
	private int connectionMode = 0;
	private String requestOptions = "";
	private Vector parameters = new Vector();
	private ProxySettings proxy = null;
	private CertificateData sslAcceptServerCert = null;
	private CertificateData sslCert = null;
	private CertificateData sslServerCert = null;
	private int connectionSecurity = urlConnection;
	/** Raw socket mode: 2 sends the post data alone; 1 reads the reply as it comes until close. */
	protected int requestMode = 0;
	protected int responseMode = 0;

	// Last request sent.
	public byte[] requestHeader = null;
	private byte[] requestBody = EMPTY_BYTES;

	// Response.
	protected Vector responseHeaders = new Vector();
	protected Vector responseCookies = new Vector();
	protected Status responseStatus = new Status();
	private String transferredHeaders = "";
	private byte[] responseBody = EMPTY_BYTES;

	// Connection.
	private HttpConnection connection = null;
	private String connectedTo = "";
	private final ByteArrayBuilder input = new ByteArrayBuilder();

	public GatewayBase2(Object owner, Object lock) {
		super(lock);
		eventOwner = owner;
	}

	/** The transport: received data is collected in input, SSL events go to the owner. */
	private class HttpConnection extends BaseConnection {
		HttpConnection() {
			super(GatewayBase2.this, null, eventOwner);
		}

		@Override
		public void onData(byte[] data, boolean last) {
			input.append(data);
		}

		@Override
		void onServerCertificate(byte[] encoded, String subject, String issuer, String status,
				boolean[] accept) {
			fireSSLServerAuthentication(encoded, subject, issuer, status, accept);
		}

		@Override
		void onSecureStatus(String message) {
			fireSSLStatus(message);
		}
	}

	// ------------------------------------------------------------------ events

	protected void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer,
			String status, boolean[] accept) {
		if (eventOwner instanceof ChargeApi) {
			((ChargeApi) eventOwner).fireSSLServerAuthentication(certEncoded, certSubject, certIssuer, status, accept);
		} else if (eventOwner instanceof StatusListener) {
			((StatusListener) eventOwner).fireSSLServerAuthentication(certEncoded, certSubject, certIssuer, status,
					accept);
		}
	}

	protected void fireSSLStatus(String message) {
		if (eventOwner instanceof ChargeApi) {
			((ChargeApi) eventOwner).fireSSLStatus(message);
		} else if (eventOwner instanceof StatusListener) {
			((StatusListener) eventOwner).fireSSLStatus(message);
		}
	}

	// ------------------------------------------------------------------ request properties

	public String getUrl() {
		return url;
	}

	public int setUrl(String url) throws ProcessingException {
		this.url = (url == null) ? "" : url.trim();
		return 0;
	}

	/**
	 * Splits the URL into scheme, host, port and path for the next request. A URL without a scheme
	 * is taken as http.
	 */
	public int prepareUrl(String url) throws ProcessingException {
		String u = (url == null) ? "" : url.trim();
		String s = "http";
		int i = u.indexOf("://");
		if (i >= 0) {
			s = u.substring(0, i).toLowerCase();
			u = u.substring(i + 3);
		}
		if (!s.equals("http") && !s.equals("https")) {
			throw new ProcessingException(151, "Unsupported URL scheme: " + s + ".");
		}
		int slash = u.indexOf('/');
		int qm = u.indexOf('?');
		if (qm >= 0 && (slash < 0 || qm < slash)) {
			slash = qm;
		}
		String hostPort = (slash < 0) ? u : u.substring(0, slash);
		String p = (slash < 0) ? "/" : ((u.charAt(slash) == '?') ? "/" : "") + u.substring(slash);
		int at = hostPort.lastIndexOf('@');
		if (at >= 0) {
			hostPort = hostPort.substring(at + 1);
		}
		int defaultPort = s.equals("https") ? 443 : 80;
		int pt = defaultPort;
		String h = hostPort;
		int colon = hostPort.lastIndexOf(':');
		if (colon >= 0 && hostPort.indexOf(']') < colon) {
			h = hostPort.substring(0, colon);
			try {
				pt = Integer.parseInt(hostPort.substring(colon + 1));
			} catch (NumberFormatException e) {
				throw new ProcessingException(151, "Invalid port in URL: " + url + ".");
			}
		}
		if (h.startsWith("[") && h.endsWith("]")) {
			h = h.substring(1, h.length() - 1);
		}
		if (h.length() == 0) {
			throw new ProcessingException(151, "Invalid URL: \"" + url + "\".");
		}
		scheme = s;
		host = h;
		port = pt;
		path = p;
		preparedUrl = (url == null) ? "" : url.trim();
		return 0;
	}

	public byte[] getPostData() {
		return postData;
	}

	public int setPostData(byte[] data) throws ProcessingException {
		postData = (data == null) ? EMPTY_BYTES : data;
		return 0;
	}

	public String getContentType() {
		return contentType;
	}

	public int setContentType(String value) throws ProcessingException {
		contentType = (value == null) ? "" : value;
		return 0;
	}

	public String getAccept() {
		return accept;
	}

	public int setAccept(String value) throws ProcessingException {
		accept = (value == null) ? "" : value;
		return 0;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public int setUserAgent(String value) throws ProcessingException {
		userAgent = (value == null) ? "" : value;
		return 0;
	}

	/** Extra header lines ("Name: value", separated by CRLF) sent with each request. */
	public String getHttpHeaders() {
		return httpHeaders;
	}

	public int setHttpHeaders(String headers) throws ProcessingException {
		httpHeaders = (headers == null) ? "" : headers;
		return 0;
	}

	public String getOtherHeaders() {
		return getHttpHeaders();
	}

	public int setOtherHeaders(String headers) throws ProcessingException {
		return setHttpHeaders(headers);
	}

	/** A method name that replaces GET/POST for the next request only (e.g. "PUT"). */
	public String getHttpVerb() {
		return httpVerb;
	}

	public int setHttpVerb(String verb) throws ProcessingException {
		httpVerb = (verb == null) ? "" : verb.trim().toUpperCase();
		return 0;
	}

	/** Method of sendRequest(): 0 POST when there is post data and GET otherwise, 1 GET, 2 POST. */
	public int getRequestMethod() {
		return requestMethod;
	}

	public int setRequestMethod(int method) throws ProcessingException {
		requestMethod = method;
		return 0;
	}

	public int getRequestType() {
		return requestType;
	}

	public int setRequestType(int type) throws ProcessingException {
		requestType = type;
		return 0;
	}

	public int getResponseFormat() {
		return responseFormat;
	}

	public int setResponseFormat(int format) throws ProcessingException {
		responseFormat = format;
		return 0;
	}

	public String getAuthUser() {
		return authUser;
	}

	public int setAuthUser(String user) throws ProcessingException {
		authUser = (user == null) ? "" : user;
		return 0;
	}

	public String getAuthPassword() {
		return authPassword;
	}

	public int setAuthPassword(String password) throws ProcessingException {
		authPassword = (password == null) ? "" : password;
		return 0;
	}

	public boolean isKeepAlive() {
		return keepAlive;
	}

	public int setKeepAlive(boolean value) throws ProcessingException {
		keepAlive = value;
		return 0;
	}

	public boolean isFollowRedirects() {
		return followRedirects;
	}

	public int setFollowRedirects(boolean value) throws ProcessingException {
		followRedirects = value;
		return 0;
	}

	public int getRedirectLimit() {
		return redirectLimit;
	}

	/** Most redirects followed for one request; 0 or less means the default of 20. */
	public int setRedirectLimit(int limit) throws ProcessingException {
		redirectLimit = limit;
		return 0;
	}

	/** Seconds a request may stay without progress; 0 waits without limit. */
	public int getTimeout() {
		return timeout;
	}

	public int setTimeout(int seconds) throws ProcessingException {
		if (seconds < 0) {
			throw new ProcessingException(151, "The timeout cannot be negative.");
		}
		timeout = seconds;
		return 0;
	}

	public int getConnectionMode() {
		return connectionMode;
	}

	public int setConnectionMode(int mode) throws ProcessingException {
		connectionMode = mode;
		return 0;
	}

	public int setTransferMode(int mode) throws ProcessingException {
		return setConnectionMode(mode);
	}

	public String getRequestOptions() {
		return requestOptions;
	}

	public int setRequestOptions(String options) throws ProcessingException {
		requestOptions = (options == null) ? "" : options;
		return 0;
	}

	public ProxySettings getProxy() {
		return proxy;
	}

	public int setProxy(ProxySettings proxy) throws ProcessingException {
		this.proxy = proxy;
		return 0;
	}

	/** A server certificate accepted even when the platform does not trust it. */
	public CertificateData getSSLAcceptServerCert() {
		return sslAcceptServerCert;
	}

	public int setSSLAcceptServerCert(CertificateData cert) throws ProcessingException {
		sslAcceptServerCert = cert;
		return 0;
	}

	/** The client certificate offered to the server. */
	public CertificateData getSSLCert() {
		return sslCert;
	}

	public int setSSLCert(CertificateData cert) throws ProcessingException {
		sslCert = cert;
		return 0;
	}

	/** The certificate of the server of the last https connection. */
	public CertificateData getSSLServerCert() {
		return sslServerCert;
	}

	public int setConnectionSecurity(int security) throws ProcessingException {
		connectionSecurity = security;
		return 0;
	}

	// ------------------------------------------------------------------ form parameters

	public int addParameter(String name, String value) throws ProcessingException {
		parameters.addElement(new MultipartRequest(name, value));
		return 0;
	}

	public int getParameterCount() {
		return parameters.size();
	}

	public MultipartRequest getParameter(int index) {
		return (MultipartRequest) parameters.elementAt(index);
	}

	/** Drops the parameters from the given count on; 0 removes them all. */
	public int setParameterCount(int count) throws ProcessingException {
		if (count < 0) {
			throw new ProcessingException(151, "Invalid parameter count.");
		}
		if (count < parameters.size()) {
			parameters.setSize(count);
		}
		return 0;
	}

	// ------------------------------------------------------------------ response

	public String getResponseText() {
		return ArrayUtil.decodeToString(responseBody);
	}

	public byte[] getResponseBody() {
		return responseBody;
	}

	public String getStatusLine() {
		return responseStatus.line;
	}

	public int getStatusCode() {
		return responseStatus.code;
	}

	public boolean isHttpSuccess() {
		return responseStatus.code >= 200 && responseStatus.code < 300;
	}

	/** The header lines of the last reply, each ending with CRLF. */
	public String getTransferredHeaders() {
		return transferredHeaders;
	}

	/** The value of a header of the last reply (first match, any case), or "". */
	public String getResponseHeader(String name) {
		for (int i = 0; i < responseHeaders.size(); i++) {
			KeyValue kv = (KeyValue) responseHeaders.elementAt(i);
			if (kv.getKey().equalsIgnoreCase(name)) {
				return kv.getValue();
			}
		}
		return "";
	}

	public String getRequestBody() {
		return ArrayUtil.bytesToString(requestBody);
	}

	/** Header and body of the last request as sent. */
	public byte[] getRawRequest() {
		byte[] head = (requestHeader == null) ? EMPTY_BYTES : requestHeader;
		byte[] all = new byte[head.length + requestBody.length];
		System.arraycopy(head, 0, all, 0, head.length);
		System.arraycopy(requestBody, 0, all, head.length, requestBody.length);
		return all;
	}

	/** A positional reply field named by its number; -1 when the name is not a number. */
	protected int getFieldIndex(String name) {
		try {
			return Integer.parseInt(name.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	// ------------------------------------------------------------------ settings and life cycle

	@Override
	protected String getProperty(ParameterRequest request) throws ProcessingException {
		return handleProperty(request);
	}

	/** Settings hook of the engines below; the HTTP layer itself has none. */
	protected String handleProperty(ParameterRequest request) throws ProcessingException {
		return "";
	}

	/** Clears the reply, the parameters and the per-request settings, and closes the connection. */
	public void reset() throws ProcessingException {
		clearResponse();
		parameters.clear();
		postData = EMPTY_BYTES;
		contentType = "";
		accept = "";
		httpHeaders = "";
		httpVerb = "";
		requestHeader = null;
		requestBody = EMPTY_BYTES;
		sslServerCert = null;
		closeConnection();
	}

	@Override
	public void interrupt() throws ProcessingException {
		super.interrupt();
		if (connection != null) {
			connection.abort();
		}
	}

	@Override
	public void dispose() throws ProcessingException {
		closeConnection();
		super.dispose();
	}

	private void clearResponse() {
		responseHeaders.clear();
		responseCookies.clear();
		responseStatus.reset();
		transferredHeaders = "";
		responseBody = EMPTY_BYTES;
	}

	// ------------------------------------------------------------------ sending

	/** Sends with the method of setRequestMethod. */
	public int sendRequest() throws ProcessingException {
		int method = requestMethod;
		if (method != 1 && method != 2) {
			method = (postData.length > 0) ? 2 : 1;
		}
		return sendRequest(method);
	}

	/** Sends the request: 1 GET, 2 POST of the post data. */
	public int sendRequest(int method) throws ProcessingException {
		String verb = (httpVerb.length() > 0) ? httpVerb : ((method == 1) ? "GET" : "POST");
		byte[] body = (method == 1 && httpVerb.length() == 0) ? EMPTY_BYTES : postData;
		execute(verb, body, contentType);
		return 0;
	}

	/** Posts the form parameters, URL-encoded, in the order they were added. */
	public int submit() throws ProcessingException {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < parameters.size(); i++) {
			MultipartRequest p = getParameter(i);
			if (i > 0) {
				form.append('&');
			}
			form.append(urlEncode(p.getName())).append('=').append(urlEncode(p.getValue()));
		}
		postData = ArrayUtil.toBytes(form.toString());
		String verb = (httpVerb.length() > 0) ? httpVerb : "POST";
		execute(verb, postData, "application/x-www-form-urlencoded");
		return 0;
	}

	private static String urlEncode(String s) {
		return URLEncoder.encode((s == null) ? "" : s, StandardCharsets.UTF_8);
	}

	/**
	 * One request with its redirects. A reply status outside 2xx ends with error 151 after the
	 * reply is stored.
	 */
	private void execute(String verb, byte[] body, String type) throws ProcessingException {
		if (!url.equals(preparedUrl)) {
			prepareUrl(url);
		}
		authOrigin = scheme + "://" + host + ":" + port;
		clearResponse();
		interrupted = false;
		int redirects = 0;
		int limit = (redirectLimit > 0) ? redirectLimit : DEFAULT_REDIRECT_LIMIT;
		try {
			while (true) {
				exchange(verb, body, type);
				int code = responseStatus.code;
				String location = getResponseHeader("Location");
				if (!followRedirects || location.length() == 0
						|| !(code == 301 || code == 302 || code == 303 || code == 307 || code == 308)) {
					break;
				}
				if (++redirects > limit) {
					throw new ProcessingException(151, "Too many redirects (more than " + limit + ").");
				}
				prepareUrl(resolve(location));
				if (code == 303 || ((code == 301 || code == 302) && verb.equals("POST"))) {
					verb = "GET";
					body = EMPTY_BYTES;
				}
			}
		} catch (ProcessingException e) {
			closeConnection();
			throw e;
		} catch (RuntimeException e) {
			closeConnection();
			throw new ProcessingException(e);
		} finally {
			httpVerb = "";
			authOrigin = null;
		}
		if (!isHttpSuccess()) {
			throw new ProcessingException(151, "HTTP protocol error. " + responseStatus.line);
		}
	}

	/** A Location value made absolute against the current URL. */
	private String resolve(String location) {
		int sep = location.indexOf("://");
		if (sep > 0 && location.substring(0, sep).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
			return location;
		}
		String base = scheme + "://" + (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + port;
		if (location.startsWith("//")) {
			return scheme + ":" + location;
		}
		if (location.startsWith("/")) {
			return base + location;
		}
		String dir = path;
		int q = dir.indexOf('?');
		if (q >= 0) {
			dir = dir.substring(0, q);
		}
		return base + dir.substring(0, dir.lastIndexOf('/') + 1) + location;
	}

	private boolean isSecure() {
		return (connectionSecurity == urlConnection) ? scheme.equals("https") : connectionSecurity == secureConnection;
	}

	private boolean useProxy() {
		return proxy != null && ArrayUtil.hasText(proxy.getServer());
	}

	/** Sends one request on a (possibly kept) connection and reads its reply. */
	private void exchange(String verb, byte[] body, String type) throws ProcessingException {
		boolean secure = isSecure();
		boolean tunnel = secure || (useProxy() && proxy.getSSL() == 3);
		String key = scheme + "://" + host + ":" + port;
		boolean reused = connection != null && connection.isConnected() && key.equals(connectedTo);
		if (!reused) {
			open(host, port, secure, tunnel);
			connectedTo = key;
		}
		connection.setTimeout(timeout);
		byte[] head = buildHeader(verb, body, type, useProxy() && !tunnel);
		requestHeader = head;
		requestBody = body;
		try {
			input.clear();
			transmit(head);
			if (body.length > 0) {
				connection.writeData(body, 0, body.length, 2);
			}
			readReply(verb);
		} catch (ProcessingException e) {
			// A kept connection the server has closed meanwhile gets one new try.
			if (!reused || responseStatus.code != 0 || e.getCode() == 301 || e.getCode() == 302) {
				throw e;
			}
			closeConnection();
			open(host, port, secure, tunnel);
			connectedTo = key;
			input.clear();
			transmit(head);
			if (body.length > 0) {
				connection.writeData(body, 0, body.length, 2);
			}
			readReply(verb);
		}
		boolean close = !keepAlive || getResponseHeader("Connection").equalsIgnoreCase("close")
				|| responseStatus.version.equals("HTTP/1.0");
		if (close) {
			closeConnection();
		}
	}

	/** Connects to the server, or to the proxy (through a tunnel if asked), then starts TLS if asked. */
	private void open(String toHost, int toPort, boolean secure, boolean tunnel) throws ProcessingException {
		closeConnection();
		input.clear();
		connection = new HttpConnection();
		connection.setTimeout(timeout);
		if (useProxy()) {
			connection.connect(proxy.getServer(), proxy.getPort());
			if (tunnel) {
				openTunnel(toHost, toPort);
			}
		} else {
			connection.connect(toHost, toPort);
		}
		if (secure) {
			connection.trustedCertificate = (sslAcceptServerCert == null) ? null
					: sslAcceptServerCert.getX509Certificate();
			connection.clientCertificate = clientKey();
			try {
				connection.startSecurity(toHost);
			} finally {
				sslServerCert = connection.getServerCertificate();
			}
		}
	}

	/** The client certificate and its key for the key manager, or null. */
	private SocketConnection.ClientKey clientKey() throws ProcessingException {
		if (sslCert == null || sslCert.certificate == null) {
			return null;
		}
		if (sslCert.privateKey == null) {
			throw new ProcessingException(271, "The SSL client certificate has no private key.");
		}
		String alias = sslCert.getPrivateKeyContainer();
		return new SocketConnection.ClientKey((alias.length() > 0) ? alias : "client", sslCert.privateKey,
				new java.security.cert.Certificate[] {sslCert.certificate});
	}

	/** CONNECT through the proxy; any reply but 2xx is an error. */
	private void openTunnel(String toHost, int toPort) throws ProcessingException {
		StringBuilder sb = new StringBuilder();
		String target = (toHost.indexOf(':') >= 0 ? "[" + toHost + "]" : toHost) + ":" + toPort;
		sb.append("CONNECT ").append(target).append(" HTTP/1.1\r\n");
		sb.append("Host: ").append(target).append("\r\n");
		appendProxyAuthorization(sb);
		sb.append("\r\n");
		input.clear();
		transmit(ArrayUtil.toBytes(sb.toString()));
		readReply("CONNECT");
		if (!isHttpSuccess()) {
			throw new ProcessingException(151, "Proxy refused the tunnel. " + responseStatus.line);
		}
		clearResponse();
	}

	private void appendProxyAuthorization(StringBuilder sb) {
		if (ArrayUtil.hasText(proxy.getUser()) && proxy.getAuthScheme() == 0) {
			sb.append("Proxy-Authorization: Basic ").append(
					ArrayUtil.encodeBase64(ArrayUtil.encode(proxy.getUser() + ":" + proxy.getPassword()))).append("\r\n");
		}
	}

	private byte[] buildHeader(String verb, byte[] body, String type, boolean absolute) {
		StringBuilder sb = new StringBuilder();
		String hostHeader = (host.indexOf(':') >= 0 ? "[" + host + "]" : host)
				+ ((port == (scheme.equals("https") ? 443 : 80)) ? "" : ":" + port);
		sb.append(verb).append(' ');
		if (absolute) {
			sb.append(scheme).append("://").append(hostHeader);
		}
		sb.append(path).append(" HTTP/1.1\r\n");
		sb.append("Host: ").append(hostHeader).append("\r\n");
		if (accept.length() > 0) {
			sb.append("Accept: ").append(accept).append("\r\n");
		}
		if (userAgent.length() > 0) {
			sb.append("User-Agent: ").append(userAgent).append("\r\n");
		}
		if (authUser.length() > 0
				&& (authOrigin == null || authOrigin.equals(scheme + "://" + host + ":" + port))) {
			sb.append("Authorization: Basic ").append(
					ArrayUtil.encodeBase64(ArrayUtil.encode(authUser + ":" + authPassword))).append("\r\n");
		}
		if (absolute) {
			appendProxyAuthorization(sb);
		}
		if (body.length > 0 || verb.equals("POST") || verb.equals("PUT")) {
			if (type != null && type.length() > 0) {
				sb.append("Content-Type: ").append(type).append("\r\n");
			}
			sb.append("Content-Length: ").append(body.length).append("\r\n");
		}
		sb.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n");
		String extra = httpHeaders.trim();
		if (extra.length() > 0) {
			String[] lines = extra.split("\r\n|\n");
			for (int i = 0; i < lines.length; i++) {
				if (lines[i].trim().length() > 0) {
					sb.append(lines[i].trim()).append("\r\n");
				}
			}
		}
		sb.append("\r\n");
		return ArrayUtil.encode(sb.toString());
	}

	// ------------------------------------------------------------------ raw socket mode

	/**
	 * Opens a connection to host:port (through a proxy tunnel when a proxy is set); TLS only with
	 * setConnectionSecurity(secureConnection).
	 */
	protected int connect(String toHost, int toPort) throws ProcessingException {
		clearResponse();
		open(toHost, toPort, connectionSecurity == secureConnection, true);
		connectedTo = "";
		return 0;
	}

	/** The bytes of the request for transmit: the post data alone in requestMode 2. */
	protected byte[] buildRequest() throws ProcessingException {
		if (requestMode == 2) {
			return postData;
		}
		if (!url.equals(preparedUrl)) {
			prepareUrl(url);
		}
		String verb = (httpVerb.length() > 0) ? httpVerb : ((postData.length > 0) ? "POST" : "GET");
		byte[] head = buildHeader(verb, postData, contentType, false);
		byte[] all = new byte[head.length + postData.length];
		System.arraycopy(head, 0, all, 0, head.length);
		System.arraycopy(postData, 0, all, head.length, postData.length);
		return all;
	}

	protected int transmit(byte[] data) throws ProcessingException {
		if (connection == null) {
			throw new ProcessingException(1117, "Action impossible while not connected.");
		}
		if (requestMode == 2 && data == postData) {
			requestBody = data;
		}
		connection.writeData(data, 0, data.length, 1);
		return 0;
	}

	/** Reads the reply: raw until the server closes in responseMode 1, an HTTP reply otherwise. */
	protected int readResponse() throws ProcessingException {
		try {
			if (responseMode == 1) {
				input.clear();
				while (connection.hasNext()) {
					connection.processNext();
				}
				checkConnectionError();
				responseBody = input.toByteArray();
				input.clear();
			} else {
				readReply("POST");
			}
		} finally {
			if (responseMode == 1) {
				closeConnection();
			}
		}
		return 0;
	}

	protected int setConnected(boolean connected) throws ProcessingException {
		if (connected) {
			if (!url.equals(preparedUrl)) {
				prepareUrl(url);
			}
			open(host, port, isSecure(), true);
		} else {
			closeConnection();
		}
		return 0;
	}

	private void closeConnection() {
		if (connection != null) {
			try {
				connection.finish(true, false);
			} catch (ProcessingException ignore) {
			}
			connection = null;
		}
		connectedTo = "";
	}

	// ------------------------------------------------------------------ reading the reply

	private void checkConnectionError() throws ProcessingException {
		if (connection.pendingError != null) {
			throw connection.pendingError;
		}
	}

	/** Waits for more data; false once the connection has closed. */
	private boolean receiveMore() throws ProcessingException {
		if (!connection.hasNext()) {
			checkConnectionError();
			return false;
		}
		connection.processNext();
		return true;
	}

	private String readLine() throws ProcessingException {
		byte[] lf = {10};
		while (true) {
			int i = input.indexOf(lf);
			if (i >= 0) {
				int len = (i > 0 && input.getBuffer()[i - 1] == 13) ? i - 1 : i;
				String line = ArrayUtil.bytesToString(input.getBuffer(), 0, len);
				input.remove(0, i + 1);
				return line;
			}
			if (!receiveMore()) {
				throw new ProcessingException(151, "The connection closed before the reply was complete.");
			}
		}
	}

	private byte[] readBytes(int count) throws ProcessingException {
		while (input.size() < count) {
			if (!receiveMore()) {
				throw new ProcessingException(151, "The connection closed before the reply was complete.");
			}
		}
		byte[] b = new byte[count];
		System.arraycopy(input.getBuffer(), 0, b, 0, count);
		input.remove(0, count);
		return b;
	}

	/** Status line, headers and body of one reply; 1xx interim replies are skipped. */
	private void readReply(String verb) throws ProcessingException {
		do {
			clearResponse();
			String line = readLine();
			String[] parts = line.split(" ", 3);
			int code = -1;
			if (parts.length >= 2 && parts[0].startsWith("HTTP/")) {
				try {
					code = Integer.parseInt(parts[1].trim());
				} catch (NumberFormatException e) {
					code = -1;
				}
			}
			if (code < 100 || code > 999) {
				throw new ProcessingException(151, "Invalid HTTP status line: \"" + line + "\".");
			}
			responseStatus.line = line;
			responseStatus.version = parts[0];
			responseStatus.code = code;
			responseStatus.text = (parts.length > 2) ? parts[2] : "";
			readHeaders();
		} while (responseStatus.code < 200);

		int code = responseStatus.code;
		if (verb.equals("HEAD") || code == 204 || code == 304 || (verb.equals("CONNECT") && code < 300)) {
			responseBody = EMPTY_BYTES;
			return;
		}
		ByteArrayBuilder body = new ByteArrayBuilder();
		String length = getResponseHeader("Content-Length").trim();
		if (getResponseHeader("Transfer-Encoding").toLowerCase().indexOf("chunked") >= 0) {
			while (true) {
				String sizeLine = readLine();
				int semi = sizeLine.indexOf(';');
				String hex = ((semi >= 0) ? sizeLine.substring(0, semi) : sizeLine).trim();
				int size;
				try {
					size = Integer.parseInt(hex, 16);
				} catch (NumberFormatException e) {
					throw new ProcessingException(151, "Invalid chunk size: \"" + sizeLine + "\".");
				}
				if (size < 0) {
					throw new ProcessingException(151, "Invalid chunk size: \"" + sizeLine + "\".");
				}
				if (size == 0) {
					break;
				}
				body.append(readBytes(size));
				readLine();
			}
			// Trailer lines up to the empty line.
			while (readLine().length() > 0) {
			}
		} else if (length.length() > 0) {
			int n;
			try {
				n = Integer.parseInt(length);
			} catch (NumberFormatException e) {
				throw new ProcessingException(151, "Invalid Content-Length: \"" + length + "\".");
			}
			if (n < 0) {
				throw new ProcessingException(151, "Invalid Content-Length: \"" + length + "\".");
			}
			body.append(readBytes(n));
		} else {
			// No length: the body ends when the server closes the connection.
			while (receiveMore()) {
			}
			body.append(input.toByteArray());
			input.clear();
			closeConnection();
		}
		responseBody = body.toByteArray();
	}

	private void readHeaders() throws ProcessingException {
		StringBuilder raw = new StringBuilder();
		while (true) {
			String line = readLine();
			if (line.length() == 0) {
				break;
			}
			raw.append(line).append("\r\n");
			if ((line.charAt(0) == ' ' || line.charAt(0) == '\t') && responseHeaders.size() > 0) {
				// A folded line continues the previous header.
				KeyValue last = (KeyValue) responseHeaders.lastElement();
				last.setValue(last.getValue() + " " + line.trim());
				continue;
			}
			int colon = line.indexOf(':');
			String name = (colon < 0) ? line.trim() : line.substring(0, colon).trim();
			String value = (colon < 0) ? "" : line.substring(colon + 1).trim();
			responseHeaders.addElement(new KeyValue(name, value));
			if (name.equalsIgnoreCase("Set-Cookie")) {
				Cookie cookie = Cookie.parse(value);
				if (cookie != null) {
					responseCookies.addElement(cookie);
				}
			}
		}
		transferredHeaders = raw.toString();
	}
}
