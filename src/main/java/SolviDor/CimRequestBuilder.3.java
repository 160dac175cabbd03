package SolviDor;

/**
 * Builds gateway request fields from card, bank account, customer, shipping and schedule data, and
 * maps response values back onto those objects.
 */
public class CimRequestBuilder extends GatewayRequestConfig
{
	// Instance variables

	private ErrorListener2 listener = null;
	private BankAccount bankAccount = new BankAccount();
	private CreditCard creditCard = new CreditCard();
	private Customer customer = new Customer();
	private int counter;

	private TextBuffer primaryText = new TextBuffer();
	private TextBuffer secondaryText = new TextBuffer();
	private TextBuffer extraText = new TextBuffer();
	private PaymentResponse paymentSchedule = new PaymentResponse();
	private ContactRecord response = new ContactRecord();
	private OrderItem shippingInfo = new OrderItem();
	private ListQuery recurringResult = new ListQuery();
	private TextBuffer transactionAmount = new TextBuffer();
	private TextBuffer referenceText = new TextBuffer();
	private TextBuffer orderText = new TextBuffer();
	private TextBuffer descriptionText = new TextBuffer();
	private TextBuffer noteText = new TextBuffer();
	private TextBuffer statusText = new TextBuffer();
	private TextBuffer detailText = new TextBuffer();
	private TextBuffer resultText = new TextBuffer();
	private TextBuffer hashText = new TextBuffer();

	private int attemptCount;
	private TextBuffer authBuffer = new TextBuffer();
	public TextBuffer output = new TextBuffer();

	// Reformats a request date; the value is left unchanged when no date format is configured
	private String convertDateField(String s) throws AchException
	{
		if (compare(options.get(6), "NULL") != 0 && textLength(s) != 0) {
			try {
				buffer.clear();
				DateFormatter df = new DateFormatter();
				df.parse(s, getDate());
				// When getDate() differs from "MM/dd/yyyy", the value is parsed and re-formatted
				// with that same pattern. Only for "MM/dd/yyyy" is it re-formatted into the
				// configured DateFormat.
				if (compareExact(getDate(), "MM/dd/yyyy") != 0) {
					df.format(buffer, getDate());
				} else {
					df.format(buffer, options.get(6));
				}
			} catch (Exception e) {
				// Any parse or format failure is reported as error 676.
				throw new AchException(676,
					"The date specified could not be converted.  Please verify the format is correct based on the DateFormat configuration setting.");
			}
			return buffer.getText();
		} else {
			return s;
		}
	}

	/**
	 * Converts a gateway date into the getDate() pattern. It returns the input unchanged when no
	 * DateFormat is set or the input is empty.
	 */
	private String convertResponseDate(String s) throws AchException
	{
		if (compare(options.get(6), "NULL") != 0 && textLength(s) != 0) {
			try{
				buffer.clear();
				DateFormatter df = new DateFormatter();
				// This is the reverse of convertDateField: it parses with the configured
				// DateFormat and writes in the getDate() pattern.
				df.parse(s, options.get(6));
				df.format(buffer, getDate());
			}catch(Exception e){
				throw new AchException(676,"The date in the response could not be converted.");
			}
			return buffer.getText();
		}else{
			return s;
		}
	}

	protected String getFieldName(int n) throws AchException
	{
		return fieldNames.get(n);
	}

	protected String getFieldValue(int fieldNo) throws AchException
	{
		buffer.clear();
		// The missing objects are replaced with empty ones. A card rebuilt with month and year -1
		// makes fields 2 and 3 return empty.
		if (creditCard == null) { // make sure objects are valid to prevent null pointer exceptions
			creditCard = new CreditCard("", -1, -1);
		}
		if (customer == null) {
			customer = new Customer();
		}
		if (shippingInfo == null) {
			shippingInfo = new OrderItem();
		}

		switch(fieldNo)
		{
			case 0:
				return getLogin();
			case 1:
				return getPassword();

			case 2:
				if (creditCard.getExpMonth() != -1 && creditCard.hasData() && textLength(creditCard.getNumber()) != 0) {
					buffer.clear();
					// The value is zero-padded to two digits: month 5 becomes "05". It is sent
					// only when a card number is present.
					if (creditCard.getExpMonth() < 10) {
						buffer.setText("0");
					}
					buffer.appendNumber(creditCard.getExpMonth());
					return buffer.getText();
				} else {
					return "";
				}
			case 3:
				if (creditCard.getExpYear() != -1 && creditCard.hasData() && textLength(creditCard.getNumber()) != 0) {
					buffer.clear();
					// Year 7 becomes "07", while a four-digit year such as 2025 is passed through
					// unchanged.
					if (creditCard.getExpYear() < 10) {
						buffer.setText("0");
					}
					buffer.appendNumber(creditCard.getExpYear());
					return buffer.getText();
				} else {
					return "";
				}
			case 4:
				if (creditCard.hasData()) {
					return creditCard.getNumber();
				} else {
					return "";
				}
			case 5:
				if (creditCard.hasData()) {
					return creditCard.getCode();
				} else {
					return "";
				}
			case 6:
				if (cardCodeValues.size() == 0) {
					return "";
				} else if (compare(this.fieldNames.get(fieldNo), "NULL") == 0) {
					return "";
				} else if (creditCard.hasData()) {
					return cardCodeValues.get(creditCard.getCodeIndex());
				} else {
					return "";
				}
			case 7:
				// builds the full name from first and last name when none is set
				if (textLength(customer.getFullName()) == 0) {
					buffer.setText(customer.getFirstName());
					if (buffer.length() > 0 && textLength(customer.getLastName()) > 0) {
						buffer.append(" ");
					}
					buffer.append(customer.getLastName());
					customer.setFullName(buffer.getText());
				}
				return customer.getFullName();

			case 8:
				if (compare(this.fieldNames.get(8), "NULL") == 0){
					return "";
				} else if (creditCard.getTypeCode() > 0 && creditCard.getTypeCode() < 11) {
					return cardTypeCodes.get(creditCard.getTypeCode());
				} else {
					int iCard = util.cardTypeIndex(creditCard);
					if (iCard >= cardTypeCodes.size()) {
						return "";
					}

					// An unmapped card type ("NULL" code) is an error only for transaction types 0
					// and 1; for every other type the field is simply left empty.
					if (compare(cardTypeCodes.get(iCard), "NULL") == 0 && (getTransactionType() == 0 || getTransactionType() == 1)) {
						throw new AchException(511,"Invalid credit card type for this Gateway. Please see help file.");
					}else if (compare(cardTypeCodes.get(iCard), "NULL") == 0) {
						return "";
					}else return cardTypeCodes.get(iCard);
				}

			case 9:
				if (creditCard.getDataKind() == 0) {
					return creditCard.getData();
				} else {
					return "";
				}
			case 10:
				if (creditCard.getDataKind() == 1 || creditCard.getDataKind() == 6) {
					return creditCard.getData();
				} else {
					return "";
				}
			case 11:
				return "";

			case 12:
				return "";
			case 13:
				// Bank-account fields 13 to 18 are filled only when hasCardAndDate() holds.
				if (hasCardAndDate()) {
					return bankAccount.getAccountNumber();
				} else {
					return "";
				}
			case 14:
				if (hasCardAndDate()) {
					return bankAccount.getAccountTypeCode();
				} else {
					return "";
				}
			case 15:
				if (hasCardAndDate()) {
					if (accountTypeCodes.size() == 0) {
						return "";
					} else if (compare(accountTypeCodes.get(bankAccount.getAccountType()), "NULL") == 0) {
						return "";
					} else {
						return accountTypeCodes.get(bankAccount.getAccountType());
					}
				} else {
					return "";
				}
			case 16:
				if (hasCardAndDate())
				{
					if (checkTypeCodes.size() == 0) {
						return "";
					} else if (compare(checkTypeCodes.get(bankAccount.getCheckType()), "NULL") == 0) {
						return "";
					} else {
						return checkTypeCodes.get(bankAccount.getCheckType());
					}
				} else {
					return "";
				}
			case 17:
				if (hasCardAndDate()) {
					return bankAccount.getRoutingNumber();
				} else {
					return "";
				}
			case 18:
				if (hasCardAndDate()) {
					// The account holder falls back first to the customer's full name, then to
					// first and last name joined by a single space.
					if (textLength(bankAccount.getAccountName()) > 0) {
						return bankAccount.getAccountName();
					} else if (textLength(customer.getFullName()) > 0 || textLength(customer.getFirstName()) > 0 || textLength(customer.getLastName()) > 0) {
						if (textLength(customer.getFullName()) > 0) {
							return customer.getFullName();
						}
						buffer.clear();
						buffer.setText(customer.getFirstName());
						if (buffer.length() > 0 && textLength(customer.getLastName()) > 0) {
							buffer.append(" ");
						}
						buffer.append(customer.getLastName());
						return buffer.getText();
					}
					return "";
				} else {
					return "";
				}
			case 19:
				return getPaymentAddress1();
			case 20:
				return getPaymentAddress2();
			case 21:
				return getPaymentZip();
			case 22:
				return getPaymentCity();
			case 23:
				return getPaymentState();
			case 24:
				return customer.getPaymentPhone();
			case 25:
				// When the gateway has no separate last-name field (26), the first-name field
				// carries the full name.
				if (compare(this.fieldNames.get(26), "NULL") == 0) {
					buffer.setText(customer.getFirstName());
					if (buffer.length() > 0 && textLength(customer.getLastName()) > 0) {
						buffer.append(" ");
					}
					buffer.append(customer.getLastName());
					return buffer.getText();
				} else {
					return customer.getFirstName();
				}
			case 26:
				return customer.getLastName();
			case 27:
				return customer.getAddress();
			case 28:
				return customer.getCity();
			case 29:
				return customer.getState();
			case 30:
				return customer.getZip();
			case 31:
				return customer.getCountry();
			case 32:
				return customer.getPhone();
			case 33:
				return customer.getFax();
			case 34:
				return customer.getBirthDate();
			case 35:
				return customer.getLicenseNumber();
			case 36:
				// Same rule for shipping: if field 37 is unnamed, field 36 carries the combined
				// shipping name.
				if (compare(this.fieldNames.get(fieldNo + 1), "NULL") == 0) {
					buffer.setText(shippingInfo.getFirstName());
					if (buffer.length() > 0 && textLength(shippingInfo.getLastName()) > 0) {
						buffer.append(" ");
					}
					buffer.append(shippingInfo.getLastName());
					return buffer.getText();
				} else {
					return shippingInfo.getFirstName();
				}
			case 37:
				return shippingInfo.getLastName();
			case 38:
				return shippingInfo.getCompany();
			case 39:
				return shippingInfo.getAddress();
			case 40:
				return shippingInfo.getCity();
			case 41:
				return shippingInfo.getState();
			case 42:
				return shippingInfo.getZip();
			case 43:
				return shippingInfo.getCountry();
			case 44:
				return shippingInfo.getPhone();
			case 45:
				return shippingInfo.getFax();
			case 46:
				return paymentSchedule.getRecurAmount();
			case 47:
				// With no unit table configured, the raw unit is sent unchecked. Otherwise
				// D/Day/Days through Y/Year/Years map to entries 0 to 3, and unknown text passes
				// through as is.
				if (frequencyUnitCodes.size() == 0) {
					return paymentSchedule.getFrequencyUnit();
				} else if (compare(paymentSchedule.getFrequencyUnit(), "D") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Day") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Days") == 0) {
					buffer.setText(frequencyUnitCodes.get(0));
				} else if (compare(paymentSchedule.getFrequencyUnit(), "W") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Week") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Weeks") == 0) {
					buffer.setText(frequencyUnitCodes.get(1));
				} else if (compare(paymentSchedule.getFrequencyUnit(), "M") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Month") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Months") == 0) {
					buffer.setText(frequencyUnitCodes.get(2));
				} else if (compare(paymentSchedule.getFrequencyUnit(), "Y") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Year") == 0 || compare(paymentSchedule.getFrequencyUnit(), "Years") == 0) {
					buffer.setText(frequencyUnitCodes.get(3));
				} else {
					buffer.setText(paymentSchedule.getFrequencyUnit());
				}
				// A mapped code of "NULL" means the gateway does not support that unit, so the
				// request is rejected with 593.
				if (buffer.isEqualTo("NULL")) {
					throw new AchException(593,"Invalid PaymentSchedule FrequencyUnit value specified.");
				}else return buffer.getText();
			case 48:
				// Same scheme as field 47, over eleven frequency names mapped to entries 0 to 10.
				if (frequencyCodes.size() == 0) {
					return paymentSchedule.getFrequency();
				}
				if (compare(paymentSchedule.getFrequency(), "None") == 0) {
					buffer.setText(frequencyCodes.get(0));
				} else if (compare(paymentSchedule.getFrequency(), "Daily") == 0) {
					buffer.setText(frequencyCodes.get(1));
				} else if (compare(paymentSchedule.getFrequency(), "Weekly") == 0) {
					buffer.setText(frequencyCodes.get(2));
				} else if (compare(paymentSchedule.getFrequency(), "BiWeekly") == 0) {
					buffer.setText(frequencyCodes.get(3));
				} else if (compare(paymentSchedule.getFrequency(), "FourWeeks") == 0) {
					buffer.setText(frequencyCodes.get(4));
				} else if (compare(paymentSchedule.getFrequency(), "SemiMonthly") == 0) {
					buffer.setText(frequencyCodes.get(5));
				} else if (compare(paymentSchedule.getFrequency(), "Monthly") == 0) {
					buffer.setText(frequencyCodes.get(6));
				} else if (compare(paymentSchedule.getFrequency(), "BiMonthly") == 0) {
					buffer.setText(frequencyCodes.get(7));
				} else if (compare(paymentSchedule.getFrequency(), "Quarterly") == 0) {
					buffer.setText(frequencyCodes.get(8));
				} else if (compare(paymentSchedule.getFrequency(), "SemiAnnually") == 0) {
					buffer.setText(frequencyCodes.get(9));
				} else if (compare(paymentSchedule.getFrequency(), "Annually") == 0) {
					buffer.setText(frequencyCodes.get(10));
				} else {
					buffer.setText(paymentSchedule.getFrequency());
				}
				if (buffer.isEqualTo("NULL")) {
					throw new AchException(593,"Invalid PaymentSchedule Frequency value specified.");
				}else return buffer.getText();
			case 49:
				// A count of zero means "not set" and sends an empty field rather than "0".
				if (paymentSchedule.getUnitCount() == 0) {
					return "";
				}else{
					buffer.clear();
					buffer.appendNumber(paymentSchedule.getUnitCount());
					return buffer.getText();
				}

			case 50:
				return convertDateField(paymentSchedule.getStartDate());
			case 51:
				return convertDateField(paymentSchedule.getEndDate());
			case 52:
				return paymentSchedule.getScheduleName();
			case 53:
				if (paymentSchedule.getOccurrences() == 0) {
					return "";
				}else{
					buffer.clear();
					buffer.appendNumber(paymentSchedule.getOccurrences());
					return buffer.getText();
				}
			case 54:
				if (compare(this.fieldNames.get(fieldNo), "NULL") == 0) {
					return "";
				} else {
					return transactionTypeCodes.get(getTransactionType());
				}
			case 55:
				return getVerifyValue();
			case 56:
				return getCardExpiry();
			case 57:
				return getUserField4();
			case 58:
				return getUserField3();
			case 59:
				return getUserField2();
			case 60:
				return getUserField1();
			case 61:
				return formatLevel2Flags(false);
			case 62:
				if (compare(this.fieldNames.get(fieldNo), "NULL") == 0) {
					return "";
				} else if (modeCodes.size() == 0) {
					return "";
				} else {
					// Entry 1 of modeCodes is the test-mode code and entry 0 is the live code.
					return modeCodes.get(isTestMode() ? 1 : 0);
				}
			case 63:
				if (echeckTypeCodes.size() == 0) {
					return "";
				} else if (compare(echeckTypeCodes.get(getECheckType()), "NULL") == 0) {
					return "";
				}  else {
					return echeckTypeCodes.get(getECheckType());
				}
			case 64:
				return getAuthorizationValue();
			case 65:
				return getSequence();
			default:
				// Field indices outside 0 to 65 are a table mismatch and raise 508.
				throw new AchException(508, "Error Indexing FieldVals.");
		}
	}

	protected String getResponseValue(int n) throws AchException
	{
		switch(n){
			case 0:
				return response.getCompletionCode();
			case 1:
				return response.getResultDescription();
			case 2:
				return response.getAvsCode();
			case 3:
				return response.getProcessorReference();
			case 4:
				return response.getReference();
			case 5:
				return response.getOrderNumber();
			case 6:
				return response.getAuthCode();
			case 7:
				return "";
			case 8:
				return response.getApproved();
			case 9:
				return response.getBankCode();
			case 10:
				return response.getDeclinedResponse();
			case 11:
				return "";
			case 12:
				return response.getSoftDecline();
			// Indices 13 to 19 are not handled here and fall through to the 508 error.
			case 20:
				return recurringResult.getRecurringId();
			case 21:
				return recurringResult.getReferenceId();
			case 22:
				return recurringResult.getTransactionType();
			case 23:
				return recurringResult.getFrequencyUnit();
			case 24:
				return recurringResult.getFrequency();
			case 25:
				buffer.clear();
				buffer.appendNumber(recurringResult.getSchedule());
				return buffer.getText();
			case 26:
				return recurringResult.getLastDate();
			case 27:
				return recurringResult.getNextDate();

			default:
				throw new AchException(508, "Error Indexing ResponseVals.");
		}
	}

	@Override
	protected int setResponseValue(int n, String value) throws AchException
	{
		int rc = 0;
		TextBuffer tb = new TextBuffer();
		tb.setText(value);
		// CR, LF and double quotes are removed before normalizing, so the stored values carry no
		// line breaks or quoting from the raw response.
		tb.strip('\r');
		tb.strip('\n');
		tb.strip('"');
		util.normalize(tb);

		switch(n)
		{
			case 0:
				response.setCompletionCode(tb.getText());
				break;
			case 1:
				response.setResultDescription(tb.getText());
				break;
			case 2:
				response.setAvsCode(tb.getText());
				break;
			case 3:
				response.setProcessorReference(tb.getText());
				break;
			case 4:
				response.setReference(tb.getText());
				break;
			case 5:
				response.setOrderNumber(tb.getText());
				break;
			case 6:
				response.setAuthCode(tb.getText());
				break;
			// Indices 7 and 11 are accepted and ignored; index 13 and any other unlisted index
			// throw 508.
			case 7:
				break;
			case 8:
				response.setApproved(tb.getText());
				break;
			case 9:
				response.setBankCode(tb.getText());
				break;
			case 10:
				response.setDeclinedResponse(tb.getText());
				break;
			case 11:
				break;
			case 12:
				response.setSoftDecline(tb.getText());
				break;
			case 20:
				recurringResult.setRecurringId(tb.getText());
				break;
			case 21:
				recurringResult.setReferenceId(tb.getText());
				break;
			case 22:
				recurringResult.setTransactionType(tb.getText());
				break;
			case 23:
				// These entries reverse the mapping of request fields 47 and 48: gateway codes
				// become canonical names, and unrecognized codes are stored unchanged.
				if (frequencyUnitCodes.size() == 0) {
					recurringResult.setFrequencyUnit(tb.getText());
				} else if (compare(frequencyUnitCodes.get(0), tb.getText()) == 0) {
					recurringResult.setFrequencyUnit("Days");
				} else if (compare(frequencyUnitCodes.get(1), tb.getText()) == 0) {
					recurringResult.setFrequencyUnit("Weeks");
				} else if (compare(frequencyUnitCodes.get(2), tb.getText()) == 0) {
					recurringResult.setFrequencyUnit("Months");
				} else if (compare(frequencyUnitCodes.get(3), tb.getText()) == 0) {
					recurringResult.setFrequencyUnit("Years");
				} else {
					recurringResult.setFrequencyUnit(tb.getText());
				}
				break;
			case 24:
				if (frequencyCodes.size() == 0) {
					recurringResult.setFrequency(tb.getText());
					break;
				}
				if (compare(frequencyCodes.get(0), tb.getText())  == 0) {
					recurringResult.setFrequency("None");
				} else if (compare(frequencyCodes.get(1), tb.getText())  == 0) {
					recurringResult.setFrequency("Daily");
				} else if (compare(frequencyCodes.get(2), tb.getText())  == 0) {
					recurringResult.setFrequency("Weekly");
				} else if (compare(frequencyCodes.get(3), tb.getText()) == 0) {
					recurringResult.setFrequency("BiWeekly");
				} else if (compare(frequencyCodes.get(4), tb.getText()) == 0) {
					recurringResult.setFrequency("FourWeeks");
				} else if (compare(frequencyCodes.get(5), tb.getText()) == 0) {
					recurringResult.setFrequency("SemiMonthly");
				} else if (compare(frequencyCodes.get(6), tb.getText()) == 0) {
					recurringResult.setFrequency("Monthly");
				} else if (compare(frequencyCodes.get(7), tb.getText()) == 0) {
					recurringResult.setFrequency("BiMonthly");
				} else if (compare(frequencyCodes.get(8), tb.getText()) == 0) {
					recurringResult.setFrequency("Quarterly");
				} else if (compare(frequencyCodes.get(9), tb.getText()) == 0) {
					recurringResult.setFrequency("SemiAnnually");
				} else if (compare(frequencyCodes.get(10), tb.getText()) == 0) {
					recurringResult.setFrequency("Annually");
				} else {
					recurringResult.setFrequency(tb.getText());
				}
				break;
			case 25:
				recurringResult.setSchedule(tb.getText());
				break;
			case 26:
				// Response dates 26, 27, 33 and 34 pass through convertResponseDate. Expire date
				// (32) is stored as received.
				recurringResult.setLastDate(convertResponseDate(tb.getText()));
				break;
			case 27:
				recurringResult.setNextDate(convertResponseDate(tb.getText()));
				break;
			case 28:
				recurringResult.setCardNumber(tb.getText());
				break;
			case 29:
				recurringResult.setCardType(tb.getText());
				break;
			case 30:
				recurringResult.setTaxInfo(tb.getText());
				break;
			case 31:
				recurringResult.setEmail(tb.getText());
				break;
			case 32:
				recurringResult.setExpireDate(tb.getText());
				break;
			case 33:
				recurringResult.setStartDate(convertResponseDate(tb.getText()));
				break;
			case 34:
				recurringResult.setCancelDate(convertResponseDate(tb.getText()));
				break;
			case 35:
				customer.setPaymentPhone(tb.getText());
				break;
			case 36:
				customer.setFullName(tb.getText());
				break;
			case 37:
				customer.setFirstName(tb.getText());
				break;
			case 38:
				customer.setLastName(tb.getText());
				break;
			case 39:
				customer.setAddress(tb.getText());
				break;
			case 40:
				customer.setCity(tb.getText());
				break;
			case 41:
				customer.setState(tb.getText());
				break;
			case 42:
				customer.setZip(tb.getText());
				break;
			case 43:
				customer.setCountry(tb.getText());
				break;
			case 44:
				customer.setPhone(tb.getText());
				break;
			case 45:
				customer.setFax(tb.getText());
				break;
			case 46:
				customer.setBirthDate(tb.getText());
				break;
			case 47:
				customer.setLicenseNumber(tb.getText());
				break;
			default:
				throw new AchException(508, "Error Indexing ResponseVals.");
		}

		return rc;
	}

	private int addFields(boolean skipEmpty) throws AchException
	{
		int rc = 0;

		for (int n = 0; n < this.fieldNames.size(); ++n) {
			if ((n == 2) || (n == 3)) { // Format expiration date specially
				// With an expiration format configured in option 3, fields 2 and 3 come from
				// formatExpirationDate; otherwise they are sent like any other field.
				if (compare(options.get(3), "NULL") != 0) {
					// Fields whose gateway name is "NULL" or "FILLER" are never sent.
					if (!(compare(getFieldName(n), "NULL") == 0 || compare(getFieldName(n), "FILLER") == 0)) {
						TextBuffer  tb2 = new TextBuffer();
						tb2.setText(formatExpirationDate(n));
						// An empty formatted date is dropped unless skipEmpty is set. Despite its
						// name, skipEmpty == true sends every field, empty or not.
						if (!(skipEmpty || tb2.length() > 0)) {
							continue;
						}
						addField(getFieldName(n), tb2.getText());
					}
				}else{
					if ((skipEmpty || textLength(getFieldValue(n)) > 0) && !(compare(getFieldName(n), "NULL") == 0 || compare(getFieldName(n), "FILLER") == 0)) {
						addField(getFieldName(n), getFieldValue(n));
					}
				}
			} else if ((skipEmpty || textLength(getFieldValue(n)) > 0) && !(compare(getFieldName(n), "NULL") == 0
			|| compare(getFieldName(n), "FILLER") == 0)) {
				addField(getFieldName(n), getFieldValue(n));
			}
		}

		// Custom fields go after the standard ones and are not filtered on "NULL" or "FILLER"
		// names.
		for (int n = 0; n < this.customFields.size(); ++n) {
			if (skipEmpty || textLength(getCustomFieldValue(n)) > 0) {
				addField(getCustomFieldName(n), getCustomFieldValue(n));
			}
		}

		return rc;
	}

	private int processTransaction() throws AchException
	{
		int rc = 0;

		try {
			String response = sendRequest();
			parseResponse(response);
			handleResult(1);
		}
		catch(AchException e)
		{
			// The raw response is recorded even when sending, parsing or result handling throws,
			// so it is available for inspection after a failure.
			this.response.setRawResponse(getRawResponse());
			throw e;
		}

		this.response.setRawResponse(getRawResponse());

		return rc;
	}

	private int processTransactionWithHeader() throws AchException {
		int rc = 0;

		try {
			if (this.headers.length() > 0) {
				applyHeader(headers.getValue());
			}
			String response = sendRequest();
			parseResponse(response);
			handleResult(2);
		}
		catch(AchException e)
		{
			this.response.setRawResponse(getRawResponse());
			throw e;
		}

		this.response.setRawResponse(getRawResponse());

		return rc;
	}

	private int processTransactionOrFollowUp() throws AchException {
		int rc = 0;

		try {
			if (this.headers.length() > 0) {
				// With headers set, the whole exchange is delegated, including its own
				// raw-response capture, and processFollowUp is not called.
				processTransactionWithHeader();
			} else {
				String response = sendRequest();
				parseResponse(response);
				processFollowUp();
			}
		}
		catch(AchException e)
		{
			this.response.setRawResponse(getRawResponse());
			throw e;
		}

		this.response.setRawResponse(getRawResponse());

		return rc;
	}

	private int postRequest(String connectionString) throws AchException
	{
		int rc = 0;

		super.mapResponse(this.responseFields, connectionString);

		// The success flag is set only after the response is mapped, so it reflects the completion
		// code just received.
		updateSuccessFlag();

		if (getTransactionType() == 3) {
			// For transaction type 3, previous status names and values are cleared. Status fields
			// are then mapped from offset 20 of the same response.
			this.statusNames.reset();
			this.statusValues.reset();
			super.mapResponseAt(this.statusFields, connectionString, 20);
		}

		return rc;
	}

	private int postJsonRequest(String connectionString) throws AchException
	{
		int rc = 0;

		super.mapJsonResponse(this.responseFields, connectionString, "/json/");

		updateSuccessFlag();

		return rc;
	}

	private int postDelimitedRequest(String connectionString, char separator, boolean isAchRequest) throws AchException
	{
		int rc = 0;

		super.mapDelimitedResponse(this.responseFields, connectionString, separator, isAchRequest);

		updateSuccessFlag();

		if (getTransactionType() == 3) {
			// The delimited variant maps status fields from the same response without an offset
			// and without clearing earlier values.
			super.mapDelimitedResponse(this.statusFields, connectionString, separator, isAchRequest);
		}

		return rc;
	}

	private int postPathRequest(String connectionString) throws AchException
	{
		int rc = 0;

		super.mapPathResponse(this.responseFields, connectionString, "/");

		updateSuccessFlag();

		if (getTransactionType() == 3) {
			super.mapPathResponseAt(this.statusFields, connectionString, "/", 20);
		}

		return rc;
	}

	// Returns the value stored for the given path, adding the "/json" and "/" prefixes when missing
	private String buildRequestUrl(FieldLock iFieldLock, String connectionString)
	{
		TextBuffer resTran = new TextBuffer();
		// For example, "items" and "/items" both become "/json/items". A value that already starts
		// with "/json" is used as is.
		if (comparePrefix(connectionString, "/json", 5) != 0) {
			resTran.append("/json");
		}
		if (comparePrefix(connectionString, "/", 1) != 0) {
			resTran.append("/");
		}
		resTran.append(connectionString);

		// Returns empty when the lock is not open or the path is absent.
		return ((iFieldLock.isOpen() && iFieldLock.find(resTran.getText())) ? iFieldLock.getCurrentValue() : "");
	}

	private int updateSuccessFlag()
	{
		// The request counts as successful only when the completion code is found in
		// approvedCodes.
		if (approvedCodes.indexOf(response.getCompletionCode()) >= 0) {
			response.setSuccess(true);
		} else {
			response.setSuccess(false);
		}

		return 0;
	}

	private int validateRequestFields()
	{
		int rc = 0;

		validateTransactionType(getTransactionType());

		// In sandbox mode, the bank account number is passed to useAccountNumber before validation
		// continues.
		if (isSandbox()) {
			useAccountNumber(bankAccount.getAccountNumber());
		}

		// When field 47 has a gateway name, the schedule frequency must be an integer.
		if (compare(this.fieldNames.get(47), "NULL") != 0 && !util.isInteger(paymentSchedule.getFrequency())) {
			throw new AchException(593, "PaymentScheduleFrequency must be an integer value for this gateway.");
		}
		// Option 0 set to "True" requires a decimal amount such as "10.00", and "False" requires
		// pennies such as "1000". Any other setting, or an empty amount, skips the check.
		if (compare(options.get(0), "True") == 0 && transactionAmount.length() > 0) {
			if (transactionAmount.indexOf(".") == -1) {
				throw new AchException(511, "TransactionAmount must be specified with a decimal point.");
			}
		} else if(compare(options.get(0), "False") == 0 && transactionAmount.length() > 0 && transactionAmount.indexOf(".") != -1) {
			throw new AchException(511, "TransactionAmount must be formatted as the number of pennies with no decimal point.");
		}

		TextBuffer tb = new TextBuffer();
		tb.setText(paymentSchedule.getRecurAmount());
		if (compare(options.get(0), "True") == 0 && tb.length() > 0) {
			if (tb.indexOf(".") == -1) {
				throw new AchException(511, "RecurAmount must be specified with a decimal point.");
			}
		} else if (compare(options.get(0), "False") == 0 && tb.length() > 0 && tb.indexOf(".") != -1) {
			throw new AchException(511, "RecurAmount must be formatted as the number of pennies with no decimal point.");
		}

		return rc;
	}
}
