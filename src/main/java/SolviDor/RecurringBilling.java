/*
 * Builds and sends recurring-billing requests to several payment gateways, with one protected
 * method per gateway protocol, all working on inherited transaction state. Each send method reads
 * request values through getFieldName/getFieldValue by numeric index and through named special
 * fields. It then assembles either an XML document in a local TextBuffer or, in submitRequest and
 * resetAndSubmit, name/value fields through addFields, and sends it. Afterwards the raw reply held
 * in response goes to postPathRequest or postRequest, and selectValue reads values back to set
 * approval, codes or output parameters. getTransactionType() chooses the operation inside each
 * method, and each send method returns 0, reporting failure only by throwing GatewayException.
 */
package SolviDor;

public class RecurringBilling extends PaymentGateway {
    private TextBuffer workText = new TextBuffer();
    private TextBuffer requestText = new TextBuffer();
    private TextBuffer responseText = new TextBuffer();
    private TextBuffer headerText = new TextBuffer();
    private TextBuffer urlText = new TextBuffer();
    private TextBuffer pathText = new TextBuffer();
    private TextBuffer keyText = new TextBuffer();
    private int statusCode;
    private SyncContext syncContext = new SyncContext(null, new Object());
    private TextBuffer tokenText = new TextBuffer();
    private boolean optionEnabled;
    private TextBuffer profileText = new TextBuffer();
    private TextBuffer dataText = new TextBuffer();
    private TextBuffer extraText = new TextBuffer();

    public RecurringBilling(Object owner, Object lock) {
        super(owner, lock);
    }

    // Escapes a value written into an XML attribute.
    private static String escapeAttribute(String value) {
        // Null comes back unchanged, so callers can pass optional values straight through. For
        // example a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
        if (value == null) {
            return null;
        }
        // The ampersand must be replaced first. Done later, it would turn the "&lt;", "&gt;" and
        // "&quot;" just produced into "&amp;lt;" and the like.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Builds one XML request whose operation depends on two selectors. getLitleTransactionType()
     * chooses between plan operations (0) and subscription operations (1), and
     * getTransactionType() chooses create, update or cancel within that group. The request is
     * posted, and any recurring response code is copied into response. The return value is always
     * 0; invalid settings raise GatewayException with code 593 before anything is sent.
     */
    protected int sendLitleRequest() throws GatewayException {
        int result = 0;
        // The merchant code is checked first because it is written into the root element's
        // attribute. Nothing is built or sent when it is empty.
        if (textLength(getMerchantCode()) == 0) {
            throw new GatewayException(593,
                    "This gateway requires the MerchantCode config be set with the merchant id supplied to you by Litle.");
        }
        IntList dateParts = new IntList();
        TextBuffer date = new TextBuffer();
        fillTimestamp(dateParts, true, true);
        date.append(dateParts.get(0));
        date.append("-");
        date.append(dateParts.get(1));
        date.append("-");
        date.append(dateParts.get(2));
        TextBuffer request = new TextBuffer();
        // The merchant code goes inside a quoted attribute, so it is escaped here. Element
        // content, by contrast, goes through XmlWriter.writeElement.
        request.append("<litleOnlineRequest version=\"8.24\" xmlns=\"http://www.litle.com/schema\" merchantId=\"");
        request.append(escapeAttribute(getMerchantCode()));
        request.append("\">\r\n");
        request.append("<authentication>\r\n");
        // Fields 0 and 1 make up the authentication block, which precedes every operation element.
        XmlWriter.writeElement(request, getFieldName(0), getFieldValue(0));
        XmlWriter.writeElement(request, getFieldName(1), getFieldValue(1));
        request.append("\r\n</authentication>\r\n");
        // LitleTransactionType 0 handles plans. Transaction type 0 creates a plan, 1 updates one,
        // and any other type is rejected.
        if (getLitleTransactionType() == 0) {
            if (getTransactionType() == 0) {
                request.append("<createPlan>\r\n");
                XmlWriter.writeElement(request, getFieldName(56), getFieldValue(56));
                XmlWriter.writeElement(request, getFieldName(57), getFieldValue(57));
                XmlWriter.writeElement(request, getFieldName(58), getFieldValue(58));
                XmlWriter.writeElement(request, getFieldName(48), getFieldValue(48));
                XmlWriter.writeElement(request, getFieldName(46), getFieldValue(46));
                XmlWriter.writeElement(request, getFieldName(49), getFieldValue(49));
                XmlWriter.writeElement(request, getFieldName(53), getFieldValue(53));
                // The trial interval comes from a dedicated getter rather than an indexed field,
                // and "active" comes from the special fields supplied by the caller.
                XmlWriter.writeElement(request, "trialIntervalType", getLitleTrialFrequency());
                XmlWriter.writeElement(request, "active", getSpecialField("active"));
                request.append("\r\n</createPlan>\r\n");
            } else {
                if (getTransactionType() != 1) {
                    throw new GatewayException(593, "Method not supported for 'Plan' LitleTransactionType.");
                }
                request.append("<updatePlan>\r\n");
                // An update sends only the plan code taken from field 60 and the active flag; no
                // other plan fields are included.
                XmlWriter.writeElement(request, "planCode", getFieldValue(60));
                XmlWriter.writeElement(request, "active", getSpecialField("active"));
                request.append("\r\n</updatePlan>\r\n");
            }
        } else {
            // Any LitleTransactionType other than 0 or 1 is rejected here, so the subscription
            // branch below runs only for 1.
            if (getLitleTransactionType() != 1) {
                throw new GatewayException(593, "LitleTransactionType must be 0 or 1.");
            }
            // Subscription creation checks the subscription description before writing anything.
            // The wrapper element's name comes from the "authType" special field and is reused to
            // close it, so the opening and closing tags always match.
            if (getTransactionType() == 0) {
                if (textLength(getSubscriptionDesc()) == 0) {
                    throw new GatewayException(593, "This gateway requires the SubscriptionDesc property for all transactions.");
                }
                request.append("<");
                request.append(getSpecialField("authType"));
                // Each of the id, reportGroup (field 58) and customerId (field 24) attributes is
                // added only when non-empty, and each is escaped. For example, with only field 58
                // set to web, the tag is written as <authType reportGroup="web">.
                if (textLength(getSpecialField("id")) > 0) {
                    request.append(" id=\"");
                    request.append(escapeAttribute(getSpecialField("id")));
                    request.append("\"");
                }
                if (textLength(getFieldValue(58)) > 0) {
                    request.append(" reportGroup=\"");
                    request.append(escapeAttribute(getFieldValue(58)));
                    request.append("\"");
                }
                if (textLength(getFieldValue(24)) > 0) {
                    request.append(" customerId=\"");
                    request.append(escapeAttribute(getFieldValue(24)));
                    request.append("\"");
                }
                request.append(">\r\n  ");
                // The invoice number is checked only after the opening tag is written. A throw
                // here simply discards the local buffer, because nothing has been sent yet.
                if (textLength(getFieldValue(59)) == 0) {
                    throw new GatewayException(593, "Litle requires the InvoiceNumber property for this type of transaction.");
                }
                XmlWriter.writeElement(request, getFieldName(59), getFieldValue(59));
                XmlWriter.writeElement(request, getFieldName(52), getFieldValue(52), true);
                // For a card-present transaction, an "ecommerce" order source is sent as "retail".
                // Any other order source, or any card-not-present case, passes the special field
                // through unchanged.
                if (cardPresent && compare(getSpecialField("orderSource"), "ecommerce") == 0) {
                    XmlWriter.writeElement(request, "orderSource", "retail");
                } else {
                    XmlWriter.writeElement(request, "orderSource", getSpecialField("orderSource"));
                }
                // The billing address is written with literal tags, while the shipping fields are
                // gathered in their own buffer first. That buffer is then wrapped as a single
                // shipToAddress element.
                TextBuffer shipTo = new TextBuffer();
                request.append("\r\n<billToAddress>\r\n");
                XmlWriter.writeElement(request, getFieldName(7), getFieldValue(7));
                XmlWriter.writeElement(request, getFieldName(25), getFieldValue(25));
                XmlWriter.writeElement(request, getFieldName(26), getFieldValue(26));
                XmlWriter.writeElement(request, getFieldName(27), getFieldValue(27));
                XmlWriter.writeElement(request, getFieldName(28), getFieldValue(28));
                XmlWriter.writeElement(request, getFieldName(29), getFieldValue(29));
                XmlWriter.writeElement(request, getFieldName(30), getFieldValue(30));
                XmlWriter.writeElement(request, getFieldName(31), getFieldValue(31));
                XmlWriter.writeElement(request, getFieldName(32), getFieldValue(32));
                XmlWriter.writeElement(request, getFieldName(33), getFieldValue(33));
                XmlWriter.writeElement(request, getFieldName(34), getFieldValue(34));
                request.append("\r\n</billToAddress>\r\n");
                XmlWriter.writeElement(shipTo, getFieldName(36), getFieldValue(36));
                XmlWriter.writeElement(shipTo, getFieldName(38), getFieldValue(38));
                XmlWriter.writeElement(shipTo, getFieldName(39), getFieldValue(39));
                XmlWriter.writeElement(shipTo, getFieldName(40), getFieldValue(40));
                XmlWriter.writeElement(shipTo, getFieldName(41), getFieldValue(41));
                XmlWriter.writeElement(shipTo, getFieldName(42), getFieldValue(42));
                XmlWriter.writeElement(shipTo, getFieldName(43), getFieldValue(43));
                XmlWriter.writeElement(shipTo, getFieldName(44), getFieldValue(44));
                XmlWriter.writeElement(shipTo, getFieldName(45), getFieldValue(45));
                XmlWriter.writeElement(request, "shipToAddress", shipTo.getText());
                request.append("<card>\r\n");
                // A swiped card sends only the raw track 1 data. A keyed card sends fields 8 and 4
                // plus the expiration date formatted by formatExpirationDate(2). Field 5 is
                // written in both cases.
                if (!cardData.isKeyedEntry()) {
                    XmlWriter.writeElement(request, "track", cardData.getTrack1());
                } else {
                    XmlWriter.writeElement(request, getFieldName(8), getFieldValue(8));
                    XmlWriter.writeElement(request, getFieldName(4), getFieldValue(4));
                    XmlWriter.writeElement(request, getFieldName(2), formatExpirationDate(2));
                }
                XmlWriter.writeElement(request, getFieldName(5), getFieldValue(5));
                request.append("\r\n</card>");
                // The pos block is added only when the card is present. Capability defaults to
                // "magstripe". For entryMode, a "notused" capability takes priority, then keyed
                // entry, then entry data source 0 (which gives track1); anything else gives
                // track2. For example, an empty capability with a swiped card from source 0 yields
                // magstripe and track1, with cardholderId defaulting to signature.
                if (cardPresent) {
                    request.append("<pos>");
                    XmlWriter.writeElement(request, "capability", textLength(getTerminalCapability()) > 0 ? getTerminalCapability() : "magstripe");
                    if (compare(getTerminalCapability(), "notused") == 0) {
                        XmlWriter.writeElement(request, "entryMode", "notused");
                    } else if (cardData.isKeyedEntry()) {
                        XmlWriter.writeElement(request, "entryMode", "keyed");
                    } else if (cardData.getEntryDataSource() == 0) {
                        XmlWriter.writeElement(request, "entryMode", "track1");
                    } else {
                        XmlWriter.writeElement(request, "entryMode", "track2");
                    }
                    XmlWriter.writeElement(request, "cardholderId", textLength(getLitleCardholderId()) > 0 ? getLitleCardholderId() : "signature");
                    request.append("</pos>");
                }
                // The subscription block carries fields 56, 49, 50 and 46. The aggregate text is
                // appended as it is, without escaping or wrapping.
                request.append("\r\n<recurringRequest>\r\n");
                request.append("<subscription>\r\n");
                XmlWriter.writeElement(request, getFieldName(56), getFieldValue(56));
                XmlWriter.writeElement(request, getFieldName(49), getFieldValue(49));
                XmlWriter.writeElement(request, getFieldName(50), getFieldValue(50));
                XmlWriter.writeElement(request, getFieldName(46), getFieldValue(46));
                request.append(getLitleSubscriptionAggregate());
                request.append("\r\n</subscription>\r\n");
                request.append("</recurringRequest>\r\n");
                request.append("</");
                request.append(getSpecialField("authType"));
                request.append(">\r\n");
            } else if (getTransactionType() == 1) {
                request.append("<updateSubscription>\r\n");
                XmlWriter.writeElement(request, "subscriptionId", getFieldValue(60));
                XmlWriter.writeElement(request, getFieldName(56), getFieldValue(56));
                TextBuffer inner = new TextBuffer();
                XmlWriter.writeElement(inner, getFieldName(7), getFieldValue(7));
                XmlWriter.writeElement(inner, getFieldName(25), getFieldValue(25));
                XmlWriter.writeElement(inner, getFieldName(26), getFieldValue(26));
                XmlWriter.writeElement(inner, getFieldName(27), getFieldValue(27));
                XmlWriter.writeElement(inner, getFieldName(28), getFieldValue(28));
                XmlWriter.writeElement(inner, getFieldName(29), getFieldValue(29));
                XmlWriter.writeElement(inner, getFieldName(30), getFieldValue(30));
                XmlWriter.writeElement(inner, getFieldName(31), getFieldValue(31));
                XmlWriter.writeElement(inner, getFieldName(32), getFieldValue(32));
                XmlWriter.writeElement(inner, getFieldName(33), getFieldValue(33));
                XmlWriter.writeElement(inner, getFieldName(34), getFieldValue(34));
                XmlWriter.writeElement(request, "billToAddress", inner.getText());
                // Clearing the buffer here keeps the address fields out of the card element built
                // next.
                inner.clear();
                if (!cardData.isKeyedEntry()) {
                    XmlWriter.writeElement(inner, "track", cardData.getTrack1());
                } else {
                    XmlWriter.writeElement(inner, getFieldName(8), getFieldValue(8));
                    XmlWriter.writeElement(inner, getFieldName(4), getFieldValue(4));
                    XmlWriter.writeElement(inner, getFieldName(2), formatExpirationDate(2));
                }
                XmlWriter.writeElement(inner, getFieldName(5), getFieldValue(5));
                XmlWriter.writeElement(request, "card", inner.getText());
                XmlWriter.writeElement(request, "billingDate", getFieldValue(50));
                request.append(getLitleSubscriptionAggregate());
                request.append("</updateSubscription>\r\n");
            } else if (getTransactionType() == 2) {
                request.append("<cancelSubscription>\r\n");
                XmlWriter.writeElement(request, "subscriptionId", getFieldValue(60));
                request.append("</cancelSubscription>\r\n");
            }
        }
        // The root element is closed after every branch, so all requests that get this far are
        // complete documents.
        request.append("</litleOnlineRequest>");
        // The request is sent as UTF-8 XML. The raw reply in response is passed to postPathRequest
        // before any selectValue lookup reads from it.
        setContentType("text/xml; charset=utf-8");
        setPostData(request.getData());
        processTransactionWithHeader();
        postPathRequest(response.getData());
        // Response fields are copied only when a recurring response code is present. A
        // GatewayException from any lookup is swallowed, which leaves response as it was after the
        // post.
        try {
            if (textLength(selectValue("/litleOnlineResponse/[1]/recurringResponse/responseCode")) > 0) {
                response.setSubscriptionId(selectValue("/litleOnlineResponse/[1]/recurringResponse/subscriptionId"));
                response.setCode(selectValue("/litleOnlineResponse/[1]/recurringResponse/responseCode"));
                response.setText(selectValue("/litleOnlineResponse/[1]/recurringResponse/responseMessage"));
            }
        } catch (GatewayException ignored) {}
        return result;
    }

    /**
     * Builds an XML request whose operation element is named by field 54, which is used for both
     * the opening and the closing tag. Login, password and invoice number (fields 0, 1 and 59)
     * must all be non-empty, otherwise code 511 is thrown before anything is built. Returns 0.
     */
    protected int sendMonerisRequest() throws GatewayException {
        int result = 0;
        if (textLength(getFieldValue(0)) == 0) {
            throw new GatewayException(511, "Moneris requires the MerchantLogin property to be specified.");
        }
        if (textLength(getFieldValue(1)) == 0) {
            throw new GatewayException(511, "Moneris requires the MerchantPassword property to be specified.");
        }
        if (textLength(getFieldValue(59)) == 0) {
            throw new GatewayException(511, "Moneris requires the InvoiceNumber property to be specified.");
        }
        TextBuffer request = new TextBuffer();
        request.append("<request>");
        XmlWriter.writeElement(request, getFieldName(0), getFieldValue(0));
        XmlWriter.writeElement(request, getFieldName(1), getFieldValue(1));
        request.append("<");
        request.append(getFieldValue(54));
        request.append(">");
        XmlWriter.writeElement(request, getFieldName(59), getFieldValue(59));
        XmlWriter.writeElement(request, getFieldName(24), getFieldValue(24));
        // Transaction type 1 sends an update keyed by field 60 with address-verification data and
        // the add_num and hold special fields. Type 2 sends only field 60 with terminate set to
        // true. Any other type, including 0, sends the full card, customer and recurrence data.
        if (getTransactionType() == 1) {
            XmlWriter.writeElement(request, getFieldName(60), getFieldValue(60));
            XmlWriter.writeElement(request, "avs_street_name", getFieldValue(27));
            XmlWriter.writeElement(request, "avs_zipcode", getFieldValue(31));
            XmlWriter.writeElement(request, getFieldName(46), getFieldValue(46));
            XmlWriter.writeElement(request, "add_num", getSpecialField("add_num"));
            XmlWriter.writeElement(request, getFieldName(49), getFieldValue(49));
            XmlWriter.writeElement(request, "hold", getSpecialField("hold"));
        } else if (getTransactionType() == 2) {
            XmlWriter.writeElement(request, getFieldName(60), getFieldValue(60));
            XmlWriter.writeElement(request, "terminate", "true");
        } else {
            XmlWriter.writeElement(request, getFieldName(52), getFieldValue(52));
            XmlWriter.writeElement(request, getFieldName(4), getFieldValue(4));
            XmlWriter.writeElement(request, getFieldName(2), formatExpirationDate(2));
            // crypt_type falls back to "7" when the special field is empty.
            XmlWriter.writeElement(request, "crypt_type", textLength(getSpecialField("crypt_type")) > 0 ? getSpecialField("crypt_type") : "7");
            request.append("<cust_info>");
            XmlWriter.writeElement(request, getFieldName(33), getFieldValue(33), true);
            request.append("<billing>");
            XmlWriter.writeElement(request, getFieldName(25), getFieldValue(25), true);
            XmlWriter.writeElement(request, getFieldName(26), getFieldValue(26), true);
            XmlWriter.writeElement(request, getFieldName(27), getFieldValue(27), true);
            XmlWriter.writeElement(request, getFieldName(29), getFieldValue(29), true);
            XmlWriter.writeElement(request, getFieldName(30), getFieldValue(30), true);
            XmlWriter.writeElement(request, getFieldName(31), getFieldValue(31), true);
            XmlWriter.writeElement(request, getFieldName(32), getFieldValue(32), true);
            XmlWriter.writeElement(request, getFieldName(34), getFieldValue(34), true);
            XmlWriter.writeElement(request, getFieldName(35), getFieldValue(35), true);
            request.append("</billing>");
            request.append("<shipping>");
            XmlWriter.writeElement(request, getFieldName(36), getFieldValue(36), true);
            XmlWriter.writeElement(request, getFieldName(37), getFieldValue(37), true);
            XmlWriter.writeElement(request, getFieldName(38), getFieldValue(38), true);
            XmlWriter.writeElement(request, getFieldName(40), getFieldValue(40), true);
            XmlWriter.writeElement(request, getFieldName(41), getFieldValue(41), true);
            XmlWriter.writeElement(request, getFieldName(42), getFieldValue(42), true);
            XmlWriter.writeElement(request, getFieldName(43), getFieldValue(43), true);
            XmlWriter.writeElement(request, getFieldName(45), getFieldValue(45), true);
            request.append("</shipping>");
            request.append("</cust_info>");
            request.append("<recur>");
            XmlWriter.writeElement(request, getFieldName(47), getFieldValue(47));
            XmlWriter.writeElement(request, getFieldName(50), getFieldValue(50));
            XmlWriter.writeElement(request, getFieldName(49), getFieldValue(49));
            XmlWriter.writeElement(request, "start_now", getSpecialField("start_now"));
            XmlWriter.writeElement(request, getFieldName(48), getFieldValue(48));
            XmlWriter.writeElement(request, getFieldName(46), getFieldValue(46));
            XmlWriter.writeElement(request, getFieldName(52), getFieldValue(52));
            request.append("</recur>");
            // The scratch buffer first builds avs_info from the street (27) and zip (31) fields.
            // Clearing it means cvd_info carries only fields 6 and 5.
            TextBuffer inner = new TextBuffer();
            XmlWriter.writeElement(inner, "avs_street_name", getFieldValue(27));
            XmlWriter.writeElement(inner, "avs_zipcode", getFieldValue(31));
            XmlWriter.writeElement(request, "avs_info", inner.getText());
            inner.clear();
            XmlWriter.writeElement(inner, getFieldName(6), getFieldValue(6));
            XmlWriter.writeElement(inner, getFieldName(5), getFieldValue(5));
            XmlWriter.writeElement(request, "cvd_info", inner.getText());
        }
        request.append("</");
        request.append(getFieldValue(54));
        request.append(">");
        request.append("</request>");
        setPostData(request.getData());
        processTransactionWithHeader();
        postPathRequest(response.getData());
        // The gateway returns the literal text "null" for empty values.
        for (int index = 0; index < responseFields.size(); index++) {
            // Each response value equal to "null" is overwritten with an empty string through
            // onParam at the same index. This runs before the approval checks below.
            if (compare(getResponseValue(index), "null") == 0) {
                onParam(index, "");
            }
        }
        // Creation reads RecurSuccess, while update and cancel read RecurUpdateSuccess. Only the
        // exact texts "true" and "false" change the approval flag; any other value, or a failed
        // lookup (whose exception is swallowed), leaves it unchanged.
        try {
            if (getTransactionType() == 0) {
                if (compare(selectValue("/response/receipt/RecurSuccess"), "true") == 0) {
                    response.setApproved(true);
                } else if (compare(selectValue("/response/receipt/RecurSuccess"), "false") == 0) {
                    response.setApproved(false);
                }
            } else if (getTransactionType() == 1 || getTransactionType() == 2) {
                if (compare(selectValue("/response/receipt/RecurUpdateSuccess"), "true") == 0) {
                    response.setApproved(true);
                } else if (compare(selectValue("/response/receipt/RecurUpdateSuccess"), "false") == 0) {
                    response.setApproved(false);
                }
            }
        } catch (GatewayException ignored) {}
        return result;
    }

    /**
     * Sends the request as name/value fields rather than XML. The flow is addFields, an optional
     * user-id parameter, then the post and reply handling. Returns 0.
     */
    protected int submitRequest() throws GatewayException {
        int result = 0;
        addFields(false);
        // The user id is added from getMyVirtualMerchantUserId only when the caller has not
        // already supplied ssl_user_id as a special field, so the parameter is never sent twice.
        if (textLength(getSpecialField("ssl_user_id")) == 0) {
            addParameter("ssl_user_id", getMyVirtualMerchantUserId());
        }
        processTransactionOrFollowUp();
        postRequest(response.getData());
        // For transaction type 1, whatever postRequest parsed into responseNames and
        // responseValues is discarded. The raw reply is then parsed again with parseQueryPairs
        // against statusFields.
        if (getTransactionType() == 1) {
            responseNames.clear();
            responseValues.clear();
            super.parseQueryPairs(statusFields, response.getData(), 20);
        }
        updateSuccessFlag();
        // A reply that updateSuccessFlag left unapproved is still approved when its code is
        // exactly "SUCCESS".
        if (!response.isApproved() && compare(response.getCode(), "SUCCESS") == 0) {
            response.setApproved(true);
        }
        return result;
    }

    /**
     * Same flow as submitRequest, but with no user-id parameter, no reparse and no "SUCCESS"
     * override. Returns 0.
     */
    protected int resetAndSubmit() throws GatewayException {
        int result = 0;
        // For transaction type 2, the card, billing and shipping data are cleared before addFields
        // runs, so none of those values are sent with the request.
        if (getTransactionType() == 2) {
            cardData.reset();
            billing.clear();
            shippingInfo.clear();
        }
        addFields(false);
        processTransactionOrFollowUp();
        postRequest(response.getData());
        updateSuccessFlag();
        return result;
    }

    /**
     * Builds an interface_driver XML request with a single transaction named "ach" when
     * hasCardAndDate() is true and "creditcard" otherwise. Transaction types 2 and 3 send only
     * identifying fields; any other type sends the full field list plus card-reader flags. When
     * the type is 3, the returned expiration date is split into output parameters. Returns 0.
     */
    protected int sendInterfaceDriverRequest() throws GatewayException {
        int result = 0;
        TextBuffer request = new TextBuffer();
        request.append("<?xml version=\"1.0\"?>");
        request.append("<interface_driver>");
        request.append("<trans_catalog>");
        request.append("<transaction ");
        if (hasCardAndDate()) {
            request.append("name=\"ach\">");
        } else {
            request.append("name=\"creditcard\">");
        }
        request.append("<inputs>");
        if (getTransactionType() != 2 && getTransactionType() != 3) {
            // Every request field is written except index 24 and any field named "NULL" or
            // "FILLER". Field 63 is written with its value only when hasCardAndDate() is true;
            // otherwise it is written as an empty element.
            for (int index = 0; index < requestFields.size(); index++) {
                if (index != 24) {
                    if (index == 63) {
                        XmlWriter.writeElement(request, getFieldName(index), hasCardAndDate() ? getFieldValue(index) : "", false);
                    } else if (compare(getFieldName(index), "NULL") != 0 && compare(getFieldName(index), "FILLER") != 0) {
                        XmlWriter.writeElement(request, getFieldName(index), getFieldValue(index), false);
                    }
                }
            }
            // Swipe data is sent only when the track needs separating or removing.
            // isSkipValidation() chooses between the encrypted pair (encoded track plus reader
            // type) and plain swipedata.
            if (cardData.hasTrackSeparator() || cardData.needsTrackRemoval()) {
                TextBuffer swipe = new TextBuffer();
                swipe.appendEncoded(cardData.getTrack1());
                if (cardData.isSkipValidation()) {
                    XmlWriter.writeElement(request, "encryptedswipedata", swipe.getText());
                    XmlWriter.writeElement(request, "encryptedreadertype", getMerchantPartnersReaderType());
                } else {
                    XmlWriter.writeElement(request, "swipedata", swipe.getText());
                }
            }
            // cardpresent is also set when swipe data was sent, even if the cardPresent flag is
            // false.
            if (cardPresent || cardData.hasTrackSeparator() || cardData.needsTrackRemoval()) {
                XmlWriter.writeElement(request, "cardpresent", "1");
            }
            if (cardData.getEntryDataSource() != 4) {
                XmlWriter.writeElement(request, "cardpresentreader", "1");
            }
            // Type 1 identifies the card by its last four digits. Other types in this branch send
            // the profile action and recur_create special fields instead.
            if (getTransactionType() == 1) {
                XmlWriter.writeElement(request, "last4digits", getMerchantPartnersLast4Digits());
            } else {
                XmlWriter.writeElement(request, "profileactiontype", getSpecialField("profileactiontype"));
                XmlWriter.writeElement(request, "recur_create", getSpecialField("recur_create"));
            }
        } else {
            // Types 2 and 3 send fields 54, 0, 1 and 60 plus the last four digits, with no card or
            // billing fields.
            XmlWriter.writeElement(request, getFieldName(54), getFieldValue(54));
            XmlWriter.writeElement(request, getFieldName(0), getFieldValue(0));
            XmlWriter.writeElement(request, getFieldName(1), getFieldValue(1));
            XmlWriter.writeElement(request, getFieldName(60), getFieldValue(60));
            XmlWriter.writeElement(request, "last4digits", getMerchantPartnersLast4Digits());
        }
        // All special fields are appended except profileactiontype. That one is written only by
        // the branch above, so it is never sent for types 1, 2 or 3.
        for (int index = 0; index < getParamCount(); index++) {
            if (compare(getSpecialFieldName(index), "profileactiontype") != 0) {
                XmlWriter.writeElement(request, getSpecialFieldName(index), getSpecialFieldValue(index));
            }
        }
        request.append("</inputs>");
        request.append("</transaction>");
        request.append("</trans_catalog>");
        request.append("</interface_driver>");
        setPostData(request.getData());
        processTransactionWithHeader();
        postPathRequest(response.getData());
        // The expiration lookup runs only for type 3. If selectValue throws, the exception is
        // swallowed and parameters 29 and 30 keep their previous values.
        if (getTransactionType() == 3) {
            try {
                // Split the returned expiration date into year (30) and month (29).
                TextBuffer expiration = new TextBuffer();
                expiration.setText(selectValue("/interface_driver/trans_catalog/transaction/outputs/expdate_decrypt"));
                onParam(30, expiration.substring(3));
                expiration.setRange(0, 2);
                onParam(29, expiration.getText());
            } catch (GatewayException ignored) {}
        }
        return result;
    }

    /**
     * Builds a Profile XML request carrying connection credentials, customer fields, either
     * bank-account or card details, and recurrence settings. It sends the request with custom
     * headers and, for type 3, splits the returned card expiration date. Returns 0 or throws
     * GatewayException.
     */
    protected int sendOrbitalProfileRequest() throws GatewayException {
        int result = 0;
        TextBuffer request = new TextBuffer();
        request.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        request.append("<Request>");
        request.append("<Profile>");
        XmlWriter.writeElement(request, "OrbitalConnectionUsername", getOrbitalConnectionUsername(), true);
        XmlWriter.writeElement(request, "OrbitalConnectionPassword", getOrbitalConnectionPassword(), true);
        XmlWriter.writeElement(request, getFieldName(1), getFieldValue(1), true);
        XmlWriter.writeElement(request, getFieldName(0), getFieldValue(0), true);
        XmlWriter.writeElement(request, getFieldName(25), getFieldValue(25));
        // Field 24 carries its value only when creating (type 0); other types send it empty.
        XmlWriter.writeElement(request, getFieldName(24), getTransactionType() == 0 ? getFieldValue(24) : "");
        XmlWriter.writeElement(request, getFieldName(60), getFieldValue(60));
        XmlWriter.writeElement(request, getFieldName(27), getFieldValue(27));
        XmlWriter.writeElement(request, getFieldName(28), getFieldValue(28));
        XmlWriter.writeElement(request, getFieldName(29), getFieldValue(29));
        XmlWriter.writeElement(request, getFieldName(30), getFieldValue(30));
        XmlWriter.writeElement(request, getFieldName(31), getFieldValue(31));
        XmlWriter.writeElement(request, getFieldName(33), getFieldValue(33));
        XmlWriter.writeElement(request, getFieldName(34), getFieldValue(34));
        XmlWriter.writeElement(request, getFieldName(32), getFieldValue(32));
        XmlWriter.writeElement(request, getFieldName(54), getFieldValue(54));
        XmlWriter.writeElement(request, "CustomerProfileOrderOverrideInd", getOrbitalCustomerProfileOrderOverrideInd());
        XmlWriter.writeElement(request, "CustomerProfileFromOrderInd", getOrbitalCustomerProfileFromOrderInd());
        XmlWriter.writeElement(request, getFieldName(58), getFieldValue(58));
        XmlWriter.writeElement(request, getFieldName(46), getFieldValue(46));
        // When hasCardAndDate() is true, an account type of "CC" is sent as "EC". Any other value,
        // or any other case, passes through unchanged.
        if (hasCardAndDate() && compare(getSpecialField("CustomerAccountType"), "CC") == 0) {
            XmlWriter.writeElement(request, "CustomerAccountType", "EC");
        } else {
            XmlWriter.writeElement(request, "CustomerAccountType", getSpecialField("CustomerAccountType"));
        }
        XmlWriter.writeElement(request, "Status", getSpecialField("Status"));
        // The bank branch maps account class and type to ECPAccountType. Class 0 with type 1 gives
        // "S", class 0 with any other type gives "C", and any other class gives "X", but only with
        // type 0; otherwise code 593 is thrown.
        if (hasCardAndDate()) {
            XmlWriter.writeElement(request, getFieldName(14), getFieldValue(14), true);
            if (accountInfo.getAccountClass() == 0) {
                if (accountInfo.getAccountType() == 1) {
                    XmlWriter.writeElement(request, "ECPAccountType", "S");
                } else {
                    XmlWriter.writeElement(request, "ECPAccountType", "C");
                }
            } else {
                if (accountInfo.getAccountType() != 0) {
                    throw new GatewayException(593, "Business Savings accounts are not supported by this gateway.");
                }
                XmlWriter.writeElement(request, "ECPAccountType", "X");
            }
            XmlWriter.writeElement(request, getFieldName(13), getFieldValue(13), true);
            XmlWriter.writeElement(request, "ECPBankPmtDlv", getSpecialField("ECPBankPmtDlv"), true);
        } else {
            // The card number is omitted only for a type 3 request that already has a transaction
            // id.
            if (getTransactionType() != 3 || textLength(getTransactionId()) == 0) {
                XmlWriter.writeElement(request, getFieldName(4), getFieldValue(4));
            }
            // An empty formatted expiration date is sent as "0000", a date of exactly "0100" is
            // left out, and any other value is sent as it is.
            if (textLength(formatExpirationDate(2)) == 0) {
                XmlWriter.writeElement(request, getFieldName(2), "0000");
            } else if (compare(formatExpirationDate(2), "0100") != 0) {
                XmlWriter.writeElement(request, getFieldName(2), formatExpirationDate(2));
            }
        }
        XmlWriter.writeElement(request, "MBType", getSpecialField("MBType"));
        XmlWriter.writeElement(request, "MBOrderIdGenerationMethod", getSpecialField("MBOrderIdGenerationMethod"));
        XmlWriter.writeElement(request, getFieldName(50), getFieldValue(50));
        XmlWriter.writeElement(request, getFieldName(51), getFieldValue(51));
        XmlWriter.writeElement(request, "MBRecurringNoEndDateFlag", getSpecialField("MBRecurringNoEndDateFlag"));
        // A negative payment count is sent as "~", a positive count sends field 49, and zero omits
        // the element.
        if (paymentSchedule.getTotalPayments() < 0) {
            XmlWriter.writeElement(request, getFieldName(49), "~", true);
        } else if (paymentSchedule.getTotalPayments() > 0) {
            XmlWriter.writeElement(request, getFieldName(49), getFieldValue(49));
        }
        XmlWriter.writeElement(request, getFieldName(48), getFieldValue(48));
        // Special fields are appended, skipping the six names already written explicitly above so
        // that none of them appears twice.
        for (int index = 0; index < specialFieldNames.size(); index++) {
            if (compare(specialFieldNames.get(index), "CustomerAccountType") != 0 && compare(specialFieldNames.get(index), "MBOrderIdGenerationMethod") != 0
                    && compare(specialFieldNames.get(index), "ECPBankPmtDlv") != 0 && compare(specialFieldNames.get(index), "Status") != 0 && compare(specialFieldNames.get(index), "MBType") != 0
                    && compare(specialFieldNames.get(index), "MBRecurringNoEndDateFlag") != 0) {
                XmlWriter.writeElement(request, getSpecialFieldName(index), getSpecialFieldValue(index));
            }
        }
        request.append("</Profile>");
        request.append("</Request>");
        // Five fixed header lines are joined with CRLF. Extra headers are appended after one more
        // CRLF only when present, so the header block never ends with a bare line break.
        TextBuffer headers = new TextBuffer();
        headers.append("Content-Transfer-Encoding: text\r\n");
        headers.append("MIME-Version: 1.0\r\n");
        headers.append("Request-Number: 1\r\n");
        headers.append("Document-Type: Request\r\n");
        headers.append("Interface-Version: IBiz E-Payment Integrator V6");
        if (textLength(getExtraHeaders()) > 0) {
            headers.append("\r\n");
            headers.append(getExtraHeaders());
        }
        setOtherHeaders(headers.getText());
        setContentType("application/PTI60");
        setPostData(request.getData());
        // If sending throws, the reply is still passed to postPathRequest before the exception is
        // rethrown. Callers therefore see whatever the reply contained alongside the error.
        try {
            processTransactionWithHeader();
        } catch (GatewayException e) {
            postPathRequest(response.getData());
            throw e;
        }
        postPathRequest(response.getData());
        // Unlike the other methods, this lookup is not wrapped in a try, so a GatewayException
        // from selectValue reaches the caller.
        if (getTransactionType() == 3) {
            // Split the returned MMYY expiration date into year (30) and month (29).
            TextBuffer expiration = new TextBuffer();
            expiration.setText(selectValue("/Response/ProfileResp/CCExpireDate"));
            // The date is split only when it has exactly four characters; otherwise parameters 29
            // and 30 are left unchanged. For example, 0527 sets 30 to 27 and 29 to 05.
            if (expiration.length() == 4) {
                onParam(30, expiration.substring(2));
                expiration.setRange(0, 2);
                onParam(29, expiration.getText());
            }
        }
        return result;
    }
}
