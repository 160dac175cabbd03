package SolviDor;

// Request-building routines for the gateway's recurring, registration, customer, account and
// transaction services.
public class CimRequestBuilder extends GatewayRequestConfig
{
	private BankAccount accountInfo = new BankAccount();
	private CreditCard cardData = new CreditCard();
	private TextBuffer requestBuffer = new TextBuffer();
	private ContactRecord response = new ContactRecord();
	private ListQuery settings = new ListQuery();
	private TextBuffer billingBuffer = new TextBuffer();
	private TextBuffer address = new TextBuffer();
	private TextBuffer accountTypeBuffer = new TextBuffer();
	private TextBuffer billToBuffer = new TextBuffer();
	private TextBuffer checkBuffer = new TextBuffer();
	private TextBuffer addressBuffer2 = new TextBuffer();
	private TextBuffer contentTypeBuffer = new TextBuffer();
	private int paymentProfileIndex;

	private TextBuffer descriptionXml = new TextBuffer();

	private int blueSnapRequestType;
	private TextBuffer authBuffer = new TextBuffer();
	
	public TextBuffer output = new TextBuffer();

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
		TextBuffer buffer = new TextBuffer();
		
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
				XmlWriter.appendElement (requestBuilder, "PaymentChannel", getStore ("PaymentChannel"));
				XmlWriter.appendElement (requestBuilder, "SourceIP", getStore ("SourceIP"));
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
				XmlWriter.appendElement (requestBuilder, "PaymentChannel", getStore ("PaymentChannel"));
				XmlWriter.appendElement (requestBuilder, "SourceIP", getStore ("SourceIP"));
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
			XmlWriter.appendElement (requestBuilder, "PaymentChannel", getStore ("PaymentChannel"));
			XmlWriter.appendElement (requestBuilder, "SourceIP", getStore ("SourceIP"));
			requestBuilder.append("\r\n</Header>" + "\r\n");

			// A non-empty "Action" store value overrides field 54 as the value of that element.
			if (length(getStore("Action")) > 0)
			{		
				XmlWriter.appendElement(requestBuilder, getFieldName (54), getStore("Action"));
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
				XmlWriter.appendElement(requestBuilder, "IntervalParam1", getStore("IntervalParam1"));
				XmlWriter.appendElement(requestBuilder, "IntervalParam2", getStore("IntervalParam2"));
				XmlWriter.appendElement(requestBuilder, "IntervalParam3", getStore("IntervalParam3"));
				XmlWriter.appendElement(requestBuilder, "IntervalParam4", getStore("IntervalParam4"));
				XmlWriter.appendElement(requestBuilder, getFieldName (46), getFieldValue (46));
				XmlWriter.appendElement(requestBuilder, "ConvFeeAmount", getConvFeeAmount());
				XmlWriter.appendElement(requestBuilder, getFieldName (59), getFieldValue (59));
				XmlWriter.appendElement(requestBuilder, "ScheduleType", getStore("ScheduleType"));
				requestBuilder.append("\r\n</RecurringPaymentInfo>" + "\r\n");
			}
			else
			{
				XmlWriter.appendElement (requestBuilder, "LookupReference", getStore ("LookupReference"));
				// AgreedToTerms is derived from the auto-capture setting through
				// formatLevel2Flags.
				XmlWriter.appendElement (requestBuilder, "AgreedToTerms", formatLevel2Flags(isAutoCapture()));
				XmlWriter.appendElement(requestBuilder, "RegisterID", getFieldValue (60));
				// Card payment unless bank account data was given
				if ((length(getFieldValue(14)) <= 0 ) && (length(getFieldValue(13)) <= 0))			
				{ 	
					requestBuilder.append("\r\n<PaymentInfo>" + "\r\n");

					// An explicit "PaymentMedium" store value always wins over the medium derived
					// from the card data.
					if (length(getStore("PaymentMedium")) > 0)
					{
						XmlWriter.appendElement (requestBuilder, "PaymentMedium", getStore("PaymentMedium"));
					}
					else if (cardData.isCardPresent() == false)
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
					if (cardData.hasCvv() == true)
					{
						XmlWriter.appendElement(requestBuilder, getFieldName (9), getFieldValue (9));
					} 
					else if (cardData.hasTrack() == true)
					{
						XmlWriter.appendElement(requestBuilder, getFieldName (10), getFieldValue (10));
					}
					XmlWriter.appendElement(requestBuilder, getFieldName (5), getFieldValue (5));

					// The buffer is shared between the billing and shipping blocks. It must be
					// cleared before each block, or the earlier address elements would be repeated
					// inside the next one.
					buffer.clear();
					XmlWriter.appendElement(buffer, getFieldName (25), getFieldValue (25));
					XmlWriter.appendElement(buffer, getFieldName (26), getFieldValue (26));
					XmlWriter.appendElement(buffer, getFieldName (7), getFieldValue (7));
					XmlWriter.appendElement(buffer, getFieldName (34), getFieldValue (34));
					XmlWriter.appendElement(buffer, getFieldName (33), getFieldValue (33));
					XmlWriter.appendElement(buffer, getFieldName (27), getFieldValue (27));
					XmlWriter.appendElement(buffer, getFieldName (28), getFieldValue (28));
					XmlWriter.appendElement(buffer, getFieldName (29), getFieldValue (29));
					XmlWriter.appendElement(buffer, getFieldName (30), getFieldValue (30));
					XmlWriter.appendElement(buffer, getFieldName (31), getFieldValue (31));
					XmlWriter.appendElement(buffer, getFieldName (32), getFieldValue (32));

					XmlWriter.appendElement(requestBuilder, "BillingAddress", buffer.getText());

					buffer.clear();
					XmlWriter.appendElement(buffer, getFieldName (36), getFieldValue (36));
					XmlWriter.appendElement(buffer, getFieldName (37), getFieldValue (37));
					XmlWriter.appendElement(buffer, getFieldName (45), getFieldValue (45));
					XmlWriter.appendElement(buffer, getFieldName (44), getFieldValue (44));
					XmlWriter.appendElement(buffer, getFieldName (38), getFieldValue (38));
					XmlWriter.appendElement(buffer, getFieldName (39), getFieldValue (39));
					XmlWriter.appendElement(buffer, getFieldName (40), getFieldValue (40));
					XmlWriter.appendElement(buffer, getFieldName (41), getFieldValue (41));
					XmlWriter.appendElement(buffer, getFieldName (42), getFieldValue (42));
					XmlWriter.appendElement(buffer, getFieldName (43), getFieldValue (43));

					XmlWriter.appendElement(requestBuilder, "ShippingAddress", buffer.getText());

					XmlWriter.appendElement(requestBuilder, getFieldName (8), getFieldValue (8));
					XmlWriter.appendElement(requestBuilder, "ECommerceGoodsFlag", getStore("ECommerceGoodsFlag"));
					XmlWriter.appendElement(requestBuilder, getFieldName (11), getFieldValue (11));
					XmlWriter.appendElement(requestBuilder, getFieldName (12), getFieldValue (12));		
					requestBuilder.append("\r\n</PaymentInfoCC>" + "\r\n");

					requestBuilder.append("</PaymentInfo>" + "\r\n");
				}
				else
				{

					requestBuilder.append("\r\n<PaymentInfo>" + "\r\n");
					if (length(getStore("PaymentMedium")) > 0)
					{
						XmlWriter.appendElement (requestBuilder, "PaymentMedium", getStore("PaymentMedium"));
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
					XmlWriter.appendElement(requestBuilder, "BankState", getStore("BankState"));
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
					XmlWriter.appendElement(requestBuilder, "AuthorizationMedium", getStore("AuthorizationMedium"));
					XmlWriter.appendElement(requestBuilder, "PreNoteStatus", getStore("PreNoteStatus"));

					// Unlike the card billing address, the bank address omits field 7 and is sent
					// as AddressBilling rather than BillingAddress.
					buffer.clear();
					XmlWriter.appendElement(buffer, getFieldName (25), getFieldValue (25));
					XmlWriter.appendElement(buffer, getFieldName (26), getFieldValue (26));
					XmlWriter.appendElement(buffer, getFieldName (34), getFieldValue (34));
					XmlWriter.appendElement(buffer, getFieldName (33), getFieldValue (33));
					XmlWriter.appendElement(buffer, getFieldName (27), getFieldValue (27));
					XmlWriter.appendElement(buffer, getFieldName (28), getFieldValue (28));
					XmlWriter.appendElement(buffer, getFieldName (29), getFieldValue (29));
					XmlWriter.appendElement(buffer, getFieldName (30), getFieldValue (30));
					XmlWriter.appendElement(buffer, getFieldName (31), getFieldValue (31));
					XmlWriter.appendElement(buffer, getFieldName (32), getFieldValue (32));

					XmlWriter.appendElement(requestBuilder, "AddressBilling", buffer.getText());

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
		setOrderId(requestBuilder.getContent());
			
		try
		{
			processTransactionWithHeader();			
		}
		catch (ProcessingException e)
		{
			// The reply is recorded through postPathRequest before it is parsed, so the response
			// object holds the server's answer even when the send fails.
			postPathRequest(response.getCity());
			
			XmlDocumentReader xmlReader = new XmlDocumentReader(null, new Object());

			xmlReader.setNamespaceAware(true);
			
			xmlReader.parse (response.getCity());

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
		
		postPathRequest(response.getCity());	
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
				XmlWriter.appendElement(requestBuilder, "display_as", getStore("display_as"));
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
				XmlWriter.appendElement(requestBuilder, "active", getStore("active"));
				XmlWriter.appendElement(requestBuilder, "hidden", getStore("hidden"));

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
					XmlWriter.appendElement (requestBuilder, "enabled", getStore("enabled"));
					XmlWriter.appendElement (requestBuilder, "type", "1");
					XmlWriter.appendElement (requestBuilder, getFieldName(17), getFieldValue(17));
					XmlWriter.appendElement (requestBuilder, "is_savings", (accountInfo.getAccountType() == (1) ? "1" : "0"));
				}
				else
				{
					XmlWriter.appendElement (requestBuilder, getFieldName(4), getFieldValue(4));
					XmlWriter.appendElement (requestBuilder, "enabled", getStore("enabled"));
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
					XmlWriter.appendElement (requestBuilder, "check_number", getStore("check_number"));
				}
				else
				{
					XmlWriter.appendElement (requestBuilder, "tran_type", "4");
					XmlWriter.appendElement (requestBuilder, "record_type", "3");
				}

				// Frequency names are sent as their numeric codes
				if ((length(getFieldValue(48)) == 0)||(XmlWriter.isBlank(getFieldValue(48))))
			{ 	
					XmlWriter.appendElement(requestBuilder, getFieldName(48), getFieldValue(48), true);
				}
				else if (compareFrequency("Single", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "1");
				}
				else if (compareFrequency("Weekly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "2");
				}
				else if (compareFrequency("BiWeekly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "3");
				}
				else if (compareFrequency("Monthly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "4");
				}
				else if (compareFrequency("BiMonthly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "5");
				}
				else if (compareFrequency("Quarterly", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "6");
				}
				else if (compareFrequency("SemiAnnually", getFieldValue(48)) == 0)
				{
					XmlWriter.appendElement(requestBuilder, getFieldName(48), "7");
				}
				else if (compareFrequency("Annually", getFieldValue(48)) == 0)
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
				XmlWriter.appendElement(requestBuilder, "is_corporate", getStore("is_corporate"));
				XmlWriter.appendElement(requestBuilder, "po_number", getStore("po_number"));
				XmlWriter.appendElement(requestBuilder, "sales_tax", getStore("sales_tax"));
				XmlWriter.appendElement(requestBuilder, "sales_tax_type", getStore("sales_tax_type"));
				XmlWriter.appendElement(requestBuilder, getFieldName(59), getFieldValue(59));
				XmlWriter.appendElement(requestBuilder, "customer_int", getStore("customer_int"));
				XmlWriter.appendElement(requestBuilder, "process", getStore("process"));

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

		// Extra header lines from getShipCity are appended after the SOAPAction on a new line, and
		// only when they are non-empty.
		if (length(getShipCity()) > 0)
		{
			customHeaders.append("\r\n");
			customHeaders.append(getShipCity());		
		}

		setOtherHeaders(customHeaders.getText());
		requestBuilder.append("</SOAP-ENV:Body>" + "\r\n");
		requestBuilder.append("</SOAP-ENV:Envelope>" + "\r\n");
		setContentType("text/xml; charset=utf-8");
		setOrderId(requestBuilder.getContent());
			
		try
		{
			processTransactionWithHeader();			
		}
		catch (ProcessingException e)
		{
			// Here the reply is recorded and the error rethrown without looking for a fault
			// string.
			postPathRequest(response.getCity());
			throw e;
		}

		postPathRequest(response.getCity());	

		// The mapping of the reply depends on the same two selectors used to build the request. A
		// delete copies the named delete response element into slot 1. A get writes the returned
		// id to both slot 12 and slot 21.
		if (getGoToBillingTransactionType() == 1)
		{
			if (getTransactionType() == 2)
			{
				setResponseValue(1, readXmlValue("/Envelope/Body/[1]/deleteCustomerResponse"));

				// After a customer or transaction delete, and in the customer branches, the
				// success flag is set only when the note is non-empty.
				if (length(response.getNote()) > 0)
				{
					response.setEnabled(true);
				}
			}
			else if (getTransactionType() == 3)
			{
				if (length(response.getNote()) > 0)
				{
					response.setEnabled(true);
					setResponseValue(12, readXmlValue("/Envelope/Body/[1]/[1]/customer_id"));
					setResponseValue(21, readXmlValue("/Envelope/Body/[1]/[1]/customer_id"));
				}
			}
			else if (length(response.getNote()) > 0)
			{
				response.setEnabled(true);
				setResponseValue(12, readXmlValue("/Envelope/Body/[1]/[1]/customer_id"));
			}
		}
		else if (getGoToBillingTransactionType() == 2)
		{
			if (getTransactionType() == 2)
			{
				setResponseValue(1, readXmlValue("/Envelope/Body/[1]/deleteAccountResponse"));

				if (length(response.getNote()) > 0)
				{
					response.setEnabled(true);
				}
			}
			else if (getTransactionType() == 3)
			{
				// Expiration comes back as month digits followed by the year
				TextBuffer buffer = new TextBuffer();
				buffer.setText(readXmlValue("/Envelope/Body/[1]/[1]/expiration"));
				setResponseValue(30, buffer.getPrefix(2));
				buffer.delete(0, 2);
				setResponseValue(29, buffer.getText());
				setResponseValue(12, readXmlValue("/Envelope/Body/[1]/[1]/account_id"));
				setResponseValue(21, readXmlValue("/Envelope/Body/[1]/[1]/account_id"));

				// Account replies and transaction saves test the source instead of the note before
				// setting the flag.
				if (length(response.getSource()) > 0)
				{
					response.setEnabled(true);
				}
			}
			else
			{
				setResponseValue(12, readXmlValue("/Envelope/Body/[1]/[1]/account_id"));

				if (length(response.getSource()) > 0)
				{
					response.setEnabled(true);
				}
			}
		}
		else if (getGoToBillingTransactionType() == 0)
		{
			if (getTransactionType() == 2)
			{
				setResponseValue(1, readXmlValue("/Envelope/Body/[1]/deleteTransactionResponse"));

				if (length(response.getNote()) > 0)
				{
					response.setEnabled(true);
				}
			}
			else
			{
				setResponseValue(12, readXmlValue("/Envelope/Body/[1]/[1]/tran_id"));

				if (length(response.getSource()) > 0)
				{
					response.setEnabled(true);
				}
			}
		}
	
		return err;
	}

	/**
	 * Writes the merchant credentials block. Every operation writes it first, right after its
	 * opening element and before the request payload. The method always returns 0.
	 */
	private int writeMerchantAuth(TextBuffer buffer)
	throws ProcessingException
	{	
		int err =0;

		buffer.append("  <merchantAuth>" + "\r\n");

		XmlWriter.appendElement (buffer, getFieldName(0), getFieldValue(0));
		XmlWriter.appendElement (buffer, getFieldName(1), getFieldValue(1));
		XmlWriter.appendElement (buffer, "source_description", getStore("source_description"));
		XmlWriter.appendElement (buffer, "module_description", getStore("module_description"));

		buffer.append("\r\n  </merchantAuth>" + "\r\n");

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
		if (length(getFieldValue(52)) == 0)
		{
			addParam("1_cost", getFieldValue(46));
		}
		else
		{
			addParam("recur_total", getFieldValue(46));		
			addParam("1_cost", getFieldValue(52));
		}

		processTransactionOrFollowUp();

		postRequest(response.getCity());

		// Slot 0 is "1" only when the reply name is empty, and "0" otherwise. It must be set
		// before updateSuccessFlag runs.
		if (length(response.getName()) == 0)
		{
			setResponseValue(0, "1");
		}
		else
		{
			setResponseValue(0, "0");
		}

		updateSuccessFlag();

		// Packing comes last, after every response value has been set.
		response.pack();

		return err;	
	}

}
