package SolviDor;

/**
 * Request properties for a payment gateway transaction.
 */
public class CimRequestBuilder extends GatewayRequestConfig {

  /* Variable Declaration */
  private ErrorListener2 listener = null;
  private BankAccount accountInfo;
  private CreditCard cardData;
  private Customer billing;
  private int eCheckType;
  private TextBuffer company;
  private TextBuffer fax;
  private TextBuffer login;
  private TextBuffer password;
  private PaymentResponse amountInfo;
  private ContactRecord response;
  private OrderItem session;
  private TextBuffer orderId;
  private TextBuffer amount;
  private ListQuery settings;
  private boolean testMode;
  private TextBuffer cardNumber;
  private TextBuffer cardExpiry;
  private TextBuffer email;
  private TextBuffer firstName;
  private TextBuffer lastName;
  private TextBuffer address;
  private TextBuffer city;
  private TextBuffer state;
  private TextBuffer zip;
  private TextBuffer country;
  private TextBuffer dateFormat;
  private TextBuffer comments;
  private TextBuffer shipName;
  private TextBuffer description;
  private TextBuffer shipAddress;
  private TextBuffer shipCity;
  private boolean shippingFlag;
  private TextBuffer shipState;
  private TextBuffer shipZip;
  private TextBuffer shipCountry;
  private boolean sandbox;
  private int authNetCimRequestType;
  private TextBuffer merchantId;
  private int processingMode;
  private int version;
  private TextBuffer transactionKey;
  private TextBuffer token;
  private int unit;
  private int count;
  private TextBuffer currency;
  private int blueSnapCardIndex;
  private TextBuffer signature;
  private int blueSnapRequestType;
  private FieldLock jsonReader;
  private TextBuffer invoice;
  private boolean recurring;
  private TextBuffer customer;
  private TextBuffer merchant;
  private int ewayTransactionType;
  private boolean autoCapture;
  private int firstDataPayPointTransactionType;
  private int goToBillingTransactionType;
  private TextBuffer subscription;
  private TextBuffer plan;
  private int litleTransactionType;
  private TextBuffer cvv;
  private TextBuffer track;
  private int merchantPartnersReaderType;
  private TextBuffer ein;
  private TextBuffer memo;
  private TextBuffer reason;
  private TextBuffer note;
  private TextBuffer flag;
  private TextBuffer option;
  private TextBuffer tax;
  private TextBuffer shipping;
  private TextBuffer discount;
  private int paymentWorkSuiteTransactionType;
  private TextBuffer clientId;
  private int payTraceTransactionType;
  private TextBuffer key;
  private TextBuffer secret;
  private TextBuffer mid;
  private TextBuffer pin;
  private TextBuffer code;
  private TextBuffer tid;
  private int payWiserRequestType;
  private int phoenixGateRequestType;
  private int phoenixGateCustomerStatus;
  private int phoenixGatePaymentType;
  private int phoenixGateTokenMode;
  private TextBuffer sku;
  private TextBuffer ref;
  private TextBuffer batch;
  private TextBuffer serial;
  private TextBuffer auth;
  private TextBuffer approval;
  private TextBuffer descriptor;
  private TextBuffer terminal;
  private TextBuffer store;
  private TextBuffer register;
  private TextBuffer operator;
  private int qbmsTransactionType;
  private int transactionType;
  /**
   * This holds the text most recently passed to onSending. Each send replaces it, so only the last
   * outgoing request can be read here.
   */
  public TextBuffer output;

  /**
   * Every field object is allocated before initialize(0) and reset() run, because reset() calls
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
    this.fax = new TextBuffer();
    this.login = new TextBuffer();
    this.password = new TextBuffer();
    this.amountInfo = new PaymentResponse();
    this.response = new ContactRecord();
    this.session = new OrderItem();
    this.orderId = new TextBuffer();
    this.amount = new TextBuffer();
    this.settings = new ListQuery();
    this.cardNumber = new TextBuffer();
    this.cardExpiry = new TextBuffer();
    this.email = new TextBuffer();
    this.firstName = new TextBuffer();
    this.lastName = new TextBuffer();
    this.address = new TextBuffer();
    this.city = new TextBuffer();
    this.state = new TextBuffer();
    this.zip = new TextBuffer();
    this.country = new TextBuffer();
    this.dateFormat = new TextBuffer();
    this.comments = new TextBuffer();
    this.shipName = new TextBuffer();
    this.description = new TextBuffer();
    this.shipAddress = new TextBuffer();
    this.shipCity = new TextBuffer();
    this.shipState = new TextBuffer();
    this.shipZip = new TextBuffer();
    this.shipCountry = new TextBuffer();
    this.merchantId = new TextBuffer();
    this.transactionKey = new TextBuffer();
    this.token = new TextBuffer();
    this.currency = new TextBuffer();
    this.signature = new TextBuffer();
    this.jsonReader = new FieldLock(null, new Object());
    this.invoice = new TextBuffer();
    this.customer = new TextBuffer();
    this.merchant = new TextBuffer();
    this.subscription = new TextBuffer();
    this.plan = new TextBuffer();
    this.cvv = new TextBuffer();
    this.track = new TextBuffer();
    this.ein = new TextBuffer();
    this.memo = new TextBuffer();
    this.reason = new TextBuffer();
    this.note = new TextBuffer();
    this.flag = new TextBuffer();
    this.option = new TextBuffer();
    this.tax = new TextBuffer();
    this.shipping = new TextBuffer();
    this.discount = new TextBuffer();
    this.clientId = new TextBuffer();
    this.key = new TextBuffer();
    this.secret = new TextBuffer();
    this.mid = new TextBuffer();
    this.pin = new TextBuffer();
    this.code = new TextBuffer();
    this.tid = new TextBuffer();
    this.sku = new TextBuffer();
    this.ref = new TextBuffer();
    this.batch = new TextBuffer();
    this.serial = new TextBuffer();
    this.auth = new TextBuffer();
    this.approval = new TextBuffer();
    this.descriptor = new TextBuffer();
    this.terminal = new TextBuffer();
    this.store = new TextBuffer();
    this.register = new TextBuffer();
    this.operator = new TextBuffer();
    this.output = new TextBuffer();

    // At this point the listener is still null, so any error reported through onError during
    // initialize(0) is discarded.
    try {
      initialize(0);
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

  public String getAmount() {
    return this.amount.getValue();
  }

  public boolean isTestMode() {
    return this.testMode;
  }

  public String getCardNumber() {
    return this.cardNumber.getValue();
  }

  public String getCardExpiry() {
    return this.cardExpiry.getValue();
  }

  public CardData getTransport() {
    return this.cardData;
  }

  public Customer getBuilder() {
    return this.billing;
  }

  public BankAccount getParameters() {
    return this.accountInfo;
  }

  public PaymentResponse getOptions() {
    return this.amountInfo;
  }

  public ListQuery getResults() {
    return this.settings;
  }

  public ContactRecord getSerializer() {
    return response;
  }

  public OrderItem getFormatter() {
    return session;
  }

  public String getEmail() {
    return this.email.getValue();
  }

  public String getFirstName() {
    return this.firstName.getValue();
  }

  public String getLastName() {
    return this.lastName.getValue();
  }

  public String getAddress() {
    return this.address.getValue();
  }

  public boolean isSandbox() { return this.sandbox; }

  public String getCity() {
    return this.city.getValue();
  }

  public String getState() {
    return this.state.getValue();
  }

  public String getZip() {
    return this.zip.getValue();
  }

  public String getCountry() {
    return this.country.getValue();
  }

  /**
   * Date format, MM/dd/yyyy by default.
   * 
   * @return Date
   */
  public String getDate() {
    return this.dateFormat.getValue();
  }

  public String getCompany() {
    return this.company.getValue();
  }

  public String getFax() {
    return this.fax.getValue();
  }

  public String getDescription() {
    return this.description.getValue();
  }

  public String getComments() {
    return this.comments.getValue();
  }

  public String getShipName() {
    return this.shipName.getValue();
  }

  public String getShipAddress() {
    return this.shipAddress.getValue();
  }

  public String getShipCity() {
    return this.shipCity.getValue();
  }

  public String getShipState() {
    return this.shipState.getValue();
  }

  public String getShipZip() {
    return this.shipZip.getValue();
  }

  public String getShipCountry() {
    return this.shipCountry.getValue();
  }

  public int getAuthNetCimRequestType() {
    return this.authNetCimRequestType;
  }

  public String getMerchantId() {
    return this.merchantId.getValue();
  }

  public int getProcessingMode() {
    return this.processingMode;
  }

  public int getVersion() {
    return this.version;
  }

  public String getTransactionKey() {
    return this.transactionKey.getValue();
  }

  public String getToken() {
    return this.token.getValue();
  }

  public int getUnit() {
    return this.unit;
  }

  public int getCount() {
    return this.count;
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

  public String getSignature() {
    return this.signature.getValue();
  }

  public int getBlueSnapRequestType() {
    return this.blueSnapRequestType;
  }

  public String getInvoice() {
    return this.invoice.getValue();
  }

  public boolean isRecurring() {
    return this.recurring;
  }

  public String getCustomer() {
    return this.customer.getValue();
  }

  public String getMerchant() {
    return this.merchant.getValue();
  }

  public int getEwayTransactionType() {
    return this.ewayTransactionType;
  }

  public boolean isAutoCapture() {
    return this.autoCapture;
  }

  public int getFirstDataPayPointTransactionType() {
    return this.firstDataPayPointTransactionType;
  }

  public int getGoToBillingTransactionType() {
    return this.goToBillingTransactionType;
  }

  public String getSubscription() {
    return this.subscription.getValue();
  }

  public String getPlan() {
    return this.plan.getValue();
  }

  public int getLitleTransactionType() {
    return this.litleTransactionType;
  }

  public String getCvv() {
    return this.cvv.getValue();
  }

  public String getTrack() {
    return this.track.getValue();
  }

  public int getMerchantPartnersReaderType() {
    return this.merchantPartnersReaderType;
  }

  public String getEin() {
    return this.ein.getValue();
  }

  public String getMemo() {
    return this.memo.getValue();
  }

  public String getReason() {
    return this.reason.getValue();
  }

  public String getNote() {
    return this.note.getValue();
  }

  public String getFlag() {
    return this.flag.getValue();
  }

  public String getOption() {
    return this.option.getValue();
  }

  public String getTax() {
    return this.tax.getValue();
  }

  public String getShipping() {
    return this.shipping.getValue();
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

  public String getKey() {
    return this.key.getValue();
  }

  public String getSecret() {
    return this.secret.getValue();
  }

  public String getMid() {
    return this.mid.getValue();
  }

  public String getTid() {
    return this.tid.getValue();
  }

  public String getPin() {
    return this.pin.getValue();
  }

  public String getCode() {
    return this.code.getValue();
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

  public String getSku() {
    return this.sku.getValue();
  }

  public String getRef() {
    return this.ref.getValue();
  }

  public String getBatch() {
    return this.batch.getValue();
  }

  public String getSerial() {
    return this.serial.getValue();
  }

  public String getAuth() {
    return this.auth.getValue();
  }

  public String getApproval() {
    return this.approval.getValue();
  }

  public String getDescriptor() {
    return this.descriptor.getValue();
  }

  public String getTerminal() {
    return this.terminal.getValue();
  }

  public String getStore() {
    return this.store.getValue();
  }

  public String getRegister() {
    return this.register.getValue();
  }

  public String getOperator() {
    return this.operator.getValue();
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

    // The gateway setting is the entry at position 4 of gatewayInfo. The literal text "NULL" marks
    // a gateway with no setting, and then configure() is skipped. The return value is always 0;
    // failures arrive as exceptions.
    selectGateway(index);

    /* Apply the gateway setting when one is defined */
    if (compareText(this.gatewayInfo.get(4), "NULL") != 0) {
      configure(this.gatewayInfo.get(4));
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

  public int setAmount(String amount) throws ProcessingException {
    return this.amount.setValue(amount);
  }

  /**
   * Only switching TestMode on is checked. Turning it off always succeeds, even on a gateway
   * without support. Enabling fails with error 511 when the looked-up text is "NULL" or
   * testModeSupport is empty, and then the previous value stays.
   */
  public int setTestMode(boolean x) throws ProcessingException {

    /* Check support */
    if (x && (compareText(BlockTransform.lookup(62), "NULL") == 0 || testModeSupport.count() == 0)) {
      throw new ProcessingException(511, "This gateway does not support TestMode.");
    }

    /* Set TestMode */
    this.testMode = x;
    return 0;
  }

  public int setCardNumber(String cardNumber) throws ProcessingException {
    return this.cardNumber.setValue(cardNumber);
  }

  public int setCardExpiry(String cardExpiry) throws ProcessingException {
    return this.cardExpiry.setValue(cardExpiry);
  }

  /**
   * A new CreditCard is built from the argument and stored, so getTransport returns that object
   * and not the one passed in. This differs from setBuilder, setParameters, setOptions and
   * setFormatter, which keep the reference they are given.
   */
  public void setTransport(CardData transport) {
    this.cardData = new CreditCard(transport);
  }

  /**
   * reset() calls reset on this object, so it must be non-null before the next reset().
   */
  public void setBuilder(Customer builder) {
    this.billing = builder;
  }

  /**
   * reset() never touches this object, so bank account data survives a reset.
   */
  public void setParameters(BankAccount parameters) {
    this.accountInfo = parameters;
  }

  public void setOptions(PaymentResponse options) {
    this.amountInfo = options;
  }

  public void setFormatter(OrderItem formatter) {
    this.session = formatter;
  }

  public int setEmail(String email) throws ProcessingException {
    return this.email.setValue(email);
  }

  public int setFirstName(String firstName) throws ProcessingException {
    return this.firstName.setValue(firstName);
  }

  public int setLastName(String lastName) throws ProcessingException {
    return this.lastName.setValue(lastName);
  }

  public int setAddress(String address) throws ProcessingException {
    return this.address.setValue(address);
  }

  public int setSandbox(boolean sandbox) throws ProcessingException {
    this.sandbox = sandbox;
    return 0;
  }

  public int setCity(String city) throws ProcessingException {
    return this.city.setValue(city);
  }

  public int setState(String state) throws ProcessingException {
    return this.state.setValue(state);
  }

  public int setZip(String zip) throws ProcessingException {
    return this.zip.setValue(zip);
  }

  public int setCountry(String country) throws ProcessingException {
    return this.country.setValue(country);
  }

  public int setDate(String date) throws ProcessingException {
    return this.dateFormat.setValue(date);
  }

  public int setCompany(String company) throws ProcessingException {
    return this.company.setValue(company);
  }

  public int setFax(String fax) throws ProcessingException {
    return this.fax.setValue(fax);
  }

  public int setDescription(String description) throws ProcessingException {
    return this.description.setValue(description);
  }

  public int setComments(String comments) throws ProcessingException {
    return this.comments.setValue(comments);
  }

  public int setShipName(String name) throws ProcessingException {
    return this.shipName.setValue(name);
  }

  public int setShipAddress(String address) throws ProcessingException {
    return this.shipAddress.setValue(address);
  }

  public int setShipCity(String city) throws ProcessingException {
    return this.shipCity.setValue(city);
  }

  public int setShipState(String state) throws ProcessingException {
    return this.shipState.setValue(state);
  }

  public int setShipZip(String zip) throws ProcessingException {
    return this.shipZip.setValue(zip);
  }

  public int setShipCountry(String country) throws ProcessingException {
    return this.shipCountry.setValue(country);
  }

  public int setAuthNetCimRequestType(int requestType) throws ProcessingException {
    // Only 0, 1 and 2 are accepted; anything else raises error 593 and keeps the old value.
    if (requestType < 0 || requestType > 2) {
      throw new ProcessingException(593, "AuthNetCIMRequestType must be either 0, 1, or 2.");
    }

    this.authNetCimRequestType = requestType;
    return 0;
  }

  public int setMerchantId(String merchantId) throws ProcessingException {
    return this.merchantId.setValue(merchantId);
  }

  public int setProcessingMode(int processingMode) throws ProcessingException {
    this.processingMode = processingMode;
    return 0;
  }

  public int setVersion(int version) throws ProcessingException {
    this.version = version;
    return 0;
  }

  public int setTransactionKey(String transactionKey) throws ProcessingException {
    return this.transactionKey.setValue(transactionKey);
  }

  public int setToken(String token) throws ProcessingException {
    return this.token.setValue(token);
  }

  public int setUnit(int unit) throws ProcessingException {
    this.unit = unit;
    return 0;
  }

  public int setCount(int count) throws ProcessingException {
    this.count = count;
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

  public int setSignature(String signature) throws ProcessingException {
    return this.signature.setValue(signature);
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

  public int setRecurring(boolean recurring) throws ProcessingException {
    this.recurring = recurring;
    return 0;
  }

  public int setCustomer(String customer) throws ProcessingException {
    return this.customer.setValue(customer);
  }

  public int setMerchant(String merchant) throws ProcessingException {
    return this.merchant.setValue(merchant);
  }

  public int setEwayTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 1) {
      throw new ProcessingException(593, "EwayTransactionType must be either 0 or 1.");
    }

    this.ewayTransactionType = transactionType;
    return 0;
  }

  public int setAutoCapture(boolean autoCapture) throws ProcessingException {
    this.autoCapture = autoCapture;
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

  public int setSubscription(String subscription) throws ProcessingException {
    return this.subscription.setValue(subscription);
  }

  public int setPlan(String plan) throws ProcessingException {
    return this.plan.setValue(plan);
  }

  public int setLitleTransactionType(int transactionType) throws ProcessingException {
    if (transactionType < 0 || transactionType > 1) {
      throw new ProcessingException(593, "LitleTransactionType must be either 0 or 1.");
    }

    this.litleTransactionType = transactionType;
    return 0;
  }

  public int setCvv(String cvv) throws ProcessingException {
    return this.cvv.setValue(cvv);
  }

  public int setTrack(String track) throws ProcessingException {
    return this.track.setValue(track);
  }

  public int setMerchantPartnersReaderType(int readerType) throws ProcessingException {
    // The range starts at 1, not 0, and reset() uses 1 as the default.
    if (readerType < 1 || readerType > 4) {
      throw new ProcessingException(593, "MerchantPartnersReaderType must be either 1, 2, 3, or 4.");
    }

    this.merchantPartnersReaderType = readerType;
    return 0;
  }

  public int setEin(String ein) throws ProcessingException {
    return this.ein.setValue(ein);
  }

  public int setMemo(String memo) throws ProcessingException {
    return this.memo.setValue(memo);
  }

  public int setReason(String reason) throws ProcessingException {
    return this.reason.setValue(reason);
  }

  public int setNote(String note) throws ProcessingException {
    return this.note.setValue(note);
  }

  /**
   * Setting a flag also rewrites option: non-empty text sets it to "NO" and empty text clears it.
   * Option is changed before the flag is stored, so a failing flag.setValue still leaves option
   * changed. To use a different option, call setOption after setFlag.
   */
  public int setFlag(String flag) throws ProcessingException {

    /* Update the option to match the new flag */
    if (this.lengthOf(flag) > 0) {
      setOption("NO");
    } else {
      setOption("");
    }

    return this.flag.setValue(flag);
  }

  public int setOption(String option) throws ProcessingException {
    return this.option.setValue(option);
  }

  public int setTax(String tax) throws ProcessingException {
    return this.tax.setValue(tax);
  }

  public int setShipping(String shipping) throws ProcessingException {
    return this.shipping.setValue(shipping);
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

  public int setSku(String sku) throws ProcessingException {
    return this.sku.setValue(sku);
  }

  public int setKey(String key) throws ProcessingException {
    return this.key.setValue(key);
  }

  public int setSecret(String secret) throws ProcessingException {
    return this.secret.setValue(secret);
  }

  public int setMid(String mid) throws ProcessingException {
    return this.mid.setValue(mid);
  }

  public int setTid(String tid) throws ProcessingException {
    return this.tid.setValue(tid);
  }

  public int setPin(String pin) throws ProcessingException {
    return this.pin.setValue(pin);
  }

  public int setCode(String code) throws ProcessingException {
    return this.code.setValue(code);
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

  public int setRef(String ref) throws ProcessingException {
    return this.ref.setValue(ref);
  }

  public int setBatch(String batch) throws ProcessingException {
    return this.batch.setValue(batch);
  }

  public int setSerial(String serial) throws ProcessingException {
    return this.serial.setValue(serial);
  }

  public int setAuth(String auth) throws ProcessingException {
    return this.auth.setValue(auth);
  }

  public int setApproval(String approval) throws ProcessingException {
    return this.approval.setValue(approval);
  }

  public int setDescriptor(String descriptor) throws ProcessingException {
    return this.descriptor.setValue(descriptor);
  }

  public int setTerminal(String terminal) throws ProcessingException {
    return this.terminal.setValue(terminal);
  }

  public int setStore(String store) throws ProcessingException {
    return this.store.setValue(store);
  }

  public int setRegister(String register) throws ProcessingException {
    return this.register.setValue(register);
  }

  public int setOperator(String operator) throws ProcessingException {
    return this.operator.setValue(operator);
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
    // which may run configure() with that gateway's setting. Every property assigned below
    // overwrites whatever configure() set for it, so the defaults here win over gateway 0's
    // setting.
    this.cardData.reset();
    this.billing.reset();
    this.session.reset();
    this.setGateway(0);

    /* Defaults */
    this.eCheckType = 0;
    this.login.clear();
    this.password.clear();
    this.amountInfo.reset();
    this.testMode = false;
    this.cardNumber.clear();
    this.orderId.clear();
    this.cardExpiry.clear();
    this.response.reset();
    this.settings.reset();
    this.email.clear();
    this.firstName.clear();
    this.lastName.clear();
    this.address.clear();
    this.sandbox = false;
    this.city.clear();
    this.state.clear();
    this.zip.clear();
    this.country.clear();
    // This is the only date property default, and it matches the getDate documentation.
    this.dateFormat.setValue("MM/dd/yyyy");
    this.company.clear();
    this.fax.clear();
    this.description.clear();
    this.comments.clear();
    this.shipName.clear();
    this.shipAddress.clear();
    this.shipCity.clear();
    this.shipState.clear();
    this.shipZip.clear();
    this.shipCountry.clear();
    this.authNetCimRequestType = 0;
    this.merchantId.clear();
    this.processingMode = 0;
    // The version, the count, the BlueSnap card index and the MerchantPartners reader type default
    // to values other than 0: 1, 1, -1 and 1.
    this.version = 1;
    this.transactionKey.clear();
    this.token.clear();
    this.unit = 0;
    // The count defaults to 1, not 0.
    this.count = 1;
    this.currency.clear();
    this.blueSnapCardIndex = -1;
    this.signature.clear();
    // This stores the request type directly, without clearState. A later setBlueSnapCardIndex
    // still throws until the type is set to 2.
    this.blueSnapRequestType = 0;
    this.jsonReader.reset();
    this.invoice.clear();
    this.recurring = false;
    this.customer.clear();
    this.merchant.clear();
    this.ewayTransactionType = 0;
    this.firstDataPayPointTransactionType = 0;
    this.autoCapture = false;
    this.goToBillingTransactionType = 0;
    this.subscription.clear();
    this.plan.clear();
    this.litleTransactionType = 0;
    this.cvv.clear();
    this.track.clear();
    this.merchantPartnersReaderType = 1;
    this.ein.clear();
    // memo, flag, option and clientId get non-empty defaults, while the other text fields are
    // cleared.
    this.memo.setValue("1");
    this.reason.clear();
    this.note.clear();
    // This pair matches the rule in setFlag: a non-empty flag goes with option "NO". Both are
    // assigned directly here, so setFlag's side effect does not run.
    this.flag.setValue("A");
    this.option.setValue("NO");
    this.tax.clear();
    this.shipping.clear();
    this.discount.clear();
    this.paymentWorkSuiteTransactionType = 0;
    this.clientId.setValue("YOUR_CLIENT_ID");
    this.payTraceTransactionType = 0;
    this.phoenixGatePaymentType = 0;
    this.phoenixGateCustomerStatus = 0;
    this.phoenixGateRequestType = 0;
    this.sku.clear();
    this.ref.clear();
    this.phoenixGateTokenMode = 0;
    this.key.clear();
    this.secret.clear();
    this.mid.clear();
    this.tid.clear();
    this.pin.clear();
    this.code.clear();
    this.payWiserRequestType = 0;
    this.batch.clear();
    this.serial.clear();
    this.auth.clear();
    this.approval.clear();
    this.descriptor.clear();
    this.terminal.clear();
    this.store.clear();
    this.register.clear();
    this.operator.clear();
    this.qbmsTransactionType = 0;
    this.transactionType = -1;

    /* Clear Parameters */
    this.parameters.clear();
  }
  // endregion
}
