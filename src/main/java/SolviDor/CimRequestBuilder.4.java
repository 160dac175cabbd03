package SolviDor;

/**
 * Builds and dispatches payment gateway requests, including the Authorize.Net
 * XML requests for subscriptions and customer profiles.
 */
public class CimRequestBuilder extends GatewayRequestBase {

	private BankAccount accountInfo = new BankAccount();
	private CreditCard cardData = new CreditCard();
	private ProfileRecord profileRecord = new ProfileRecord();
	private TextBuffer requestBuffer = new TextBuffer();
	private GatewayResponse gatewayResponse = new GatewayResponse();
	private RecordList recordList = new RecordList();
	private ItemCollection itemCollection = new ItemCollection();
	private TextBuffer customer = new TextBuffer();
	private TextBuffer invoice = new TextBuffer();
	private TextBuffer merchant = new TextBuffer();
	private TextBuffer ein = new TextBuffer();
	private TextBuffer currency = new TextBuffer();
	private TextBuffer cvv = new TextBuffer();
	private TextBuffer authBuffer = new TextBuffer();
	private TextBuffer scheduleBuffer = new TextBuffer();
	private TextBuffer billingBuffer = new TextBuffer();
	private TextBuffer bodyBuffer = new TextBuffer();
	private TextBuffer billToXml = new TextBuffer();
	private boolean cardPresent;
	private TextBuffer lastName = new TextBuffer();
	private int authNetCimRequestType;
	private TextBuffer accountTypeBuffer = new TextBuffer();
	/**
	 * Number of payment profiles found in the last customer profile response. paymentProfileIndex
	 * is 1-based and must stay within 1 to this count.
	 */
	private int paymentProfileCount;
	private int paymentProfileIndex;
	private TextBuffer shipToCompany = new TextBuffer();
	private TextBuffer billToBuffer = new TextBuffer();
	private int shippingAddressCount;
	private int shippingAddressIndex;
	private TextBuffer addressXml = new TextBuffer();
	private int blueSnapCardIndex;
	private TextBuffer emailBuffer = new TextBuffer();
	private int blueSnapRequestType;
	private FieldLock jsonReader = new FieldLock(null, new Object());
	private TextBuffer customerXml = new TextBuffer();
	private boolean initialized;
	private TextBuffer paymentProfileXml = new TextBuffer();
	private TextBuffer contentTypeBuffer = new TextBuffer();
	private int attemptCount;
	private boolean autoCapture;
	private int firstDataPayPointTransactionType;
	private TextBuffer companyXml = new TextBuffer();
	private TextBuffer firstNameBuffer = new TextBuffer();
	private int expirationIndex;
	private TextBuffer addressIdXml = new TextBuffer();
	private TextBuffer descriptionXml = new TextBuffer();
	private int addressCount;
	private TextBuffer thankYouBuffer = new TextBuffer();
	private TextBuffer payloadXml = new TextBuffer();
	public TextBuffer output = new TextBuffer();

	private int dispatchRequest() throws ProcessingException
	{
		// Never changes; every normal return yields 0.
		int result = 0;
		TextBuffer savedExpirationDate = new TextBuffer();
		savedExpirationDate.setText(getCardExpiry());

		// When a login is set and field 60 equals field 56, the expiry is blanked for this
		// request. It is put back after the gateway call, on success and on failure alike.
		if(length(getLogin()) > 0 && getGatewayId() > 0
				&& compareFields(this.requestFields.getField(60), this.requestFields.getField(56)) == 0)
		{
			setCardExpiry("");
		}

		if(gatewayId == 0)
		{
			throw new ProcessingException(510, "Must specify gateway");
		}

		if(isBankAccountPayment())
		{
			// Card data is cleared when paying from a bank account, so only one payment method is
			// filled in.
			cardData.clear();
		}

		validateRequestFields();
		setRequestCookies(cookies);
		TextBuffer savedHeaders = new TextBuffer();
		TextBuffer savedAccountId = new TextBuffer();
		gatewayResponse.reset();
		itemCollection.clear();

		this.responseKeys.clear();
		this.responseValues.clear();
		this.responseNames.clear();

		// Queries reset the stored profile record first, except for gateways 61 and 88.
		if(getTransactionType() == 3 && getGatewayId() != 61 && getGatewayId() != 88)
		{
			profileRecord.reset();
		}

		xmlDocument.reset();
		setProcessingStatus(0);
		// Headers are read before the transfer mode, URL and flag setters and written back after
		// them, so the headers in place afterwards are the ones set before those calls.
		savedHeaders.setText(getOtherHeaders());
		setTransferMode(2);
		setUrl(getGatewayUrl());
		setRequestFlags(0);
		setOtherHeaders(savedHeaders.getString());
		// Read before the gateway call so it can be written back through setSession afterwards, on
		// both paths.
		savedAccountId.setText(getAccountId());
		try
		{
			switch(getGatewayId())
			{
				case 1:
				case 96:
					buildSubscriptionXml();
					break;
				case 2:
					sendNvpRequest();
					break;
				case 4:
					buildCostParams();
					break;
				case 6:
					sendCustomerRequest();
					break;
				case 7:
					sendUmRequest();
					break;
				case 8:
					submitSimpleRequest();
					break;
				case 9:
					buildRequestXml();
					break;
				case 15:
					sendRecurringRequest();
					break;
				case 16:
					buildSjapiRequest();
					break;
				case 21:
					sendOrderForm();
					break;
				case 23:
					sendOrbitalProfileRequest();
					break;
				case 24:
					buildOrderXmlRequest();
					break;
				case 25:
					sendMonerisRequest();
					break;
				case 28:
					resetAndSubmit();
					break;
				case 30:
					sendRecurringRequest();
					break;
				case 31:
					sendInterfaceDriverRequest();
					break;
				case 33:
					buildOrderXmlRequest();
					break;
				case 34:
					buildOrderXmlRequest();
					break;
				case 35:
					sendAuthorizeNetRequest();
					break;
				case 36:
					sendAuthorizeNetRequest();
					break;
				case 37:
					sendSoapRequest();
					break;
				case 38:
					buildRebillSoapRequest();
					break;
				case 41:
					buildOrderXmlRequest();
					break;
				case 42:
					buildCostParams();
					break;
				case 44:
					sendRecurringRequest();
					break;
				case 49:
					submitRequest();
					break;
				case 52:
					sendMonerisRequest();
					break;
				case 53:
					processPayment();
					break;
				case 54:
					resetAndSubmit();
					break;
				case 61:
					sendUmTransaction();
					break;
				case 63:
					sendLitleRequest();
					break;
				case 66:
					sendOrderForm();
					break;
				case 70:
					processPaymentRequest();
					break;
				case 73:
					sendGoToBillingRequest();
					break;
				case 74:
					resetAndSubmit();
					break;
				case 83:
					resetAndSubmit();
					break;
				case 85:
					buildCustomerXml();
					break;
				case 87:
					sendInterfaceDriverRequest();
					break;
				case 88:
					sendXmlGatewayRequest();
					break;
				case 90:
					sendPaymentRequest();
					break;
				case 93:
					submitRequest();
					break;
				case 97:
				case 98:
				case 106:
					sendAuthRequest();
					break;
				case 100:
					sendPayloadRequest();
					break;
				case 104:
					processBlueSnapRequest();
					break;
				// An unlisted gateway id sends nothing and still returns 0. The saved values are
				// restored below as usual.
				default:
					break;
			}
		}
		catch(ProcessingException exception)
		{
			// restore the caller's values before passing the failure on
			setSession(savedAccountId.getString());
			setCardExpiry(savedExpirationDate.getString());
			setLogin("");
			throw exception;
		}
		setSession(savedAccountId.getString());
		setCardExpiry(savedExpirationDate.getString());
		// Login is cleared after every dispatch, whether the call succeeded or threw, so each
		// request must set it again.
		setLogin("");
		return result;
	}
	/**
	 * Builds an Authorize.Net subscription request whose root element name comes from field 54.
	 * Transaction types 0 and 1 carry a full subscription, while other types send only the
	 * authentication block and fields 56 and 60.
	 */
	private int buildSubscriptionXml() throws ProcessingException
	{
		int result = 0;
		TextBuffer xmlBuffer = new TextBuffer();
		TextBuffer tempBuffer = new TextBuffer();
		String openTag = "<";
		String xmlns = "xmlns";
		String httpDoc = "\"AnetApi/xml/v1/schema/AnetApiSchema.xsd\"";
		String startTag = "<";
		String xmlStart = "?xml";
		String xmlEnd = "?";
		String version = "version";
		String versionNumber = "\"1.0\"";
		String encoding = "encoding";
		String encodingType = "\"utf-8\"";
		String openLowTag = "<";
		String closeTag = ">";
		xmlBuffer.append(startTag + xmlStart + " " + version + "=" + versionNumber + " " + encoding 
				+ "=" + encodingType + xmlEnd + closeTag + "\n");
		// Field 54 names the root element, and the closing tag at the end reads the same field, so
		// both stay in step.
		xmlBuffer.append(openTag + getFieldValue(54) + " " +  xmlns + "=" + httpDoc + closeTag + "\n");
		xmlBuffer.append("<merchantAuthentication>\n");
		xmlWriter.appendStringElement(xmlBuffer, getFieldName(0), getFieldValue(0));
		xmlWriter.appendStringElement(xmlBuffer, getFieldName(1), getFieldValue(1));
		xmlBuffer.append("\n</merchantAuthentication>\n");
		xmlWriter.appendStringElement(xmlBuffer, getFieldName(56), getFieldValue(56));
		xmlWriter.appendStringElement(xmlBuffer, getFieldName(60), getFieldValue(60));
		
		if (getTransactionType() == 0 || getTransactionType() == 1) {
			xmlBuffer.append(openLowTag + "subscription" + closeTag + "\n");
			xmlWriter.appendStringElement(xmlBuffer, getFieldName(57), getFieldValue(57));
			xmlBuffer.append("\n" + openLowTag + "paymentSchedule" + closeTag + "\n");
			// Type 1 omits the interval block; only type 0 sends it.
			if (getTransactionType() != 1) {
				xmlBuffer.append(openLowTag + "interval" + closeTag + "\n");
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(48),
						getFieldValue(48));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(47),
						getFieldValue(47));
				xmlBuffer.append("\n" + "</interval>" + "\n");
			}
			xmlWriter.appendStringElement(xmlBuffer, getFieldName(50),
					getFieldValue(50));
			xmlWriter.appendStringElement(xmlBuffer, getFieldName(49),
					getFieldValue(49));
			xmlWriter.appendStringElement(xmlBuffer, getFieldName(53),
					getFieldValue(53));
			xmlBuffer.append("\n" + "</paymentSchedule>" + "\n");
			xmlWriter.appendStringElement(xmlBuffer, getFieldName(46),
					getFieldValue(46));
			xmlWriter.appendStringElement(xmlBuffer, getFieldName(52),
					getFieldValue(52));
			xmlBuffer.append("\n" + "<payment>" + "\n");

			// to check if the account number exists, then treat the payment
			// method as bankAccount.
			if (length(accountInfo.getReference()) > 0) {
				xmlBuffer.append("<bankAccount>" + "\n");
				// to check if account type is business check of the
				// non subscription ACH payment, then treat as business checking.
				if(accountInfo.getAccountType() == 0 && accountInfo.getAccountClass() == 1){
					// This builder sends the value with a space, while the customer profile
					// requests send businessChecking.
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(16),
							"business checking");
				}
				else{
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(16),
							getFieldValue(16));
				}
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(13),
						getFieldValue(13));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(14),
						getFieldValue(14));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(18),
						getFieldValue(18));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(63),
						getFieldValue(63));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(17),
						getFieldValue(17));
				xmlBuffer.append("\n" + "</bankAccount>" + "\n");
			}
			// to send the creditCard details if the account number doesn't
			// exist.
			else {
				xmlBuffer.append("<creditCard>" + "\n");
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(4),
						getFieldValue(4));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(2),
						formatExpirationDate(2));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(5),
						getFieldValue(5));
				xmlBuffer.append("\n" + "</creditCard>" + "\n");
			}
			xmlBuffer.append("</payment>" + "\n");
			// The buffer is cleared before each group, so every wrapper element holds only its own
			// child elements.
			tempBuffer.clear();
			xmlWriter.appendStringElement(tempBuffer, getFieldName(59),
					getFieldValue(59));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(58),
					getFieldValue(58));
			xmlWriter.appendStringElement(xmlBuffer, "order",
					tempBuffer.getString());
			tempBuffer.clear();
			xmlWriter.appendStringElement(tempBuffer, getFieldName(24),
					getFieldValue(24));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(33),
					getFieldValue(33));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(34),
					getFieldValue(34));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(35),
					getFieldValue(35));
			xmlWriter.appendStringElement(xmlBuffer, "customer",
					tempBuffer.getString());
			tempBuffer.clear();
			xmlWriter.appendStringElement(tempBuffer, getFieldName(25),
					getFieldValue(25));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(26),
					getFieldValue(26));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(27),
					getFieldValue(27));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(29),
					getFieldValue(29));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(30),
					getFieldValue(30));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(31),
					getFieldValue(31));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(32),
					getFieldValue(32));
			xmlWriter.appendStringElement(xmlBuffer, "billTo",
					tempBuffer.getString());
			tempBuffer.clear();
			xmlWriter.appendStringElement(tempBuffer, getFieldName(36),
					getFieldValue(36));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(37),
					getFieldValue(37));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(38),
					getFieldValue(38));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(40),
					getFieldValue(40));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(41),
					getFieldValue(41));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(42),
					getFieldValue(42));
			xmlWriter.appendStringElement(tempBuffer, getFieldName(43),
					getFieldValue(43));
			xmlWriter.appendStringElement(xmlBuffer, "shipTo",
					tempBuffer.getString());
			xmlBuffer.append("</subscription>" + "\n");
		}
		xmlBuffer.append("</" + getFieldValue(54) + closeTag);
		setContentType("text/xml");
		setRequestBody(xmlBuffer.getText());
		try
		{
			// The response text is posted whether the call succeeds or throws.
			processTransactionWithHeader();
			postPathRequest(gatewayResponse.getResponseText());
			return result;
		}
		catch (ProcessingException exception)
		{
			postPathRequest(gatewayResponse.getResponseText());
			throw exception;
		}
	}
	/**
	 * Builds, sends and reads an Authorize.Net customer profile request. Transaction type picks
	 * the action (0 create, 1 update, 2 delete, 3 get) and the CIM request type picks the object
	 * (0 profile, 1 payment profile, 2 shipping address). Together they name the root element; any
	 * other pair leaves the name empty.
	 */
	private int buildCustomerXml() throws ProcessingException
	{
		int result = 0;
		int profileRequest = 0;
		int paymentProfileRequest = 1;
		int shippingAddressRequest = 2;
		// Counts restart at 0 and indexes at 1 for every request. The count loops in
		// parseCustomerResponse depend on starting from 0.
		paymentProfileCount = 0;
		paymentProfileIndex = 1;
		shippingAddressCount = 0;
		shippingAddressIndex = 1;
		TextBuffer fieldBuffer = new TextBuffer();
		if(getTransactionType() == 0)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				fieldBuffer.setText("createCustomerProfileRequest");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				fieldBuffer.setText("createCustomerPaymentProfileRequest");
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				fieldBuffer.setText("createCustomerShippingAddressRequest");
			}
		}
		else if(getTransactionType() == 1)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				fieldBuffer.setText("updateCustomerProfileRequest");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				fieldBuffer.setText("updateCustomerPaymentProfileRequest");
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				fieldBuffer.setText("updateCustomerShippingAddressRequest");
			}
		}
		else if(getTransactionType() == 2)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				fieldBuffer.setText("deleteCustomerProfileRequest");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				fieldBuffer.setText("deleteCustomerPaymentProfileRequest");
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				fieldBuffer.setText("deleteCustomerShippingAddressRequest");
			}
		}
		else if(getTransactionType() == 3)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				// Without a login, a profile query lists the profile ids instead of fetching one
				// profile.
				if(length(getLogin()) == 0)
				{
					fieldBuffer.setText("getCustomerProfileIdsRequest");
				}
				else
				{
					fieldBuffer.setText("getCustomerProfileRequest");
				}
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				fieldBuffer.setText("getCustomerPaymentProfileRequest");
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				fieldBuffer.setText("getCustomerShippingAddressRequest");
			}
		}
		TextBuffer xmlBuffer = new TextBuffer();
		TextBuffer tempBuffer = new TextBuffer();
		String startTag = "<";
		String xmlStart = "?xml";
		String xmlEnd = "?";
		String version = "version";
		String versionNumber = "\"1.0\"";
		String encoding = "encoding";
		String encodingType = "\"utf-8\"";
		String openTag = "<";

		String closeTag = ">";

		String xmlns = "xmlns";

		String httpDoc = "\"AnetApi/xml/v1/schema/AnetApiSchema.xsd\"";
		String closeLowTag = "</";
		xmlBuffer.append(startTag + xmlStart + " " + version + "=" + versionNumber + " " + encoding
				+ "=" + encodingType + xmlEnd + closeTag + "\n");
		xmlBuffer.append(openTag + fieldBuffer.getString() + " " +  xmlns + "=" + httpDoc + closeTag + "\n");
		xmlBuffer.append("<merchantAuthentication>" + "\n");
		xmlWriter.appendStringElement(xmlBuffer, getFieldName(0), getFieldValue(0));
		xmlWriter.appendStringElement(xmlBuffer, getFieldName(1), getFieldValue(1));
		xmlBuffer.append("\n" + "</merchantAuthentication>" + "\n");
		xmlWriter.appendStringElement(xmlBuffer, getFieldName(56), getFieldValue(56));
		if(getTransactionType() == 0)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				xmlBuffer.append("\n" + "<profile>" + "\n");
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(24),getFieldValue(24));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(58), getFieldValue(58));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(33), getFieldValue(33));
				// For a new profile the payment profile is nested inside paymentProfiles, which is
				// closed further down. The opening and closing branches must stay matched.
				xmlBuffer.append("\n" + "<paymentProfiles>" + "\n");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(57), getFieldValue(57));
				xmlBuffer.append("\n" + "<paymentProfile>" + "\n");
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(57),getFieldValue(57));
			}
			// Bill-to and payment details go only with profile and payment profile requests, never
			// with a shipping address request.
			if(getAuthNetCimRequestType() < shippingAddressRequest) {

				xmlWriter.appendStringElement(xmlBuffer, "customerType", getParamValueByName("customerType"));

				tempBuffer.clear();
				xmlWriter.appendStringElement(tempBuffer, getFieldName(25), getFieldValue(25));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(26), getFieldValue(26));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(23), getFieldValue(23));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(27), getFieldValue(27));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(29), getFieldValue(29));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(30), getFieldValue(30));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(31), getFieldValue(31));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(32), getFieldValue(32));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(34),
						getFieldValue(34));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(35),
						getFieldValue(35));
				xmlWriter.appendStringElement(xmlBuffer, "billTo", tempBuffer.getString());

				xmlBuffer.append("\n" + "<payment>" + "\n");
				// to check if the payment is made from a bank account, then treat the payment
				// method as bankAccount.
				if(isBankAccountPayment())
				{
					xmlBuffer.append("<bankAccount>" + "\n");
					// to check if account type is business check, then treat as business checking.
					if(accountInfo.getAccountType() == 0 && accountInfo.getAccountClass() == 1){
						xmlWriter.appendStringElement(xmlBuffer, getFieldName(16),
								"businessChecking");
					}
					else{
						xmlWriter.appendStringElement(xmlBuffer, getFieldName(16),
								getFieldValue(16));
					}
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(13), getFieldValue(13));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(14), getFieldValue(14));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(18), getFieldValue(18));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(63), getFieldValue(63));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(17), getFieldValue(17));
					xmlBuffer.append("\n" + "</bankAccount>" + "\n");
				}
				// otherwise send the creditCard details.
				else
				{
					xmlBuffer.append("<creditCard>" + "\n");
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(4), getFieldValue(4));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(2),
							formatExpirationDate(2));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(5), getFieldValue(5));
					xmlBuffer.append("\n" + "</creditCard>" + "\n");
				}
				xmlBuffer.append("</payment>" + "\n");
			}
			if(getAuthNetCimRequestType() == profileRequest)
			{
				xmlBuffer.append("\n" + "</paymentProfiles>" + "\n");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				xmlBuffer.append("\n" + "</paymentProfile>" + "\n");
			}
			if(getAuthNetCimRequestType() == profileRequest || getAuthNetCimRequestType() == shippingAddressRequest)
			{
				tempBuffer.clear();
				xmlWriter.appendStringElement(tempBuffer, getFieldName(36),getFieldValue(36));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(37),getFieldValue(37));
				// Company is added only when shipToCompany holds text, so an empty value sends no
				// element.
				if(shipToCompany.length() > 0)
				{
					xmlWriter.appendStringElement(tempBuffer, "company", getShipToCompany());
				}
				xmlWriter.appendStringElement(tempBuffer, getFieldName(38),getFieldValue(38));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(40),getFieldValue(40));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(41),getFieldValue(41));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(42),getFieldValue(42));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(43),
						getFieldValue(43));
				// A shipping address request wraps the address as address, and a full profile
				// sends it as shipToList.
				xmlWriter.appendStringElement(xmlBuffer,
						getAuthNetCimRequestType() == shippingAddressRequest ? "address" : "shipToList",
						tempBuffer.getString());
			}
			if(getAuthNetCimRequestType() == profileRequest)
			{
				xmlBuffer.append("\n" + "</profile>" + "\n");
			}
			// validationMode goes only with profile and payment profile creation.
			if(getAuthNetCimRequestType() < shippingAddressRequest) {

				xmlWriter.appendStringElement(xmlBuffer, "validationMode", getParamValueByName("validationMode"));
			}
		}
		else if(getTransactionType() == 1)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				xmlBuffer.append("\n" + "<profile>" + "\n");
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(24),
						getFieldValue(24));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(58),
						getFieldValue(58));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(33),
						getFieldValue(33));
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(60),
						getFieldValue(60));
				xmlBuffer.append("\n" + "</profile>"
						+ "\n");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(60), getFieldValue(60));
				xmlBuffer.append("\n" + "<paymentProfile>" + "\n");
				xmlWriter.appendStringElement(xmlBuffer, "customerType", getParamValueByName("customerType"));
				tempBuffer.clear();
				xmlWriter.appendStringElement(tempBuffer, getFieldName(25),getFieldValue(25));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(26),getFieldValue(26));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(23),getFieldValue(23));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(27),getFieldValue(27));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(29),getFieldValue(29));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(30),getFieldValue(30));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(31),getFieldValue(31));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(32),getFieldValue(32));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(34),
					getFieldValue(34));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(35),
					getFieldValue(35));
				xmlWriter.appendStringElement(xmlBuffer, "billTo", tempBuffer.getString());

				xmlBuffer.append("\n" + "<payment>" + "\n");
				// to check if the payment is made from a bank account, then treat the payment
				// method as bankAccount.
				if (isBankAccountPayment()) {
					xmlBuffer.append("<bankAccount>" + "\n");
					// to check if account type is business check, then treat as business checking.
					if(accountInfo.getAccountType() == 0 && accountInfo.getAccountClass() == 1){
						xmlWriter.appendStringElement(xmlBuffer, getFieldName(16),
								"businessChecking");
					}
					else{
						xmlWriter.appendStringElement(xmlBuffer, getFieldName(16),
								getFieldValue(16));
					}
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(13),
							getFieldValue(13));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(14),
							getFieldValue(14));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(18),
							getFieldValue(18));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(63),
							getFieldValue(63));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(17),
							getFieldValue(17));
					xmlBuffer.append("\n" + "</bankAccount>" + "\n");
				}
				// otherwise send the creditCard details.
				else {
					xmlBuffer.append("<creditCard>" + "\n");
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(4),
							getFieldValue(4));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(2),
							formatExpirationDate(2));
					xmlWriter.appendStringElement(xmlBuffer, getFieldName(5),
							getFieldValue(5));
					xmlBuffer.append("\n" + "</creditCard>" + "\n");
				}
				xmlBuffer.append("</payment>" + "\n");
				xmlWriter.appendStringElement(xmlBuffer, "customerPaymentProfileId",
						getPaymentProfileId());
				xmlBuffer.append("\n" + "</paymentProfile>"
						+ "\n");
				xmlWriter.appendStringElement(xmlBuffer, "validationMode", getParamValueByName("validationMode"));
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				xmlWriter.appendStringElement(xmlBuffer, getFieldName(60), getFieldValue(60));
				tempBuffer.clear();
				xmlWriter.appendStringElement(tempBuffer, getFieldName(36),getFieldValue(36));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(37),getFieldValue(37));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(38),getFieldValue(38));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(40),getFieldValue(40));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(41),getFieldValue(41));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(42),getFieldValue(42));
				xmlWriter.appendStringElement(tempBuffer, getFieldName(43), getFieldValue(43));
				xmlWriter.appendStringElement(tempBuffer, "customerAddressId", getShippingAddressId());
				// Only the shipping address branch reaches here, so the wrapper is always address.
				xmlWriter.appendStringElement(xmlBuffer,
						getAuthNetCimRequestType() == shippingAddressRequest ? "address" : "shipTo",
				tempBuffer.getString());
			}
		}
		else if(getTransactionType() == 2 || getTransactionType() == 3)
		{
			xmlWriter.appendStringElement(xmlBuffer, getFieldName(60), getFieldValue(60));
			if (getAuthNetCimRequestType() == paymentProfileRequest) {
				xmlWriter.appendStringElement(xmlBuffer, "customerPaymentProfileId",
						getPaymentProfileId());
			} else if (getAuthNetCimRequestType() == shippingAddressRequest) {
				xmlWriter.appendStringElement(xmlBuffer, "customerAddressId",
						getShippingAddressId());
			}
		}
		xmlBuffer.append(closeLowTag + fieldBuffer.getString() + closeTag);
		setContentType("text/xml");
		setRequestBody(xmlBuffer.getText());
		try
		{
			processTransactionWithHeader();
			postPathRequest(gatewayResponse.getResponseText());
		}
		catch (ProcessingException exception)
		{
			postPathRequest(gatewayResponse.getResponseText());
			throw exception;
		}

		// A failed call has already thrown above, so ids are read only from a successful response.
		if(getTransactionType() == 0)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				parseCustomerResponse();
				// Only the first id of each list is kept; the counts come from
				// parseCustomerResponse.
				setPaymentProfileId(extractXmlValue("/[1]/customerPaymentProfileIdList/[1]"));
				setShippingAddressId(extractXmlValue("/[1]/customerShippingAddressIdList/[1]"));
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				setPaymentProfileId(extractXmlValue("/[1]/customerPaymentProfileId"));
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				setShippingAddressId(extractXmlValue("/[1]/customerAddressId"));
			}
		}
		else if(getTransactionType() == 3)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				parseCustomerResponse();
				// With profile request type 0, loadPaymentProfile picks the entry at
				// paymentProfileIndex, which is 1 after the reset at the start of this method.
				loadPaymentProfile("/getCustomerProfileResponse/profile/paymentProfiles");
				loadShippingAddress("/getCustomerProfileResponse/profile/shipToList");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				loadPaymentProfile("/getCustomerPaymentProfileResponse/paymentProfile");
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				loadShippingAddress("/getCustomerShippingAddressResponse/address");
			}
		}
		return result;
	}

	/**
	 * Reads the counts of payment profiles and shipping addresses from the response. An Error
	 * status copies the error text and code into message and code and skips counting. Any parse
	 * failure is rethrown as code 513, replacing the original exception.
	 */
	private int parseCustomerResponse() throws ProcessingException
	{
		int result = 0;
		XmlDocumentReader xmlReader = new XmlDocumentReader(null, new Object());
		try
		{
			xmlReader.setStrict(true);
			xmlReader.load(gatewayResponse.getResponseText());

			if(compareText(gatewayResponse.getStatus(), "Error") == 0)
			{
				gatewayResponse.setMessage(gatewayResponse.getErrorText());
				gatewayResponse.setCode(gatewayResponse.getErrorCode());
			}
			else if (getTransactionType() == 0) {
				xmlReader
						.selectNode("/createCustomerProfileResponse/customerPaymentProfileIdList");
				// Child counts of the id lists returned by a create become the bounds for the
				// payment profile and shipping address indexes.
				setPaymentProfileCount(xmlReader.getChildCount());
				xmlReader
						.selectNode("/createCustomerProfileResponse/customerShippingAddressIdList");
				setShippingAddressCount(xmlReader.getChildCount());
			} else if (getTransactionType() == 3) {
				TextBuffer nodeName = new TextBuffer();
				// count the returned payment profiles
				nodeName.setText("/getCustomerProfileResponse/profile/paymentProfiles[");
				nodeName.append(paymentProfileCount + 1);
				nodeName.append("]");
				while (xmlReader.hasNode(nodeName.getString())) {
					paymentProfileCount++;
					// Probing starts at count + 1, which is [1] only because buildCustomerXml sets
					// both counts to 0 before sending. It stops at the first missing index: with
					// two returned profiles, [1] and [2] exist, [3] does not, and the count ends
					// at 2.
					nodeName.retainRange(0, nodeName.length() - 2);
					nodeName.append(paymentProfileCount + 1);
					nodeName.append("]");
				}

				// count the returned shipping addresses
				nodeName.setText("/getCustomerProfileResponse/profile/shipToList[");
				nodeName.append(shippingAddressCount + 1);
				nodeName.append("]");
				while (xmlReader.hasNode(nodeName.getString())) {
					shippingAddressCount++;
					nodeName.retainRange(0, nodeName.length() - 2);
					nodeName.append(shippingAddressCount + 1);
					nodeName.append("]");
				}
			}
			return result;
		}
		catch(ProcessingException exception)
		{
			throw new ProcessingException(513,
					"Unable to parse response: Invalid XML");
		}
	}

	/**
	 * Loads one payment profile from the response into the parsed fields, the payment profile id
	 * and the bank account data. For a profile request the node is picked by the 1-based
	 * paymentProfileIndex. For other request types the prefix already names the single profile.
	 */
	private int loadPaymentProfile(String nodePrefix) throws ProcessingException
	{
		int result = 0;
		if (getAuthNetCimRequestType() == 0) {
			// With no profiles the method returns before resetting profileRecord, so earlier data
			// stays.
			if (getPaymentProfileCount() <= 0) {
				return 0;
			}
			// Valid indexes run from 1 to the count. With a count of 3, index 0 or 4 throws 593.
			if (getPaymentProfileIndex() < 1 || getPaymentProfileIndex() > getPaymentProfileCount()) {
				throw new ProcessingException(593,
						"AuthNetCIMPaymentProfileIndex must be greater than 0 and less than or equal to AuthNetCIMPaymentProfileCount.");
			}
		}
		TextBuffer nodePath = new TextBuffer();
		TextBuffer nodeName = new TextBuffer();
		TextBuffer buffer = new TextBuffer();
		profileRecord.reset();

		nodePath.setText(nodePrefix);
		if (getAuthNetCimRequestType() == 0) {
			nodePath.append("[");
			// A prefix of /getCustomerProfileResponse/profile/paymentProfiles with index 2 gives
			// /getCustomerProfileResponse/profile/paymentProfiles[2]/.
			nodePath.append(getPaymentProfileIndex());
			nodePath.append("]");
		}
		nodePath.append("/");
		super.loadXmlFields(parsedFields, gatewayResponse.getResponseText(), nodePath.getString(), 20);

		nodeName.setText(nodePath.getString());
		nodeName.append("customerPaymentProfileId");
		setPaymentProfileId(extractXmlValue(nodeName.getString()));

		// Cleared first, so bank fields missing from this profile are not left over from an
		// earlier one.
		accountInfo.clear();
		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/accountType");
		buffer.setText(extractXmlValue(nodeName.getString()));
		// Account type is set only when the text contains one of the two known names; otherwise it
		// keeps the value left by clear().
		if (buffer.contains(accountTypeNames.getName(0))) {
			accountInfo.setAccountType(0);
		} else if (buffer.contains(accountTypeNames.getName(1))) {
			accountInfo.setAccountType(1);
		}
		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/routingNumber");
		accountInfo.setRoutingNumber(extractXmlValue(nodeName.getString()));

		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/accountNumber");
		accountInfo.setReference(extractXmlValue(nodeName.getString()));

		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/nameOnAccount");
		accountInfo.setMemo(extractXmlValue(nodeName.getString()));

		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/bankName");
		accountInfo.setAccountClass(extractXmlValue(nodeName.getString()));

		return result;
	}

}
