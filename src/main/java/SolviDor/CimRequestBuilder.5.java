package SolviDor;

/**
 * Builds and reads requests for Authorize.Net CIM shipping addresses, Beanstream payments and
 * recurring billing, and BlueSnap vaulted shoppers. Per-request data lives in the member objects
 * below.
 */
public class CimRequestBuilder extends GatewayRequestConfig {

  private BankAccount m_bankAccount = new BankAccount();
  private CardInfo cardData = new CardInfo();
  private CustomerInfo billing = new CustomerInfo();
  private TextBuffer m_dataBuffer = new TextBuffer();
  private TransactionResult m_response = new TransactionResult();
  private ShippingInfo m_shipping = new ShippingInfo();
  private SubscriptionInfo m_subscription = new SubscriptionInfo();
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
  private int m_cardIndex;
  private TextBuffer m_parseError = new TextBuffer();
  /**
   * Holds the last parsed vaulted shopper. loadVaultedShopper reads from it, and
   * writeVaultedShopper copies from it into new requests.
   */
  private FieldLock m_json = new FieldLock(null, new Object());
  private TextBuffer m_partBuffer = new TextBuffer();
  private int m_counter;
  public TextBuffer workBuffer = new TextBuffer();

/** <p>Load one shipping address from the parsed response.</p>
@return Error code.
@throws ProcessingException */
/****************************************************************************/
  private int loadShippingAddress(String tagPrefix) throws ProcessingException
  {
    int result = 0;

    if (getAuthNetCimRequestType() == 0)
    {
      // For request type 0 with no addresses, this returns before m_shipping is cleared, so
      // earlier shipping data stays in place.
      if (getShippingAddressCount() <= 0)
      {
        return 0;
      }

      // The address index is 1-based and must lie in 1..count; anything else fails with 593.
      if ((getShippingAddressIndex() < 1) || (getShippingAddressIndex() > getShippingAddressCount()))
      {
        throw new ProcessingException(593, "AuthNetCIMShippingAddressIndex must be greater than 0 and less than or equal to AuthNetCIMShippingAddressCount.");
      }
    }

    TextBuffer b = new TextBuffer();
    TextBuffer key = new TextBuffer();

    // Clear any existing data.
    m_shipping.clear();

    // The path is the prefix, an optional [index], then "/". With prefix "P" and index 2 the first
    // name is read from "P[2]/firstName"; other request types read "P/firstName".
    b.set(tagPrefix);
    if (getAuthNetCimRequestType() == 0)
    {
      b.append("[");
      b.append(getShippingAddressIndex());
      b.append("]");
    }
    b.append("/");
    key.set(b.getText());
    key.append("customerShippingAddressId");
    // The address ID goes to the builder's own setting, not into m_shipping.
    setShippingAddressId(readValue(key.getText()));
    key.set(b.getText());
    key.append("firstName");
    m_shipping.setFirstName(readValue(key.getText()));
    key.set(b.getText());
    key.append("lastName");
    m_shipping.setLastName(readValue(key.getText()));
    key.set(b.getText());
    key.append("address");
    m_shipping.setAddress(readValue(key.getText()));
    key.set(b.getText());
    key.append("city");
    m_shipping.setCity(readValue(key.getText()));
    key.set(b.getText());
    key.append("state");
    m_shipping.setState(readValue(key.getText()));
    key.set(b.getText());
    key.append("zip");
    m_shipping.setZip(readValue(key.getText()));
    key.set(b.getText());
    key.append("country");
    m_shipping.setCountry(readValue(key.getText()));
    key.set(b.getText());
    key.append("phoneNumber");
    m_shipping.setPhone(readValue(key.getText()));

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
      addParam("merchantId", getFieldValue(0));
      addParam("passCode", getFieldValue(1));
      addParam("Amount", getFieldValue(46));
      addParam("serviceVersion", "1.0");

      // Recurring billing calls go to their own script.
      if (compareStrings(getGatewayUrl(), "https://www.beanstream.com/scripts/process_transaction.asp") == 0)
      {
        setUrl("https://www.beanstream.com/scripts/recurring_billing.asp");
      }
    }
    else
    {
      addParam("merchant_id", getFieldValue(0));
      addParam("username", getUserName());
      addParam("password", getFieldValue(1));
      addParam("trnAmount", getFieldValue(46));
      addParam("trnType", "P");
      addParam("trnRecurring", formatFlag(true));
    }

    // Send request to process payment.
    processTransactionOrFollowUp();

    // Validate the response.
    if ((getTransactionType() == 1) || (getTransactionType() == 2))
    {
      try
      {
        parseXmlResponse(m_response.getRawResponse());
        m_response.setAccountId(extractXmlValue("/response/accountId"));
        m_response.setResponseCode(extractXmlValue("/response/code"));
        m_response.setMessage(extractXmlValue("/response/message"));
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
      parseResponse(m_response.getRawResponse());
      m_response.finishParse();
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
    if (((getTransactionType() == 1) || (getTransactionType() == 3)) && (lengthOf(getVaultedShopperId()) == 0))
    {
      throw new ProcessingException(511, "The BlueSnapVaultedShopperId configuration setting is required to retrieve or update a BlueSnap vaulted shopper profile.");
    }

    // Construct the URL.
    url.set(getGatewayUrl());
    // Switch between the test and live hosts.
    url.replace(urlHosts.get(isTestMode() ? 0 : 1), urlHosts.get(isTestMode() ? 1 : 0));
    if ((getTransactionType() == 1) || (getTransactionType() == 3))
    {
      // This is the GetSubscriptionStatus or the UpdateSubscription method.
      url.append('/');
      // With shopper ID 12345 the URL gains "/12345".
      url.append(getVaultedShopperId());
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
        setJsonField(json, "personalIdentificationNumber", getParamValueByName("personalIdentificationNumber"), 2);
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
        setJsonField(json, "fraudSessionId", getParamValueByName("fraudSessionId"), 2);
        setJsonField(json, "company", getParamValueByName("company"), 2);
        setJsonField(json, "enterpriseSiteId", getParamValueByName("enterpriseSiteId"), 2);
        setJsonField(json, "shopperIpAddress", getPayerIp(), 2);
        setJsonField(json, "enterpriseUdfs", getEnterpriseUdfs(), 0);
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
          setJsonField(request, "walletId", getParamValueByName("walletId"), 3);
          setJsonField(request, "personalIdentificationNumber", getParamValueByName("personalIdentificationNumber"), 2);

          // Shipping contact info, if any.
          if (!shippingobj.equalsText("{}"))
          {
            request.writeValue("shippingContactInfo", shippingobj.getText(), 0);
          }
          break;
        case 2:
          // Use vaulted shopper information.
          writeVaultedShopper(request);

          setJsonField(request, "softDescriptor", getParamValueByName("softDescriptor"), 2);

          // Credit card object.
          json.beginObject();

          // The credit card number and security code.
          if (cardData.isEncrypted())
          {
            setJsonField(json, "encryptedCardNumber", cardData.getNumber(), 2);
            setJsonField(json, "encryptedSecurityCode", cardData.getCvv(), 2);
          }
          else
          {
            setJsonField(json, getFieldName(4), cardData.getNumber(), 2);
            setJsonField(json, getFieldName(5), cardData.getCvv(), 2);
          }
          // The value FILLER is sent as an empty string.
          setJsonField(json, getFieldName(8), ((compareValues(getFieldValue(8), "FILLER") == 0) ? "" : getFieldValue(8)), 2);

          // The expiration fields.
          setJsonField(json, getFieldName(2), formatExpirationDate(2), 3);
          setJsonField(json, getFieldName(3), formatExpirationDate(3), 3);

          json.endObject();
          cards.set(json.getText());

          // The Pay Fields token.
          cardstmp.set(getParamValueByName("pfToken"));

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
      setRequestBody(ArrayUtil.encode(request.getText()));
    }

    // Construct the headers.
    TextBuffer hdrs = new TextBuffer();

    // Set the Content-Type and Accept headers.
    setContentType("application/json");
    setAcceptHeader("application/json");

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
    setExtraHeaders(hdrs.getText());

    setPasswordHeader(getPassword());

    setHashHeader(getHashKey());

    setUrl(url.getText());
    // Only transaction type 1 uses PUT; an empty method leaves the default in place.
    setHttpMethod(getTransactionType() == 1 ? "PUT" : "");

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
    m_response.setResponseCode(decodeResponse(getResponseText()));

    // Parse the response.
    parseJsonResponse(m_response.getRawResponse());

    // Check the response code.
    if (jsonPointer.hasPath("/json/message"))
    {
      // There was an error.
      try
      {
        jsonPointer.setXPath("/json/");
        // The message path index is 1-based, so this reads the code of the first error entry. If
        // the read fails, the decoded code from above stays.
        m_response.setResponseCode(readValue("message/[1]/code"));
      }
      catch (Exception e)
      {
      }
    }
    else if (jsonPointer.hasPath("/json/vaultedShopperId"))
    {
      // Get the vaulted shopper ID.
      jsonPointer.setXPath("/json/");
      setVaultedShopperId(readValue("vaultedShopperId"));

      // Keep the response for later reads of the vaulted shopper.
      if (!((getBlueSnapRequestType() == 2) && (getTransactionType() == 1)))
      {
        m_json.reset();
        m_json.setBuildDom(true);
        m_json.setValidate(true);
        m_json.parse(m_response.getRawResponse());
      }

      if (getTransactionType() == 3)
      {
        // Load the vaulted shopper to refresh the internal data.
        m_cardIndex = (getPaymentSourceCount() > 0) ? 0 : -1;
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
    m_shipping.clear();
    cardData.clear();
    m_bankAccount.clear();
    m_parseError.clear();
    m_response.setCvvResult("");
    m_response.setAvsResult("");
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
        billing.setFirstName(readJsonValue(m_json, "firstName"));
        billing.setLastName(readJsonValue(m_json, "lastName"));
        billing.setEmail(readJsonValue(m_json, "email"));
        billing.setPhone(readJsonValue(m_json, "phone"));
        billing.setAddress(readJsonValue(m_json, "address"));
        billing.setAddress2(readJsonValue(m_json, "address2"));
        billing.setCity(readJsonValue(m_json, "city"));
        billing.setState(readJsonValue(m_json, "state"));
        billing.setZip(readJsonValue(m_json, "zip"));
        billing.setCountry(readJsonValue(m_json, "country"));
        billing.setCustomerId(readJsonValue(m_json, "merchantShopperId"));
        m_shipping.setFirstName(readJsonValue(m_json, "shippingContactInfo/firstName"));
        m_shipping.setLastName(readJsonValue(m_json, "shippingContactInfo/lastName"));
        m_shipping.setAddress(readJsonValue(m_json, "shippingContactInfo/address1"));
        m_shipping.setAddress2(readJsonValue(m_json, "shippingContactInfo/address2"));
        m_shipping.setCity(readJsonValue(m_json, "shippingContactInfo/city"));
        m_shipping.setState(readJsonValue(m_json, "shippingContactInfo/state"));
        m_shipping.setZip(readJsonValue(m_json, "shippingContactInfo/zip"));
        m_shipping.setCountry(readJsonValue(m_json, "shippingContactInfo/country"));

        setCurrencyCode(readJsonValue(m_json, "shopperCurrency"));
        setCompanyName(readJsonValue(m_json, "companyName"));

        // Additional fields.
        tmp.set(readJsonValue(m_json, "softDescriptor"));
        if (tmp.length() > 0)
        {
          putField("softDescriptor", tmp.getText());
        }
        tmp.set(readJsonValue(m_json, "walletId"));
        if (tmp.length() > 0)
        {
          putField("walletId", tmp.getText());
        }
        tmp.set(readJsonValue(m_json, "personalIdentificationNumber"));
        if (tmp.length() > 0)
        {
          putField("personalIdentificationNumber", tmp.getText());
        }
        break;
      case 2:
        // Fall back to the first card when the index is out of range, or
        // to no card when there are none on file.
        if (m_cardIndex >= getPaymentSourceCount())
        {
          m_cardIndex = (getPaymentSourceCount() > 0) ? 0 : -1;
        }
        if (m_cardIndex == -1)
        {
          break;
        }

        // The payment source object is at
        // /json/paymentSources/creditCardInfo/[INDEX]/, where INDEX is the
        // 1-based index of the card.
        TextBuffer pobj = new TextBuffer();
        TextBuffer key = new TextBuffer();
        pobj.set("/json/paymentSources/creditCardInfo/[");
        // m_cardIndex is zero-based and the path is 1-based: index 0 reads "[1]".
        pobj.append(m_cardIndex + 1);
        pobj.append("]/");

        // The card type.
        key.set(pobj.getText());
        key.append("creditCard/cardType");
        tmp.set(readJsonValue(m_json, key.getText()));
        cardtype = cardTypes.indexOf(tmp.getText());
        // A card type not found in cardTypes is stored as 0.
        cardData.setCardType((cardtype == -1) ? 0 : cardtype);

        // The expiration month and year.
        key.set(pobj.getText());
        key.append("creditCard/expirationMonth");
        tmp.set(readJsonValue(m_json, key.getText()));
        // Month and year are set only when present, so an absent value keeps the cleared default.
        if (tmp.length() > 0)
        {
          cardData.setExpMonth(parseNumber(tmp.getText()));
        }
        key.set(pobj.getText());
        key.append("creditCard/expirationYear");
        tmp.set(readJsonValue(m_json, key.getText()));
        if (tmp.length() > 0)
        {
          cardData.setExpYear(parseNumber(tmp.getText()));
        }

        // The last four digits of the card number.
        key.set(pobj.getText());
        key.append("creditCard/cardLastFourDigits");
        tmp.set(readJsonValue(m_json, key.getText()));
        if (tmp.length() > 0)
        {
          putField("cardLastFourDigits", tmp.getText());
        }

        // Card validation response codes.
        key.set(pobj.getText());
        key.append("processingInfo/cvvResponseCode");
        m_response.setCvvResult(readJsonValue(m_json, key.getText()));
        key.set(pobj.getText());
        key.append("processingInfo/avsResponseCodeName");

        // Continue only if there is something to check.
        if (m_json.hasPath(key.getText()))
        {
          tmp.set(readJsonValue(m_json, key.getText()));
          key.set(pobj.getText());
          key.append("processingInfo/avsResponseCodeAddress");
          tmp.append(readJsonValue(m_json, key.getText()));
          key.set(pobj.getText());
          key.append("processingInfo/avsResponseCodeZip");
          tmp.append(readJsonValue(m_json, key.getText()));
          m_response.setAvsResult(tmp.getText());
        }

        // The billing contact info object of the card.
        key.set(pobj.getText());
        key.append("billingContactInfo/firstName");
        billing.setFirstName(readJsonValue(m_json, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/lastName");
        billing.setLastName(readJsonValue(m_json, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/address1");
        billing.setAddress(readJsonValue(m_json, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/address2");
        billing.setAddress2(readJsonValue(m_json, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/city");
        billing.setCity(readJsonValue(m_json, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/state");
        billing.setState(readJsonValue(m_json, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/zip");
        billing.setZip(readJsonValue(m_json, key.getText()));
        key.set(pobj.getText());
        key.append("billingContactInfo/country");
        billing.setCountry(readJsonValue(m_json, key.getText()));

        // PII field.
        key.set(pobj.getText());
        key.append("billingContactInfo/personalIdentificationNumber");
        tmp.set(readJsonValue(m_json, key.getText()));
        if (tmp.length() > 0)
        {
          putField("personalIdentificationNumber", tmp.getText());
        }
        break;
      case 3:
        // The eCheck account.
        m_bankAccount.setAccountNumber(readJsonValue(m_json, "paymentSources/ecpInfo/ecp/accountNumber"));
        m_bankAccount.setRoutingNumber(readJsonValue(m_json, "paymentSources/ecpInfo/ecp/routingNumber"));

        // The account type holds both the account class and the account type.
        tmp.set(readJsonValue(m_json, "paymentSources/ecpInfo/ecp/accountType"));
        if (tmp.length() > 0)
        {
          // The stored account type is one combined string, so each part is found by substring.
          // Any value without CONSUMER gives class 1, and any without CHECKING gives type 1. An
          // empty value leaves the cleared defaults.
          m_bankAccount.setAccountClass(tmp.contains("CONSUMER") ? 0 : 1);
          m_bankAccount.setAccountType(tmp.contains("CHECKING") ? 0 : 1);
        }

        // Billing fields.
        billing.setFirstName(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/firstName"));
        billing.setLastName(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/lastName"));
        billing.setAddress(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/address1"));
        billing.setAddress2(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/address2"));
        billing.setCity(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/city"));
        billing.setState(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/state"));
        billing.setZip(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/zip"));
        billing.setCountry(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/country"));
        setCompanyName(readJsonValue(m_json, "companyName"));

        // PII field.
        tmp.set(readJsonValue(m_json, "paymentSources/ecpInfo/billingContactInfo/personalIdentificationNumber"));
        if (tmp.length() > 0)
        {
          putField("personalIdentificationNumber", tmp.getText());
        }
        break;
      default:
        break;
    }

    // Unique ID.
    setVaultedShopperId(readJsonValue(m_json, "vaultedShopperId"));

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
      m_cardIndex = -1;
    }
    else if (index >= getPaymentSourceCount())
    {
      throw new ProcessingException(503, "Invalid index; must be less than BlueSnapCardCount.");
    }
    else
    {
      // The index is zero-based.
      m_cardIndex = index;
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
    if ((!m_json.isParsed()) || (!m_json.hasPath("/json/vaultedShopperId")))
    {
      // Fetch the vaulted shopper first.
      fetchVaultedShopperId();
    }

    // The shopper contact fields.
    setJsonField(json, getFieldName(25), readJsonValue(m_json, "firstName"), 2);
    setJsonField(json, getFieldName(26), readJsonValue(m_json, "lastName"), 2);
    setJsonField(json, getFieldName(33), readJsonValue(m_json, "email"), 2);
    setJsonField(json, getFieldName(34), readJsonValue(m_json, "phone"), 2);
    setJsonField(json, getFieldName(27), readJsonValue(m_json, "address"), 2);
    setJsonField(json, getFieldName(28), readJsonValue(m_json, "address2"), 2);
    setJsonField(json, getFieldName(29), readJsonValue(m_json, "city"), 2);
    setJsonField(json, getFieldName(30), readJsonValue(m_json, "state"), 2);
    setJsonField(json, getFieldName(31), readJsonValue(m_json, "zip"), 2);
    setJsonField(json, getFieldName(32), readJsonValue(m_json, "country"), 2);
    setJsonField(json, getFieldName(24), readJsonValue(m_json, "merchantShopperId"), 2);
    setJsonField(json, getFieldName(55), readJsonValue(m_json, "shopperCurrency"), 2);

    // Additional fields.
    setJsonField(json, "softDescriptor", readJsonValue(m_json, "softDescriptor"), 2);
    setJsonField(json, "personalIdentificationNumber", readJsonValue(m_json, "personalIdentificationNumber"), 2);
    setJsonField(json, "walletId", readJsonValue(m_json, "walletId"), 3);

    // The company name is not sent for eCheck requests.
    if (getBlueSnapRequestType() != 3)
    {
      setJsonField(json, getFieldName(23), readJsonValue(m_json, "companyName"), 2);
    }

    // Copy the stored shipping contact info object.
    if (m_json.selectPath("/json/shippingContactInfo"))
    {
      TextBuffer shippingobj = new TextBuffer();
      // Subtree output is on only while the shipping object is copied as raw JSON, and is turned
      // off again so it does not carry over to later reads of m_json.
      m_json.setSubtreeOutput(true);
      shippingobj.set(m_json.getSubtree());
      // Whitespace around the copied subtree is trimmed before it is embedded.
      shippingobj.trim();
      json.writeValue("shippingContactInfo", shippingobj.getText(), 0);
      m_json.setSubtreeOutput(false);
    }

    return result;
  }
}
