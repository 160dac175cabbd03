package SolviDor;

import java.util.Vector;

/**
 * The gateway layer under ECheckComponent: the merchant login, the gateway choice over the e-check
 * tables (GatewayFieldConfig), the special fields sent with every request, the reply hooks and the
 * routing-number check. The special fields live in GatewayRequest's special field list (name/value
 * pairs); initFields copies them into specialFieldNames/specialFieldValues for the request being built.
 */
public class GatewayComponent extends GatewayFieldConfig {

	protected TextFormatter xmlHelper = new TextFormatter();
	protected TextBuffer nameBuffer = new TextBuffer();
	/** A request body built up by a gateway method; send() posts it when it is not empty. */
	protected TextBuffer postBuffer = new TextBuffer();
	/** Settings handed to the HTML form reader (XmlFirewall). */
	protected Object parserSettings = new Object();

	private TextBuffer merchantLogin = new TextBuffer();

	public GatewayComponent(Object owner, Object lock) {
		super(owner, lock);
	}

	/** Error hook for the component; AggregateBase's onError and reportError reach it. */
	public void fireError(int errorCode, String message) {
	}

	@Override
	public void onError(int errorCode, String message) {
		fireError(errorCode, message);
	}

	// The SSL events go to an owner that implements ComponentOwner (the Echeck bean).
	@Override
	protected void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer,
			String status, boolean[] accept) {
		if (eventOwner instanceof ComponentOwner) {
			((ComponentOwner) eventOwner).fireSSLServerAuthentication(certEncoded, certSubject, certIssuer, status, accept);
		} else {
			super.fireSSLServerAuthentication(certEncoded, certSubject, certIssuer, status, accept);
		}
	}

	@Override
	protected void fireSSLStatus(String message) {
		if (eventOwner instanceof ComponentOwner) {
			((ComponentOwner) eventOwner).fireSSLStatus(message);
		} else {
			super.fireSSLStatus(message);
		}
	}

	// Properties
	public String getMerchantLogin() {
		return merchantLogin.getText();
	}

	public int setMerchantLogin(String login) throws ProcessingException {
		return merchantLogin.setText(login);
	}

	public String getMerchantPassword() {
		return getPassword();
	}

	public int setMerchantPassword(String password) throws ProcessingException {
		return setPassword(password);
	}

	public int getGateway() {
		return gatewayId;
	}

	public int setGateway(int index) throws ProcessingException {
		return applyGateway(index);
	}

	/**
	 * Loads the gateway's tables and default special fields. A newly chosen gateway brings its
	 * default URL (none for gateway 0), so a URL set afterwards wins; applying the same gateway again
	 * (resetSpecialFields) keeps the URL that is set.
	 */
	protected int applyGateway(int index) throws ProcessingException {
		boolean changed = index != gatewayId;
		configureGateway(index);
		return changed ? setUrl(index == 0 ? "" : getEndpointUrl()) : 0;
	}

	@Override
	public void reset() throws ProcessingException {
		super.reset();
		merchantLogin.clear();
		setPassword("");
	}

	// Special fields
	public int addSpecialField(String name, String value) throws ProcessingException {
		return setSpecialField(name, value);
	}

	/** Takes the special fields of the request being built from the given list. */
	protected int initFields(Vector list) throws ProcessingException {
		setSpecialFields(list);
		return 0;
	}

	public int getSpecialFieldCount() {
		return getParamCount();
	}

	// Replies
	@Override
	protected int onParam(int index, String value) throws ProcessingException {
		return setResponseField(index, value);
	}

	/** Stores one reply value under its response slot. */
	protected int setResponseField(int index, String value) throws ProcessingException {
		return 0;
	}

	public String getResponseVar(String name) throws ProcessingException {
		return getProperty(name);
	}

	/** A reply value by name or path, "" when the reply has none. */
	protected String getResponseValue(String path) {
		return getPropertySafe(path);
	}

	protected String getResponseItem(String path) throws ProcessingException {
		return getProperty(path);
	}

	/** The status code of an HTTP status line ("HTTP/1.1 404 Not Found" gives "404"). */
	protected String extractStatusCode(String statusLine) {
		String[] parts = (statusLine == null ? "" : statusLine.trim()).split(" +");
		return parts.length > 1 ? parts[1] : "";
	}

	protected int toInt(String value) {
		return parseNumber(value);
	}

	/** Rejects a routing number whose ABA check digit is wrong. */
	protected int validateRoutingNumber(String routingNumber) throws ProcessingException {
		if (!isValidCheckDigit(routingNumber)) {
			throw new ProcessingException(511, "Invalid bank routing number.");
		}
		return 0;
	}

	protected String config(ParameterRequest r) throws ProcessingException {
		// The reply hash key (checked by gateway 1).
		if (r.isName("HashValue")) {
			if (r.isGet()) {
				return getHashKey();
			}
			setHashKey(r.getValue());
			return "";
		}
		return super.handleProperty(r);
	}

	@Override
	protected String handleProperty(ParameterRequest r) throws ProcessingException {
		return config(r);
	}
}
