package SolviDor;

import java.util.Vector;

/**
 * Builds gateway requests and answers named config settings. A setting name is often stored in a
 * base-class field whose name does not match it, so follow the getter and setter each branch calls
 * rather than the setting name.
 */
public class CimRequestBuilder extends GatewayRequestConfig {
	private ErrorListener2 listener = null;
	private BankAccount accountInfo = new BankAccount();
	private CreditCard cardData = new CreditCard();
	private Customer billing = new Customer();
	private int eCheckType;
	private TextBuffer valueBuffer = new TextBuffer();
	private TextBuffer addressBuffer = new TextBuffer();
	private TextBuffer requestBuffer = new TextBuffer();
	private TextBuffer amountBuffer = new TextBuffer();
	private PaymentResponse amountInfo = new PaymentResponse();
	private ContactRecord response = new ContactRecord();
	private OrderItem session = new OrderItem();
	private TextBuffer addressBuffer4 = new TextBuffer();
	private TextBuffer amount = new TextBuffer();
	private ListQuery settings = new ListQuery();
	private boolean optionFlag;
	private TextBuffer amountBuffer2 = new TextBuffer();
	private TextBuffer address = new TextBuffer();
	private TextBuffer accountTypeBuffer = new TextBuffer();
	private TextBuffer emailBuffer = new TextBuffer();
	private boolean cardPresent;
	private TextBuffer cardBuffer = new TextBuffer();
	/**
	 * Index of the current BlueSnap payment source. Loading new vaulted-shopper JSON resets it to
	 * 0, or to -1 when that JSON has no payment sources.
	 */
	private int blueSnapCardIndex;
	/**
	 * Holds the parsed vaulted-shopper JSON. It is reset before every parse, so only the latest
	 * JSON is kept.
	 */
	private FieldLock jsonReader = new FieldLock(null, new Object());
	private TextBuffer authBuffer = new TextBuffer();
	private int expirationIndex;
	private TextBuffer flag = new TextBuffer();
	public TextBuffer output = new TextBuffer();

	@Override
	protected String applyField(ParameterRequest parameter) throws ProcessingException {
		if (parameter.matches("CardholderPresentCode")) {
			if (parameter.isQuery()) {
				return getEmail();
			}
			this.setEmail(parameter.getString());
			return "";
		} else if (parameter.matches("CardPresent")) {
			if (parameter.isQuery()) {
				return cardPresent ? "True" : "False";
			}

			cardPresent = parameter.getBoolean();
			return "";
		} else if (parameter.matches("CardIssueNumber")) {
			if (parameter.isQuery()) {
				return this.getFirstName();
			}
			this.setFirstName(parameter.getString());
			return "";
		} else if (parameter.matches("CardStartMonth")) {
			if (parameter.isQuery()) {
				return this.getLastName();
			}
			this.setLastName(parameter.getString());
			return "";
		} else if (parameter.matches("CardStartYear")) {
			if (parameter.isQuery()) {
				return this.getAddress();
			}
			this.setAddress(parameter.getString());
			return "";
		} else if (parameter.matches("CardType")) {
			if (parameter.isQuery()) {
				return "" + cardData.getCardType();
			}
			cardData.setCardType(parameter.getInt());
			return "";
		} else if (parameter.matches("CheckRoutingNumber")) {
			if (parameter.isQuery()) {
				return this.isSandbox() ? "True" : "False";
			}
			this.setSandbox(parameter.getBoolean());
			return "";
		} else if (parameter.matches("CompanyName")) {
			if (parameter.isQuery()) {
				return this.getCity();
			}
			this.setCity(parameter.getString());
			return "";
		} else if (parameter.matches("ConvenienceFee")) {
			if (parameter.isQuery()) {
				return this.getState();
			}
			this.setState(parameter.getString());
			return "";
		} else if (parameter.matches("CustomerPassword")) {
			if (parameter.isQuery()) {
				return this.getZip();
			}
			this.setZip(parameter.getString());
			return "";
		} else if (parameter.matches("CustomerUsername")) {
			if (parameter.isQuery()) {
				return this.getCountry();
			}
			this.setCountry(parameter.getString());
			return "";
		} else if (parameter.matches("DateFormat")) {
			if (parameter.isQuery()) {
				return this.getDate();
			}
			this.setDate(parameter.getString());
			return "";
		} else if (parameter.matches("CheckNumber")) {
			if (parameter.isQuery()) {
				return this.getCompany();
			}
			this.setCompany(parameter.getString());
			return "";
		} else if (parameter.matches("ECI")) {
			if (parameter.isQuery()) {
				return this.getFax();
			}
			this.setFax(parameter.getString());
			return "";
		} else if (parameter.matches("LicenseDOB")) {
			if (parameter.isQuery()) {
				return this.getDescription();
			}
			this.setDescription(parameter.getString());
			return "";
		} else if (parameter.matches("LicenseNumber")) {
			if (parameter.isQuery()) {
				return this.getComments();
			}
			this.setComments(parameter.getString());
			return "";
		} else if (parameter.matches("LicenseState")) {
			if (parameter.isQuery()) {
				return this.getShipName();
			}
			this.setShipName(parameter.getString());
			return "";
		} else if (parameter.matches("MerchantCode")) {
			if (parameter.isQuery()) {
				return this.getShipAddress();
			}
			this.setShipAddress(parameter.getString());
			return "";
		} else if (parameter.matches("OtherHeaders")) {
			if (parameter.isQuery()) {
				return this.getShipCity();
			}
			this.setShipCity(parameter.getString());
			return "";
		} else if (parameter.matches("TaxId")) {
			if (parameter.isQuery()) {
				return this.getShipCountry();
			}
			this.setShipCountry(parameter.getString());
			return "";
		} else if (parameter.matches("TerminalCapability")) {
			if (parameter.isQuery()) {
				return this.getShipState();
			}
			this.setShipState(parameter.getString());
			return "";
		} else if (parameter.matches("TerminalType")) {
			if (parameter.isQuery()) {
				return this.getShipZip();
			}
			this.setShipZip(parameter.getString());
			return "";
		} else if (parameter.matches("ValidateCardNumber")) {
			if (parameter.isQuery()) {
				// The stored flag means "skip validation", so a query reports the opposite and a
				// set stores the inverse of the given boolean.
				return cardData.isValidationSkipped() ? "False" : "True";
			}
			if (!parameter.getBoolean()) {
				cardData.setValidationSkipped(true);
			} else {
				cardData.setValidationSkipped(false);
			}
			return "";
		}

		/// Authorize.Net's Customer Information Manager (CIM)
		else if (parameter.matches("AuthNetCIMRequestType")) {
			if (parameter.isQuery()) {
				return "" + this.getAuthNetCimRequestType();
			}
			this.setAuthNetCimRequestType(parameter.getInt());
			return "";
		} else if (parameter.matches("AuthNetCIMPaymentProfileId")) {
			if (parameter.isQuery()) {
				return "" + this.getMerchantId();
			}
			this.setMerchantId(parameter.getString());
			return "";
		} else if (parameter.matches("AuthNetCIMPaymentProfileCount")) {
			// Count settings are read-only. A set is accepted but changes nothing.
			if (parameter.isQuery()) {
				return "" + this.getProcessingMode();
			}
			return "";
		} else if (parameter.matches("AuthNetCIMPaymentProfileIndex")) {
			if (parameter.isQuery()) {
				return "" + this.getVersion();
			}
			// The index must be stored before the load, because the load reads the payment profile
			// at that index from the CIM response.
			this.setVersion(parameter.getInt());
			loadPaymentProfile("/getCustomerProfileResponse/profile/paymentProfiles");
			return "";
		} else if (parameter.matches("AuthNetShipToCompany")) {
			if (parameter.isQuery()) {
				return "" + this.getTransactionKey();
			}
			this.setTransactionKey(parameter.getString());
			return "";
		} else if (parameter.matches("AuthNetCIMShippingAddressId")) {
			if (parameter.isQuery()) {
				return "" + this.getToken();
			}
			this.setToken(parameter.getString());
			return "";
		} else if (parameter.matches("AuthNetCIMShippingAddressCount")) {
			if (parameter.isQuery()) {
				return "" + this.getUnit();
			}
			return "";
		} else if (parameter.matches("AuthNetCIMShippingAddressIndex")) {
			if (parameter.isQuery()) {
				return "" + this.getCount();
			}
			// The index must be stored before the load, because the load reads the ship-to entry
			// at that index from the CIM response.
			this.setCount(parameter.getInt());
			loadShippingAddress("/getCustomerProfileResponse/profile/shipToList");
			return "";
		} else if (parameter.matches("BeanstreamUsername")) { /// Beanstream Gateway
			if (parameter.isQuery()) {
				return "" + this.getCurrency();
			}
			this.setCurrency(parameter.getString());
			return "";
		} else if (parameter.matches("BlueSnapCardCount")) { /// BlueSnap Params
			if (parameter.isQuery()) {
				return "" + this.getPaymentSourceCount();
			}
			return "";
		} else if (parameter.matches("BlueSnapCardIndex")) {
			if (parameter.isQuery()) {
				return "" + this.getBlueSnapCardIndex();
			}
			this.setBlueSnapCardIndex(parameter.getInt());
			return "";
		} else if (parameter.matches("BlueSnapEnterpriseUdfs")) {
			if (parameter.isQuery()) {
				return this.getSignature();
			}
			this.setSignature(parameter.getString());
			return "";
		} else if (parameter.matches("BlueSnapGetToken")) { /*
														 * Special HTTP Config options that basically call a separate
														 * request, in this case to retrieve a token prior to sending
														 * payment info.
														 */
			if (parameter.isQuery()) {
				// Querying this setting sends a separate HTTP request using the configured user
				// and password. The token is the Location header with the request URL removed,
				// e.g. ".../payment-fields-tokens/abc" gives "abc".
				TextBuffer url = new TextBuffer();
				TextBuffer retval = new TextBuffer();
				// Test mode selects the sandbox host; otherwise the ws host is used.
				url.set(("https://" + (this.isTestMode() ? "sandbox" : "ws") + ".bluesnap.com/services/2/payment-fields-tokens/"));
				HttpRequest get = new HttpRequest(null, this);
				get.setUser(getUser());
				get.setPassword(getPassword());
				get.send(url.getValue());
				retval.set(HeaderParser.getHeaderValue(get.getResponseHeaders(), "Location"));
				retval.replace(url.getValue(), "");
				return retval.getValue();
			}
			return "";
		} else if (parameter.matches("BlueSnapRequestType")) {
			if (parameter.isQuery()) {
				return "" + this.getBlueSnapRequestType();
			}
			this.setBlueSnapRequestType(parameter.getInt());
			return "";
		} else if (parameter.matches("BlueSnapSetVSJSON")) {
			// This setting is set-only, and a query returns "". The JSON is parsed in relaxed mode
			// into a DOM before the source count is read. The index then points at the first
			// source, or is -1 when there are none, and only then is the shopper loaded.
			if (!parameter.isQuery()) {
				jsonReader.reset();
				jsonReader.setBuildDom(true);
				jsonReader.setRelaxed(true);
				jsonReader.parse(parameter.getString());
				blueSnapCardIndex = this.getPaymentSourceCount() > 0 ? 0 : -1;
				loadVaultedShopper();
			}
			return "";
		} else if (parameter.matches("BlueSnapVaultedShopperId")) {
			if (parameter.isQuery()) {
				return this.getInvoice();
			}
			this.setInvoice(parameter.getString());
			return "";
		} else if (parameter.matches("CyberSourceXMLEscape")) { /// CyberSource Gateway Params
			if (parameter.isQuery()) {
				return this.isRecurring() ? "True" : "False";
			}
			this.setRecurring(parameter.getBoolean());
			return "";
		} else if (parameter.matches("EwayCustomerID")) { /// eWay Gateway Params
			if (parameter.isQuery()) {
				return "" + this.getCustomer();
			}
			this.setCustomer(parameter.getString());
			return "";
		} else if (parameter.matches("EwayInitialDate")) {
			if (parameter.isQuery()) {
				return "" + this.getMerchant();
			}
			this.setMerchant(parameter.getString());
			return "";
		} else if (parameter.matches("EwayTransactionType")) {
			if (parameter.isQuery()) {
				return "" + this.getEwayTransactionType();
			}
			this.setEwayTransactionType(parameter.getInt());
			return "";
		} else if (parameter.matches("FirstDataPayPointAgreedToTerms")) { /// FirstData PayPoint Params
			if (parameter.isQuery()) {
				return this.isAutoCapture() ? "True" : "False";
			}
			this.setAutoCapture(parameter.getBoolean());
			return "";
		} else if (parameter.matches("FirstDataPayPointTransactionType")) {
			if (parameter.isQuery()) {
				return "" + this.getFirstDataPayPointTransactionType();
			}
			this.setFirstDataPayPointTransactionType(parameter.getInt());
			return "";
		} else if (parameter.matches("GoToBillingTransactionType")) { /// GoToBilling Gateway Params
			if (parameter.isQuery()) {
				return "" + this.getGoToBillingTransactionType();
			}
			this.setGoToBillingTransactionType(parameter.getInt());
			return "";
		} else if (parameter.matches("LitleCardholderID")) { /// Litle Gateway Params
			if (parameter.isQuery()) {
				return this.getSubscription();
			}
			this.setSubscription(parameter.getString());
			return "";
		} else if (parameter.matches("LitleSubscriptionAggregate")) {
			if (parameter.isQuery()) {
				return this.getPlan();
			}
			this.setPlan(parameter.getString());
			return "";
		} else if (parameter.matches("LitleTransactionType")) {
			if (parameter.isQuery()) {
				return "" + this.getLitleTransactionType();
			}
			this.setLitleTransactionType(parameter.getInt());
			return "";
		} else if (parameter.matches("LitleTrialFrequency")) {
			if (parameter.isQuery()) {
				return this.getCvv();
			}
			this.setCvv(parameter.getString());
			return "";
		} else if (parameter.matches("MerchantPartnersLast4Digits")) {/// MerchantPartners Gateway Params
			if (parameter.isQuery()) {
				return this.getTrack();
			}
			this.setTrack(parameter.getString());
			return "";
		} else if (parameter.matches("MerchantPartnersReaderType")) {
			if (parameter.isQuery()) {
				return "" + this.getMerchantPartnersReaderType();
			}
			this.setMerchantPartnersReaderType(parameter.getInt());
			return "";
		} else if (parameter.matches("MyVirtualMerchantUserId")) {/// MyVirtualMerchant Gateway Params
			if (parameter.isQuery()) {
				return this.getEin();
			}
			this.setEin(parameter.getString());
			return "";
		} else if (parameter.matches("NetBillingVersion")) {/// NetBilling Gateway Params
			if (parameter.isQuery()) {
				return this.getMemo();
			}
			this.setMemo(parameter.getString());
			return "";
		} else if (parameter.matches("OrbitalConnectionPassword")) {/// Orbital Gateway Params
			if (parameter.isQuery()) {
				return this.getReason();
			}
			this.setReason(parameter.getString());
			return "";
		} else if (parameter.matches("OrbitalConnectionUsername")) {
			if (parameter.isQuery()) {
				return this.getNote();
			}
			this.setNote(parameter.getString());
			return "";
		} else if (parameter.matches("OrbitalCustomerProfileFromOrderInd")) {
			if (parameter.isQuery()) {
				return this.getFlag();
			}
			this.setFlag(parameter.getString());
			return "";
		} else if (parameter.matches("OrbitalCustomerProfileOrderOverrideInd")) {
			if (parameter.isQuery()) {
				return this.getOption();
			}
			this.setOption(parameter.getString());
			return "";
		} else if (parameter.matches("PaymentWorkSuiteClientCode")) {/// PaymentWorkSuite Gateway Params
			if (parameter.isQuery()) {
				return this.getTax();
			}
			this.setTax(parameter.getString());
			return "";
		} else if (parameter.matches("PaymentWorkSuiteLocationCode")) {
			if (parameter.isQuery()) {
				return this.getShipping();
			}
			this.setShipping(parameter.getString());
			return "";
		} else if (parameter.matches("PaymentWorkSuiteMerchantCode")) {
			if (parameter.isQuery()) {
				return this.getDiscount();
			}
			this.setDiscount(parameter.getString());
			return "";
		} else if (parameter.matches("PaymentWorkSuiteTransactionType")) {
			if (parameter.isQuery()) {
				return ("" + this.getPaymentWorkSuiteTransactionType());
			}
			this.setPaymentWorkSuiteTransactionType(parameter.getInt());
			return "";
		} else if (parameter.matches("PayTraceIntegratorID")) { /// PayTrace Gateway Params
			if (parameter.isQuery()) {
				return this.getClientId();
			}
			this.setClientId(parameter.getString());
			return "";
		} else if (parameter.matches("PayTraceTransactionType")) {
			if (parameter.isQuery()) {
				return "" + this.getPayTraceTransactionType();
			}
			this.setPayTraceTransactionType(parameter.getInt());
			return "";

		}
		else if (parameter.matches("PhoeniXGateCustomerStatus") || parameter.matches("RepayCustomerStatus") || parameter.matches("BASYSCustomerStatus")) {
			if (parameter.isQuery()) {
				return "" + this.getPhoenixGateCustomerStatus();
			}
			this.setPhoenixGateCustomerStatus(parameter.getInt());
			return "";
		} else if (parameter.matches("PhoeniXGatePaymentType") || parameter.matches("RepayPaymentType") || parameter.matches("BASYSPaymentType")) {
			if (parameter.isQuery()) {
				return "" + this.getPhoenixGatePaymentType();
			}
			this.setPhoenixGatePaymentType(parameter.getInt());
			return "";
		} else if (parameter.matches("PhoeniXGateTokenMode") || parameter.matches("RepayTokenMode") || parameter.matches("BASYSTokenMode")) {
			if (parameter.isQuery()) {
				return "" + this.getPhoenixGateTokenMode();
			}
			this.setPhoenixGateTokenMode(parameter.getInt());
			return "";
		} else if (parameter.matches("PhoeniXGateToken") || parameter.matches("RepayToken") || parameter.matches("BASYSToken")) {
			if (parameter.isQuery()) {
				return this.getSku();
			}
			this.setSku(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserRequestType")) {
			if (parameter.isQuery()) {
				return "" + this.getPayWiserRequestType();
			}
			this.setPayWiserRequestType(parameter.getInt());
			return "";
		} else if (parameter.matches("PayWiserPlanPattern")) {
			if (parameter.isQuery()) {
				return this.getKey();
			}
			this.setKey(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserRetryPattern")) {
			if (parameter.isQuery()) {
				return this.getSecret();
			}
			this.setSecret(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserPaymentHour")) {
			if (parameter.isQuery()) {
				return this.getMid();
			}
			this.setMid(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserRecurringPlanId")) {
			if (parameter.isQuery()) {
				return this.getTid();
			}
			this.setTid(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserCardToken")) {
			if (parameter.isQuery()) {
				return this.getPin();
			}
			this.setPin(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserTokenReferenceId")) {
			if (parameter.isQuery()) {
				return this.getCode();
			}
			this.setCode(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateCardInfoKey") || parameter.matches("RepayCardInfoKey") || parameter.matches("BASYSCardInfoKey")) {
			if (parameter.isQuery()) {
				return this.getRef();
			}
			this.setRef(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateRequestType") || parameter.matches("RepayRequestType") || parameter.matches("BASYSRequestType")) {
			if (parameter.isQuery()) {
				return "" + this.getPhoenixGateRequestType();
			}
			this.setPhoenixGateRequestType(parameter.getInt());
			return "";
		} else if (parameter.matches("PhoeniXGateCustomerKey") || parameter.matches("RepayCustomerKey") || parameter.matches("BASYSCustomerKey")) {
			if (parameter.isQuery()) {
				return this.getBatch();
			}
			this.setBatch(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateCheckInfoKey") || parameter.matches("RepayCheckInfoKey") || parameter.matches("BASYSCheckInfoKey")) {
			if (parameter.isQuery()) {
				return this.getSerial();
			}
			this.setSerial(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateContractId") || parameter.matches("RepayContractId") || parameter.matches("BASYSContractId")) {
			if (parameter.isQuery()) {
				return this.getAuth();
			}
			this.setAuth(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateContractKey") || parameter.matches("RepayContractKey") || parameter.matches("BASYSContractKey")) {
			if (parameter.isQuery()) {
				return this.getApproval();
			}
			this.setApproval(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateNextBillingDate") || parameter.matches("RepayNextBillingDate") || parameter.matches("BASYSNextBillingDate")) {
			if (parameter.isQuery()) {
				return this.getDescriptor();
			}
			this.setDescriptor(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateNumberOfDays") || parameter.matches("RepayNumberOfDays") || parameter.matches("BASYSNumberOfDays")) {
			if (parameter.isQuery()) {
				return this.getTerminal();
			}
			this.setTerminal(parameter.getString());
			return "";
		} else if (parameter.matches("PlanetPaymentFrequencyDate")) {/// PlanetPayment Gateway Params
			if (parameter.isQuery()) {
				return this.getStore();
			}
			this.setStore(parameter.getString());
			return "";
		} else if (parameter.matches("PlanetPaymentFrequencyDay")) {
			if (parameter.isQuery()) {
				return this.getRegister();
			}
			this.setRegister(parameter.getString());
			return "";
		} else if (parameter.matches("PlanetPaymentFrequencyMonth")) {
			if (parameter.isQuery()) {
				return this.getOperator();
			}
			this.setOperator(parameter.getString());
			return "";
		} else if (parameter.matches("QBMSTransactionType")) {/// QBMS Gateway Params
			if (parameter.isQuery()) {
				return "" + this.getQbmsTransactionType();
			}
			this.setQbmsTransactionType(parameter.getInt());
			return "";
		}
		else if (parameter.matches("SkipJackStatusIndex")) { /// SkipJack Gateway Params
			// Type 3 is the one checkAuthType sets, so this setting only works after that call. It
			// is not checked for a query: a query also parses the status entry at the given index
			// and returns "".
			if (this.getTransactionType() != 3) {
				throw new ProcessingException(593, "This config is only applicable after a GetStatus call.");
			}
			this.parseStatusResponse(parameter.getInt());
			return "";
		} else
			return super.applyField(parameter);
	}

	public int resetAndCountList() throws ProcessingException {
		// The list is created on first use and cleared on later calls, so entries never carry over
		// between calls.
		if (this.items == null) this.items = new Vector<>();
		else this.items.clear();

		return setSecret(this.secret);
	}

	/**
	 * The transaction type and login must be set before dispatch, because dispatchRequest reads
	 * them. This method always returns 0, and errors arrive only as exceptions.
	 */
	public int checkCardType(String cardnumber) throws ProcessingException {
		this.setTransactionType(2);
		this.setLogin(cardnumber);
		this.dispatchRequest();
		return 0;
	}

	/**
	 * Type 0 needs no login value. It always returns 0.
	 */
	public int checkStatusCode() throws ProcessingException {
		this.setTransactionType(0);
		this.dispatchRequest();
		return 0;
	}

	public int checkAuthType(String path) throws ProcessingException {
		// Type 3 is the type that SkipJackStatusIndex requires afterwards.
		this.setTransactionType(3);
		this.setLogin(path);
		this.dispatchRequest();
		return 0;
	}

	public int checkSettleType(String batchpath) throws ProcessingException {
		this.setTransactionType(1);
		this.setLogin(batchpath);
		this.dispatchRequest();
		return 0;
	}

	/**
	 * A "NULL" entry in ServiceNames marks a transaction type this gateway does not support, and
	 * that type is rejected with error 593.
	 */
	protected void validateTransactionType(int transactionType) throws ProcessingException {
		TextBuffer error = new TextBuffer();
		error.set("Invalid transaction type for this gateway.");
		if (compareText(ServiceNames.get(transactionType), "NULL") == 0)
			throw new ProcessingException(593, error.getValue());
	}

	/**
	 * Returns true when hasCardAndDate is false and the card was either not swiped or is flagged
	 * as present.
	 */
	private boolean shouldValidateCard() {
		if (!hasCardAndDate() && (!cardData.isSwiped() || cardPresent))
			return true;
		else
			return false;
	}

	private boolean hasCardAndDate() {
		// True only when both card number and expiration date are empty and a bank account number
		// is set.
		if ((textLength(cardData.getNumber()) == 0 && textLength(cardData.getExpDate()) == 0) && (!(textLength(accountInfo.getAccountNumber()) <= 0)))
			return true;
		else return false;
	}

	/**
	 * Maps 1 to 12 to English month names. 0 and any value out of range give "".
	 */
	private String monthName(int m) {

		switch (m) {
			case 0:
				return "";
			case 1:
				return "January";
			case 2:
				return "February";
			case 3:
				return "March";
			case 4:
				return "April";
			case 5:
				return "May";
			case 6:
				return "June";
			case 7:
				return "July";
			case 8:
				return "August";
			case 9:
				return "September";
			case 10:
				return "October";
			case 11:
				return "November";
			case 12:
				return "December";
			default:
				return "";
		}
	}

	/**
	 * Returns one side of the Level2 "true/false" pair. When formatSpecs slot 2 is "NULL", the
	 * pair defaults to "True/False". For example, "Y/N" gives "Y" when left is true and "N"
	 * otherwise.
	 */
	private String formatLevel2Flags(boolean left) throws ProcessingException {
		TextBuffer i = new TextBuffer();
		int j;
		if (compareText(formatSpecs.get(2), "NULL") == 0)
			i.set("True/False");
		else i.set(formatSpecs.get(2));

		// The split is at the first slash, and either side may be empty: "/N" with left true gives
		// "". A pair with no slash throws error 508.
		j = i.indexOf("/");

		if (j < 0) {
			throw new ProcessingException(508, "Invalid True/False values specified for Level2 data.");
		}

		if (left) i.substring(0, j);
		else i.substring(j + 1); // Skip over the slash mark.

		return i.getValue();
	}

	/**
	 * Formats one part of the expiration date from format spec slot 3. FieldID 2 takes the month
	 * from field 2 and FieldID 3 takes the year from field 3. Any other FieldID throws error 508.
	 */
	private String formatExpirationDate(int FieldID) throws ProcessingException {
		if ((FieldID == 2) || (FieldID == 3))
			{ }
		else {
			throw new ProcessingException(508, "Invalid FieldID specified for formatting the Expiration Date.");
		}

		TextBuffer result = new TextBuffer();
		TextBuffer s = new TextBuffer();

		s.set(formatSpecs.get(3));
		// Upper-casing lets "mm/yy" and "MM/YY" behave the same.
		s.toUpperCase();

		if (FieldID == 2) {
			// With no M in the format, the month is returned as stored, and the cleared format
			// skips the loop below.
			if (s.indexOf("M") < 0) { // No Format.
				result.set(this.getFieldValue(2));
				s.clear();
			}
		} else {
			// For the year, everything up to the last M is dropped so the month pattern is not
			// output again. For example, "MM/YY" becomes "/YY", which the loop turns into "/"
			// followed by the year.
			if (s.indexOf("M") >= 0) { // Format.

				while (s.indexOf('M') >= 0) { // Drop the format up to its last M.
					s.deleteLeading(1);
				}
			}
		}

		// The loop writes M and Y runs as field values and copies every other format character as
		// it is.
		for (int i1 = 0; i1 < s.length(); i1++) {
			if (s.charAt(i1) == 'M') {
				i1++;
				// For the month, a single M followed by something other than M is rejected.
				if ((s.charAt(i1) != 'M') && (FieldID == 2))
					throw new ProcessingException(508, "Invalid Expiration Date Format specified.");

				// A third M (MMM) outputs the month name; MM outputs the stored month value.
				if (s.charAt(i1 + 1) == 'M') { // Check the next character
					result.append(monthName(toInt(this.getFieldValue(2))));
				} else result.append(this.getFieldValue(2));

				// When fieldSpecs slot 3 is "NULL", the loop continues after the month, so the
				// rest of the format, including any year pattern, is also written.
				if (compareText(this.fieldSpecs.get(3), "NULL") != 0)
					i1 = s.length();
				// Ends the loop; any format characters left are skipped.
				continue;
			} else if (s.charAt(i1) == 'Y') {
				i1++;
				// A lone Y is rejected; a year pattern needs at least YY.
				if (s.charAt(i1) != 'Y')
					throw new ProcessingException(508, "Invalid Expiration Date Format specified.");

				// YYYY writes "20" before the stored year. For example, year "27" gives "2027".
				// Three Ys followed by something other than Y throw error 508.
				if ((i1 + 1) < s.length() && s.charAt(i1 + 1) == 'Y') { // Assume this is a four digit year.
					i1 += 2;
					if (i1 > s.length() || s.charAt(i1) != 'Y')
						throw new ProcessingException(508, "Invalid Expiration Date Format specified.");

					result.append("20");

					// With a four digit year, a blank year gives an empty date.
					if (textLength(this.getFieldValue(3)) == 0) return "";
				}
				// With YY, the stored year is written as it is, with no century added.
				result.append(this.getFieldValue(3));
				continue;
			} else result.append(s.charAt(i1));
		}

		return result.getValue();
	}
}
