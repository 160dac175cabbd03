package SolviDor;

// Builds gateway requests for recurring billing, customer wallets and scheduled
// billing, and reads the values out of the replies.
public class CimRequestBuilder extends GatewayRequestConfig
{
	private AccountInfo accountInfo=new AccountInfo();
	private CardData cardData=new CardData();
	private BillingInfo billing=new BillingInfo();
	private TextBuffer requestText=new TextBuffer();
	private GatewayResponse response=new GatewayResponse();
	private RecurringInfo recurringInfo=new RecurringInfo();
	private TextBuffer replyText=new TextBuffer();
	private TextBuffer detailText=new TextBuffer();
	private RequestOptions requestOptions=new RequestOptions();
	private TextBuffer headerText=new TextBuffer();
	private TextBuffer footerText=new TextBuffer();
	private TextBuffer noteText=new TextBuffer();
	private TextBuffer labelText=new TextBuffer();
	private TextBuffer summaryText=new TextBuffer();
	private TextBuffer statusText=new TextBuffer();
	private TextBuffer messageText=new TextBuffer();
	private int pendingIndex;
	private TextBuffer traceText=new TextBuffer();
	private TextBuffer extraText=new TextBuffer();
	private int pendingState;
	private TextBuffer optionText=new TextBuffer();
	private TextBuffer settingText=new TextBuffer();
	private TextBuffer frequencyBuffer=new TextBuffer();
	public TextBuffer outputText=new TextBuffer();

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
			if(cardData.isKeyed()) tempBuf.setText("2");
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
								DigestBuilder digest=new DigestBuilder();
								cardData.skipValidation=true;
								cardData.setNumber(getFieldValue(i));
								digest.setText(getFieldValue(i));
								digest.computeHash();
								appendField(buf,getFieldName(i),digest.getText());
								cardData.skipValidation=false;
							}
						}
					}
				}
			}
		}
		appendField(buf,"FREQUENCY_DATE",getStore());
		appendField(buf,"FREQUENCY_MONTH",getOperator());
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
		else appendField(buf,"FREQUENCY_DAY",getRegister());
		for(i=0;i<getParamCount();i++) appendField(buf,getParamName(i),getParamValue(i));
		buf.append("</FIELDS>\r\n");
		buf.append("</TRANSACTION>\r\n");
		buf.append("</REQUEST>");
		// Send the request
		setOrderId(buf.getContent());
		processTransactionWithHeader();
		postPathRequest(response.getBody());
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
		buf.setText(response.getBody());
		XmlWriter.decode(buf);
		postRequest(buf.getText());
		if(getTransactionType()==3)
		{
			buf=new TextBuffer();
			buf.setText(getProperty("exp"));
			setResponseValue(30,buf.substringFrom(3));
			buf.retain(0,2);
			setResponseValue(29,buf.getText());
		}
		return result;
	}
	private int buildCustomerWalletXml() throws ProcessingException
	{
		int result=0;
		IntList date=null;
		TextBuffer tempBuf=null;
		TextBuffer buf=null;

		if(lengthOf(billing.getCustomerId())==0) throw new ProcessingException(593,"The CustomerId property is required for this gateway.");
		// Create the current date
		date=new IntList();
		tempBuf=new TextBuffer();
		getDateParts(date,true,true);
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
					if(accountInfo.getAccountHolderType()==1)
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
					if(accountInfo.getAccountHolderType()==1)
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
				XmlWriter.writeElement(buf,"PaymentType",getParamValueByName("PaymentType"));
				XmlWriter.writeElement(buf,getFieldName(46),getFieldValue(46));
				XmlWriter.writeElement(buf,getFieldName(50),getFieldValue(50));
				XmlWriter.writeElement(buf,getFieldName(51),getFieldValue(51));
				XmlWriter.writeElement(buf,getFieldName(48),getFieldValue(48));
				XmlWriter.writeElement(buf,"ScheduledBillingStatus",getParamValueByName("ScheduledBillingStatus"));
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
				XmlWriter.writeElement(buf,"PaymentType",getParamValueByName("PaymentType"));
				XmlWriter.writeElement(buf,getFieldName(46),getFieldValue(46));
				XmlWriter.writeElement(buf,getFieldName(50),getFieldValue(50));
				XmlWriter.writeElement(buf,getFieldName(51),getFieldValue(51));
				XmlWriter.writeElement(buf,getFieldName(47),getFieldValue(47));
				XmlWriter.writeElement(buf,"ScheduledBillingStatus",getParamValueByName("ScheduledBillingStatus"));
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
		if(getTransactionType()==3) billing.reset();
		setContentType("application/x-qbmsxml");
		setOrderId(buf.getContent());
		processTransactionWithHeader();
		postPathRequest(response.getBody());
		if(lengthOf(response.getAvsResult())>0) response.avsResult.append(",");
		try
		{
			response.avsResult.append(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/AVSZip"));
		}
		catch(ProcessingException e) { }
		// Add the wallet entry id
		try
		{
			if(getQbmsTransactionType()==0) response.setWalletEntryId(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/WalletEntryID"));
			else if(getTransactionType()==3)
			{
				response.setScheduledBillingId(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/ScheduledBillingID"));
				response.setWalletEntryId(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/WalletEntryID"));
			}
			else response.setScheduledBillingId(getProperty("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBillingID"));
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
		buf.setText(this.getAccountId());
		buf.lowerCase();
		if(buf.endsWith("evolvcc.dll"))
		{
			buf.setText(this.getAccountId());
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
		this.setAccountId(buf.getText());
		this.addFields(false);
		if(this.shouldValidateCard()==true && this.cardData.isKeyed()==false)
		{
			buf.clear();
			buf.setText(this.cardData.getTrackData());
			if(buf.startsWith("%")) buf.removeLeading(1);
			addParam("Trackdata",buf.getText());
		}
		if(lengthOf(this.getTerminalId())>0) addParam("szDeveloperSerialNumber",this.getTerminalId());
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

		ResultTable.clear();
		if(getTransactionType()==3)
		{
			tokenizer=new Tokenizer();
			tokenizer.reset(response.getBody(),"\r\n");
			super.parseDelimitedInto(responseFields,tokenizer.next(),',',true);
			// Sort out the status row
			if(i<=0 || i>response.responseText.intValue())
			{
				throw new ProcessingException(593,"SkipJackStatusIndex is out of range. It must be a value between 1 and the value returned via ResponseText.");
			}
			ResultTable.clear();
			for(row=1;row<i;row++)
			{
				tokenizer.next();
			}
			super.parseDelimitedIntoLimited(statusFields,tokenizer.next(),',',true,20);
		}
		else
		{
			parseDelimited(response.getBody(),',',true);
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

		url.setText(getAccountId());
		url.trim();
		if(getTransactionType()==3)
		{
			addParam(getFieldName(0),getFieldValue(0));
			addParam(getFieldName(1),getFieldValue(1));
			addParam(getFieldName(60),getFieldValue(60));
			index=url.indexOf("recurring.asmx");
			if(index!=-1) url.retain(0,index);
			if(!url.endsWith("/")) url.append("/");
			url.append("recurring.asmx/");
			url.append(ServiceNames.nameOf(getTransactionType()));
		}
		else
		{
			if(hasCardAndDate()) cardData.clear();
			index=ExtraFields.indexOf("Type");
			if(hasCardAndDate() && compare(getParamValue(index),"CC")==0)
			{
				if(accountInfo.getAccountType()==1) ExtraValues.set(index,accountTypes.get(1));
				else ExtraValues.set(index,accountTypes.get(0));
			}
			// Set the correct field
			if(getTransactionType()==1) requestFields.set(50,"NextProcessDate");
			else requestFields.set(50,"StartDate");
			// Add the fields
			addFields(false);
			// Make sure the RURL is present
			if(lengthOf(getParamValueByName("RURL"))==0) addParam("RURL","");
			// Build the url
			index=url.indexOf(".com");
			if(index!=-1) url.retain(0,index+4);
			if(!url.endsWith("/")) url.append("/");
			url.append("billing/transactioncentral/");
			url.append(ServiceNames.nameOf(getTransactionType()));
		}
		this.setAccountId(url.getText());
		processTransactionOrFollowUp();
		if(getTransactionType()==3)
		{
			super.parseXmlInto(responseFields,response.getBody(),"/RecurringProfile/");
			super.parseXmlIntoLimited(statusFields,response.getBody(),"/RecurringProfile/",20);
		}
		else
		{
			xml=new XmlDocumentReader(null,new Object());
			tempBuf=new TextBuffer();
			if(response.body.contains("html"))
			{
				try
				{
					xml.setLenient(true);
					xml.load(response.getBody());
					xml.setXPath("/html/body");
					tempBuf.setText(xml.getInnerText());
				}
				catch(ProcessingException e)
				{
					throw new ProcessingException(513,"Unable to parse response: Invalid XML");
				}
			}
			else tempBuf.setText(response.getBody());
			postRequest(tempBuf.getText());
			updateSuccessFlag();
		}
		// A result code longer than one character sets the response flag
		if(lengthOf(response.getResultCode())>1) response.setFlagged(true);
		// Return the result
		return result;
	}
	private int sendUmTransaction() throws ProcessingException
	{
		int result=0;
		TextBuffer tempBuf=null;
		TextBuffer tempBuf2=null;
		TextBuffer tempBuf4=null;
		Tokenizer tokenizer=null;
		Clock clock=null;
		DigestBuilder digest=null;

		// Get the command to set
		tempBuf=new TextBuffer();
		if(getTransactionType()==0)
		{
			if(hasCardAndDate())
			{
				addParam(getFieldName(54),"check:sale");
			}
			else
			{
				addParam(getFieldName(54),"sale");
			}
		}
		// Add the fields
		addFields(false);
		if(!cardData.isKeyed())
		{
			addParam("UMcardpresent","true");
			if(lengthOf(getParamValueByName("UMtermtype"))>0)
			{
				addParam("UMtermtype",getParamValueByName("UMtermtype"));
			}
			if(cardData.getEntryMode()==6)
			{
				addParam("UMcontactless","yes");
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
			digest=new DigestBuilder();
			digest.setText(getFieldValue(54));
			digest.append(":");
			digest.append(getHashSecret());
			digest.append(":");
			digest.append(getCardNumber());
			digest.append(":");
			digest.append(getInvoice());
			digest.append(":");
			digest.append(tempBuf2.getText());
			digest.computeMd5();
			digest.toHex();
			tempBuf.clear();
			tempBuf.setText("m/");
			tempBuf.append(tempBuf2.getText());
			tempBuf.append("/");
			tempBuf.append(digest.getText());
			tempBuf.append("/y");
			addParam("UMhash",tempBuf.getText());
		}
		// Send the request
		processTransactionOrFollowUp();
		postRequest(response.getBody());
		// Parse the response
		response.parseFields();
		// Make sure the response hash is valid
		tempBuf4=new TextBuffer();
		tempBuf4.clear();
		tempBuf4.setText(getProperty("UMresponseHash"));
		if(lengthOf(getHashSecret())>0 && tempBuf4.length()>0)
		{
			digest=new DigestBuilder();
			tempBuf4.strip();
			tokenizer=new Tokenizer();
			tokenizer.reset(tempBuf4.getText(),"/");
			tempBuf.setText(tokenizer.next());
			digest.setText(getHashSecret());
			digest.append(":");
			digest.append(getProperty("UMresult"));
			digest.append(":");
			digest.append(response.getReference());
			digest.append(":");
			digest.append(tokenizer.next());
			if(compare(tempBuf.getText(),"m")==0)
			{
				digest.computeMd5();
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
}
