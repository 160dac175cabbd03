package SolviDor;

/**
 * Holds the tables that turn one gateway number into that gateway's own field names, reply
 * locations and value spellings. Each list is built with add calls in a fixed order, so an entry's
 * meaning comes from its position, not its text. A "NULL" or "FILLER" string is added instead of
 * leaving a gap, because dropping one entry would move every later entry into the wrong slot.
 */
public class GatewayFieldConfig extends GatewayRequest {

	/**
	 * Thirty-four outgoing field names in slot order: account ID, password, routing number,
	 * account number, account type, holder type, bank name, name on account, licence number,
	 * licence state, birth date, tax number, company, customer ID, first name, last name, two
	 * address lines, city, state, zip, country, email, phone, fax, transaction type, total,
	 * currency, description, invoice, reference transaction, secondary subtype, check number and
	 * test mode.
	 */
	protected IntList requestFieldNames;

	/**
	 * Eleven reply locations in slot order: approval status, response text, authorization code,
	 * transaction ID, CVV2 result, AVS result, invoice, total and error code, then two slots the
	 * cases label TEST and SOURCE ID. The form differs by gateway. It may be a numeric position, a
	 * bare field name, a slash path from the document root, or a pair of numbers.
	 */
	protected IntList responseFieldPaths;

	/**
	 * Three values in slot order. The labels in cases 31 and 96 read them as sale or debit, then
	 * credit, then void. Cases that cannot perform one of them put "NULL" or an empty string in
	 * that slot.
	 */
	protected IntList transactionTypes;

	/**
	 * Two values. The checking spelling comes first and is the one marked default; savings comes
	 * second.
	 */
	protected IntList accountTypes;

	/**
	 * Two values. The personal spelling comes first and is the one marked default; the business
	 * spelling comes second.
	 */
	protected IntList accountHolderTypes;

	/**
	 * Eight ACH standard entry class codes in the order WEB, PPD, TEL, CCD, ARC, BOC, POP, RCK.
	 * Case 23 labels each of the eight slots. "NULL" fills a slot the case does not map, so the
	 * list stays eight long.
	 */
	protected IntList secCodes;

	/**
	 * Values read from the approval slot of the reply that count as success. Unlike the other
	 * tables, its length varies by case, from one entry up to five.
	 */
	protected IntList successValues;

	/**
	 * Either empty or exactly two entries. In the cases that spell them as false/true, n/y or
	 * live/test, the off value comes first and the on value second. A case that adds none leaves
	 * the list empty after resetFields.
	 */
	protected IntList testModes;

	/**
	 * Two entries in every case but 0. The first is the flag that the cases annotate "NULL means
	 * true/false". The second joins the spellings for true and false with a slash, so "Y/N" gives
	 * Y for true and N for false.
	 */
	protected IntList booleanFlags;

	/**
	 * The lists are created after super returns. resetFields then clears them together with the
	 * inherited specialFieldNames and specialFieldValues. A new object therefore holds empty tables until
	 * configureGateway runs.
	 */
	public GatewayFieldConfig(Object processor, Object tability) {
		super(processor, tability);
		requestFieldNames = new IntList();
		responseFieldPaths = new IntList();
		transactionTypes = new IntList();
		accountTypes = new IntList();
		accountHolderTypes = new IntList();
		secCodes = new IntList();
		successValues = new IntList();
		testModes = new IntList();
		booleanFlags = new IntList();
		// resetFields as shown only clears lists. The try exists because its signature declares
		// ProcessingException, which the constructor would otherwise have to declare too.
		try {
			resetFields();
		} catch (ProcessingException e) {
		}
	}

	/**
	 * Rebuilds every table for one gateway number, then passes the number to setGatewayId and
	 * returns its result. Several numbers share one case and differ only in the endpoint string.
	 * Number 0 leaves every table empty. Any number without a case throws code 503.
	 */
	protected int configureGateway(int gatewayNumber) throws ProcessingException {
		int result = 0;
		// Clearing first keeps a previously configured gateway's entries out of the result,
		// because every case below only appends. Without it, a second call would leave 68 request
		// names instead of 34, and the second gateway's names would start at index 34.
		resetFields();
		switch (gatewayNumber) {
			case 0 :
				// Number 0 matches no gateway. The tables stay empty, yet the call still goes on
				// to syncSpecialFields and setGatewayId.
				break;
			case 1 :
			case 10 :
			case 11 :
			case 12 :
				{
					// Numbers 1, 10, 11 and 12 share every table below. Only the endpoint string
					// passed to setEndpointUrl differs, and number 1 takes the final else.
					if (gatewayNumber == 12) {
						setEndpointUrl("https://secure.quickcommerce.net/gateway/transact.dll");
					} else if (gatewayNumber == 10) {
						setEndpointUrl("https://secure.merchantcommerce.net/gateway/transact.dll");
					} else if (gatewayNumber == 11) {
						setEndpointUrl("https://secure.rtware.net/gateway/transact.dll");
					} else {
						setEndpointUrl("https://secure.authorize.net/gateway/transact.dll");
					}
					/* Fill in field names */
					requestFieldNames.add("x_login"); /* 1: ACCOUNT ID */
					requestFieldNames.add("x_tran_key"); /* 1: PASSWORD 1 */
					requestFieldNames.add("x_bank_aba_code"); /* 1: BANK */
					requestFieldNames.add("x_bank_acct_num"); /* 1: ACCOUNT */
					// The account type and holder type slots carry "FILLER" rather than a field
					// name. "FILLER" and "NULL" are different literal strings, not Java null. Each
					// case chooses one or the other per slot, so keep them distinct when editing.
					requestFieldNames.add("FILLER"); /* 1: ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* 1: ACCOUNT HOLDER TYPE */
					requestFieldNames.add("x_bank_name"); /* 1: BANK NAME */
					requestFieldNames.add("x_bank_acct_name"); /* 1: NAME ON ACCOUNT */
					requestFieldNames.add("x_drivers_license_num"); /* 1: DL NUMBER */
					requestFieldNames.add("x_drivers_license_state"); /* 1: DL STATE */
					requestFieldNames.add("x_drivers_license_dob"); /* 1: DOB */
					requestFieldNames.add("x_customer_tax_id"); /* 1: SSN */
					requestFieldNames.add("x_company"); /* 1: COMPANY */
					requestFieldNames.add("x_cust_id"); /* 1: CUSTOMER ID */
					requestFieldNames.add("x_first_name"); /* 1: FIRST NAME */
					requestFieldNames.add("x_last_name"); /* 1: LAST NAME */
					requestFieldNames.add("x_address"); /* 1: ADDRESS 1 */
					requestFieldNames.add("NULL"); /* 1: ADDRESS 2 */
					requestFieldNames.add("x_city"); /* 1: CITY */
					requestFieldNames.add("x_state"); /* 1: STATE */
					requestFieldNames.add("x_zip"); /* 1: ZIP */
					requestFieldNames.add("x_country"); /* 1: COUNTRY */
					requestFieldNames.add("x_email"); /* 1: EMAIL */
					requestFieldNames.add("x_phone"); /* 1: PHONE */
					requestFieldNames.add("x_fax"); /* 1: FAX */
					requestFieldNames.add("x_type"); /* 1: TXN TYPE */
					requestFieldNames.add("x_amount"); /* 1: TOTAL */
					requestFieldNames.add("NULL"); /* 1: CURRENCY */
					requestFieldNames.add("x_description"); /* 1: DESCRIPTION */
					requestFieldNames.add("x_invoice_num"); /* 1: INVOICE */
					requestFieldNames.add("x_trans_ID"); /* 1: REF TXN ID */
					requestFieldNames.add("x_echeck_type"); /* 1: SECONDARY SUBTYPE */
					requestFieldNames.add("x_bank_check_number"); /* 1: CHECK NO */
					requestFieldNames.add("x_test_request"); /* 1: TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("0"); /* APPROVED SUCCES */
					responseFieldPaths.add("3"); /* RESPONSE TEXT */
					responseFieldPaths.add("4"); /* AUTHOR CODE */
					responseFieldPaths.add("6"); /* TXN ID */
					responseFieldPaths.add("38"); /* CVV2 */
					responseFieldPaths.add("5"); /* AVS */
					responseFieldPaths.add("7"); /* INVOICE */
					responseFieldPaths.add("9"); /* TOTAL */
					responseFieldPaths.add("2"); /* ERROR CODE */
					responseFieldPaths.add("-1"); /* TEST */
					responseFieldPaths.add("-1"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("x_Version");
					specialFieldValues.add("3.1");
					specialFieldNames.add("x_ADC_Delim_Data");
					specialFieldValues.add("TRUE");
					specialFieldNames.add("x_ADC_Delim_Character");
					specialFieldValues.add(",");
					specialFieldNames.add("x_ADC_Relay_Response");
					specialFieldValues.add("FALSE");
					specialFieldNames.add("x_ADC_URL");
					specialFieldValues.add("FALSE");
					specialFieldNames.add("x_Email_Customer");
					specialFieldValues.add("FALSE");
					specialFieldNames.add("x_Method");
					specialFieldValues.add("ECHECK");
					specialFieldNames.add("x_Encap_Char");
					specialFieldValues.add("\"");
          /* enter transaction type handling */
					transactionTypes.add("AUTH_CAPTURE");
					transactionTypes.add("CREDIT");
					transactionTypes.add("VOID");
          /* enter account type handling */
					accountTypes.add("CHECKING");		/* default */
					accountTypes.add("SAVINGS");
          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("BOC");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("1");
					successValues.add("4");
          /* enter test mode conversion */
					testModes.add("FALSE");
					testModes.add("TRUE");
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					// The pair is spelled in upper case here, TRUE before the slash and FALSE
					// after it.
					booleanFlags.add("TRUE/FALSE");
					break;
				}
			case 2 :
				{
					// Unlike the shared cases above, this number has a single endpoint and no
					// branch.
					setEndpointUrl("https://www.eProcessingNetwork.Com/cgi-bin/tdbe/transact.pl");
					/* Fill in field names */
					requestFieldNames.add("ePNAccount"); /* ACCOUNT ID */
					requestFieldNames.add("Password"); /* PASSWORD 1 */
					requestFieldNames.add("NCNRoutingNum"); /*BANK ROUTING */
					requestFieldNames.add("NCNAccountNum"); /*ACCOUNT NUMBER */
					requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("BankName"); /* BANK NAME */
					requestFieldNames.add("NULL"); /* ACCT NAME */
					requestFieldNames.add("NCNDLNum"); /* DL NUMBER */
					requestFieldNames.add("NCNDLState"); /* DL STATE */
					requestFieldNames.add("IdentifyDOBYear"); /* DOB */
					requestFieldNames.add("IdentitySSN4"); /* SSN */
					requestFieldNames.add("Company"); /* COMPANY */
					requestFieldNames.add("NULL"); /* CUSTOMER ID */
					requestFieldNames.add("FirstName"); /* FIRST NAME */
					requestFieldNames.add("LastName"); /* LAST NAME */
					requestFieldNames.add("Address"); /* ADDRESS 1 */
					requestFieldNames.add("NULL"); /* ADDRESS 2 */
					requestFieldNames.add("City"); /* CITY */
					requestFieldNames.add("State"); /* STATE */
					requestFieldNames.add("Zip"); /* ZIP */
					requestFieldNames.add("NULL"); /* COUNTRY */
					requestFieldNames.add("EMail"); /* EMAIL */
					requestFieldNames.add("Phone"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("FILLER"); /* TXN TYPE */
					requestFieldNames.add("Total"); /* TOTAL */
					// The slot labelled CURRENCY carries the name "ID" here. Several cases put an
					// identifier in this slot, so the label does not limit what the slot carries.
					requestFieldNames.add("ID"); /* CURRENCY */
					requestFieldNames.add("Description"); /* DESCRIPTION */
					requestFieldNames.add("Inv"); /* INVOICE */
					requestFieldNames.add("TransID"); /* REF TXN ID */
					requestFieldNames.add("FILLER"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("NCNCheckNum"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("-1"); /* APPROVED SUCCES */
					responseFieldPaths.add("-1"); /* RESPONSE TEXT */
					responseFieldPaths.add("-1"); /* AUTHOR CODE */
					responseFieldPaths.add("-1"); /* TXN ID */
					responseFieldPaths.add("-1"); /* CVV2 */
					responseFieldPaths.add("-1"); /* AVS */
					responseFieldPaths.add("-1"); /* INVOICE */
					responseFieldPaths.add("-1"); /* TOTAL */
					responseFieldPaths.add("-1"); /* ERROR CODE */
					responseFieldPaths.add("-1"); /* TEST */
					responseFieldPaths.add("-1"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("HTML");
					specialFieldValues.add("No");
          /* enter transaction type handling */
					transactionTypes.add("CHECK");
					transactionTypes.add("NULL");
					transactionTypes.add("VOID");
          /* enter account type handling */
					accountTypes.add("CHECKING");		/* default */
					accountTypes.add("SAVINGS");
          /* enter account holder type handling */
					accountHolderTypes.add("PERSONAL");		/* default */
					accountHolderTypes.add("BUSINESS");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("NULL");
          secCodes.add("POP");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("0");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("Y/N");
					break;
				}
			case 4 :
			case 42 :
				{
					// Numbers 4 and 42 share this endpoint and every table, with no branch between
					// them.
					setEndpointUrl("https://secure.itransact.com/cgi-bin/rc/ord.cgi");
					/* Fill in field names */
					requestFieldNames.add("vendor_id"); /* ACCOUNT ID */
					requestFieldNames.add("NULL"); /* PASSWORD 1 */
					requestFieldNames.add("aba"); /* BANK ROUTING */
					requestFieldNames.add("account"); /* ACCOUNT NUMBER */
					// The account type and holder type slots get real names here, where many cases
					// put "FILLER".
					requestFieldNames.add("account_type"); /* ACCOUNT TYPE */
					requestFieldNames.add("account_source"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("NULL"); /* BANK ACCTNAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("cust_id"); /* CUSTOMER ID */
					requestFieldNames.add("first_name"); /* FIRST NAME */
					requestFieldNames.add("last_name"); /* LAST NAME */
					requestFieldNames.add("address"); /* ADDRESS 1 */
					requestFieldNames.add("NULL"); /* ADDRESS 2 */
					requestFieldNames.add("city"); /* CITY */
					requestFieldNames.add("state"); /* STATE */
					requestFieldNames.add("zip"); /* ZIP */
					requestFieldNames.add("country"); /* COUNTRY */
					requestFieldNames.add("email"); /* EMAIL */
					requestFieldNames.add("phone"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("NULL"); /* TXN TYPE */
					// The total goes out under a line-item name. The extra fields below add a
					// quantity of 1 for that item.
					requestFieldNames.add("1_cost"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("1_desc"); /* DESCRIPTION */
					requestFieldNames.add("NULL"); /* INVOICE */
					requestFieldNames.add("NULL"); /* REF TXN ID */
					requestFieldNames.add("sec_code"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("check_num"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("NULL"); /* APPROVED SUCCESS */
					responseFieldPaths.add("err"); /* RESPONSE TEXT */
					responseFieldPaths.add("authcode"); /* AUTHOR CODE */
					responseFieldPaths.add("xid"); /* TXN ID */
					responseFieldPaths.add("cvv2_response"); /* CVV2 */
					responseFieldPaths.add("avs_response"); /* AVS */
					responseFieldPaths.add("NULL"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("NULL"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("home_page");
					specialFieldValues.add("http://www.itransact.com");
					specialFieldNames.add("ret_addr");
					specialFieldValues.add("https://secure.itransact.com/cgi-bin/mas/nvpairs.cgi");
					specialFieldNames.add("ret_mode");
					specialFieldValues.add("post");
					specialFieldNames.add("post_back_on_error");
					specialFieldValues.add("1");
					specialFieldNames.add("1_qty");
					specialFieldValues.add("1");
					// "lookup" is added four times with four different values. Duplicate names are
					// kept as separate entries, and each pairs with the value added right after
					// it.
					specialFieldNames.add("lookup");
					specialFieldValues.add("xid");
					specialFieldNames.add("lookup");
					specialFieldValues.add("authcode");
					specialFieldNames.add("lookup");
					specialFieldValues.add("avs_response");
					specialFieldNames.add("lookup");
					specialFieldValues.add("cvv2_response");
					// "1_desc" appears here and also in the description slot of requestFieldNames,
					// so both lists carry that name.
					specialFieldNames.add("1_desc");
					specialFieldValues.add("Total");
          /* enter transaction type handling */
					transactionTypes.add("");
					transactionTypes.add("");
					transactionTypes.add("NULL");
          /* enter account type handling */
					accountTypes.add("checking");		/* default */
					accountTypes.add("savings");
          /* enter account holder type handling */
					accountHolderTypes.add("personal");		/* default */
					accountHolderTypes.add("business");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("BOC");
          secCodes.add("POP");
					secCodes.add("RCK");
          /* enter success value handling */
					successValues.add("0");
                    /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("True/False");
					break;
				}
			case 5 :
			case 27 :
				{
					// Number 27 gets the first endpoint and number 5 takes the else. Every table
					// below is shared by both.
					if (gatewayNumber == 27) {
						setEndpointUrl("https://secure.fasttransact.com:1402/gw/sas/direct3.2");
					} else {
						setEndpointUrl("https://secure.netbilling.com:1402/gw/sas/direct3.2");
					}
					/* Fill in field names */
					requestFieldNames.add("account_id"); /*ACCOUNT ID */
					requestFieldNames.add("assent_key"); /*PASSWORD 1 */
					// The routing and account number slots both hold "FILLER" here, while the bank
					// detail slots after them are "NULL".
					requestFieldNames.add("FILLER"); /*BANK ROUTING */
					requestFieldNames.add("FILLER"); /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
					requestFieldNames.add("NULL"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("NULL"); /* BANK ACCTNAME */
					requestFieldNames.add("bill_photo_id_no"); /* DL NUMBER */
					requestFieldNames.add("bill_photo_id_state"); /* DL STATE */
					requestFieldNames.add("bill_birth_date"); /* DOB STATE */
					requestFieldNames.add("bill_tax_id_no"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					// The customer ID slot sends cust_ip, and the slot labelled CURRENCY sends
					// trans_id.
					requestFieldNames.add("cust_ip"); /* CUSTOMER ID */
					requestFieldNames.add("bill_name1"); /* FIRST NAME */
					requestFieldNames.add("bill_name2"); /* LAST NAME */
					requestFieldNames.add("bill_street"); /* ADDRESS 1 */
					requestFieldNames.add("NULL"); /* ADDRESS 2 */
					requestFieldNames.add("bill_city"); /* CITY */
					requestFieldNames.add("bill_state"); /* STATE */
					requestFieldNames.add("bill_zip"); /* ZIP */
					requestFieldNames.add("bill_country"); /* COUNTRY */
					requestFieldNames.add("cust_email"); /* EMAIL */
					requestFieldNames.add("cust_phone"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("tran_type"); /* TXN TYPE */
					requestFieldNames.add("amount"); /* TOTAL */
					requestFieldNames.add("trans_id"); /* CURRENCY */
					requestFieldNames.add("description"); /* DESCRIPTION */
					requestFieldNames.add("purch_order"); /* INVOICE */
					requestFieldNames.add("orig_id"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("NULL"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("status_code"); /* APPROVED SUCCES */
					responseFieldPaths.add("auth_msg"); /* RESPONSE TEXT */
					responseFieldPaths.add("auth_code"); /* AUTHOR CODE */
					responseFieldPaths.add("trans_id"); /* TXN ID */
					responseFieldPaths.add("cvv2_code"); /* CVV2 */
					responseFieldPaths.add("avs_code"); /* AVS */
					responseFieldPaths.add("NULL"); /* INVOICE */
					responseFieldPaths.add("settle_amount"); /* TOTAL */
					responseFieldPaths.add("reason_code2"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("NULL"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("S");
					transactionTypes.add("R");
					transactionTypes.add("U");
          /* enter account type handling */
					accountTypes.add("NULL");		/* default */
					accountTypes.add("NULL");
          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");
          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("1");
					successValues.add("I");
					successValues.add("T");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("True/False");
					break;
				}
			case 6 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://payflowpro.paypal.com");
					/* Fill in field names */
					requestFieldNames.add("VENDOR"); /*ACCOUNT ID */
					requestFieldNames.add("PWD"); /*PASSWORD 1 */
					requestFieldNames.add("FILLER"); /*BANK ROUTING */
					requestFieldNames.add("FILLER"); /* ACCOUNT NUMBER */
					requestFieldNames.add("CHKTYPE"); /* ACCOUNT TYPE */
					requestFieldNames.add("NULL"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("NAME"); /* BANK ACCTNAME */
					requestFieldNames.add("DL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("DOB"); /* DOB STATE */
					requestFieldNames.add("SS"); /* SS NUMBER */
					requestFieldNames.add("COMPANYNAME"); /* COMPANY */
					requestFieldNames.add("CUSTCODE"); /* CUSTOMER ID */
					requestFieldNames.add("FIRSTNAME"); /* FIRST NAME */
					requestFieldNames.add("LASTNAME"); /* LAST NAME */
					requestFieldNames.add("STREET"); /* ADDRESS 1 */
					requestFieldNames.add("NULL"); /* ADDRESS 2 */
					requestFieldNames.add("CITY"); /* CITY */
					requestFieldNames.add("STATE"); /* STATE */
					requestFieldNames.add("ZIP"); /* ZIP */
					requestFieldNames.add("COUNTRYCODE"); /* COUNTRY */
					requestFieldNames.add("EMAIL"); /* EMAIL */
					requestFieldNames.add("PHONENUM"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("TRXTYPE"); /* TXN TYPE */
					requestFieldNames.add("AMT"); /* TOTAL */
					requestFieldNames.add("REQUEST_ID"); /* CURRENCY */
					requestFieldNames.add("COMMENT1"); /* DESCRIPTION */
					requestFieldNames.add("INVNUM"); /* INVOICE */
					requestFieldNames.add("ORIGID"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CHKNUM"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("RESULT"); /* APPROVED SUCCES */
					responseFieldPaths.add("RESPMSG"); /* RESPONSE TEXT */
					responseFieldPaths.add("AUTHCODE"); /* AUTHOR CODE */
					responseFieldPaths.add("PNREF"); /* TXN ID */
					responseFieldPaths.add("CVV2MATCH"); /* CVV2 */
					responseFieldPaths.add("AVSADDR"); /* AVS */
					responseFieldPaths.add("NULL"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					// DUPLICATE fills the error code slot, and FRAUDCODE and FRAUDMSG fill the
					// TEST and SOURCE ID slots. The slot labels do not restrict which reply field
					// a slot reads.
					responseFieldPaths.add("DUPLICATE"); /* ERROR CODE */
					responseFieldPaths.add("FRAUDCODE"); /* TEST */
					responseFieldPaths.add("FRAUDMSG"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("S");
					transactionTypes.add("NULL");
					transactionTypes.add("V");
          /* enter account type handling */
					accountTypes.add("NULL");		/* default */
					accountTypes.add("NULL");
          /* enter account holder type handling */
					accountHolderTypes.add("P");		/* default */
					accountHolderTypes.add("C");
          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("0");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("Y/N");
					break;
				}
			case 7 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://www.usaepay.com/gate.php");
					/* Fill in field names */
					requestFieldNames.add("UMkey"); /* ACCOUNT ID */
					requestFieldNames.add("NULL"); /* PASSWORD 1 */
					requestFieldNames.add("UMrouting"); /* BANK ROUTING */
					requestFieldNames.add("UMaccount"); /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
					requestFieldNames.add("UMaccounttype"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					// UMname is used for both the name-on-account slot and the first-name slot,
					// because names need not be unique across slots.
					requestFieldNames.add("UMname"); /* ACCT NAME */
					requestFieldNames.add("UMdlnum"); /* DL NUMBER */
					requestFieldNames.add("UMdlstate"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("UMbillcompany"); /* COMPANY */
					requestFieldNames.add("UMcustid"); /* CUSTOMER ID */
					requestFieldNames.add("UMname"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("UMbillstreet"); /* ADDRESS 1*/
					requestFieldNames.add("UMbillstreet2"); /* ADDRESS 2 */
					requestFieldNames.add("UMbillcity"); /* CITY */
					requestFieldNames.add("UMbillstate"); /* STATE */
					requestFieldNames.add("UMbillzip"); /* ZIP */
					requestFieldNames.add("UMbillcountry"); /* COUNTRY */
					requestFieldNames.add("UMcustemail"); /* EMAIL */
					requestFieldNames.add("UMbillphone"); /* PHONE */
					requestFieldNames.add("UMfax"); /* FAX */
					requestFieldNames.add("UMcommand"); /* TXN TYPE */
					requestFieldNames.add("UMamount"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("UMdescription"); /* DESCRIPTION */
					requestFieldNames.add("UMinvoice"); /* INVOICE */
					requestFieldNames.add("NULL"); /* REF TXN ID */
					requestFieldNames.add("UMcheckformat"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("UMchecknum"); /* CHECK NO */
					requestFieldNames.add("UMtestmode"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("UMstatus"); /* APPROVED SUCCES */
					responseFieldPaths.add("UMerror"); /* RESPONSE TEXT */
					responseFieldPaths.add("UMauthCode"); /* AUTHOR CODE */
					responseFieldPaths.add("UMrefNum"); /* TXN ID */
					responseFieldPaths.add("UMcvv2ResultCode"); /* CVV2 */
					responseFieldPaths.add("UMavsResultCode"); /* AVS */
					responseFieldPaths.add("NULL"); /* INVOICE */
					responseFieldPaths.add("UMauthAmount"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("UMerrorcode"); /* TEST */
					responseFieldPaths.add("UMerror"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("check:sale");
					transactionTypes.add("check:credit");
					transactionTypes.add("check:void");
					/* enter account type handling */
					accountTypes.add("Checking");		/* default */
					accountTypes.add("Savings");
          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("BOC");
          secCodes.add("POP");
					secCodes.add("RCK");
          /* enter success value handling */
					successValues.add("Approved");
          /* enter test mode conversion */
					testModes.add("");
					testModes.add("1");
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("Y/N");
					break;
				}
			case 8 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://pay1.plugnpay.com/payment/pnpremote.cgi");
					/* Fill in field names */
					requestFieldNames.add("publisher-name"); /*ACCOUNT ID */
					requestFieldNames.add("publisher-password"); /*PASSWORD 1 */
					requestFieldNames.add("routingnum"); /*BANK ROUTING */
					requestFieldNames.add("accountnum"); /* ACCOUNT NUMBER */
					requestFieldNames.add("acctclass"); /* ACCOUNT TYPE */
					requestFieldNames.add("accttype"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("card-name"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("NULL"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("card-address1"); /* ADDRESS 1*/
					requestFieldNames.add("card-address2"); /* ADDRESS 2 */
					requestFieldNames.add("card-city"); /* CITY */
					requestFieldNames.add("card-state"); /* STATE */
					requestFieldNames.add("card-zip"); /* ZIP */
					requestFieldNames.add("card-country"); /* COUNTRY */
					requestFieldNames.add("email"); /* EMAIL */
					requestFieldNames.add("phone"); /* PHONE */
					requestFieldNames.add("fax"); /* FAX */
					requestFieldNames.add("mode"); /* TXN TYPE */
					requestFieldNames.add("card-amount"); /* TOTAL */
					// orderID fills both the slot labelled CURRENCY and the reference transaction
					// slot.
					requestFieldNames.add("orderID"); /* CURRENCY */
					requestFieldNames.add("NULL"); /* DESCRIPTION */
					requestFieldNames.add("order-id"); /* INVOICE */
					requestFieldNames.add("orderID"); /* REF TXN ID */
					requestFieldNames.add("checktype"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("checknum"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("FinalStatus"); /* APPROVED SUCCES */
					responseFieldPaths.add("auth-msg"); /* RESPONSE TEXT */
					responseFieldPaths.add("auth-code"); /* AUTHOR CODE */
					responseFieldPaths.add("orderID"); /* TXN ID */
					responseFieldPaths.add("cvvresp"); /* CVV2 */
					responseFieldPaths.add("avs-code"); /* AVS */
					responseFieldPaths.add("order-id"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("resp-code"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("MErrMsg"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("auth");
					transactionTypes.add("NULL");
					transactionTypes.add("void");
          /* enter account type handling */
					accountTypes.add("checking");		/* default */
					accountTypes.add("savings");
          /* enter account holder type handling */
					accountHolderTypes.add("personal");		/* default */
					accountHolderTypes.add("business");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("success");
					successValues.add("pending");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("1/0");
					break;
				}
			case 9 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://prd.txngw.com");
					/* Fill in field names */
					requestFieldNames.add("FILLER"); /*ACCOUNT ID */
					requestFieldNames.add("PIN"); /*PASSWORD 1 */
					requestFieldNames.add("ROUTING_NUMBER"); /*BANK ROUTING */
					requestFieldNames.add("ACCOUNT_NUMBER"); /* ACCOUNT NUMBER */
					// The gateway's ACCOUNT_SUBTYPE name sits in the account type slot and
					// ACCOUNT_TYPE in the holder type slot. Position, not the name, decides which
					// slot each is.
					requestFieldNames.add("ACCOUNT_SUBTYPE"); /* ACCOUNT TYPE */
					requestFieldNames.add("ACCOUNT_TYPE"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("NULL"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("ACCOUNT_ID"); /* CUSTOMER ID */
					requestFieldNames.add("FIRST_NAME"); /* FIRST NAME */
					requestFieldNames.add("LAST_NAME"); /* LAST NAME */
					requestFieldNames.add("ADDRESS"); /* ADDRESS 1*/
					requestFieldNames.add("NULL"); /* ADDRESS 2 */
					requestFieldNames.add("CITY"); /* CITY */
					requestFieldNames.add("STATE"); /* STATE */
					requestFieldNames.add("POSTAL_CODE"); /* ZIP */
					requestFieldNames.add("COUNTRY"); /* COUNTRY */
					requestFieldNames.add("EMAIL_ADDRESS"); /* EMAIL */
					requestFieldNames.add("PHONE"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("SERVICE_SUBTYPE"); /* TXN TYPE */
					requestFieldNames.add("AMOUNT"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("PRODUCT_DESCRIPTION"); /* DESCRIPTION */
					requestFieldNames.add("TICKET"); /* INVOICE */
					requestFieldNames.add("TRANSACTION_ID"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CHECK_NUMBER"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/RESPONSE/RESPONSE/FIELDS/MRC"); /* APPROVED SUCCES */
					responseFieldPaths.add("/RESPONSE/RESPONSE/FIELDS/RESPONSE_TEXT"); /* RESPONSE TEXT */
					responseFieldPaths.add("/RESPONSE/RESPONSE/FIELDS/APPROVAL_CODE"); /* AUTHOR CODE */
					responseFieldPaths.add("/RESPONSE/RESPONSE/FIELDS/TRANSACTION_ID"); /* TXN ID */
					responseFieldPaths.add("/RESPONSE/RESPONSE/FIELDS/CVV_RESPONSE"); /* CVV2 */
					responseFieldPaths.add("/RESPONSE/RESPONSE/FIELDS/AVS_RESPONSE"); /* AVS */
					responseFieldPaths.add("/RESPONSE/RESPONSE/FIELDS/TICKET"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("/RESPONSE/RESPONSE/FIELDS/ARC"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("NULL"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("SALE");
					transactionTypes.add("REFUND");
					transactionTypes.add("VOID");
          /* enter account type handling */
					accountTypes.add("C");		/* default */
					accountTypes.add("S");
          /* enter account holder type handling */
					accountHolderTypes.add("P");		/* default */
					accountHolderTypes.add("B");
          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("00");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("1/0");
					break;
				}
			case 15 :
			case 30 :
			case 44 :
				{
					// Numbers 15, 30 and 44 share this endpoint and every table, with no branch.
					setEndpointUrl("https://webservices.primerchants.com");
					/* Fill in field names */
					requestFieldNames.add("MerchantID"); /*ACCOUNT ID */
					requestFieldNames.add("RegKey"); /*PASSWORD 1 */
					requestFieldNames.add("TransRoute"); /*BANK ROUTING */
					requestFieldNames.add("BankAccountNo"); /* ACCOUNT NUMBER */
					requestFieldNames.add("CheckType"); /* ACCOUNT TYPE */
					requestFieldNames.add("BankAccountType"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("Name"); /* ACCT NAME */
					requestFieldNames.add("DriveLicenseNo"); /* DL NUMBER */
					requestFieldNames.add("DriveLicenseState"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("NULL"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("Address"); /* ADDRESS 1*/
					requestFieldNames.add("NULL"); /* ADDRESS 2 */
					requestFieldNames.add("City"); /* CITY */
					requestFieldNames.add("State"); /* STATE */
					requestFieldNames.add("ZipCode"); /* ZIP */
					requestFieldNames.add("NULL"); /* COUNTRY */
					requestFieldNames.add("NULL"); /* EMAIL */
					requestFieldNames.add("PhoneNumber"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("NULL"); /* TXN TYPE */
					requestFieldNames.add("Amount"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("Description"); /* DESCRIPTION */
					requestFieldNames.add("RefID"); /* INVOICE */
					requestFieldNames.add("TransID"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CheckNo"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/CheckStatus/Success"); /* APPROVED SUCCES */
					responseFieldPaths.add("/CheckStatus/Status"); /* RESPONSE TEXT */
					responseFieldPaths.add("/CheckStatus/AuthCode"); /* AUTHOR CODE */
					responseFieldPaths.add("/CheckStatus/TransID"); /* TXN ID */
					responseFieldPaths.add("NULL"); /* CVV2 */
					responseFieldPaths.add("NULL"); /* AVS */
					responseFieldPaths.add("/CheckStatus/RefID"); /* INVOICE */
					responseFieldPaths.add("/CheckStatus/Amount"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("/CheckStatus/Message"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("");
					transactionTypes.add("");
					transactionTypes.add("");
          /* enter account type handling */
					accountTypes.add("Checking");		/* default */
					accountTypes.add("Saving");
          /* enter account holder type handling */
					accountHolderTypes.add("Personal");		/* default */
					accountHolderTypes.add("Business");
          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("1");
					successValues.add("5");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("Y/N");
					break;
				}
			case 19 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://vault.trustcommerce.com/trans/");
					/* Fill in field names */
					requestFieldNames.add("custid"); /*ACCOUNT ID */
					requestFieldNames.add("password"); /*PASSWORD 1 */
					requestFieldNames.add("routing"); /*BANK ROUTING */
					requestFieldNames.add("account"); /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
					requestFieldNames.add("NULL"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("name"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("billingid"); /* CUSTOMER ID */
					// "name" is used again here after the name-on-account slot, so the two slots
					// share one outgoing name.
					requestFieldNames.add("name"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("address1"); /* ADDRESS 1*/
					requestFieldNames.add("address2"); /* ADDRESS 2 */
					requestFieldNames.add("city"); /* CITY */
					requestFieldNames.add("state"); /* STATE */
					requestFieldNames.add("zip"); /* ZIP */
					requestFieldNames.add("country"); /* COUNTRY */
					requestFieldNames.add("email"); /* EMAIL */
					requestFieldNames.add("phone"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("action"); /* TXN TYPE */
					requestFieldNames.add("amount"); /* TOTAL */
					// The slot labelled CURRENCY carries ticket.
					requestFieldNames.add("ticket"); /* CURRENCY */
					requestFieldNames.add("NULL"); /* DESCRIPTION */
					requestFieldNames.add("NULL"); /* INVOICE */
					requestFieldNames.add("transid"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("NULL"); /* CHECK NO */
					// The test mode slot is named demo. testModes below gives "n" for off and "y"
					// for on.
					requestFieldNames.add("demo"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("status"); /* APPROVED SUCCES */
					responseFieldPaths.add("declinetype"); /* RESPONSE TEXT */
					responseFieldPaths.add("authcode"); /* AUTHOR CODE */
					responseFieldPaths.add("transid"); /* TXN ID */
					responseFieldPaths.add("cvv"); /* CVV2 */
					responseFieldPaths.add("avs"); /* AVS */
					responseFieldPaths.add("NULL"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("error"); /* TEST */
					responseFieldPaths.add("offenders"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("media");
					specialFieldValues.add("ach");
          /* enter transaction type handling */
					transactionTypes.add("sale");
					transactionTypes.add("credit");
					transactionTypes.add("void");
          /* enter account type handling */
					accountTypes.add("NULL");		/* default */
					accountTypes.add("NULL");
          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");
          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("accepted");
					successValues.add("approved");
          /* enter test mode conversion */
					testModes.add("n");
					testModes.add("y");
          /* enter boolean conversion */
					booleanFlags.add("False");	/*NULL means true/false*/
					booleanFlags.add("y/n");
					break;
				}
			case 21 :
			case 66 :
				{
					// Number 66 gets the first endpoint and number 21 takes the else. Every table
					// below is shared.
					if (gatewayNumber == 66) {
						setEndpointUrl("https://www.secure-epayments.apixml.hsbc.com");
					} else {
						setEndpointUrl("https://xmlic.payfuse.com:443");
					}
					/* Fill in field names */
					requestFieldNames.add("Name"); /*ACCOUNT ID */
					requestFieldNames.add("Password"); /*PASSWORD 1 */
					requestFieldNames.add("RoutingNumber"); /*BANK ROUTING */
					requestFieldNames.add("AccountNumber"); /* ACCOUNT NUMBER */
					requestFieldNames.add("CheckType"); /* ACCOUNT TYPE */
					requestFieldNames.add("AccountType"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("NULL"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("Company"); /* COMPANY */
					// "Id" fills three slots: customer ID, the slot labelled CURRENCY, and the
					// reference transaction slot.
					requestFieldNames.add("Id"); /* CUSTOMER ID */
					requestFieldNames.add("FirstName"); /* FIRST NAME */
					requestFieldNames.add("LastName"); /* LAST NAME */
					requestFieldNames.add("Street1"); /* ADDRESS 1*/
					requestFieldNames.add("Street2"); /* ADDRESS 2 */
					requestFieldNames.add("City"); /* CITY */
					requestFieldNames.add("StateProv"); /* STATE */
					requestFieldNames.add("PostalCode"); /* ZIP */
					requestFieldNames.add("Country"); /* COUNTRY */
					requestFieldNames.add("Email"); /* EMAIL */
					requestFieldNames.add("TelVoice"); /* PHONE */
					requestFieldNames.add("TelFax"); /* FAX */
					requestFieldNames.add("Type"); /* TXN TYPE */
					requestFieldNames.add("Total"); /* TOTAL */
					requestFieldNames.add("Id"); /* CURRENCY */
					requestFieldNames.add("ChargeDesc1"); /* DESCRIPTION */
					requestFieldNames.add("InvNum"); /* INVOICE */
					requestFieldNames.add("Id"); /* REF TXN ID */
					requestFieldNames.add("EntryClass"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CheckNumber"); /* CHECK NO */
					requestFieldNames.add("Mode"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/CcErrCode"); /* APPROVED SUCCESS */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/CcReturnMsg"); /* RESPONSE TEXT */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/AuthCode"); /* AUTHOR CODE */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Id"); /* TXN ID */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/Cvv2Resp"); /* CVV2 */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/AvsRespCode"); /* AVS */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/HostRefNum"); /* INVOICE */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/GrossAmtResp"); /* TOTAL */
					responseFieldPaths.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/ProcReturnCode"); /* ERROR CODE */
					responseFieldPaths.add("/EngineDocList/EngineDoc/MessageList/Message/ResourceId"); /* TEST */
					responseFieldPaths.add("/EngineDocList/EngineDoc/MessageList/Message/Text"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("AuthType");
					specialFieldValues.add("0");
          /* enter transaction type handling */
					transactionTypes.add("Auth");
					transactionTypes.add("Credit");
					transactionTypes.add("Void");
          /* enter account type handling */
					accountTypes.add("1");		/* default */
					accountTypes.add("2");
          /* enter account holder type handling */
					accountHolderTypes.add("1");		/* default */
					accountHolderTypes.add("2");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("BOC");
          secCodes.add("POP");
					secCodes.add("RCK");
          /* enter success value handling */
					successValues.add("1");
					successValues.add("4");
          /* enter test mode conversion */
					testModes.add("P");
					testModes.add("T");
          /* enter boolean conversion */
					booleanFlags.add("False");	/*NULL means true/false*/
					booleanFlags.add("1/0");
					break;
				}
			case 22 :
			case 32 :
				{
					// Numbers 22 and 32 share this endpoint and every table.
					setEndpointUrl("https://payflowlink.paypal.com");
					/* Fill in field names */
					requestFieldNames.add("LOGIN"); /*ACCOUNT ID */
					requestFieldNames.add("PWD"); /*PASSWORD 1 */
					requestFieldNames.add("FILLER"); /*BANK ROUTING */
					requestFieldNames.add("FILLER"); /* ACCOUNT NUMBER */
					requestFieldNames.add("TYPEOFCHECK"); /* ACCOUNT TYPE */
					requestFieldNames.add("NULL"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("NAME"); /* ACCT NAME */
					requestFieldNames.add("DLNUM"); /* DL NUMBER */
					requestFieldNames.add("STATEOFDL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("CUSTID"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("ADDRESS"); /* ADDRESS 1*/
					requestFieldNames.add("NULL"); /* ADDRESS 2 */
					requestFieldNames.add("CITY"); /* CITY */
					requestFieldNames.add("STATE"); /* STATE */
					requestFieldNames.add("ZIP"); /* ZIP */
					requestFieldNames.add("COUNTRY"); /* COUNTRY */
					requestFieldNames.add("EMAIL"); /* EMAIL */
					requestFieldNames.add("PHONE"); /* PHONE */
					requestFieldNames.add("FAX"); /* FAX */
					requestFieldNames.add("TYPE"); /* TXN TYPE */
					requestFieldNames.add("AMOUNT"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("DESCRIPTION"); /* DESCRIPTION */
					requestFieldNames.add("INVOICE"); /* INVOICE */
					requestFieldNames.add("NULL"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CHECKNUM"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("RESULT"); /* APPROVED SUCCES */
					responseFieldPaths.add("RESPMSG"); /* RESPONSE TEXT */
					responseFieldPaths.add("AUTHCODE"); /* AUTHOR CODE */
					responseFieldPaths.add("PNREF"); /* TXN ID */
					responseFieldPaths.add("CSCMATCH"); /* CVV2 */
					responseFieldPaths.add("AVSDATA"); /* AVS */
					responseFieldPaths.add("INVOICE"); /* INVOICE */
					responseFieldPaths.add("AMOUNT"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("NULL"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("MFCIsapiCommand");
					specialFieldValues.add("Orders");
					specialFieldNames.add("ECHODATA");
					specialFieldValues.add("True");
					specialFieldNames.add("ORDERFORM");
					specialFieldValues.add("False");
					specialFieldNames.add("SHOWCONFIRM");
					specialFieldValues.add("False");
					specialFieldNames.add("METHOD");
					specialFieldValues.add("ECHECK");
					specialFieldNames.add("PARTNER");
					specialFieldValues.add("PayPal");
          /* enter transaction type handling */
					transactionTypes.add("S");
					transactionTypes.add("NULL");
					transactionTypes.add("NULL");
          /* enter account type handling */
					accountTypes.add("NULL");		/* default */
					accountTypes.add("NULL");
          /* enter account holder type handling */
					accountHolderTypes.add("P");		/* default */
					accountHolderTypes.add("B");
          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("0");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					// The second flag is "NULL" here instead of a slash pair.
					booleanFlags.add("NULL");
					break;
				}
			case 23 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://orbital1.chasepaymentech.com/authorize");
					/* Fill in field names */
					requestFieldNames.add("MerchantID"); /*ACCOUNT ID */
					// BIN fills the password slot.
					requestFieldNames.add("BIN"); /*PASSWORD 1 */
					requestFieldNames.add("BCRtNum"); /*BANK ROUTING */
					requestFieldNames.add("CheckDDA"); /* ACCOUNT NUMBER */
					requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("AVSname"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("CustomerRefNum"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("AVSaddress1"); /* ADDRESS 1*/
					requestFieldNames.add("AVSaddress2"); /* ADDRESS 2*/
					requestFieldNames.add("AVScity"); /* CITY */
					requestFieldNames.add("AVSstate"); /* STATE */
					requestFieldNames.add("AVSzip"); /* ZIP */
					requestFieldNames.add("AVScountryCode"); /* COUNTRY */
					requestFieldNames.add("NULL"); /* EMAIL */
					requestFieldNames.add("AVSphoneNum"); /* PHONENUM */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("MessageType"); /* TXN TYPE */
					requestFieldNames.add("Amount"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("Comments"); /* DESCRIPTION */
					requestFieldNames.add("OrderID"); /* INVOICE */
					requestFieldNames.add("TxRefNum"); /* REF TXN ID */
					requestFieldNames.add("ECPAuthMethod"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("ECPCheckSerialNumber"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/Response/[1]/ApprovalStatus"); /* APPROVED SUCCES */
					responseFieldPaths.add("/Response/[1]/RespMsg"); /* RESPONSE TEXT */
					responseFieldPaths.add("/Response/[1]/AuthCode"); /* AUTHOR CODE */
					responseFieldPaths.add("/Response/[1]/TxRefNum"); /* TXN ID */
					responseFieldPaths.add("/Response/[1]/CVV2RespCode"); /* CVV2 */
					responseFieldPaths.add("/Response/[1]/HostAVSRespCode"); /* AVS */
					responseFieldPaths.add("/Response/[1]/OrderID"); /* INVOICE */
					responseFieldPaths.add("/Response/[1]/RedeemedAmount"); /* TOTAL */
					responseFieldPaths.add("/Response/[1]/RespCode"); /* ERROR CODE */
					responseFieldPaths.add("/Response/[1]/ProcStatus"); /* TEST */
					responseFieldPaths.add("/Response/[1]/StatusMsg"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("BankPmtDelv");
					specialFieldValues.add("B");
					specialFieldNames.add("IndustryType");
					specialFieldValues.add("EC");
          /* enter transaction type handling */
					transactionTypes.add("AC");
					transactionTypes.add("R");
					transactionTypes.add("NULL");
          /* enter account type handling */
					accountTypes.add("NULL");		/* default */
					accountTypes.add("NULL");
          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");
          /* enter sec code handling */
					secCodes.add("I");         /*WEB*/
					secCodes.add("W");         /*PPD*/
					secCodes.add("T");         /*TEL*/
					secCodes.add("NULL");
					secCodes.add("A");         /*ARC*/
					secCodes.add("NULL");      /*BOC*/
					secCodes.add("P");         /*POP*/
					secCodes.add("NULL");      /*RCK*/
          /* enter success value handling */
					successValues.add("1");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("False");	/*NULL means true/false*/
					booleanFlags.add("Y/N");
					break;
				}
			case 24 :
			case 33 :
			case 34 :
			case 41 :
				{
					// Numbers 24, 33, 34 and 41 share this value. Unlike every other case, it is a
					// host and port with no scheme.
					setEndpointUrl("secure.linkpt.net:1129");
					/* Fill in field names */
					requestFieldNames.add("configfile"); /*ACCOUNT ID */
					requestFieldNames.add("NULL"); /*PASSWORD 1 */
					requestFieldNames.add("routing"); /*BANK ROUTING */
					requestFieldNames.add("account"); /* ACCOUNT NUMBER */
					requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("bankname"); /* BANK NAME */
					requestFieldNames.add("name"); /* ACCT NAME */
					requestFieldNames.add("dl"); /* DL NUMBER */
					requestFieldNames.add("dlstate"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("ssn"); /* SS NUMBER */
					requestFieldNames.add("company"); /* COMPANY */
					requestFieldNames.add("userid"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("address1"); /* ADDRESS 1*/
					requestFieldNames.add("address2"); /* ADDRESS 2*/
					requestFieldNames.add("city"); /* CITY */
					requestFieldNames.add("state"); /* STATE */
					requestFieldNames.add("zip"); /* ZIP */
					requestFieldNames.add("country"); /* COUNTRY */
					requestFieldNames.add("email"); /* EMAIL */
					requestFieldNames.add("phone"); /* PHONENUM */
					requestFieldNames.add("fax"); /* FAX */
					requestFieldNames.add("ordertype"); /* TXN TYPE */
					requestFieldNames.add("chargetotal"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("comments"); /* DESCRIPTION */
					requestFieldNames.add("invoice_number"); /* INVOICE */
					requestFieldNames.add("NULL"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("checknumber"); /* CHECK NO */
					// The test mode slot is named result. testModes below pairs an empty string
					// with "GOOD".
					requestFieldNames.add("result"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("r_approved"); /* APPROVED SUCCES */
					responseFieldPaths.add("r_error"); /* RESPONSE TEXT */
					responseFieldPaths.add("r_message"); /* AUTHOR CODE */
					responseFieldPaths.add("r_ref"); /* TXN ID */
					// r_avs fills both the CVV2 slot and the AVS slot.
					responseFieldPaths.add("r_avs"); /* CVV2 */
					responseFieldPaths.add("r_avs"); /* AVS */
					responseFieldPaths.add("r_ordernum"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("r_score"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("r_error"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("transactionorigin");
					specialFieldValues.add("ECI");
          /* enter transaction type handling */
					transactionTypes.add("SALE");
					transactionTypes.add("NULL");
					transactionTypes.add("VOID");
          /* enter account type handling */
					accountTypes.add("c");		/* default */
					accountTypes.add("s");
          /* enter account holder type handling */
					accountHolderTypes.add("p");		/* default */
					accountHolderTypes.add("b");
          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("APPROVED");
          /* enter test mode conversion */
					testModes.add("");
					testModes.add("GOOD");
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("Y/N");
					break;
				}
			case 28 :
			case 54 :
			case 74 :
			case 83 :
				{
					// Numbers 54, 83 and 74 each get their own endpoint, and number 28 takes the
					// else. The tables below are shared by all four.
					if (gatewayNumber == 54) {
						setEndpointUrl("https://secure.verifi.com/gw/api/transact.php");
					} else if (gatewayNumber == 83) {
						setEndpointUrl("https://secure.payscapegateway.com/api/transact.php");
					} else if (gatewayNumber == 74) {
						setEndpointUrl("https://secure.tnbcigateway.com/api/transact.php");
					} else {
						setEndpointUrl("https://secure.networkmerchants.com/gw/api/transact.php");
					}
					/* Fill in field names */
					requestFieldNames.add("username"); /*ACCOUNT ID */
					requestFieldNames.add("password"); /*PASSWORD 1 */
					requestFieldNames.add("checkaba"); /*BANK ROUTING */
					requestFieldNames.add("checkaccount"); /* ACCOUNT NUMBER */
					// The gateway's account_holder_type name sits in the account type slot and
					// account_type in the holder type slot. As elsewhere, position decides the
					// slot.
					requestFieldNames.add("account_holder_type"); /* ACCOUNT TYPE */
					requestFieldNames.add("account_type"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("checkname"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("company"); /* COMPANY */
					// The customer ID slot sends ipaddress.
					requestFieldNames.add("ipaddress"); /* CUSTOMER ID */
					requestFieldNames.add("firstname"); /* FIRST NAME */
					requestFieldNames.add("lastname"); /* LAST NAME */
					requestFieldNames.add("address1"); /* ADDRESS 1*/
					requestFieldNames.add("address2"); /* ADDRESS 2*/
					requestFieldNames.add("city"); /* CITY */
					requestFieldNames.add("state"); /* STATE */
					requestFieldNames.add("zip"); /* ZIP */
					requestFieldNames.add("country"); /* COUNTRY */
					requestFieldNames.add("email"); /* EMAIL */
					requestFieldNames.add("phone"); /* PHONENUM */
					requestFieldNames.add("fax"); /* FAX */
					requestFieldNames.add("type"); /* TXN TYPE */
					requestFieldNames.add("amount"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("orderdescription"); /* DESCRIPTION */
					requestFieldNames.add("orderid"); /* INVOICE */
					requestFieldNames.add("transactionid"); /* REF TXN ID */
					requestFieldNames.add("sec_code"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("NULL"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("response"); /* APPROVED SUCCES */
					responseFieldPaths.add("responsetext"); /* RESPONSE TEXT */
					responseFieldPaths.add("authcode"); /* AUTHOR CODE */
					responseFieldPaths.add("transactionid"); /* TXN ID */
					responseFieldPaths.add("NULL"); /* CVV2 */
					responseFieldPaths.add("avsresponse"); /* AVS */
					responseFieldPaths.add("orderid"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("response_code"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("NULL"); /* SOURCE ID */
					/* Enter Extra Fields */
          /* enter transaction type handling */
					transactionTypes.add("sale");
					transactionTypes.add("credit");
					transactionTypes.add("void");
          /* enter account type handling */
					accountTypes.add("checking");		/* default */
					accountTypes.add("savings");
          /* enter account holder type handling */
					accountHolderTypes.add("personal");		/* default */
					accountHolderTypes.add("business");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("NULL");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("1");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("NULL");	/*NULL means true/false*/
					booleanFlags.add("NULL");
					break;
				}
			case 31 :
			case 87 :
				{
					// Payment Gateway
					if (gatewayNumber == 87) {
						// Number 87 gets the first endpoint and number 31 takes the else.
						setEndpointUrl("https://trans.worldpay.us/cgi-bin/ProcessXML.cgi");
					} else {
						setEndpointUrl("https://trans.merchantpartners.com/cgi-bin/ProcessXML.cgi");
					}
					/* Fill in field names */

					requestFieldNames.add("acctid");        /*ACCOUNT ID */
					requestFieldNames.add("merchantpin");   /*PASSWORD 1 */
					requestFieldNames.add("ckaba");         /*BANK ROUTING */
					requestFieldNames.add("ckacct");        /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL");          /* ACCOUNT TYPE */
					requestFieldNames.add("NULL");          /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL");          /* BANK NAME */
					requestFieldNames.add("ckname");        /* ACCT NAME */
					requestFieldNames.add("dlnum");         /* DL NUMBER */
					requestFieldNames.add("NULL");          /* DL STATE */
					requestFieldNames.add("NULL");          /* DOB STATE */
					requestFieldNames.add("ssnum");         /* SS NUMBER */
					requestFieldNames.add("companyname");   /* COMPANY */
					requestFieldNames.add("NULL");          /* CUSTOMER ID */
					requestFieldNames.add("NULL");          /* FIRST NAME */
					requestFieldNames.add("NULL");          /* LAST NAME */
					requestFieldNames.add("billaddr1");     /* ADDRESS 1*/
					requestFieldNames.add("billaddr2");     /* ADDRESS 2*/
					requestFieldNames.add("billcity");      /* CITY */
					requestFieldNames.add("billstate");     /* STATE */
					requestFieldNames.add("billzip");       /* ZIP */
					requestFieldNames.add("billcountry");   /* COUNTRY */
					requestFieldNames.add("email");         /* EMAIL */
					requestFieldNames.add("phone");         /* PHONENUM */
					requestFieldNames.add("NULL");          /* FAX */
					requestFieldNames.add("service");       /* TXN TYPE */
					requestFieldNames.add("amount");        /* TOTAL */
					requestFieldNames.add("NULL");          /* CURRENCY */
					requestFieldNames.add("NULL");          /* DESCRIPTION */
					requestFieldNames.add("orderkeyid");    /* INVOICE */
					requestFieldNames.add("historykeyid");  /* REF TXN ID */
					requestFieldNames.add("cktype");        /* SECONDARY SUBTYPE */
					requestFieldNames.add("ckno");          /* CHECK NO */
					requestFieldNames.add("NULL");          /* TEST MODE */

					/* Fill in response names */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/status");      /* APPROVED SUCCES */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/result");   /* RESPONSE TEXT */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/authcode");   /* AUTHOR CODE */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/historyid");   /* TXN ID */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/cvv2result");  /* CVV2 */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/avsresult");    /* AVS */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/orderid");   /* INVOICE */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/total");      /* TOTAL */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/rcode");				 /* ERROR CODE */
				responseFieldPaths.add("NULL");         /* TEST */
				responseFieldPaths.add("/interface_driver/trans_catalog/transaction/outputs/reason");      /* SOURCE ID */

					/* Enter extra fields */
          /* enter transaction type handling */
					transactionTypes.add("2");				/* ECHECK */
					transactionTypes.add("4");				/* CREDIT */
					transactionTypes.add("5");				/* VOID */

          /* enter account type handling */
					accountTypes.add("NULL");
					accountTypes.add("NULL");

          /* enter account holder type handling */
					accountHolderTypes.add("NULL");
					accountHolderTypes.add("NULL");

          /* enter sec code handling */
					secCodes.add("WEB");
					secCodes.add("PPD");
					secCodes.add("TEL");
					// Only the CCD slot is "NULL" here, between TEL and ARC.
					secCodes.add("NULL");        /* CCD */
					secCodes.add("ARC");
					secCodes.add("BOC");
					secCodes.add("POP");
					secCodes.add("RCK");

          /* enter success value handling */
				    successValues.add("Approved");
		        /* enter test mode conversion: */
				    /* enter boolean conversion */
					booleanFlags.add("True");	/* NULL means true/false */
					booleanFlags.add("1/0");
					break;
				}
			case 35 :
			case 36 :
				{
					/* Paymentsgateway.net API */
					/* Fill in field names */
					setEndpointUrl("https://www.paymentsgateway.net/cgi-bin/postauth.pl");
					requestFieldNames.add("pg_merchant_id"); /*ACCOUNT ID */
					requestFieldNames.add("pg_password"); /*PASSWORD 1 */
					requestFieldNames.add("ecom_payment_check_trn"); /*BANK ROUTING */
					requestFieldNames.add("ecom_payment_check_account"); /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
					requestFieldNames.add("ecom_payment_check_account_type"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("NULL"); /* ACCT NAME */
					requestFieldNames.add("pg_billto_dl_number"); /* DL NUMBER */
					requestFieldNames.add("pg_billto_dl_state"); /* DL STATE */
					requestFieldNames.add("pg_billto_date_of_birth"); /* DOB STATE */
					requestFieldNames.add("pg_billto_ssn"); /* SS NUMBER */
					requestFieldNames.add("pg_billto_postal_name_company"); /* COMPANY */
					requestFieldNames.add("pg_consumer_id"); /* CUSTOMER ID */
					requestFieldNames.add("ecom_billto_postal_name_first"); /* FIRST NAME */
					requestFieldNames.add("ecom_billto_postal_name_last"); /* LAST NAME */
					requestFieldNames.add("ecom_billto_postal_street_line1"); /* ADDRESS 1*/
					requestFieldNames.add("ecom_billto_postal_street_line2"); /* ADDRESS 2*/
					requestFieldNames.add("ecom_billto_postal_city"); /* CITY */
					requestFieldNames.add("ecom_billto_postal_stateprov"); /* STATE */
					requestFieldNames.add("ecom_billto_postal_postalcode"); /* ZIP */
					requestFieldNames.add("ecom_billto_postal_countrycode"); /* COUNTRY */
					requestFieldNames.add("ecom_billto_online_email"); /* EMAIL */
					requestFieldNames.add("ecom_billto_telecom_phone_number"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("pg_transaction_type"); /* TXN TYPE */
					requestFieldNames.add("pg_total_amount"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("pg_merchant_data_1"); /* DESCRIPTION */
					requestFieldNames.add("ecom_consumerorderid"); /* INVOICE */
					requestFieldNames.add("pg_original_trace_number"); /* REF TXN ID */
					requestFieldNames.add("pg_entry_class_code"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("ecom_payment_check_checkno"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("pg_response_type"); /* APPROVED SUCCES */
					responseFieldPaths.add("pg_response_description"); /* RESPONSE TEXT */
					responseFieldPaths.add("pg_authorization_code"); /* AUTHOR CODE */
					responseFieldPaths.add("pg_trace_number"); /* TXN ID */
					responseFieldPaths.add("pg_cvv2_result"); /* CVV2 */
					responseFieldPaths.add("pg_avs_result"); /* AVS */
					responseFieldPaths.add("ecom_consumerorderid"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("pg_response_code"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("NULL"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("pg_avs_method");
					specialFieldValues.add("000000");
          /* enter transaction type handling */
					transactionTypes.add("20");
					transactionTypes.add("23");
					transactionTypes.add("24");
          /* enter account type handling */
					accountTypes.add("C");		/* default */
					accountTypes.add("S");
          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					// Only the BOC slot is "NULL".
					secCodes.add("NULL");
          secCodes.add("POP");
					secCodes.add("RCK");
          /* enter success value handling */
					successValues.add("A");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("TRUE/FALSE");
					break;
				}
			case 37 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://ics2ws.ic3.com/commerce/1.x/transactionProcessor/");
					/* Fill in field names */
					requestFieldNames.add("merchantID"); /*ACCOUNT ID */
					requestFieldNames.add("NULL"); /*PASSWORD 1 */
					requestFieldNames.add("check_bankTransitNumber"); /*BANK ROUTING */
					requestFieldNames.add("check_accountNumber"); /* ACCOUNT NUMBER */
					// The account type, holder type and tax number slots hold "FILLER" here.
					requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("check_fullName"); /* ACCT NAME */
					requestFieldNames.add("billTo_driversLicenseNumber"); /* DL NUMBER */
					requestFieldNames.add("billTo_driversLicenseState"); /* DL STATE */
					requestFieldNames.add("billTo_dateOfBirth"); /* DOB STATE */
					requestFieldNames.add("FILLER"); /* SS NUMBER */
					requestFieldNames.add("billTo_company"); /* COMPANY */
					requestFieldNames.add("billTo_customerID"); /* CUSTOMER ID */
					requestFieldNames.add("billTo_firstName"); /* FIRST NAME */
					requestFieldNames.add("billTo_lastName"); /* LAST NAME */
					requestFieldNames.add("billTo_street1"); /* ADDRESS 1*/
					requestFieldNames.add("billTo_street2"); /* ADDRESS 2*/
					requestFieldNames.add("billTo_city"); /* CITY */
					requestFieldNames.add("billTo_state"); /* STATE */
					requestFieldNames.add("billTo_postalCode"); /* ZIP */
					requestFieldNames.add("billTo_country"); /* COUNTRY */
					requestFieldNames.add("billTo_email"); /* EMAIL */
					requestFieldNames.add("billTo_phoneNumber"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("NULL"); /* TXN TYPE */
					requestFieldNames.add("purchaseTotals_grandTotalAmount"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("NULL"); /* DESCRIPTION */
					requestFieldNames.add("merchantReferenceCode"); /* INVOICE */
					requestFieldNames.add("debitRequestID"); /* REF TXN ID */
					requestFieldNames.add("check_secCode"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("check_checkNumber"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("decision"); /* APPROVED SUCCES */
					// reasonCode fills the response text slot.
					responseFieldPaths.add("reasonCode"); /* RESPONSE TEXT */
					responseFieldPaths.add("ccAuthReply_authorizationCode"); /* AUTHOR CODE */
					responseFieldPaths.add("requestID"); /* TXN ID */
					responseFieldPaths.add("ccAuthReply_cvCode"); /* CVV2 */
					responseFieldPaths.add("ccAuthReply_avsCode"); /* AVS */
					responseFieldPaths.add("merchantReferenceCode"); /* INVOICE */
					responseFieldPaths.add("ccAuthReply_amount"); /* TOTAL */
					// The last three reply slots hold empty strings rather than "NULL".
					responseFieldPaths.add(""); /* ERROR CODE */
					responseFieldPaths.add(""); /* TEST */
					responseFieldPaths.add(""); /* SOURCE ID */
					/* Enter Extra Fields */
          /* enter transaction type handling */
					transactionTypes.add("ecDebitService");
					transactionTypes.add("ecCreditService");
					transactionTypes.add("voidService");

          /* enter account type handling */
					accountTypes.add("NULL");		/* default */
					accountTypes.add("NULL");

          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");

          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
          /* enter success value handling */
					successValues.add("ACCEPT");
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("true/false");

					break;
				}
			case 39 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://secure.goemerchant.com/secure/gateway/xmlgateway.aspx");
					/* Fill in field names */
					requestFieldNames.add("merchant"); /*ACCOUNT ID */
					requestFieldNames.add("password"); /*PASSWORD 1 */
					requestFieldNames.add("aba"); /*BANK ROUTING */
					requestFieldNames.add("dda"); /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
					requestFieldNames.add("ach_account_type"); /* ACCOUNT HOLDER TYPE */
					// ach_name fills the bank name slot.
					requestFieldNames.add("ach_name"); /* BANK NAME */
					requestFieldNames.add("owner_name"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("customer_reference_number"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("owner_street"); /* ADDRESS 1*/
					requestFieldNames.add("owner_street2"); /* ADDRESS 2*/
					requestFieldNames.add("owner_city"); /* CITY */
					requestFieldNames.add("owner_state"); /* STATE */
					requestFieldNames.add("owner_zip"); /* ZIP */
					requestFieldNames.add("owner_country"); /* COUNTRY */
					requestFieldNames.add("owner_email"); /* EMAIL */
					requestFieldNames.add("owner_phone"); /* PHONE */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("operation_type"); /* TXN TYPE */
					requestFieldNames.add("total"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("ach_category_text"); /* DESCRIPTION */
					requestFieldNames.add("order_id"); /* INVOICE */
					requestFieldNames.add("NULL"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("NULL"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("status"); /* APPROVED SUCCES */
					responseFieldPaths.add("auth_response"); /* RESPONSE TEXT */
					responseFieldPaths.add("auth_code"); /* AUTHOR CODE */
					responseFieldPaths.add("reference_number"); /* TXN ID */
					responseFieldPaths.add("cvv2_code"); /* CVV2 */
					responseFieldPaths.add("avs_code"); /* AVS */
					responseFieldPaths.add("order_id"); /* INVOICE */
					// partial_amount fills the total slot.
					responseFieldPaths.add("partial_amount"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("error"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("ach_debit");
					transactionTypes.add("ach_credit");
					transactionTypes.add("void");

          /* enter account type handling */
					accountTypes.add("C");		/* default */
					accountTypes.add("S");

          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");

          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");

          /* enter success value handling */
					successValues.add("1");

          /* enter test mode conversion */

          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("true/false");
					break;
				}
			case 40 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://epaysecure.transfirst.com/eLink/checkPD.asp");
					/* Fill in field names */
					requestFieldNames.add("ePayAccountNum"); /*ACCOUNT ID */
					requestFieldNames.add("Password"); /*PASSWORD 1 */
					requestFieldNames.add("RoutingNumber"); /*BANK ROUTING */
					requestFieldNames.add("AccountNumber"); /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
					requestFieldNames.add("NULL"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("CustomerName"); /* ACCT NAME */
					requestFieldNames.add("DriversLicenseNum"); /* DL NUMBER */
					requestFieldNames.add("DriversLicenseState"); /* DL STATE */
					requestFieldNames.add("BirthDate"); /* DOB STATE */
					requestFieldNames.add("SocSecNum"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("CustomerNumber"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("CustomerAddress"); /* ADDRESS 1*/
					requestFieldNames.add("CustomerAddress2"); /* ADDRESS 2*/
					requestFieldNames.add("CustomerCity"); /* CITY */
					requestFieldNames.add("CustomerState"); /* STATE */
					requestFieldNames.add("CustomerZip"); /* ZIP */
					requestFieldNames.add("NULL"); /* COUNTRY */
					requestFieldNames.add("CustomerEmail"); /* EMAIL */
					requestFieldNames.add("CustomerPhone"); /* PHONENUM */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("NULL"); /* TXN TYPE */
					requestFieldNames.add("DollarAmount"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("Misc1"); /* DESCRIPTION */
					requestFieldNames.add("OrderNumber"); /* INVOICE */
					requestFieldNames.add("NULL"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CheckNumber"); /* CHECK NO */
					// TestMode is the test mode slot. testModes below gives an empty string for
					// off and "Y" for on.
					requestFieldNames.add("TestMode"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("1"); /* APPROVED SUCCES */
					responseFieldPaths.add("3"); /* RESPONSE TEXT */
					responseFieldPaths.add("-1"); /* AUTHOR CODE */
					responseFieldPaths.add("2"); /* TXN ID */
					responseFieldPaths.add("-1"); /* CVV2 */
					responseFieldPaths.add("-1"); /* AVS */
					responseFieldPaths.add("-1"); /* INVOICE */
					responseFieldPaths.add("-1"); /* TOTAL */
					responseFieldPaths.add("0"); /* ERROR CODE */
					responseFieldPaths.add("23"); /* TEST */
					responseFieldPaths.add("4"); /* SOURCE ID */
					/* Enter Extra Fields */
          /* enter transaction type handling */
					transactionTypes.add("");
					transactionTypes.add("");
					transactionTypes.add("NULL");

          /* enter account type handling */
					accountTypes.add("NULL");		/* default */
					accountTypes.add("NULL");

          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");

          /* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");

          /* enter success value handling */
					successValues.add("Accepted");
					successValues.add("ACCEPTED");
					successValues.add("accepted");

          /* enter test mode conversion */
					testModes.add("");
					testModes.add("Y");

          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("Y/N");
					break;
				}
			case 45 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://gateway.securenet.com/api/Gateway.svc/wsHttp");
					/* Fill in field names */
					requestFieldNames.add("SECURENETID"); /*ACCOUNT ID */
					requestFieldNames.add("SECUREKEY"); /*PASSWORD 1 */
					requestFieldNames.add("ABACODE"); /*BANK ROUTING */
					requestFieldNames.add("ACCOUNTNUM"); /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
					requestFieldNames.add("ACCOUNTTYPE"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("BANKNAME"); /* BANK NAME */
					requestFieldNames.add("ACCOUNTNAME"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("COMPANY"); /* COMPANY */
					requestFieldNames.add("CUSTOMERID"); /* CUSTOMER ID */
					requestFieldNames.add("FIRSTNAME"); /* FIRST NAME */
					requestFieldNames.add("LASTNAME"); /* LAST NAME */
					requestFieldNames.add("ADDRESS"); /* ADDRESS 1*/
					requestFieldNames.add("NULL"); /* ADDRESS 2*/
					requestFieldNames.add("CITY"); /* CITY */
					requestFieldNames.add("STATE"); /* STATE */
					requestFieldNames.add("ZIP"); /* ZIP */
					requestFieldNames.add("COUNTRY"); /* COUNTRY */
					requestFieldNames.add("EMAIL"); /* EMAIL */
					requestFieldNames.add("PHONE"); /* PHONENUM */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("CODE"); /* TXN TYPE */
					requestFieldNames.add("AMOUNT"); /* TOTAL */
					// ORDERID fills the slot labelled CURRENCY.
					requestFieldNames.add("ORDERID"); /* CURRENCY */
					requestFieldNames.add("INVOICEDESC"); /* DESCRIPTION */
					requestFieldNames.add("INVOICENUM"); /* INVOICE */
					requestFieldNames.add("REF_TRANSID"); /* REF TXN ID */
					requestFieldNames.add("SECCODE"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CHECKNUM"); /* CHECK NO */
					requestFieldNames.add("TEST"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/RESPONSE_CODE"); /* APPROVED SUCCES */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/NULL"); /* RESPONSE TEXT */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/AUTHCODE"); /* AUTHOR CODE */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/TRANSACTIONID"); /* TXN ID */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/CARD_CODE_RESPONSE_CODE"); /* CVV2 */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/AVS_RESULT_CODE"); /* AVS */
					responseFieldPaths.add("NULL"); /* INVOICE */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/AUTHORIZEDAMOUNT"); /* TOTAL */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/RESPONSE_SUBCODE"); /* ERROR CODE */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/RESPONSE_REASON_CODE"); /* TEST */
					responseFieldPaths.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/RESPONSE_REASON_TEXT"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("AUTH_CAPTURE");
					transactionTypes.add("CREDIT");
					transactionTypes.add("VOID");

          /* enter account type handling */
					accountTypes.add("CHECKING");		/* default */
					accountTypes.add("SAVINGS");

          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");

          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("BOC");
					secCodes.add("NULL");
					secCodes.add("NULL");

          /* enter success value handling */
					successValues.add("1");

          /* enter test mode conversion */
					testModes.add("FALSE");
					testModes.add("TRUE");

          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					// The second flag is "NULL" here.
					booleanFlags.add("NULL");
					break;
				}
			case 50 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://gateway.sagepayments.net/cgi-bin/eftvirtualcheck.dll?transaction");
					/* Fill in field names */
					requestFieldNames.add("M_id"); 				/*ACCOUNT ID */
					requestFieldNames.add("M_key"); 			/*PASSWORD */
					requestFieldNames.add("C_rte"); 			/*BANK ROUTING */
					requestFieldNames.add("C_acct"); 			/* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); 				/* ACCOUNT TYPE */
					requestFieldNames.add("C_acct_type"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); 								/* BANK NAME */
					requestFieldNames.add("NULL"); 								/* ACCT NAME */
					requestFieldNames.add("C_dl_number"); /* DL NUMBER */
					requestFieldNames.add("C_dl_state_code"); /* DL STATE */
					requestFieldNames.add("C_dob"); 							/* DOB STATE */
					requestFieldNames.add("FILLER"); 							/* SS NUMBER */
					requestFieldNames.add("NULL"); 								/* COMPANY */
					requestFieldNames.add("NULL"); 								/* CUSTOMER ID */
					requestFieldNames.add("C_first_name"); 		/* FIRST NAME */
					requestFieldNames.add("C_last_name"); 		/* LAST NAME */
					requestFieldNames.add("C_address"); 			/* ADDRESS 1*/
					requestFieldNames.add("NULL"); 						/* ADDRESS 2*/
					requestFieldNames.add("C_city"); 					/* CITY */
					requestFieldNames.add("C_state"); 				/* STATE */
					requestFieldNames.add("C_zip"); 					/* ZIP */
					requestFieldNames.add("C_country"); 			/* COUNTRY */
					requestFieldNames.add("C_email"); 				/* EMAIL */
					requestFieldNames.add("C_telephone"); 		/* PHONE */
					requestFieldNames.add("NULL");						 	/* FAX */
					requestFieldNames.add("T_code"); 					/* TXN TYPE */
					requestFieldNames.add("T_amt"); 					/* TOTAL */
					requestFieldNames.add("NULL"); 						/* CURRENCY */
					requestFieldNames.add("NULL"); 						/* DESCRIPTION */
					requestFieldNames.add("T_ordernum"); 			/* INVOICE */
					requestFieldNames.add("T_reference"); 		/* REF TXN ID */
					// C_customer_type fills the secondary subtype slot.
					requestFieldNames.add("C_customer_type"); /* SECONDARY SUBTYPE*/
					requestFieldNames.add("C_check_number"); 	/* CHECK NO */
					requestFieldNames.add("NULL"); 						/* TEST MODE */
					/* Fill in response names */
				  responseFieldPaths.add("1,1"); 		/* APPROVED SUCCESS */
					responseFieldPaths.add("8,32"); 	/* RESPONSE TEXT */
					responseFieldPaths.add("2,6"); 		/* AUTHOR CODE */
					responseFieldPaths.add("46,10"); 	/* TXN ID */
					responseFieldPaths.add("42,1"); 	/* CVV2 */
					responseFieldPaths.add("43,1"); 	/* AVS */
					responseFieldPaths.add("56,FS"); 	/* INVOICE */
					responseFieldPaths.add("NULL"); 	/* TOTAL */
					responseFieldPaths.add("NULL"); 	/* ERROR CODE */
					responseFieldPaths.add("NULL"); 	/* TEST */
					responseFieldPaths.add("NULL"); 	/* SOURCE ID */
          /* enter transaction type handling */
					transactionTypes.add("01");
					transactionTypes.add("06");
					transactionTypes.add("04");
          /* enter account type handling */
					accountTypes.add("DDA");		/* default */
					accountTypes.add("SAV");
          /* enter account holder type handling */
					accountHolderTypes.add("NULL");		/* default */
					accountHolderTypes.add("NULL");
          /* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("NULL");
          secCodes.add("NULL");
					secCodes.add("RCK");
          /* enter success value handling */
					successValues.add("A"); 	/* approved */
          /* enter test mode conversion */
          /* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("1/0");
					break;
				}
			case 61 :
				{
					/* Fill in field names */
					setEndpointUrl("https://merchantaccount.quickbooks.com/j/AppGateway");
					requestFieldNames.add("ApplicationLogin"); /*ACCOUNT ID */
					// ConnectionTicket fills the password slot.
					requestFieldNames.add("ConnectionTicket"); /*PASSWORD 1 */
					requestFieldNames.add("RoutingNumber"); /*BANK ROUTING */
					requestFieldNames.add("AccountNumber"); /* ACCOUNT NUMBER */
					requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("NULL"); /* ACCT NAME */
					requestFieldNames.add("PayorDriverLicenseNumber"); /* DL NUMBER */
					requestFieldNames.add("PayorDriverLicenseState"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("NULL"); /* CUSTOMER ID */
					requestFieldNames.add("PayorFirstName"); /* FIRST NAME */
					requestFieldNames.add("PayorLastName"); /* LAST NAME */
					// Every address slot from ADDRESS 1 through EMAIL is "NULL". Only the phone
					// slot after them is named.
					requestFieldNames.add("NULL"); /* ADDRESS 1*/
					requestFieldNames.add("NULL"); /* ADDRESS 2*/
					requestFieldNames.add("NULL"); /* CITY */
					requestFieldNames.add("NULL"); /* STATE */
					requestFieldNames.add("NULL"); /* ZIP */
					requestFieldNames.add("NULL"); /* COUNTRY */
					requestFieldNames.add("NULL"); /* EMAIL */
					requestFieldNames.add("PayorPhoneNumber"); /* PHONENUM */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("NULL"); /* TXN TYPE */
					requestFieldNames.add("Amount"); /* TOTAL */
					requestFieldNames.add("TransRequestID"); /* CURRENCY */
					requestFieldNames.add("Comment"); /* DESCRIPTION */
					requestFieldNames.add("InvoiceID"); /* INVOICE */
					requestFieldNames.add("CheckTransID"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CheckNumber"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/QBMSXML/QBMSXMLMsgsRs/[1]@statusCode"); /* APPROVED SUCCESS */
					responseFieldPaths.add("/QBMSXML/QBMSXMLMsgsRs/[1]@statusMessage"); /* RESPONSE TEXT */
					responseFieldPaths.add("/QBMSXML/QBMSXMLMsgsRs/[1]/CheckAuthorizationCode"); /* AUTHOR CODE */
					responseFieldPaths.add("/QBMSXML/QBMSXMLMsgsRs/[1]/CheckTransID"); /* TXN ID */
					responseFieldPaths.add("NULL"); /* CVV2 */
					responseFieldPaths.add("NULL"); /* AVS */
					responseFieldPaths.add("/QBMSXML/QBMSXMLMsgsRs/[1]/ClientTransID"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("/QBMSXML/QBMSXMLMsgsRs/[1]/StatusDetail"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("PaymentMode");
					specialFieldValues.add("Internet");

					/* enter transaction type handling */
					transactionTypes.add("CustomerCheckDebitRq");
					transactionTypes.add("NULL");
					transactionTypes.add("CustomerCheckTxnVoidRq");

					/* enter account type handling */
					accountTypes.add("Checking"); 	/* default */
					accountTypes.add("Savings");

					/* enter account holder type handling */
					accountHolderTypes.add("Personal");		/* default */
					accountHolderTypes.add("Business");

					/* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");

					/* enter success value handling */
					successValues.add("0"); 		/* approved */

					/* enter test mode conversion */

					/* enter boolean conversion */
					booleanFlags.add("True"); 	/*NULL means true/false*/
					booleanFlags.add("true/false");
					break;
				}
			case 62 :
				{
					setEndpointUrl("http://www.transmodus.net/jcx/soa1/services/ACHWebService");
					/* Fill in field names */
					requestFieldNames.add("login"); /*ACCOUNT ID */
					requestFieldNames.add("password"); /*PASSWORD 1 */
					requestFieldNames.add("route"); /*BANK ROUTING */
					requestFieldNames.add("account"); /* ACCOUNT NUMBER */
					requestFieldNames.add("account_type"); /* ACCOUNT TYPE */
					requestFieldNames.add("deposit_type"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("check_name"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("company"); /* COMPANY */
					requestFieldNames.add("NULL"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("address1"); /* ADDRESS 1*/
					requestFieldNames.add("address2"); /* ADDRESS 2*/
					requestFieldNames.add("city"); /* CITY */
					requestFieldNames.add("state"); /* STATE */
					requestFieldNames.add("zip"); /* ZIP */
					requestFieldNames.add("NULL"); /* COUNTRY */
					requestFieldNames.add("email"); /* EMAIL */
					requestFieldNames.add("phone"); /* PHONENUM */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("ach_transaction_type"); /* TXN TYPE */
					requestFieldNames.add("amount"); /* TOTAL */
					requestFieldNames.add("NULL"); /* CURRENCY */
					requestFieldNames.add("NULL"); /* DESCRIPTION */
					requestFieldNames.add("doc_id"); /* INVOICE */
					requestFieldNames.add("NULL"); /* REF TXN ID */
					requestFieldNames.add("entry_class"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("NULL"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/Envelope/Body/submitAchRequestResponse/submitAchRequestReturn/error_code"); /* APPROVED SUCCES */
					responseFieldPaths.add("NULL"); /* RESPONSE TEXT */
					responseFieldPaths.add("/Envelope/Body/submitAchRequestResponse/submitAchRequestReturn/error_code"); /* AUTHOR CODE */
					responseFieldPaths.add("/Envelope/Body/submitAchRequestResponse/submitAchRequestReturn/request_id"); /* TXN ID */
					responseFieldPaths.add("NULL"); /* CVV2 */
					responseFieldPaths.add("NULL"); /* AVS */
					responseFieldPaths.add("/Envelope/Body/submitAchRequestResponse/submitAchRequestReturn/doc_id"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					// TEST and SOURCE ID read the code and description from the ACHError element
					// in the errors list.
					responseFieldPaths.add("/Envelope/Body/submitAchRequestResponse/submitAchRequestReturn/errors/ACHError/error_code"); /* TEST */
					responseFieldPaths.add("/Envelope/Body/submitAchRequestResponse/submitAchRequestReturn/errors/ACHError/error_desc"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("customer_type");
					specialFieldValues.add("T");

					specialFieldNames.add("collection_treatment");
					specialFieldValues.add("O");

					specialFieldNames.add("fv_flag");
					specialFieldValues.add("N");

					specialFieldNames.add("tel_notification_type");
					specialFieldValues.add("L");

					specialFieldNames.add("email_tel_notification_to");
					specialFieldValues.add("");

					specialFieldNames.add("recurring_flag");
					specialFieldValues.add("N");

					specialFieldNames.add("convenience_fee_type");
					specialFieldValues.add("N");

					specialFieldNames.add("convenience_fee_amount");
					specialFieldValues.add("");

					specialFieldNames.add("convenience_fee_authorization_date");
					specialFieldValues.add("");

					/* enter transaction type handling */
					transactionTypes.add("D");
					transactionTypes.add("C");
				transactionTypes.add("NULL");

					/* enter account type handling */
					accountTypes.add("C");		/* default */
					accountTypes.add("S");

					/* enter account holder type handling */
					accountHolderTypes.add("P");		/* default */
					accountHolderTypes.add("B");

					/* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");

					/* enter success value handling */
					successValues.add("0");		/* approved */

					/* enter test mode conversion */

					/* enter boolean conversion */
					booleanFlags.add("NULL");	/* NULL means true/false*/
					booleanFlags.add("NULL");
					break;
				}
			case 63 :
				{
					/* Litle online API */
					/* Fill in field names */
					setEndpointUrl("https://payments.litle.com/vap/communicator/online");
					requestFieldNames.add("user"); /*ACCOUNT ID */
					requestFieldNames.add("password"); /*PASSWORD */
					requestFieldNames.add("routingNum"); /*BANK ROUTING */
					requestFieldNames.add("accNum"); /* ACCOUNT NUMBER */
					requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("name"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("companyName"); /* COMPANY */
					requestFieldNames.add("customerId"); /* CUSTOMER ID */
					requestFieldNames.add("firstName"); /* FIRST NAME */
					requestFieldNames.add("lastName"); /* LAST NAME */
					requestFieldNames.add("addressLine1"); /* ADDRESS 1*/
					requestFieldNames.add("addressLine2"); /* ADDRESS 2*/
					requestFieldNames.add("city"); /* CITY */
					requestFieldNames.add("state"); /* STATE */
					requestFieldNames.add("zip"); /* ZIP */
					requestFieldNames.add("country"); /* COUNTRY */
					requestFieldNames.add("email"); /* EMAIL */
					requestFieldNames.add("phone"); /* PHONENUM */
					requestFieldNames.add("NULL"); /* FAX */
					// The transaction type slot uses the same name as case 62.
					requestFieldNames.add("ach_transaction_type"); /* TXN TYPE */
					requestFieldNames.add("amount"); /* TOTAL */
					requestFieldNames.add("id"); /* CURRENCY */
					requestFieldNames.add("reportGroup"); /* DESCRIPTION */
					requestFieldNames.add("orderId"); /* INVOICE */
					requestFieldNames.add("litleTxnId"); /* REF TXN ID */
					requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("checkNum"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/litleOnlineResponse/[1]/response"); /* APPROVED SUCCESS */
					responseFieldPaths.add("/litleOnlineResponse/[1]/message"); /* TEXT SUCCESS */
					responseFieldPaths.add("/litleOnlineResponse/[1]/authCode"); /* AUTHOR CODE */
					responseFieldPaths.add("/litleOnlineResponse/[1]/litleTxnId"); /* TXN ID */
					responseFieldPaths.add("NULL"); /* CVV2 */
					responseFieldPaths.add("NULL"); /* AVS */
					responseFieldPaths.add("/litleOnlineResponse/[1]/orderId"); /* INVOICE */
					responseFieldPaths.add("/litleOnlineResponse/[1]/approvedAmount"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("/litleOnlineResponse@response"); /* TEST */
					responseFieldPaths.add("/litleOnlineResponse@message"); /* SOURCE ID */
					/* Enter Extra Fields */
					specialFieldNames.add("orderSource");
					specialFieldValues.add("ecommerce");
					/* enter transaction type handling */
					transactionTypes.add("echeckSale");
					transactionTypes.add("echeckCredit");
					transactionTypes.add("echeckVoid");

					/* enter account type handling */
				accountTypes.add("NULL");			/* default */
				accountTypes.add("NULL");

					/* enter account holder type handling */
				accountHolderTypes.add("NULL");		/* default */
				accountHolderTypes.add("NULL");

					/* enter sec code handling */
					secCodes.add("NULL");		/* default */
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");

					/* enter success value handling */
					successValues.add("0");
          successValues.add("00");
          successValues.add("000");

					/* enter test mode conversion */

					/* enter boolean conversion */
					booleanFlags.add("False"); 	/*NULL means true/false*/
					booleanFlags.add("true/false");
					break;
				}
		    case 64:
        {
		    /* Fill in field names */
		    setEndpointUrl("https://secure.braintreepaymentgateway.com/api/transact.php");
		    requestFieldNames.add("username");                  /*ACCOUNT ID */
		    requestFieldNames.add("password");                /*PASSWORD 1 */
		    requestFieldNames.add("checkaba");                    /*BANK ROUTING */
		    requestFieldNames.add("checkaccount");            /* ACCOUNT NUMBER */
		    requestFieldNames.add("account_holder_type"); /* ACCOUNT TYPE */
		    requestFieldNames.add("account_type");              /* ACCOUNT HOLDER TYPE */
		    requestFieldNames.add("NULL");                    /* BANK NAME */
		    requestFieldNames.add("checkname");               /* ACCOUNT NAME */
		    requestFieldNames.add("NULL");                    /* DL NUMBER */
		    requestFieldNames.add("NULL");                    /* DL STATE */
		    requestFieldNames.add("NULL");                    /* DOB STATE */
		    requestFieldNames.add("NULL");                    /* SS NUMBER */
		    requestFieldNames.add("company");                 /* COMPANY */
		    requestFieldNames.add("customer_vault_id");       /* CUSTOMER ID */
		    requestFieldNames.add("firstname");               /* FIRST NAME */
		    requestFieldNames.add("lastname");                /* LAST NAME */
		    requestFieldNames.add("address1");                /* ADDRESS 1*/
		    requestFieldNames.add("address2");                /* ADDRESS 2*/
		    requestFieldNames.add("city");                    /* CITY */
		    requestFieldNames.add("state");                   /* STATE */
		    requestFieldNames.add("zip");                     /* ZIP */
		    requestFieldNames.add("country");                 /* COUNTRY */
		    requestFieldNames.add("email");                   /* EMAIL */
		    requestFieldNames.add("phone");                   /* PHONENUM */
		    requestFieldNames.add("fax");                     /* FAX */
		    requestFieldNames.add("type");                    /* TXN TYPE */
		    requestFieldNames.add("amount");                  /* TOTAL */
		    requestFieldNames.add("NULL");                    /* CURRENCY */
		    requestFieldNames.add("orderdescription");        /* DESCRIPTION */
		    requestFieldNames.add("orderid");                 /* INVOICE */
		    requestFieldNames.add("transactionid");           /* REF TXN ID */
		    requestFieldNames.add("sec_code");                /* SECONDARY SUBTYPE */
		    requestFieldNames.add("NULL");                         /* CHECK NO */
		    requestFieldNames.add("NULL");                           /* TEST MODE */

		    /* Fill in response names */
			responseFieldPaths.add("response");                /* APPROVED SUCCES */
			responseFieldPaths.add("responsetext");            /* RESPONSE TEXT */
			responseFieldPaths.add("authcode");                /* AUTHOR CODE */
			responseFieldPaths.add("transactionid");           /* TXN ID */
			responseFieldPaths.add("cvvresponse");             /* CVV2 */
			responseFieldPaths.add("avsresponse");             /* AVS */
			responseFieldPaths.add("orderid");                 /* INVOICE */
			responseFieldPaths.add("NULL");                    /* TOTAL */
			responseFieldPaths.add("response_code");           /* ERROR CODE */
			responseFieldPaths.add("NULL");					             /* TEST */
			responseFieldPaths.add("NULL");						         /* SOURCE ID */
			responseFieldPaths.add("NULL");
		    /* Enter Extra Fields */
		    specialFieldNames.add("payment");
		    specialFieldValues.add("check");

		    /* enter transaction type handling */
		    transactionTypes.add("sale");
		    transactionTypes.add("credit");
		    transactionTypes.add("void");
		    /* enter account type handling */
		    accountTypes.add("checking");                 /* default */
		    accountTypes.add("savings");
		    /* enter account holder type handling */
		    accountHolderTypes.add("personal");						/* default */
		    accountHolderTypes.add("business");
		    /* enter sec code handling */
		    secCodes.add("WEB");
		    secCodes.add("PPD");
		    secCodes.add("TEL");
		    secCodes.add("CCD");
		    secCodes.add("NULL");
		    secCodes.add("NULL");
		    secCodes.add("NULL");
		    secCodes.add("NULL");
		    /* enter success value handling */
		    successValues.add("1");
		    /* enter test mode conversion */
		    /* enter boolean conversion */
		    booleanFlags.add("True");                 /*NULL means true/false*/
		    // The pair is spelled "T/F".
		    booleanFlags.add("T/F");
		    break;
        }
			case 65 :
				{
					// A single endpoint with no branch.
					setEndpointUrl("https://gateway17.jetpay.com/jetpay");
					/* Fill in field names */
					requestFieldNames.add("TerminalID"); /*ACCOUNT ID */
					requestFieldNames.add("Password"); /*PASSWORD 1 */
					requestFieldNames.add("ABA"); /*BANK ROUTING */
					requestFieldNames.add("AccountNumber"); /* ACCOUNT NUMBER */
					requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("CardName"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("NULL"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("BillingAddress"); /* ADDRESS 1*/
					requestFieldNames.add("NULL"); /* ADDRESS 2*/
					requestFieldNames.add("BillingCity"); /* CITY */
					requestFieldNames.add("BillingStateProv"); /* STATE */
					requestFieldNames.add("BillingPostalCode"); /* ZIP */
					requestFieldNames.add("BillingCountry"); /* COUNTRY */
					requestFieldNames.add("Email"); /* EMAIL */
					requestFieldNames.add("BillingPhone"); /* PHONENUM */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("TransactionType"); /* TXN TYPE */
					requestFieldNames.add("TotalAmount"); /* TOTAL */
					// TransactionId in the slot labelled CURRENCY and TransactionID in the
					// reference slot differ only by the case of one letter.
					requestFieldNames.add("TransactionId"); /* CURRENCY */
					requestFieldNames.add("NULL"); /* DESCRIPTION */
					requestFieldNames.add("OrderNumber"); /* INVOICE */
					requestFieldNames.add("TransactionID"); /* REF TXN ID */
					requestFieldNames.add("FILLER"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("CheckNumber"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("/JetPayResponse/ActionCode"); /* APPROVED SUCCES */
					responseFieldPaths.add("/JetPayResponse/ResponseText"); /* RESPONSE TEXT */
					responseFieldPaths.add("/JetPayResponse/Approval"); /* AUTHOR CODE */
					responseFieldPaths.add("/JetPayResponse/TransactionID"); /* TXN ID */
					responseFieldPaths.add("/JetPayResponse/CVV2"); /* CVV2 */
					responseFieldPaths.add("/JetPayResponse/AVS"); /* AVS */
					responseFieldPaths.add("NULL"); /* INVOICE */
					responseFieldPaths.add("/JetPayResponse/AuthorizedAmount"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("/JetPayResponse/ErrMsg"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("CHECK");
					transactionTypes.add("REVERSAL");
					transactionTypes.add("VOIDACH");
					/* enter account type handling */
					accountTypes.add("NULL"); /* default */
					accountTypes.add("NULL");
					/* enter account holder type handling */
					accountHolderTypes.add("NULL"); /* default */
					accountHolderTypes.add("NULL");
					/* enter sec code handling */
					secCodes.add("WEB");
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("BOC");
					secCodes.add("POP");
					secCodes.add("RCK");
					/* enter success value handling */
					successValues.add("000");
					/* enter test mode conversion */
					/* enter boolean conversion */
					booleanFlags.add("False"); /*NULL means true/false*/
					booleanFlags.add("true/false");
					break;
				}
		   case 67:
		   {
			/* BluePayCheck */
				setEndpointUrl("https://secure.bluepay.com/interfaces/bp20post");
			/* Fill in field names */
			requestFieldNames.add("ACCOUNT_ID");        /*ACCOUNT ID */
			requestFieldNames.add("SECRET_KEY");       /*PASSWORD 1 */
			// The routing, account number and holder type slots hold "FILLER", while the account
			// type slot is "NULL".
			requestFieldNames.add("FILLER");         /*BANK ROUTING */
			requestFieldNames.add("FILLER");        /* ACCOUNT NUMBER */
			requestFieldNames.add("NULL");           /* ACCOUNT TYPE */
			requestFieldNames.add("FILLER");         /* ACCOUNT HOLDER TYPE */
			requestFieldNames.add("NULL");           /* BANK NAME */
			requestFieldNames.add("NULL");           /* ACCT NAME */
			requestFieldNames.add("NULL");           /* DL NUMBER */
			requestFieldNames.add("NULL");           /* DL STATE */
			requestFieldNames.add("NULL");           /* DOB STATE */
			requestFieldNames.add("NULL");           /* SS NUMBER */
			requestFieldNames.add("COMPANY_NAME");  /* COMPANY */
			requestFieldNames.add("CUSTOM_ID");     /* CUSTOMER ID */
			requestFieldNames.add("NAME1");        /* FIRST NAME */
			requestFieldNames.add("NAME2");        /* LAST NAME */
			requestFieldNames.add("ADDR1");        /* ADDRESS 1*/
			requestFieldNames.add("ADDR2");        /* ADDRESS 2*/
			requestFieldNames.add("CITY");         /* CITY */
			requestFieldNames.add("STATE");        /* STATE */
			requestFieldNames.add("ZIP");          /* ZIP */
			requestFieldNames.add("COUNTRY");      /* COUNTRY */
			requestFieldNames.add("EMAIL");        /* EMAIL */
			requestFieldNames.add("PHONE");        /* PHONENUM */
			requestFieldNames.add("NULL");           /* FAX */
			requestFieldNames.add("TRANS_TYPE");             /* TXN TYPE */
			requestFieldNames.add("AMOUNT");               /* TOTAL */
			requestFieldNames.add("NULL");           /* CURRENCY */
			requestFieldNames.add("MEMO");           /* DESCRIPTION */
			requestFieldNames.add("INVOICE_ID");    /* INVOICE */
			requestFieldNames.add("MASTER_ID");     /* REF TXN ID */
			requestFieldNames.add("DOC_TYPE");       /* SECONDARY SUBTYPE */
			requestFieldNames.add("NULL");           /* CHECK NO */
			requestFieldNames.add("MODE");           /* TEST MODE */
			/* Fill in response names */
			responseFieldPaths.add("STATUS");      /* APPROVED SUCCES */
			responseFieldPaths.add("MESSAGE");     /* RESPONSE TEXT */
			responseFieldPaths.add("NULL");        /* AUTHOR CODE */
			responseFieldPaths.add("TRANS_ID");    /* TXN ID */
			responseFieldPaths.add("CVV2");        /* CVV2 */
			responseFieldPaths.add("AVS");         /* AVS */
			responseFieldPaths.add("NULL");        /* INVOICE */
			responseFieldPaths.add("NULL");        /* TOTAL */
			responseFieldPaths.add("NULL");        /* ERROR CODE */
			responseFieldPaths.add("NULL");        /* TEST */
			responseFieldPaths.add("NULL");            /* SOURCE ID */

			// PAYMENT_TYPE is added without the usual extra-fields header but is paired the same
			// way.
			specialFieldNames.add("PAYMENT_TYPE");
			specialFieldValues.add("ACH");

			/* enter transaction type handling */
			transactionTypes.add("SALE");
			transactionTypes.add("CREDIT");
			transactionTypes.add("VOID");
			/* enter account type handling */
			accountTypes.add("C");      /* default */
			accountTypes.add("S");
			/* enter account holder type handling */
			accountHolderTypes.add("NULL");      /* default */
			accountHolderTypes.add("NULL");
			/* enter sec code handling */
			secCodes.add("WEB");      /* default */
			secCodes.add("PPD");
			secCodes.add("TEL");
			secCodes.add("CCD");
			secCodes.add("ARC");
			secCodes.add("NULL");             /*BOC*/
			secCodes.add("NULL");             /*POP*/
			secCodes.add("NULL");             /*RCK*/
			/*enter success value handling */
			successValues.add("1");
			/*enter test mode conversion */
			testModes.add("LIVE");
			testModes.add("TEST");
			/*enter boolean conversion */
			booleanFlags.add("True");    /* NULL means true/false */
			booleanFlags.add("1/0");
			break;
		  }
		    case 68:
		    {
		    /* Adyen SOAP */
		    setEndpointUrl("https://pal-live.adyen.com/pal/servlet/soap/Payment");
		    /* Fill in field names */
		    requestFieldNames.add("FILLER");
		    requestFieldNames.add("FILLER");
		    requestFieldNames.add("bankLocationId");
		    requestFieldNames.add("bankAccountNumber");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("bankAccountType");
		    requestFieldNames.add("bankName");
		    requestFieldNames.add("ownerName");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("shopperReference");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("NULL");
		    requestFieldNames.add("FILLER"); /* TXN TYPE */
		    requestFieldNames.add("value"); /* TOTAL */
		    requestFieldNames.add("NULL");   /* CURRENCY */
		    requestFieldNames.add("NULL");   /* DESCRIPTION */
		    requestFieldNames.add("reference");
		    requestFieldNames.add("originalReference");  /* REF TXN ID */
		    requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
		    requestFieldNames.add("NULL"); /* CHECK NO */
		    requestFieldNames.add("NULL"); /* TEST MODE */
		    /* Fill in response names */
			responseFieldPaths.add("/Envelope/Body/[1]/[1]/resultCode"); /* APPROVED SUCCES */
			responseFieldPaths.add("/Envelope/Body/[1]/[1]/refusalReason");  /* RESPONSE TEXT */
			responseFieldPaths.add("/Envelope/Body/[1]/[1]/authCode");  /* AUTHOR CODE */
			responseFieldPaths.add("/Envelope/Body/[1]/[1]/pspReference");  /* TXN ID */
			responseFieldPaths.add("cvcResult"); /* CVV2 */
			responseFieldPaths.add("avsResult"); /* AVS */
			responseFieldPaths.add("NULL"); /* INVOICE */
			responseFieldPaths.add("NULL"); /* TOTAL */
			responseFieldPaths.add("/Envelope/Body/[1]/[1]/response");  /* ERROR CODE */
			// TEST and SOURCE ID read the code and string of the Fault element in the SOAP body,
			// so they hold a value only when the reply carries one.
			responseFieldPaths.add("/Envelope/Body/Fault/faultcode");  /* TEST */
			responseFieldPaths.add("/Envelope/Body/Fault/faultstring");  /* SOURCE ID */

			/* Enter Extra Fields */
			specialFieldNames.add("countryCode");
			specialFieldValues.add("US");

			specialFieldNames.add("shopperIP");
			specialFieldValues.add("");

		    /* enter transaction type handling */
		    transactionTypes.add("ns1:authorise");
		    transactionTypes.add("ns1:refund");
		    transactionTypes.add("ns1:cancel");
		    /* enter account type handling */
		    accountTypes.add("C");                 /* default */
		    accountTypes.add("S");
		    /* enter account holder type handling */
		    accountHolderTypes.add("NULL");                 /* default */
		    accountHolderTypes.add("NULL");
		    /* enter sec code handling */
		    secCodes.add("WEB");                 /* default */
		    secCodes.add("NULL");
		    secCodes.add("TEL");
		    secCodes.add("NULL");
		    secCodes.add("NULL");
		    secCodes.add("NULL");
		    secCodes.add("NULL");
		    secCodes.add("NULL");
		    /* enter success value handling */
		    successValues.add("Authorised");
		    successValues.add("[refund-received]");
		    successValues.add("[cancel-received]");
		    successValues.add("[capture-received]");
		    /* enter test mode conversion */
		    /* enter boolean conversion */
		    booleanFlags.add("False");                /*NULL means true/false*/
		    booleanFlags.add("NULL");
		    break;
		    }
			case 70 :{
					// A single endpoint with no branch.
					setEndpointUrl("https://paytrace.com/api/default.pay");
					/* Fill in field names */
					requestFieldNames.add("UN");         //ACCOUNT ID
					requestFieldNames.add("PSWD");       //PASSWORD 1
					requestFieldNames.add("TR");         //BANK ROUTING
					requestFieldNames.add("DDA");        //ACCOUNT NUMBER
					requestFieldNames.add("NULL");       //ACCOUNT TYPE
					requestFieldNames.add("NULL");       //ACCOUNT HOLDER TYPE
					requestFieldNames.add("NULL");       //BANK NAME
					requestFieldNames.add("BNAME");      //ACCT NAME
					requestFieldNames.add("NULL");       //DL NUMBER
					requestFieldNames.add("NULL");       //DL STATE
					requestFieldNames.add("NULL");       //DOB STATE
					requestFieldNames.add("NULL");       //SS NUMBER
					requestFieldNames.add("NULL");       //COMPANY
					requestFieldNames.add("CUSTID");     //CUSTOMER ID
					requestFieldNames.add("NULL");       //FIRST NAME
					requestFieldNames.add("NULL");       //LAST NAME
					requestFieldNames.add("BADDRESS");   //ADDRESS 1
					requestFieldNames.add("BADDRESS2");  //ADDRESS 2
					requestFieldNames.add("BCITY");      //CITY
					requestFieldNames.add("BSTATE");     //STATE
					requestFieldNames.add("BZIP");       //ZIP
					requestFieldNames.add("BCOUNTRY");   //COUNTRY
					requestFieldNames.add("EMAIL");      //EMAIL
					requestFieldNames.add("NULL");       //PHONE
					requestFieldNames.add("NULL");       //FAX
					// CHECKTYPE fills the transaction type slot.
					requestFieldNames.add("CHECKTYPE");  //TXN TYPE
					requestFieldNames.add("AMOUNT");     //TOTAL
					requestFieldNames.add("NULL");       //CURRENCY
					requestFieldNames.add("DESCRIPTION");//DESCRIPTION
					requestFieldNames.add("INVOICE");    //INVOICE
					requestFieldNames.add("CHECKID");    //REF TXN ID
					requestFieldNames.add("NULL");       //SECONDARY SUBTYPE
					requestFieldNames.add("NULL");       //CHECK NO
					requestFieldNames.add("TEST");       //TEST MODE
					//Fill in response names
					responseFieldPaths.add("NULL");     //APPROVED SUCCES
					responseFieldPaths.add("RESPONSE");    //RESPONSE TEXT
					responseFieldPaths.add("NULL");     //AUTHOR CODE
					responseFieldPaths.add("CHECKIDENTIFIER");         //TXN ID
					responseFieldPaths.add("NULL");     //CVV2
					responseFieldPaths.add("NULL");             //AVS
					responseFieldPaths.add("NULL");    //INVOICE
					responseFieldPaths.add("NULL");       //TOTAL
					responseFieldPaths.add("NULL");    //ERROR CODE
					responseFieldPaths.add("NULL");          //TEST
					responseFieldPaths.add("NULL");          //SOURCE ID
					//Enter Extra Fields
					//enter transaction type handling
					transactionTypes.add("Sale");
 					transactionTypes.add("Refund");
					transactionTypes.add("Void");
					//enter account type handling
					accountTypes.add("");
 					accountTypes.add("");
					//enter account holder type handling
 					accountHolderTypes.add("NULL");
					accountHolderTypes.add("NULL");
					//enter sec code handling
					secCodes.add("NULL");
 					secCodes.add("NULL");
					secCodes.add("NULL");
					secCodes.add("NULL");
 					secCodes.add("NULL");
					secCodes.add("NULL");
 					secCodes.add("NULL");
					secCodes.add("NULL");
					//enter success value handling
					successValues.add("0");
					//enter test mode conversion
					testModes.add("");
					testModes.add("Y");
					//enter boolean conversion
 					booleanFlags.add("True");	//NULL means true/false
					booleanFlags.add("Y/N");
					break;
			}
		    case 73: {
		/* Fill in field names */
				setEndpointUrl("https://secure.gotobilling.com/os/system/gateway/transact.php");
		// A single endpoint with no branch.
		requestFieldNames.add("merchant_id"); //ACCOUNT ID
		requestFieldNames.add("merchant_pin");       //PASSWORD 1
		requestFieldNames.add("x_ach_route");             //BANK ROUTING
		requestFieldNames.add("x_ach_account");           //ACCOUNT NUMBER
		requestFieldNames.add("FILLER");                  //ACCOUNT TYPE
		requestFieldNames.add("FILLER"); //ACCOUNT HOLDER TYPE
		requestFieldNames.add("NULL");                    //BANK NAME
		requestFieldNames.add("NULL");                    //ACCT NAME
		requestFieldNames.add("NULL");       //DL NUMBER
		requestFieldNames.add("NULL");                    //DL STATE
		requestFieldNames.add("NULL");                    //DOB STATE
		requestFieldNames.add("NULL");                    //SS NUMBER
		requestFieldNames.add("x_company");               //COMPANY
		requestFieldNames.add("x_customer_id");       //CUSTOMER ID
		requestFieldNames.add("x_first_name");        //FIRST NAME
		requestFieldNames.add("x_last_name");         //LAST NAME
		requestFieldNames.add("x_address1");                  //ADDRESS 1
		requestFieldNames.add("x_address2");                  //ADDRESS 2
		requestFieldNames.add("x_city");                  //CITY
		requestFieldNames.add("x_state");                 //STATE
		requestFieldNames.add("x_zip");       //ZIP
		requestFieldNames.add("NULL");                    //COUNTRY
		requestFieldNames.add("x_email");                 //EMAIL
		requestFieldNames.add("x_phone");       //PHONE
		requestFieldNames.add("NULL");                    //FAX
		requestFieldNames.add("x_transaction_type");      //TXN TYPE
		requestFieldNames.add("x_amount");                //TOTAL
		// x_authorization fills the slot labelled CURRENCY.
		requestFieldNames.add("x_authorization");         //CURRENCY
		requestFieldNames.add("x_memo");                  //DESCRIPTION
		requestFieldNames.add("x_invoice_id");            //INVOICE
		requestFieldNames.add("NULL");                    //REF TXN ID
		requestFieldNames.add("x_ach_payment_type");      //SECONDARY SUBTYPE
		requestFieldNames.add("x_ach_serial");       //CHECK NO
		// The test mode slot is x_debug. testModes below adds "0" and then "1".
		requestFieldNames.add("x_debug");       //TEST MODE
		/* Fill in response names */
		responseFieldPaths.add("/ResponseData/status"); //APPROVED SUCCES
		responseFieldPaths.add("/ResponseData/description");        //RESPONSE TEXT
		responseFieldPaths.add("/ResponseData/status");             //AUTHOR CODE
		responseFieldPaths.add("/ResponseData/auth_code");          //TXN ID
		responseFieldPaths.add("NULL");                        //CVV2
		responseFieldPaths.add("/ResponseData/status");             //AVS
		responseFieldPaths.add("/ResponseData/invoice_id"); //INVOICE
		responseFieldPaths.add("NULL");                        //TOTAL
		responseFieldPaths.add("NULL");                        //ERROR CODE
		responseFieldPaths.add("/ResponseData/term_code");        //TEST
		responseFieldPaths.add("NULL");       //SOURCE ID
		/* enter transaction type handling */
		transactionTypes.add("DH");
		transactionTypes.add("DC");
		transactionTypes.add("NULL");
		/* enter account type handling */
		accountTypes.add("C");         //default
		accountTypes.add("S");
		/* enter account holder type handling */
		accountHolderTypes.add("P");         //default
		accountHolderTypes.add("B");
		/* enter sec code handling */
		secCodes.add("WEB");         //default
		secCodes.add("PPD");
		secCodes.add("TEL");
		secCodes.add("NULL");
		secCodes.add("ARC");
		secCodes.add("NULL");             //BOC
		secCodes.add("NULL");             //POP
		secCodes.add("RCK");
		/* enter success value handling */
		successValues.add("G");
		successValues.add("R");
		/* enter test mode conversion */
		testModes.add("0");
		testModes.add("1");
		/* enter boolean conversion */
		booleanFlags.add("NULL");    /* NULL means true/false */
		booleanFlags.add("NULL");
			 break;
		    }
			case 75: {
					/* Fill in field names */
				setEndpointUrl("https://webservices.optimalpayments.com/directdebitWS/DirectDebitServlet/v1");
				requestFieldNames.add("storeID"); /*ACCOUNT ID */
				requestFieldNames.add("storePwd"); /*PASSWORD 1 */
				requestFieldNames.add("routingNum"); /*BANK ROUTING */
				requestFieldNames.add("accountNum"); /* BANK ACCOUNT NUMBER */
				requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
				requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
				requestFieldNames.add("bankName"); /* BANK NAME */
				requestFieldNames.add("NULL"); /* ACCT NAME */
				requestFieldNames.add("idNumber"); /* DL NUMBER */
				// "state" is used for both the licence state slot and the address state slot.
				requestFieldNames.add("state"); /* DL STATE */
				requestFieldNames.add("NULL"); /* DOB STATE */
				requestFieldNames.add("NULL"); /* SS NUMBER */
				requestFieldNames.add("companyName"); /* COMPANY */
				requestFieldNames.add("CUSTOMER_ID"); /* CUSTOMER ID */
				requestFieldNames.add("firstName"); /* FIRST NAME */
				requestFieldNames.add("lastName"); /* LAST NAME */
				requestFieldNames.add("street"); /* ADDRESS 1*/
				requestFieldNames.add("street2"); /* ADDRESS 2*/
				requestFieldNames.add("city"); /* CITY */
				requestFieldNames.add("state"); /* STATE */
				requestFieldNames.add("zip"); /* ZIP */
				requestFieldNames.add("country"); /* COUNTRY */
				requestFieldNames.add("email"); /* EMAIL */
				requestFieldNames.add("phone"); /* PHONENUM */
				requestFieldNames.add("NULL"); /* FAX */
				requestFieldNames.add("txnMode"); /* TXN TYPE */
				requestFieldNames.add("amount"); /* TOTAL */
				requestFieldNames.add("NULL"); /* CURRENCY */
				requestFieldNames.add("NULL"); /* DESCRIPTION */
				requestFieldNames.add("merchantRefNum"); /* INVOICE */
				requestFieldNames.add("NULL"); /* REF TXN ID */
				requestFieldNames.add("checkPayMethod");/* SECONDARY SUBTYPE */
				requestFieldNames.add("checkNum"); /* CHECK NO */
				requestFieldNames.add("NULL"); /* TEST MODE */

				/* Fill in response names */
				responseFieldPaths.add("/ddCheckResponseV1/decision"); /* APPROVED SUCCES */
				responseFieldPaths.add("/ddCheckResponseV1/description"); /*RESPONSE TEXT */
				responseFieldPaths.add("NULL"); /* AUTHOR CODE  */
                responseFieldPaths.add("/ddCheckResponseV1/confirmationNumber"); /* TXN ID */
				responseFieldPaths.add("NULL"); /* CVV2 */
				responseFieldPaths.add("NULL"); /* AVS */
				responseFieldPaths.add("NULL"); /* INVOICE */
                responseFieldPaths.add("NULL"); /* TOTAL */
                responseFieldPaths.add("/ddCheckResponseV1/code"); /* ERROR CODE */
			    responseFieldPaths.add("NULL"); /* TEST */
                responseFieldPaths.add("NULL"); /* SOURCE ID */
                // enter transaction type handling
                transactionTypes.add("charge");
                transactionTypes.add("credit");
				transactionTypes.add("NULL");

                // enter account type handling
                accountTypes.add("PC");
                accountTypes.add("PS");
                // enter account holder type handling
                accountHolderTypes.add("NULL");
                accountHolderTypes.add("NULL");
                // enter sec code handling
                secCodes.add("WEB");
                secCodes.add("PPD");
                secCodes.add("TEL");
                secCodes.add("CCD");
                secCodes.add("NULL");
                secCodes.add("NULL");
                secCodes.add("NULL");
                secCodes.add("NULL");
                // enter success value handling
                successValues.add("ACCEPTED");
                // enter test mode conversion
                // enter boolean conversion
                booleanFlags.add("True");
                booleanFlags.add("NULL");
                break;
			}
			case 78: {
					/* ACHFederal API */
					setEndpointUrl("https://api.achfederal.com/webservice/v2/gateway.asmx");
					/* Fill in field names */
					requestFieldNames.add("nachaid"); /*ACCOUNT ID */
					requestFieldNames.add("token"); /*PASSWORD 1 */
					requestFieldNames.add("routingnumber"); /*BANK ROUTING */
					requestFieldNames.add("accountnumber"); /* ACCOUNT NUMBER */
					requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
					requestFieldNames.add("FILLER"); /* ACCOUNT HOLDER TYPE */
					requestFieldNames.add("NULL"); /* BANK NAME */
					requestFieldNames.add("name"); /* ACCT NAME */
					requestFieldNames.add("NULL"); /* DL NUMBER */
					requestFieldNames.add("NULL"); /* DL STATE */
					requestFieldNames.add("NULL"); /* DOB STATE */
					requestFieldNames.add("NULL"); /* SS NUMBER */
					requestFieldNames.add("NULL"); /* COMPANY */
					requestFieldNames.add("customertracenumber"); /* CUSTOMER ID */
					requestFieldNames.add("NULL"); /* FIRST NAME */
					requestFieldNames.add("NULL"); /* LAST NAME */
					requestFieldNames.add("NULL"); /* ADDRESS 1*/
					requestFieldNames.add("NULL"); /* ADDRESS 2*/
					requestFieldNames.add("NULL"); /* CITY */
					requestFieldNames.add("NULL"); /* STATE */
					requestFieldNames.add("NULL"); /* ZIP */
					requestFieldNames.add("NULL"); /* COUNTRY */
					requestFieldNames.add("NULL"); /* EMAIL */
					requestFieldNames.add("NULL"); /* PHONENUM */
					requestFieldNames.add("NULL"); /* FAX */
					requestFieldNames.add("FILLER"); /* TXN TYPE */
					requestFieldNames.add("amount"); /* TOTAL */
					// transactionid fills both the slot labelled CURRENCY and the reference
					// transaction slot.
					requestFieldNames.add("transactionid"); /* CURRENCY */
					requestFieldNames.add("description"); /* DESCRIPTION */
					requestFieldNames.add("individualid"); /* INVOICE */
					requestFieldNames.add("transactionid"); /* REF TXN ID */
					requestFieldNames.add("sec"); /* SECONDARY SUBTYPE */
					requestFieldNames.add("NULL"); /* CHECK NO */
					requestFieldNames.add("NULL"); /* TEST MODE */
					/* Fill in response names */
					responseFieldPaths.add("Code"); /* APPROVED SUCCES */
					responseFieldPaths.add("Message"); /* RESPONSE TEXT */
					responseFieldPaths.add("NULL"); /* AUTHOR CODE */
					responseFieldPaths.add("Value"); /* TXN ID */
					responseFieldPaths.add("NULL"); /* CVV2 */
					responseFieldPaths.add("NULL"); /* AVS */
					responseFieldPaths.add("NULL"); /* INVOICE */
					responseFieldPaths.add("NULL"); /* TOTAL */
					responseFieldPaths.add("NULL"); /* ERROR CODE */
					responseFieldPaths.add("NULL"); /* TEST */
					responseFieldPaths.add("NULL"); /* SOURCE ID */
					/* Enter Extra Fields */
					/* enter transaction type handling */
					transactionTypes.add("7");
					transactionTypes.add("2");
					transactionTypes.add("");
					/* enter account type handling */
					accountTypes.add("2"); 		/* default */
					accountTypes.add("3");
					/* enter account holder type handling */
					accountHolderTypes.add("NULL");
					accountHolderTypes.add("NULL");
					/* enter sec code handling */
					secCodes.add("WEB");		/* default */
					secCodes.add("PPD");
					secCodes.add("TEL");
					secCodes.add("CCD");
					secCodes.add("ARC");
					secCodes.add("BOC");
					secCodes.add("POP");
					secCodes.add("RCK");
					/* enter success value handling */
					successValues.add("000");
					successValues.add("001");
					/* enter test mode conversion */
					/* enter boolean conversion */
					booleanFlags.add("True");	/*NULL means true/false*/
					booleanFlags.add("True/False");
					break;
			}
			case 82: {
				/* Fill in field names */
				setEndpointUrl("https://secure.payconex.net/api/qsapi/3.8");
				requestFieldNames.add("account_id"); /*ACCOUNT ID */
				requestFieldNames.add("api_accesskey"); /*PASSWORD 1 */
				requestFieldNames.add("bank_routing_number"); /*BANK ROUTING */
				requestFieldNames.add("bank_account_number"); /* ACCOUNT NUMBER */
				requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
				requestFieldNames.add("ach_account_type"); /* ACCOUNT HOLDER TYPE */
				requestFieldNames.add("NULL"); /* BANK NAME */
				requestFieldNames.add("NULL"); /* ACCT NAME */
				requestFieldNames.add("NULL"); /* DL NUMBER */
				requestFieldNames.add("NULL"); /* DL STATE */
				requestFieldNames.add("NULL"); /* DOB STATE */
				requestFieldNames.add("NULL"); /* SS NUMBER */
				requestFieldNames.add("NULL"); /* COMPANY */
				requestFieldNames.add("NULL"); /* CUSTOMER ID */
				requestFieldNames.add("first_name"); /* FIRST NAME */
				requestFieldNames.add("last_name"); /* LAST NAME */
				requestFieldNames.add("street_address1"); /* ADDRESS 1*/
				requestFieldNames.add("street_address2"); /* ADDRESS 2*/
				requestFieldNames.add("city"); /* CITY */
				requestFieldNames.add("state"); /* STATE */
				requestFieldNames.add("zip"); /* ZIP */
				requestFieldNames.add("country"); /* COUNTRY */
				requestFieldNames.add("email"); /* EMAIL */
				requestFieldNames.add("phone"); /* PHONENUM */
				requestFieldNames.add("NULL"); /* FAX */
				requestFieldNames.add("transaction_type"); /* TXN TYPE */
				requestFieldNames.add("transaction_amount"); /* TOTAL */
				requestFieldNames.add("transaction_id"); /* CURRENCY */
				requestFieldNames.add("transaction_description"); /* DESCRIPTION */
				requestFieldNames.add("custom_id"); /* INVOICE */
				// token_id fills the reference transaction slot.
				requestFieldNames.add("token_id"); /* REF TXN ID */
				requestFieldNames.add("ach_sec_code"); /* SECONDARY SUBTYPE */
				requestFieldNames.add("check_number"); /* CHECK NO */
				requestFieldNames.add("NULL"); /* TEST MODE */
				/* Fill in response names */
				responseFieldPaths.add("transaction_approved"); /* APPROVED SUCCESS */
				responseFieldPaths.add("authorization_message"); /* RESPONSE TEXT */
				responseFieldPaths.add("authorization_code"); /* AUTHOR CODE */
				responseFieldPaths.add("transaction_id"); /* TXN ID */
				responseFieldPaths.add("cvv_response"); /* CVV2 */
				responseFieldPaths.add("avs_response"); /* AVS */
				responseFieldPaths.add("custom_id"); /* INVOICE */
				responseFieldPaths.add("transaction_amount"); /* TOTAL */
				responseFieldPaths.add("NULL"); /* ERROR CODE */
				// error_code and error_text fill the last two slots, while the error code slot
				// itself is "NULL".
				responseFieldPaths.add("error_code"); /* TEST */
				responseFieldPaths.add("error_text"); /* SOURCE ID */
				/* Enter Extra Fields */
				/* enter transaction type handling */
				transactionTypes.add("SALE");
				transactionTypes.add("CREDIT");
				transactionTypes.add("REFUND");
				/* enter account type handling */
				accountTypes.add("CHECKING");
				accountTypes.add("SAVINGS");
				/* enter account holder type handling */
				accountHolderTypes.add("NULL");
				accountHolderTypes.add("NULL");
				/* enter sec code handling */
				secCodes.add("WEB");        /* default */
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("CCD");
				secCodes.add("ARC");
				secCodes.add("NULL");
				secCodes.add("POP");
				secCodes.add("RCK");
				/* enter success value handling */
				successValues.add("1");
				/* enter test mode conversion */
				/* enter boolean conversion */
				booleanFlags.add("True");  /* NULL means true/false */
				booleanFlags.add("1/0");
				break;
			}
			case 84: {
					/* Link2Gov API */
				setEndpointUrl("https://paydirectapi.link2gov.com/ProcessTransactionEcheck");
				/* Fill in field names */
				requestFieldNames.add("L2GMerchantCode"); /*ACCOUNT ID */
				requestFieldNames.add("Password"); /*PASSWORD 1 */
				requestFieldNames.add("RoutingNumber"); /*BANK ROUTING */
				requestFieldNames.add("AccountNumber"); /* ACCOUNT NUMBER */
				requestFieldNames.add("NULL"); /* ACCOUNT TYPE */
				requestFieldNames.add("NULL"); /* ACCOUNT HOLDER TYPE */
				requestFieldNames.add("NULL"); /* BANK NAME */
				requestFieldNames.add("NULL"); /* ACCT NAME */
				requestFieldNames.add("NULL"); /* DL NUMBER */
				requestFieldNames.add("NULL"); /* DL STATE */
				requestFieldNames.add("NULL"); /* DOB STATE */
				requestFieldNames.add("NULL"); /* SS NUMBER */
				requestFieldNames.add("NULL"); /* COMPANY */
				requestFieldNames.add("NULL"); /* CUSTOMER ID */
				// BillingName fills the first-name slot, and the last-name slot is "NULL".
				requestFieldNames.add("BillingName"); /* FIRST NAME */
				requestFieldNames.add("NULL"); /* LAST NAME */
				requestFieldNames.add("BillingAddress"); /* ADDRESS 1*/
				requestFieldNames.add("NULL"); /* ADDRESS 2*/
				requestFieldNames.add("BillingCity"); /* CITY */
				requestFieldNames.add("BillingState"); /* STATE */
				requestFieldNames.add("BillingZip"); /* ZIP */
				requestFieldNames.add("BillingCountry"); /* COUNTRY */
				requestFieldNames.add("BillingEmail"); /* EMAIL */
				requestFieldNames.add("BillingPhone"); /* PHONENUM */
				requestFieldNames.add("NULL"); /* FAX */
				requestFieldNames.add("FILLER"); /* TXN TYPE */
				requestFieldNames.add("TransactionAmount");  /* TOTAL */
				requestFieldNames.add("NULL");    /* CURRENCY */
				requestFieldNames.add("NULL");    /* DESCRIPTION */
				requestFieldNames.add("UserPart1");      /* INVOICE */
				requestFieldNames.add("NULL");      /* REF TXN ID */
				requestFieldNames.add("NULL");   /* SECONDARY SUBTYPE */
				requestFieldNames.add("CheckNumber");    /* CHECK NO */
				requestFieldNames.add("NULL");          /* TEST MODE */
				/* Fill in response names */
				responseFieldPaths.add("Status");               /* APPROVED SUCCES */
				responseFieldPaths.add("Message");              /* RESPONSE TEXT */
				responseFieldPaths.add("ProcessorAuthCode");    /* AUTHOR CODE */
				responseFieldPaths.add("TransactionID");        /* TXN ID */
				responseFieldPaths.add("CVVResponseCode");          /* CVV2 */
				responseFieldPaths.add("AVSResponseCode");          /* AVS */
				responseFieldPaths.add("UserPart1");            /* INVOICE */
				responseFieldPaths.add("TransactionAmount");    /* TOTAL */
				responseFieldPaths.add("RC");           /* ERROR CODE */
				responseFieldPaths.add("NULL");          /* TEST */
				responseFieldPaths.add("NULL");             /* SOURCE ID */
				/* Enter Extra Fields */
				/* enter transaction type handling */
				transactionTypes.add("FILLER");
				transactionTypes.add("NULL");
				transactionTypes.add("NULL");
				/* enter success value handling */
				successValues.add("1");
				successValues.add("10");
				/* enter test mode conversion */
				/* enter boolean conversion */
				booleanFlags.add("True");      /* NULL means true/false */
				booleanFlags.add("True/False");
				break;
			}
			case 86:
			{
				// A single endpoint with no branch.
				setEndpointUrl("https://secure.5thdl.com/Payments/Services_api.aspx");
				/* Fill in field names */
				requestFieldNames.add("mkey");                  /*ID */
				requestFieldNames.add("NULL");                  /*PASSWORD */
				requestFieldNames.add("routing");               /*ROUTING */
				requestFieldNames.add("account");               /* ACCOUNT NUMBER */
				// The comments label these two slots subtype and type, but they are the same
				// account type and holder type slots as in every other case.
				requestFieldNames.add("achaccountsubtype");     /* ACCT SUBTYPE */
				requestFieldNames.add("achaccounttype");        /* ACCT TYPE */
				requestFieldNames.add("bankname");              /* BANK NAME */
				requestFieldNames.add("NULL");                  /* ACCT NAME */
				requestFieldNames.add("driverlicensenumber");   /* DL NUMBER */
				requestFieldNames.add("driverlicensestate");    /* DL STATE */
				requestFieldNames.add("birthdate");             /* Birth Date */
				requestFieldNames.add("NULL");                  /* SS NUMBER */
				requestFieldNames.add("company");               /* COMPANY */
				// token fills the customer ID slot.
				requestFieldNames.add("token");                  /* CUSTOMER ID */
				requestFieldNames.add("firstname");             /* FIRST NAME */
				requestFieldNames.add("lastname");              /* LAST NAME */
				requestFieldNames.add("address1");              /* ADDRESS 1*/
				requestFieldNames.add("address2");              /* ADDRESS 2*/
				requestFieldNames.add("city");                  /* CITY */
				requestFieldNames.add("state");                 /* STATE */
				requestFieldNames.add("zip");                   /* ZIP */
				requestFieldNames.add("country");               /* COUNTRY */
				requestFieldNames.add("email");                 /* EMAIL */
				requestFieldNames.add("phone");                 /* PHONE# */
				requestFieldNames.add("fax");                   /* FAX# */
				requestFieldNames.add("transtype");             /* TRANS TYPE/CODE*/
				requestFieldNames.add("amount");                /* TOTAL */
				requestFieldNames.add("NULL");             			/* CURRENCY */
				requestFieldNames.add("orderdesc");             /* DESCRIPTION */
				requestFieldNames.add("orderid");               /* INVOICE */
				requestFieldNames.add("transid");               /*TRANS ID */
				requestFieldNames.add("NULL");                  /* SECONDARY SUBTYPE */
				requestFieldNames.add("checknumber");           /* Check Numer */
				requestFieldNames.add("NULL");                       /* TEST MODE */

				/* Fill in response names */
				responseFieldPaths.add("response");             /* APPROVED SUCCESS */
				responseFieldPaths.add("textresponse");         /* RESPONSE TEXT */
				responseFieldPaths.add("authcode");             /* AUTHOR CODE */
				responseFieldPaths.add("transid");              /* TXN ID */
				responseFieldPaths.add("cvvresponse");          /* CVV2 */
				responseFieldPaths.add("avsresponse");          /* AVS */
				responseFieldPaths.add("orderid");              /* INVOICE */
				responseFieldPaths.add("NULL");                 /* TOTAL */
				responseFieldPaths.add("coderesponse");         /* ERROR CODE */
				responseFieldPaths.add("NULL");                 /* TEST */
				responseFieldPaths.add("NULL");                 /* SOURCE ID */
				/* Enter Extra Fields */
				/* enter transaction type handling */
				transactionTypes.add("sale");
				transactionTypes.add("credit");
				transactionTypes.add("NULL");
				/* enter account type handling */
				accountTypes.add("checking");		              /* default */
				accountTypes.add("savings");
				/* enter account holder type handling */
				accountHolderTypes.add("personal");
				accountHolderTypes.add("business");
				/* enter sec code handling */
				secCodes.add("NULL");              		        /* default */
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				/* enter success value handling */
				successValues.add("1");
				successValues.add("520");
				successValues.add("A");
				successValues.add("00");
				successValues.add("100");
				/* enter test mode conversion */
				/* enter boolean conversion */
				booleanFlags.add("True");                      /* NULL means true/false */
				booleanFlags.add("NULL");
				break;
			}

			case 90 :
					{
						// A single endpoint with no branch.
						setEndpointUrl("https://api.thepayplace.com/epay/epaywebservice.asmx");

						/* Fill in field names */
						requestFieldNames.add("ApplicationID"); 								/*ACCOUNT ID */
						requestFieldNames.add("SecurityKey"); 							/*PASSWORD 1 */
						requestFieldNames.add("BankRoutingNumber"); 						/*BANK ROUTING */
						requestFieldNames.add("BankAccountNumber"); 				/* ACCOUNT NUMBER */
						requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
						requestFieldNames.add("AccountType"); /* ACCOUNT HOLDER TYPE */
						requestFieldNames.add("BankName"); 								/* BANK NAME */
						requestFieldNames.add("NULL"); 					/* ACCT NAME */
						requestFieldNames.add("DriversLicenseNumber"); 								/* DL NUMBER */
						requestFieldNames.add("DriversLicenseState"); 								/* DL STATE */
						requestFieldNames.add("NULL"); 								/* DOB STATE */
						requestFieldNames.add("FILLER"); 								/* SS NUMBER */
						requestFieldNames.add("BusinessName"); 						/* COMPANY */
						requestFieldNames.add("UserID"); 					/* CUSTOMER ID */
						requestFieldNames.add("NameFirst"); 					/* FIRST NAME */
						requestFieldNames.add("NameLast");  					/* LAST NAME */
						requestFieldNames.add("Street1");          				/* ADDRESS 1*/
						requestFieldNames.add("Street2");          						/* ADDRESS 2 */
						requestFieldNames.add("City");          						/* CITY */
						requestFieldNames.add("State");            						/* STATE */
						requestFieldNames.add("Zip");              				/* ZIP */
						requestFieldNames.add("CountryCode");                 /* COUNTRY */
						requestFieldNames.add("Email");                				/* EMAIL */
						requestFieldNames.add("Phone1");                  						/* PHONE */
						requestFieldNames.add("NULL");                							/* FAX */
						// The transaction type and total slots both hold "FILLER" here.
						requestFieldNames.add("FILLER");               						/* TXN TYPE */
						requestFieldNames.add("FILLER");                 							/* TOTAL */
						requestFieldNames.add("NULL");             			/* CURRENCY */
						requestFieldNames.add("NULL");             			/* DESCRIPTION */
						requestFieldNames.add("Reference");           							/* INVOICE */
						requestFieldNames.add("ConfirmationNumber");       								/* REF TXN ID */
						requestFieldNames.add("NULL");									/* SECONDARY SUBTYPE */
						requestFieldNames.add("NULL");                    						/* CHECK NO */
						requestFieldNames.add("NULL");                        	/* TEST MODE */
						/* Fill in response names */
						responseFieldPaths.add("/Envelope/Body/[1]/[1]/ReturnCode");                    /* APPROVED SUCCES */
						responseFieldPaths.add("/Envelope/Body/[1]/[1]/ResultMessage");                   /* RESPONSE TEXT */
						responseFieldPaths.add("/Envelope/Body/[1]/[1]/AuthorizationCode");                 /* AUTHOR CODE */
						responseFieldPaths.add("/Envelope/Body/[1]/[1]/ConfirmationNumber");  /* TXN ID */
						responseFieldPaths.add("NULL");                   /* CVV2 */
						responseFieldPaths.add("NULL");                    /* AVS */
						responseFieldPaths.add("NULL");                    /* INVOICE */
						responseFieldPaths.add("/Envelope/Body/[1]/[1]/TotalAmount"); /* TOTAL */
						responseFieldPaths.add("NULL");                  /* ERROR CODE */
						responseFieldPaths.add("NULL");                                  /* TEST */
						responseFieldPaths.add("NULL");             				/* SOURCE ID */
						/* Enter Extra Fields */
						specialFieldNames.add("PaymentChannel");
						specialFieldValues.add("Web");

						specialFieldNames.add("AuthorizationMedium");
						specialFieldValues.add("Web");

						specialFieldNames.add("PaymentMedium");
						specialFieldValues.add("eCheck");

						/* enter transaction type handling */
						transactionTypes.add("MakePayment");
						transactionTypes.add("CancelPayment");
						transactionTypes.add("NULL");

						/* enter account type handling */
						accountTypes.add("Checking");
						accountTypes.add("Savings");

						/* enter account holder type handling */
						accountHolderTypes.add("NULL");
						accountHolderTypes.add("NULL");

						/* enter sec code handling */
						secCodes.add("NULL");
						secCodes.add("NULL");
						secCodes.add("NULL");
						secCodes.add("NULL");
						secCodes.add("NULL");
						secCodes.add("NULL");
						secCodes.add("NULL");
						secCodes.add("NULL");

						/* enter success value handling */
						successValues.add("Payment_Success");
						successValues.add("Cancel_Success");

						/* enter test mode conversion */
					    testModes.add("");
						testModes.add("");

					    /* enter boolean conversion */
						booleanFlags.add("True");                        /*NULL means true/false*/
						booleanFlags.add("True/False");
						break;
				}
			case 96:
			{
			/* Authorize.Net XML API */
			/* Fill in field names */
				setEndpointUrl("https://api.authorize.net/xml/v1/request.api");
			// These entries carry no labels but keep the 34-slot order. name is the account ID
			// slot and transactionKey the password. refId sits in the slot labelled CURRENCY
			// (28th), echeckType in the secondary subtype slot, and testRequest in the last slot.
			requestFieldNames.add("name");
			requestFieldNames.add("transactionKey");
			requestFieldNames.add("routingNumber");
			requestFieldNames.add("accountNumber");
			requestFieldNames.add("FILLER");                 /* ACCOUNT TYPE */
			requestFieldNames.add("accountType");
			requestFieldNames.add("bankName");
			requestFieldNames.add("nameOnAccount");
			requestFieldNames.add("NULL");                    /* DL NUMBER */
			requestFieldNames.add("NULL");                    /* DL STATE */
			requestFieldNames.add("NULL");                    /* DOB STATE */
			requestFieldNames.add("NULL");                    /* SS NUMBER */
			requestFieldNames.add("company");
			requestFieldNames.add("id");       /* CUSTOMER ID */
			requestFieldNames.add("firstName");
			requestFieldNames.add("lastName");
			requestFieldNames.add("address");                  /* ADDRESS 1 */
			requestFieldNames.add("NULL");                  /* ADDRESS 2 */
			requestFieldNames.add("city");
			requestFieldNames.add("state");
			requestFieldNames.add("zip");
			requestFieldNames.add("country");
			requestFieldNames.add("email");
			requestFieldNames.add("phoneNumber");
			requestFieldNames.add("faxNumber");
			requestFieldNames.add("transactionType");             /* TXN TYPE */
			requestFieldNames.add("amount");                /* TOTAL */
			requestFieldNames.add("refId");                /* CURRENCY */
			requestFieldNames.add("description");        /* DESCRIPTION */
			requestFieldNames.add("invoiceNumber");
			requestFieldNames.add("refTransId"); /* REF TXN ID */
			requestFieldNames.add("echeckType");
			requestFieldNames.add("checkNumber");                 /* CHECK NO */
			requestFieldNames.add("testRequest");
			/* Fill in response names */
			responseFieldPaths.add("createTransactionResponse/transactionResponse/responseCode");
			responseFieldPaths.add("createTransactionResponse/transactionResponse/messages/message/description");
			responseFieldPaths.add("createTransactionResponse/transactionResponse/authCode"); /* Auth code */
			responseFieldPaths.add("createTransactionResponse/transactionResponse/transId");
			responseFieldPaths.add("createTransactionResponse/transactionResponse/cvvResultCode");
			responseFieldPaths.add("createTransactionResponse/transactionResponse/avsResultCode");
			responseFieldPaths.add("NULL");
			responseFieldPaths.add("NULL");
			responseFieldPaths.add("NULL");
			responseFieldPaths.add("createTransactionResponse/transactionResponse/errors/error/errorCode"); /* ErrorCode */
			responseFieldPaths.add("createTransactionResponse/transactionResponse/errors/error/errorText"); /* ErrorText */

			/* enter transaction type handling */
			transactionTypes.add("authCaptureTransaction");  	 //Sale / Capture
			transactionTypes.add("refundTransaction");           //Credit
			transactionTypes.add("NULL");                          //Void

			/* enter account type handling */
			accountTypes.add("checking");
			accountTypes.add("savings");
			/* enter account holder type handling */

			accountHolderTypes.add("FILLER");//Personal Definitions
			accountHolderTypes.add("FILLER");//Business Definitions
			/* enter sec code handling */
			secCodes.add("WEB");
			secCodes.add("PPD");
			secCodes.add("TEL");
			secCodes.add("CCD");
			secCodes.add("ARC");
			secCodes.add("BOC");
			secCodes.add("NULL");//POP
			secCodes.add("NULL");//RCK
			/* enter success value handling */
			successValues.add("1");
			successValues.add("4");

			/* enter test mode conversion */
			testModes.add("false");
			testModes.add("true");
			/* enter boolean conversion */
			booleanFlags.add("True");
			booleanFlags.add("TRUE/FALSE");
		  break;
			}
		  case 97 :
		  case 98 :
		  case 106:
		  {
			  // Number 97 gets the first endpoint and number 106 the second. Number 98 takes the
			  // else.
			  if (gatewayNumber == 97) {
				  setEndpointUrl("https://pmn.payment-gate.net/");             /* paymentgateway ach config */
			  } 					            else if (gatewayNumber == 106) {
				  setEndpointUrl("https://basyspro.payment-gate.net/");        /* basyspro ach config */
			  } else {
				  setEndpointUrl("https://api.repayonline.com/");              /* repay ach config */
			  }
			  /* Fill in field names */
			  requestFieldNames.add("UserName");                     // 01 : ACCOUNT ID
			  requestFieldNames.add("Password");                     // 02 : PASSWORD
			  requestFieldNames.add("TransitNum");                   // 03 : BANK ROUTING
			  requestFieldNames.add("AccountNum");                   // 04 : ACCOUNT NUMBER
			  requestFieldNames.add("CheckType");                    // 05 : Check Type
			  requestFieldNames.add("AccType");                      // 06 : ACCOUNT(C/S)
			  requestFieldNames.add("NULL");               				   // BANK NAME
			  requestFieldNames.add("NameOnCheck");                  // 07 : ACCT NAME
			  requestFieldNames.add("DL");                           // 08 : DL NUMBER
			  requestFieldNames.add("StateCode");                    // 09 : DL STATE
			  requestFieldNames.add("DOB");                          // 10 : DOB STATE
			  requestFieldNames.add("SS");                           // 11 : SS NUMBER
			  requestFieldNames.add("NULL");               		       // COMPANY
			  requestFieldNames.add("CustomerID");                   // 12 : CUSTOMER
			  requestFieldNames.add("NULL");                         // FIRST NAME
			  requestFieldNames.add("NULL");                         // LAST NAME
			  requestFieldNames.add("BillToStreet");                 /* ADDRESS 1 */
			  requestFieldNames.add("NULL");                         // ADDRESS 2
			  requestFieldNames.add("BillToCity");                   /* CITY */
			  requestFieldNames.add("BillToState");                  /* STATE */
			  requestFieldNames.add("BillToPostalCode");             /* ZIP */
			  requestFieldNames.add("BillToCountry");                /* COUNTRY */
			  requestFieldNames.add("Email");                        /* EMAIL */
			  requestFieldNames.add("Phone");                        /* PHONE */
			  requestFieldNames.add("NULL");                         // FAX
			  requestFieldNames.add("TransType");                    /* Transaction Type (sale, refund, void) */
			  requestFieldNames.add("Amount");                       /* Amount */
			  requestFieldNames.add("NULL");                         // CURRENCY
			  requestFieldNames.add("NULL");                         // DESCRIPTION
			  requestFieldNames.add("InvNum");                       /* InvNum */
			  requestFieldNames.add("PNRef");                        /* Ref Trans ID */
			  requestFieldNames.add("NULL");                         // SECONDARY SUBTYPE
			  requestFieldNames.add("CheckNum");                     /* Check No */
			  requestFieldNames.add("TrainingMode");                 /* Test Mode */
			  /* Fill in response names */
			  responseFieldPaths.add("/Response/Result");            /* APPROVED SUCCES */
			  responseFieldPaths.add("/Response/Message");           /* RESPONSE TEXT */
			  responseFieldPaths.add("/Response/AuthCode");          /* AUTHOR CODE */
			  responseFieldPaths.add("/Response/PNRef");             /* TXN ID */
			  responseFieldPaths.add("NULL");                        /* CVV2 */
			  responseFieldPaths.add("NULL");                        /* AVS */
			  responseFieldPaths.add("NULL");                        /* INVOICE */
			  responseFieldPaths.add("NULL");                        /* TOTAL */
			  responseFieldPaths.add("NULL");                        /* ERROR CODE */
			  responseFieldPaths.add("/Response/Result");            /* Result */
			  responseFieldPaths.add("/Response/Message");           /* Result Message */
			  /* enter transaction type handling */
			  transactionTypes.add("Sale");                          //Sale / Capture
			  transactionTypes.add("Return");                        //Credit
			  transactionTypes.add("Void");                          //Void
			  /* enter account type handling */
			  accountTypes.add("Checking");
			  accountTypes.add("Savings");
			  /* enter account holder type handling */
			  accountHolderTypes.add("Personal");						 //Personal Definitions
			  // "Corporate" fills the business slot.
			  accountHolderTypes.add("Corporate");							 //Business Definitions
			  /* enter sec code handling */
			  secCodes.add("NULL");
			  secCodes.add("NULL");
			  secCodes.add("NULL");
			  secCodes.add("NULL");
			  secCodes.add("NULL");
			  secCodes.add("NULL");
			  secCodes.add("NULL");
			  secCodes.add("NULL");
			  /* enter success value handling */
			  successValues.add("0");
			  /* enter test mode conversion */
			  testModes.add("F");
			  testModes.add("T");
			  /* enter boolean conversion */
			  booleanFlags.add("True");
			  booleanFlags.add("T/F");
			  break;
		  }
			case 104: {
				/* Blue Snap API */
				/* Fill in field names */
				setEndpointUrl("https://ws.bluesnap.com/services/2/alt-transactions");
				// The account ID, password and test mode slots hold "FILLER".
				requestFieldNames.add("FILLER"); /*ACCOUNT ID */
				requestFieldNames.add("FILLER"); /*PASSWORD 1 */
				requestFieldNames.add("routingNumber"); /*BANK ROUTING */
				requestFieldNames.add("accountNumber"); /* ACCOUNT NUMBER */
				requestFieldNames.add("FILLER"); /* ACCOUNT TYPE */
				requestFieldNames.add("accountType"); /* ACCOUNT HOLDER TYPE */
				requestFieldNames.add("NULL"); /* BANK NAME */
				requestFieldNames.add("NULL"); /* ACCT NAME */
				requestFieldNames.add("NULL"); /* DL NUMBER */
				requestFieldNames.add("NULL"); /* DL STATE */
				requestFieldNames.add("NULL"); /* DOB STATE */
				requestFieldNames.add("NULL"); /* SS NUMBER */
				requestFieldNames.add("companyName"); /* COMPANY */
				requestFieldNames.add("merchantShopperId"); /* CUSTOMER ID */
				requestFieldNames.add("firstName"); /* FIRST NAME */
				requestFieldNames.add("lastName"); /* LAST NAME */
				requestFieldNames.add("address"); /* ADDRESS 1*/
				requestFieldNames.add("address2"); /* ADDRESS 2*/
				requestFieldNames.add("city"); /* CITY */
				requestFieldNames.add("state"); /* STATE */
				requestFieldNames.add("zip"); /* ZIP */
				requestFieldNames.add("country"); /* COUNTRY */
				requestFieldNames.add("email"); /* EMAIL */
				requestFieldNames.add("phone"); /* PHONE */
				requestFieldNames.add("NULL"); /* FAX */
				requestFieldNames.add("NULL"); /* TXN TYPE */
				requestFieldNames.add("amount"); /* TOTAL */
				// transactionId fills the slot labelled CURRENCY.
				requestFieldNames.add("transactionId"); /* CURRENCY */
				requestFieldNames.add("softDescriptor"); /* DESCRIPTION */
				requestFieldNames.add("merchantTransactionId"); /* INVOICE */
				requestFieldNames.add("NULL"); /* REF TXN ID */
				requestFieldNames.add("NULL"); /* SECONDARY SUBTYPE */
				requestFieldNames.add("NULL"); /* CHECK NO */
				requestFieldNames.add("FILLER"); /* TEST MODE */
				/* Fill in response names */
				responseFieldPaths.add("/json/processingInfo/processingStatus");
				responseFieldPaths.add("NULL");
				responseFieldPaths.add("NULL");
				responseFieldPaths.add("/json/transactionId");
				responseFieldPaths.add("NULL");
				responseFieldPaths.add("NULL");
				responseFieldPaths.add("/json/merchantTransactionId");
				responseFieldPaths.add("NULL");
				responseFieldPaths.add("NULL");
				responseFieldPaths.add("/json/message/[1]/errorName");
				responseFieldPaths.add("/json/message/[1]/description");

				/* enter transaction type handling */
				transactionTypes.add("FILLER");
				transactionTypes.add("FILLER");
				transactionTypes.add("NULL");

				/* enter account type handling */
				accountTypes.add("CHECKING");
				accountTypes.add("SAVINGS");

				/* enter account holder type handling */
				accountHolderTypes.add("CONSUMER_");        // Personal Definitions = CONSUMER_
				accountHolderTypes.add("CORPORATE_");       // Business Definitions = CORPORATE_

				/* enter sec code handling */
				secCodes.add("FILLER");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				/* enter success value handling */
				successValues.add("PENDING");
				successValues.add("SUCCESS");
				successValues.add("REFUNDED");
				/* enter test mode conversion */
				testModes.add("ws.bluesnap.com");
				testModes.add("sandbox.bluesnap.com");
				/* enter boolean conversion */
				booleanFlags.add("True");    /* NULL means true/false */
				booleanFlags.add("NULL");

				break;
			}
			// Reached for any number without a case, including gaps such as 3, 13 or 20. By this
			// point resetFields has already emptied the tables and setEndpointUrl has not been
			// called. The object is therefore left with empty tables and whatever endpoint it held
			// before, and syncSpecialFields and setGatewayId are skipped.
			default:
				throw new ProcessingException(503, "Invalid Gateway (Please see help file for valid values).");
		}
		// Reached only after a case matched, since the default throws first. It runs after every
		// table is filled and before setGatewayId.
		syncSpecialFields();
		return (super.setGatewayId(gatewayNumber));
	}

	/**
	 * Empties all eleven tables, including the inherited specialFieldNames and specialFieldValues. The string
	 * last given to setEndpointUrl is not touched. As shown, it always returns 0 and throws
	 * nothing, even though its signature declares ProcessingException.
	 */
	protected int resetFields() throws ProcessingException {
		int result = 0;
		requestFieldNames.clear();
		responseFieldPaths.clear();
		// specialFieldNames and specialFieldValues are cleared together so that their pairing by index starts
		// over from zero in both lists.
		specialFieldNames.clear();
		specialFieldValues.clear();
		transactionTypes.clear();
		accountTypes.clear();
		accountHolderTypes.clear();
		secCodes.clear();
		successValues.clear();
		testModes.clear();
		booleanFlags.clear();
		return result;
	}
}
