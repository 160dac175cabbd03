package SolviDor;

import java.util.Vector;

/**
 * Request properties for a payment gateway transaction.
 */
public class CimRequestBuilder extends GatewayRequestConfig {

  /* Variable Declaration */
  private ErrorListener2 listener = null;
  protected BankAccount accountInfo;
  protected CreditCard cardData;
  protected Customer billing;
  private int eCheckType;
  private TextBuffer company;
  private TextBuffer eci;
  private TextBuffer login;
  private TextBuffer password;
  protected PaymentResponse paymentSchedule;
  protected ContactRecord response;
  protected OrderItem shippingInfo;
  private TextBuffer orderId;
  private TextBuffer subscriptionName;
  protected ListQuery subscriptionDetails;
  private boolean testMode;
  private TextBuffer subscriptionDesc;
  private TextBuffer transactionId;
  private TextBuffer email;
  private TextBuffer cardIssueNumber;
  private TextBuffer cardStartMonth;
  private TextBuffer cardStartYear;
  private TextBuffer billToCompany;
  private TextBuffer convenienceFee;
  private TextBuffer customerPassword;
  private TextBuffer customerUsername;
  private TextBuffer dateFormat;
  private TextBuffer licenseNumber;
  private TextBuffer licenseState;
  private TextBuffer licenseDob;
  private TextBuffer merchantCode;
  private TextBuffer extraHeaders;
  private boolean shippingFlag;
  private TextBuffer terminalCapability;
  private TextBuffer terminalType;
  private TextBuffer taxId;
  private boolean checkRoutingNumber;
  private int authNetCimRequestType;
  private TextBuffer authNetCimPaymentProfileId;
  private int authNetCimPaymentProfileCount;
  private int authNetCimPaymentProfileIndex;
  private TextBuffer authNetShipToCompany;
  private TextBuffer authNetCimShippingAddressId;
  private int authNetCimShippingAddressCount;
  private int authNetCimShippingAddressIndex;
  private TextBuffer currency;
  private int blueSnapCardIndex;
  private TextBuffer blueSnapEnterpriseUdfs;
  private int blueSnapRequestType;
  private FieldLock jsonReader;
  private TextBuffer invoice;
  private boolean cyberSourceXmlEscape;
  private TextBuffer ewayCustomerId;
  private TextBuffer ewayInitialDate;
  private int ewayTransactionType;
  private boolean firstDataPayPointAgreedToTerms;
  private int firstDataPayPointTransactionType;
  private int goToBillingTransactionType;
  private TextBuffer litleCardholderId;
  private TextBuffer litleSubscriptionAggregate;
  private int litleTransactionType;
  private TextBuffer litleTrialFrequency;
  private TextBuffer merchantPartnersLast4Digits;
  private int merchantPartnersReaderType;
  private TextBuffer myVirtualMerchantUserId;
  private TextBuffer netBillingVersion;
  private TextBuffer orbitalConnectionPassword;
  private TextBuffer orbitalConnectionUsername;
  private TextBuffer orbitalCustomerProfileFromOrderInd;
  private TextBuffer orbitalCustomerProfileOrderOverrideInd;
  private TextBuffer paymentWorkSuiteClientCode;
  private TextBuffer paymentWorkSuiteLocationCode;
  private TextBuffer discount;
  private int paymentWorkSuiteTransactionType;
  private TextBuffer clientId;
  private int payTraceTransactionType;
  private TextBuffer payWiserPlanPattern;
  private TextBuffer payWiserRetryPattern;
  private TextBuffer payWiserPaymentHour;
  private TextBuffer payWiserCardToken;
  private TextBuffer payWiserTokenReferenceId;
  private TextBuffer payWiserRecurringPlanId;
  private int payWiserRequestType;
  private int phoenixGateRequestType;
  private int phoenixGateCustomerStatus;
  private int phoenixGatePaymentType;
  private int phoenixGateTokenMode;
  private TextBuffer phoenixGateToken;
  private TextBuffer phoenixGateCardInfoKey;
  private TextBuffer phoenixGateCustomerKey;
  private TextBuffer phoenixGateCheckInfoKey;
  private TextBuffer phoenixGateContractId;
  private TextBuffer phoenixGateContractKey;
  private TextBuffer phoenixGateNextBillingDate;
  private TextBuffer phoenixGateNumberOfDays;
  private TextBuffer planetPaymentFrequencyDate;
  private TextBuffer planetPaymentFrequencyDay;
  private TextBuffer planetPaymentFrequencyMonth;
  private int qbmsTransactionType;
  private int transactionType;
  /**
   * This holds the text most recently passed to onSending. Each send replaces it, so only the last
   * outgoing request can be read here.
   */
  public TextBuffer output;
  private Vector<Object> items;
  private TextBuffer valueBuffer = new TextBuffer();
  private TextBuffer addressBuffer = new TextBuffer();
  private TextBuffer requestBuffer = new TextBuffer();
  private TextBuffer amountBuffer = new TextBuffer();
  private TextBuffer addressBuffer4 = new TextBuffer();
  private boolean optionFlag;
  private TextBuffer amountBuffer2 = new TextBuffer();
  private TextBuffer accountTypeBuffer = new TextBuffer();
  private TextBuffer emailBuffer = new TextBuffer();
  protected boolean cardPresent;
  private TextBuffer cardBuffer = new TextBuffer();
  private TextBuffer authBuffer = new TextBuffer();
  private int expirationIndex;
  private int counter;
  private TextBuffer primaryText = new TextBuffer();
  private TextBuffer secondaryText = new TextBuffer();
  private TextBuffer extraText = new TextBuffer();
  private TextBuffer transactionAmount = new TextBuffer();
  private TextBuffer referenceText = new TextBuffer();
  private TextBuffer orderText = new TextBuffer();
  private TextBuffer descriptionText = new TextBuffer();
  private TextBuffer noteText = new TextBuffer();
  private TextBuffer statusText = new TextBuffer();
  private TextBuffer detailText = new TextBuffer();
  private TextBuffer resultText = new TextBuffer();
  private TextBuffer hashText = new TextBuffer();
  private int attemptCount;
  private IntList recordList = new IntList();
  private TextBuffer scheduleBuffer = new TextBuffer();
  private TextBuffer billingBuffer = new TextBuffer();
  private TextBuffer bodyBuffer = new TextBuffer();
  private TextBuffer billToXml = new TextBuffer();
  /**
  * Number of payment profiles found in the last customer profile response. The payment profile
  * index (authNetCimPaymentProfileIndex) is 1-based and must stay within 1 to this count.
   */
  private int paymentProfileCount;
  private int paymentProfileIndex;
  private TextBuffer shipToCompany = new TextBuffer();
  private TextBuffer billToBuffer = new TextBuffer();
  private int shippingAddressCount;
  private int shippingAddressIndex;
  private TextBuffer addressXml = new TextBuffer();
  private TextBuffer customerXml = new TextBuffer();
  private boolean initialized;
  private TextBuffer paymentProfileXml = new TextBuffer();
  private TextBuffer contentTypeBuffer = new TextBuffer();
  private TextBuffer companyXml = new TextBuffer();
  private TextBuffer firstNameBuffer = new TextBuffer();
  private TextBuffer addressIdXml = new TextBuffer();
  private TextBuffer descriptionXml = new TextBuffer();
  private int addressCount;
  private TextBuffer thankYouBuffer = new TextBuffer();
  private TextBuffer payloadXml = new TextBuffer();
  private TextBuffer m_dataBuffer = new TextBuffer();
  private PaymentResponse m_subscription = new PaymentResponse();
  private boolean m_optionFlag;
  private TextBuffer m_keyBuffer = new TextBuffer();
  private TextBuffer m_valueBuffer = new TextBuffer();
  private TextBuffer m_nameBuffer = new TextBuffer();
  private TextBuffer m_listBuffer = new TextBuffer();
  private TextBuffer m_queryBuffer = new TextBuffer();
  private TextBuffer m_headerBuffer = new TextBuffer();
  private TextBuffer m_bodyBuffer = new TextBuffer();
  private TextBuffer m_tokenBuffer = new TextBuffer();
  private TextBuffer m_idBuffer = new TextBuffer();
  private TextBuffer m_codeBuffer = new TextBuffer();
  private boolean m_modeFlag;
  private TextBuffer m_noteBuffer = new TextBuffer();
  private TextBuffer m_itemBuffer = new TextBuffer();
  private TextBuffer m_entryBuffer = new TextBuffer();
  private boolean m_stateFlag;
  private int m_setting;
  private TextBuffer m_lineBuffer = new TextBuffer();
  private TextBuffer m_parseError = new TextBuffer();
  private TextBuffer m_partBuffer = new TextBuffer();
  private int m_counter;
  public TextBuffer workBuffer = new TextBuffer();
  private TextBuffer checkBuffer = new TextBuffer();
  private TextBuffer addressBuffer2 = new TextBuffer();
  private boolean cardKnown;
  private TextBuffer addressBuffer3 = new TextBuffer();
  private int paymentProfileStep;
  private TextBuffer companyName = new TextBuffer();
  private int fieldIndex;
  private TextBuffer connectionUsername = new TextBuffer();
  private TextBuffer xml = new TextBuffer();
  private TextBuffer buf1 = new TextBuffer();
  private TextBuffer buf2 = new TextBuffer();
  private TextBuffer url = new TextBuffer();
  private TextBuffer requestText=new TextBuffer();
  private PaymentResponse recurringInfo=new PaymentResponse();
  private TextBuffer replyText=new TextBuffer();
  private IntList requestOptions=new IntList();
  private TextBuffer headerText=new TextBuffer();
  private TextBuffer footerText=new TextBuffer();
  private TextBuffer labelText=new TextBuffer();
  private TextBuffer summaryText=new TextBuffer();
  private TextBuffer messageText=new TextBuffer();
  private int pendingIndex;
  private TextBuffer traceText=new TextBuffer();
  private int pendingState;
  private TextBuffer optionText=new TextBuffer();
  private TextBuffer settingText=new TextBuffer();
  private TextBuffer frequencyBuffer=new TextBuffer();

  /**
   * Every field object is allocated before configureGateway(0) and reset() run, because reset() calls
   * clear, reset or setValue on nearly all of them and would fail on a null field. Neither call
   * can throw out of the constructor, since their ProcessingExceptions are caught and dropped. A
   * failed reset() can therefore leave the later defaults unassigned.
   */
  public CimRequestBuilder(Object paramObject1, Object paramObject2) {
    super(paramObject1, paramObject2);

    /* Variable Definition */
    this.accountInfo = new BankAccount();
    this.cardData = new CreditCard();
    this.billing = new Customer();
    this.company = new TextBuffer();
    this.eci = new TextBuffer();
    this.login = new TextBuffer();
    this.password = new TextBuffer();
    this.paymentSchedule = new PaymentResponse();
    this.response = new ContactRecord();
    this.shippingInfo = new OrderItem();
    this.orderId = new TextBuffer();
    this.subscriptionName = new TextBuffer();
    this.subscriptionDetails = new ListQuery();
    this.subscriptionDesc = new TextBuffer();
    this.transactionId = new TextBuffer();
    this.email = new TextBuffer();
    this.cardIssueNumber = new TextBuffer();
    this.cardStartMonth = new TextBuffer();
    this.cardStartYear = new TextBuffer();
    this.billToCompany = new TextBuffer();
    this.convenienceFee = new TextBuffer();
    this.customerPassword = new TextBuffer();
    this.customerUsername = new TextBuffer();
    this.dateFormat = new TextBuffer();
    this.licenseNumber = new TextBuffer();
    this.licenseState = new TextBuffer();
    this.licenseDob = new TextBuffer();
    this.merchantCode = new TextBuffer();
    this.extraHeaders = new TextBuffer();
    this.terminalCapability = new TextBuffer();
    this.terminalType = new TextBuffer();
    this.taxId = new TextBuffer();
    this.authNetCimPaymentProfileId = new TextBuffer();
    this.authNetShipToCompany = new TextBuffer();
    this.authNetCimShippingAddressId = new TextBuffer();
    this.currency = new TextBuffer();
    this.blueSnapEnterpriseUdfs = new TextBuffer();
    this.jsonReader = new FieldLock(null, new Object());
    this.invoice = new TextBuffer();
    this.ewayCustomerId = new TextBuffer();
    this.ewayInitialDate = new TextBuffer();
    this.litleCardholderId = new TextBuffer();
    this.litleSubscriptionAggregate = new TextBuffer();
    this.litleTrialFrequency = new TextBuffer();
    this.merchantPartnersLast4Digits = new TextBuffer();
    this.myVirtualMerchantUserId = new TextBuffer();
    this.netBillingVersion = new TextBuffer();
    this.orbitalConnectionPassword = new TextBuffer();
    this.orbitalConnectionUsername = new TextBuffer();
    this.orbitalCustomerProfileFromOrderInd = new TextBuffer();
    this.orbitalCustomerProfileOrderOverrideInd = new TextBuffer();
    this.paymentWorkSuiteClientCode = new TextBuffer();
    this.paymentWorkSuiteLocationCode = new TextBuffer();
    this.discount = new TextBuffer();
    this.clientId = new TextBuffer();
    this.payWiserPlanPattern = new TextBuffer();
    this.payWiserRetryPattern = new TextBuffer();
    this.payWiserPaymentHour = new TextBuffer();
    this.payWiserCardToken = new TextBuffer();
    this.payWiserTokenReferenceId = new TextBuffer();
    this.payWiserRecurringPlanId = new TextBuffer();
    this.phoenixGateToken = new TextBuffer();
    this.phoenixGateCardInfoKey = new TextBuffer();
    this.phoenixGateCustomerKey = new TextBuffer();
    this.phoenixGateCheckInfoKey = new TextBuffer();
    this.phoenixGateContractId = new TextBuffer();
    this.phoenixGateContractKey = new TextBuffer();
    this.phoenixGateNextBillingDate = new TextBuffer();
    this.phoenixGateNumberOfDays = new TextBuffer();
    this.planetPaymentFrequencyDate = new TextBuffer();
    this.planetPaymentFrequencyDay = new TextBuffer();
    this.planetPaymentFrequencyMonth = new TextBuffer();
    this.output = new TextBuffer();

    // At this point the listener is still null, so any error reported through onError during
    // configureGateway(0) is discarded.
    try {
      configureGateway(0);
    } catch (ProcessingException ignored) {
      /* Do nothing */
    }

    // Errors reach a listener only when the first constructor argument implements ErrorListener2.
    // With any other object, onError does nothing. The listener is bound before reset(), so errors
    // raised while resetting are delivered.
    if (paramObject1 instanceof ErrorListener2) {
      this.listener = (ErrorListener2) paramObject1;
    }

    try {
      reset();
    } catch (ProcessingException ignored) {
      /* Do nothing */
    }
  }

  // region Events
  @Override
  public void onSending(String string, boolean[] x) {
    // This overwrites any earlier value, and the flag array argument is ignored.
    this.output.setValue(string);
  }

  /**
   * Without a listener, error numbers and descriptions are dropped here rather than thrown.
   */
  @Override
  public void onError(int number, String desc) {

    /* Fire Error */
    if (listener != null) {
      listener.fireError(number, desc);
    }
  }

  /**
   * Only host and file are passed on to handleReply; the status, reply type, user name and flag
   * are ignored. A ProcessingException from handling the reply is swallowed, so it never reaches
   * whoever raised this event.
   */
  @Override
  public void onReceiving(String host, String file, String status, String replytype, String username, boolean x) {
    try {
      handleReply(host, file);
    } catch (ProcessingException ignored) {
      /* Do nothing */
    }
  }
  // endregion

  // region Getters

  public int getECheckType() {
    return this.eCheckType;
  }

  public String getLogin() {
    return this.login.getValue();
  }

  public String getPassword() {
    return this.password.getValue();
  }

  public String getOrderId() {
    return this.orderId.getValue();
  }

  public String getSubscriptionName() {
    return this.subscriptionName.getValue();
  }

  public boolean isTestMode() {
    return this.testMode;
  }

  public String getSubscriptionDesc() {
    return this.subscriptionDesc.getValue();
  }

  public String getTransactionId() {
    return this.transactionId.getValue();
  }

  public CardData getCard() {
    return this.cardData;
  }

  public Customer getCustomer() {
    return this.billing;
  }

  public BankAccount getECheckBank() {
    return this.accountInfo;
  }

  public PaymentResponse getPaymentSchedule() {
    return this.paymentSchedule;
  }

  public ListQuery getSubscriptionDetails() {
    return this.subscriptionDetails;
  }

  public ContactRecord getResponse() {
    return response;
  }

  public OrderItem getShippingInfo() {
    return shippingInfo;
  }

  public String getEmail() {
    return this.email.getValue();
  }

  public String getCardIssueNumber() {
    return this.cardIssueNumber.getValue();
  }

  public String getCardStartMonth() {
    return this.cardStartMonth.getValue();
  }

  public String getCardStartYear() {
    return this.cardStartYear.getValue();
  }

  public boolean isCheckRoutingNumber() { return this.checkRoutingNumber; }

  public String getBillToCompany() {
    return this.billToCompany.getValue();
  }

  public String getConvenienceFee() {
    return this.convenienceFee.getValue();
  }

  public String getCustomerPassword() {
    return this.customerPassword.getValue();
  }

  public String getCustomerUsername() {
    return this.customerUsername.getValue();
  }

  /**
   * Date format, MM/dd/yyyy by default.
   * 
   * @return Date
   */
  public String getDateFormat() {
    return this.dateFormat.getValue();
  }

  public String getCompany() {
    return this.company.getValue();
  }

  public String getEci() {
    return this.eci.getValue();
  }

  public String getLicenseDob() {
    return this.licenseDob.getValue();
  }

  public String getLicenseNumber() {
    return this.licenseNumber.getValue();
  }

  public String getLicenseState() {
    return this.licenseState.getValue();
  }

  public String getMerchantCode() {
    return this.merchantCode.getValue();
  }

  public String getExtraHeaders() {
    return this.extraHeaders.getValue();
  }

  public String getTerminalCapability() {
    return this.terminalCapability.getValue();
  }

  public String getTerminalType() {
    return this.terminalType.getValue();
  }

  public String getTaxId() {
    return this.taxId.getValue();
  }

  public int getAuthNetCimRequestType() {
    return this.authNetCimRequestType;
  }

  public String getAuthNetCimPaymentProfileId() {
    return this.authNetCimPaymentProfileId.getValue();
  }

  public int getAuthNetCimPaymentProfileCount() {
    return this.authNetCimPaymentProfileCount;
  }

  public int getAuthNetCimPaymentProfileIndex() {
    return this.authNetCimPaymentProfileIndex;
  }

  public String getAuthNetShipToCompany() {
    return this.authNetShipToCompany.getValue();
  }

  public String getAuthNetCimShippingAddressId() {
    return this.authNetCimShippingAddressId.getValue();
  }

  public int getAuthNetCimShippingAddressCount() {
    return this.authNetCimShippingAddressCount;
  }

  public int getAuthNetCimShippingAddressIndex() {
    return this.authNetCimShippingAddressIndex;
  }

  public String getCurrency() {
    return this.currency.getValue();
  }

  /**
   * Number of credit card entries under the payment sources of the parsed reply.
   *
   * @return the count, or 0 when there is none
   */
  public int getPaymentSourceCount() {
    // The count is read only when a reply is loaded and the credit card path exists; otherwise the
    // result is 0. After a successful count the path is set back to "/", so later lookups start
    // from the root rather than from the card list.
    if (this.jsonReader.isLoaded() && this.jsonReader.trySetXPath("/json/paymentSources/creditCardInfo")) {

      /* Get Count */
      int count = this.jsonReader.getChildCount();
      this.jsonReader.setXPath("/");
      return count;
    }

    return 0;
  }

  /**
   * Card index, only defined for BlueSnap request type 2.
   * 
   * @return CardIndex, or -1 for other request types
   */
  public int getBlueSnapCardIndex() {
    // The stored index is kept whatever the request type, but it is reported only while the
    // request type is 2. For example, with request type 1 and a stored index of 3, the result is
    // -1.
    return this.blueSnapRequestType == 2 ? this.blueSnapCardIndex : -1;
  }

  public String getBlueSnapEnterpriseUdfs() {
    return this.blueSnapEnterpriseUdfs.getValue();
  }

  public int getBlueSnapRequestType() {
    return this.blueSnapRequestType;
  }

  public String getInvoice() {
    return this.invoice.getValue();
  }

  public boolean isCyberSourceXmlEscape() {
    return this.cyberSourceXmlEscape;
  }

  public String getEwayCustomerId() {
    return this.ewayCustomerId.getValue();
  }

  public String getEwayInitialDate() {
    return this.ewayInitialDate.getValue();
  }

  public int getEwayTransactionType() {
    return this.ewayTransactionType;
  }

  public boolean isFirstDataPayPointAgreedToTerms() {
    return this.firstDataPayPointAgreedToTerms;
  }

  public int getFirstDataPayPointTransactionType() {
    return this.firstDataPayPointTransactionType;
  }

  public int getGoToBillingTransactionType() {
    return this.goToBillingTransactionType;
  }

  public String getLitleCardholderId() {
    return this.litleCardholderId.getValue();
  }

  public String getLitleSubscriptionAggregate() {
    return this.litleSubscriptionAggregate.getValue();
  }

  public int getLitleTransactionType() {
    return this.litleTransactionType;
  }

  public String getLitleTrialFrequency() {
    return this.litleTrialFrequency.getValue();
  }

  public String getMerchantPartnersLast4Digits() {
    return this.merchantPartnersLast4Digits.getValue();
  }

  public int getMerchantPartnersReaderType() {
    return this.merchantPartnersReaderType;
  }

  public String getMyVirtualMerchantUserId() {
    return this.myVirtualMerchantUserId.getValue();
  }

  public String getNetBillingVersion() {
    return this.netBillingVersion.getValue();
  }

  public String getOrbitalConnectionPassword() {
    return this.orbitalConnectionPassword.getValue();
  }

  public String getOrbitalConnectionUsername() {
    return this.orbitalConnectionUsername.getValue();
  }

  public String getOrbitalCustomerProfileFromOrderInd() {
    return this.orbitalCustomerProfileFromOrderInd.getValue();
  }

  public String getOrbitalCustomerProfileOrderOverrideInd() {
    return this.orbitalCustomerProfileOrderOverrideInd.getValue();
  }

  public String getPaymentWorkSuiteClientCode() {
    return this.paymentWorkSuiteClientCode.getValue();
  }

  public String getPaymentWorkSuiteLocationCode() {
    return this.paymentWorkSuiteLocationCode.getValue();
  }

  public String getDiscount() {
    return this.discount.getValue();
  }

  public int getPaymentWorkSuiteTransactionType() {
    return this.paymentWorkSuiteTransactionType;
  }

  public String getClientId() {
    return this.clientId.getValue();
  }

  public int getPayTraceTransactionType() {
    return this.payTraceTransactionType;
  }

  public String getPayWiserPlanPattern() {
    return this.payWiserPlanPattern.getValue();
  }

  public String getPayWiserRetryPattern() {
    return this.payWiserRetryPattern.getValue();
  }

  public String getPayWiserPaymentHour() {
    return this.payWiserPaymentHour.getValue();
  }

  public String getPayWiserRecurringPlanId() {
    return this.payWiserRecurringPlanId.getValue();
  }

  public String getPayWiserCardToken() {
    return this.payWiserCardToken.getValue();
  }

  public String getPayWiserTokenReferenceId() {
    return this.payWiserTokenReferenceId.getValue();
  }

  public int getPayWiserRequestType() {
    return this.payWiserRequestType;
  }

  public int getPhoenixGateRequestType() {
    return this.phoenixGateRequestType;
  }

  public int getPhoenixGateCustomerStatus() {
    return this.phoenixGateCustomerStatus;
  }

  public int getPhoenixGatePaymentType() {
    return this.phoenixGatePaymentType;
  }

  public int getPhoenixGateTokenMode() {
    return this.phoenixGateTokenMode;
  }

  public String getPhoenixGateToken() {
    return this.phoenixGateToken.getValue();
  }

  public String getPhoenixGateCardInfoKey() {
    return this.phoenixGateCardInfoKey.getValue();
  }

  public String getPhoenixGateCustomerKey() {
    return this.phoenixGateCustomerKey.getValue();
  }

  public String getPhoenixGateCheckInfoKey() {
    return this.phoenixGateCheckInfoKey.getValue();
  }

  public String getPhoenixGateContractId() {
    return this.phoenixGateContractId.getValue();
  }

  public String getPhoenixGateContractKey() {
    return this.phoenixGateContractKey.getValue();
  }

  public String getPhoenixGateNextBillingDate() {
    return this.phoenixGateNextBillingDate.getValue();
  }

  public String getPhoenixGateNumberOfDays() {
    return this.phoenixGateNumberOfDays.getValue();
  }

  public String getPlanetPaymentFrequencyDate() {
    return this.planetPaymentFrequencyDate.getValue();
  }

  public String getPlanetPaymentFrequencyDay() {
    return this.planetPaymentFrequencyDay.getValue();
  }

  public String getPlanetPaymentFrequencyMonth() {
    return this.planetPaymentFrequencyMonth.getValue();
  }

  public int getQbmsTransactionType() {
    return this.qbmsTransactionType;
  }

  public int getTransactionType() {
    return this.transactionType;
  }

  // endregion

  // region Config
  @Override
  public int setGateway(int index) throws ProcessingException {

    // The gateway setting is the entry at position 4 of the formats table, its default currency.
    // The literal text "NULL" marks a gateway with no setting, and gateway 0 has no table; then
    // setCurrencyCode() is skipped. The return value is always 0; failures arrive as exceptions.
    configureGateway(index);

    /* Apply the gateway setting when one is defined */
    if (this.formats.size() > 4 && compareText(this.formats.get(4), "NULL") != 0) {
      setCurrencyCode(this.formats.get(4));
    }
    return 0;
  }
  // endregion

  // region Setters

  public int setECheckType(int eCheckType) throws ProcessingException {
    // Valid values are 0 through 7; 8 and above, or any negative value, raise error 503.
    if (eCheckType < 0 || eCheckType >= 8) {
      throw new ProcessingException(503, "Invalid ECheck Payment Type (Please see help file for valid values).");
    }

    this.eCheckType = eCheckType;
    return 0;
  }

  public int setLogin(String login) throws ProcessingException {
    return this.login.setValue(login);
  }

  public int setPassword(String password) throws ProcessingException {
    return this.password.setValue(password);
  }

  public int setOrderId(String orderId) throws ProcessingException {
    return this.orderId.setValue(orderId);
  }

  public int setSubscriptionName(String subscriptionName) throws ProcessingException {
    return this.subscriptionName.setValue(subscriptionName);
  }

  /**
   * Only switching TestMode on is checked. Turning it off always succeeds, even on a gateway
   * without support. Enabling fails with error 511 when the looked-up text is "NULL" or
   * options is empty, and then the previous value stays.
   */
  public int setTestMode(boolean x) throws ProcessingException {

    /* Check support */
    if (x && (compareText(requestFields.get(62), "NULL") == 0 || options.count() == 0)) {
      throw new ProcessingException(511, "This gateway does not support TestMode.");
    }

    /* Set TestMode */
    this.testMode = x;
    return 0;
  }

  public int setSubscriptionDesc(String subscriptionDesc) throws ProcessingException {
    return this.subscriptionDesc.setValue(subscriptionDesc);
  }

  public int setTransactionId(String transactionId) throws ProcessingException {
    return this.transactionId.setValue(transactionId);
  }

  /**
   * A new CreditCard is built from the argument and stored, so getCard returns that object
   * and not the one passed in. This differs from setCustomer, setECheckBank, setPaymentSchedule and
   * setShippingInfo, which keep the reference they are given.
   */
  public void setCard(CardData card) {
    this.cardData = new CreditCard(card);
  }

  /**
   * reset() calls reset on this object, so it must be non-null before the next reset().
   */
  public void setCustomer(Customer customer) {
    this.billing = customer;
  }

  /**
   * reset() never touches this object, so bank account data survives a reset.
   */
  public void setECheckBank(BankAccount bank) {
    this.accountInfo = bank;
  }

  public void setPaymentSchedule(PaymentResponse schedule) {
    this.paymentSchedule = schedule;
  }

  public void setShippingInfo(OrderItem shipping) {
    this.shippingInfo = shipping;
  }

  public int setEmail(String email) throws ProcessingException {
    return this.email.setValue(email);
  }

  public int setCardIssueNumber(String cardIssueNumber) throws ProcessingException {
    return this.cardIssueNumber.setValue(cardIssueNumber);
  }

  public int setCardStartMonth(String cardStartMonth) throws ProcessingException {
    return this.cardStartMonth.setValue(cardStartMonth);
  }

  public int setCardStartYear(String cardStartYear) throws ProcessingException {
    return this.cardStartYear.setValue(cardStartYear);
  }

  public int setCheckRoutingNumber(boolean checkRoutingNumber) throws ProcessingException {
    this.checkRoutingNumber = checkRoutingNumber;
    return 0;
  }

  public int setBillToCompany(String billToCompany) throws ProcessingException {
    return this.billToCompany.setValue(billToCompany);
  }

  public int setConvenienceFee(String convenienceFee) throws ProcessingException {
    return this.convenienceFee.setValue(convenienceFee);
  }

  public int setCustomerPassword(String customerPassword) throws ProcessingException {
    return this.customerPassword.setValue(customerPassword);
  }

  public int setCustomerUsername(String customerUsername) throws ProcessingException {
    return this.customerUsername.setValue(customerUsername);
  }

  public int setDateFormat(String dateFormat) throws ProcessingException {
    return this.dateFormat.setValue(dateFormat);
  }

  public int setCompany(String company) throws ProcessingException {
    return this.company.setValue(company);
  }

  public int setEci(String eci) throws ProcessingException {
    return this.eci.setValue(eci);
  }

  public int setLicenseDob(String licenseDob) throws ProcessingException {
    return this.licenseDob.setValue(licenseDob);
  }

  public int setLicenseNumber(String licenseNumber) throws ProcessingException {
    return this.licenseNumber.setValue(licenseNumber);
  }

  public int setLicenseState(String licenseState) throws ProcessingException {
    return this.licenseState.setValue(licenseState);
  }

  public int setMerchantCode(String merchantCode) throws ProcessingException {
    return this.merchantCode.setValue(merchantCode);
  }

  public int setExtraHeaders(String extraHeaders) throws ProcessingException {
    return this.extraHeaders.setValue(extraHeaders);
  }

  public int setTerminalCapability(String terminalCapability) throws ProcessingException {
    return this.terminalCapability.setValue(terminalCapability);
  }

  public int setTerminalType(String terminalType) throws ProcessingException {
    return this.terminalType.setValue(terminalType);
  }

  public int setTaxId(String taxId) throws ProcessingException {
    return this.taxId.setValue(taxId);
  }

  public int setAuthNetCimRequestType(int requestType) throws ProcessingException {
    // Only 0, 1 and 2 are accepted; anything else raises error 593 and keeps the old value.
    if (requestType < 0 || requestType > 2) {
      throw new ProcessingException(593, "AuthNetCIMRequestType must be either 0, 1, or 2.");
    }

    this.authNetCimRequestType = requestType;
    return 0;
  }

  public int setAuthNetCimPaymentProfileId(String authNetCimPaymentProfileId) throws ProcessingException {
    return this.authNetCimPaymentProfileId.setValue(authNetCimPaymentProfileId);
  }

  public int setAuthNetCimPaymentProfileCount(int authNetCimPaymentProfileCount) throws ProcessingException {
    this.authNetCimPaymentProfileCount = authNetCimPaymentProfileCount;
    return 0;
  }

  public int setAuthNetCimPaymentProfileIndex(int authNetCimPaymentProfileIndex) throws ProcessingException {
    this.authNetCimPaymentProfileIndex = authNetCimPaymentProfileIndex;
    return 0;
  }

  public int setAuthNetShipToCompany(String authNetShipToCompany) throws ProcessingException {
    return this.authNetShipToCompany.setValue(authNetShipToCompany);
  }

  public int setAuthNetCimShippingAddressId(String authNetCimShippingAddressId) throws ProcessingException {
    return this.authNetCimShippingAddressId.setValue(authNetCimShippingAddressId);
  }

  public int setAuthNetCimShippingAddressCount(int authNetCimShippingAddressCount) throws ProcessingException {
    this.authNetCimShippingAddressCount = authNetCimShippingAddressCount;
    return 0;
  }

  public int setAuthNetCimShippingAddressIndex(int authNetCimShippingAddressIndex) throws ProcessingException {
    this.authNetCimShippingAddressIndex = authNetCimShippingAddressIndex;
    return 0;
  }

  public int setCurrency(String currency) throws ProcessingException {
    return this.currency.setValue(currency);
  }

  public int setBlueSnapCardIndex(int cardIndex) throws ProcessingException {
    // Because the request type must already be 2, setBlueSnapRequestType(2) has to be called
    // before this. In the other order the call throws error 593.
    if (this.blueSnapRequestType != 2) {
      throw new ProcessingException(593, "BlueSnapRequestType must be 2 to set BlueSnapCardIndex.");
    }

    return this.setCardIndex(cardIndex);
  }

  public int setBlueSnapEnterpriseUdfs(String blueSnapEnterpriseUdfs) throws ProcessingException {
    return this.blueSnapEnterpriseUdfs.setValue(blueSnapEnterpriseUdfs);
  }

  /**
   * Accepts 0 through 3. clearState runs on every accepted call, even when the type is unchanged,
   * and always before the new type is stored. An out-of-range value throws before anything is
   * cleared.
   */
  public int setBlueSnapRequestType(int requestType) throws ProcessingException {
    if (requestType < 0 || requestType > 3) {
      throw new ProcessingException(593, "BlueSnapRequestType must be either 0, 1, 2, or 3.");
    }

    /* Set Values */
    this.clearState();
    this.blueSnapRequestType = requestType;

    return 0;
  }

  public int setInvoice(String invoice) throws ProcessingException {
    return this.invoice.setValue(invoice);
  }

  public int setCyberSourceXmlEscape(boolean cyberSourceXmlEscape) throws ProcessingException {
    this.cyberSourceXmlEscape = cyberSourceXmlEscape;
    return 0;
  }

  public int setEwayCustomerId(String ewayCustomerId) throws ProcessingException {
    return this.ewayCustomerId.setValue(ewayCustomerId);
  }

  public int setEwayInitialDate(String ewayInitialDate) throws ProcessingException {
    return this.ewayInitialDate.setValue(ewayInitialDate);
  }

  public int setEwayTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 1) {
      throw new ProcessingException(593, "EwayTransactionType must be either 0 or 1.");
    }

    this.ewayTransactionType = transactionType;
    return 0;
  }

  public int setFirstDataPayPointAgreedToTerms(boolean firstDataPayPointAgreedToTerms) throws ProcessingException {
    this.firstDataPayPointAgreedToTerms = firstDataPayPointAgreedToTerms;
    return 0;
  }

  public int setFirstDataPayPointTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 1) {
      throw new ProcessingException(593, "FirstDataPayPointTransactionType must be either 0 or 1.");
    }

    this.firstDataPayPointTransactionType = transactionType;
    return 0;
  }

  public int setGoToBillingTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 2) {
      throw new ProcessingException(593, "GoToBillingTransactionType must be either 0, 1 or 2.");
    }

    this.goToBillingTransactionType = transactionType;
    return 0;
  }

  public int setLitleCardholderId(String litleCardholderId) throws ProcessingException {
    return this.litleCardholderId.setValue(litleCardholderId);
  }

  public int setLitleSubscriptionAggregate(String litleSubscriptionAggregate) throws ProcessingException {
    return this.litleSubscriptionAggregate.setValue(litleSubscriptionAggregate);
  }

  public int setLitleTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 1) {
      throw new ProcessingException(593, "LitleTransactionType must be either 0 or 1.");
    }

    this.litleTransactionType = transactionType;
    return 0;
  }

  public int setLitleTrialFrequency(String litleTrialFrequency) throws ProcessingException {
    return this.litleTrialFrequency.setValue(litleTrialFrequency);
  }

  public int setMerchantPartnersLast4Digits(String merchantPartnersLast4Digits) throws ProcessingException {
    return this.merchantPartnersLast4Digits.setValue(merchantPartnersLast4Digits);
  }

  public int setMerchantPartnersReaderType(int readerType) throws ProcessingException {
    // The range starts at 1, not 0, and reset() uses 1 as the default.
    if (readerType < 1 || readerType > 4) {
      throw new ProcessingException(593, "MerchantPartnersReaderType must be either 1, 2, 3, or 4.");
    }

    this.merchantPartnersReaderType = readerType;
    return 0;
  }

  public int setMyVirtualMerchantUserId(String myVirtualMerchantUserId) throws ProcessingException {
    return this.myVirtualMerchantUserId.setValue(myVirtualMerchantUserId);
  }

  public int setNetBillingVersion(String netBillingVersion) throws ProcessingException {
    return this.netBillingVersion.setValue(netBillingVersion);
  }

  public int setOrbitalConnectionPassword(String orbitalConnectionPassword) throws ProcessingException {
    return this.orbitalConnectionPassword.setValue(orbitalConnectionPassword);
  }

  public int setOrbitalConnectionUsername(String orbitalConnectionUsername) throws ProcessingException {
    return this.orbitalConnectionUsername.setValue(orbitalConnectionUsername);
  }

  /**
   * Setting OrbitalCustomerProfileFromOrderInd also rewrites
   * OrbitalCustomerProfileOrderOverrideInd: non-empty text sets it to "NO" and empty text clears it.
   * The override is changed before the new value is stored, so a failing setValue still leaves the
   * override changed. To use a different override, call setOrbitalCustomerProfileOrderOverrideInd
   * after this.
   */
  public int setOrbitalCustomerProfileFromOrderInd(String orbitalCustomerProfileFromOrderInd) throws ProcessingException {

    /* Update the override indicator to match the new value */
    if (this.lengthOf(orbitalCustomerProfileFromOrderInd) > 0) {
      setOrbitalCustomerProfileOrderOverrideInd("NO");
    } else {
      setOrbitalCustomerProfileOrderOverrideInd("");
    }

    return this.orbitalCustomerProfileFromOrderInd.setValue(orbitalCustomerProfileFromOrderInd);
  }

  public int setOrbitalCustomerProfileOrderOverrideInd(String orbitalCustomerProfileOrderOverrideInd) throws ProcessingException {
    return this.orbitalCustomerProfileOrderOverrideInd.setValue(orbitalCustomerProfileOrderOverrideInd);
  }

  public int setPaymentWorkSuiteClientCode(String paymentWorkSuiteClientCode) throws ProcessingException {
    return this.paymentWorkSuiteClientCode.setValue(paymentWorkSuiteClientCode);
  }

  public int setPaymentWorkSuiteLocationCode(String paymentWorkSuiteLocationCode) throws ProcessingException {
    return this.paymentWorkSuiteLocationCode.setValue(paymentWorkSuiteLocationCode);
  }

  public int setDiscount(String discount) throws ProcessingException {
    return this.discount.setValue(discount);
  }

  public int setPaymentWorkSuiteTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 1) {
      throw new ProcessingException(593, "PaymentWorkSuiteTransactionType must be either 0 or 1.");
    }

    this.paymentWorkSuiteTransactionType = transactionType;
    return 0;
  }

  public int setClientId(String clientId) throws ProcessingException {
    return this.clientId.setValue(clientId);
  }

  public int setPayTraceTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 1) {
      throw new ProcessingException(593, "PayTraceTransactionType must be either 0 or 1.");
    }

    this.payTraceTransactionType = transactionType;
    return 0;
  }

  /**
   * The check admits 0 through 5; values outside that range raise error 593.
   */
  public int setPhoenixGateCustomerStatus(int customerStatus) throws ProcessingException {
    if (customerStatus < 0 || customerStatus > 5) {
      throw new ProcessingException(593, "PhoeniXGateCustomerStatus must be either 0, 1, 2, or 3.");
    }

    this.phoenixGateCustomerStatus = customerStatus;
    return 0;
  }

  public int setPhoenixGatePaymentType(int paymentType) throws ProcessingException {
    if (paymentType < 0 || paymentType > 1) {
      throw new ProcessingException(593, "PhoeniXGatePaymentType must be either 0, or 1.");
    }

    this.phoenixGatePaymentType = paymentType;
    return 0;
  }

  public int setPhoenixGateRequestType(int requestType) throws ProcessingException {
    if (requestType < 0 || requestType > 5) {
      throw new ProcessingException(593, "PhoeniXGateRequestType must be either 0, 1, 2, 3, 4, or 5.");
    }

    this.phoenixGateRequestType = requestType;
    return 0;
  }

  public int setPhoenixGateTokenMode(int tokenMode) throws ProcessingException {
    if (tokenMode < 0 || tokenMode > 1) {
      throw new ProcessingException(593, "PhoeniXGateTokenMode must be either 0, or 1.");
    }

    this.phoenixGateTokenMode = tokenMode;
    return 0;
  }

  public int setPhoenixGateToken(String phoenixGateToken) throws ProcessingException {
    return this.phoenixGateToken.setValue(phoenixGateToken);
  }

  public int setPayWiserPlanPattern(String payWiserPlanPattern) throws ProcessingException {
    return this.payWiserPlanPattern.setValue(payWiserPlanPattern);
  }

  public int setPayWiserRetryPattern(String payWiserRetryPattern) throws ProcessingException {
    return this.payWiserRetryPattern.setValue(payWiserRetryPattern);
  }

  public int setPayWiserPaymentHour(String payWiserPaymentHour) throws ProcessingException {
    return this.payWiserPaymentHour.setValue(payWiserPaymentHour);
  }

  public int setPayWiserRecurringPlanId(String payWiserRecurringPlanId) throws ProcessingException {
    return this.payWiserRecurringPlanId.setValue(payWiserRecurringPlanId);
  }

  public int setPayWiserCardToken(String payWiserCardToken) throws ProcessingException {
    return this.payWiserCardToken.setValue(payWiserCardToken);
  }

  public int setPayWiserTokenReferenceId(String payWiserTokenReferenceId) throws ProcessingException {
    return this.payWiserTokenReferenceId.setValue(payWiserTokenReferenceId);
  }

  /**
   * The check admits 0 through 5; values outside that range raise error 593.
   */
  public int setPayWiserRequestType(int requestType) throws ProcessingException {
    if (requestType < 0 || requestType > 5) {
      throw new ProcessingException(593, "PayWiserRequestType must be either 0, 1, 2, 3 or 4.");
    }

    this.payWiserRequestType = requestType;
    return 0;
  }

  public int setPhoenixGateCardInfoKey(String phoenixGateCardInfoKey) throws ProcessingException {
    return this.phoenixGateCardInfoKey.setValue(phoenixGateCardInfoKey);
  }

  public int setPhoenixGateCustomerKey(String phoenixGateCustomerKey) throws ProcessingException {
    return this.phoenixGateCustomerKey.setValue(phoenixGateCustomerKey);
  }

  public int setPhoenixGateCheckInfoKey(String phoenixGateCheckInfoKey) throws ProcessingException {
    return this.phoenixGateCheckInfoKey.setValue(phoenixGateCheckInfoKey);
  }

  public int setPhoenixGateContractId(String phoenixGateContractId) throws ProcessingException {
    return this.phoenixGateContractId.setValue(phoenixGateContractId);
  }

  public int setPhoenixGateContractKey(String phoenixGateContractKey) throws ProcessingException {
    return this.phoenixGateContractKey.setValue(phoenixGateContractKey);
  }

  public int setPhoenixGateNextBillingDate(String phoenixGateNextBillingDate) throws ProcessingException {
    return this.phoenixGateNextBillingDate.setValue(phoenixGateNextBillingDate);
  }

  public int setPhoenixGateNumberOfDays(String phoenixGateNumberOfDays) throws ProcessingException {
    return this.phoenixGateNumberOfDays.setValue(phoenixGateNumberOfDays);
  }

  public int setPlanetPaymentFrequencyDate(String planetPaymentFrequencyDate) throws ProcessingException {
    return this.planetPaymentFrequencyDate.setValue(planetPaymentFrequencyDate);
  }

  public int setPlanetPaymentFrequencyDay(String planetPaymentFrequencyDay) throws ProcessingException {
    return this.planetPaymentFrequencyDay.setValue(planetPaymentFrequencyDay);
  }

  public int setPlanetPaymentFrequencyMonth(String planetPaymentFrequencyMonth) throws ProcessingException {
    return this.planetPaymentFrequencyMonth.setValue(planetPaymentFrequencyMonth);
  }

  public int setQbmsTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 1) {
      throw new ProcessingException(593, "QBMSTransactionType must be either 0 or 1.");
    }

    this.qbmsTransactionType = transactionType;
    return 0;
  }

  /**
   * Accepts 0 through 3 and raises error 503 otherwise. reset() stores -1, which this setter
   * rejects, so -1 can only mean no type has been set since the last reset.
   */
  public int setTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType >= 4) {
      throw new ProcessingException(503,
          "Invalid Transaction Type (Please see help file for valid values).");
    }

    this.transactionType = transactionType;
    return 0;
  }

  /**
   * Restores every property to its default value.
   * 
   * @throws ProcessingException
   */
  @Override
  public void reset() throws ProcessingException {

    /* Reset base class */
    super.reset();
    // The base class is reset first, then the nested objects. Only then is gateway 0 selected,
    // which may run setCurrencyCode() with that gateway's setting. Every property assigned below
    // overwrites whatever setCurrencyCode() set for it, so the defaults here win over gateway 0's
    // setting.
    this.cardData.reset();
    this.billing.clear();
    this.shippingInfo.clear();
    this.setGateway(0);

    /* Defaults */
    this.eCheckType = 0;
    this.login.clear();
    this.password.clear();
    this.paymentSchedule.clear();
    this.testMode = false;
    this.subscriptionDesc.clear();
    this.orderId.clear();
    this.transactionId.clear();
    this.response.clear();
    this.subscriptionDetails.reset();
    this.email.clear();
    this.cardIssueNumber.clear();
    this.cardStartMonth.clear();
    this.cardStartYear.clear();
    this.checkRoutingNumber = false;
    this.billToCompany.clear();
    this.convenienceFee.clear();
    this.customerPassword.clear();
    this.customerUsername.clear();
    // This is the only date property default, and it matches the getDateFormat documentation.
    this.dateFormat.setValue("MM/dd/yyyy");
    this.company.clear();
    this.eci.clear();
    this.licenseDob.clear();
    this.licenseNumber.clear();
    this.licenseState.clear();
    this.merchantCode.clear();
    this.extraHeaders.clear();
    this.terminalCapability.clear();
    this.terminalType.clear();
    this.taxId.clear();
    this.authNetCimRequestType = 0;
    this.authNetCimPaymentProfileId.clear();
    this.authNetCimPaymentProfileCount = 0;
    // The CIM payment profile index, the CIM shipping address index, the BlueSnap card index and
    // the MerchantPartners reader type default to values other than 0: 1, 1, -1 and 1.
    this.authNetCimPaymentProfileIndex = 1;
    this.authNetShipToCompany.clear();
    this.authNetCimShippingAddressId.clear();
    this.authNetCimShippingAddressCount = 0;
    // The shipping address index defaults to 1, not 0.
    this.authNetCimShippingAddressIndex = 1;
    this.currency.clear();
    this.blueSnapCardIndex = -1;
    this.blueSnapEnterpriseUdfs.clear();
    // This stores the request type directly, without clearState. A later setBlueSnapCardIndex
    // still throws until the type is set to 2.
    this.blueSnapRequestType = 0;
    this.jsonReader.reset();
    this.invoice.clear();
    this.cyberSourceXmlEscape = false;
    this.ewayCustomerId.clear();
    this.ewayInitialDate.clear();
    this.ewayTransactionType = 0;
    this.firstDataPayPointTransactionType = 0;
    this.firstDataPayPointAgreedToTerms = false;
    this.goToBillingTransactionType = 0;
    this.litleCardholderId.clear();
    this.litleSubscriptionAggregate.clear();
    this.litleTransactionType = 0;
    this.litleTrialFrequency.clear();
    this.merchantPartnersLast4Digits.clear();
    this.merchantPartnersReaderType = 1;
    this.myVirtualMerchantUserId.clear();
    // NetBillingVersion, the two Orbital customer profile indicators and clientId get non-empty
    // defaults, while the other text fields are cleared.
    this.netBillingVersion.setValue("1");
    this.orbitalConnectionPassword.clear();
    this.orbitalConnectionUsername.clear();
    // This pair matches the rule in setOrbitalCustomerProfileFromOrderInd: a non-empty value goes
    // with an override of "NO". Both are assigned directly here, so that setter's side effect does
    // not run.
    this.orbitalCustomerProfileFromOrderInd.setValue("A");
    this.orbitalCustomerProfileOrderOverrideInd.setValue("NO");
    this.paymentWorkSuiteClientCode.clear();
    this.paymentWorkSuiteLocationCode.clear();
    this.discount.clear();
    this.paymentWorkSuiteTransactionType = 0;
    this.clientId.setValue("YOUR_CLIENT_ID");
    this.payTraceTransactionType = 0;
    this.phoenixGatePaymentType = 0;
    this.phoenixGateCustomerStatus = 0;
    this.phoenixGateRequestType = 0;
    this.phoenixGateToken.clear();
    this.phoenixGateCardInfoKey.clear();
    this.phoenixGateTokenMode = 0;
    this.payWiserPlanPattern.clear();
    this.payWiserRetryPattern.clear();
    this.payWiserPaymentHour.clear();
    this.payWiserRecurringPlanId.clear();
    this.payWiserCardToken.clear();
    this.payWiserTokenReferenceId.clear();
    this.payWiserRequestType = 0;
    this.phoenixGateCustomerKey.clear();
    this.phoenixGateCheckInfoKey.clear();
    this.phoenixGateContractId.clear();
    this.phoenixGateContractKey.clear();
    this.phoenixGateNextBillingDate.clear();
    this.phoenixGateNumberOfDays.clear();
    this.planetPaymentFrequencyDate.clear();
    this.planetPaymentFrequencyDay.clear();
    this.planetPaymentFrequencyMonth.clear();
    this.qbmsTransactionType = 0;
    this.transactionType = -1;

    /* Clear Parameters */
    this.setParameterCount(0);
  }
  // endregion

  /*
   * Builds gateway requests and answers named config settings. Most settings are kept in a member
   * named after them. CheckNumber, BeanstreamUsername, BlueSnapVaultedShopperId,
   * PaymentWorkSuiteMerchantCode and PayTraceIntegratorID are not: their members (company,
   * currency, invoice, discount, clientId) are also read for other data.
   */

	@Override
	protected String handleProperty(ParameterRequest parameter) throws ProcessingException {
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
				return this.getCardIssueNumber();
			}
			this.setCardIssueNumber(parameter.getString());
			return "";
		} else if (parameter.matches("CardStartMonth")) {
			if (parameter.isQuery()) {
				return this.getCardStartMonth();
			}
			this.setCardStartMonth(parameter.getString());
			return "";
		} else if (parameter.matches("CardStartYear")) {
			if (parameter.isQuery()) {
				return this.getCardStartYear();
			}
			this.setCardStartYear(parameter.getString());
			return "";
		} else if (parameter.matches("CardType")) {
			if (parameter.isQuery()) {
				return "" + cardData.getCardType();
			}
			cardData.setCardType(parameter.getInt());
			return "";
		} else if (parameter.matches("CheckRoutingNumber")) {
			if (parameter.isQuery()) {
				return this.isCheckRoutingNumber() ? "True" : "False";
			}
			this.setCheckRoutingNumber(parameter.getBoolean());
			return "";
		} else if (parameter.matches("CompanyName")) {
			if (parameter.isQuery()) {
				return this.getBillToCompany();
			}
			this.setBillToCompany(parameter.getString());
			return "";
		} else if (parameter.matches("ConvenienceFee")) {
			if (parameter.isQuery()) {
				return this.getConvenienceFee();
			}
			this.setConvenienceFee(parameter.getString());
			return "";
		} else if (parameter.matches("CustomerPassword")) {
			if (parameter.isQuery()) {
				return this.getCustomerPassword();
			}
			this.setCustomerPassword(parameter.getString());
			return "";
		} else if (parameter.matches("CustomerUsername")) {
			if (parameter.isQuery()) {
				return this.getCustomerUsername();
			}
			this.setCustomerUsername(parameter.getString());
			return "";
		} else if (parameter.matches("DateFormat")) {
			if (parameter.isQuery()) {
				return this.getDateFormat();
			}
			this.setDateFormat(parameter.getString());
			return "";
		} else if (parameter.matches("CheckNumber")) {
			if (parameter.isQuery()) {
				return this.getCompany();
			}
			this.setCompany(parameter.getString());
			return "";
		} else if (parameter.matches("ECI")) {
			if (parameter.isQuery()) {
				return this.getEci();
			}
			this.setEci(parameter.getString());
			return "";
		} else if (parameter.matches("LicenseDOB")) {
			if (parameter.isQuery()) {
				return this.getLicenseDob();
			}
			this.setLicenseDob(parameter.getString());
			return "";
		} else if (parameter.matches("LicenseNumber")) {
			if (parameter.isQuery()) {
				return this.getLicenseNumber();
			}
			this.setLicenseNumber(parameter.getString());
			return "";
		} else if (parameter.matches("LicenseState")) {
			if (parameter.isQuery()) {
				return this.getLicenseState();
			}
			this.setLicenseState(parameter.getString());
			return "";
		} else if (parameter.matches("MerchantCode")) {
			if (parameter.isQuery()) {
				return this.getMerchantCode();
			}
			this.setMerchantCode(parameter.getString());
			return "";
		} else if (parameter.matches("OtherHeaders")) {
			if (parameter.isQuery()) {
				return this.getExtraHeaders();
			}
			this.setExtraHeaders(parameter.getString());
			return "";
		} else if (parameter.matches("TaxId")) {
			if (parameter.isQuery()) {
				return this.getTaxId();
			}
			this.setTaxId(parameter.getString());
			return "";
		} else if (parameter.matches("TerminalCapability")) {
			if (parameter.isQuery()) {
				return this.getTerminalCapability();
			}
			this.setTerminalCapability(parameter.getString());
			return "";
		} else if (parameter.matches("TerminalType")) {
			if (parameter.isQuery()) {
				return this.getTerminalType();
			}
			this.setTerminalType(parameter.getString());
			return "";
		} else if (parameter.matches("ValidateCardNumber")) {
			if (parameter.isQuery()) {
				// The stored flag means "skip validation", so a query reports the opposite and a
				// set stores the inverse of the given boolean.
				return cardData.isSkipValidation() ? "False" : "True";
			}
			if (!parameter.getBoolean()) {
				cardData.setSkipValidation(true);
			} else {
				cardData.setSkipValidation(false);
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
				return "" + this.getAuthNetCimPaymentProfileId();
			}
			this.setAuthNetCimPaymentProfileId(parameter.getString());
			return "";
		} else if (parameter.matches("AuthNetCIMPaymentProfileCount")) {
			// Count settings are read-only. A set is accepted but changes nothing.
			if (parameter.isQuery()) {
				return "" + this.getAuthNetCimPaymentProfileCount();
			}
			return "";
		} else if (parameter.matches("AuthNetCIMPaymentProfileIndex")) {
			if (parameter.isQuery()) {
				return "" + this.getAuthNetCimPaymentProfileIndex();
			}
			// The index must be stored before the load, because the load reads the payment profile
			// at that index from the CIM response.
			this.setAuthNetCimPaymentProfileIndex(parameter.getInt());
			loadPaymentProfile("/getCustomerProfileResponse/profile/paymentProfiles");
			return "";
		} else if (parameter.matches("AuthNetShipToCompany")) {
			if (parameter.isQuery()) {
				return "" + this.getAuthNetShipToCompany();
			}
			this.setAuthNetShipToCompany(parameter.getString());
			return "";
		} else if (parameter.matches("AuthNetCIMShippingAddressId")) {
			if (parameter.isQuery()) {
				return "" + this.getAuthNetCimShippingAddressId();
			}
			this.setAuthNetCimShippingAddressId(parameter.getString());
			return "";
		} else if (parameter.matches("AuthNetCIMShippingAddressCount")) {
			if (parameter.isQuery()) {
				return "" + this.getAuthNetCimShippingAddressCount();
			}
			return "";
		} else if (parameter.matches("AuthNetCIMShippingAddressIndex")) {
			if (parameter.isQuery()) {
				return "" + this.getAuthNetCimShippingAddressIndex();
			}
			// The index must be stored before the load, because the load reads the ship-to entry
			// at that index from the CIM response.
			this.setAuthNetCimShippingAddressIndex(parameter.getInt());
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
				return this.getBlueSnapEnterpriseUdfs();
			}
			this.setBlueSnapEnterpriseUdfs(parameter.getString());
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
				GatewayBase2 get = new GatewayBase2(null, this);
				get.setAuthUser(getUser());
				get.setAuthPassword(getPassword());
				get.setUrl(url.getValue());
				get.sendRequest(2);
				retval.set(HeaderParser.getHeaderValue(get.responseHeaders, "Location"));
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
				return this.isCyberSourceXmlEscape() ? "True" : "False";
			}
			this.setCyberSourceXmlEscape(parameter.getBoolean());
			return "";
		} else if (parameter.matches("EwayCustomerID")) { /// eWay Gateway Params
			if (parameter.isQuery()) {
				return "" + this.getEwayCustomerId();
			}
			this.setEwayCustomerId(parameter.getString());
			return "";
		} else if (parameter.matches("EwayInitialDate")) {
			if (parameter.isQuery()) {
				return "" + this.getEwayInitialDate();
			}
			this.setEwayInitialDate(parameter.getString());
			return "";
		} else if (parameter.matches("EwayTransactionType")) {
			if (parameter.isQuery()) {
				return "" + this.getEwayTransactionType();
			}
			this.setEwayTransactionType(parameter.getInt());
			return "";
		} else if (parameter.matches("FirstDataPayPointAgreedToTerms")) { /// FirstData PayPoint Params
			if (parameter.isQuery()) {
				return this.isFirstDataPayPointAgreedToTerms() ? "True" : "False";
			}
			this.setFirstDataPayPointAgreedToTerms(parameter.getBoolean());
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
				return this.getLitleCardholderId();
			}
			this.setLitleCardholderId(parameter.getString());
			return "";
		} else if (parameter.matches("LitleSubscriptionAggregate")) {
			if (parameter.isQuery()) {
				return this.getLitleSubscriptionAggregate();
			}
			this.setLitleSubscriptionAggregate(parameter.getString());
			return "";
		} else if (parameter.matches("LitleTransactionType")) {
			if (parameter.isQuery()) {
				return "" + this.getLitleTransactionType();
			}
			this.setLitleTransactionType(parameter.getInt());
			return "";
		} else if (parameter.matches("LitleTrialFrequency")) {
			if (parameter.isQuery()) {
				return this.getLitleTrialFrequency();
			}
			this.setLitleTrialFrequency(parameter.getString());
			return "";
		} else if (parameter.matches("MerchantPartnersLast4Digits")) {/// MerchantPartners Gateway Params
			if (parameter.isQuery()) {
				return this.getMerchantPartnersLast4Digits();
			}
			this.setMerchantPartnersLast4Digits(parameter.getString());
			return "";
		} else if (parameter.matches("MerchantPartnersReaderType")) {
			if (parameter.isQuery()) {
				return "" + this.getMerchantPartnersReaderType();
			}
			this.setMerchantPartnersReaderType(parameter.getInt());
			return "";
		} else if (parameter.matches("MyVirtualMerchantUserId")) {/// MyVirtualMerchant Gateway Params
			if (parameter.isQuery()) {
				return this.getMyVirtualMerchantUserId();
			}
			this.setMyVirtualMerchantUserId(parameter.getString());
			return "";
		} else if (parameter.matches("NetBillingVersion")) {/// NetBilling Gateway Params
			if (parameter.isQuery()) {
				return this.getNetBillingVersion();
			}
			this.setNetBillingVersion(parameter.getString());
			return "";
		} else if (parameter.matches("OrbitalConnectionPassword")) {/// Orbital Gateway Params
			if (parameter.isQuery()) {
				return this.getOrbitalConnectionPassword();
			}
			this.setOrbitalConnectionPassword(parameter.getString());
			return "";
		} else if (parameter.matches("OrbitalConnectionUsername")) {
			if (parameter.isQuery()) {
				return this.getOrbitalConnectionUsername();
			}
			this.setOrbitalConnectionUsername(parameter.getString());
			return "";
		} else if (parameter.matches("OrbitalCustomerProfileFromOrderInd")) {
			if (parameter.isQuery()) {
				return this.getOrbitalCustomerProfileFromOrderInd();
			}
			this.setOrbitalCustomerProfileFromOrderInd(parameter.getString());
			return "";
		} else if (parameter.matches("OrbitalCustomerProfileOrderOverrideInd")) {
			if (parameter.isQuery()) {
				return this.getOrbitalCustomerProfileOrderOverrideInd();
			}
			this.setOrbitalCustomerProfileOrderOverrideInd(parameter.getString());
			return "";
		} else if (parameter.matches("PaymentWorkSuiteClientCode")) {/// PaymentWorkSuite Gateway Params
			if (parameter.isQuery()) {
				return this.getPaymentWorkSuiteClientCode();
			}
			this.setPaymentWorkSuiteClientCode(parameter.getString());
			return "";
		} else if (parameter.matches("PaymentWorkSuiteLocationCode")) {
			if (parameter.isQuery()) {
				return this.getPaymentWorkSuiteLocationCode();
			}
			this.setPaymentWorkSuiteLocationCode(parameter.getString());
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
				return this.getPhoenixGateToken();
			}
			this.setPhoenixGateToken(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserRequestType")) {
			if (parameter.isQuery()) {
				return "" + this.getPayWiserRequestType();
			}
			this.setPayWiserRequestType(parameter.getInt());
			return "";
		} else if (parameter.matches("PayWiserPlanPattern")) {
			if (parameter.isQuery()) {
				return this.getPayWiserPlanPattern();
			}
			this.setPayWiserPlanPattern(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserRetryPattern")) {
			if (parameter.isQuery()) {
				return this.getPayWiserRetryPattern();
			}
			this.setPayWiserRetryPattern(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserPaymentHour")) {
			if (parameter.isQuery()) {
				return this.getPayWiserPaymentHour();
			}
			this.setPayWiserPaymentHour(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserRecurringPlanId")) {
			if (parameter.isQuery()) {
				return this.getPayWiserRecurringPlanId();
			}
			this.setPayWiserRecurringPlanId(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserCardToken")) {
			if (parameter.isQuery()) {
				return this.getPayWiserCardToken();
			}
			this.setPayWiserCardToken(parameter.getString());
			return "";
		} else if (parameter.matches("PayWiserTokenReferenceId")) {
			if (parameter.isQuery()) {
				return this.getPayWiserTokenReferenceId();
			}
			this.setPayWiserTokenReferenceId(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateCardInfoKey") || parameter.matches("RepayCardInfoKey") || parameter.matches("BASYSCardInfoKey")) {
			if (parameter.isQuery()) {
				return this.getPhoenixGateCardInfoKey();
			}
			this.setPhoenixGateCardInfoKey(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateRequestType") || parameter.matches("RepayRequestType") || parameter.matches("BASYSRequestType")) {
			if (parameter.isQuery()) {
				return "" + this.getPhoenixGateRequestType();
			}
			this.setPhoenixGateRequestType(parameter.getInt());
			return "";
		} else if (parameter.matches("PhoeniXGateCustomerKey") || parameter.matches("RepayCustomerKey") || parameter.matches("BASYSCustomerKey")) {
			if (parameter.isQuery()) {
				return this.getPhoenixGateCustomerKey();
			}
			this.setPhoenixGateCustomerKey(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateCheckInfoKey") || parameter.matches("RepayCheckInfoKey") || parameter.matches("BASYSCheckInfoKey")) {
			if (parameter.isQuery()) {
				return this.getPhoenixGateCheckInfoKey();
			}
			this.setPhoenixGateCheckInfoKey(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateContractId") || parameter.matches("RepayContractId") || parameter.matches("BASYSContractId")) {
			if (parameter.isQuery()) {
				return this.getPhoenixGateContractId();
			}
			this.setPhoenixGateContractId(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateContractKey") || parameter.matches("RepayContractKey") || parameter.matches("BASYSContractKey")) {
			if (parameter.isQuery()) {
				return this.getPhoenixGateContractKey();
			}
			this.setPhoenixGateContractKey(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateNextBillingDate") || parameter.matches("RepayNextBillingDate") || parameter.matches("BASYSNextBillingDate")) {
			if (parameter.isQuery()) {
				return this.getPhoenixGateNextBillingDate();
			}
			this.setPhoenixGateNextBillingDate(parameter.getString());
			return "";
		} else if (parameter.matches("PhoeniXGateNumberOfDays") || parameter.matches("RepayNumberOfDays") || parameter.matches("BASYSNumberOfDays")) {
			if (parameter.isQuery()) {
				return this.getPhoenixGateNumberOfDays();
			}
			this.setPhoenixGateNumberOfDays(parameter.getString());
			return "";
		} else if (parameter.matches("PlanetPaymentFrequencyDate")) {/// PlanetPayment Gateway Params
			if (parameter.isQuery()) {
				return this.getPlanetPaymentFrequencyDate();
			}
			this.setPlanetPaymentFrequencyDate(parameter.getString());
			return "";
		} else if (parameter.matches("PlanetPaymentFrequencyDay")) {
			if (parameter.isQuery()) {
				return this.getPlanetPaymentFrequencyDay();
			}
			this.setPlanetPaymentFrequencyDay(parameter.getString());
			return "";
		} else if (parameter.matches("PlanetPaymentFrequencyMonth")) {
			if (parameter.isQuery()) {
				return this.getPlanetPaymentFrequencyMonth();
			}
			this.setPlanetPaymentFrequencyMonth(parameter.getString());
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
			return super.handleProperty(parameter);
	}

	public int resetAndCountList() throws ProcessingException {
		// The list is created on first use and cleared on later calls, so entries never carry over
		// between calls.
		if (this.items == null) this.items = new Vector<>();
		else this.items.clear();

		return setPayWiserRetryPattern(this.payWiserRetryPattern.getValue());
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
	 * A "NULL" entry in operations marks a transaction type this gateway does not support, and
	 * that type is rejected with error 593.
	 */
	protected void validateTransactionType(int transactionType) throws ProcessingException {
		TextBuffer error = new TextBuffer();
		error.set("Invalid transaction type for this gateway.");
		if (compareText(operations.get(transactionType), "NULL") == 0)
			throw new ProcessingException(593, error.getValue());
	}

	/**
	 * Returns true when hasCardAndDate is false and the card was either not swiped or is flagged
	 * as present.
	 */
	private boolean shouldValidateCard() {
		if (!hasCardAndDate() && (cardData.isKeyedEntry() || cardPresent))
			return true;
		else
			return false;
	}

	protected boolean hasCardAndDate() {
		// True only when both card number and expiration date are empty and a bank account number
		// is set. A card whose date was never set has month -1 (a reset card) or reads "0100" (a new
		// card: month 1, year 0).
		if ((textLength(cardData.getAccountNumber()) == 0 && (cardData.getExpirationMonth() == -1 || compareText(cardData.getExpirationDate(), "0100") == 0)) && (!(textLength(accountInfo.getAccountNumber()) <= 0)))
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
	 * Returns one side of the Level2 "true/false" pair. When formats slot 2 is "NULL", the
	 * pair defaults to "True/False". For example, "Y/N" gives "Y" when left is true and "N"
	 * otherwise.
	 */
	protected String formatLevel2Flags(boolean left) throws ProcessingException {
		TextBuffer i = new TextBuffer();
		int j;
		if (compareText(formats.get(2), "NULL") == 0)
			i.set("True/False");
		else i.set(formats.get(2));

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
	protected String formatExpirationDate(int FieldID) throws ProcessingException {
		if ((FieldID == 2) || (FieldID == 3))
			{ }
		else {
			throw new ProcessingException(508, "Invalid FieldID specified for formatting the Expiration Date.");
		}

		TextBuffer result = new TextBuffer();
		TextBuffer s = new TextBuffer();

		s.set(formats.get(3));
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
				if ((i1 >= s.length() || s.charAt(i1) != 'M') && (FieldID == 2))
					throw new ProcessingException(508, "Invalid Expiration Date Format specified.");

				// A third M (MMM) outputs the month name; MM outputs the stored month value.
				if (i1 + 1 < s.length() && s.charAt(i1 + 1) == 'M') { // Check the next character
					result.append(monthName(parseNumber(this.getFieldValue(2))));
				} else result.append(this.getFieldValue(2));

				// When field 3 (the year) has no name ("NULL"), the loop continues after the month, so the
				// rest of the format, including any year pattern, is also written.
				if (compareText(this.requestFields.get(3), "NULL") != 0)
					i1 = s.length();
				// Ends the loop; any format characters left are skipped.
				continue;
			} else if (s.charAt(i1) == 'Y') {
				i1++;
				// A lone Y is rejected; a year pattern needs at least YY.
				if (i1 >= s.length() || s.charAt(i1) != 'Y')
					throw new ProcessingException(508, "Invalid Expiration Date Format specified.");

				// YYYY writes "20" before the stored year. For example, year "27" gives "2027".
				// Three Ys followed by something other than Y throw error 508.
				if ((i1 + 1) < s.length() && s.charAt(i1 + 1) == 'Y') { // Assume this is a four digit year.
					i1 += 2;
					if (i1 >= s.length() || s.charAt(i1) != 'Y')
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

  /*
   * Builds gateway request fields from card, bank account, customer, shipping and schedule data, and
   * maps response values back onto those objects.
   */
	// Instance variables




	// Reformats a request date; the value is left unchanged when no date format is configured
	protected String convertDateField(String s) throws ProcessingException
	{
		if (compare(formats.get(6), "NULL") != 0 && textLength(s) != 0) {
			try {
				scratch.clear();
				DateFormatter df = new DateFormatter();
				df.parse(s, getDateFormat());
				// When getDateFormat() differs from "MM/dd/yyyy", the value is parsed and
				// re-formatted with that same pattern. Only for "MM/dd/yyyy" is it re-formatted
				// into the gateway's date format.
				if (compareExact(getDateFormat(), "MM/dd/yyyy") != 0) {
					df.format(scratch, getDateFormat());
				} else {
					df.format(scratch, formats.get(6));
				}
			} catch (Exception e) {
				// Any parse or format failure is reported as error 676.
				throw new ProcessingException(676,
					"The date specified could not be converted.  Please verify the format is correct based on the DateFormat configuration setting.");
			}
			return scratch.getText();
		} else {
			return s;
		}
	}

	/**
	 * Converts a gateway date into the getDateFormat() pattern. It returns the input unchanged when
	 * the gateway has no date format or the input is empty.
	 */
	private String convertResponseDate(String s) throws ProcessingException
	{
		if (compare(formats.get(6), "NULL") != 0 && textLength(s) != 0) {
			try{
				scratch.clear();
				DateFormatter df = new DateFormatter();
				// This is the reverse of convertDateField: it parses with the gateway's date
				// format and writes in the getDateFormat() pattern.
				df.parse(s, formats.get(6));
				df.format(scratch, getDateFormat());
			}catch(Exception e){
				throw new ProcessingException(676,"The date in the response could not be converted.");
			}
			return scratch.getText();
		}else{
			return s;
		}
	}

	protected String getFieldName(int n) throws ProcessingException
	{
		return requestFields.get(n);
	}

	protected String getFieldValue(int fieldNo) throws ProcessingException
	{
		scratch.clear();
		// The missing objects are replaced with empty ones. A card rebuilt with month and year -1
		// makes fields 2 and 3 return empty.
		if (cardData == null) { // make sure objects are valid to prevent null pointer exceptions
			cardData = new CreditCard("", -1, -1);
		}
		if (billing == null) {
			billing = new Customer();
		}
		if (shippingInfo == null) {
			shippingInfo = new OrderItem();
		}

		switch(fieldNo)
		{
			case 0:
				return getUser();
			case 1:
				return getPassword();

			case 2:
				if (cardData.getExpirationMonth() != -1 && cardData.isKeyedEntry() && textLength(cardData.getAccountNumber()) != 0) {
					scratch.clear();
					// The value is zero-padded to two digits: month 5 becomes "05". It is sent
					// only when a card number is present.
					if (cardData.getExpirationMonth() < 10) {
						scratch.setText("0");
					}
					scratch.append(cardData.getExpirationMonth());
					return scratch.getText();
				} else {
					return "";
				}
			case 3:
				if (cardData.getExpirationYear() != -1 && cardData.isKeyedEntry() && textLength(cardData.getAccountNumber()) != 0) {
					scratch.clear();
					// Year 7 becomes "07", while a four-digit year such as 2025 is passed through
					// unchanged.
					if (cardData.getExpirationYear() < 10) {
						scratch.setText("0");
					}
					scratch.append(cardData.getExpirationYear());
					return scratch.getText();
				} else {
					return "";
				}
			case 4:
				if (cardData.isKeyedEntry()) {
					return cardData.getAccountNumber();
				} else {
					return "";
				}
			case 5:
				if (cardData.isKeyedEntry()) {
					return cardData.getCvvData();
				} else {
					return "";
				}
			case 6:
				if (recurCodes.size() == 0) {
					return "";
				} else if (compare(this.requestFields.get(fieldNo), "NULL") == 0) {
					return "";
				} else if (cardData.isKeyedEntry()) {
					return recurCodes.get(cardData.getCvvPresence());
				} else {
					return "";
				}
			case 7:
				// builds the full name from first and last name when none is set
				if (textLength(billing.getFullName()) == 0) {
					scratch.setText(billing.getFirstName());
					if (scratch.length() > 0 && textLength(billing.getLastName()) > 0) {
						scratch.append(" ");
					}
					scratch.append(billing.getLastName());
					billing.setFullName(scratch.getText());
				}
				return billing.getFullName();

			case 8:
				if (compare(this.requestFields.get(8), "NULL") == 0){
					return "";
				} else if (cardData.getCardType() > 0 && cardData.getCardType() < 11) {
					return cardTypes.get(cardData.getCardType());
				} else {
					int iCard = cardData.getCardType();
					if (iCard >= cardTypes.size()) {
						return "";
					}

					// An unmapped card type ("NULL" code) is an error only for transaction types 0
					// and 1; for every other type the field is simply left empty.
					if (compare(cardTypes.get(iCard), "NULL") == 0 && (getTransactionType() == 0 || getTransactionType() == 1)) {
						throw new ProcessingException(511,"Invalid credit card type for this Gateway. Please see help file.");
					}else if (compare(cardTypes.get(iCard), "NULL") == 0) {
						return "";
					}else return cardTypes.get(iCard);
				}

			case 9:
				if (cardData.getEntryDataSource() == 0) {
					return cardData.getTrack1();
				} else {
					return "";
				}
			case 10:
				if (cardData.getEntryDataSource() == 1 || cardData.getEntryDataSource() == 6) {
					return cardData.getTrack1();
				} else {
					return "";
				}
			case 11:
				return "";

			case 12:
				return "";
			case 13:
				// Bank-account fields 13 to 18 are filled only when hasCardAndDate() holds.
				if (hasCardAndDate()) {
					return accountInfo.getRoutingNumber();
				} else {
					return "";
				}
			case 14:
				if (hasCardAndDate()) {
					return accountInfo.getAccountNumber();
				} else {
					return "";
				}
			case 15:
				if (hasCardAndDate()) {
					if (accountClasses.size() == 0) {
						return "";
					} else if (compare(accountClasses.get(accountInfo.getAccountClass()), "NULL") == 0) {
						return "";
					} else {
						return accountClasses.get(accountInfo.getAccountClass());
					}
				} else {
					return "";
				}
			case 16:
				if (hasCardAndDate())
				{
					if (accountTypes.size() == 0) {
						return "";
					} else if (compare(accountTypes.get(accountInfo.getAccountType()), "NULL") == 0) {
						return "";
					} else {
						return accountTypes.get(accountInfo.getAccountType());
					}
				} else {
					return "";
				}
			case 17:
				if (hasCardAndDate()) {
					return accountInfo.getReference();
				} else {
					return "";
				}
			case 18:
				if (hasCardAndDate()) {
					// The account holder falls back first to the customer's full name, then to
					// first and last name joined by a single space.
					if (textLength(accountInfo.getMemo()) > 0) {
						return accountInfo.getMemo();
					} else if (textLength(billing.getFullName()) > 0 || textLength(billing.getFirstName()) > 0 || textLength(billing.getLastName()) > 0) {
						if (textLength(billing.getFullName()) > 0) {
							return billing.getFullName();
						}
						scratch.clear();
						scratch.setText(billing.getFirstName());
						if (scratch.length() > 0 && textLength(billing.getLastName()) > 0) {
							scratch.append(" ");
						}
						scratch.append(billing.getLastName());
						return scratch.getText();
					}
					return "";
				} else {
					return "";
				}
			case 19:
				return getLicenseNumber();
			case 20:
				return getLicenseState();
			case 21:
				return getLicenseDob();
			case 22:
				return getCompany();
			case 23:
				return getBillToCompany();
			case 24:
				return billing.getCustomerId();
			case 25:
				// When the gateway has no separate last-name field (26), the first-name field
				// carries the full name.
				if (compare(this.requestFields.get(26), "NULL") == 0) {
					scratch.setText(billing.getFirstName());
					if (scratch.length() > 0 && textLength(billing.getLastName()) > 0) {
						scratch.append(" ");
					}
					scratch.append(billing.getLastName());
					return scratch.getText();
				} else {
					return billing.getFirstName();
				}
			case 26:
				return billing.getLastName();
			case 27:
				return billing.getAddress();
			case 28:
				return billing.getAddress2();
			case 29:
				return billing.getCity();
			case 30:
				return billing.getState();
			case 31:
				return billing.getZip();
			case 32:
				return billing.getCountry();
			case 33:
				return billing.getEmail();
			case 34:
				return billing.getPhone();
			case 35:
				return billing.getFax();
			case 36:
				// Same rule for shipping: if field 37 is unnamed, field 36 carries the combined
				// shipping name.
				if (compare(this.requestFields.get(fieldNo + 1), "NULL") == 0) {
					scratch.setText(shippingInfo.getFirstName());
					if (scratch.length() > 0 && textLength(shippingInfo.getLastName()) > 0) {
						scratch.append(" ");
					}
					scratch.append(shippingInfo.getLastName());
					return scratch.getText();
				} else {
					return shippingInfo.getFirstName();
				}
			case 37:
				return shippingInfo.getLastName();
			case 38:
				return shippingInfo.getAddress();
			case 39:
				return shippingInfo.getAddress2();
			case 40:
				return shippingInfo.getCity();
			case 41:
				return shippingInfo.getCurrency();
			case 42:
				return shippingInfo.getZip();
			case 43:
				return shippingInfo.getTaxRate();
			case 44:
				return shippingInfo.getPhone();
			case 45:
				return shippingInfo.getEmail();
			case 46:
				return paymentSchedule.getRecurAmount();
			case 47:
				// With no unit table configured, the raw unit is sent unchecked. Otherwise
				// D/Day/Days through Y/Year/Years map to entries 0 to 3, and unknown text passes
				// through as is.
				if (periodUnits.size() == 0) {
					return paymentSchedule.getFrequencyUnit();
				} else if (compare(paymentSchedule.getFrequencyUnit(), "D") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Day") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Days") == 0) {
					scratch.setText(periodUnits.get(0));
				} else if (compare(paymentSchedule.getFrequencyUnit(), "W") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Week") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Weeks") == 0) {
					scratch.setText(periodUnits.get(1));
				} else if (compare(paymentSchedule.getFrequencyUnit(), "M") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Month") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Months") == 0) {
					scratch.setText(periodUnits.get(2));
				} else if (compare(paymentSchedule.getFrequencyUnit(), "Y") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Year") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Years") == 0) {
					scratch.setText(periodUnits.get(3));
				} else {
					scratch.setText(paymentSchedule.getFrequencyUnit());
				}
				// A mapped code of "NULL" means the gateway does not support that unit, so the
				// request is rejected with 593.
				if (scratch.equalsText("NULL")) {
					throw new ProcessingException(593,"Invalid PaymentSchedule FrequencyUnit value specified.");
				}else return scratch.getText();
			case 48:
				// Same scheme as field 47, over eleven frequency names mapped to entries 0 to 10.
				if (frequencies.size() == 0) {
					return paymentSchedule.getFrequency();
				}
				if (compare(paymentSchedule.getFrequency(), "None") == 0) {
					scratch.setText(frequencies.get(0));
				} else if (compare(paymentSchedule.getFrequency(), "Daily") == 0) {
					scratch.setText(frequencies.get(1));
				} else if (compare(paymentSchedule.getFrequency(), "Weekly") == 0) {
					scratch.setText(frequencies.get(2));
				} else if (compare(paymentSchedule.getFrequency(), "BiWeekly") == 0) {
					scratch.setText(frequencies.get(3));
				} else if (compare(paymentSchedule.getFrequency(), "FourWeeks") == 0) {
					scratch.setText(frequencies.get(4));
				} else if (compare(paymentSchedule.getFrequency(), "SemiMonthly") == 0) {
					scratch.setText(frequencies.get(5));
				} else if (compare(paymentSchedule.getFrequency(), "Monthly") == 0) {
					scratch.setText(frequencies.get(6));
				} else if (compare(paymentSchedule.getFrequency(), "BiMonthly") == 0) {
					scratch.setText(frequencies.get(7));
				} else if (compare(paymentSchedule.getFrequency(), "Quarterly") == 0) {
					scratch.setText(frequencies.get(8));
				} else if (compare(paymentSchedule.getFrequency(), "SemiAnnually") == 0) {
					scratch.setText(frequencies.get(9));
				} else if (compare(paymentSchedule.getFrequency(), "Annually") == 0) {
					scratch.setText(frequencies.get(10));
				} else {
					scratch.setText(paymentSchedule.getFrequency());
				}
				if (scratch.equalsText("NULL")) {
					throw new ProcessingException(593,"Invalid PaymentSchedule Frequency value specified.");
				}else return scratch.getText();
			case 49:
				// A count of zero means "not set" and sends an empty field rather than "0".
				if (paymentSchedule.getTotalPayments() == 0) {
					return "";
				}else{
					scratch.clear();
					scratch.append(paymentSchedule.getTotalPayments());
					return scratch.getText();
				}

			case 50:
				return convertDateField(paymentSchedule.getStartDate());
			case 51:
				return convertDateField(paymentSchedule.getEndDate());
			case 52:
				return paymentSchedule.getInitialAmount();
			case 53:
				if (paymentSchedule.getTrialPayments() == 0) {
					return "";
				}else{
					scratch.clear();
					scratch.append(paymentSchedule.getTrialPayments());
					return scratch.getText();
				}
			case 54:
				if (compare(this.requestFields.get(fieldNo), "NULL") == 0) {
					return "";
				} else {
					return operations.get(getTransactionType());
				}
			case 55:
				return getCurrencyCode();
			case 56:
				return getTransactionId();
			case 57:
				return getSubscriptionName();
			case 58:
				return getSubscriptionDesc();
			case 59:
				return getOrderId();
			case 60:
				return getLogin();
			case 61:
				return formatLevel2Flags(false);
			case 62:
				if (compare(this.requestFields.get(fieldNo), "NULL") == 0) {
					return "";
				} else if (options.size() == 0) {
					return "";
				} else {
					// Entry 1 of options is the test-mode code and entry 0 is the live code.
					return options.get(isTestMode() ? 1 : 0);
				}
			case 63:
				if (secCodes.size() == 0) {
					return "";
				} else if (compare(secCodes.get(getECheckType()), "NULL") == 0) {
					return "";
				}  else {
					return secCodes.get(getECheckType());
				}
			case 64:
				return getCustomerUsername();
			case 65:
				return getCustomerPassword();
			default:
				// Field indices outside 0 to 65 are a table mismatch and raise 508.
				throw new ProcessingException(508, "Error Indexing FieldVals.");
		}
	}

	protected String getResponseValue(int n) throws ProcessingException
	{
		switch(n){
			case 0:
				return response.getCode();
			case 1:
				return response.getText();
			case 2:
				return response.getApprovalCode();
			case 3:
				return response.getTransactionId();
			case 4:
				return response.getCvvResult();
			case 5:
				return response.getAvsResult();
			case 6:
				return response.getInvoiceNumber();
			case 7:
				return "";
			case 8:
				return response.getProcessorCode();
			case 9:
				return response.getErrorCode();
			case 10:
				return response.getErrorText();
			case 11:
				return "";
			case 12:
				return response.getSubscriptionId();
			// Indices 13 to 19 are not handled here and fall through to the 508 error.
			case 20:
				return subscriptionDetails.getStatus();
			case 21:
				return subscriptionDetails.getSubscriptionId();
			case 22:
				return subscriptionDetails.getRecurAmount();
			case 23:
				return subscriptionDetails.getFrequencyUnit();
			case 24:
				return subscriptionDetails.getFrequency();
			case 25:
				scratch.clear();
				scratch.append(subscriptionDetails.getTotalPayments());
				return scratch.getText();
			case 26:
				return subscriptionDetails.getStartDate();
			case 27:
				return subscriptionDetails.getEndDate();

			default:
				throw new ProcessingException(508, "Error Indexing ResponseVals.");
		}
	}

	@Override
	protected int onParam(int n, String value) throws ProcessingException
	{
		int rc = 0;
		TextBuffer tb = new TextBuffer();
		tb.setText(value);
		// CR, LF and double quotes are removed before normalizing, so the stored values carry no
		// line breaks or quoting from the raw response.
		tb.strip('\r');
		tb.strip('\n');
		tb.strip('"');
		sanitizer.normalize(tb);

		switch(n)
		{
			case 0:
				response.setCode(tb.getText());
				break;
			case 1:
				response.setText(tb.getText());
				break;
			case 2:
				response.setApprovalCode(tb.getText());
				break;
			case 3:
				response.setTransactionId(tb.getText());
				break;
			case 4:
				response.setCvvResult(tb.getText());
				break;
			case 5:
				response.setAvsResult(tb.getText());
				break;
			case 6:
				response.setInvoiceNumber(tb.getText());
				break;
			// Indices 7 and 11 are accepted and ignored; index 13 and any other unlisted index
			// throw 508.
			case 7:
				break;
			case 8:
				response.setProcessorCode(tb.getText());
				break;
			case 9:
				response.setErrorCode(tb.getText());
				break;
			case 10:
				response.setErrorText(tb.getText());
				break;
			case 11:
				break;
			case 12:
				response.setSubscriptionId(tb.getText());
				break;
			case 20:
				subscriptionDetails.setStatus(tb.getText());
				break;
			case 21:
				subscriptionDetails.setSubscriptionId(tb.getText());
				break;
			case 22:
				subscriptionDetails.setRecurAmount(tb.getText());
				break;
			case 23:
				// These entries reverse the mapping of request fields 47 and 48: gateway codes
				// become canonical names, and unrecognized codes are stored unchanged.
				if (periodUnits.size() == 0) {
					subscriptionDetails.setFrequencyUnit(tb.getText());
				} else if (compare(periodUnits.get(0), tb.getText()) == 0) {
					subscriptionDetails.setFrequencyUnit("Days");
				} else if (compare(periodUnits.get(1), tb.getText()) == 0) {
					subscriptionDetails.setFrequencyUnit("Weeks");
				} else if (compare(periodUnits.get(2), tb.getText()) == 0) {
					subscriptionDetails.setFrequencyUnit("Months");
				} else if (compare(periodUnits.get(3), tb.getText()) == 0) {
					subscriptionDetails.setFrequencyUnit("Years");
				} else {
					subscriptionDetails.setFrequencyUnit(tb.getText());
				}
				break;
			case 24:
				if (frequencies.size() == 0) {
					subscriptionDetails.setFrequency(tb.getText());
					break;
				}
				if (compare(frequencies.get(0), tb.getText())  == 0) {
					subscriptionDetails.setFrequency("None");
				} else if (compare(frequencies.get(1), tb.getText())  == 0) {
					subscriptionDetails.setFrequency("Daily");
				} else if (compare(frequencies.get(2), tb.getText())  == 0) {
					subscriptionDetails.setFrequency("Weekly");
				} else if (compare(frequencies.get(3), tb.getText()) == 0) {
					subscriptionDetails.setFrequency("BiWeekly");
				} else if (compare(frequencies.get(4), tb.getText()) == 0) {
					subscriptionDetails.setFrequency("FourWeeks");
				} else if (compare(frequencies.get(5), tb.getText()) == 0) {
					subscriptionDetails.setFrequency("SemiMonthly");
				} else if (compare(frequencies.get(6), tb.getText()) == 0) {
					subscriptionDetails.setFrequency("Monthly");
				} else if (compare(frequencies.get(7), tb.getText()) == 0) {
					subscriptionDetails.setFrequency("BiMonthly");
				} else if (compare(frequencies.get(8), tb.getText()) == 0) {
					subscriptionDetails.setFrequency("Quarterly");
				} else if (compare(frequencies.get(9), tb.getText()) == 0) {
					subscriptionDetails.setFrequency("SemiAnnually");
				} else if (compare(frequencies.get(10), tb.getText()) == 0) {
					subscriptionDetails.setFrequency("Annually");
				} else {
					subscriptionDetails.setFrequency(tb.getText());
				}
				break;
			case 25:
				subscriptionDetails.setTotalPayments(tb.getText());
				break;
			case 26:
				// Response dates 26, 27, 33 and 34 pass through convertResponseDate. Expire date
				// (32) is stored as received.
				subscriptionDetails.setStartDate(convertResponseDate(tb.getText()));
				break;
			case 27:
				subscriptionDetails.setEndDate(convertResponseDate(tb.getText()));
				break;
			case 28:
				subscriptionDetails.setCardNumber(tb.getText());
				break;
			case 29:
				subscriptionDetails.setCardExpMonth(tb.getText());
				break;
			case 30:
				subscriptionDetails.setCardExpYear(tb.getText());
				break;
			case 31:
				subscriptionDetails.setSubscriptionName(tb.getText());
				break;
			case 32:
				subscriptionDetails.setRemainingPayments(tb.getText());
				break;
			case 33:
				subscriptionDetails.setLastPaymentDate(convertResponseDate(tb.getText()));
				break;
			case 34:
				subscriptionDetails.setNextPaymentDate(convertResponseDate(tb.getText()));
				break;
			case 35:
				billing.setCustomerId(tb.getText());
				break;
			case 36:
				billing.setFullName(tb.getText());
				break;
			case 37:
				billing.setFirstName(tb.getText());
				break;
			case 38:
				billing.setLastName(tb.getText());
				break;
			case 39:
				billing.setAddress(tb.getText());
				break;
			case 40:
				billing.setAddress2(tb.getText());
				break;
			case 41:
				billing.setCity(tb.getText());
				break;
			case 42:
				billing.setState(tb.getText());
				break;
			case 43:
				billing.setZip(tb.getText());
				break;
			case 44:
				billing.setCountry(tb.getText());
				break;
			case 45:
				billing.setEmail(tb.getText());
				break;
			case 46:
				billing.setPhone(tb.getText());
				break;
			case 47:
				billing.setFax(tb.getText());
				break;
			default:
				throw new ProcessingException(508, "Error Indexing ResponseVals.");
		}

		return rc;
	}

	protected int addFields(boolean skipEmpty) throws ProcessingException
	{
		int rc = 0;

		for (int n = 0; n < this.requestFields.size(); ++n) {
			if ((n == 2) || (n == 3)) { // Format expiration date specially
				// With an expiration format configured in option 3, fields 2 and 3 come from
				// formatExpirationDate; otherwise they are sent like any other field.
				if (compare(formats.get(3), "NULL") != 0) {
					// Fields whose gateway name is "NULL" or "FILLER" are never sent.
					if (!(compare(getFieldName(n), "NULL") == 0 || compare(getFieldName(n), "FILLER") == 0)) {
						TextBuffer  tb2 = new TextBuffer();
						tb2.setText(formatExpirationDate(n));
						// An empty formatted date is dropped unless skipEmpty is set. Despite its
						// name, skipEmpty == true sends every field, empty or not.
						if (!(skipEmpty || tb2.length() > 0)) {
							continue;
						}
						addParameter(getFieldName(n), tb2.getText());
					}
				}else{
					if ((skipEmpty || textLength(getFieldValue(n)) > 0) && !(compare(getFieldName(n), "NULL") == 0 || compare(getFieldName(n), "FILLER") == 0)) {
						addParameter(getFieldName(n), getFieldValue(n));
					}
				}
			} else if ((skipEmpty || textLength(getFieldValue(n)) > 0) && !(compare(getFieldName(n), "NULL") == 0
			|| compare(getFieldName(n), "FILLER") == 0)) {
				addParameter(getFieldName(n), getFieldValue(n));
			}
		}

		// Custom fields go after the standard ones and are not filtered on "NULL" or "FILLER"
		// names.
		for (int n = 0; n < this.specialFieldNames.size(); ++n) {
			if (skipEmpty || textLength(getSpecialFieldValue(n)) > 0) {
				addParameter(getSpecialFieldName(n), getSpecialFieldValue(n));
			}
		}

		return rc;
	}

	protected int processTransaction() throws ProcessingException
	{
		int rc = 0;

		try {
			send();
		}
		catch(ProcessingException e)
		{
			// The raw response is recorded even when sending, parsing or result handling throws,
			// so it is available for inspection after a failure.
			this.response.setData(getResponseText());
			throw e;
		}

		this.response.setData(getResponseText());

		return rc;
	}

	protected int processTransactionWithHeader() throws ProcessingException {
		int rc = 0;

		try {
			send();
		}
		catch(ProcessingException e)
		{
			this.response.setData(getResponseText());
			throw e;
		}

		this.response.setData(getResponseText());

		return rc;
	}

	protected int processTransactionOrFollowUp() throws ProcessingException {
		int rc = 0;

		try {
			if (textLength(getOtherHeaders()) > 0) {
				// With headers set, the whole exchange is delegated, including its own
				// raw-response capture, and processFollowUp is not called.
				processTransactionWithHeader();
			} else {
				send();
			}
		}
		catch(ProcessingException e)
		{
			this.response.setData(getResponseText());
			throw e;
		}

		this.response.setData(getResponseText());

		return rc;
	}

	protected int postRequest(String connectionString) throws ProcessingException
	{
		int rc = 0;

		super.parseFields(this.responseFields, connectionString);

		// The success flag is set only after the response is mapped, so it reflects the completion
		// code just received.
		updateSuccessFlag();

		if (getTransactionType() == 3) {
			// For transaction type 3, previous status names and values are cleared. Status fields
			// are then mapped from offset 20 of the same response.
			this.responseKeys.clear();
			this.responseValues.clear();
			super.parseQueryPairs(this.statusFields, connectionString, 20);
		}

		return rc;
	}

	protected int postJsonRequest(String connectionString) throws ProcessingException
	{
		int rc = 0;

		super.extractJson(this.responseFields, connectionString, "/json/");

		updateSuccessFlag();

		return rc;
	}

	protected int postDelimitedRequest(String connectionString, char separator, boolean isAchRequest) throws ProcessingException
	{
		int rc = 0;

		super.splitByDelimiter(this.responseFields, connectionString, separator, isAchRequest);

		updateSuccessFlag();

		if (getTransactionType() == 3) {
			// The delimited variant maps status fields from the same response without an offset
			// and without clearing earlier values.
			super.splitByDelimiter(this.statusFields, connectionString, separator, isAchRequest);
		}

		return rc;
	}

	protected int postPathRequest(String connectionString) throws ProcessingException
	{
		int rc = 0;

		super.extractXml(this.responseFields, connectionString, "/");

		updateSuccessFlag();

		if (getTransactionType() == 3) {
			super.extractXmlValues(this.statusFields, connectionString, "/", 20);
		}

		return rc;
	}

	// Returns the value stored for the given path, adding the "/json" and "/" prefixes when missing
	private String buildRequestUrl(FieldLock iFieldLock, String connectionString)
	{
		TextBuffer resTran = new TextBuffer();
		// For example, "items" and "/items" both become "/json/items". A value that already starts
		// with "/json" is used as is.
		if (compareLeading(connectionString, "/json", 5) != 0) {
			resTran.append("/json");
		}
		if (compareLeading(connectionString, "/", 1) != 0) {
			resTran.append("/");
		}
		resTran.append(connectionString);

		// Returns empty when the lock is not open or the path is absent.
		return ((iFieldLock.isOpen() && iFieldLock.find(resTran.getText())) ? iFieldLock.getCurrentValue() : "");
	}

	protected int updateSuccessFlag()
	{
		// The request counts as successful only when the completion code is found in
		// successValues.
		if (successValues.indexOf(response.getCode()) >= 0) {
			response.setApproved(true);
		} else {
			response.setApproved(false);
		}

		return 0;
	}

	private int validateRequestFields()
	{
		int rc = 0;

		validateTransactionType(getTransactionType());

		// With CheckRoutingNumber on, the check digit of the bank routing number is validated.
		if (isCheckRoutingNumber()) {
			validateRoutingNumber(accountInfo.getRoutingNumber());
		}

		// When field 47 has a gateway name, the schedule frequency must be an integer.
		if (compare(this.requestFields.get(47), "NULL") != 0 && !isInteger(paymentSchedule.getFrequency())) {
			throw new ProcessingException(593, "PaymentScheduleFrequency must be an integer value for this gateway.");
		}
		transactionAmount.setText(getFieldValue(52));
		// Option 0 set to "True" requires a decimal amount such as "10.00", and "False" requires
		// pennies such as "1000". Any other setting, or an empty amount, skips the check.
		if (compare(formats.get(0), "True") == 0 && transactionAmount.length() > 0) {
			if (transactionAmount.indexOf(".") == -1) {
				throw new ProcessingException(511, "TransactionAmount must be specified with a decimal point.");
			}
		} else if(compare(formats.get(0), "False") == 0 && transactionAmount.length() > 0 && transactionAmount.indexOf(".") != -1) {
			throw new ProcessingException(511, "TransactionAmount must be formatted as the number of pennies with no decimal point.");
		}

		TextBuffer tb = new TextBuffer();
		tb.setText(paymentSchedule.getRecurAmount());
		if (compare(formats.get(0), "True") == 0 && tb.length() > 0) {
			if (tb.indexOf(".") == -1) {
				throw new ProcessingException(511, "RecurAmount must be specified with a decimal point.");
			}
		} else if (compare(formats.get(0), "False") == 0 && tb.length() > 0 && tb.indexOf(".") != -1) {
			throw new ProcessingException(511, "RecurAmount must be formatted as the number of pennies with no decimal point.");
		}

		return rc;
	}

  /*
   * Builds and dispatches payment gateway requests, including the Authorize.Net
   * XML requests for subscriptions and customer profiles.
   */


	private int dispatchRequest() throws ProcessingException
	{
		// Never changes; every normal return yields 0.
		int result = 0;
		TextBuffer savedTransactionId = new TextBuffer();
		savedTransactionId.setText(getTransactionId());

		// When a login is set and field 60 equals field 56, the transaction id is blanked for this
		// request. It is put back after the gateway call, on success and on failure alike.
		if(textLength(getLogin()) > 0 && getGatewayId() > 0
				&& compareText(this.requestFields.get(60), this.requestFields.get(56)) == 0)
		{
			setTransactionId("");
		}

		if(gatewayId == 0)
		{
			throw new ProcessingException(510, "Must specify gateway");
		}

		if(hasCardAndDate())
		{
			// Card data is cleared when paying from a bank account, so only one payment method is
			// filled in.
			cardData.reset();
		}

		validateRequestFields();
		setSpecialFields(specialFields);
		TextBuffer savedHeaders = new TextBuffer();
		TextBuffer savedEndpointUrl = new TextBuffer();
		response.clear();
		setParameterCount(0);

		this.responseKeys.clear();
		this.responseValues.clear();
		this.responseNames.clear();

		// Queries reset the stored profile record first, except for gateways 61 and 88.
		if(getTransactionType() == 3 && getGatewayId() != 61 && getGatewayId() != 88)
		{
			subscriptionDetails.reset();
		}

		xmlDocument.reset();
		setProcessingStatus(0);
		// Headers are read before the transfer mode, URL and flag setters and written back after
		// them, so the headers in place afterwards are the ones set before those calls.
		savedHeaders.setText(getOtherHeaders());
		setTransferMode(2);
		setUrl(getEndpointUrl());
		setRequestOptions("");
		setOtherHeaders(savedHeaders.getString());
		// Read before the gateway call so it can be written back through setSession afterwards, on
		// both paths.
		savedEndpointUrl.setText(getEndpointUrl());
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
			setEndpointUrl(savedEndpointUrl.getString());
			setTransactionId(savedTransactionId.getString());
			setLogin("");
			throw exception;
		}
		setEndpointUrl(savedEndpointUrl.getString());
		setTransactionId(savedTransactionId.getString());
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
		XmlWriter.appendElement(xmlBuffer, getFieldName(0), getFieldValue(0));
		XmlWriter.appendElement(xmlBuffer, getFieldName(1), getFieldValue(1));
		xmlBuffer.append("\n</merchantAuthentication>\n");
		XmlWriter.appendElement(xmlBuffer, getFieldName(56), getFieldValue(56));
		XmlWriter.appendElement(xmlBuffer, getFieldName(60), getFieldValue(60));
		
		if (getTransactionType() == 0 || getTransactionType() == 1) {
			xmlBuffer.append(openLowTag + "subscription" + closeTag + "\n");
			XmlWriter.appendElement(xmlBuffer, getFieldName(57), getFieldValue(57));
			xmlBuffer.append("\n" + openLowTag + "paymentSchedule" + closeTag + "\n");
			// Type 1 omits the interval block; only type 0 sends it.
			if (getTransactionType() != 1) {
				xmlBuffer.append(openLowTag + "interval" + closeTag + "\n");
				XmlWriter.appendElement(xmlBuffer, getFieldName(48),
						getFieldValue(48));
				XmlWriter.appendElement(xmlBuffer, getFieldName(47),
						getFieldValue(47));
				xmlBuffer.append("\n" + "</interval>" + "\n");
			}
			XmlWriter.appendElement(xmlBuffer, getFieldName(50),
					getFieldValue(50));
			XmlWriter.appendElement(xmlBuffer, getFieldName(49),
					getFieldValue(49));
			XmlWriter.appendElement(xmlBuffer, getFieldName(53),
					getFieldValue(53));
			xmlBuffer.append("\n" + "</paymentSchedule>" + "\n");
			XmlWriter.appendElement(xmlBuffer, getFieldName(46),
					getFieldValue(46));
			XmlWriter.appendElement(xmlBuffer, getFieldName(52),
					getFieldValue(52));
			xmlBuffer.append("\n" + "<payment>" + "\n");

			// to check if the account number exists, then treat the payment
			// method as bankAccount.
			if (textLength(accountInfo.getAccountNumber()) > 0) {
				xmlBuffer.append("<bankAccount>" + "\n");
				// to check if account type is business check of the
				// non subscription ACH payment, then treat as business checking.
				if(accountInfo.getAccountType() == 0 && accountInfo.getAccountClass() == 1){
					XmlWriter.appendElement(xmlBuffer, getFieldName(16),
							"businessChecking");
				}
				else{
					XmlWriter.appendElement(xmlBuffer, getFieldName(16),
							getFieldValue(16));
				}
				XmlWriter.appendElement(xmlBuffer, getFieldName(13),
						getFieldValue(13));
				XmlWriter.appendElement(xmlBuffer, getFieldName(14),
						getFieldValue(14));
				XmlWriter.appendElement(xmlBuffer, getFieldName(18),
						getFieldValue(18));
				XmlWriter.appendElement(xmlBuffer, getFieldName(63),
						getFieldValue(63));
				XmlWriter.appendElement(xmlBuffer, getFieldName(17),
						getFieldValue(17));
				xmlBuffer.append("\n" + "</bankAccount>" + "\n");
			}
			// to send the creditCard details if the account number doesn't
			// exist.
			else {
				xmlBuffer.append("<creditCard>" + "\n");
				XmlWriter.appendElement(xmlBuffer, getFieldName(4),
						getFieldValue(4));
				XmlWriter.appendElement(xmlBuffer, getFieldName(2),
						formatExpirationDate(2));
				XmlWriter.appendElement(xmlBuffer, getFieldName(5),
						getFieldValue(5));
				xmlBuffer.append("\n" + "</creditCard>" + "\n");
			}
			xmlBuffer.append("</payment>" + "\n");
			// The buffer is cleared before each group, so every wrapper element holds only its own
			// child elements.
			tempBuffer.clear();
			XmlWriter.appendElement(tempBuffer, getFieldName(59),
					getFieldValue(59));
			XmlWriter.appendElement(tempBuffer, getFieldName(58),
					getFieldValue(58));
			XmlWriter.writeElement(xmlBuffer, "order",
					tempBuffer.getString());
			tempBuffer.clear();
			XmlWriter.appendElement(tempBuffer, getFieldName(24),
					getFieldValue(24));
			XmlWriter.appendElement(tempBuffer, getFieldName(33),
					getFieldValue(33));
			XmlWriter.appendElement(tempBuffer, getFieldName(34),
					getFieldValue(34));
			XmlWriter.appendElement(tempBuffer, getFieldName(35),
					getFieldValue(35));
			XmlWriter.writeElement(xmlBuffer, "customer",
					tempBuffer.getString());
			tempBuffer.clear();
			XmlWriter.appendElement(tempBuffer, getFieldName(25),
					getFieldValue(25));
			XmlWriter.appendElement(tempBuffer, getFieldName(26),
					getFieldValue(26));
			XmlWriter.appendElement(tempBuffer, getFieldName(27),
					getFieldValue(27));
			XmlWriter.appendElement(tempBuffer, getFieldName(29),
					getFieldValue(29));
			XmlWriter.appendElement(tempBuffer, getFieldName(30),
					getFieldValue(30));
			XmlWriter.appendElement(tempBuffer, getFieldName(31),
					getFieldValue(31));
			XmlWriter.appendElement(tempBuffer, getFieldName(32),
					getFieldValue(32));
			XmlWriter.writeElement(xmlBuffer, "billTo",
					tempBuffer.getString());
			tempBuffer.clear();
			XmlWriter.appendElement(tempBuffer, getFieldName(36),
					getFieldValue(36));
			XmlWriter.appendElement(tempBuffer, getFieldName(37),
					getFieldValue(37));
			XmlWriter.appendElement(tempBuffer, getFieldName(38),
					getFieldValue(38));
			XmlWriter.appendElement(tempBuffer, getFieldName(40),
					getFieldValue(40));
			XmlWriter.appendElement(tempBuffer, getFieldName(41),
					getFieldValue(41));
			XmlWriter.appendElement(tempBuffer, getFieldName(42),
					getFieldValue(42));
			XmlWriter.appendElement(tempBuffer, getFieldName(43),
					getFieldValue(43));
			XmlWriter.writeElement(xmlBuffer, "shipTo",
					tempBuffer.getString());
			xmlBuffer.append("</subscription>" + "\n");
		}
		xmlBuffer.append("</" + getFieldValue(54) + closeTag);
		setContentType("text/xml");
		setPostData(xmlBuffer.toBytes());
		try
		{
			// The response text is posted whether the call succeeds or throws.
			processTransactionWithHeader();
			postPathRequest(response.getData());
			return result;
		}
		catch (ProcessingException exception)
		{
			postPathRequest(response.getData());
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
		authNetCimPaymentProfileIndex = 1;
		shippingAddressCount = 0;
		authNetCimShippingAddressIndex = 1;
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
				if(textLength(getLogin()) == 0)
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
		XmlWriter.appendElement(xmlBuffer, getFieldName(0), getFieldValue(0));
		XmlWriter.appendElement(xmlBuffer, getFieldName(1), getFieldValue(1));
		xmlBuffer.append("\n" + "</merchantAuthentication>" + "\n");
		XmlWriter.appendElement(xmlBuffer, getFieldName(56), getFieldValue(56));
		if(getTransactionType() == 0)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				xmlBuffer.append("\n" + "<profile>" + "\n");
				XmlWriter.appendElement(xmlBuffer, getFieldName(24),getFieldValue(24));
				XmlWriter.appendElement(xmlBuffer, getFieldName(58), getFieldValue(58));
				XmlWriter.appendElement(xmlBuffer, getFieldName(33), getFieldValue(33));
				// For a new profile the payment profile is nested inside paymentProfiles, which is
				// closed further down. The opening and closing branches must stay matched.
				xmlBuffer.append("\n" + "<paymentProfiles>" + "\n");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				XmlWriter.appendElement(xmlBuffer, getFieldName(57), getFieldValue(57));
				xmlBuffer.append("\n" + "<paymentProfile>" + "\n");
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				XmlWriter.appendElement(xmlBuffer, getFieldName(57),getFieldValue(57));
			}
			// Bill-to and payment details go only with profile and payment profile requests, never
			// with a shipping address request.
			if(getAuthNetCimRequestType() < shippingAddressRequest) {

				XmlWriter.appendElement(xmlBuffer, "customerType", getSpecialField("customerType"));

				tempBuffer.clear();
				XmlWriter.appendElement(tempBuffer, getFieldName(25), getFieldValue(25));
				XmlWriter.appendElement(tempBuffer, getFieldName(26), getFieldValue(26));
				XmlWriter.appendElement(tempBuffer, getFieldName(23), getFieldValue(23));
				XmlWriter.appendElement(tempBuffer, getFieldName(27), getFieldValue(27));
				XmlWriter.appendElement(tempBuffer, getFieldName(29), getFieldValue(29));
				XmlWriter.appendElement(tempBuffer, getFieldName(30), getFieldValue(30));
				XmlWriter.appendElement(tempBuffer, getFieldName(31), getFieldValue(31));
				XmlWriter.appendElement(tempBuffer, getFieldName(32), getFieldValue(32));
				XmlWriter.appendElement(tempBuffer, getFieldName(34),
						getFieldValue(34));
				XmlWriter.appendElement(tempBuffer, getFieldName(35),
						getFieldValue(35));
				XmlWriter.writeElement(xmlBuffer, "billTo", tempBuffer.getString());

				xmlBuffer.append("\n" + "<payment>" + "\n");
				// to check if the payment is made from a bank account, then treat the payment
				// method as bankAccount.
				if(hasCardAndDate())
				{
					xmlBuffer.append("<bankAccount>" + "\n");
					// to check if account type is business check, then treat as business checking.
					if(accountInfo.getAccountType() == 0 && accountInfo.getAccountClass() == 1){
						XmlWriter.appendElement(xmlBuffer, getFieldName(16),
								"businessChecking");
					}
					else{
						XmlWriter.appendElement(xmlBuffer, getFieldName(16),
								getFieldValue(16));
					}
					XmlWriter.appendElement(xmlBuffer, getFieldName(13), getFieldValue(13));
					XmlWriter.appendElement(xmlBuffer, getFieldName(14), getFieldValue(14));
					XmlWriter.appendElement(xmlBuffer, getFieldName(18), getFieldValue(18));
					XmlWriter.appendElement(xmlBuffer, getFieldName(63), getFieldValue(63));
					XmlWriter.appendElement(xmlBuffer, getFieldName(17), getFieldValue(17));
					xmlBuffer.append("\n" + "</bankAccount>" + "\n");
				}
				// otherwise send the creditCard details.
				else
				{
					xmlBuffer.append("<creditCard>" + "\n");
					XmlWriter.appendElement(xmlBuffer, getFieldName(4), getFieldValue(4));
					XmlWriter.appendElement(xmlBuffer, getFieldName(2),
							formatExpirationDate(2));
					XmlWriter.appendElement(xmlBuffer, getFieldName(5), getFieldValue(5));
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
				XmlWriter.appendElement(tempBuffer, getFieldName(36),getFieldValue(36));
				XmlWriter.appendElement(tempBuffer, getFieldName(37),getFieldValue(37));
				// Company is added only when the AuthNetShipToCompany setting holds text, so an empty
				// value sends no element.
				if(textLength(getAuthNetShipToCompany()) > 0)
				{
					XmlWriter.appendElement(tempBuffer, "company", getAuthNetShipToCompany());
				}
				XmlWriter.appendElement(tempBuffer, getFieldName(38),getFieldValue(38));
				XmlWriter.appendElement(tempBuffer, getFieldName(40),getFieldValue(40));
				XmlWriter.appendElement(tempBuffer, getFieldName(41),getFieldValue(41));
				XmlWriter.appendElement(tempBuffer, getFieldName(42),getFieldValue(42));
				XmlWriter.appendElement(tempBuffer, getFieldName(43),
						getFieldValue(43));
				// A shipping address request wraps the address as address, and a full profile
				// sends it as shipToList.
				XmlWriter.writeElement(xmlBuffer,
						getAuthNetCimRequestType() == shippingAddressRequest ? "address" : "shipToList",
						tempBuffer.getString());
			}
			if(getAuthNetCimRequestType() == profileRequest)
			{
				xmlBuffer.append("\n" + "</profile>" + "\n");
			}
			// validationMode goes only with profile and payment profile creation.
			if(getAuthNetCimRequestType() < shippingAddressRequest) {

				XmlWriter.appendElement(xmlBuffer, "validationMode", getSpecialField("validationMode"));
			}
		}
		else if(getTransactionType() == 1)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				xmlBuffer.append("\n" + "<profile>" + "\n");
				XmlWriter.appendElement(xmlBuffer, getFieldName(24),
						getFieldValue(24));
				XmlWriter.appendElement(xmlBuffer, getFieldName(58),
						getFieldValue(58));
				XmlWriter.appendElement(xmlBuffer, getFieldName(33),
						getFieldValue(33));
				XmlWriter.appendElement(xmlBuffer, getFieldName(60),
						getFieldValue(60));
				xmlBuffer.append("\n" + "</profile>"
						+ "\n");
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				XmlWriter.appendElement(xmlBuffer, getFieldName(60), getFieldValue(60));
				xmlBuffer.append("\n" + "<paymentProfile>" + "\n");
				XmlWriter.appendElement(xmlBuffer, "customerType", getSpecialField("customerType"));
				tempBuffer.clear();
				XmlWriter.appendElement(tempBuffer, getFieldName(25),getFieldValue(25));
				XmlWriter.appendElement(tempBuffer, getFieldName(26),getFieldValue(26));
				XmlWriter.appendElement(tempBuffer, getFieldName(23),getFieldValue(23));
				XmlWriter.appendElement(tempBuffer, getFieldName(27),getFieldValue(27));
				XmlWriter.appendElement(tempBuffer, getFieldName(29),getFieldValue(29));
				XmlWriter.appendElement(tempBuffer, getFieldName(30),getFieldValue(30));
				XmlWriter.appendElement(tempBuffer, getFieldName(31),getFieldValue(31));
				XmlWriter.appendElement(tempBuffer, getFieldName(32),getFieldValue(32));
				XmlWriter.appendElement(tempBuffer, getFieldName(34),
					getFieldValue(34));
				XmlWriter.appendElement(tempBuffer, getFieldName(35),
					getFieldValue(35));
				XmlWriter.writeElement(xmlBuffer, "billTo", tempBuffer.getString());

				xmlBuffer.append("\n" + "<payment>" + "\n");
				// to check if the payment is made from a bank account, then treat the payment
				// method as bankAccount.
				if (hasCardAndDate()) {
					xmlBuffer.append("<bankAccount>" + "\n");
					// to check if account type is business check, then treat as business checking.
					if(accountInfo.getAccountType() == 0 && accountInfo.getAccountClass() == 1){
						XmlWriter.appendElement(xmlBuffer, getFieldName(16),
								"businessChecking");
					}
					else{
						XmlWriter.appendElement(xmlBuffer, getFieldName(16),
								getFieldValue(16));
					}
					XmlWriter.appendElement(xmlBuffer, getFieldName(13),
							getFieldValue(13));
					XmlWriter.appendElement(xmlBuffer, getFieldName(14),
							getFieldValue(14));
					XmlWriter.appendElement(xmlBuffer, getFieldName(18),
							getFieldValue(18));
					XmlWriter.appendElement(xmlBuffer, getFieldName(63),
							getFieldValue(63));
					XmlWriter.appendElement(xmlBuffer, getFieldName(17),
							getFieldValue(17));
					xmlBuffer.append("\n" + "</bankAccount>" + "\n");
				}
				// otherwise send the creditCard details.
				else {
					xmlBuffer.append("<creditCard>" + "\n");
					XmlWriter.appendElement(xmlBuffer, getFieldName(4),
							getFieldValue(4));
					XmlWriter.appendElement(xmlBuffer, getFieldName(2),
							formatExpirationDate(2));
					XmlWriter.appendElement(xmlBuffer, getFieldName(5),
							getFieldValue(5));
					xmlBuffer.append("\n" + "</creditCard>" + "\n");
				}
				xmlBuffer.append("</payment>" + "\n");
				XmlWriter.appendElement(xmlBuffer, "customerPaymentProfileId",
						getAuthNetCimPaymentProfileId());
				xmlBuffer.append("\n" + "</paymentProfile>"
						+ "\n");
				XmlWriter.appendElement(xmlBuffer, "validationMode", getSpecialField("validationMode"));
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				XmlWriter.appendElement(xmlBuffer, getFieldName(60), getFieldValue(60));
				tempBuffer.clear();
				XmlWriter.appendElement(tempBuffer, getFieldName(36),getFieldValue(36));
				XmlWriter.appendElement(tempBuffer, getFieldName(37),getFieldValue(37));
				XmlWriter.appendElement(tempBuffer, getFieldName(38),getFieldValue(38));
				XmlWriter.appendElement(tempBuffer, getFieldName(40),getFieldValue(40));
				XmlWriter.appendElement(tempBuffer, getFieldName(41),getFieldValue(41));
				XmlWriter.appendElement(tempBuffer, getFieldName(42),getFieldValue(42));
				XmlWriter.appendElement(tempBuffer, getFieldName(43), getFieldValue(43));
				XmlWriter.appendElement(tempBuffer, "customerAddressId", getAuthNetCimShippingAddressId());
				// Only the shipping address branch reaches here, so the wrapper is always address.
				XmlWriter.writeElement(xmlBuffer,
						getAuthNetCimRequestType() == shippingAddressRequest ? "address" : "shipTo",
				tempBuffer.getString());
			}
		}
		else if(getTransactionType() == 2 || getTransactionType() == 3)
		{
			XmlWriter.appendElement(xmlBuffer, getFieldName(60), getFieldValue(60));
			if (getAuthNetCimRequestType() == paymentProfileRequest) {
				XmlWriter.appendElement(xmlBuffer, "customerPaymentProfileId",
						getAuthNetCimPaymentProfileId());
			} else if (getAuthNetCimRequestType() == shippingAddressRequest) {
				XmlWriter.appendElement(xmlBuffer, "customerAddressId",
						getAuthNetCimShippingAddressId());
			}
		}
		xmlBuffer.append(closeLowTag + fieldBuffer.getString() + closeTag);
		setContentType("text/xml");
		setPostData(xmlBuffer.toBytes());
		try
		{
			processTransactionWithHeader();
			postPathRequest(response.getData());
		}
		catch (ProcessingException exception)
		{
			postPathRequest(response.getData());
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
				setAuthNetCimPaymentProfileId(getProperty("/[1]/customerPaymentProfileIdList/[1]"));
				setAuthNetCimShippingAddressId(getProperty("/[1]/customerShippingAddressIdList/[1]"));
			}
			else if(getAuthNetCimRequestType() == paymentProfileRequest)
			{
				setAuthNetCimPaymentProfileId(getProperty("/[1]/customerPaymentProfileId"));
			}
			else if(getAuthNetCimRequestType() == shippingAddressRequest)
			{
				setAuthNetCimShippingAddressId(getProperty("/[1]/customerAddressId"));
			}
		}
		else if(getTransactionType() == 3)
		{
			if(getAuthNetCimRequestType() == profileRequest)
			{
				parseCustomerResponse();
				// With profile request type 0, loadPaymentProfile picks the entry at
				// authNetCimPaymentProfileIndex, which is 1 after the reset at the start of this method.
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
			xmlReader.load(response.getData());

			if(compareText(response.getCode(), "Error") == 0)
			{
				response.setText(response.getErrorText());
				response.setCode(response.getErrorCode());
			}
			else if (getTransactionType() == 0) {
				xmlReader
						.selectNode("/createCustomerProfileResponse/customerPaymentProfileIdList");
				// Child counts of the id lists returned by a create become the bounds for the
				// payment profile and shipping address indexes.
				setAuthNetCimPaymentProfileCount(xmlReader.getChildCount());
				xmlReader
						.selectNode("/createCustomerProfileResponse/customerShippingAddressIdList");
				setAuthNetCimShippingAddressCount(xmlReader.getChildCount());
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
				setAuthNetCimPaymentProfileCount(paymentProfileCount);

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
				setAuthNetCimShippingAddressCount(shippingAddressCount);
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
	 * authNetCimPaymentProfileIndex. For other request types the prefix already names the single
	 * profile.
	 */
	private int loadPaymentProfile(String nodePrefix) throws ProcessingException
	{
		int result = 0;
		if (getAuthNetCimRequestType() == 0) {
			// With no profiles the method returns before resetting profileRecord, so earlier data
			// stays.
			if (getAuthNetCimPaymentProfileCount() <= 0) {
				return 0;
			}
			// Valid indexes run from 1 to the count. With a count of 3, index 0 or 4 throws 593.
			if (getAuthNetCimPaymentProfileIndex() < 1 || getAuthNetCimPaymentProfileIndex() > getAuthNetCimPaymentProfileCount()) {
				throw new ProcessingException(593,
						"AuthNetCIMPaymentProfileIndex must be greater than 0 and less than or equal to AuthNetCIMPaymentProfileCount.");
			}
		}
		TextBuffer nodePath = new TextBuffer();
		TextBuffer nodeName = new TextBuffer();
		TextBuffer scratch = new TextBuffer();
		subscriptionDetails.reset();

		nodePath.setText(nodePrefix);
		if (getAuthNetCimRequestType() == 0) {
			nodePath.append("[");
			// A prefix of /getCustomerProfileResponse/profile/paymentProfiles with index 2 gives
			// /getCustomerProfileResponse/profile/paymentProfiles[2]/.
			nodePath.append(getAuthNetCimPaymentProfileIndex());
			nodePath.append("]");
		}
		nodePath.append("/");
		super.extractXmlValues(statusFields, response.getData(), nodePath.getString(), 20);

		nodeName.setText(nodePath.getString());
		nodeName.append("customerPaymentProfileId");
		setAuthNetCimPaymentProfileId(getProperty(nodeName.getString()));

		// Cleared first, so bank fields missing from this profile are not left over from an
		// earlier one.
		accountInfo.clear();
		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/accountType");
		scratch.setText(getProperty(nodeName.getString()));
		// Account type is set only when the text contains one of the two known names; otherwise it
		// keeps the value left by clear().
		if (scratch.contains(accountTypes.get(0))) {
			accountInfo.setAccountType(0);
		} else if (scratch.contains(accountTypes.get(1))) {
			accountInfo.setAccountType(1);
		}
		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/routingNumber");
		accountInfo.setRoutingNumber(getProperty(nodeName.getString()));

		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/accountNumber");
		accountInfo.setAccountNumber(getProperty(nodeName.getString()));

		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/nameOnAccount");
		accountInfo.setMemo(getProperty(nodeName.getString()));

		nodeName.setText(nodePath.getString());
		nodeName.append("payment/bankAccount/bankName");
		accountInfo.setReference(getProperty(nodeName.getString()));

		return result;
	}


  /*
   * Builds and reads requests for Authorize.Net CIM shipping addresses, Beanstream payments and
   * recurring billing, and BlueSnap vaulted shoppers. Per-request data lives in the member objects
   * below.
   */


/** <p>Load one shipping address from the parsed response.</p>
@return Error code.
@throws ProcessingException */
/****************************************************************************/
  private int loadShippingAddress(String tagPrefix) throws ProcessingException
  {
    int result = 0;

    if (getAuthNetCimRequestType() == 0)
    {
      // For request type 0 with no addresses, this returns before shippingInfo is cleared, so
      // earlier shipping data stays in place.
      if (getAuthNetCimShippingAddressCount() <= 0)
      {
        return 0;
      }

      // The address index is 1-based and must lie in 1..count; anything else fails with 593.
      if ((getAuthNetCimShippingAddressIndex() < 1) || (getAuthNetCimShippingAddressIndex() > getAuthNetCimShippingAddressCount()))
      {
        throw new ProcessingException(593, "AuthNetCIMShippingAddressIndex must be greater than 0 and less than or equal to AuthNetCIMShippingAddressCount.");
      }
    }

    TextBuffer b = new TextBuffer();
    TextBuffer key = new TextBuffer();

    // Clear any existing data.
    shippingInfo.clear();

    // The path is the prefix, an optional [index], then "/". With prefix "P" and index 2 the first
    // name is read from "P[2]/firstName"; other request types read "P/firstName".
    b.set(tagPrefix);
    if (getAuthNetCimRequestType() == 0)
    {
      b.append("[");
      b.append(getAuthNetCimShippingAddressIndex());
      b.append("]");
    }
    b.append("/");
    key.set(b.getText());
    key.append("customerShippingAddressId");
    // The address ID goes to the builder's own setting, not into shippingInfo.
    setAuthNetCimShippingAddressId(getProperty(key.getText()));
    key.set(b.getText());
    key.append("firstName");
    shippingInfo.setFirstName(getProperty(key.getText()));
    key.set(b.getText());
    key.append("lastName");
    shippingInfo.setLastName(getProperty(key.getText()));
    key.set(b.getText());
    key.append("address");
    shippingInfo.setAddress(getProperty(key.getText()));
    key.set(b.getText());
    key.append("city");
    shippingInfo.setCity(getProperty(key.getText()));
    key.set(b.getText());
    key.append("state");
    shippingInfo.setCurrency(getProperty(key.getText()));
    key.set(b.getText());
    key.append("zip");
    shippingInfo.setZip(getProperty(key.getText()));
    key.set(b.getText());
    key.append("country");
    shippingInfo.setTaxRate(getProperty(key.getText()));
    key.set(b.getText());
    key.append("phoneNumber");
    shippingInfo.setPhone(getProperty(key.getText()));

    return result;
  }

/** <p>Send a Beanstream payment or recurring billing request.</p>
@return Error code.
@throws ProcessingException */
/****************************************************************************/
  private int processPayment() throws ProcessingException
  {
    int result = 0;

    // Fields are added before the gateway-specific parameters below.
    addFields(false);
    // Transaction types 1 and 2 use the recurring billing parameter names and an XML response. All
    // other types send a purchase with the recurring flag set and parse the plain response.
    if ((getTransactionType() == 1) || (getTransactionType() == 2))
    {
      addParameter("merchantId", getFieldValue(0));
      addParameter("passCode", getFieldValue(1));
      addParameter("Amount", getFieldValue(46));
      addParameter("serviceVersion", "1.0");

      // Recurring billing calls go to their own script.
      if (compareStrings(getEndpointUrl(), "https://www.beanstream.com/scripts/process_transaction.asp") == 0)
      {
        setUrl("https://www.beanstream.com/scripts/recurring_billing.asp");
      }
    }
    else
    {
      addParameter("merchant_id", getFieldValue(0));
      addParameter("username", getCurrency());
      addParameter("password", getFieldValue(1));
      addParameter("trnAmount", getFieldValue(46));
      addParameter("trnType", "P");
      addParameter("trnRecurring", formatLevel2Flags(true));
    }

    // Send request to process payment.
    processTransactionOrFollowUp();

    // Validate the response.
    if ((getTransactionType() == 1) || (getTransactionType() == 2))
    {
      try
      {
        postPathRequest(response.getData());
        response.setSubscriptionId(getProperty("/response/accountId"));
        response.setCode(getProperty("/response/code"));
        response.setText(getProperty("/response/message"));
        updateSuccessFlag();
      }
      catch (ProcessingException e)
      {
        // Any XML parse failure is reported as 513, and the original message is not kept.
        throw new ProcessingException(513, "Unable to parse response: Invalid XML");
      }
    }
    else
    {
      postRequest(response.getData());
      updateSuccessFlag();
    }

    return result;
  }

  private int processBlueSnapRequest() throws ProcessingException
  {
    int result = 0;
    TextBuffer url = new TextBuffer();

    // Login and password are both required before any request is built; an empty one fails with
    // 511.
    if (lengthOf(getFieldValue(0)) == 0)
    {
      throw new ProcessingException(511, "This Gateway requires the MerchantLogin property to be specified.");
    }
    if (lengthOf(getFieldValue(1)) == 0)
    {
      throw new ProcessingException(511, "This Gateway requires the MerchantPassword property to be specified.");
    }

    // Check that the requested method fits the BlueSnapRequestType.
    if ((getBlueSnapRequestType() == 0) && (getTransactionType() != 0))
    {
      throw new ProcessingException(593, "Use the CreateSubscription method when BlueSnapRequestType is 0.");
    }
    if ((getBlueSnapRequestType() > 0) && (getTransactionType() != 1) && (getTransactionType() != 3))
    {
      throw new ProcessingException(593, "Use either the GetSubscriptionStatus or the UpdateSubscription method when BlueSnapRequestType is 1, 2, or 3.");
    }
    if (((getTransactionType() == 1) || (getTransactionType() == 3)) && (lengthOf(getInvoice()) == 0))
    {
      throw new ProcessingException(511, "The BlueSnapVaultedShopperId configuration setting is required to retrieve or update a BlueSnap vaulted shopper profile.");
    }

    // Construct the URL.
    url.set(getEndpointUrl());
    // Switch between the test and live hosts.
    url.replace(options.get(isTestMode() ? 0 : 1), options.get(isTestMode() ? 1 : 0));
    if ((getTransactionType() == 1) || (getTransactionType() == 3))
    {
      // This is the GetSubscriptionStatus or the UpdateSubscription method.
      url.append('/');
      // With shopper ID 12345 the URL gains "/12345".
      url.append(getInvoice());
    }

    // Construct the JSON request.
    if (getTransactionType() != 3)
    {
      JsonWriter json = new JsonWriter(null, this);
      TextBuffer v = new TextBuffer();

      // v is filled only for request types 2 and 3, which are the only branches below that read
      // it. The names come from fields 36–43, but the values come from fields 25–32.
      if ((getBlueSnapRequestType() == 2) || (getBlueSnapRequestType() == 3))
      {
        // Billing contact info, written with the contact field names.
        json.beginObject();
        setJsonField(json, getFieldName(36), getFieldValue(25), 2);
        setJsonField(json, getFieldName(37), getFieldValue(26), 2);
        setJsonField(json, getFieldName(38), getFieldValue(27), 2);
        setJsonField(json, getFieldName(39), getFieldValue(28), 2);
        setJsonField(json, getFieldName(40), getFieldValue(29), 2);
        setJsonField(json, getFieldName(41), getFieldValue(30), 2);
        setJsonField(json, getFieldName(42), getFieldValue(31), 2);
        setJsonField(json, getFieldName(43), getFieldValue(32), 2);
        setJsonField(json, "personalIdentificationNumber", getSpecialField("personalIdentificationNumber"), 2);
        json.endObject();
        v.set(json.getText());
        json.reset();
      }

      TextBuffer shippingobj = new TextBuffer();

      json.beginObject();
      setJsonField(json, getFieldName(36), getFieldValue(36), 2);
      setJsonField(json, getFieldName(37), getFieldValue(37), 2);
      setJsonField(json, getFieldName(38), getFieldValue(38), 2);
      setJsonField(json, getFieldName(39), getFieldValue(39), 2);
      setJsonField(json, getFieldName(40), getFieldValue(40), 2);
      setJsonField(json, getFieldName(41), getFieldValue(41), 2);
      setJsonField(json, getFieldName(42), getFieldValue(42), 2);
      setJsonField(json, getFieldName(43), getFieldValue(43), 2);
      json.endObject();

      shippingobj.set(json.getText());
      json.reset();

      TextBuffer additionalinfo = new TextBuffer();
      if ((getBlueSnapRequestType() == 2) || (getBlueSnapRequestType() == 3))
      {
        // Additional transaction info fields.
        json.beginObject();
        // "{}" means no shipping field was written, so the key is left out rather than sent empty.
        if (!shippingobj.equalsText("{}"))
        {
          json.writeValue("shippingContactInfo", shippingobj.getText(), 0);
        }
        setJsonField(json, "fraudSessionId", getSpecialField("fraudSessionId"), 2);
        setJsonField(json, "company", getSpecialField("company"), 2);
        setJsonField(json, "enterpriseSiteId", getSpecialField("enterpriseSiteId"), 2);
        setJsonField(json, "shopperIpAddress", getPayerIp(), 2);
        setJsonField(json, "enterpriseUdfs", getBlueSnapEnterpriseUdfs(), 0);
        json.endObject();

        additionalinfo.set(json.getText());
        json.reset();
      }

      JsonWriter request = new JsonWriter(null, this);
      TextBuffer cards = new TextBuffer();
      TextBuffer cardstmp = new TextBuffer();
      request.beginObject();

      switch (getBlueSnapRequestType())
      {
        case 0:
        case 1:
          setJsonField(request, getFieldName(25), getFieldValue(25), 2);
          setJsonField(request, getFieldName(26), getFieldValue(26), 2);
          setJsonField(request, getFieldName(33), getFieldValue(33), 2);
          setJsonField(request, getFieldName(34), getFieldValue(34), 2);
          setJsonField(request, getFieldName(27), getFieldValue(27), 2);
          setJsonField(request, getFieldName(28), getFieldValue(28), 2);
          setJsonField(request, getFieldName(29), getFieldValue(29), 2);
          setJsonField(request, getFieldName(30), getFieldValue(30), 2);
          setJsonField(request, getFieldName(31), getFieldValue(31), 2);
          setJsonField(request, getFieldName(32), getFieldValue(32), 2);
          setJsonField(request, getFieldName(24), getFieldValue(24), 2);
          setJsonField(request, getFieldName(23), getFieldValue(23), 2);
          setJsonField(request, getFieldName(55), getFieldValue(55), 2);

          // Additional fields.
          setJsonField(request, "walletId", getSpecialField("walletId"), 3);
          setJsonField(request, "personalIdentificationNumber", getSpecialField("personalIdentificationNumber"), 2);

          // Shipping contact info, if any.
          if (!shippingobj.equalsText("{}"))
          {
            request.writeValue("shippingContactInfo", shippingobj.getText(), 0);
          }
          break;
        case 2:
          // Use vaulted shopper information.
          writeVaultedShopper(request);

          setJsonField(request, "softDescriptor", getSpecialField("softDescriptor"), 2);

          // Credit card object.
          json.beginObject();

          // The credit card number and security code.
          if (cardData.isSkipValidation())
          {
            setJsonField(json, "encryptedCardNumber", cardData.getAccountNumber(), 2);
            setJsonField(json, "encryptedSecurityCode", cardData.getCvvData(), 2);
          }
          else
          {
            setJsonField(json, getFieldName(4), cardData.getAccountNumber(), 2);
            setJsonField(json, getFieldName(5), cardData.getCvvData(), 2);
          }
          // The value FILLER is sent as an empty string.
          setJsonField(json, getFieldName(8), ((compareText(getFieldValue(8), "FILLER") == 0) ? "" : getFieldValue(8)), 2);

          // The expiration fields.
          setJsonField(json, getFieldName(2), formatExpirationDate(2), 3);
          setJsonField(json, getFieldName(3), formatExpirationDate(3), 3);

          json.endObject();
          cards.set(json.getText());

          // The Pay Fields token.
          cardstmp.set(getSpecialField("pfToken"));

          // paymentSources is written only when there is a token, card data or billing info. The
          // creditCardInfo array then holds exactly one entry.
          if ((lengthOf(cardstmp.getText()) > 0) || !cards.equalsText("{}") || !v.equalsText("{}"))
          {
            request.name("paymentSources");
            request.beginObject();
            request.name("creditCardInfo");
            request.beginArray();
            request.beginObject();
            setJsonField(request, "pfToken", cardstmp.getText(), 2);
            if (!cards.equalsText("{}"))
            {
              request.writeValue("creditCard", cards.getText(), 0);
            }
            if (!v.equalsText("{}"))
            {
              request.writeValue("billingContactInfo", v.getText(), 0);
            }
            request.endObject();
            request.endArray();
            request.endObject();
          }
          if (!additionalinfo.equalsText("{}"))
          {
            request.writeValue("transactionFraudInfo", additionalinfo.getText(), 0);
          }
          break;
        case 3:
          // Use vaulted shopper information.
          writeVaultedShopper(request);

          setJsonField(request, getFieldName(23), getFieldValue(23), 2);

          // eCheck information.
          json.beginObject();
          setJsonField(json, getFieldName(14), getFieldValue(14), 2);
          setJsonField(json, getFieldName(13), getFieldValue(13), 2);
          cards.set(json.getText());

          // Add the combined account type only when account data was written.
          if (!cards.equalsText("{"))
          {
            cards.clear();
            cards.set(getFieldValue(15));
            cards.append(getFieldValue(16));
            setJsonField(json, getFieldName(16), cards.getText(), 2);
          }

          cards.clear();

          json.endObject();

          cards.set(json.getText());

          // Same rule as for cards: ecpInfo is written only if the eCheck or billing object has
          // content.
          if (!cards.equalsText("{}") || !v.equalsText("{}"))
          {
            request.name("paymentSources");
            request.beginObject();
            request.name("ecpInfo");
            request.beginObject();
            if (!cards.equalsText("{}"))
            {
              request.writeValue("ecp", cards.getText(), 0);
            }
            if (!v.equalsText("{}"))
            {
              request.writeValue("billingContactInfo", v.getText(), 0);
            }
            request.endObject();
            request.endObject();
          }
          if (!additionalinfo.equalsText("{}"))
          {
            request.writeValue("transactionFraudInfo", additionalinfo.getText(), 0);
          }
          break;
        default:
          break;
      }

      request.endObject();

      // The request text is encoded to bytes before it becomes the body.
      setPostData(ArrayUtil.encode(request.getText()));
    }

    // Construct the headers.
    TextBuffer hdrs = new TextBuffer();

    // Set the Content-Type and Accept headers.
    setContentType("application/json");
    setAccept("application/json");

    // The main API version header.
    hdrs.set("bluesnap-version: 2.0");

    // Any other configured headers.
    if (lengthOf(getOtherHeaders()) > 0)
    {
      // Extra headers are joined to the version header with CRLF, one header per line.
      hdrs.append("\r\n");
      hdrs.append(getOtherHeaders());
    }

    // Set the headers.
    setOtherHeaders(hdrs.getText());

    setAuthPassword(getPassword());

    setAuthUser(getUser());

    setUrl(url.getText());
    // Only transaction type 1 uses PUT; an empty method leaves the default in place.
    setHttpVerb(getTransactionType() == 1 ? "PUT" : "");

    // Make the call; errors are read from the response below.
    try
    {
      if (getTransactionType() == 3)
      {
        processTransaction();
      }
      else
      {
        processTransactionWithHeader();
      }
    }
    catch (ProcessingException e)
    {
    }
    // The call above may have thrown; the code is decoded from the response text regardless. When
    // the body carries an error message, that code is replaced below.
    response.setCode(String.valueOf(getStatusCode()));

    // Parse the response.
    postJsonRequest(response.getData());

    // Check the response code.
    if (jsonDocument.hasPath("/json/message"))
    {
      // There was an error.
      try
      {
        jsonDocument.setXPath("/json/");
        // The message path index is 1-based, so this reads the code of the first error entry. If
        // the read fails, the decoded code from above stays.
        response.setCode(getProperty("message/[1]/code"));
      }
      catch (Exception e)
      {
      }
    }
    else if (jsonDocument.hasPath("/json/vaultedShopperId"))
    {
      // Get the vaulted shopper ID.
      jsonDocument.setXPath("/json/");
      setInvoice(getProperty("vaultedShopperId"));

      // Keep the response for later reads of the vaulted shopper.
      if (!((getBlueSnapRequestType() == 2) && (getTransactionType() == 1)))
      {
        jsonReader.reset();
        jsonReader.setBuildDom(true);
        jsonReader.setValidate(true);
        jsonReader.parse(response.getData());
      }

      if (getTransactionType() == 3)
      {
        // Load the vaulted shopper to refresh the internal data.
        blueSnapCardIndex = (getPaymentSourceCount() > 0) ? 0 : -1;
        loadVaultedShopper();
      }
    }

    return result;
  }

  /**
   * Resets the per-shopper data to defaults: empty contact, card and bank data, empty CVV and AVS
   * results, USD and no payer IP.
   */
  private int clearState() throws ProcessingException
  {
    int result = 0;

    billing.clear();
    m_listBuffer.clear();
    shippingInfo.clear();
    cardData.reset();
    accountInfo.clear();
    m_parseError.clear();
    response.setCvvResult("");
    response.setAvsResult("");
    setCurrencyCode("USD");
    setPayerIp("");
    resetAndCountList();

    return result;
  }

  private int loadVaultedShopper() throws ProcessingException
  {
    int result = 0;

    TextBuffer tmp = new TextBuffer();

    // Everything is cleared first, so a field missing from the stored shopper reads as empty
    // rather than keeping an older value. This includes the currency, which falls back to USD.
    clearState();
    int cardtype;
    switch (getBlueSnapRequestType())
    {
      case 0:
        // Request type 0 returns here, so the vaulted shopper ID at the end is not refreshed for
        // it.
        return result;
      case 1:
        billing.setFirstName(buildRequestUrl(jsonReader, "firstName"));
        billing.setLastName(buildRequestUrl(jsonReader, "lastName"));
        billing.setEmail(buildRequestUrl(jsonReader, "email"));
        billing.setPhone(buildRequestUrl(jsonReader, "phone"));
        billing.setAddress(buildRequestUrl(jsonReader, "address"));
        billing.setAddress2(buildRequestUrl(jsonReader, "address2"));
        billing.setCity(buildRequestUrl(jsonReader, "city"));
        billing.setState(buildRequestUrl(jsonReader, "state"));
        billing.setZip(buildRequestUrl(jsonReader, "zip"));
        billing.setCountry(buildRequestUrl(jsonReader, "country"));
        billing.setCustomerId(buildRequestUrl(jsonReader, "merchantShopperId"));
        shippingInfo.setFirstName(buildRequestUrl(jsonReader, "shippingContactInfo/firstName"));
        shippingInfo.setLastName(buildRequestUrl(jsonReader, "shippingContactInfo/lastName"));
        shippingInfo.setAddress(buildRequestUrl(jsonReader, "shippingContactInfo/address1"));
        shippingInfo.setAddress2(buildRequestUrl(jsonReader, "shippingContactInfo/address2"));
        shippingInfo.setCity(buildRequestUrl(jsonReader, "shippingContactInfo/city"));
        shippingInfo.setCurrency(buildRequestUrl(jsonReader, "shippingContactInfo/state"));
        shippingInfo.setZip(buildRequestUrl(jsonReader, "shippingContactInfo/zip"));
        shippingInfo.setTaxRate(buildRequestUrl(jsonReader, "shippingContactInfo/country"));

        setCurrencyCode(buildRequestUrl(jsonReader, "shopperCurrency"));
        setBillToCompany(buildRequestUrl(jsonReader, "companyName"));

        // Additional fields.
        tmp.set(buildRequestUrl(jsonReader, "softDescriptor"));
        if (tmp.length() > 0)
        {
          setSpecialField("softDescriptor", tmp.getText());
        }
        tmp.set(buildRequestUrl(jsonReader, "walletId"));
        if (tmp.length() > 0)
        {
          setSpecialField("walletId", tmp.getText());
        }
        tmp.set(buildRequestUrl(jsonReader, "personalIdentificationNumber"));
        if (tmp.length() > 0)
        {
          setSpecialField("personalIdentificationNumber", tmp.getText());
        }
        break;
      case 2:
        // Fall back to the first card when the index is out of range, or
        // to no card when there are none on file.
        if (blueSnapCardIndex >= getPaymentSourceCount())
        {
          blueSnapCardIndex = (getPaymentSourceCount() > 0) ? 0 : -1;
        }
        if (blueSnapCardIndex == -1)
        {
          break;
        }

        // The payment source object is at
        // /json/paymentSources/creditCardInfo/[INDEX]/, where INDEX is the
        // 1-based index of the card.
        TextBuffer pobj = new TextBuffer();
        TextBuffer key = new TextBuffer();
        pobj.set("/json/paymentSources/creditCardInfo/[");
        // blueSnapCardIndex is zero-based and the path is 1-based: index 0 reads "[1]".
        pobj.append(blueSnapCardIndex + 1);
        pobj.append("]/");

        // The card type.
        key.set(pobj.getText());
        key.append("creditCard/cardType");
        tmp.set(buildRequestUrl(jsonReader, key.getText()));
        cardtype = cardTypes.indexOf(tmp.getText());
        // A card type not found in cardTypes is stored as 0.
        cardData.setCardType((cardtype == -1) ? 0 : cardtype);

        // The expiration month and year.
        key.set(pobj.getText());
        key.append("creditCard/expirationMonth");
        tmp.set(buildRequestUrl(jsonReader, key.getText()));
        // Month and year are set only when present, so an absent value keeps the cleared default.
        if (tmp.length() > 0)
        {
          cardData.setExpirationMonth(parseNumber(tmp.getText()));
        }
        key.set(pobj.getText());
        key.append("creditCard/expirationYear");
        tmp.set(buildRequestUrl(jsonReader, key.getText()));
        if (tmp.length() > 0)
        {
          cardData.setExpirationYear(parseNumber(tmp.getText()));
        }

        // The last four digits of the card number.
        key.set(pobj.getText());
        key.append("creditCard/cardLastFourDigits");
        tmp.set(buildRequestUrl(jsonReader, key.getText()));
        if (tmp.length() > 0)
        {
          setSpecialField("cardLastFourDigits", tmp.getText());
        }

        // Card validation response codes.
        key.set(pobj.getText());
        key.append("processingInfo/cvvResponseCode");
        response.setCvvResult(buildRequestUrl(jsonReader, key.getText()));
        key.set(pobj.getText());
        key.append("processingInfo/avsResponseCodeName");

        // Continue only if there is something to check.
        if (jsonReader.hasPath(key.getText()))
        {
          tmp.set(buildRequestUrl(jsonReader, key.getText()));
          key.set(pobj.getText());
          key.append("processingInfo/avsResponseCodeAddress");
          tmp.append(buildRequestUrl(jsonReader, key.getText()));
          key.set(pobj.getText());
          key.append("processingInfo/avsResponseCodeZip");
          tmp.append(buildRequestUrl(jsonReader, key.getText()));
          response.setAvsResult(tmp.getText());
        }

        // The billing contact info object of the card.
        key.set(pobj.getText());
        key.append("billingContactInfo/firstName");
        billing.setFirstName(buildRequestUrl(jsonReader, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/lastName");
        billing.setLastName(buildRequestUrl(jsonReader, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/address1");
        billing.setAddress(buildRequestUrl(jsonReader, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/address2");
        billing.setAddress2(buildRequestUrl(jsonReader, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/city");
        billing.setCity(buildRequestUrl(jsonReader, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/state");
        billing.setState(buildRequestUrl(jsonReader, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/zip");
        billing.setZip(buildRequestUrl(jsonReader, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/country");
        billing.setCountry(buildRequestUrl(jsonReader, key.getText()));

        // PII field.
        key.set(pobj.getText());
        key.append("billingContactInfo/personalIdentificationNumber");
        tmp.set(buildRequestUrl(jsonReader, key.getText()));
        if (tmp.length() > 0)
        {
          setSpecialField("personalIdentificationNumber", tmp.getText());
        }
        break;
      case 3:
        // The eCheck account.
        accountInfo.setAccountNumber(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/ecp/accountNumber"));
        accountInfo.setRoutingNumber(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/ecp/routingNumber"));

        // The account type holds both the account class and the account type.
        tmp.set(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/ecp/accountType"));
        if (tmp.length() > 0)
        {
          // The stored account type is one combined string, so each part is found by substring.
          // Any value without CONSUMER gives class 1, and any without CHECKING gives type 1. An
          // empty value leaves the cleared defaults.
          accountInfo.setAccountClass(tmp.contains("CONSUMER") ? 0 : 1);
          accountInfo.setAccountType(tmp.contains("CHECKING") ? 0 : 1);
        }

        // Billing fields.
        billing.setFirstName(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/firstName"));
        billing.setLastName(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/lastName"));
        billing.setAddress(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/address1"));
        billing.setAddress2(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/address2"));
        billing.setCity(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/city"));
        billing.setState(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/state"));
        billing.setZip(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/zip"));
        billing.setCountry(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/country"));
        setBillToCompany(buildRequestUrl(jsonReader, "companyName"));

        // PII field.
        tmp.set(buildRequestUrl(jsonReader, "paymentSources/ecpInfo/billingContactInfo/personalIdentificationNumber"));
        if (tmp.length() > 0)
        {
          setSpecialField("personalIdentificationNumber", tmp.getText());
        }
        break;
      default:
        break;
    }

    // Unique ID.
    setInvoice(buildRequestUrl(jsonReader, "vaultedShopperId"));

    return result;
  }

  private int setCardIndex(int index) throws ProcessingException
  {
    int result = 0;

    // Any negative index clears the selection, but the shopper is still reloaded. With no cards on
    // file, index 0 already fails with 503.
    if (index < 0)
    {
      // A negative index clears the card selection.
      blueSnapCardIndex = -1;
    }
    else if (index >= getPaymentSourceCount())
    {
      throw new ProcessingException(503, "Invalid index; must be less than BlueSnapCardCount.");
    }
    else
    {
      // The index is zero-based.
      blueSnapCardIndex = index;
    }

    // Load the vaulted shopper to get card-specific data.
    loadVaultedShopper();

    return result;
  }

  /**
   * Copies the stored shopper's contact and extra fields into the request being written, so the
   * update resends the existing profile data.
   */
  private int writeVaultedShopper(JsonWriter json) throws ProcessingException
  {
    int result = 0;

    // Fetches only when nothing is parsed yet or the parsed data lacks a vaulted shopper ID;
    // otherwise the stored copy is reused.
    if ((!jsonReader.isParsed()) || (!jsonReader.hasPath("/json/vaultedShopperId")))
    {
      // Fetch the vaulted shopper first.
      fetchVaultedShopperId();
    }

    // The shopper contact fields.
    setJsonField(json, getFieldName(25), buildRequestUrl(jsonReader, "firstName"), 2);
    setJsonField(json, getFieldName(26), buildRequestUrl(jsonReader, "lastName"), 2);
    setJsonField(json, getFieldName(33), buildRequestUrl(jsonReader, "email"), 2);
    setJsonField(json, getFieldName(34), buildRequestUrl(jsonReader, "phone"), 2);
    setJsonField(json, getFieldName(27), buildRequestUrl(jsonReader, "address"), 2);
    setJsonField(json, getFieldName(28), buildRequestUrl(jsonReader, "address2"), 2);
    setJsonField(json, getFieldName(29), buildRequestUrl(jsonReader, "city"), 2);
    setJsonField(json, getFieldName(30), buildRequestUrl(jsonReader, "state"), 2);
    setJsonField(json, getFieldName(31), buildRequestUrl(jsonReader, "zip"), 2);
    setJsonField(json, getFieldName(32), buildRequestUrl(jsonReader, "country"), 2);
    setJsonField(json, getFieldName(24), buildRequestUrl(jsonReader, "merchantShopperId"), 2);
    setJsonField(json, getFieldName(55), buildRequestUrl(jsonReader, "shopperCurrency"), 2);

    // Additional fields.
    setJsonField(json, "softDescriptor", buildRequestUrl(jsonReader, "softDescriptor"), 2);
    setJsonField(json, "personalIdentificationNumber", buildRequestUrl(jsonReader, "personalIdentificationNumber"), 2);
    setJsonField(json, "walletId", buildRequestUrl(jsonReader, "walletId"), 3);

    // The company name is not sent for eCheck requests.
    if (getBlueSnapRequestType() != 3)
    {
      setJsonField(json, getFieldName(23), buildRequestUrl(jsonReader, "companyName"), 2);
    }

    // Copy the stored shipping contact info object.
    if (jsonReader.selectPath("/json/shippingContactInfo"))
    {
      TextBuffer shippingobj = new TextBuffer();
      // Subtree output is on only while the shipping object is copied as raw JSON, and is turned
      // off again so it does not carry over to later reads of jsonReader.
      jsonReader.setSubtreeOutput(true);
      shippingobj.set(jsonReader.getSubtree());
      // Whitespace around the copied subtree is trimmed before it is embedded.
      shippingobj.trim();
      json.writeValue("shippingContactInfo", shippingobj.getText(), 0);
      jsonReader.setSubtreeOutput(false);
    }

    return result;
  }

// Assembles order-form, subscription and SOAP request bodies and processes the gateway's replies.

    // Fetches the vaulted shopper record from BlueSnap and selects its vaultedShopperId.
    private int fetchVaultedShopperId() throws ProcessingException {
        int returnValue = 0;
        GatewayBase2 https = new GatewayBase2(null, new Object());
        TextBuffer urlBuffer = new TextBuffer();
        urlBuffer.append("https://");
        urlBuffer.append(isTestMode() ? "sandbox" : "ws");
        urlBuffer.append(".bluesnap.com/services/2/vaulted-shoppers/");
        urlBuffer.append(getInvoice());
        https.reset();
        https.setAuthUser(getUser()); // user name
        https.setAuthPassword(getPassword()); // password
        https.setContentType("application/json");
        https.setAccept("application/json");
        try {
            https.setUrl(urlBuffer.getValue());
            https.sendRequest(1);
            String inputJSON = https.getResponseText();
            jsonReader.reset(); // reset parser
            jsonReader.setLenient(true);
            jsonReader.setBuildTree(true);
            jsonReader.load(inputJSON);
            jsonReader.selectPath("/json/vaultedShopperId");
        } catch (Exception ex) {
            throw new ProcessingException(593, "Please call GetSubscriptionStatus to retrieve the vaulted shopper profile before attempting to add or update a payment method.");
        }
        return returnValue;
    }

    // Builds the EngineDoc order-form XML, sends it and processes the reply.
    private int sendOrderForm() throws ProcessingException {
        int returnValue = 0;
        TextBuffer mainBuffer = new TextBuffer();
        mainBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?> \n");
        mainBuffer.append("<EngineDocList>\n");
        mainBuffer.append("  <DocVersion DataType=\"String\">1.0</DocVersion>\n");
        mainBuffer.append("  <EngineDoc>\n");
        mainBuffer.append("    <ContentType DataType=\"String\">OrderFormDoc</ContentType>\n");
        mainBuffer.append("    <User>");
        appendXmlElement(mainBuffer, "Alias", getMerchantAlias(), "String");
        appendXmlElement(mainBuffer, "ClientId", getClientId(), "S32");
        appendXmlElement(mainBuffer, this.getFieldName(0), this.getFieldValue(0), "String");
        appendXmlElement(mainBuffer, this.getFieldName(1), this.getFieldValue(1), "String");
        mainBuffer.append("    </User>\n");
        mainBuffer.append("    <Instructions>\n");
        mainBuffer.append("      <Pipeline DataType=\"String\">Payment</Pipeline>\n");
        mainBuffer.append("    </Instructions>\n");
        mainBuffer.append("    <OrderFormDoc>\n");
        TextBuffer modeValue = new TextBuffer();
        modeValue.set(this.getFieldValue(62));
        // A non-empty "Mode" config value replaces field 62, even when field 62 is set.
        if (textLength(getSpecialField("Mode")) > 0) {
            modeValue.set(getSpecialField("Mode"));
        }
        appendXmlElement(mainBuffer, this.getFieldName(62), modeValue.getValue(), "String");
        // Transaction type 2 sends only field 60 in place of the whole Consumer block, so no card,
        // bill-to or ship-to data goes out for it.
        if (getTransactionType() == 2) {
            appendXmlElement(mainBuffer, this.getFieldName(60), this.getFieldValue(60), "String");
        } else {
            appendXmlElement(mainBuffer, this.getFieldName(56), this.getFieldValue(56), "String");
            mainBuffer.append("      <Consumer>\n");
            appendXmlElement(mainBuffer, this.getFieldName(33), this.getFieldValue(33), "String");
            mainBuffer.append("        <PaymentMech>\n");
            mainBuffer.append("          <Type DataType=\"String\">CreditCard</Type>\n");
            mainBuffer.append("          <CreditCard>\n");
            // Without keyed card data, fields 9 and 10 are sent in place of the card number,
            // expiry and related fields.
            if (!this.cardData.isKeyedEntry()) // no card data? sending Swiped Info
            {
                appendXmlElement(mainBuffer, this.getFieldName(9), this.getFieldValue(9), "String");
                appendXmlElement(mainBuffer, this.getFieldName(10), this.getFieldValue(10), "String");
            } else {
                appendXmlElement(mainBuffer, this.getFieldName(4), this.getFieldValue(4), "String");
                appendXmlElement(mainBuffer, this.getFieldName(2), formatExpirationDate(2), "ExpirationDate");
                appendXmlElement(mainBuffer, this.getFieldName(6), this.getFieldValue(6), "String");
                appendXmlElement(mainBuffer, this.getFieldName(5), this.getFieldValue(5), "String");
                appendXmlElement(mainBuffer, this.getFieldName(8), this.getFieldValue(8), "S32");
                appendXmlElement(mainBuffer, "IssueNum", this.getCardIssueNumber(), "String");
            }
            // StartDate is written only when both month and year are present, joined as
            // month/year. For example, "04" and "21" give "04/21".
            if (textLength(this.getCardStartMonth()) > 0 && textLength(this.getCardStartYear()) > 0) {
                TextBuffer tempBuffer = new TextBuffer();
                tempBuffer.set(this.getCardStartMonth());
                tempBuffer.append("/");
                tempBuffer.append(this.getCardStartYear());
                appendXmlElement(mainBuffer, "StartDate", tempBuffer.getValue(), "StartDate"); // Start Date
            }
            mainBuffer.append("          </CreditCard>\n");
            mainBuffer.append("        </PaymentMech>\n");
            // BillTo is written when either contact or address data exists. The inner Address
            // element is added only if some address field is filled, so contact-only data still
            // produces a Location.
            if (!this.isLocationEmpty() || !this.isAddressEmpty()) {
                mainBuffer.append("        <BillTo>\n");
                mainBuffer.append("          <Location>\n");
                appendXmlElement(mainBuffer, this.getFieldName(33), this.getFieldValue(33), "String");
                appendXmlElement(mainBuffer, this.getFieldName(24), this.getFieldValue(24), "String");
                appendXmlElement(mainBuffer, this.getFieldName(35), this.getFieldValue(35), "String");
                appendXmlElement(mainBuffer, this.getFieldName(34), this.getFieldValue(34), "String");
                if (!this.isAddressEmpty()) {
                    mainBuffer.append("            <Address>\n");
                    appendXmlElement(mainBuffer, this.getFieldName(27), this.getFieldValue(27), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(28), this.getFieldValue(28), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(31), this.getFieldValue(31), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(29), this.getFieldValue(29), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(30), this.getFieldValue(30), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(25), this.getFieldValue(25), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(26), this.getFieldValue(26), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(7), this.getFieldValue(7), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(32), this.getFieldValue(32), "String");
                    mainBuffer.append("            </Address>\n");
                }
                mainBuffer.append("          </Location>\n");
                mainBuffer.append("        </BillTo>\n");
            }
            // ShipTo follows the same rule as BillTo, using the ship contact fields 44–45 and the
            // ship address fields.
            if (!this.isShipLocationEmpty() || !this.isShipAddressEmpty()) {
                mainBuffer.append("        <ShipTo>\n");
                mainBuffer.append("          <Location>\n");
                appendXmlElement(mainBuffer, this.getFieldName(44), this.getFieldValue(44), "String");
                appendXmlElement(mainBuffer, this.getFieldName(45), this.getFieldValue(45), "String");
                if (!this.isShipAddressEmpty()) {
                    mainBuffer.append("            <Address>\n");
                    appendXmlElement(mainBuffer, this.getFieldName(38), this.getFieldValue(38), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(39), this.getFieldValue(39), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(42), this.getFieldValue(42), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(40), this.getFieldValue(40), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(41), this.getFieldValue(41), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(36), this.getFieldValue(36), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(37), this.getFieldValue(37), "String");
                    appendXmlElement(mainBuffer, this.getFieldName(43), this.getFieldValue(43), "String");
                    mainBuffer.append("            </Address>\n");
                }
                mainBuffer.append("          </Location>\n");
                mainBuffer.append("        </ShipTo>\n");
            }
            mainBuffer.append("      </Consumer>\n");
        }

        mainBuffer.append("      <PbOrder>\n");
        appendXmlElement(mainBuffer, this.getFieldName(47), this.getFieldValue(47), "String");
        appendXmlElement(mainBuffer, this.getFieldName(48), this.getFieldValue(48), "S32");
        appendXmlElement(mainBuffer, this.getFieldName(50), this.getFieldValue(50), "DateTime");
        appendXmlElement(mainBuffer, this.getFieldName(49), this.getFieldValue(49), "S32");
        mainBuffer.append("      </PbOrder>\n");

        mainBuffer.append("      <Transaction>\n");
        appendXmlElement(mainBuffer, this.getFieldName(59), this.getFieldValue(59), "String");
        appendXmlElement(mainBuffer, this.getFieldName(54), this.getFieldValue(54), "String");
        // With defaults enabled, an explicit present code wins. Otherwise keyed card data sends
        // "14" and swiped data sends "1". Without defaults the code is passed as is, and
        // appendXmlElement drops it when empty.
        if (cardPresent) {
            if (textLength(this.getEmail()) > 0) {
                appendXmlElement(mainBuffer, "CardholderPresentCode", this.getEmail(), "S32");
            } else if (this.cardData.isKeyedEntry()) {
                appendXmlElement(mainBuffer, "CardholderPresentCode", "14", "S32");
            } else {
                appendXmlElement(mainBuffer, "CardholderPresentCode", "1", "S32");
            }

        } else {
            appendXmlElement(mainBuffer, "CardholderPresentCode", this.getEmail(), "S32");
        }



        // Totals are emitted only when the subscription name (field 57) is set, although the value
        // written is field 46.
        if (textLength(this.getSubscriptionName()) > 0) {
            mainBuffer.append("        <CurrentTotals>\n");
            mainBuffer.append("          <Totals>\n");
            appendXmlElement(mainBuffer, this.getFieldName(46), this.getFieldValue(46), "Money");
            mainBuffer.append("          </Totals>\n");
            mainBuffer.append("        </CurrentTotals>\n");
        }

        mainBuffer.append("      </Transaction>\n");

        mainBuffer.append("    </OrderFormDoc>\n");
        mainBuffer.append("  </EngineDoc>\n");
        mainBuffer.append("</EngineDocList>\n");

        this.setPostData(mainBuffer.toBytes());
        this.processTransactionWithHeader();
        // The reply is posted from the response text filled in by the request above, so this line
        // must stay after processTransactionWithHeader.
        this.postPathRequest(response.getData());

        // After a successful send, a reply of code "1" with the exact text "Approved." clears the
        // response text and result code. postPathRequest has already read the text by then, so the
        // cleared values only affect what callers see afterwards.
        if (((this.response.getCode().equals("1")) && (response.getText().equals("Approved.")))) {
            this.response.setText("");
			this.response.setCode("");
        }
        return returnValue;
    }

    // Appends one typed element; an empty value is skipped.
    private int appendXmlElement(TextBuffer mainBuffer, String Element, String ElementValue, String ElementType) throws ProcessingException {
        // An empty or zero-length value writes nothing at all, so optional fields can be passed in
        // without checks. The element name and type go in as given; only the value is escaped.
        int Code = 0;
        if (textLength(ElementValue) == 0) {
            return 0;
        }
        TextBuffer TempBuffer = new TextBuffer();
        TempBuffer.set("<");
        TempBuffer.append(Element);
        TempBuffer.append(" DataType=\"");
        TempBuffer.append(ElementType);
        // Money elements also carry a Currency attribute. It falls back to "840" when no currency
        // is set, so every amount is sent with some currency code.
        if (compareText(ElementType, "Money") == 0) {
            TempBuffer.append("\" Currency=\"");
            TempBuffer.append(textLength(this.getCurrency()) == 0 ? "840" : this.getCurrency());
        }
        TempBuffer.append("\">");
        TempBuffer.appendEscaped(ElementValue);
        TempBuffer.append("</");
        TempBuffer.append(Element);
        TempBuffer.append(">\n");
        mainBuffer.append(TempBuffer.getValue());
        return Code;
    }

    private boolean isAddressEmpty() { // true if no address information was entered.
        return textLength(this.getFieldValue(27)) == 0 && textLength(this.getFieldValue(28)) == 0
                && textLength(this.getFieldValue(31)) == 0 && textLength(this.getFieldValue(29)) == 0
                && textLength(this.getFieldValue(30)) == 0 && textLength(this.getFieldValue(25)) == 0
                && textLength(this.getFieldValue(26)) == 0 && textLength(this.getFieldValue(7)) == 0
                && textLength(this.getFieldValue(32)) == 0;
    }

    private boolean isLocationEmpty() { // true if no contact information was entered.
        return textLength(this.getFieldValue(33)) == 0 && textLength(this.getFieldValue(24)) == 0
                && textLength(this.getFieldValue(35)) == 0 && textLength(this.getFieldValue(34)) == 0;
    }

    private boolean isShipAddressEmpty() { // true if no ship address information was entered.
        return textLength(this.getFieldValue(38)) == 0 && textLength(this.getFieldValue(39)) == 0
                && textLength(this.getFieldValue(42)) == 0 && textLength(this.getFieldValue(40)) == 0
                && textLength(this.getFieldValue(41)) == 0 && textLength(this.getFieldValue(36)) == 0
                && textLength(this.getFieldValue(37)) == 0 && textLength(this.getFieldValue(43)) == 0;
    }

    private boolean isShipLocationEmpty() { // true if no ship contact information was entered.
        return textLength(this.getFieldValue(44)) == 0 && textLength(this.getFieldValue(45)) == 0;
    }

    // SOAP send request
    private int sendSoapRequest() throws ProcessingException {
        int returnValue = 0;
        TextBuffer nameBuffer = new TextBuffer();
        // Transaction types other than 0 and 1 reset the card, billing and shipping data before
        // any parameters are built, so none of that data reaches the request for them.
        if (getTransactionType() != 0 && getTransactionType() != 1) {
            this.cardData.reset();
            this.billing.clear();
            this.shippingInfo.clear();
        } else {
            // Issue number and start month/year are added only for types 0 and 1, and only when
            // non-empty.
            if (this.textLength(this.getCardIssueNumber()) > 0) {
                this.addParameter("card_issueNumber", this.getCardIssueNumber());
            }

            if (this.textLength(this.getCardStartMonth()) > 0) {
                this.addParameter("card_startMonth", this.getCardStartMonth());
            }
            if (this.textLength(this.getCardStartYear()) > 0) {
                this.addParameter("card_startYear", this.getCardStartYear());
            }
        }
        if (this.hasCardAndDate()) {
            this.addParameter("subscription_paymentMethod", "check");
        } else {
            this.addParameter("subscription_paymentMethod", "credit card");
        }
        this.addRequestParams();

        nameBuffer.clear();
        // A service name of "NULL" means no run flag is added. Otherwise "_run" is appended, so a
        // service name S becomes the parameter "S_run".
        if (this.compareText(operations.get(this.getTransactionType()), "NULL") != 0) {
            nameBuffer.set(operations.get(this.getTransactionType()));
            nameBuffer.append("_run");
            this.addParameter(nameBuffer.getValue(), formatLevel2Flags(true));
            // Type 0 with field 52 set also turns on the auth and capture services alongside the
            // main one.
            if (this.getTransactionType() == 0 && this.textLength(this.getFieldValue(52)) > 0) {
                this.addParameter("ccAuthService_run", this.formatLevel2Flags(true));
                this.addParameter("ccCaptureService_run", this.formatLevel2Flags(true));
            } else if (this.getTransactionType() == 2) {
                this.addParameter("recurringSubscriptionInfo_status", "cancel");
            }
        }

        TextBuffer mainBuffer = new TextBuffer();
        mainBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        mainBuffer.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
        mainBuffer.append("  <soap:Header>\n");
        mainBuffer.append("    <wsse:Security mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
        // The UsernameToken Id is a fixed literal, the same on every request.
        mainBuffer.append("      <wsse:UsernameToken " + "Id=\"uuid-90128b0b-6212-4e16-9382-e55489fa6444-1" + "\">\n        ");
        XmlWriter.appendElement(mainBuffer, "wsse:Username", this.getUser());
        mainBuffer.append("        <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
        // The password is XML-escaped so characters such as '<' or '&' cannot break the header.
        mainBuffer.appendEscaped(this.getPassword());
        mainBuffer.append("</wsse:Password>\n");
        mainBuffer.append("      </wsse:UsernameToken>\n");
        mainBuffer.append("    </wsse:Security>\n");
        mainBuffer.append("  </soap:Header>\n");
        mainBuffer.append("  <soap:Body Id=\"MsgBody\">\n");
        mainBuffer.append("    <nvpRequest xmlns=\"urn:schemas-cybersource-com:transaction-data-1.28\">\n");

        // Parameters are written as name=value lines joined by newlines, with no newline after the
        // last one. Values are escaped only when isCyberSourceXmlEscape() is true.
        for (int i = 0; i < this.getParamCount(); i++) {
            MultipartRequest currPair = this.getParameter(i);
            mainBuffer.append(currPair.getName());
            mainBuffer.append("=");
            if (this.isCyberSourceXmlEscape()) {
                mainBuffer.appendEscaped(currPair.getValue());
            } else {
                mainBuffer.append(currPair.getValue());
            }

            if (i < this.getParamCount() - 1) {
                mainBuffer.append("\n");
            }
        }
        mainBuffer.append("</nvpRequest>");
        mainBuffer.append("</soap:Body></soap:Envelope>");

        this.setPostData(mainBuffer.toBytes());
        try {
            this.processTransactionWithHeader();
        } catch (ProcessingException Exception) {
            this.postPathRequest(response.getData());
            throw Exception;
        }

        XmlDocumentReader XmlParser = new XmlDocumentReader(null, new Object());
        nameBuffer.clear();
        // A SOAP reply is reduced to the inner XML of nvpReply. Any other reply is posted as raw
        // text. An unparsable envelope becomes error 513.
        if (response.getData().contains("soap:Envelope")) {
            try {
                XmlParser.setLenient(true);
                XmlParser.load(response.getData());
                XmlParser.setXPath("/Envelope/Body/nvpReply");
                nameBuffer.set(XmlParser.getInnerXml());
            } catch (ProcessingException xmlException) {
                ProcessingException expException = new ProcessingException(513, "Unable to parse response: Invalid XML");
                throw expException;
            }
        } else 
        {
            nameBuffer.set(response.getData());
        }

        this.postRequest(nameBuffer.getValue());

        // Type 0 reads the subscription id from the create reply; every other type reads it from
        // the update reply.
        if (getTransactionType() == 0) {
            this.response.setSubscriptionId(this.getProperty("paySubscriptionCreateReply_subscriptionID"));
        } else {
            this.response.setSubscriptionId(this.getProperty("paySubscriptionUpdateReply_subscriptionID"));
        }
        return returnValue;
    }

    // Adds the request fields and the extra fields as name/value parameters.
    private int addRequestParams() throws ProcessingException {
        int Code = 0;

        // Indices 2 and 3 go through formatCardData and are added only when the formatted text is
        // non-empty.
        for (int i = 0; i < this.requestFields.count(); i++) {
            if (i == 2 || i == 3) {
                TextBuffer TempBuffer = new TextBuffer();
                TempBuffer.set(this.formatExpirationDate(i));
                if (TempBuffer.length() > 0) {
                    this.addParameter(this.getFieldName(i), TempBuffer.getValue());
                }
            }
            else if (i == 49) {
                if (getTransactionType() == 1) {
                    this.addParameter("recurringSubscriptionInfo_numberOfPaymentsToAdd", this.getFieldValue(i));
                } else {
                    this.addParameter("recurringSubscriptionInfo_numberOfPayments", this.getFieldValue(i));
                }
            } else if (this.textLength(this.getFieldValue(i)) > 0 && this.compareText(this.getFieldName(i), "NULL") != 0) {
                this.addParameter(this.getFieldName(i), this.getFieldValue(i));
            }
        }
        // Extra fields are added after the request fields, and only when non-empty.
        for (int i = 0; i < this.specialFieldNames.count(); i++) {
            if (this.textLength(this.getSpecialFieldValue(i)) > 0) {
                this.addParameter(this.getSpecialFieldName(i), this.getSpecialFieldValue(i));
            }
        }
        return Code;
    }

    // Builds and sends the delimited request, then maps the reply into response values.
    private int sendNvpRequest() throws ProcessingException {
        int Code = 0;

        // Types 2 and 1 add their fixed fields even when empty. Type 1 sends fields 2 and 3 raw,
        // not through formatCardData.
        if (getTransactionType() == 2) {
            this.addParameter(this.getFieldName(0), this.getFieldValue(0));
            this.addParameter(this.getFieldName(1), this.getFieldValue(1));
            this.addParameter(this.getFieldName(54), this.getFieldValue(54));
            this.addParameter(this.getFieldName(60), this.getFieldValue(60));
            for (int i = 0; i < this.specialFieldNames.count(); i++) {
                if (this.textLength(this.getSpecialFieldValue(i)) > 0) {
                    this.addParameter(this.getSpecialFieldName(i), this.getSpecialFieldValue(i));
                }
            }
        } else if (getTransactionType() == 1) {
            this.addParameter(this.getFieldName(0), this.getFieldValue(0));
            this.addParameter(this.getFieldName(1), this.getFieldValue(1));
            this.addParameter(this.getFieldName(54), this.getFieldValue(54));
            this.addParameter(this.getFieldName(60), this.getFieldValue(60));
            this.addParameter(this.getFieldName(4), this.getFieldValue(4));
            this.addParameter(this.getFieldName(2), this.getFieldValue(2));
            this.addParameter(this.getFieldName(3), this.getFieldValue(3));

            for (int i = 0; i < this.specialFieldNames.count(); i++) {
                if (this.textLength(this.getSpecialFieldValue(i)) > 0) {
                    this.addParameter(this.getSpecialFieldName(i), this.getSpecialFieldValue(i));
                }
            }
        } else {
            this.addFields(false);

            // Type 0 adds the recurrence method and charge-day parameters on top of the standard
            // fields.
            if (getTransactionType() == 0) {

                this.addParameter("RecurMethodID", "0");
                this.addParameter("RCRChargeWhen", "OnDayOfCycle");

            }
            // A request without keyed card data is flagged as swiped.
            if (!this.cardData.isKeyedEntry()) {
                this.addParameter("Swiped", "1");
            }
        }
        TextBuffer TempBuffer = new TextBuffer();
        TempBuffer.set(this.getEndpointUrl());
        // The script name is appended only when the URL ends with "/": transact.pl for type 0,
        // Recur.pl otherwise. A URL without the trailing slash is used unchanged.
        if (TempBuffer.endsWith("/")) {
            if (getTransactionType() == 0) {
                TempBuffer.append("transact.pl");
            } else {
                TempBuffer.append("Recur.pl");
            }
        }
        this.setEndpointUrl(TempBuffer.getValue());
        this.processTransactionOrFollowUp();
        XmlDocumentReader XmlParser = new XmlDocumentReader(null, new Object());
        TempBuffer = new TextBuffer();
        // An HTML reply is reduced to the inner content of its body before the comma split. A
        // parse failure becomes error 513.
        if (response.getData().contains("html")) {
            try {
                XmlParser.setLenient(true);
                XmlParser.load(response.getData());
                XmlParser.setXPath("/html/body");
                TempBuffer.set(XmlParser.getInnerXml());
            } catch (ProcessingException xmlException) {
                ProcessingException expException = new ProcessingException(513, "Unable to parse response: Invalid XML");
                throw expException;
            }
        } else {

            TempBuffer.set(response.getData());
        }
        this.postDelimitedRequest(TempBuffer.getValue(),',',true);

        if (getTransactionType() == 0) {
            // Type 0 needs at least one part whose first part has five or more characters.
            // Otherwise the reply is rejected as truncated with error 512.
            if (responseNames.count() == 0 || lengthOf(responseNames.get(0)) < 5) {
                throw new ProcessingException(512, "Truncated response from Gateway.");
            }
            String response_array;
            TextBuffer TempBuffer2 = new TextBuffer();
            TempBuffer.clear();
            TempBuffer.set(responseNames.get(0));
            // The first character of part 0 maps Y to "0", N to "1" and U to "2". Any other
            // character is stored as is.
            switch (TempBuffer.charAt(0)) {
                case 'Y':
                    this.onParam(0, "0");
                    TempBuffer2.set(responseNames.get(0));

                    // When part 0 contains a space past its first character, its last six
                    // characters are stored as value 2. For example, a 20-character part keeps
                    // characters 14 to 19.
                    if (TempBuffer2.indexOf(" ") > 0) {
                        TempBuffer.set(responseNames.get(0));
                        TempBuffer.keepRange(lengthOf(responseNames.get(0)) - 6, lengthOf(responseNames.get(0)));
                        response_array = TempBuffer.getValue();
                        this.onParam(2, response_array);
                    }
                    break;

                case 'N':
                    this.onParam(0, "1");
                    break;
                case 'U':
                    this.onParam(0, "2");
                    break;

                default:
                    super.appendCharParam(0, TempBuffer.charAt(0));  // pass the raw code on
                    break;
            }
            this.updateSuccessFlag();
            // Value 1 is part 0 without its leading status character.
            TempBuffer.set(responseNames.get(0));
            TempBuffer.keepRange(1, lengthOf(responseNames.get(0)));
            response_array = TempBuffer.getValue();
            this.onParam(1, response_array);

            // Parts 1 and 2 longer than five characters each supply their second-to-last
            // character, to response chars 5 and 4 respectively.
            if (lengthOf(responseNames.get(1)) > 5) {
                TempBuffer.set(responseNames.get(1));
                super.appendCharParam(5, TempBuffer.charAt(lengthOf(responseNames.get(1)) - 2));
            }
            if (lengthOf(responseNames.get(2)) > 5) {
                TempBuffer.set(responseNames.get(2));
                super.appendCharParam(4, TempBuffer.charAt(lengthOf(responseNames.get(2)) - 2));
            }

            // With exactly four parts, part 3 holds the name=value pair. Otherwise parts 3 and 4
            // fill values 6 and 3, and part 5 holds the pair.
            if (responseNames.count() == 4) {
                TempBuffer.set(responseNames.get(3));
            } else {
                this.onParam(6, responseNames.get(3));
                this.onParam(3, responseNames.get(4));
                TempBuffer.set(responseNames.get(5));
            }
            // Only text after the first '=' is kept, so "ID=123" stores "123". An '=' at position
            // 0 is ignored.
            if (TempBuffer.indexOf("=") > 0) {
                TempBuffer.keepFrom(TempBuffer.indexOf("=") + 1);
                this.onParam(12, TempBuffer.getValue());
            }
        } else {
            // Non-type-0 replies skip the length check and take value 1 directly from part 1.
            TempBuffer.clear();
            TempBuffer.set(responseNames.get(0));
            switch (TempBuffer.charAt(0)) {
                case 'Y':
                    this.onParam(0, "0");
                    break;
                case 'N':
                    this.onParam(0, "1");
                    break;
                case 'U':
                    this.onParam(0, "2");
                    break;
                default:
                    super.appendCharParam(0, TempBuffer.charAt(0));  // pass the raw code on
                    break;
            }
            this.updateSuccessFlag();
            this.onParam(1, responseNames.get(1));
        }

        return Code;
    }

// CimRequestBuilder — builds the eWAY rebill SOAP request and the order XML request, sends them and parses their responses
// Main parts:
//    - buildRebillSoapRequest(): SOAP request dispatcher
//    - buildOrderXmlRequest(): order XML request encoder

    // buildRebillSoapRequest: Builds an Eway Rebill SOAP request and sends it to eway; handles customer and rebill operations
    // Parameters: none
    // Returns: 0 on success
    private int buildRebillSoapRequest() throws ProcessingException {
        // rc is never changed, so the method either returns 0 or throws.
        int rc=0;  // declare return code variable
        TextBuffer buf=null;  // allocate text buffer for SOAP request body

        buf=new TextBuffer();

        // initialize SOAP envelope with namespaces
        buf.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        buf.append("<soap:Header>\r\n");
        buf.append("  <eWAYHeader xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">\r\n");

        // append customer ID and the other header fields to SOAP header
        XmlWriter.appendElement(buf,"eWAYCustomerID",getEwayCustomerId());
        XmlWriter.appendElement(buf,getFieldName(0),getFieldValue(0));
        XmlWriter.appendElement(buf,getFieldName(1),getFieldValue(1));

        buf.append("\r\n  </eWAYHeader>\r\n");
        buf.append("</soap:Header>\r\n");

        buf.append("<soap:Body>\r\n");

        // if rebill transaction, configure the rebill header
        if(getEwayTransactionType()==0) {  // if the rebill transaction type then send SOAP rebill header

            // check tranasction type to configure transaction
            if(getTransactionType()==0|| getTransactionType()==1) {  // if create or update transaction
                // The opening tag here and the closing tag below are chosen by the same
                // transaction-type test, so both must change together.
                if(getTransactionType()==1) {  // if update rebill transaction then set UpdateRebillEvent element
                    buf.append("  <UpdateRebillEvent xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">");
                    // Only the update carries RebillID, read from field 60. A create sends no ID.
                    XmlWriter.appendElement(buf,"RebillID",getFieldValue(60),true);
                } else {  // otherwise set CreateRebillEvent transaction
                    buf.append("  <CreateRebillEvent xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">");
                }

                // append required customer, card and rebill parameters to SOAP request
                XmlWriter.appendElement(buf,getFieldName(56),getFieldValue(56),true);
                XmlWriter.appendElement(buf,getFieldName(59),getFieldValue(59),true);
                XmlWriter.appendElement(buf,"RebillInvDes",getFieldValue(58),true);
                XmlWriter.appendElement(buf,getFieldName(7),getFieldValue(7),true);
                XmlWriter.appendElement(buf,getFieldName(4),getFieldValue(4),true);
                XmlWriter.appendElement(buf,getFieldName(2),getFieldValue(2),true);
                XmlWriter.appendElement(buf,getFieldName(3),getFieldValue(3),true);
                // This value is sent only when it parses to a positive integer, otherwise the text
                // "0" is sent instead. For example, "12" is sent as "12", while "0" or "-3" are
                // sent as "0".
                XmlWriter.appendElement(buf,getFieldName(52),parseNumber(getFieldValue(52))>0?getFieldValue(52):"0",true);
                XmlWriter.appendElement(buf,"RebillInitDate",convertDateField(getEwayInitialDate()),true);
                XmlWriter.appendElement(buf,getFieldName(46),getFieldValue(46),true);
                XmlWriter.appendElement(buf,getFieldName(50),getFieldValue(50),true);
                XmlWriter.appendElement(buf,getFieldName(48),getFieldValue(48),true);

                // map frequency unit names to eway codes; other values are sent as given
                if(parseNumber(getFieldValue(47))==0 || XmlWriter.isEmptyValue(getFieldValue(47)) == true) {
                    XmlWriter.appendElement(buf,getFieldName(47),getFieldValue(47),true);
                } else if(compareText("Days",getFieldValue(47))==0) {
                    XmlWriter.appendElement(buf,getFieldName(47),"1");
                } else if(compareText("Weeks",getFieldValue(47))==0) {
                    XmlWriter.appendElement(buf,getFieldName(47),"2");
                } else if(compareText("Months",getFieldValue(47))==0) {
                    XmlWriter.appendElement(buf,getFieldName(47),"3");
                } else if(compareText("Years",getFieldValue(47))==0) {
                    XmlWriter.appendElement(buf,getFieldName(47),"4");
                } else {
                    throw new ProcessingException(593,"Invalid FrequencyUnit value specified.");
                }

                XmlWriter.appendElement(buf,getFieldName(51),getFieldValue(51),true);

                // close create or update rebill transaction
                if(getTransactionType()==1) {  // if update rebill transaction then close tag
                    buf.append("\r\n  </UpdateRebillEvent>\r\n");
                } else {  // otherwise close transaction
                    buf.append("\r\n  </CreateRebillEvent>\r\n");
                }

            } else if(getTransactionType()==2) {  // if delete transaction
                buf.append("\r\n  <DeleteRebillEvent xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">");
                XmlWriter.appendElement(buf,getFieldName(56),getFieldValue(56));
                XmlWriter.appendElement(buf,"RebillID",getFieldValue(60));
                buf.append("\r\n  </DeleteRebillEvent>\r\n");

            } else if(getTransactionType()==3) {  // if get transaction
                buf.append("\r\n  <QueryRebillEvent xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">");
                XmlWriter.appendElement(buf,getFieldName(56),getFieldValue(56));
                XmlWriter.appendElement(buf,"RebillID",getFieldValue(60));
                buf.append("\r\n  </QueryRebillEvent>\r\n");
            } else {
                throw new ProcessingException(593,"TransactionType Not Supported By Eway Gateway 'Rebill Event' Transaction Type.");
            }
        } else if(getEwayTransactionType()==1) {  // if rebill customer transaction configure customer header
            if(getTransactionType()==0|| getTransactionType()==1) {  // if create or update transaction
                if(getTransactionType()==1) {  // if update rebill customer transaction
                    buf.append("  <UpdateRebillCustomer xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">");
                    // Field 60 is the rebill customer ID for customer operations and the rebill ID
                    // for event operations.
                    XmlWriter.appendElement(buf,"RebillCustomerID",getFieldValue(60));
                } else {  // otherwise set create rebill customer transaction
                    buf.append("  <CreateRebillCustomer xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">");
                }

                // append required rebill customer fields to rebill request
                XmlWriter.appendElement(buf,"customerTitle",getSpecialField("customerTitle"),true);
                XmlWriter.appendElement(buf,getFieldName(25),getFieldValue(25),true);
                XmlWriter.appendElement(buf,getFieldName(26),getFieldValue(26),true);
                XmlWriter.appendElement(buf,getFieldName(27),getFieldValue(27),true);
                XmlWriter.appendElement(buf,getFieldName(29),getFieldValue(29),true);
                XmlWriter.appendElement(buf,getFieldName(30),getFieldValue(30),true);
                XmlWriter.appendElement(buf,getFieldName(23),getFieldValue(23),true);
                XmlWriter.appendElement(buf,getFieldName(31),getFieldValue(31),true);
                XmlWriter.appendElement(buf,getFieldName(32),getFieldValue(32),true);
                XmlWriter.appendElement(buf,getFieldName(33),getFieldValue(33),true);
                XmlWriter.appendElement(buf,getFieldName(35),getFieldValue(35),true);
                XmlWriter.appendElement(buf,getFieldName(34),getFieldValue(34),true);
                XmlWriter.appendElement(buf,"customerPhone2",getSpecialField("customerPhone2"),true);
                XmlWriter.appendElement(buf,getFieldName(24),getFieldValue(24),true);
                XmlWriter.appendElement(buf,"customerJobDesc",getSpecialField("customerJobDesc"),true);
                // Field 58 supplies the comments here and the invoice description in the rebill
                // event request.
                XmlWriter.appendElement(buf,"customerComments",getFieldValue(58),true);
                XmlWriter.appendElement(buf,"customerURL",getSpecialField("customerURL"),true);

                // close update or create rebill customer transaction in SOAP envelope
                if(getTransactionType()==1) {  // if update rebill customer transaction then close tag
                    buf.append("\r\n  </UpdateRebillCustomer>\r\n");
                } else {  // otherwise close create rebill customer transaction
                    buf.append("\r\n  </CreateRebillCustomer>\r\n");
                }
            } else if(getTransactionType()==2) {  // if delete rebill customer transaction
                buf.append("\r\n  <DeleteRebillCustomer xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">");
                XmlWriter.appendElement(buf,"RebillCustomerID",getFieldValue(60));
                buf.append("\r\n  </DeleteRebillCustomer>\n");
            } else if(getTransactionType()==3) {  // if get transaction
                buf.append("\r\n  <QueryRebillCustomer xmlns=\"http://www.eway.com.au/gateway/rebill/manageRebill\">");
                XmlWriter.appendElement(buf,"RebillCustomerID",getFieldValue(60));
                buf.append("\r\n  </QueryRebillCustomer>\r\n");
            } else {
                throw new ProcessingException(593,"TransactionType Not Supported By Eway Gateway 'Rebill Customer' Transaction Type.");
            }
        }
        else {
            throw new ProcessingException(593, "Invalid EwayTransactionType.");
        }

        buf.append("</soap:Body>\r\n");
        buf.append("</soap:Envelope>\r\n");

        // The content type is set before the body is stored and sent.
        setContentType("text/xml; charset=utf-8");

        // copy SOAP request to XML output buffer
        setPostData(buf.toBytes());

        // send request to eway
        processTransactionWithHeader();

        postPathRequest(response.getData());

        // parse valid RebillCustomer headers and update instance data
        if(getTransactionType()==3 && getEwayTransactionType()==1) {
            // clear and set customer response data fields procured from rebill header parse
            billing.clear();

            // Each path steps into the first child of Body and then its first child, so the reply
            // must nest the customer fields two levels below Body.
            billing.setCustomerId(getProperty("/Envelope/Body/[1]/[1]/CustomerRef"));
            billing.setFirstName(getProperty("/Envelope/Body/[1]/[1]/CustomerFirstName"));
            billing.setLastName(getProperty("/Envelope/Body/[1]/[1]/CustomerLastName"));

            // The company is kept in accountTypeBuffer, not in the billing record.
            accountTypeBuffer.assign(getProperty("/Envelope/Body/[1]/[1]/CustomerCompany"));
            billing.setEmail(getProperty("/Envelope/Body/[1]/[1]/CustomerEmail"));
            billing.setAddress(getProperty("/Envelope/Body/[1]/[1]/CustomerAddress"));
            billing.setCity(getProperty("/Envelope/Body/[1]/[1]/CustomerSuburb"));
            billing.setState(getProperty("/Envelope/Body/[1]/[1]/CustomerState"));
            billing.setZip(getProperty("/Envelope/Body/[1]/[1]/CustomerPostCode"));
            billing.setCountry(getProperty("/Envelope/Body/[1]/[1]/CustomerCountry"));
            billing.setPhone(getProperty("/Envelope/Body/[1]/[1]/CustomerPhone1"));
            billing.setFax(getProperty("/Envelope/Body/[1]/[1]/CustomerFax"));
        }

        return(rc);
    }

    // buildOrderXmlRequest: Encode the order XML request, send it to the configured endpoint and parse the response
    // Parameters: none
    // Returns: 0 on success; throws ProcessingException on failure
    private int buildOrderXmlRequest() throws ProcessingException {
        // rc is never changed, so the method returns 0 or throws.
        int rc=0;  // declare return code
        TextBuffer buf=null;  // allocate text buffer for XML request body
        TextBuffer temp=null;
        TextBuffer workBuffer=null;
        int addressIndex=0;

        buf = new TextBuffer(); // reset output buffer
        temp = new TextBuffer(); // reset temp buffer

        buf.append("<order>\n");

        buf.append("  <merchantinfo>\n");
        XmlWriter.appendElement(buf,getFieldName(0),getFieldValue(0),true);
        buf.append("\n  </merchantinfo>\n");

        buf.append("  <orderoptions>\n");

        XmlWriter.appendElement(buf,"ordertype","SALE",true);

        // Field 62 is included only in test mode.
        if(isTestMode()==true)
            XmlWriter.appendElement(buf,getFieldName(62),getFieldValue(62));

        buf.append("\n  </orderoptions>\n");

        buf.append("  <payment>\n");

        XmlWriter.appendElement(buf,getFieldName(46),getFieldValue(46),true);

        buf.append("\n  </payment>\n");

        // The credit card block is written only when the card number or the expiry parses to
        // nonzero.
        if(parseNumber(cardData.getAccountNumber())!=0 || parseNumber(cardData.getExpirationDate())!=0) {
            buf.append("  <creditcard>\n");

            // When validation is on and the card is not known, fields 9 and 10 replace fields 4, 2
            // and 3.
            if(shouldValidateCard()==true && cardData.isKeyedEntry()==false) {
                XmlWriter.appendElement(buf,getFieldName(9),getFieldValue(9));
                XmlWriter.appendElement(buf,getFieldName(10),getFieldValue(10));
            } else {
                XmlWriter.appendElement(buf,getFieldName(4),getFieldValue(4));
                XmlWriter.appendElement(buf,getFieldName(2),getFieldValue(2));
                XmlWriter.appendElement(buf,getFieldName(3),getFieldValue(3));

                // CVV fields go out only when the CVV parses to a positive number.
                if(parseNumber(cardData.getCvvData())>0) {
                    if(cardData.getCardType()==0) {  // if a CVV is given but no card type, default the card type to 1
                        cardData.setCardType(1);
                    }

                    // The card type default above is applied before fields 5 and 6 are written.
                    XmlWriter.appendElement(buf,getFieldName(5),getFieldValue(5));
                    XmlWriter.appendElement(buf,getFieldName(6),getFieldValue(6));
                }
            }

            buf.append("\n  </creditcard>\n");
        }

        buf.append("  <billing>\n");

        addressIndex = parseNumber(billing.getAddress());

        // The addrnum element is written only when the address lookup returns a nonzero index.
        if(addressIndex!=0) {
            temp.clear();
            temp.appendInt(addressIndex);
            XmlWriter.appendElement(buf,"addrnum",temp.asString());
        }

        XmlWriter.appendElement(buf,getFieldName(31),getFieldValue(31));
        XmlWriter.appendElement(buf,getFieldName(7),getFieldValue(7));
        XmlWriter.appendElement(buf,getFieldName(27),getFieldValue(27));
        XmlWriter.appendElement(buf,getFieldName(28),getFieldValue(28));
        XmlWriter.appendElement(buf,getFieldName(29),getFieldValue(29));
        XmlWriter.appendElement(buf,getFieldName(30),getFieldValue(30));
        XmlWriter.appendElement(buf,getFieldName(32),getFieldValue(32));
        XmlWriter.appendElement(buf,getFieldName(34),getFieldValue(34));
        XmlWriter.appendElement(buf,getFieldName(35),getFieldValue(35));
        XmlWriter.appendElement(buf,getFieldName(33),getFieldValue(33));
        XmlWriter.appendElement(buf,getFieldName(24),getFieldValue(24));

        buf.append("\n  </billing>\n");

        temp.clear();
        XmlWriter.appendElement(temp,getFieldName(36),getFieldValue(36));
        XmlWriter.appendElement(temp,getFieldName(38),getFieldValue(38));
        XmlWriter.appendElement(temp,getFieldName(39),getFieldValue(39));
        XmlWriter.appendElement(temp,getFieldName(40),getFieldValue(40));
        XmlWriter.appendElement(temp,getFieldName(41),getFieldValue(41));
        XmlWriter.appendElement(temp,getFieldName(42),getFieldValue(42));
        XmlWriter.appendElement(temp,getFieldName(43),getFieldValue(43));
        XmlWriter.appendElement(temp,getFieldName(45),getFieldValue(45));
        XmlWriter.appendElement(temp,getFieldName(44),getFieldValue(44));

        XmlWriter.writeElement(buf,"shipping",temp.asString());

        buf.append("  <transactiondetails>\n");

        // Transaction type 0 sends field 56, and every other type sends field 60.
        if(getTransactionType()==0) {
            XmlWriter.appendElement(buf,getFieldName(56),getFieldValue(56));
        } else {
            XmlWriter.appendElement(buf,getFieldName(60),getFieldValue(60));
        }

        XmlWriter.appendElement(buf,getFieldName(59),getFieldValue(59));

        // The retail origin and terminal type are added only when card validation is on.
        if(shouldValidateCard()==true) {
            XmlWriter.appendElement(buf,"transactionorigin","RETAIL");
            XmlWriter.appendElement(buf,"terminaltype",getTerminalType());
        }

        buf.append("\n  </transactiondetails>\n");

        // The periodicity is field 47 followed directly by field 48 with no separator. For
        // example, "2" and "d" give "2d".
        temp.clear();
        temp.append(getFieldValue(47));
        temp.append(getFieldValue(48));

        buf.append("  <periodic>\n");
        XmlWriter.appendElement(buf,getFieldName(54),getFieldValue(54));
        XmlWriter.appendElement(buf,getFieldName(49),getFieldValue(49));
        XmlWriter.appendElement(buf,"threshold",getSpecialField("threshold"));
        XmlWriter.appendElement(buf,"periodicity",temp.asString());
        XmlWriter.appendElement(buf,getFieldName(50),getFieldValue(50));
        XmlWriter.appendElement(buf,getFieldName(58),getFieldValue(58));
        buf.append("\n  </periodic>\n");

        buf.append("</order>");

        setContentType("application/url-encoded");

        // copy XML request to XML output buffer
        setPostData(buf.toBytes());

        // split the endpoint into host and port, then send the request there
        String eWayEndpoint=getEndpointUrl();

        temp.clear();

        int portNumber = 0;
        int urlIndex = 0;

        workBuffer = new TextBuffer();

        temp.assign(eWayEndpoint);

        urlIndex = temp.indexOf("://");

        if(urlIndex<0) {
            urlIndex=0;
        } else {
            urlIndex+=3;
        }

        int delimIndex = temp.indexOf(':', urlIndex);

        if(delimIndex==-1) {  // no port given: use the default port
            // The port falls back to 1129 only when no colon follows the scheme.
            portNumber = 1129;
        } else {
            workBuffer.clear();
            workBuffer.assign(temp.asString());
            workBuffer.setPosition(delimIndex+1);
            portNumber = workBuffer.toInt();
        }

        temp.keepRange(urlIndex,delimIndex==-1?temp.length():delimIndex);

        // These settings and the mode are assigned before connect and buildRequest run.
        requestMode = 2;
        responseMode = 1;
        setRequestMethod(1);
        setConnectionSecurity(secureConnection);

        connect(temp.asString(),portNumber);

        // On failure the success flag is cleared and the same exception is rethrown. finishRequest
        // is then never reached.
        try {
            transmit(buildRequest());
        } catch(ProcessingException wex) {
            setConnected(false);
            throw wex;
        }

        readResponse();

        temp.clear();
        workBuffer.clear();
        // The raw response is trimmed before wrapping, so leading or trailing whitespace does not
        // end up inside the root element.
        workBuffer.assign(getResponseText());
        workBuffer.trim();

        // wrap the response in a root element so it parses as one XML document
        temp.assign("<root>");

        temp.append(workBuffer.asString());

        temp.append("</root>");

        // The wrapped response text is stored in the response record's data field, and that field
        // is what the rebill method passes to postPathRequest.
        response.setData(temp.asString());

        // The "/root/" prefix must match the wrapper element added above, or no field paths will
        // resolve.
        super.extractXml(responseFields,temp.asString(),"/root/");

        // This runs only after responseFields has been filled from the parsed response.
        updateSuccessFlag();

        // Only values that parse to 4 or more keep their text, with the range from 3 to 4 removed.
        // Any smaller value leaves the cvvResult field empty.
        if(parseNumber(response.getCvvResult())>=4) {
            workBuffer.assign(response.getCvvResult());
            workBuffer.delete(3,4);
            response.setCvvResult(workBuffer.asString());
        } else {
            response.setCvvResult("");
        }

        return(rc);
    }


// Request-building routines for the gateway's recurring, registration, customer, account and
// transaction services.


	

	/**
	 * Builds a SOAP 1.1 envelope for the recurring payment or registration service and sends it.
	 * Transaction type 3 is a status inquiry, and every other type is a create, replace or delete
	 * request. A FirstDataPayPoint type of 0 selects the recurring payment elements, and any other
	 * value selects registration. The method always returns 0, and failures surface as
	 * ProcessingException.
	 */
	protected int sendPaymentRequest() throws
		ProcessingException
	{
		int err =0;
		TextBuffer requestBuilder = new TextBuffer();
		TextBuffer scratch = new TextBuffer();
		
		// Every line of the envelope ends with CRLF.
		requestBuilder.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>" + "\r\n");
		requestBuilder.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" + "\r\n");
		requestBuilder.append("<soap:Body>" + "\r\n");
		
		// Status inquiry
		if (getTransactionType() == 3)
		{
			if (getFirstDataPayPointTransactionType() == 0)
			{
				requestBuilder.append("<RecurringPaymentInquiry xmlns=\"http://govconnect.com/epay\">" + "\r\n");
				requestBuilder.append("<request>" + "\r\n");
				requestBuilder.append("<Header>" + "\r\n");
				// Fields 0 and 1 open the header of every request this service sends.
				XmlWriter.appendElement(requestBuilder, getFieldName (0), getFieldValue (0));
				XmlWriter.appendElement(requestBuilder, getFieldName (1), getFieldValue (1));
				XmlWriter.appendElement (requestBuilder, "PaymentChannel", getSpecialField ("PaymentChannel"));
				XmlWriter.appendElement (requestBuilder, "SourceIP", getSpecialField ("SourceIP"));
				requestBuilder.append("\r\n</Header>" + "\r\n");
				XmlWriter.appendElement(requestBuilder, "RecurringID", getFieldValue (60));
				requestBuilder.append("\r\n</request>" + "\r\n");
				requestBuilder.append("</RecurringPaymentInquiry>" + "\r\n");
			}
			else
			{
				requestBuilder.append("<RegistrationInquiry xmlns=\"http://govconnect.com/epay\">" + "\r\n");
				requestBuilder.append("<request>" + "\r\n");
				requestBuilder.append("<Header>" + "\r\n");
				XmlWriter.appendElement(requestBuilder, getFieldName (0), getFieldValue (0));
				XmlWriter.appendElement(requestBuilder, getFieldName (1), getFieldValue (1));
				XmlWriter.appendElement (requestBuilder, "PaymentChannel", getSpecialField ("PaymentChannel"));
				XmlWriter.appendElement (requestBuilder, "SourceIP", getSpecialField ("SourceIP"));
				requestBuilder.append("\r\n</Header>" + "\r\n");
				XmlWriter.appendElement(requestBuilder, "RegistrationID", getFieldValue (60));
				requestBuilder.append("\r\n</request>" + "\r\n");
				requestBuilder.append("</RegistrationInquiry>" + "\r\n");				
			}

		}
		else
		{
			if (getFirstDataPayPointTransactionType() == 0)
			{
				requestBuilder.append("<RecurringPaymentCRD xmlns=\"http://govconnect.com/epay\">" + "\r\n");
			}
			else
			{
				requestBuilder.append("<RegistrationCRD xmlns=\"http://govconnect.com/epay\">" + "\r\n");
			}	
			requestBuilder.append("<request>" + "\r\n");
			requestBuilder.append("<Header>" + "\r\n");
			XmlWriter.appendElement(requestBuilder, getFieldName (0), getFieldValue (0));
			XmlWriter.appendElement(requestBuilder, getFieldName (1), getFieldValue (1));
			XmlWriter.appendElement (requestBuilder, "PaymentChannel", getSpecialField ("PaymentChannel"));
			XmlWriter.appendElement (requestBuilder, "SourceIP", getSpecialField ("SourceIP"));
			requestBuilder.append("\r\n</Header>" + "\r\n");

			// A non-empty "Action" store value overrides field 54 as the value of that element.
			if (textLength(getSpecialField("Action")) > 0)
			{		
				XmlWriter.appendElement(requestBuilder, getFieldName (54), getSpecialField("Action"));
			}
			else
			{
				XmlWriter.appendElement(requestBuilder, getFieldName (54), getFieldValue (54));
			}

			// Recurring requests carry field 60 as RecurringID. Registration requests carry the
			// same field as RegisterID.
			if (getFirstDataPayPointTransactionType() == 0)
			{
				XmlWriter.appendElement(requestBuilder, "RecurringID", getFieldValue (60));
				requestBuilder.append("\r\n<RecurringPaymentInfo>" + "\r\n");
				XmlWriter.appendElement(requestBuilder, getFieldName (56), getFieldValue (56));
				XmlWriter.appendElement(requestBuilder, getFieldName (50), getFieldValue (50));
				XmlWriter.appendElement(requestBuilder, getFieldName (51), getFieldValue (51));
				XmlWriter.appendElement(requestBuilder, getFieldName (48), getFieldValue (48));
				XmlWriter.appendElement(requestBuilder, "IntervalParam1", getSpecialField("IntervalParam1"));
				XmlWriter.appendElement(requestBuilder, "IntervalParam2", getSpecialField("IntervalParam2"));
				XmlWriter.appendElement(requestBuilder, "IntervalParam3", getSpecialField("IntervalParam3"));
				XmlWriter.appendElement(requestBuilder, "IntervalParam4", getSpecialField("IntervalParam4"));
				XmlWriter.appendElement(requestBuilder, getFieldName (46), getFieldValue (46));
				XmlWriter.appendElement(requestBuilder, "ConvFeeAmount", getConvenienceFee());
				XmlWriter.appendElement(requestBuilder, getFieldName (59), getFieldValue (59));
				XmlWriter.appendElement(requestBuilder, "ScheduleType", getSpecialField("ScheduleType"));
				requestBuilder.append("\r\n</RecurringPaymentInfo>" + "\r\n");
			}
			else
			{
				XmlWriter.appendElement (requestBuilder, "LookupReference", getSpecialField ("LookupReference"));
				// AgreedToTerms is derived from the auto-capture setting through
				// formatLevel2Flags.
				XmlWriter.appendElement (requestBuilder, "AgreedToTerms", formatLevel2Flags(isFirstDataPayPointAgreedToTerms()));
				XmlWriter.appendElement(requestBuilder, "RegisterID", getFieldValue (60));
				// Card payment unless bank account data was given
				if ((textLength(getFieldValue(14)) <= 0 ) && (textLength(getFieldValue(13)) <= 0))			
				{ 	
					requestBuilder.append("\r\n<PaymentInfo>" + "\r\n");

					// An explicit "PaymentMedium" store value always wins over the medium derived
					// from the card data.
					if (textLength(getSpecialField("PaymentMedium")) > 0)
					{
						XmlWriter.appendElement (requestBuilder, "PaymentMedium", getSpecialField("PaymentMedium"));
					}
					else if (cardData.isKeyedEntry() == false)
					{
						XmlWriter.appendElement (requestBuilder, "PaymentMedium", "POS");
					}
					else
					{
						XmlWriter.appendElement (requestBuilder, "PaymentMedium", "CreditCard");
					}

					requestBuilder.append("\r\n<PaymentInfoCC>" + "\r\n");
					XmlWriter.appendElement(requestBuilder, getFieldName (4), getFieldValue (4));
					XmlWriter.appendElement(requestBuilder, getFieldName (2), formatExpirationDate(2));
					XmlWriter.appendElement(requestBuilder, getFieldName (56), getFieldValue (56));
					// CVV takes precedence over track data. When neither is present, no element is
					// written for either field.
					if (cardData.hasTrackSeparator() == true)
					{
						XmlWriter.appendElement(requestBuilder, getFieldName (9), getFieldValue (9));
					} 
					else if (cardData.needsTrackRemoval() == true)
					{
						XmlWriter.appendElement(requestBuilder, getFieldName (10), getFieldValue (10));
					}
					XmlWriter.appendElement(requestBuilder, getFieldName (5), getFieldValue (5));

					// The buffer is shared between the billing and shipping blocks. It must be
					// cleared before each block, or the earlier address elements would be repeated
					// inside the next one.
					scratch.clear();
					XmlWriter.appendElement(scratch, getFieldName (25), getFieldValue (25));
					XmlWriter.appendElement(scratch, getFieldName (26), getFieldValue (26));
					XmlWriter.appendElement(scratch, getFieldName (7), getFieldValue (7));
					XmlWriter.appendElement(scratch, getFieldName (34), getFieldValue (34));
					XmlWriter.appendElement(scratch, getFieldName (33), getFieldValue (33));
					XmlWriter.appendElement(scratch, getFieldName (27), getFieldValue (27));
					XmlWriter.appendElement(scratch, getFieldName (28), getFieldValue (28));
					XmlWriter.appendElement(scratch, getFieldName (29), getFieldValue (29));
					XmlWriter.appendElement(scratch, getFieldName (30), getFieldValue (30));
					XmlWriter.appendElement(scratch, getFieldName (31), getFieldValue (31));
					XmlWriter.appendElement(scratch, getFieldName (32), getFieldValue (32));

					XmlWriter.appendElement(requestBuilder, "BillingAddress", scratch.getText());

					scratch.clear();
					XmlWriter.appendElement(scratch, getFieldName (36), getFieldValue (36));
					XmlWriter.appendElement(scratch, getFieldName (37), getFieldValue (37));
					XmlWriter.appendElement(scratch, getFieldName (45), getFieldValue (45));
					XmlWriter.appendElement(scratch, getFieldName (44), getFieldValue (44));
					XmlWriter.appendElement(scratch, getFieldName (38), getFieldValue (38));
					XmlWriter.appendElement(scratch, getFieldName (39), getFieldValue (39));
					XmlWriter.appendElement(scratch, getFieldName (40), getFieldValue (40));
					XmlWriter.appendElement(scratch, getFieldName (41), getFieldValue (41));
					XmlWriter.appendElement(scratch, getFieldName (42), getFieldValue (42));
					XmlWriter.appendElement(scratch, getFieldName (43), getFieldValue (43));

					XmlWriter.appendElement(requestBuilder, "ShippingAddress", scratch.getText());

					XmlWriter.appendElement(requestBuilder, getFieldName (8), getFieldValue (8));
					XmlWriter.appendElement(requestBuilder, "ECommerceGoodsFlag", getSpecialField("ECommerceGoodsFlag"));
					XmlWriter.appendElement(requestBuilder, getFieldName (11), getFieldValue (11));
					XmlWriter.appendElement(requestBuilder, getFieldName (12), getFieldValue (12));		
					requestBuilder.append("\r\n</PaymentInfoCC>" + "\r\n");

					requestBuilder.append("</PaymentInfo>" + "\r\n");
				}
				else
				{

					requestBuilder.append("\r\n<PaymentInfo>" + "\r\n");
					if (textLength(getSpecialField("PaymentMedium")) > 0)
					{
						XmlWriter.appendElement (requestBuilder, "PaymentMedium", getSpecialField("PaymentMedium"));
					}
					else if (accountInfo.getAccountClass() == 1)
					{
						XmlWriter.appendElement (requestBuilder, "PaymentMedium", "BusinessCheck");
					}
					else
					{
						XmlWriter.appendElement (requestBuilder, "PaymentMedium", "eCheck");
					}				
					requestBuilder.append("\r\n<PaymentInfoEFT>" + "\r\n");
					XmlWriter.appendElement(requestBuilder, getFieldName (16), getFieldValue (16));
					XmlWriter.appendElement(requestBuilder, getFieldName (13), getFieldValue (13));
					XmlWriter.appendElement(requestBuilder, getFieldName (14), getFieldValue (14));
					XmlWriter.appendElement(requestBuilder, "BankState", getSpecialField("BankState"));
					XmlWriter.appendElement(requestBuilder, getFieldName (17), getFieldValue (17));
					XmlWriter.appendElement(requestBuilder, getFieldName (19), getFieldValue (19));
					XmlWriter.appendElement(requestBuilder, getFieldName (20), getFieldValue (20));
					// Field 22 is sent under a different element name depending on account class.
					// Class 0 sends it as SSN. Every other class sends field 23 and field 22 as
					// FederalTaxID.
					if (accountInfo.getAccountClass() == 0)
					{
						XmlWriter.appendElement(requestBuilder, "SSN", getFieldValue (22));
					}
					else
					{
						XmlWriter.appendElement(requestBuilder, getFieldName (23), getFieldValue (23));
						XmlWriter.appendElement(requestBuilder, "FederalTaxID", getFieldValue (22));
					}
					XmlWriter.appendElement(requestBuilder, "AuthorizationMedium", getSpecialField("AuthorizationMedium"));
					XmlWriter.appendElement(requestBuilder, "PreNoteStatus", getSpecialField("PreNoteStatus"));

					// Unlike the card billing address, the bank address omits field 7 and is sent
					// as AddressBilling rather than BillingAddress.
					scratch.clear();
					XmlWriter.appendElement(scratch, getFieldName (25), getFieldValue (25));
					XmlWriter.appendElement(scratch, getFieldName (26), getFieldValue (26));
					XmlWriter.appendElement(scratch, getFieldName (34), getFieldValue (34));
					XmlWriter.appendElement(scratch, getFieldName (33), getFieldValue (33));
					XmlWriter.appendElement(scratch, getFieldName (27), getFieldValue (27));
					XmlWriter.appendElement(scratch, getFieldName (28), getFieldValue (28));
					XmlWriter.appendElement(scratch, getFieldName (29), getFieldValue (29));
					XmlWriter.appendElement(scratch, getFieldName (30), getFieldValue (30));
					XmlWriter.appendElement(scratch, getFieldName (31), getFieldValue (31));
					XmlWriter.appendElement(scratch, getFieldName (32), getFieldValue (32));

					XmlWriter.appendElement(requestBuilder, "AddressBilling", scratch.getText());

					requestBuilder.append("\r\n</PaymentInfoEFT>" + "\r\n");		
					requestBuilder.append("</PaymentInfo>" + "\r\n");
		}

			}

			requestBuilder.append("</request>" + "\r\n");

			if (getFirstDataPayPointTransactionType() == 0)
			{
				requestBuilder.append("</RecurringPaymentCRD>" + "\r\n");
			}
			else
			{
				requestBuilder.append("</RegistrationCRD>" + "\r\n");
			}	
	}
		
		requestBuilder.append("</soap:Body>" + "\r\n");
		requestBuilder.append("</soap:Envelope>" + "\r\n");
		setContentType("text/xml; charset=utf-8");
		// The finished envelope is passed through setOrderId and the content type is set before
		// processTransactionWithHeader runs. Both must happen before the send.
		setPostData(requestBuilder.getContent());
			
		try
		{
			processTransactionWithHeader();			
		}
		catch (ProcessingException e)
		{
			// The reply is recorded through postPathRequest before it is parsed, so the response
			// object holds the server's answer even when the send fails.
			postPathRequest(response.getData());
			
			XmlDocumentReader xmlReader = new XmlDocumentReader(null, new Object());

			xmlReader.setNamespaceAware(true);
			
			xmlReader.parse (response.getData());

			// Report the SOAP fault text when the server sent one
			if (xmlReader.hasNode("/Envelope/Body/Fault/faultstring") == true) 
			{
				xmlReader.selectNode("/Envelope/Body/Fault/faultstring");
				throw new ProcessingException(e.getCode(), xmlReader.getFaultMessage());
			}
			else
			{
				throw e;
			}	
		}
		
		postPathRequest(response.getData());	
		return err;
	}

	/**
	 * Builds and sends one customer, account or transaction operation. Outer type 1 is a customer,
	 * 2 is an account and 0 is a transaction. Any other outer value throws 593 before anything is
	 * sent. Inner transaction types 0 and 1 both save, 2 deletes and 3 fetches by id. The method
	 * always returns 0.
	 */
	private int sendGoToBillingRequest() 
	throws ProcessingException
	{
		int err =0;

		TextBuffer requestBuilder = new TextBuffer();
		TextBuffer customHeaders = new TextBuffer();

		// This envelope starts without an XML declaration and uses the SOAP-ENV and ns1 prefixes.
		requestBuilder.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns1=\"urn:GTB\">");
		requestBuilder.append("<SOAP-ENV:Body>" + "\r\n");

		// Customer
		if (getGoToBillingTransactionType() == 1)
		{
			if ((getTransactionType() == 0) || (getTransactionType() == 1))
			{
				requestBuilder.append("<ns1:saveCustomer>" + "\r\n");
				writeMerchantAuth(requestBuilder);
				
				requestBuilder.append("  <saveCustomerRequest>" + "\r\n");

				XmlWriter.appendElement(requestBuilder, "customer_id", getFieldValue(60));		
				XmlWriter.appendElement(requestBuilder, getFieldName (25), getFieldValue (25));		
				XmlWriter.appendElement(requestBuilder, getFieldName (26), getFieldValue (26));
				XmlWriter.appendElement(requestBuilder, "customer_name", getFieldValue(57));
				XmlWriter.appendElement(requestBuilder, "display_as", getSpecialField("display_as"));
				XmlWriter.appendElement(requestBuilder, getFieldName (23), getFieldValue (23));
				XmlWriter.appendElement(requestBuilder, getFieldName (27), getFieldValue (27));
				XmlWriter.appendElement(requestBuilder, getFieldName (28), getFieldValue (28));
				XmlWriter.appendElement(requestBuilder, getFieldName (29), getFieldValue (29));
				XmlWriter.appendElement(requestBuilder, getFieldName (30), getFieldValue (30));
				XmlWriter.appendElement(requestBuilder, "zip", getFieldValue(31));
				XmlWriter.appendElement(requestBuilder, getFieldName (34), getFieldValue (34));
				XmlWriter.appendElement(requestBuilder, getFieldName (33), getFieldValue (33));
				XmlWriter.appendElement(requestBuilder, getFieldName (22), getFieldValue(22));
				XmlWriter.appendElement(requestBuilder, getFieldName (19), getFieldValue (19));		
				XmlWriter.appendElement(requestBuilder, getFieldName (20), getFieldValue (20));
				XmlWriter.appendElement(requestBuilder, "notes", getFieldValue (58));
				XmlWriter.appendElement(requestBuilder, "active", getSpecialField("active"));
				XmlWriter.appendElement(requestBuilder, "hidden", getSpecialField("hidden"));

				requestBuilder.append("\r\n  </saveCustomerRequest>" + "\r\n");
				requestBuilder.append("\r\n</ns1:saveCustomer>" + "\r\n");
				// Each SOAPAction header names the same operation as the body element written just
				// above it, so the two must change together.
				customHeaders.setText("SOAPAction: \"https://secure.gotobilling.com/gateway/service/saveCustomer\"");
			}
			else if (getTransactionType() == 3)
			{
				requestBuilder.append("<ns1:getCustomerById>" + "\r\n");
				writeMerchantAuth(requestBuilder);
				// Get and delete operations send only the id from field 60, as the text of a
				// single request element.
				XmlWriter.appendElement(requestBuilder, "getCustomerByIdRequest", getFieldValue(60));	
				requestBuilder.append("\r\n</ns1:getCustomerById>" + "\r\n");
				customHeaders.setText("SOAPAction: \"https://secure.gotobilling.com/gateway/service/getCustomerById\"");
			}
			else if (getTransactionType() == 2)
			{
				requestBuilder.append("<ns1:deleteCustomer>" + "\r\n");
				writeMerchantAuth(requestBuilder);
				XmlWriter.appendElement(requestBuilder, "deleteCustomerRequest", getFieldValue(60));	
				requestBuilder.append("\r\n</ns1:deleteCustomer>" + "\r\n");
				customHeaders.setText("SOAPAction: \"https://secure.gotobilling.com/gateway/service/deleteCustomer\"");
			}
		}
		// Payment account
		else if (getGoToBillingTransactionType() == 2)
		{
			if ((getTransactionType() == 0) || (getTransactionType() == 1))
		{
				requestBuilder.append("<ns1:saveAccount>" + "\r\n");
				writeMerchantAuth(requestBuilder);
				
				requestBuilder.append("  <saveAccountRequest>" + "\r\n");

				XmlWriter.appendElement(requestBuilder, "account_id", getFieldValue(60));
				XmlWriter.appendElement (requestBuilder, getFieldName(24), getFieldValue(24));

				XmlWriter.appendElement(requestBuilder, "account_name", getFieldValue(57));
			
				// When the location is empty, the account is saved as type "1" with the routing
				// and account fields, and is_savings is "1" only when the account type is 1.
				// Otherwise it is saved as card type "2".
				if (isLocationEmpty() == true)
				{
					XmlWriter.appendElement (requestBuilder, getFieldName(14), getFieldValue(14));
					XmlWriter.appendElement (requestBuilder, getFieldName(13), getFieldValue(13));
					XmlWriter.appendElement (requestBuilder, "enabled", getSpecialField("enabled"));
					XmlWriter.appendElement (requestBuilder, "type", "1");
					XmlWriter.appendElement (requestBuilder, getFieldName(17), getFieldValue(17));
					XmlWriter.appendElement (requestBuilder, "is_savings", (accountInfo.getAccountType() == (1) ? "1" : "0"));
				}
				else
				{
					XmlWriter.appendElement (requestBuilder, getFieldName(4), getFieldValue(4));
					XmlWriter.appendElement (requestBuilder, "enabled", getSpecialField("enabled"));
					XmlWriter.appendElement (requestBuilder, "type", "2");
					XmlWriter.appendElement (requestBuilder, getFieldName (7), getFieldValue (7));
					XmlWriter.appendElement (requestBuilder, getFieldName (2), formatExpirationDate(2));
					XmlWriter.appendElement (requestBuilder, getFieldName (5), getFieldValue(5));
					// The card ZIP reuses field 31, the same billing ZIP sent as "zip" for
					// customers.
					XmlWriter.appendElement (requestBuilder, "cc_zip", getFieldValue(31));
				}

				requestBuilder.append("\r\n  </saveAccountRequest>" + "\r\n");
				requestBuilder.append("\r\n</ns1:saveAccount>" + "\r\n");

				customHeaders.setText("SOAPAction: \"https://secure.gotobilling.com/gateway/service/saveAccount\"");
			}
			else if (getTransactionType() == 3)
			{
				requestBuilder.append("<ns1:getAccountById>" + "\r\n");
				writeMerchantAuth(requestBuilder);
				XmlWriter.appendElement(requestBuilder, "getAccountByIdRequest", getFieldValue(60));	
				requestBuilder.append("\r\n</ns1:getAccountById>" + "\r\n");
				customHeaders.setText("SOAPAction: \"https://secure.gotobilling.com/gateway/service/getAccountById\"");
			}
			else if (getTransactionType() == 2)
			{
				requestBuilder.append("<ns1:deleteAccount>" + "\r\n");
				writeMerchantAuth(requestBuilder);
				XmlWriter.appendElement(requestBuilder, "deleteAccountRequest", getFieldValue(60));	
				requestBuilder.append("\r\n</ns1:deleteAccount>" + "\r\n");
				customHeaders.setText("SOAPAction: \"https://secure.gotobilling.com/gateway/service/deleteAccount\"");
			}
		}
		// Transaction
		else if (getGoToBillingTransactionType() == 0)
		{
			if ((getTransactionType() == 0) || (getTransactionType() == 1))
			{
				requestBuilder.append("<ns1:saveTransaction>" + "\r\n");
				writeMerchantAuth(requestBuilder);
				
				requestBuilder.append("  <saveTransactionRequest>" + "\r\n");
				XmlWriter.appendElement(requestBuilder, "tran_id", getFieldValue(60));
				XmlWriter.appendElement(requestBuilder, "account_id", getFieldValue(56));
				XmlWriter.appendElement(requestBuilder, getFieldName(24), getFieldValue(24));

				// tran_type and record_type are paired: "1" and "1" for a bank account, "4" and
				// "3" for a card.
				if (isLocationEmpty() == true)
				{
					XmlWriter.appendElement (requestBuilder, "tran_type", "1");
					XmlWriter.appendElement (requestBuilder, "record_type", "1");
					XmlWriter.appendElement (requestBuilder, getFieldName(63), getFieldValue(63));
					XmlWriter.appendElement (requestBuilder, "check_number", getSpecialField("check_number"));
				}
				else
				{
					XmlWriter.appendElement (requestBuilder, "tran_type", "4");
					XmlWriter.appendElement (requestBuilder, "record_type", "3");
				}

				// Frequency names are sent as their numeric codes
				if ((textLength(getFieldValue(48)) == 0)||(XmlWriter.isBlank(getFieldValue(48))))
			{ 	
					XmlWriter.appendElement(requestBuilder, getFieldName(48), getFieldValue(48), true);
				}
				else if (compareText("Single", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "1");
				}
				else if (compareText("Weekly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "2");
				}
				else if (compareText("BiWeekly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "3");
				}
				else if (compareText("Monthly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "4");
				}
				else if (compareText("BiMonthly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "5");
				}
				else if (compareText("Quarterly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "6");
				}
				else if (compareText("SemiAnnually", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "7");
				}
				else if (compareText("Annually", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "8");
			}
				else
			{
				throw new ProcessingException(593, "Invalid Frequency value specified.");
			}	

				XmlWriter.appendElement(requestBuilder, getFieldName(49), getFieldValue(49));
				XmlWriter.appendElement(requestBuilder, getFieldName (46), getFieldValue (46));
				XmlWriter.appendElement(requestBuilder, getFieldName (50), getFieldValue (50));
				XmlWriter.appendElement(requestBuilder, "notes", getFieldValue (58));
				XmlWriter.appendElement(requestBuilder, "is_corporate", getSpecialField("is_corporate"));
				XmlWriter.appendElement(requestBuilder, "po_number", getSpecialField("po_number"));
				XmlWriter.appendElement(requestBuilder, "sales_tax", getSpecialField("sales_tax"));
				XmlWriter.appendElement(requestBuilder, "sales_tax_type", getSpecialField("sales_tax_type"));
				XmlWriter.appendElement(requestBuilder, getFieldName(59), getFieldValue(59));
				XmlWriter.appendElement(requestBuilder, "customer_int", getSpecialField("customer_int"));
				XmlWriter.appendElement(requestBuilder, "process", getSpecialField("process"));

				requestBuilder.append("\r\n  </saveTransactionRequest>" + "\r\n");
				requestBuilder.append("\r\n</ns1:saveTransaction>" + "\r\n");

				customHeaders.setText("SOAPAction: \"https://secure.gotobilling.com/gateway/service/saveTransaction\"");
			}
			else if (getTransactionType() == 3)
			{
				// A status request for a transaction is rejected before any request is sent.
				throw new ProcessingException(593, "GetStatus is not supported for Transaction GoToBillingTransactionType");
			}
			else if (getTransactionType() == 2)
			{
				requestBuilder.append("<ns1:deleteTransaction>" + "\r\n");
				writeMerchantAuth(requestBuilder);
				XmlWriter.appendElement(requestBuilder, "deleteTransactionRequest", getFieldValue(60));	
				requestBuilder.append("\r\n</ns1:deleteTransaction>" + "\r\n");
				customHeaders.setText("SOAPAction: \"https://secure.gotobilling.com/gateway/service/deleteTransaction\"");
			}
		}
		else
		{
			throw new ProcessingException(593, "Invalid GoToBilling TransactionType specified.");	
		}

		// Extra header lines from getExtraHeaders are appended after the SOAPAction on a new line,
		// and only when they are non-empty.
		if (textLength(getExtraHeaders()) > 0)
		{
			customHeaders.append("\r\n");
			customHeaders.append(getExtraHeaders());		
		}

		setOtherHeaders(customHeaders.getText());
		requestBuilder.append("</SOAP-ENV:Body>" + "\r\n");
		requestBuilder.append("</SOAP-ENV:Envelope>" + "\r\n");
		setContentType("text/xml; charset=utf-8");
		setPostData(requestBuilder.getContent());
			
		try
		{
			processTransactionWithHeader();			
		}
		catch (ProcessingException e)
		{
			// Here the reply is recorded and the error rethrown without looking for a fault
			// string.
			postPathRequest(response.getData());
			throw e;
		}

		postPathRequest(response.getData());	

		// The mapping of the reply depends on the same two selectors used to build the request. A
		// delete copies the named delete response element into slot 1. A get writes the returned
		// id to both slot 12 and slot 21.
		if (getGoToBillingTransactionType() == 1)
		{
			if (getTransactionType() == 2)
			{
				onParam(1, getProperty("/Envelope/Body/[1]/deleteCustomerResponse"));

				// After a customer or transaction delete, and in the customer branches, the
				// success flag is set only when the text is non-empty.
				if (textLength(response.getText()) > 0)
				{
					response.setApproved(true);
				}
			}
			else if (getTransactionType() == 3)
			{
				if (textLength(response.getText()) > 0)
				{
					response.setApproved(true);
					onParam(12, getProperty("/Envelope/Body/[1]/[1]/customer_id"));
					onParam(21, getProperty("/Envelope/Body/[1]/[1]/customer_id"));
				}
			}
			else if (textLength(response.getText()) > 0)
			{
				response.setApproved(true);
				onParam(12, getProperty("/Envelope/Body/[1]/[1]/customer_id"));
			}
		}
		else if (getGoToBillingTransactionType() == 2)
		{
			if (getTransactionType() == 2)
			{
				onParam(1, getProperty("/Envelope/Body/[1]/deleteAccountResponse"));

				if (textLength(response.getText()) > 0)
				{
					response.setApproved(true);
				}
			}
			else if (getTransactionType() == 3)
			{
				// Expiration comes back as month digits followed by the year
				TextBuffer scratch = new TextBuffer();
				scratch.setText(getProperty("/Envelope/Body/[1]/[1]/expiration"));
				onParam(30, scratch.getPrefix(2));
				scratch.delete(0, 2);
				onParam(29, scratch.getText());
				onParam(12, getProperty("/Envelope/Body/[1]/[1]/account_id"));
				onParam(21, getProperty("/Envelope/Body/[1]/[1]/account_id"));

				// Account replies and transaction saves test the subscriptionId instead of the text before
				// setting the flag.
				if (textLength(response.getSubscriptionId()) > 0)
				{
					response.setApproved(true);
				}
			}
			else
			{
				onParam(12, getProperty("/Envelope/Body/[1]/[1]/account_id"));

				if (textLength(response.getSubscriptionId()) > 0)
				{
					response.setApproved(true);
				}
			}
		}
		else if (getGoToBillingTransactionType() == 0)
		{
			if (getTransactionType() == 2)
			{
				onParam(1, getProperty("/Envelope/Body/[1]/deleteTransactionResponse"));

				if (textLength(response.getText()) > 0)
				{
					response.setApproved(true);
				}
			}
			else
			{
				onParam(12, getProperty("/Envelope/Body/[1]/[1]/tran_id"));

				if (textLength(response.getSubscriptionId()) > 0)
				{
					response.setApproved(true);
				}
			}
		}
	
		return err;
	}

	/**
	 * Writes the merchant credentials block. Every operation writes it first, right after its
	 * opening element and before the request payload. The method always returns 0.
	 */
	private int writeMerchantAuth(TextBuffer scratch)
	throws ProcessingException
	{	
		int err =0;

		scratch.append("  <merchantAuth>" + "\r\n");

		XmlWriter.appendElement (scratch, getFieldName(0), getFieldValue(0));
		XmlWriter.appendElement (scratch, getFieldName(1), getFieldValue(1));
		XmlWriter.appendElement (scratch, "source_description", getSpecialField("source_description"));
		XmlWriter.appendElement (scratch, "module_description", getSpecialField("module_description"));

		scratch.append("\r\n  </merchantAuth>" + "\r\n");

		return err;
	}
	/**
	 * buildCostParams
	 * Builds the cost parameters, sends the request and sets the error code from the reply.
	 */
	private int buildCostParams()
	throws ProcessingException
	{
		int err =0;

		addFields(false);		

		// Without field 52, field 46 is sent as the first cost. With field 52, field 46 becomes
		// recur_total and field 52 becomes the first cost.
		if (textLength(getFieldValue(52)) == 0)
		{
			addParameter("1_cost", getFieldValue(46));
		}
		else
		{
			addParameter("recur_total", getFieldValue(46));		
			addParameter("1_cost", getFieldValue(52));
		}

		processTransactionOrFollowUp();

		postRequest(response.getData());

		// Slot 0 is "1" only when the reply approvalCode is empty, and "0" otherwise. It must be set
		// before updateSuccessFlag runs.
		if (textLength(response.getApprovalCode()) == 0)
		{
			onParam(0, "1");
		}
		else
		{
			onParam(0, "0");
		}

		updateSuccessFlag();

		// Packing comes last, after every response value has been set.
		response.pack();

		return err;	
	}


  /*
   * Builds recurring-plan, tokenization, contract and card-storage requests, and parses "key~value|"
   * responses into indexed response values. All buffers are instance fields, so state carries over
   * between calls on the same instance.
   */


    // Parses a "key~value|key~value|" response into the response fields.
    protected int parseTraceResponse(String statusData) throws ProcessingException {
        int response = 0;
        TextBuffer responseData = new TextBuffer();
        responseData.set(statusData);

        // A usable response must be non-empty and contain both '|' and '~'. Anything else sets
        // value 9 to "-1" and stores a fixed message in value 10.
        if (responseData.length() > 0 && responseData.indexOf('|') >= 0 && responseData.indexOf('~') >= 0) {
            IntList keys = new IntList();
            IntList values = new IntList();
            int endindex = -1;
            int startindex = -1;
            int dividerindex = -1;
            TextBuffer tempBuffer = new TextBuffer();

            // Each pair must end with '|'. Text after the last '|' is dropped, because the loop
            // stops when no further '|' is found.
            while (endindex < responseData.length()) {
                startindex = endindex + 1;

                if (startindex == -1) {
                    break;
                }

                endindex = responseData.indexOf('|', startindex);

                if (endindex == -1) {
                    break;
                }

                // Each segment is expected to have a '~' before its closing '|'. The key is the
                // text before '~', and the value runs to the '|'.
                dividerindex = responseData.indexOf('~', startindex);

                tempBuffer.set(responseData.getText());
                tempBuffer.substring(startindex, dividerindex);
                keys.add(tempBuffer.getText());

                tempBuffer.set(responseData.getText());
                tempBuffer.substring((dividerindex + 1), endindex);
                values.add(tempBuffer.getText());
            }

            startindex = -1;
            int i = 0;

            // Keys are applied in the order received, so a repeated key overwrites the earlier
            // value.
            while (i < keys.size()) {
                if (compareText("ERROR", keys.get(i)) == 0) {
                    tempBuffer.set(values.get(i));
                    startindex = tempBuffer.indexOf('.');

                    // For "ERROR~102. Invalid card|", '.' is at index 3: values 9 and 0 become
                    // "102" and value 10 becomes "Invalid card". With no '.', or a '.' at index 0,
                    // the whole value goes to 9 and 0.
                    if (startindex > 0) {
                        tempBuffer.set(values.get(i));
                        tempBuffer.substring(0, startindex);
                        onParam(9, tempBuffer.getText());

                        tempBuffer.set(values.get(i));
                        tempBuffer.substring(0, startindex);
                        onParam(0, tempBuffer.getText());

                        tempBuffer.set(values.get(i));
                        tempBuffer.substring((startindex + 1));
                        tempBuffer.trim();
                        onParam(10, tempBuffer.getText());
                    } else {
                        onParam(9, values.get(i));
                        onParam(0, values.get(i));
                    }
                } else if (compareText("RESPONSE", keys.get(i)) == 0) {
                    tempBuffer.set(values.get(i));
                    startindex = tempBuffer.indexOf('.');
                    // A RESPONSE segment always resets response value 0 to "0", so when ERROR and
                    // RESPONSE both appear, whichever comes later decides value 0.
                    onParam(0, "0");

                    // For "101. Approved", value 8 becomes "101" and value 1 becomes "Approved".
                    // Without a '.' past index 0, only value 8 is set.
                    if (startindex > 0) {
                        tempBuffer.set(values.get(i));
                        tempBuffer.substring(0, startindex);
                        onParam(8, tempBuffer.getText());

                        tempBuffer.set(values.get(i));
                        tempBuffer.substring((startindex + 1));
                        tempBuffer.trim();
                        onParam(1, tempBuffer.getText());
                    } else {
                        onParam(8, values.get(i));
                    }
                } else if (compareText((responseKeys.get(2)), keys.get(i)) == 0) {
                    onParam(2, values.get(i));
                } else if (compareText((responseKeys.get(5)), keys.get(i)) == 0) {
                    onParam(5, values.get(i));
                } else if (compareText((responseKeys.get(3)), keys.get(i)) == 0) {
                    onParam(3, values.get(i));
                } else if (compareText((responseKeys.get(12)), keys.get(i)) == 0) {
                    onParam(12, values.get(i));
                } else if (compareText((responseKeys.get(4)), keys.get(i)) == 0) {
                    onParam(4, values.get(i));
                } else if (compareText((responseKeys.get(7)), keys.get(i)) == 0) {
                    onParam(7, values.get(i));
                }

                i++;
            }
        } else {
            onParam(9, "-1");
            onParam(10, "The response from the PayTrace API was null.");
        }
        return response;
    }

    // Builds and sends a PayWiser recurring plan, tokenize or recurring payment request.
    private int sendPayloadRequest() throws ProcessingException {
        int result = 0;
        TextBuffer addr = new TextBuffer();
        TextBuffer json = new TextBuffer();
        TextBuffer planDetails = new TextBuffer();
        TextBuffer patternBuilder = new TextBuffer();
        TextBuffer scratch = new TextBuffer();

        addr.set(getEndpointUrl());

        // The base address must end in '/' before the operation name is appended.
        if (addr.endsWith("/") == false) {
            addr.append("/");
        }

        // The opening brace here is closed after the switch. Branches that throw leave the body
        // unfinished, but they also never send it.
        json.append("{");
        XmlWriter.writeString(json, getFieldName(56), getFieldValue(56));

        // Transaction type 0 allows request types 0 to 2 (create, tokenize, start). Any other
        // transaction type allows only 3 and 4 (terminate). Other combinations throw 593.
        if (getTransactionType() == 0) {
            switch (getPayWiserRequestType()) {
                case 0: // CreateRecurringPlan
                    addr.append("CreateRecurringPlan");
                    XmlWriter.writeString(json, getFieldName(58), getFieldValue(58));
                    if (textLength(getSpecialField("StatementText")) > 0) {
                        XmlWriter.writeString(json, "StatementText", getSpecialField("StatementText"));
                    }
                    if (textLength(getSpecialField("StatementDescription")) > 0) {
                        XmlWriter.writeString(json, "StatementDescription", getSpecialField("StatementDescription"));
                    }

                    // build pattern
                    if (textLength(getPayWiserPlanPattern()) > 0) {
                        // test for pattern.
                        XmlWriter.writeString(json, "PlanPattern", getPayWiserPlanPattern());
                    } else {
                        // concatenate the pattern.
                        scratch.append(getFieldValue(50));

                        // format pattern
                        if (textLength(getFieldValue(51)) > 0) {
                            scratch.append(getFieldValue(51));
                        } else {
                            scratch.append("ZZZZZZZZ");
                        }

                        // pad TotalPayments with leading zeros to four digits
                        switch (textLength(getFieldValue(49))) {
                            // The switch uses hasValue as the value's length. For example, "12"
                            // has length 2 and becomes "0012". A length of 0 or more than 4 throws
                            // 593.
                            case 1:
                                scratch.append("000");
                                scratch.append(getFieldValue(49));
                                break;
                            case 2:
                                scratch.append("00");
                                scratch.append(getFieldValue(49));
                                break;
                            case 3:
                                scratch.append("0");
                                scratch.append(getFieldValue(49));
                                break;
                            case 4:
                                scratch.append(getFieldValue(49));
                                break;
                            default:
                                throw new ProcessingException(593, "Invalid length for TotalPayments property.");
                        }

                        // The prefix S is field 50, then field 51 (or "ZZZZZZZZ"), then the
                        // four-digit total. Daily gives "D"+S+"02001" and SemiMonthly gives
                        // "D"+S+"02015". Any frequency not listed in these branches leaves the
                        // pattern empty.
                        if (
                            compareText(paymentSchedule.getFrequency(), "Daily") == 0
                                || compareText(paymentSchedule.getFrequency(), "SemiMonthly") == 0
                        ) {
                            patternBuilder.append("D");
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("02");
                            if (compareText(paymentSchedule.getFrequency(), "Daily") == 0) {
                                patternBuilder.append("001");
                            }
                            if (compareText(paymentSchedule.getFrequency(), "SemiMonthly") == 0) {
                                patternBuilder.append("015");
                            }
                        } else if (
                            compareText(paymentSchedule.getFrequency(), "Weekly") == 0
                                || compareText(paymentSchedule.getFrequency(), "BiWeekly") == 0
                                || compareText(paymentSchedule.getFrequency(), "FourWeeks") == 0
                        ) {
                            // Weekly-type patterns are "W"+S+"02NYNNNNN" followed by the interval:
                            // "001" weekly, "002" biweekly or "004" for four weeks.
                            patternBuilder.append("W");
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("02");
                            patternBuilder.append("NYNNNNN");
                            if (compareText(paymentSchedule.getFrequency(), "Weekly") == 0) {
                                patternBuilder.append("001");
                            }
                            if (compareText(paymentSchedule.getFrequency(), "BiWeekly") == 0) {
                                patternBuilder.append("002");
                            }
                            if (compareText(paymentSchedule.getFrequency(), "FourWeeks") == 0) {
                                patternBuilder.append("004");
                            }
                        } else if (
                            compareText(paymentSchedule.getFrequency(), "Monthly") == 0
                                || compareText(paymentSchedule.getFrequency(), "BiMonthly") == 0
                                || compareText(paymentSchedule.getFrequency(), "Quarterly") == 0
                                || compareText(paymentSchedule.getFrequency(), "SemiAnnually") == 0
                        ) {
                            // Monthly-type patterns are "M"+S+"02", then field 50 from position 6,
                            // then "ZZ000", then the interval: "001", "002", "003" or "006".
                            patternBuilder.append("M");
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("0");
                            patternBuilder.append("2");
                            // The scratch prefix has already been appended above, so scratch can
                            // be reused here to hold characters 6 onward of field 50.
                            scratch.clear();
                            scratch.set(getFieldValue(50));
                            scratch.substring(6);
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("ZZ");
                            patternBuilder.append("000");
                            if (compareText(paymentSchedule.getFrequency(), "Monthly") == 0) {
                                patternBuilder.append("001");
                            }
                            if (compareText(paymentSchedule.getFrequency(), "BiMonthly") == 0) {
                                patternBuilder.append("002");
                            }
                            if (compareText(paymentSchedule.getFrequency(), "Quarterly") == 0) {
                                patternBuilder.append("003");
                            }
                            if (compareText(paymentSchedule.getFrequency(), "SemiAnnually") == 0) {
                                patternBuilder.append("006");
                            }
                        } else if (compareText(paymentSchedule.getFrequency(), "Annually") == 0) {
                            // Annual patterns have no interval suffix. They end with field 50 from
                            // 6, field 50 from 4 to 6, then "ZZZ000".
                            patternBuilder.append("Y");
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("0");
                            patternBuilder.append("2");
                            // As in the monthly branch, scratch is reused only after its prefix
                            // has been appended. Here it is filled twice: from position 6 on, then
                            // positions 4 to 6. For "12345678" that appends "78" then "56".
                            scratch.clear();
                            scratch.set(getFieldValue(50));
                            scratch.substring(6);
                            patternBuilder.append(scratch.getText());
                            scratch.clear();
                            scratch.set(getFieldValue(50));
                            scratch.substring(4, 6);
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("ZZZ");
                            patternBuilder.append("000");
                        }
                        XmlWriter.writeString(json, "PlanPattern", patternBuilder.getText());
                    }

                    XmlWriter.writeField(json, "IsRecurring", getSpecialField("IsRecurring"), false, true);
                    if (textLength(getPayWiserRetryPattern()) > 0) {
                        XmlWriter.writeString(json, "RetryPattern", getPayWiserRetryPattern());
                    }
                    XmlWriter.writeField(json, "MaxRetryCount", getSpecialField("MaxRetryCount"), false, true);
                    XmlWriter.writeField(json, "PaymentHour", getPayWiserPaymentHour(), false, true);
                    if (textLength(getSpecialField("RenewYearly")) > 0) {
                        XmlWriter.writeField(json, "RenewYearly", getSpecialField("RenewYearly"), false, false);
                    }

                    break;
                case 1: // Tokenize
                    addr.append("Tokenize");
                    XmlWriter.writeString(json, getFieldName(7), getFieldValue(7)); // set FullName
                    XmlWriter.writeString(json, getFieldName(4), getFieldValue(4)); // Set credit card.
                    XmlWriter.writeString(json, getFieldName(2), formatExpirationDate(2)); // set ExpDate
                    // When 3-D Secure data is present, field 5 is written as a string together
                    // with that data. Otherwise it goes through writeField alone.
                    if (textLength(getSpecialField("ThreeDSecureData")) > 0) {
                        XmlWriter.writeString(json, getFieldName(5), getFieldValue(5));
                        XmlWriter.writeField(json, "ThreeDSecureData", getSpecialField("ThreeDSecureData"), false, false);
                    } else {
                        XmlWriter.writeField(json, getFieldName(5), getFieldValue(5), true, false);
                    }
                    break;
                case 2: // StartRecurringPayment
                    addr.append("StartRecurringPayment");
                    setDateFormat("yyyy-MM-dd");
                    XmlWriter.writeString(json, "CardToken", getPayWiserCardToken());
                    if (textLength(getSpecialField("MonetaAgreementID")) > 0) {
                        XmlWriter.writeString(json, "MonetaAgreementID", getSpecialField("MonetaAgreementID"));
                    }
                    if (textLength(getSpecialField("SepaCreditorMandateID")) > 0) {
                        XmlWriter.writeString(json, "SepaCreditorMandateID", getSpecialField("SepaCreditorMandateID"));
                    }
                    XmlWriter.writeString(json, "Currency", getCurrencyCode());
                    planDetails.clear();
                    planDetails.append("{");
                    XmlWriter.writeString(planDetails, getFieldName(60), getPayWiserRecurringPlanId());
                    XmlWriter.writeString(planDetails, getFieldName(50), getFieldValue(50));
                    XmlWriter.writeString(planDetails, getFieldName(51), getFieldValue(51));
                    if (textLength(getSpecialField("InstallmentTotalValue")) > 0) {
                        XmlWriter.writeField(json, "InstallmentTotalValue", getSpecialField("InstallmentTotalValue"), false, true);
                    }
                    if (textLength(getSpecialField("DownPaymentValue")) > 0) {
                        XmlWriter.writeField(json, "DownPaymentValue", getSpecialField("DownPaymentValue"), false, true);
                    }
                    if (textLength(getFieldValue(52)) > 0) {
                        XmlWriter.writeField(json, getFieldName(52), getFieldValue(52), false, true);
                    }
                    if (textLength(getFieldValue(53)) > 0) {
                        XmlWriter.writeField(json, getFieldName(53), getFieldValue(53), false, true);
                    }
                    XmlWriter.writeField(planDetails, getFieldName(46), getFieldValue(46), false, true);
                    XmlWriter.writeString(planDetails, getFieldName(59), getFieldValue(59));
                    XmlWriter.writeString(planDetails, "StatementText", getSpecialField("StatementText"));
                    XmlWriter.writeString(planDetails, "StatementDescription", getSpecialField("StatementDescription"));
                    XmlWriter.writeField(
                        planDetails, "AdjustPlanWithStartDate", getSpecialField("AdjustPlanWithStartDate"), false, false
                    );
                    // The plan details are a nested object. It must be closed before it is
                    // embedded as RecurringPayment.
                    planDetails.append("}");
                    XmlWriter.writeField(json, "RecurringPayment", planDetails.getText(), false, false);
                    break;
                default:
                    throw new ProcessingException(
                        593, "Invalid PayWiserRequestType for this method. See help for valid values."
                    );
            }
        } else { // Terminate recurring plans and recurring payments.
            switch (getPayWiserRequestType()) {
                case 3: // TerminateRecurringPlan
                    addr.append("TerminateRecurringPlan");
                    XmlWriter.writeField(json, "RecurringPlanID", getFieldValue(60), true, false);
                    break;
                case 4: // TerminateRecurringPayment
                    addr.append("TerminateRecurringPayment");
                    XmlWriter.writeString(json, "RecurringReferenceID", getFieldValue(60));
                    XmlWriter.writeField(json, "TerminationReason", getSpecialField("TerminationReason"), true, false);
                    break;
                default:
                    throw new ProcessingException(
                        593, "Invalid PayWiserRequestType for this method. See help for valid values."
                    );
            }
        }

        json.append("}");
        setContentType("text/plain");
        setPostData(json.getContent());
        setCurrencyCode(getCurrencyCode());
        setUrl(addr.getText());
        processTransactionWithHeader();
        postJsonRequest(response.getData());

        // Only Tokenize responses are read back, and only when the response has a "/json/" path.
        if (getPayWiserRequestType() == 1 && jsonDocument.hasPath("/json/")) {
            try { // Parse the Tokenize result.
                jsonDocument.selectPath("/json/");

                response.setApprovalCode(getProperty("TransactionStatusCode"));

                // Status code "20000" is the only value that enables the response.
                if (compareText(response.getApprovalCode(), "20000") == 0) {
                    response.setApproved(true);
                }
                response.setCode(getProperty("TransactionStatusCode"));
                response.setErrorCode(getProperty("TransactionStatusCode"));
                // BankReferenceID is stored through setPayWiserCardToken, which
                // StartRecurringPayment later sends as CardToken.
                setPayWiserCardToken(getProperty("BankReferenceID"));
                setPayWiserTokenReferenceId(getProperty("PGReferenceID"));
                response.setErrorCode(getProperty("TransactionStatusCode"));
                response.setTransactionId(getProperty("PGReferenceID"));
                response.setText(getProperty("TransactionStatusDescription"));
                response.setErrorText(getProperty("TransactionStatusDescription"));
            } catch (Exception ex) {}
        }

        return result;
    }

    // Builds and sends a recurring management or card storage request and reads the keys it returns.
    private int sendAuthRequest() throws ProcessingException {
        int result = 0;
        TextBuffer addr = new TextBuffer();
        TextBuffer scratch = new TextBuffer();
        TextBuffer json = new TextBuffer();

        addr.set(getEndpointUrl());

        // "vt/" is appended unless the gateway type is 98 or the request type is 5, whether or not
        // the configured address already ended in '/'.
        if (addr.endsWith("/") == false) {
            addr.append("/");
            if (getGatewayId() != 98 && getPhoenixGateRequestType() != 5) {
                addr.append("vt/");
            }
        } else {
            if (addr.endsWith("/") != false && getGatewayId() != 98 && getPhoenixGateRequestType() != 5) {
                addr.append("vt/");
            }
        }

        // Login and password are checked before any field is added, so a missing one fails before
        // the request is built.
        if (textLength(getFieldValue(0)) == 0) {
            throw new ProcessingException(511, "This Gateway requires the MerchantLogin property to be specified.");
        }

        if (textLength(getFieldValue(1)) == 0) {
            throw new ProcessingException(511, "This Gateway requires the MerchantPassword property to be specified.");
        }

        addParameter(getFieldName(0), getFieldValue(0));
        addParameter(getFieldName(1), getFieldValue(1));
        // Transaction types 1 and 2 send the key from field 60. All others send the key stored by
        // an earlier call through setPhoenixGateCustomerKey.
        if (getTransactionType() == 2 || getTransactionType() == 1) {
            addParameter(("CustomerKey"), getFieldValue(60));
        } else {
            addParameter(("CustomerKey"), getPhoenixGateCustomerKey());
        }

        if (getPhoenixGateRequestType() != 5) {
            // Every request type except 5 requires the MerchantCode setting to be non-empty. The
            // error message calls it MerchantCode.
            if (textLength(getMerchantCode()) == 0) {
                throw new ProcessingException(
                    511, "This Gateway requires the MerchantCode configuration setting to be specified."
                );
            }

            addParameter("Vendor", getMerchantCode());

            switch (getPhoenixGateRequestType()) {
                case 0: // customer
                case 3: // contract
                    addParameter(getFieldName(54), getFieldValue(54));
                    addParameter(getFieldName(24), getFieldValue(24));
                    addParameter(getFieldName(23), getFieldValue(23));
                    addParameter(getFieldName(25), getFieldValue(25));
                    addParameter(getFieldName(26), getFieldValue(26));
                    addParameter("Title", getSpecialField("Title"));
                    addParameter("Department", getSpecialField("Department"));
                    addParameter(getFieldName(27), getFieldValue(27)); // Street1
                    addParameter(getFieldName(28), getFieldValue(28));
                    addParameter("Street3", getSpecialField("Street3"));
                    addParameter(getFieldName(29), getFieldValue(29));
                    addParameter(getFieldName(30), getFieldValue(30));
                    addParameter("Province", getSpecialField("Province"));

                    addParameter(getFieldName(32), getFieldValue(32));
                    // Field 34 is sent twice, as DayPhone and under its own field name.
                    addParameter("DayPhone", getFieldValue(34));
                    addParameter("NightPhone", getSpecialField("NightPhone"));
                    addParameter(getFieldName(33), getFieldValue(33));
                    addParameter(getFieldName(34), getFieldValue(34));
                    addParameter(getFieldName(35), getFieldValue(35));
                    // Zip is taken from field 31 here, while its own field name is not used.
                    addParameter("Zip", getFieldValue(31));
                    // A status outside 0 to 3 sends no Status field at all.
                    switch (getPhoenixGateCustomerStatus()) {
                        case 0:
                            addParameter("Status", "ACTIVE");
                            break;
                        case 1:
                            addParameter("Status", "INACTIVE");
                            break;
                        case 2:
                            addParameter("Status", "PENDING");
                            break;
                        case 3:
                            addParameter("Status", "CLOSED");
                            break;
                    }

                    // Request types 0 and 3 share the customer fields above. Only type 3 adds the
                    // contract fields below.
                    if (getPhoenixGateRequestType() == 0) {
                        addr.append("ws/recurring.asmx/ManageCustomer?");
                    } else { // contract
                        addr.append("ws/recurring.asmx/ManageContract?");

                        addParameter("ContractKey", getPhoenixGateContractKey());

                        // Payment type 0 sends the card key. Any other value is treated as a
                        // check and sends the check key.
                        if (getPhoenixGatePaymentType() == 0) {
                            addParameter("PaymentType", "CC");
                            addParameter("PaymentInfoKey", getPhoenixGateCardInfoKey());
                        } else {
                            addParameter("PaymentType", "CK");
                            addParameter("PaymentInfoKey", getPhoenixGateCheckInfoKey());
                        }

                        addParameter("ContractID", getPhoenixGateContractId());
                        addParameter(getFieldName(57), getFieldValue(57));
                        addParameter(getFieldName(46), getFieldValue(46));
                        addParameter("TaxAmt", getSpecialField("TaxAmt"));
                        addParameter("TotalAmt", getSpecialField("TotalAmt"));
                        addParameter(getFieldName(50), getFieldValue(50));
                        addParameter(getFieldName(51), getFieldValue(51));
                        addParameter("NextBillDt", convertDateField(getPhoenixGateNextBillingDate()));
                        if (compareText(paymentSchedule.getFrequency(), "Weekly") == 0) {
                            addParameter("BillingPeriod", "WEEK");
                            addParameter(getFieldName(48), "1");
                        } else if (compareText(paymentSchedule.getFrequency(), "BiWeekly") == 0) {
                            // Periods without a native unit are expressed in days: BiWeekly is 14
                            // days and FourWeeks is 28.
                            addParameter("BillingPeriod", "DAY");
                            addParameter(getFieldName(48), "14");
                        } else if (compareText(paymentSchedule.getFrequency(), "FourWeeks") == 0) {
                            addParameter("BillingPeriod", "DAY");
                            addParameter(getFieldName(48), "28");
                        } else if (compareText(paymentSchedule.getFrequency(), "Monthly") == 0) {
                            addParameter("BillingPeriod", "MONTH");
                            addParameter(getFieldName(48), "1");
                        } else if (compareText(paymentSchedule.getFrequency(), "Quarterly") == 0) {
                            // Quarterly and SemiAnnually are expressed per year as counts: 4 for
                            // quarterly, 2 for semi-annually.
                            addParameter("BillingPeriod", "YEAR");
                            addParameter(getFieldName(48), "4");
                        } else if (compareText(paymentSchedule.getFrequency(), "SemiAnnually") == 0) {
                            addParameter("BillingPeriod", "YEAR");
                            addParameter(getFieldName(48), "2");
                        } else if (compareText(paymentSchedule.getFrequency(), "Annually") == 0) {
                            addParameter("BillingPeriod", "YEAR");
                            addParameter(getFieldName(48), "1");
                        } else {
                            // An empty frequency is accepted only for transaction type 2, and it
                            // sends empty BillingPeriod and field 48. Daily, SemiMonthly,
                            // BiMonthly and any other value throw 593.
                            if (compareText(paymentSchedule.getFrequency(), "") == 0 && getTransactionType() == 2) {
                                addParameter("BillingPeriod", "");
                                addParameter(getFieldName(48), "");
                            } else {
                                throw new ProcessingException(593, "Invalid PaymentSchedule Frequency value specified.");
                            }
                        }

                        addParameter("MaxFailures", getSpecialField("MaxFailures"));
                        addParameter("FailureInterval", getSpecialField("FailureInterval"));
                        addParameter("EmailCustomer", getSpecialField("EmailCustomer"));
                        addParameter("EmailMerchant", getSpecialField("EmailMerchant"));
                        addParameter("EmailCustomerFailure", getSpecialField("EmailCustomerFailure"));
                        addParameter("EmailMerchantFailure", getSpecialField("EmailMerchantFailure"));
                    }
                    break;
                case 1: // store card
                    addr.append("ws/recurring.asmx/ManageCreditCardInfo?");

                    addParameter(getFieldName(54), getFieldValue(54));

                    addParameter("CardInfoKey", getPhoenixGateCardInfoKey());
                    addParameter(getFieldName(4), getFieldValue(4));
                    addParameter(getFieldName(2), formatExpirationDate(2));
                    addParameter(getFieldName(7), getFieldValue(7));
                    addParameter("CcStreet", getFieldValue(27));
                    addParameter("CCZip", getFieldValue(31));
                    break;
                case 2: // check
                    addr.append("ws/recurring.asmx/ManageCheckInfo?");

                    addParameter(getFieldName(54), getFieldValue(54));

                    addParameter(getFieldName(27), getFieldValue(27)); // street
                    addParameter(getFieldName(28), getFieldValue(28));
                    addParameter("Street3", getSpecialField("Street3"));
                    addParameter(getFieldName(29), getFieldValue(29));

                    addParameter(getFieldName(30), getFieldValue(30));
                    addParameter("Province", getSpecialField("Province"));
                    addParameter(getFieldName(31), getFieldValue(31)); // zip
                    addParameter(getFieldName(32), getFieldValue(32));
                    addParameter("DayPhone", getFieldValue(34)); // phone
                    addParameter(getFieldName(33), getFieldValue(33));
                    addParameter("CheckInfoKey", getPhoenixGateCheckInfoKey());

                    addParameter(getFieldName(15), getFieldValue(15));
                    addParameter(getFieldName(16), getFieldValue(16));
                    addParameter("CheckNum", getCompany());
                    addParameter("MICR", getSpecialField("MICR"));
                    addParameter(getFieldName(14), getFieldValue(14));
                    addParameter(getFieldName(13), getFieldValue(13));
                    addParameter("RawMICR", getSpecialField("RawMICR"));
                    addParameter(getFieldName(22), getFieldValue(22));
                    addParameter(getFieldName(21), getFieldValue(21));
                    addParameter("BranchCity", getSpecialField("BranchCity"));
                    addParameter(getFieldName(19), getFieldValue(19));
                    addParameter(getFieldName(20), getFieldValue(20));
                    addParameter(getFieldName(18), getFieldValue(18));
                    break;
                case 4: // add days to bill date
                    // Adding days is rejected for transaction types 0 and 2.
                    if (getTransactionType() == 0 || getTransactionType() == 2) {
                        throw new ProcessingException(511, "This method is not available for this service.");
                    }

                    addr.append("ws/recurring.asmx/ManageContractAddDaysToNextBillDt?");

                    addParameter("ContractKey", getPhoenixGateContractKey());
                    addParameter("NumOfDays", getPhoenixGateNumberOfDays());

                    break;
                // Any other request type adds no type-specific fields and leaves the address
                // without an operation path.
                default:
                    break;
            }
        } else { // card storage
            // Card storage is rejected for transaction types 1 and 2.
            if (getTransactionType() == 1 || getTransactionType() == 2) {
                throw new ProcessingException(511, "This method is not available for this service.");
            }

            // For gateway type 98 the whole address is replaced by a fixed host, which discards
            // the "vt/" handling above.
            if (getGatewayId() == 98) {
                addr.clear();
                addr.set("https://api.repayonline.com/");
            }

            addr.append("ws/cardsafe.asmx/StoreCard?");

            addParameter("Street", getFieldValue(27));
            addParameter("Zip", getFieldValue(31));
            addParameter("CardNum", getFieldValue(4));
            addParameter("ExpDate", formatExpirationDate(2));
            addParameter("NameOnCard", getFieldValue(7));
            // Token mode 0 sends DEFAULT. Every other value sends CARDFORMAT.
            if (getPhoenixGateTokenMode() == 0) {
                addParameter("TokenMode", "DEFAULT");
            } else {
                addParameter("TokenMode", "CARDFORMAT");
            }
        }

        addParameter("ExtData", json.getText());

        setUrl(addr.getText());
        processTransactionOrFollowUp();

        scratch.set(response.getData());
        scratch.set(ArrayUtil.convert(9, scratch.getText()));
        postPathRequest(scratch.getText());

        XmlDocumentReader reader = new XmlDocumentReader(null, new Object());
        reader.setBuildDom(true);
        reader.parse(scratch.getText());

        try {
            if (getPhoenixGateRequestType() == 5) {
                // Each node is read only if present, so a missing node leaves the previously
                // stored value in place.
                if (reader.hasNode("/Response/ExtData/CardSafeToken")) {
                    setPhoenixGateToken(getProperty("/Response/ExtData/CardSafeToken"));
                }

                if (reader.hasNode("/Response/RespMSG")) {
                    response.setText(getProperty("/Response/RespMSG"));
                }

                if (reader.hasNode("/Response/Result")) {
                    response.setCode(getProperty("/Response/Result"));
                }

                // Result "0" marks success. Otherwise RespMSG is copied to the errorText field as
                // error text. If Result was absent, the earlier code value decides.
                if (compareText(response.getCode(), "0") == 0) {
                    response.setApproved(true);
                } else { // Test for errors
                    response.setErrorText(getProperty("/Response/RespMSG"));
                }
            } else {
                if (reader.hasNode("/RecurringResult/CustomerKey")) {
                    // The keys returned here are stored back into the PhoeniXGate customer, card
                    // info, check info and contract key settings. Later requests read them as
                    // CustomerKey, PaymentInfoKey/CardInfoKey, CheckInfoKey/PaymentInfoKey and
                    // ContractKey.
                    setPhoenixGateCustomerKey(getProperty("/RecurringResult/CustomerKey"));
                }

                if (reader.hasNode("/RecurringResult/CcInfoKey")) {
                    setPhoenixGateCardInfoKey(getProperty("/RecurringResult/CcInfoKey"));
                }

                if (reader.hasNode("/RecurringResult/CheckInfoKey")) {
                    setPhoenixGateCheckInfoKey(getProperty("/RecurringResult/CheckInfoKey"));
                }

                if (reader.hasNode("/RecurringResult/ContractKey")) {
                    setPhoenixGateContractKey(getProperty("/RecurringResult/ContractKey"));
                }
            }
        } catch (Exception ex) {}

        return result;
    }

// Builds gateway requests for recurring billing, customer wallets and scheduled
// billing, and reads the values out of the replies.

	private int buildRequestXml() throws ProcessingException
	{
		int result=0;
		TextBuffer buf=new TextBuffer();
		TextBuffer tempBuf=new TextBuffer();
		int i=0;
		int index=0;

		// Add fields
		buf.append("<REQUEST KEY=\"");
		buf.append(getPassword());
		buf.append("\" PROTOCOL=\"1\" FMT=\"1\" ENCODING=\"0\">\r\n");
		buf.append("<TRANSACTION>\r\n");
		buf.append("<FIELDS>\r\n");
		XmlWriter.writeElement(buf,"TERMINAL_ID",getTerminalId());
		XmlWriter.writeElement(buf,"VERBOSE_RESPONSE","1");
		XmlWriter.writeElement(buf,"SERVICE_TYPE","CLIENT");
		XmlWriter.writeElement(buf,"SERVICE_FORMAT",shouldValidateCard()?"1020":"1010");
		XmlWriter.writeElement(buf,"SERVICE","RECUR");
		if(shouldValidateCard())
		{
			if(cardData.isKeyedEntry()) tempBuf.setText("2");
			else tempBuf.setText("1");
		}
		else tempBuf.setText("3");
		if(getTransactionType()==0 || getTransactionType()==1)
		{
			appendField(buf,"ENTRY_MODE",tempBuf.getText());
		}
		for(i=0;i<requestFields.size();i++)
		{
			if(lengthOf(getFieldValue(i))!=0)
			{
				if(i!=0)
				{
					if(i==2)
					{
						appendField(buf,getFieldName(i),formatExpirationDate(2));
					}
					else
					{
						if(i!=9 && i!=10)
						{
							if(i==49 && lengthOf(getFieldValue(49))>0)
							{
								appendField(buf,"SCHEDULE_TYPE","END_AFTER_COUNT");
								appendField(buf,getFieldName(i),getFieldValue(i));
							}
							else if(i==51 && lengthOf(getFieldValue(51))>0 && lengthOf(getFieldValue(49))==0)
							{
								appendField(buf,"SCHEDULE_TYPE","END_AFTER_DATE");
								appendField(buf,getFieldName(i),getFieldValue(i));
							}
							else
							{
								if(compare(getFieldName(i),"NULL")!=0)
								appendField(buf,getFieldName(i),getFieldValue(i));
							}
						}
						else
						{
							if(lengthOf(getFieldValue(i))>0)
							{
								HashHelper digest=new HashHelper();
								cardData.setSkipValidation(true);
								cardData.setAccountNumber(getFieldValue(i));
								digest.setText(getFieldValue(i));
								digest.hash();
								appendField(buf,getFieldName(i),digest.getText());
								cardData.setSkipValidation(false);
							}
						}
					}
				}
			}
		}
		appendField(buf,"FREQUENCY_DATE",getPlanetPaymentFrequencyDate());
		appendField(buf,"FREQUENCY_MONTH",getPlanetPaymentFrequencyMonth());
		if(hasCardAndDate())
		{
			appendField(buf,"ACCOUNT","ACH");
		}
		else
		{
			appendField(buf,"ACCOUNT","CC");
		}
		if(frequencyBuffer.contains(":"))
		{
			TextBuffer freqBuf=new TextBuffer();
			index=frequencyBuffer.indexOfChar(':');
			freqBuf.setText(frequencyBuffer.getText());
			freqBuf.retain(0,index);
			buf.append("<FREQUENCY_DAY TYPE=\"");
			buf.append(frequencyBuffer.substringFrom(index+1));
			buf.append("\">");
			buf.append(freqBuf.getText());
			buf.append("</FREQUENCY_DAY>");
		}
		else appendField(buf,"FREQUENCY_DAY",getPlanetPaymentFrequencyDay());
		for(i=0;i<getParamCount();i++) appendField(buf,getSpecialFieldName(i),getSpecialFieldValue(i));
		buf.append("</FIELDS>\r\n");
		buf.append("</TRANSACTION>\r\n");
		buf.append("</REQUEST>");
		// Send the request
		setPostData(buf.getContent());
		processTransactionWithHeader();
		postPathRequest(response.getData());
		return result;
	}
	private int appendField(TextBuffer buf, String i, String i2) throws ProcessingException
	{
		int result=0;
		if(compareIgnoreCase(i2,"REMOVE")==0)
		{
			buf.append("<");
			buf.append(i);
			buf.append(" ACTION=\"REMOVE\"></");
			buf.append(i);
			buf.append(">");
		}
		else
		{
			XmlWriter.writeElement(buf,i,i2);
		}
		return result;
	}
	private int submitSimpleRequest() throws ProcessingException
	{
		int result=0;

		addFields(false);
		processTransactionOrFollowUp();
		TextBuffer buf=new TextBuffer();
		buf.setText(response.getData());
		XmlWriter.decode(buf);
		postRequest(buf.getText());
		if(getTransactionType()==3)
		{
			buf=new TextBuffer();
			buf.setText(getProperty("exp"));
			onParam(30,buf.substringFrom(3));
			buf.retain(0,2);
			onParam(29,buf.getText());
		}
		return result;
	}
	private int sendUmTransaction() throws ProcessingException
	{
		int result=0;
		IntList date=null;
		TextBuffer tempBuf=null;
		TextBuffer buf=null;

		if(lengthOf(billing.getCustomerId())==0) throw new ProcessingException(593,"The CustomerId property is required for this gateway.");
		// Create the current date
		date=new IntList();
		tempBuf=new TextBuffer();
		fillTimestamp(date,true,true);
		tempBuf.append(date.get(0));
		tempBuf.append("-");
		tempBuf.append(date.get(1));
		tempBuf.append("-");
		tempBuf.append(date.get(2));
		tempBuf.append("T");
		tempBuf.append(date.get(3));
		tempBuf.append(":");
		tempBuf.append(date.get(4));
		tempBuf.append(":");
		tempBuf.append(date.get(5));
		// The XML declaration and sign-on
		buf=new TextBuffer();
		buf.append("<?xml version=\"1.0\"?>\r\n");
		buf.append("<?qbmsxml version=\"4.5\"?>\r\n");
		buf.append("<QBMSXML>\r\n");
		buf.append("<SignonMsgsRq>\r\n<SignonDesktopRq>\r\n");
		XmlWriter.writeElement(buf,"ClientDateTime",tempBuf.getText());
		XmlWriter.writeElement(buf,getFieldName(0),getFieldValue(0));
		XmlWriter.writeElement(buf,getFieldName(1),getFieldValue(1));
		buf.append("\r\n</SignonDesktopRq>\r\n</SignonMsgsRq>\r\n<QBMSXMLMsgsRq>\r\n");
		// Create the body of the request
		if(getQbmsTransactionType()==0)
		{
			if(hasCardAndDate())
			{
				if(getTransactionType()==0)
				{
					// Check wallet add request
					buf.append("<CustomerCheckWalletAddRq>\r\n");
					XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
					XmlWriter.writeElement(buf,getFieldName(14),getFieldValue(14));
					XmlWriter.writeElement(buf,getFieldName(13),getFieldValue(13));
					if(accountInfo.getAccountClass()==1)
					{
						buf.append("\r\n");
						buf.append("  <BusinessPaymentInfo>\r\n");
						XmlWriter.writeElement(buf,"BusinessDebitAccountType",getFieldValue(16));
						XmlWriter.writeElement(buf,getFieldName(25),getFieldValue(25));
						XmlWriter.writeElement(buf,getFieldName(26),getFieldValue(26));
						buf.append("\r\n");
						buf.append("  </BusinessPaymentInfo>\r\n");
					}
					else
					{
						buf.append("\r\n");
						buf.append("  <PersonalPaymentInfo>\r\n");
						XmlWriter.writeElement(buf,"PersonalDebitAccountType",getFieldValue(16));
						XmlWriter.writeElement(buf,getFieldName(25),getFieldValue(25));
						XmlWriter.writeElement(buf,getFieldName(26),getFieldValue(26));
						buf.append("\r\n");
						buf.append("  </PersonalPaymentInfo>\r\n");
					}
					XmlWriter.writeElement(buf,getFieldName(34),getFieldValue(34));
					buf.append("\r\n</CustomerCheckWalletAddRq>\r\n");
				}
				else if(getTransactionType()==1)
				{
					// Check wallet modify request
					buf.append("<CustomerCheckWalletModRq>\r\n");
					XmlWriter.writeElement(buf,"WalletEntryID",getFieldValue(60));
					XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
					XmlWriter.writeElement(buf,getFieldName(14),getFieldValue(14));
					XmlWriter.writeElement(buf,getFieldName(13),getFieldValue(13));
					if(accountInfo.getAccountClass()==1)
					{
						buf.append("\r\n");
						buf.append("  <BusinessPaymentInfo>\r\n");
						XmlWriter.writeElement(buf,"BusinessDebitAccountType",getFieldValue(16));
						XmlWriter.writeElement(buf,getFieldName(25),getFieldValue(25));
						XmlWriter.writeElement(buf,getFieldName(26),getFieldValue(26));
						buf.append("\r\n");
						buf.append("  </BusinessPaymentInfo>\r\n");
					}
					else
					{
						buf.append("\r\n");
						buf.append("  <PersonalPaymentInfo>\r\n");
						XmlWriter.writeElement(buf,"PersonalDebitAccountType",getFieldValue(16));
						XmlWriter.writeElement(buf,getFieldName(25),getFieldValue(25));
						XmlWriter.writeElement(buf,getFieldName(26),getFieldValue(26));
						buf.append("\r\n");
						buf.append("  </PersonalPaymentInfo>\r\n");
					}
					XmlWriter.writeElement(buf,getFieldName(34),getFieldValue(34));
					buf.append("\r\n</CustomerCheckWalletModRq>\r\n");
				}
				else if(getTransactionType()==2)
				{
					// Check wallet delete request
					buf.append("<CustomerCheckWalletDelRq>\r\n");
					XmlWriter.writeElement(buf,"WalletEntryID",getFieldValue(60));
					XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
					buf.append("\r\n</CustomerCheckWalletDelRq>\r\n");
				}
				else if(getTransactionType()==3)
				{
					// Wallet query request, credit card and check
					buf.append("<CustomerWalletQueryRq>\r\n");
					XmlWriter.writeElement(buf,"WalletEntryID",getFieldValue(60));
					XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
					buf.append("\r\n</CustomerWalletQueryRq>\r\n");
				}
			}
			else
			{
				if(getTransactionType()==0)
				{
					// Credit card wallet add request
					buf.append("<CustomerCreditCardWalletAddRq>\r\n");
					XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
					XmlWriter.writeElement(buf,getFieldName(4),getFieldValue(4));
					XmlWriter.writeElement(buf,getFieldName(2),getFieldValue(2));
					XmlWriter.writeElement(buf,getFieldName(3),getFieldValue(3));
					XmlWriter.writeElement(buf,getFieldName(7),getFieldValue(7));
					XmlWriter.writeElement(buf,getFieldName(27),getFieldValue(27));
					XmlWriter.writeElement(buf,getFieldName(29),getFieldValue(29));
					XmlWriter.writeElement(buf,getFieldName(30),getFieldValue(30));
					XmlWriter.writeElement(buf,getFieldName(31),getFieldValue(31));
					buf.append("\r\n</CustomerCreditCardWalletAddRq>\r\n");
				}
				else if(getTransactionType()==1)
				{
					// Credit card wallet modify request
					buf.append("<CustomerCreditCardWalletModRq>\r\n");
					XmlWriter.writeElement(buf,"WalletEntryID",getFieldValue(60));
					XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
					XmlWriter.writeElement(buf,getFieldName(2),getFieldValue(2));
					XmlWriter.writeElement(buf,getFieldName(3),getFieldValue(3));
					XmlWriter.writeElement(buf,getFieldName(7),getFieldValue(7));
					XmlWriter.writeElement(buf,getFieldName(27),getFieldValue(27));
					XmlWriter.writeElement(buf,getFieldName(29),getFieldValue(29));
					XmlWriter.writeElement(buf,getFieldName(30),getFieldValue(30));
					XmlWriter.writeElement(buf,getFieldName(31),getFieldValue(31));
					buf.append("\r\n</CustomerCreditCardWalletModRq>\r\n");
				}
				else if(getTransactionType()==2)
				{
					// Credit card wallet delete request
					buf.append("<CustomerCreditCardWalletDelRq>\r\n");
					XmlWriter.writeElement(buf,"WalletEntryID",getFieldValue(60));
					XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
					buf.append("\r\n</CustomerCreditCardWalletDelRq>\r\n");
				}
				else if(getTransactionType()==3)
				{
					// Wallet query request, credit card and check
					buf.append("<CustomerWalletQueryRq>\r\n");
					XmlWriter.writeElement(buf,"WalletEntryID",getFieldValue(60));
					XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
					buf.append("\r\n</CustomerWalletQueryRq>\r\n");
				}
			}
		}
		else if(getQbmsTransactionType()==1)
		{
			if(getTransactionType()==0)
			{
				// Scheduled billing add request
				buf.append("<CustomerScheduledBillingAddRq>\r\n");
				XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
				XmlWriter.writeElement(buf,getFieldName(56),getFieldValue(56));
				XmlWriter.writeElement(buf,"PaymentType",getSpecialField("PaymentType"));
				XmlWriter.writeElement(buf,getFieldName(46),getFieldValue(46));
				XmlWriter.writeElement(buf,getFieldName(50),getFieldValue(50));
				XmlWriter.writeElement(buf,getFieldName(51),getFieldValue(51));
				XmlWriter.writeElement(buf,getFieldName(48),getFieldValue(48));
				XmlWriter.writeElement(buf,"ScheduledBillingStatus",getSpecialField("ScheduledBillingStatus"));
				XmlWriter.writeElement(buf,getFieldName(58),getFieldValue(58));
				buf.append("\r\n</CustomerScheduledBillingAddRq>\r\n");
			}
			else if(getTransactionType()==1)
			{
				// Scheduled billing modify request
				buf.append("<CustomerScheduledBillingModRq>\r\n");
				XmlWriter.writeElement(buf,"ScheduledBillingID",getFieldValue(60));
				XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
				XmlWriter.writeElement(buf,getFieldName(56),getFieldValue(56));
				XmlWriter.writeElement(buf,"PaymentType",getSpecialField("PaymentType"));
				XmlWriter.writeElement(buf,getFieldName(46),getFieldValue(46));
				XmlWriter.writeElement(buf,getFieldName(50),getFieldValue(50));
				XmlWriter.writeElement(buf,getFieldName(51),getFieldValue(51));
				XmlWriter.writeElement(buf,getFieldName(47),getFieldValue(47));
				XmlWriter.writeElement(buf,"ScheduledBillingStatus",getSpecialField("ScheduledBillingStatus"));
				XmlWriter.writeElement(buf,getFieldName(58),getFieldValue(58));
				buf.append("\r\n</CustomerScheduledBillingModRq>\r\n");
			}
			else if(getTransactionType()==2)
			{
				// Scheduled billing delete request
				buf.append("<CustomerScheduledBillingDelRq>\r\n");
				XmlWriter.writeElement(buf,"ScheduledBillingID",getFieldValue(60));
				XmlWriter.writeElement(buf,getFieldName(24),getFieldValue(24));
				buf.append("\r\n</CustomerScheduledBillingDelRq>\r\n");
			}
			else if(getTransactionType()==3)
			{
				// Scheduled billing query request
				buf.append("<CustomerScheduledBillingQueryRq>\r\n");
				buf.append("  <RelativeExpr>\r\n");
				XmlWriter.writeElement(buf,"RelativeOp","Equals");
				XmlWriter.writeElement(buf,"Name","ScheduledBillingID");
				XmlWriter.writeElement(buf,"Value",getFieldValue(60));
				buf.append("\r\n  </RelativeExpr>\r\n");
				buf.append("\r\n</CustomerScheduledBillingQueryRq>\r\n");
			}
		}
		else
		{
			throw new ProcessingException(593,"Invalid QBMSTransactionType. See help for valid values.");
		}
		buf.append("</QBMSXMLMsgsRq>\r\n");
		buf.append("</QBMSXML>");
		if(getTransactionType()==3) billing.clear();
		setContentType("application/x-qbmsxml");
		setPostData(buf.getContent());
		processTransactionWithHeader();
		postPathRequest(response.getData());
		if(lengthOf(response.getAvsResult())>0) response.setAvsResult(response.getAvsResult() + ",");
		try
		{
			response.setAvsResult(response.getAvsResult() + getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/AVSZip"));
		}
		catch(ProcessingException e) { }
		// Add the wallet entry id
		try
		{
			if(getQbmsTransactionType()==0) response.setTransactionId(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/WalletEntryID"));
			else if(getTransactionType()==3)
			{
				response.setSubscriptionId(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/ScheduledBillingID"));
				response.setTransactionId(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/WalletEntryID"));
			}
			else response.setSubscriptionId(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBillingID"));
		}
		catch(ProcessingException e) { }
		return result;
	}
	private int buildSjapiRequest() throws ProcessingException
	{
		int result;
		TextBuffer buf=null;
		result=0;
		buf=new TextBuffer();
		buf.setText(this.getEndpointUrl());
		buf.lowerCase();
		if(buf.endsWith("evolvcc.dll"))
		{
			buf.setText(this.getEndpointUrl());
			if(this.getTransactionType()==1) buf.append("?SJAPI_RecurringPaymentEdit");
			else
			{
				if(this.getTransactionType()==2) buf.append("?SJAPI_RecurringPaymentDelete");
				else
				{
					if(this.getTransactionType()==3) buf.append("?SJAPI_RecurringPaymentRequest");
					else buf.append("?SJAPI_RecurringPaymentAdd");
				}
			}
		}
		this.setEndpointUrl(buf.getText());
		this.addFields(false);
		if(this.shouldValidateCard()==true && this.cardData.isKeyedEntry()==false)
		{
			buf.clear();
			buf.setText(this.cardData.getTrack1());
			if(buf.startsWith("%")) buf.removeLeading(1);
			addParameter("Trackdata",buf.getText());
		}
		if(lengthOf(this.getTerminalId())>0) addParameter("szDeveloperSerialNumber",this.getTerminalId());
		this.processTransactionOrFollowUp();
		parseStatusResponse(1);
		// Return the result
		return result;
	}
	private int parseStatusResponse(int i) throws ProcessingException
	{
		int result=0;
		int row=0;
		Tokenizer tokenizer=null;

		responseNames.clear();
		if(getTransactionType()==3)
		{
			tokenizer=new Tokenizer();
			tokenizer.reset(response.getData(),"\r\n");
			super.splitByDelimiter(responseFields,tokenizer.next(),',',true);
			// Sort out the status row
			if(i<=0 || i>parseNumber(response.getText()))
			{
				throw new ProcessingException(593,"SkipJackStatusIndex is out of range. It must be a value between 1 and the value returned via ResponseText.");
			}
			responseNames.clear();
			for(row=1;row<i;row++)
			{
				tokenizer.next();
			}
			super.splitByDelimiterAt(statusFields,tokenizer.next(),',',true,20);
		}
		else
		{
			postDelimitedRequest(response.getData(),',',true);
		}
		updateSuccessFlag();
		return result;
	}
	private int sendRecurringRequest() throws ProcessingException
	{
		int result=0;
		int index=0;
		TextBuffer url=new TextBuffer();
		TextBuffer tempBuf=null;
		XmlDocumentReader xml=null;

		url.setText(getEndpointUrl());
		url.trim();
		if(getTransactionType()==3)
		{
			addParameter(getFieldName(0),getFieldValue(0));
			addParameter(getFieldName(1),getFieldValue(1));
			addParameter(getFieldName(60),getFieldValue(60));
			index=url.indexOf("recurring.asmx");
			if(index!=-1) url.retain(0,index);
			if(!url.endsWith("/")) url.append("/");
			url.append("recurring.asmx/");
			url.append(operations.get(getTransactionType()));
		}
		else
		{
			if(hasCardAndDate()) cardData.reset();
			index=specialFieldNames.indexOf("Type");
			if(hasCardAndDate() && compare(getSpecialFieldValue(index),"CC")==0)
			{
				if(accountInfo.getAccountType()==1) specialFieldValues.set(index,accountTypes.get(1));
				else specialFieldValues.set(index,accountTypes.get(0));
			}
			// Set the correct field
			if(getTransactionType()==1) requestFields.set(50,"NextProcessDate");
			else requestFields.set(50,"StartDate");
			// Add the fields
			addFields(false);
			// Make sure the RURL is present
			if(lengthOf(getSpecialField("RURL"))==0) addParameter("RURL","");
			// Build the url
			index=url.indexOf(".com");
			if(index!=-1) url.retain(0,index+4);
			if(!url.endsWith("/")) url.append("/");
			url.append("billing/transactioncentral/");
			url.append(operations.get(getTransactionType()));
		}
		this.setEndpointUrl(url.getText());
		processTransactionOrFollowUp();
		if(getTransactionType()==3)
		{
			super.extractXml(responseFields,response.getData(),"/RecurringProfile/");
			super.extractXmlValues(statusFields,response.getData(),"/RecurringProfile/",20);
		}
		else
		{
			xml=new XmlDocumentReader(null,new Object());
			tempBuf=new TextBuffer();
			if(response.getData().contains("html"))
			{
				try
				{
					xml.setLenient(true);
					xml.load(response.getData());
					xml.setXPath("/html/body");
					tempBuf.setText(xml.getInnerText());
				}
				catch(ProcessingException e)
				{
					throw new ProcessingException(513,"Unable to parse response: Invalid XML");
				}
			}
			else tempBuf.setText(response.getData());
			postRequest(tempBuf.getText());
			updateSuccessFlag();
		}
		// A result code longer than one character sets the response flag
		if(lengthOf(response.getCode())>1) response.setApproved(false);
		// Return the result
		return result;
	}
	private int sendUmRequest() throws ProcessingException
	{
		int result=0;
		TextBuffer tempBuf=null;
		TextBuffer tempBuf2=null;
		TextBuffer tempBuf4=null;
		Tokenizer tokenizer=null;
		Clock clock=null;
		HashHelper digest=null;

		// Get the command to set
		tempBuf=new TextBuffer();
		if(getTransactionType()==0)
		{
			if(hasCardAndDate())
			{
				addParameter(getFieldName(54),"check:sale");
			}
			else
			{
				addParameter(getFieldName(54),"sale");
			}
		}
		// Add the fields
		addFields(false);
		if(!cardData.isKeyedEntry())
		{
			addParameter("UMcardpresent","true");
			if(lengthOf(getSpecialField("UMtermtype"))>0)
			{
				addParameter("UMtermtype",getSpecialField("UMtermtype"));
			}
			if(cardData.getEntryDataSource()==6)
			{
				addParameter("UMcontactless","yes");
			}
			if(lengthOf(getFieldValue(12))>0 && lengthOf(getFieldValue(11))>0)
			{
			}
		}
		// Generate the hash
		if(lengthOf(getHashSecret())>0)
		{
			tempBuf2=new TextBuffer();
			clock=new Clock();
			clock.setNow();
			tempBuf2.setText(clock.format("yyyyMMddhhmmss"));
			digest=new HashHelper();
			digest.setText(getFieldValue(54));
			digest.append(":");
			digest.append(getHashSecret());
			digest.append(":");
			digest.append(getSubscriptionDesc());
			digest.append(":");
			digest.append(getInvoice());
			digest.append(":");
			digest.append(tempBuf2.getText());
			digest.hash();
			digest.toHex();
			tempBuf.clear();
			tempBuf.setText("m/");
			tempBuf.append(tempBuf2.getText());
			tempBuf.append("/");
			tempBuf.append(digest.getText());
			tempBuf.append("/y");
			addParameter("UMhash",tempBuf.getText());
		}
		// Send the request
		processTransactionOrFollowUp();
		postRequest(response.getData());
		// Parse the response
		updateSuccessFlag();
		// Make sure the response hash is valid
		tempBuf4=new TextBuffer();
		tempBuf4.clear();
		tempBuf4.setText(getProperty("UMresponseHash"));
		if(lengthOf(getHashSecret())>0 && tempBuf4.length()>0)
		{
			digest=new HashHelper();
			tempBuf4.strip();
			tokenizer=new Tokenizer();
			tokenizer.reset(tempBuf4.getText(),"/");
			tempBuf.setText(tokenizer.next());
			digest.setText(getHashSecret());
			digest.append(":");
			digest.append(getProperty("UMresult"));
			digest.append(":");
			digest.append(response.getCvvResult());
			digest.append(":");
			digest.append(tokenizer.next());
			if(compare(tempBuf.getText(),"m")==0)
			{
				digest.hash();
				digest.toHex();
			}
			else if(compare(tempBuf.getText(),"s")==0)
			{
				digest.computeSha1();
				digest.toHex();
			}
			else
			{
				throw new ProcessingException(519,"Invalid Response hash algorithm returned.");
			}
			if(compare(digest.getText(),tokenizer.next())!=0)
			{
				throw new ProcessingException(593,"Computed hash does not match the hash value returned in the response.");
			}
		}
		// Return the result
		return result;
	}

  // region Gateways whose request builders are not part of this class
  /**
   * The dispatcher calls these for gateways whose request builders stand in the subclasses
   * PaymentGateway and RecurringBilling, which override them; on this class alone such a request
   * is refused with 593.
   */
  protected int notJoined() throws ProcessingException {
    throw new ProcessingException(593, "Recurring requests are not available for this gateway.");
  }

  protected int sendCustomerRequest() throws ProcessingException {
    return notJoined();
  }

  protected int sendOrbitalProfileRequest() throws ProcessingException {
    return notJoined();
  }

  protected int sendMonerisRequest() throws ProcessingException {
    return notJoined();
  }

  protected int resetAndSubmit() throws ProcessingException {
    return notJoined();
  }

  protected int sendInterfaceDriverRequest() throws ProcessingException {
    return notJoined();
  }

  protected int sendAuthorizeNetRequest() throws ProcessingException {
    return notJoined();
  }

  protected int submitRequest() throws ProcessingException {
    return notJoined();
  }

  protected int sendLitleRequest() throws ProcessingException {
    return notJoined();
  }

  protected int processPaymentRequest() throws ProcessingException {
    return notJoined();
  }

  protected int sendXmlGatewayRequest() throws ProcessingException {
    return notJoined();
  }
  // endregion
}
