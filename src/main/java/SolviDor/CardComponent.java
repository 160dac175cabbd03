package SolviDor;

/**
 * Card transaction component over the card gateway tables (GatewayFieldConfig2): it fills the
 * request slots from the card, customer, shipping and order data, checks them, sends them in the
 * gateway's request form and reads the reply slots into a ContactBytesRecord. ECheckComponent is
 * the same component for checks.
 */
public class CardComponent extends GatewayFieldConfig2 {
  //Handlers
  private ChargeApi listener;

  //Private data
  private CardData card = new CreditCard();
  private Customer customer = new Customer();
  private OrderItem shippingInfo = new OrderItem();
  protected ContactBytesRecord response = new ContactBytesRecord();

  //Private members
  private TextBuffer merchantLogin = new TextBuffer();
  private TextBuffer authCode = new TextBuffer();
  private TextBuffer invoiceNumber = new TextBuffer();
  private TextBuffer level2Aggregate = new TextBuffer();
  private TextBuffer level3Aggregate = new TextBuffer();
  private TextBuffer transactionAmount = new TextBuffer();
  private TextBuffer transactionDesc = new TextBuffer();
  private TextBuffer transactionId = new TextBuffer();
  private TextBuffer originalTransactionId = new TextBuffer();
  private boolean testMode;
  private int transactionType;
  /** True for the card-present (Retail) variant of the gateway tables. */
  protected boolean cardPresent;

  /** Level 2 and Level 3 data of the current request, parsed from the aggregates. */
  private Level2Data level2;
  private Level3Data level3;

  public CardComponent(Object owner, Object instance) {
    super(owner, instance);
    // Errors go to the owner only when it implements ChargeApi; the SSL events are raised by the
    // HTTP layer.
    if (owner instanceof ChargeApi) {
      listener = (ChargeApi) owner;
    }
  }

  /** Fire an error event for this component. */
  @Override
  public void onError(int errorCode, String message) {
    if (listener != null) {
      listener.fireError(errorCode, message);
    }
  }

  // Properties
  public int getGateway() { return getGatewayId(); }
  public String getGatewayURL() { return getEndpointUrl(); }
  public String getMerchantLogin() { return merchantLogin.getText(); }
  public String getMerchantPassword() { return getPassword(); }
  public String getAuthCode() { return authCode.getText(); }
  public String getInvoiceNumber() { return invoiceNumber.getText(); }
  public String getLevel2Aggregate() { return level2Aggregate.getText(); }
  public String getLevel3Aggregate() { return level3Aggregate.getText(); }
  public String getTransactionAmount() { return transactionAmount.getText(); }
  public String getTransactionDesc() { return transactionDesc.getText(); }
  public String getTransactionId() { return transactionId.getText(); }
  public boolean isTestMode() { return testMode; }
  public CreditCard getCard() { return card == null || card instanceof CreditCard ? (CreditCard) card : new CreditCard(card); }
  public Customer getCustomer() { return customer; }
  public OrderItem getShippingInfo() { return shippingInfo; }
  public ContactBytesRecord getResponse() { return response; }

  /**
   * Chooses the gateway: its tables are loaded (the card-present variant when cardPresent is set)
   * and its default URL becomes GatewayURL, so a GatewayURL set afterwards wins.
   */
  public int setGateway(int id) throws ProcessingException {
    setupGateway(id, cardPresent);
    if (testMode && isHostPair()) {
      return setEndpointUrl(endpoint.getText().replace(testModes.get(0), testModes.get(1)));
    }
    return setEndpointUrl(endpoint.getText());
  }

  // True when the live/test pair holds host names instead of flags (id 104).
  private boolean isHostPair() {
    return testModes.size() == 2 && testModes.get(1).indexOf('.') > 0;
  }
  public int setGatewayURL(String url) throws ProcessingException { return setEndpointUrl(url); }
  public int setMerchantLogin(String v) throws ProcessingException { return merchantLogin.setText(v); }
  public int setMerchantPassword(String v) throws ProcessingException { return setPassword(v); }
  public int setAuthCode(String v) throws ProcessingException { return authCode.setText(v); }
  public int setInvoiceNumber(String v) throws ProcessingException { return invoiceNumber.setText(v); }
  public int setLevel2Aggregate(String v) throws ProcessingException { return level2Aggregate.setText(v); }
  public int setLevel3Aggregate(String v) throws ProcessingException { return level3Aggregate.setText(v); }
  public int setTransactionAmount(String v) throws ProcessingException { return transactionAmount.setText(v); }
  public int setTransactionDesc(String v) throws ProcessingException { return transactionDesc.setText(v); }
  public int setTransactionId(String v) throws ProcessingException { return transactionId.setText(v); }
  public int setCard(CardData c) throws ProcessingException { card = c; return 0; }
  public int setCustomer(Customer c) throws ProcessingException { customer = c; return 0; }
  public int setShippingInfo(OrderItem s) throws ProcessingException { shippingInfo = s; return 0; }

  /** Test mode is sent through the gateway's test flag (request slot 44 and testModes). */
  public int setTestMode(boolean on) throws ProcessingException {
    if (on && !isHostPair() && (testModes.size() == 0 || compareNoCase(requestFields.get(44), "NULL") == 0)) {
      throw new ProcessingException(511, "This gateway does not support TestMode.");
    }
    if (testMode != on && isHostPair()) {
      // The host is switched in the URL; a GatewayURL on another host stays as it is.
      setEndpointUrl(getEndpointUrl().replace(testModes.get(on ? 0 : 1), testModes.get(on ? 1 : 0)));
    }
    testMode = on;
    return 0;
  }

  /** Adds or replaces a special field sent with every request. */
  public int addSpecialField(String name, String value) throws ProcessingException {
    return setSpecialField(name, value);
  }

  /** Clears the special fields and reapplies the current gateway, which restores its defaults. */
  public int resetSpecialFields() throws ProcessingException {
    specialFields.clear();
    String url = getEndpointUrl();
    setupGateway(getGatewayId(), cardPresent);
    return setEndpointUrl(url);
  }

  public String getResponseVar(String name) throws ProcessingException {
    return getProperty(name);
  }

  /** Clears what the caller has entered and the response, and goes back to gateway 0. */
  @Override
  public void reset() throws ProcessingException {
    super.reset();
    card = new CreditCard();
    customer = new Customer();
    shippingInfo = new OrderItem();
    response.clear();
    authCode.clear();
    invoiceNumber.clear();
    level2Aggregate.clear();
    level3Aggregate.clear();
    transactionAmount.clear();
    transactionDesc.clear();
    transactionId.clear();
    originalTransactionId.clear();
    merchantLogin.clear();
    setPassword("");
    testMode = false;
    specialFields.clear();
    setGateway(0);
  }

  // Jobs: the index is the slot in the gateway's transactionTypes table.
  public int sale() throws ProcessingException { return run(0); }
  public int authOnly() throws ProcessingException { return run(1); }
  public int capture(String id, String amount) throws ProcessingException { return follow(2, id, amount); }
  public int refund(String id, String amount) throws ProcessingException { return follow(3, id, amount); }
  public int credit() throws ProcessingException { return run(4); }
  public int voidTransaction(String id) throws ProcessingException { return follow(5, id, null); }
  public int force(String code) throws ProcessingException {
    setAuthCode(code);
    return run(6);
  }
  public int avsOnly() throws ProcessingException { return run(7); }

  private int run(int type) throws ProcessingException {
    transactionType = type;
    return process();
  }

  private int follow(int type, String id, String amount) throws ProcessingException {
    originalTransactionId.setText(id);
    if (amount != null) {
      setTransactionAmount(amount);
    }
    return run(type);
  }

  // Rejects a slot the gateway marks "NULL".
  protected void checkTransactionType(int type) throws ProcessingException {
    if (type < 0 || type >= transactionTypes.size() || compareNoCase(transactionTypes.get(type), "NULL") == 0) {
      throw new ProcessingException(593, "Invalid transaction type for this gateway.");
    }
  }

  // The gateway's spelling of true or false, from defaultValues[2] such as "Y/N".
  private String booleanValue(boolean value) throws ProcessingException {
    String pair = compareNoCase(defaultValues.get(2), "NULL") == 0 ? "True/False" : defaultValues.get(2);
    int i = pair.indexOf('/');
    if (i < 0) {
      throw new ProcessingException(508, "Invalid True/False values specified for Level2 data.");
    }
    return value ? pair.substring(0, i) : pair.substring(i + 1);
  }

  // The expiry in the gateway's pattern (defaultValues[3]): MM, MMM, YY and YYYY are replaced.
  private String expiry(String pattern) {
    int month = card.getExpirationMonth();
    int year = card.getExpirationYear();
    if (month < 1 || year < 0) {
      return "";
    }
    String mm = (month < 10 ? "0" : "") + month;
    String yy = (year < 10 ? "0" : "") + year;
    String out = pattern.replace("YYYY", "20" + yy).replace("YY", yy);
    out = out.replace("MMM", new java.text.DateFormatSymbols(java.util.Locale.US).getShortMonths()[month - 1].toUpperCase());
    return out.replace("MM", mm);
  }

  private boolean isSwiped() {
    return lengthOf(card.getTrack1()) > 0 && !CardData.isKeyedSource(card.getEntryDataSource());
  }

  private String fullName(String first, String last) {
    if (lengthOf(first) > 0 && lengthOf(last) > 0) {
      return first + " " + last;
    }
    return first + last;
  }

  //Indexes the request slot values
  protected String fieldValue(int index) throws ProcessingException {
    if (card == null) card = new CreditCard();
    if (customer == null) customer = new Customer();
    if (shippingInfo == null) shippingInfo = new OrderItem();
    boolean swiped = isSwiped();
    switch (index) {
      case 0: return getMerchantLogin();
      case 1: return getMerchantPassword();
      case 2:
        // A swiped card carries its expiry in the track.
        if (swiped) return "";
        if (compareNoCase(requestFields.get(3), "NULL") == 0) {
          String pattern = defaultValues.get(3);
          return expiry(compareNoCase(pattern, "NULL") == 0 ? "MMYY" : pattern);
        }
        return expiry("MM");
      case 3:
        if (swiped) return "";
        return expiry(compareNoCase(defaultValues.get(3), "YYYY") == 0 ? "YYYY" : "YY");
      case 4: return swiped ? "" : card.getAccountNumber();
      case 5: return card.getCvvData();
      case 6:
        if (cardPresentCodes.size() <= card.getCvvPresence()) return "";
        return cardPresentCodes.get(card.getCvvPresence());
      case 7: return lengthOf(customer.getFullName()) > 0 ? customer.getFullName() : fullName(customer.getFirstName(), customer.getLastName());
      case 8:
        if (cardBrands.size() <= card.getCardType()) return "";
        String brand = cardBrands.get(card.getCardType());
        return compareNoCase(brand, "NULL") == 0 || compareNoCase(brand, "FILLER") == 0 ? "" : brand;
      // The swiped track is kept in track 1 of the card; the entry source tells which track it is.
      case 9: return swiped && !CardData.isSwipeOnlyEntry(card.getEntryDataSource()) ? card.getTrack1() : "";
      case 10: return swiped && CardData.isSwipeOnlyEntry(card.getEntryDataSource()) ? card.getTrack1() : "";
      case 11:
      case 12: return "";
      case 13: return customer.getCustomerId();
      case 14:
        // Without a last-name field the first-name field carries the whole name.
        if (compareNoCase(requestFields.get(15), "NULL") == 0) return fieldValue(7);
        return customer.getFirstName();
      case 15: return customer.getLastName();
      case 16: return customer.getAddress();
      case 17: return customer.getAddress2();
      case 18: return customer.getCity();
      case 19: return customer.getState();
      case 20: return customer.getZip();
      case 21: return customer.getCountry();
      case 22: return customer.getEmail();
      case 23: return customer.getPhone();
      case 24: return customer.getFax();
      // Shipping data: the ship-to contact (see EPShipInfo).
      case 25:
        if (compareNoCase(requestFields.get(26), "NULL") == 0) return fullName(shippingInfo.getFirstName(), shippingInfo.getLastName());
        return shippingInfo.getFirstName();
      case 26: return shippingInfo.getLastName();
      case 27: return shippingInfo.getAddress();
      case 28: return shippingInfo.getAddress2();
      case 29: return shippingInfo.getCity();
      case 30: return shippingInfo.getCurrency();
      case 31: return shippingInfo.getZip();
      case 32: return shippingInfo.getTaxRate();
      case 33: return shippingInfo.getEmail();
      case 34: return shippingInfo.getPhone();
      case 35: return transactionTypes.get(transactionType);
      case 36: return getTransactionAmount();
      case 37:
        if (lengthOf(getCurrencyCode()) > 0) return getCurrencyCode();
        return compareNoCase(defaultValues.get(4), "NULL") == 0 ? "" : defaultValues.get(4);
      case 38:
        // When the earlier id goes in the same field, the request id is left out.
        if (lengthOf(originalTransactionId.getText()) > 0 && compareNoCase(requestFields.get(38), requestFields.get(42)) == 0) return "";
        return getTransactionId();
      case 39: return getTransactionDesc();
      case 40: return getInvoiceNumber();
      case 41: return getAuthCode();
      case 42: return originalTransactionId.getText();
      case 43: return "";
      case 44:
        // Index 1 of the test-mode table is the test value and index 0 the live value.
        if (testModes.size() != 2 || isHostPair()) return "";
        return testModes.get(testMode ? 1 : 0);
      case 45:
      case 46:
      case 47: return "";
      default: throw new ProcessingException(508, "Error Indexing FieldVals.");
    }
  }

  // The Level 2 value for a commercial slot.
  private String commercialValue(int index) throws ProcessingException {
    switch (index) {
      case 0: return level2.getPoNumber();
      case 1: return level2.getTaxAmount();
      case 2: return level2.getTaxExempt() == 0 ? "" : booleanValue(level2.getTaxExempt() == 1);
      case 3: return level2.getShipFromZip();
      case 4: return level2.getShipToZip();
      case 5: return level2.getDutyAmount();
      case 6: return level2.getFreightAmount();
      default: return "";
    }
  }

  // The Level 3 value for a line-item slot of one line.
  private String lineItemValue(int line, int index) throws ProcessingException {
    switch (index) {
      case 0: return String.valueOf(level3.getQuantity(line));
      case 1: return level3.getCommodityCode(line);
      case 2: return level3.getItemName(line);
      case 3: return level3.getDescription(line);
      case 4: return level3.getUnits(line);
      case 5: return level3.getUnitCost(line);
      case 6: return level3.getProductCode(line);
      case 7: return level3.getDiscountAmount(line);
      case 8: return level3.getDiscountRate(line);
      case 9: return level3.getTotal(line);
      case 11: return level3.getTaxAmount(line);
      case 12: return level3.getTaxRate(line);
      case 13: return level3.getTaxType(line);
      default: return "";
    }
  }

  private boolean isNamed(IntList names, int index) {
    return index < names.size() && compareNoCase(names.get(index), "NULL") != 0 && compareNoCase(names.get(index), "FILLER") != 0;
  }

  // Adds the request slots, the Level 2/3 data and the special fields as request parameters;
  // empty values are skipped.
  private int addFields() throws ProcessingException {
    for (int i = 0; i < requestFields.size(); i++) {
      if (isNamed(requestFields, i) && lengthOf(fieldValue(i)) > 0) {
        addParameter(requestFields.get(i), fieldValue(i));
      }
    }
    if (level2 != null) {
      for (int i = 0; i < commercialFields.size(); i++) {
        if (isNamed(commercialFields, i) && lengthOf(commercialValue(i)) > 0) {
          addParameter(commercialFields.get(i), commercialValue(i));
        }
      }
      for (int i = 0; i < level2.getSpecialFieldCount(); i++) {
        addParameter(level2.getSpecialFieldName(i), level2.getSpecialFieldValue(i));
      }
    }
    if (level3 != null) {
      // One group of line-item fields per line, in line order. A name ending (or starting) with
      // an underscore takes the line number (from 1) at that end.
      for (int line = 0; line < level3.getLineItemCount(); line++) {
        for (int i = 0; i < lineItemFields.size(); i++) {
          if (isNamed(lineItemFields, i) && lengthOf(lineItemValue(line, i)) > 0) {
            String name = lineItemFields.get(i);
            if (name.endsWith("_")) {
              name = name + (line + 1);
            } else if (name.startsWith("_")) {
              name = (line + 1) + name;
            }
            addParameter(name, lineItemValue(line, i));
          }
        }
      }
    }
    for (int i = 0; i < getParamCount(); i++) {
      if (lengthOf(getSpecialFieldValue(i)) > 0) {
        addParameter(getSpecialFieldName(i), getSpecialFieldValue(i));
      }
    }
    return 0;
  }

  //Sets the response record from a reply slot
  @Override
  protected int onParam(int index, String value) throws ProcessingException {
    TextBuffer tb = new TextBuffer();
    tb.setText(value);
    tb.remove((char) 13);
    tb.remove((char) 10);
    tb.remove('"');
    switch (index) {
      case 0: return response.setCode(tb.getText());
      case 1: return response.setText(tb.getText());
      case 2: return response.setApprovalCode(tb.getText());
      case 3: return response.setTransactionId(tb.getText());
      case 4: return response.setCvvResult(tb.getText());
      case 5: return response.setAvsResult(tb.getText());
      case 6: return response.setInvoiceNumber(tb.getText());
      case 7: return response.setApprovedAmount(tb.getText());
      case 8: return response.setProcessorCode(tb.getText());
      case 9: return response.setErrorCode(tb.getText());
      case 10: return response.setErrorText(tb.getText());
      // Slot 11 (the authentication result) has no place in the response record; it stays
      // readable through getResponseVar.
      default: return 0;
    }
  }

  // Marks the transaction approved when the reply code is one of the gateway's approval values.
  private int updateApproved() throws ProcessingException {
    return response.setApproved(approvalValues.indexOf(response.getCode()) >= 0);
  }

  // Validates the transaction type and the amount format before sending.
  private int validate() throws ProcessingException {
    checkTransactionType(transactionType);
    // defaultValues[0] sets the amount format: "True" requires a decimal point and "False"
    // forbids one.
    if (compareNoCase(defaultValues.get(0), "True") == 0 && transactionAmount.length() > 0 && transactionAmount.indexOf(".") == -1) {
      throw new ProcessingException(511, "TransactionAmount must be specified with a decimal point.");
    } else if (compareNoCase(defaultValues.get(0), "False") == 0 && transactionAmount.indexOf(".") != -1) {
      throw new ProcessingException(511, "TransactionAmount must be formatted as the number of pennies with no decimal point.");
    }
    return 0;
  }

  private void send() throws ProcessingException {
    try {
      prepareUrl(getEndpointUrl());
      if (getPostData() != null && getPostData().length > 0) {
        sendRequest(2);
      } else {
        submit();
      }
    } finally {
      response.setData(getResponseText());
    }
  }

  // Performs the transaction with the selected gateway; the earlier transaction id is cleared
  // afterwards.
  protected int process() throws ProcessingException {
    try {
      if (getGatewayId() == 0) {
        throw new ProcessingException(510, "Must specify gateway");
      }
      validate();
      level2 = null;
      level3 = null;
      if (level2Aggregate.length() > 0) {
        level2 = new Level2Data(null, new Object());
        level2.parseXml(level2Aggregate.getText());
      }
      if (level3Aggregate.length() > 0) {
        level3 = new Level3Data(null, new Object());
        level3.parseXml(level3Aggregate.getText());
      }
      // The special fields (the gateway's fixed pairs plus the caller's) are the extra pairs.
      setSpecialFields(specialFields);

      // general initializers for transaction
      setParameterCount(0);
      setPostData(new byte[0]);
      response.clear();
      responseNames.clear();
      responseKeys.clear();
      responseValues.clear();
      xmlDocument.reset();
      jsonDocument.reset();
      setUrl(getEndpointUrl());

      switch (getGatewayId()) {
        // Name/value gateways whose replies the tables give as columns or keys, and 73, which the
        // check component also sends as name/value with an XML reply; then the XML forms that the
        // check component builds. 85 (customer-profile transactions) has tables, but no code builds
        // its request, so it keeps the invalid-gateway error.
        case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 10: case 11: case 12:
        case 14: case 15: case 16: case 19: case 22: case 26: case 27: case 28: case 29: case 30:
        case 32: case 35: case 36: case 40: case 42: case 43: case 44: case 46: case 49: case 50:
        case 51: case 53: case 54: case 55: case 56: case 64: case 67: case 69: case 70: case 71:
        case 73: case 74: case 81: case 82: case 83: case 84: case 86: case 93: case 99: case 100: case 105:
          processNameValue();
          break;
        case 39: processFieldXml();
          break;
        case 65: processJetPay();
          break;
        case 96: processTransactionXml();
          break;
        case 24: case 33: case 34: case 41: processOrder();
          break;
        default: throw new ProcessingException(508, "Gateway does not contain a method definition.");
      }
    } finally {
      originalTransactionId.clear();
    }
    return 0;
  }

  // Name/value POST of the request slots; the reply is read by column numbers, by key names or by
  // XML paths, whichever the gateway's reply table holds.
  private int processNameValue() throws ProcessingException {
    addFields();
    send();
    String reply = response.getData();
    if (isColumnLayout()) {
      char delimiter = ',';
      boolean quoted = false;
      // The delimiter and the encapsulation character come from the special fields when set.
      for (int i = 0; i < getParamCount(); i++) {
        if (getSpecialFieldName(i).toLowerCase().endsWith("delim_char") && lengthOf(getSpecialFieldValue(i)) > 0) {
          delimiter = getSpecialFieldValue(i).charAt(0);
        } else if (getSpecialFieldName(i).toLowerCase().endsWith("encap_char") && lengthOf(getSpecialFieldValue(i)) > 0) {
          quoted = true;
        }
      }
      splitByDelimiter(responseFields, reply.trim(), delimiter, quoted);
    } else if (firstReplyField().startsWith("/")) {
      extractXml(responseFields, reply, "/");
    } else {
      parseFields(keyNames(), reply);
    }
    return updateApproved();
  }

  // True when the reply table gives column numbers.
  private boolean isColumnLayout() {
    return firstReplyField().matches("-?\\d+");
  }

  // The first reply table entry that is not "NULL".
  private String firstReplyField() {
    for (int i = 0; i < responseFields.size(); i++) {
      String f = responseFields.get(i);
      if (compareNoCase(f, "NULL") != 0 && lengthOf(f) > 0) {
        return f;
      }
    }
    return "";
  }

  // The reply key names; "NULL" slots are kept in place so the indexes stay aligned.
  private IntList keyNames() {
    IntList names = new IntList();
    for (int i = 0; i < responseFields.size(); i++) {
      names.add(compareNoCase(responseFields.get(i), "NULL") == 0 ? "" : responseFields.get(i));
    }
    return names;
  }

  private static void appendElement(TextBuffer xml, String name, String value) {
    xml.append("<" + name + ">");
    xml.appendXmlEscaped(value);
    xml.append("</" + name + ">");
  }

  // Copies the proxy settings into the record type a bean expects.
  protected static <T extends ProxySettings> T copyProxy(ProxySettings from, T to) throws ProcessingException {
    to.setServer(from.getServer());
    to.setPort(from.getPort());
    to.setUser(from.getUser());
    to.setPassword(from.getPassword());
    to.setAuthScheme(from.getAuthScheme());
    to.setAutoDetect(from.getAutoDetect());
    to.setSSL(from.getSSL());
    return to;
  }

  // GoEMerchant: every named request slot, the Level 2 data and the special fields as FIELD
  // elements; the reply's FIELD elements are read as name/value pairs, as the check component
  // does.
  private int processFieldXml() throws ProcessingException {
    TextBuffer dv = new TextBuffer();
    dv.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    dv.append("<TRANSACTION>\n");
    dv.append("  <FIELDS>\n");
    for (int i = 0; i < requestFields.size(); i++) {
      if (isNamed(requestFields, i) && lengthOf(fieldValue(i)) > 0) {
        appendField(dv, requestFields.get(i), fieldValue(i));
      }
    }
    if (level2 != null) {
      for (int i = 0; i < commercialFields.size(); i++) {
        if (isNamed(commercialFields, i) && lengthOf(commercialValue(i)) > 0) {
          appendField(dv, commercialFields.get(i), commercialValue(i));
        }
      }
    }
    for (int i = 0; i < getParamCount(); i++) {
      appendField(dv, getSpecialFieldName(i), getSpecialFieldValue(i));
    }
    dv.append("  </FIELDS>\n");
    dv.append("</TRANSACTION>");
    setContentType("text/xml");
    setPostData(dv.toBytes());
    send();

    XmlDocumentReader xmldr = new XmlDocumentReader(null, new Object());
    TextBuffer dxv = new TextBuffer();
    // turn the returned FIELD elements into name=value lines
    try {
      xmldr.setIgnoreNamespaces(true);
      xmldr.parse(response.getData());
      xmldr.setXPath("/RESPONSE/FIELDS");
      int cnt = xmldr.getChildCount();
      for (int x = 1; x <= cnt; x++) {
        xmldr.setXPath("/RESPONSE/FIELDS/[" + x + "]");
        dxv.append(xmldr.getAttribute(0));
        dxv.append("=");
        dxv.append(xmldr.getText());
        dxv.append("\n");
      }
    } catch (ProcessingException e) {
      throw new ProcessingException(513, "Unable to parse response: Invalid XML");
    }
    parseFields(keyNames(), dxv.getText());
    return updateApproved();
  }

  // The named, non-empty request slots as elements, in the order given.
  private String slots(int... index) throws ProcessingException {
    TextBuffer xml = new TextBuffer();
    for (int i : index) {
      if (isNamed(requestFields, i) && lengthOf(fieldValue(i)) > 0) {
        appendElement(xml, requestFields.get(i), fieldValue(i));
      }
    }
    return xml.getText();
  }

  private static String group(String name, String content) {
    return content.length() == 0 ? "" : "<" + name + ">" + content + "</" + name + ">";
  }

  // Authorize.Net's XML API: the createTransactionRequest the check component builds, with the card
  // (keyed or swiped) in the payment block, which a capture or void of an earlier transaction leaves
  // out; the reply is read by the paths in the reply table.
  private int processTransactionXml() throws ProcessingException {
    TextBuffer xml = new TextBuffer();
    xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
    xml.append("<createTransactionRequest xmlns=\"AnetApi/xml/v1/schema/AnetApiSchema.xsd\">");
    xml.append("<merchantAuthentication>" + slots(0, 1) + "</merchantAuthentication>" + slots(38));
    xml.append("<transactionRequest>" + slots(35, 36));
    if (lengthOf(originalTransactionId.getText()) == 0 || transactionType == 3) {
      String payment = isSwiped() ? "trackData" : "creditCard";
      xml.append("<payment><" + payment + ">" + slots(4, 2, 5, 9, 10) + "</" + payment + "></payment>");
    }
    xml.append(slots(41, 42) + group("order", slots(40, 39)) + group("customer", slots(13, 22)));
    xml.append(group("billTo", slots(14, 15, 16, 18, 19, 20, 21, 23, 24)));
    xml.append("<transactionSettings><setting><settingName>" + requestFields.get(44) + "</settingName><settingValue>"
        + testModes.get(testMode ? 1 : 0) + "</settingValue></setting></transactionSettings>");
    xml.append("</transactionRequest></createTransactionRequest>");
    setContentType("text/xml");
    setPostData(xml.toBytes());
    send();
    extractXml(responseFields, response.getData(), "/");
    return updateApproved();
  }

  // LinkPoint: the <order> XML that the check component sends over TLS, with no HTTP, to the host and
  // port of the URL (1129 without one), with the card in a creditcard block. The reply's r_ elements
  // are read under one root; r_avs fills the AVS and the CVV slot, and, as the check component reads
  // it, the CVV result is its fourth character.
  private int processOrder() throws ProcessingException {
    String order = "<order>" + group("merchantinfo", slots(0)) + group("orderoptions", slots(35, 44))
        + group("payment", slots(36)) + group("creditcard", slots(4, 2, 3, 5, 6, 9, 10))
        + group("billing", slots(7, 13, 16, 17, 18, 19, 20, 21, 22, 23, 24))
        + group("shipping", slots(25, 27, 28, 29, 30, 31, 32, 33, 34))
        + group("transactiondetails", slots(38, 42, 40, 41)) + group("notes", slots(39)) + "</order>";
    String host = getEndpointUrl().substring(getEndpointUrl().indexOf("://") < 0 ? 0 : getEndpointUrl().indexOf("://") + 3);
    int colon = host.lastIndexOf(':');
    setPostData(order.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    requestMode = 2;
    responseMode = 1;
    setConnectionSecurity(secureConnection);
    try {
      connect(colon < 0 ? host : host.substring(0, colon), colon < 0 ? 1129 : parseNumber(host.substring(colon + 1)));
      transmit(buildRequest());
      readResponse();
    } finally {
      setConnectionSecurity(urlConnection);
      setConnected(false);
      response.setData(getResponseText());
    }
    extractXml(responseFields, "<root>" + response.getData() + "</root>", "/root/");
    response.setCvvResult(lengthOf(response.getCvvResult()) >= 4 ? response.getCvvResult().substring(3, 4) : "");
    return updateApproved();
  }

  private static void appendField(TextBuffer xml, String tag, String value) {
    xml.append("<FIELD KEY=\"");
    xml.appendXmlEscaped(tag);
    xml.append("\">");
    xml.appendXmlEscaped(value);
    xml.append("</FIELD>\n");
  }

  // JetPay: one XML document of the special fields and the request slots, as the check
  // component builds it.
  private int processJetPay() throws ProcessingException {
    if (lengthOf(getInvoiceNumber()) == 0) {
      throw new ProcessingException(593, "The Invoice property is required for this gateway.");
    }
    if (lengthOf(fieldValue(0)) == 0) {
      throw new ProcessingException(593, "You must set the MerchantLogin property (JetPay 'TerminalId') for the JetPay gateway.");
    }
    TextBuffer xml = new TextBuffer();
    xml.append("<JetPay>");
    for (int i = 0; i < getParamCount(); i++) {
      appendElement(xml, getSpecialFieldName(i), getSpecialFieldValue(i));
    }
    for (int i = 0; i < requestFields.size(); i++) {
      if (isNamed(requestFields, i) && lengthOf(fieldValue(i)) > 0) {
        appendElement(xml, requestFields.get(i), fieldValue(i));
      }
    }
    if (level2 != null) {
      for (int i = 0; i < commercialFields.size(); i++) {
        if (isNamed(commercialFields, i) && lengthOf(commercialValue(i)) > 0) {
          appendElement(xml, commercialFields.get(i), commercialValue(i));
        }
      }
    }
    xml.append("</JetPay>");
    setContentType("text/xml; charset=\"utf-8\"");
    setPostData(xml.toBytes());
    send();
    extractXml(responseFields, response.getData(), "/");
    return updateApproved();
  }
}
