/*
 * Builds outgoing payment-gateway requests in four wire formats and sends them through the base
 * class. These formats are newline-separated headers with ampersand-joined name/value pairs,
 * URL-encoded pairs ending in an "endofdata&" marker, a SOAP envelope for customer and stored-card
 * management, and a single tilde/pipe PARMLIST. Each send method follows the same pattern: shape
 * the request from the indexed fields (getFieldName/getFieldValue) and the current transaction
 * type, then call setPostData, then processTransaction. Parsing of the reply is handed to
 * postRequest, postPathRequest or parseTraceResponse. The SOAP path relies on a set of private
 * append helpers that skip empty values, so optional elements simply disappear from the envelope.
 */
package SolviDor;

public class PaymentGateway extends PaymentGatewayBase
{
  private TextBuffer requestBuffer = new TextBuffer();
  private TextBuffer billToXml = new TextBuffer();
  private TextBuffer lastName = new TextBuffer();
  private TextBuffer address = new TextBuffer();
  private TextBuffer accountTypeBuffer = new TextBuffer();
  private TextBuffer billToBuffer = new TextBuffer();
  private TextBuffer checkBuffer = new TextBuffer();
  private TextBuffer addressBuffer2 = new TextBuffer();
  private TextBuffer contentTypeBuffer = new TextBuffer();
  private int paymentProfileIndex;
  private int attemptCount;
  private TextBuffer authBuffer = new TextBuffer();
  private TextBuffer connectionUsername = new TextBuffer();

  public PaymentGateway(Object owner, Object lock) {
    super(owner, lock);
  }
  
  // Builds and sends a Payflow recurring (TRXTYPE=R) request as name/value pairs.
  protected int sendCustomerRequest()
    throws ProcessingException
  {
    // Nothing in the method changes this, so a normal return is always 0; problems reach the
    // caller only as a ProcessingException.
    int intReturn = 0;
    TextBuffer tempBuffer1 = new TextBuffer();
    TextBuffer tempBuffer2 = new TextBuffer();
    
    // Content type and the header block must be set before processTransaction runs, since that
    // call sends whatever the base class holds at that moment.
    setContentType("text/namevalue");
    // The fixed header lines are separated by a bare "\n", while the caller-supplied extra headers
    // below are joined with "\r\n".
    tempBuffer1.set("X-VPS-VIT-CLIENT-CERTIFICATION-ID: CLIENT_CERTIFICATION_ID\n");
    tempBuffer1.append("X-VPS-CLIENT-TIMEOUT: ");
    tempBuffer1.append(getTimeout());
    tempBuffer1.append("\n");
    tempBuffer1.append("X-VPS-VIT-Integration-Product: InPay\n");
    tempBuffer1.append("X-VPS-VIT-Integration-Version: 6.0");
    
    // The request-id header is added only when a transaction id exists, so an empty id sends no
    // header at all.
    if (lengthOf(getTransactionId()) > 0)
    {
      tempBuffer1.append("\nX-VPS-REQUEST-ID: ");
      tempBuffer1.append(getTransactionId());
    }
    
    if (lengthOf(getExtraHeaders()) > 0)
    {
      tempBuffer1.append("\r\n");
      tempBuffer1.append(getExtraHeaders());
    }
    
    setOtherHeaders(tempBuffer1.getText());
    
    // Type 2 resets cardData before addFields and the track check below read it.
    if (getTransactionType() == 2)
    {
      this.cardData.reset();
    }
    
    // TRXTYPE is added first, so it leads the joined body.
    addParameter("TRXTYPE", "R");
    addFields(false);
    
    // The key carries the track length in brackets: a 40-character track 1 is sent under the key
    // "SWIPE[40]".
    if (textLength(this.cardData.getTrack1()) > 0)
    {
      tempBuffer2.clear();
      tempBuffer2.set("SWIPE[");
      tempBuffer2.append(lengthOf(this.cardData.getTrack1()));
      tempBuffer2.append("]");
      addParameter(tempBuffer2.getText(), this.cardData.getTrack1());
    }
    
    // USER is added only when addFields did not already put a USER field in the request, which
    // avoids sending the key twice.
    if (indexOfRequestField("USER") < 0)
    {
      addParameter("USER", getUser());
    }
    
    CharSink sinkRequest = new CharSink();
    
    // Pairs are joined as key=boundary with "&" only between pairs and no trailing separator; for
    // example, two pairs give "TRXTYPE=R&USER=u". Values are appended as they are, with no URL
    // encoding.
    for (int i = 0; i < getParameterCount(); i++)
    {
      MultipartRequest requestPair = getParameter(i);
      sinkRequest.append(requestPair.getKey());
      sinkRequest.append("=");
      sinkRequest.append(requestPair.getBoundary());
      
      if (i < getParameterCount() - 1)
      {
        sinkRequest.append("&");
      }
    }
    
    setPostData(sinkRequest.getData());
    
    // processTransaction sends the body, and postRequest then reads the raw reply so that
    // getPropertySafe can return individual reply fields below.
    processTransaction();
    postRequest(this.response.getData());
    
    // The stored AVS result is extended with the AVSZIP reply field: a result "Y" plus AVSZIP "N"
    // becomes "YN".
    tempBuffer2.clear();
    tempBuffer2.set(this.response.getAvsResult());
    tempBuffer2.append(getPropertySafe("AVSZIP"));
    this.response.setAvsResult(tempBuffer2.getText());
    
    // Splits the returned EXPDATE into its two parts.
    if (getTransactionType() == 3)
    {
      // For example, an EXPDATE of "1226" gives "12" to param 30, then after deleting the first
      // two characters, "26" to param 29.
      tempBuffer2.clear();
      tempBuffer2.append(getPropertySafe("EXPDATE"));
      onParam(30, tempBuffer2.left(2));
      tempBuffer2.delete(0, 2);
      onParam(29, tempBuffer2.getText());
    }
    
    return intReturn;
  }
  
  /**
   * Sends URL-encoded name/value pairs. For deletes (type 2) it sends only fields 0, 1, 54 and 60;
   * for other types it sends the full field set, and for type 0 it also chooses a value for field
   * 54 based on whether card number and date are both present.
   */
  protected int sendAuthorizeNetRequest()
    throws ProcessingException
  {
    // No path changes this value, so a normal return is 0.
    int returnValue = 0;
    TextBuffer requestSink = null;
    MultipartRequest requestPair = null;
    
    // A delete clears card data, billing data, password and subscription description before
    // anything is added, so none of them can leak into the request.
    if (getTransactionType() == 2)
    {
      this.cardData.reset();
      this.billing.clear();
      setPassword("");
      setSubscriptionDesc("");
    }
    
    // The pg_avs_method field is adjusted only for types 1 and 2, or when card number and date are
    // both present; otherwise it is left as the caller set it.
    if ((getTransactionType() == 1) || (getTransactionType() == 2) || (hasCardAndDate()))
    {
      int methodIndex = indexOfRequestField("pg_avs_method");
      
      if (methodIndex >= 0)
      {
        if (hasCardAndDate())
        {
          // The test reads getValue, but the replacement goes through setBoundary, which is what
          // the join loop below writes as the value. So "11111" is sent as "00000".
          if (compareStrings(getParameter(methodIndex).getValue(), "11111") == 0)
          {
            getParameter(methodIndex).setBoundary("00000");
          }
        }
        else
        {
          // Without card and date, the field's url and boundary are emptied. The key itself stays
          // in the list, so it is still sent with an empty value.
          getParameter(methodIndex).setUrl("");
          getParameter(methodIndex).setBoundary("");
        }
      }
    }
    
    if (getTransactionType() == 2)
    {
      // Only the two fields used as credentials (0 and 1) plus fields 54 and 60 go out for a
      // delete.
      addParameter(getFieldName(0), getFieldValue(0));
      addParameter(getFieldName(1), getFieldValue(1));
      addParameter(getFieldName(54), getFieldValue(54));
      addParameter(getFieldName(60), getFieldValue(60));
    }
    else
    {
      addFields(false);
      
      if (getTransactionType() == 0)
      {
        // Field 54 becomes "20" when card number and date are present, otherwise "10"; this is
        // added after addFields, so it follows the other fields in the body.
        if (hasCardAndDate())
        {
          addParameter(getFieldName(54), "20");
        }
        else
        {
          addParameter(getFieldName(54), "10");
        }
      }
    }
    
    requestSink = new TextBuffer();
    
    // Unlike sendCustomerRequest, both key and value are URL-encoded and every pair ends with "&".
    // Two pairs give "a=1&b=2&endofdata&" once the marker below is added.
    for (int i = 0; i < getParameterCount(); i++)
    {
      requestPair = getParameter(i);
      requestSink.appendUrlEncoded(requestPair.getKey());
      requestSink.append('=');
      requestSink.appendUrlEncoded(requestPair.getBoundary());
      requestSink.append('&');
    }
    
    requestSink.append("endofdata&");
    
    setPostData(requestSink.getData());
    processTransaction();
    postRequest(this.response.getData());
    // pack is called only after postRequest has consumed the reply data.
    this.response.pack();
    
    return returnValue;
  }
  
  // Builds and sends a SOAP request to the 3DSI credit card management service.
  protected int sendXmlGatewayRequest()
    throws ProcessingException
  {
    int intReturn = 0;
    TextBuffer tempBuffer1 = new TextBuffer();
    TextBuffer tempBuffer2 = new TextBuffer();
    TextBuffer tempBuffer3 = new TextBuffer();
    
    // The operation element opened by beginSoapOperation is closed after the switch using
    // tempBuffer2. Every case must therefore set tempBuffer2 to the operation name, and
    // tempBuffer3 to the matching SOAP action.
    tempBuffer1.append("<?xml version=\"1.0\"?>\r\n");
    tempBuffer1.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n");
    tempBuffer1.append("<soap:Body>\r\n");
    
    // A suite type of 1 picks customer operations, and any other value picks stored-card
    // operations. Within each group, transaction type 0 creates, 1 updates, 2 deletes, and 3 or
    // any other value reads.
    if (getPaymentWorkSuiteTransactionType() == 1)
    {
      switch (getTransactionType())
      {
      case 0: 
        tempBuffer2.set("CreateCustomer");
        tempBuffer3.set("http://3DSI.org/WebServices/CreditCardManagement/ICreditCardManagement/CreateCustomer");
        beginSoapOperation(tempBuffer1, tempBuffer2.getText());
        tempBuffer1.append("<createCustomerParams>\r\n");
        appendCustomer(tempBuffer1);
        appendLocationIdentifier(tempBuffer1);
        tempBuffer1.append("</createCustomerParams>\r\n");
        break;
      case 1: 
        tempBuffer2.set("UpdateCustomer");
        tempBuffer3.set("http://3DSI.org/WebServices/CreditCardManagement/ICreditCardManagement/UpdateCustomer");
        // The customer id is taken from field 60 before the parameters are written.
        this.billing.setCustomerId(getFieldValue(60));
        beginSoapOperation(tempBuffer1, tempBuffer2.getText());
        tempBuffer1.append("<updateCustomerParams>\r\n");
        appendCustomer(tempBuffer1);
        appendLocationIdentifier(tempBuffer1);
        tempBuffer1.append("</updateCustomerParams>\r\n");
        break;
      case 2: 
        tempBuffer2.set("DeleteCustomer");
        tempBuffer3.set("http://3DSI.org/WebServices/CreditCardManagement/ICreditCardManagement/DeleteCustomer");
        this.billing.setCustomerId(getFieldValue(60));
        beginSoapOperation(tempBuffer1, tempBuffer2.getText());
        tempBuffer1.append("<deleteCustomerParams>\r\n");
        appendCustomerIdentifier(tempBuffer1);
        tempBuffer1.append("</deleteCustomerParams>\r\n");
        break;
      case 3: 
      default: 
        tempBuffer2.set("GetCustomer");
        tempBuffer3.set("http://3DSI.org/WebServices/CreditCardManagement/ICreditCardManagement/GetCustomer");
        this.billing.setCustomerId(getFieldValue(60));
        beginSoapOperation(tempBuffer1, tempBuffer2.getText());
        tempBuffer1.append("<getCustomerParams>\r\n");
        appendCustomerIdentifier(tempBuffer1);
        tempBuffer1.append("</getCustomerParams>\r\n");
      }
    }
    else
    {
      switch (getTransactionType())
      {
      case 0: 
        tempBuffer2.set("AddStoredCreditCard");
        tempBuffer3.set("http://3DSI.org/WebServices/CreditCardManagement/ICreditCardManagement/AddStoredCreditCard");
        beginSoapOperation(tempBuffer1, tempBuffer2.getText());
        tempBuffer1.append("<addStoredCardParams>\r\n");
        appendCreditCard(tempBuffer1);
        appendCustomerIdentifier(tempBuffer1);
        tempBuffer1.append("</addStoredCardParams>\r\n");
        break;
      case 1: 
        tempBuffer2.set("UpdateStoredCreditCard");
        tempBuffer3.set("http://3DSI.org/WebServices/CreditCardManagement/ICreditCardManagement/UpdateStoredCreditCard");
        beginSoapOperation(tempBuffer1, tempBuffer2.getText());
        tempBuffer1.append("<updateStoredCardParams>\r\n");
        appendCreditCard(tempBuffer1);
        appendCustomerIdentifier(tempBuffer1);
        tempBuffer1.append("</updateStoredCardParams>\r\n");
        break;
      case 2: 
        tempBuffer2.set("DeleteStoredCreditCard");
        tempBuffer3.set("http://3DSI.org/WebServices/CreditCardManagement/ICreditCardManagement/DeleteStoredCreditCard");
        beginSoapOperation(tempBuffer1, tempBuffer2.getText());
        tempBuffer1.append("<deleteStoredCardParams>\r\n");
        appendCustomerIdentifier(tempBuffer1);
        // Deleting a stored card identifies the card by a Token taken from field 60, alongside the
        // customer identifier.
        appendXmlElement(tempBuffer1, "Token", getFieldValue(60), "http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Parameters.CreditCardManagement");
        tempBuffer1.append("</deleteStoredCardParams>\r\n");
        break;
      case 3: 
      default: 
        tempBuffer2.set("GetStoredCreditCard");
        tempBuffer3.set("http://3DSI.org/WebServices/CreditCardManagement/ICreditCardManagement/GetStoredCreditCard");
        beginSoapOperation(tempBuffer1, tempBuffer2.getText());
        tempBuffer1.append("<getStoredCreditCardParams>\r\n");
        appendCustomerIdentifier(tempBuffer1);
        // A read also passes RetrieveCardNumber from a special field; appendXmlElement drops it
        // when it is empty.
        appendXmlElement(tempBuffer1, "RetrieveCardNumber", getSpecialField("RetrieveCardNumber"), "http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Parameters.CreditCardManagement");
        appendXmlElement(tempBuffer1, "Token", getFieldValue(60), "http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Parameters.CreditCardManagement");
        tempBuffer1.append("</getStoredCreditCardParams>\r\n");
      }
      
    }
    
    // Billing data is cleared only after the request body has been built from it, so a read starts
    // with empty billing before the reply is processed.
    if (getTransactionType() == 3)
    {
      this.billing.clear();
    }
    
    TextBuffer tempBuffer4 = new TextBuffer();
    
    tempBuffer1.append("</");
    tempBuffer1.append(tempBuffer2.getText());
    tempBuffer1.append(">\r\n");
    tempBuffer1.append("</soap:Body>\r\n");
    tempBuffer1.append("</soap:Envelope>\r\n");
    
    // The SOAP action is sent quoted in its own header, followed by any extra headers joined with
    // "\r\n".
    tempBuffer4.set("SoapAction: \"");
    tempBuffer4.append(tempBuffer3.getText());
    tempBuffer4.append("\"");
    
    if (lengthOf(getExtraHeaders()) > 0)
    {
      tempBuffer4.append("\r\n");
      tempBuffer4.append(getExtraHeaders());
    }
    
    setOtherHeaders(tempBuffer4.getText());
    setContentType("text/xml; charset=utf-8");
    setPostData(tempBuffer1.getData());
    
    try
    {
      processTransaction();
    }
    catch (ProcessingException exValue)
    {
      // Prefer the SOAP fault text, when present, over the transport error.
      postPathRequest(this.response.getData());
      
      // Namespaces are ignored so that the path /Envelope/Body/Fault/faultstring matches no matter
      // which prefixes the server uses. The new exception keeps the original error code; without a
      // fault string, the original exception is rethrown unchanged.
      XmlDocumentReader soapPathDoc = new XmlDocumentReader(null, new Object());
      soapPathDoc.setIgnoreNamespaces(true);
      soapPathDoc.parse(this.response.getData());
      
      if (soapPathDoc.pathExists("/Envelope/Body/Fault/faultstring"))
      {
        soapPathDoc.setXPath("/Envelope/Body/Fault/faultstring");
        throw new ProcessingException(exValue.getCode(), soapPathDoc.getXText());
      }
      
      throw exValue;
    }
    
    if (getPaymentWorkSuiteTransactionType() == 1)
    {
      // On success the reply is parsed and the success flag updated. For reads, values are taken
      // from under the first child of Body and that child's first child, then from the Customer
      // element, with 20 passed through to extractXmlValues.
      postPathRequest(this.response.getData());
      updateSuccessFlag();
      
      if (getTransactionType() == 3)
      {
        super.extractXmlValues(statusFields, this.response.getData(), "/Envelope/Body/[1]/[1]/Customer/", 20);
        parseShippingAddress("/Envelope/Body/[1]/[1]/Customer/");
      }
      
    }
    else
    {
      postPathRequest(this.response.getData());
      updateSuccessFlag();
      
      if (getTransactionType() == 3)
      {
        // This uses the same path shape as the customer branch, but reads from the CreditCard
        // element instead.
        super.extractXmlValues(statusFields, this.response.getData(), "/Envelope/Body/[1]/[1]/CreditCard/", 20);
        parseShippingAddress("/Envelope/Body/[1]/[1]/CreditCard/");
      }
    }
    
    return intReturn;
  }
  
  // Appends <key xmlns="namespace">value</key>; empty values are skipped.
  private int appendXmlElement(TextBuffer tempBuffer, String key, String value, String namespace)
    throws ProcessingException
  {
    int intReturn = 0;
    
    if (lengthOf(value) == 0)
    {
      return 0;
    }
    
    // With an empty namespace, the work goes to xmlHelper.appendElement and its result is
    // returned. Otherwise the value is escaped here: "A&B" under key Code becomes <Code
    // xmlns="...">A&amp;B</Code> followed by CRLF.
    if (lengthOf(namespace) == 0)
    {
      return xmlHelper.appendElement(tempBuffer, key, value);
    }
    
    tempBuffer.append("<");
    tempBuffer.append(key);
    tempBuffer.append(" xmlns=\"");
    tempBuffer.append(namespace);
    tempBuffer.append("\">");
    tempBuffer.append(escapeXmlText(value));
    tempBuffer.append("</");
    tempBuffer.append(key);
    tempBuffer.append(">\r\n");
    
    return intReturn;
  }
  
  // Appends <key xmlns="namespace">content</key> where content is already built XML; empty content is skipped.
  private int appendXmlContainer(TextBuffer tempBuffer, String key, String content, String namespace)
    throws ProcessingException
  {
    // Content is written without escaping because callers pass XML they have built themselves. An
    // empty namespace is still written as an xmlns attribute here, unlike in appendXmlElement.
    if (lengthOf(content) == 0)
    {
      return 0;
    }
    
    tempBuffer.append("<");
    tempBuffer.append(key);
    tempBuffer.append(" xmlns=\"");
    tempBuffer.append(namespace);
    tempBuffer.append("\">");
    tempBuffer.append(content);
    tempBuffer.append("</");
    tempBuffer.append(key);
    tempBuffer.append(">\r\n");
    
    return 0;
  }
  
  /**
   * Replaces the five XML special characters with entities and copies all other characters as they
   * are; for example, <a'b> becomes &lt;a&apos;b&gt;. The 16 extra capacity is spare room for the
   * longer entity text.
   */
  private static String escapeXmlText(String value)
  {
    StringBuilder sb = new StringBuilder(value.length() + 16);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
      case '&': sb.append("&amp;"); break;
      case '<': sb.append("&lt;"); break;
      case '>': sb.append("&gt;"); break;
      case '"': sb.append("&quot;"); break;
      case '\'': sb.append("&apos;"); break;
      default: sb.append(c);
      }
    }
    return sb.toString();
  }
  
  // Opens the operation element and writes the client credentials.
  private int beginSoapOperation(TextBuffer tempBuffer, String key)
    throws ProcessingException
  {
    // The operation element is left open on purpose; sendXmlGatewayRequest writes the closing tag
    // after the parameters. Credentials are written as client code, then field 1, then field 0,
    // and any empty one is omitted.
    int intReturn = 0;
    
    tempBuffer.append("<");
    tempBuffer.append(key);
    tempBuffer.append(" xmlns=\"http://3DSI.org/WebServices/CreditCardManagement\">\r\n");
    tempBuffer.append("<clientCredentials>");
    appendXmlElement(tempBuffer, "ClientCode", getPaymentWorkSuiteClientCode(), "http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Definitions");
    appendXmlElement(tempBuffer, getFieldName(1), getFieldValue(1), "http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Definitions");
    appendXmlElement(tempBuffer, getFieldName(0), getFieldValue(0), "http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Definitions");
    tempBuffer.append("</clientCredentials>");
    
    return intReturn;
  }
  
  /**
   * Always writes a Customer element, even if every value inside is empty. Each address is first
   * assembled in tempBuffer1, so an address with no values drops out as a whole through
   * appendXmlContainer.
   */
  private int appendCustomer(TextBuffer tempBuffer)
    throws ProcessingException
  {
    int intReturn = 0;
    TextBuffer tempBuffer1 = new TextBuffer();
    TextBuffer tempBuffer2 = new TextBuffer();
    
    tempBuffer2.set("http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Definitions");
    tempBuffer.append("<Customer xmlns=\"http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Parameters.CreditCardManagement\">");
    tempBuffer1.clear();
    // Billing address children come from fields 27, 28, 29, 32, 31 and 30, in that written order.
    xmlHelper.appendElement(tempBuffer1, getFieldName(27), getFieldValue(27));
    xmlHelper.appendElement(tempBuffer1, getFieldName(28), getFieldValue(28));
    xmlHelper.appendElement(tempBuffer1, getFieldName(29), getFieldValue(29));
    xmlHelper.appendElement(tempBuffer1, getFieldName(32), getFieldValue(32));
    xmlHelper.appendElement(tempBuffer1, getFieldName(31), getFieldValue(31));
    xmlHelper.appendElement(tempBuffer1, getFieldName(30), getFieldValue(30));
    
    appendXmlContainer(tempBuffer, "BillingAddress", tempBuffer1.getText(), tempBuffer2.getText());
    // Code carries field 24, the same value that appendCustomerIdentifier sends as CustomerCode.
    appendXmlElement(tempBuffer, "Code", getFieldValue(24), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "DisplayTransactionInfo", getSpecialField("DisplayTransactionInfo"), tempBuffer2.getText());
    appendXmlElement(tempBuffer, getFieldName(35), getFieldValue(35), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "IsDefault", getSpecialField("IsDefault"), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "IsShared", getSpecialField("IsShared"), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "Name", getFieldValue(7), tempBuffer2.getText());
    appendXmlElement(tempBuffer, getFieldName(34), getFieldValue(34), tempBuffer2.getText());
    
    tempBuffer1.clear();
    // Shipping address children come from fields 38, 39, 40, 43, 42 and 41, in the same written
    // order as the billing address.
    xmlHelper.appendElement(tempBuffer1, getFieldName(38), getFieldValue(38));
    xmlHelper.appendElement(tempBuffer1, getFieldName(39), getFieldValue(39));
    xmlHelper.appendElement(tempBuffer1, getFieldName(40), getFieldValue(40));
    xmlHelper.appendElement(tempBuffer1, getFieldName(43), getFieldValue(43));
    xmlHelper.appendElement(tempBuffer1, getFieldName(42), getFieldValue(42));
    xmlHelper.appendElement(tempBuffer1, getFieldName(41), getFieldValue(41));
    
    appendXmlContainer(tempBuffer, "ShippingAddress", tempBuffer1.getText(), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "TransactionInfo", getSpecialField("TransactionInfo"), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "Url", getSpecialField("Url"), tempBuffer2.getText());
    tempBuffer.append("</Customer>");
    
    return intReturn;
  }
  
  /**
   * Writes the CreditCard element in the same way as appendCustomer, with billing address,
   * cardholder and shipping address each built in tempBuffer1 and dropped when empty.
   */
  private int appendCreditCard(TextBuffer tempBuffer)
    throws ProcessingException
  {
    int intReturn = 0;
    TextBuffer tempBuffer1 = new TextBuffer();
    TextBuffer tempBuffer2 = new TextBuffer();
    
    tempBuffer2.set("http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Definitions");
    tempBuffer.append("<CreditCard xmlns=\"http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Parameters.CreditCardManagement\">");
    tempBuffer1.clear();
    xmlHelper.appendElement(tempBuffer1, getFieldName(27), getFieldValue(27));
    xmlHelper.appendElement(tempBuffer1, getFieldName(28), getFieldValue(28));
    xmlHelper.appendElement(tempBuffer1, getFieldName(29), getFieldValue(29));
    xmlHelper.appendElement(tempBuffer1, getFieldName(32), getFieldValue(32));
    xmlHelper.appendElement(tempBuffer1, getFieldName(31), getFieldValue(31));
    xmlHelper.appendElement(tempBuffer1, getFieldName(30), getFieldValue(30));
    
    appendXmlContainer(tempBuffer, "BillingAddress", tempBuffer1.getText(), tempBuffer2.getText());
    appendXmlElement(tempBuffer, getFieldName(4), getFieldValue(4), tempBuffer2.getText());
    appendXmlElement(tempBuffer, getFieldName(8), getFieldValue(8), tempBuffer2.getText());
    
    tempBuffer1.clear();
    // The Email wrapper is written only when field 33 has a value, so no empty <Email></Email>
    // pair can appear inside Cardholder.
    if (lengthOf(getFieldValue(33)) > 0)
    {
      tempBuffer1.append("<Email>");
      xmlHelper.appendElement(tempBuffer1, getFieldName(33), getFieldValue(33));
      tempBuffer1.append("</Email>");
    }
    
    xmlHelper.appendElement(tempBuffer1, getFieldName(35), getFieldValue(35));
    xmlHelper.appendElement(tempBuffer1, getFieldName(25), getFieldValue(25));
    xmlHelper.appendElement(tempBuffer1, getFieldName(26), getFieldValue(26));
    xmlHelper.appendElement(tempBuffer1, getFieldName(34), getFieldValue(34));
    
    appendXmlContainer(tempBuffer, "Cardholder", tempBuffer1.getText(), tempBuffer2.getText());
    appendXmlElement(tempBuffer, getFieldName(2), getFieldValue(2), tempBuffer2.getText());
    // The expiration date is sent in the form produced by formatExpirationDate for field 3, not as
    // the raw field value.
    appendXmlElement(tempBuffer, getFieldName(3), formatExpirationDate(3), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "NameOnCard", getFieldValue(7), tempBuffer2.getText());
    
    tempBuffer1.clear();
    xmlHelper.appendElement(tempBuffer1, getFieldName(38), getFieldValue(38));
    xmlHelper.appendElement(tempBuffer1, getFieldName(39), getFieldValue(39));
    xmlHelper.appendElement(tempBuffer1, getFieldName(40), getFieldValue(40));
    xmlHelper.appendElement(tempBuffer1, getFieldName(43), getFieldValue(43));
    xmlHelper.appendElement(tempBuffer1, getFieldName(42), getFieldValue(42));
    xmlHelper.appendElement(tempBuffer1, getFieldName(41), getFieldValue(41));
    
    appendXmlContainer(tempBuffer, "ShippingAddress", tempBuffer1.getText(), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "DisplayNotesDuringTransaction", getSpecialField("DisplayNotesDuringTransaction"), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "FriendlyName", getSpecialField("FriendlyName"), tempBuffer2.getText());
    appendXmlElement(tempBuffer, getFieldName(58), getFieldValue(58), tempBuffer2.getText());
    appendXmlElement(tempBuffer, "Token", getFieldValue(60), tempBuffer2.getText());
    tempBuffer.append("</CreditCard>");
    
    return intReturn;
  }
  
  /**
   * LocationCode comes from getDiscount and MerchantCode from getClientId. When both are empty,
   * the whole LocationIdentifier element is left out.
   */
  private int appendLocationIdentifier(TextBuffer tempBuffer)
    throws ProcessingException
  {
    int intReturn = 0;
    TextBuffer tempBuffer1 = new TextBuffer();
    TextBuffer tempBuffer2 = new TextBuffer();
    
    tempBuffer2.set("http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Definitions");
    tempBuffer1.clear();
    appendXmlElement(tempBuffer1, "LocationCode", getDiscount(), tempBuffer2.getText());
    appendXmlElement(tempBuffer1, "MerchantCode", getClientId(), tempBuffer2.getText());
    
    appendXmlContainer(tempBuffer, "LocationIdentifier", tempBuffer1.getText(), "http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Parameters.CreditCardManagement");
    
    return intReturn;
  }
  
  /**
   * Identifies the customer by field 24, plus the same location and merchant codes as
   * appendLocationIdentifier; the container is omitted when all three are empty.
   */
  private int appendCustomerIdentifier(TextBuffer tempBuffer)
    throws ProcessingException
  {
    int intReturn = 0;
    TextBuffer tempBuffer1 = new TextBuffer();
    TextBuffer tempBuffer2 = new TextBuffer();
    
    tempBuffer2.set("http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Definitions");
    tempBuffer1.clear();
    appendXmlElement(tempBuffer1, "CustomerCode", getFieldValue(24), tempBuffer2.getText());
    appendXmlElement(tempBuffer1, "LocationCode", getDiscount(), tempBuffer2.getText());
    appendXmlElement(tempBuffer1, "MerchantCode", getClientId(), tempBuffer2.getText());
    
    appendXmlContainer(tempBuffer, "CustomerIdentifier", tempBuffer1.getText(), "http://schemas.datacontract.org/2004/07/ThreeDelta.Web.Services.ECLinx.Parameters.CreditCardManagement");
    
    return intReturn;
  }
  
  // Reads the shipping address found under the given response path.
  private int parseShippingAddress(String returnPath)
    throws ProcessingException
  {
    int tempInt = 0;
    TextBuffer tempBuffer = new TextBuffer();
    
    // shippingInfo is cleared first, so an element missing from the reply leaves its value empty
    // rather than stale.
    this.shippingInfo.clear();
    
    // set replaces the buffer contents each time, so every lookup is the base path plus one
    // suffix, such as ".../Customer/ShippingAddress/City".
    tempBuffer.set(returnPath);
    tempBuffer.append("ShippingAddress/AddressLine1");
    this.shippingInfo.setAddress(getProperty(tempBuffer.getText()));
    
    tempBuffer.set(returnPath);
    tempBuffer.append("ShippingAddress/AddressLine2");
    this.shippingInfo.setAddress2(getProperty(tempBuffer.getText()));
    
    tempBuffer.set(returnPath);
    tempBuffer.append("ShippingAddress/City");
    this.shippingInfo.setCity(getProperty(tempBuffer.getText()));
    
    tempBuffer.set(returnPath);
    tempBuffer.append("ShippingAddress/PostalCode");
    this.shippingInfo.setZip(getProperty(tempBuffer.getText()));
    
    tempBuffer.set(returnPath);
    tempBuffer.append("ShippingAddress/CountryCode");
    // CountryCode is stored through setCurrency and StateProvinceCode through setTaxRate, so
    // readers of shippingInfo must use the matching getters.
    this.shippingInfo.setCurrency(getProperty(tempBuffer.getText()));
    
    tempBuffer.set(returnPath);
    tempBuffer.append("ShippingAddress/StateProvinceCode");
    this.shippingInfo.setTaxRate(getProperty(tempBuffer.getText()));
    
    return tempInt;
  }
  
  // Builds the PayTrace PARMLIST for customer or recurring billing requests and sends it.
  protected int processPaymentRequest()
    throws ProcessingException
  {
    // Nothing here changes this value; unsupported type combinations are reported by throwing
    // error 593.
    int intReturn = 0;
    TextBuffer params = new TextBuffer();
    
    // Every request starts with the credential fields 0 and 1, TERMS~Y and field 62; empty values
    // are skipped by appendPayTraceParam.
    appendPayTraceParam(params, getFieldName(0), getFieldValue(0));
    appendPayTraceParam(params, getFieldName(1), getFieldValue(1));
    appendPayTraceParam(params, "TERMS", "Y");
    appendPayTraceParam(params, getFieldName(62), getFieldValue(62));
    
    // A PayTrace type of 0 selects customer methods and 1 selects recurring-billing methods.
    // Within each, only transaction types 0, 1 and 2 are accepted, and anything else throws 593.
    if (getPayTraceTransactionType() == 0)
    {
      if ((getTransactionType() == 0) || (getTransactionType() == 1))
      {
        if (getTransactionType() == 0)
        {
          appendPayTraceParam(params, getFieldName(54), "CreateCustomer");
          // A create sends field 24 as CUSTID, while an update names the existing customer by
          // field 60 and sends field 24 as NEWCUSTID.
          appendPayTraceParam(params, "CUSTID", getFieldValue(24));
        }
        else
        {
          appendPayTraceParam(params, getFieldName(54), "UpdateCustomer");
          appendPayTraceParam(params, "CUSTID", getFieldValue(60));
          appendPayTraceParam(params, "NEWCUSTID", getFieldValue(24));
        }
        
        // When card number and date are present, fields 14, 13 and 18 are sent instead of the card
        // fields 4, 2, 3, 5, 7, 9 and 10.
        if (hasCardAndDate())
        {
          appendPayTraceParam(params, getFieldName(14), getFieldValue(14));
          appendPayTraceParam(params, getFieldName(13), getFieldValue(13));
          appendPayTraceParam(params, getFieldName(18), getFieldValue(18));
        }
        else
        {
          appendPayTraceParam(params, getFieldName(4), getFieldValue(4));
          appendPayTraceParam(params, getFieldName(2), getFieldValue(2));
          appendPayTraceParam(params, getFieldName(3), getFieldValue(3));
          appendPayTraceParam(params, getFieldName(5), getFieldValue(5));
          appendPayTraceParam(params, getFieldName(7), getFieldValue(7));
          appendPayTraceParam(params, getFieldName(9), getFieldValue(9));
          appendPayTraceParam(params, getFieldName(10), getFieldValue(10));
        }
        
        appendPayTraceParam(params, getFieldName(27), getFieldValue(27));
        appendPayTraceParam(params, getFieldName(28), getFieldValue(28));
        appendPayTraceParam(params, getFieldName(29), getFieldValue(29));
        appendPayTraceParam(params, getFieldName(30), getFieldValue(30));
        appendPayTraceParam(params, getFieldName(31), getFieldValue(31));
        appendPayTraceParam(params, getFieldName(32), getFieldValue(32));
        appendPayTraceParam(params, getFieldName(33), getFieldValue(33));
        appendPayTraceParam(params, getFieldName(36), getFieldValue(36));
        
        appendPayTraceParam(params, getFieldName(38), getFieldValue(38));
        appendPayTraceParam(params, getFieldName(39), getFieldValue(39));
        appendPayTraceParam(params, getFieldName(40), getFieldValue(40));
        appendPayTraceParam(params, getFieldName(41), getFieldValue(41));
        appendPayTraceParam(params, getFieldName(42), getFieldValue(42));
        appendPayTraceParam(params, getFieldName(43), getFieldValue(43));
      }
      else if (getTransactionType() == 2)
      {
        appendPayTraceParam(params, getFieldName(54), "DeleteCustomer");
        appendPayTraceParam(params, "CUSTID", getFieldValue(60));
      }
      else
      {
        throw new ProcessingException(593, "Invalid Transaction Type for Customer PayTraceTransactionType."); }
    } else if (getPayTraceTransactionType() == 1)
    {
      if ((getTransactionType() == 0) || (getTransactionType() == 1))
      {
        if (getTransactionType() == 0)
        {
          // Creates are sent as sales starting on field 50, and updates address RECURID field 60
          // with field 50 as the next date; both send field 56 as CUSTID.
          appendPayTraceParam(params, getFieldName(54), "CreateRecur");
          appendPayTraceParam(params, "TRANXTYPE", "Sale");
          appendPayTraceParam(params, "START", getFieldValue(50));
        }
        else
        {
          appendPayTraceParam(params, getFieldName(54), "UpdateRecur");
          appendPayTraceParam(params, "RECURID", getFieldValue(60));
          appendPayTraceParam(params, "NEXT", getFieldValue(50));
        }
        
        appendPayTraceParam(params, "CUSTID", getFieldValue(56));
        appendPayTraceParam(params, getFieldName(48), getFieldValue(48));
        appendPayTraceParam(params, getFieldName(49), getFieldValue(49));
        appendPayTraceParam(params, getFieldName(46), getFieldValue(46));
        appendPayTraceParam(params, getFieldName(58), getFieldValue(58));
      }
      else if (getTransactionType() == 2)
      {
        appendPayTraceParam(params, getFieldName(54), "DeleteRecur");
        
        // With an empty password the delete targets the customer (field 56); otherwise it targets
        // the single recurring entry in field 60.
        if (lengthOf(getPassword()) == 0)
        {
          appendPayTraceParam(params, "CUSTID", getFieldValue(56));
        }
        else
        {
          appendPayTraceParam(params, "RECURID", getFieldValue(60));
        }
      }
      else
      {
        throw new ProcessingException(593, "Invalid Transaction Type for Recurring Billing PayTraceTransactionType.");
      }
      
    }
    else {
      throw new ProcessingException(593, "Invalid PayTraceTransactionType value specified.");
    }
    
    // Caller-supplied special fields follow the built-in ones, so they appear later in the list
    // than any built-in key of the same name.
    for (int i = 0; i < getParamCount(); i++)
    {
      appendPayTraceParam(params, getSpecialFieldName(i), getSpecialFieldValue(i));
    }
    
    appendPayTraceParam(params, "INTEGRATORID", getClientId());
    // The whole tilde/pipe list goes out as the value of the single PARMLIST parameter, for
    // example "CUSTID~42|INTEGRATORID~x|".
    addParameter("PARMLIST", params.getText());
    
    processTransaction();
    // The reply is parsed by parseTraceResponse before updateSuccessFlag runs, since the flag
    // reads the parsed result.
    parseTraceResponse(this.response.getData());
    updateSuccessFlag();
    
    return intReturn;
  }
  
  // Appends a PayTrace "key~value|" pair; empty values are skipped.
  private int appendPayTraceParam(TextBuffer tempBuffer, String key, String value)
    throws ProcessingException
  {
    int interrupt = 0;
    
    // An empty value writes nothing, not even the key, so optional fields never appear as "KEY~|".
    if (lengthOf(value) == 0)
    {
      return 0;
    }
    
    // Key CUSTID with value 42 appends "CUSTID~42|"; the value is written as it is, with no
    // escaping.
    tempBuffer.append(key);
    tempBuffer.append("~");
    tempBuffer.append(value);
    tempBuffer.append("|");
    
    return interrupt;
  }
}
