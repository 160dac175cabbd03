/*
 * Base request for payment gateways on top of GatewayBase2. It keeps the gateway id, endpoint,
 * credentials, currency and merchant fields, a list of special fields, and the parsed reply.
 * Replies are read in one of four ways: as key=value pairs, as delimited columns, as XML or as
 * JSON, and each parser passes the wanted fields by slot index to onParam. getProperty reads the
 * same stores in a fixed order, and handleProperty exposes them and the settings as named
 * properties before deferring to the superclass.
 */
package SolviDor;

import java.util.Vector;

//-----------------------------------------------------------------------------------------
public class GatewayRequest extends GatewayBase2 {
	/**
	 * Kept within 0 to 106 by setGatewayId.
	 */
	protected int gatewayId;
	private TextBuffer endpointUrl = new TextBuffer();
	private TextBuffer password = new TextBuffer();
	private TextBuffer hashKey = new TextBuffer();
	/**
	 * specialFieldNames and specialFieldValues are parallel lists: entry i of one belongs to entry i of the
	 * other. setSpecialFields and syncSpecialFields depend on that pairing.
	 */
	protected IntList specialFieldNames = new IntList();
	protected IntList specialFieldValues = new IntList();

	/**
	 * KeyValue entries for special fields, searched with indexOf on a probe KeyValue whose value
	 * is empty. setSpecialField adds to it, takeSpecialField removes from it, and
	 * syncSpecialFields rebuilds it from the parallel lists.
	 */
	protected Vector specialFields = new Vector();

	protected TextBuffer rawRequest = new TextBuffer();
	protected TextBuffer unencryptedRequest = new TextBuffer();

	private TextBuffer hashSecret = new TextBuffer();
	private TextBuffer merchantAlias = new TextBuffer();
	private TextBuffer payerIp = new TextBuffer();
	private TextBuffer terminalId = new TextBuffer();

	private TextBuffer currencyCode = new TextBuffer();
	private TextBuffer currencyExponent = new TextBuffer(); // default is '2'

	protected TextFormatter sanitizer = new TextFormatter();

	// Response elements.
	protected IntList responseNames = new IntList();
	/**
	 * parseQueryPairs appends into responseKeys and responseValues as parallel lists, and
	 * splitByDelimiterAt appends columns into responseNames. None of the parsers clears them, so
	 * reset must run between replies; otherwise entries from an earlier reply remain and are found
	 * first by getProperty.
	 */
	protected IntList responseKeys = new IntList();
	protected IntList responseValues = new IntList();
	/**
	 * The XML and JSON replies parsed by extractXmlValues and extractJsonValues. Each keeps a
	 * current path that the XPath-family properties read and move.
	 */
	protected XmlDocumentReader xmlDocument = new XmlDocumentReader(null, new Object());
	protected FieldLock jsonDocument = new FieldLock(null, new Object());

	protected TextBuffer scratch = new TextBuffer();

	public GatewayRequest(Object listener, Object owner) {
		super(listener, owner);
		// New requests default to closing the connection after each exchange and to following
		// redirects.
		super.setKeepAlive(false);
		super.setFollowRedirects(true);
	}

	// Properties
	public int getGatewayId() {
		return gatewayId;
	}

	public String getEndpointUrl() {
		return endpointUrl.getText();
	}

	public String getPassword() {
		return password.getText();
	}

	public String getHashKey() {
		return hashKey.getText();
	}

	public int getParamCount() {
		return specialFieldNames.size();
	}

	// Valid range is 0..count-1
	public String getSpecialFieldName(int index) {
		return specialFieldNames.get(index);
	}

	// Valid range is 0..count-1
	public String getSpecialFieldValue(int index) {
		return specialFieldValues.get(index);
	}

	/**
	 * Searches the parallel name and value lists, not the specialFields vector, ignoring case. The
	 * first match wins, and an unknown name yields an empty string rather than an exception.
	 */
	public String getSpecialField(String name) throws ProcessingException {
		for (int i = 0; i < specialFieldNames.size(); i++) {
			if (compareIgnoreCase(specialFieldNames.get(i), name) == 0) {
				return specialFieldValues.get(i);
			}
		}
		return "";
	}

	public String getCurrencyCode() {
		return currencyCode.getText();
	}

	public String getCurrencyExponent() {
		return currencyExponent.getText();
	}

	public String getHashSecret() {
		return hashSecret.getText();
	}

	public String getMerchantAlias() {
		return merchantAlias.getText();
	}

	public String getPayerIp() {
		return payerIp.getText();
	}

	public String getTerminalId() {
		return terminalId.getText();
	}

	/**
	 * Hands back the list object itself, so changes the caller makes are seen by takeSpecialField
	 * and later lookups.
	 */
	public Vector getSpecialFields() {
		return specialFields;
	}

	//--------------------------------------------------------------------------
	public int setGatewayId(int gatewayId) throws ProcessingException {
		// Accepts 0 through 106. For example, 107 or -1 throws 503 and leaves the previous id in
		// place.
		if (gatewayId < 0 || gatewayId >= 107) {
			throw new ProcessingException(503, "Invalid Gateway (Please see help file for valid values).");
		}
		this.gatewayId = gatewayId;
		return 0;
	}

	//--------------------------------------------------------------------------
	public int setEndpointUrl(String endpointUrl) throws ProcessingException {
		return this.endpointUrl.setText(endpointUrl);
	}

	//--------------------------------------------------------------------------
	public int setPassword(String password) throws ProcessingException {
		return this.password.setText(password);
	}

	//--------------------------------------------------------------------------
	public int setHashKey(String hashKey) throws ProcessingException {
		return this.hashKey.setText(hashKey);
	}

	//--------------------------------------------------------------------------
	public int setCurrencyCode(String currencyCode) throws ProcessingException {
		return this.currencyCode.setText(currencyCode);
	}

	//--------------------------------------------------------------------------
	public int setCurrencyExponent(String currencyExponent) throws ProcessingException {
		return this.currencyExponent.setText(currencyExponent);
	}

	//--------------------------------------------------------------------------
	public int setHashSecret(String hashSecret) throws ProcessingException {
		return this.hashSecret.setText(hashSecret);
	}

	//--------------------------------------------------------------------------
	public int setMerchantAlias(String merchantAlias) throws ProcessingException {
		return this.merchantAlias.setText(merchantAlias);
	}

	//--------------------------------------------------------------------------
	public int setPayerIp(String payerIp) throws ProcessingException {
		return this.payerIp.setText(payerIp);
	}

	//--------------------------------------------------------------------------
	public int setTerminalId(String terminalId) throws ProcessingException {
		return this.terminalId.setText(terminalId);
	}

	/**
	 * Request type and response format are set before the superclass reset runs. The response
	 * stores are then emptied so getProperty cannot return values from an earlier reply, and the
	 * currency exponent goes back to "2" rather than being emptied.
	 */
	@Override
	public void reset() throws ProcessingException {
		// This method does not clear the gateway URL, password, hash key or special fields.
		setRequestType(2);
		setResponseFormat(0);
		super.reset();
		// Clear the response.
		responseNames.clear();
		responseKeys.clear();
		responseValues.clear();
		xmlDocument.reset();
		jsonDocument.reset();
		rawRequest.clear();
		unencryptedRequest.clear();
		currencyCode.clear();
		currencyExponent.setText("2");
		hashSecret.clear();
		merchantAlias.clear();
		payerIp.clear();
		terminalId.clear();
	}

	@Override
	protected String handleProperty(ParameterRequest request) throws ProcessingException {
		if (request.isNamed("FullRequest")) {
			if (request.isGet()) {
				// A set on FullRequest, or on any other read-only name below, skips these branches
				// and ends in the superclass handler. Null header bytes count as an empty header.
				return ArrayUtil.bytesToString((requestHeader == null) ? new byte[0] : requestHeader) + getRequestBody();
			}
		} else if (request.isNamed("FullResponse")) {
			return getStatusLine() + "\r\n" + getTransferredHeaders() + "\r\n" + (ArrayUtil.bytesToString(getResponseBody()));
		} else if (request.isNamed("RawRequest")) {
			if (request.isGet()) {
				return (ArrayUtil.bytesToString(getRawRequest()));
			} else {
				// A set stores the text in rawRequest, while a get reads through getRawRequest.
				rawRequest.setText(request.getValue());
			}
			return "";
		} else if (request.isNamed("RawResponse")) {
			if (request.isGet()) {
				return (ArrayUtil.bytesToString(getResponseBody()));
			}
		} else if (request.isNamed("UnencryptedRequest")) {
			if (request.isGet()) {
				return unencryptedRequest.getText();
			}
			// A set on UnencryptedRequest is accepted but stores nothing.
			return "";
		} else if (request.isNamed("TransferredHeaders")) {
			if (request.isGet()) {
				return getTransferredHeaders();
			}
		} else if (request.isNamed("CurrencyCode")) {
			if (request.isGet()) {
				return getCurrencyCode();
			}
			setCurrencyCode(request.getValue());
			return "";
		} else if (request.isNamed("CurrencyExponent")) {
			if (request.isGet()) {
				return getCurrencyExponent();
			}
			setCurrencyExponent(request.getValue());
			return "";
		} else if (request.isNamed("HashSecret")) {
			if (request.isGet()) {
				return getHashSecret();
			}
			setHashSecret(request.getValue());
			return "";
		} else if (request.isNamed("MerchantAlias")) {
			if (request.isGet()) {
				return getMerchantAlias();
			}
			setMerchantAlias(request.getValue());
			return "";
		} else if (request.isNamed("PayerIP")) {
			if (request.isGet()) {
				return getPayerIp();
			}
			setPayerIp(request.getValue());
			return "";
		} else if (request.isNamed("TerminalID")) {
			if (request.isGet()) {
				return getTerminalId();
			}
			setTerminalId(request.getValue());
			return "";
		} else if (request.isNamed("XPath")) {
			if (request.isGet()) {
				// Whenever the JSON document has a root, XPath, XText, XElement and the child
				// properties act on it; otherwise they act on the XML document. A set uses the raw
				// value of the request.
				if (jsonDocument.exists("/")) {
					return jsonDocument.getXPath();
				} else {
					return xmlDocument.getXPath();
				}
			}
			if (jsonDocument.exists("/")) {
				jsonDocument.setXPath(request.getRawValue());
			} else {
				xmlDocument.setXPath(request.getRawValue());
			}
			return "";
		} else if (request.isNamed("XText")) {
			if (request.isGet()) {
				if (jsonDocument.exists("/")) {
					return jsonDocument.getXText();
				} else {
					return xmlDocument.getXText();
				}
			}
		} else if (request.isNamed("XElement")) {
			if (request.isGet()) {
				if (jsonDocument.exists("/")) {
					return jsonDocument.getXElement();
				} else {
					return xmlDocument.getXElement();
				}
			}
		} else if (request.isNamed("XChildrenCount")) {
			if (request.isGet()) {
				if (jsonDocument.exists("/")) {
					return "" + jsonDocument.getChildCount();
				} else {
					return "" + xmlDocument.getChildCount();
				}
			}
		} else if (request.isNamed("XChildrenName")) {
			if (request.isGet()) {
				// The child index comes from the request and picks from the current node's
				// children in order.
				int idx = request.getIndex();
				if (jsonDocument.exists("/")) {
					return ((JsonNode) jsonDocument.getChildren().get(idx)).getName();
				} else {
					return ((XmlNode) xmlDocument.getChildren().get(idx)).getName();
				}
			}
		} else if (request.isNamed("XChildrenXText")) {
			if (request.isGet()) {
				int idx = request.getIndex();
				if (jsonDocument.exists("/")) {
					return ((JsonNode) jsonDocument.getChildren().get(idx)).getText();
				} else {
					return ((XmlNode) xmlDocument.getChildren().get(idx)).getText();
				}
			}
		}
		// Every name not handled above, and every set on a read-only name, is passed to the
		// superclass.
		return super.handleProperty(request);
	}

	/**
	 * An entry matching the name is replaced in place, so its position is kept; otherwise the pair
	 * is appended. A null list is recreated first.
	 */
	public int setSpecialField(String name, String value) throws ProcessingException {
		if (specialFields == null) {
			specialFields = new Vector();
		}
		int idx = specialFields.indexOf(new KeyValue(name, ""));
		if (idx >= 0) {
			specialFields.setElementAt(new KeyValue(name, value), idx);
		} else {
			specialFields.addElement(new KeyValue(name, value));
		}
		return 0;
	}

	/**
	 * Any exception, including the 599 and 593 errors of getProperty, becomes an empty string, so
	 * callers cannot tell a missing field from an empty one.
	 */
	public String getPropertySafe(String name) {
		try {
			return getProperty(name);
		} catch (Exception e) {
			return "";
		}
	}

	public String getProperty(String name) throws ProcessingException {
		// Stores are tried in a fixed order: key-value pairs, then columns, then XML, then JSON.
		// Once key-value pairs exist, an unknown name throws 599 without trying the other stores.
		if (responseKeys != null && responseKeys.size() > 0) {
			// Keys match ignoring case, as parseQueryPairs matches them.
			for (int i = 0; i < responseKeys.size(); i++) {
				if (compareIgnoreCase(responseKeys.get(i), name) == 0) {
					return responseValues.get(i);
				}
			}
			throw new ProcessingException(599, "Invalid property name");
		}
		if (responseNames != null && responseNames.size() > 0) {
			// In column mode the name is turned into a column index by getFieldIndex, and that
			// index must fall within the columns the reply had.
			int n = getFieldIndex(name);
			if (n < 0 || n >= responseNames.size()) {
				throw new ProcessingException(599, "Invalid property name");
			}
			return responseNames.get(n);
		}
		// Error 593 means no reply has been parsed into any store.
		if (!xmlDocument.exists("/") && !jsonDocument.exists("/")) {
			throw new ProcessingException(593, "Empty response or this feature is has not available for this gateway.");
		}
		if (xmlDocument.exists("/")) {
			TextBuffer attr = new TextBuffer();
			TextBuffer xpath = new TextBuffer();
			xpath.setText(name);
			// A name with "@" after its first character is split into path and attribute. For
			// "a/b@id", idx is 3, removeLeading(4) leaves "id" as the attribute, and keepRange(0,
			// 3) leaves "a/b" as the path. A name starting with "@" is used as a plain path.
			int idx = xpath.indexOf("@");
			if (idx > 0) {
				xpath.removeLeading(idx + 1);
				attr.setText(xpath.getText());
				xpath.setText(name);
				xpath.keepRange(0, idx);
			}
			try {
				xmlDocument.setXPath(xpath.getText());
				if (attr.length() > 0) {
					return xmlDocument.getAttributeValue(attr.getText());
				} else {
					return xmlDocument.getXText();
				}
			} catch (Exception e) {
				// Any failure while moving to the path or reading it is reported as 599.
				throw new ProcessingException(599, "Invalid property name");
			}
		}
		try {
			TextBuffer xpath = new TextBuffer();
			// Names are placed under /json: "status" becomes "/json/status", "/x" becomes
			// "/json/x", and "/json/a" is used as given. Any name whose first five characters are
			// "/json" counts as already prefixed.
			if (compareLeading(name, "/json", 5) == 0) {
				// Nothing to append.
			} else {
				// /json is assumed.
				xpath.append("/json");
			}
			// Add / if required.
			if (compareLeading(name, "/", 1) == 0) {
				// Nothing to append.
			} else {
				xpath.append("/");
			}
			xpath.append(name);
			jsonDocument.setXPath(xpath.getText());
			return jsonDocument.getXText();
		} catch (Exception e) {
			throw new ProcessingException(599, "Invalid property name");
		}
	}

	/**
	 * Fills timestamp with six entries for year, month, day, hour, minute and second in one of
	 * three forms, and always returns 0. Without format, a 14-character "yyyyMMddHHmmss" string is
	 * cut into a 4-character year and five 2-character pieces. With format and prependZero, the
	 * year is added as a number and the others as two digits, so month 3 gives "03". With format
	 * alone all six are plain numbers, so month 3 gives 3. Month is getMonth plus one.
	 */
	protected int fillTimestamp(IntList timestamp, boolean format, boolean prependZero) {
		Clock clock = Clock.now();
		int month = 1 + clock.getMonth();
		int day = clock.getDay();
		int hour = clock.getHour();
		int min = clock.getMinute();
		int sec = clock.getSecond();
		int year = clock.getYear();
		if (!format) {
			String str = clock.format("yyyyMMddHHmmss");
			// The list is cleared first in each branch, so earlier entries never remain.
			timestamp.clear();
			int i = 0;
			timestamp.add(str.substring(i, i + 4)); // year
			i += 4;
			while (i + 2 <= str.length()) {
				timestamp.add(str.substring(i, i + 2));
				i += 2;
			}
			return 0;
		}
		timestamp.clear();
		if (prependZero) {
			TextBuffer digits = new TextBuffer();
			timestamp.addNumber(year);
			digits.clear();
			digits.append((month / 10));
			digits.append((month % 10));
			timestamp.add(digits.getText());
			digits.clear();
			digits.append((day / 10));
			digits.append((day % 10));
			timestamp.add(digits.getText());
			digits.clear();
			digits.append((hour / 10));
			digits.append((hour % 10));
			timestamp.add(digits.getText());
			digits.clear();
			digits.append((min / 10));
			digits.append((min % 10));
			timestamp.add(digits.getText());
			digits.clear();
			digits.append((sec / 10));
			digits.append((sec % 10));
			timestamp.add(digits.getText());
			return 0;
		}
		timestamp.addNumber(year);
		timestamp.addNumber(month);
		timestamp.addNumber(day);
		timestamp.addNumber(hour);
		timestamp.addNumber(min);
		timestamp.addNumber(sec);
		return 0;
	}

	/**
	 * Writes whole seconds since the Unix epoch, dropping milliseconds, so 1999 ms gives 1.
	 */
	public static void writeCurrentTime(TextBuffer target) {
		long val = 0;
		long mil = System.currentTimeMillis();
		val = mil / 1000;
		target.setNumber(val);
	}

	/**
	 * Accepts exactly nine characters and weights them 3, 7, 1 repeating by position; the weighted
	 * sum must be a multiple of 10. For "100000007", position 0 gives 3 × 1 and position 8 gives 1
	 * × 7, a total of 10, so it passes. Any other length fails at once.
	 */
	protected boolean isValidCheckDigit(String s) {
		TextBuffer tb = new TextBuffer();
		int seq0 = 0;
		int seq1 = 0;
		int seq2 = 0;

		tb.setText(s);
		if (tb.length() != 9) {
			return false;
		}

		for (int i = 0; i < 9; i++) {
			tb.setText(s);
			tb.keepRange(i, i + 1);
			// Add up the sequences.
			if (i % 3 == 0) {
				seq0 += tb.toInt();
			} else if (i % 3 == 1) {
				seq1 += tb.toInt();
			} else if (i % 3 == 2) {
				seq2 += tb.toInt();
			}
		}

		if (((3 * seq0) + (7 * seq1) + (seq2)) % 10 == 0) {
			return true;
		}
		return false;
	}

	protected String getDecodedResponse() {
		return ArrayUtil.decodeToString(getResponseBody());
	}

	/**
	 * Copies value into result, writing replacement wherever token starts and jumping past the
	 * token, so value "a{X}b" with token "{X}" and replacement "1" yields "a1b". Matches never
	 * overlap, since scanning resumes after each token.
	 */
	protected int replaceToken(TextBuffer result, String value, String token, String replacement) {
		TextBuffer tb = new TextBuffer();
		tb.setText(value);
		int tokenLen = textLength(token);
		result.clear();
		for (int i = 0; i < tb.length(); i++) {
			if (compareLeading(tb.substringFrom(i), token, tokenLen) == 0) {
				result.append(replacement, textLength(replacement));
				i += (tokenLen - 1);
				continue;
			}
			result.append(tb.charAt(i));
		}
		return 0;
	}

	//--------------------------------------------------------------------------
	protected int setJsonField(JsonWriter json, String gatewayField, String value, int stringEscape) {
		// Only non-empty fields with non-empty values are written.
		if (gatewayField != null && textLength(gatewayField) > 0 && value != null && textLength(value) > 0) {
			json.addField(gatewayField, value, stringEscape);
		}
		return 0;
	}

	//--------------------------------------------------------------------------
	protected int onParam(int index, String value) throws ProcessingException {
		// Every parser in this class calls onParam once per matched field with its slot index;
		// this version discards the value.
		return 0;
	}

	//--------------------------------------------------------------------------
	protected int appendCharParam(int index, char val) throws ProcessingException {
		TextBuffer len = new TextBuffer();
		// The single character reaches onParam as a one-character string.
		len.append(val);
		return onParam(index, len.getText());
	}

	//--------------------------------------------------------------------------
	protected int parseFields(IntList f, String value) throws ProcessingException {
		return parseQueryPairs(f, value, 0);
	}

	// Extracts key value pairs separated by the '=' delimiter and parses the field
	// values based on the supplied keys.
	//--------------------------------------------------------------------------
	protected int parseQueryPairs(IntList f, String values, int firstParam) throws ProcessingException {
		// A key ends at the first '=' of a pair, and any later '=' stays in the value. A value
		// ends at a newline, 0x1C or '&'. For "a=1&b=x=y" the keys are a and b and the values are
		// "1" and "x=y". Results are appended to the stores, not substituted.
		TextBuffer qs = new TextBuffer();
		TextBuffer field = new TextBuffer();
		qs.setText(values);
		int lastDelim = 0;
		boolean keyFound = false;
		int i = 0;
		for (i = 0; i < qs.length(); i++) {
			// field is refilled with the whole text on each pass because keepRange cuts it down to
			// one piece.
			field.setText(qs.getText());
			switch (qs.charAt(i)) {
				case '=' :
					if (keyFound) {
						break;
					}
					keyFound = true;
					field.keepRange(lastDelim, i);
					responseKeys.add(field.getText());
					lastDelim = i + 1;
					break;
				case '\n' :
				case 0x1C:
					keyFound = false;
					field.keepRange(lastDelim, i);
					responseValues.add(field.getText());
					lastDelim = i + 1;
					break;
				case '&' :
					// The entity sequences &amp; &apos; and &quot; do not end a value. They stay
					// inside it.
					if (compareLeading(field.substringFrom(i), "&amp;", 5) == 0 || compareLeading(field.substringFrom(i), "&apos;", 6) == 0 || compareLeading(field.substringFrom(i), "&quot;", 6) == 0) {
						break;
					}
					keyFound = false;
					field.keepRange(lastDelim, i);
					responseValues.add(field.getText());
					lastDelim = i + 1;
					break;
			}
		}
		// Text after the last delimiter becomes the value when a key is waiting for one, as "1" in
		// "a=1". Otherwise it becomes a key without a value, as "flag" in "a=1&flag".
		if (lastDelim != i) {
			field.setText(qs.getText());
			if (responseKeys.size() > responseValues.size()) {
				field.keepRange(lastDelim, i);
				responseValues.add(field.getText());
			} else {
				field.keepRange(lastDelim, i);
				responseKeys.add(field.getText());
			}
		}
		// Pad the key-value pairs so that an index is not missed.
		if (responseValues.size() < responseKeys.size()) {
			// After padding, entry i of both lists belongs to the same pair.
			responseValues.setSize(responseKeys.size());
		} else if (responseValues.size() > responseKeys.size()) {
			responseKeys.setSize(responseValues.size());
		}
		// Every reply key is compared, ignoring case, against every wanted name in f, and a match
		// at position ii sends the sanitized value to slot firstParam + ii. Keys not in f stay
		// available to getProperty but reach no slot, and a repeated key calls onParam once per
		// occurrence.
		for (i = 0; i < responseKeys.size(); i++) {
			for (int ii = 0; ii < f.size(); ii++) {
				if (compareIgnoreCase(f.get(ii), responseKeys.get(i)) == 0) {
					field.setText(responseValues.get(i));
					sanitizer.format(field);
					onParam(firstParam + ii, field.getText());
				}
			}
		}
		return 0;
	}

	// Works on delimited fields.
	//--------------------------------------------------------------------------
	protected int splitByDelimiter(IntList f, String valueText, char delimiter, boolean hasQuotes) throws ProcessingException {
		return splitByDelimiterAt(f, valueText, delimiter, hasQuotes, 0);
	}

	//--------------------------------------------------------------------------
	protected int splitByDelimiterAt(IntList f, String valueText, char delimiter, boolean hasQuotes, int firstParam) throws ProcessingException {
		// Splits valueText into columns appended to responseNames, then hands the wanted columns
		// to onParam.
		TextBuffer fsSource = new TextBuffer();
		fsSource.setText(valueText);

		int lastDelim = 0;

		int i = lastDelim;
		// With hasQuotes, a quote at the very start is skipped, a quote just before a delimiter is
		// left out of the field, and a quote just after a delimiter is skipped.
		if (hasQuotes && fsSource.length() > 0 && fsSource.charAt(i) == '"') {
			i += 1;
			lastDelim += 1;
		}

		TextBuffer field = new TextBuffer();
		for (; i < fsSource.length(); i++) {
			// Without quotes, "a|b||c" split on '|' gives "a", "b", "" and "c". A text ending in
			// the delimiter adds no empty last column, since lastDelim then equals i.
			if (fsSource.charAt(i) == delimiter) {
				int extra = 0;
				if (hasQuotes && i > 0) {
					if (fsSource.charAt(i - 1) == '"') {
						if (i - lastDelim > 0) {
							extra = 1;
						}
					}
				}
				field.setText(fsSource.getText());
				field.keepRange(lastDelim, lastDelim + (i - lastDelim) - extra);
				responseNames.add(field.getText());
				lastDelim = i + 1;
				if (hasQuotes) {
					if (lastDelim < fsSource.length()) {
						if (fsSource.charAt(lastDelim) == '"') {
							i += 1;
							lastDelim += 1;
						}
					}
				}
			}
		}
		if (lastDelim != i) {
			field.setText(fsSource.getText());
			field.keepRange(lastDelim, i);
			responseNames.add(field.getText());
		}

		// Each entry of f holds the column index of its value; -1 skips the field.
		for (i = 0; i < f.size(); i++) {
			// For f = [2, -1, 0] and columns a, b, c, slot 0 gets "c", slot 1 is skipped and slot
			// 2 gets "a".
			int n = f.getInt(i);
			if (n != -1) {
				// A column the reply does not have leaves its slot unset.
				if (n >= responseNames.size()) {
					continue;
				}
				onParam(i + firstParam, responseNames.get(n));
			}
		}
		return 0;
	}

	//--------------------------------------------------------------------------
	protected int extractXml(IntList nodes, String xml, String root) throws ProcessingException {
		return extractXmlValues(nodes, xml, root, 0);
	}

	//--------------------------------------------------------------------------
	protected int extractXmlValues(IntList nodes, String xml, String root, int firstParamIndex) throws ProcessingException {
		try {
			// The document is reset first so nodes from an earlier reply cannot match; parse
			// failures keep their error code but get a fixed message.
			xmlDocument.reset();
			xmlDocument.setBuildDom(true);
			xmlDocument.parse(xml);
		} catch (ProcessingException e) {
			throw new ProcessingException(e.getCode(), "Unable to parse response XML.");
		}
		for (int i = 0; i < nodes.size(); i++) {
			try {
				TextBuffer xpath = new TextBuffer();
				// With root "/[1]/", each path starts at the document's top element, so node
				// "code" under top element "resp" becomes "/resp/code". Otherwise a node starting
				// with "/" is used as given and any other node is prefixed by root, so root
				// "/resp/" and node "code" also give "/resp/code".
				if (compareExact("/[1]/", root) == 0) {
					xmlDocument.setXPath("/");
					xpath.setText("/");
					xpath.append(xmlDocument.getXElement());
					xpath.append("/");
				} else if (compareLeading(nodes.get(i), "/", 1) == 0) {
					// Nothing to be done.
				} else {
					xpath.setText(root);
				}
				xpath.append(nodes.get(i));
				// Handle attributes.
				TextBuffer xpos = new TextBuffer();
				// A trailing "@name" selects an attribute, so "code@type" reads attribute type of
				// the code element.
				int idx = xpath.indexOf("@");
				if (idx != -1) {
					TextBuffer path = new TextBuffer();
					path.setText(xpath.getText());
					path.removeLeading(idx + 1);
					xpos.setText(path.getText());
					path.setText(xpath.getText());
					path.keepRange(0, idx);
					xpath.setText(path.getText());
				}
				// A path absent from the reply gets no onParam call for its slot.
				if (xmlDocument.exists(xpath.getText())) {
					xmlDocument.setXPath(xpath.getText());
					if (xpos.length() > 0) {
						onParam(i + firstParamIndex, xmlDocument.getAttribute(xpos.getText()));
					} else {
						onParam(i + firstParamIndex, xmlDocument.getXText());
					}
				}
			} catch (ProcessingException e) {
				// Nodes that cannot be read are skipped.
			}
		}
		// The current path is returned to the root so later XPath reads start from the top.
		xmlDocument.setXPath("/");
		return 0;
	}

	//--------------------------------------------------------------------------
	protected int extractJson(IntList nodes, String json, String root) throws ProcessingException {
		return extractJsonValues(nodes, json, root, 0);
	}

	//--------------------------------------------------------------------------
	protected int extractJsonValues(IntList nodes, String json, String root, int firstParamIndex) throws ProcessingException {
		try {
			// JSON is parsed in relaxed mode after a reset; failures keep their code but get a
			// fixed message.
			jsonDocument.reset();
			jsonDocument.setBuildDom(true);
			jsonDocument.setRelaxed(true);
			jsonDocument.parse(json);
		} catch (ProcessingException e) {
			throw new ProcessingException(e.getCode(), "Unable to parse response JSON.");
		}
		for (int i = 0; i < nodes.size(); i++) {
			try {
				TextBuffer jpath = new TextBuffer();
				// With root "/[1]/", paths start at "/json/" plus the top element, so node "id"
				// under top element "data" gives "/json/data/id"; otherwise the rules match the
				// XML case. There is no existence check, and any ProcessingException while moving
				// to or reading a node skips only that slot.
				if (compareExact("/[1]/", root) == 0) {
					jsonDocument.setXPath("/");
					jpath.setText("/json/");
					jpath.append(jsonDocument.getXElement());
					jpath.append("/");
				} else if (compareLeading(nodes.get(i), "/", 1) == 0) {
					// Nothing to be done.
				} else {
					jpath.setText(root);
				}
				jpath.append(nodes.get(i));
				jsonDocument.setXPath(jpath.getText());
				onParam(i + firstParamIndex, jsonDocument.getXText());
			} catch (ProcessingException e) {
			}
		}
		jsonDocument.setXPath("/");
		return 0;
	}

	// Takes a special field's value from the special field list. It is removed from the
	// list if it is found. Otherwise a blank string is returned.
	//--------------------------------------------------------------------------
	protected int takeSpecialField(String name, TextBuffer value) {
		// The output is cleared first, so a missing name leaves it empty. Removal means each
		// special field is taken only once.
		value.clear();
		if (specialFields != null) {
			int idx = specialFields.indexOf(new KeyValue(name, ""));
			if (idx >= 0) {
				value.setText(((KeyValue) specialFields.get(idx)).getValue());
				specialFields.removeElementAt(idx);
			}
		}
		return 0;
	}

	//--------------------------------------------------------------------------
	protected void syncSpecialFields() throws ProcessingException {
		// The special field list is rebuilt from the current parameters. Entries added through
		// setSpecialField are discarded.
		specialFields.clear();
		// Values are read by the same index as names, so both lists must stay the same length.
		for (int i = 0; i < specialFieldNames.size(); i++) {
			specialFields.addElement(new KeyValue(specialFieldNames.get(i), specialFieldValues.get(i)));
		}
	}

	//--------------------------------------------------------------------------
	protected void setSpecialFields(Vector list) throws ProcessingException {
		// Both lists are rebuilt together so they stay paired, and each element of list must be a
		// KeyValue.
		specialFieldNames.clear();
		specialFieldValues.clear();
		for (int i = 0; i < list.size(); i++) {
			KeyValue kv = (KeyValue) list.elementAt(i);
			specialFieldNames.add(kv.getKey());
			specialFieldValues.add(kv.getValue());
		}
	}
}
