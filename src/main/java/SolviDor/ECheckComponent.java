/*
 * Builds electronic check (bank account) charges, credits and voids for many payment gateways,
 * sends them over HTTP or a direct socket, and parses each reply into a ContactBytesRecord.
 * Callers fill the bank account, billing address and plain settings, or use config by setting
 * name, then call charge, credit or voidTransaction; each sets transactionType and calls process.
 * process validates, clears the previous results, and dispatches on the gateway id to one process*
 * method. That method reads request data through the numbered slots of fieldName and fieldValue,
 * sends through send, sendPost or sendGet, and fills the response slots through setResponseField
 * and updateApproved. A gateway other than 0 must be selected first; reset at construction selects
 * 0, and process restores the URL, original transaction id and payment type after every run.
 */
package SolviDor;

import java.util.Vector;

/** Base component for electronic check (ACH) transactions across the supported gateways. */
public class ECheckComponent extends GatewayComponent {
	//Handlers
	private ComponentOwner listener;

    //Private data
    private BankAccount bankAccount = new BankAccount();
    /**
     * Billing customer that fieldValue reads for slots 7 and 13 to 24. setBillingAddress can
     * replace it, and parseBlueSnapRetrieve clears and refills it from a retrieved transaction.
     */
    private Customer billingAddress = new Customer();
    /**
     * Result record of the current transaction. process clears it before each request,
     * setResponseField writes its numbered slots, and the send helpers copy the raw reply text
     * into it even when sending fails, so parsers can still read the body.
     */
    private ContactBytesRecord response = new ContactBytesRecord();

    //Private members
    private TextBuffer checkNumber = new TextBuffer();
    private TextBuffer company = new TextBuffer();
    /**
     * Id of the earlier transaction that credits and voids point at (slot 30). process empties it
     * after every run, whether the run succeeded or failed, so each credit or void has to supply
     * it again.
     */
    private TextBuffer originalTransactionId = new TextBuffer();
    private TextBuffer invoiceNumber = new TextBuffer();
    private TextBuffer driversLicenseNumber = new TextBuffer();
    private TextBuffer driversLicenseState = new TextBuffer();
    private TextBuffer licenseDOB = new TextBuffer();
    /**
     * Index from 0 to 7 into secCodes, read by fieldValue slot 31. For credits process replaces it
     * for the length of the request and then puts the earlier value back.
     */
    private int paymentType;
    private TextBuffer taxId = new TextBuffer();
    /**
     * When true, fieldValue slot 33 sends entry 1 of testModes, and entry 0 when false. The
     * Authorize.Net paths also stop sending the solution id while it is on.
     */
    private boolean testMode;
    /**
     * Kept as text, not as a number. validate checks only whether it contains a decimal point,
     * following booleanFlags[0].
     */
    private TextBuffer amount = new TextBuffer();
    private TextBuffer transactionDesc = new TextBuffer();
    private TextBuffer transactionId = new TextBuffer();
    private TextBuffer authCode = new TextBuffer();
    private boolean checkRoutingNumber;
    private TextBuffer convenienceFee = new TextBuffer();
    private TextBuffer merchantCode = new TextBuffer();
    private TextBuffer otherHeaders = new TextBuffer();
    /**
     * Limited to 0, 1 or 2 by setCustomerType. processAuthorizeNetApi omits the customer type for
     * 0 and sends individual for 1 and business for 2.
     */
    private int customerType;
    private TextBuffer solutionId = new TextBuffer();
    private TextBuffer enterpriseUdfs = new TextBuffer();
    /**
     * True only while the BlueSnapRetrieveTransaction setting runs process. It makes validate skip
     * its checks and makes processBlueSnap fetch an existing transaction with GET instead of
     * posting a new one.
     */
    private boolean retrieveMode;
    private TextBuffer transactionMetaData = new TextBuffer();
    /**
     * When on, processCyberSource XML-escapes every parameter value it writes into the nvpRequest
     * body. Otherwise the values are written as they are.
     */
    private boolean cyberSourceXmlEscape;
    private TextBuffer storeId = new TextBuffer();
    /**
     * When on, processFieldXml sends the password value under the key gateway_id instead of the
     * gateway's slot 1 name.
     */
    private boolean goEMerchantUseGatewayId;
    private TextBuffer last4Digits = new TextBuffer();
    private TextBuffer customerProfileId = new TextBuffer();
    private TextBuffer netbanxAccountNumber = new TextBuffer();
    private TextBuffer netBillingVersion = new TextBuffer();
    private TextBuffer connectionPassword = new TextBuffer();
    private TextBuffer connectionUsername = new TextBuffer();
    /**
     * reset sets this to "EMPTY" directly. setCustomerProfileFromOrder also sets the override
     * indicator, which a direct write to the buffer does not.
     */
    private TextBuffer customerProfileFromOrder = new TextBuffer();
    private TextBuffer customerProfileOrderOverride = new TextBuffer();
    private TextBuffer convenienceFeeAmount = new TextBuffer();
    private TextBuffer merchantAmount = new TextBuffer();
    private TextBuffer settleMerchantCode = new TextBuffer();
    /**
     * Set only inside the PayFlowProInquiry config branch and cleared in its finally block. While
     * true, processPayFlowPro sends an inquiry instead of a check debit.
     */
    private boolean payFlowProInquiry;
    /**
     * Shared by three setting names. processRepay uses it to choose between the one-time check
     * endpoint and the recurring endpoint and its approval rules.
     */
    private boolean processRecurringCheck;
    /**
     * When on, processRepay sends "Government" in place of the slot 4 account holder type.
     */
    private boolean governmentCheck;
    private TextBuffer checkInfoKey = new TextBuffer();
    /**
     * 0 is charge, 1 is credit and 2 is void; setTransactionType accepts nothing else. The
     * BlueSnap retrieve branch of config writes -1 here directly, bypassing that check.
     */
    private int transactionType;

    /** Constructor with an object reference.
    	@param owner owning Component.
    	@param instance object instance */
    public ECheckComponent(Object owner, Object instance) {
		     // The base component is built before any local setup. The setters and reset below use
		     // its tables and its gateway state.
		     super(owner, instance);
		     
			 try {
				 // Request method 0 is selected at construction. A failure is swallowed so that
				 // building the component always completes.
				 setRequestMethod(0);
			 } 
			 catch (ProcessingException ignore) {
			 }
			 
		   // Errors are forwarded only when the owner implements ComponentOwner. With any other
		   // owner, listener stays null and fireError drops every error.
		   if (owner instanceof ComponentOwner) {
			     listener = (ComponentOwner)owner;
		   }
		   
		   try {
			     // reset puts every field back to its default and selects gateway 0. A failure is
			     // ignored, so a new component has no gateway, and process refuses to run until
			     // setGateway picks one.
			     reset();
		   } 
		   catch (ProcessingException e) {
		   }
    }

  /** Fire an error event for this component - for internal use only. */
  @Override
  public void fireError(int errorCode, String message) {
  	// With no ComponentOwner owner there is nowhere to send the event, so the call does nothing.
  	if (listener != null) {
  		listener.fireError(errorCode, message);
  	}
  }
  
	
    /** @return check number. */
	public String getCheckNumber() {
		return checkNumber.value();
	}

    /** @return company name. */
	public String getCompany() {
		return company.value();
	}

    /** @return id of the original transaction for credits and voids. */
	public String getOriginalTransactionId() {
		return originalTransactionId.value();
	}

    /** Returns the gateway used for transactions.
    	@return Gateway used for payments. */
	@Override
	public int getGateway() {
		// gatewayId is the inherited id that process dispatches on. 0 means no gateway is
		// selected.
		return gatewayId;
	}

    /** @return invoice number. */
	public String getInvoiceNumber() {
		return invoiceNumber.value();
	}

    /** @return driver's license number. */
	public String getDriversLicenseNumber() {
		return driversLicenseNumber.value();
	}

    /** @return driver's license state. */
	public String getDriversLicenseState() {
		return driversLicenseState.value();
	}

    /** @return the driver's licence date of birth. */
	public String getLicenseDOB() {
		return licenseDOB.value();
	}

    /** Returns the Payment type. 
		@return Payment type. */
	public int getPaymentType() {
		return paymentType;
	}

    /** @return tax id or social security number. */
	public String getTaxId() {
		return taxId.value();
	}

    /** Returns whether or not transaction should be in test mode.
    	@return True if transaction will be run in Test Mode, otherwise false. */
	public boolean isTestMode() {
		return testMode;
	}

    /** Returns transaction amount. 
		@return transaction amount. */
	public String getAmount() {
		return amount.value();
	}

    /** @return transaction description. */
	public String getTransactionDesc() {
		return transactionDesc.value();
	}

    /** @return transaction id. */
	public String getTransactionId() {
		return transactionId.value();
	}

    /** Returns the authorization code of the order. 
		@return Authorization code. */
	public String getAuthCode() {
		return authCode.value();
	}

    /** Returns whether to validate the bank routing number.
    	@return validate bank routing number. */
	public boolean isCheckRoutingNumber() {
		return checkRoutingNumber;
	}

    /** @return convenience fee amount. */
	public String getConvenienceFee() {
		return convenienceFee.value();
	}

    /** Returns the merchant code. 
		@return Merchant code. */
	public String getMerchantCode() {
		return merchantCode.value();
	}

    /** Returns optional additional HTTP headers. 
		@return optional additional HTTP headers. */
	public String getOtherHeaders() {
		return otherHeaders.value();
	}

    /** Returns the Customer Type for use with AuthorizeNet gateway. 
		@return Customer Type. */
	public int getCustomerType() {
		return customerType;
	}

    /** @return AuthorizeNet solution id. */
	public String getSolutionId() {
		return solutionId.value();
	}

    /** Returns the UDFs used by BlueSnap gateway. 
		@return UDFs used by BlueSnap gateway. */
	public String getEnterpriseUdfs() {
		return enterpriseUdfs.value();
	}

    /** Returns the Metadata used by BlueSnap gateway. 
		@return Metadata used by BlueSnap gateway. */
	public String getTransactionMetaData() {
		return transactionMetaData.value();
	}

    /** @return True if data will be escaped for CyberSource gateway, otherwise False. */
	public boolean isCyberSourceXmlEscape() {
		return cyberSourceXmlEscape;
	}

    /** @return the store id. */
	public String getStoreId() {
		return storeId.value();
	}

    /** @return GoEMerchantUseGatewayId flag status. */
	public boolean isGoEMerchantUseGatewayId() {
		return goEMerchantUseGatewayId;
	}

    /** Returns the last four digits for use with MerchantPartners gateway. */
	public String getLast4Digits() {
		return last4Digits.value();
	}

    /** Returns the customer profile id for use with MerchantPartners gateway. */
	public String getCustomerProfileId() {
		return customerProfileId.value();
	}

    /** Returns the Netbanx account number. 
		@return account number. */
	public String getNetbanxAccountNumber() {
		return netbanxAccountNumber.value();
	}

    /** Returns the NetBilling api version. 
		@return api version. */
	public String getNetBillingVersion() {
		return netBillingVersion.value();
	}

    /** Returns the password for the orbital gateway. 
		@return password. */
	public String getConnectionPassword() {
		return connectionPassword.value();
	}

    /** Returns the username for use with the orbital gateway. 
		@return username. */
	public String getConnectionUsername() {
		return connectionUsername.value();
	}

    /** @return Orbital CustomerProfileFromOrderInd value. */
	public String getCustomerProfileFromOrder() {
		return customerProfileFromOrder.value();
	}

    /** @return Orbital CustomerProfileOrderOverrideInd value. */
	public String getCustomerProfileOrderOverride() {
		return customerProfileOrderOverride.value();
	}

    /** Returns the convenience fee for the transaction.
		@return convenience fee for the order. */
	public String getConvenienceFeeAmount() {
		return convenienceFeeAmount.value();
	}

    /** Returns the merchant amount.
		@return merchant amount. */
	public String getMerchantAmount() {
		return merchantAmount.value();
	}

    /** Returns the code number associated with the settle merchant.
		@return merchant code. */
	public String getSettleMerchantCode() {
		return settleMerchantCode.value();
	}

    /** @return whether a recurring check is processed. */
	public boolean isProcessRecurringCheck() {
		return processRecurringCheck;
	}

    /** @return whether this is a government check. */
	public boolean isGovernmentCheck() {
		return governmentCheck;
	}

    /** @return CheckInfoKey */
	public String getCheckInfoKey() {
			return checkInfoKey.value();
		}
  
    /** Returns the BankAccount entered by the user
    	@return BankAccount entered by the user. */
    public BankAccount getBankAccount() {
    	  // Returns the stored object itself. Changes made through it reach the next request,
    	  // because fieldValue reads the same object.
    	  return bankAccount;
    }

    /** Returns the Customer Address entered by the user
    	@return Customer entered by the user. */
    public Customer getBillingAddress() {
    	  return billingAddress;
    }
    

    /** Returns the response data of the transaction
    	@see ContactBytesRecord
    	@return response of the transaction. */
    public ContactBytesRecord getResponse() {
    	  // The same record that process clears and refills on each run. A reference kept across
    	  // calls therefore sees its contents change.
    	  return response;
    }

    /** @return Transaction type.*/
    public int getTransactionType() {
        return transactionType;
    }    

	/** Sets the gateway.
		@param index gateway. */
  @Override
	public int setGateway(int index) throws ProcessingException {
		// Delegates entirely to the inherited applyGateway and passes back its return value.
		// resetSpecialFields calls the same method with the current gatewayId.
		return applyGateway(index);
		}
    /** Sets the check number.
		@param b check number. */
	public int setCheckNumber(String b) throws ProcessingException {
		return checkNumber.set(b);
	}

    /** Sets the company name. 
		@param c company name. */
	public int setCompany(String c) throws ProcessingException {
		return company.set(c);
	}

    /** Sets the id of the original transaction. 
		@param d original transaction id. */
	public int setOriginalTransactionId(String d) throws ProcessingException {
		return originalTransactionId.set(d);
		}

    /** Sets the invoice number.
		@param f Invoice number. */
	public int setInvoiceNumber(String f) throws ProcessingException {
		return invoiceNumber.set(f);
	}

    /** Sets the driver's license number.
		@param g driver's license number. */
	public int setDriversLicenseNumber(String g) throws ProcessingException {
		return driversLicenseNumber.set(g);
	}

    /** Sets the driver's license state. 
		@param h driver's license state. */
	public int setDriversLicenseState(String h) throws ProcessingException {
		return driversLicenseState.set(h);
	}

    /** Sets the driver's licence date of birth. 
		@param i date of birth. */
	public int setLicenseDOB(String i) throws ProcessingException {
		return licenseDOB.set(i);
	}

    /** Sets the Payment Type.
		@param i Payment type. */
	public int setPaymentType(int i) throws ProcessingException {
		// Accepts 0 through 7, the positions that fieldValue(31) reads from secCodes. For example
		// 8 or -1 throws 503 and keeps the old value.
		if ((i < 0) || (i >= 8)) {
        	throw new ProcessingException(503,"Invalid Payment Type (Please see help file for valid values).");
		} else {
			paymentType = i;
			return 0;
		}
	}

    /** Sets the tax id or social security number.
		@param i tax id. */
	public int setTaxId(String i) throws ProcessingException {
		return taxId.set(i);
			}

    /** Specifies whether or not transaction should be in test mode.
    	@param i True if transaction will be run in Test Mode, otherwise false. */
	public int setTestMode(boolean i) throws ProcessingException {
		  // Turning test mode on fails with 511 when slot 33 is named "NULL" or testModes is
		  // empty, because fieldValue(33) would have nothing to send. Turning it off always
		  // succeeds.
		  if ((i) && ((compareNoCase(requestFieldNames.get(33), "NULL") == 0) || (testModes.size() == 0))) {
			    throw new ProcessingException(511, "This gateway does not support TestMode.");
		  }
		  testMode = i;
		  return 0;
			}
    /** Sets the transaction amount.
		@param i Transaction amount. */
	public int setAmount(String i) throws ProcessingException {
		return amount.set(i);
	}

    /** Sets the transaction description.
		@param j transaction description. */
	public int setTransactionDesc(String j) throws ProcessingException {
		return transactionDesc.set(j);
	}

    /** Sets the transaction id.
		@param k transaction id. */
	public int setTransactionId(String k) throws ProcessingException {
		return transactionId.set(k);
	}

    /** Sets the authorization code of the order.
		@param l authorization code of the order. */
	public int setAuthCode(String l) throws ProcessingException {
		return authCode.set(l);
		}
    /** Validate the bank routing number.
		@param i validate bank routing number. */
	public int setCheckRoutingNumber(boolean i) throws ProcessingException {
		checkRoutingNumber = i;
		return 0;
}
    /** Sets the convenience fee.
		@param i convenience fee amount. */
	public int setConvenienceFee(String i) throws ProcessingException {
		return convenienceFee.set(i);
	}

    /** Sets the merchant code. 
		@param code Merchant code. */
	public int setMerchantCode(String code) throws ProcessingException {
		return merchantCode.set(code);
	}

    /** Sets optional additional HTTP headers. 
		@param headers optional additional HTTP headers. */
	public int setOtherHeaders(String headers) throws ProcessingException {
		return otherHeaders.set(headers);
	}

    /** Sets the Customer Type for use with AuthorizeNet gateway. 
		@param customerType CustomerType for AuthorizeNet payment types. */
	public int setCustomerType(int customerType) throws ProcessingException {
		  // Only 0, 1 and 2 are stored; for example 3 throws 503 and leaves the old type.
		  // processAuthorizeNetApi turns these values into no element, individual or business.
		  if ((customerType < 0) || (customerType > 2)) {
				throw new ProcessingException(503, "Invalid Customer Type (Please see help file for valid values).");
		  } else {
			    this.customerType = customerType;
			    return 0;
		  }
	}

    /** Sets the AuthorizeNet solution id.
		@param i solution id. */
	public int setSolutionId(String i) throws ProcessingException {
		return solutionId.set(i);
	}

    /** Sets the UDFs used by BlueSnap gateway. */
	public int setEnterpriseUdfs(String udfs) throws ProcessingException {
		return enterpriseUdfs.set(udfs);
	}

    /** Sets the Metadata used by BlueSnap gateway. */
	public int setTransactionMetaData(String metaData) throws ProcessingException {
		return transactionMetaData.set(metaData);
	}

    /** Sets whether data is escaped for CyberSource gateway.
		@param i data to be escaped. */
	public int setCyberSourceXmlEscape(boolean i) throws ProcessingException {
		cyberSourceXmlEscape = i;
		return 0;
	}

    /** Sets the store id.
		@param i the store id. */
	public int setStoreId(String i) throws ProcessingException {
		return storeId.set(i);
		}
    /** Sets GoEMerchantUseGatewayId flag.
		@param i GoEMerchantUseGatewayId flag. */
	public int setGoEMerchantUseGatewayId(boolean i) throws ProcessingException {
		goEMerchantUseGatewayId = i;
		return 0;
	}

    /** Sets whether a recurring check is processed.
		@param i process recurring check. */
	public int setProcessRecurringCheck(boolean i) throws ProcessingException {
		processRecurringCheck = i;
		return 0;
	}

    /** Sets whether this is a government check.
		@param i Government Check. */
	public int setGovernmentCheck(boolean i) throws ProcessingException {
		governmentCheck = i;
	    return 0;
	}

    /** Sets the CheckInfoKey. */
    public int setCheckInfoKey(String check) throws ProcessingException {
        return checkInfoKey.set(check);
    }

    /** Sets the last four digits. */
	public int setLast4Digits(String account) throws ProcessingException {
		return last4Digits.set(account);
	}

    /** Sets the customer profile identification. */
	public int setCustomerProfileId(String id) throws ProcessingException {
		return customerProfileId.set(id);
	}

    /** Sets the Netbanx account number. */
	public int setNetbanxAccountNumber(String accountNumber) throws ProcessingException {
		return netbanxAccountNumber.set(accountNumber);
	}

    /** Sets the NetBilling api version. */
	public int setNetBillingVersion(String version) throws ProcessingException {
		return netBillingVersion.set(version);
	}

    /** Sets the password to be used with the orbital gateway. */
	public int setConnectionPassword(String password) throws ProcessingException {
		return connectionPassword.set(password);
	}

    /** Sets the username to be used with the orbital gateway. */
	public int setConnectionUsername(String userName) throws ProcessingException {
		return connectionUsername.set(userName);
	}

    /** Sets the Orbital CustomerProfileFromOrderInd value; a non-empty value
        also sets CustomerProfileOrderOverrideInd to NO.
    
		@param dm CustomerProfileFromOrderInd value. */
	public int setCustomerProfileFromOrder(String dm) throws ProcessingException {
		  // The override indicator is written before the new value: a non-empty value such as "A"
		  // sets it to "NO", and an empty value clears it. Then the new value itself is stored.
		  if (lengthOf(dm) > 0) {
			    ECheckComponent.this.setCustomerProfileOrderOverride("NO");
		  } else {
			    ECheckComponent.this.setCustomerProfileOrderOverride("");
		  }
		return customerProfileFromOrder.set(dm);
	}

    /** Sets the content of field customerProfileOrderOverride.
    
		@param dm CustomerProfileOrderOverrideInd value. */
	public int setCustomerProfileOrderOverride(String dm) throws ProcessingException {
		return customerProfileOrderOverride.set(dm);
	}

    /** Sets the convenience fee for the transaction. */
	public int setConvenienceFeeAmount(String convenienceFee) throws ProcessingException {
		return convenienceFeeAmount.set(convenienceFee);
	}

    /** Sets the merchant amount for the transaction. */
	public int setMerchantAmount(String merchantAmount) throws ProcessingException {
		return this.merchantAmount.set(merchantAmount);
	}

    /** Sets the code number associated with the settle merchant. */
	public int setSettleMerchantCode(String merchantCode) throws ProcessingException {
		return this.settleMerchantCode.set(merchantCode);
		}
    /** Sets the BankAccount property;
		@param bankAccount bankAccount that contains the input data. */
    public void setBankAccount(BankAccount bankAccount) {
    	  // Stores the reference as given. fieldValue later replaces a null account with a new
    	  // empty BankAccount before reading any slot.
    	  this.bankAccount = bankAccount;
    }

    /** Sets the Customer properties;
		@param billingAddress Customer that contains the input data. */
    public void setBillingAddress(Customer billingAddress) {
    	  this.billingAddress = billingAddress;
    }
  
    /** Sets the transaction type. */
    public int setTransactionType(int transactionType) throws ProcessingException {
    	// Only 0 (charge), 1 (credit) and 2 (void) pass; for example 3 throws 503. charge, credit
    	// and voidTransaction call this with the matching value before process.
    	if ((transactionType < 0) || (transactionType >= 3)) {
    		  throw new ProcessingException(503,"Invalid Transaction Type (Please see help file for valid values).");
    	} else {
    		this.transactionType = transactionType;
    		return 0;
    	}
    }
            	 
    /** Clears any configuration data that the user has entered. */
    @Override
    public void reset() throws ProcessingException {
    	// The inherited state is reset first, and then each local field goes back to its default
    	// below.
    	super.reset();
    	
    	bankAccount.clear();
    	billingAddress.clear();
    	response.clear();
    	
    	checkNumber.clear();
		company.clear();
		originalTransactionId.clear();
		// Gateway 0 is the "none selected" state, so process throws 510 until another gateway is
		// chosen.
		setGateway(0);
		invoiceNumber.clear();
		driversLicenseNumber.clear();
		driversLicenseState.clear();
		licenseDOB.clear();
		paymentType = 0;
		taxId.clear();
		testMode = false;
		amount.clear();
		transactionDesc.clear();
		transactionId.clear();
		authCode.clear();
		// The solution id is given a fixed default instead of being cleared. Both Authorize.Net
		// paths therefore send it to their live hosts unless it is set to empty.
		solutionId.set("SOLUTION_ID_PLACEHOLDER");
		checkRoutingNumber = false;
		convenienceFee.clear();
		merchantCode.clear();
		otherHeaders.clear();
		customerType = 0;
		enterpriseUdfs.clear();
		retrieveMode = false;
		transactionMetaData.clear();
		cyberSourceXmlEscape = false;
		storeId.clear();
		goEMerchantUseGatewayId = false;
		processRecurringCheck = false;
		governmentCheck = false;
		checkInfoKey.clear();
		last4Digits.clear();
		customerProfileId.clear();
		netbanxAccountNumber.clear();
		// The NetBilling version defaults to "1". processNetBilling adds it to the user agent when
		// no version is already there.
		netBillingVersion.set("1");
		connectionPassword.clear();
		connectionUsername.clear();
		// The value is written straight into the buffer, so unlike setCustomerProfileFromOrder it
		// does not set the override indicator to "NO"; the next line clears that indicator.
		customerProfileFromOrder.set("EMPTY");
		customerProfileOrderOverride.clear();
		convenienceFeeAmount.clear();
		merchantAmount.clear();
		settleMerchantCode.clear();
		payFlowProInquiry = false;
    }

    // Reads or writes a configuration setting by name; unknown names go to the base class.
    @Override
    protected String config(ParameterRequest r) throws ProcessingException {
          // Each branch handles one setting name. A get returns the current value as text, and a
          // set stores the value through its setter and returns an empty string. Boolean settings
          // read back as "True" or "False".
          if (r.isName("AuthCode")) {
              if (r.isGet()) {
                  return getAuthCode();
              } else {
                 setAuthCode(r.getValue());
                 return "";
              }
          }else if (r.isName("CheckRoutingNumber")) {
            if (r.isGet()) {
                return isCheckRoutingNumber()?"True":"False";
            } else {
                setCheckRoutingNumber(r.getBoolean());
                return "";
            }
	    } else if (r.isName("ConvenienceFee")) {
	        if (r.isGet()) {
	            return getConvenienceFee();
	        } else {
	            setConvenienceFee(r.getValue());
	            return "";
	        }
	    } else if (r.isName("MerchantCode")) {
	        if (r.isGet()) {
	            return getMerchantCode();
	        } else {
	            setMerchantCode(r.getValue());
	            return "";
	        }
	    } else if (r.isName("OtherHeaders")) {
	        if (r.isGet()) {
	            return getOtherHeaders();
	        } else {
	            setOtherHeaders(r.getValue());
	            return "";
	        }
	    } else if (r.isName("CyberSourceXMLEscape")) {
	        if (r.isGet()) {
	            return isCyberSourceXmlEscape()?"True":"False";
	        } else {
	            setCyberSourceXmlEscape(r.getBoolean());
	            return "";
	        }
	    } else if (r.isName("HeartlandStoreId")) {
	        if (r.isGet()) {
	            return getStoreId();
	        } else {
	            setStoreId(r.getValue());
	            return "";
	        }
	    } else if (r.isName("AuthNetCustomerType")) {
	        if (r.isGet()) {
	            // The integer type is returned as decimal text, for example 2 gives "2". A set
	            // goes through setCustomerType, which rejects values outside 0 to 2.
	            return "" + getCustomerType();
	        } else {
	            setCustomerType(r.getInt());
	            return "";
	        }
	    } else if (r.isName("BlueSnapEnterpriseUdfs")) {
	        if (r.isGet()) {
	            return getEnterpriseUdfs();
	        } else {
	            setEnterpriseUdfs(r.getValue());
	            return "";
	        }
	    } else if (r.isName("BlueSnapRetrieveTransaction")) {
	        // This setting runs a transaction instead of storing a value. It is allowed only with
	        // gateway 104, the id that process routes to processBlueSnap, and fails with 593
	        // otherwise.
	        if (getGateway() != 104) {
	            throw new ProcessingException(593
                , "BlueSnapRetrieveTransaction is only available for the BlueSnap gateway.");
	        } else {
	
	            try {
					// retrieveMode makes validate skip its checks and makes processBlueSnap send a
					// GET to the transaction's URL. The -1 type keeps the request out of the
					// refund branch.
					retrieveMode = true;
					transactionType = -1;
					
					// A set with a non-empty value names the transaction to retrieve. A get, or an
					// empty value, retrieves the transaction already held in OriginalTransactionId
					// or TransactionId.
					if (!r.isGet()) {
					    if (lengthOf(r.getValue()) > 0) {
					        setOriginalTransactionId(r.getValue());
					    }
					}
					
					process();
				} finally {
				    // Cleared in finally, so a failed retrieval does not leave later charges in
				    // retrieve mode. transactionType stays -1 until the next charge, credit or
				    // void sets it.
				    retrieveMode = false;
				}

	            // The retrieved data is stored in the component's fields, special fields and
	            // response, not in this return value.
	            return "";
	        }
	    } else if (r.isName("BlueSnapTransactionMetaData")) {
	        if (r.isGet()) {
	            return getTransactionMetaData();
	        } else {
	            setTransactionMetaData(r.getValue());
	            return "";
	        }
	    } else if (r.isName("GoEMerchantUseGatewayId")) {
	        if (r.isGet()) {
	            return isGoEMerchantUseGatewayId()?"True":"False";
	        } else {
	            setGoEMerchantUseGatewayId(r.getBoolean());
	            return "";
	        }
	    } else if (
           r.isName("PhoeniXGateProcessRecurringCheck")
        || r.isName("RepayProcessRecurringCheck")
        || r.isName("BASYSProcessRecurringCheck")
	    ) {
	        // These three names share one flag, so setting any of them changes what the other two
	        // return.
	        if (r.isGet()) {
	            return isProcessRecurringCheck()?"True":"False";
	        } else {
	            setProcessRecurringCheck(r.getBoolean());
	            return "";
	        }
	    } else if (
            r.isName("PhoeniXGateGovernmentCheck") 
         || r.isName("RepayGovernmentCheck")
         || r.isName("BASYSGovernmentCheck")
	    ) {
	        if (r.isGet()) {
	            return isGovernmentCheck()?"True":"False";
	        } else {
	            setGovernmentCheck(r.getBoolean());
	            return "";
	        }
	    } else if (
            r.isName("PhoeniXGateCheckInfoKey")
         || r.isName("RepayCheckInfoKey")
         || r.isName("BASYSCheckInfoKey")
       ) {
            if (r.isGet()) {
                return getCheckInfoKey();
            } else {
                setCheckInfoKey(r.getValue());
                return "";
            }
	    } else if (r.isName("MerchantPartnersLast4Digits")) {
	        if (r.isGet()) {
	            return getLast4Digits();
	        } else {
	            setLast4Digits(r.getValue());
	            return "";
	        }
	    } else if (r.isName("AuthNetSolutionId")) {
	        if (r.isGet()) {
	            return getSolutionId();
	        } else {
	            setSolutionId(r.getValue());
	            return "";
	        }
	    } else if (r.isName("MerchantPartnersProfileId")) {
	        if (r.isGet()) {
	            return getCustomerProfileId();
	        } else {
	            setCustomerProfileId(r.getValue());
	            return "";
	        }
	    } else if (r.isName("NetbanxAccountNumber")) {
	        if (r.isGet()) {
	            return getNetbanxAccountNumber();
	        } else {
	            setNetbanxAccountNumber(r.getValue());
	            return "";
	        }
	    } else if (r.isName("NetBillingVersion")) {
	        if (r.isGet()) {
	            return getNetBillingVersion();
	        } else {
	            setNetBillingVersion(r.getValue());
	            return "";
	        }
	    } else if (r.isName("OrbitalConnectionPassword")) {
	        if (r.isGet()) {
	            return getConnectionPassword();
	        } else {
	            setConnectionPassword(r.getValue());
	            return "";
	        }
	    } else if (r.isName("OrbitalConnectionUsername")) {
	        if (r.isGet()) {
	            return getConnectionUsername();
	        } else {
	            setConnectionUsername(r.getValue());
	            return "";
	        }
	    } else if (r.isName("OrbitalCustomerProfileFromOrderInd")) {
	        if (r.isGet()) {
	            return getCustomerProfileFromOrder();
	        } else {
	            setCustomerProfileFromOrder(r.getValue());
	            return "";
	        }
	    } else if (r.isName("OrbitalCustomerProfileOrderOverrideInd")) {
	        if (r.isGet()) {
	            return getCustomerProfileOrderOverride();
	        } else {
	            setCustomerProfileOrderOverride(r.getValue());
	            return "";
	        }
	    } else if (r.isName("PayDirectConvenienceFee")) {
	        if (r.isGet()) {
	            return getConvenienceFeeAmount();
	        } else {
	            setConvenienceFeeAmount(r.getValue());
	            return "";
	        }
	    } else if (r.isName("PayDirectMerchantAmount")) {
	        if (r.isGet()) {
	            return getMerchantAmount();
	        } else {
	            setMerchantAmount(r.getValue());
	            return "";
	        }
	    } else if (r.isName("PayDirectSettleMerchantCode")) {
	        if (r.isGet()) {
	            return getSettleMerchantCode();
	        } else {
	            setSettleMerchantCode(r.getValue());
	            return "";
	        }
	    } else if(r.isName("PayFlowProInquiry")) {
	        // Like the BlueSnap retrieve setting, this runs process at once. It is restricted to
	        // gateway 6, which process routes to processPayFlowPro.
	        if (getGateway() != 6) {
	            throw new ProcessingException(593
                        , "The PayFlowProInquiry configuration setting is only available for the PayFlowPro gateway.");
	        } else {
	            
	            try {
					// While this flag is set, processPayFlowPro sends an inquiry (TRXTYPE I) with
					// credentials and special fields instead of a MICR check debit.
					payFlowProInquiry = true;
					
					if (!r.isGet()) {
					    if (lengthOf(r.getValue()) > 0) {
					        // A non-empty value becomes TransactionId, which processPayFlowPro
					        // sends as the X-VPS-REQUEST-ID header.
					        setTransactionId(r.getValue());
					    }
					}
					
					process();
				} finally {
				    // Cleared in finally, so a failed inquiry does not turn the next transaction
				    // into another inquiry.
				    payFlowProInquiry = false;
				}

	            return "";
	        }
	    } else {
	        // Names not matched above go to the base class config, and its result is returned
	        // unchanged.
	        return super.config(r);
	    }
    }
    /** Clears the special fields and reapplies the current gateway. */
    public int resetSpecialFields() throws ProcessingException {
    	  // The special field list is created on first use and emptied on later calls, then
    	  // applyGateway runs again for the current gateway. parseBlueSnapRetrieve calls this
    	  // before adding back the special fields found in a retrieved transaction.
    	  if (specialFields == null) {
    		    specialFields = new Vector<>();
		  } else {
    		    specialFields.clear();
		  }
		  return applyGateway(gatewayId);
    }

    /** Processes a charge transaction. */
    public int charge() throws ProcessingException {
		  int returnValue = 0;
		  // Type 0 is charge. The amount, account and address set earlier are sent as they are.
		  // returnValue never changes, so success returns 0 and failures arrive as
		  // ProcessingException from process.
		  setTransactionType(0);
		  process();
		  return returnValue;
    }

    /** Processes a credit of an earlier transaction. */
    public int credit(String transactionID, String amount) throws ProcessingException {
		  int returnValue = 0;
		  // Type 1 is credit. The original id and amount are set before process, and process
		  // empties the original id afterward, so each credit must pass it again.
		  setTransactionType(1);
		  setOriginalTransactionId(transactionID);
		  setAmount(amount);
		  process();
		  return returnValue;
    }

    /** Voids an earlier transaction. */
    public int voidTransaction(String transactionID) throws ProcessingException {
		  int returnValue = 0;
		  // Type 2 is void. No amount is set here, so an amount left from earlier is still
		  // present; processAdyen and processSaveSingleTransaction clear it for voids themselves.
		  setTransactionType(2);
		  setOriginalTransactionId(transactionID);
		  process();
		  return returnValue;
	}

    // Checks passed transaction type for Gateway indexing
    protected void checkTransactionType(int transactionType) throws ProcessingException {
    	TextBuffer em = new TextBuffer();
    	em.set("Invalid transaction type for this gateway.");

    	// A type outside the gateway's transactionTypes list, or one whose entry is "NULL", is
    	// rejected with 593. For example, a void on a gateway whose list has only two entries
    	// fails here before any request is built.
    	if ((transactionType < 0)
          || (transactionType >= transactionTypes.size())
        ) {
    		throw new ProcessingException(593, em.value());
    	}
    
    	if (compareNoCase(transactionTypes.get(transactionType), "NULL") == 0) {
    		throw new ProcessingException(593, em.value());
    	}
    }
     	
    // Returns the gateway's true or false value from its "true/false" setting
    private String getBooleanValue(boolean getTrueValue) throws ProcessingException {
        TextBuffer ev = new TextBuffer();
        // booleanFlags[1] holds "true/false" spellings, for example "Y/N". With "NULL" the default
        // "True/False" is used. The text before the slash is the true value and the text after it
        // is the false value.
        if (compareNoCase(booleanFlags.get(1), "NULL") == 0) {
            ev.set("True/False");
        } else {
            ev.set(booleanFlags.get(1));
        }

        int i = ev.indexOf("/");

        // A spelling without a slash cannot be split into a true value and a false value, so it is
        // rejected with 508.
        if (i < 0) {
            throw new ProcessingException(508, "Invalid True/False values specified for Level2 data."); 
        }

        // With "Y/N", keepRange(0, 1) keeps "Y" for the true value, and deleteBefore(2) keeps "N"
        // for the false value. With the default spelling the results are "True" and "False".
        if (getTrueValue) {
            ev.keepRange(0, i);
        } else {
            ev.deleteBefore(i + 1);
        }

        return ev.value();
    }

    //Indexes Fields Array
    private String fieldName(int index) throws ProcessingException {
        // Returns the gateway's name for a request slot. The name can be "NULL" or "FILLER" for
        // slots the gateway does not use, and addFields and several builders skip those names.
        return requestFieldNames.get(index); 
    }

    //Indexes Fieldvalues array
    private String fieldValue(int index) throws ProcessingException {
   
        new TextBuffer();

        // A null account or address is replaced with an empty object, so every slot below can call
        // its getters without a null check.
        if (bankAccount == null) {
            bankAccount = new BankAccount();
        }

        if (billingAddress == null) {
            billingAddress = new Customer();
        }

        // Slot numbers are shared with requestFieldNames: 0 and 1 are credentials, 2 to 7 bank
        // data, 8 to 13 identity, 14 to 24 billing details, 25 type word, 26 to 30 amount and ids,
        // 31 SEC code, 32 check number and 33 test mode.
        switch(index) {
            case 0: return getMerchantLogin();
            case 1: return getMerchantPassword();
            case 2: return bankAccount.getRoutingNumber();
            case 3: return bankAccount.getAccountNumber();
            // The account class is used as an index into accountHolderTypes, so class 1 reads the
            // second entry. An empty table or a "NULL" entry sends empty text.
            case 4: 
                if (accountHolderTypes.size() == 0) {
                    return "";
                }
                if (compareNoCase(accountHolderTypes.get(bankAccount.getAccountClass()) , "NULL") == 0) {
                    return "";
                } else {    
                    return accountHolderTypes.get(bankAccount.getAccountClass());
                }
            // The account type is used as an index into accountTypes in the same way. For example
            // type 1 reads the second entry, and "NULL" gives empty text.
            case 5: 
                if (accountTypes.size() == 0) {
                    return "";
                }
                if (compareNoCase(accountTypes.get(bankAccount.getAccountType()), "NULL") == 0) {
                    return "";
                } else {
                    return accountTypes.get(bankAccount.getAccountType());
                }
            case 6: return bankAccount.getReference();
            case 7: 
                // Slot 7 uses the memo first. Without a memo it falls back to the billing name:
                // the full name if set, otherwise first and last joined. For example "First" and
                // "Last" give "First Last", and only "Last" gives "Last" with no leading space.
                if (lengthOf(bankAccount.getMemo()) > 0) {
                    return bankAccount.getMemo(); 
                }
                if (
                    (lengthOf(billingAddress.getFullName()) > 0)
                  || (lengthOf(billingAddress.getFirstName()) > 0)
                  || (lengthOf(billingAddress.getLastName()) > 0)
                ) {
                    if (lengthOf(billingAddress.getFullName()) > 0) {
                       return billingAddress.getFullName();
                    } else {
                        // nameBuffer is not local to this method, so it is cleared before each
                        // use. Otherwise the text of an earlier call would stay in front of the
                        // new name.
                        nameBuffer.clear();
                        nameBuffer.set(billingAddress.getFirstName());
                        if (
                                (nameBuffer.length() > 0)
                              &&(lengthOf(billingAddress.getLastName()) > 0)
                        ) {
                               nameBuffer.append(" ");
                        }
                        nameBuffer.append(billingAddress.getLastName());
                        return nameBuffer.value();
                    }
                }
                return "";
            case 8: return getDriversLicenseNumber();
            case 9: return getDriversLicenseState();
            case 10: return getLicenseDOB();
            case 11: return getTaxId();
            case 12: return getCompany();
            case 13: return this.billingAddress.getCustomerId();
            case 14: 
                // When the gateway has no separate last-name slot (slot 15 named "NULL"), slot 14
                // carries the full name built the same way as in slot 7. Otherwise slot 14 is only
                // the first name.
                if(compareNoCase(requestFieldNames.get(15),"NULL") == 0){
                    nameBuffer.clear();
                    nameBuffer.set(billingAddress.getFirstName());
                    if(
                            (nameBuffer.length() > 0)
                        &&(lengthOf(billingAddress.getLastName()) > 0)
                    ){
                        nameBuffer.append(" ");
                    }
                    nameBuffer.append(billingAddress.getLastName());
                    return nameBuffer.value();
                }
                return this.billingAddress.getFirstName();
            case 15: return this.billingAddress.getLastName();
            case 16: return this.billingAddress.getAddress();
            case 17: return this.billingAddress.getAddress2();
            case 18: return this.billingAddress.getCity();
            case 19: return this.billingAddress.getState();
            case 20: return this.billingAddress.getZip();
            case 21: return this.billingAddress.getCountry();
            case 22: return this.billingAddress.getEmail();
            case 23: return this.billingAddress.getPhone(); 
            case 24: return this.billingAddress.getFax();
            case 25: 
                // Slot 25 turns transactionType into the gateway's own word by indexing
                // transactionTypes; for example a credit (1) reads the second entry. A gateway
                // without a type field gets empty text.
                if (compareNoCase(requestFieldNames.get(25), "NULL") == 0) {
                    return "";
                } else {
                    return transactionTypes.get(getTransactionType());
                }
            case 26: return getAmount();
            case 27: return getTransactionId();
            case 28: return getTransactionDesc();
            case 29: return getInvoiceNumber();
            case 30: return getOriginalTransactionId();
            case 31: 
                // paymentType is used as an index into secCodes; setPaymentType keeps it between 0
                // and 7. An empty table or a "NULL" entry sends nothing.
                if (secCodes.size() == 0) {
                    return "";
                }
                if (compareNoCase(secCodes.get(getPaymentType()), "NULL") == 0) {
                    return "";
                } else {
                    return secCodes.get(getPaymentType());
                }
            case 32: return getCheckNumber();
            case 33: 
                // Test mode selects entry 1 of testModes when on and entry 0 when off. A "NULL"
                // slot name or an empty table gives empty text instead.
                if (compareNoCase(requestFieldNames.get(33), "NULL") == 0) {
                    return "";
                }
                if (testModes.size() == 0) {
                    return "";
                } else {
                    return testModes.get((isTestMode() ? 1 : 0));
                }
            // Indexes past 33 fail; callers loop only up to requestFieldNames.size(), so the gateway
            // tables must not have more than 34 entries.
            default: throw new ProcessingException(508,"Error Indexing FieldVals.");
        }
    }
    
    //Sets ResponseVals array 
    @Override
    protected int setResponseField(int index, String responseVal) throws ProcessingException {
        int returnValue = 0;
        TextBuffer tb = new TextBuffer();
        // Before storing, the value loses every carriage return, line feed and double quote, and
        // then goes through xmlHelper.decode. Every slot below receives the cleaned text.
        tb.set(responseVal);
        tb.remove((char) 13);
        tb.remove((char) 10);
        tb.remove('\"');
        xmlHelper.decode(tb);
        // Slot numbers match the positions in responseFieldPaths, so the parse helpers can store
        // each path's value under its index. Slot 0 is the code that updateApproved tests.
        switch(index) {
            case 0: response.setCode(tb.value());
                break;
            case 1: response.setText(tb.value());
                break;
            case 2: response.setApprovalCode(tb.value());
                break;
            case 3: response.setTransactionId(tb.value());
                break;
            case 4: response.setCvvResult(tb.value());
                break;
            case 5: response.setAvsResult(tb.value());
                break;
            case 6: response.setInvoiceNumber(tb.value());
                break;
            case 7: response.setApprovedAmount(tb.value());
                break;
            case 8: response.setProcessorCode(tb.value());
                break;
            case 9: response.setErrorCode(tb.value());
                break;
            case 10: response.setErrorText(tb.value());
                break;
            // Response indexes run from 0 to 10. Slot 0 (code) holds the code that updateApproved
            // tests against the approval codes.
            default: throw new ProcessingException(508,"Error Indexing ResponseVals.");
            }
            return returnValue;
    }

    // Adds the gateway fields and the special fields as request parameters;
    // empty values are skipped unless includeAll is set
    private int addFields(boolean includeAll) throws ProcessingException {
		    int returnValue = 0;
		
		    // A table slot is sent when it has a value, or when includeAll is set, and the gateway
		    // gives it a real name; "NULL" and "FILLER" names are never sent. fieldValue is called
		    // again for the value, so it must return the same text on each call.
		    for(int i = 0; i < requestFieldNames.size(); i++) {
			      if (
                    (includeAll || (lengthOf(fieldValue(i)) > 0))
                 &&(compareNoCase(fieldName(i),"NULL") != 0)
                 && (compareNoCase(fieldName(i),"FILLER") != 0)
               ) {
				        addParameter(fieldName(i),fieldValue(i));
			      }
		    }
		
		    // Special fields follow the table fields. They use the same rule for empty values but
		    // their names are not filtered.
		    for(int i = 0; i < specialFieldNames.size(); i++) {
			      if (includeAll || (lengthOf(getSpecialFieldValue(i)) > 0)) {
				        addParameter(getSpecialFieldName(i),getSpecialFieldValue(i));
			      }
		    }

		    return returnValue;
    }

    private int sendGet() throws ProcessingException {
        int returnValue = 0;
		    try {
            // sendGet uses request method code 1 and sendPost code 2. The reply text is copied
            // into the response on success and also before a failure is rethrown, so callers that
            // catch the error can still parse the body.
            prepareUrl(getUrl());
            sendRequest(1);
		    } 
            catch (ProcessingException pe) {
                response.setData(getResponseText());
                throw pe;
		    }
        response.setData(getResponseText());
		    return returnValue;
    }

    private int sendPost() throws ProcessingException {
		    int returnValue = 0;
		    try {
            // A non-empty postBuffer is copied into the post data before sending. Otherwise the
            // post data already set by the calling gateway method is sent.
            if (postBuffer.length() > 0) {
				        setPostData(postBuffer.toBytes());
            }
            prepareUrl(getUrl());
            sendRequest(2);
		    }
            catch (ProcessingException pe) {
                response.setData(getResponseText());
                throw pe;
		    }
        response.setData(getResponseText());
		    return returnValue;
    }

    private int send() throws ProcessingException {
		    int returnValue = 0;
		    try {
            // With content in postBuffer the request goes through sendPost. Otherwise submit sends
            // the collected parameters to the prepared URL. The reply is saved on both success and
            // failure.
            if (postBuffer.length() > 0) {
                sendPost();
            } else {
                prepareUrl(getUrl());
                submit();
            }
		    } 
            catch (ProcessingException pe) {
                response.setData(getResponseText());
                throw pe;
		    }
        response.setData(getResponseText());
		    return returnValue;
    }
    
    private int parseNameValue(String responseString) throws ProcessingException {
        int returnValue = 0;
        // Each of the four parse helpers fills the response slots from responseFieldPaths in its
        // own format and then calls updateApproved, so the approval flag follows slot 0 after
        // parsing.
        super.parseFields(responseFieldPaths, responseString);
        updateApproved();
        return returnValue;
    }

    private int parseDelimited(String responseString,char delimiter, boolean eliminateNull) throws ProcessingException {
        int returnValue = 0;
        // The delimiter and the eliminateNull flag are passed on unchanged; Authorize.Net and NCN
        // pass true and TransFirst passes false.
        super.splitByDelimiter(responseFieldPaths, responseString, delimiter, eliminateNull);
        updateApproved();
        return returnValue;
    }

    private int parseXml(String responseString) throws ProcessingException {
  	    int returnValue = 0;
        // Response paths are read from the XML root "/". processTeleCheckOrder wraps its reply and
        // reads under "/root/" instead.
        super.extractXml(responseFieldPaths, responseString, "/");
        updateApproved();
	      return returnValue;
    }

    private int parseJson(String dv) throws ProcessingException {
		    int returnValue = 0;
	      // JSON paths are read under "/json/", the same prefix that processBlueSnap and
	      // parseBlueSnapRetrieve set on jsonDocument.
	      super.extractJson(responseFieldPaths, dv, "/json/");
        updateApproved();
	      return returnValue;
	 }
     
	   // Marks the transaction approved when the response code is one of the approval codes
	   private int updateApproved() {
        // Both outcomes are written, so the flag never carries over from an earlier transaction.
        // It is true exactly when the response code is found in successValues.
        if (successValues.indexOf(response.getCode()) >= 0) {
		        response.setApproved(true);
        } else {
		        response.setApproved(false);
        }
		 
        return 0;
	   }

    // Validates the transaction type, routing number and amount format before sending
	   private int validate() {
		    int returnValue = 0;

		    // A BlueSnap retrieval runs with transactionType -1, which checkTransactionType would
		    // reject. Gateway 104 in retrieve mode therefore returns before any check.
		    if ((getGateway() == 104) && (retrieveMode)) {
		        return returnValue;
		    }
		
		    checkTransactionType(getTransactionType());
		
		    // The routing number is checked only when the CheckRoutingNumber setting is on; by
		    // default reset leaves it off.
		    if (isCheckRoutingNumber()) {
			      validateRoutingNumber(bankAccount.getRoutingNumber());
		    }

        // booleanFlags[0] sets the amount format: "True" requires a decimal point and "False"
        // forbids one. For example "10.00" is accepted only under "True" and "1000" only under
        // "False". An empty amount is never checked.
        if (
          (compareNoCase(booleanFlags.get(0), "True") == 0)
       && (amount.length() > 0)
     ) {
            if (amount.indexOf(".") == -1) {
                throw new ProcessingException(511, "TransactionAmount must be specified with a decimal point.");
            }
        } else if (
             (compareNoCase(booleanFlags.get(0), "False") == 0) 
          && (amount.length() > 0) 
          && (amount.indexOf(".") != -1)
        ) {
            throw new ProcessingException(511, "TransactionAmount must be formatted as the number of pennies with no decimal point.");
        }
		
		    return returnValue;
	  }

    // Performs the transaction with the selected gateway; the URL, original
    // transaction id and payment type are restored afterwards
	  private int process() throws ProcessingException {
	        int returnValue = 0;
	
	        // When the gateway uses the same field name for the original id (slot 30) and the
	        // transaction id (slot 27), the transaction id is cleared so that field carries only
	        // the original id. For example, a credit with original "A1" and transaction "B2" sends
	        // "A1".
	        if (
		    (lengthOf(getOriginalTransactionId()) > 0)
              &&(getGateway() > 0)
              &&(compareNoCase(requestFieldNames.get(30), requestFieldNames.get(27)) == 0)
        ) {
	            setTransactionId("");
	        }

	        // Gateway 0 is the state reset leaves, so a transaction cannot run until setGateway
	        // has chosen a real gateway.
	        if (getGateway() == 0) {
	            throw new ProcessingException(510, "Must specify gateway");
	        }

	        validate();

	        // initFields runs on the special field list before the parameter count and result
	        // collections are cleared below.
	        initFields(specialFields);

	        int temp = 0;
	        TextBuffer savedUrl = new TextBuffer();

	        // general initializers for transaction
	        setParameterCount(0);
	        // Clearing the response, headers, cookies and parsed names, keys and values keeps the
	        // previous transaction's results out of this one.
	        response.clear();
	        responseHeaders.clear();
	        responseCookies.clear();
	        responseNames.clear();
	        responseKeys.clear();
	        responseValues.clear();
	        responseStatus.reset();
	
	        TextBuffer savedOptions = new TextBuffer();
	        // The request options are read before the connection mode, headers and redirect limit
	        // are changed, and are written back unchanged right after.
	        savedOptions.set(getRequestOptions());
	        setConnectionMode(2);
	        // OtherHeaders becomes the default header set. processSubmitAch, processOrbital and
	        // processPayFlowPro replace it with their own headers followed by OtherHeaders.
	        setHttpHeaders(getOtherHeaders());
	
	        setRedirectLimit(0);
	        setRequestOptions(savedOptions.value());
	
	        // The URL is saved because several gateway methods add a path or query to it. It is
	        // written back after the gateway call, on success and on failure.
	        savedUrl.set(getUrl());
	
	        // The caller's payment type is kept in temp so that the credit override below can be
	        // undone after the gateway call.
	        temp = getPaymentType();
	
	        // For credits the payment type becomes 3 for business accounts (class 1) and 1 for all
	        // others, the two types processSubmitAch accepts for credits. The saved type is
	        // restored afterward.
	        if (getTransactionType() == 1) { // credit
	       	    if (bankAccount.getAccountClass() == 1) { // business
	       	        setPaymentType(3);
	       	    } else {
	       	        setPaymentType(1);
	       	    }
	        }
	
	        try {
	
	            // Several ids share one builder: for example 33, 34 and 41 also use
	            // processTeleCheckOrder, and 97, 98 and 106 use processRepay. Any id without a
	            // case throws 508.
	            switch(getGateway()){
                case 1: processAuthorizeNet();
                    break;
	                case 2: processNcn();
	                break;
	                case 4: processApprovalCheck();
	                break;
                case 5: processNetBilling();
	                break;
                case 6: processPayFlowPro();
	                break;
                case 7: processUmHash();
	                break;
                case 8: processOnlineCheck();
	                break;
                case 9: processRequestKeyXml();
	                break;
                case 15: processCheckVerifyWs();
	                break;
                case 19: processSavingsFlag();
	                break;
                case 21: processEngineDoc();
	                break;
                case 22: processMicrForm();
	                break;
                case 23: processOrbital();
	                break;
                case 24: processTeleCheckOrder();
	                break;
                case 27: processNetBilling();
	                break;
                case 28: processPaymentCheck();
	                break;
                case 30: processCheckVerifyWs();
	                break;
                case 31: processInterfaceDriver();
	                break;
                case 32: processMicrForm();
	                break;
                case 33: processTeleCheckOrder();
	                break;
                case 34: processTeleCheckOrder();
	                break;
                case 35: processEndOfData();
	                break;
                case 36: processEndOfData();
	                break;
                case 37: processCyberSource();
	                break;
                case 39: processFieldXml();
	                break;
                case 40: processTransFirst();
	                break;
                case 41: processTeleCheckOrder();
	                break;
                case 42: processApprovalCheck();
	                break;
                case 44: processCheckVerifyWs();
	                break;
                case 45: processSterling();
	                break;
                case 50: processFixedPosition();
	                break;
                case 54: processPaymentCheck();
	                break;
                case 61: processQbms();
	                break;
                case 62: processSubmitAch();
	                break;
                case 63: processLitle();
	                break;
                case 64: processRefundType();
					              break;
                case 65: processJetPay();
	                break;
                case 66: processEngineDoc();
	                break;
                case 67: processTamperProofSeal();
					              break;
                case 68: processAdyen();
	                break;
                case 70: processPayTrace();
	                break;
                case 73: processAchAccountType();
	                break;
                case 74: processPaymentCheck();
	                break;
                case 75: processNetbanx();
	                break;
                case 78: processSaveSingleTransaction();
	                break;
                case 82: processTenderAch();
	                break;
                case 83: processPaymentCheck();
	                break;
                case 84: processPayDirect();
	                break;
                case 86: processPaytypeCheck();
	                break;
                case 87: processInterfaceDriver();
	                break;
                case 90: processGovConnect();
	                break;
                case 96: processAuthorizeNetApi();
	                break;
                case 97:
                case 98:
                case 106: processRepay();
	                break;
                case 104: processBlueSnap();
	                break;
	                default: throw new ProcessingException(508, "Gateway does not contain a method definition.");
	            }
	
	        } catch (ProcessingException errorInfo) {
	
	            // internal clean up in case of error
				      setUrl(savedUrl.value());
				      // On failure the URL, original id and payment type are restored exactly as
				      // on success, and then the error is rethrown unchanged.
				      setOriginalTransactionId("");
				      setPaymentType(temp);
	
				      throw errorInfo;
	        }
	      
        setUrl(savedUrl.value());
	      // The original id is emptied after every run, so credit and voidTransaction must pass it
	      // on each call.
	      setOriginalTransactionId("");
        setPaymentType(temp);
		  
        return returnValue;
	  }

	  private int processPaytypeCheck() throws ProcessingException {
        int returnValue = 0;
	
        // paytype=check is added only for charges and credits. Voids send only the non-empty table
        // fields.
        if (
             (getTransactionType() == 0) 
          || (getTransactionType() == 1)
        ) {
            addParameter("paytype","check");
        }
        
        // Only non-empty, named table fields are added. The reply is parsed as name/value pairs
        // into the response slots before pack runs.
        addFields(false);
        send();
        parseNameValue(response.getData());
        response.pack();
        
        return returnValue;
	  }  

    protected int processSaveSingleTransaction() throws ProcessingException {
	    
		    int returnValue = 0;
	      
          // A void clears the amount so it is not sent. The void request then carries only the
          // slot 1 and slot 30 fields.
          if (getTransactionType() == 2) {
          	setAmount("");
          }
          
	      TextBuffer tb = new TextBuffer();
	        if (getTransactionType() == 2) {
		          addParameter(fieldName(1),fieldValue(1));
		          addParameter(fieldName(30),fieldValue(30));
	        } else {
		          // Other types send every named slot, even empty ones, plus a transactioncode
		          // made of the account-type code followed by the transaction-type word, with
		          // nothing between them.
		          addFields(true);
		          tb.append(fieldValue(5));
		          tb.append(fieldValue(25));
		          addParameter("transactioncode",tb.value());
	        }
	
	        TextBuffer url = new TextBuffer();
          url.set(getUrl());
	      
	        // A URL ending in gateway.asmx gets a slash, and any URL ending in a slash gets the
	        // operation name added. A URL that already names an operation is left as it is.
	        if (url.endsWith("gateway.asmx")) {
	            url.append("/");
	        }
	      
		      if (url.endsWith("/")) {
			        if (getTransactionType() == 2) {	
				          url.append("VoidTransaction");
			        } else {
				          url.append("SaveSingleTransaction");
			        }
		      }
              
            // adds the "eed" date parameter unless supplied as a special field
            if (
                (url.endsWith("SaveSingleTransaction") || url.endsWith("SaveRecurringTransaction"))
              && (specialFieldNames.indexOf("eed") == -1)
            ) {
                // The eed value is timestamp elements 0, 1 and 2 joined with no separator. It is
                // added only for the save endpoints and only when no special field is named eed.
                IntList ds = new IntList();
                TextBuffer tb2 = new TextBuffer();
                fillTimestamp(ds, true, true);
                
                tb2.append(ds.get(0));
                tb2.append(ds.get(1));
                tb2.append(ds.get(2));
                
                addParameter("eed", tb2.value());
            }
            
            setUrl(url.value());
            send();

		      tb.clear();
		      tb.set(response.getData());

		      tb.set(ArrayUtil.decode(9, tb.value()));
		      // A reply wrapped in a <string> element is read by fixed paths into the code, text
		      // and transaction id slots; a parse error is swallowed and leaves those slots empty.
		      // Any other reply uses the gateway's response paths.
		      if (tb.indexOf("<string") != -1) {
              try {
                  XmlDocumentReader dr = new XmlDocumentReader(null, new Object() );
                  dr.reset();
                  dr.setIgnoreNamespaces(true);
                  dr.parse(tb.value());
                  
                  dr.setXPath("/string/Response/Code");
                  setResponseField(0, dr.getText());
                  
                  dr.setXPath("/string/Response/Message");
                  setResponseField(1, dr.getText());
                  dr.setXPath("/string/Response/Value");
                  setResponseField(3, dr.getText());
              } catch (ProcessingException pe) {
              }
              
		      } else {
			        parseXml(tb.value());
		      }
		
          updateApproved();
          // For <string> replies, code "856" is also treated as approved, on top of whatever
          // successValues accepts.
          if ((tb.indexOf("<string") != -1) && (compareNoCase(response.getCode(), "856") == 0)) {
              response.setApproved(true);
          }
		     
	        return returnValue;
	
    }

	  // Adyen
	  private int processAdyen() throws ProcessingException {
		    int returnValue = 0;
		    
		    // shopperIP is required, so the request fails with 593 before anything is built when
		    // it is missing.
		    if (lengthOf(getSpecialField("shopperIP")) == 0) {
			      throw new ProcessingException(593, "You must specify the 'shopperIP' SpecialField for this gateway.");
		    }
		    
		    TextBuffer xml = new TextBuffer();
		    TextBuffer namespace = new TextBuffer();
		    TextBuffer groupNamespace = new TextBuffer();
		    
		    namespace.set("http://payment.services.adyen.com");
		    groupNamespace.set("http://common.services.adyen.com");
		
		    xml.append("<?xml version=\"1.0\"?>\r\n");
		    xml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" \r\n");
		    xml.append("               xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" \r\n ");
		    xml.append("               xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\r\n");
		    xml.append("  <soap:Body>\r\n");
		    // The operation element takes its name from the slot 25 type word. It is opened here
		    // and closed with the same word after the switch.
		    xml.append("<");
		    xml.append(fieldValue(25));
		    xml.append(" xmlns:ns1=\"");
		    xml.append(namespace.value());
		    xml.append("\">\r\n");
		
		    // perform the selected operation
		    switch(getTransactionType()) {
		    	case 0: // charge
		    		xml.append("    <ns1:paymentRequest>\r\n");
		    		
		    		// The amount block is written only for a non-empty amount. The currency
		    		// defaults to USD when no currency code is set.
		    		if (lengthOf(getAmount()) > 0) {
				        xml.append("      <amount xmlns=\"http://payment.services.adyen.com\">\r\n");
				        appendNamespacedElement(xml,"currency",(lengthOf(getCurrencyCode()) > 0 ? getCurrencyCode() : "USD"), groupNamespace.value());
				        appendNamespacedElement(xml,fieldName(26),fieldValue(26), groupNamespace.value());
				        xml.append("      </amount>\r\n");
		    		}
		    		
		    		xml.append("      <bankAccount xmlns=\"http://payment.services.adyen.com\">\r\n");
		    	    xmlHelper.appendElement(xml, fieldName(3), fieldValue(3));
		    	    xmlHelper.appendElement(xml, fieldName(2), fieldValue(2));
		    	    xmlHelper.appendElement(xml, "countryCode", getSpecialField("countryCode"));
		    	    xmlHelper.appendElement(xml, fieldName(7), fieldValue(7));
		    	    xmlHelper.appendElement(xml, fieldName(6), fieldValue(6));
		    	    xmlHelper.appendElement(xml, fieldName(5), fieldValue(5));
		    	    xml.append("      </bankAccount>\r\n");
		    	    appendNamespacedElement(xml, "merchantAccount", getTerminalId(), namespace.value());
		    	    appendNamespacedElement(xml, fieldName(29), fieldValue(29), namespace.value());
		    	    appendNamespacedElement(xml, fieldName(22), fieldValue(22), namespace.value());
		    	    appendNamespacedElement(xml, "shopperIP", getSpecialField("shopperIP"), namespace.value());
		    	    appendNamespacedElement(xml, fieldName(13), fieldValue(13), namespace.value());
		    	    xml.append("</ns1:paymentRequest>\r\n");
	    		break;
	    		
	            // A void clears the amount and falls through to the credit case. It therefore
	            // sends a modificationRequest like a credit, but without a modificationAmount
	            // block.
	            case 2: // void, falls through to the modification request
	            	setAmount("");
	    		            	
	            case 1: // credit
	            	xml.append("<ns1:modificationRequest>\r\n");
	            	appendNamespacedElement(xml, "merchantAccount", getTerminalId(), namespace.value());
	            	
	            	if (lengthOf(getAmount()) > 0) {
			            xml.append("<modificationAmount xmlns=\"");
			            xml.append(namespace.value());
			            xml.append("\">\r\n");
			            appendNamespacedElement(xml,"currency",(lengthOf(getCurrencyCode()) > 0 ? getCurrencyCode() : "USD"), groupNamespace.value());
			            appendNamespacedElement(xml,fieldName(26),fieldValue(26), groupNamespace.value());
			            xml.append("</modificationAmount>\r\n");
	            	}
	            	
	            	appendNamespacedElement(xml, fieldName(30), fieldValue(30), namespace.value());
	            	xml.append("</ns1:modificationRequest>\r\n");
	            	break;
	            
	    		default: 
	    			throw new ProcessingException(511, "Invalid transaction type for this gateway.");
	    	}
		
		    xml.append("    </");
		
		    xml.append(fieldValue(25));
		    xml.append(">\r\n");
		
		    xml.append("  </soap:Body>\r\n");
		    xml.append("</soap:Envelope>\r\n");
		
		    setContentType("application/soap+xml");
		    setPostData(xml.toBytes());
		    
		    setAuthUser(getMerchantLogin());
		    setAuthPassword(getMerchantPassword());
		
		    // Send errors are swallowed. The body that sendPost saved is parsed either way, so a
		    // failed request shows up as an unapproved response, not as an exception.
		    try {
			      sendPost();
		    } catch (ProcessingException pe) { 
		    }
		
		    parseAdyen(response.getData());
		    
		    return returnValue;
	  }

	  private int appendNamespacedElement(
		   TextBuffer xml, 
		   String key, 
		   String val, 
		   String namespace) throws ProcessingException {
		    int returnValue = 0;
		    
		    // Empty values add nothing, so optional elements can be passed without a check. A
		    // non-empty value is written as it is, with no escaping.
		    if (lengthOf(val) == 0) {
			      return 0;
		    }
		    
		    xml.append("<");
		    xml.append(key);
		    xml.append(" xmlns=\"");
		    xml.append(namespace);
		    xml.append("\">");
		    xml.append(val);
		    xml.append("</");
		    xml.append(key);
		    xml.append(">\r\n");
		
		    return returnValue;
	  }
    
	  // Parses the Adyen response, including the avsResult and cvcResult additional data
    private int parseAdyen(
          String responseString) throws ProcessingException {
		    
          int returnValue = 0;
          int numResp = 0;
          // The reply is parsed through the gateway's response paths first, and the code moved
          // below is then tested again by updateApproved.
          parseXml(responseString); 

          // If no code was found but the processorCode slot has a value, that value is moved into the code
          // slot before the approval check.
          if (lengthOf(response.getCode()) == 0 && lengthOf(response.getProcessorCode()) > 0) {
              response.setCode(response.getProcessorCode());
              response.setProcessorCode("");
          }
          updateApproved();

		    XmlDocumentReader reader = new XmlDocumentReader(null, new Object());
		    
		    try {
            // A failure anywhere in this block is swallowed. A reply without additionalData, or
            // one that does not parse, keeps the codes already set above.
            reader.clear();
		        reader.setIgnoreNamespaces(true);
		        reader.parse(responseString);
            // additionalData is found by position: the first child of Body, then its first child,
            // whatever those elements are named.
            reader.setXPath("/Envelope/Body/[1]/[1]/additionalData");
            numResp = reader.getChildCount();
           	
            // Each additionalData entry is a key/value pair. avsResult goes to the avsResult slot and
            // cvcResult to the cvvResult slot; other keys are ignored.
            for (int ix = 1; ix <= numResp; ix++ ) {
            	TextBuffer key = new TextBuffer();
            	TextBuffer rval = new TextBuffer();
            	TextBuffer val = new TextBuffer();
               	key.set("/Envelope/Body/[1]/[1]/additionalData/[");
               	key.appendInt(ix);
               	key.append("]/key");
            	
            	reader.setXPath(key.value());
                rval.set(reader.getText());

                // ../value is taken relative to the key just selected, so each value pairs with
                // its own key.
                reader.setXPath("../value");
            	val.set(reader.getText());

                if (rval.equalsIgnoreCase("avsResult")) {
                	response.setAvsResult(val.value());
                } else if (rval.equalsIgnoreCase("cvcResult")) {
                	response.setCvvResult(val.value());
                }
            }
		    } catch (ProcessingException errorMessage) {
		    }

          return returnValue;
	  }

    // Authorize.Net
	  private int processAuthorizeNet() throws ProcessingException  {
       int returnValue = 0;
       TextBuffer url = new TextBuffer();

       url.set(getUrl());

       addFields(false);

       // Account type and class combine into x_bank_acct_type: type 0 and class 0 give CHECKING,
       // type 0 and class 1 give BUSINESSCHECKING, and type 1 and class 0 give SAVINGS. Type 1
       // with class 1 is rejected with 593.
       if (
          (bankAccount.getAccountType() == 0)
        &&(bankAccount.getAccountClass() == 0)
       ) {
        addParameter("x_bank_acct_type","CHECKING");
       } else if (
          (bankAccount.getAccountType() == 0)
          &&(bankAccount.getAccountClass() == 1)
       ) {
        addParameter("x_bank_acct_type","BUSINESSCHECKING");
       } else if (
          (bankAccount.getAccountType() == 1)
         &&(bankAccount.getAccountClass() == 0)
       ) {
        addParameter("x_bank_acct_type","SAVINGS");
       } else {
        throw new ProcessingException(593, "A Business Savings account is not a valid AccountClass and AccountType for this gateway.");
       }

       // The solution id is sent only outside test mode, only when set, and only to a URL
       // containing one of the two secure hosts.
       if (
          (!testMode)
        &&(lengthOf(getSolutionId()) > 0)
        && ((url.contains("secure.authorize.net") ||
           (url.contains("secure2.authorize.net"))) )
       ) {
        addParameter("x_solution_id",getSolutionId());
       }

       send();

       // Comma is the default delimiter. An x_delim_char special field replaces it with its first
       // character, and when several are set the last one wins.
       char delimiter = ',';

       // use the x_delim_char special field as delimiter when one is set
       for (int i = 0; i < specialFieldNames.size(); i++) {
            if (
                 (compareNoCase("x_delim_char",specialFieldNames.get(i)) == 0)
            )
            {
                TextBuffer dtb = new TextBuffer();
                dtb.set(specialFieldValues.get(i));
                delimiter = dtb.charAt(0);
            }
       }

       // A NUL delimiter falls back to comma before the reply is split.
       if (delimiter == '\0') {
        delimiter = ',';
       }

       parseDelimited(response.getData(),delimiter,true);

       // verify the response hash when a hash value is configured
       if (lengthOf(getHashKey()) > 0) {
          // The expected value is the hash of the hash key, merchant login, returned transaction
          // id and request amount, in that order, as hex. It is compared without regard to case
          // against responseNames entry 37, and a mismatch throws 542.
          HashHelper hh = new HashHelper();
          hh.set(getHashKey());
          hh.append(getMerchantLogin());
          hh.append(response.getTransactionId());
          hh.append(getAmount());
          hh.hash();
          hh.toHex();

          if (compareNoCase(hh.value(), responseNames.get(37)) != 0) {
            throw new ProcessingException(542,"Hash data returned from server differs from computed hash. (Use Config method to add HASHVALUE).");
          }
       }

       return returnValue;
    }

    // Authorize.Net XML API
    private int processAuthorizeNetApi() throws ProcessingException {
       int returnValue = 0;
       TextBuffer xml = new TextBuffer();
       TextBuffer json = new TextBuffer();
       TextBuffer url = new TextBuffer();

       // Value escaping is switched on for xmlHelper before building. Nothing here switches it
       // back off.
       xmlHelper.setEscapeValues(true);
       url.set(getUrl());

       xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
       xml.append("<createTransactionRequest xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns=\"AnetApi/xml/v1/schema/AnetApiSchema.xsd\">");
       xml.append("<merchantAuthentication>");
       xmlHelper.appendElement(xml, fieldName(0), fieldValue(0));
       xmlHelper.appendElement(xml, fieldName(1), fieldValue(1));
       xml.append("</merchantAuthentication>");
       xmlHelper.appendElement(xml, fieldName(27), fieldValue(27));
       xml.append("<transactionRequest>");

       xmlHelper.appendElement(xml, fieldName(25), fieldValue(25));
       xmlHelper.appendElement(xml, fieldName(26), fieldValue(26));

       // payment block
       json.clear();
       // json is only a second text buffer holding the inner XML of bankAccount, which is then
       // wrapped in one element.
       xml.append("<payment>");
       // Personal accounts send their mapped account type. Business accounts must be checking and
       // send businessChecking; business savings throws 593.
       if (bankAccount.getAccountClass() == 0) {
           xmlHelper.appendElement(json, fieldName(5), fieldValue(5));
       } else {
           if (bankAccount.getAccountType() != 0) {
               throw new ProcessingException(593, "Business Savings accounts are not supported by this gateway.");
           }
           xmlHelper.appendElement(json, fieldName(5), "businessChecking");
       }
       xmlHelper.appendElement(json, fieldName(2), fieldValue(2));
       xmlHelper.appendElement(json, fieldName(3), fieldValue(3));
       xmlHelper.appendElement(json, fieldName(7), fieldValue(7));
       xmlHelper.appendElement(json, fieldName(31), fieldValue(31));
       xmlHelper.appendElement(json, fieldName(6), fieldValue(6));
       xmlHelper.appendElement(json, fieldName(32), fieldValue(32));
       xmlHelper.appendElement(xml,"bankAccount",json.value());
       xml.append("</payment>");

       if (
           (lengthOf(getSolutionId()) > 0)
         &&(!testMode)
         && ((url.contains("api.authorize.net") ||
     (url.contains("api2.authorize.net"))) )
       ) {
          xml.append("<solution>");
          xmlHelper.appendElement(xml, "id",getSolutionId());
          xml.append("</solution>");
       }

       // Credits reference the original transaction. Other types send a customer block (type, id,
       // email) and a billTo block built from the address slots.
       if (getTransactionType() == 1) {
          xmlHelper.appendElement(xml, fieldName(30), fieldValue(30));
       } else {
          json.clear();
          // Customer type 1 gives individual, 2 gives business, and 0 omits the type element
          // entirely.
          if (getCustomerType() != 0) {
             if (getCustomerType() == 1) {
                xmlHelper.appendElement(json, "type", "individual");
             } else {
                xmlHelper.appendElement(json, "type", "business");
             }
          }

          xmlHelper.appendElement(json, fieldName(13), fieldValue(13));
          xmlHelper.appendElement(json, fieldName(22), fieldValue(22));

          xmlHelper.appendElement(xml, "customer", json.value());

          json.clear();
          xmlHelper.appendElement(json, fieldName(14), fieldValue(14));
          xmlHelper.appendElement(json, fieldName(15), fieldValue(15));
          xmlHelper.appendElement(json, fieldName(16), fieldValue(16));
          xmlHelper.appendElement(json, fieldName(18), fieldValue(18));
          xmlHelper.appendElement(json, fieldName(19), fieldValue(19));
          xmlHelper.appendElement(json, fieldName(20), fieldValue(20));
          xmlHelper.appendElement(json, fieldName(21), fieldValue(21));
          xmlHelper.appendElement(json, fieldName(23), fieldValue(23));
          xmlHelper.appendElement(json, fieldName(24), fieldValue(24));

          xmlHelper.appendElement(xml, "billTo", json.value());
       }

       // transactionSettings
       xml.append("<transactionSettings>");
       // The test-mode setting is sent with every request, using slot 33's name and value.
       json.clear();
       xmlHelper.appendElement(json, "settingName", fieldName(33));
       xmlHelper.appendElement(json, "settingValue", fieldValue(33));
       xmlHelper.appendElement(xml, "setting", json.value());
       xml.append("</transactionSettings>");
       xml.append("</transactionRequest>");
       xml.append("</createTransactionRequest>");

       setContentType("text/xml");
       setPostData(xml.toBytes());
       sendPost();
       parseXml(response.getData());
       XmlDocumentReader bxml = new XmlDocumentReader(null, new Object());

       bxml.setIgnoreNamespaces(true);
       bxml.parse(response.getData());

       // without transaction errors, take the messages block (or the ErrorResponse one)
       if (!bxml.hasXPath("/createTransactionResponse/transactionResponse/errors")) {
          // When the reply has transaction errors they stay as parsed. Otherwise the error code
          // and text come from the top-level messages block, or from ErrorResponse when that is
          // what came back.
          if (!bxml.hasXPath("/ErrorResponse/messages")) {
             response.setErrorCode(getResponseValue("/createTransactionResponse/messages/message/code"));
             response.setErrorText(getResponseValue("/createTransactionResponse/messages/message/text"));
          } else {
             response.setErrorCode(getResponseValue("/ErrorResponse/messages/message/code"));
             response.setErrorText(getResponseValue("/ErrorResponse/messages/message/text"));
          }
       }

       return returnValue;
    }


	  protected int processTenderAch() throws ProcessingException {
       int returnValue = 0;
		
       addFields(false);
       addParameter("tender_type","ACH");
       // Send errors are swallowed and the saved reply body is parsed anyway, so failures appear
       // only in the response slots.
       try {
         send();
       } catch (ProcessingException e) {
       }

       parseNameValue(response.getData());
       response.pack();
		
       return returnValue;
    }
        
    private int processTamperProofSeal() throws ProcessingException {
    	int returnValue = 0;
    	TextBuffer tb = new TextBuffer();
    	
        addFields(false);
        // PAYMENT_ACCOUNT joins account type, routing number and account number with colons. For
        // example type "C", routing "111" and account "222" give "C:111:222".
        tb.append(fieldValue(5));
        tb.append(":");
        tb.append(fieldValue(2));
        tb.append(":");
        tb.append(fieldValue(3));
        
        addParameter("PAYMENT_ACCOUNT",tb.value());
        // The seal hashes the password, login, type word, amount, original id, slot 14 name and
        // PAYMENT_ACCOUNT concatenated in that order, then turns it into uppercase hex.
        HashHelper hh = new HashHelper();
        hh.append(fieldValue(1));
        hh.append(fieldValue(0));
        hh.append(fieldValue(25));
        hh.append(fieldValue(26));
        hh.append(fieldValue(30));
        hh.append(fieldValue(14));
        hh.append(tb.value());
        hh.hash();
        hh.toHex();
        hh.toUpperCase();

        addParameter("TAMPER_PROOF_SEAL",hh.value());

        if (lengthOf(getTerminalId()) > 0) {
            addParameter("USER_ID", getTerminalId());
        }
        
        // Send errors are ignored, and parseSealResponse reads whatever reply body was saved.
        try {
            send();
        } catch (ProcessingException e) {
        }
        
        parseSealResponse(response.getData());
         
        return returnValue;

    }
    
    private int parseSealResponse(
        String responseString) {
        int returnValue = 0;

        parseNameValue(response.getData());
        response.pack();

        // Any code other than exactly "1" copies the code and text into the error fields as well.
        if (compareExact(response.getCode(), "1") != 0) {
            response.setErrorText(response.getText());
            response.setErrorCode(response.getCode());
        }

        return returnValue;

    }
    
    // BlueSnap
	   protected int processBlueSnap() throws ProcessingException {
	       int returnValue = 0;
	       TextBuffer url = new TextBuffer();

        // Both credentials are required and are checked before any URL or body is built.
        if (lengthOf(fieldValue(0)) == 0) {
            throw new ProcessingException(511,"This Gateway requires the MerchantLogin property to be specified.");
        }
        if (lengthOf(fieldValue(1)) == 0) {
            throw new ProcessingException(511,"This Gateway requires the MerchantPassword property to be specified.");
        }
	            
	       TextBuffer transactionRef = new TextBuffer();
	       // The reference is the original id when set, otherwise the transaction id. Credits and
	       // retrievals need one of them and fail with 511 without it.
	       transactionRef.set(lengthOf(getOriginalTransactionId()) != 0 ? getOriginalTransactionId() : getTransactionId());
	        
	       if (
                   (retrieveMode)
             || (getTransactionType() == 1)
	       ) {
	          if (lengthOf(transactionRef.value()) == 0) {
	              throw new ProcessingException(511, "A transaction ID is required for BlueSnap Credits (refunds) and transaction retrievals.");
	          }
	       }

        // In test mode entry 0 of testModes is replaced by entry 1 in the URL, otherwise entry 1
        // by entry 0, so testModes holds host text here rather than flag values.
        url.set(getUrl());
	        
	        // switch between the live and test host
	        url.replace(testModes.get(isTestMode()?0:1), testModes.get(isTestMode()?1:0));
	        
	        // set up the trxnID
	        if (getTransactionType() == 1) {
	            // Credits go to transactions/<id>/refund and retrievals to <url>/<id>. Charges and
	            // voids post to the URL unchanged.
	            url.replace("alt-transactions", "transactions");
	            url.appendChar('/');
	            url.append(transactionRef.value());
	            url.append("/refund");
	        } else if (retrieveMode) {
	            url.appendChar('/');
	            url.append(transactionRef.value());
	        }
	        
        TextBuffer value = new TextBuffer();
	        if (getTransactionType() == 1) {
	            // Refund parameters go in the query string. Each is prefixed with '&' and the
	            // first '&' is then dropped; for example amount 5.00 and reason R give
	            // "?amount=5.00&reason=R".
	            TextBuffer queryParams = new TextBuffer();
	            if (lengthOf(getAmount()) > 0) {
	                queryParams.appendChar('&');
	                queryParams.append("amount=");
	                queryParams.appendUrlEncoded(getAmount());
	            }
	            
	            value.set(getSpecialField("reason"));
	            if (value.length() > 0) {
	                queryParams.appendChar('&');
	                queryParams.append("reason=");
	                queryParams.appendUrlEncoded(value.value());
	            }
	            
	            value.set(getSpecialField("vendoramount"));
	            if (value.length() > 0) {
	                queryParams.appendChar('&');
	                queryParams.append("vendoramount=");
	                queryParams.appendUrlEncoded(value.value());
	            }
	            
	            if (queryParams.length() > 0) {
	                queryParams.deleteBefore(1);
	                url.appendChar('?');
	                url.append(queryParams.value());
	            }
	        } else if (!retrieveMode) {
	                JsonWriter json = new JsonWriter(null,this);
	                JsonWriter pinfo = new JsonWriter(null, this);
	                TextBuffer ecpInfoStr = new TextBuffer();
	                
	                json.beginObject();
	                
                    // authorizedByShopper is "true" only for payment type 0 and "false" for all
                    // other types.
                    json.add("authorizedByShopper",(paymentType == 0) ? "true" : "false",4);
	                setJsonField(json, fieldName(26), getAmount(),3);
                    setJsonField(json,"currency",(lengthOf(getCurrencyCode()) > 0) ? getCurrencyCode() : "USD",2);
	                setJsonField(json,fieldName(29), getInvoiceNumber(),2);
	                setJsonField(json,fieldName(28), fieldValue(28),2);
	                setJsonField(json, "vaultedShopperId", getSpecialField("vaultedShopperId"),3);
	                setJsonField(json, "transactionMetaData",getTransactionMetaData(), 0);

	                pinfo.beginObject();
                    setJsonField(pinfo, fieldName(3), fieldValue(3), 2);
                    setJsonField(pinfo, fieldName(2), fieldValue(2), 2);
	                
                    // When account or routing number was written, pinfo no longer reads just "{".
                    // The holder-type and account-type text is then added under slot 5's name.
                    ecpInfoStr.set(pinfo.value());
	                
			        if (!ecpInfoStr.is("{")){
			            ecpInfoStr.clear();
			            ecpInfoStr.set(fieldValue(4));
			            ecpInfoStr.append(fieldValue(5));
			            setJsonField(pinfo, fieldName(5), ecpInfoStr.value(), 2);
			        }
			            
			        ecpInfoStr.clear(); 
	                pinfo.endObject();
	                ecpInfoStr.set(pinfo.value());
			        json.add("ecpTransaction",ecpInfoStr.value(),0);
			            
			        // payer info block
	                pinfo.clear();
	                ecpInfoStr.clear();
	                pinfo.beginObject();

	                setJsonField(pinfo, fieldName(14), fieldValue(14),2);
	                setJsonField(pinfo, fieldName(15), fieldValue(15),2);
	                setJsonField(pinfo, fieldName(12), fieldValue(12),2);
	                setJsonField(pinfo, fieldName(22), fieldValue(22),2);
	                setJsonField(pinfo, fieldName(23), fieldValue(23),2);
	                setJsonField(pinfo, fieldName(16), fieldValue(16),2);
	                setJsonField(pinfo, fieldName(17), fieldValue(17),2);
	                setJsonField(pinfo, fieldName(18), fieldValue(18),2);
	                setJsonField(pinfo, fieldName(19), fieldValue(19),2);
	                setJsonField(pinfo, fieldName(20), fieldValue(20),2);
	                setJsonField(pinfo, fieldName(21), fieldValue(21),2);
                    setJsonField(pinfo, fieldName(13), fieldValue(13),2);
                    setJsonField(pinfo, "personalIdentificationNumber", getSpecialField("personalIdentificationNumber"),2);

	                pinfo.endObject();
	                ecpInfoStr.set(pinfo.value());
	                // Each nested block is added only when it is not an empty "{}", so blocks
	                // without data are left out of the body.
	                if (!ecpInfoStr.is("{}")) {
	                    json.add("payerInfo", ecpInfoStr.value(),0);
	                } 
	                
	                // shipping contact block
	                pinfo.clear();
	                ecpInfoStr.clear();
	                pinfo.beginObject();
	                setJsonField(pinfo, "firstName", getSpecialField("shipFirstName"),2);
	                setJsonField(pinfo, "lastName", getSpecialField("shipLastName"),2);
                    setJsonField(pinfo, "address1", getSpecialField("shipAddress1"),2);
                    setJsonField(pinfo, "address2", getSpecialField("shipAddress2"),2);
                    setJsonField(pinfo, "city", getSpecialField("shipCity"),2);
                    setJsonField(pinfo, "state", getSpecialField("shipState"),2);
                    setJsonField(pinfo, "zip", getSpecialField("shipZip"),2);
                    setJsonField(pinfo, "country", getSpecialField("shipCountry"),2);
	                pinfo.endObject();
	                ecpInfoStr.set(pinfo.value());

	                // The shipping object goes into a fresh pinfo that also collects the fraud
	                // fields, so shippingContactInfo ends up inside transactionFraudInfo.
	                pinfo.clear();
                    pinfo.beginObject();
	                if (!ecpInfoStr.is("{}")) {
	                    pinfo.add("shippingContactInfo",ecpInfoStr.value(),0);
	                } 
			            
	                // fraud info block
	                ecpInfoStr.clear();
                    setJsonField(pinfo, "fraudSessionId", getSpecialField("fraudSessionId"),2);
                    setJsonField(pinfo, "company",getSpecialField("company"),2);
                    setJsonField(pinfo, "enterpriseSiteId",getSpecialField("enterpriseSiteId"),2);
                    setJsonField(pinfo, "shopperIpAddress",getPayerIp(),2);
                    setJsonField(pinfo, "enterpriseUdfs",getEnterpriseUdfs(),0);
	                pinfo.endObject();
	                ecpInfoStr.set(pinfo.value());
	                if (!ecpInfoStr.is("{}")) {
	                    json.add("transactionFraudInfo",ecpInfoStr.value(),0);
	                } 
	                
	                // vendor info block
	                pinfo.clear();
                    ecpInfoStr.clear();
                    pinfo.beginObject();
                    setJsonField(pinfo, "vendorId",getSpecialField("vendorId"),3);
                    setJsonField(pinfo, "commissionPercent",getSpecialField("commissionPercent"),3);
                    setJsonField(pinfo, "commissionAmount",getSpecialField("commissionAmount"),3);

	                pinfo.endObject();
	                ecpInfoStr.set(pinfo.value());
	                if (!ecpInfoStr.is("{}")) {
	                    json.add("vendorInfo",ecpInfoStr.value(),0);
	                } 
	                
	                json.endObject();
	                setPostData(ArrayUtil.toBytes(json.value()));
	        }
	        
            setContentType("application/json");
            setAccept("application/json");
            setAuthUser(getMerchantLogin());
            setAuthPassword(getMerchantPassword());
	        
	        setUrl(url.value());
	        // Refunds use PUT, retrievals go through sendGet, and charges and voids POST the JSON
	        // body.
	        if (getTransactionType() == 1) {
	            setHttpVerb("PUT");
	        }
	        
	        // Send errors are swallowed, and the checks below work from the saved body and status.
	        try {
	            if (retrieveMode) {
	                sendGet();
	            } else {
	                sendPost();
	            }
	        } catch (ProcessingException pe) {
	        }
	        
	        // A refund counts as approved purely on HTTP success, without parsing the body.
	        if ((getTransactionType() == 1) && isHttpSuccess()) {
	            response.setApproved(true);
	            return returnValue;
	        }
	        
	        if (lengthOf(response.getData()) > 0) {
	            parseJson(response.getData());
	        }
	        
	        // without a response code, take it from the HTTP status
	        if (lengthOf(response.getCode()) == 0) {
	            // When the body gave no code, the HTTP status code from the status line becomes
	            // the response code.
	            response.setCode(extractStatusCode(getStatusLine()));
	        }
	        
	        if (lengthOf(response.getData()) > 0) {
	            // An error body with a message array overrides the code with the first message's
	            // code. A body without one, in retrieve mode, is loaded into the component by
	            // parseBlueSnapRetrieve.
	            if (jsonDocument.hasPath("/json/message")) {
	                try{
	                    jsonDocument.setPath("/json/");
	                    response.setCode(getResponseValue("message/[1]/code"));
	                } catch (Exception ignore) {
	                }
	            } else {
	                if (retrieveMode) {
	                    returnValue = parseBlueSnapRetrieve();
	                }
	            }
	        }
	        
	        return returnValue;
	            
	    }
    
    // Fills the component from a retrieved BlueSnap transaction
    private int parseBlueSnapRetrieve() throws ProcessingException {
        int returnValue = 0;
        TextBuffer tb = new TextBuffer();

        // The relative paths below are read under /json/, and the path is set back there after the
        // metadata is read.
        jsonDocument.setPath("/json/");

        // populate charge and payer specific values
        transactionId.set(getResponseValue("transactionId"));

        // These write the buffers directly and skip the setters. The retrieved values replace the
        // request values, so they are sent again on the next transaction unless changed.
        amount.set(getResponseValue("amount"));

        transactionDesc.set(getResponseValue("softDescriptor"));

        invoiceNumber.set(getResponseValue("merchantTransactionId"));

        // payerinfo
        billingAddress.clear();
        // billingAddress was cleared just before, so any payer field missing from the reply ends
        // up empty.
        billingAddress.setCustomerId(getResponseValue("payerInfo/merchantShopperId"));
        billingAddress.setFirstName(getResponseValue("payerInfo/firstName"));
        billingAddress.setLastName(getResponseValue("payerInfo/lastName"));
        billingAddress.setAddress(getResponseValue("payerInfo/address"));
        billingAddress.setAddress2(getResponseValue("payerInfo/address2"));
        billingAddress.setCity(getResponseValue("payerInfo/city"));
        billingAddress.setState(getResponseValue("payerInfo/state"));
        billingAddress.setZip(getResponseValue("payerInfo/zip"));
        billingAddress.setCountry(getResponseValue("payerInfo/country"));
        billingAddress.setEmail(getResponseValue("payerInfo/email"));
        billingAddress.setPhone(getResponseValue("payerInfo/phone"));

        company.set(getResponseValue("payerInfo/companyName"));

        // general processor response
        tb.set(response.getData());

        // The raw body is kept across response.clear. Then the code (processingStatus),
        // transaction id and invoice come from the retrieved data, and updateApproved judges the
        // code.
        response.clear();

        response.setData(tb.value());
        response.setCode(getResponseValue("processingInfo/processingStatus"));
        response.setTransactionId(getResponseValue("transactionId"));
        response.setInvoiceNumber(getResponseValue("merchantTransactionId"));

        updateApproved();

        // bank account
        bankAccount.clear();
        bankAccount.setAccountNumber(getResponseValue("ecpTransaction/accountNumber"));
        bankAccount.setRoutingNumber(getResponseValue("ecpTransaction/routingNumber"));
        tb.set(getResponseValue("ecpTransaction/accountType"));
        // Account class becomes 0 when the text contains CONSUMER and 1 otherwise, and type
        // becomes 0 when it contains CHECKING and 1 otherwise. For example CONSUMER_SAVINGS gives
        // class 0 and type 1.
        if (tb.length() > 0){
            bankAccount.setAccountClass(tb.contains("CONSUMER")?0:1);
            bankAccount.setAccountType(tb.contains("CHECKING")?0:1);
        }

        setCurrencyCode(getResponseValue("currency"));

        // move and store the transaction metaData
        if (jsonDocument.hasNode("/json/transactionMetaData")) {
            // transactionMetaData is copied as raw JSON text and compacted. Then the path and raw
            // mode are set back for the later reads.
            jsonDocument.setPath("/json/transactionMetaData");
            jsonDocument.setRawMode(true);
            tb.set(jsonDocument.getRawText());
            tb.compact();
            setTransactionMetaData(tb.value());
            jsonDocument.setPath("/json/");
            jsonDocument.setRawMode(false);
        } else {
            setTransactionMetaData("");
        }
        
        // The special fields are rebuilt from the reply. The list is emptied, and only the values
        // present in the retrieved transaction are added back.
        resetSpecialFields();
        tb.set(getResponseValue("vaultedShopperId"));
        if (tb.length() > 0) {
            addSpecialField("vaultedShopperId",tb.value());
        }
        tb.set(getResponseValue("payerInfo/personalIdentificationNumber"));
        if (tb.length() > 0) {
            addSpecialField("personalIdentificationNumber",tb.value());
        }
        tb.set(getResponseValue("vendorInfo/vendorId"));
        if (tb.length() > 0) {
            addSpecialField("vendorId",tb.value());
        }
        tb.set(getResponseValue("vendorInfo/commissionPercent"));
        if (tb.length() > 0) {
            addSpecialField("commissionPercent",tb.value());
        }
        tb.set(getResponseValue("vendorInfo/commissionAmount"));
        if (tb.length() > 0) {
            addSpecialField("commissionAmount",tb.value());
        }
        setEnterpriseUdfs("");
        
        return returnValue;

    }
    
	   private int processRefundType() throws ProcessingException {
		  int returnValue = 0;
		
		  // A credit with an original id sends credentials, type=refund, amount and original id. A
		  // void sends credentials, type word, original id and the payment special field. All
		  // other cases send every non-empty table field.
		  if((getTransactionType() == 1) && (lengthOf(getOriginalTransactionId()) > 0)) {
			    addParameter(fieldName(0),fieldValue(0));
			    addParameter(fieldName(1),fieldValue(1));
			    addParameter("type","refund");
		    	addParameter(fieldName(26),fieldValue(26));
		    	addParameter(fieldName(30),fieldValue(30));
		  } else if (getTransactionType() == 2) {
			    addParameter(fieldName(0),fieldValue(0));
			    addParameter(fieldName(1),fieldValue(1));
			    addParameter(fieldName(25),fieldValue(25));
			    addParameter(fieldName(30),fieldValue(30));
			    addParameter("payment",getSpecialField("payment"));
		  } else {
			    addFields(false);
		  }
		
		  send();
		  parseNameValue(response.getData());
		  response.pack();
		
		  return returnValue;
	  }

	  private int processEngineDoc() throws ProcessingException {
		    int returnValue = 0;
		    TextBuffer dv = new TextBuffer();
		
		    dv.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?> \n");
		    dv.append("<EngineDocList>\n");
		    dv.append("  <DocVersion DataType=\"String\">1.0</DocVersion>\n");
		    dv.append("  <EngineDoc>\n");
		    dv.append("    <ContentType DataType=\"String\">OrderFormDoc</ContentType>\n");
		    dv.append("    <User>");
		
		    // appendTypedElement skips empty values, so an unset alias or client id leaves no
		    // element behind.
		    appendTypedElement(dv, "Alias", getMerchantAlias(), "String");
		    appendTypedElement(dv, "ClientId", getTerminalId(), "S32");
		
		    appendTypedElement(dv, fieldName(0), fieldValue(0), "String");
		    appendTypedElement(dv, fieldName(1), fieldValue(1), "String");
		    dv.append("    </User>\n");
		
		    dv.append("    <Instructions>\n");
		    dv.append("      <Pipeline DataType=\"String\">Payment</Pipeline>\n");
		    dv.append("    </Instructions>\n");
		
		    dv.append("    <OrderFormDoc>\n");
		    
            TextBuffer mode = new TextBuffer();
            // Mode comes from the test-mode slot unless a Mode special field is set, which takes
            // priority.
            mode.set(fieldValue(33));
		    
		    if(lengthOf(getSpecialField("Mode")) > 0) {
			      mode.set(getSpecialField("Mode"));
		    }

           appendTypedElement(dv, fieldName(33), mode.value(), "String");
		
		    // Credits and voids reference the original transaction. Charges send the transaction
		    // id and a Consumer block with check details, plus BillTo when any address slot is
		    // filled.
		    if((getTransactionType() == 1) || getTransactionType() == 2) {
			      appendTypedElement(dv, fieldName(30), fieldValue(30), "String");
		    } else {
			      appendTypedElement(dv, fieldName(27), fieldValue(27), "String");
			
			      dv.append("      <Consumer>\n");
				
			         appendTypedElement(dv, fieldName(22), fieldValue(22), "String");
				
			         dv.append("        <PaymentMech>\n");
				
			            dv.append("          <Type DataType=\"String\">Check</Type>\n");
				
			            dv.append("          <Check>\n");
				
			               appendTypedElement(dv, "AuthType", getSpecialField("AuthType"), "S32");
				
			               appendTypedElement(dv, fieldName(2), fieldValue(2), "String");
			               appendTypedElement(dv, fieldName(3), fieldValue(3), "String");
			
                  appendTypedElement(dv, fieldName(5), fieldValue(5), "S32");
                  appendTypedElement(dv, fieldName(32), fieldValue(32), "String");
			               appendTypedElement(dv, fieldName(4), fieldValue(4), "S32");
			
			               appendTypedElement(dv, fieldName(31), fieldValue(31), "String");
				
			            dv.append("          </Check>\n");
				
			         dv.append("        </PaymentMech>\n");

			         if(!isBillingAddressEmpty()) {
				           dv.append("        <BillTo>\n");
					
				            dv.append("          <Location>\n");
					
				               appendTypedElement(dv, fieldName(22), fieldValue(22), "String");
				               appendTypedElement(dv, fieldName(13), fieldValue(13), "String");
				               appendTypedElement(dv, fieldName(24), fieldValue(24), "String");
				               appendTypedElement(dv, fieldName(23), fieldValue(23), "String");
					
				               dv.append("            <Address>\n");
					
				                  appendTypedElement(dv, fieldName(16), fieldValue(16), "String");
				                  appendTypedElement(dv, fieldName(17), fieldValue(17), "String");
				                  appendTypedElement(dv, fieldName(20), fieldValue(20), "String");
				                  appendTypedElement(dv, fieldName(18), fieldValue(18), "String");
					
				                  appendTypedElement(dv, fieldName(19), fieldValue(19), "String");
				                  appendTypedElement(dv, fieldName(14), fieldValue(14), "String");
				                  appendTypedElement(dv, fieldName(15), fieldValue(15), "String");
					
				                  appendTypedElement(dv, fieldName(12), fieldValue(12), "String");
				                  appendTypedElement(dv, fieldName(21), fieldValue(21), "String");
					
				               dv.append("            </Address>\n");
					
				            dv.append("          </Location>\n");
					
				         dv.append("        </BillTo>\n");
				
			         }
			
			      dv.append("      </Consumer>\n");
		    }
		
		    dv.append("      <Transaction>\n");
		
		    appendTypedElement(dv, fieldName(29), fieldValue(29), "String");
		    appendTypedElement(dv, fieldName(25), fieldValue(25), "String");
		
		    // The totals block is written only when an amount is set, with the amount as a Money
		    // element.
		    if(lengthOf(getAmount()) > 0) {
			
			      dv.append("        <CurrentTotals>\n");
			
			      dv.append("          <Totals>\n");
			
			         appendTypedElement(dv, fieldName(26), fieldValue(26), "Money");
			
			         dv.append("          </Totals>\n");
			
			      dv.append("        </CurrentTotals>\n");
		    }
		
		    dv.append("      </Transaction>\n");
		
		    dv.append("    </OrderFormDoc>\n");
		    dv.append("  </EngineDoc>\n");
		
		    dv.append("</EngineDocList>\n");
		
		    setPostData(dv.toBytes());
		
		    sendPost();
		
		    parseXml(response.getData());
		
		    // A reply with error code "1" and text "Approved." is a success message, so the error
		    // fields are cleared.
		    if (
                (response.errorCode.is("1"))
              && (response.errorText.is("Approved."))
		    ) {
			      response.setErrorCode("");
			      response.setErrorText("");
		    }
		
		    return returnValue;
	
    }
    
	  private int appendTypedElement(
		   TextBuffer dvl, 
		   String key, 
		   String val, 
		   String type) throws ProcessingException {
		
	      int returnValue = 0;

	      if (lengthOf(val) == 0) {
		        return 0;
	      }

	      TextBuffer dvnow = new TextBuffer();
	      dvnow.set("<");
	      dvnow.append(key);
	      dvnow.append(" DataType=\"");
	      dvnow.append(type);
	      // Money elements also get a Currency attribute, which is 840 when no currency code is
	      // set.
	      if (compareNoCase(type, "Money") == 0) {
		         dvnow.append("\" Currency=\"");
             dvnow.append(lengthOf(getCurrencyCode()) == 0 ? "840" : getCurrencyCode());
	      }
	
	      dvnow.append("\">");
	      dvnow.append(val);
	      dvnow.append("</");
	      dvnow.append(key);
	      dvnow.append(">\n");
	
	      dvl.append(dvnow.value());
	
        return returnValue;

      }

	  private boolean isBillingAddressEmpty() {
	
		    // Email, phone, fax, company and customer id are not checked. Only street lines, city,
		    // state, zip, names and country decide whether BillTo is written.
		    return (
            (lengthOf(fieldValue(16)) == 0)
            && (lengthOf(fieldValue(17)) == 0)
            && (lengthOf(fieldValue(20)) == 0)
            && (lengthOf(fieldValue(18)) == 0)
            && (lengthOf(fieldValue(19)) == 0)
            && (lengthOf(fieldValue(14)) == 0)
            && (lengthOf(fieldValue(15)) == 0)
            && (lengthOf(fieldValue(21)) == 0)
		    );
	  }

	  // CyberSource
    private int processCyberSource() throws ProcessingException {
        int returnValue = 0;

	      // Voids send only the login, the invoice and the void service fields, using the
	      // gateway's true spelling from getBooleanValue.
	      if (getTransactionType() == 2) { //void
			      addParameter(fieldName(0), fieldValue(0));
			      addParameter(fieldName(29), fieldValue(29));
			
			      addParameter("voidService_run",getBooleanValue(true));
			      addParameter("voidService_debitRequestID",fieldValue(30));
        } else {
            addFields(false);
            // A tax id goes out as billTo_companyTaxID for business accounts and as customer_ssn
            // for personal accounts.
            if (lengthOf(fieldValue(11))  > 0) {
                addParameter(bankAccount.getAccountClass() == 1 ? "billTo_companyTaxID" : "customer_ssn",fieldValue(11));
            }
            
            if(lengthOf(getCurrencyCode()) > 0){
                addParameter("purchaseTotals_currency",getCurrencyCode());
            }
            
            // check_accountType is S for personal savings, C for personal checking and X for
            // business checking. Business savings throws 593.
            if (bankAccount.getAccountClass() == 0) {
                if (bankAccount.getAccountType() == 1) {
                    addParameter("check_accountType" , "S");
                } else {
                    addParameter("check_accountType" , "C");
                }
            } else {
                if (bankAccount.getAccountType() == 0) {
                    addParameter("check_accountType", "X");
                } else {
                    throw new ProcessingException(593, "Business Savings accounts are not supported by this gateway.");
                    }
                }

                // Charges run the debit service. Credits run the credit service and point it at
                // the original request id in slot 30.
                if (getTransactionType() == 0) {
                addParameter("ecDebitService_run",getBooleanValue(true));
            } else {
                addParameter("ecCreditService_run",getBooleanValue(true));
                addParameter("ecCreditService_debitRequestID",fieldValue(30));
            }
        }

        TextBuffer xml = new TextBuffer();

        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        xml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
        xml.append("  <soap:Header>\n");
        xml.append("    <wsse:Security mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
        xml.append("      <wsse:UsernameToken Id=\"uuid-90128b0b-6212-4e16-9382-e55489fa6444-1\">\n        ");

        // The login goes through xmlHelper, while the password is written into the Password
        // element directly.
        xmlHelper.appendElement(xml, "wsse:Username", getMerchantLogin());

        xml.append("        <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
        xml.append(getMerchantPassword());
        xml.append("</wsse:Password>\n");

        xml.append("      </wsse:UsernameToken>\n");
        xml.append("    </wsse:Security>\n");

        xml.append("  </soap:Header>\n");

        xml.append("  <soap:Body Id=\"MsgBody\">\n");

        xml.append("    <nvpRequest xmlns=\"urn:schemas-cybersource-com:transaction-data-1.28\">\n");

        // Every collected parameter becomes a name=value line inside nvpRequest. Values are
        // XML-escaped only when CyberSourceXmlEscape is on, and no newline follows the last line.
        for( int i = 0; i < getParameterCount(); i++ ) {
            MultipartRequest pf = getParameter(i);

            xml.append(pf.getName());
            xml.append("=");

            if (isCyberSourceXmlEscape()) {
                xml.appendXmlEscaped(pf.getValue());
            } else {
                xml.append(pf.getValue());
            }

            if (i < (getParameterCount() - 1)) {
                xml.append("\n");
            }
        }

        xml.append("</nvpRequest>");
        xml.append("</soap:Body></soap:Envelope>");

        setPostData(xml.toBytes());

        // On a send error the saved body is parsed before rethrowing, so the error fields are
        // filled for the caller.
        try {
            sendPost();
        } catch (ProcessingException e) {

            parseNameValue(response.getData());
            throw e;
        }

        parseNameValue(response.getData());
        // The numeric decision is turned into "code: text" in the text slot; code 0 produces just
        // "0".
        setCyberSourceReason(response.text.toInt());

        return returnValue;
	  }

	  // Sets the response text to the CyberSource reason code and its description
	  private int setCyberSourceReason(
		  int decision) {
        TextBuffer tb = new TextBuffer();

        tb.appendInt(decision);

        // For example 204 gives "204: Insufficient funds in the account.", and an unlisted code
        // such as 999 gives "999: Unknown Reason Code.".
        if (decision != 0) {
            tb.append(": ");
            switch (decision) {
                case 100:
                    tb.append("Successful transaction.");
                    break;
                case 101:
                    tb.append("The request is missing one or more required fields.");
                    break;
                case 102:
                    tb.append("One or more fields in the request contains invalid data.");
                    break;
                case 150:
                    tb.append("Error - General system failure.");
                    break;
                case 151:
                    tb.append("Error - The request was received but there was a server timeout. This error does not include timeouts between the client and the server.");
                    break;
                case 152:
                    tb.append("Error - The request was received, but a service did not finish running in time.");
                    break;
                case 200:
                    tb.append("The authorization request was approved by the issuing bank but declined by CyberSource because it did not pass the Address Verification Service (AVS) check.");
                    break;
                case 201:
                    tb.append("The issuing bank has questions about the request. You do not receive an authorization code programmatically, but you might receive one verbally by calling the processor.");
                    break;
                case 202:
                    tb.append("Expired card. You might also receive this if the expiration date you provided does not match the date the issuing bank has on file.");
                    break;
                case 203:
                    tb.append("General decline of the card. No other information provided by the issuing bank.");
                    break;
                case 204:
                    tb.append("Insufficient funds in the account.");
                    break;
                case 205:
                    tb.append("Stolen or lost card.");
                    break;
                case 207:
                    tb.append("Issuing bank unavailable.");
                    break;
                case 208:
                    tb.append("Inactive card or card not authorized for card-not-present transactions.");
                    break;
                case 209:
                    tb.append("American Express Card Identification Digits (CID) did not match.");
                    break;
                case 210:
                    tb.append("The card has reached the credit limit.");
                    break;
                case 211:
                    tb.append("Invalid card verification number.");
                    break;
                case 221:
                    tb.append("The customer matched an entry on the processor's negative file.");
                    break;
                case 230:
                    tb.append("The authorization request was approved by the issuing bank but declined by CyberSource because it did not pass the card verification (CV) check.");
                    break;
                case 231:
                    tb.append("Invalid account number.");
                    break;
                case 232:
                    tb.append("The card type is not accepted by the payment processor.");
                    break;
                case 233:
                    tb.append("General decline by the processor.");
                    break;
                case 234:
                    tb.append("There is a problem with your CyberSource merchant configuration.");
                    break;
                case 235:
                    tb.append("The requested amount exceeds the originally authorized amount. Occurs, for example, if you try to capture an amount larger than the original authorization amount.");
                    break;
                case 236:
                    tb.append("Processor failure.");
                    break;
                case 237:
                    tb.append("The authorization has already been reversed.");
                    break;
                case 238:
                    tb.append("The authorization has already been captured.");
                    break;
                case 239:
                    tb.append("The requested transaction amount must match the previous transaction amount.");
                    break;
                case 240:
                    tb.append("The card type sent is invalid or does not correlate with the credit card number.");
                    break;
                case 241:
                    tb.append("The request ID is invalid.");
                    break;
                case 242:
                    tb.append("You requested a capture, but there is no corresponding, unused authorization record. Occurs if there was not a previously successful authorization request or if the previously successful authorization has already been used by another capture request.");
                    break;
                case 243:
                    tb.append("The transaction has already been settled or reversed.");
                    break;
                case 246:
                    tb.append("The capture or credit is not voidable because the capture or credit information has already been submitted to your processor. Or, you requested a void for a type of transaction that cannot be voided.");
                    break;
                case 247:
                    tb.append("You requested a credit for a capture that was previously voided.");
                    break;
                case 250:
                    tb.append("Error - The request was received, but there was a timeout at the payment processor.");
                    break;
                default:
                    tb.append("Unknown Reason Code.");
                    break;
            }
        }

        // This replaces the text slot that parsing had filled with the bare reply value.
        response.setText(tb.value());

        return 0;
    }

    private int processNcn() throws ProcessingException {
        int returnValue = 0;
        // PaymentType=Check is added before the table fields, followed by the two combined fields
        // built below.
        addParameter("PaymentType","Check");

        addFields(false);
        TextBuffer cv = new TextBuffer();
        // NCNAccountType is holder type and account type joined by a space. NCNTran is the SEC
        // code followed directly by the transaction-type word.
        cv.set(fieldValue(4));
        cv.append(" ");
        cv.append(fieldValue(5));
        
        addParameter("NCNAccountType",cv.value());
        cv.clear();
        cv.set(fieldValue(31));
        cv.append(fieldValue(25));
        addParameter("NCNTran",cv.value());
        send();
        parseDelimited(response.getData(), ',', true);

        // An empty reply, or a first entry shorter than 5 characters, is treated as truncated and
        // throws 512.
        if (
          (responseNames.size() == 0)
        ||(responseNames.lengthAt(0) < 5)
       ) {
            throw new ProcessingException(512, "Truncated response from Gateway.");
        } else {
            TextBuffer params = new TextBuffer();
            cv.clear();
            cv.set(responseNames.get(0));

            // the first character carries the result
            switch(cv.charAt(0)) {
                // First character N gives code 1, U gives 2 and Y gives 0. For Y, if a space
                // follows position 0, the last six characters become the approval code; for
                // example "YOK 123456" gives "123456".
                case 'N':
                    setResponseField(0,"1");
                    break;
                case 'U':
                    setResponseField(0,"2");
                    break;
                case 'Y':
                    setResponseField(0,"0");

                    params.set(responseNames.get(0));

                    if (params.indexOf(" ") > 0) {
                        cv.set(responseNames.get(0));
                        cv.keepRange(responseNames.lengthAt(0) - 6, responseNames.lengthAt(0));
                        setResponseField(2,cv.value());
                    }
                    break;
                default:
                    // Any other first character goes to the inherited appendCharParam with index
                    // 0, and the code slot is not set here.
                    super.appendCharParam(0,cv.charAt(0));
                    break;
            }
        }

        updateApproved();
        // The text is the first entry without its leading result character; for example "YOK"
        // gives "OK".
        cv.set(responseNames.get(0));
        cv.keepRange(1, responseNames.lengthAt(0));
        setResponseField(1,cv.value());

        // Entries 1 and 2 longer than 5 characters each add their second-to-last character, to
        // slot 5 (AVS) and slot 4 (CVV) respectively.
        if (responseNames.lengthAt(1) > 5) {
            cv.set(responseNames.get(1));
            super.appendCharParam(5,cv.charAt(responseNames.lengthAt(1) - 2));
        }

        if (responseNames.lengthAt(2) > 5) {
            cv.set(responseNames.get(2));
            super.appendCharParam(4,cv.charAt(responseNames.lengthAt(2) - 2));
        }

        // Entry 3 becomes the invoice and entry 4 the transaction id. Entry 5 becomes the approved
        // amount after its '=', for example "AMT=10.00" gives "10.00".
        setResponseField(6,responseNames.get(3));
        setResponseField(3,responseNames.get(4));
        cv.set(responseNames.get(5));
        if (cv.indexOf("=") > 0) {
            cv.deleteBefore(cv.indexOf("=") + 1);
            setResponseField(7,cv.value());
        }

        return returnValue;
    }
	
    // Sends an <order> document over a direct connection to the gateway host
    private int processTeleCheckOrder() throws ProcessingException {
        int returnValue = 0;
        TextBuffer xml = new TextBuffer();
        TextBuffer cv = new TextBuffer();
	
        xml.append("<order>\n");
	
        xml.append("  <merchantinfo>\n");	
        xmlHelper.appendElementOrEmpty(xml, fieldName(0), fieldValue(0), true);
        xml.append("\n  </merchantinfo>\n");

        xml.append("  <orderoptions>\n");
        xmlHelper.appendElementOrEmpty(xml, fieldName(25), fieldValue(25), true);
        xmlHelper.appendElement(xml, fieldName(33), fieldValue(33));
        xml.append("\n  </orderoptions>\n");
		
        xml.append("  <payment>\n");
        xmlHelper.appendElementOrEmpty(xml, fieldName(26), fieldValue(26), true);
        xml.append("\n  </payment>\n");
		
        xml.append("  <telecheck>\n");
        xmlHelper.appendElementOrEmpty(xml, fieldName(3), fieldValue(3), true);
        xmlHelper.appendElementOrEmpty(xml, fieldName(2), fieldValue(2), true);
        xmlHelper.appendElement(xml, fieldName(32), fieldValue(32));
        xmlHelper.appendElementOrEmpty(xml, fieldName(6), fieldValue(6), true);
		
        cv.clear();
        // bankstate comes from the special field and falls back to the driver's license state when
        // that field is empty.
        cv.set(getSpecialField("bankstate"));
		
        if (cv.length() == 0){
            cv.set(fieldValue(9));
        }
		
        xmlHelper.appendElementOrEmpty(xml, "bankstate", cv.value(), true);
		
        xmlHelper.appendElementOrEmpty(xml, fieldName(8), fieldValue(8), true);
        xmlHelper.appendElementOrEmpty(xml, fieldName(9), fieldValue(9), true);
		
        cv.clear();
        // accounttype is the holder type followed directly by the account type, with no separator.
        cv.set(fieldValue(4));
        cv.append(fieldValue(5));
        xmlHelper.appendElementOrEmpty(xml, "accounttype", cv.value(), true);
		
        xmlHelper.appendElement(xml, fieldName(11), fieldValue(11));
		
        xml.append("\n  </telecheck>\n");
		
        xml.append("  <billing>\n");
		
        // addrnum is added only when toInt of the street address is not 0.
        int addrNum = toInt(billingAddress.getAddress());
        if (addrNum != 0) {
            cv.clear();
            cv.appendInt(addrNum);
            xmlHelper.appendElement(xml, "addrnum", cv.value());
        }
		
        xmlHelper.appendElement(xml, fieldName(20), fieldValue(20));
        xmlHelper.appendElement(xml, fieldName(7), fieldValue(7));
        xmlHelper.appendElement(xml, fieldName(12), fieldValue(12));
		
        xmlHelper.appendElement(xml, fieldName(16), fieldValue(16));
        xmlHelper.appendElement(xml, fieldName(17), fieldValue(17));
		
        xmlHelper.appendElement(xml, fieldName(18), fieldValue(18));
        xmlHelper.appendElement(xml, fieldName(19), fieldValue(19));
        xmlHelper.appendElement(xml, fieldName(21), fieldValue(21));
        xmlHelper.appendElement(xml, fieldName(23), fieldValue(23));
        xmlHelper.appendElement(xml, fieldName(24), fieldValue(24));
        xmlHelper.appendElement(xml, fieldName(22), fieldValue(22));
        xmlHelper.appendElement(xml, fieldName(13), fieldValue(13));
		
        xml.append("\n  </billing>\n");

		
        xml.append("  <transactiondetails>\n");
		
        xmlHelper.appendElement(xml, fieldName(29), fieldValue(29));
        xmlHelper.appendElement(xml, "transactionorigin", getSpecialField("transactionorigin"));
		
        xml.append("\n  </transactiondetails>\n");

		
        if (lengthOf(fieldValue(28)) > 0) {
            xml.append("  <notes>\n");
            xmlHelper.appendElement(xml, fieldName(28), fieldValue(28));
			
            xml.append("\n  </notes>\n");
        }
        xml.append("</order>");
		
        // The XML is stored as post data, then sent over a socket opened below instead of through
        // send.
        setContentType("application/url-encoded");
        setPostData(xml.toBytes());
		
        // connect directly to the host and port taken from the URL
        TextBuffer host = new TextBuffer();
        int idx = 0;
        int port = 0;

        host.set(getUrl());
        // The host starts just after "://", or at 0 when the URL has no scheme.
        int schemeEnd = host.indexOf("://");
        int start = schemeEnd < 0 ? 0 : schemeEnd + 3;

        // The port comes after the last ':' following the scheme. Without one, port 1129 is used and the
        // whole text after the scheme is taken as the host.
        idx = host.lastIndexOf(":");
        // A colon before that start means no port was given, so the default is used.
        if (idx < start) {
            idx = -1;
        }

        if (idx == -1) {
            port = 1129;
        } else {
            cv.clear();
            cv.set(host.value());
            cv.deleteBefore(idx + 1);
            port = cv.toInt();
        }

        host.keepRange(start, (idx == -1 ? host.length() : idx));

        // requestMode 2 and responseMode 1 are set before connecting, because this request is
        // written to the socket directly.
        requestMode = 2;
        responseMode = 1;

        setRequestMethod(1);
        setConnectionSecurity(secureConnection);
        connect(host.value(), port);

        try {
            // A transmit error marks the connection as closed before rethrowing.
            transmit(buildRequest());
        } catch (ProcessingException pe) {
            setConnected(false);
            throw pe;
        }

        readResponse();

        response.setData(getResponseText());

        new TextBuffer();
			
        // The reply is wrapped in a <root> element so several top-level elements parse as one
        // document. Paths are then read under /root/.
        cv.set("<root>");
        cv.append(response.getData());
        cv.append("</root>");
		
        super.extractXml(responseFieldPaths, cv.value(), "/root/");
        updateApproved();
			
        // The cvvResult slot keeps only its fourth character; a value shorter than 4 characters is
        // cleared.
        if (lengthOf(response.getCvvResult()) >= 4) {
            cv.set(response.getCvvResult());
            cv.keepRange(3, 4);
			
            response.setCvvResult(cv.value());
        } else {
            response.setCvvResult("");
        }

        return returnValue;
    }
	
    private int processGovConnect() throws ProcessingException {

        int returnValue = 0;
        TextBuffer xml = new TextBuffer();
        TextBuffer dv = new TextBuffer();
        
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\r\n");
        xml.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n");
        xml.append("<soap:Body>\r\n");
        
        // The SOAP operation element is named by the transaction-type word and closed with the
        // same word below.
        xml.append("<");
        xml.append(transactionTypes.get(getTransactionType()));
        xml.append(" xmlns=\"http://govconnect.com/epay\">\r\n");
        xml.append("<request>\r\n");
        xml.append("<Header>\r\n");
        xmlHelper.appendElement(xml, fieldName(0), fieldValue(0));
        xmlHelper.appendElement(xml, fieldName(1), fieldValue(1));
        xmlHelper.appendElement(xml, "PaymentChannel", getSpecialField("PaymentChannel"));
        xmlHelper.appendElement(xml, "SourceIP", getSpecialField("SourceIP"));
        xml.append("\r\n</Header>\r\n");
        switch(getTransactionType()) {
            case 0:
                xmlHelper.appendElement(xml, fieldName(29), fieldValue(29));
                xmlHelper.appendElement(xml, fieldName(13), fieldValue(13));
                xmlHelper.appendElementOrEmpty(xml, "PaymentAmount", fieldValue(26), true);
                xmlHelper.appendElement(xml, "ConvenienceFee", getConvenienceFee());
                xml.append("\r\n<PaymentInfo>\r\n");
                
                // A business account with PaymentMedium eCheck sends BusinessCheck instead.
                // Otherwise the special field is sent unchanged.
                if(bankAccount.getAccountClass() == 1 && 
                        compareNoCase(getSpecialField("PaymentMedium"),"eCheck") == 0) {
                    xmlHelper.appendElement(xml, "PaymentMedium", "BusinessCheck");
                } else {
                    xmlHelper.appendElement(xml, "PaymentMedium", getSpecialField("PaymentMedium"));
                }
                
                xml.append("\r\n<PaymentInfoEFT>\r\n");
                
                xmlHelper.appendElement(xml, fieldName(5), fieldValue(5));
                xmlHelper.appendElement(xml, fieldName(2), fieldValue(2));
                xmlHelper.appendElement(xml, fieldName(3), fieldValue(3));
                xmlHelper.appendElement(xml, "BankState", getSpecialField("BankState"));
                xmlHelper.appendElement(xml, fieldName(6), fieldValue(6));
                xmlHelper.appendElement(xml, fieldName(8), fieldValue(8));
                xmlHelper.appendElement(xml, fieldName(9), fieldValue(9));
                
                // Personal accounts send the tax id as SSN. Business accounts send the company and
                // the tax id as FederalTaxID.
                if(bankAccount.getAccountClass() == 0) {
                    xmlHelper.appendElement(xml, "SSN", fieldValue(11));
                } else {
                    xmlHelper.appendElement(xml, fieldName(12), fieldValue(12));
                    xmlHelper.appendElement(xml, "FederalTaxID", fieldValue(11));
                }
                
                xmlHelper.appendElement(xml, "AuthorizationMedium", getSpecialField("AuthorizationMedium"));
                xmlHelper.appendElement(xml, "PreNoteStatus", getSpecialField("PreNoteStatus"));
                
                dv.clear();
                xmlHelper.appendElement(dv, fieldName(14), fieldValue(14));
                xmlHelper.appendElement(dv, fieldName(15), fieldValue(15));
                xmlHelper.appendElement(dv, fieldName(23), fieldValue(23));
                xmlHelper.appendElement(dv, fieldName(22), fieldValue(22));
                xmlHelper.appendElement(dv, fieldName(16), fieldValue(16));
                xmlHelper.appendElement(dv, fieldName(17), fieldValue(17));
                xmlHelper.appendElement(dv, fieldName(18), fieldValue(18));
                xmlHelper.appendElement(dv, fieldName(19), fieldValue(19));
                xmlHelper.appendElement(dv, fieldName(20), fieldValue(20));
                xmlHelper.appendElement(dv, fieldName(21), fieldValue(21));
                xmlHelper.appendElement(xml, "AddressBilling", dv.value());
                
                xml.append("\r\n</PaymentInfoEFT>\r\n");
                xml.append("</PaymentInfo>\r\n");
                
                break;
            case 1: // credit
                xmlHelper.appendElement(xml, fieldName(30), fieldValue(30));
                xmlHelper.appendElementOrEmpty(xml, "RefundAmount", fieldValue(26), true);
                xmlHelper.appendElement(xml, "ConvenienceFeeRefundAmount", getConvenienceFee());
                break;
            // Void, and any other type, throws 593 before anything is sent.
            case 2: // void
            default:
                throw new ProcessingException(593,"Transaction Type not supported.");
        }

        xml.append("</request>\r\n");
        xml.append("</");
        xml.append(transactionTypes.get(getTransactionType()));
        xml.append(">\r\n");
        xml.append("</soap:Body>\r\n");
        xml.append("</soap:Envelope>\r\n");
        
        setContentType("text/xml; charset=utf-8");
        setPostData(xml.toBytes());

        try {
            sendPost();
        } catch (ProcessingException e) {
            // On a send error, a SOAP faultstring in the body replaces the message but keeps the
            // error code. Otherwise the original error is rethrown.
            parseXml(response.getData());
            
            XmlDocumentReader xmldr = new XmlDocumentReader(null, new Object());

            xmldr.setIgnoreNamespaces(true);
            xmldr.parse(response.getData());
            
            if (xmldr.hasXPath("/Envelope/Body/Fault/faultstring")) {
                xmldr.setXPath("/Envelope/Body/Fault/faultstring");
                throw new ProcessingException(e.getCode(), xmldr.getText());
            }
            
            throw e;
        }

        parseXml(response.getData());
        
        if (getTransactionType() == 2) {
            response.setApprovedAmount(getResponseValue("/Envelope/Body/[1]/[1]/RefundAmount"));
        }

        return returnValue;
    }
    
    private int processFieldXml() throws ProcessingException {
        int returnValue = 0;
        TextBuffer dv = new TextBuffer();

        dv.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        dv.append("<TRANSACTION>\n");
        dv.append("  <FIELDS>\n");

        // appendField writes every listed slot, even empty ones, as FIELD KEY elements, and then
        // writes all special fields.
        appendField(dv, fieldName(0), fieldValue(0));
        // With GoEMerchantUseGatewayId on, the password value is sent under gateway_id instead of
        // the slot 1 name.
        appendField(dv, (isGoEMerchantUseGatewayId() ? "gateway_id" : fieldName(1)), fieldValue(1));
        appendField(dv, fieldName(25), fieldValue(25));
        appendField(dv, fieldName(29), fieldValue(29));
        appendField(dv, fieldName(26), fieldValue(26));
        appendField(dv, fieldName(28), fieldValue(28));

        appendField(dv, fieldName(2), fieldValue(2)); 
        appendField(dv, fieldName(3), fieldValue(3));
        appendField(dv, fieldName(5), fieldValue(5));
        appendField(dv, fieldName(6), fieldValue(6));
        appendField(dv, fieldName(7), fieldValue(7));
        appendField(dv, fieldName(16), fieldValue(16));
        appendField(dv, fieldName(17), fieldValue(17));
        appendField(dv, fieldName(18), fieldValue(18));
        appendField(dv, fieldName(19), fieldValue(19));
        appendField(dv, fieldName(20), fieldValue(20));
        appendField(dv, fieldName(21), fieldValue(21));
        appendField(dv, fieldName(22), fieldValue(22));
        appendField(dv, fieldName(23), fieldValue(23));
        appendField(dv, fieldName(13), fieldValue(13));
        
        for (int i = 0; i < getSpecialFieldCount(); i++) {
            appendField(dv, getSpecialFieldName(i), getSpecialFieldValue(i));
        }
        
        dv.append("  </FIELDS>\n");
        dv.append("</TRANSACTION>");

        setContentType("text/xml");
        setPostData(dv.toBytes());
        sendPost();
        
        XmlDocumentReader xmldr = new XmlDocumentReader(null, new Object());
        TextBuffer dxv = new TextBuffer();

        // turn the returned FIELD elements into name=value lines
        try {
            xmldr.setIgnoreNamespaces(true);
            xmldr.parse(response.getData());
            
            xmldr.setXPath("/RESPONSE/FIELDS");
            
            int cnt = xmldr.getChildCount();
            int x = 0;
            
            // Each FIELD child becomes a "KEY=value" line, using the element's first attribute as
            // the name, so parseNameValue can read the result.
            for (x = 1; x <= cnt; x++) {
                TextBuffer v = new TextBuffer();
                v.set("/RESPONSE/FIELDS/[");
                v.appendInt(x);
                v.append("]");
                xmldr.setXPath(v.value());
                
                dxv.append(xmldr.getAttribute(0));
                dxv.append("=");
                dxv.append(xmldr.getText());
                dxv.append("\n");
            }
        } catch (ProcessingException e) {
            // Any XML failure becomes 513 with a fixed message, and the original error is dropped.
            throw new ProcessingException(513, "Unable to parse response: Invalid XML");
        }

        parseNameValue(dxv.value());
        updateApproved();

        return returnValue;
    }
    
    private int appendField(
        TextBuffer xml
      , String tag
      , String value) {
        int returnValue = 0;
        TextBuffer dv = new TextBuffer();

        // Neither the key nor the value is escaped before being wrapped in the FIELD element.
        dv.append("<FIELD KEY=\"");
        dv.append(tag);
        dv.append("\">");
        dv.append(value);
        dv.append("</FIELD>\n");

        xml.append(dv.value());
        return returnValue;

   }
   
    private int processAchAccountType() throws ProcessingException {
        int returnValue = 0;
        
        //either companyName or customer name is required
        if (
            (lengthOf(fieldValue(14)) == 0) 
          && (lengthOf(fieldValue(12)) == 0)
        ) {
            throw new ProcessingException(593, "You must set either the Customer's Name or the CompanyName.");
        }
        
        TextBuffer cv = new TextBuffer();
        addFields(false);
        // x_ach_account_type is the holder type followed directly by the account type.
        cv.append(fieldValue(4));
        cv.append(fieldValue(5));
        
        addParameter("x_ach_account_type", cv.value());
        send();
        parseXml(response.getData());

        return returnValue;
    }

    private int processSubmitAch() throws ProcessingException {
        int returnValue = 0;
        
        // Credits need payment type 1 or 3. Type 1 requires a personal account and type 3 a
        // business one. process already picks 1 or 3 from the account class for credits, so these
        // checks mainly constrain charges.
        if ((getTransactionType() == 1) && (getPaymentType() != 1) && (getPaymentType() != 3)) {
            throw new ProcessingException(593,"PaymentType must be set to 'CCD' or 'PPD' when performing a credit.");
        }
        
        if ((getPaymentType() == 1) && (bankAccount.getAccountClass() != 0)) {
            throw new ProcessingException(593,"Bank AccountClass must be set to 'Personal' when the 'PPD' PaymentType is specified.");
        }

        if ((getPaymentType() == 3) && (bankAccount.getAccountClass() != 1)) {
            throw new ProcessingException(593,"Bank AccountClass must be set to 'Business' when the 'CCD' PaymentType is specified.");
        }
        
        TextBuffer xml = new TextBuffer();

        IntList ds  = new IntList();
        TextBuffer dxv = new TextBuffer();

        xml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ach=\"http://ach.services.web.jcx.com\">\n");
        xml.append(" <soapenv:Header/>\n");
        xml.append(" <soapenv:Body>\n");
        xml.append("   <ach:submitAchRequest>\n");
        xml.append("     <auth>\n");
        
        xmlHelper.appendElement(xml, "authenticationType", "0");
        xmlHelper.appendElement(xml, fieldName(0), fieldValue(0));
        xmlHelper.appendElement(xml, fieldName(1), fieldValue(1));
        xmlHelper.appendElement(xml, "storeId", getStoreId());
        
        xml.append("     </auth>\n");
        xml.append("     <achFullRequest>\n");
        xmlHelper.appendElement(xml, fieldName(3), fieldValue(3));
        xmlHelper.appendElement(xml, fieldName(2), fieldValue(2));
        xmlHelper.appendElement(xml, fieldName(5), fieldValue(5));
        xmlHelper.appendElement(xml, fieldName(4), fieldValue(4));
        xmlHelper.appendElement(xml, fieldName(31), fieldValue(31));
        xmlHelper.appendElement(xml, fieldName(7), fieldValue(7));
        xmlHelper.appendElement(xml, fieldName(12), fieldValue(12));
        xmlHelper.appendElement(xml, fieldName(16), fieldValue(16));
        xmlHelper.appendElement(xml, fieldName(17), fieldValue(17));
        xmlHelper.appendElement(xml, fieldName(18), fieldValue(18));
        xmlHelper.appendElement(xml, fieldName(22), fieldValue(22));
        xmlHelper.appendElement(xml, fieldName(23), fieldValue(23));
        xmlHelper.appendElement(xml, fieldName(19), fieldValue(19));
        xmlHelper.appendElement(xml, fieldName(20), fieldValue(20));
        xmlHelper.appendElement(xml, fieldName(25), fieldValue(25));
        xmlHelper.appendElement(xml, fieldName(26), fieldValue(26));
        xmlHelper.appendElement(xml, fieldName(29), fieldValue(29));
        
        // submit_date and authorization_date_on_file both use timestamp elements 1, 2 and 0 joined
        // by '/'.
        fillTimestamp(ds, true, true);
        
        dxv.set(ds.get(1));
        dxv.append("/");
        dxv.append(ds.get(2));
        dxv.append("/");
        dxv.append(ds.get(0));
        
        xmlHelper.appendElement(xml, "submit_date", dxv.value());
        xmlHelper.appendElement(xml, "authorization_date_on_file", dxv.value());
        
        // Every special field is added inside achFullRequest after the fixed fields.
        for (int i = 0; i < getSpecialFieldCount(); i++) {
            xmlHelper.appendElementOrEmpty(xml, getSpecialFieldName(i), getSpecialFieldValue(i), true);
        }

        xml.append("     </achFullRequest>\n");
        xml.append("   </ach:submitAchRequest>\n");
        xml.append(" </soapenv:Body>\n");
        xml.append("</soapenv:Envelope>\n");
        
        setPostData(xml.toBytes());
        setContentType("text/xml;charset=UTF-8");

        TextBuffer headers = new TextBuffer();
        // SOAPAction comes first, then OtherHeaders on a new line if set. This replaces the header
        // set that process applied.
        headers.set("SOAPAction: \"submitAchRequest\"");
        if (lengthOf(getOtherHeaders()) > 0) {
            headers.append("\r\n");
            headers.append(getOtherHeaders());
        }
        
        setHttpHeaders(headers.value());
        sendPost();
        
        parseXml(response.getData());
        
        // The numeric code picks a fixed text through setAchResultText.
        setAchResultText(toInt(response.getCode()));

        return returnValue;
    }

    private int setAchResultText(int resultCode) throws ProcessingException {
        int returnValue = 0;
        
        // Codes 8 and 16 share the text "System error.". Any unlisted code, for example 2, gives
        // "Unknown Reason Code.".
        switch (resultCode) {
            case 0:  response.setText("ACH OK.");
                break;
            case 1:  response.setText("Validation error.");
                break;
            case 4:  response.setText("Data base error.");
                break;
            case 8:  response.setText("System error.");
                break;
            case 16: response.setText("System error.");
                break;
            case 32: response.setText("Authentication error: wrong login/password.");
                break;
            case 128: response.setText("Authentication error: Unknown store.");
                break;
            case 256: response.setText("Authentication error: wrong authentication type.");
                break;
            default: response.setText("Unknown Reason Code.");
                break;
        }

        // Every nonzero code also copies the text into the error text.
        if (resultCode != 0) {
            response.setErrorText(response.getText());
        }
        
        return returnValue;

    }
    
    private int processApprovalCheck() throws ProcessingException {
        int returnValue = 0;
        
        addFields(false);
        send();
        parseNameValue(response.getData());
        
        // The approvalCode slot decides the result: empty means code 1 and non-empty means code 0.
        if (lengthOf(response.getApprovalCode()) == 0) {
            setResponseField(0, "1");
        } else {
            setResponseField(0, "0");
        }

        updateApproved();
        response.pack();
        
        return returnValue;
    }
    
    // JetPay
    private int processJetPay() throws ProcessingException {
        int returnValue = 0;
        
        // An invoice number and the slot 0 login are both required; each is checked before the XML
        // is built.
        if (lengthOf(getInvoiceNumber()) == 0) {
            throw new ProcessingException(593, "The Invoice property is required for this gateway.");
        }

        if (lengthOf(fieldValue(0)) == 0) {
            throw new ProcessingException(593, "You must set the MerchantLogin property (JetPay 'TerminalId') for the JetPay gateway.");
        }
       
        TextBuffer xml = new TextBuffer();

        xml.append("<JetPay>");

        // Special fields come first, then every named slot except bank fields 2 to 5 and check
        // number 32, which are written inside the ACH element.
        for (int i = 0; i < getSpecialFieldCount(); i++) {
            xmlHelper.appendElement(xml, getSpecialFieldName(i), getSpecialFieldValue(i));
        }
        
        // fields 2 to 5 and 32 go into the ACH element
        for (int i = 0; i < requestFieldNames.size(); i++) {
            if (
                 (compareNoCase(fieldName(i), "NULL") == 0)
              || (compareNoCase(fieldName(i), "FILLER") == 0)
              || (((i >= 2) && (i <= 5)))
              || (i == 32)
            ) {
                continue;
            }
            xmlHelper.appendElement(xml, fieldName(i), fieldValue(i));
        }

        // ACH Type is SAVINGS or CHECKING for personal accounts and BUSINESSCK for business
        // checking; business savings throws 593. SEC comes from slot 31.
        xml.append("<ACH Type=\"");
        
        if (bankAccount.getAccountClass() == 0) {
            if (bankAccount.getAccountType() == 1) { // savings
                xml.append("SAVINGS\" ");
            } else { // checking
                xml.append("CHECKING\" ");
            }
        } else {
            if (bankAccount.getAccountType() == 0) { // business
                xml.append("BUSINESSCK\" ");
            } else { // business savings
                throw new ProcessingException(593, "Business Savings accounts are not supported by this gateway.");
            }
        }

        xml.append("SEC=\"");
        xml.append(fieldValue(31));
        xml.append("\">");
        xmlHelper.appendElement(xml, fieldName(3), fieldValue(3));
        xmlHelper.appendElement(xml, fieldName(2), fieldValue(2));
        xmlHelper.appendElement(xml, fieldName(32), fieldValue(32));
        xml.append("</ACH>");

        xml.append("</JetPay>");
        
        setContentType("text/xml; charset=\"utf-8\"");
        setPostData(xml.toBytes());
        
        sendPost();

        parseXml(response.getData());
        
        return returnValue;
     }
    
    // Litle
    private int processLitle() throws ProcessingException {
        int returnValue = 0;
        
        if (lengthOf(getMerchantCode()) == 0) {
            throw new ProcessingException(593, "This gateway requires the MerchantCode config be set with the merchant id supplied to you by Litle.");
        }
        
        if (lengthOf(getTransactionDesc()) == 0) {
            throw new ProcessingException(593, "This gateway requires the TransactionDesc property for all transactions.");
        }
        
         IntList v = new IntList();
         TextBuffer m = new TextBuffer();
        
        fillTimestamp(v, true, true);
        m.append(v.get(0));
        m.append("-");
        m.append(v.get(1));
        m.append("-");
        m.append(v.get(2));
        
        TextBuffer tb = new TextBuffer();
        // The merchantId attribute carries MerchantCode, which the checks above require along with
        // TransactionDesc.
        tb.append("<litleOnlineRequest version=\"8.13\" xmlns=\"http://www.litle.com/schema\" merchantId=\"");
        tb.append(getMerchantCode());
        tb.append("\">\r\n");
        tb.append("<authentication>\r\n");
        xmlHelper.appendElement(tb, fieldName(0), fieldValue(0));
        xmlHelper.appendElement(tb, fieldName(1), fieldValue(1));
        tb.append("\r\n</authentication>\r\n");
        
        // The operation element takes its name from the transaction-type word. id, reportGroup and
        // customerId attributes are added only when those slots have values.
        tb.append("<");
        tb.append(transactionTypes.get(getTransactionType()));
        
        // add exist values
        if (lengthOf(fieldValue(27)) > 0) {
            tb.append(" id=\"");
            tb.append(fieldValue(27));
            tb.append("\"");
        }
        
        if (lengthOf(fieldValue(28)) > 0) {
            tb.append(" reportGroup=\"");
            tb.append(fieldValue(28));
            tb.append("\"");
        }
        
        if (lengthOf(fieldValue(13)) > 0) {
            tb.append(" customerId=\"");
            tb.append(fieldValue(13));
            tb.append("\"");
        }
        
        tb.append(">\r\n  ");

        switch (getTransactionType()) {
            case 0: //charge
                // Charges also require an invoice number, and then send the billing address and an
                // echeck block.
                if (lengthOf(fieldValue(29)) == 0) {
                     throw new ProcessingException(593, "Litle requires the InvoiceNumber property for this type of transaction.");
                 }
                 
                 xmlHelper.appendElement(tb, fieldName(29), fieldValue(29));
                 xmlHelper.appendElement(tb, fieldName(26), fieldValue(26));
                 xmlHelper.appendElement(tb, "orderSource", getSpecialField("orderSource"));
                 
                 // billto info
                 tb.append("\r\n");
                 tb.append("<billToAddress>\r\n");
                 xmlHelper.appendElement(tb, fieldName(7), fieldValue(7));
                 xmlHelper.appendElement(tb, fieldName(14), fieldValue(14));
                 xmlHelper.appendElement(tb, fieldName(15), fieldValue(15));
                 xmlHelper.appendElement(tb, fieldName(16), fieldValue(16));
                 xmlHelper.appendElement(tb, fieldName(17), fieldValue(17));
                 xmlHelper.appendElement(tb, fieldName(18), fieldValue(18));
                 xmlHelper.appendElement(tb, fieldName(19), fieldValue(19));
                 xmlHelper.appendElement(tb, fieldName(20), fieldValue(20));
                 xmlHelper.appendElement(tb, fieldName(21), fieldValue(21));
                 xmlHelper.appendElement(tb, fieldName(22), fieldValue(22));
                 xmlHelper.appendElement(tb, fieldName(23), fieldValue(23));
                 tb.append("\r\n</billToAddress>\r\n");
                 
                 // echeck
                 tb.append("<echeck>\r\n");
                 // accType is Corp Savings or Corporate for business accounts, and Savings or
                 // Checking for personal accounts.
                 if (bankAccount.getAccountClass() == 1) {
                     xmlHelper.appendElement(tb, "accType", bankAccount.getAccountType() == 1 ? "Corp Savings" : "Corporate");
                 } else {
                     xmlHelper.appendElement(tb, "accType", bankAccount.getAccountType() == 1 ? "Savings" : "Checking");
                 }
                 xmlHelper.appendElement(tb, fieldName(5), fieldValue(5));
                 xmlHelper.appendElement(tb, fieldName(3), fieldValue(3));
                 xmlHelper.appendElement(tb, fieldName(2), fieldValue(2));
                 xmlHelper.appendElement(tb, fieldName(32), fieldValue(32));
                 
                 // end echeck
                 tb.append("\r\n</echeck>");
                break;
            case 1: // credit
                 xmlHelper.appendElement(tb, fieldName(30), fieldValue(30));
                 xmlHelper.appendElement(tb, fieldName(26), fieldValue(26));
                break;
            case 2: // void
                 // Voids send only the original transaction id.
                 xmlHelper.appendElement(tb, fieldName(30), fieldValue(30));
                break;
            default: throw new ProcessingException(511, "Invalid transaction type for this Gateway. Please see help file.");
        }
        
        tb.append("\r\n</");
        tb.append(transactionTypes.get(getTransactionType()));
        tb.append(">\r\n");
        tb.append("</litleOnlineRequest>");

        setContentType("text/xml; charset=utf-8");
        setPostData(tb.toBytes());
        
        sendPost();
        parseXml(response.getData());

        return returnValue;
    }
    
    // Netbanx
    private int processNetbanx() throws ProcessingException {
        int returnValue = 0;

        // The account number, both credentials, bank name and check number are all required, each
        // with its own 511 message.
        if (lengthOf(getNetbanxAccountNumber()) == 0) {
            throw new ProcessingException(511, "Netbanx requires the NetBanxAccountNumber configuration setting to be specified.");
        }

        if (lengthOf(fieldValue(0)) == 0) {
            throw new ProcessingException(511, "Netbanx requires the MerchantLogin property to be specified.");
        }

        if (lengthOf(fieldValue(1)) == 0) {
            throw new ProcessingException(511, "Netbanx requires the MerchantPassword property to be specified.");
        }

        if (lengthOf(fieldValue(6)) == 0) {
            throw new ProcessingException(511, "Netbanx requires the BankName property to be specified.");
        }

        if (lengthOf(fieldValue(32)) == 0) {
            throw new ProcessingException(511, "Netbanx requires the CheckNumber property to be specified.");
        }
        
        // A credit still at payment type 0 is moved to 1 before the SEC code is read.
        if ((getTransactionType() == 1) && (getPaymentType() == 0)) {
            setPaymentType(1);
        }
        
        TextBuffer aa = new TextBuffer();
        TextBuffer cv = new TextBuffer();

        // The body is form-style text, txnMode=<type word>&txnRequest=<XML>. The XML is not
        // URL-encoded here.
        aa.append("txnMode=");
        aa.append(fieldValue(25));
        aa.append("&txnRequest=");

        aa.append("<ddCheckRequestV1 xmlns=\"http://www.optimalpayments.com/directdebit/xmlschema/v1\">");
        
        aa.append("<merchantAccount>");
        xmlHelper.appendElement(aa, "accountNum",getNetbanxAccountNumber());
        xmlHelper.appendElement(aa, fieldName(0),fieldValue(0));
        xmlHelper.appendElement(aa, fieldName(1),fieldValue(1));
        aa.append("</merchantAccount>");
        
        xmlHelper.appendElement(aa, fieldName(29), fieldValue(29));
        xmlHelper.appendElement(aa, fieldName(26), fieldValue(26));
        
        cv.append(fieldValue(4));
        cv.append(fieldValue(5));

        aa.append("<check>");
        xmlHelper.appendElement(aa, "accountType", cv.value());
        xmlHelper.appendElement(aa, fieldName(6), fieldValue(6));
        xmlHelper.appendElement(aa, fieldName(32), fieldValue(32));
        xmlHelper.appendElement(aa, fieldName(3), fieldValue(3));
        xmlHelper.appendElement(aa, fieldName(2), fieldValue(2));
        aa.append("</check>");
        
        aa.append("<billingDetails>");
        xmlHelper.appendElement(aa, fieldName(31), fieldValue(31));
        xmlHelper.appendElement(aa, fieldName(14), fieldValue(14));
        xmlHelper.appendElement(aa, fieldName(15), fieldValue(15));
        xmlHelper.appendElement(aa, fieldName(12), fieldValue(12));
        xmlHelper.appendElement(aa, fieldName(16), fieldValue(16));
        xmlHelper.appendElement(aa, fieldName(17), fieldValue(17));
        xmlHelper.appendElement(aa, fieldName(18), fieldValue(18));
        xmlHelper.appendElement(aa, fieldName(19), fieldValue(19));
        xmlHelper.appendElement(aa, fieldName(21), fieldValue(21));
        xmlHelper.appendElement(aa, fieldName(20), fieldValue(20));
        xmlHelper.appendElement(aa, fieldName(23), fieldValue(23));
        xmlHelper.appendElement(aa, fieldName(22), fieldValue(22));
        aa.append("</billingDetails>");
        
        // The personalID block is written only when a driver's license number is present, with
        // idType DL.
        if (lengthOf(fieldValue(8)) > 0) {
            aa.append("<personalID>");
            xmlHelper.appendElement(aa, fieldName(8), fieldValue(8));
            xmlHelper.appendElement(aa, "idType", "DL");
            xmlHelper.appendElement(aa, fieldName(9), fieldValue(9));
            aa.append("</personalID>");
        }

        aa.append("</ddCheckRequestV1>");

        setPostData(aa.toBytes());
        sendPost();
        
        parseXml(response.getData());
        return returnValue;
     }

    private int processNetBilling() throws ProcessingException {
        int returnValue = 0;
        TextBuffer cv = new TextBuffer();
        
        // The check uses a lowercase copy. When no version is present, "/Version:<version>" is
        // added to the original agent; for example "Agent" with version 1 becomes
        // "Agent/Version:1".
        cv.set(getUserAgent());
        cv.toLowerCase();

        // append the version unless already present
        if (cv.indexOf("version:") < 0) {
           cv.set(getUserAgent());
           cv.append("/Version:");
           cv.append(getNetBillingVersion());
           setUserAgent(cv.value());
        }

            cv = new TextBuffer();

            // pay_type K and account_number "routing:account" are added before the table fields.
            addParameter("pay_type","K");
            cv.set(fieldValue(2));
            cv.append(":");
            cv.append(fieldValue(3));
            addParameter("account_number",cv.value());
       
        addFields(false);
        send();
        parseNameValue(response.getData());
        response.pack();
        return returnValue;
      }

    private int processPaymentCheck() throws ProcessingException { 
        int returnValue = 0;
        
        addParameter("payment","check");
        
        addFields(false);
        
        // ipaddress is added only for charges and credits, and only when a payer IP is set.
        if(
                (lengthOf(getPayerIp()) > 0)
             &&((getTransactionType() == 0) || (getTransactionType() == 1))
        ) {
              addParameter("ipaddress",getPayerIp());
        }
        
        send();
        parseNameValue(response.getData());
        response.pack();
        return returnValue;
    }
    
    private int processInterfaceDriver() throws ProcessingException {
        int returnValue = 0;
        
        // interface driver
        TextBuffer cv = new TextBuffer();
        
        cv.append("<?xml version=\"1.0\"?>");
        cv.append("<interface_driver>");
        cv.append("<trans_catalog>");
        cv.append("<transaction name=\"ach\">");
        cv.append("<inputs>");

        // Credits and voids send type, credentials and original id, and the amount only for
        // credits.
        if ((getTransactionType() == 1) || (getTransactionType() == 2)) {
            xmlHelper.appendElement(cv, fieldName(25),fieldValue(25));
            xmlHelper.appendElement(cv, fieldName(0),fieldValue(0));
            xmlHelper.appendElement(cv, fieldName(1),fieldValue(1));
            xmlHelper.appendElement(cv, fieldName(30),fieldValue(30));
            if( getTransactionType() == 1){
                xmlHelper.appendElement(cv, fieldName(26),fieldValue(26));
            }
        } else {
           // Charges send every slot through appendElementOrEmpty. When a customer profile id is
           // set, slot 25 carries "8", followed by the profile id and the last four digits.
           for (int i = 0; i < requestFieldNames.size(); i++) {
                if (
                  (i == 25)
                  && (lengthOf(getCustomerProfileId()) > 0)
                  && ((getTransactionType() == 0) || (getTransactionType() == 1))
                  ) {
                  xmlHelper.appendElementOrEmpty(cv, fieldName(i) ,((getTransactionType() == 1) ? "13" : "8"),false);
                  xmlHelper.appendElementOrEmpty(cv, "userprofileid", getCustomerProfileId(), false);
                  xmlHelper.appendElementOrEmpty(cv, "last4digits", getLast4Digits(), false);
                } else {
                    xmlHelper.appendElementOrEmpty(cv, fieldName(i), fieldValue(i), false);
                }
            }
        }
        
        for (int i = 0; i < getSpecialFieldCount(); i++) {
            xmlHelper.appendElement(cv, getSpecialFieldName(i), getSpecialFieldValue(i));
        }

        cv.append("</inputs>");
        cv.append("</transaction>");
        cv.append("</trans_catalog>");
        cv.append("</interface_driver>");
        
        setPostData(cv.toBytes());
        sendPost();
        parseXml(response.getData());
        
        return returnValue;
    }

    // Orbital
    private int processOrbital() throws ProcessingException {
        int returnValue = 0;
        TextBuffer cv = new TextBuffer();
        
        // The terminal id defaults to "001" when unset, and that value stays in the component
        // afterward.
        if (lengthOf(getTerminalId()) == 0) {
            setTerminalId("001");
        }
        
        cv.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        cv.append("<Request>");
        
        // Credits and other types build the same NewOrder frame. Credits add the original id,
        // while other types add the billing address fields.
        if (getTransactionType() == 1) { // credit
            cv.append("<NewOrder>");
            
            xmlHelper.appendElementOrEmpty(cv, "OrbitalConnectionUsername", connectionUsername.value(), false);
            xmlHelper.appendElementOrEmpty(cv, "OrbitalConnectionPassword", connectionPassword.value(), false);
            xmlHelper.appendElement(cv, "IndustryType", getSpecialField("IndustryType"));
            xmlHelper.appendElement(cv, fieldName(25), fieldValue(25));
            xmlHelper.appendElementOrEmpty(cv, fieldName(1), fieldValue(1), true);
            xmlHelper.appendElementOrEmpty(cv, fieldName(0), fieldValue(0), true);
            xmlHelper.appendElementOrEmpty(cv, "TerminalID", getTerminalId(), true);
            xmlHelper.appendElementOrEmpty(cv, "CardBrand", "EC", true);
            xmlHelper.appendElement(cv, "CurrencyCode", ((lengthOf(getCurrencyCode()) > 0) ? getCurrencyCode() : "840")); // default to USD
            xmlHelper.appendElementOrEmpty(cv, "CurrencyExponent", getCurrencyExponent(), true);
            xmlHelper.appendElementOrEmpty(cv, fieldName(2), fieldValue(2), true);
            xmlHelper.appendElementOrEmpty(cv, fieldName(3), fieldValue(3), true);
            // BankAccountType is S for personal savings, C for personal checking and X for
            // business checking. Business savings throws 593.
            if (bankAccount.getAccountClass() == 0) { // consumer
                if (bankAccount.getAccountType() == 1) { // savings
                    xmlHelper.appendElement(cv, "BankAccountType", "S");
                } else { // checking
                    xmlHelper.appendElement(cv, "BankAccountType", "C");
                }
            } else { // business
                if (bankAccount.getAccountType() == 0) { // business
                    xmlHelper.appendElement(cv, "BankAccountType", "X");
                } else { // business savings
                    throw new ProcessingException(593, "Business Savings accounts are not supported by this gateway.");
                }
            }
            xmlHelper.appendElementOrEmpty(cv, "BankPmtDelv", getSpecialField("BankPmtDelv"), true); 
            xmlHelper.appendElement(cv, "CustomerProfileFromOrderInd", getCustomerProfileFromOrder());
            xmlHelper.appendElement(cv, fieldName(13), fieldValue(13));
            xmlHelper.appendElement(cv, "CustomerProfileOrderOverrideInd", getCustomerProfileOrderOverride());
            xmlHelper.appendElementOrEmpty(cv, fieldName(29), fieldValue(29), true);
            xmlHelper.appendElementOrEmpty(cv, fieldName(26), fieldValue(26), true);
            xmlHelper.appendElement(cv, fieldName(28), fieldValue(28));
            xmlHelper.appendElementOrEmpty(cv, fieldName(30), fieldValue(30), true);
            
            cv.append("</NewOrder>");
        } else {
            cv.append("<NewOrder>");
            
            xmlHelper.appendElementOrEmpty(cv, "OrbitalConnectionUsername", connectionUsername.value(), false);
            xmlHelper.appendElementOrEmpty(cv, "OrbitalConnectionPassword", connectionPassword.value(), false);
            xmlHelper.appendElement(cv, "IndustryType", getSpecialField("IndustryType"));
            xmlHelper.appendElement(cv, fieldName(25), fieldValue(25));
            xmlHelper.appendElementOrEmpty(cv, fieldName(1), fieldValue(1), true);
            xmlHelper.appendElementOrEmpty(cv, fieldName(0), fieldValue(0), true);
            xmlHelper.appendElementOrEmpty(cv, "TerminalID", getTerminalId(), true);
            xmlHelper.appendElementOrEmpty(cv, "CardBrand", "EC", true);
            xmlHelper.appendElement(cv, "CurrencyCode", ((lengthOf(getCurrencyCode()) > 0) ? getCurrencyCode() : "840")); // default to USD
            xmlHelper.appendElement(cv, "CurrencyExponent", getCurrencyExponent());
            xmlHelper.appendElementOrEmpty(cv, fieldName(2), fieldValue(2), true);
            xmlHelper.appendElementOrEmpty(cv, fieldName(3), fieldValue(3), true);
            if (bankAccount.getAccountClass() == 0) { // consumer
                if (bankAccount.getAccountType() == 1) { // savings
                    xmlHelper.appendElement(cv, "BankAccountType", "S");
                } else { // checking
                    xmlHelper.appendElement(cv, "BankAccountType", "C");
                }
            } else { // business
                if (bankAccount.getAccountType() == 0) { // business
                    xmlHelper.appendElement(cv, "BankAccountType", "X");
                } else { // business savings
                    throw new ProcessingException(593, "Business Savings accounts are not supported by this gateway.");
                }
            }
            xmlHelper.appendElementOrEmpty(cv, "BankPmtDelv", getSpecialField("BankPmtDelv"), true);    
            xmlHelper.appendElement(cv, fieldName(20), fieldValue(20));
            xmlHelper.appendElement(cv, fieldName(16), fieldValue(16));
            xmlHelper.appendElement(cv, fieldName(17), fieldValue(17));
            xmlHelper.appendElement(cv, fieldName(18), fieldValue(18));
            xmlHelper.appendElement(cv, fieldName(19), fieldValue(19));
            xmlHelper.appendElement(cv, fieldName(23), fieldValue(23));
            xmlHelper.appendElement(cv, fieldName(7), fieldValue(7));
            xmlHelper.appendElement(cv, fieldName(21), fieldValue(21));
            xmlHelper.appendElement(cv, "CustomerProfileFromOrderInd", getCustomerProfileFromOrder());
            xmlHelper.appendElement(cv, fieldName(13), fieldValue(13));
            xmlHelper.appendElement(cv, "CustomerProfileOrderOverrideInd", getCustomerProfileOrderOverride());
            xmlHelper.appendElementOrEmpty(cv, fieldName(29), fieldValue(29), true);
            xmlHelper.appendElement(cv, fieldName(26), fieldValue(26));
            xmlHelper.appendElement(cv, fieldName(28), fieldValue(28));
            
            cv.append("</NewOrder>");
        }
        
        cv.append("</Request>");
        
        // Orbital headers replace the ones process set, with OtherHeaders added after them on a
        // new line.
        TextBuffer orbitalHeaders = new TextBuffer();
        orbitalHeaders.append("Content-Transfer-Encoding: text\r\n");
        orbitalHeaders.append("MIME-Version: 1.0\r\n");
        orbitalHeaders.append("Request-Number: 1\r\n");
        orbitalHeaders.append("Document-Type: Request\r\n");
        orbitalHeaders.append("Interface-Version: CheckKit Client V6");
        if (lengthOf(getOtherHeaders()) > 0) {
            orbitalHeaders.append("\r\n");
            orbitalHeaders.append(getOtherHeaders());
        }
        
        setHttpHeaders(orbitalHeaders.value());
        setContentType("application/PTI60");
        
        setPostData(cv.toBytes());
        
        // On a send error the saved body is parsed before rethrowing.
        try {
            sendPost();
        } catch (ProcessingException pe) {
            parseXml(response.getData());
            throw pe;
        }
        
        parseXml(response.getData());
        
        return returnValue;
    }

    // PayDirect
    private int processPayDirect() throws ProcessingException {
        int returnValue = 0;
   
        // With neither fee nor merchant amount set, the whole amount becomes the merchant amount
        // and the fee "0.00". These values stay in the component after the call.
        if (
          (convenienceFeeAmount.length() == 0) 
          && (merchantAmount.length() == 0)
        ) {
            setMerchantAmount(getAmount());
            setConvenienceFeeAmount("0.00");
        }
        
        addFields(false);
        addParameter("SettleMerchantCode", getSettleMerchantCode());
        addParameter("ConvenienceFee", getConvenienceFeeAmount());
        addParameter("MerchantAmount", getMerchantAmount());
        
        TextBuffer tb = new TextBuffer();
        tb.set(getUrl());
        
        // A URL ending in .com gets a '/'. A URL ending in '/' gets ProcessTransactionEcheck for
        // charges, while other types leave the path unchanged.
        if (tb.endsWith(".com")) {
            tb.append("/");
        }
        
        if (tb.endsWith("/")) {
            switch (getTransactionType()) {
                case 0: tb.append("ProcessTransactionEcheck");
                    break;
                default:
                    break;
            }
        }
        
        TextBuffer dv = new TextBuffer();
        setUrl(tb.value());
        send();

        dv.set(response.getData());
        
        // The reply is normalized by xmlHelper before being parsed as name/value pairs.
        xmlHelper.normalize(dv);
        parseNameValue(dv.value());
        updateApproved();

        return returnValue;
    }

    private int processMicrForm() throws ProcessingException {
        int returnValue = 0;
        
        // Response format 1 is selected before the fields and the MICR parameter are built.
        setResponseFormat(1);
        
        addFields(false);
        TextBuffer dv = new TextBuffer();
        // MICR is routing number, account number and check number run together.
        dv.append(fieldValue(2));
        dv.append(fieldValue(3));
        dv.append(fieldValue(32));
        
        addParameter("MICR", dv.value()); 
        send();
        
        XmlFirewall dbl = new XmlFirewall(parserSettings);
        
        dbl.setStrict(false);
        
        TextBuffer tb = new TextBuffer();
        tb.set(response.getData());
        
        // Without the marker comment the reply is an error page. An "Error:" fragment ending at
        // <br> or </li> becomes both text and error text; otherwise the order-information table's
        // header cell becomes the error text and its first data cell the text.
        int x = tb.indexOf("<!-- Fields from the user request -->");
        
        if (x == -1) {
            TextBuffer errStr = new TextBuffer();
            
            // retrieve error context
            x = tb.indexOf("Error:");
            
            if (x >= 0) {
                int y = tb.indexOfFrom("<br>",x);
                if (y == -1) {
                    y = tb.indexOfFrom("</li>",x);
                }
                    
                if (y > 0) {
                    // truncate(y - x) keeps exactly the characters between x and the end marker;
                    // for example x at 100 and y at 130 keep 30.
                    errStr.set(tb.substring(x));
                    errStr.truncate(y - x);
                    errStr.trim();
                    
                    // set both code and context string
                    setResponseField(1, errStr.value());
                    setResponseField(10, errStr.value());
                    
                    return 0;
                }
            }
            
            // retrieve table context
            x = tb.indexOf("<table id=\"order-information\"");
            if (x >= 0) {
                x = tb.indexOfFrom("<tr>", x);
            }
            if (x >= 0) {
                x = tb.indexOfFrom("<th", x);
            }
            if (x >= 0) {
                x = tb.indexOfFrom(">",x);
            }
            if (x >= 0) {
                x = x + 1;
            }
            if (x >= 0) {
                int y = tb.indexOfFrom("</th>",x);
                if (y > 0) {
                    errStr.set(tb.substring(x));
                    errStr.truncate(y - x);
                    errStr.trim();
                    
                    // set error response only
                    setResponseField(10, errStr.value());
                }
            }
            
            if (x >= 0) {
                int y = tb.indexOfFrom("<tbody>", x);
                if (y < 0) {
                    y = tb.indexOfFrom("<tr", x);
                }
                x = y;
            }
            
            if (x >= 0) {
                x = tb.indexOfFrom("<td", x);
            }
            if (x >= 0) {
                x = tb.indexOfFrom(">",x);
            }
            if (x >= 0) {
                x = x + 1;
            }
            
            if (x >= 0) {
                int y = tb.indexOfFrom("<br",x);
                if (y > 0) {
                    errStr.set(tb.substring(x));
                    errStr.truncate(y - x);
                    errStr.trim();
                    
                    setResponseField(1, errStr.value());
                }
            }
            
            return 0;
        } else {
            // gather the transaction response after the marker
            x = x + 37;
            // 37 is the length of the marker comment, so skipping x + 37 starts right after it,
            // and the next "<!--" ends the data.
            tb.skip(x);
            
            x = tb.indexOf("<!--");
            if (x != -1) {
             tb.truncate(x);   
            }
        }
        
        // The firewall parser runs in non-strict mode before the parsed names are matched below.
        dbl.parse(tb.value());
        
        // Each parsed name is compared without regard to case against every response path, and a
        // matching slot takes its value.
        for (int i = 0; i < dbl.count(); i++) {
            for (int j = 0; j < responseFieldPaths.size(); j++) {
                if (compareNoCase(dbl.nameAt(i), responseFieldPaths.get(j)) == 0) {
                    setResponseField(j, dbl.valueAt(i));
                }
            }
        }
        
        // When no text was parsed, the parser's own message fills the text slot.
        if (
            (lengthOf(response.getText()) == 0) 
          && (lengthOf(dbl.getMessage()) > 0)
        ) {
            setResponseField(1,dbl.getMessage());
        }
        
        updateApproved();
        return returnValue;
    }

    // PayFlowPro
	   private int processPayFlowPro() throws ProcessingException {
       int returnValue = 0;
       TextBuffer dv = new TextBuffer();

       // Headers are newline-separated lines: certification, timeout, integration product and
       // version, an optional request id from TransactionId, then OtherHeaders.
       setContentType("text/namevalue");
       
       dv.set("X-VPS-VIT-CLIENT-CERTIFICATION-ID: CERTIFICATION_ID_PLACEHOLDER\n");
       dv.append("X-VPS-CLIENT-TIMEOUT: ");
       dv.append(getTimeout());
       dv.append("\n");

       dv.append("X-VPS-VIT-Integration-Product: CheckKit\n");
       dv.append("X-VPS-VIT-Integration-Version: 6.0");

       if (lengthOf(getTransactionId()) > 0) {
              dv.append("\nX-VPS-REQUEST-ID: ");
              dv.append(getTransactionId());
       }

       if (lengthOf(getOtherHeaders()) > 0) {
              dv.append("\r\n");
              dv.append(getOtherHeaders()); 
       }

       setHttpHeaders(dv.value());

       // An inquiry sends TRXTYPE I, credentials, the type word if any, and every special field. A
       // normal request sends TENDER K, MICR and the table fields.
       if (payFlowProInquiry) {
           addParameter("TRXTYPE", "I"); // Inquiry
           addParameter(fieldName(0),fieldValue(0));
           addParameter(fieldName(1),fieldValue(1));
           
           if (lengthOf(fieldValue(25)) > 0) {
              addParameter(fieldName(25), fieldValue(25));
           } else if (specialFieldNames.indexOf("CUSTREF") < 0) {
           }
           
           for (int i = 0; i < specialFieldNames.size(); i++) {
               addParameter(specialFieldNames.get(i), specialFieldValues.get(i));
           }    
       } else { // standard eCheck
           dv.clear();
           addParameter("TENDER","K");

           dv.append(fieldValue(2));
           dv.append(fieldValue(3));
           dv.append(fieldValue(32));
           addParameter("MICR", dv.value());

           addFields(false);
       }

       // USER is added from the merchant login unless a special field is already named USER.
       if (specialFieldNames.indexOf("USER") < 0) {
          addParameter("USER",getMerchantLogin());
       }

       CharSink ds = new CharSink();

       // Parameters are joined as name=value pairs separated by '&', without URL-encoding. The
       // parameter count is then reset because the pairs now live in the post data.
       for (int i = 0; i < getParameterCount(); i++) {
              MultipartRequest pf = getParameter(i);

              ds.append(pf.getName());
              ds.append("=");

              ds.append(pf.getValue());
              
              if( i < getParameterCount() - 1 ) {
                  ds.append("&");
              }
       }

       setParameterCount(0);

       setPostData(ds.toBytes());
       sendPost();
       parseNameValue(response.getData());

       TextBuffer outBool = new TextBuffer();
       outBool.set(response.getAvsResult());
       // The AVSZIP item is appended to the existing avsResult slot value.
       outBool.append(getResponseItem("AVSZIP")); 
       response.setAvsResult(outBool.value());

       return returnValue;
    }

    private int processEndOfData() throws ProcessingException {
        int returnValue = 0;

        // Voids require AuthCode, sent as pg_original_authorization_code along with credentials,
        // type word and original id.
        if (getTransactionType() == 2) {
            if (lengthOf(getAuthCode()) == 0) {
                throw new ProcessingException(593, "You must set AuthCode when performing a VoidTransaction.");
            }
            addParameter(fieldName(0), fieldValue(0));
            addParameter(fieldName(1), fieldValue(1));
            addParameter(fieldName(25), fieldValue(25));
            addParameter("pg_original_authorization_code", getAuthCode());
            addParameter(fieldName(30), fieldValue(30));
        } else {
            addFields(false);
        }

        TextBuffer body = new TextBuffer();
        // Each name and value is URL-encoded and each pair ends with '&'. The body ends with
        // "endofdata&", so a=1 and b=2 give "a=1&b=2&endofdata&".
        for (int i = 0; i < getParameterCount(); i++) {
            MultipartRequest pf = getParameter(i);
            body.appendUrlEncoded(pf.getName());
            body.appendChar('=');
            body.appendUrlEncoded(pf.getValue());
            body.appendChar('&');
        }

        body.append("endofdata&");
        setPostData(body.toBytes());
        sendPost();
        parseNameValue(response.getData());
        response.pack();

        return returnValue;
    }

    // PayTrace
    private int processPayTrace() throws ProcessingException {
        int returnValue = 0;
        TextBuffer params = new TextBuffer();

        // Every value is packed into the one PARMLIST parameter through appendPayTraceParam.
        appendPayTraceParam(params, fieldName(0), fieldValue(0));
        appendPayTraceParam(params, fieldName(1), fieldValue(1));
        appendPayTraceParam(params, "TERMS", "Y");
        appendPayTraceParam(params, fieldName(33), fieldValue(33));
        appendPayTraceParam(params, "METHOD", "ProcessCheck");
        appendPayTraceParam(params, fieldName(25), fieldValue(25));

        // Voids send only the original id after the common fields. Other types send the bank,
        // amount, address and special fields.
        if (getTransactionType() == 2) {
            appendPayTraceParam(params, fieldName(30), fieldValue(30));
        } else {
            appendPayTraceParam(params, fieldName(2), fieldValue(2));
            appendPayTraceParam(params, fieldName(3), fieldValue(3));
            appendPayTraceParam(params, fieldName(26), fieldValue(26));
            appendPayTraceParam(params, fieldName(28), fieldValue(28));
            appendPayTraceParam(params, fieldName(29), fieldValue(29));
            appendPayTraceParam(params, fieldName(7), fieldValue(7));
            appendPayTraceParam(params, fieldName(13), fieldValue(13));
            appendPayTraceParam(params, fieldName(16), fieldValue(16));
            appendPayTraceParam(params, fieldName(17), fieldValue(17));
            appendPayTraceParam(params, fieldName(18), fieldValue(18));
            appendPayTraceParam(params, fieldName(19), fieldValue(19));
            appendPayTraceParam(params, fieldName(20), fieldValue(20));
            appendPayTraceParam(params, fieldName(21), fieldValue(21));
            appendPayTraceParam(params, fieldName(22), fieldValue(22));
            appendPayTraceParam(params, fieldName(30), fieldValue(30));

            for (int i = 0; i < getSpecialFieldCount(); i++) {
                appendPayTraceParam(params, getSpecialFieldName(i), getSpecialFieldValue(i));
            }
        }

        addParameter("PARMLIST", params.value());
        send();
        parsePayTrace(response.getData());
        updateApproved();

        return returnValue;
    }

    // Appends a "name~value|" pair, skipping empty values
    private int appendPayTraceParam(TextBuffer params, String name, String value) throws ProcessingException {
        int returnValue = 0;

        // Empty values add nothing. For example name AMOUNT with value 1.00 adds "AMOUNT~1.00|".
        if (lengthOf(value) == 0) {
            return 0;
        }

        params.append(name);
        params.append("~");
        params.append(value);
        params.append("|");

        return returnValue;
    }

    // Parses a "name~value|" PayTrace response into the response values
    private int parsePayTrace(String responseString) throws ProcessingException {
        int returnValue = 0;
        TextBuffer tb = new TextBuffer();
        tb.set(responseString);

        // Text that lacks either '|' or '~' is treated as an empty reply and gets error code -1
        // with a fixed message.
        if (tb.length() > 0 && tb.indexOfChar('|') >= 0 && tb.indexOfChar('~') >= 0) {
            IntList names = new IntList();
            IntList values = new IntList();
            int pos = -1;
            TextBuffer part = new TextBuffer();

            // Each pass reads from just after the previous '|' to the next '|' and splits at the
            // first '~'. For example "A~1|B~2|" gives names A and B and values 1 and 2. Text after
            // the last '|' is ignored.
            while (pos < tb.length()) {
                int from = pos + 1;
                if (from == -1) {
                    break;
                }

                pos = tb.indexOfCharFrom('|', from);
                if (pos == -1) {
                    break;
                }

                int tilde = tb.indexOfCharFrom('~', from);
                part.set(tb.value());
                part.keepRange(from, tilde);
                names.add(part.value());

                part.set(tb.value());
                part.keepRange(tilde + 1, pos);
                values.add(part.value());
            }

            for (int i = 0; i < names.size(); i++) {
                // An ERROR value such as "123. Bad" sets the error code and code to "123" and the
                // error text to "Bad". Without a dot, the whole value goes to both codes.
                if (compareNoCase("ERROR", names.get(i)) == 0) {
                    part.set(values.get(i));
                    int dot = part.indexOfChar('.');

                    if (dot > 0) {
                        part.set(values.get(i));
                        part.keepRange(0, dot);
                        setResponseField(9, part.value());

                        part.set(values.get(i));
                        part.keepRange(0, dot);
                        setResponseField(0, part.value());

                        part.set(values.get(i));
                        part.deleteBefore(dot + 1);
                        part.trim();
                        setResponseField(10, part.value());
                    } else {
                        setResponseField(9, values.get(i));
                        setResponseField(0, values.get(i));
                    }
                } else if (compareNoCase("RESPONSE", names.get(i)) == 0) {
                    part.set(values.get(i));
                    int dot = part.indexOfChar('.');
                    setResponseField(0, "0");

                    if (dot > 0) {
                        part.set(values.get(i));
                        part.keepRange(0, dot);
                        setResponseField(8, part.value());

                        part.set(values.get(i));
                        part.deleteBefore(dot + 1);
                        part.trim();
                        setResponseField(1, part.value());
                    } else {
                        setResponseField(8, values.get(i));
                    }
                } else if (compareNoCase(responseFieldPaths.get(2), names.get(i)) == 0) {
                    setResponseField(2, values.get(i));
                } else if (compareNoCase(responseFieldPaths.get(5), names.get(i)) == 0) {
                    setResponseField(5, values.get(i));
                } else if (compareNoCase(responseFieldPaths.get(3), names.get(i)) == 0) {
                    setResponseField(3, values.get(i));
                } else if (compareNoCase(responseFieldPaths.get(4), names.get(i)) == 0) {
                    setResponseField(4, values.get(i));
                } else if (compareNoCase(responseFieldPaths.get(7), names.get(i)) == 0) {
                    setResponseField(7, values.get(i));
                }
            }

            return returnValue;
        }

        setResponseField(9, "-1");
        setResponseField(10, "The response from the PayTrace API was null.");
        return 0;
    }

    // Repay, PhoeniXGate and BASYS check processing
    private int processRepay() throws ProcessingException {
        int returnValue = 0;
        TextBuffer extData = new TextBuffer();
        TextBuffer url = new TextBuffer();
        TextBuffer result = new TextBuffer();

        url.set(getUrl());
        // A trailing slash is ensured so the endpoint paths below can be added directly.
        if (!url.endsWith("/")) {
            url.append("/");
        }

        if (lengthOf(fieldValue(0)) == 0) {
            throw new ProcessingException(511, "This Gateway requires the MerchantLogin property to be specified.");
        }
        if (lengthOf(fieldValue(1)) == 0) {
            throw new ProcessingException(511, "This Gateway requires the MerchantPassword property to be specified.");
        }

        addParameter(fieldName(0), fieldValue(0));
        addParameter(fieldName(1), fieldValue(1));
        addParameter(fieldName(26), fieldValue(26));

        // One-time checks go to ws/transact.asmx/ProcessCheck with check and license data and an
        // ExtData fragment. Recurring checks need MerchantCode and send Vendor, CheckInfoKey and
        // the invoice.
        if (!isProcessRecurringCheck()) {
            url.append("ws/transact.asmx/ProcessCheck?");
            addParameter(fieldName(25), fieldValue(25));
            addParameter(fieldName(32), fieldValue(32));
            addParameter(fieldName(2), fieldValue(2));
            addParameter(fieldName(3), fieldValue(3));
            addParameter("MICR", getSpecialField("MICR"));
            addParameter(fieldName(7), fieldValue(7));
            addParameter(fieldName(8), fieldValue(8));
            addParameter(fieldName(11), fieldValue(11));
            addParameter(fieldName(10), fieldValue(10));
            addParameter(fieldName(9), fieldValue(9));

            // For a government check the slot 4 holder type is replaced by "Government".
            if (isGovernmentCheck()) {
                addParameter(fieldName(4), "Government");
            } else {
                addParameter(fieldName(4), fieldValue(4));
            }

            xmlHelper.appendElement(extData, "Timeout", getTimeout());
            xmlHelper.appendElement(extData, fieldName(30), fieldValue(30));
            xmlHelper.appendElement(extData, fieldName(33), fieldValue(33));
            xmlHelper.appendElement(extData, fieldName(23), fieldValue(23));
            xmlHelper.appendElement(extData, fieldName(22), fieldValue(22));
            xmlHelper.appendElement(extData, "RawMICR", getSpecialField("RawMICR"));
            xmlHelper.appendElement(extData, fieldName(29), fieldValue(29));
            xmlHelper.appendElement(extData, "AllianceNum", getSpecialField("AllianceNum"));
            xmlHelper.appendElement(extData, fieldName(5), fieldValue(5));
            xmlHelper.appendElement(extData, "CityOfAccount", getSpecialField("CityOfAccount"));
            xmlHelper.appendElement(extData, fieldName(16), fieldValue(16));
            xmlHelper.appendElement(extData, fieldName(18), fieldValue(18));
            xmlHelper.appendElement(extData, fieldName(19), fieldValue(19));
            xmlHelper.appendElement(extData, fieldName(20), fieldValue(20));
            xmlHelper.appendElement(extData, fieldName(21), fieldValue(21));
            xmlHelper.appendElement(extData, fieldName(13), fieldValue(13));
            xmlHelper.appendElement(extData, "CardType", getSpecialField("CardType"));
            xmlHelper.appendElement(extData, "ExternalIP", getSpecialField("ExternalIP"));
        } else {
            if (merchantCode.length() == 0) {
                throw new ProcessingException(511, "This Gateway requires the MerchantCode configuration setting to be specified.");
            }

            // Gateway 98 uses a fixed recurring host instead of the configured URL. Other ids add
            // vt/ws/recurring.asmx to it.
            if (getGateway() == 98) {
                url.clear();
                url.set("https://admin.repayonline.com/ws/recurring.asmx/ProcessCheck?");
            } else {
                url.append("vt/ws/recurring.asmx/ProcessCheck?");
            }

            addParameter("Vendor", getMerchantCode());
            addParameter("CheckInfoKey", getCheckInfoKey());
            addParameter(fieldName(29), fieldValue(29));
        }

        // ExtData is added in both modes; it stays empty for recurring checks.
        addParameter("ExtData", extData.value());
        setUrl(url.value());
        send();

        result.set(response.getData());
        // The reply is decoded once and then both parsed through the response paths and loaded
        // into a reader.
        result.set(ArrayUtil.decode(9, result.value()));
        parseXml(result.value());

        XmlDocumentReader reader = new XmlDocumentReader(null, new Object());
        reader.setIgnoreNamespaces(true);
        reader.parse(result.value());

        try {
            // For recurring checks, each RecurringResult element that is present overwrites its
            // response field. Approval requires the code to be exactly "OK" and the error text to
            // be anything but "DECLINED".
            if (isProcessRecurringCheck()) {
                if (reader.hasXPath("/RecurringResult/error")) {
                    response.setErrorText(getResponseItem("/RecurringResult/error"));
                }
                if (reader.hasXPath("/RecurringResult/code")) {
                    response.setErrorCode(getResponseItem("/RecurringResult/code"));
                }
                if (reader.hasXPath("/RecurringResult/code")) {
                    response.setCode(getResponseItem("/RecurringResult/code"));
                }
                if (reader.hasXPath("/RecurringResult/Result")) {
                    response.setText(getResponseItem("/RecurringResult/Result"));
                }
                if (reader.hasXPath("/RecurringResult/AuthCode")) {
                    response.setApprovalCode(getResponseItem("/RecurringResult/AuthCode"));
                }
                if (reader.hasXPath("/RecurringResult/PNRef")) {
                    response.setTransactionId(getResponseItem("/RecurringResult/PNRef"));
                }

                if (compareExact(response.getCode(), "OK") == 0 && compareExact(response.getErrorText(), "DECLINED") != 0) {
                    response.setApproved(true);
                }
            }
        } catch (Exception e) {
        }

        return returnValue;
    }

    private int processRequestKeyXml() throws ProcessingException {
        int returnValue = 0;
        TextBuffer xml = new TextBuffer();

        // The merchant login goes in the KEY attribute, which is why slot 0 is skipped in the
        // field loop below.
        xml.append("<REQUEST KEY=\"");
        xml.append(getMerchantLogin());
        xml.append("\" PROTOCOL=\"1\" FMT=\"1\" ENCODING=\"0\">\r\n");
        xml.append("<TRANSACTION>\r\n");
        xml.append("<FIELDS>\r\n");

        xmlHelper.appendElement(xml, "TERMINAL_ID", getTerminalId());
        xmlHelper.appendElement(xml, "VERBOSE_RESPONSE", "1");
        // SERVICE_TYPE is CREDIT for credits and DEBIT for every other type.
        xmlHelper.appendElement(xml, "SERVICE_TYPE", getTransactionType() == 1 ? "CREDIT" : "DEBIT");
        xmlHelper.appendElement(xml, "SERVICE_FORMAT", "1010");
        xmlHelper.appendElement(xml, "SERVICE", "ACH");
        xmlHelper.appendElement(xml, "ENTRY_MODE", "3");

        // All non-empty slots except slot 0 and "NULL"-named ones are written. FILLER names are
        // not filtered in this loop.
        for (int i = 0; i < requestFieldNames.size(); i++) {
            if (lengthOf(fieldValue(i)) != 0 && i != 0 && compareNoCase(fieldName(i), "NULL") != 0) {
                xmlHelper.appendElement(xml, fieldName(i), fieldValue(i));
            }
        }

        xmlHelper.appendElement(xml, "CURRENCY_CODE", lengthOf(getCurrencyCode()) > 0 ? getCurrencyCode() : "840");

        for (int i = 0; i < specialFieldNames.size(); i++) {
            xmlHelper.appendElement(xml, specialFieldNames.get(i), specialFieldValues.get(i));
        }

        xml.append("</FIELDS>\r\n");
        xml.append("</TRANSACTION>\r\n");
        xml.append("</REQUEST>");

        setPostData(xml.toBytes());
        sendPost();
        parseXml(response.getData());

        return returnValue;
    }

    private int processOnlineCheck() throws ProcessingException {
        int returnValue = 0;

        addParameter("paymethod", "onlinecheck");
        addFields(false);

        // authtype authpostauth is added only for charges.
        if (getTransactionType() == 0) {
            addParameter("authtype", "authpostauth");
        }

        send();

        TextBuffer tb = new TextBuffer();
        tb.set(response.getData());
        // The reply is normalized by xmlHelper before being parsed as name/value pairs.
        xmlHelper.normalize(tb);
        parseNameValue(tb.value());

        return returnValue;
    }

    private int processQbms() throws ProcessingException {
        int returnValue = 0;

        // TransactionId is required and is sent as the first element of the operation.
        if (lengthOf(getTransactionId()) == 0) {
            throw new ProcessingException(593, "The TransactionId property is required for this gateway.");
        }

        IntList ds = new IntList();
        TextBuffer dateTime = new TextBuffer();

        // ClientDateTime is elements 0 to 2 joined by '-', then the text 'T' with its single
        // quotes, then elements 3 to 5 joined by ':'.
        fillTimestamp(ds, true, true);
        dateTime.append(ds.get(0));
        dateTime.append("-");
        dateTime.append(ds.get(1));
        dateTime.append("-");
        dateTime.append(ds.get(2));
        dateTime.append("'T'");
        dateTime.append(ds.get(3));
        dateTime.append(":");
        dateTime.append(ds.get(4));
        dateTime.append(":");
        dateTime.append(ds.get(5));

        TextBuffer xml = new TextBuffer();
        xml.append("<?xml version=\"1.0\"?>\r\n");
        xml.append("<?qbmsxml version=\"4.5\"?>\r\n");
        xml.append("<QBMSXML>\r\n");
        xml.append("<SignonMsgsRq>\r\n<SignonDesktopRq>\r\n");
        xmlHelper.appendElement(xml, "ClientDateTime", dateTime.value());
        // The merchant login and password are sent as ApplicationLogin and ConnectionTicket.
        xmlHelper.appendElement(xml, "ApplicationLogin", getMerchantLogin());
        xmlHelper.appendElement(xml, "ConnectionTicket", getMerchantPassword());
        xml.append("\r\n</SignonDesktopRq>\r\n</SignonMsgsRq>\r\n<QBMSXMLMsgsRq>\r\n");
        xml.append("<");
        xml.append(transactionTypes.get(getTransactionType()));
        xml.append(">");
        xmlHelper.appendElement(xml, fieldName(27), fieldValue(27));

        // Voids send the original id, license, invoice and description. Other types send
        // key-entered check information.
        if (getTransactionType() == 2) {
            xmlHelper.appendElement(xml, fieldName(30), fieldValue(30));
            xmlHelper.appendElement(xml, fieldName(8), fieldValue(8));
            xmlHelper.appendElement(xml, fieldName(9), fieldValue(9));
            xmlHelper.appendElement(xml, fieldName(29), fieldValue(29));
            xmlHelper.appendElement(xml, fieldName(28), fieldValue(28));
        } else {
            xml.append("<KeyEnteredCheckInfo>");
            xmlHelper.appendElement(xml, fieldName(2), fieldValue(2));
            xmlHelper.appendElement(xml, fieldName(3), fieldValue(3));
            xmlHelper.appendElement(xml, fieldName(32), fieldValue(32));

            // Business accounts use BusinessPaymentInfo and personal accounts use
            // PersonalPaymentInfo, each with the account type and names.
            if (bankAccount.getAccountClass() == 1) {
                xml.append("<BusinessPaymentInfo>");
                xmlHelper.appendElement(xml, "BusinessDebitAccountType", fieldValue(5));
                xmlHelper.appendElement(xml, fieldName(14), fieldValue(14));
                xmlHelper.appendElement(xml, fieldName(15), fieldValue(15));
                xml.append("</BusinessPaymentInfo>");
            } else {
                xml.append("<PersonalPaymentInfo>");
                xmlHelper.appendElement(xml, "PersonalDebitAccountType", fieldValue(5));
                xmlHelper.appendElement(xml, fieldName(14), fieldValue(14));
                xmlHelper.appendElement(xml, fieldName(15), fieldValue(15));
                xml.append("</PersonalPaymentInfo>");
            }

            xml.append("</KeyEnteredCheckInfo>");
            xmlHelper.appendElement(xml, fieldName(23), fieldValue(23));
            xmlHelper.appendElement(xml, fieldName(8), fieldValue(8));
            xmlHelper.appendElement(xml, fieldName(9), fieldValue(9));
            xmlHelper.appendElement(xml, fieldName(26), fieldValue(26));
            xmlHelper.appendElement(xml, "PaymentMode", getSpecialField("PaymentMode"));
            xmlHelper.appendElement(xml, fieldName(29), fieldValue(29));
            xmlHelper.appendElement(xml, fieldName(28), fieldValue(28));
        }

        xml.append("</");
        xml.append(transactionTypes.get(getTransactionType()));
        xml.append(">");
        xml.append("</QBMSXMLMsgsRq>\r\n</QBMSXML>");

        setContentType("application/x-qbmsxml");
        setPostData(xml.toBytes());
        sendPost();
        parseXml(response.getData());

        return returnValue;
    }

    // Reads each response value from the position and length given by its response name
    private int processFixedPosition() throws ProcessingException {
        int returnValue = 0;

        addFields(false);
        // Payment type 3 sends the tax id as C_ein, and every other type as C_ssn.
        addParameter(getPaymentType() == 3 ? "C_ein" : "C_ssn", fieldValue(11));
        send();

        // An empty reply throws 513, and a reply under 57 characters throws 512.
        if (lengthOf(response.getData()) == 0) {
            throw new ProcessingException(513, "No response received from server.");
        }

        if (lengthOf(response.getData()) < 57) {
            throw new ProcessingException(512, "Server response truncated.");
        }

        // Each response path is "offset,length" or "offset,FS". For example "10,4" takes
        // characters 10 to 13, and "20,FS" runs from 20 to the next 0x1C character or the end.
        for (int i = 0; i < responseFieldPaths.size(); i++) {
            if (compareNoCase(responseFieldPaths.get(i), "NULL") != 0) {
                TextBuffer raw = new TextBuffer();
                raw.set(response.getData());

                Tokenizer tokens = new Tokenizer();
                tokens.init(responseFieldPaths.get(i), ",");

                TextBuffer token = new TextBuffer();
                token.set(tokens.next());
                int offset = token.toInt();

                token.set(tokens.next());
                int end;
                if (token.is("FS")) {
                    end = raw.indexOfCharFrom('\u001c', offset);
                    if (end == -1) {
                        end = raw.length();
                    }
                } else {
                    end = offset + token.toInt();
                }

                // An offset past the end of the reply leaves that slot unset.
                if (offset < raw.length()) {
                    raw.keepRange(offset, end);
                    setResponseField(i, raw.value());
                }
            }
        }

        updateApproved();
        return returnValue;
    }

    // Sterling
    private int processSterling() throws ProcessingException {
        int returnValue = 0;

        // The login and TransactionId are both required and are checked before building.
        if (lengthOf(fieldValue(0)) == 0) {
            throw new ProcessingException(593,
                    "You must set the MerchantLogin property (Sterling XML 'SECURENETID') for the Sterling gateway.");
        }

        if (lengthOf(getTransactionId()) == 0) {
            throw new ProcessingException(593,
                    "You must set the TransactionId property (Sterling XML 'OrderId') for the Sterling gateway.");
        }

        TextBuffer xml = new TextBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<TRANSACTION xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"http://gateway.securenet.com/API/Contracts\">\n");
        xmlHelper.appendElementOrEmpty(xml, fieldName(26), fieldValue(26), true);
        xml.append("<CHECK>\n");
        xmlHelper.appendElement(xml, fieldName(2), fieldValue(2));
        xmlHelper.appendElement(xml, fieldName(7), fieldValue(7));
        xmlHelper.appendElement(xml, fieldName(3), fieldValue(3));
        xmlHelper.appendElement(xml, fieldName(5), fieldValue(5));
        xmlHelper.appendElement(xml, fieldName(6), fieldValue(6));
        xmlHelper.appendElement(xml, fieldName(32), fieldValue(32));
        xmlHelper.appendElement(xml, fieldName(31), fieldValue(31));
        xml.append("</CHECK>\n");

        // Each transaction type maps to its own CODE value, and any other type throws 593.
        switch (getTransactionType()) {
            case 0:
                xmlHelper.appendElement(xml, "CODE", "0100");
                break;
            case 1:
                xmlHelper.appendElement(xml, "CODE", "0500");
                break;
            case 2:
                xmlHelper.appendElement(xml, "CODE", "0400");
                break;
            default:
                throw new ProcessingException(593, "Invalid transaction type for this gateway.");
        }

        xmlHelper.appendElement(xml, fieldName(13), fieldValue(13));

        TextBuffer bill = new TextBuffer();
        xmlHelper.appendElement(bill, fieldName(16), fieldValue(16));
        xmlHelper.appendElement(bill, fieldName(18), fieldValue(18));
        xmlHelper.appendElement(bill, fieldName(21), fieldValue(21));
        xmlHelper.appendElement(bill, fieldName(22), fieldValue(22));
        xmlHelper.appendElement(bill, fieldName(12), fieldValue(12));
        xmlHelper.appendElement(bill, fieldName(14), fieldValue(14));
        xmlHelper.appendElement(bill, fieldName(15), fieldValue(15));
        xmlHelper.appendElement(bill, fieldName(23), fieldValue(23));
        xmlHelper.appendElement(bill, fieldName(19), fieldValue(19));
        xmlHelper.appendElement(bill, fieldName(20), fieldValue(20));
        xmlHelper.appendElement(xml, "CUSTOMER_BILL", bill.value());

        xmlHelper.appendElement(xml, "DCI", "0");
        xmlHelper.appendElement(xml, "INSTALLMENT_SEQUENCENUM", "0");
        xmlHelper.appendElement(xml, fieldName(28), fieldValue(28));
        xmlHelper.appendElement(xml, fieldName(29), fieldValue(29));
        xml.append("<MERCHANT_KEY>\n");
        xmlHelper.appendElement(xml, "GROUPID", "0");
        xmlHelper.appendElement(xml, fieldName(1), fieldValue(1));
        xmlHelper.appendElement(xml, fieldName(0), fieldValue(0));
        xml.append("</MERCHANT_KEY>\n");
        xmlHelper.appendElement(xml, "METHOD", "ECHECK");
        xmlHelper.appendElementOrEmpty(xml, fieldName(27), fieldValue(27), true);
        xmlHelper.appendElement(xml, "OVERRIDE_FROM", "0");
        xmlHelper.appendElement(xml, fieldName(30), fieldValue(30));
        xmlHelper.appendElement(xml, "RETAIL_LANENUM", "0");
        xmlHelper.appendElement(xml, fieldName(33), fieldValue(33));
        xmlHelper.appendElement(xml, "TOTAL_INSTALLMENTCOUNT", "0");
        xmlHelper.appendElement(xml, "TRANSACTION_SERVICE", "0");
        xml.append("</TRANSACTION>");

        setContentType("text/xml");
        setPostData(xml.toBytes());

        // When sending or parsing fails and the reply is an HTML page with a paragraph, that text
        // becomes the error text with code 3. Other failures are swallowed.
        try {
            sendPost();
            parseXml(response.getData());
        } catch (ProcessingException e) {
            // an HTML error page is reported as an error result
            XmlDocumentReader reader = new XmlDocumentReader(null, new Object());
            reader.setIgnoreNamespaces(true);
            reader.parse(response.getData());

            if (reader.hasXPath("/HTML/BODY/P")) {
                reader.setXPath("/HTML/BODY/P");
                response.setErrorText(reader.getText());
                response.setCode("3");
            }
        }

        // Code 1 gives Approved and clears the error text, 2 gives Declined, and 3 gives Error /
        // Invalid Data. Other codes keep the parsed text.
        if (response.code.equals("1")) {
            response.setText("Approved");
            response.setErrorText("");
        } else if (response.code.equals("2")) {
            response.setText("Declined");
        } else if (response.code.equals("3")) {
            response.setText("Error / Invalid Data");
        }

        return returnValue;
    }

    // TransFirst
    private int processTransFirst() throws ProcessingException {
        int returnValue = 0;

        addFields(false);
        
        // only switch the URL while the default debit URL is in use
        if (compareNoCase("https://epaysecure.transfirst.com/eLink/checkPD.asp", getUrl()) == 0) {
            // Charges keep the debit URL and credits switch to the credit page, and process
            // restores the configured URL afterward.
            switch (getTransactionType()) {
                case 0: // debit
                    setUrl("https://epaysecure.transfirst.com/eLink/checkPD.asp");
                    break;
                case 1: // refund
                    setUrl("https://epaysecure.transfirst.com/eLink/checkcreditpd.asp");
                    break;
                default:
                    break;
            }
        }

        send();
        
        // The reply is split on '|' with eliminateNull false, unlike the comma-delimited gateways.
        parseDelimited(response.getData(),'|',false);
        
        return returnValue;
    }

    private int processCheckVerifyWs() throws ProcessingException {
        int returnValue = 0;
        TextBuffer processDate = new TextBuffer();
        IntList ds = new IntList();
        TextBuffer tb = new TextBuffer();
        
        // Voids send credentials and original id only. Other types send every named slot plus
        // ProcessDate.
        if (getTransactionType() == 2) {
            addParameter(fieldName(0), fieldValue(0));
            addParameter(fieldName(1), fieldValue(1));
            addParameter(fieldName(30), fieldValue(30));
        } else {
            addFields(true);

            // ProcessDate is element 1, then element 2, then element 0 without its first two
            // characters, so a four-character element 0 keeps only its last two.
            fillTimestamp(ds, true, true);
            tb.set(ds.get(0));
            tb.deleteBefore(2);

            processDate.append(ds.get(1));
            processDate.append(ds.get(2));
            processDate.append(tb.value());

            addParameter("ProcessDate", processDate.value());
        }
        
        TextBuffer bufURL = new TextBuffer();
        bufURL.set(getUrl());
        bufURL.trim();
        int x = bufURL.indexOf("://");
        
        if (x == -1) {
            x = 0;
        } else {
            x = x + 3;
        }

        // keep only scheme and host: the host ends at the first '/' or '?'
        int slash = bufURL.indexOfCharFrom('/', x); 
        int query = bufURL.indexOfCharFrom('?', x);
        if (query != -1 && (slash == -1 || query < slash)) {
            slash = query;
        }
        if (slash != -1) {
            bufURL.keepRange(0, slash);
        }

        bufURL.append("/CheckVerifyWS/CheckVerifyWS.asmx/");
        // Without NctID the ACH endpoints are used, and with it the verify endpoints. Voids use
        // ACHVoidTransaction either way.
        if (lengthOf(getSpecialField("NctID")) == 0) {
            if (getTransactionType() == 0) { // debit
                bufURL.append("ACHDebit?");
            } else if (getTransactionType() == 1) {
                bufURL.append("ACHCredit?"); // credit
            } else {
                bufURL.append("ACHVoidTransaction?"); 
            }
        } else {
            if (getTransactionType() == 0) { // debit
                bufURL.append("ACHVerifyDebit?");
            } else if (getTransactionType() == 1) { // credit
                bufURL.append("ACHVerifyCredit?");
            } else {
                bufURL.append("ACHVoidTransaction?"); // void
            }
        }

        setUrl(bufURL.value());
        send();
        parseXml(response.getData());
        
        return returnValue;
    }

    private int processSavingsFlag() throws ProcessingException {
        int returnValue = 0;
        
        // Credits and voids send credentials, type word, original id and amount only.
        if ((getTransactionType() == 1) || (getTransactionType() == 2)) {
            addParameter(fieldName(0), fieldValue(0));
            addParameter(fieldName(1), fieldValue(1));
            addParameter(fieldName(25), fieldValue(25));
            addParameter(fieldName(30), fieldValue(30));
            addParameter(fieldName(26), fieldValue(26));
        } else {
            addFields(false);
            
            // savings=y is added for savings accounts in charges only.
            if (bankAccount.getAccountType() == 1) { // savings
                addParameter("savings","y");
            }
        }
        
        send();
        parseNameValue(response.getData());
        response.pack();
        
        return returnValue;
    }
    
    private int processUmHash() throws ProcessingException {
        int returnValue = 0;
     
        // All non-empty named slots are added first, and UMhash is appended after them.
        addFields(false);
        
        // add the UMhash parameter when a hash value is configured
        if (lengthOf(getHashKey()) > 0) {
            HashHelper hh = new HashHelper();
            IntList ds = new IntList();
            TextBuffer excTime = new TextBuffer();
            
            // excTime is the six timestamp elements run together with no separators.
            fillTimestamp(ds, true, false);
            excTime.append(ds.get(0));
            excTime.append(ds.get(1));
            excTime.append(ds.get(2));
            excTime.append(ds.get(3));
            excTime.append(ds.get(4));
            excTime.append(ds.get(5));
            
            // The hash input is type:key:amount:invoice:time; for example type "sale", key "K",
            // amount "1.00", invoice "9" and time T hash "sale:K:1.00:9:T", and UMhash becomes
            // "m/T/<hex>/y".
            hh.set(fieldValue(25));
            hh.append(":");
            hh.append(getHashKey());
            hh.append(":");
            hh.append(fieldValue(26));
            hh.append(":");
            hh.append(fieldValue(29));
            hh.append(":");
            hh.append(excTime.value());
            hh.hash();
            hh.toHex();
            
            TextBuffer hL = new TextBuffer();
            hL.set("m/");
            hL.append(excTime.value());
            hL.append("/");
            hL.append(hh.value());
            hL.append("/y");
            
            addParameter("UMhash", hL.value());
        }

        send();
        parseNameValue(response.getData());
        response.pack();
        
        return returnValue;
    }
}
