/*
 * Turns a numeric gateway code into positional lookup tables: request field names, response and
 * status paths or names, fixed name/value pairs, operation names, success values, and code tables
 * for frequencies, period units, card types, bank accounts, entry classes, options and formats.
 * configureGateway empties every table through resetFields, lets one switch case set the URL and
 * append entries, then calls finishConfig and, for codes below 107, the base applyGateway. A slot
 * means the same item in every case: slot 4 of requestFields is cardNumber, CardNo, ACCT or UMcard
 * depending on the gateway. The strings NULL and FILLER hold unused slots open.
 */
package SolviDor;

/**
 * Adds fourteen tables to what BaseConfig already holds. Counting the entries in case 1 gives the
 * usual sizes: 66 request slots, 13 response slots, 28 status slots, 4 operations, 11 frequencies,
 * 4 period units, 2 account types, 2 account classes, 8 entry classes and 7 formats. The cases
 * that fill the other three tables use 4 recurCodes, 11 cardTypes and 2 options.
 */
public class GatewayRequestConfig extends BaseConfig
{
	/**
	 * Every table is created empty here, and this class never assigns a new list to any of them.
	 * configureGateway and resetFields only clear and append, so the same list objects live as
	 * long as this object does. Code that holds a reference to one of them sees each new gateway's
	 * entries without fetching it again.
	 */
	protected IntList 
		requestFields = new IntList(),
		responseFields = new IntList(),
		statusFields = new IntList(),
		operations = new IntList(),
		successValues = new IntList(),
		recurCodes = new IntList(),
		frequencies = new IntList(),
		periodUnits = new IntList(),
		accountTypes = new IntList(),
		accountClasses = new IntList(),
		secCodes = new IntList(),
		cardTypes = new IntList(),
		options = new IntList(),
		formats = new IntList();

	/**
	 * Hands both arguments to BaseConfig unchanged and then empties all tables. A new object
	 * therefore has no gateway entries, and no URL set by this class, until configureGateway is
	 * called with a code the switch accepts.
	 */
	public GatewayRequestConfig(Object context, Object settings) 
	{
		// The base class must be built first, because resetFields also clears specialFieldNames and
		// specialFieldValues, which it inherits.
		super(context, settings);
		
		// resetFields declares ProcessingException, so the call has to be wrapped. The catch block
		// is empty, so construction finishes even if the call throws, and the exception is
		// discarded without a trace.
		try
		{
			resetFields();
		}
		catch (ProcessingException e) {}
	}
	
	// Fills the field-name tables for the given gateway code.
	protected int configureGateway(int gatewayCode) throws ProcessingException 
	{
		// Clearing first is what makes repeated calls safe. Every case only appends, so without
		// this a second call, say code 6 after code 1, would leave case 1's 66 request entries in
		// front of case 6's and push every case 6 slot up by 66. It also leaves all tables empty
		// when the code is rejected, because the default case throws after this point.
		resetFields();
	
		// Several codes share one group of case labels, such as 1 and 96 or 24, 33, 34 and 41, and
		// get identical tables. A few groups then choose a URL by testing gatewayCode again inside
		// the case, so codes in one group can differ only in that URL.
		switch(gatewayCode)
		{
			// Code 0 appends nothing and sets no URL, but it breaks instead of throwing. It still
			// reaches finishConfig and applyGateway(0), with every table empty after resetFields.
			case 0:
				break;

			case 1:
			case 96:
				// Codes 1 and 96 share this case. Its request table is a good reference layout for
				// the 66 slots. Slot numbers in these notes count add calls from 0 in the order
				// they run, including every NULL and FILLER entry.
				setUrl("https://api.authorize.net/xml/v1/request.api");
	
				// Slots 0 and 1 take the login and key names, slot 2 the expiry, and slot 3 stays
				// NULL. Cases 2 and 4 use slot 3 for a separate expiry year. Slot 4 takes the card
				// number and slot 5 the security code. Slots 6 to 12 are card extras this case
				// leaves NULL: an indicator, a cardholder name, a card type, two track slots, a
				// PIN block and a key serial number, as cases 2 and 90 fill them.
				requestFields.add("name");
				requestFields.add("transactionKey");
				requestFields.add("expirationDate");
				requestFields.add("NULL");
				requestFields.add("cardNumber");
				requestFields.add("cardCode");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Slots 13 to 23 carry bank-account data: routing number at 13, account number at
				// 14, account type at 16, bank name at 17 and account holder at 18. Slots 15 and
				// 19 to 23 stay NULL. The last of those, slot 23, is the company, which case 85
				// fills on the same protocol.
				requestFields.add("routingNumber");
				requestFields.add("accountNumber");
				requestFields.add("NULL");
				requestFields.add("accountType");
				requestFields.add("bankName");
				requestFields.add("nameOnAccount");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Slots 24 to 35 carry the billing customer. The id is at 24, the first and last
				// name at 25 and 26, the street at 27 and a NULL second street line at 28. City,
				// state, zip, country, email, phone and fax then run from 29 to 35.
				requestFields.add("id");
				requestFields.add("firstName");
				requestFields.add("lastName");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phoneNumber");
				requestFields.add("faxNumber");
	
				// Slots 36 to 45 repeat the person block for shipping. That is why firstName,
				// lastName and address appear twice in this table. The billing firstName at slot
				// 25 and the shipping one at slot 36 can be told apart only by position, so
				// inserting or dropping one entry above here would move shipping data into the
				// billing slots.
				requestFields.add("firstName");
				requestFields.add("lastName");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Slots 46 to 53 describe the schedule. The recurring amount is at 46, the period
				// unit at 47, the interval length at 48, the occurrence count at 49 and the start
				// date at 50. The end date at 51 is NULL, and the trial amount and trial count
				// take 52 and 53. For example, a monthly plan here would be unit months from
				// periodUnits slot 2 with a length of 1.
				requestFields.add("amount");
				requestFields.add("unit");
				requestFields.add("length");
				requestFields.add("totalOccurrences");
				requestFields.add("startDate");
				requestFields.add("NULL");
				requestFields.add("trialAmount");
				requestFields.add("trialOccurrences");
	
				// Slot 54 is FILLER here, while other cases put a field name in it, such as ACTION
				// in case 6, UMcommand in case 7 or TranType in case 2. FILLER and NULL are both
				// ordinary strings, so either one keeps slots 55 onward at their numbers.
				requestFields.add("FILLER");
	
				// Slots 55 to 65 close the table. The reference id is at 56, a name at 57, the
				// description at 58, the invoice number at 59, the subscription id at 60 and
				// echeckType at 63, for 66 entries in all. Slot 63 is where case 4 puts sec_code,
				// and slot 55 is where case 6 puts CURRENCY.
				requestFields.add("NULL");
				requestFields.add("refId");
				requestFields.add("name");
				requestFields.add("description");
				requestFields.add("invoiceNumber");
				requestFields.add("subscriptionId");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("echeckType");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Response slots follow a fixed 13-entry order. The overall result is at 0, the
				// message text at 1, a message code at 2, a reference at 3 and the subscription id
				// at 12. Slots 4 to 11 stay NULL here. Other cases use them for security-code and
				// address check results, order id, amount, response code and error details.
				responseFields.add("/[1]/messages/resultCode");
				responseFields.add("/[1]/messages/message/text");
				responseFields.add("/[1]/messages/message/code");
				responseFields.add("/[1]/refId");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/[1]/subscriptionId");
	
				// The status table has 28 entries. This case names only slot 0, the subscription
				// status, and holds the other 27 with NULL. Counting matters here, because case 6
				// fills slots 1 to 25 of the same table with id, amount, schedule, card and
				// address names.
				statusFields.add("/[1]/status");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// One pair of empty strings is added instead of no pair. Both special-field lists
				// then hold exactly one entry and still have equal length.
				specialFieldNames.add("");
				specialFieldValues.add("");
	
				// The four operation slots are create, update, cancel and status query, in that
				// order, as the request names in this case show. Case 6 fills the same four slots
				// with A, M, C and I, and a case with no status operation puts NULL in slot 3.
				operations.add("ARBCreateSubscriptionRequest");
				operations.add("ARBUpdateSubscriptionRequest");
				operations.add("ARBCancelSubscriptionRequest");
				operations.add("ARBGetSubscriptionStatusRequest");
	
				// A single success value is listed. Cases may list more than one, such as 1 and 4
				// in case 21 or 000 and 010 in case 63.
				successValues.add("Ok");
	
				// All eleven frequency slots are NULL. This case fills the periodUnits table below
				// and request slots 47 and 48 (unit and length) instead of a named frequency.
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
	
				// Period units take four slots in the order day, week, month, year, as case 9's
				// DAILY, WEEKLY, MONTHLY and YEARLY show. Only days and months are named here, so
				// slots 1 and 3, week and year, hold NULL.
				periodUnits.add("days");
				periodUnits.add("NULL");
				periodUnits.add("months");
				periodUnits.add("NULL");
	
				// Account types have two slots, checking then savings. The account classes that
				// follow have two more, personal then business, as case 4 spells them. Here only
				// the business class, slot 1, has a name.
				accountTypes.add("checking");
				accountTypes.add("savings");
	
				accountClasses.add("NULL");
				accountClasses.add("businessChecking");
	
				// The eight entry-class slots run WEB, PPD, TEL, CCD, ARC, BOC, POP, RCK, as cases
				// 7 and 21 spell out in full. This case names the first six and holds the last two
				// with NULL.
				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("CCD");
				secCodes.add("ARC");
				secCodes.add("BOC");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// Formats take seven slots. Comparing cases shows their roles. Slot 2 spells a
				// yes/no pair (Y/N, 1/0, true/false) and slot 3 an expiry pattern, YYYY-MM here.
				// Slot 4 holds a value such as USD or EUR where one is set, and slot 6 a date
				// pattern such as yyyy-MM-dd. Slots 0, 1 and 5 hold True or False.
				formats.add("True");
				formats.add("False");
				formats.add("NULL");
				formats.add("YYYY-MM");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyy-MM-dd");
	
				break;
	
			case 2:
				// Case 2 names both credentials at slots 0 and 1 and splits the expiry into
				// ExpMonth and ExpYear at slots 2 and 3. Slot 6 holds CVV2Type, the indicator that
				// sits beside the CVV2 value at slot 5.
				setUrl("https://www.eprocessingnetwork.com/cgi-bin/tdbe/");
	
				requestFields.add("ePNAccount");
				requestFields.add("Password");
				requestFields.add("ExpMonth");
				requestFields.add("ExpYear");
				requestFields.add("CardNo");
				requestFields.add("CVV2");
				requestFields.add("CVV2Type");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// Slots 9 and 10, the two track slots, both name CardNo, the same string as the
				// card number at slot 4, so three slots share one field name. PINBlock and
				// KeySerial at 11 and 12 are the PIN slots that most cases leave NULL.
				requestFields.add("CardNo");
				requestFields.add("CardNo");
				requestFields.add("PINBlock");
				requestFields.add("KeySerial");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Twelve NULL entries for slots 13 to 24 skip bank data, company and customer id.
				// They keep FirstName at slot 25, the same billing position as in case 1.
				requestFields.add("FirstName");
				requestFields.add("LastName");
				requestFields.add("Address");
				requestFields.add("NULL");
				requestFields.add("City");
				requestFields.add("State");
				requestFields.add("Zip");
				requestFields.add("Country");
				requestFields.add("EMail");
				requestFields.add("Phone");
	
				// Eleven NULLs cover slots 35 to 45: fax and the whole shipping block, which this
				// case has no names for.
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// RCRRecurAmount is at 46 and RCRPeriod at 48, the frequency slot. RCRRecurs is at
				// 49 and RCRStartOnDay at 50. Total takes the one-time amount slot 52 and TranType
				// slot 54, where case 6 puts ACTION.
				requestFields.add("RCRRecurAmount");
				requestFields.add("NULL");
				requestFields.add("RCRPeriod");
				requestFields.add("RCRRecurs");
				requestFields.add("RCRStartOnDay");
				requestFields.add("NULL");
				requestFields.add("Total");
				requestFields.add("NULL");
				requestFields.add("TranType");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Identifier takes slot 57, Description 58, Inv 59, RecurID 60 and PartialApproval
				// 61. Four NULLs then bring the table to 66 entries.
				requestFields.add("Identifier");
				requestFields.add("Description");
				requestFields.add("Inv");
				requestFields.add("RecurID");
				requestFields.add("PartialApproval");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Every response slot holds the string -1 instead of a name or NULL. Case 16 uses
				// the same -1 for its unmapped slots and puts the numbers 1, 2, 3 and 4 in the
				// mapped ones.
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				specialFieldNames.add("");
				specialFieldValues.add("");
	
				// The status slot 3 is NULL, so this case has no status-query name, and its 28
				// status entries are all NULL as well. The first three operations are Sale,
				// ModifyCreditCard and Cancel.
				operations.add("Sale");
				operations.add("ModifyCreditCard");
				operations.add("Cancel");
				operations.add("NULL");
	
				successValues.add("0");
	
				// Four recurCodes slots are filled: an empty string first, then 1, 2 and 9. Cases
				// 25, 37, 49 and 52 use the same four values in the same order.
				recurCodes.add("");
				recurCodes.add("1");
				recurCodes.add("2");
				recurCodes.add("9");
	
				// Frequencies use eleven slots in the order case 100 spells out: on-demand or
				// none, daily, weekly, biweekly, four-weekly, semi-monthly, monthly, bimonthly,
				// quarterly, semi-annual, annual. Here slots 2 and 3 are Weekly and BiWeekly and
				// slots 6 to 10 run Monthly through 12Months, so a quarterly plan, slot 8, maps to
				// 3Months.
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("Weekly");
				frequencies.add("BiWeekly");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("Monthly");
				frequencies.add("2Months");
				frequencies.add("3Months");
				frequencies.add("6Months");
				frequencies.add("12Months");
	
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
	
				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// The date pattern in slot 6 uses ~ between its parts, MM~dd~yyyy. No other case
				// uses that separator.
				formats.add("True");
				formats.add("True");
				formats.add("Y/N");
				formats.add("NULL");
				formats.add("NULL");
				formats.add("True");
				formats.add("MM~dd~yyyy");
	
				break;
	
			case 4:
			case 42:
				setUrl("https://secure.itransact.com/cgi-bin/rc/ord.cgi");
	
				// Slot 1, the password, is NULL, and the expiry goes out as ccmo and ccyr in slots
				// 2 and 3. The two track slots 9 and 10 both name ccswipe.
				requestFields.add("vendor_id");
				requestFields.add("NULL");
				requestFields.add("ccmo");
				requestFields.add("ccyr");
				requestFields.add("ccnum");
				requestFields.add("cvv2_number");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("ccswipe");
				requestFields.add("ccswipe");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Bank data fills slots 13 to 16, with aba and account at 13 and 14 and two
				// account descriptors at 15 and 16. Seven NULLs then keep cust_id at slot 24.
				requestFields.add("aba");
				requestFields.add("account");
				requestFields.add("account_type");
				requestFields.add("account_source");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				requestFields.add("cust_id");
				requestFields.add("first_name");
				requestFields.add("last_name");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phone");
	
				// The shipping block opens with NULL at slot 35, the fax position, which puts
				// sfname at 36 as in case 1. slname, saddr and the rest follow up to sctry at 43.
				requestFields.add("NULL");
				requestFields.add("sfname");
				requestFields.add("slname");
				requestFields.add("saddr");
				requestFields.add("NULL");
				requestFields.add("scity");
				requestFields.add("sstate");
				requestFields.add("szip");
				requestFields.add("sctry");
	
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// FILLER takes the two amount slots, 46 and 52, while recur_recipe and recur_reps
				// sit at 48 and 49. recur_desc reaches slot 58 after five NULLs, and sec_code
				// lands at 63, the slot case 1 uses for echeckType.
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("recur_recipe");
				requestFields.add("recur_reps");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				requestFields.add("recur_desc");
	
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("sec_code");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Slot 0 of the response table is NULL here. err takes slot 1, and authcode, xid,
				// cvv2_response and avs_response fill slots 2 to 5.
				responseFields.add("NULL");
				responseFields.add("err");
				responseFields.add("authcode");
				responseFields.add("xid");
				responseFields.add("cvv2_response");
				responseFields.add("avs_response");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// Each specialFieldNames.add is followed by the matching specialFieldValues.add. The pairs are
				// read by shared index, so adding to only one list would misalign every later
				// pair.
				specialFieldNames.add("home_page");
				specialFieldValues.add("http://www.itransact.com");
				
				// Pairs are kept in the order added, and several of them carry fixed values that
				// go with every request for this case. The home page and return address are fixed
				// URL strings.
				specialFieldNames.add("ret_addr");
				specialFieldValues.add("https://secure.itransact.com/cgi-bin/mas/nvpairs.cgi");
				
				specialFieldNames.add("ret_mode");
				specialFieldValues.add("post");
				
				specialFieldNames.add("post_back_on_error");
				specialFieldValues.add("1");
				
				specialFieldNames.add("1_qty");
				specialFieldValues.add("1");
				
				specialFieldNames.add("1_desc");
				specialFieldValues.add("Total");
				
				// Four pairs share the name lookup, so these lists must stay separate lists.
				// Collapsing them into a map keyed by name would keep only one of the four. The
				// four values are the names this case reads from response slots 2 to 5, in a
				// different order: xid, authcode, avs_response, cvv2_response.
				specialFieldNames.add("lookup");
				specialFieldValues.add("xid");

				specialFieldNames.add("lookup");
				specialFieldValues.add("authcode");
				
				specialFieldNames.add("lookup");
				specialFieldValues.add("avs_response");
				
				specialFieldNames.add("lookup");
				specialFieldValues.add("cvv2_response");
	
				// Only the create slot holds a value, and that value is an empty string. Update,
				// cancel and status are NULL.
				operations.add("");
				operations.add("NULL");
				operations.add("NULL");
				operations.add("NULL");
	
				successValues.add("0");
	
				// Unlike most cases, both account tables are filled here. Types are checking then
				// savings, and classes are personal then business.
				accountTypes.add("checking");
				accountTypes.add("savings");
				accountClasses.add("personal");
				accountClasses.add("business");
	
				// All eight entry-class slots have names here, from WEB at slot 0 to RCK at slot
				// 7, so no entry class falls on NULL.
				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("CCD");
				secCodes.add("ARC");
				secCodes.add("BOC");
				secCodes.add("POP");
				secCodes.add("RCK");
	
				// Slot 3, the expiry pattern, is MMMYYYY with three M letters. Slot 6 has no date
				// pattern at all.
				formats.add("True");
				formats.add("True");
				formats.add("True/False");
				formats.add("MMMYYYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("NULL");
	
				break;
	
			case 6:
				// Cases 6 and 70 set the same URL but build different tables, so the URL alone
				// does not tell which layout is in use.
				setUrl("https://payflowpro.paypal.com");
	
				requestFields.add("VENDOR");			//username
				requestFields.add("PWD");				//password
				requestFields.add("EXPDATE");			//expiration date
				// Slot 3 is NULL because EXPDATE at slot 2 carries the whole expiry. ACCT takes
				// slot 4, and eighteen NULLs then cover slots 5 to 22, leaving security code,
				// track, PIN and bank slots empty.
				requestFields.add("NULL");
				requestFields.add("ACCT");				//account number
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// COMPANYNAME takes slot 23 and the customer id at 24 is NULL, which keeps
				// FIRSTNAME at slot 25 as in case 1. The billing block ends with a NULL fax at 35.
				requestFields.add("COMPANYNAME");
				requestFields.add("NULL");
				requestFields.add("FIRSTNAME");
				requestFields.add("LASTNAME");
				requestFields.add("STREET");
				requestFields.add("NULL");
				requestFields.add("CITY");
				requestFields.add("STATE");
				requestFields.add("ZIP");
				requestFields.add("COUNTRY");
				requestFields.add("EMAIL");
				requestFields.add("PHONENUM");
				requestFields.add("NULL");
	
				// The shipping slots 36 to 43 take the SHIPTO names, with slot 39, the second
				// street line, left NULL. Two more NULLs at 44 and 45 skip shipping email and
				// phone.
				requestFields.add("SHIPTOFIRSTNAME");
				requestFields.add("SHIPTOLASTNAME");
				requestFields.add("SHIPTOSTREET");
				requestFields.add("NULL");
				requestFields.add("SHIPTOCITY");
				requestFields.add("SHIPTOSTATE");
				requestFields.add("SHIPTOZIP");
				requestFields.add("SHIPTOCOUNTRY");
	
				requestFields.add("NULL");
				requestFields.add("NULL");
				
				// PAYPERIOD is at 48, the slot other cases use for the frequency, and TERM is at
				// 49 for the count. ACTION sits at 54, where case 2 has TranType and case 7
				// UMcommand. PROFILENAME and ORIGPROFILEID take slots 57 and 60.
				requestFields.add("AMT");				//amount
				requestFields.add("NULL");
				requestFields.add("PAYPERIOD");
				requestFields.add("TERM");
				requestFields.add("START");
				requestFields.add("NULL");
				requestFields.add("OPTIONALTRXAMT");
				requestFields.add("NULL");
				requestFields.add("ACTION");
				requestFields.add("CURRENCY");
				requestFields.add("NULL");
				requestFields.add("PROFILENAME");
				requestFields.add("COMMENT1");
				requestFields.add("NULL");
				requestFields.add("ORIGPROFILEID");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				
				// RESULT takes slot 0 and RESPMSG slot 1, RPREF the reference slot 3, and
				// PROFILEID slot 12. The single success value for this case is 0.
				responseFields.add("RESULT");
				responseFields.add("RESPMSG");
				responseFields.add("NULL");
				responseFields.add("RPREF");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("PROFILEID");
				
				// Unlike most cases, this one fills the status table. STATUS is at 0 and PROFILEID
				// at 1, and the amount and schedule take 2 to 7, with PAYPERIOD at 4 and TERM at
				// 5. ACCT is at 8, PROFILENAME at 11, PAYMENTSLEFT at 12 and NEXTPAYMENT at 14.
				// The billing person runs from NAME at 16 to EMAIL at 25.
				statusFields.add("STATUS");
				statusFields.add("PROFILEID");
				statusFields.add("AMT");
				statusFields.add("NULL");
				statusFields.add("PAYPERIOD");
				statusFields.add("TERM");
				statusFields.add("START");
				statusFields.add("END");
				statusFields.add("ACCT");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("PROFILENAME");
				statusFields.add("PAYMENTSLEFT");
				statusFields.add("NULL");
				statusFields.add("NEXTPAYMENT");
				statusFields.add("NULL");
				statusFields.add("NAME");
				statusFields.add("FIRSTNAME");
				statusFields.add("LASTNAME");
				statusFields.add("STREET");
				statusFields.add("NULL");
				statusFields.add("CITY");
				statusFields.add("STATE");
				statusFields.add("ZIP");
				statusFields.add("COUNTRY");
				statusFields.add("EMAIL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				
				// Three fixed pairs are added: TENDER with C, PARTNER with a fixed name, and
				// OPTIONALTRX with A. OPTIONALTRX shares its prefix with OPTIONALTRXAMT, which
				// sits at request slot 52.
				specialFieldNames.add("TENDER");
				specialFieldValues.add("C");
				
				specialFieldNames.add("PARTNER");
				specialFieldValues.add("PayPal");
				
				specialFieldNames.add("OPTIONALTRX");
				specialFieldValues.add("A");
	
				//different request methods
				operations.add("A");
				operations.add("M");
				operations.add("C");
				operations.add("I");
	
				successValues.add("0");
	
				// Slots 2 to 6 are WEEK, BIWK, FRWK, SMMO and MONT. Slot 7, bimonthly in case
				// 100's order, is NULL, and slots 8 to 10 are QTER, SMYR and YEAR. Slots 0 and 1
				// are NULL, so a daily schedule has no code here.
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("WEEK");
				frequencies.add("BIWK");
				frequencies.add("FRWK");
				frequencies.add("SMMO");
				frequencies.add("MONT");
				frequencies.add("NULL");
				frequencies.add("QTER");
				frequencies.add("SMYR");
				frequencies.add("YEAR");
	
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
	
				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// Slot 3 gives MMYY for the expiry, which goes out through the single EXPDATE
				// field at request slot 2. Slot 6 gives MMddyyyy, with no separators.
				formats.add("True");
				formats.add("False");
				formats.add("NULL");
				formats.add("MMYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("MMddyyyy");
	
				break;
	
			case 7:
				setUrl("https://www.usaepay.com/gate.php");
	
				// Case 7 names nearly every request slot in one unbroken run, which makes it a
				// clear map of the 66 positions. UMkey is 0, UMexpir 2 and UMcard 4, and UMcvv2
				// covers both 5 and 6. UMname sits at 7 and again at 18 for the account holder,
				// and UMmagstripe covers both track slots 9 and 10.
				requestFields.add("UMkey");
				requestFields.add("NULL");
				requestFields.add("UMexpir");
				requestFields.add("NULL");
				requestFields.add("UMcard");
				requestFields.add("UMcvv2");
				requestFields.add("UMcvv2");
				requestFields.add("UMname");
				requestFields.add("NULL");
				requestFields.add("UMmagstripe");
				requestFields.add("UMmagstripe");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// UMrouting and UMaccount take slots 13 and 14 and UMaccounttype slot 16. Slots 19
				// to 22 stay NULL, and UMbillcompany and UMcustnum open the customer block at 23
				// and 24.
				requestFields.add("UMrouting");
				requestFields.add("UMaccount");
				requestFields.add("NULL");
				requestFields.add("UMaccounttype");
				requestFields.add("NULL");
				requestFields.add("UMname");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("UMbillcompany");
				requestFields.add("UMcustnum");
				requestFields.add("UMbillfname");
				requestFields.add("UMbilllname");
				requestFields.add("UMstreet");
				requestFields.add("UMbillstreet2");
				requestFields.add("UMbillcity");
				requestFields.add("UMbillstate");
				requestFields.add("UMzip");
				requestFields.add("UMbillcountry");
				requestFields.add("UMcustemail");
				requestFields.add("UMbillphone");
				requestFields.add("UMfax");
				// Shipping runs from UMshipfname at 36 to UMshipcountry at 43. Slot 44, shipping
				// email, is NULL, and UMshipphone takes 45.
				requestFields.add("UMshipfname");
				requestFields.add("UMshiplname");
				requestFields.add("UMshipstreet");
				requestFields.add("UMshipsreet2");
				requestFields.add("UMshipcity");
				requestFields.add("UMshipstate");
				requestFields.add("UMshipzip");
				requestFields.add("UMshipcountry");
				requestFields.add("NULL");
				requestFields.add("UMshipphone");
				// UMbillamount takes the recurring-amount slot 46 and UMamount the one-time slot
				// 52. UMschedule is at 48, UMnumleft at 49 and UMstart at 50. UMcommand,
				// UMcurrency and UMorderid follow at 54, 55 and 56, and UMrefNum takes the
				// recurring-id slot 60.
				requestFields.add("UMbillamount");
				requestFields.add("NULL");
				requestFields.add("UMschedule");
				requestFields.add("UMnumleft");
				requestFields.add("UMstart");
				requestFields.add("NULL");
				requestFields.add("UMamount");
				requestFields.add("NULL");
				requestFields.add("UMcommand");
				requestFields.add("UMcurrency");
				requestFields.add("UMorderid");
				requestFields.add("NULL");
				requestFields.add("UMdescription");
				requestFields.add("UMinvoice");
				requestFields.add("UMrefNum");
	
				// FILLER at slot 61 keeps UMtestmode at 62. Three NULLs then fill slots 63 to 65.
				requestFields.add("FILLER");
	
				requestFields.add("UMtestmode");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// UMstatus is at slot 0 and the usual auth code, reference, security-code and
				// address results at 2 to 5. UMerror appears at slot 1 and again at slot 10, so
				// the message and error-text slots name the same reply field. UMcustnum sits in
				// the id slot 12.
				responseFields.add("UMstatus");
				responseFields.add("UMerror");
				responseFields.add("UMauthCode");
				responseFields.add("UMrefNum");
				responseFields.add("UMcvv2ResultCode");
				responseFields.add("UMavsResultCode");
				responseFields.add("NULL");
				responseFields.add("UMauthAmount");
				responseFields.add("NULL");
	
				//error stuff...
				responseFields.add("UMerrorcode");
				responseFields.add("UMerror");
				responseFields.add("UMvpasResultCode");
				responseFields.add("UMcustnum");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				
				// UMaddcustomer with yes is the only fixed pair for this case.
				specialFieldNames.add("UMaddcustomer");
				specialFieldValues.add("yes");
	
				// Only the create slot has a value, an empty string. Update, cancel and status are
				// NULL.
				operations.add("");
				operations.add("NULL");
				operations.add("NULL");
				operations.add("NULL");
	
				successValues.add("Approved");
	
				// Slots 0 and 1 hold empty strings, and slots 2 and 3 hold -2 and -9. These differ
				// from the 1, 2, 9 set that several other cases use in the same slots.
				recurCodes.add("");
				recurCodes.add("");
				recurCodes.add("-2");
				recurCodes.add("-9");
	
				// Slot 1 is daily, which case 6 leaves NULL. Slots 4 and 5, four-weekly and
				// semi-monthly, are NULL, slot 7 is bimonthly, and slot 9, semi-annual, is NULL.
				frequencies.add("NULL");
				frequencies.add("daily");
				frequencies.add("weekly");
				frequencies.add("biweekly");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("monthly");
				frequencies.add("bimonthly");
				frequencies.add("quarterly");
				frequencies.add("NULL");
				frequencies.add("annually");
	
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
	
				// The account types are capitalized here, Checking and Savings, while cases 1 and
				// 4 use lowercase. Account classes are both NULL.
				accountTypes.add("Checking");
				accountTypes.add("Savings");
	
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("CCD");
				secCodes.add("ARC");
				secCodes.add("BOC");
				secCodes.add("POP");
				secCodes.add("RCK");
	
				// Two option slots are filled: an empty string at 0 and 1 at 1. Cases 24 and 70
				// have the same shape, with GOOD and Y in the second slot.
				options.add("");
				options.add("1");
	
				// Slot 2 is Y/N, slot 3 the MMYY expiry pattern and slot 6 the yyyyMMdd date
				// pattern. Slot 4 stays NULL.
				formats.add("True");
				formats.add("True");
				formats.add("Y/N");
				formats.add("MMYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyyMMdd");
	
				break;
	
			case 8:
				setUrl("https://pay1.plugnpay.com/payment/pnpremote.cgi");
	
				// publisher-name and publisher-password take slots 0 and 1. card-name appears at
				// both slot 7 and slot 18, so the cardholder and the bank-account holder share one
				// field name. magstripe fills both track slots 9 and 10.
				requestFields.add("publisher-name");
				requestFields.add("publisher-password");
				requestFields.add("card-exp");
				requestFields.add("NULL");
				requestFields.add("card-number");
				requestFields.add("card-cvv");
				requestFields.add("NULL");
				requestFields.add("card-name");
				requestFields.add("NULL");
				requestFields.add("magstripe");
				requestFields.add("magstripe");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// routingnum, accountnum, acctclass and accttype take slots 13 to 16. Eight NULLs
				// then cover slots 19 to 26, so the billing block starts with card-address1 at 27
				// and has no first or last name of its own.
				requestFields.add("routingnum");
				requestFields.add("accountnum");
				requestFields.add("acctclass");
				requestFields.add("accttype");
				requestFields.add("NULL");
				requestFields.add("card-name");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				requestFields.add("card-address1");
				requestFields.add("card-address2");
				requestFields.add("card-city");
				requestFields.add("card-state");
				requestFields.add("card-zip");
				requestFields.add("card-country");
				requestFields.add("email");
				requestFields.add("phone");
				requestFields.add("fax");
				// shipname at 36 takes a single full name for shipping, so slot 37, the last name
				// in other cases, is NULL. Shipping address1 to country then run from 38 to 43.
				requestFields.add("shipname");
				requestFields.add("NULL");
				requestFields.add("address1");
				requestFields.add("address2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
	
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// recfee takes the recurring-amount slot 46. Two NULLs at 47 and 48 skip unit and
				// frequency, so billcycle lands at 49, with startdate at 50 and enddate at 51.
				requestFields.add("recfee");
	
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("billcycle");
				requestFields.add("startdate");
				requestFields.add("enddate");
				requestFields.add("NULL");
	
				// mode sits at 54, the slot other cases use for the action, and orderID at 56.
				// username appears at both 57 and 60, and password closes the table at slot 65,
				// after four NULLs.
				requestFields.add("NULL");
				requestFields.add("mode");
				requestFields.add("NULL");
				requestFields.add("orderID");
				requestFields.add("username");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("username");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("password");
	
				// Slots 3 and 6 both carry an order id, spelled orderID and order-id. username at
				// slot 12 is the same name used at request slots 57 and 60 and at status slot 1.
				responseFields.add("FinalStatus");
				responseFields.add("auth-msg");
				responseFields.add("auth-code");
				responseFields.add("orderID");
				responseFields.add("cvvresp");
				responseFields.add("avs-code");
				responseFields.add("order-id");
				responseFields.add("NULL");
				responseFields.add("resp-code");
				responseFields.add("NULL");
				responseFields.add("MErrMsg");
				responseFields.add("NULL");
				responseFields.add("username");
	
				// The status table is filled in three runs. status is at 0, username at 1, monthly
				// at 2, then billcycle at 5, startdate at 6, enddate at 7 and cardnumber at 8.
				// lastbilled takes slot 13, and the person and address names take 16 to 27, ending
				// with fax.
				statusFields.add("status");
				statusFields.add("username");
				statusFields.add("monthly");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("billcycle");
				statusFields.add("startdate");
				statusFields.add("enddate");
				statusFields.add("cardnumber");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("lastbilled");
				statusFields.add("NULL");
	
				statusFields.add("NULL");
				statusFields.add("name");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("addr1");
				statusFields.add("addr2");
				statusFields.add("city");
				statusFields.add("state");
				statusFields.add("zip");
				statusFields.add("country");
				statusFields.add("email");
				statusFields.add("phone");
				statusFields.add("fax");
	
				// All four operation slots are named here, add_member through query_member, so
				// this case has a status-query name and a filled status table to match.
				operations.add("add_member");
				operations.add("update_member");
				operations.add("delete_member");
				operations.add("query_member");
	
				successValues.add("success");
	
				accountTypes.add("checking");
				accountTypes.add("savings");
				accountClasses.add("personal");
				accountClasses.add("business");
	
				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("CCD");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				// Slot 2 is 1/0 and slot 3 the MM/YY expiry, with a slash. Slot 6 is yyyyMMdd.
				formats.add("True");
				formats.add("True");
				formats.add("1/0");
				formats.add("MM/YY");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyyMMdd");
	
				break;
	
			case 9:
				setUrl("https://prd.txngw.com");
				
				// Slot 0 is FILLER rather than a field name, and PIN at slot 1 is the only
				// credential name. EXPIRATION takes the single expiry slot 2 and TRACK_DATA both
				// track slots 9 and 10.
				requestFields.add("FILLER");
				requestFields.add("PIN");
				requestFields.add("EXPIRATION");
				requestFields.add("NULL");
				requestFields.add("ACCOUNT_NUMBER");
				requestFields.add("CVV");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("TRACK_DATA");
				requestFields.add("TRACK_DATA");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// ROUTING_NUMBER takes slot 13, and ACCOUNT_NUMBER at 14 is the same name this
				// case gives the card number at slot 4. ACCOUNT_SUBTYPE and ACCOUNT_TYPE take 15
				// and 16.
				requestFields.add("ROUTING_NUMBER");
				requestFields.add("ACCOUNT_NUMBER");
				requestFields.add("ACCOUNT_SUBTYPE");
				requestFields.add("ACCOUNT_TYPE");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				statusFields.add("NULL");
	
				// The billing block starts at slot 25 with FIRST_NAME, after NULLs at 23 and 24,
				// and has no fax. POSTAL_CODE fills the zip slot 31.
				requestFields.add("FIRST_NAME");
				requestFields.add("LAST_NAME");
				requestFields.add("ADDRESS");
				requestFields.add("NULL");
				requestFields.add("CITY");
				requestFields.add("STATE");
				requestFields.add("POSTAL_CODE");
				requestFields.add("COUNTRY");
				requestFields.add("EMAIL_ADDRESS");
				requestFields.add("PHONE");
	
				// Three NULLs cover slots 35 to 37, so shipping begins with SHIP_ADDR1 at 38 and
				// has no shipping name. SHIP_PHONE takes 45 after a NULL email slot.
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("SHIP_ADDR1");
				requestFields.add("SHIP_ADDR2");
				requestFields.add("SHIP_CITY");
				requestFields.add("SHIP_STATE");
				requestFields.add("SHIP_POSTAL");
				requestFields.add("SHIP_COUNTRY");
				requestFields.add("NULL");
				requestFields.add("SHIP_PHONE");

				// FREQUENCY_TYPE sits in the period-unit slot 47, which fits this case's filled
				// periodUnits table, and FREQUENCY_INTERVAL in slot 48. SCHEDULE_END_COUNT,
				// SCHEDULE_CHARGE_DATE and SCHEDULE_END_DATE take 49 to 51 and INITIAL_AMOUNT 52.
				requestFields.add("AMOUNT");
				requestFields.add("FREQUENCY_TYPE");
				requestFields.add("FREQUENCY_INTERVAL");
				requestFields.add("SCHEDULE_END_COUNT");
				requestFields.add("SCHEDULE_CHARGE_DATE");
				requestFields.add("SCHEDULE_END_DATE");
				requestFields.add("INITIAL_AMOUNT");
				requestFields.add("NULL");
				requestFields.add("SERVICE_SUBTYPE");
				requestFields.add("CURRENCY_CODE");
		
				// TRANSACTION_ID takes slot 56, SCHEDULE_DESCRIPTION 58 and CLIENT_ID 60. Five
				// NULLs end the table at 66 entries.
				requestFields.add("TRANSACTION_ID");
				requestFields.add("NULL");
				requestFields.add("SCHEDULE_DESCRIPTION");
				requestFields.add("NULL");
				requestFields.add("CLIENT_ID");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Every path starts with /RESPONSE/RESPONSE/FIELDS/. MRC is at slot 0 and ARC at
				// slot 8, the response-code slot. CLIENT_ID at slot 12 has the same name as the
				// request's CLIENT_ID at slot 60.
				responseFields.add("/RESPONSE/RESPONSE/FIELDS/MRC");
				responseFields.add("/RESPONSE/RESPONSE/FIELDS/RESPONSE_TEXT");
				responseFields.add("/RESPONSE/RESPONSE/FIELDS/APPROVAL_CODE");
				responseFields.add("/RESPONSE/RESPONSE/FIELDS/TRANSACTION_ID");
				responseFields.add("/RESPONSE/RESPONSE/FIELDS/CVV_RESPONSE");
				responseFields.add("/RESPONSE/RESPONSE/FIELDS/AVS_RESPONSE");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/RESPONSE/RESPONSE/FIELDS/ARC");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/RESPONSE/RESPONSE/FIELDS/CLIENT_ID");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				specialFieldNames.add("");
				specialFieldValues.add("");
	
				// INSERT, MODIFY and DELETE fill the create, update and cancel slots, and the
				// status slot is NULL. Success is listed as 00, a two-character string.
				operations.add("INSERT");
				operations.add("MODIFY");
				operations.add("DELETE");
				operations.add("NULL");
	
				successValues.add("00");
	
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
	
				// This case fills all four period-unit slots, DAILY, WEEKLY, MONTHLY and YEARLY.
				// That shows the slot order day, week, month, year that other cases fill only in
				// part.
				periodUnits.add("DAILY");
				periodUnits.add("WEEKLY");
				periodUnits.add("MONTHLY");
				periodUnits.add("YEARLY");
				
				// Account types are single letters, C and S, and the classes are P and B.
				accountTypes.add("C");
				accountTypes.add("S");
				accountClasses.add("P");
				accountClasses.add("B");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// Slot 4 here is the number 840 rather than a word; cases 21 and 23 put the same
				// value in slot 4.
				formats.add("True");
				formats.add("True");
				formats.add("Y/N");
				formats.add("MMYY");
				formats.add("840");
				formats.add("True");
				formats.add("yyyyMMdd");
	
				break;

			case 15:
			case 30:
			case 44:
				// Codes 15, 30 and 44 share this table. ABAExpire is named at slot 2 (expiry) and
				// slot 13 (routing), AccountNo at slots 4 and 14, and AccountName at 7 and 18.
				// Card and bank data therefore go out under the same three field names.
				setUrl("https://webservices.primerchants.com");

				requestFields.add("MerchantID");
				requestFields.add("RegKey");
				requestFields.add("ABAExpire");
				requestFields.add("NULL");
				requestFields.add("AccountNo");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("AccountName");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("ABAExpire");
				requestFields.add("AccountNo");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("AccountName");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// Only Address at 27 and ZipCode at 31 come from the billing block. Fourteen NULLs
				// then cover slots 32 to 45.
				requestFields.add("Address");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("ZipCode");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// Amount takes 46, BillingCycle 48, NoOfDebits 49 and StartDate 50. Seven NULLs
				// follow, then Description, RefID and RecurringID at 58, 59 and 60.
				requestFields.add("Amount");
				requestFields.add("NULL");
				requestFields.add("BillingCycle");
				requestFields.add("NoOfDebits");
				requestFields.add("StartDate");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("Description");
				requestFields.add("RefID");
				requestFields.add("RecurringID");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Only three response slots are named: RefNo at 6, Notes at 10 and RecurringID at
				// 12. Slot 0 is NULL.
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("RefNo");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("Notes");
				responseFields.add("NULL");
				responseFields.add("RecurringID");

				// Status names fill slots 0, 1, 2, 4, 5 and 6. The count is NumberOfDebits here,
				// while the request sends NoOfDebits at slot 49, so the two tables do not reuse
				// one spelling.
				statusFields.add("Status");
				statusFields.add("RecurringID");
				statusFields.add("Amount");
				statusFields.add("NULL");
				statusFields.add("BillingCycle");
				statusFields.add("NumberOfDebits");
				statusFields.add("DateEntered");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");

				// One fixed pair, Type with CC.
				specialFieldNames.add("Type");
				specialFieldValues.add("CC");

				// Create and update names end in .asp, cancel is NULL, and the status query name
				// is GetRecurringProfileInfo.
				operations.add("addrecurring.asp");
				operations.add("updaterecurringonline.asp");
				operations.add("NULL");
				operations.add("GetRecurringProfileInfo");

				successValues.add("0");

				// W, B and D sit at slots 2, 3 and 4, and M, Q and Y at 6, 8 and 10. Slot 4 is
				// four-weekly in case 100's order.
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("W");
				frequencies.add("B");
				frequencies.add("D");
				frequencies.add("NULL");
				frequencies.add("M");
				frequencies.add("NULL");
				frequencies.add("Q");
				frequencies.add("NULL");
				frequencies.add("Y");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("CK");
				accountTypes.add("SA");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				// Slot 6 is MM/dd/yy, with a two-digit year. Slot 3 is the MMYY expiry.
				formats.add("True");
				formats.add("False");
				formats.add("NULL");
				formats.add("MMYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("MM/dd/yy");

				break;

			case 16:
				setUrl("https://www.skipjackic.com/scripts/evolvCC.dll");

				// szSerialNumber takes slot 0 and the password slot is NULL. rtExpMonth and
				// rtExpYear take 2 and 3, rtAccountNumber 4 and rtName 7, and FILLER holds both
				// track slots 9 and 10.
				requestFields.add("szSerialNumber");
				requestFields.add("NULL");
				requestFields.add("rtExpMonth");
				requestFields.add("rtExpYear");
				requestFields.add("rtAccountNumber");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("rtName");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// Sixteen NULLs for slots 11 to 26 put rtAddress1 at 27. Address, contact and fax
				// names then run through rtFax at 35.
				requestFields.add("rtAddress1");
				requestFields.add("rtAddress2");
				requestFields.add("rtCity");
				requestFields.add("rtState");
				requestFields.add("rtPostalCode");
				requestFields.add("rtCountry");
				requestFields.add("rtEmail");
				requestFields.add("rtPhone");
				requestFields.add("rtFax");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// rtAmount is at 46, rtFrequency at 48, rtTotalTransactions at 49 and
				// rtStartingDate at 50. rtItemNumber, rtItemDescription, rtOrderNumber and
				// szPaymentId fill 57 to 60.
				requestFields.add("rtAmount");
				requestFields.add("NULL");
				requestFields.add("rtFrequency");
				requestFields.add("rtTotalTransactions");
				requestFields.add("rtStartingDate");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("rtItemNumber");
				requestFields.add("rtItemDescription");
				requestFields.add("rtOrderNumber");
				requestFields.add("szPaymentId");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Response entries here are numbers, not names: 1 at slot 0, 2 at slot 1, 4 at
				// slot 6 and 3 at slot 12. The other nine slots hold -1.
				responseFields.add("1");
				responseFields.add("2");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("4");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("-1");
				responseFields.add("3");

				// Status entries are numbers as well, with -1 in the unmapped slots, slot 0 among
				// them. The number 8 appears at both slot 5 and slot 12, so those two slots name
				// the same source.
				statusFields.add("-1");
				statusFields.add("2");
				statusFields.add("5");
				statusFields.add("-1");
				statusFields.add("4");
				statusFields.add("8");
				statusFields.add("6");
				statusFields.add("-1");
				statusFields.add("20");
				statusFields.add("21");
				statusFields.add("22");
				statusFields.add("-1");
				statusFields.add("8");
				statusFields.add("-1");
				statusFields.add("-1");
				statusFields.add("-1");
				statusFields.add("3");
				statusFields.add("-1");
				statusFields.add("-1");
				statusFields.add("10");
				statusFields.add("11");
				statusFields.add("14");
				statusFields.add("15");
				statusFields.add("16");
				statusFields.add("17");
				statusFields.add("9");
				statusFields.add("18");
				statusFields.add("19");

				// All four operation slots hold empty strings.
				operations.add("");
				operations.add("");
				operations.add("");
				operations.add("");

				successValues.add("0");

				// Slots 2 to 10 hold 0, 1, 4, 2, 3, 5, 6, 7, 8, which is not slot order. For
				// example, slot 4, four-weekly, is 4, while slot 5, semi-monthly, is 2. Slots 0
				// and 1 are NULL.
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("0");
				frequencies.add("1");
				frequencies.add("4");
				frequencies.add("2");
				frequencies.add("3");
				frequencies.add("5");
				frequencies.add("6");
				frequencies.add("7");
				frequencies.add("8");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				// Slot 3 is YYYY, a four-digit year, because the month goes out separately at
				// request slot 2. Slot 6 is MM/dd/yy.
				formats.add("True");
				formats.add("True");
				formats.add("Y/N");
				formats.add("YYYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("MM/dd/yy");

				break;

			case 21:
			case 66:
				// Codes 21 and 66 differ only in the URL picked here. Every table below is shared
				// by both codes.
				if(gatewayCode==66)
					setUrl("https://www.secure-epayments.apixml.hsbc.com");
				else
					setUrl("https://xmlic.payfuse.com:443");
	
				// Cvv2Val and Cvv2Indicator take slots 5 and 6 and Track1 and Track2 slots 9 and
				// 10. Type names the card type at slot 8 and again the transaction type at slot
				// 54. Id likewise appears at 24 and 56.
				requestFields.add("Name");
				requestFields.add("Password");
				requestFields.add("Expires");
				requestFields.add("NULL");
				requestFields.add("Number");
				requestFields.add("Cvv2Val");
				requestFields.add("Cvv2Indicator");
				requestFields.add("NULL");
				requestFields.add("Type");
	
				requestFields.add("Track1");
				requestFields.add("Track2");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// RoutingNumber, AccountNumber, CheckType and AccountType take slots 13 to 16, and
				// six NULLs follow. Company opens the customer block at 23.
				requestFields.add("RoutingNumber");
				requestFields.add("AccountNumber");
				requestFields.add("CheckType");
				requestFields.add("AccountType");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				requestFields.add("Company");
				requestFields.add("Id");
				requestFields.add("FirstName");
				requestFields.add("LastName");
				requestFields.add("Street1");
				requestFields.add("Street2");
				requestFields.add("City");
				requestFields.add("StateProv");
				requestFields.add("PostalCode");
				requestFields.add("Country");
				requestFields.add("Email");
				requestFields.add("TelVoice");
				requestFields.add("TelFax");
	
				// The shipping block repeats FirstName through TelVoice in slots 36 to 45, using
				// the billing names. The shipping email at 44 and voice number at 45 are filled
				// here.
				requestFields.add("FirstName");
				requestFields.add("LastName");
				requestFields.add("Street1");
				requestFields.add("Street2");
				requestFields.add("City");
				requestFields.add("StateProv");
				requestFields.add("PostalCode");
				requestFields.add("Country");
				requestFields.add("Email");
				requestFields.add("TelVoice");
				// Total takes slot 46, OrderFrequencyCycle 47, OrderFrequencyInterval 48,
				// TotalNumberPayments 49 and StartDate 50. Three NULLs follow.
				requestFields.add("Total");

				requestFields.add("OrderFrequencyCycle");
				requestFields.add("OrderFrequencyInterval");
				requestFields.add("TotalNumberPayments");
				requestFields.add("StartDate");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Currency is at 55 and ChargeDesc1 at 58, InvNum 59 and OrderId 60. Mode is at 62
				// and EntryClass at 63, the slot other cases use for the entry class.
				requestFields.add("Type");
				requestFields.add("Currency");
				requestFields.add("Id");
				requestFields.add("NULL");
				requestFields.add("ChargeDesc1");
				requestFields.add("InvNum");
				requestFields.add("OrderId");
				requestFields.add("NULL");
				requestFields.add("Mode");
				requestFields.add("EntryClass");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Paths start at EngineDocList and reach down to Transaction and CardProcResp
				// elements. ProcReturnCode takes slot 8, and the MessageList ResourceId and Text
				// take 9 and 10. Slots 11 and 12 are NULL.
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/CcErrCode");
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/CcReturnMsg");
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/AuthCode");
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Id");
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/Cvv2Resp");
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/AvsRespCode");
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/HostRefNum");
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/GrossAmtResp");
				responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/ProcReturnCode");
				responseFields.add("/EngineDocList/EngineDoc/MessageList/Message/ResourceId");
				responseFields.add("/EngineDocList/EngineDoc/MessageList/Message/Text");
				responseFields.add("NULL");
				responseFields.add("NULL");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// Only the create slot is named, Auth.
				operations.add("Auth");
				operations.add("NULL");
				operations.add("NULL");
				operations.add("NULL");
	
				// Two values are listed as success, 1 and 4.
				successValues.add("1");
				successValues.add("4");
	
				// The recurCodes values run 0, 1, 3, 2, not in ascending order.
				recurCodes.add("0");
				recurCodes.add("1");
				recurCodes.add("3");
				recurCodes.add("2");
	
				// Card types take eleven slots in the order case 104 spells out in words: none,
				// Visa, MasterCard, Amex, Discover, Diners, JCB and four more. Here slot 0 is an
				// empty string, slots 1 to 8 are numbers and slots 9 and 10 are NULL.
				cardTypes.add("");
				cardTypes.add("1");
				cardTypes.add("2");
				cardTypes.add("8");
				cardTypes.add("3");
				cardTypes.add("4");
				cardTypes.add("6");
				cardTypes.add("11");
				cardTypes.add("14");
				cardTypes.add("NULL");
				cardTypes.add("NULL");
	
				// Account types and classes are the digits 1 and 2 in both tables.
				accountTypes.add("1");
				accountTypes.add("2");
				accountClasses.add("1");
				accountClasses.add("2");
	
				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("CCD");
				secCodes.add("ARC");
				secCodes.add("BOC");
				secCodes.add("POP");
				secCodes.add("RCK");
	
				// The two option slots hold P and T.
				options.add("P");
				options.add("T");
	
				// Slot 0 is False, unlike most cases. Slot 2 is 1/0, slot 3 the MM/YY expiry and
				// slot 4 the same 840 as case 23, and slot 6 has no date pattern.
				formats.add("False");
				formats.add("True");
				formats.add("1/0");
				formats.add("MM/YY");
				formats.add("840");
				formats.add("True");
				formats.add("NULL");

				break;

			case 23:
				setUrl("https://orbital1.chasepaymentech.com/authorize");

				// CustomerMerchantID and CustomerBin take slots 0 and 1 and CCExpireDate the
				// single expiry slot 2. ECPAccountRT and ECPAccountDDA take 13 and 14, with FILLER
				// at 15 and 16.
				requestFields.add("CustomerMerchantID");
				requestFields.add("CustomerBin");
				requestFields.add("CCExpireDate");
				requestFields.add("NULL");
				requestFields.add("CCAccountNum");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("ECPAccountRT");
				requestFields.add("ECPAccountDDA");
				requestFields.add("FILLER");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// CustomerRefNum appears at slot 24 and again at slot 60. CustomerName takes 25,
				// and slot 26 is NULL because the name is a single field.
				requestFields.add("CustomerRefNum");
				requestFields.add("CustomerName");
				requestFields.add("NULL");
				requestFields.add("CustomerAddress1");
				requestFields.add("CustomerAddress2");
				requestFields.add("CustomerCity");
				requestFields.add("CustomerState");
				requestFields.add("CustomerZIP");
				requestFields.add("CustomerCountryCode");
				requestFields.add("CustomerEmail");
				requestFields.add("CustomerPhone");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// OrderDefaultAmount takes 46, MBRecurringFrequency 48, MBRecurringMaxBillings 49
				// and the start and end dates 50 and 51. CustomerProfileAction sits in the action
				// slot 54.
				requestFields.add("OrderDefaultAmount");
				requestFields.add("NULL");
				requestFields.add("MBRecurringFrequency");
				requestFields.add("MBRecurringMaxBillings");
				requestFields.add("MBRecurringStartDate");
				requestFields.add("MBRecurringEndDate");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("CustomerProfileAction");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("OrderDefaultDescription");
				requestFields.add("NULL");
				requestFields.add("CustomerRefNum");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// All paths begin /Response/ProfileResp/. ProfileProcStatus takes slot 0,
				// CustomerProfileMessage slot 1 and CustomerRefNum slot 12.
				responseFields.add("/Response/ProfileResp/ProfileProcStatus");
				responseFields.add("/Response/ProfileResp/CustomerProfileMessage");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/Response/ProfileResp/CustomerRefNum");

				// Status paths mirror the request names: CustomerRefNum at 1, OrderDefaultAmount
				// at 2, the MBRecurring fields at 4 to 7 and CCAccountNum at 8. The customer name
				// and address take 16 to 26.
				statusFields.add("/Response/ProfileResp/Status");
				statusFields.add("/Response/ProfileResp/CustomerRefNum");
				statusFields.add("/Response/ProfileResp/OrderDefaultAmount");
				statusFields.add("NULL");
				statusFields.add("/Response/ProfileResp/MBRecurringFrequency");
				statusFields.add("/Response/ProfileResp/MBRecurringMaxBillings");
				statusFields.add("/Response/ProfileResp/MBRecurringStartDate");
				statusFields.add("/Response/ProfileResp/MBRecurringEndDate");
				statusFields.add("/Response/ProfileResp/CCAccountNum");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/Response/ProfileResp/CustomerName");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/Response/ProfileResp/CustomerAddress1");
				statusFields.add("/Response/ProfileResp/CustomerAddress2");
				statusFields.add("/Response/ProfileResp/CustomerCity");
				statusFields.add("/Response/ProfileResp/CustomerState");
				statusFields.add("/Response/ProfileResp/CustomerZIP");
				statusFields.add("/Response/ProfileResp/CustomerCountryCode");
				statusFields.add("/Response/ProfileResp/CustomerEmail");
				statusFields.add("/Response/ProfileResp/CustomerPhone");
				statusFields.add("NULL");

				// Five fixed pairs are added. CustomerAccountType is CC, MBType R,
				// MBOrderIdGenerationMethod DI, Status A and ECPBankPmtDlv B.
				specialFieldNames.add("CustomerAccountType");
				specialFieldValues.add("CC");
				specialFieldNames.add("MBType");
				specialFieldValues.add("R");
				specialFieldNames.add("MBOrderIdGenerationMethod");
				specialFieldValues.add("DI");
				specialFieldNames.add("Status");
				specialFieldValues.add("A");
				specialFieldNames.add("ECPBankPmtDlv");
				specialFieldValues.add("B");

				// Single letters fill all four slots: C, U, D and R.
				operations.add("C");
				operations.add("U");
				operations.add("D");
				operations.add("R");

				successValues.add("0");

				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				// Slots 0 and 1 are both False. Slot 4 is 840, and slot 6 is MMddyyyy.
				formats.add("False");
				formats.add("False");
				formats.add("Y/N");
				formats.add("MMYY");
				formats.add("840");
				formats.add("True");
				formats.add("MMddyyyy");

				break;
	
			case 24:
			case 33:
			case 34:
			case 41:
				// Four codes share this case. Its URL is a host and port with no scheme, unlike
				// the others.
				setUrl("secure.linkpt.net:1129");
	
				// configfile takes slot 0. cardexpmonth and cardexpyear take 2 and 3 and
				// cardnumber 4, and cvmvalue and cvmindicator take 5 and 6. name appears at 7 and
				// track covers both track slots 9 and 10. userid takes the customer-id slot 24.
				requestFields.add("configfile");
				requestFields.add("NULL");
				requestFields.add("cardexpmonth");
				requestFields.add("cardexpyear");
				requestFields.add("cardnumber");
				requestFields.add("cvmvalue");
				requestFields.add("cvmindicator");
				requestFields.add("name");
				requestFields.add("NULL");
				requestFields.add("track");
				requestFields.add("track");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("userid");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Billing and shipping use identical names, address1, address2, city, state, zip
				// and country, at slots 27 to 32 and 38 to 43. email and phone appear in both
				// blocks too, and name takes the shipping slot 36.
				requestFields.add("address1");
				requestFields.add("address2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phone");
				requestFields.add("fax");
				requestFields.add("name");
				requestFields.add("NULL");
				requestFields.add("address1");
				requestFields.add("address2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phone");
				// chargetotal takes slot 46, and FILLER holds 47 and 48. installments and
				// startdate take 49 and 50.
				requestFields.add("chargetotal");
				requestFields.add("FILLER");
				requestFields.add("FILLER");
				requestFields.add("installments");
				requestFields.add("startdate");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// action is at 54, and oid appears at both 56 and 60. comments and invoice_number
				// take 58 and 59, and result takes slot 62.
				requestFields.add("action");
				requestFields.add("NULL");
				requestFields.add("oid");
				requestFields.add("NULL");
				requestFields.add("comments");
				requestFields.add("invoice_number");
				requestFields.add("oid");
				requestFields.add("NULL");
				requestFields.add("result");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				
				// r_avs fills both slot 4 and slot 5, and r_error both slot 1 and slot 10. r_score
				// is at 8 and r_ordernum at 12.
				responseFields.add("r_approved");
				responseFields.add("r_error");
				responseFields.add("r_message");
				responseFields.add("r_ref");
				responseFields.add("r_avs");
				responseFields.add("r_avs");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("r_score");
				responseFields.add("NULL");
				responseFields.add("r_error");
				responseFields.add("NULL");
				responseFields.add("r_ordernum");
				
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// One fixed pair, threshold with 1.
				specialFieldNames.add("threshold");
				specialFieldValues.add("1");
				
				// SUBMIT, MODIFY and CANCEL fill the first three slots, and the status slot is
				// NULL.
				operations.add("SUBMIT");
				operations.add("MODIFY");
				operations.add("CANCEL");
				operations.add("NULL");
	
				successValues.add("APPROVED");
	
				// The four recurCodes slots hold words here rather than digits: not_provided,
				// provided, illegible and not_present.
				recurCodes.add("not_provided");
				recurCodes.add("provided");
				recurCodes.add("illegible");
				recurCodes.add("not_present");
	
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
	
				// Period units are single letters: d for day, m for month and y for year, with
				// week NULL.
				periodUnits.add("d");
				periodUnits.add("NULL");
				periodUnits.add("m");
				periodUnits.add("y");
	
				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// An empty string and GOOD fill the two option slots.
				options.add("");
				options.add("GOOD");
	
				formats.add("True");
				formats.add("True");
				formats.add("Y/N");
				formats.add("NULL");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyyMMdd");
	
				break;
	
			case 25:
				setUrl("https://www3.moneris.com/gateway2/servlet/MpgRequest");
	
				// store_id and api_token take the credential slots, and expdate the single expiry
				// slot 2. pan and cvd_value take 4 and 5 and cvd_indicator slot 6. Seventeen NULLs
				// then reach cust_id at 24.
				requestFields.add("store_id");
				requestFields.add("api_token");
				requestFields.add("expdate");
				requestFields.add("NULL");
				requestFields.add("pan");
				requestFields.add("cvd_value");
				requestFields.add("cvd_indicator");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				requestFields.add("cust_id");
				requestFields.add("first_name");
				requestFields.add("last_name");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("province");
				requestFields.add("postal_code");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("Phone_number");
				requestFields.add("fax");
	
				// Shipping reuses the billing names first_name, last_name, address, city, province
				// and postal_code, at 36 to 43. Phone_number takes both 34 and 45.
				requestFields.add("first_name");
				requestFields.add("last_name");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("province");
				requestFields.add("postal_code");
				requestFields.add("country");
	
				requestFields.add("NULL");
				requestFields.add("Phone_number");
				// recur_amount takes 46, recur_unit 47, period 48, num_recurs 49 and start_date
				// 50. amount is the one-time slot 52 and trans_type the action slot 54.
				requestFields.add("recur_amount");
				requestFields.add("recur_unit");
				requestFields.add("period");
				requestFields.add("num_recurs");
				requestFields.add("start_date");
				requestFields.add("NULL");
				requestFields.add("amount");
				requestFields.add("NULL");
				requestFields.add("trans_type");
	
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// order_id lands at slot 59 and txn_number at slot 60.
				requestFields.add("order_id");
				requestFields.add("txn_number");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Paths begin /response/receipt/. ReceiptId is at 6, TransAmount at 7 and ISO at
				// 8, and TransID fills the id slot 12.
				responseFields.add("/response/receipt/ResponseCode");
				responseFields.add("/response/receipt/Message");
				responseFields.add("/response/receipt/AuthCode");
				responseFields.add("NULL");
				responseFields.add("/response/receipt/CvdResultCode");
				responseFields.add("/response/receipt/AvsResultCode");
				responseFields.add("/response/receipt/ReceiptId");
				responseFields.add("/response/receipt/TransAmount");
				responseFields.add("/response/receipt/ISO");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/response/receipt/TransID");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// One fixed pair, start_now with False.
				specialFieldNames.add("start_now");
				specialFieldValues.add("False");
	
				// Update and cancel both name recur_update, so those two slots send the same
				// operation name. The status slot is NULL.
				operations.add("purchase");
				operations.add("recur_update");
				operations.add("recur_update");
				operations.add("NULL");
	
				successValues.add("APPROVED");
	
				recurCodes.add("");
				recurCodes.add("1");
				recurCodes.add("2");
				recurCodes.add("9");
	
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
	
				// Period units are day, week and month, and the year slot is NULL.
				periodUnits.add("day");
				periodUnits.add("week");
				periodUnits.add("month");
				periodUnits.add("NULL");
	
				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// Slot 3 is YYMM, year before month, and slot 6 is yyyy/MM/dd.
				formats.add("True");
				formats.add("False");
				formats.add("Y/N");
				formats.add("YYMM");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyy/MM/dd");
	
				break;

			case 28:
			case 54:
			case 74:
			case 83:
				// Codes 28, 54, 74 and 83 share these tables, and the chain picks one of four
				// URLs. Code 28 falls through to the last else.
				if(gatewayCode==54)
					setUrl("https://secure.verifi.com/gw/api/transact.php");
				else if(gatewayCode==83)
					setUrl("https://secure.payscapegateway.com/api/transact.php");
				else if(gatewayCode==74)
					setUrl("https://secure.tnbcigateway.com/api/transact.php");
				else
					setUrl("https://secure.networkmerchants.com/gw/api/transact.php");
	
				// username and password take 0 and 1, ccexp the single expiry slot 2, ccnumber 4
				// and cvv 5. track_1 and track_2 fill slots 9 and 10, and fourteen NULLs then
				// cover 11 to 24.
				requestFields.add("username");
				requestFields.add("password");
				requestFields.add("ccexp");
				requestFields.add("NULL");
				requestFields.add("ccnumber");
				requestFields.add("cvv");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("track_1");
				requestFields.add("track_2");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// The billing names firstname through fax take 25 to 35. The shipping names
				// shipping_firstname through shipping_email take 36 to 44.
				requestFields.add("firstname");
				requestFields.add("lastname");
				requestFields.add("address1");
				requestFields.add("address2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phone");
				requestFields.add("fax");
	
				requestFields.add("shipping_firstname");
				requestFields.add("shipping_lastname");
				requestFields.add("shipping_address1");
				requestFields.add("shipping_address2");
				requestFields.add("shipping_city");
				requestFields.add("shipping_state");
				requestFields.add("shipping_zip");
				requestFields.add("shipping_country");
				requestFields.add("shipping_email");
				// Five NULLs skip slots 45 to 49, so this case sends no recurring amount, unit,
				// frequency or count. Only start_date at 50 is named.
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("start_date");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// type sits at the action slot 54, and product_sku_1 at 57. orderid takes 59 and
				// delete_recurring the recurring-id slot 60.
				requestFields.add("type");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("product_sku_1");
				requestFields.add("NULL");
				requestFields.add("orderid");
				requestFields.add("delete_recurring");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// response and responsetext take 0 and 1 and authcode 2. cvvresponse and
				// avsresponse take 4 and 5, orderid 6 and response_code 8, and transactionid fills
				// the id slot 12.
				responseFields.add("response");
				responseFields.add("responsetext");
				responseFields.add("authcode");
				responseFields.add("NULL");
				responseFields.add("cvvresponse");
				responseFields.add("avsresponse");
				responseFields.add("orderid");
				responseFields.add("NULL");
				responseFields.add("response_code");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("transactionid");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// The create slot is add_recurring and the cancel slot holds an empty string.
				// Update and status are NULL.
				operations.add("add_recurring");
				operations.add("NULL");
				operations.add("");
				operations.add("NULL");
	
				successValues.add("1");
	
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
	
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
	
				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// Slot 0 is NULL here, slot 3 is MMYY and slot 6 is yyyyMMdd.
				formats.add("NULL");
				formats.add("True");
				formats.add("NULL");
				formats.add("MMYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyyMMdd");
	
				break;

			case 31:
			case 87:
				// Codes 31 and 87 differ only in the URL chosen here.
				if(gatewayCode==87)
					setUrl("https://trans.worldpay.us/cgi-bin/ProcessXML.cgi");
				else
					setUrl("https://trans.merchantpartners.com/cgi-bin/ProcessXML.cgi");

				// acctid and merchantpin take 0 and 1, expmon and expyear 2 and 3, ccnum 4, cvv2 5
				// and ccname 7. FILLER holds the track slots 9 and 10.
				requestFields.add("acctid");
				requestFields.add("merchantpin");
				requestFields.add("expmon");
				requestFields.add("expyear");
				requestFields.add("ccnum");
				requestFields.add("cvv2");
				requestFields.add("NULL");
				requestFields.add("ccname");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// ckaba and ckacct take 13 and 14 and ckname the account-holder slot 18. dlnum
				// takes 19 and ssnum 22, the identity slots.
				requestFields.add("ckaba");
				requestFields.add("ckacct");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("ckname");
				requestFields.add("dlnum");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("ssnum");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// billaddr1 to billcountry fill 27 to 32, and email and phone 33 and 34. Three
				// NULLs put shipaddr1 at 38.
				requestFields.add("billaddr1");
				requestFields.add("billaddr2");
				requestFields.add("billcity");
				requestFields.add("billstate");
				requestFields.add("billzip");
				requestFields.add("billcountry");
				requestFields.add("email");
				requestFields.add("phone");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("shipaddr1");
				requestFields.add("shipaddr2");
				requestFields.add("shipcity");
				requestFields.add("shipstate");
				requestFields.add("shipzip");
				requestFields.add("shipcountry");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// recur_amount takes 46, recur_billingcycle 48, recur_billingmax 49 and
				// recur_start 50, and amount 52. service is in the action slot 54 and currencycode
				// in 55.
				requestFields.add("recur_amount");
				requestFields.add("NULL");
				requestFields.add("recur_billingcycle");
				requestFields.add("recur_billingmax");
				requestFields.add("recur_start");
				requestFields.add("NULL");
				requestFields.add("amount");
				requestFields.add("NULL");
				requestFields.add("service");
				requestFields.add("currencycode");
				// merchantordernumber takes 56, memo 58, userprofileid 60 and cktype 63.
				requestFields.add("merchantordernumber");
				requestFields.add("NULL");
				requestFields.add("memo");
				requestFields.add("NULL");
				requestFields.add("userprofileid");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("cktype");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Every response and status path starts at interface_driver and ends in an outputs
				// element. userprofileid appears in response slot 12 and status slot 1.
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/status");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/result");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/authcode");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/historyid");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/cvv2result");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/avsresult");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/orderid");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/total");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/rcode");
				responseFields.add("NULL");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/Reason");
				responseFields.add("NULL");
				responseFields.add("/interface_driver/trans_catalog/transaction/outputs/userprofileid");

				// Status fills slot 0 status, slot 1 userprofileid, slot 8 ccnum_decrypt and the
				// billing address slots 19 to 24.
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/status");
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/userprofileid");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/ccnum_decrypt");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/billaddr1");
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/billaddr2");
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/billcity");
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/billstate");
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/billzip");
				statusFields.add("/interface_driver/trans_catalog/transaction/outputs/billcountry");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");

				// The four operation slots hold numbers, 7, 9, 10 and 12.
				operations.add("7");
				operations.add("9");
				operations.add("10");
				operations.add("12");

				successValues.add("Approved");

				// Every frequency slot except 5 holds a number, and slot 0 is also filled (0). The
				// numbers do not follow slot order: slot 6, monthly, is 2, while slot 2, weekly,
				// is 1.
				frequencies.add("0");
				frequencies.add("10");
				frequencies.add("1");
				frequencies.add("6");
				frequencies.add("8");
				frequencies.add("NULL");
				frequencies.add("2");
				frequencies.add("11");
				frequencies.add("3");
				frequencies.add("4");
				frequencies.add("5");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				// CCD at slot 3 is NULL here, and the other seven entry classes are named.
				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("NULL");
				secCodes.add("ARC");
				secCodes.add("BOC");
				secCodes.add("POP");
				secCodes.add("RCK");

				// Slot 2 is 1/0 and slot 3 YYYY. There is no date pattern in slot 6.
				formats.add("True");
				formats.add("True");
				formats.add("1/0");
				formats.add("YYYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("NULL");

				break;
	
			case 35:
			case 36:
				setUrl("https://www.paymentsgateway.net/cgi-bin/postauth.pl");
	
				// The card type takes slot 8 as ecom_payment_card_type, and pg_cc_swipe_data fills
				// both track slots. Slots 0 and 1 already carry inline notes.
				requestFields.add("pg_merchant_id");			//username
				requestFields.add("pg_password");				//password
				requestFields.add("ecom_payment_card_expdate_month");
				requestFields.add("ecom_payment_card_expdate_year");
				requestFields.add("ecom_payment_card_number");
				requestFields.add("ecom_payment_card_verification");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("ecom_payment_card_type");
				requestFields.add("pg_cc_swipe_data");
				requestFields.add("pg_cc_swipe_data");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// ecom_payment_check_trn and the check account take 13 and 14 and the account type
				// 16. The driver's license number and state, date of birth and ssn fill the
				// identity slots 19 to 22, and the company takes 23.
				requestFields.add("ecom_payment_check_trn");	//ABA
				requestFields.add("ecom_payment_check_account");
				requestFields.add("NULL");
				requestFields.add("ecom_payment_check_account_type");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("pg_billto_dl_number");
				requestFields.add("pg_billto_dl_state");
				requestFields.add("pg_billto_date_of_birth");
				requestFields.add("pg_billto_ssn");
				requestFields.add("pg_billto_postal_name_company");
	
				// pg_consumer_id takes the customer-id slot 24, and the billing names run to the
				// phone at 34. Eleven NULLs skip fax and shipping.
				requestFields.add("pg_consumer_id");
				requestFields.add("ecom_billto_postal_name_first");
				requestFields.add("ecom_billto_postal_name_last");
				requestFields.add("ecom_billto_postal_street_line1");
				requestFields.add("ecom_billto_postal_street_line2");
				requestFields.add("ecom_billto_postal_city");
				requestFields.add("ecom_billto_postal_stateprov");
				requestFields.add("ecom_billto_postal_postalcode");
				requestFields.add("ecom_billto_postal_countrycode");
				requestFields.add("ecom_billto_online_email");
				requestFields.add("ecom_billto_telecom_phone_number");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// pg_schedule_recurring_amount takes 46, pg_schedule_frequency 48,
				// pg_schedule_quantity 49 and pg_schedule_start_date 50. pg_total_amount is at 52
				// and pg_transaction_type at 54.
				requestFields.add("pg_schedule_recurring_amount");
				requestFields.add("NULL");
				requestFields.add("pg_schedule_frequency");
				requestFields.add("pg_schedule_quantity");
				requestFields.add("pg_schedule_start_date");
				requestFields.add("NULL");
				requestFields.add("pg_total_amount");
				requestFields.add("NULL");
				requestFields.add("pg_transaction_type");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// pg_merchant_data_1 takes 58 and ecom_consumerorderid 59.
				// pg_original_trace_number takes the id slot 60, and pg_trace_number sits in
				// response slot 12.
				requestFields.add("pg_merchant_data_1");
				requestFields.add("ecom_consumerorderid");
				requestFields.add("pg_original_trace_number");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// pg_response_type is at 0 and pg_response_description at 1. The available card
				// balance takes slot 7 and pg_response_code slot 8.
				responseFields.add("pg_response_type");
				responseFields.add("pg_response_description");
				responseFields.add("pg_authorization_code");
				responseFields.add("NULL");
				responseFields.add("pg_cvv2_result");
				responseFields.add("pg_avs_result");
				responseFields.add("ecom_consumerorderid");
				responseFields.add("pg_available_card_balance");
				responseFields.add("pg_response_code");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("pg_trace_number");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// One fixed pair, pg_avs_method with 11111.
				specialFieldNames.add("pg_avs_method");
				specialFieldValues.add("11111");
	
				// The create slot is an empty string, the cancel slot is 42, and update and status
				// are NULL.
				operations.add("");
				operations.add("NULL");
				operations.add("42");
				operations.add("NULL");
	
				successValues.add("A");
	
				// Frequencies are two-digit numbers in steps of five: 10 and 15 at slots 2 and 3,
				// then 20 to 40 at slots 6 to 10. Slots 4 and 5 are NULL.
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("10");
				frequencies.add("15");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("20");
				frequencies.add("25");
				frequencies.add("30");
				frequencies.add("35");
				frequencies.add("40");
	
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
	
				// Card types are four-letter words at slots 1 to 5, plus JCB at 6. Slot 0 and
				// slots 7 to 10 are NULL.
				cardTypes.add("NULL");
				cardTypes.add("VISA");
				cardTypes.add("MAST");
				cardTypes.add("AMER");
				cardTypes.add("DISC");
				cardTypes.add("DINE");
				cardTypes.add("JCB");
				cardTypes.add("NULL");
				cardTypes.add("NULL");
				cardTypes.add("NULL");
				cardTypes.add("NULL");
	
				accountTypes.add("C");
				accountTypes.add("S");
	
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				// The BOC slot 5 is NULL here, and the other seven entry classes are named.
				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("CCD");
				secCodes.add("ARC");
				secCodes.add("NULL");
				secCodes.add("POP");
				secCodes.add("RCK");
	
				// Slot 2 is TRUE/FALSE in capitals, slot 3 is YYYY and slot 6 is MM/dd/yyyy.
				formats.add("True");
				formats.add("True");
				formats.add("TRUE/FALSE");
				formats.add("YYYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("MM/dd/yyyy");
	
				break;

			case 37:
				setUrl("https://ics2ws.ic3.com/commerce/1.x/transactionProcessor/");

				// The credential is only merchantID, with slot 1 NULL. The card names carry a
				// card_ prefix, including card_cvIndicator at 6 and card_cardType at 8.
				requestFields.add("merchantID");
				requestFields.add("NULL");
				requestFields.add("card_expirationMonth");
				requestFields.add("card_expirationYear");
				requestFields.add("card_accountNumber");
				requestFields.add("card_cvNumber");
				requestFields.add("card_cvIndicator");
				requestFields.add("NULL");
				requestFields.add("card_cardType");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// check_bankTransitNumber and check_accountNumber take 13 and 14, FILLER 15 and
				// 16, and check_fullName 18. The billTo_ names then fill 19 to 34, from the
				// driver's license number to the phone number.
				requestFields.add("check_bankTransitNumber");
				requestFields.add("check_accountNumber");
				requestFields.add("FILLER");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("check_fullName");
				requestFields.add("billTo_driversLicenseNumber");
				requestFields.add("billTo_driversLicenseState");
				requestFields.add("billTo_dateOfBirth");
				requestFields.add("billTo_companyTaxID");
				requestFields.add("billTo_company");
				requestFields.add("billTo_customerID");
				requestFields.add("billTo_firstName");
				requestFields.add("billTo_lastName");
				requestFields.add("billTo_street1");
				requestFields.add("billTo_street2");
				requestFields.add("billTo_city");
				requestFields.add("billTo_state");
				requestFields.add("billTo_postalCode");
				requestFields.add("billTo_country");
				requestFields.add("billTo_email");
				requestFields.add("billTo_phoneNumber");
				requestFields.add("NULL");
				// shipTo_ names fill 36 to 43 and the shipping phone takes 45.
				// recurringSubscriptionInfo_ names take the amount, frequency and start and end
				// slots, and FILLER holds the count slot 49.
				requestFields.add("shipTo_firstName");
				requestFields.add("shipTo_lastName");
				requestFields.add("shipTo_street1");
				requestFields.add("shipTo_street2");
				requestFields.add("shipTo_city");
				requestFields.add("shipTo_state");
				requestFields.add("shipTo_postalCode");
				requestFields.add("shipTo_country");
				requestFields.add("NULL");
				requestFields.add("shipTo_phoneNumber");
				requestFields.add("recurringSubscriptionInfo_amount");
				requestFields.add("NULL");
				requestFields.add("recurringSubscriptionInfo_frequency");
				requestFields.add("FILLER");
				requestFields.add("recurringSubscriptionInfo_startDate");
				requestFields.add("recurringSubscriptionInfo_endDate");
				// item_0_unitPrice takes the one-time amount slot 52 and purchaseTotals_currency
				// slot 55. subscription_title, comments, merchantReferenceCode and the
				// subscription id fill 57 to 60.
				requestFields.add("item_0_unitPrice");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("purchaseTotals_currency");
				requestFields.add("NULL");
				requestFields.add("subscription_title");
				requestFields.add("comments");
				requestFields.add("merchantReferenceCode");
				requestFields.add("recurringSubscriptionInfo_subscriptionID");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Only four response slots are named: decision at 0, reasonCode at 1, requestID at
				// 3 and merchantReferenceCode at 6.
				responseFields.add("decision");
				responseFields.add("reasonCode");
				responseFields.add("NULL");
				responseFields.add("requestID");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("merchantReferenceCode");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");

				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");

				// Update and cancel share paySubscriptionUpdateService, and the status slot is
				// NULL.
				operations.add("paySubscriptionCreateService");
				operations.add("paySubscriptionUpdateService");
				operations.add("paySubscriptionUpdateService");
				operations.add("NULL");

				successValues.add("ACCEPT");

				recurCodes.add("");
				recurCodes.add("1");
				recurCodes.add("2");
				recurCodes.add("9");

				// Frequencies here fill slot 0 with on-demand, and every other slot except 1 and 7
				// is filled.
				frequencies.add("on-demand");
				frequencies.add("NULL");
				frequencies.add("weekly");
				frequencies.add("bi-weekly");
				frequencies.add("quad-weekly");
				frequencies.add("semi-monthly");
				frequencies.add("monthly");
				frequencies.add("NULL");
				frequencies.add("quarterly");
				frequencies.add("semi-annually");
				frequencies.add("annually");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				// Card types are three-digit strings in slots 1 to 8 and slot 10. Slots 0 and 9
				// are NULL.
				cardTypes.add("NULL");
				cardTypes.add("001");
				cardTypes.add("002");
				cardTypes.add("003");
				cardTypes.add("004");
				cardTypes.add("005");
				cardTypes.add("007");
				cardTypes.add("033");
				cardTypes.add("024");
				cardTypes.add("NULL");
				cardTypes.add("035");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				// Slot 2 is true/false in lowercase and slot 4 holds USD. Slot 6 is yyyyMMdd.
				formats.add("True");
				formats.add("False");
				formats.add("true/false");
				formats.add("YYYY");
				formats.add("USD");
				formats.add("True");
				formats.add("yyyyMMdd");

				break;

			case 38:
				setUrl("https://www.eway.com.au/gateway/rebill/managerebill.asmx");

				// Every card name carries the RebillCC prefix, from the expiry month at 2 to the
				// name at 7. Fifteen NULLs then cover slots 8 to 22.
				requestFields.add("Username");
				requestFields.add("Password");
				requestFields.add("RebillCCExpMonth");
				requestFields.add("RebillCCExpYear");
				requestFields.add("RebillCCNumber");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("RebillCCName");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// customerCompany opens the block at 23 and customerRef takes 24. customerSuburb
				// fills the city slot 29 and customerPhone1 the phone slot 34.
				requestFields.add("customerCompany");
				requestFields.add("customerRef");
				requestFields.add("customerFirstName");
				requestFields.add("customerLastName");
				requestFields.add("customerAddress");
				requestFields.add("NULL");
				requestFields.add("customerSuburb");
				requestFields.add("customerState");
				requestFields.add("customerPostCode");
				requestFields.add("customerCountry");
				requestFields.add("customerEmail");
				requestFields.add("customerPhone1");
				requestFields.add("customerFax");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// RebillRecurAmt takes 46 and RebillIntervalType 47, the period-unit slot.
				// RebillInterval takes 48, RebillStartDate and RebillEndDate 50 and 51, and
				// RebillInitAmt 52.
				requestFields.add("RebillRecurAmt");
				requestFields.add("RebillIntervalType");
				requestFields.add("RebillInterval");
				requestFields.add("NULL");
				requestFields.add("RebillStartDate");
				requestFields.add("RebillEndDate");
				requestFields.add("RebillInitAmt");
				requestFields.add("NULL");
				// FILLER takes the action slot 54, and RebillCustomerID the order-id slot 56.
				// FILLER is at 58, RebillInvRef at 59 and FILLER again at 60.
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("RebillCustomerID");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("RebillInvRef");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Paths go through the envelope body and two [1] steps. Result is at 0,
				// RebillCustomerID at 3, RebillInvRef at 6, ErrorSeverity and ErrorDetails at 9
				// and 10, and RebillID at 12.
				responseFields.add("/Envelope/Body/[1]/[1]/Result");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/[1]/[1]/RebillCustomerID");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/[1]/[1]/RebillInvRef");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/[1]/[1]/ErrorSeverity");
				responseFields.add("/Envelope/Body/[1]/[1]/ErrorDetails");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/[1]/[1]/RebillID");

				// Status fills RebillID at 1 and the amount and schedule at 2 to 7. Slot 5 is
				// NULL.
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/RebillID");
				statusFields.add("/Envelope/Body/[1]/[1]/RebillRecurAmt");
				statusFields.add("/Envelope/Body/[1]/[1]/RebillIntervalType");
				statusFields.add("/Envelope/Body/[1]/[1]/RebillInterval");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/RebillStartDate");
				statusFields.add("/Envelope/Body/[1]/[1]/RebillEndDate");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");

				// All four operation slots hold empty strings.
				operations.add("");
				operations.add("");
				operations.add("");
				operations.add("");

				successValues.add("Success");

				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");

				// Period units are the numbers 1 to 4 in slot order day, week, month, year.
				periodUnits.add("1");
				periodUnits.add("2");
				periodUnits.add("3");
				periodUnits.add("4");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				// Slots 0 and 1 are False, and slot 6 is dd/MM/yyyy, day first.
				formats.add("False");
				formats.add("False");
				formats.add("NULL");
				formats.add("NULL");
				formats.add("NULL");
				formats.add("True");
				formats.add("dd/MM/yyyy");

				break;

			case 49:
			case 93:
				// Codes 49 and 93 share this case and URL.
				setUrl("https://www.myvirtualmerchant.com/VirtualMerchant/process.do");

				// ssl_merchant_id and ssl_pin take the credentials and ssl_exp_date the single
				// expiry slot 2. ssl_cvv2cvc2 and its indicator take 5 and 6. Seventeen NULLs
				// follow.
				requestFields.add("ssl_merchant_id");
				requestFields.add("ssl_pin");
				requestFields.add("ssl_exp_date");
				requestFields.add("NULL");
				requestFields.add("ssl_card_number");
				requestFields.add("ssl_cvv2cvc2");
				requestFields.add("ssl_cvv2cvc2_indicator");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// ssl_customer_code takes slot 24. ssl_avs_address and ssl_avs_zip take the street
				// and zip slots 27 and 31.
				requestFields.add("ssl_customer_code");
				requestFields.add("ssl_first_name");
				requestFields.add("ssl_last_name");
				requestFields.add("ssl_avs_address");
				requestFields.add("ssl_address2");
				requestFields.add("ssl_city");
				requestFields.add("ssl_state");
				requestFields.add("ssl_avs_zip");
				requestFields.add("ssl_country");
				requestFields.add("ssl_email");
				requestFields.add("ssl_phone");
				requestFields.add("NULL");
				// The ship-to names take 36 to 43, and ssl_ship_to_phone takes 45 after a NULL at
				// 44.
				requestFields.add("ssl_ship_to_first_name");
				requestFields.add("ssl_ship_to_last_name");
				requestFields.add("ssl_ship_to_address1");
				requestFields.add("ssl_ship_to_address2");
				requestFields.add("ssl_ship_to_city");
				requestFields.add("ssl_ship_to_state");
				requestFields.add("ssl_ship_to_zip");
				requestFields.add("ssl_ship_to_country");
				requestFields.add("NULL");
				requestFields.add("ssl_ship_to_phone");
				// ssl_amount takes 46, ssl_billing_cycle 48 and ssl_next_payment_date the start
				// slot 50. ssl_transaction_type takes 54.
				requestFields.add("ssl_amount");
				requestFields.add("NULL");
				requestFields.add("ssl_billing_cycle");
				requestFields.add("NULL");
				requestFields.add("ssl_next_payment_date");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("ssl_transaction_type");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// ssl_description, ssl_invoice_number and ssl_recurring_id fill 58 to 60.
				requestFields.add("ssl_description");
				requestFields.add("ssl_invoice_number");
				requestFields.add("ssl_recurring_id");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// ssl_result takes slot 0, ssl_approval_code 2 and ssl_avs_response 5.
				// ssl_invoice_number is at 6 and ssl_amount at 7. errorCode and errorMessage take
				// 9 and 10, and ssl_recurring_id takes 12.
				responseFields.add("ssl_result");
				responseFields.add("ssl_result_message");
				responseFields.add("ssl_approval_code");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("ssl_avs_response");
				responseFields.add("ssl_invoice_number");
				responseFields.add("ssl_amount");
				responseFields.add("NULL");
				responseFields.add("errorCode");
				responseFields.add("errorMessage");
				responseFields.add("NULL");
				responseFields.add("ssl_recurring_id");

				// Status names only slots 2, 4 and 6. Slot 6 is ssl_start_payment_date, a
				// different name from the ssl_next_payment_date at request slot 50.
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("ssl_amount");
				statusFields.add("NULL");
				statusFields.add("ssl_billing_cycle");
				statusFields.add("NULL");
				statusFields.add("ssl_start_payment_date");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");

				// Two fixed pairs: ssl_show_form with FALSE and ssl_result_format with ASCII.
				specialFieldNames.add("ssl_show_form");
				specialFieldValues.add("FALSE");
				specialFieldNames.add("ssl_result_format");
				specialFieldValues.add("ASCII");

				// CCADDRECURRING, CCUPDATERECURRING and CCDELETERECURRING fill create, update and
				// cancel, and the status slot is NULL.
				operations.add("CCADDRECURRING");
				operations.add("CCUPDATERECURRING");
				operations.add("CCDELETERECURRING");
				operations.add("NULL");

				successValues.add("0");

				recurCodes.add("");
				recurCodes.add("1");
				recurCodes.add("2");
				recurCodes.add("9");

				// Every frequency slot except 0 and 4 is named in capitals, from DAILY to
				// ANNUALLY.
				frequencies.add("NULL");
				frequencies.add("DAILY");
				frequencies.add("WEEKLY");
				frequencies.add("BI-WEEKLY");
				frequencies.add("NULL");
				frequencies.add("SEMI-MONTHLY");
				frequencies.add("MONTHLY");
				frequencies.add("BI-MONTHLY");
				frequencies.add("QUARTERLY");
				frequencies.add("SEMI-ANNUALLY");
				frequencies.add("ANNUALLY");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				// Slot 2 is 1/0 and slot 6 MM/dd/yyyy.
				formats.add("True");
				formats.add("False");
				formats.add("1/0");
				formats.add("MMYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("MM/dd/yyyy");

				break;
	
			case 52:
				// Case 52 mirrors case 25 slot for slot. The differences are the URL, the two
				// credential names at slots 0 and 1, and the us_ prefix on its operation names.
				setUrl("https://esplus.moneris.com/gateway_us/servlet/MpgRequest");
	
				requestFields.add("ssl_merchant_id");
				requestFields.add("ssl_pin");
				requestFields.add("expdate");
				requestFields.add("NULL");
				requestFields.add("pan");
				requestFields.add("cvd_value");
				requestFields.add("cvd_indicator");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				requestFields.add("cust_id");
				requestFields.add("first_name");
				requestFields.add("last_name");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("province");
				requestFields.add("postal_code");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("Phone_number");
				requestFields.add("fax");
	
				requestFields.add("first_name");
				requestFields.add("last_name");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("province");
				requestFields.add("postal_code");
				requestFields.add("country");
				requestFields.add("NULL");
				requestFields.add("Phone_number");
	
				requestFields.add("recur_amount");
				requestFields.add("recur_unit");
				requestFields.add("period");
				requestFields.add("num_recurs");
				requestFields.add("start_date");
				requestFields.add("NULL");
				requestFields.add("amount");
				requestFields.add("NULL");
				requestFields.add("trans_type");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("order_id");
				requestFields.add("txn_number");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				responseFields.add("/response/receipt/ResponseCode");
				responseFields.add("/response/receipt/Message");
				responseFields.add("/response/receipt/AuthCode");
				responseFields.add("NULL");
				responseFields.add("/response/receipt/CvdResultCode");
				responseFields.add("/response/receipt/AvsResultCode");
				responseFields.add("/response/receipt/ReceiptId");
				responseFields.add("/response/receipt/TransAmount");
				responseFields.add("/response/receipt/ISO");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/response/receipt/TransID");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				specialFieldNames.add("start_now");
				specialFieldValues.add("False");
	
				// Here too, update and cancel share one name, us_recur_update.
				operations.add("us_purchase");
				operations.add("us_recur_update");
				operations.add("us_recur_update");
				operations.add("NULL");

				successValues.add("APPROVED");
	
				recurCodes.add("");
				recurCodes.add("1");
				recurCodes.add("2");
				recurCodes.add("9");

				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
	
				periodUnits.add("day");
				periodUnits.add("week");
				periodUnits.add("month");
				periodUnits.add("NULL");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				formats.add("True");
				formats.add("False");
				formats.add("Y/N");
				formats.add("YYMM");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyy/MM/dd");
	
				break;

			case 53:
				setUrl("https://www.beanstream.com/scripts/process_transaction.asp");

				// FILLER holds both credential slots 0 and 1. trnExpMonth and trnExpYear take 2
				// and 3, trnCardNumber 4, trnCardCvd 5 and trnCardOwner 7.
				requestFields.add("FILLER");
				requestFields.add("FILLER");
				requestFields.add("trnExpMonth");
				requestFields.add("trnExpYear");
				requestFields.add("trnCardNumber");
				requestFields.add("trnCardCvd");
				requestFields.add("NULL");
				requestFields.add("trnCardOwner");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// ordName takes the first-name slot 25 and slot 26 is NULL. The ord names fill the
				// rest of the billing block to the phone at 34.
				requestFields.add("ordName");
				requestFields.add("NULL");
				requestFields.add("ordAddress1");
				requestFields.add("ordAddress2");
				requestFields.add("ordCity");
				requestFields.add("ordProvince");
				requestFields.add("ordPostalCode");
				requestFields.add("ordCountry");
				requestFields.add("ordEmailAddress");
				requestFields.add("ordPhoneNumber");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// FILLER holds the amount slot 46. rbBillingPeriod takes the period-unit slot 47
				// and rbBillingIncrement 48, and rbFirstBilling and rbExpiry take 50 and 51.
				requestFields.add("FILLER");
				requestFields.add("rbBillingPeriod");
				requestFields.add("rbBillingIncrement");
				requestFields.add("NULL");
				requestFields.add("rbFirstBilling");
				requestFields.add("rbExpiry");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// operationType is at the action slot 54. trnComments, trnOrderNumber and
				// rbAccountId fill 58 to 60.
				requestFields.add("operationType");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("trnComments");
				requestFields.add("trnOrderNumber");
				requestFields.add("rbAccountId");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// trnApproved is at 0, messageText 1 and authCode 2. trnId takes 3, cvdId and
				// avsId 4 and 5, and trnOrderNumber and trnAmount 6 and 7. errorType and
				// errorFields take 9 and 10, and rbAccountId 12.
				responseFields.add("trnApproved");
				responseFields.add("messageText");
				responseFields.add("authCode");
				responseFields.add("trnId");
				responseFields.add("cvdId");
				responseFields.add("avsId");
				responseFields.add("trnOrderNumber");
				responseFields.add("trnAmount");
				responseFields.add("NULL");
				responseFields.add("errorType");
				responseFields.add("errorFields");
				responseFields.add("NULL");
				responseFields.add("rbAccountId");

				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");

				// Two fixed pairs: paymentMethod with CC and requestType with BACKEND.
				specialFieldNames.add("paymentMethod");
				specialFieldValues.add("CC");
				specialFieldNames.add("requestType");
				specialFieldValues.add("BACKEND");

				// The create slot is an empty string, and update and cancel are M and C.
				operations.add("");
				operations.add("M");
				operations.add("C");
				operations.add("NULL");

				successValues.add("1");

				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");

				// Period units are single capitals, D, W, M and Y, in slot order.
				periodUnits.add("D");
				periodUnits.add("W");
				periodUnits.add("M");
				periodUnits.add("Y");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				formats.add("Null");
				formats.add("False");
				formats.add("1/0");
				formats.add("NULL");
				formats.add("NULL");
				formats.add("True");
				formats.add("MMddyyyy");

				break;

			case 61:
				setUrl("https://merchantaccount.quickbooks.com/j/AppGateway");

				// ApplicationLogin and ConnectionTicket take the credential slots. The expiry
				// month and year take 2 and 3, CreditCardNumber 4 and NameOnCard 7.
				requestFields.add("ApplicationLogin");
				requestFields.add("ConnectionTicket");
				requestFields.add("ExpirationMonth");
				requestFields.add("ExpirationYear");
				requestFields.add("CreditCardNumber");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NameOnCard");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// RoutingNumber and AccountNumber take 13 and 14 and FILLER slot 16. Seven NULLs
				// then put CustomerID at 24.
				requestFields.add("RoutingNumber");
				requestFields.add("AccountNumber");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// Payor names take 25 and 26, and CreditCardAddress, City, State and PostalCode
				// fill 27 to 31. Country and email are NULL, and PayorPhoneNumber takes 34.
				requestFields.add("CustomerID");
				requestFields.add("PayorFirstName");
				requestFields.add("PayorLastName");
				requestFields.add("CreditCardAddress");
				requestFields.add("NULL");
				requestFields.add("CreditCardCity");
				requestFields.add("CreditCardState");
				requestFields.add("CreditCardPostalCode");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("PayorPhoneNumber");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// Amount takes 46, FrequencyExpression 48, and StartDate and EndDate 50 and 51.
				// WalletEntryID is at 56, Comment at 58 and FILLER at 60.
				requestFields.add("Amount");
				requestFields.add("NULL");
				requestFields.add("FrequencyExpression");
				requestFields.add("NULL");
				requestFields.add("StartDate");
				requestFields.add("EndDate");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("WalletEntryID");
				requestFields.add("NULL");
				requestFields.add("Comment");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Both response entries end with an @ name, statusCode and statusMessage, after
				// the first child step. Slots 2 to 12 are NULL.
				responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]@statusCode");
				responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]@statusMessage");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");

				// The ScheduledBilling paths fill status slots 0, 1, 2, 4, 6 and 7.
				statusFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/ScheduledBillingStatus");
				statusFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/ScheduledBillingID");
				statusFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/Amount");
				statusFields.add("NULL");
				statusFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/FrequencyExpression");
				statusFields.add("NULL");
				statusFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/StartDate");
				statusFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/ScheduledBilling/EndDate");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");

				// Two fixed pairs: PaymentType with CreditCard and ScheduledBillingStatus with
				// WaitingForAuthorization.
				specialFieldNames.add("PaymentType");
				specialFieldValues.add("CreditCard");
				specialFieldNames.add("ScheduledBillingStatus");
				specialFieldValues.add("WaitingForAuthorization");

				// All four operation slots hold empty strings. This case adds nothing to
				// recurCodes, frequencies or periodUnits, so those tables stay empty after
				// resetFields rather than holding NULL slots.
				operations.add("");
				operations.add("");
				operations.add("");
				operations.add("");

				successValues.add("0");

				accountTypes.add("Checking");
				accountTypes.add("Savings");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				formats.add("True");
				formats.add("True");
				formats.add("true/false");
				formats.add("YYYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyy-MM-dd");

				break;
	
			case 63:
				setUrl("https://payments.litle.com/vap/communicator/online");
	
				// user and password take the credentials, expDate slot 2 and number 4.
				// cardValidationNum takes 5, name 7 and type 8, and FILLER holds the track slots.
				requestFields.add("user");
				requestFields.add("password");
				requestFields.add("expDate");
				requestFields.add("NULL");
				requestFields.add("number");
				requestFields.add("cardValidationNum");
				requestFields.add("NULL");
				requestFields.add("name");
				requestFields.add("type");
				requestFields.add("FILLER");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// customerId takes 24, and the billing names fill 25 to 34. name takes the
				// shipping slot 36, and the shipping address reuses the billing names at 38 to 45.
				requestFields.add("customerId");
				requestFields.add("firstName");
				requestFields.add("lastName");
				requestFields.add("addressLine1");
				requestFields.add("addressLine2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phone");
				requestFields.add("NULL");
				requestFields.add("name");
				requestFields.add("NULL");
				requestFields.add("addressLine1");
				requestFields.add("addressLine2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phone");
				// amount appears at both 46 and 52. intervalType takes 48, numberOfPayments 49 and
				// startDate 50, and trialNumberOfIntervals 53.
				requestFields.add("amount");
				requestFields.add("NULL");
				requestFields.add("intervalType");
				requestFields.add("numberOfPayments");
				requestFields.add("startDate");
				requestFields.add("NULL");
				requestFields.add("amount");
				requestFields.add("trialNumberOfIntervals");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// planCode takes 56 and name appears again at 57. description and orderId fill 58
				// and 59, and FILLER holds slot 60.
				requestFields.add("planCode");
				requestFields.add("name");
				requestFields.add("description");
				requestFields.add("orderId");
	
				requestFields.add("FILLER");
	
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// Most paths run through the first child of litleOnlineResponse. Slots 9 and 10
				// instead end in @response and @message on the root element.
				responseFields.add("/litleOnlineResponse/[1]/response");
				responseFields.add("/litleOnlineResponse/[1]/message");
				responseFields.add("/litleOnlineResponse/[1]/authCode");
				responseFields.add("/litleOnlineResponse/[1]/litleTxnId");
				responseFields.add("/litleOnlineResponse/[1]/fraudResult/cardValidationResult");
				responseFields.add("/litleOnlineResponse/[1]/fraudResult/avsResult");
				responseFields.add("/litleOnlineResponse/[1]/orderId");
				responseFields.add("/litleOnlineResponse/[1]/approvedAmount");
				responseFields.add("NULL");
				responseFields.add("/litleOnlineResponse@response");
				responseFields.add("/litleOnlineResponse@message");
				responseFields.add("NULL");
				responseFields.add("/litleOnlineResponse/[1]/subscriptionId");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// Three fixed pairs: active with true, orderSource with ecommerce and authType
				// with sale.
				specialFieldNames.add("active");
				specialFieldValues.add("true");
				
				specialFieldNames.add("orderSource");
				specialFieldValues.add("ecommerce");
				
				specialFieldNames.add("authType");
				specialFieldValues.add("sale");
	
				// Create, update and cancel hold empty strings, and the status slot is NULL.
				operations.add("");
				operations.add("");
				operations.add("");
				operations.add("NULL");
			
				// Two success values, 000 and 010, both three characters.
				successValues.add("000");
				successValues.add("010");

				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("WEEKLY");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("MONTHLY");
				frequencies.add("NULL");
				frequencies.add("QUARTERLY");
				frequencies.add("SEMIANNUAL");
				frequencies.add("ANNUAL");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
	
				// Card types are two-letter codes, and VI appears at both slot 1 and slot 7. Slot
				// 0 is an empty string, and slots 8 to 10 are NULL.
				cardTypes.add("");
				cardTypes.add("VI");
				cardTypes.add("MC");
				cardTypes.add("AX");
				cardTypes.add("DI");
				cardTypes.add("DC");
				cardTypes.add("JC");
				cardTypes.add("VI");
				cardTypes.add("NULL");
				cardTypes.add("NULL");
				cardTypes.add("NULL");
	
				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// Slot 0 is False, slot 2 true/false and slot 3 MMYY. Slot 6 is yyyy-MM-dd.
				formats.add("False");
				formats.add("True");
				formats.add("true/false");
				formats.add("MMYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyy-MM-dd");
	
				break;
	
			case 70:
				setUrl("https://payflowpro.paypal.com");
				
				// UN and PSWD take the credentials, EXPMNTH and EXPYR 2 and 3, CC 4 and CSC 5.
				// BNAME covers both the cardholder slot 7 and the account-holder slot 18, and
				// SWIPE fills both track slots.
				requestFields.add("UN");
				requestFields.add("PSWD");
				requestFields.add("EXPMNTH");
				requestFields.add("EXPYR");
				requestFields.add("CC");
				requestFields.add("CSC");
				requestFields.add("NULL");
				requestFields.add("BNAME");
				requestFields.add("NULL");
				requestFields.add("SWIPE");
				requestFields.add("SWIPE");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// TR and DDA take the routing and account slots 13 and 14. FILLER takes the
				// customer-id slot 24, with NULL at 25 and 26.
				requestFields.add("TR");
				requestFields.add("DDA");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("BNAME");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// B-prefixed names fill the billing address slots 27 to 32, and S-prefixed names
				// the shipping slots 38 to 43. SNAME takes 36.
				requestFields.add("BADDRESS");
				requestFields.add("BADDRESS2");
				requestFields.add("BCITY");
				requestFields.add("BSTATE");
				requestFields.add("BZIP");
				requestFields.add("BCOUNTRY");
				requestFields.add("EMAIL");
				requestFields.add("PHONE");
				requestFields.add("FAX");
				requestFields.add("SNAME");
				requestFields.add("NULL");
				requestFields.add("SADDRESS");
				requestFields.add("SADDRESS2");
				requestFields.add("SCITY");
				requestFields.add("SSTATE");
				requestFields.add("SZIP");
				requestFields.add("SCOUNTRY");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// AMOUNT takes 46, FREQUENCY 48 and TOTALCOUNT 49, and FILLER holds the start slot
				// 50. METHOD is in the action slot 54 and CUSTID in 56.
				requestFields.add("AMOUNT");
				requestFields.add("NULL");
				requestFields.add("FREQUENCY");
				requestFields.add("TOTALCOUNT");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("METHOD");
				requestFields.add("NULL");
				requestFields.add("CUSTID");
				requestFields.add("NULL");
				// DESCRIPTION is at 58 and FILLER at 60. TEST takes slot 62, where case 7 puts
				// UMtestmode, and CUSTPSWD takes the last slot, 65.
				requestFields.add("DESCRIPTION");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("TEST");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("CUSTPSWD");
	
				//start of response stuff
				responseFields.add("NULL");
				// Slot 0 is NULL. RESPONSE takes slot 1, APPCODE 2, CUSTID 3, CSCRESPONSE 4 and
				// AVSRESPONSE 5, PARTIALAMOUNT 7 and RECURID 12.
				responseFields.add("RESPONSE");
				responseFields.add("APPCODE");
				responseFields.add("CUSTID");
				responseFields.add("CSCRESPONSE");
				responseFields.add("AVSRESPONSE");
				responseFields.add("NULL");
				responseFields.add("PARTIALAMOUNT");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("RECURID");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				operations.add("");
				operations.add("");
				operations.add("");
				operations.add("NULL");
	
				successValues.add("0");
	
				// Frequencies are single digits. Slot 1, daily, is 6, and slot 10, annual, is 1.
				// Slots 0 and 4 are NULL.
				frequencies.add("NULL");
				frequencies.add("6");
				frequencies.add("5");
				frequencies.add("4");
				frequencies.add("NULL");
				frequencies.add("7");
				frequencies.add("3");
				frequencies.add("9");
				frequencies.add("2");
				frequencies.add("8");
				frequencies.add("1");
	
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
	
				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// The two option slots hold an empty string and Y.
				options.add("");
				options.add("Y");
	
				formats.add("True");
				formats.add("True");
				formats.add("Y/N");
				formats.add("NULL");
				formats.add("NULL");
				formats.add("True");
				formats.add("MM/dd/yyyy");
	
				break;

			case 73:
				setUrl("https://secure.gotobilling.com/gateway/services/soap.php");

				// login and pin take the credentials, expiration slot 2 and cc_name 7.
				// account_number appears at slot 4 for the card and at slot 14 for the bank
				// account.
				requestFields.add("login");
				requestFields.add("pin");
				requestFields.add("expiration");
				requestFields.add("NULL");
				requestFields.add("account_number");
				requestFields.add("cvv");
				requestFields.add("NULL");
				requestFields.add("cc_name");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// routing_number takes 13, and bank_name and account_name 17 and 18. dl_number and
				// dl_state fill 19 and 20, ssn 22 and company 23.
				requestFields.add("routing_number");
				requestFields.add("account_number");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("bank_name");
				requestFields.add("account_name");
				requestFields.add("dl_number");
				requestFields.add("dl_state");
				requestFields.add("NULL");
				requestFields.add("ssn");
				requestFields.add("company");
				// customer_id takes 24 and the name and address names run to state at 30. FILLER
				// holds the zip slot 31 and country is NULL.
				requestFields.add("customer_id");
				requestFields.add("first_name");
				requestFields.add("last_name");
				requestFields.add("address1");
				requestFields.add("address2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("email");
				requestFields.add("phone");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// amount takes 46, occurrence 48, occurrence_number 49 and tran_date 50.
				// account_id is at 56, FILLER at 57 and 58, order_id 59, FILLER 60 and auth_type
				// at 63.
				requestFields.add("amount");
				requestFields.add("NULL");
				requestFields.add("occurrence");
				requestFields.add("occurrence_number");
				requestFields.add("tran_date");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("account_id");
				requestFields.add("FILLER");
				requestFields.add("FILLER");
				requestFields.add("order_id");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("auth_type");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Only date_added at slot 1 comes from the envelope body. Slots 9 and 10 read the
				// fault's faultcode and faultstring.
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/[1]/[1]/date_added");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/Fault/faultcode");
				responseFields.add("/Envelope/Body/Fault/faultstring");
				responseFields.add("NULL");
				responseFields.add("NULL");

				// Status paths under the envelope body fill account_id at 1, account_number at 8
				// and customer_name at 11. customer_id takes 15 and the name, address, email and
				// phone names 17 to 26.
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/account_id");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/account_number");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/customer_name");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/customer_id");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/first_name");
				statusFields.add("/Envelope/Body/[1]/[1]/last_name");
				statusFields.add("/Envelope/Body/[1]/[1]/address1");
				statusFields.add("/Envelope/Body/[1]/[1]/address2");
				statusFields.add("/Envelope/Body/[1]/[1]/city");
				statusFields.add("/Envelope/Body/[1]/[1]/state");
				statusFields.add("/Envelope/Body/[1]/[1]/zip");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/email");
				statusFields.add("/Envelope/Body/[1]/[1]/phone");
				statusFields.add("NULL");

				// Three fixed pairs: display_as with contact, and active and enabled each with 1.
				specialFieldNames.add("display_as");
				specialFieldValues.add("contact");
				specialFieldNames.add("active");
				specialFieldValues.add("1");
				specialFieldNames.add("enabled");
				specialFieldValues.add("1");

				// All four operation slots hold empty strings.
				operations.add("");
				operations.add("");
				operations.add("");
				operations.add("");

				// Frequencies are 1 to 8 in slot order with gaps, NULL at slots 1, 4 and 5. Slot 0
				// is also filled, with 1.
				frequencies.add("1");
				frequencies.add("NULL");
				frequencies.add("2");
				frequencies.add("3");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("4");
				frequencies.add("5");
				frequencies.add("6");
				frequencies.add("7");
				frequencies.add("8");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				// Only WEB, PPD, TEL and ARC are named; CCD at slot 3 and BOC, POP and RCK at 5 to
				// 7 are NULL.
				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("NULL");
				secCodes.add("ARC");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				formats.add("True");
				formats.add("True");
				formats.add("Y/N");
				formats.add("MMYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyyMMdd");

				break;

			case 85:
				// Case 85 uses the same URL as case 1 but keys on a customer profile. company
				// fills slot 23, which case 1 leaves NULL, and all eight schedule slots 46 to 53
				// are NULL.
				setUrl("https://api.authorize.net/xml/v1/request.api");

				requestFields.add("name");
				requestFields.add("transactionKey");
				requestFields.add("expirationDate");
				requestFields.add("NULL");
				requestFields.add("cardNumber");
				requestFields.add("cardCode");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// The bank block here has ten entries, 13 to 22, and company then takes slot 23.
				// That keeps merchantCustomerId at 24 and firstName at 25, as in case 1.
				requestFields.add("routingNumber");
				requestFields.add("accountNumber");
				requestFields.add("NULL");
				requestFields.add("accountType");
				requestFields.add("bankName");
				requestFields.add("nameOnAccount");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				requestFields.add("company");
				requestFields.add("merchantCustomerId");
				requestFields.add("firstName");
				requestFields.add("lastName");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phoneNumber");
				requestFields.add("faxNumber");

				requestFields.add("firstName");
				requestFields.add("lastName");
				requestFields.add("address");
				requestFields.add("NULL");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("NULL");
				requestFields.add("NULL");

				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				requestFields.add("FILLER");

				// refId takes 56, and customerProfileId appears at both 57 and 60. description
				// takes 58 and echeckType 63.
				requestFields.add("NULL");
				requestFields.add("refId");
				requestFields.add("customerProfileId");
				requestFields.add("description");
				requestFields.add("NULL");
				requestFields.add("customerProfileId");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("echeckType");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// message/code is read into both slot 2 and slot 9, and message/text into both 1
				// and 10. customerProfileId fills the id slot 12.
				responseFields.add("/[1]/messages/resultCode");
				responseFields.add("/[1]/messages/message/text");
				responseFields.add("/[1]/messages/message/code");
				responseFields.add("/[1]/refId");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/[1]/messages/message/code");
				responseFields.add("/[1]/messages/message/text");
				responseFields.add("NULL");
				responseFields.add("/[1]/customerProfileId");

				// Status paths mix two forms. Absolute paths start with
				// /getCustomerProfileResponse, while shorter ones such as billTo/firstName and
				// payment/creditCard/cardNumber have no leading slash.
				statusFields.add("NULL");
				statusFields.add("/getCustomerProfileResponse/profile/customerProfileId");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("payment/creditCard/cardNumber");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/getCustomerProfileResponse/profile/merchantCustomerId");
				statusFields.add("NULL");
				statusFields.add("billTo/firstName");
				statusFields.add("billTo/lastName");
				statusFields.add("billTo/address");
				statusFields.add("NULL");
				statusFields.add("billTo/city");
				statusFields.add("billTo/state");
				statusFields.add("billTo/zip");
				statusFields.add("billTo/country");
				statusFields.add("/getCustomerProfileResponse/profile/email");
				statusFields.add("billTo/phoneNumber");
				statusFields.add("billTo/faxNumber");

				specialFieldNames.add("");
				specialFieldValues.add("");

				// All four operation slots are FILLER.
				operations.add("FILLER");
				operations.add("FILLER");
				operations.add("FILLER");
				operations.add("FILLER");

				successValues.add("Ok");

				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("checking");
				accountTypes.add("savings");

				accountClasses.add("NULL");
				accountClasses.add("businessChecking");

				secCodes.add("WEB");
				secCodes.add("PPD");
				secCodes.add("TEL");
				secCodes.add("CCD");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				formats.add("True");
				formats.add("False");
				formats.add("NULL");
				formats.add("YYYY-MM");
				formats.add("NULL");
				formats.add("True");
				formats.add("yyyy-MM-dd");

				break;

			case 88:
				setUrl("https://services.paymentworksuite.com/CreditCardManagementService.svc");

				// UserName and Password take the credentials, and the expiry month and year 2 and
				// 3. The card number and security code take 4 and 5, CardSecurityCodeIndicator 6,
				// FILLER 7 and CardType 8.
				requestFields.add("UserName");
				requestFields.add("Password");
				requestFields.add("ExpirationMonth");
				requestFields.add("ExpirationYear");
				requestFields.add("CardAccountNumber");
				requestFields.add("CardSecurityCode");
				requestFields.add("CardSecurityCodeIndicator");
				requestFields.add("FILLER");
				requestFields.add("CardType");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// FILLER takes the customer-id slot 24. FirstName to Fax then fill 25 to 35.
				requestFields.add("FILLER");
				requestFields.add("FirstName");
				requestFields.add("LastName");
				requestFields.add("AddressLine1");
				requestFields.add("AddressLine2");
				requestFields.add("City");
				requestFields.add("StateProvinceCode");
				requestFields.add("PostalCode");
				requestFields.add("CountryCode");
				requestFields.add("Address");
				requestFields.add("Phone");
				requestFields.add("Fax");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// Shipping starts at slot 38 with AddressLine1, reusing the billing names, and has
				// no name fields.
				requestFields.add("AddressLine1");
				requestFields.add("AddressLine2");
				requestFields.add("City");
				requestFields.add("StateProvinceCode");
				requestFields.add("PostalCode");
				requestFields.add("CountryCode");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// FILLER holds the action slot 54, Token the order-id slot 56, Notes slot 58 and
				// FILLER slot 60.
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("Token");
				requestFields.add("NULL");
				requestFields.add("Notes");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// All paths run through the envelope body and its first child. Succeeded is at 0,
				// and the validation failures path at slot 10 ends in a string element. Token
				// fills the id slot 12.
				responseFields.add("/Envelope/Body/[1]/[1]/Succeeded");
				responseFields.add("/Envelope/Body/[1]/[1]/CreditCardResponseStatus");
				responseFields.add("/Envelope/Body/[1]/[1]/AuthCode");
				responseFields.add("/Envelope/Body/[1]/[1]/TransactionKey");
				responseFields.add("/Envelope/Body/[1]/[1]/CardSecurityCodeResponse");
				responseFields.add("/Envelope/Body/[1]/[1]/AddressAvsResponse");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/[1]/[1]/TotalAmount");
				responseFields.add("/Envelope/Body/[1]/[1]/ProcessorResponse");
				responseFields.add("/Envelope/Body/[1]/[1]/FailureReason");
				responseFields.add("/Envelope/Body/[1]/[1]/ValidationFailures/string");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/[1]/[1]/Token");

				// Token takes status slot 1, and the card number, expiry month and year take 8 to
				// 10. From slot 16 the names are short relative paths such as BillingAddress/City.
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/Token");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/CreditCard/CardAccountNumber");
				statusFields.add("/Envelope/Body/[1]/[1]/CreditCard/ExpirationMonth");
				statusFields.add("/Envelope/Body/[1]/[1]/CreditCard/ExpirationYear");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("Name");
				statusFields.add("FirstName");
				statusFields.add("LastName");
				statusFields.add("BillingAddress/AddressLine1");
				statusFields.add("BillingAddress/AddressLine2");
				statusFields.add("BillingAddress/City");
				statusFields.add("BillingAddress/StateProvinceCode");
				statusFields.add("BillingAddress/PostalCode");
				statusFields.add("BillingAddress/CountryCode");
				statusFields.add("Email");
				statusFields.add("Phone");
				statusFields.add("Fax");

				// All four operation slots are FILLER.
				operations.add("FILLER");
				operations.add("FILLER");
				operations.add("FILLER");
				operations.add("FILLER");

				// Success is the single string true.
				successValues.add("true");

				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				formats.add("True");
				formats.add("True");
				formats.add("NULL");
				formats.add("YYYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("NULL");

				break;

			case 90:
				setUrl("https://api.thepayplace.com/epay/epaywebservice.asmx");

				// ApplicationID and SecurityKey take the credentials. NameFull takes 7 and
				// CardType 8, TrackData fills both track slots, and PINData and PINKeySerialNumber
				// take 11 and 12.
				requestFields.add("ApplicationID");
				requestFields.add("SecurityKey");
				requestFields.add("ExpirationDate");
				requestFields.add("NULL");
				requestFields.add("CardNumber");
				requestFields.add("CVV2");
				requestFields.add("NULL");
				requestFields.add("NameFull");
				requestFields.add("CardType");
				requestFields.add("TrackData");
				requestFields.add("TrackData");
				requestFields.add("PINData");
				requestFields.add("PINKeySerialNumber");
				// BankRoutingNumber and BankAccountNumber take 13 and 14, FILLER 15, AccountType
				// 16 and BankName 17. The driver's license number and state fill 19 and 20.
				requestFields.add("BankRoutingNumber");
				requestFields.add("BankAccountNumber");
				requestFields.add("FILLER");
				requestFields.add("AccountType");
				requestFields.add("BankName");
				requestFields.add("NULL");
				requestFields.add("DriversLicenseNumber");
				requestFields.add("DriversLicenseState");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				// BusinessName takes 23 and UserID 24. The billing names then fill 25 to 34, and
				// the same names repeat for shipping at 36 to 45.
				requestFields.add("BusinessName");
				requestFields.add("UserID");
				requestFields.add("NameFirst");
				requestFields.add("NameLast");
				requestFields.add("Street1");
				requestFields.add("Street2");
				requestFields.add("City");
				requestFields.add("State");
				requestFields.add("Zip");
				requestFields.add("CountryCode");
				requestFields.add("Email");
				requestFields.add("Phone1");
				requestFields.add("NULL");
				requestFields.add("NameFirst");
				requestFields.add("NameLast");
				requestFields.add("Street1");
				requestFields.add("Street2");
				requestFields.add("City");
				requestFields.add("State");
				requestFields.add("Zip");
				requestFields.add("CountryCode");
				requestFields.add("Email");
				requestFields.add("Phone1");
				// PaymentAmount takes 46, RecurringIntervalType 48, and BeginDate and EndDate 50
				// and 51. Action is at 54, RegistrationID 56, Reference 59 and FILLER 60.
				requestFields.add("PaymentAmount");
				requestFields.add("NULL");
				requestFields.add("RecurringIntervalType");
				requestFields.add("NULL");
				requestFields.add("BeginDate");
				requestFields.add("EndDate");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("Action");
				requestFields.add("NULL");
				requestFields.add("RegistrationID");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("Reference");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// ReturnCode and ResultMessage take 0 and 1 and RecurringID 3. The fault code and
				// string take 9 and 10.
				responseFields.add("/Envelope/Body/[1]/[1]/ReturnCode");
				responseFields.add("/Envelope/Body/[1]/[1]/ResultMessage");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/[1]/[1]/RecurringID");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/Envelope/Body/Fault/faultcode");
				responseFields.add("/Envelope/Body/Fault/faultstring");
				responseFields.add("NULL");
				responseFields.add("NULL");

				statusFields.add("NULL");
				// Status paths split between two element groups: RecurringPaymentInfo for the
				// schedule slots, and the first PaymentInfo entry for the card and billing-address
				// slots.
				statusFields.add("/Envelope/Body/[1]/[1]/RecurringPaymentInfo/RecurringPaymentID");
				statusFields.add("/Envelope/Body/[1]/[1]/RecurringPaymentInfo/PaymentAmount");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/RecurringPaymentInfo/RecurringIntervalType");
				statusFields.add("/Envelope/Body/[1]/[1]/RecurringPaymentInfo/PaymentCount");
				statusFields.add("/Envelope/Body/[1]/[1]/RecurringPaymentInfo/BeginDate");
				statusFields.add("/Envelope/Body/[1]/[1]/RecurringPaymentInfo/EndDate");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/CardNumber");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/ExpirationMonth");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/ExpirationYear");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/RecurringPaymentInfo/NextPayDate");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/UserID");
				statusFields.add("NULL");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/NameFirst");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/NameLast");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/Street1");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/Street2");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/City");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/State");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/Zip");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/CountryCode");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/Email");
				statusFields.add("/Envelope/Body/[1]/[1]/PaymentInfo/[1]/BillingAddress/Phone1");
				statusFields.add("NULL");

				// Two fixed pairs: PaymentChannel and AuthorizationMedium, both with Web.
				specialFieldNames.add("PaymentChannel");
				specialFieldValues.add("Web");
				specialFieldNames.add("AuthorizationMedium");
				specialFieldValues.add("Web");

				// Create, Update and Delete fill three slots, and the status slot is FILLER.
				operations.add("Create");
				operations.add("Update");
				operations.add("Delete");
				operations.add("FILLER");

				successValues.add("Success");

				// Only Daily at 1, Monthly at 6 and Yearly at 10 are named.
				frequencies.add("NULL");
				frequencies.add("Daily");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("Monthly");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("Yearly");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				formats.add("True");
				formats.add("True");
				formats.add("true/false");
				formats.add("MMYY");
				formats.add("NULL");
				formats.add("True");
				formats.add("MM/dd/yyyy");

				break;

			case 97:
			case 98:
			case 106:
				// Codes 97, 98 and 106 share these tables, and the chain picks one of three URLs.
				// Code 98 falls through to the last else.
				if(gatewayCode==97)
					setUrl("https://pmn.payment-gate.net/");
				else if(gatewayCode==106)
					setUrl("https://basyspro.payment-gate.net/");
				else
					setUrl("https://admin.repayonline.com/");
	
				// UserName and Password take the credentials, CcExpDate slot 2, CcAccountNum 4 and
				// CcNameOnCard 7. TransitNum to AccountType fill 13 to 16.
				requestFields.add("UserName");
				requestFields.add("Password");
				requestFields.add("CcExpDate");
				requestFields.add("NULL");
				requestFields.add("CcAccountNum");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("CcNameOnCard");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("TransitNum");
				requestFields.add("AccountNum");
				requestFields.add("CheckType");
				requestFields.add("AccountType");
				requestFields.add("NULL");
				// NameOnCheck takes 18, and DL, StateCode, DOB and SS the identity slots 19 to 22.
				// CustomerName is at 23 and CustomerID at 24.
				requestFields.add("NameOnCheck");
				requestFields.add("DL");
				requestFields.add("StateCode");
				requestFields.add("DOB");
				requestFields.add("SS");
				requestFields.add("CustomerName");
				requestFields.add("CustomerID");
	
				statusFields.add("CustomerName");
	
				// Billing fills 25 to 35, with Mobile in the phone slot 34. Ten NULLs skip
				// shipping.
				requestFields.add("FirstName");
				requestFields.add("LastName");
				requestFields.add("Street1");
				requestFields.add("Street2");
				requestFields.add("City");
				requestFields.add("StateID");
				requestFields.add("PostalCode");
				requestFields.add("CountryID");
				requestFields.add("Email");
				requestFields.add("Mobile");
				requestFields.add("Fax");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// BillAmt takes 46, BillingInterval 48, StartDate and EndDate 50 and 51, and
				// TransType 54. ContractName is at 57 and CustomerKey at 60.
				requestFields.add("BillAmt");
				requestFields.add("NULL");
				requestFields.add("BillingInterval");
				requestFields.add("NULL");
				requestFields.add("StartDate");
				requestFields.add("EndDate");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("TransType");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				requestFields.add("ContractName");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("CustomerKey");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
	
				// code is read into both slot 0 and slot 9. message takes 1, AuthCode 2, PNRef 3
				// and error 10, and CustomerKey fills the id slot 12.
				responseFields.add("/RecurringResult/code");
				responseFields.add("/RecurringResult/message");
				responseFields.add("/RecurringResult/AuthCode");
				responseFields.add("/RecurringResult/PNRef");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/RecurringResult/code");
				responseFields.add("/RecurringResult/error");
				responseFields.add("NULL");
				responseFields.add("/RecurringResult/CustomerKey");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// ADD, UPDATE and DELETE fill three slots, and the status slot is NULL.
				operations.add("ADD");
				operations.add("UPDATE");
				operations.add("DELETE");
				operations.add("NULL");
	
				successValues.add("OK");
	
				// Frequencies are named at slots 2 to 4, 6 and 8 to 10. Slot 2 is Weekly in mixed
				// case while the rest are capitals.
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("Weekly");
				frequencies.add("BIWEEKLY");
				frequencies.add("FOURWEEKS");
				frequencies.add("NULL");
				frequencies.add("MONTHLY");
				frequencies.add("NULL");
				frequencies.add("QUARTERLY");
				frequencies.add("SEMIANNUALLY");
				frequencies.add("ANNUALLY");
	
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				
				accountTypes.add("CHECKING");
				accountTypes.add("SAVINGS ");
				accountClasses.add("PERSONAL");
				accountClasses.add("BUSINESS");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				formats.add("True");
				formats.add("False");
				formats.add("True/False");
				formats.add("MMYY");
				formats.add("");
				formats.add("True");
				formats.add("MM/dd/yyyy");
	
				break;

			case 100:
				setUrl("https://gateway.paywiser.eu/PaymentGateway/PayWiserPG/");
	
				// FILLER holds both credential slots. CardExpDate takes 2, CardNumber 4,
				// CardSecurityCode 5 and CardHolderName 7, and thirty-eight NULLs then cover slots
				// 8 to 45.
				requestFields.add("FILLER");
				requestFields.add("FILLER");
	
				requestFields.add("CardExpDate");
				requestFields.add("NULL");
				requestFields.add("CardNumber");
				requestFields.add("CardSecurityCode");
				requestFields.add("NULL");
				requestFields.add("CardHolderName");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// PaymentAmount takes 46. TotalPayments, StartDate and ExpiryDate fill 49 to 51,
				// ImmediatePaymentAmount takes 52 and PaymentsSkipCount 53, and Currency is at 55.
				requestFields.add("PaymentAmount");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("TotalPayments");
				requestFields.add("StartDate");
				requestFields.add("ExpiryDate");
				requestFields.add("ImmediatePaymentAmount");
				requestFields.add("PaymentsSkipCount");
				requestFields.add("NULL");
				requestFields.add("Currency");
				// ReferenceID takes 56, PlanDescription 58, OrderNumber 59 and RecurringPlanID 60.
				requestFields.add("ReferenceID");
				requestFields.add("NULL");
				requestFields.add("PlanDescription");
				requestFields.add("OrderNumber");
				requestFields.add("RecurringPlanID");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// StatusCode is read into slots 0, 2 and 9, and StatusDescription into 1 and 10.
				// RecurringPlanID fills 12.
				responseFields.add("StatusCode");
				responseFields.add("StatusDescription");
				responseFields.add("StatusCode");
				responseFields.add("PGReferenceID");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("CallerReferenceID");
				responseFields.add("Amount");
				responseFields.add("BankReferenceID");
				responseFields.add("StatusCode");
				responseFields.add("StatusDescription");
				responseFields.add("NULL");
				responseFields.add("RecurringPlanID");
	
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
	
				// Create and Cancel fill slots 0 and 2, and update and status are NULL.
				operations.add("Create");
				operations.add("NULL");
				operations.add("Cancel");
				operations.add("NULL");
	
				successValues.add("0");
	
				// All eleven frequency slots except 0 are named here, Daily to Annually, which is
				// the slot order the other cases follow.
				frequencies.add("NULL");
				frequencies.add("Daily");
				frequencies.add("Weekly");
				frequencies.add("BiWeekly");
				frequencies.add("FourWeeks");
				frequencies.add("SemiMonthly");
				frequencies.add("Monthly");
				frequencies.add("BiMonthly");
				frequencies.add("Quarterly");
				frequencies.add("SemiAnnually");
				frequencies.add("Annually");
	
				// All four period-unit slots are FILLER.
				periodUnits.add("FILLER");
				periodUnits.add("FILLER");
				periodUnits.add("FILLER");
				periodUnits.add("FILLER");
	
				accountTypes.add("NULL");
				accountTypes.add("NULL");
				accountClasses.add("NULL");
				accountClasses.add("NULL");
	
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
	
				// Slots 0, 1 and 5 are False. Slot 3 is MM/YYYY and slot 4 EUR.
				formats.add("False");
				formats.add("False");
				formats.add("true/false");
				formats.add("MM/YYYY");
				formats.add("EUR");
				formats.add("False");
				formats.add("yyyyMMdd");

				break;

			case 104:
				setUrl("https://ws.bluesnap.com/services/2/vaulted-shoppers");

				// FILLER holds both credential slots. expirationMonth and expirationYear take 2
				// and 3, cardNumber 4, securityCode 5 and cardType 8.
				requestFields.add("FILLER");
				requestFields.add("FILLER");

				requestFields.add("expirationMonth");
				requestFields.add("expirationYear");
				requestFields.add("cardNumber");
				requestFields.add("securityCode");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("cardType");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// routingNumber and accountNumber take 13 and 14, FILLER 15 and accountType 16.
				// companyName and merchantShopperId open the customer block at 23 and 24.
				requestFields.add("routingNumber");
				requestFields.add("accountNumber");
				requestFields.add("FILLER");
				requestFields.add("accountType");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("companyName");
				requestFields.add("merchantShopperId");
				requestFields.add("firstName");
				requestFields.add("lastName");
				requestFields.add("address");
				requestFields.add("address2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("email");
				requestFields.add("phone");
				requestFields.add("NULL");
				// Shipping reuses firstName and lastName at 36 and 37 but uses address1 at 38,
				// where billing uses address at 27.
				requestFields.add("firstName");
				requestFields.add("lastName");
				requestFields.add("address1");
				requestFields.add("address2");
				requestFields.add("city");
				requestFields.add("state");
				requestFields.add("zip");
				requestFields.add("country");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				// shopperCurrency takes slot 55, and FILLER takes slot 62. Every schedule and
				// action slot is NULL.
				requestFields.add("shopperCurrency");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("FILLER");
				requestFields.add("NULL");
				requestFields.add("NULL");
				requestFields.add("NULL");

				// Only slots 9 and 10 are named, as the first message entry's errorName and
				// description.
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("NULL");
				responseFields.add("/json/message/[1]/errorName");
				responseFields.add("/json/message/[1]/description");
				responseFields.add("NULL");
				responseFields.add("NULL");

				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");
				statusFields.add("NULL");

				// Create, update and status are FILLER, and cancel is NULL.
				operations.add("FILLER");
				operations.add("FILLER");
				operations.add("NULL");
				operations.add("FILLER");

				// Three success values are listed, 200, 201 and 204.
				successValues.add("200");
				successValues.add("201");
				successValues.add("204");

				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");
				frequencies.add("NULL");

				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");
				periodUnits.add("NULL");

				// Card types are spelled out in capitals. MASTERCARD appears at slots 2 and 8, and
				// slot 0 is FILLER.
				cardTypes.add("FILLER");
				cardTypes.add("VISA");
				cardTypes.add("MASTERCARD");
				cardTypes.add("AMEX");
				cardTypes.add("DISCOVER");
				cardTypes.add("DINERS");
				cardTypes.add("JCB");
				cardTypes.add("NULL");
				cardTypes.add("MASTERCARD");
				cardTypes.add("CHINA_UNION_PAY");
				cardTypes.add("NULL");

				// Account types are CHECKING and SAVINGS, and the classes CONSUMER_ and
				// CORPORATE_, each ending in an underscore.
				accountTypes.add("CHECKING");
				accountTypes.add("SAVINGS");
				accountClasses.add("CONSUMER_");
				accountClasses.add("CORPORATE_");

				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");
				secCodes.add("NULL");

				// The first option repeats the host of the URL set for this case, and the second
				// is a different host.
				options.add("ws.bluesnap.com");
				options.add("sandbox.bluesnap.com");

				// Slot 3 is MMYYYY and slot 4 USD. Slots 0, 5 and 6 are NULL.
				formats.add("NULL");
				formats.add("False");
				formats.add("NULL");
				formats.add("MMYYYY");
				formats.add("USD");
				formats.add("NULL");
				formats.add("NULL");

				break;

			// Any code without a case lands here. That includes negatives, 3, 5 and every code
			// above 106. resetFields has already emptied every table, so the object is left with
			// no gateway entries.
			default:
				throw new ProcessingException(503, "Invalid Gateway (Please see help file for valid values).");
		}
	
		// finishConfig runs only after a case that ends in break. The default case throws first,
		// so an unknown code never reaches it.
		finishConfig();
	
		// Codes 107 and above return 0 here without calling the base applyGateway. Lower codes
		// return whatever applyGateway returns for the same code.
		if(gatewayCode>=107)
			return 0;
		return super.applyGateway(gatewayCode);
	}

	/**
	 * Empties all sixteen lists, the fourteen declared here plus the inherited specialFieldNames
	 * and specialFieldValues, and always returns 0. Both calls in this class ignore the return
	 * value.
	 */
	protected int resetFields() throws ProcessingException
	{
		int result = 0;
	
		requestFields.clear();
		responseFields.clear();
		statusFields.clear();
	
		// The two special-field lists are cleared together, so both start at length zero before
		// the next case adds its pairs one name and one value at a time.
		specialFieldNames.clear();
		specialFieldValues.clear();
	
		operations.clear();
		successValues.clear();
		recurCodes.clear();
		frequencies.clear();
		periodUnits.clear();
		// Only a few cases fill cardTypes and options: 21, 35, 37, 63 and 104 for card types, and
		// 7, 21, 24, 70 and 104 for options. Clearing them here stops, for example, case 104's
		// entries from surviving a later switch to case 1, which never touches either table.
		cardTypes.clear();
	
		accountTypes.clear();
		accountClasses.clear();
		secCodes.clear();
		options.clear();
	
		formats.clear();
	
		return result;
	}

}
