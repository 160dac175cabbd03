package SolviDor;

// CimRequestBuilder — builds the eWAY rebill SOAP request and the order XML request, sends them and parses their responses
// Main parts:
//    - buildRebillSoapRequest(): SOAP request dispatcher
//    - buildOrderXmlRequest(): order XML request encoder
public class CimRequestBuilder extends GatewayRequestConfig {
    private CreditCard cardData = new CreditCard();
    private Customer billing = new Customer();
    private TextBuffer requestBuffer = new TextBuffer();
    private ContactRecord response = new ContactRecord();
    private ListQuery settings = new ListQuery();
    private TextBuffer address = new TextBuffer();
    private TextBuffer accountTypeBuffer = new TextBuffer();
    private TextBuffer billToBuffer = new TextBuffer();
    private TextBuffer addressBuffer2 = new TextBuffer();
    private TextBuffer contentTypeBuffer = new TextBuffer();
    private TextBuffer currency = new TextBuffer();
    private int blueSnapCardIndex;
    private TextBuffer authBuffer = new TextBuffer();
    public TextBuffer output = new TextBuffer();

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
        XmlWriter.appendElement(buf,"eWAYCustomerID",getCustomer());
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
                XmlWriter.appendElement(buf,getFieldName(52),parseInteger(getFieldValue(52))>0?getFieldValue(52):"0",true);
                XmlWriter.appendElement(buf,"RebillInitDate",convertDateField(getMerchant()),true);
                XmlWriter.appendElement(buf,getFieldName(46),getFieldValue(46),true);
                XmlWriter.appendElement(buf,getFieldName(50),getFieldValue(50),true);
                XmlWriter.appendElement(buf,getFieldName(48),getFieldValue(48),true);

                // map frequency unit names to eway codes; other values are sent as given
                if(parseInteger(getFieldValue(47))==0 || XmlWriter.isEmptyValue(getFieldValue(47)) == true) {
                    XmlWriter.appendElement(buf,getFieldName(47),getFieldValue(47),true);
                } else if(findUnit("Days",getFieldValue(47))==0) {
                    XmlWriter.appendElement(buf,getFieldName(47),"1");
                } else if(findUnit("Weeks",getFieldValue(47))==0) {
                    XmlWriter.appendElement(buf,getFieldName(47),"2");
                } else if(findUnit("Months",getFieldValue(47))==0) {
                    XmlWriter.appendElement(buf,getFieldName(47),"3");
                } else if(findUnit("Years",getFieldValue(47))==0) {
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
                XmlWriter.appendElement(buf,"customerTitle",lookupValue("customerTitle"),true);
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
                XmlWriter.appendElement(buf,"customerPhone2",lookupValue("customerPhone2"),true);
                XmlWriter.appendElement(buf,getFieldName(24),getFieldValue(24),true);
                XmlWriter.appendElement(buf,"customerJobDesc",lookupValue("customerJobDesc"),true);
                // Field 58 supplies the comments here and the invoice description in the rebill
                // event request.
                XmlWriter.appendElement(buf,"customerComments",getFieldValue(58),true);
                XmlWriter.appendElement(buf,"customerURL",lookupValue("customerURL"),true);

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
        setOrderId(buf.getText());

        // send request to eway
        processTransactionWithHeader();

        postPathRequest(response.getCity());

        // parse valid RebillCustomer headers and update instance data
        if(getTransactionType()==3 && getEwayTransactionType()==1) {
            // clear and set customer response data fields procured from rebill header parse
            billing.clear();

            // Each path steps into the first child of Body and then its first child, so the reply
            // must nest the customer fields two levels below Body.
            billing.setCustomerId(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerRef"));
            billing.setFirstName(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerFirstName"));
            billing.setLastName(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerLastName"));

            // The company is kept in accountTypeBuffer, not in the billing record.
            accountTypeBuffer.assign(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerCompany"));
            billing.setEmail(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerEmail"));
            billing.setAddress(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerAddress"));
            billing.setCity(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerSuburb"));
            billing.setState(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerState"));
            billing.setZip(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerPostCode"));
            billing.setCountry(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerCountry"));
            billing.setPhone(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerPhone1"));
            billing.setFax(selectXmlValue("/Envelope/Body/[1]/[1]/CustomerFax"));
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
        if(parseInteger(cardData.getCardNumber())!=0 || parseInteger(cardData.getCardExpiry())!=0) {
            buf.append("  <creditcard>\n");

            // When validation is on and the card is not known, fields 9 and 10 replace fields 4, 2
            // and 3.
            if(shouldValidateCard()==true && cardData.isCardKnown()==false) {
                XmlWriter.appendElement(buf,getFieldName(9),getFieldValue(9));
                XmlWriter.appendElement(buf,getFieldName(10),getFieldValue(10));
            } else {
                XmlWriter.appendElement(buf,getFieldName(4),getFieldValue(4));
                XmlWriter.appendElement(buf,getFieldName(2),getFieldValue(2));
                XmlWriter.appendElement(buf,getFieldName(3),getFieldValue(3));

                // CVV fields go out only when the CVV parses to a positive number.
                if(parseInteger(cardData.getCvv())>0) {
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

        addressIndex = lookupAddressIndex(billing.getAddress());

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
        XmlWriter.appendElement(buf,getFieldName(36),getFieldValue(36));
        XmlWriter.appendElement(buf,getFieldName(38),getFieldValue(38));
        XmlWriter.appendElement(buf,getFieldName(39),getFieldValue(39));
        XmlWriter.appendElement(buf,getFieldName(40),getFieldValue(40));
        XmlWriter.appendElement(buf,getFieldName(41),getFieldValue(41));
        XmlWriter.appendElement(buf,getFieldName(42),getFieldValue(42));
        XmlWriter.appendElement(buf,getFieldName(43),getFieldValue(43));
        XmlWriter.appendElement(buf,getFieldName(45),getFieldValue(45));
        XmlWriter.appendElement(buf,getFieldName(44),getFieldValue(44));

        XmlWriter.appendElement(buf,"shipping",temp.asString());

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
            XmlWriter.appendElement(buf,"terminaltype",getShipZip());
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
        XmlWriter.appendElement(buf,"threshold",lookupValue("threshold"));
        XmlWriter.appendElement(buf,"periodicity",temp.asString());
        XmlWriter.appendElement(buf,getFieldName(50),getFieldValue(50));
        XmlWriter.appendElement(buf,getFieldName(58),getFieldValue(58));
        buf.append("\n  </periodic>\n");

        buf.append("</order>");

        setContentType("application/url-encoded");

        // copy XML request to XML output buffer
        setOrderId(buf.getText());

        // split the endpoint into host and port, then send the request there
        String eWayEndpoint=getEndpoint();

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

        int delimIndex = temp.indexOf(":");

        if(delimIndex==-1) {  // no port given: use the default port
            // The port falls back to 1129 only when the endpoint contains no colon at all.
            portNumber = 1129;
        } else {
            workBuffer.clear();
            workBuffer.assign(temp.asString());
            workBuffer.setPosition(delimIndex+1);
            portNumber = workBuffer.size();
        }

        temp.delete(urlIndex,delimIndex==-1?temp.length():delimIndex);

        // These settings and the mode are assigned before connect and buildRequest run.
        protocolVersion = 2;
        protocolMode = 1;
        setMode(1);
        setFirstName(payTraceTransactionType);

        connect(temp.asString(),portNumber);

        // On failure the success flag is cleared and the same exception is rethrown. finishRequest
        // is then never reached.
        try {
            setCardExpiry(buildRequest());
        } catch(ProcessingException wex) {
            updateSuccessFlag(false);
            throw wex;
        }

        finishRequest();

        temp.clear();
        workBuffer.clear();
        // The raw response is trimmed before wrapping, so leading or trailing whitespace does not
        // end up inside the root element.
        workBuffer.assign(getRawResponse());
        workBuffer.trim();

        // wrap the response in a root element so it parses as one XML document
        temp.assign("<root>");

        temp.append(workBuffer.asString());

        temp.append("</root>");

        // The wrapped response text is stored in the response record's city field, and that field
        // is what the rebill method passes to postPathRequest.
        response.setCity(temp.asString());

        // The "/root/" prefix must match the wrapper element added above, or no field paths will
        // resolve.
        super.parseResponseXml(responseFields,temp.asString(),"/root/");

        // This runs only after responseFields has been filled from the parsed response.
        updateSuccessFlag();

        // Only values that parse to 4 or more keep their text, with the range from 3 to 4 removed.
        // Any smaller value leaves the email field empty.
        if(parseInteger(response.getEmail())>=4) {
            workBuffer.assign(response.getEmail());
            workBuffer.delete(3,4);
            response.setEmail(workBuffer.asString());
        } else {
            response.setEmail("");
        }

        return(rc);
    }

}
