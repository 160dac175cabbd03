package SolviDor;

// Assembles order-form, subscription and SOAP request bodies and processes the gateway's replies.
public class CimRequestBuilder extends GatewayRequestConfig {
    private CreditCard cardData = new CreditCard();
    private Customer customer = new Customer();
    private TextBuffer requestBuffer = new TextBuffer();
    private ContactRecord response = new ContactRecord();
    private OrderItem session = new OrderItem();
    private ListQuery settings = new ListQuery();
    private TextBuffer address = new TextBuffer();
    private TextBuffer accountTypeBuffer = new TextBuffer();
    private TextBuffer billToBuffer = new TextBuffer();
    private TextBuffer checkBuffer = new TextBuffer();
    private TextBuffer addressBuffer2 = new TextBuffer();
    private boolean cardKnown;
    private int authNetCimRequestType;
    private TextBuffer addressBuffer3 = new TextBuffer();
    private int paymentProfileIndex;
    private int paymentProfileStep;
    private TextBuffer companyName = new TextBuffer();
    private TextBuffer addressIdXml = new TextBuffer();
    private int fieldIndex;
    private int count;
    private FieldLock jsonReader = new FieldLock(null, new Object());
    private TextBuffer authBuffer = new TextBuffer();
    private TextBuffer connectionUsername = new TextBuffer();
    private TextBuffer flag = new TextBuffer();
    public TextBuffer output = new TextBuffer();

    // Fetches the vaulted shopper record from BlueSnap and selects its vaultedShopperId.
    private int fetchVaultedShopperId() throws ProcessingException {
        int returnValue = 0;
        HttpRequest https = new HttpRequest(null, new Object());
        TextBuffer urlBuffer = new TextBuffer();
        urlBuffer.append("https://");
        urlBuffer.append(isTestMode() ? "sandbox" : "ws");
        urlBuffer.append(".bluesnap.com/services/2/vaulted-shoppers/");
        urlBuffer.append(getVaultedShopperId());
        https.reset();
        https.setUser(getUser()); // user name
        https.setPassword(getPassword()); // password
        https.setContentType("application/json");
        https.setAccept("application/json");
        try {
            https.get(urlBuffer.getValue());
            String inputJSON = https.getAttribute("TransferredData");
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
        appendXmlElement(mainBuffer, "Alias", getAlias(), "String");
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
        if (textLength(getConfigValue("Mode")) > 0) {
            modeValue.set(getConfigValue("Mode"));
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
            if (!this.cardData.hasCardData()) // no card data? sending Swiped Info
            {
                appendXmlElement(mainBuffer, this.getFieldName(9), this.getFieldValue(9), "String");
                appendXmlElement(mainBuffer, this.getFieldName(10), this.getFieldValue(10), "String");
            } else {
                appendXmlElement(mainBuffer, this.getFieldName(4), this.getFieldValue(4), "String");
                appendXmlElement(mainBuffer, this.getFieldName(2), formatCardData(2), "ExpirationDate");
                appendXmlElement(mainBuffer, this.getFieldName(6), this.getFieldValue(6), "String");
                appendXmlElement(mainBuffer, this.getFieldName(5), this.getFieldValue(5), "String");
                appendXmlElement(mainBuffer, this.getFieldName(8), this.getFieldValue(8), "S32");
                appendXmlElement(mainBuffer, "IssueNum", this.getIssueNumber(), "String");
            }
            // StartDate is written only when both month and year are present, joined as
            // month/year. For example, "04" and "21" give "04/21".
            if (textLength(this.getStartMonth()) > 0 && textLength(this.getStartYear()) > 0) {
                TextBuffer tempBuffer = new TextBuffer();
                tempBuffer.set(this.getStartMonth());
                tempBuffer.append("/");
                tempBuffer.append(this.getStartYear());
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
        if (usesPresentCodeDefault()) {
            if (textLength(this.getPresentCode()) > 0) {
                appendXmlElement(mainBuffer, "CardholderPresentCode", this.getPresentCode(), "S32");
            } else if (this.cardData.hasCardData()) {
                appendXmlElement(mainBuffer, "CardholderPresentCode", "14", "S32");
            } else {
                appendXmlElement(mainBuffer, "CardholderPresentCode", "1", "S32");
            }

        } else {
            appendXmlElement(mainBuffer, "CardholderPresentCode", this.getPresentCode(), "S32");
        }



        // Totals are emitted only when an amount is set, although the value written is field 46.
        if (textLength(this.getAmount()) > 0) {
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

        this.setRequestBody(mainBuffer.getText());
        this.processTransactionWithHeader();
        // The reply is posted from the response text filled in by the request above, so this line
        // must stay after processTransactionWithHeader.
        this.postPathRequest(response.getResponseText());

        // After a successful send, a reply of code "1" with the exact text "Approved." clears the
        // response text and result code. postPathRequest has already read the text by then, so the
        // cleared values only affect what callers see afterwards.
        if (((this.response.resultCode.equalsText("1")) && (response.resultMessage.equalsText("Approved.")))) {
            this.response.setResponseText("");
			this.response.setResultCode("");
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
        // Transaction types other than 0 and 1 reset the card, customer and session data before
        // any parameters are built, so none of that data reaches the request for them.
        if (getTransactionType() != 0 && getTransactionType() != 1) {
            this.cardData.reset();
            this.customer.reset();
            this.session.reset();
        } else {
            // Issue number and start month/year are added only for types 0 and 1, and only when
            // non-empty.
            if (this.textLength(this.getIssueNumber()) > 0) {
                this.addParam("card_issueNumber", this.getIssueNumber());
            }

            if (this.textLength(this.getStartMonth()) > 0) {
                this.addParam("card_startMonth", this.getStartMonth());
            }
            if (this.textLength(this.getStartYear()) > 0) {
                this.addParam("card_startYear", this.getStartYear());
            }
        }
        if (this.hasCardAndDate()) {
            this.addParam("subscription_paymentMethod", "check");
        } else {
            this.addParam("subscription_paymentMethod", "credit card");
        }
        this.addRequestParams();

        nameBuffer.clear();
        // A service name of "NULL" means no run flag is added. Otherwise "_run" is appended, so a
        // service name S becomes the parameter "S_run".
        if (this.compareText(YiTransactionNames.getServiceName(this.getTransactionType()), "NULL") != 0) {
            nameBuffer.set(YiTransactionNames.getServiceName(this.getTransactionType()));
            nameBuffer.append("_run");
            this.addParam(nameBuffer.getValue(), formatLevel2Flags(true));
            // Type 0 with field 52 set also turns on the auth and capture services alongside the
            // main one.
            if (this.getTransactionType() == 0 && this.textLength(this.getFieldValue(52)) > 0) {
                this.addParam("ccAuthService_run", this.formatLevel2Flags(true));
                this.addParam("ccCaptureService_run", this.formatLevel2Flags(true));
            } else if (this.getTransactionType() == 2) {
                this.addParam("recurringSubscriptionInfo_status", "cancel");
            }
        }

        TextBuffer mainBuffer = new TextBuffer();
        mainBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        mainBuffer.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
        mainBuffer.append("  <soap:Header>\n");
        mainBuffer.append("    <wsse:Security mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
        // The UsernameToken Id is a fixed literal, the same on every request.
        mainBuffer.append("      <wsse:UsernameToken " + "Id=\"uuid-90128b0b-6212-4e16-9382-e55489fa6444-1" + "\">\n        ");
        xmlWriter.writeElement(mainBuffer, "wsse:Username", this.getUser());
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
        // last one. Values are escaped only when escapesValues() is true.
        for (int i = 0; i < this.getParamCount(); i++) {
            MultipartRequest currPair = this.getParam(i);
            mainBuffer.append(currPair.getName());
            mainBuffer.append("=");
            if (this.escapesValues()) {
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

        this.setRequestBody(mainBuffer.getText());
        try {
            this.processTransactionWithHeader();
        } catch (ProcessingException Exception) {
            this.postPathRequest(response.getResponseText());
            throw Exception;
        }

        XmlDocumentReader XmlParser = new XmlDocumentReader(null, new Object());
        nameBuffer.clear();
        // A SOAP reply is reduced to the inner XML of nvpReply. Any other reply is posted as raw
        // text. An unparsable envelope becomes error 513.
        if (response.responseText.contains("soap:Envelope")) {
            try {
                XmlParser.setLenient(true);
                XmlParser.load(response.getResponseText());
                XmlParser.setXPath("/Envelope/Body/nvpReply");
                nameBuffer.set(XmlParser.getInnerXml());
            } catch (ProcessingException xmlException) {
                ProcessingException expException = new ProcessingException(513, "Unable to parse response: Invalid XML");
                throw expException;
            }
        } else 
        {
            nameBuffer.set(response.getResponseText());
        }

        this.postRequest(nameBuffer.getValue());

        // Type 0 reads the subscription id from the create reply; every other type reads it from
        // the update reply.
        if (getTransactionType() == 0) {
            this.response.setSubscriptionId(this.getReplyValue("paySubscriptionCreateReply_subscriptionID"));
        } else {
            this.response.setSubscriptionId(this.getReplyValue("paySubscriptionUpdateReply_subscriptionID"));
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
                TempBuffer.set(this.formatCardData(i));
                if (TempBuffer.length() > 0) {
                    this.addParam(this.getFieldName(i), TempBuffer.getValue());
                }
            }
            else if (i == 49) {
                if (getTransactionType() == 1) {
                    this.addParam("recurringSubscriptionInfo_numberOfPaymentsToAdd", this.getFieldValue(i));
                } else {
                    this.addParam("recurringSubscriptionInfo_numberOfPayments", this.getFieldValue(i));
                }
            } else if (this.textLength(this.getFieldValue(i)) > 0 && this.compareText(this.getFieldName(i), "NULL") != 0) {
                this.addParam(this.getFieldName(i), this.getFieldValue(i));
            }
        }
        // Extra fields are added after the request fields, and only when non-empty.
        for (int i = 0; i < this.extraFields.count(); i++) {
            if (this.textLength(this.getExtraFieldValue(i)) > 0) {
                this.addParam(this.getExtraFieldName(i), this.getExtraFieldValue(i));
            }
        }
        return Code;
    }

    // Builds and sends the delimited request, then maps the reply into response values.
    private int processResponse() throws ProcessingException {
        int Code = 0;

        // Types 2 and 1 add their fixed fields even when empty. Type 1 sends fields 2 and 3 raw,
        // not through formatCardData.
        if (getTransactionType() == 2) {
            this.addParam(this.getFieldName(0), this.getFieldValue(0));
            this.addParam(this.getFieldName(1), this.getFieldValue(1));
            this.addParam(this.getFieldName(54), this.getFieldValue(54));
            this.addParam(this.getFieldName(60), this.getFieldValue(60));
            for (int i = 0; i < this.extraFields.count(); i++) {
                if (this.textLength(this.getExtraFieldValue(i)) > 0) {
                    this.addParam(this.getExtraFieldName(i), this.getExtraFieldValue(i));
                }
            }
        } else if (getTransactionType() == 1) {
            this.addParam(this.getFieldName(0), this.getFieldValue(0));
            this.addParam(this.getFieldName(1), this.getFieldValue(1));
            this.addParam(this.getFieldName(54), this.getFieldValue(54));
            this.addParam(this.getFieldName(60), this.getFieldValue(60));
            this.addParam(this.getFieldName(4), this.getFieldValue(4));
            this.addParam(this.getFieldName(2), this.getFieldValue(2));
            this.addParam(this.getFieldName(3), this.getFieldValue(3));

            for (int i = 0; i < this.extraFields.count(); i++) {
                if (this.textLength(this.getExtraFieldValue(i)) > 0) {
                    this.addParam(this.getExtraFieldName(i), this.getExtraFieldValue(i));
                }
            }
        } else {
            this.addFields(false);

            // Type 0 adds the recurrence method and charge-day parameters on top of the standard
            // fields.
            if (getTransactionType() == 0) {

                this.addParam("RecurMethodID", "0");
                this.addParam("RCRChargeWhen", "OnDayOfCycle");

            }
            // A request without keyed card data is flagged as swiped.
            if (!this.cardData.hasCardData()) {
                this.addParam("Swiped", "1");
            }
        }
        TextBuffer TempBuffer = new TextBuffer();
        TempBuffer.set(this.getGatewayUrl());
        // The script name is appended only when the URL ends with "/": transact.pl for type 0,
        // Recur.pl otherwise. A URL without the trailing slash is used unchanged.
        if (TempBuffer.endsWith("/")) {
            if (getTransactionType() == 0) {
                TempBuffer.append("transact.pl");
            } else {
                TempBuffer.append("Recur.pl");
            }
        }
        this.setGatewayUrl(TempBuffer.getValue());
        this.processTransactionOrFollowUp();
        XmlDocumentReader XmlParser = new XmlDocumentReader(null, new Object());
        TempBuffer = new TextBuffer();
        // An HTML reply is reduced to the inner content of its body before the comma split. A
        // parse failure becomes error 513.
        if (response.responseText.contains("html")) {
            try {
                XmlParser.setLenient(true);
                XmlParser.load(response.getResponseText());
                XmlParser.setXPath("/html/body");
                TempBuffer.set(XmlParser.getInnerXml());
            } catch (ProcessingException xmlException) {
                ProcessingException expException = new ProcessingException(513, "Unable to parse response: Invalid XML");
                throw expException;
            }
        } else {

            TempBuffer.set(response.getResponseText());
        }
        this.postDelimitedRequest(TempBuffer.getValue(),',',true);

        if (getTransactionType() == 0) {
            // Type 0 needs at least one part whose first part has five or more characters.
            // Otherwise the reply is rejected as truncated with error 512.
            if (responseParts.count() == 0 || responseParts.lengthOf(0) < 5) {
                throw new ProcessingException(512, "Truncated response from Gateway.");
            }
            String response_array;
            TextBuffer TempBuffer2 = new TextBuffer();
            TempBuffer.clear();
            TempBuffer.set(responseParts.get(0));
            // The first character of part 0 maps Y to "0", N to "1" and U to "2". Any other
            // character is stored as is.
            switch (TempBuffer.charAt(0)) {
                case 'Y':
                    this.setResponseValue(0, "0");
                    TempBuffer2.set(responseParts.get(0));

                    // When part 0 contains a space past its first character, its last six
                    // characters are stored as value 2. For example, a 20-character part keeps
                    // characters 14 to 19.
                    if (TempBuffer2.indexOf(" ") > 0) {
                        TempBuffer.set(responseParts.get(0));
                        TempBuffer.keepRange(responseParts.lengthOf(0) - 6, responseParts.lengthOf(0));
                        response_array = TempBuffer.getValue();
                        this.setResponseValue(2, response_array);
                    }
                    break;

                case 'N':
                    this.setResponseValue(0, "1");
                    break;
                case 'U':
                    this.setResponseValue(0, "2");
                    break;

                default:
                    super.setResponseChar(0, TempBuffer.charAt(0));  // pass the raw code on
                    break;
            }
            this.updateSuccessFlag();
            // Value 1 is part 0 without its leading status character.
            TempBuffer.set(responseParts.get(0));
            TempBuffer.keepRange(1, responseParts.lengthOf(0));
            response_array = TempBuffer.getValue();
            this.setResponseValue(1, response_array);

            // Parts 1 and 2 longer than five characters each supply their second-to-last
            // character, to response chars 5 and 4 respectively.
            if (responseParts.lengthOf(1) > 5) {
                TempBuffer.set(responseParts.get(1));
                super.setResponseChar(5, TempBuffer.charAt(responseParts.lengthOf(1) - 2));
            }
            if (responseParts.lengthOf(2) > 5) {
                TempBuffer.set(responseParts.get(2));
                super.setResponseChar(4, TempBuffer.charAt(responseParts.lengthOf(2) - 2));
            }

            // With exactly four parts, part 3 holds the name=value pair. Otherwise parts 3 and 4
            // fill values 6 and 3, and part 5 holds the pair.
            if (responseParts.count() == 4) {
                TempBuffer.set(responseParts.get(3));
            } else {
                this.setResponseValue(6, responseParts.get(3));
                this.setResponseValue(3, responseParts.get(4));
                TempBuffer.set(responseParts.get(5));
            }
            // Only text after the first '=' is kept, so "ID=123" stores "123". An '=' at position
            // 0 is ignored.
            if (TempBuffer.indexOf("=") > 0) {
                TempBuffer.keepFrom(TempBuffer.indexOf("=") + 1);
                this.setResponseValue(12, TempBuffer.getValue());
            }
        } else {
            // Non-type-0 replies skip the length check and take value 1 directly from part 1.
            TempBuffer.clear();
            TempBuffer.set(responseParts.get(0));
            switch (TempBuffer.charAt(0)) {
                case 'Y':
                    this.setResponseValue(0, "0");
                    break;
                case 'N':
                    this.setResponseValue(0, "1");
                    break;
                case 'U':
                    this.setResponseValue(0, "2");
                    break;
                default:
                    super.setResponseChar(0, TempBuffer.charAt(0));  // pass the raw code on
                    break;
            }
            this.updateSuccessFlag();
            this.setResponseValue(1, responseParts.get(1));
        }

        return Code;
    }
}
