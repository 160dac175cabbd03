/*
 * Fills a set of parallel string lists that describe, slot by slot, how one payment gateway names
 * its request fields, reply fields, operations, approval values, card codes, test flags and
 * defaults, along with the address in endpoint and fixed name/value pairs in the inherited
 * specialFieldNames and specialFieldValues. setupGateway is the entry point: it calls resetFields, then
 * populateFields to append one gateway's entries, then syncSpecialFields, and finally passes ids
 * below 107 to the parent's setGatewayId. populateFields switches on a numeric gateway id and sends
 * ids it does not list to populateRemainingFields. The lists carry meaning only by position, so
 * each gateway appends its entries in the same slot order and writes the string "NULL" or "FILLER"
 * where it has nothing to map.
 */
package SolviDor;

/**
 * Configures gateway-specific field mappings, names, and values.
 */
public class GatewayFieldConfig2 extends GatewayRequest {

    /**
     * Holds the address chosen for the current gateway id. Most cases store a full https URL, but
     * ids 24, 33, 34 and 41 store only a host and port with no scheme, so code reading this value
     * must not assume a scheme is present. Id 0 and any id handled elsewhere leave it as
     * resetFields left it.
     */
    protected TextBuffer endpoint = new TextBuffer();
    /**
     * Request field names by slot, 48 per gateway: 0 login, 1 password or key, 2 expiry or expiry
     * month, 3 expiry year, 4 card number, 5 card code, 6 card-code indicator, 7 cardholder name,
     * 8 card type, 9 and 10 track data, 11 and 12 PIN data, 13 customer id, 14 to 24 billing
     * contact, 25 to 34 shipping contact, 35 operation, 36 amount, 37 currency, 38 request or
     * order id, 39 description, 40 invoice, 41 auth code, 42 earlier transaction id, 43
     * partial-auth flag, 44 test flag, 45 to 47 authentication data.
     */
    protected IntList requestFields = new IntList();
    /**
     * Order-level commercial fields, seven slots per gateway in the filled cases: 0 purchase order
     * or customer reference, 1 tax amount, 2 tax-exempt flag, 3 ship-from postal code, 4
     * destination postal code, 5 duty amount, 6 freight or shipping amount. Case 63 fills all
     * seven and shows the order most plainly; many gateways fill none and add seven "NULL"
     * strings.
     */
    protected IntList commercialFields = new IntList();
    /**
     * Per-item field names, fourteen slots: 0 quantity, 1 commodity code, 2 product name, 3
     * description, 4 unit of measure, 5 unit price, 6 product code, 7 discount amount, 8 discount
     * percent, 9 line total, 10 gross/net indicator, 11 tax amount, 12 tax rate, 13 tax type.
     * Cases 21 and 66 fill every slot; most gateways add fourteen "NULL" strings.
     */
    protected IntList lineItemFields = new IntList();
    /**
     * Where each reply value is read from, twelve slots: 0 result code, 1 message, 2 auth code, 3
     * transaction id, 4 card-code result, 5 address-check result, 6 echoed order or invoice
     * number, 7 amount, 8 processor code, 9 error code, 10 error text, 11 authentication result.
     * Entries take several forms by gateway: slash paths, plain key names, paths starting with
     * "/json/", or bare numbers.
     */
    protected IntList responseFields = new IntList();
    /**
     * Eight operation names per gateway: 0 sale, 1 authorization only, 2 capture of an earlier
     * authorization, 3 refund of an earlier sale, 4 stand-alone credit, 5 void, 6 forced or
     * offline capture, 7 verification only; case 49's eight names from CCSALE to CCAVSONLY show
     * the order. "NULL" marks an operation with no name, and one name can fill two slots, as
     * CREDIT does in slots 3 and 4 for case 1.
     */
    protected IntList transactionTypes = new IntList();
    /**
     * Reply values that count as approval. Unlike the slot lists, its length varies by gateway:
     * one entry for most, four for ids 56, 62, 68, 90 and 91, five for id 86. Spelling variants
     * such as True, true and TRUE for id 38 are listed as separate entries. Id 76 adds none.
     */
    protected IntList approvalValues = new IntList();
    /**
     * Four codes for the card-code indicator, in the order not provided, provided, illegible, not
     * present, which case 24 spells out in words and case 62 confirms with ILLEGIBLE and
     * NOTPRESENT in slots 2 and 3. Every case that fills this list adds exactly four entries; the
     * others add none. An empty string in a slot is a real entry.
     */
    protected IntList cardPresentCodes = new IntList();
    /**
     * Card brand codes by slot. Slot 0 is the no-brand entry, written as an empty string, "NULL"
     * or "FILLER" depending on the gateway, and slots 1 to 6 follow the brand order shown by the
     * readable names in cases 14 and 39. Most cases that fill the list add eleven entries, but
     * case 3 adds only seven, so a lookup above slot 6 can run past its end.
     */
    protected IntList cardBrands = new IntList();
    /**
     * Two values per gateway: slot 0 for live use and slot 1 for test use, as the pairs
     * FALSE/TRUE, LIVE/TEST and NOTEST/TEST show. Case 104 stores two host names instead of flags,
     * and case 90 stores two empty strings, so slot 1 is not always a flag value.
     */
    protected IntList testModes = new IntList();
    /**
     * Five per-gateway settings. Slot 2 spells the true/false pair the gateway uses, such as
     * "Y/N", "1/0" or "0/1", with the order of the two forms varying; slot 3 is a date pattern
     * such as "MMYY", "YYMM" or "YYYY"; slot 4 is a currency value such as "USD", "MXN" or a
     * numeric code. Slots 0 and 1 hold "True", "False" or "NULL". "NULL" marks a setting the
     * gateway leaves unset.
     */
    protected IntList defaultValues = new IntList();

    /**
     * Passes both arguments unchanged to GatewayRequest, then calls resetFields once. No gateway
     * entries exist after construction until setupGateway or initGateway runs.
     */
    public GatewayFieldConfig2(Object context, Object options) {
        super(context, options);
        // A ProcessingException from resetFields is caught and dropped, so construction always
        // completes whatever resetFields does.
        try {
            this.resetFields();
        } catch (ProcessingException ex) {}
    }

    /**
     * Shorthand for setupGateway with cardPresent false. Ids 1, 10, 11 and 12 therefore get the
     * card-not-present reply layout and parameters, id 1 also gets its card-not-present endpoint,
     * and id 63 gets the ecommerce orderSource value; a caller that needs the other variant must
     * call setupGateway directly.
     */
    protected int initGateway(int gatewayId) throws ProcessingException {
        return setupGateway(gatewayId, false);
    }

    /**
     * Sets up this object for one gateway id in a fixed order: reset, populate, syncSpecialFields,
     * then the parent's setGatewayId. Returns that parent result for ids below 107 and 0 otherwise.
     * For example, 25 returns setGatewayId(25), while 1025 returns 0 even though populateFields
     * already called setGatewayId(25) for it.
     */
    protected int setupGateway(int gatewayId, boolean cardPresent) throws ProcessingException {
        // populateFields only calls add and never clears anything, so it depends on this call
        // running first. Without it, a second setupGateway on the same object would append the new
        // gateway's entries after the old ones, and every slot index would still point at the old
        // gateway.
        resetFields();
        // The int that populateFields returns is discarded here. The setGatewayId results from the
        // 1025 and 1052 cases, and the result of populateRemainingFields for unlisted ids, never
        // reach this method's caller.
        populateFields(gatewayId, cardPresent);
        // Runs only after the lists and endpoint are filled. For ids 1025 and 1052 it runs twice,
        // once inside populateFields and again here.
        syncSpecialFields();
        // The bound is exclusive: ids up to 106 are forwarded to the parent, while 107 and above,
        // including 1025 and 1052, skip the parent call and yield 0. Ids sent to
        // populateRemainingFields follow the same rule.
        if (gatewayId < 107) {
            return super.setGatewayId(gatewayId);
        }
        return 0;
    }

    /**
     * Appends one gateway's entries by switching on its id. Several ids can share a case, and
     * small differences inside a case depend on the id or on cardPresent. A filled case appends
     * request, commercial, line-item, reply and operation entries in slot order, then approval
     * values and whichever optional lists apply. Returns 0 after a break, the parent's
     * setGatewayId result for 1025 and 1052, or the result of populateRemainingFields for any
     * unlisted id.
     */
    private int populateFields(int gatewayId, boolean cardPresent) throws ProcessingException {
        switch (gatewayId) {
            // Id 0 appends nothing. Every list and the endpoint stay as resetFields left them, and
            // the method returns 0.
            case 0:
                break;
            // Id 25 reads its reply from slash paths under /response/receipt. Id 52 reuses the
            // same request names with a different endpoint and "us_"-prefixed operations, and id
            // 1025 ends by calling setGatewayId(25), so this layout is the base that both variants
            // are tied to.
            case 25:  // Moneris
                endpoint.set("https://www3.moneris.com/gateway2/servlet/MpgRequest");
                requestFields.add("store_id");
                requestFields.add("api_token");
                // Slot 2 takes the whole expiry and slot 3 is "NULL". defaultValues slot 3 below
                // gives "YYMM" as the pattern for that combined value, which differs from the
                // "MMYY" most other gateways use.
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
                requestFields.add("cust_id");
                // Billing slots 14 to 24 and shipping slots 25 to 34 reuse the same names here
                // (first_name, city, postal_code and so on). A name alone cannot tell billing from
                // shipping, so the slot index has to travel with it.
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
                // Slot 35 is trans_type, and transactionTypes below supplies the values that go
                // with it, one per operation slot. Slots 37 to 39 are "NULL" because no currency,
                // request id or description field is mapped.
                requestFields.add("trans_type");
                requestFields.add("amount");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("order_id");
                requestFields.add("auth_code");
                requestFields.add("txn_number");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("cavv");
                requestFields.add("NULL");
                // crypt_type sits in slot 47, the last authentication slot, after cavv in slot 45;
                // slot 46 is "NULL".
                requestFields.add("crypt_type");
                // All seven commercial slots are "NULL" for id 25. Id 52 differs only in filling
                // slots 0 and 1 of this list.
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                // Only slots 0 (quantity), 2 (name), 5 (extended_amount) and 6 (product_code) are
                // named; the other ten of the fourteen item slots are "NULL".
                lineItemFields.add("quantity");
                lineItemFields.add("NULL");
                lineItemFields.add("name");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("extended_amount");
                lineItemFields.add("product_code");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slots 0 to 8 are paths under /response/receipt, and slots 9 to 11 are
                // "NULL", so this gateway has no separate error-code, error-text or
                // authentication-result source.
                responseFields.add("/response/receipt/ResponseCode");
                responseFields.add("/response/receipt/Message");
                responseFields.add("/response/receipt/AuthCode");
                responseFields.add("/response/receipt/TransID");
                responseFields.add("/response/receipt/CvdResultCode");
                responseFields.add("/response/receipt/AvsResultCode");
                responseFields.add("/response/receipt/ReceiptId");
                responseFields.add("/response/receipt/TransAmount");
                responseFields.add("/response/receipt/ISO");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Seven named operations plus "NULL" in slot 7, so a verification-only request has
                // no operation name for this id.
                transactionTypes.add("purchase");
                transactionTypes.add("preauth");
                transactionTypes.add("completion");
                transactionTypes.add("refund");
                transactionTypes.add("ind_refund");
                transactionTypes.add("purchasecorrection");
                transactionTypes.add("forcepost");
                transactionTypes.add("NULL");
                // A single approval value. Any other reply code in slot 0 counts as not approved.
                approvalValues.add("APPROVED");
                // Slot 0, the not-provided state, is an empty string, not "NULL". The three
                // remaining indicator codes are plain digits.
                cardPresentCodes.add("");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("9");
                // Slot 2 spells the boolean pair as "True/False". Slot 4 is "NULL", so no default
                // currency is set for this id.
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("True/False");
                defaultValues.add("YYMM");
                defaultValues.add("NULL");
                break;
            case 1:
            case 10:
            case 11:
            // Ids 1, 10, 11 and 12 share one layout and differ only in endpoint. cardPresent also
            // switches the reply layout and the added parameters for all four ids.
            case 12:  // Authorize.Net and compatible gateways
                // Ids 12, 10 and 11 each get a fixed host whatever cardPresent is. Only id 1 picks
                // between two hosts based on cardPresent.
                if (gatewayId == 12) {
                    endpoint.set("https://secure.quickcommerce.net/gateway/transact.dll");
                } else if (gatewayId == 10) {
                    endpoint.set("https://secure.merchantcommerce.net/gateway/transact.dll");
                } else if (gatewayId == 11) {
                    endpoint.set("https://secure.rtware.net/gateway/transact.dll");
                } else if (!cardPresent) {
                    endpoint.set("https://secure.authorize.net/gateway/transact.dll");
                } else {
                    endpoint.set("https://cardpresent.authorize.net/gateway/transact.dll");
                }
                requestFields.add("x_login");
                requestFields.add("x_tran_key");
                requestFields.add("x_exp_date");
                requestFields.add("NULL");
                requestFields.add("x_card_num");
                requestFields.add("x_card_code");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Track data has two separate names in slots 9 and 10. Several other gateways map
                // both slots to one shared name.
                requestFields.add("x_track1");
                requestFields.add("x_track2");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("x_cust_id");
                requestFields.add("x_first_name");
                requestFields.add("x_last_name");
                requestFields.add("x_address");
                requestFields.add("NULL");
                requestFields.add("x_city");
                requestFields.add("x_state");
                requestFields.add("x_zip");
                requestFields.add("x_country");
                requestFields.add("x_email");
                requestFields.add("x_phone");
                requestFields.add("x_fax");
                requestFields.add("x_ship_to_first_name");
                requestFields.add("x_ship_to_last_name");
                requestFields.add("x_ship_to_address");
                requestFields.add("NULL");
                requestFields.add("x_ship_to_city");
                requestFields.add("x_ship_to_state");
                requestFields.add("x_ship_to_zip");
                requestFields.add("x_ship_to_country");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("x_type");
                requestFields.add("x_amount");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("x_description");
                requestFields.add("x_invoice_num");
                requestFields.add("x_auth_code");
                requestFields.add("x_trans_id");
                // Slot 43 is the partial-authorization flag and slot 44 the test flag. testModes
                // below gives "FALSE" and "TRUE" as the values for slot 44.
                requestFields.add("x_allow_partial_auth");
                requestFields.add("x_test_request");
                requestFields.add("x_cardholder_authentication_value");
                requestFields.add("NULL");
                requestFields.add("x_authentication_indicator");
                // Slots 3 and 4 (ship-from and destination postal codes) are "NULL". Slots 5 and 6
                // carry duty and freight.
                commercialFields.add("x_po_num");
                commercialFields.add("x_tax");
                commercialFields.add("x_tax_exempt");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("x_duty");
                commercialFields.add("x_freight");
                // Six item slots (0, 2, 3, 5, 6 and 10) hold "FILLER" instead of a name and the
                // rest hold "NULL". The two markers stay distinct strings, so swapping one for the
                // other changes the list contents.
                lineItemFields.add("FILLER");
                lineItemFields.add("NULL");
                lineItemFields.add("FILLER");
                lineItemFields.add("FILLER");
                lineItemFields.add("NULL");
                lineItemFields.add("FILLER");
                lineItemFields.add("FILLER");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("FILLER");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Without cardPresent, reply slots hold numbers instead of names: "0", "3", "4",
                // "6", "38", "5", "7", "9", "2" for slots 0 to 8, "-1" for slots 9 and 10, and
                // "39" for slot 11. "-1" takes the place other gateways give to "NULL".
                if (!cardPresent) {
                    responseFields.add("0");
                    responseFields.add("3");
                    responseFields.add("4");
                    responseFields.add("6");
                    responseFields.add("38");
                    responseFields.add("5");
                    responseFields.add("7");
                    responseFields.add("9");
                    responseFields.add("2");
                    responseFields.add("-1");
                    responseFields.add("-1");
                    responseFields.add("39");
                } else {
                    // The card-present branch fills the same twelve slots with a different set of
                    // numbers, for example "1" instead of "0" in slot 0 and "24" in slot 7, and
                    // "-1" in slot 6 and in slots 9 to 11. The two reply layouts therefore cannot
                    // share positions.
                    responseFields.add("1");
                    responseFields.add("3");
                    responseFields.add("4");
                    responseFields.add("7");
                    responseFields.add("6");
                    responseFields.add("5");
                    responseFields.add("-1");
                    responseFields.add("24");
                    responseFields.add("2");
                    responseFields.add("-1");
                    responseFields.add("-1");
                    responseFields.add("-1");
                }
                // Fixed pairs: each specialFieldNames.add is directly followed by its specialFieldValues.add,
                // and that pairing is the only thing keeping the two lists aligned. The delimiter
                // pair gives "|" and the encapsulation pair gives a double quote.
                specialFieldNames.add("x_delim_data");
                specialFieldValues.add("TRUE");
                specialFieldNames.add("x_delim_char");
                specialFieldValues.add("|");
                specialFieldNames.add("x_relay_response");
                specialFieldValues.add("FALSE");
                specialFieldNames.add("x_Method");
                specialFieldValues.add("cc");
                specialFieldNames.add("x_Encap_Char");
                specialFieldValues.add("\"");
                // The version pair depends on cardPresent. Card-not-present adds one pair
                // (x_Version), while card-present adds two (x_cpversion and x_response_format), so
                // the parameter count differs between the variants.
                if (!cardPresent) {
                    specialFieldNames.add("x_Version");
                    specialFieldValues.add("3.1");
                } else {
                    specialFieldNames.add("x_cpversion");
                    specialFieldValues.add("1.0");
                    specialFieldNames.add("x_response_format");
                    specialFieldValues.add("1");
                }
                // Slots 3 and 4 both map to CREDIT, so a refund and a stand-alone credit send the
                // same operation name; slot 7 is "NULL".
                transactionTypes.add("AUTH_CAPTURE");
                transactionTypes.add("AUTH_ONLY");
                transactionTypes.add("PRIOR_AUTH_CAPTURE");
                transactionTypes.add("CREDIT");
                transactionTypes.add("CREDIT");
                transactionTypes.add("VOID");
                transactionTypes.add("CAPTURE_ONLY");
                transactionTypes.add("NULL");
                // Two approval values, "1" and "4". A reply code matching either counts as
                // approved.
                approvalValues.add("1");
                approvalValues.add("4");
                testModes.add("FALSE");
                testModes.add("TRUE");
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("TRUE/FALSE");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 2:  // eProcessingNetwork
                endpoint.set("https://www.eProcessingNetwork.Com/cgi-bin/tdbe/transact.pl");
                requestFields.add("ePNAccount");
                requestFields.add("Password");
                // Expiry is split: ExpMonth in slot 2 and ExpYear in slot 3. defaultValues slot 3
                // is "NULL" for this id, so no combined date pattern is set.
                requestFields.add("ExpMonth");
                requestFields.add("ExpYear");
                requestFields.add("CardNo");
                requestFields.add("CVV2");
                requestFields.add("CVV2Type");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slots 9 and 10, the track data slots, reuse CardNo, the slot 4 name. Swiped
                // track data and a keyed card number are sent under the same field name.
                requestFields.add("CardNo");
                requestFields.add("CardNo");
                // One of the few gateways that fills the PIN slots 11 and 12 (PINBlock and
                // KeySerial).
                requestFields.add("PINBlock");
                requestFields.add("KeySerial");
                requestFields.add("NULL");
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
                // Slot 24 (fax) and the whole shipping range 25 to 34 are "NULL", so no shipping
                // address is mapped for this id.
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
                requestFields.add("TranType");
                requestFields.add("Total");
                requestFields.add("NULL");
                requestFields.add("ID");
                requestFields.add("Description");
                requestFields.add("Inv");
                requestFields.add("AuthCode");
                requestFields.add("TransID");
                requestFields.add("PartialApproval");
                requestFields.add("NULL");
                requestFields.add("CAVV");
                requestFields.add("XID");
                requestFields.add("NULL");
                // CustCode in commercial slot 0 and Tax in slot 1 are the only commercial
                // mappings. All fourteen item slots below are "NULL".
                commercialFields.add("CustCode");
                commercialFields.add("Tax");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // All twelve reply slots are "-1". No reply value has a mapped position or name
                // for id 2.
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
                // One fixed pair, HTML set to "No".
                specialFieldNames.add("HTML");
                specialFieldValues.add("No");
                // Return fills both slot 3 and slot 4. Slot 6 is Voice, slot 7 is "NULL".
                transactionTypes.add("Sale");
                transactionTypes.add("AuthOnly");
                transactionTypes.add("Auth2Sale");
                transactionTypes.add("Return");
                transactionTypes.add("Return");
                transactionTypes.add("Void");
                transactionTypes.add("Voice");
                transactionTypes.add("NULL");
                // "0" is the only approval value.
                approvalValues.add("0");
                cardPresentCodes.add("");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("9");
                // Slot 2 is "Y/N"; slots 3 and 4 are "NULL".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("Y/N");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            case 3:  // IntelliPay
                endpoint.set("https://www.intellipay.net/LinkSmart/");
                // Slot 6 (CV2) sits next to the card-code value in slot 5, and slot 8 (METHOD)
                // carries the card type whose codes come from cardBrands below.
                requestFields.add("LOGIN");
                requestFields.add("PASSWORD");
                requestFields.add("EXPDATE");
                requestFields.add("NULL");
                requestFields.add("CARDNUM");
                requestFields.add("CV2VALUE");
                requestFields.add("CV2");
                requestFields.add("NAME");
                requestFields.add("METHOD");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("CUSTID");
                // Slots 14 and 15 (first and last name) are "NULL" while slot 7 takes NAME, so
                // this id sends the cardholder's name only as a single value.
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("ADDRESS");
                requestFields.add("NULL");
                requestFields.add("CITY");
                requestFields.add("REGIONCODE");
                requestFields.add("ZIP");
                requestFields.add("COUNTRYCODE");
                requestFields.add("EMAIL");
                requestFields.add("PHONE");
                requestFields.add("FAX");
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
                requestFields.add("TYPE");
                requestFields.add("AMOUNT");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("DESCRIPTION");
                requestFields.add("INVOICE");
                requestFields.add("ORIGAUTHCD");
                requestFields.add("TRANSID");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply entries are plain key names. Slots 7 to 11 are "NULL", so no amount,
                // processor code or error fields are read for this id.
                responseFields.add("RESPONSECODE");
                responseFields.add("DECLINEREASON");
                responseFields.add("AUTHCODE");
                responseFields.add("TRANSID");
                responseFields.add("CV2RESULT");
                responseFields.add("AVSDATA");
                responseFields.add("INVOICE");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Two fixed pairs. RECEIPTFORMAT selects NamedValueList, and SENDCV2RESULT is "Y".
                specialFieldNames.add("RECEIPTFORMAT");
                specialFieldValues.add("NamedValueList");
                specialFieldNames.add("SENDCV2RESULT");
                specialFieldValues.add("Y");
                // Only slots 0, 1, 3 and 7 have names. Capture, credit, void and force are "NULL"
                // for this id, so those operations have no name here.
                transactionTypes.add("NA");
                transactionTypes.add("AO");
                transactionTypes.add("NULL");
                transactionTypes.add("CR");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("AI");
                approvalValues.add("A");
                // Slot 0 is "0" here rather than the empty string used by several other ids for
                // the not-provided state.
                cardPresentCodes.add("0");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("9");
                // Only seven brand codes are added, slots 0 to 6, with an empty string in slot 0.
                // This is shorter than the eleven most gateways use.
                cardBrands.add("");
                cardBrands.add("VI");
                cardBrands.add("MC");
                cardBrands.add("AX");
                cardBrands.add("NO");
                cardBrands.add("DI");
                cardBrands.add("JC");
                // Slot 2 is "Y/N" and slot 3 "MMYY".
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("Y/N");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 4:
            // Ids 4 and 42 share this layout exactly, endpoint included.
            case 42:  // iTransact
                endpoint.set("https://secure.itransact.com/cgi-bin/rc/ord.cgi");
                // Slot 1 is "NULL", so no password field is mapped. Expiry is split into month
                // (slot 2) and year (slot 3).
                requestFields.add("vendor_id");
                requestFields.add("NULL");
                requestFields.add("ccmo");
                requestFields.add("ccyr");
                requestFields.add("ccnum");
                requestFields.add("cvv2_number");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Both track slots map to ccswipe, one field for either kind of track data.
                requestFields.add("ccswipe");
                requestFields.add("ccswipe");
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
                requestFields.add("NULL");
                // The amount goes out under "1_cost" in slot 36, and slot 35 (operation) is
                // "NULL". The fixed 1_qty and 1_desc pairs added below complete that single item,
                // which is how this id sends its total.
                requestFields.add("1_cost");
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
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slot 0 is "NULL", so no result-code key is mapped. Slot 1 reads err, and
                // slots 2 to 5 read authcode, xid, cvv2_response and avs_response.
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
                // Fixed pairs set a home page, a return address, a return mode of "post" and
                // post-back on error. Those values are sent as written and are not derived from
                // any slot.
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
                specialFieldNames.add("1_desc");
                specialFieldValues.add("Total");
                // "lookup" is added four times. specialFieldNames is a list, so duplicate names stay as
                // separate pairs, and the four values are the same keys read in reply slots 2 to
                // 5.
                specialFieldNames.add("lookup");
                specialFieldValues.add("xid");
                specialFieldNames.add("lookup");
                specialFieldValues.add("authcode");
                specialFieldNames.add("lookup");
                specialFieldValues.add("avs_response");
                specialFieldNames.add("lookup");
                specialFieldValues.add("cvv2_response");
                // Slots 0 and 1 are empty strings, not "NULL", while slots 2 to 7 are "NULL". A
                // sale and an authorization therefore both map to an empty operation value.
                transactionTypes.add("");
                transactionTypes.add("");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                approvalValues.add("0");
                // Slot 3 is "MMMYYYY", the only seven-letter date pattern in this class, and it
                // goes with the split expiry in request slots 2 and 3.
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("True/False");
                defaultValues.add("MMMYYYY");
                defaultValues.add("NULL");
                break;
            case 13:
            case 80:
            // Ids 13, 80 and 94 share one endpoint and layout with no id-based branching inside
            // the case.
            case 94:  // First Data Global Gateway e4
                endpoint.set("https://api.globalgatewaye4.firstdata.com/transaction/v12");
                // Slots 5 and 6 carry the card-code value and its indicator, so the four
                // cardPresentCodes below give the slot 6 values for this id.
                requestFields.add("ExactID");
                requestFields.add("Password");
                requestFields.add("Expiry_Date");
                requestFields.add("NULL");
                requestFields.add("Card_Number");
                requestFields.add("VerificationStr2");
                requestFields.add("CVD_Presence_Ind");
                requestFields.add("CardHoldersName");
                requestFields.add("CardType");
                requestFields.add("Track1");
                requestFields.add("Track2");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("Customer_Ref");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Billing address slots 16 and 18 to 21 hold "FILLER", and slot 22 maps the email.
                // Only the email and the shipping-range fields get real billing-side names.
                requestFields.add("FILLER");
                requestFields.add("NULL");
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("Client_Email");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 25 takes a single Name for the ship-to party, and slot 26 (last name) is
                // "NULL". Shipping address, city, state, zip, country, email and phone follow in
                // slots 27 to 34.
                requestFields.add("Name");
                requestFields.add("NULL");
                requestFields.add("Address1");
                requestFields.add("NULL");
                requestFields.add("City");
                requestFields.add("State");
                requestFields.add("Zip");
                requestFields.add("Country");
                requestFields.add("Email");
                requestFields.add("Phone");
                requestFields.add("Transaction_Type");
                requestFields.add("DollarAmount");
                requestFields.add("Currency");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 40 carries the reference number, and slots 41 and 42 carry Transaction_Tag
                // and Authorization_Num; slot 43 is the partial-redemption flag.
                requestFields.add("Reference_No");
                requestFields.add("Transaction_Tag");
                requestFields.add("Authorization_Num");
                requestFields.add("PartialRedemption");
                requestFields.add("NULL");
                requestFields.add("CAVV");
                requestFields.add("XID");
                requestFields.add("Ecommerce_Flag");
                // Every commercial slot except 0 (reference) and 2 (tax exempt) is named.
                commercialFields.add("NULL");
                commercialFields.add("TaxAmount");
                commercialFields.add("NULL");
                commercialFields.add("ShipFromZip");
                commercialFields.add("ZipCode");
                commercialFields.add("DutyAmount");
                commercialFields.add("FreightAmount");
                // Eleven of the fourteen item slots are named. Slots 2, 8 and 10 (product name,
                // discount percent and gross/net indicator) are "NULL".
                lineItemFields.add("Quantity");
                lineItemFields.add("CommodityCode");
                lineItemFields.add("NULL");
                lineItemFields.add("Description");
                lineItemFields.add("UnitOfMeasure");
                lineItemFields.add("UnitCost");
                lineItemFields.add("ProductCode");
                lineItemFields.add("DiscountAmount");
                lineItemFields.add("NULL");
                lineItemFields.add("LineItemTotal");
                lineItemFields.add("NULL");
                lineItemFields.add("TaxAmount");
                lineItemFields.add("TaxRate");
                lineItemFields.add("TaxType");
                // Reply entries are paths under /TransactionResult. Slot 6 (order number) and
                // slots 9 to 11 are "NULL".
                responseFields.add("/TransactionResult/Transaction_Approved");
                responseFields.add("/TransactionResult/Bank_Message");
                responseFields.add("/TransactionResult/Transaction_Tag");
                responseFields.add("/TransactionResult/Authorization_Num");
                responseFields.add("/TransactionResult/CVV2");
                responseFields.add("/TransactionResult/AVS");
                responseFields.add("NULL");
                responseFields.add("/TransactionResult/DollarAmount");
                responseFields.add("/TransactionResult/Bank_Resp_code");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Two-digit operation codes. "04" fills both refund and credit (slots 3 and 4),
                // and slot 7 is "NULL".
                transactionTypes.add("00");
                transactionTypes.add("01");
                transactionTypes.add("02");
                transactionTypes.add("04");
                transactionTypes.add("04");
                transactionTypes.add("13");
                transactionTypes.add("03");
                transactionTypes.add("NULL");
                // "00" is the only approval value.
                approvalValues.add("00");
                cardPresentCodes.add("");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("9");
                // Eleven brand entries with "NULL" at slot 0. "Visa" appears again at slot 7, and
                // slots 8 to 10 are "NULL".
                cardBrands.add("NULL");
                cardBrands.add("Visa");
                cardBrands.add("Mastercard");
                cardBrands.add("American Express");
                cardBrands.add("Discover");
                cardBrands.add("Diners Club");
                cardBrands.add("JCB");
                cardBrands.add("Visa");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                // Slot 2 is "True/False" and slot 3 "MMYY".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("True/False");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            // Id 14 reads its reply by plain key names, and the fixed pairs added below select
            // that reply style.
            case 14:  // Innovative Gateway
                endpoint.set("https://transactions.innovativegateway.com/servlet/com.gateway.aai.Aai");
                // Expiry is split (month in slot 2, year in slot 3), and slot 8 maps cardtype,
                // whose codes come from the lowercase cardBrands entries below.
                requestFields.add("username");
                requestFields.add("pw");
                requestFields.add("month");
                requestFields.add("year");
                requestFields.add("ccnumber");
                requestFields.add("ccidentifier1");
                requestFields.add("NULL");
                requestFields.add("ccname");
                requestFields.add("cardtype");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 16 maps baddress and slot 17 baddress1, so the second address line uses the
                // "1"-suffixed name. The shipping range follows the same pattern with saddress and
                // saddress1.
                requestFields.add("baddress");
                requestFields.add("baddress1");
                requestFields.add("bcity");
                requestFields.add("bstate");
                requestFields.add("bzip");
                requestFields.add("bcountry");
                requestFields.add("bemail");
                requestFields.add("bphone");
                requestFields.add("bfax");
                // Ship-to name slots 25 and 26 are "NULL", while slots 27 to 34 carry the shipping
                // address, email and phone.
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("saddress");
                requestFields.add("saddress1");
                requestFields.add("scity");
                requestFields.add("sstate");
                requestFields.add("szip");
                requestFields.add("scountry");
                requestFields.add("semail");
                requestFields.add("sphone");
                requestFields.add("trantype");
                requestFields.add("fulltotal");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("ordernumber");
                requestFields.add("reference");
                requestFields.add("trans_id");
                requestFields.add("NULL");
                // Slot 44, the test-flag slot, maps test_override_errors. testModes below gives an
                // empty string for off and "true" for on.
                requestFields.add("test_override_errors");
                requestFields.add("fdco_xid");
                requestFields.add("fdco_stain");
                requestFields.add("NULL");
                // Commercial slot 2 is "FILLER", slot 3 is "NULL", and slot 4 uses a longer
                // destination postal-code name than the other entries.
                commercialFields.add("po_number");
                commercialFields.add("tax_amount");
                commercialFields.add("FILLER");
                commercialFields.add("NULL");
                commercialFields.add("Ecom_ShipTo_Postal_PostalCode");
                commercialFields.add("duty_amount");
                commercialFields.add("freight_amount");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Slot 0 is "NULL" and "error" appears in both slot 1 and slot 10, so the message
                // and error-text reads come from the same key.
                responseFields.add("NULL");
                responseFields.add("error");
                responseFields.add("approval");
                responseFields.add("anatransid");
                responseFields.add("cvv2_response");
                responseFields.add("avs");
                responseFields.add("ordernumber");
                responseFields.add("amount");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("error");
                responseFields.add("NULL");
                // Four fixed pairs are added in order. Their values are fixed strings and do not
                // depend on cardPresent.
                specialFieldNames.add("target_app");
                specialFieldValues.add("WebCharge_v5.06");
                specialFieldNames.add("response_mode");
                specialFieldValues.add("simple");
                specialFieldNames.add("response_fmt");
                specialFieldValues.add("url_encoded");
                specialFieldNames.add("upg_auth");
                specialFieldValues.add("zxcvlkjh");
                // postauth fills both slot 2 and slot 6. Slots 4 and 7 are "NULL".
                transactionTypes.add("sale");
                transactionTypes.add("preauth");
                transactionTypes.add("postauth");
                transactionTypes.add("credit");
                transactionTypes.add("NULL");
                transactionTypes.add("void");
                transactionTypes.add("postauth");
                transactionTypes.add("NULL");
                approvalValues.add("0");
                // Lowercase brand codes, with "NULL" at slot 0 and visa repeated at slot 7.
                cardBrands.add("NULL");
                cardBrands.add("visa");
                cardBrands.add("mc");
                cardBrands.add("amex");
                cardBrands.add("discover");
                cardBrands.add("diners");
                cardBrands.add("jcb");
                cardBrands.add("visa");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                testModes.add("");
                testModes.add("true");
                // Slot 2 is "yes/no", and slots 3 and 4 are "NULL".
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("yes/no");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            // Id 18 reads its reply from paths under /TransactionResponse, some under AuthResponse
            // and some under SubmittedData.
            case 18:  // e-Clinx Plus
                endpoint.set("https://www.eclinxplus.com/secure/external/Transact.asp");
                requestFields.add("MerchId");
                requestFields.add("Pwd");
                // Expiry is split into ExpireMM and ExpireYY, and slot 7 maps NameOnCard.
                requestFields.add("ExpireMM");
                requestFields.add("ExpireYY");
                requestFields.add("CreditCardNo");
                requestFields.add("CVV");
                requestFields.add("CVVInd");
                requestFields.add("NameOnCard");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // CustCode fills request slot 13 and also commercial slot 0 below, so the same
                // field name appears in two different lists.
                requestFields.add("CustCode");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("BillingAddressLine1");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("BillingZip");
                requestFields.add("NULL");
                requestFields.add("Email");
                requestFields.add("PhoneNo");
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
                requestFields.add("AuthType");
                requestFields.add("TotalAmt");
                requestFields.add("NULL");
                // Slot 38 maps TranNum and slot 42 OrigTranNum. Reply slot 3 reads TranNum back
                // from the SubmittedData section.
                requestFields.add("TranNum");
                requestFields.add("NULL");
                requestFields.add("InvoiceNo");
                requestFields.add("AuthCode");
                requestFields.add("OrigTranNum");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slots 0, 1, 3, 5 and 6 are named, and slots 2 and 4 are "NULL".
                commercialFields.add("CustCode");
                commercialFields.add("TaxAmt");
                commercialFields.add("NULL");
                commercialFields.add("ShipFrom");
                commercialFields.add("NULL");
                commercialFields.add("DutyAmt");
                commercialFields.add("FreightAmt");
                // Item slots 0, 1, 3, 4, 5 and 6 are named, and slot 2 and slots 7 to 13 are
                // "NULL".
                lineItemFields.add("ItemQty");
                lineItemFields.add("ItemCommCode");
                lineItemFields.add("NULL");
                lineItemFields.add("ItemDesc");
                lineItemFields.add("ItemUOM");
                lineItemFields.add("ItemAmt");
                lineItemFields.add("ItemPartNo");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slot 3 and slot 6 read from SubmittedData, the rest of slots 0 to 9 from
                // AuthResponse; slots 10 and 11 are "NULL".
                responseFields.add("/TransactionResponse/AuthResponse/ReturnCode");
                responseFields.add("/TransactionResponse/AuthResponse/AuthMsg");
                responseFields.add("/TransactionResponse/AuthResponse/AuthCode");
                responseFields.add("/TransactionResponse/SubmittedData/TranNum");
                responseFields.add("/TransactionResponse/AuthResponse/CVVResponse");
                responseFields.add("/TransactionResponse/AuthResponse/AVS");
                responseFields.add("/TransactionResponse/SubmittedData/InvoiceNo");
                responseFields.add("/TransactionResponse/AuthResponse/TotalAmt");
                responseFields.add("/TransactionResponse/AuthResponse/PCode");
                responseFields.add("/TransactionResponse/AuthResponse/Status");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Single-letter operation codes. "C" fills both slots 2 and 3, slot 6 is "F", and
                // slots 4, 5 and 7 are "NULL".
                transactionTypes.add("B");
                transactionTypes.add("A");
                transactionTypes.add("C");
                transactionTypes.add("C");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("F");
                transactionTypes.add("NULL");
                approvalValues.add("0");
                // Single-letter indicator codes "N", "P", "I" and "M" fill the four states.
                cardPresentCodes.add("N");
                cardPresentCodes.add("P");
                cardPresentCodes.add("I");
                cardPresentCodes.add("M");
                // Slots 0 and 1 are both "False" and slots 2 to 4 are "NULL", so no boolean
                // spelling, date pattern or currency default is set.
                defaultValues.add("False");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            case 21:  // PayFuse
            // Ids 21 and 66 share every entry except the endpoint.
            case 66:  // HSBC
                // Any id other than 66 that reaches this case gets the first host. Only 66 gets
                // the second.
                if (gatewayId != 66) {
                    endpoint.set("https://xmlic.payfuse.com:443");
                } else {
                    endpoint.set("https://www.secure-epayments.apixml.hsbc.com");
                }
                // "Name" fills slot 0 (login) and slot 7 (cardholder name), so within one request
                // the two can only be told apart by slot.
                requestFields.add("Name");
                requestFields.add("Password");
                requestFields.add("Expires");
                requestFields.add("NULL");
                requestFields.add("Number");
                requestFields.add("Cvv2Val");
                requestFields.add("Cvv2Indicator");
                requestFields.add("Name");
                requestFields.add("Type");
                requestFields.add("Track1");
                requestFields.add("Track2");
                requestFields.add("NULL");
                requestFields.add("NULL");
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
                requestFields.add("Type");
                requestFields.add("Total");
                requestFields.add("Currency");
                requestFields.add("Id");
                requestFields.add("ChargeDesc1");
                requestFields.add("InvNum");
                requestFields.add("AuthCode");
                // "Id" appears in request slots 13, 38 and 42 and again in line-item slot 2.
                // Position, not name, decides what each one carries.
                requestFields.add("Id");
                requestFields.add("NULL");
                // Slot 44 maps Mode, and testModes below gives "P" and "T" as its live and test
                // values.
                requestFields.add("Mode");
                requestFields.add("PayerAuthenticationCode");
                requestFields.add("PayerTxnId");
                requestFields.add("PayerSecurityLevel");
                // Every commercial slot except 3 and 4 is named. StateTax here reappears as
                // line-item slot 11.
                commercialFields.add("PoNumber");
                commercialFields.add("StateTax");
                commercialFields.add("TaxExempt");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("DutyTax");
                commercialFields.add("Ship");
                // One of the few layouts that names all fourteen item slots, including discount
                // percent (8) and gross/net indicator (10).
                lineItemFields.add("Qty");
                lineItemFields.add("CommCode");
                lineItemFields.add("Id");
                lineItemFields.add("Desc");
                lineItemFields.add("UnitMeasure");
                lineItemFields.add("Price");
                lineItemFields.add("ProductCode");
                lineItemFields.add("DiscAmt");
                lineItemFields.add("DiscPercent");
                lineItemFields.add("Total");
                lineItemFields.add("GrossNetIndicator");
                lineItemFields.add("StateTax");
                lineItemFields.add("TaxRate");
                lineItemFields.add("TaxType");
                // Reply paths run through /EngineDocList/EngineDoc. Slots 9 and 10 read from
                // MessageList instead of the transaction section, and slot 11 reads the
                // payer-authentication result.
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
                responseFields.add("/EngineDocList/EngineDoc/OrderFormDoc/Transaction/CardProcResp/PayerAuthenticationResultCode");
                // Credit fills slots 3 and 4. Slot 6 is ForceInsertAuth and slot 7 is "NULL".
                transactionTypes.add("Auth");
                transactionTypes.add("PreAuth");
                transactionTypes.add("PostAuth");
                transactionTypes.add("Credit");
                transactionTypes.add("Credit");
                transactionTypes.add("Void");
                transactionTypes.add("ForceInsertAuth");
                transactionTypes.add("NULL");
                // Two approval values, "1" and "4".
                approvalValues.add("1");
                approvalValues.add("4");
                // The indicator codes are "0", "1", "3", "2": slot 2 (illegible) is "3" and slot 3
                // (not present) is "2", so the codes are not in numeric order.
                cardPresentCodes.add("0");
                cardPresentCodes.add("1");
                cardPresentCodes.add("3");
                cardPresentCodes.add("2");
                // Numeric brand codes as strings. Slot 0 is empty, slots 7 and 8 hold codes, and
                // slots 9 and 10 are "NULL".
                cardBrands.add("");
                cardBrands.add("1");
                cardBrands.add("2");
                cardBrands.add("8");
                cardBrands.add("3");
                cardBrands.add("4");
                cardBrands.add("6");
                cardBrands.add("11");
                cardBrands.add("14");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                testModes.add("P");
                testModes.add("T");
                // Slot 2 is "1/0", slot 3 "MM/YY" with a slash, and slot 4 is a numeric currency
                // code instead of letters.
                defaultValues.add("False");
                defaultValues.add("True");
                defaultValues.add("1/0");
                defaultValues.add("MM/YY");
                defaultValues.add("840");
                break;
            case 24:
            case 33:
            case 34:
            // Ids 24, 33, 34 and 41 share this layout. The endpoint below has no scheme, unlike
            // every other case here.
            case 41:  // LinkPoint
                endpoint.set("secure.linkpt.net:1129");
                // Slot 0 maps configfile, slot 1 is "NULL", and expiry is split into cardexpmonth
                // and cardexpyear.
                requestFields.add("configfile");
                requestFields.add("NULL");
                requestFields.add("cardexpmonth");
                requestFields.add("cardexpyear");
                requestFields.add("cardnumber");
                requestFields.add("cvmvalue");
                requestFields.add("cvmindicator");
                requestFields.add("name");
                requestFields.add("NULL");
                // Both track slots map to track.
                requestFields.add("track");
                requestFields.add("track");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("userid");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("address1");
                requestFields.add("address2");
                requestFields.add("city");
                requestFields.add("state");
                requestFields.add("zip");
                requestFields.add("country");
                requestFields.add("email");
                requestFields.add("phone");
                requestFields.add("fax");
                // Slot 25 reuses name from slot 7, and shipping address names repeat the billing
                // names (address1, city, zip and so on), so only the slot tells them apart.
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
                requestFields.add("ordertype");
                requestFields.add("chargetotal");
                requestFields.add("NULL");
                // oid fills both slot 38 and slot 42. reference_number is in slot 41.
                requestFields.add("oid");
                requestFields.add("comments");
                requestFields.add("invoice_number");
                requestFields.add("reference_number");
                requestFields.add("oid");
                requestFields.add("NULL");
                // Slot 44 maps result, and testModes below gives an empty string for live and
                // "GOOD" for test.
                requestFields.add("result");
                requestFields.add("cavv");
                requestFields.add("xid");
                requestFields.add("eci");
                commercialFields.add("ponumber");
                commercialFields.add("tax");
                commercialFields.add("taxexempt");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("shipping");
                lineItemFields.add("quantity");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("description");
                lineItemFields.add("NULL");
                lineItemFields.add("price");
                lineItemFields.add("id");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // r_avs fills both slot 4 and slot 5, and r_error both slot 1 and slot 10. Slot 2
                // reads r_message rather than an auth-code key.
                responseFields.add("r_approved");
                responseFields.add("r_error");
                responseFields.add("r_message");
                responseFields.add("r_ref");
                responseFields.add("r_avs");
                responseFields.add("r_avs");
                responseFields.add("r_ordernum");
                responseFields.add("NULL");
                responseFields.add("r_score");
                responseFields.add("NULL");
                responseFields.add("r_error");
                responseFields.add("r_authresponse");
                // A fixed pair with the name tdate and an empty value.
                specialFieldNames.add("tdate");
                specialFieldValues.add("");
                // POSTAUTH fills slot 2 and slot 6, and CREDIT fills slots 3 and 4.
                transactionTypes.add("SALE");
                transactionTypes.add("PREAUTH");
                transactionTypes.add("POSTAUTH");
                transactionTypes.add("CREDIT");
                transactionTypes.add("CREDIT");
                transactionTypes.add("VOID");
                transactionTypes.add("POSTAUTH");
                transactionTypes.add("NULL");
                approvalValues.add("APPROVED");
                // Word codes that spell out the four indicator states. They are the source of the
                // slot order given for cardPresentCodes.
                cardPresentCodes.add("not_provided");
                cardPresentCodes.add("provided");
                cardPresentCodes.add("illegible");
                cardPresentCodes.add("not_present");
                testModes.add("");
                testModes.add("GOOD");
                // Slot 2 is "Y/N", and slots 3 and 4 are "NULL".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("Y/N");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            case 31:  // Merchant Partners
            // Ids 31 and 87 share the layout. Only the endpoint differs, chosen by whether the id
            // is 87.
            case 87:  // WorldPay US
                if (gatewayId == 87) {
                    endpoint.set("https://trans.worldpay.us/cgi-bin/ProcessXML.cgi");
                } else {
                    endpoint.set("https://trans.merchantpartners.com/cgi-bin/ProcessXML.cgi");
                }
                // Expiry is split into expmon and expyear, and defaultValues slot 3 below is
                // "YYYY", the year pattern.
                requestFields.add("acctid");
                requestFields.add("merchantpin");
                requestFields.add("expmon");
                requestFields.add("expyear");
                requestFields.add("ccnum");
                requestFields.add("cvv2");
                requestFields.add("NULL");
                requestFields.add("ccname");
                requestFields.add("NULL");
                // Track and PIN slots 9 to 12 hold "FILLER", not "NULL".
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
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
                // Slot 35 maps service, whose values are the numeric strings in transactionTypes
                // below. Slot 42 (earlier transaction) maps historykeyid.
                requestFields.add("service");
                requestFields.add("amount");
                requestFields.add("curencycode");
                requestFields.add("merchantordernumber");
                requestFields.add("memo");
                requestFields.add("orderkeyid");
                requestFields.add("NULL");
                requestFields.add("historykeyid");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Only commercial slots 0 to 2 are named.
                commercialFields.add("pocustmerrefid");
                commercialFields.add("taxamount");
                commercialFields.add("taxexempt");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths under /interface_driver/trans_catalog/transaction/outputs. Slot 9 is
                // "NULL" while slot 10 reads reason.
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
                responseFields.add("/interface_driver/trans_catalog/transaction/outputs/reason");
                responseFields.add("NULL");
                // Operation codes are digits, not in slot order: sale is "2", auth "1", capture
                // "3", refund "4", credit "6", void "5". Slots 6 and 7 are "NULL".
                transactionTypes.add("2");
                transactionTypes.add("1");
                transactionTypes.add("3");
                transactionTypes.add("4");
                transactionTypes.add("6");
                transactionTypes.add("5");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // "Approved", with a capital A, is the only approval value.
                approvalValues.add("Approved");
                // Slot 2 is "1/0" and slot 3 "YYYY".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("1/0");
                defaultValues.add("YYYY");
                defaultValues.add("NULL");
                break;
            case 37:
                // Id 37 mixes plain reply key names with SOAP fault paths in one reply list.
                endpoint.set("https://ics2ws.ic3.com/commerce/1.x/transactionProcessor/");
                // Slot 1 is "NULL" (no password field), and expiry is split into month and year.
                requestFields.add("merchantID");
                requestFields.add("NULL");
                requestFields.add("card_expirationMonth");
                requestFields.add("card_expirationYear");
                requestFields.add("card_accountNumber");
                requestFields.add("card_cvNumber");
                requestFields.add("card_cvIndicator");
                requestFields.add("NULL");
                requestFields.add("card_cardType");
                // Both track slots map to pos_trackData.
                requestFields.add("pos_trackData");
                requestFields.add("pos_trackData");
                requestFields.add("NULL");
                requestFields.add("NULL");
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
                // Slot 35 is "NULL", so no operation field name is mapped. The service names in
                // transactionTypes below stand for the operations instead.
                requestFields.add("NULL");
                requestFields.add("purchaseTotals_grandTotalAmount");
                requestFields.add("purchaseTotals_currency");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("merchantReferenceCode");
                // Slots 41, 42 and 47 hold "FILLER", and slot 40 maps merchantReferenceCode, the
                // same key reply slot 6 reads back.
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("ccAuthService_partialAuthIndicator");
                requestFields.add("NULL");
                requestFields.add("ccAuthService_cavv");
                requestFields.add("ccAuthService_xid");
                requestFields.add("FILLER");
                // Commercial slot 2 is "FILLER", and slots 1 and 4 are "NULL".
                commercialFields.add("invoiceHeader_userPO");
                commercialFields.add("NULL");
                commercialFields.add("FILLER");
                commercialFields.add("shipFrom_postalCode");
                commercialFields.add("NULL");
                commercialFields.add("purchaseTotals_dutyAmount");
                commercialFields.add("purchaseTotals_freightAmount");
                // Twelve of the fourteen item slots are named; slots 3 and 8 are "NULL". Slot 2
                // uses productName.
                lineItemFields.add("quantity");
                lineItemFields.add("commodityCode");
                lineItemFields.add("productName");
                lineItemFields.add("NULL");
                lineItemFields.add("unitOfMeasure");
                lineItemFields.add("unitPrice");
                lineItemFields.add("productCode");
                lineItemFields.add("discountAmount");
                lineItemFields.add("NULL");
                lineItemFields.add("totalAmount");
                lineItemFields.add("NULL");
                lineItemFields.add("taxAmount");
                lineItemFields.add("taxRate");
                lineItemFields.add("taxTypeApplied");
                // Reply slot 8 is an empty string rather than "NULL", and slots 9 and 10 read SOAP
                // fault paths while the other slots are plain keys.
                responseFields.add("decision");
                responseFields.add("reasonCode");
                responseFields.add("ccAuthReply_authorizationCode");
                responseFields.add("requestID");
                responseFields.add("ccAuthReply_cvCode");
                responseFields.add("ccAuthReply_avsCode");
                responseFields.add("merchantReferenceCode");
                responseFields.add("ccAuthReply_amount");
                responseFields.add("");
                responseFields.add("/Envelope/Body/Fault/faultcode");
                responseFields.add("/Envelope/Body/Fault/faultstring");
                responseFields.add("ccAuthReply_cavvResponseCode");
                // ccAuthService fills slots 0 and 1, ccCaptureService slots 2 and 6, and
                // ccCreditService slots 3 and 4, so several operations share one service name.
                transactionTypes.add("ccAuthService");
                transactionTypes.add("ccAuthService");
                transactionTypes.add("ccCaptureService");
                transactionTypes.add("ccCreditService");
                transactionTypes.add("ccCreditService");
                transactionTypes.add("voidService");
                transactionTypes.add("ccCaptureService");
                transactionTypes.add("NULL");
                // "ACCEPT" is the only approval value.
                approvalValues.add("ACCEPT");
                cardPresentCodes.add("");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("9");
                // Three-digit brand codes as strings. Slot 0 and slot 9 are "NULL" while slot 10
                // is filled.
                cardBrands.add("NULL");
                cardBrands.add("001");
                cardBrands.add("002");
                cardBrands.add("003");
                cardBrands.add("004");
                cardBrands.add("005");
                cardBrands.add("007");
                cardBrands.add("033");
                cardBrands.add("024");
                cardBrands.add("NULL");
                cardBrands.add("035");
                // Slot 3 is "YYYY" and slot 4 "USD".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("true/false");
                defaultValues.add("YYYY");
                defaultValues.add("USD");
                break;
            case 38:  // eWAY
                endpoint.set("https://www.eway.com.au/gateway_cvn/xmlpayment.asp");
                // Slot 1 maps a refund password. Expiry is split, and slot 7 maps the cardholder
                // name.
                requestFields.add("ewayCustomerID");
                requestFields.add("ewayRefundPassword");
                requestFields.add("ewayCardExpiryMonth");
                requestFields.add("ewayCardExpiryYear");
                requestFields.add("ewayCardNumber");
                requestFields.add("ewayCVN");
                requestFields.add("NULL");
                requestFields.add("ewayCardHoldersName");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 13 is "NULL". Billing covers first and last name, address, postcode and
                // email only.
                requestFields.add("ewayCustomerFirstName");
                requestFields.add("ewayCustomerLastName");
                requestFields.add("ewayCustomerAddress");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("ewayCustomerPostcode");
                requestFields.add("NULL");
                requestFields.add("ewayCustomerEmail");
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
                // Slot 35 is "NULL" and slot 36 maps the total amount. Slots 38 to 40 and 42 carry
                // the transaction number, description, invoice reference and original transaction
                // number.
                requestFields.add("ewayTotalAmount");
                requestFields.add("NULL");
                requestFields.add("ewayTrxnNumber");
                requestFields.add("ewayCustomerInvoiceDescription");
                requestFields.add("ewayCustomerInvoiceRef");
                requestFields.add("NULL");
                requestFields.add("ewayOriginalTrxnNumber");
                requestFields.add("NULL");
                // Slot 44 holds "FILLER". testModes below gives NOTEST and TEST.
                requestFields.add("FILLER");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Only reply slots 0 to 3 and 7 are paths under /ewayResponse; the rest are
                // "NULL".
                responseFields.add("/ewayResponse/ewayTrxnStatus");
                responseFields.add("/ewayResponse/ewayTrxnError");
                responseFields.add("/ewayResponse/ewayAuthCode");
                responseFields.add("/ewayResponse/ewayTrxnNumber");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/ewayResponse/ewayReturnAmount");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Operation slots 0 to 3 and 5 hold "FILLER" and slots 4, 6 and 7 hold "NULL".
                // None of the eight is a real operation name for this id.
                transactionTypes.add("FILLER");
                transactionTypes.add("FILLER");
                transactionTypes.add("FILLER");
                transactionTypes.add("FILLER");
                transactionTypes.add("NULL");
                transactionTypes.add("FILLER");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // Three approval values that differ only in letter case.
                approvalValues.add("True");
                approvalValues.add("true");
                approvalValues.add("TRUE");
                testModes.add("NOTEST");
                testModes.add("TEST");
                // Slots 0 and 1 are "False" and slots 2 to 4 "NULL".
                defaultValues.add("False");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            case 39:  // goEmerchant
                endpoint.set("https://secure.goemerchant.com/secure/gateway/xmlgateway.aspx");
                requestFields.add("merchant");
                requestFields.add("password");
                // Expiry is combined in slot 2 and slot 3 is "NULL". defaultValues slot 3 below
                // gives "MMYY".
                requestFields.add("card_exp");
                requestFields.add("NULL");
                requestFields.add("card_number");
                requestFields.add("cvv2");
                requestFields.add("NULL");
                // Slot 7 maps owner_name and slot 8 card_name. Track slots 9 and 10 both map to
                // mag_data.
                requestFields.add("owner_name");
                requestFields.add("card_name");
                requestFields.add("mag_data");
                requestFields.add("mag_data");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("customer_reference_number");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("owner_street");
                requestFields.add("owner_street2");
                requestFields.add("owner_city");
                requestFields.add("owner_state");
                requestFields.add("owner_zip");
                requestFields.add("owner_country");
                requestFields.add("owner_email");
                requestFields.add("owner_phone");
                requestFields.add("NULL");
                // Slot 25 takes a single shipping_name, slot 26 is "NULL", and shipping address
                // fields follow in 27 to 34.
                requestFields.add("shipping_name");
                requestFields.add("NULL");
                requestFields.add("shipping_street");
                requestFields.add("shipping_street2");
                requestFields.add("shipping_city");
                requestFields.add("shipping_state");
                requestFields.add("shipping_zip");
                requestFields.add("shipping_country");
                requestFields.add("shipping_email");
                requestFields.add("shipping_phone");
                requestFields.add("operation_type");
                requestFields.add("total");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("order_id");
                requestFields.add("NULL");
                requestFields.add("reference_number1");
                // Slot 43 maps prevent_partial. Slot 42 maps reference_number1, while reply slot 3
                // reads reference_number without the digit.
                requestFields.add("prevent_partial");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                // Commercial slots 1 and 2 map tax_amount and local_tax_flag.
                commercialFields.add("tax_amount");
                commercialFields.add("local_tax_flag");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                // Item slots 0, 3, 5 and 6 are named.
                lineItemFields.add("item_quantity");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("item_description");
                lineItemFields.add("NULL");
                lineItemFields.add("item_price");
                lineItemFields.add("item_number");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slot 7 reads partial_amount and slot 10 error; slots 8, 9 and 11 are
                // "NULL".
                responseFields.add("status");
                responseFields.add("auth_response");
                responseFields.add("auth_code");
                responseFields.add("reference_number");
                responseFields.add("cvv2_code");
                responseFields.add("avs_code");
                responseFields.add("order_id");
                responseFields.add("partial_amount");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("error");
                responseFields.add("NULL");
                // Slots 4, 6 and 7 are "NULL", so credit, force and verification have no name for
                // this id.
                transactionTypes.add("sale");
                transactionTypes.add("auth");
                transactionTypes.add("settle");
                transactionTypes.add("credit");
                transactionTypes.add("NULL");
                transactionTypes.add("void");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                approvalValues.add("1");
                // "NULL" at slot 0, four named brands, and "Visa" again at slot 7.
                cardBrands.add("NULL");
                cardBrands.add("Visa");
                cardBrands.add("MasterCard");
                cardBrands.add("Amex");
                cardBrands.add("Discover");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("Visa");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                // Slot 2 is "0/1", which reverses the "1/0" order other ids use.
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("0/1");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 49:
            // Ids 49 and 93 share one endpoint and layout.
            case 93:  // Virtual Merchant
                endpoint.set("https://www.myvirtualmerchant.com/VirtualMerchant/process.do");
                requestFields.add("ssl_merchant_id");
                requestFields.add("ssl_pin");
                requestFields.add("ssl_exp_date");
                requestFields.add("NULL");
                requestFields.add("ssl_card_number");
                requestFields.add("ssl_cvv2cvc2");
                requestFields.add("ssl_cvv2cvc2_indicator");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("ssl_track_data");
                requestFields.add("ssl_track_data");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("ssl_customer_code");
                requestFields.add("ssl_first_name");
                requestFields.add("ssl_last_name");
                // Billing uses avs-prefixed names for street and zip. Slot 17 maps ssl_address2.
                requestFields.add("ssl_avs_address");
                requestFields.add("ssl_address2");
                requestFields.add("ssl_city");
                requestFields.add("ssl_state");
                requestFields.add("ssl_avs_zip");
                requestFields.add("ssl_country");
                requestFields.add("ssl_email");
                requestFields.add("ssl_phone");
                requestFields.add("NULL");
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
                // Slot 35 holds "FILLER", not "NULL", so no operation field name is mapped; slot
                // 36 carries the amount.
                requestFields.add("FILLER");
                requestFields.add("ssl_amount");
                requestFields.add("NULL");
                requestFields.add("ssl_ordernumber");
                requestFields.add("ssl_description");
                requestFields.add("ssl_invoice_number");
                requestFields.add("ssl_approval_code");
                requestFields.add("ssl_txn_id");
                requestFields.add("FILLER");
                // Slot 44 maps ssl_test_mode, and testModes below gives an empty string for live
                // and "true" for test. Slot 43 is "FILLER".
                requestFields.add("ssl_test_mode");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                // Only commercial slot 1 (sales tax) is named.
                commercialFields.add("ssl_salestax");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply entries are plain keys. Slots 9 and 10 read errorCode and errorMessage,
                // and slot 8 and slot 11 are "NULL".
                responseFields.add("ssl_result");
                responseFields.add("ssl_result_message");
                responseFields.add("ssl_approval_code");
                responseFields.add("ssl_txn_id");
                responseFields.add("ssl_cvv2_response");
                responseFields.add("ssl_avs_response");
                responseFields.add("ssl_invoice_number");
                responseFields.add("ssl_amount");
                responseFields.add("NULL");
                responseFields.add("errorCode");
                responseFields.add("errorMessage");
                responseFields.add("NULL");
                // Two fixed pairs, ssl_show_form "FALSE" and ssl_result_format "ASCII".
                specialFieldNames.add("ssl_show_form");
                specialFieldValues.add("FALSE");
                specialFieldNames.add("ssl_result_format");
                specialFieldValues.add("ASCII");
                // All eight operation slots are named. CCFORCE fills both slot 2 and slot 6, and
                // slot 4 is CCCREDIT while slot 3 is CCRETURN.
                transactionTypes.add("CCSALE");
                transactionTypes.add("CCAUTHONLY");
                transactionTypes.add("CCFORCE");
                transactionTypes.add("CCRETURN");
                transactionTypes.add("CCCREDIT");
                transactionTypes.add("CCVOID");
                transactionTypes.add("CCFORCE");
                transactionTypes.add("CCAVSONLY");
                // "0" is the only approval value.
                approvalValues.add("0");
                cardPresentCodes.add("");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("9");
                testModes.add("");
                testModes.add("true");
                // Slot 2 is "1/0" and slot 3 "MMYY".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("1/0");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            // Id 52 repeats id 25's request, line-item and reply entries with a different
            // endpoint. The differences are commercial slots 0 and 1 and the "us_" prefix on every
            // operation.
            case 52:  // Moneris US
                endpoint.set("https://esplus.moneris.com/gateway_us/servlet/MpgRequest");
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
                requestFields.add("trans_type");
                requestFields.add("amount");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("order_id");
                requestFields.add("auth_code");
                requestFields.add("txn_number");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("cavv");
                requestFields.add("NULL");
                requestFields.add("crypt_type");
                // Commercial slots 0 and 1 are named here, where id 25 leaves every commercial
                // slot "NULL".
                commercialFields.add("commcard_invoice");
                commercialFields.add("commcard_tax_amount");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("quantity");
                lineItemFields.add("NULL");
                lineItemFields.add("name");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("extended_amount");
                lineItemFields.add("product_code");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                responseFields.add("/response/receipt/ResponseCode");
                responseFields.add("/response/receipt/Message");
                responseFields.add("/response/receipt/AuthCode");
                responseFields.add("/response/receipt/TransID");
                responseFields.add("/response/receipt/CvdResultCode");
                responseFields.add("/response/receipt/AvsResultCode");
                responseFields.add("/response/receipt/ReceiptId");
                responseFields.add("/response/receipt/TransAmount");
                responseFields.add("/response/receipt/ISO");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Each operation name carries the "us_" prefix; otherwise the eight slots match id
                // 25 one for one, including "NULL" in slot 7.
                transactionTypes.add("us_purchase");
                transactionTypes.add("us_preauth");
                transactionTypes.add("us_completion");
                transactionTypes.add("us_refund");
                transactionTypes.add("us_ind_refund");
                transactionTypes.add("us_purchasecorrection");
                transactionTypes.add("us_forcepost");
                transactionTypes.add("NULL");
                // "APPROVED" is the only approval value, the same as id 25.
                approvalValues.add("APPROVED");
                cardPresentCodes.add("");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("9");
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("True/False");
                defaultValues.add("YYMM");
                defaultValues.add("NULL");
                break;
            case 53:  // Beanstream
                endpoint.set("https://www.beanstream.com/scripts/process_transaction.asp");
                // Expiry is split into trnExpMonth and trnExpYear. Slot 7 maps trnCardOwner.
                requestFields.add("merchant_id");
                requestFields.add("password");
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
                // Slot 14 takes ordName and slot 15 is "NULL". Shipping does the same with
                // shipName in slot 25 and "NULL" in slot 26.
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
                requestFields.add("shipName");
                requestFields.add("NULL");
                requestFields.add("shipAddress1");
                requestFields.add("shipAddress2");
                requestFields.add("shipCity");
                requestFields.add("shipProvince");
                requestFields.add("shipPostalCode");
                requestFields.add("shipCountry");
                requestFields.add("shipEmailAddress");
                requestFields.add("shipPhoneNumber");
                // Slot 35 maps trnType, slot 39 trnComments, slot 40 trnOrderNumber and slot 42
                // adjId; slots 45 to 47 carry the secure-authentication fields.
                requestFields.add("trnType");
                requestFields.add("trnAmount");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("trnComments");
                requestFields.add("trnOrderNumber");
                requestFields.add("NULL");
                requestFields.add("adjId");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("SecureCAVV");
                requestFields.add("SecureXID");
                requestFields.add("SecureECI");
                commercialFields.add("NULL");
                // Commercial slot 1 (tax) and slot 6 (shipping) are named.
                commercialFields.add("ordTax1Price");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("ordShippingPrice");
                // Item names end in an underscore, and that trailing underscore is part of the
                // stored string. Id 86 stores names in the same form, while id 67 puts the
                // underscore at the front.
                lineItemFields.add("prod_quantity_");
                lineItemFields.add("NULL");
                lineItemFields.add("prod_name_");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("prod_cost_");
                lineItemFields.add("prod_id_");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slots 9 and 10 read errorType and errorFields, and slot 11 reads
                // rspCavResult.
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
                responseFields.add("rspCavResult");
                // Two fixed pairs: paymentMethod "CC" and requestType "BACKEND".
                specialFieldNames.add("paymentMethod");
                specialFieldValues.add("CC");
                specialFieldNames.add("requestType");
                specialFieldValues.add("BACKEND");
                // Short letter codes; slots 4, 6 and 7 are "NULL".
                transactionTypes.add("P");
                transactionTypes.add("PA");
                transactionTypes.add("PAC");
                transactionTypes.add("R");
                transactionTypes.add("NULL");
                transactionTypes.add("VP");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                approvalValues.add("1");
                // Slot 0 is "NULL", slot 1 "False", slot 2 "1/0".
                defaultValues.add("NULL");
                defaultValues.add("False");
                defaultValues.add("1/0");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            case 56:  // Merchant e-Solutions Trident
                // Id 56's slot 47 carries an indicator, and it is among the gateways with several
                // approval values.
                endpoint.set("https://cert.merchante-solutions.com/mes-api/tridentApi");
                requestFields.add("profile_id");
                requestFields.add("profile_key");
                requestFields.add("card_exp_date");
                requestFields.add("NULL");
                requestFields.add("card_number");
                requestFields.add("cvv2");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("card_swipe");
                requestFields.add("card_swipe");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 13 maps Client_reference_number with a capital C, and slot 34 maps
                // Ship_to_phone, also capitalized, unlike the rest of this layout.
                requestFields.add("Client_reference_number");
                requestFields.add("cardholder_first_name");
                requestFields.add("cardholder_last_name");
                requestFields.add("cardholder_street_address");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("cardholder_zip");
                requestFields.add("NULL");
                requestFields.add("cardholder_email");
                requestFields.add("cardholder_phone");
                requestFields.add("NULL");
                requestFields.add("ship_to_first_name");
                requestFields.add("ship_to_last_name");
                requestFields.add("ship_to_address");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("ship_to_zip");
                // Slot 32 maps dest_country_code while billing country slot 21 is "NULL".
                requestFields.add("dest_country_code");
                requestFields.add("NULL");
                requestFields.add("Ship_to_phone");
                requestFields.add("transaction_type");
                requestFields.add("transaction_amount");
                requestFields.add("currency_code");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("invoice_number");
                requestFields.add("auth_code");
                requestFields.add("transaction_id");
                requestFields.add("rctl_partial_auth");
                requestFields.add("NULL");
                // Slots 45 and 46 hold "FILLER", and slot 47 maps moto_ecommerce_ind.
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("moto_ecommerce_ind");
                commercialFields.add("NULL");
                // Commercial slots 1, 3, 5 and 6 are named.
                commercialFields.add("tax_amount");
                commercialFields.add("NULL");
                commercialFields.add("ship_from_zip");
                commercialFields.add("NULL");
                commercialFields.add("duty_amount");
                commercialFields.add("shipping_amount");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // error_code fills reply slot 0 and slot 9, so the result code and error code are
                // read from the same key. Slot 7 reads partial_auth.
                responseFields.add("error_code");
                responseFields.add("auth_response_text");
                responseFields.add("auth_code");
                responseFields.add("transaction_id");
                responseFields.add("cvv2_result");
                responseFields.add("avs_result");
                responseFields.add("NULL");
                responseFields.add("partial_auth");
                responseFields.add("NULL");
                responseFields.add("error_code");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // All eight operation slots hold single letters.
                transactionTypes.add("D");
                transactionTypes.add("P");
                transactionTypes.add("S");
                transactionTypes.add("U");
                transactionTypes.add("C");
                transactionTypes.add("V");
                transactionTypes.add("O");
                transactionTypes.add("A");
                // Four approval values, including both two- and three-digit forms.
                approvalValues.add("00");
                approvalValues.add("010");
                approvalValues.add("085");
                approvalValues.add("000");
                // Slot 4 is a numeric currency code.
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("true/false");
                defaultValues.add("MMYY");
                defaultValues.add("840");
                break;
            case 62:  // HPS POS Gateway
                // Id 62 reads replies from SOAP envelope paths that include a positional "[1]"
                // segment under Transaction.
                endpoint.set("https://posgateway.secureexchange.net/Hps.Exchange.PosGateway/PosGatewayService.asmx");
                requestFields.add("UserName");
                requestFields.add("Password");
                // Expiry is split; slot 6 maps CVV2Status.
                requestFields.add("ExpMonth");
                requestFields.add("ExpYear");
                requestFields.add("CardNbr");
                requestFields.add("CVV2");
                requestFields.add("CVV2Status");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Both track slots map to TrackData.
                requestFields.add("TrackData");
                requestFields.add("TrackData");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("CustomerID");
                requestFields.add("CardHolderFirstName");
                requestFields.add("CardHolderLastName");
                requestFields.add("CardHolderAddr");
                requestFields.add("NULL");
                requestFields.add("CardHolderCity");
                requestFields.add("CardHolderState");
                requestFields.add("CardHolderZip");
                requestFields.add("NULL");
                requestFields.add("CardHolderEmail");
                requestFields.add("CardHolderPhone");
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
                // Slot 35 is "NULL" and slot 36 maps Amt. Slot 38 maps SiteTrace, which reply slot
                // 6 reads back from the header.
                requestFields.add("Amt");
                requestFields.add("NULL");
                requestFields.add("SiteTrace");
                requestFields.add("Description");
                requestFields.add("DirectMktInvoiceNbr");
                requestFields.add("OfflineAuthCode");
                requestFields.add("GatewayTxnId");
                // Slot 43 maps AllowPartialAuth, and slots 44 to 47 are "NULL".
                requestFields.add("AllowPartialAuth");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths run under /Envelope/Body/PosResponse/Ver1.0. Slot 3 and slot 6 come
                // from Header while the rest come from Transaction/[1].
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Transaction/[1]/RspCode");
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Transaction/[1]/RspText");
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Transaction/[1]/AuthCode");
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Header/GatewayTxnId");
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Transaction/[1]/CVVRsltCode");
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Transaction/[1]/AVSRsltCode");
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Header/SiteTrace");
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Transaction/[1]/CreditReturn");
                // Slot 8 repeats the RspCode path from slot 0. Slots 9 and 10 read SOAP fault code
                // and string.
                responseFields.add("/Envelope/Body/PosResponse/Ver1.0/Transaction/[1]/RspCode");
                responseFields.add("/Envelope/Body/Fault/faultcode");
                responseFields.add("/Envelope/Body/Fault/faultstring");
                responseFields.add("NULL");
                // CreditReturn fills slots 3 and 4. All eight operation slots are named.
                transactionTypes.add("CreditSale");
                transactionTypes.add("CreditAuth");
                transactionTypes.add("CreditAddToBatch");
                transactionTypes.add("CreditReturn");
                transactionTypes.add("CreditReturn");
                transactionTypes.add("CreditVoid");
                transactionTypes.add("CreditOfflineSale");
                transactionTypes.add("CreditAccountVerify");
                // Three approval values, "0", "00" and "10".
                approvalValues.add("0");
                approvalValues.add("00");
                approvalValues.add("10");
                // The not-provided and provided states are both empty strings. Only illegible and
                // not present have codes.
                cardPresentCodes.add("");
                cardPresentCodes.add("");
                cardPresentCodes.add("ILLEGIBLE");
                cardPresentCodes.add("NOTPRESENT");
                // Slot 0 is "NULL", slot 2 "Y/N", slot 3 "YYYY".
                defaultValues.add("NULL");
                defaultValues.add("True");
                defaultValues.add("Y/N");
                defaultValues.add("YYYY");
                defaultValues.add("NULL");
                break;
            case 63:  // Litle
                endpoint.set("https://payments.litle.com/vap/communicator/online");
                // Slot 2 takes a combined expiry, and slot 3 is "NULL".
                requestFields.add("user");
                requestFields.add("password");
                requestFields.add("expDate");
                requestFields.add("NULL");
                requestFields.add("number");
                requestFields.add("cardValidationNum");
                requestFields.add("NULL");
                requestFields.add("name");
                requestFields.add("type");
                // Track slots 9 and 10 hold "FILLER".
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("NULL");
                requestFields.add("NULL");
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
                // Slot 25 reuses name from slot 7, and shipping names repeat billing names
                // (addressLine1, city, zip and so on).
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
                requestFields.add("NULL");
                requestFields.add("amount");
                requestFields.add("NULL");
                // Slot 38 maps id and slot 39 reportGroup, so description has no field of its own.
                // Slot 42 maps litleTxnId.
                requestFields.add("id");
                requestFields.add("reportGroup");
                requestFields.add("orderId");
                requestFields.add("authCode");
                requestFields.add("litleTxnId");
                requestFields.add("allowPartialAuth");
                requestFields.add("NULL");
                requestFields.add("authenticationValue");
                requestFields.add("authenticationTransactionId");
                requestFields.add("NULL");
                // All seven commercial slots are named.
                commercialFields.add("customerReference");
                commercialFields.add("salesTax");
                commercialFields.add("taxExempt");
                commercialFields.add("shipFromPostalCode");
                commercialFields.add("destinationPostalCode");
                commercialFields.add("dutyAmount");
                commercialFields.add("shippingAmount");
                // Item slots 2, 3, 8, 10, 12 and 13 are "NULL"; the rest are named.
                lineItemFields.add("quantity");
                lineItemFields.add("commodityCode");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("unitOfMeasure");
                lineItemFields.add("unitCost");
                lineItemFields.add("productCode");
                lineItemFields.add("itemDiscountAmount");
                lineItemFields.add("NULL");
                lineItemFields.add("lineItemTotal");
                lineItemFields.add("NULL");
                lineItemFields.add("taxAmount");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths use a positional "[1]" segment under /litleOnlineResponse.
                responseFields.add("/litleOnlineResponse/[1]/response");
                responseFields.add("/litleOnlineResponse/[1]/message");
                responseFields.add("/litleOnlineResponse/[1]/authCode");
                responseFields.add("/litleOnlineResponse/[1]/litleTxnId");
                responseFields.add("/litleOnlineResponse/[1]/fraudResult/cardValidationResult");
                responseFields.add("/litleOnlineResponse/[1]/fraudResult/avsResult");
                responseFields.add("/litleOnlineResponse/[1]/orderId");
                responseFields.add("/litleOnlineResponse/[1]/approvedAmount");
                responseFields.add("NULL");
                // Slots 9 and 10 use "@" to read attributes of the root element instead of child
                // paths.
                responseFields.add("/litleOnlineResponse@response");
                responseFields.add("/litleOnlineResponse@message");
                responseFields.add("/litleOnlineResponse/[1]/authenticationResult");
                // orderSource depends on cardPresent: "ecommerce" without it, "retail" with it.
                // The pair is always added, so the parameter count is the same in both branches.
                if (!cardPresent) {
                    specialFieldNames.add("orderSource");
                    specialFieldValues.add("ecommerce");
                } else {
                    specialFieldNames.add("orderSource");
                    specialFieldValues.add("retail");
                }
                // authorization fills slot 1 and slot 7, and credit fills slots 3 and 4.
                transactionTypes.add("sale");
                transactionTypes.add("authorization");
                transactionTypes.add("capture");
                transactionTypes.add("credit");
                transactionTypes.add("credit");
                transactionTypes.add("void");
                transactionTypes.add("captureGivenAuth");
                transactionTypes.add("authorization");
                // Two approval values, "000" and "010".
                approvalValues.add("000");
                approvalValues.add("010");
                // Two-letter brand codes, with "VI" repeated at slot 7.
                cardBrands.add("NULL");
                cardBrands.add("VI");
                cardBrands.add("MC");
                cardBrands.add("AX");
                cardBrands.add("DI");
                cardBrands.add("DC");
                cardBrands.add("JC");
                cardBrands.add("VI");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                // Slot 0 is "False", slot 1 "True", slot 2 "true/false".
                defaultValues.add("False");
                defaultValues.add("True");
                defaultValues.add("true/false");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 64:  // Braintree
                endpoint.set("https://secure.braintreepaymentgateway.com/api/transact.php");
                requestFields.add("username");
                requestFields.add("password");
                // Slot 2 takes a combined expiry, and slot 3 is "NULL".
                requestFields.add("ccexp");
                requestFields.add("NULL");
                requestFields.add("ccnumber");
                requestFields.add("cvv");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Track slots 9 and 10 map to track_1 and track_2.
                requestFields.add("track_1");
                requestFields.add("track_2");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 13 maps customer_vault_id.
                requestFields.add("customer_vault_id");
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
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 35 maps type, slot 37 currency, slot 38 is "NULL", and slots 39 to 42 carry
                // description, order id, auth code and transaction id.
                requestFields.add("type");
                requestFields.add("amount");
                requestFields.add("currency");
                requestFields.add("NULL");
                requestFields.add("orderdescription");
                requestFields.add("orderid");
                requestFields.add("authorizationcode");
                requestFields.add("transactionid");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Commercial slot 2 is "FILLER".
                commercialFields.add("ponumber");
                commercialFields.add("tax");
                commercialFields.add("FILLER");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Plain key names; slot 8 reads response_code and slots 9 to 11 are "NULL".
                responseFields.add("response");
                responseFields.add("responsetext");
                responseFields.add("authcode");
                responseFields.add("transactionid");
                responseFields.add("cvvresponse");
                responseFields.add("avsresponse");
                responseFields.add("orderid");
                responseFields.add("NULL");
                responseFields.add("response_code");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // All eight operation slots are named, including offline (6) and validate (7).
                transactionTypes.add("sale");
                transactionTypes.add("auth");
                transactionTypes.add("capture");
                transactionTypes.add("refund");
                transactionTypes.add("credit");
                transactionTypes.add("void");
                transactionTypes.add("offline");
                transactionTypes.add("validate");
                approvalValues.add("1");
                // Slot 2 is "T/F", slot 3 "MMYY", slot 4 "USD".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("T/F");
                defaultValues.add("MMYY");
                defaultValues.add("USD");
                break;
            case 65:  // JetPay
                endpoint.set("https://gateway17.jetpay.com/jetpay");
                // Slot 0 maps TerminalID, and expiry is split into month and year.
                requestFields.add("TerminalID");
                requestFields.add("Password");
                requestFields.add("CardExpMonth");
                requestFields.add("CardExpYear");
                requestFields.add("CardNum");
                requestFields.add("CVV2");
                requestFields.add("NULL");
                requestFields.add("CardName");
                requestFields.add("NULL");
                requestFields.add("Track1");
                requestFields.add("Track2");
                // The PIN slots 11 and 12 hold "FILLER".
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("BillingAddress");
                requestFields.add("NULL");
                requestFields.add("BillingCity");
                requestFields.add("BillingStateProv");
                requestFields.add("BillingPostalCode");
                requestFields.add("BillingCountry");
                requestFields.add("Email");
                requestFields.add("BillingPhone");
                requestFields.add("NULL");
                // Shipping uses ShippingName in slot 25 and unprefixed address names in 27 to 34,
                // while billing uses Billing-prefixed names.
                requestFields.add("ShippingName");
                requestFields.add("NULL");
                requestFields.add("Address");
                requestFields.add("NULL");
                requestFields.add("City");
                requestFields.add("StateProv");
                requestFields.add("PostalCode");
                requestFields.add("Country");
                requestFields.add("NULL");
                requestFields.add("Phone");
                requestFields.add("TransactionType");
                requestFields.add("TotalAmount");
                requestFields.add("NULL");
                // TransactionID fills slot 38 and slot 42. Slot 40 maps OrderNumber and slot 41
                // Approval.
                requestFields.add("TransactionID");
                requestFields.add("NULL");
                requestFields.add("OrderNumber");
                requestFields.add("Approval");
                requestFields.add("TransactionID");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("CavvEncoding");
                requestFields.add("XidEncoding");
                requestFields.add("Eci");
                commercialFields.add("CustomerPO");
                commercialFields.add("TaxAmount");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths under /JetPayResponse. Slot 10 reads ErrMsg and slot 11
                // VerificationResult.
                responseFields.add("/JetPayResponse/ActionCode");
                responseFields.add("/JetPayResponse/ResponseText");
                responseFields.add("/JetPayResponse/Approval");
                responseFields.add("/JetPayResponse/TransactionID");
                responseFields.add("/JetPayResponse/CVV2");
                responseFields.add("/JetPayResponse/AVS");
                responseFields.add("NULL");
                responseFields.add("/JetPayResponse/AuthorizedAmount");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/JetPayResponse/ErrMsg");
                responseFields.add("/JetPayResponse/VerificationResult");
                // Slot 3 (refund) is "NULL" while slot 4 maps CREDIT. Slot 6 is FORCE.
                transactionTypes.add("SALE");
                transactionTypes.add("AUTHONLY");
                transactionTypes.add("CAPT");
                transactionTypes.add("NULL");
                transactionTypes.add("CREDIT");
                transactionTypes.add("VOID");
                transactionTypes.add("FORCE");
                transactionTypes.add("NULL");
                // "000" is the only approval value.
                approvalValues.add("000");
                // No cardPresentCodes, cardBrands or testModes entries are added for id 65.
                defaultValues.add("False");
                defaultValues.add("True");
                defaultValues.add("true/false");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            case 67:  // BluePay
                endpoint.set("https://secure.bluepay.com/interfaces/bp20post");
                // Expiry is combined in slot 2.
                requestFields.add("ACCOUNT_ID");
                requestFields.add("SECRET_KEY");
                requestFields.add("CARD_EXPIRE");
                requestFields.add("NULL");
                requestFields.add("PAYMENT_ACCOUNT");
                requestFields.add("CARD_CVV2");
                requestFields.add("NULL");
                // Slot 7 maps COMPANY_NAME, not a cardholder name. Slots 14 and 15 map NAME1 and
                // NAME2.
                requestFields.add("COMPANY_NAME");
                requestFields.add("NULL");
                // Track slots 9 and 10 hold "FILLER", while the PIN slots 11 and 12 map PIN_BLOCK
                // and SMID_ID.
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("PIN_BLOCK");
                requestFields.add("SMID_ID");
                requestFields.add("CUSTOM_ID");
                requestFields.add("NAME1");
                requestFields.add("NAME2");
                requestFields.add("ADDR1");
                requestFields.add("ADDR2");
                requestFields.add("CITY");
                requestFields.add("STATE");
                requestFields.add("ZIP");
                requestFields.add("COUNTRY");
                requestFields.add("EMAIL");
                requestFields.add("PHONE");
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
                requestFields.add("TRANS_TYPE");
                requestFields.add("AMOUNT");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("MEMO");
                requestFields.add("INVOICE_ID");
                requestFields.add("AUTH_CODE");
                requestFields.add("MASTER_ID");
                requestFields.add("NULL");
                // Slot 44 maps MODE, and testModes below gives "LIVE" and "TEST".
                requestFields.add("MODE");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Commercial slot 0 maps ORDER_ID and slot 1 AMOUNT_TAX.
                commercialFields.add("ORDER_ID");
                commercialFields.add("AMOUNT_TAX");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                // Item names start with an underscore, which is part of the stored string; id 53
                // and id 86 put theirs at the end instead.
                lineItemFields.add("_QUANTITY");
                lineItemFields.add("_COMMODITY_CODE");
                lineItemFields.add("NULL");
                lineItemFields.add("_ITEM_DESCRIPTOR");
                lineItemFields.add("_MEASURE_UNITS");
                lineItemFields.add("_UNIT_COST");
                lineItemFields.add("_PRODUCT_CODE");
                lineItemFields.add("_ITEM_DISCOUNT");
                lineItemFields.add("NULL");
                lineItemFields.add("_LINE_ITEM_TOTAL");
                lineItemFields.add("NULL");
                lineItemFields.add("_TAX_AMOUNT");
                lineItemFields.add("_TAX_RATE");
                lineItemFields.add("NULL");
                // Reply slot 2 is "NULL", so no auth-code key is read.
                responseFields.add("STATUS");
                responseFields.add("MESSAGE");
                responseFields.add("NULL");
                responseFields.add("TRANS_ID");
                responseFields.add("CVV2");
                responseFields.add("AVS");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // One fixed pair, PAYMENT_TYPE "CREDIT".
                specialFieldNames.add("PAYMENT_TYPE");
                specialFieldValues.add("CREDIT");
                // CAPTURE fills slot 2 and slot 6, and slot 7 is "NULL".
                transactionTypes.add("SALE");
                transactionTypes.add("AUTH");
                transactionTypes.add("CAPTURE");
                transactionTypes.add("REFUND");
                transactionTypes.add("CREDIT");
                transactionTypes.add("VOID");
                transactionTypes.add("CAPTURE");
                transactionTypes.add("NULL");
                approvalValues.add("1");
                testModes.add("LIVE");
                testModes.add("TEST");
                // Slot 2 is "1/0", slot 3 "MMYY".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("1/0");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 68:  // Adyen
                endpoint.set("https://pal-live.adyen.com/pal/servlet/soap/Payment");
                // Slots 0 and 1 hold "FILLER", so no login or password field name is mapped for id
                // 68.
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("expiryMonth");
                requestFields.add("expiryYear");
                requestFields.add("number");
                requestFields.add("cvc");
                requestFields.add("NULL");
                requestFields.add("holderName");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("shopperReference");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 16 maps street and slot 17 houseNumberOrName, where other ids use slot 17
                // for a second address line.
                requestFields.add("street");
                requestFields.add("houseNumberOrName");
                requestFields.add("city");
                requestFields.add("stateOrProvince");
                requestFields.add("postalCode");
                requestFields.add("country");
                requestFields.add("shopperEmail");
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
                // Slot 35 holds "FILLER", and slot 36 maps value for the amount.
                requestFields.add("FILLER");
                requestFields.add("value");
                requestFields.add("currency");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 40 maps reference, slot 41 authorisationCode, slot 42 originalReference.
                requestFields.add("reference");
                requestFields.add("authorisationCode");
                requestFields.add("originalReference");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Slots 0 to 3 and 8 are positional SOAP body paths, but slots 4 and 5 are plain
                // key names.
                responseFields.add("/Envelope/Body/[1]/[1]/resultCode");
                responseFields.add("/Envelope/Body/[1]/[1]/refusalReason");
                responseFields.add("/Envelope/Body/[1]/[1]/authCode");
                responseFields.add("/Envelope/Body/[1]/[1]/pspReference");
                responseFields.add("cvcResult");
                responseFields.add("avsResult");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/Envelope/Body/[1]/[1]/response");
                responseFields.add("/Envelope/Body/Fault/faultcode");
                responseFields.add("/Envelope/Body/Fault/faultstring");
                responseFields.add("NULL");
                // Operation names carry a "ns1:" prefix. Slots 1 and 4 are "NULL".
                transactionTypes.add("ns1:authorise");
                transactionTypes.add("NULL");
                transactionTypes.add("ns1:capture");
                transactionTypes.add("ns1:refund");
                transactionTypes.add("NULL");
                transactionTypes.add("ns1:cancel");
                transactionTypes.add("ns1:authoriseReferral");
                transactionTypes.add("ns1:checkFraud");
                // Four approval values: Authorised and three bracketed acknowledgement strings,
                // one each for refund, cancel and capture.
                approvalValues.add("Authorised");
                approvalValues.add("[refund-received]");
                approvalValues.add("[cancel-received]");
                approvalValues.add("[capture-received]");
                // Slot 3 is "YYYY", slot 4 "USD".
                defaultValues.add("False");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("YYYY");
                defaultValues.add("USD");
                break;
            case 73:  // GoToBilling
                endpoint.set("https://secure.gotobilling.com/os/system/gateway/transact.php");
                requestFields.add("merchant_id");
                requestFields.add("merchant_pin");
                // Slot 2 takes a combined expiry.
                requestFields.add("x_cc_exp");
                requestFields.add("NULL");
                requestFields.add("x_cc_number");
                requestFields.add("x_cc_cvv");
                requestFields.add("NULL");
                requestFields.add("x_cc_name");
                requestFields.add("x_cc_type");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Billing slots 13 to 23 are mapped, except country in slot 21. The shipping range
                // 24 to 34 is "NULL".
                requestFields.add("x_customer_id");
                requestFields.add("x_first_name");
                requestFields.add("x_last_name");
                requestFields.add("x_address1");
                requestFields.add("x_address2");
                requestFields.add("x_city");
                requestFields.add("x_state");
                requestFields.add("x_zip");
                requestFields.add("NULL");
                requestFields.add("x_email");
                requestFields.add("x_phone");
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
                requestFields.add("x_transaction_type");
                requestFields.add("x_amount");
                requestFields.add("NULL");
                // x_authorization fills both slot 38 and slot 42.
                requestFields.add("x_authorization");
                requestFields.add("x_memo");
                requestFields.add("x_invoice_id");
                requestFields.add("NULL");
                requestFields.add("x_authorization");
                requestFields.add("NULL");
                // Slot 44 maps x_debug, and testModes below gives "0" and "1".
                requestFields.add("x_debug");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // /ResponseData/status fills reply slots 0, 2 and 5.
                responseFields.add("/ResponseData/status");
                responseFields.add("/ResponseData/description");
                responseFields.add("/ResponseData/status");
                responseFields.add("/ResponseData/auth_code");
                responseFields.add("/ResponseData/cvv");
                responseFields.add("/ResponseData/status");
                responseFields.add("/ResponseData/invoice_id");
                responseFields.add("/ResponseData/tran_amount");
                responseFields.add("NULL");
                responseFields.add("/ResponseData/term_code");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Two-letter operation codes. Slot 4 is "NULL".
                transactionTypes.add("ES");
                transactionTypes.add("AS");
                transactionTypes.add("DS");
                transactionTypes.add("CR");
                transactionTypes.add("NULL");
                transactionTypes.add("VO");
                transactionTypes.add("OF");
                transactionTypes.add("AV");
                // Two approval values, "G" and "R".
                approvalValues.add("G");
                approvalValues.add("R");
                // "NULL" at slot 0, four codes, then "VS" repeated at slot 7.
                cardBrands.add("NULL");
                cardBrands.add("VS");
                cardBrands.add("MC");
                cardBrands.add("AX");
                cardBrands.add("DC");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("VS");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                testModes.add("0");
                testModes.add("1");
                // Slot 0 is "NULL", slot 1 "False", slot 3 "MMYY".
                defaultValues.add("NULL");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 76:  // e-Pago
                endpoint.set("https://ssl.e-pago.com.mx");
                // Slots 0 to 5 and 7 are mapped; everything from slot 8 to slot 34 is "NULL".
                requestFields.add("user");
                requestFields.add("pwd");
                requestFields.add("expmonth");
                requestFields.add("expyear");
                requestFields.add("number");
                requestFields.add("cvv-csc");
                requestFields.add("NULL");
                requestFields.add("name");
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
                // Slot 35 holds the literal name "placeholder".
                requestFields.add("placeholder");
                requestFields.add("amount");
                requestFields.add("currency");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 40 maps reference, slot 41 auth, slot 42 no_operacion.
                requestFields.add("reference");
                requestFields.add("auth");
                requestFields.add("no_operacion");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths under /CENTEROFPAYMENTS. Slot 4 and slots 8 and 11 are "NULL".
                responseFields.add("/CENTEROFPAYMENTS/cd_response");
                responseFields.add("/CENTEROFPAYMENTS/response");
                responseFields.add("/CENTEROFPAYMENTS/auth");
                responseFields.add("/CENTEROFPAYMENTS/foliocpagos");
                responseFields.add("NULL");
                responseFields.add("/CENTEROFPAYMENTS/avsauth");
                responseFields.add("/CENTEROFPAYMENTS/reference");
                responseFields.add("/CENTEROFPAYMENTS/amount");
                responseFields.add("NULL");
                responseFields.add("/CENTEROFPAYMENTS/cd_error");
                responseFields.add("/CENTEROFPAYMENTS/nb_error");
                responseFields.add("NULL");
                // Only slots 0, 3 and 6 are named.
                transactionTypes.add("VMCAMEXM");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("VMCAMEXMCANCELACION");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("VMCAMEXMFORZADA");
                transactionTypes.add("NULL");
                // No approvalValues entries are added for id 76. Slot 4 is "MXN".
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                defaultValues.add("MXN");
                break;
            case 77:  // DataCash
                endpoint.set("https://mars.transaction.datacash.com/Transaction");
                // Slot 2 takes a combined expiry, and slot 4 maps pan.
                requestFields.add("client");
                requestFields.add("password");
                requestFields.add("expirydate");
                requestFields.add("NULL");
                requestFields.add("pan");
                requestFields.add("cv2");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 13 is "NULL" and slots 14 to 21 carry the billing name and address with
                // cm_-prefixed name fields.
                requestFields.add("cm_first_name");
                requestFields.add("cm_last_name");
                requestFields.add("street_address1");
                requestFields.add("street_address2");
                requestFields.add("city");
                requestFields.add("state_province");
                requestFields.add("postcode");
                requestFields.add("country");
                requestFields.add("NULL");
                requestFields.add("cm_phone_number");
                requestFields.add("NULL");
                requestFields.add("ship_to_first_name");
                requestFields.add("ship_to_last_name");
                requestFields.add("ship_to_address");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("ship_to_postal_code");
                requestFields.add("ship_to_country_code");
                requestFields.add("NULL");
                requestFields.add("ship_to_phone_number");
                // Slot 35 maps method and slot 37 currency. Slots 40 to 42 carry
                // merchantreference, authcode and reference.
                requestFields.add("method");
                requestFields.add("amount");
                requestFields.add("currency");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("merchantreference");
                requestFields.add("authcode");
                requestFields.add("reference");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slots 45 to 47 map security_code, transactionID and eci.
                requestFields.add("security_code");
                requestFields.add("transactionID");
                requestFields.add("eci");
                commercialFields.add("NULL");
                // Commercial slot 1 maps transactionVAT.
                commercialFields.add("transactionVAT");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                // Item slots 0, 1, 3 to 7, 9 and 12 are named; slot 12 maps vatrate.
                lineItemFields.add("quantity");
                lineItemFields.add("commoditycode");
                lineItemFields.add("NULL");
                lineItemFields.add("description");
                lineItemFields.add("unitmeasure");
                lineItemFields.add("unitcost");
                lineItemFields.add("product_code");
                lineItemFields.add("discountamount");
                lineItemFields.add("NULL");
                lineItemFields.add("totalamount");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("vatrate");
                lineItemFields.add("NULL");
                responseFields.add("/Response/status");
                responseFields.add("/Response/reason");
                responseFields.add("/Response/CardTxn/authcode");
                responseFields.add("/Response/datacash_reference");
                // Reply slots 4 and 5 read the same cv2avs_status path.
                responseFields.add("/Response/CardTxn/Cv2Avs/cv2avs_status");
                responseFields.add("/Response/CardTxn/Cv2Avs/cv2avs_status");
                responseFields.add("/Response/merchantreference");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Six named operations; slots 6 and 7 are "NULL".
                transactionTypes.add("auth");
                transactionTypes.add("pre");
                transactionTypes.add("fulfill");
                transactionTypes.add("txn_refund");
                transactionTypes.add("refund");
                transactionTypes.add("cancel");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                approvalValues.add("1");
                // Slot 3 is "MM/YY" with a slash.
                defaultValues.add("NULL");
                defaultValues.add("False");
                defaultValues.add("true/false");
                defaultValues.add("MM/YY");
                defaultValues.add("NULL");
                break;
            case 78:  // ACH Federal
                endpoint.set("https://api.achfederal.com/webservice/v2/gateway.asmx");
                // Slot 0 maps nachaid and slot 1 token. Slot 6 is "FILLER".
                requestFields.add("nachaid");
                requestFields.add("token");
                requestFields.add("creditCardExpiration");
                requestFields.add("NULL");
                requestFields.add("creditCardNumber");
                requestFields.add("cvv2ORcvc");
                requestFields.add("FILLER");
                requestFields.add("cardHolder");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("customerID");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("billingStreet");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("billingZip");
                requestFields.add("NULL");
                requestFields.add("billingEmail");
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
                // Slot 35 is "NULL" and slot 36 maps amount. Slots 37 to 40 carry currency,
                // orderID, description and invoiceNumber, slot 41 is "NULL", and slot 42 maps
                // refNumber, which reply slot 3 reads back as RefNum.
                requestFields.add("amount");
                requestFields.add("currency");
                requestFields.add("orderID");
                requestFields.add("description");
                requestFields.add("invoiceNumber");
                requestFields.add("NULL");
                requestFields.add("refNumber");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Commercial slot 0, slot 1 and slot 6 are named; slot 6 is the capitalized
                // Shipping.
                commercialFields.add("poNumber");
                commercialFields.add("taxAmount");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("Shipping");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths under /TransactionResponse. Slots 9 and 10 read from the
                // Error/Response branch.
                responseFields.add("/TransactionResponse/ResultCode");
                responseFields.add("/TransactionResponse/Result");
                responseFields.add("/TransactionResponse/AuthCode");
                responseFields.add("/TransactionResponse/RefNum");
                responseFields.add("/TransactionResponse/CardCodeResultCode");
                responseFields.add("/TransactionResponse/AvsResultCode");
                responseFields.add("NULL");
                responseFields.add("/TransactionResponse/ConvertedAmount");
                responseFields.add("NULL");
                responseFields.add("/TransactionResponse/Error/Response/Code");
                responseFields.add("/TransactionResponse/Error/Response/Message");
                responseFields.add("NULL");
                // One fixed pair, emailCustomerReceipt "false".
                specialFieldNames.add("emailCustomerReceipt");
                specialFieldValues.add("false");
                // Six named operations; slots 6 and 7 are "NULL".
                transactionTypes.add("CCRunSale");
                transactionTypes.add("CCRunAuthOnly");
                transactionTypes.add("CCCaptureTransaction");
                transactionTypes.add("CCRefundTransaction");
                transactionTypes.add("CCRunCredit");
                transactionTypes.add("CCVoidTransaction");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // "A" is the only approval value.
                approvalValues.add("A");
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("True/False");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 79:  // Pay and Shop ePage
                endpoint.set("https://epage.payandshop.com/epage-remote.cgi");
                // Slot 1 holds "FILLER", so no password field name is mapped for id 79.
                requestFields.add("merchantid");
                requestFields.add("FILLER");
                requestFields.add("expdate");
                requestFields.add("NULL");
                // number fills slot 4 (card number) and slot 5 (card code). Slot 6 maps presind,
                // whose values are the cardPresentCodes below.
                requestFields.add("number");
                requestFields.add("number");
                requestFields.add("presind");
                requestFields.add("chname");
                // type fills slot 8 (card type) and slot 35 (operation), so the same name carries
                // two different values.
                requestFields.add("type");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("custnum");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Billing maps only code (20) and country (21), and shipping repeats the same two
                // names in slots 31 and 32.
                requestFields.add("code");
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
                requestFields.add("code");
                requestFields.add("country");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("type");
                requestFields.add("amount");
                // Slot 37 (currency) is "FILLER". Slots 45 to 47 carry cavv, xid and eci.
                requestFields.add("FILLER");
                requestFields.add("NULL");
                requestFields.add("comment");
                requestFields.add("orderid");
                requestFields.add("authcode");
                requestFields.add("pasref");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("cavv");
                requestFields.add("xid");
                requestFields.add("eci");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slots 3 and 4 read the same /response/pasref path.
                responseFields.add("/response/result");
                responseFields.add("/response/message");
                responseFields.add("/response/authcode");
                responseFields.add("/response/pasref");
                responseFields.add("/response/pasref");
                responseFields.add("/response/avsaddressresponse");
                responseFields.add("/response/orderid");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // auth fills slot 0 and slot 1, and slot 6 is manual.
                transactionTypes.add("auth");
                transactionTypes.add("auth");
                transactionTypes.add("settle");
                transactionTypes.add("rebate");
                transactionTypes.add("NULL");
                transactionTypes.add("void");
                transactionTypes.add("manual");
                transactionTypes.add("NULL");
                // "00" is the only approval value.
                approvalValues.add("00");
                // The indicator codes are "4", "1", "2", "3", so slot 0 has the largest code.
                cardPresentCodes.add("4");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("3");
                // Three named brands, then "NULL" until slot 8.
                cardBrands.add("NULL");
                cardBrands.add("VISA");
                cardBrands.add("MC");
                cardBrands.add("AMEX");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("MAESTRO");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                // Slot 3 is "MMYY", slot 4 "USD".
                defaultValues.add("False");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("MMYY");
                defaultValues.add("USD");
                break;
            case 81:  // First Atlantic Commerce
                endpoint.set("https://marlin.firstatlanticcommerce.com/PGServiceXML");
                // Slot 2 takes a combined expiry.
                requestFields.add("MerchantId");
                requestFields.add("Password");
                requestFields.add("CardExpiryDate");
                requestFields.add("NULL");
                requestFields.add("CardNumber");
                requestFields.add("CardCVV2");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Only billing slots 14 to 23 are mapped; customer id and all shipping slots are
                // "NULL".
                requestFields.add("BillToFirstName");
                requestFields.add("BillToLastName");
                requestFields.add("BillToAddress");
                requestFields.add("BillToAddress2");
                requestFields.add("BillToCity");
                requestFields.add("BillToState");
                requestFields.add("BillToZipPostCode");
                requestFields.add("BillToCountry");
                requestFields.add("BillToEmail");
                requestFields.add("BillToTelephone");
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
                // Slot 35 holds "FILLER", slot 36 maps Amount and slot 37 Currency. Slots 45 to 47
                // carry the authentication fields.
                requestFields.add("FILLER");
                requestFields.add("Amount");
                requestFields.add("Currency");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("OrderNumber");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("CAVV");
                requestFields.add("TransactionStain");
                requestFields.add("ECIIndicator");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Plain key names; slot 8 reads ReasonCode and slots 9 to 11 are "NULL".
                responseFields.add("ResponseCode");
                responseFields.add("ReasonCodeDescription");
                responseFields.add("AuthCode");
                responseFields.add("ReferenceNumber");
                responseFields.add("CVV2Result");
                responseFields.add("AVSResult");
                responseFields.add("OrderNumber");
                responseFields.add("NULL");
                responseFields.add("ReasonCode");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // One fixed pair with a numeric value used as written.
                specialFieldNames.add("AcquirerId");
                specialFieldValues.add("464748");
                // FILLER fills slots 0, 1 and 7. Capture, refund and void are the digits "1", "2"
                // and "3", and slots 4 and 6 are "NULL".
                transactionTypes.add("FILLER");
                transactionTypes.add("FILLER");
                transactionTypes.add("1");
                transactionTypes.add("2");
                transactionTypes.add("NULL");
                transactionTypes.add("3");
                transactionTypes.add("NULL");
                transactionTypes.add("FILLER");
                approvalValues.add("1");
                // Slot 4 is a numeric currency code.
                defaultValues.add("False");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("MMYY");
                defaultValues.add("840");
                break;
            case 82:  // PayConex
                endpoint.set("https://secure.payconex.net/api/qsapi/3.8");
                requestFields.add("account_id");
                requestFields.add("api_accesskey");
                // Slot 2 takes a combined expiry.
                requestFields.add("card_expiration");
                requestFields.add("NULL");
                requestFields.add("card_number");
                requestFields.add("card_verification");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Both track slots map to card_tracks.
                requestFields.add("card_tracks");
                requestFields.add("card_tracks");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("first_name");
                requestFields.add("last_name");
                requestFields.add("street_address1");
                requestFields.add("street_address2");
                requestFields.add("city");
                requestFields.add("state");
                requestFields.add("zip");
                requestFields.add("country");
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
                // Slot 35 maps transaction_type. Slot 38 is transaction_id and slot 40 custom_id,
                // which reply slot 6 reads back.
                requestFields.add("transaction_type");
                requestFields.add("transaction_amount");
                requestFields.add("NULL");
                requestFields.add("transaction_id");
                requestFields.add("transaction_description");
                requestFields.add("custom_id");
                requestFields.add("authorization_code");
                // Slot 42 maps token_id and slot 43 allow_partial.
                requestFields.add("token_id");
                requestFields.add("allow_partial");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Commercial slots 0, 1 and 4 carry level2_-prefixed names.
                commercialFields.add("level2_orderid");
                commercialFields.add("level2_tax");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("level2_zip");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slots 9 and 10 read error_code and error_message.
                responseFields.add("transaction_approved");
                responseFields.add("authorization_message");
                responseFields.add("authorization_code");
                responseFields.add("transaction_id");
                responseFields.add("cvv_response");
                responseFields.add("avs_response");
                responseFields.add("custom_id");
                responseFields.add("transaction_amount");
                responseFields.add("NULL");
                responseFields.add("error_code");
                responseFields.add("error_message");
                responseFields.add("NULL");
                // REFUND fills slot 3 and slot 5, and slot 7 is "NULL".
                transactionTypes.add("SALE");
                transactionTypes.add("AUTHORIZATION");
                transactionTypes.add("CAPTURE");
                transactionTypes.add("REFUND");
                transactionTypes.add("CREDIT");
                transactionTypes.add("REFUND");
                transactionTypes.add("FORCE");
                transactionTypes.add("NULL");
                // "1" is the only approval value.
                approvalValues.add("1");
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("1/0");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            // Id 85 uses the same endpoint as id 96 but maps different request and reply entries.
            case 85:  // Authorize.Net XML API, customer profile transactions
                endpoint.set("https://api.authorize.net/xml/v1/request.api");
                // Only slots 0, 1 and 5 are mapped in the first 35 slots; card number, expiry and
                // all contact slots are "NULL".
                requestFields.add("name");
                requestFields.add("transactionKey");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("cardCode");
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
                // Slot 35 holds "FILLER" and slot 36 maps amount. Slots 38 to 42 carry refId,
                // description, invoiceNumber, approvalCode and transId.
                requestFields.add("FILLER");
                requestFields.add("amount");
                requestFields.add("NULL");
                requestFields.add("refId");
                requestFields.add("description");
                requestFields.add("invoiceNumber");
                requestFields.add("approvalCode");
                requestFields.add("transId");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // amount fills commercial slots 1, 5 and 6. Tax, duty and freight share one name,
                // so only the slot tells them apart.
                commercialFields.add("purchaseOrderNumber");
                commercialFields.add("amount");
                commercialFields.add("taxExempt");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("amount");
                commercialFields.add("amount");
                // Item slot 10 maps taxable; slots 0, 2, 3, 5 and 6 are also named.
                lineItemFields.add("quantity");
                lineItemFields.add("NULL");
                lineItemFields.add("name");
                lineItemFields.add("description");
                lineItemFields.add("NULL");
                lineItemFields.add("unitPrice");
                lineItemFields.add("itemId");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("taxable");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // These twelve numbers match, slot for slot, the card-not-present reply set used
                // by ids 1, 10, 11 and 12.
                responseFields.add("0");
                responseFields.add("3");
                responseFields.add("4");
                responseFields.add("6");
                responseFields.add("38");
                responseFields.add("5");
                responseFields.add("7");
                responseFields.add("9");
                responseFields.add("2");
                responseFields.add("-1");
                responseFields.add("-1");
                responseFields.add("39");
                // profileTransRefund fills slots 3 and 4, and slot 7 is "NULL".
                transactionTypes.add("profileTransAuthCapture");
                transactionTypes.add("profileTransAuthOnly");
                transactionTypes.add("profileTransPriorAuthCapture");
                transactionTypes.add("profileTransRefund");
                transactionTypes.add("profileTransRefund");
                transactionTypes.add("profileTransVoid");
                transactionTypes.add("profileTransCaptureOnly");
                transactionTypes.add("NULL");
                // Two approval values, "1" and "4".
                approvalValues.add("1");
                approvalValues.add("4");
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("true/false");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            case 86:  // 5thDL
                endpoint.set("https://secure.5thdl.com/Payments/Services_api.aspx");
                // Slot 0 maps mkey and slot 1 is "NULL". Slot 2 takes a combined expiry.
                requestFields.add("mkey");
                requestFields.add("NULL");
                requestFields.add("cardexp");
                requestFields.add("NULL");
                requestFields.add("cardnum");
                requestFields.add("cvv");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Both track slots map to encryptedtrack.
                requestFields.add("encryptedtrack");
                requestFields.add("encryptedtrack");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 13 maps token.
                requestFields.add("token");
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
                requestFields.add("shipfirstname");
                requestFields.add("shiplastname");
                requestFields.add("shipaddress1");
                requestFields.add("shipaddress2");
                requestFields.add("shipcity");
                requestFields.add("shipstate");
                requestFields.add("shipzip");
                requestFields.add("shipcountry");
                requestFields.add("shipemail");
                requestFields.add("shipphone");
                // Slot 35 maps transtype, slots 36 and 37 amount and currency, slot 38 is "NULL",
                // and slots 39, 40 and 42 carry order description, order id and transid.
                requestFields.add("transtype");
                requestFields.add("amount");
                requestFields.add("currency");
                requestFields.add("NULL");
                requestFields.add("orderdesc");
                requestFields.add("orderid");
                requestFields.add("NULL");
                requestFields.add("transid");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Commercial slot 0, slot 1 and slot 6 are named.
                commercialFields.add("ponumber");
                commercialFields.add("tax");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("shipamount");
                // Item names end in an underscore, which is part of the stored string, as with id
                // 53.
                lineItemFields.add("quantity_");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("description_");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("skunumber_");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("amount_");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slot 8 reads coderesponse.
                responseFields.add("response");
                responseFields.add("textresponse");
                responseFields.add("authcode");
                responseFields.add("transid");
                responseFields.add("cvvresponse");
                responseFields.add("avsresponse");
                responseFields.add("orderid");
                responseFields.add("NULL");
                responseFields.add("coderesponse");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Six named operations; slots 6 and 7 are "NULL".
                transactionTypes.add("sale");
                transactionTypes.add("auth");
                transactionTypes.add("capture");
                transactionTypes.add("refund");
                transactionTypes.add("credit");
                transactionTypes.add("void");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // Five approval values, the most of any id here.
                approvalValues.add("1");
                approvalValues.add("520");
                approvalValues.add("A");
                approvalValues.add("00");
                approvalValues.add("100");
                // Slot 3 is "MMYY", slot 4 "USD".
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("MMYY");
                defaultValues.add("USD");
                break;
            case 90:  // ThePayPlace EPay
                endpoint.set("https://api.thepayplace.com/epay/epaywebservice.asmx");
                // Slot 2 takes a combined expiry. Slot 7 maps NameFull.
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
                // PIN slots 11 and 12 map PINData and PINKeySerialNumber. Slot 13 maps UserID.
                requestFields.add("PINData");
                requestFields.add("PINKeySerialNumber");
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
                // Shipping names repeat the billing names in slots 25 to 34.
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
                // Slots 35 and 36 (operation and amount) hold "FILLER". Slot 38 maps PurchaseID
                // and slot 42 ConfirmationNumber, which reply slot 3 reads back.
                requestFields.add("FILLER");
                requestFields.add("FILLER");
                requestFields.add("NULL");
                requestFields.add("PurchaseID");
                requestFields.add("NULL");
                requestFields.add("Reference");
                requestFields.add("NULL");
                requestFields.add("ConfirmationNumber");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                // Only commercial slot 1 is named.
                commercialFields.add("TaxAmount");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths use a positional "[1]/[1]" under the SOAP body. Slots 4 to 6 and 8
                // to 11 are "NULL".
                responseFields.add("/Envelope/Body/[1]/[1]/ReturnCode");
                responseFields.add("/Envelope/Body/[1]/[1]/ResultMessage");
                responseFields.add("/Envelope/Body/[1]/[1]/AuthorizationCode");
                responseFields.add("/Envelope/Body/[1]/[1]/ConfirmationNumber");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/Envelope/Body/[1]/[1]/TotalAmount");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // Two fixed pairs: PaymentChannel "Web" and PaymentMedium "CreditCard".
                specialFieldNames.add("PaymentChannel");
                specialFieldValues.add("Web");
                specialFieldNames.add("PaymentMedium");
                specialFieldValues.add("CreditCard");
                // MakePayment fills slot 0, SettlePayment slot 2 and CancelPayment slot 3; every
                // other slot is "NULL".
                transactionTypes.add("MakePayment");
                transactionTypes.add("NULL");
                transactionTypes.add("SettlePayment");
                transactionTypes.add("CancelPayment");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // Four approval values.
                approvalValues.add("Payment_Success");
                approvalValues.add("Cancel_Success");
                approvalValues.add("Settled");
                approvalValues.add("Partial_Settlement");
                // Brand codes fill slots 1 to 6, slot 7 is "NULL", and slot 8 is filled.
                cardBrands.add("NULL");
                cardBrands.add("VISA");
                cardBrands.add("MC");
                cardBrands.add("AMEX");
                cardBrands.add("DISC");
                cardBrands.add("DCCB");
                cardBrands.add("JCB");
                cardBrands.add("NULL");
                cardBrands.add("MAESTRO");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                // Both test-mode entries are empty strings, so live and test map to the same value
                // for id 90.
                testModes.add("");
                testModes.add("");
                // Slot 2 is "True/False", slot 3 "MMYY".
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("True/False");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 91:  // ExPay
                endpoint.set("https://api.expay.asia/merchant");
                // Only slot 0 (key) is mapped before the amount; slots 1 to 35 are "NULL".
                requestFields.add("key");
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
                // Slot 36 maps amount and slot 38 order.
                requestFields.add("amount");
                requestFields.add("NULL");
                requestFields.add("order");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths start with "/json/". Only slots 0, 7, 9 and 10 are mapped.
                responseFields.add("/json/response/status");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/json/response/amount");
                responseFields.add("NULL");
                responseFields.add("/json/error/code");
                responseFields.add("/json/error/message");
                responseFields.add("NULL");
                // Slot 1 holds "FILLER" and every other operation slot is "NULL".
                transactionTypes.add("NULL");
                transactionTypes.add("FILLER");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // Four three-digit approval values.
                approvalValues.add("200");
                approvalValues.add("201");
                approvalValues.add("205");
                approvalValues.add("206");
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                break;
            // Id 95 reads its reply from paths under /MonetraResp/Resp.
            case 95:  // Monetra
                endpoint.set("https://testbox.monetra.com:8665/");
                requestFields.add("username");
                requestFields.add("password");
                // Slot 2 takes a combined expiry and slot 4 maps account.
                requestFields.add("expdate");
                requestFields.add("NULL");
                requestFields.add("account");
                requestFields.add("cv");
                requestFields.add("NULL");
                requestFields.add("cardholdername");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Billing maps only street (16) and zip (20).
                requestFields.add("street");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("zip");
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
                // Slots 35 to 43 map action, amount, curr, ptrannum, comments, ordernum, apprcode,
                // ttid and nsf. Reply slot 3 reads ttid back.
                requestFields.add("action");
                requestFields.add("amount");
                requestFields.add("curr");
                requestFields.add("ptrannum");
                requestFields.add("comments");
                requestFields.add("ordernum");
                requestFields.add("apprcode");
                requestFields.add("ttid");
                requestFields.add("nsf");
                requestFields.add("NULL");
                requestFields.add("cavv");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("custref");
                commercialFields.add("tax");
                commercialFields.add("FILLER");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                // Reply slots 9 and 10 repeat the code and verbiage paths from slots 0 and 1. Slot
                // 8 reads phard_code.
                responseFields.add("/MonetraResp/Resp/code");
                responseFields.add("/MonetraResp/Resp/verbiage");
                responseFields.add("/MonetraResp/Resp/auth");
                responseFields.add("/MonetraResp/Resp/ttid");
                responseFields.add("/MonetraResp/Resp/cv");
                responseFields.add("/MonetraResp/Resp/avs");
                responseFields.add("NULL");
                responseFields.add("/MonetraResp/Resp/authamount");
                responseFields.add("/MonetraResp/Resp/phard_code");
                responseFields.add("/MonetraResp/Resp/code");
                responseFields.add("/MonetraResp/Resp/verbiage");
                responseFields.add("NULL");
                // All eight operation slots are named, from sale to avsonly.
                transactionTypes.add("sale");
                transactionTypes.add("preauth");
                transactionTypes.add("preauthcomplete");
                transactionTypes.add("return");
                transactionTypes.add("credit");
                transactionTypes.add("void");
                transactionTypes.add("force");
                transactionTypes.add("avsonly");
                // "AUTH" is the only approval value.
                approvalValues.add("AUTH");
                // Six named brand codes in slots 1 to 6, and "NULL" in slot 0 and slots 7 to 10.
                cardBrands.add("NULL");
                cardBrands.add("Visa");
                cardBrands.add("MC");
                cardBrands.add("Amex");
                cardBrands.add("Disc");
                cardBrands.add("Diners");
                cardBrands.add("JCB");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                cardBrands.add("NULL");
                // Slot 2 is "True/False", slot 3 "MMYY".
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("True/False");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 96:  // Authorize.Net XML API
                // Id 96 shares its endpoint with id 85 but maps card, contact and test fields that
                // id 85 leaves "NULL".
                endpoint.set("https://api.authorize.net/xml/v1/request.api");
                // Slot 2 takes a combined expiry. Track slots 9 and 10 map track1 and track2.
                requestFields.add("name");
                requestFields.add("transactionKey");
                requestFields.add("expirationDate");
                requestFields.add("NULL");
                requestFields.add("cardNumber");
                requestFields.add("cardCode");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("track1");
                requestFields.add("track2");
                requestFields.add("NULL");
                requestFields.add("NULL");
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
                // Shipping slots 25 to 32 reuse billing names; slots 33 and 34 are "NULL".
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
                // Slot 38 maps refId, slot 42 refTransId, slot 43 allowPartialAuth and slot 44
                // testRequest.
                requestFields.add("transactionType");
                requestFields.add("amount");
                requestFields.add("NULL");
                requestFields.add("refId");
                requestFields.add("description");
                requestFields.add("invoiceNumber");
                requestFields.add("authCode");
                requestFields.add("refTransId");
                requestFields.add("allowPartialAuth");
                requestFields.add("testRequest");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // amount fills commercial slots 1, 5 and 6, as with id 85.
                commercialFields.add("poNumber");
                commercialFields.add("amount");
                commercialFields.add("taxExempt");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("amount");
                commercialFields.add("amount");
                lineItemFields.add("quantity");
                lineItemFields.add("NULL");
                lineItemFields.add("name");
                lineItemFields.add("description");
                lineItemFields.add("NULL");
                lineItemFields.add("unitPrice");
                lineItemFields.add("itemId");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths here have no leading slash, unlike the slash-rooted paths of other
                // ids.
                responseFields.add("createTransactionResponse/transactionResponse/responseCode");
                responseFields.add("createTransactionResponse/transactionResponse/messages/message/description");
                responseFields.add("createTransactionResponse/transactionResponse/authCode");
                responseFields.add("createTransactionResponse/transactionResponse/transId");
                responseFields.add("createTransactionResponse/transactionResponse/cvvResultCode");
                responseFields.add("createTransactionResponse/transactionResponse/avsResultCode");
                responseFields.add("NULL");
                responseFields.add("createTransactionResponse/transactionResponse/prePaidCard/approvedAmount");
                responseFields.add("NULL");
                responseFields.add("createTransactionResponse/transactionResponse/errors/error/errorCode");
                responseFields.add("createTransactionResponse/transactionResponse/errors/error/errorText");
                responseFields.add("createTransactionResponse/transactionResponse/cavvResultCode");
                // refundTransaction fills slots 3 and 4, and authOnlyTransaction both slot 1 and
                // slot 7.
                transactionTypes.add("authCaptureTransaction");
                transactionTypes.add("authOnlyTransaction");
                transactionTypes.add("priorAuthCaptureTransaction");
                transactionTypes.add("refundTransaction");
                transactionTypes.add("refundTransaction");
                transactionTypes.add("voidTransaction");
                transactionTypes.add("captureOnlyTransaction");
                transactionTypes.add("authOnlyTransaction");
                // Two approval values, "1" and "4".
                approvalValues.add("1");
                approvalValues.add("4");
                // testModes gives "FALSE" and "TRUE" for slot 44's testRequest.
                testModes.add("FALSE");
                testModes.add("TRUE");
                defaultValues.add("True");
                defaultValues.add("True");
                defaultValues.add("true/false");
                defaultValues.add("MMYY");
                defaultValues.add("NULL");
                break;
            case 99:
                // Id 99 has no comment of its own; its reply uses plain key names.
                endpoint.set("https://salecctxngpg.net");
                requestFields.add("APIUsername");
                requestFields.add("APIPassword");
                // Slot 2 takes a combined expiry.
                requestFields.add("CCExp");
                requestFields.add("NULL");
                requestFields.add("CCNumber");
                requestFields.add("CVV");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Billing maps first and last name, address, city, zip, country, email and phone;
                // state slot 19 and slot 17 are "NULL".
                requestFields.add("CCHolderFirstName");
                requestFields.add("CCHolderLastName");
                requestFields.add("CCBillingAddress");
                requestFields.add("NULL");
                requestFields.add("CCBillingCity");
                requestFields.add("NULL");
                requestFields.add("CCBillingZip");
                requestFields.add("CCBillingCountry");
                requestFields.add("CCemail");
                requestFields.add("CCPhone");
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
                // Slots 35 to 42 are all named.
                requestFields.add("TransactionType");
                requestFields.add("Amount");
                requestFields.add("ISOCurrencyCode");
                requestFields.add("ClientTransID");
                requestFields.add("ClientTransDescription");
                requestFields.add("ClientInvoiceID");
                requestFields.add("ApprovalCode");
                requestFields.add("ANATransactionID");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply slots 9 and 10 repeat the keys from slots 0 and 1. Slot 6 is
                // clientinvoiceid in lower case, while request slot 40 uses ClientInvoiceID.
                responseFields.add("ResponseCode");
                responseFields.add("ResponseText");
                responseFields.add("ApprovalCode");
                responseFields.add("ANATransactionID");
                responseFields.add("CVVResponse");
                responseFields.add("AVSResponse");
                responseFields.add("clientinvoiceid");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("ResponseCode");
                responseFields.add("ResponseText");
                responseFields.add("NULL");
                // One fixed pair, AVS "Y".
                specialFieldNames.add("AVS");
                specialFieldValues.add("Y");
                // Slots 4, 6 and 7 are "NULL".
                transactionTypes.add("sale");
                transactionTypes.add("auth");
                transactionTypes.add("capture");
                transactionTypes.add("refund");
                transactionTypes.add("NULL");
                transactionTypes.add("void");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // "00" is the only approval value.
                approvalValues.add("00");
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("MMYY");
                defaultValues.add("USD");
                break;
            case 103:  // KartePay
                endpoint.set("https://kartepay.com/merchant/Payment/v1/pay.php");
                // Slot 1 is "NULL", and expiry is split into ExpMonth and ExpYear.
                requestFields.add("MerchantID");
                requestFields.add("NULL");
                requestFields.add("ExpMonth");
                requestFields.add("ExpYear");
                requestFields.add("CardNumber");
                requestFields.add("CVC");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                // Slot 13 maps MemberID, and billing slots 14 to 23 are all named.
                requestFields.add("MemberID");
                requestFields.add("FirstName");
                requestFields.add("LastName");
                requestFields.add("Address1");
                requestFields.add("Address2");
                requestFields.add("CityName");
                requestFields.add("StateName");
                requestFields.add("ZIPCode");
                requestFields.add("CountryName");
                requestFields.add("EmailAddress");
                requestFields.add("PhoneNumber");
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
                // Slot 35 is "NULL", slot 36 maps OrderAmount, slot 37 CurrencyCode and slot 38
                // OrderNumber.
                requestFields.add("OrderAmount");
                requestFields.add("CurrencyCode");
                requestFields.add("OrderNumber");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths start with "/json/". Slots 9 and 10 repeat slot 0's and slot 1's
                // paths.
                responseFields.add("/json/ResponseCode");
                responseFields.add("/json/Message");
                responseFields.add("NULL");
                responseFields.add("/json/TransactionID");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/json/InvoiceNo");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/json/ResponseCode");
                responseFields.add("/json/Message");
                responseFields.add("NULL");
                // Only slot 0 is named (SALE); the other seven are "NULL".
                transactionTypes.add("SALE");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // "1" is the only approval value.
                approvalValues.add("1");
                // Slot 3 is "MMYYYY".
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("MMYYYY");
                defaultValues.add("USD");
                break;
            case 104:  // BlueSnap
                endpoint.set("https://ws.bluesnap.com/services/2/transactions");
                // Slots 0 and 1 hold "FILLER". Expiry is split and slot 8 maps cardType.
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
                // Slot 13 maps merchantShopperId. Billing slot 16 is address while shipping slot
                // 27 is address1.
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
                // transactionId fills slot 38 and slot 42. Slot 44 holds "FILLER".
                requestFields.add("cardTransactionType");
                requestFields.add("amount");
                requestFields.add("currency");
                requestFields.add("transactionId");
                requestFields.add("softDescriptor");
                requestFields.add("merchantTransactionId");
                requestFields.add("NULL");
                requestFields.add("transactionId");
                requestFields.add("NULL");
                requestFields.add("FILLER");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Reply paths start with "/json/". Slots 9 and 10 read the first entry of the
                // message array.
                responseFields.add("/json/processingInfo/processingStatus");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/json/transactionId");
                responseFields.add("/json/processingInfo/cvvResponseCode");
                responseFields.add("NULL");
                responseFields.add("/json/merchantTransactionId");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("/json/message/[1]/errorName");
                responseFields.add("/json/message/[1]/description");
                responseFields.add("NULL");
                // Slot 3 holds "FILLER", slot 5 AUTH_REVERSAL, and slots 4, 6 and 7 "NULL".
                transactionTypes.add("AUTH_CAPTURE");
                transactionTypes.add("AUTH_ONLY");
                transactionTypes.add("CAPTURE");
                transactionTypes.add("FILLER");
                transactionTypes.add("NULL");
                transactionTypes.add("AUTH_REVERSAL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // Two approval values that differ only in case.
                approvalValues.add("success");
                approvalValues.add("SUCCESS");
                // Slot 0 is "FILLER". MASTERCARD fills both slot 2 and slot 8, and slot 9 is
                // filled.
                cardBrands.add("FILLER");
                cardBrands.add("VISA");
                cardBrands.add("MASTERCARD");
                cardBrands.add("AMEX");
                cardBrands.add("DISCOVER");
                cardBrands.add("DINERS");
                cardBrands.add("JCB");
                cardBrands.add("NULL");
                cardBrands.add("MASTERCARD");
                cardBrands.add("CHINA_UNION_PAY");
                cardBrands.add("NULL");
                // The test-mode entries are host names, not flags.
                testModes.add("ws.bluesnap.com");
                testModes.add("sandbox.bluesnap.com");
                // Slot 3 is "MMYYYY", slot 4 "USD".
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("MMYYYY");
                defaultValues.add("USD");
                break;
            // Id 1025 fills its own lists but ends by calling the parent's setGatewayId with 25.
            case 1025:  // Moneris hosted payment page
                // The endpoint and request names differ from id 25's even though the parent is
                // given id 25.
                endpoint.set("https://www3.moneris.com/HPPDP/index.php");
                requestFields.add("ps_store_id");
                requestFields.add("hpp_key");
                // Expiry is split into expMonth and expYear.
                requestFields.add("expMonth");
                requestFields.add("expYear");
                requestFields.add("cc_num");
                requestFields.add("cvd_value");
                requestFields.add("cvd_indicator");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("cust_id");
                requestFields.add("bill_first_name");
                requestFields.add("bill_last_name");
                // Slot 16 maps avs_street_number and slot 20 avs_zipcode.
                requestFields.add("avs_street_number");
                requestFields.add("NULL");
                requestFields.add("bill_city");
                requestFields.add("bill_state_or_province");
                requestFields.add("avs_zipcode");
                requestFields.add("bill_country");
                requestFields.add("email");
                requestFields.add("bill_phone");
                requestFields.add("bill_fax");
                requestFields.add("ship_first_name");
                requestFields.add("ship_last_name");
                requestFields.add("ship_address_one");
                requestFields.add("NULL");
                requestFields.add("ship_city");
                requestFields.add("ship_state_or_province");
                requestFields.add("ship_postal_code");
                requestFields.add("ship_country");
                requestFields.add("NULL");
                requestFields.add("ship_phone");
                // Slot 35 is "NULL" and slot 36 maps charge_total.
                requestFields.add("NULL");
                requestFields.add("charge_total");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("note");
                requestFields.add("order_id");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                // Item slots 0, 3, 5, 6 and 9 are named.
                lineItemFields.add("quantity");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("description");
                lineItemFields.add("NULL");
                lineItemFields.add("price");
                lineItemFields.add("id");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("subtotal");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Plain key names; slot 8 reads response_code.
                responseFields.add("result");
                responseFields.add("message");
                responseFields.add("bank_approval_code");
                responseFields.add("bank_transaction_id");
                responseFields.add("cvd_response_code");
                responseFields.add("avs_response_code");
                responseFields.add("response_order_id");
                responseFields.add("NULL");
                responseFields.add("response_code");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // syncSpecialFields runs here, before the operation, approval, indicator and
                // default lists are filled, and setupGateway calls it again afterwards.
                syncSpecialFields();
                // Slot 0 is an empty string and the rest "NULL".
                transactionTypes.add("");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                // "1" is the only approval value.
                approvalValues.add("1");
                cardPresentCodes.add("");
                cardPresentCodes.add("1");
                cardPresentCodes.add("2");
                cardPresentCodes.add("9");
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                // Returns straight out of the switch with the parent's setGatewayId(25) result.
                // setupGateway discards that value and, because 1025 is not below 107, skips its
                // own setGatewayId and returns 0.
                return super.setGatewayId(25);
            // Id 1052 mirrors id 1025's pattern but ties itself to id 52.
            case 1052:  // Moneris DirectPost
                endpoint.set("https://esplus.moneris.com/DPHPP/index.php");
                // Expiry is split into exp_month and exp_year. Slot 6 is "NULL".
                requestFields.add("dp_id");
                requestFields.add("dp_key");
                requestFields.add("exp_month");
                requestFields.add("exp_year");
                requestFields.add("cc_num");
                requestFields.add("cvd_value");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("cust_id");
                // Billing and shipping names carry an od_ prefix; slot 16 maps avs_street_number
                // and slot 20 avs_zipcode.
                requestFields.add("od_bill_firstname");
                requestFields.add("od_bill_lastname");
                requestFields.add("avs_street_number");
                requestFields.add("NULL");
                requestFields.add("od_bill_city");
                requestFields.add("od_bill_state");
                requestFields.add("avs_zipcode");
                requestFields.add("od_bill_country");
                requestFields.add("client_email");
                requestFields.add("od_bill_phone");
                requestFields.add("od_bill_fax");
                requestFields.add("od_ship_firstname");
                requestFields.add("od_ship_lastname");
                requestFields.add("od_ship_address");
                requestFields.add("NULL");
                requestFields.add("od_ship_city");
                requestFields.add("od_ship_state");
                requestFields.add("od_ship_zipcode");
                requestFields.add("od_ship_country");
                requestFields.add("NULL");
                requestFields.add("od_ship_phone");
                requestFields.add("NULL");
                // Slot 35 is "NULL" and slot 36 maps amount. Slot 39 is note and slot 40 order_no.
                requestFields.add("amount");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("note");
                requestFields.add("order_no");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                requestFields.add("NULL");
                commercialFields.add("NULL");
                // Commercial slots 1 and 6 carry li_-prefixed names, like the item names below.
                commercialFields.add("li_taxes");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("NULL");
                commercialFields.add("li_shipping");
                lineItemFields.add("li_quantity");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("li_description");
                lineItemFields.add("NULL");
                lineItemFields.add("li_price");
                lineItemFields.add("li_id");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                lineItemFields.add("NULL");
                // Plain key names. Slot 7 reads amount and slot 8 response_code.
                responseFields.add("result");
                responseFields.add("message");
                responseFields.add("auth_code");
                responseFields.add("ref_num");
                responseFields.add("cvd_result");
                responseFields.add("avs_result");
                responseFields.add("order_no");
                responseFields.add("amount");
                responseFields.add("response_code");
                responseFields.add("NULL");
                responseFields.add("NULL");
                responseFields.add("NULL");
                // crypt_type is sent as a fixed pair here, where id 52 maps it through request
                // slot 47.
                specialFieldNames.add("crypt_type");
                specialFieldValues.add("7");
                // syncSpecialFields runs before the remaining lists are filled, as in id 1025, and
                // setupGateway calls it again afterwards.
                syncSpecialFields();
                // Slot 0 is an empty string and the rest "NULL".
                transactionTypes.add("");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                transactionTypes.add("NULL");
                approvalValues.add("1");
                defaultValues.add("True");
                defaultValues.add("False");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                defaultValues.add("NULL");
                // Returns the parent's setGatewayId(52) result. setupGateway discards it and
                // returns 0 because 1052 is not below 107.
                return super.setGatewayId(52);
            default:
                // Any id with no case of its own goes to populateRemainingFields with the same
                // arguments, and its result is returned from here.
                return populateRemainingFields(gatewayId, cardPresent);
        }
        // Reached after every case that breaks, including id 0.
        return 0;
    }

    /*
     * Builds, for one numeric gateway id, a set of parallel lookup tables: an endpoint address,
     * outgoing field names for credentials, card, billing, shipping, transaction, commercial and
     * line-item data, response field names or paths, fixed extra name/value pairs, and the gateway's
     * own strings for operations, approval results, card-present states, card brands, test modes and a
     * few defaults. populateRemainingFields fills every table only by appending, in one fixed slot order, so
     * a position means the same kind of input whichever gateway was chosen. The literal strings NULL
     * and FILLER hold the slots a gateway does not map, which keeps later positions in place.
     * resetFields empties everything and has to run before populateRemainingFields, since nothing else here
     * removes old entries. Nothing in this class reads the tables back; they are protected and, with
     * the inherited specialFieldNames and specialFieldValues, form the state that populateRemainingFields leaves behind.
     *
     * Extends GatewayRequest and relies on it for specialFieldNames, specialFieldValues and setGatewayId, none of
     * which is declared here. Its own state is the endpoint buffer plus the ten IntList tables at the
     * bottom, each created with new when an instance is built. Because every add in populateRemainingFields
     * appends, the tables carry one gateway's layout only when resetFields ran just before.
     */
    /**
     * Fills the field-name tables for the given gateway id; throws for an unknown id.
     */
    private int populateRemainingFields(int i, boolean flag)
        throws ProcessingException
    {
        // Every case appends 48 request names, 7 commercial names, 14 line-item names, 12 response
        // entries, 8 operation codes and 5 defaults, so index k of any of those tables refers to
        // the same kind of input for every id. approvalValues, the extra pairs, card-present
        // codes, card brands and test modes vary in whether and how much they are filled. Ids that
        // share a layout share one group of case labels. An unknown id goes straight to default
        // and throws before anything is appended, and every case except 1047 and 1058 leaves
        // through break and the final return 0.
        switch(i)
        {
        // Ids 5 and 27 share one table set; only the endpoint chosen on the next line depends on
        // which of the two arrived, and flag plays no part in this case.
        case 5:
        case 27:
            if(i == 27)
                endpoint.append("https://secure.fasttransact.com:1402/gw/sas/direct3.2");
            else
                endpoint.append("https://secure.netbilling.com:1402/gw/sas/direct3.2");
            // The 48 request slots keep one order in every case: here slot 0 holds account_id,
            // slot 2 card_expire, slot 4 card_number, slot 5 card_cvv2, slots 9 and 10 the two
            // track names, slots 14 to 24 billing data, 25 to 34 shipping data, 35 tran_type, 36
            // amount and 45 to 47 the 3ds names. Dropping or inserting a single add shifts every
            // later slot and misaligns the whole table against the other gateways.
            requestFields.add("account_id");
            // Slot 1 is NULL, so these ids carry no second credential name; case 6 puts PWD in
            // this slot, which shows what the position is used for elsewhere.
            requestFields.add("NULL");
            // Expiry travels as the single name card_expire in slot 2, which is why slot 3 below
            // stays NULL; cases that split expiry put a month name in slot 2 and a year name in
            // slot 3.
            requestFields.add("card_expire");
            requestFields.add("NULL");
            requestFields.add("card_number");
            requestFields.add("card_cvv2");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // Slots 9 and 10 get the two track names card_track1 and card_track2; several later
            // cases instead repeat one name in both slots.
            requestFields.add("card_track1");
            requestFields.add("card_track2");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // Billing starts at slot 14 with bill_name1 and bill_name2 as the two name parts; slot
            // 17 after bill_street stays NULL because no second street line is named for these
            // ids.
            requestFields.add("bill_name1");
            requestFields.add("bill_name2");
            requestFields.add("bill_street");
            requestFields.add("NULL");
            requestFields.add("bill_city");
            requestFields.add("bill_state");
            requestFields.add("bill_zip");
            requestFields.add("bill_country");
            requestFields.add("cust_email");
            requestFields.add("cust_phone");
            // Slot 24 is NULL, and shipping runs from slot 25 to slot 32 in the same order as
            // billing, from ship_name1 at 25 to ship_country at 32.
            requestFields.add("NULL");
            requestFields.add("ship_name1");
            requestFields.add("ship_name2");
            requestFields.add("ship_street");
            requestFields.add("NULL");
            requestFields.add("ship_city");
            requestFields.add("ship_state");
            requestFields.add("ship_zip");
            requestFields.add("ship_country");
            // Slots 33 and 34 are NULL here; other cases place a shipping e-mail name and a
            // shipping phone name in them.
            requestFields.add("NULL");
            requestFields.add("NULL");
            // tran_type at slot 35 and amount at 36 open the transaction block; slot 37 after them
            // stays NULL, so no currency name exists for these ids.
            requestFields.add("tran_type");
            requestFields.add("amount");
            requestFields.add("NULL");
            // trans_id at 38 and description at 39, then NULL at 40, force_code at 41 and orig_id
            // at 42; slot 42 is where other cases put names such as ORIGID or PNRef.
            requestFields.add("trans_id");
            requestFields.add("description");
            requestFields.add("NULL");
            requestFields.add("force_code");
            requestFields.add("orig_id");
            // partial_approval takes slot 43; the NULL after it is slot 44, the position in which
            // cases 7, 19, 20 and several others put their test-mode field name.
            requestFields.add("partial_approval");
            requestFields.add("NULL");
            // The three 3ds names fill slots 45 to 47, bringing the request table to exactly 48
            // entries, the length every case produces.
            requestFields.add("3ds_cavv");
            requestFields.add("3ds_xid");
            requestFields.add("3ds_eci");
            // Seven commercial slots in fixed order: purchase order, tax, tax-exempt flag,
            // ship-from zip, ship-to zip, duty and shipping; these ids name only slots 0, 1 and 6,
            // purch_order, tax_amount and ship_amount.
            commercialFields.add("purch_order");
            commercialFields.add("tax_amount");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("ship_amount");
            // All fourteen line-item slots are NULL, so no per-item names exist for ids 5 and 27;
            // the fourteen placeholders are still appended so the table has the same length as for
            // gateways that name items.
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Twelve response slots: status, message, authorization code, transaction id,
            // card-code result, address result, order reference, amount, secondary reason code,
            // two error slots and a final result slot; here status_code sits at 0 and cvv2_code
            // and avs_code at 4 and 5.
            responseFields.add("status_code");
            responseFields.add("auth_msg");
            responseFields.add("auth_code");
            responseFields.add("trans_id");
            responseFields.add("cvv2_code");
            responseFields.add("avs_code");
            responseFields.add("NULL");
            // settle_amount fills slot 7 and reason_code2 slot 8; slots 9 to 11 are NULL, so there
            // is no error code, error text or final result name for these ids.
            responseFields.add("settle_amount");
            responseFields.add("reason_code2");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            // specialFieldNames and specialFieldValues are inherited parallel lists: entry n of one is a field
            // name and entry n of the other its fixed value, so each add to specialFieldNames must be
            // followed by exactly one add to specialFieldValues. Here pay_type is paired with C.
            specialFieldNames.add("pay_type");
            specialFieldValues.add("C");
            // Eight operation slots in the order sale, authorize only, capture, refund, credit,
            // void, force or post-authorization, and verify, judging by the names other cases put
            // in them; here S and A open the list.
            transactionTypes.add("S");
            transactionTypes.add("A");
            transactionTypes.add("D");
            transactionTypes.add("R");
            transactionTypes.add("C");
            transactionTypes.add("U");
            // D fills both slot 2 and slot 6, so the capture slot and the force slot yield the
            // same code, and NULL in slot 7 leaves no verify code.
            transactionTypes.add("D");
            transactionTypes.add("NULL");
            // approvalValues has no fixed length; these ids list two entries, 1 and T, while other
            // cases list from one to ten, so code reading it cannot assume a size.
            approvalValues.add("1");
            approvalValues.add("T");
            // Five default slots in every case: two True/False words in slots 0 and 1, a
            // slash-separated pair of spellings in slot 2, an expiry layout in slot 3 and, in slot
            // 4, NULL or a value such as USD.
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("True/False");
            // MMYY here; other cases give YYYY, MM/YY, YYYYMM, MMYYYY or MM/YYYY, and several
            // leave this slot NULL.
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Id 6 alone, with nearly every slot named: separate first and last billing names, a
        // shipping block that reaches SHIPTOPHONENUM at slot 34, CURRENCY at 37 and all seven
        // commercial names.
        case 6:
            endpoint.append("https://payflowpro.paypal.com");
            // VENDOR and PWD fill slots 0 and 1, the credential pair that several other cases
            // leave partly NULL.
            requestFields.add("VENDOR");
            requestFields.add("PWD");
            requestFields.add("EXPDATE");
            requestFields.add("NULL");
            requestFields.add("ACCT");
            requestFields.add("CVV2");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // FILLER rather than NULL in both track slots; the two markers are different strings,
            // so a test for one never matches the other, and which marker a slot holds must be
            // kept exactly as written.
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // CUSTCODE at slot 13, the customer-identifier slot that ids 5 and 27 leave NULL.
            requestFields.add("CUSTCODE");
            requestFields.add("FIRSTNAME");
            requestFields.add("LASTNAME");
            requestFields.add("STREET");
            requestFields.add("NULL");
            requestFields.add("CITY");
            requestFields.add("STATE");
            requestFields.add("ZIP");
            requestFields.add("COUNTRYCODE");
            requestFields.add("EMAIL");
            requestFields.add("PHONENUM");
            requestFields.add("NULL");
            requestFields.add("SHIPTOFIRSTNAME");
            requestFields.add("SHIPTOLASTNAME");
            requestFields.add("SHIPTOSTREET");
            requestFields.add("NULL");
            requestFields.add("SHIPTOCITY");
            requestFields.add("SHIPTOSTATE");
            requestFields.add("SHIPTOZIP");
            requestFields.add("SHIPTOCOUNTRY");
            requestFields.add("NULL");
            requestFields.add("SHIPTOPHONENUM");
            // TRXTYPE at slot 35 and AMT at 36, then CURRENCY at 37, which gives this gateway a
            // currency name where ids 5 and 27 have NULL.
            requestFields.add("TRXTYPE");
            requestFields.add("AMT");
            requestFields.add("CURRENCY");
            // REQUEST_ID at 38, COMMENT1 at 39, INVNUM at 40, AUTHCODE at 41 and ORIGID at 42;
            // slots 43 to 47 are all NULL, so partial approval, test mode and the three
            // authentication slots have no name.
            requestFields.add("REQUEST_ID");
            requestFields.add("COMMENT1");
            requestFields.add("INVNUM");
            requestFields.add("AUTHCODE");
            requestFields.add("ORIGID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // All seven commercial slots are named for id 6, from PONUM through FREIGHTAMT, which
            // shows the full slot order in one place.
            commercialFields.add("PONUM");
            commercialFields.add("TAXAMT");
            commercialFields.add("TAXEXEMPT");
            commercialFields.add("SHIPFROMZIP");
            commercialFields.add("SHIPTOZIP");
            commercialFields.add("DUTYAMT");
            commercialFields.add("FREIGHTAMT");
            // Line-item slots run quantity, commodity code, item name, description, unit of
            // measure, unit cost, product code, discount amount, discount rate, line total, a
            // taxable or gross/net flag, tax amount, tax rate and tax type; id 6 leaves slots 2, 8
            // and 10 NULL.
            lineItemFields.add("L_QTY");
            lineItemFields.add("L_COMMCODE");
            lineItemFields.add("NULL");
            lineItemFields.add("L_DESC");
            lineItemFields.add("L_UOM");
            lineItemFields.add("L_COST");
            lineItemFields.add("L_UPC");
            lineItemFields.add("L_DISCOUNT");
            lineItemFields.add("NULL");
            lineItemFields.add("L_AMT");
            lineItemFields.add("NULL");
            lineItemFields.add("L_TAXAMT");
            lineItemFields.add("L_TAXRATE");
            lineItemFields.add("L_TAXTYPE");
            // RESULT, RESPMSG, AUTHCODE and PNREF fill slots 0 to 3; DUPLICATE, FRAUDCODE and
            // FRAUDMSG take slots 8 to 10, while slots 6, 7 and 11 are NULL.
            responseFields.add("RESULT");
            responseFields.add("RESPMSG");
            responseFields.add("AUTHCODE");
            responseFields.add("PNREF");
            responseFields.add("CVV2MATCH");
            responseFields.add("AVSADDR");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("DUPLICATE");
            responseFields.add("FRAUDCODE");
            responseFields.add("FRAUDMSG");
            responseFields.add("NULL");
            // Two extra pairs are appended name first, TENDER with C and then PARTNER with its
            // value, so specialFieldNames and specialFieldValues both grow by two and stay aligned.
            specialFieldNames.add("TENDER");
            specialFieldValues.add("C");
            specialFieldNames.add("PARTNER");
            specialFieldValues.add("PayPal");
            // C fills slots 3 and 4, V slot 5 and F slot 6, with NULL in the verify slot 7.
            transactionTypes.add("S");
            transactionTypes.add("A");
            transactionTypes.add("D");
            transactionTypes.add("C");
            transactionTypes.add("C");
            transactionTypes.add("V");
            transactionTypes.add("F");
            transactionTypes.add("NULL");
            // A single approval entry, the string 0.
            approvalValues.add("0");
            defaultValues.add("True");
            defaultValues.add("True");
            // Slot 2 is the pair Y/N, where ids 5 and 27 use True/False.
            defaultValues.add("Y/N");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Id 7 alone. Besides the usual tables it fills cardPresentCodes and testModes, and it
        // names a field in almost every request slot, including a fax name at 24 and a second
        // street line at 17.
        case 7:
            endpoint.append("https://www.usaepay.com/gate.php");
            // UMkey at slot 0 and NULL at slot 1: one credential name only.
            requestFields.add("UMkey");
            requestFields.add("NULL");
            requestFields.add("UMexpir");
            requestFields.add("NULL");
            requestFields.add("UMcard");
            // UMcvv2 is added for slot 5 and again for slot 6, so the card-code slot and the
            // indicator slot share one outgoing name.
            requestFields.add("UMcvv2");
            requestFields.add("UMcvv2");
            requestFields.add("UMname");
            requestFields.add("NULL");
            // UMmagstripe is added for both track slots 9 and 10.
            requestFields.add("UMmagstripe");
            requestFields.add("UMmagstripe");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // UMcustid at 13; billing then runs from UMbillfname at 14 to UMfax at 24 with no NULL
            // gaps.
            requestFields.add("UMcustid");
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
            requestFields.add("UMshipfname");
            requestFields.add("UMshiplname");
            requestFields.add("UMshipstreet");
            requestFields.add("UMshipsreet2");
            requestFields.add("UMshipcity");
            requestFields.add("UMshipstate");
            requestFields.add("UMshipzip");
            requestFields.add("UMshipcountry");
            // Slot 33 is NULL, so there is no separate shipping e-mail name, and UMshipphone takes
            // slot 34.
            requestFields.add("NULL");
            requestFields.add("UMshipphone");
            // UMcommand at 35 through UMrefNum at 42 names every transaction slot from 35 to 42,
            // including UMcurrency at 37 and UMinvoice at 40.
            requestFields.add("UMcommand");
            requestFields.add("UMamount");
            requestFields.add("UMcurrency");
            requestFields.add("UMorderid");
            requestFields.add("UMdescription");
            requestFields.add("UMinvoice");
            requestFields.add("UMauthCode");
            requestFields.add("UMrefNum");
            // FILLER at slot 43 and UMtestmode at 44; testModes further down is also filled for id
            // 7.
            requestFields.add("FILLER");
            requestFields.add("UMtestmode");
            // UMcavv, UMxid and UMeci fill slots 45 to 47.
            requestFields.add("UMcavv");
            requestFields.add("UMxid");
            requestFields.add("UMeci");
            // UMponum, UMtax and UMnontaxable in slots 0 to 2, NULL in both zip slots, then UMduty
            // and UMshipping.
            commercialFields.add("UMponum");
            commercialFields.add("UMtax");
            commercialFields.add("UMnontaxable");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("UMduty");
            commercialFields.add("UMshipping");
            // Line-item names here lack the UM prefix that the request and response names of id 7
            // carry; slots 9 and 13 are NULL.
            lineItemFields.add("qty");
            lineItemFields.add("commoditycode");
            lineItemFields.add("name");
            lineItemFields.add("description");
            lineItemFields.add("um");
            lineItemFields.add("cost");
            lineItemFields.add("sku");
            lineItemFields.add("discountamount");
            lineItemFields.add("discountrate");
            lineItemFields.add("NULL");
            lineItemFields.add("taxable");
            lineItemFields.add("taxamount");
            lineItemFields.add("taxrate");
            lineItemFields.add("NULL");
            // UMerror is added for both slot 1 and slot 10; UMerrorcode sits at 9 and
            // UMvpasResultCode closes the table at 11.
            responseFields.add("UMstatus");
            responseFields.add("UMerror");
            responseFields.add("UMauthCode");
            responseFields.add("UMrefNum");
            responseFields.add("UMcvv2ResultCode");
            responseFields.add("UMavsResultCode");
            responseFields.add("NULL");
            responseFields.add("UMauthAmount");
            responseFields.add("NULL");
            responseFields.add("UMerrorcode");
            responseFields.add("UMerror");
            responseFields.add("UMvpasResultCode");
            // Seven operation slots get a word; only slot 7 is NULL.
            transactionTypes.add("sale");
            transactionTypes.add("authonly");
            transactionTypes.add("capture");
            transactionTypes.add("refund");
            transactionTypes.add("credit");
            transactionTypes.add("void");
            transactionTypes.add("postauth");
            transactionTypes.add("NULL");
            // One approval value, the word Approved.
            approvalValues.add("Approved");
            // Four card-present entries: the first two are empty strings, which differ from the
            // NULL marker, and the last two are -2 and -9.
            cardPresentCodes.add("");
            cardPresentCodes.add("");
            cardPresentCodes.add("-2");
            cardPresentCodes.add("-9");
            // Two test-mode entries: an empty string in slot 0 and 1 in slot 1.
            testModes.add("");
            testModes.add("1");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("Y/N");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Id 8 alone; names are lower case with hyphens, two approval values are listed, and
        // orderID appears in two request slots.
        case 8:
            endpoint.append("https://pay1.plugnpay.com/payment/pnpremote.cgi");
            requestFields.add("publisher-name");
            requestFields.add("publisher-password");
            // card-exp is the single expiry name at slot 2; its layout default below is MM/YY,
            // with a slash, unlike the MMYY of most cases.
            requestFields.add("card-exp");
            requestFields.add("NULL");
            requestFields.add("card-number");
            requestFields.add("card-cvv");
            requestFields.add("NULL");
            // card-name sits in slot 7, the cardholder-name slot; slots 13 to 15 are NULL, so
            // billing begins at card-address1 in slot 16.
            requestFields.add("card-name");
            requestFields.add("NULL");
            // magstripe is added for both track slots.
            requestFields.add("magstripe");
            requestFields.add("magstripe");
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
            // card-prov occupies slot 21, the slot other cases use for the billing country.
            requestFields.add("card-prov");
            requestFields.add("email");
            requestFields.add("phone");
            requestFields.add("fax");
            // shipname at 25 with NULL at 26: a single shipping name, then address1 to country at
            // slots 27 to 32.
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
            // mode at 35 and card-amount at 36.
            requestFields.add("mode");
            requestFields.add("card-amount");
            requestFields.add("currency");
            // orderID goes in slot 38 and again in slot 42, with the hyphenated order-id at 40 and
            // auth-code at 41.
            requestFields.add("orderID");
            requestFields.add("NULL");
            requestFields.add("order-id");
            requestFields.add("auth-code");
            requestFields.add("orderID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // cavv, xid and eci fill slots 45 to 47.
            requestFields.add("cavv");
            requestFields.add("xid");
            requestFields.add("eci");
            // Only ponumber and tax are named among the commercial slots.
            commercialFields.add("ponumber");
            commercialFields.add("tax");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            // Line items use quantity, description, unit, cost and item, and put customc in the
            // commodity slot 1, customa in the discount slot 7 and customb in the tax-amount slot
            // 11.
            lineItemFields.add("quantity");
            lineItemFields.add("customc");
            lineItemFields.add("NULL");
            lineItemFields.add("description");
            lineItemFields.add("unit");
            lineItemFields.add("cost");
            lineItemFields.add("item");
            lineItemFields.add("customa");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("customb");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Slot 3 holds orderID and slot 6 the hyphenated order-id, two different names;
            // resp-code is at 8 and MErrMsg at 10.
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
            // auth fills slots 0 and 1, so sale and authorize-only yield the same code; checkcard
            // takes slot 7, one of the few verify entries that is not NULL.
            transactionTypes.add("auth");
            transactionTypes.add("auth");
            transactionTypes.add("mark");
            transactionTypes.add("return");
            transactionTypes.add("newreturn");
            transactionTypes.add("void");
            transactionTypes.add("forceauth");
            transactionTypes.add("checkcard");
            // Two approval values, success and pending.
            approvalValues.add("success");
            approvalValues.add("pending");
            defaultValues.add("True");
            defaultValues.add("True");
            // Slot 2 default is 1/0, and the expiry layout is MM/YY.
            defaultValues.add("1/0");
            defaultValues.add("MM/YY");
            defaultValues.add("NULL");
            break;

        // Id 9 alone; response entries are slash paths, three extra pairs are set and the last
        // default is not NULL.
        case 9:
            endpoint.append("https://prd.txngw.com");
            // FILLER in slot 0 and PIN in slot 1.
            requestFields.add("FILLER");
            requestFields.add("PIN");
            requestFields.add("EXPIRATION");
            requestFields.add("NULL");
            requestFields.add("ACCOUNT_NUMBER");
            requestFields.add("CVV");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // SERVICE_SUBTYPE is added here for slot 8 and again for slot 35, so the card-type
            // slot and the operation slot share one name.
            requestFields.add("SERVICE_SUBTYPE");
            // TRACK_DATA is added for both track slots.
            requestFields.add("TRACK_DATA");
            requestFields.add("TRACK_DATA");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("ACCOUNT_ID");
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
            requestFields.add("SERVICE_SUBTYPE");
            requestFields.add("AMOUNT");
            requestFields.add("CURRENCY_CODE");
            // Slot 38 is NULL; PRODUCT_DESCRIPTION at 39, TICKET at 40, APPROVAL_CODE at 41 and
            // TRANSACTION_ID at 42.
            requestFields.add("NULL");
            requestFields.add("PRODUCT_DESCRIPTION");
            requestFields.add("TICKET");
            requestFields.add("APPROVAL_CODE");
            requestFields.add("TRANSACTION_ID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // AAV and XID fill slots 45 and 46, while slot 47 stays NULL.
            requestFields.add("AAV");
            requestFields.add("XID");
            requestFields.add("NULL");
            // Commercial and line-item tables are all NULL: seven plus fourteen placeholders that
            // keep both tables at their fixed lengths.
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Each response entry is a slash-separated path under /RESPONSE/RESPONSE/FIELDS; the
            // slot order is the same as for flat names, with TICKET at slot 6 and ARC at 8.
            responseFields.add("/RESPONSE/RESPONSE/FIELDS/MRC");
            responseFields.add("/RESPONSE/RESPONSE/FIELDS/RESPONSE_TEXT");
            responseFields.add("/RESPONSE/RESPONSE/FIELDS/APPROVAL_CODE");
            responseFields.add("/RESPONSE/RESPONSE/FIELDS/TRANSACTION_ID");
            responseFields.add("/RESPONSE/RESPONSE/FIELDS/CVV_RESPONSE");
            responseFields.add("/RESPONSE/RESPONSE/FIELDS/AVS_RESPONSE");
            responseFields.add("/RESPONSE/RESPONSE/FIELDS/TICKET");
            responseFields.add("NULL");
            responseFields.add("/RESPONSE/RESPONSE/FIELDS/ARC");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            // Three extra pairs in matched order: CURRENCY_INDICATOR, TRANSACTION_INDICATOR and
            // GOODS_INDICATOR, each followed by its fixed value.
            specialFieldNames.add("CURRENCY_INDICATOR");
            specialFieldValues.add("0");
            specialFieldNames.add("TRANSACTION_INDICATOR");
            specialFieldValues.add("7");
            specialFieldNames.add("GOODS_INDICATOR");
            specialFieldValues.add("P");
            // CAPTURE fills slots 2 and 6, REFUND slots 3 and 4, and AVS_ONLY the verify slot 7.
            transactionTypes.add("SALE");
            transactionTypes.add("AUTH");
            transactionTypes.add("CAPTURE");
            transactionTypes.add("REFUND");
            transactionTypes.add("REFUND");
            transactionTypes.add("VOID");
            transactionTypes.add("CAPTURE");
            transactionTypes.add("AVS_ONLY");
            // Approval value 00, a two-character string that is not equal to the string 0 used by
            // other cases.
            approvalValues.add("00");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("Y/N");
            defaultValues.add("MMYY");
            // Slot 4 here is the number string 840 instead of NULL.
            defaultValues.add("840");
            break;

        // Ids 15, 30 and 44 share every table and one endpoint, with no branch on the id. The
        // layout is sparse: most billing, all shipping and the operation slot are NULL, and five
        // extra pairs carry empty values.
        case 15:
        case 30:
        case 44:
            endpoint.append("https://webservices.primerchants.com");
            requestFields.add("MerchantID");
            requestFields.add("RegKey");
            // FILLER in slot 2 and in slot 4, the expiry and card-number slots, while CVV2 still
            // has its own name at 5 and CardHolderName at 7.
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("FILLER");
            requestFields.add("CVV2");
            requestFields.add("NULL");
            requestFields.add("CardHolderName");
            requestFields.add("NULL");
            // FILLER also in both track slots.
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // Only Address at 16 and ZipCode at 20 are named in the billing block.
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
            // Slot 35 is NULL here even though transactionTypes below lists codes for these ids.
            requestFields.add("NULL");
            // Amount at 36; PaymentDesc at 39, RefID at 40, VoiceAuthCode at 41 and TransID at 42.
            requestFields.add("Amount");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("PaymentDesc");
            requestFields.add("RefID");
            requestFields.add("VoiceAuthCode");
            requestFields.add("TransID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // CAVVData at slot 45, with 46 and 47 NULL.
            requestFields.add("CAVVData");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // PONumber, SaleTaxAmount, FILLER in the tax-exempt slot, NULL, ShipToZipCode in slot
            // 4, then NULL for duty and freight.
            commercialFields.add("PONumber");
            commercialFields.add("SaleTaxAmount");
            commercialFields.add("FILLER");
            commercialFields.add("NULL");
            commercialFields.add("ShipToZipCode");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Flat response names; RefID at 6, Amount at 7 and CAVVResultCode at 11, with 8 to 10
            // NULL.
            responseFields.add("Status");
            responseFields.add("Message");
            responseFields.add("AuthCode");
            responseFields.add("TransID");
            responseFields.add("CVV2Code");
            responseFields.add("AVSCode");
            responseFields.add("RefID");
            responseFields.add("Amount");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("CAVVResultCode");
            // Five extra pairs, UserID and UsrDef1 to UsrDef4, each paired with an empty string;
            // empty values still count as entries, so both lists grow by five and stay aligned.
            specialFieldNames.add("UserID");
            specialFieldValues.add("");
            specialFieldNames.add("UsrDef1");
            specialFieldValues.add("");
            specialFieldNames.add("UsrDef2");
            specialFieldValues.add("");
            specialFieldNames.add("UsrDef3");
            specialFieldValues.add("");
            specialFieldNames.add("UsrDef4");
            specialFieldValues.add("");
            // Operation names end with a question mark; slots 1, 2 and 7 are NULL, so no
            // authorize-only, capture or verify entry exists.
            transactionTypes.add("CreditCardSaleAll?");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("CreditCardCredit?");
            transactionTypes.add("BlindCredit?");
            transactionTypes.add("VoidCreditCardSale?");
            transactionTypes.add("CreditCardVoiceAuthorization?");
            transactionTypes.add("NULL");
            // Two approval values, Authorized and Voided.
            approvalValues.add("Authorized");
            approvalValues.add("Voided");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("Y/N");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Id 16 alone. It splits expiry into month and year, has no name in credential slot 1, and
        // gives empty strings rather than names for its supported operations.
        case 16:
            endpoint.append("https://www.skipjackic.com/scripts/evolvCC.dll");
            requestFields.add("Serialnumber");
            requestFields.add("NULL");
            // Month in slot 2 and Year in slot 3: the split form of expiry, so slot 3 carries a
            // name here.
            requestFields.add("Month");
            requestFields.add("Year");
            requestFields.add("Accountnumber");
            requestFields.add("cvv2");
            requestFields.add("NULL");
            // sjname at slot 7, the cardholder-name slot.
            requestFields.add("sjname");
            requestFields.add("NULL");
            // FILLER in both track slots; slots 11 to 15 are NULL.
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // Billing starts at Streetaddress in slot 16 and runs through Fax at 24 without gaps.
            requestFields.add("Streetaddress");
            requestFields.add("Streetaddress2");
            requestFields.add("City");
            requestFields.add("State");
            requestFields.add("ZipCode");
            requestFields.add("Country");
            requestFields.add("Email");
            requestFields.add("Phone");
            requestFields.add("Fax");
            // Slots 25 and 26 are NULL; shipping addresses start at ShipToStreetAddress in slot
            // 27, and ShipToPhone sits at 34.
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("ShipToStreetAddress");
            requestFields.add("ShipToStreetAddress2");
            requestFields.add("ShipToCity");
            requestFields.add("ShipToState");
            requestFields.add("ShipToZipCode");
            requestFields.add("ShipToCountry");
            requestFields.add("NULL");
            requestFields.add("ShipToPhone");
            // NULL at 35 and TransactionAmount at 36.
            requestFields.add("NULL");
            requestFields.add("TransactionAmount");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // Comment at 39, Ordernumber at 40, ApprovalCode at 41 and szTransactionId at 42; 43
            // to 47 are NULL.
            requestFields.add("Comment");
            requestFields.add("Ordernumber");
            requestFields.add("ApprovalCode");
            requestFields.add("szTransactionId");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Response names fill every slot except 10, from szIsApproved at 0 to
            // szCAVVResponseCode at 11.
            responseFields.add("szIsApproved");
            responseFields.add("szAuthorizationDeclinedMessage");
            responseFields.add("AUTHCODE");
            responseFields.add("szTransactionFileName");
            responseFields.add("szCVV2ResponseCode");
            responseFields.add("szAVSResponseCode");
            responseFields.add("szOrderNumber");
            responseFields.add("szTransactionAmount");
            responseFields.add("szTransactionResponseCode");
            responseFields.add("szReturnCode");
            responseFields.add("NULL");
            responseFields.add("szCAVVResponseCode");
            // Empty strings in slots 0, 3 and 5 and NULL in the other five; an empty string and
            // NULL are distinct values, so the two kinds of slot stay distinguishable.
            transactionTypes.add("");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("");
            transactionTypes.add("NULL");
            transactionTypes.add("");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            // Two approval values, 1 and SUCCESSFUL.
            approvalValues.add("1");
            approvalValues.add("SUCCESSFUL");
            // Defaults NULL, True, Y/N, NULL, NULL: slots 0, 3 and 4 are NULL, so there is no
            // expiry layout string for this id.
            defaultValues.add("NULL");
            defaultValues.add("True");
            defaultValues.add("Y/N");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            break;

        // Id 19 alone. It fills the card-present and test-mode tables with words, adds two extra
        // pairs and starts its defaults with False.
        case 19:
            endpoint.append("https://vault.trustcommerce.com/trans/");
            // custid and password in the two credential slots, exp as the single expiry name in
            // slot 2.
            requestFields.add("custid");
            requestFields.add("password");
            requestFields.add("exp");
            requestFields.add("NULL");
            requestFields.add("cc");
            requestFields.add("cvv");
            // cvvstatus in slot 6 next to cvv at 5, so this gateway names the indicator slot.
            requestFields.add("cvvstatus");
            requestFields.add("name");
            requestFields.add("NULL");
            // track1 and track2 in the two track slots.
            requestFields.add("track1");
            requestFields.add("track2");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("address1");
            requestFields.add("address2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("zip");
            requestFields.add("country");
            requestFields.add("email");
            requestFields.add("phone");
            requestFields.add("NULL");
            // shipto_name at 25 with NULL at 26, then shipto_address1 through shipto_country at 27
            // to 32.
            requestFields.add("shipto_name");
            requestFields.add("NULL");
            requestFields.add("shipto_address1");
            requestFields.add("shipto_address2");
            requestFields.add("shipto_city");
            requestFields.add("shipto_state");
            requestFields.add("shipto_zip");
            requestFields.add("shipto_country");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // action at 35, amount at 36, NULL at 37 and ticket at 38.
            requestFields.add("action");
            requestFields.add("amount");
            requestFields.add("NULL");
            requestFields.add("ticket");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // offlineauthcode at 41 and transid at 42, then FILLER at 43 and demo at 44.
            requestFields.add("offlineauthcode");
            requestFields.add("transid");
            requestFields.add("FILLER");
            requestFields.add("demo");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // purchaseordernum and tax, FILLER in the tax-exempt slot, NULL in both zip slots,
            // then duty and shippinghandling.
            commercialFields.add("purchaseordernum");
            commercialFields.add("tax");
            commercialFields.add("FILLER");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("duty");
            commercialFields.add("shippinghandling");
            // Line items name quantity, productdescription, unitofmeasure, price, productcode,
            // discount, taxidentifier at slot 10 and taxamount at 11; the rest are NULL.
            lineItemFields.add("quantity");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("productdescription");
            lineItemFields.add("unitofmeasure");
            lineItemFields.add("price");
            lineItemFields.add("productcode");
            lineItemFields.add("discount");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("taxidentifier");
            lineItemFields.add("taxamount");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // status, declinetype, authcode and transid in slots 0 to 3; error at 9 and offenders
            // at 10.
            responseFields.add("status");
            responseFields.add("declinetype");
            responseFields.add("authcode");
            responseFields.add("transid");
            responseFields.add("cvv");
            responseFields.add("avs");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("error");
            responseFields.add("offenders");
            responseFields.add("NULL");
            // media with cc and avs with y, appended as two matched pairs.
            specialFieldNames.add("media");
            specialFieldValues.add("cc");
            specialFieldNames.add("avs");
            specialFieldValues.add("y");
            // sale appears in slots 0 and 6; verify fills slot 7.
            transactionTypes.add("sale");
            transactionTypes.add("preauth");
            transactionTypes.add("postauth");
            transactionTypes.add("credit");
            transactionTypes.add("credit2");
            transactionTypes.add("void");
            transactionTypes.add("sale");
            transactionTypes.add("verify");
            // Two approval values, accepted and approved.
            approvalValues.add("accepted");
            approvalValues.add("approved");
            // Four card-present words: an empty string first, then present, illegible and
            // notpresent.
            cardPresentCodes.add("");
            cardPresentCodes.add("present");
            cardPresentCodes.add("illegible");
            cardPresentCodes.add("notpresent");
            // Test modes n and y in slots 0 and 1.
            testModes.add("n");
            testModes.add("y");
            // Defaults False, True, then the yes/no pair in lower case, y/n, then MMYY and NULL.
            defaultValues.add("False");
            defaultValues.add("True");
            defaultValues.add("y/n");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Id 20 alone. It shares many names with id 89 but differs in credential, response and
        // operation slots and in its extra pairs.
        case 20:
            endpoint.append("https://checkout.psigate.com/HTMLPost/HTMLMessenger");
            // StoreKey in slot 0 and NULL in slot 1.
            requestFields.add("StoreKey");
            requestFields.add("NULL");
            // CardExpMonth and CardExpYear split the expiry across slots 2 and 3.
            requestFields.add("CardExpMonth");
            requestFields.add("CardExpYear");
            requestFields.add("CardNumber");
            requestFields.add("CardIDNumber");
            requestFields.add("NULL");
            // Slots 6 to 12 are all NULL: no indicator, cardholder name, card type or track names.
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // UserID at 13 and Bname at 14 with NULL at 15: one billing name field.
            requestFields.add("UserID");
            requestFields.add("Bname");
            requestFields.add("NULL");
            requestFields.add("Baddress1");
            requestFields.add("Baddress2");
            requestFields.add("Bcity");
            requestFields.add("Bstate");
            requestFields.add("Bpostalcode");
            requestFields.add("Bcountry");
            requestFields.add("Email");
            requestFields.add("Phone");
            requestFields.add("Fax");
            // Sname at 25, NULL at 26, then Saddress1 to Scountry at 27 to 32, with Sprovince in
            // the state slot 30.
            requestFields.add("Sname");
            requestFields.add("NULL");
            requestFields.add("Saddress1");
            requestFields.add("Saddress2");
            requestFields.add("Scity");
            requestFields.add("Sprovince");
            requestFields.add("Spostalcode");
            requestFields.add("Scountry");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // CardAction at 35 and SubTotal at 36.
            requestFields.add("CardAction");
            requestFields.add("SubTotal");
            requestFields.add("NULL");
            // OrderId at slot 38 and again at 42, with Comments at 39 and CardAuthNumber at 41.
            requestFields.add("OrderId");
            requestFields.add("Comments");
            requestFields.add("NULL");
            requestFields.add("CardAuthNumber");
            requestFields.add("OrderId");
            requestFields.add("NULL");
            // TestResult at 44, then CardCavv, CardXid and CardECI in 45 to 47.
            requestFields.add("TestResult");
            requestFields.add("CardCavv");
            requestFields.add("CardXid");
            requestFields.add("CardECI");
            // CardLevel2PO, CardLevel2Tax and CardLevel2TaxExempt in slots 0 to 2, and
            // CardLevel2ShipToZip in slot 4.
            commercialFields.add("CardLevel2PO");
            commercialFields.add("CardLevel2Tax");
            commercialFields.add("CardLevel2TaxExempt");
            commercialFields.add("NULL");
            commercialFields.add("CardLevel2ShipToZip");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            // Only Quantity, Description, Price and ItemID are named among the line-item slots.
            lineItemFields.add("Quantity");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("Description");
            lineItemFields.add("NULL");
            lineItemFields.add("Price");
            lineItemFields.add("ItemID");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Slots 0 to 8 are paths under /Result while slots 9 and 10 are the bare names Err and
            // ErrMsg, so one table mixes both forms.
            responseFields.add("/Result/Approved");
            responseFields.add("/Result/ErrMsg");
            responseFields.add("/Result/CardAuthNumber");
            responseFields.add("/Result/OrderID");
            responseFields.add("/Result/CardIDResult");
            responseFields.add("/Result/AVSResult");
            responseFields.add("/Result/TransRefNumber");
            responseFields.add("/Result/FullTotal");
            responseFields.add("/Result/ReturnCode");
            responseFields.add("Err");
            responseFields.add("ErrMsg");
            responseFields.add("NULL");
            // ResponseFormat with XML and PaymentType with CC as two matched extra pairs.
            specialFieldNames.add("ResponseFormat");
            specialFieldValues.add("XML");
            specialFieldNames.add("PaymentType");
            specialFieldValues.add("CC");
            // Codes 0, 1 and 2 in the first three slots; the other five are NULL.
            transactionTypes.add("0");
            transactionTypes.add("1");
            transactionTypes.add("2");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("APPROVED");
            // Test modes: empty string in slot 0, A in slot 1.
            testModes.add("");
            testModes.add("A");
            // Defaults True and False, then NULL for the three remaining slots.
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            break;

        // Ids 22 and 32 share one layout and endpoint; only the sale and authorize-only codes are
        // set, and six extra pairs are added.
        case 22:
        case 32:
            endpoint.append("https://payflowlink.paypal.com");
            // LOGIN and PWD fill the credential slots, EXPDATE is the single expiry name.
            requestFields.add("LOGIN");
            requestFields.add("PWD");
            requestFields.add("EXPDATE");
            requestFields.add("NULL");
            requestFields.add("CARDNUM");
            requestFields.add("CSC");
            requestFields.add("NULL");
            requestFields.add("NAME");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // CUSTID at 13, NULL in both billing name slots, then ADDRESS at 16 and NULL at 17.
            requestFields.add("CUSTID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("ADDRESS");
            requestFields.add("NULL");
            requestFields.add("CITY");
            requestFields.add("STATE");
            requestFields.add("ZIP");
            requestFields.add("COUNTRY");
            requestFields.add("EMAIL");
            requestFields.add("PHONE");
            requestFields.add("FAX");
            // NAMETOSHIP at 25 and ADDRESSTOSHIP at 27; COUNTRYCODE at 32, EMAILTOSHIP at 33 and
            // PHONETOSHIP at 34 fill the end of the shipping block.
            requestFields.add("NAMETOSHIP");
            requestFields.add("NULL");
            requestFields.add("ADDRESSTOSHIP");
            requestFields.add("NULL");
            requestFields.add("CITYTOSHIP");
            requestFields.add("STATETOSHIP");
            requestFields.add("ZIPTOSHIP");
            requestFields.add("COUNTRYCODE");
            requestFields.add("EMAILTOSHIP");
            requestFields.add("PHONETOSHIP");
            // TYPE at 35 and AMOUNT at 36, with NULL at 37 and 38.
            requestFields.add("TYPE");
            requestFields.add("AMOUNT");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // DESCRIPTION at 39 and INVOICE at 40; slots 41 to 47 are all NULL.
            requestFields.add("DESCRIPTION");
            requestFields.add("INVOICE");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // Only PONUM and TAX in the commercial table.
            commercialFields.add("PONUM");
            commercialFields.add("TAX");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // RESULT through AVSDATA in slots 0 to 5, INVOICE at 6 and AMOUNT at 7; slots 8 to 11
            // are NULL.
            responseFields.add("RESULT");
            responseFields.add("RESPMSG");
            responseFields.add("AUTHCODE");
            responseFields.add("PNREF");
            responseFields.add("CSCMATCH");
            responseFields.add("AVSDATA");
            responseFields.add("INVOICE");
            responseFields.add("AMOUNT");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            // Six extra pairs appended name first: MFCIsapiCommand, ECHODATA, ORDERFORM,
            // SHOWCONFIRM, METHOD and PARTNER; each value line must stay right after its name line
            // so that index n of both lists keeps matching.
            specialFieldNames.add("MFCIsapiCommand");
            specialFieldValues.add("Orders");
            specialFieldNames.add("ECHODATA");
            specialFieldValues.add("True");
            specialFieldNames.add("ORDERFORM");
            specialFieldValues.add("False");
            specialFieldNames.add("SHOWCONFIRM");
            specialFieldValues.add("False");
            specialFieldNames.add("METHOD");
            specialFieldValues.add("CC");
            specialFieldNames.add("PARTNER");
            specialFieldValues.add("PayPal");
            // S and A in slots 0 and 1, NULL in the other six.
            transactionTypes.add("S");
            transactionTypes.add("A");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            // Single approval value 0.
            approvalValues.add("0");
            // Defaults True, False, NULL, MMYY, NULL.
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Id 23 alone. Nearly every request, commercial and line-item slot is named, response
        // entries are paths with a [1] step, and the card-present table is set.
        case 23:
            endpoint.append("https://orbital1.chasepaymentech.com/authorize");
            requestFields.add("MerchantID");
            // BIN sits in slot 1, the slot other cases use for a password name.
            requestFields.add("BIN");
            requestFields.add("Exp");
            requestFields.add("NULL");
            requestFields.add("AccountNum");
            // CardSecVal at 5 and CardSecValInd at 6, then AVSname at 7.
            requestFields.add("CardSecVal");
            requestFields.add("CardSecValInd");
            requestFields.add("AVSname");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // CustomerRefNum at 13 with both billing name slots NULL; the address block starts at
            // AVSaddress1 in slot 16.
            requestFields.add("CustomerRefNum");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("AVSaddress1");
            requestFields.add("AVSaddress2");
            requestFields.add("AVScity");
            requestFields.add("AVSstate");
            requestFields.add("AVSzip");
            requestFields.add("AVScountryCode");
            // Slot 22 is NULL, so no e-mail name, and AVSphoneNum takes 23.
            requestFields.add("NULL");
            requestFields.add("AVSphoneNum");
            requestFields.add("NULL");
            // Shipping uses AVSDest names from slot 25, with NULL at 26 and 33.
            requestFields.add("AVSDestname");
            requestFields.add("NULL");
            requestFields.add("AVSDestaddress1");
            requestFields.add("AVSDestaddress2");
            requestFields.add("AVSDestcity");
            requestFields.add("AVSDeststate");
            requestFields.add("AVSDestzip");
            requestFields.add("AVSDestcountryCode");
            requestFields.add("NULL");
            requestFields.add("AVSDestphoneNum");
            // MessageType at 35, Amount at 36 and CurrencyCode at 37; FILLER at 38.
            requestFields.add("MessageType");
            requestFields.add("Amount");
            requestFields.add("CurrencyCode");
            requestFields.add("FILLER");
            // Comments at 39, OrderID at 40, PriorAuthID at 41, TxRefNum at 42 and PartialAuthInd
            // at 43.
            requestFields.add("Comments");
            requestFields.add("OrderID");
            requestFields.add("PriorAuthID");
            requestFields.add("TxRefNum");
            requestFields.add("PartialAuthInd");
            requestFields.add("NULL");
            // CAVV, XID and AuthenticationECIInd in 45 to 47.
            requestFields.add("CAVV");
            requestFields.add("XID");
            requestFields.add("AuthenticationECIInd");
            // All seven commercial slots are named for id 23.
            commercialFields.add("PCOrderNum");
            commercialFields.add("Tax");
            commercialFields.add("TaxInd");
            commercialFields.add("PC3ShipFromZip");
            commercialFields.add("PCDestZip");
            commercialFields.add("PC3DutyAmt");
            commercialFields.add("PC3FreightAmt");
            // Every line-item slot is named except slot 2.
            lineItemFields.add("PC3DtlQty");
            lineItemFields.add("PC3DtlCommCd");
            lineItemFields.add("NULL");
            lineItemFields.add("PC3DtlDesc");
            lineItemFields.add("PC3DtlUOM");
            lineItemFields.add("PC3DtlUnitCost");
            lineItemFields.add("PC3DtlProdCd");
            lineItemFields.add("PC3DtlDisc");
            lineItemFields.add("PC3DtlDiscountRate");
            lineItemFields.add("PC3Dtllinetot");
            lineItemFields.add("PC3DtlGrossNet");
            lineItemFields.add("PC3DtlTaxAmt");
            lineItemFields.add("PC3DtlTaxRate");
            lineItemFields.add("PC3DtlTaxType");
            // Response paths put a [1] step between /Response and the field name; all twelve slots
            // are filled.
            responseFields.add("/Response/[1]/ApprovalStatus");
            responseFields.add("/Response/[1]/RespMsg");
            responseFields.add("/Response/[1]/AuthCode");
            responseFields.add("/Response/[1]/TxRefNum");
            responseFields.add("/Response/[1]/CVV2RespCode");
            responseFields.add("/Response/[1]/AVSRespCode");
            responseFields.add("/Response/[1]/OrderID");
            responseFields.add("/Response/[1]/RedeemedAmount");
            responseFields.add("/Response/[1]/RespCode");
            responseFields.add("/Response/[1]/ProcStatus");
            responseFields.add("/Response/[1]/StatusMsg");
            responseFields.add("/Response/[1]/CAVVRespCode");
            // One extra pair, IndustryType with EC.
            specialFieldNames.add("IndustryType");
            specialFieldValues.add("EC");
            // FILLER in slots 2 and 5 rather than NULL, R in slots 3 and 4, FC in slot 6 and NULL
            // in the verify slot.
            transactionTypes.add("AC");
            transactionTypes.add("A");
            transactionTypes.add("FILLER");
            transactionTypes.add("R");
            transactionTypes.add("R");
            transactionTypes.add("FILLER");
            transactionTypes.add("FC");
            transactionTypes.add("NULL");
            // Single approval value 1.
            approvalValues.add("1");
            // Card-present codes: an empty string, then 1, 2 and 9.
            cardPresentCodes.add("");
            cardPresentCodes.add("1");
            cardPresentCodes.add("2");
            cardPresentCodes.add("9");
            // Both leading defaults are False, and slot 4 holds 840.
            defaultValues.add("False");
            defaultValues.add("False");
            defaultValues.add("Y/N");
            defaultValues.add("MMYY");
            defaultValues.add("840");
            break;

        // Id 26 alone, a sparse layout: no shipping names, no commercial or line-item names, and
        // only an empty string in the first operation slot.
        case 26:
            endpoint.append("https://gateway.usight.com/postauth.secure");
            requestFields.add("GWUsername");
            requestFields.add("NULL");
            // GWCardExpMonth and GWCardExpYear split the expiry across slots 2 and 3; the layout
            // default further down is YYYY.
            requestFields.add("GWCardExpMonth");
            requestFields.add("GWCardExpYear");
            requestFields.add("GWCardNumber");
            requestFields.add("CVV2");
            requestFields.add("NULL");
            // GWNameOnCard at slot 7; slots 8 to 13 are NULL.
            requestFields.add("GWNameOnCard");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // Billing first and last names at 14 and 15, address at 16 and NULL at 17.
            requestFields.add("GWBillingFirstName");
            requestFields.add("GWBillingLastName");
            requestFields.add("GWBillingAddress");
            requestFields.add("NULL");
            requestFields.add("GWBillingCity");
            requestFields.add("GWBillingState");
            requestFields.add("GWBillingZip");
            requestFields.add("GWBillingCountry");
            requestFields.add("Email");
            requestFields.add("Phone");
            // Slots 24 to 35 are all NULL: fax, the whole shipping block and the operation slot.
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
            // GWAmount at 36, Description at 39 and InvoiceNo at 40; all later slots are NULL.
            requestFields.add("GWAmount");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("Description");
            requestFields.add("InvoiceNo");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Response names only in slots 0 to 6, with InvoiceNo at 6.
            responseFields.add("ResponseCode");
            responseFields.add("ResponseMessage");
            responseFields.add("AuthCode");
            responseFields.add("TransactionID");
            responseFields.add("CVV2Response");
            responseFields.add("AVSResponse");
            responseFields.add("InvoiceNo");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            // Slot 0 is an empty string and the other seven are NULL.
            transactionTypes.add("");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            // Approval value 0; defaults follow as True, False, NULL, YYYY, NULL.
            approvalValues.add("0");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("YYYY");
            defaultValues.add("NULL");
            break;

        // Five ids share one layout; an if chain picks one of five endpoints and ternaries on i
        // change five entries for id 105 only. Every other entry is identical across the five.
        case 28:
        case 54:
        case 74:
        case 83:
        case 105:
            // Ids 105, 54, 83 and 74 are tested in turn; the final else serves id 28, the one id
            // of the group that no test names.
            if(i == 105)
                endpoint.append("https://secure.apspaymentgateway.com/api/transact.php");
            else if(i == 54)
                endpoint.append("https://secure.verifi.com/gw/api/transact.php");
            else if(i == 83)
                endpoint.append("https://secure.payscapegateway.com/api/transact.php");
            else if(i == 74)
                endpoint.append("https://secure.tnbcigateway.com/api/transact.php");
            else
                endpoint.append("https://secure.networkmerchants.com/gw/api/transact.php");
            // username and password at 0 and 1, ccexp at 2, ccnumber at 4 and cvv at 5; slots 6 to
            // 8 are NULL.
            requestFields.add("username");
            requestFields.add("password");
            requestFields.add("ccexp");
            requestFields.add("NULL");
            requestFields.add("ccnumber");
            requestFields.add("cvv");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // For i = 105 both track slots become NULL; for 28, 54, 74 or 83 they get track_1 and
            // track_2. An entry is appended in both branches, so the table length does not depend
            // on i.
            requestFields.add(i != 105 ? "track_1" : "NULL");
            requestFields.add(i != 105 ? "track_2" : "NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // Slot 13 gets customer_vault_id only for id 105; the other four ids get NULL.
            requestFields.add(i != 105 ? "NULL" : "customer_vault_id");
            // Full billing block, firstname at 14 through fax at 24.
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
            // Full shipping block, shipping_firstname at 25 through shipping_email at 33.
            requestFields.add("shipping_firstname");
            requestFields.add("shipping_lastname");
            requestFields.add("shipping_address1");
            requestFields.add("shipping_address2");
            requestFields.add("shipping_city");
            requestFields.add("shipping_state");
            requestFields.add("shipping_zip");
            requestFields.add("shipping_country");
            requestFields.add("shipping_email");
            // shipping_phone at 34 only for id 105.
            requestFields.add(i != 105 ? "NULL" : "shipping_phone");
            // type at 35, amount at 36, currency at 37, then NULL at 38.
            requestFields.add("type");
            requestFields.add("amount");
            requestFields.add("currency");
            requestFields.add("NULL");
            // orderdescription at 39, orderid at 40, authorization_code at 41 and transactionid at
            // 42; 43 to 47 are NULL.
            requestFields.add("orderdescription");
            requestFields.add("orderid");
            requestFields.add("authorization_code");
            requestFields.add("transactionid");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // ponumber and tax, NULL for tax-exempt, ship_from_postal at 3, then the ternary slot,
            // duty_amount and shipping.
            commercialFields.add("ponumber");
            commercialFields.add("tax");
            commercialFields.add("NULL");
            commercialFields.add("ship_from_postal");
            // With i = 105 commercial slot 4 gets shipping_postal; with i = 54 it gets NULL, so
            // only id 105 names a ship-to postal code.
            commercialFields.add(i != 105 ? "NULL" : "shipping_postal");
            commercialFields.add("duty_amount");
            commercialFields.add("shipping");
            // Each line-item name ends with an underscore, unlike every other case; slots 2 and 10
            // are NULL.
            lineItemFields.add("item_quantity_");
            lineItemFields.add("item_commodity_code_");
            lineItemFields.add("NULL");
            lineItemFields.add("item_description_");
            lineItemFields.add("item_unit_of_measure_");
            lineItemFields.add("item_unit_cost_");
            lineItemFields.add("item_product_code_");
            lineItemFields.add("item_discount_amount_");
            lineItemFields.add("item_discount_rate_");
            lineItemFields.add("item_total_amount_");
            lineItemFields.add("NULL");
            lineItemFields.add("item_tax_amount_");
            lineItemFields.add("item_tax_rate_");
            lineItemFields.add("item_tax_type_");
            // Flat response names; orderid at 6 and response_code at 8, with 7 and 9 to 11 NULL.
            responseFields.add("response");
            responseFields.add("responsetext");
            responseFields.add("authcode");
            responseFields.add("transactionid");
            responseFields.add("cvvresponse");
            responseFields.add("avsresponse");
            responseFields.add("orderid");
            responseFields.add("NULL");
            responseFields.add("response_code");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            // All eight operation slots are named, validate in slot 7.
            transactionTypes.add("sale");
            transactionTypes.add("auth");
            transactionTypes.add("capture");
            transactionTypes.add("refund");
            transactionTypes.add("credit");
            transactionTypes.add("void");
            transactionTypes.add("offline");
            transactionTypes.add("validate");
            // Single approval value 1.
            approvalValues.add("1");
            defaultValues.add("NULL");
            // Slot 1 is False for id 105 and True for the other four; slots 0 and 2 are NULL.
            defaultValues.add(i != 105 ? "True" : "False");
            defaultValues.add("NULL");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Ids 29 and 69 share the layout and differ only in the endpoint; ten approval values and
        // a WITHROOT extra pair are set.
        case 29:
        case 69:
            if(i == 69)
                endpoint.append("https://payments.epdq.co.uk/ncol/prod/");
            else
                endpoint.append("https://secure.ogone.com/ncol/prod/");
            // PSPID and PSWD as credentials, ED as the single expiry name.
            requestFields.add("PSPID");
            requestFields.add("PSWD");
            requestFields.add("ED");
            requestFields.add("NULL");
            requestFields.add("CARDNO");
            requestFields.add("CVC");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // CN at slot 14 with NULL at 15; the owner address block follows.
            requestFields.add("CN");
            requestFields.add("NULL");
            requestFields.add("OWNERADDRESS");
            requestFields.add("OWNERADDRESS2");
            requestFields.add("OWNERTOWN");
            // Slot 19, the billing state, is NULL while town, zip and country are named.
            requestFields.add("NULL");
            requestFields.add("OWNERZIP");
            requestFields.add("OWNERCTY");
            requestFields.add("EMAIL");
            requestFields.add("OWNERTELNO");
            requestFields.add("NULL");
            // Shipping uses ECOM_SHIPTO names, with first and last names at 25 and 26 and NULL in
            // the state slot 30.
            requestFields.add("ECOM_SHIPTO_POSTAL_NAME_FIRST");
            requestFields.add("ECOM_SHIPTO_POSTAL_NAME_LAST");
            requestFields.add("ECOM_SHIPTO_POSTAL_STREET_LINE1");
            requestFields.add("ECOM_SHIPTO_POSTAL_STREET_LINE2");
            requestFields.add("ECOM_SHIPTO_POSTAL_CITY");
            requestFields.add("NULL");
            requestFields.add("ECOM_SHIPTO_POSTAL_POSTALCODE");
            requestFields.add("ECOM_SHIPTO_POSTAL_COUNTRYCODE");
            requestFields.add("ECOM_SHIPTO_ONLINE_EMAIL");
            requestFields.add("ECOM_SHIPTO_TELECOM_PHONE_NUMBER");
            // OPERATION at 35, AMOUNT at 36 and CURRENCY at 37.
            requestFields.add("OPERATION");
            requestFields.add("AMOUNT");
            requestFields.add("CURRENCY");
            requestFields.add("NULL");
            // COM at 39, ORDERID at 40 and PAYID at 42; ECI at 47 is the only name in the last
            // five slots.
            requestFields.add("COM");
            requestFields.add("ORDERID");
            requestFields.add("NULL");
            requestFields.add("PAYID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("ECI");
            // All seven commercial slots are NULL.
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            // ITEMQUANT, then NULL, ITEMNAME in slot 2, ITEMDESC, ITEMUNITOFMEASURE, ITEMPRICE,
            // ITEMID and ITEMDISCOUNT; slots 8 to 13 are NULL.
            lineItemFields.add("ITEMQUANT");
            lineItemFields.add("NULL");
            lineItemFields.add("ITEMNAME");
            lineItemFields.add("ITEMDESC");
            lineItemFields.add("ITEMUNITOFMEASURE");
            lineItemFields.add("ITEMPRICE");
            lineItemFields.add("ITEMID");
            lineItemFields.add("ITEMDISCOUNT");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // NCERRORPLUS fills slots 1 and 10, NCERROR slot 9.
            responseFields.add("STATUS");
            responseFields.add("NCERRORPLUS");
            responseFields.add("ACCEPTANCE");
            responseFields.add("PAYID");
            responseFields.add("CVCCheck");
            responseFields.add("AAVCheck");
            responseFields.add("ORDERID");
            responseFields.add("AMOUNT");
            responseFields.add("NULL");
            responseFields.add("NCERROR");
            responseFields.add("NCERRORPLUS");
            responseFields.add("NULL");
            // One extra pair, WITHROOT with Y.
            specialFieldNames.add("WITHROOT");
            specialFieldValues.add("Y");
            // Six codes; the force and verify slots are NULL.
            transactionTypes.add("SAL");
            transactionTypes.add("RES");
            transactionTypes.add("SAS");
            transactionTypes.add("RFS");
            transactionTypes.add("RFD");
            transactionTypes.add("DES");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            // Ten approval values, the longest list in the method: the single digits 5 to 9 and
            // the two-digit 51, 61, 71, 81 and 91.
            approvalValues.add("5");
            approvalValues.add("6");
            approvalValues.add("7");
            approvalValues.add("8");
            approvalValues.add("9");
            approvalValues.add("51");
            approvalValues.add("61");
            approvalValues.add("71");
            approvalValues.add("81");
            approvalValues.add("91");
            // Defaults False, False, Y/N, MMYY and USD.
            defaultValues.add("False");
            defaultValues.add("False");
            defaultValues.add("Y/N");
            defaultValues.add("MMYY");
            defaultValues.add("USD");
            break;

        // Ids 35 and 36 share one layout and endpoint. This case fills cardBrands, puts a
        // merchant-data name in the description slot and adds one extra pair.
        case 35:
        case 36:
            endpoint.append("https://www.paymentsgateway.net/cgi-bin/postauth.pl");
            // pg_merchant_id and pg_password as credentials.
            requestFields.add("pg_merchant_id");
            requestFields.add("pg_password");
            // Month and year split across slots 2 and 3.
            requestFields.add("ecom_payment_card_expdate_month");
            requestFields.add("ecom_payment_card_expdate_year");
            requestFields.add("ecom_payment_card_number");
            requestFields.add("ecom_payment_card_verification");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // ecom_payment_card_type in the card-type slot 8; cardBrands is filled for these ids.
            requestFields.add("ecom_payment_card_type");
            // pg_cc_swipe_data is added for both track slots.
            requestFields.add("pg_cc_swipe_data");
            requestFields.add("pg_cc_swipe_data");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // pg_consumer_id at 13; billing runs from first name at 14 to phone at 23.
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
            // Slots 24 to 34 are all NULL: no fax and no shipping names.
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
            // pg_transaction_type at 35 and pg_total_amount at 36; 37 and 38 are NULL.
            requestFields.add("pg_transaction_type");
            requestFields.add("pg_total_amount");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // pg_merchant_data_1 at 39 and ecom_consumerorderid at 40; the original authorization
            // code and trace number names follow at 41 and 42.
            requestFields.add("pg_merchant_data_1");
            requestFields.add("ecom_consumerorderid");
            requestFields.add("pg_original_authorization_code");
            requestFields.add("pg_original_trace_number");
            // pg_partial_auth_allowed_flag at 43 and NULL at 44.
            requestFields.add("pg_partial_auth_allowed_flag");
            requestFields.add("NULL");
            // ecom_3d_secure_data at 45, NULL at 46 and pg_mail_or_phone_order at 47.
            requestFields.add("ecom_3d_secure_data");
            requestFields.add("NULL");
            requestFields.add("pg_mail_or_phone_order");
            commercialFields.add("NULL");
            // Only the tax slot of the commercial table is named.
            commercialFields.add("pg_sales_tax_amount");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // All response slots are named except 9 and 10; pg_available_card_balance sits in the
            // amount slot 7.
            responseFields.add("pg_response_type");
            responseFields.add("pg_response_description");
            responseFields.add("pg_authorization_code");
            responseFields.add("pg_trace_number");
            responseFields.add("pg_cvv2_result");
            responseFields.add("pg_avs_result");
            responseFields.add("ecom_consumerorderid");
            responseFields.add("pg_available_card_balance");
            responseFields.add("pg_response_code");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("pg_3d_secure_result");
            // One extra pair, pg_avs_method with the string 11111.
            specialFieldNames.add("pg_avs_method");
            specialFieldValues.add("11111");
            // Two-digit codes with NULL in slots 3 and 7, so the refund and verify slots have no
            // code.
            transactionTypes.add("10");
            transactionTypes.add("11");
            transactionTypes.add("12");
            transactionTypes.add("NULL");
            transactionTypes.add("13");
            transactionTypes.add("14");
            transactionTypes.add("15");
            transactionTypes.add("NULL");
            // Single approval value A.
            approvalValues.add("A");
            // cardBrands has eleven slots in every case that sets it; here slot 0 is NULL, slots 1
            // to 6 hold short brand codes and slots 7 to 10 are NULL.
            cardBrands.add("NULL");
            cardBrands.add("VISA");
            cardBrands.add("MAST");
            cardBrands.add("AMER");
            cardBrands.add("DISC");
            cardBrands.add("DINE");
            cardBrands.add("JCB");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            // Defaults True, True, TRUE/FALSE in capitals, YYYY and NULL.
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("TRUE/FALSE");
            defaultValues.add("YYYY");
            defaultValues.add("NULL");
            break;

        // Id 40 alone. Its response entries are number strings rather than names, and its
        // operation codes are numbers too.
        case 40:
            endpoint.append("https://epaysecure.transfirst.com/eLink/authpd.asp");
            requestFields.add("ePayAccountNum");
            requestFields.add("Password");
            // ExpirationDate as the single expiry name.
            requestFields.add("ExpirationDate");
            requestFields.add("NULL");
            requestFields.add("CardAccountNum");
            requestFields.add("CVV2");
            requestFields.add("NULL");
            requestFields.add("CardHolderName");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // CustomerNum at 13; billing names NULL, then CardHolderAddress at 16 through
            // CardHolderPhone at 23.
            requestFields.add("CustomerNum");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("CardHolderAddress");
            requestFields.add("NULL");
            requestFields.add("CardHolderCity");
            requestFields.add("CardHolderState");
            requestFields.add("CardHolderZip");
            requestFields.add("CardHolderCountry");
            requestFields.add("CardHolderEmail");
            requestFields.add("CardHolderPhone");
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
            // TransactionCode at 35, TransactionAmount at 36 and NULL at 37.
            requestFields.add("TransactionCode");
            requestFields.add("TransactionAmount");
            requestFields.add("NULL");
            // ReferenceNum at 38 and again at 42, with Misc1 at 39 and OrderNum at 40.
            requestFields.add("ReferenceNum");
            requestFields.add("Misc1");
            requestFields.add("OrderNum");
            requestFields.add("NULL");
            requestFields.add("ReferenceNum");
            requestFields.add("NULL");
            // TestTransaction at 44, then CAVVCode, XID and ECIValue in 45 to 47.
            requestFields.add("TestTransaction");
            requestFields.add("CAVVCode");
            requestFields.add("XID");
            requestFields.add("ECIValue");
            // PONumber, TotalTaxAmount, TaxIndicator, NULL, ShipZipCode, NULL, NULL.
            commercialFields.add("PONumber");
            commercialFields.add("TotalTaxAmount");
            commercialFields.add("TaxIndicator");
            commercialFields.add("NULL");
            commercialFields.add("ShipZipCode");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Every response entry is a number string; -1 fills slots 1 and 10, and the other ten
            // slots hold distinct numbers such as 10 in slot 0 and 13 in slot 3.
            responseFields.add("10");
            responseFields.add("-1");
            responseFields.add("14");
            responseFields.add("13");
            responseFields.add("23");
            responseFields.add("21");
            responseFields.add("12");
            responseFields.add("7");
            responseFields.add("0");
            responseFields.add("26");
            responseFields.add("-1");
            responseFields.add("27");
            // Numeric operation codes; slots 3 and 6 are NULL.
            transactionTypes.add("32");
            transactionTypes.add("30");
            transactionTypes.add("40");
            transactionTypes.add("NULL");
            transactionTypes.add("20");
            transactionTypes.add("61");
            transactionTypes.add("NULL");
            transactionTypes.add("31");
            // Three approval values, 00, 11 and 85.
            approvalValues.add("00");
            approvalValues.add("11");
            approvalValues.add("85");
            // Test modes N and Y.
            testModes.add("N");
            testModes.add("Y");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("Y/N");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Id 43 alone. Response entries are small numbers and -1, one extra pair carries a long
        // template value, and only two operation codes are set.
        case 43:
            endpoint.append("https://secure.worldpay.com/wcc/itransaction");
            requestFields.add("instId");
            requestFields.add("authPW");
            // cardExpMonth and cardExpYear split the expiry; the layout default is YYYY.
            requestFields.add("cardExpMonth");
            requestFields.add("cardExpYear");
            requestFields.add("cardNo");
            requestFields.add("cardCVV");
            requestFields.add("NULL");
            // cardName at 7; slots 8 to 15 are NULL, so billing starts at address1 in slot 16.
            requestFields.add("cardName");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("address1");
            requestFields.add("address2");
            requestFields.add("town");
            requestFields.add("region");
            requestFields.add("postcode");
            requestFields.add("country");
            requestFields.add("email");
            requestFields.add("tel");
            requestFields.add("fax");
            // Slots 25 to 34 are NULL: no shipping names.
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
            // authMode at 35, then amount and currency, desc at 39 and cartId at 40.
            requestFields.add("authMode");
            requestFields.add("amount");
            requestFields.add("currency");
            requestFields.add("NULL");
            requestFields.add("desc");
            requestFields.add("cartId");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // testMode at 44; testModes below gives an empty string and 100 for it.
            requestFields.add("testMode");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Slot 0 holds 0, slot 1 holds 2, slot 3 holds 1, slot 5 holds 3 and slot 6 holds 4;
            // the other seven entries are -1.
            responseFields.add("0");
            responseFields.add("2");
            responseFields.add("-1");
            responseFields.add("1");
            responseFields.add("-1");
            responseFields.add("3");
            responseFields.add("4");
            responseFields.add("-1");
            responseFields.add("-1");
            responseFields.add("-1");
            responseFields.add("-1");
            responseFields.add("-1");
            // literalResult pairs with a long template string of six comma-separated items; it is
            // still a single specialFieldValues entry, so the name/value pairing stays one to one.
            specialFieldNames.add("literalResult");
            specialFieldValues.add("<wpdisplay item=rawAuthCode>,<wpdisplay item=transId default='-1'>,<wpdisplay item=rawAuthMessage>,<wpdisplay item=AVS>,<wpdisplay item=cartId>,<wpdisplay item=countryMatch>");
            // A and E in slots 0 and 1, NULL in the rest.
            transactionTypes.add("A");
            transactionTypes.add("E");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            // Approval value A.
            approvalValues.add("A");
            // Test modes: an empty string and 100.
            testModes.add("");
            testModes.add("100");
            // Defaults True, False, NULL, YYYY, USD.
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("YYYY");
            defaultValues.add("USD");
            break;

        // Id 45 alone. It reuses the billing names for the shipping slots, names every operation
        // slot and sets test modes FALSE and TRUE.
        case 45:
            endpoint.append("https://gateway.securenet.com/API/Gateway.svc/webHttp");
            // SECURENETID and SECUREKEY as credentials, EXPDATE as the single expiry name.
            requestFields.add("SECURENETID");
            requestFields.add("SECUREKEY");
            requestFields.add("EXPDATE");
            requestFields.add("NULL");
            requestFields.add("CARDNUMBER");
            requestFields.add("CARDCODE");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // TRACKDATA is added for both track slots.
            requestFields.add("TRACKDATA");
            requestFields.add("TRACKDATA");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("CUSTOMERID");
            requestFields.add("FIRSTNAME");
            requestFields.add("LASTNAME");
            requestFields.add("ADDRESS");
            requestFields.add("NULL");
            requestFields.add("CITY");
            requestFields.add("STATE");
            requestFields.add("ZIP");
            requestFields.add("COUNTRY");
            requestFields.add("EMAIL");
            requestFields.add("PHONE");
            requestFields.add("NULL");
            // Shipping slots 25 to 32 carry the same names as billing slots 14 to 21, FIRSTNAME
            // through COUNTRY, so one outgoing name stands for two inputs.
            requestFields.add("FIRSTNAME");
            requestFields.add("LASTNAME");
            requestFields.add("ADDRESS");
            requestFields.add("NULL");
            requestFields.add("CITY");
            requestFields.add("STATE");
            requestFields.add("ZIP");
            requestFields.add("COUNTRY");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // CODE at 35 and AMOUNT at 36; ORDERID at 38, INVOICEDESC at 39 and INVOICENUM at 40.
            requestFields.add("CODE");
            requestFields.add("AMOUNT");
            requestFields.add("NULL");
            requestFields.add("ORDERID");
            requestFields.add("INVOICEDESC");
            requestFields.add("INVOICENUM");
            // AUTHCODE at 41, REF_TRANSID at 42, NULL at 43 and TEST at 44.
            requestFields.add("AUTHCODE");
            requestFields.add("REF_TRANSID");
            requestFields.add("NULL");
            requestFields.add("TEST");
            // AUTHVALUE at 45, NULL at 46 and AUTHINDICATOR at 47.
            requestFields.add("AUTHVALUE");
            requestFields.add("NULL");
            requestFields.add("AUTHINDICATOR");
            // PONUM, TAX, NULL, ZIPFROM, ZIPTO, DUTY, FREIGHT.
            commercialFields.add("PONUM");
            commercialFields.add("TAX");
            commercialFields.add("NULL");
            commercialFields.add("ZIPFROM");
            commercialFields.add("ZIPTO");
            commercialFields.add("DUTY");
            commercialFields.add("FREIGHT");
            // ITEMNAME sits in slot 2 while the description slot 3 is NULL; slot 10 is NULL too.
            lineItemFields.add("QUANTITY");
            lineItemFields.add("COMMODITYCODE");
            lineItemFields.add("ITEMNAME");
            lineItemFields.add("NULL");
            lineItemFields.add("UNIT");
            lineItemFields.add("UNITPRICE");
            lineItemFields.add("ITEMCODE");
            lineItemFields.add("DISCOUNTAMT");
            lineItemFields.add("DISCOUNTRATE");
            lineItemFields.add("ITEMTOTALAMT");
            lineItemFields.add("NULL");
            lineItemFields.add("TAXAMT");
            lineItemFields.add("TAXRATE");
            lineItemFields.add("TAXTYPEIDENTIFIER");
            // Paths under /GATEWAYRESPONSE/TRANSACTIONRESPONSE; slot 6 is the bare NULL marker.
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/RESPONSE_CODE");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/NULL");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/AUTHCODE");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/TRANSACTIONID");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/CARD_CODE_RESPONSE_CODE");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/AVS_RESULT_CODE");
            responseFields.add("NULL");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/AUTHORIZEDAMOUNT");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/RESPONSE_SUBCODE");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/RESPONSE_REASON_CODE");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/RESPONSE_REASON_TEXT");
            responseFields.add("/GATEWAYRESPONSE/TRANSACTIONRESPONSE/CAVV_RESPONSE_CODE");
            // All eight operation slots are named.
            transactionTypes.add("AUTH_CAPTURE");
            transactionTypes.add("AUTH_ONLY");
            transactionTypes.add("PRIOR_AUTH_CAPTURE");
            transactionTypes.add("CREDIT");
            transactionTypes.add("FORCE_CREDIT");
            transactionTypes.add("VOID");
            transactionTypes.add("CAPTURE_ONLY");
            transactionTypes.add("VERIFICATION");
            // Approval value 1.
            approvalValues.add("1");
            // Test modes FALSE and TRUE.
            testModes.add("FALSE");
            testModes.add("TRUE");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("NULL");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        // Id 46 alone. Names start with dc_, contact and shipping slots are NULL, and a dc_version
        // extra pair is set.
        case 46:
            endpoint.append("https://payjunction.com/quick_link");
            requestFields.add("dc_logon");
            requestFields.add("dc_password");
            // dc_expiration_month and dc_expiration_year split expiry across slots 2 and 3.
            requestFields.add("dc_expiration_month");
            requestFields.add("dc_expiration_year");
            requestFields.add("dc_number");
            requestFields.add("dc_verification_number");
            requestFields.add("NULL");
            requestFields.add("dc_name");
            requestFields.add("NULL");
            // dc_track is added for both track slots.
            requestFields.add("dc_track");
            requestFields.add("dc_track");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // dc_first_name at 14 through dc_country at 21; slots 22 to 34 are NULL.
            requestFields.add("dc_first_name");
            requestFields.add("dc_last_name");
            requestFields.add("dc_address");
            requestFields.add("NULL");
            requestFields.add("dc_city");
            requestFields.add("dc_state");
            requestFields.add("dc_zipcode");
            requestFields.add("dc_country");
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
            // dc_transaction_type at 35 and dc_transaction_amount at 36.
            requestFields.add("dc_transaction_type");
            requestFields.add("dc_transaction_amount");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // dc_notes at 39, dc_invoice at 40, dc_force_code at 41 and dc_transaction_id at 42.
            requestFields.add("dc_notes");
            requestFields.add("dc_invoice");
            requestFields.add("dc_force_code");
            requestFields.add("dc_transaction_id");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            // Only dc_tax_amount at slot 1 and dc_shipping_amount at slot 6.
            commercialFields.add("dc_tax_amount");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("dc_shipping_amount");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            // Slot 4 is NULL and slot 5 holds dc_card_state; dc_invoice_number at 6 and
            // dc_capture_amount at 7.
            responseFields.add("dc_response_code");
            responseFields.add("dc_response_message");
            responseFields.add("dc_approval_code");
            responseFields.add("dc_transaction_id");
            responseFields.add("NULL");
            responseFields.add("dc_card_state");
            responseFields.add("dc_invoice_number");
            responseFields.add("dc_capture_amount");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            // One extra pair, dc_version with 1.2.
            specialFieldNames.add("dc_version");
            specialFieldValues.add("1.2");
            // UPDATE fills slots 2 and 5; slots 4 and 7 are NULL.
            transactionTypes.add("AUTHORIZATION_CAPTURE");
            transactionTypes.add("AUTHORIZATION");
            transactionTypes.add("UPDATE");
            transactionTypes.add("CREDIT");
            transactionTypes.add("NULL");
            transactionTypes.add("UPDATE");
            transactionTypes.add("FORCE");
            transactionTypes.add("NULL");
            // Two approval values, 00 and 85.
            approvalValues.add("00");
            approvalValues.add("85");
            // Defaults NULL, True, true/false, NULL, NULL.
            defaultValues.add("NULL");
            defaultValues.add("True");
            defaultValues.add("true/false");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            break;

        // Ids 47 and 58 share this layout; ids 1047 and 1058 further down build a different one
        // and then call setGatewayId with 47 or 58.
        case 47:
        case 58:
            endpoint.append("https://www.secpay.com/java-bin/XMLValCard");
            requestFields.add("merchant");
            requestFields.add("password");
            // expiry as a single name; slot 3 is NULL.
            requestFields.add("expiry");
            requestFields.add("NULL");
            requestFields.add("card_no");
            requestFields.add("cv2");
            requestFields.add("NULL");
            // customer at 7 and card_type at 8; cardBrands is filled for these ids.
            requestFields.add("customer");
            requestFields.add("card_type");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            // name appears at slots 14, 25 and 41, and addr_1 through tel repeat between the
            // billing and shipping blocks.
            requestFields.add("name");
            requestFields.add("NULL");
            requestFields.add("addr_1");
            requestFields.add("addr_2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("post_code");
            requestFields.add("country");
            requestFields.add("email");
            requestFields.add("tel");
            requestFields.add("fax");
            requestFields.add("name");
            requestFields.add("NULL");
            requestFields.add("addr_1");
            requestFields.add("addr_2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("post_code");
            requestFields.add("country");
            requestFields.add("email");
            requestFields.add("tel");
            requestFields.add("NULL");
            requestFields.add("amount");
            requestFields.add("currency");
            requestFields.add("trans_id");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("name");
            requestFields.add("auth_code");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/XMLResponse/code");
            responseFields.add("/XMLResponse/message");
            responseFields.add("/XMLResponse/auth_code");
            responseFields.add("/XMLResponse/trans_id");
            responseFields.add("NULL");
            responseFields.add("/XMLResponse/cv2avs");
            responseFields.add("NULL");
            responseFields.add("/XMLResponse/amount");
            responseFields.add("/XMLResponse/resp_code");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            specialFieldNames.add("dups");
            specialFieldValues.add("true");
            transactionTypes.add("FILLER");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("A");
            cardBrands.add("NULL");
            cardBrands.add("Visa");
            cardBrands.add("Master Card");
            cardBrands.add("American Express");
            cardBrands.add("NULL");
            cardBrands.add("Diners Card");
            cardBrands.add("JCB");
            cardBrands.add("Visa");
            cardBrands.add("Maestro");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("true/false");
            defaultValues.add("MMYY");
            defaultValues.add("USD");
            break;

        case 48:
            endpoint.append("https://sec.paymentexpress.com/pxpost.aspx");
            requestFields.add("PostUsername");
            requestFields.add("PostPassword");
            requestFields.add("DateExpiry");
            requestFields.add("NULL");
            requestFields.add("CardNumber");
            requestFields.add("Cvc2");
            requestFields.add("Cvc2Presence");
            requestFields.add("CardHolderName");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("AvsStreetAddress");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("AvsPostCode");
            requestFields.add("NULL");
            requestFields.add("ReceiptEmail");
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
            requestFields.add("TxnType");
            requestFields.add("Amount");
            requestFields.add("InputCurrency");
            requestFields.add("TxnId");
            requestFields.add("MerchantReference");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("DpsTxnRef");
            requestFields.add("NULL");
            requestFields.add("TestMode");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/Txn/Success");
            responseFields.add("/Txn/HelpText");
            responseFields.add("/Txn/Transaction/AuthCode");
            responseFields.add("/Txn/DpsTxnRef");
            responseFields.add("/Txn/Transaction/Cvc2ResultCode");
            responseFields.add("NULL");
            responseFields.add("/Txn/TxnRef");
            responseFields.add("NULL");
            responseFields.add("/Txn/ReCo");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            specialFieldNames.add("EnableAvsData");
            specialFieldValues.add("1");
            specialFieldNames.add("AvsAction");
            specialFieldValues.add("1");
            transactionTypes.add("Purchase");
            transactionTypes.add("Auth");
            transactionTypes.add("Complete");
            transactionTypes.add("Refund");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("Validate");
            approvalValues.add("1");
            cardPresentCodes.add("0");
            cardPresentCodes.add("1");
            cardPresentCodes.add("2");
            cardPresentCodes.add("9");
            testModes.add("");
            testModes.add("1");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("0/1");
            defaultValues.add("MMYY");
            defaultValues.add("USD");
            break;

        case 50:
            endpoint.append("https://www.sagepayments.net/cgi-bin/eftBankcard.dll?transaction");
            requestFields.add("M_id");
            requestFields.add("M_key");
            requestFields.add("C_exp");
            requestFields.add("NULL");
            requestFields.add("C_cardnumber");
            requestFields.add("C_cvv");
            requestFields.add("NULL");
            requestFields.add("C_name");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("T_customer_number");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("C_address");
            requestFields.add("NULL");
            requestFields.add("C_city");
            requestFields.add("C_state");
            requestFields.add("C_zip");
            requestFields.add("C_country");
            requestFields.add("C_email");
            requestFields.add("C_telephone");
            requestFields.add("C_fax");
            requestFields.add("C_ship_name");
            requestFields.add("NULL");
            requestFields.add("C_ship_address");
            requestFields.add("NULL");
            requestFields.add("C_ship_city");
            requestFields.add("C_ship_state");
            requestFields.add("C_ship_zip");
            requestFields.add("C_ship_country");
            requestFields.add("NULL");
            requestFields.add("C_telephone");
            requestFields.add("T_code");
            requestFields.add("T_amt");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("T_ordernum");
            requestFields.add("T_auth");
            requestFields.add("T_reference");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("T_tax");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("T_shipping");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("1,1");
            responseFields.add("8,32");
            responseFields.add("2,6");
            responseFields.add("46,10");
            responseFields.add("42,1");
            responseFields.add("43,1");
            responseFields.add("56,FS");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            transactionTypes.add("01");
            transactionTypes.add("02");
            transactionTypes.add("11");
            transactionTypes.add("NULL");
            transactionTypes.add("06");
            transactionTypes.add("04");
            transactionTypes.add("03");
            transactionTypes.add("NULL");
            approvalValues.add("A");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("1/0");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        case 51:
            endpoint.append("https://www.securepay.com/secure1/index.asp");
            requestFields.add("Merch_ID");
            requestFields.add("NULL");
            requestFields.add("Month");
            requestFields.add("Year");
            requestFields.add("CC_Number");
            requestFields.add("CVV2");
            requestFields.add("NULL");
            requestFields.add("Name");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("Street");
            requestFields.add("NULL");
            requestFields.add("City");
            requestFields.add("State");
            requestFields.add("Zip");
            requestFields.add("NULL");
            requestFields.add("Email");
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
            requestFields.add("Tr_Type");
            requestFields.add("Amount");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("App_Num");
            requestFields.add("VoidRecNum");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("0");
            responseFields.add("2");
            responseFields.add("1");
            responseFields.add("4");
            responseFields.add("-1");
            responseFields.add("3");
            responseFields.add("-1");
            responseFields.add("-1");
            responseFields.add("-1");
            responseFields.add("-1");
            responseFields.add("-1");
            responseFields.add("-1");
            specialFieldNames.add("AVSREQ");
            specialFieldValues.add("1");
            transactionTypes.add("SALE");
            transactionTypes.add("PREAUTH");
            transactionTypes.add("FORCE");
            transactionTypes.add("NULL");
            transactionTypes.add("CREDIT");
            transactionTypes.add("VOID");
            transactionTypes.add("FORCE");
            transactionTypes.add("NULL");
            approvalValues.add("Y");
            defaultValues.add("NULL");
            defaultValues.add("False");
            defaultValues.add("1/0");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            break;

        case 55:
            endpoint.append("https://live.sagepay.com/");
            requestFields.add("Vendor");
            requestFields.add("NULL");
            requestFields.add("ExpiryDate");
            requestFields.add("NULL");
            requestFields.add("CardNumber");
            requestFields.add("CV2");
            requestFields.add("NULL");
            requestFields.add("CardHolder");
            requestFields.add("CardType");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("BillingFirstnames");
            requestFields.add("BillingSurname");
            requestFields.add("BillingAddress1");
            requestFields.add("BillingAddress2");
            requestFields.add("BillingCity");
            requestFields.add("BillingState");
            requestFields.add("BillingPostCode");
            requestFields.add("BillingCountry");
            requestFields.add("CustomerEMail");
            requestFields.add("BillingPhone");
            requestFields.add("ContactFax");
            requestFields.add("DeliveryFirstnames");
            requestFields.add("DeliverySurname");
            requestFields.add("DeliveryAddress1");
            requestFields.add("DeliveryAddress2");
            requestFields.add("DeliveryCity");
            requestFields.add("DeliveryState");
            requestFields.add("DeliveryPostCode");
            requestFields.add("DeliveryCountry");
            requestFields.add("NULL");
            requestFields.add("DeliveryPhone");
            requestFields.add("TxType");
            requestFields.add("Amount");
            requestFields.add("Currency");
            requestFields.add("VPSTxID");
            requestFields.add("Description");
            requestFields.add("VendorTxCode");
            requestFields.add("TXAuthNo");
            requestFields.add("VPSTxID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("Status");
            responseFields.add("StatusDetail");
            responseFields.add("TxAuthNo");
            responseFields.add("VPSTxId");
            responseFields.add("CV2Result");
            responseFields.add("AVSCV2");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("SecurityKey");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            specialFieldNames.add("VPSProtocol");
            specialFieldValues.add("3.00");
            transactionTypes.add("PAYMENT");
            transactionTypes.add("DEFERRED");
            transactionTypes.add("RELEASE");
            transactionTypes.add("REFUND");
            transactionTypes.add("DIRECTREFUND");
            transactionTypes.add("VOID");
            transactionTypes.add("MANUAL");
            transactionTypes.add("NULL");
            approvalValues.add("OK");
            cardBrands.add("*USR*");
            cardBrands.add("VISA");
            cardBrands.add("MC");
            cardBrands.add("AMEX");
            cardBrands.add("NULL");
            cardBrands.add("DC");
            cardBrands.add("JCB");
            cardBrands.add("UKE");
            cardBrands.add("MAESTRO");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            defaultValues.add("NULL");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("MMYY");
            defaultValues.add("USD");
            break;

        case 57:
            endpoint.append("https://secure1.payleap.com/TransactServices.svc/ProcessCreditCard");
            requestFields.add("UserName");
            requestFields.add("Password");
            requestFields.add("ExpDate");
            requestFields.add("NULL");
            requestFields.add("CardNum");
            requestFields.add("CVNum");
            requestFields.add("CVPresence");
            requestFields.add("NameOnCard");
            requestFields.add("NULL");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("CustomerID");
            requestFields.add("Name");
            requestFields.add("NULL");
            requestFields.add("Street");
            requestFields.add("NULL");
            requestFields.add("City");
            requestFields.add("State");
            requestFields.add("Zip");
            requestFields.add("Country");
            requestFields.add("Email");
            requestFields.add("Phone");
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
            requestFields.add("TransType");
            requestFields.add("Amount");
            requestFields.add("NULL");
            requestFields.add("PNRef");
            requestFields.add("NULL");
            requestFields.add("InvNum");
            requestFields.add("AuthCode");
            requestFields.add("PNRef");
            requestFields.add("NULL");
            requestFields.add("TrainingMode");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("PONum");
            commercialFields.add("TaxAmt");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/Response/Result");
            responseFields.add("/Response/RespMSG");
            responseFields.add("/Response/AuthCode");
            responseFields.add("/Response/PNRef");
            responseFields.add("/Response/GetCVResult");
            responseFields.add("/Response/GetAVSResult");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("/Response/HostCode");
            responseFields.add("NULL");
            responseFields.add("/Response/Message");
            responseFields.add("NULL");
            transactionTypes.add("Sale");
            transactionTypes.add("Auth");
            transactionTypes.add("Force");
            transactionTypes.add("Return");
            transactionTypes.add("NULL");
            transactionTypes.add("Void");
            transactionTypes.add("Force");
            transactionTypes.add("NULL");
            approvalValues.add("0");
            cardPresentCodes.add("");
            cardPresentCodes.add("Submitted");
            cardPresentCodes.add("Illegible");
            cardPresentCodes.add("NotPresent");
            testModes.add("");
            testModes.add("T");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("T/F");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        case 59:
            endpoint.append("https://secure.wp3.rbsworldpay.com/jsp/merchant/xml/paymentService.jsp");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("cardNumber");
            requestFields.add("cvc");
            requestFields.add("NULL");
            requestFields.add("cardHolderName");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("firstName");
            requestFields.add("lastName");
            requestFields.add("address1");
            requestFields.add("address2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("postalCode");
            requestFields.add("countryCode");
            requestFields.add("shopperEmailAddress");
            requestFields.add("telephoneNumber");
            requestFields.add("NULL");
            requestFields.add("firstName");
            requestFields.add("lastName");
            requestFields.add("address1");
            requestFields.add("address2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("postalCode");
            requestFields.add("countryCode");
            requestFields.add("NULL");
            requestFields.add("telephoneNumber");
            requestFields.add("NULL");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("description");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/paymentService/reply/orderStatus/payment/lastEvent");
            responseFields.add("/paymentService/reply/orderStatus/payment/ISO8583ReturnCode@description");
            responseFields.add("/paymentService/reply/authorisationCodeReceived@authorisationCode");
            responseFields.add("NULL");
            responseFields.add("/paymentService/reply/orderStatus/payment/CVCResultCode@description");
            responseFields.add("/paymentService/reply/orderStatus/payment/AVSResultCode@description");
            responseFields.add("/paymentService/reply/orderStatus@orderCode");
            responseFields.add("NULL");
            responseFields.add("/paymentService/reply/orderStatus/payment/ISO8583ReturnCode@code");
            responseFields.add("/paymentService/reply/error@code");
            responseFields.add("/paymentService/reply/error");
            responseFields.add("NULL");
            transactionTypes.add("");
            transactionTypes.add("");
            transactionTypes.add("");
            transactionTypes.add("");
            transactionTypes.add("NULL");
            transactionTypes.add("");
            transactionTypes.add("");
            transactionTypes.add("NULL");
            approvalValues.add("AUTHORISED");
            approvalValues.add("ok");
            cardBrands.add("NULL");
            cardBrands.add("VISA-SSL");
            cardBrands.add("ECMC-SSL");
            cardBrands.add("AMEX-SSL");
            cardBrands.add("DISCOVER-SSL");
            cardBrands.add("DINERS-SSL");
            cardBrands.add("JCB-SSL");
            cardBrands.add("VISA-SSL");
            cardBrands.add("MAESTRO-SSL");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            defaultValues.add("False");
            defaultValues.add("True");
            defaultValues.add("true/false");
            defaultValues.add("YYYY");
            defaultValues.add("USD");
            break;

        case 60:
            endpoint.append("https://epay.propay.com/api/propayapi.aspx");
            requestFields.add("certStr");
            requestFields.add("termID");
            requestFields.add("expDate");
            requestFields.add("NULL");
            requestFields.add("ccNum");
            requestFields.add("CVV2");
            requestFields.add("NULL");
            requestFields.add("cardholderName");
            requestFields.add("NULL");
            requestFields.add("Track1");
            requestFields.add("Track2");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("addr");
            requestFields.add("addr2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("zip");
            requestFields.add("country");
            requestFields.add("sourceEmail");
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
            requestFields.add("transType");
            requestFields.add("amount");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("comment1");
            requestFields.add("invNum");
            requestFields.add("NULL");
            requestFields.add("transNum");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/XMLResponse/XMLTrans/status");
            responseFields.add("/XMLResponse/XMLTrans/resp");
            responseFields.add("/XMLResponse/XMLTrans/authCode");
            responseFields.add("/XMLResponse/XMLTrans/transNum");
            responseFields.add("/XMLResponse/XMLTrans/CVV2Resp");
            responseFields.add("/XMLResponse/XMLTrans/AVS");
            responseFields.add("/XMLResponse/XMLTrans/invNum");
            responseFields.add("NULL");
            responseFields.add("/XMLResponse/XMLTrans/responseCode");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            specialFieldNames.add("class");
            specialFieldValues.add("partner");
            transactionTypes.add("04");
            transactionTypes.add("05");
            transactionTypes.add("06");
            transactionTypes.add("07");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("00");
            defaultValues.add("False");
            defaultValues.add("True");
            defaultValues.add("NULL");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        case 61:
            endpoint.append("https://merchantaccount.quickbooks.com/j/AppGateway");
            requestFields.add("ApplicationLogin");
            requestFields.add("ConnectionTicket");
            requestFields.add("ExpirationMonth");
            requestFields.add("ExpirationYear");
            requestFields.add("CreditCardNumber");
            requestFields.add("CardSecurityCode");
            requestFields.add("NULL");
            requestFields.add("NameOnCard");
            requestFields.add("NULL");
            requestFields.add("Track1Data");
            requestFields.add("Track2Data");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("CreditCardAddress");
            requestFields.add("NULL");
            requestFields.add("CreditCardCity");
            requestFields.add("CreditCardState");
            requestFields.add("CreditCardPostalCode");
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
            requestFields.add("Amount");
            requestFields.add("NULL");
            requestFields.add("TransRequestID");
            requestFields.add("Comment");
            requestFields.add("ClientTransID");
            requestFields.add("AuthorizationCode");
            requestFields.add("CreditCardTransID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("SalesTaxAmount");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]@statusCode");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]@statusMessage");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/AuthorizationCode");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/CreditCardTransID");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/CardSecurityCodeMatch");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/AVSStreet");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/ClientTransID");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/PaymentStatus");
            responseFields.add("/QBMSXML/QBMSXMLMsgsRs/[1]/StatusDetail");
            responseFields.add("NULL");
            transactionTypes.add("CustomerCreditCardChargeRq");
            transactionTypes.add("CustomerCreditCardAuthRq");
            transactionTypes.add("CustomerCreditCardCaptureRq");
            transactionTypes.add("CustomerCreditCardTxnVoidOrRefundRq");
            transactionTypes.add("CustomerCreditCardRefundRq");
            transactionTypes.add("CustomerCreditCardTxnVoidRq");
            transactionTypes.add("CustomerCreditCardVoiceAuthRq");
            transactionTypes.add("NULL");
            approvalValues.add("0");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("true/false");
            defaultValues.add("YYYY");
            defaultValues.add("NULL");
            break;

        case 70:
            endpoint.append("https://paytrace.com/api/default.pay");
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
            requestFields.add("CUSTID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("BADDRESS");
            requestFields.add("BADDRESS2");
            requestFields.add("BCITY");
            requestFields.add("BSTATE");
            requestFields.add("BZIP");
            requestFields.add("BCOUNTRY");
            requestFields.add("EMAIL");
            requestFields.add("NULL");
            requestFields.add("NULL");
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
            requestFields.add("TRANXTYPE");
            requestFields.add("AMOUNT");
            requestFields.add("NULL");
            requestFields.add("TRANXID");
            requestFields.add("DESCRIPTION");
            requestFields.add("INVOICE");
            requestFields.add("APPROVAL");
            requestFields.add("TRANXID");
            requestFields.add("ENABLEPARTIALAUTH");
            requestFields.add("TEST");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("CUSTREF");
            commercialFields.add("TAX");
            commercialFields.add("NULL");
            commercialFields.add("SOURCEZIP");
            commercialFields.add("NULL");
            commercialFields.add("DUTY");
            commercialFields.add("FREIGHT");
            lineItemFields.add("QUANTITY");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("DESCRIPTION");
            lineItemFields.add("MEASURE");
            lineItemFields.add("UNITCOST");
            lineItemFields.add("PRODUCTID");
            lineItemFields.add("DISCOUNTLI");
            lineItemFields.add("DICOUNTRATE");
            lineItemFields.add("AMOUNTLI");
            lineItemFields.add("NULL");
            lineItemFields.add("ADDTAXLI");
            lineItemFields.add("ADDTAXRATELI");
            lineItemFields.add("ADDTAXINDLI");
            responseFields.add("NULL");
            responseFields.add("RESPONSE");
            responseFields.add("APPCODE");
            responseFields.add("TRANSACTIONID");
            responseFields.add("CSCRESPONSE");
            responseFields.add("AVSRESPONSE");
            responseFields.add("NULL");
            responseFields.add("PARTIALAMOUNT");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            transactionTypes.add("Sale");
            transactionTypes.add("Authorization");
            transactionTypes.add("Capture");
            transactionTypes.add("Refund");
            transactionTypes.add("Refund");
            transactionTypes.add("Void");
            transactionTypes.add("Force");
            transactionTypes.add("NULL");
            approvalValues.add("0");
            testModes.add("");
            testModes.add("Y");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("Y/N");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            break;

        case 71:
            endpoint.append("https://www.e-bos.jp/ykcsettlement/independent/SCR43000.aspx");
            requestFields.add("cliid");
            requestFields.add("NULL");
            requestFields.add("exp");
            requestFields.add("NULL");
            requestFields.add("cnumber");
            requestFields.add("cvv");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("ctype");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("memid");
            requestFields.add("fastname");
            requestFields.add("lastname");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("mail");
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
            requestFields.add("NULL");
            requestFields.add("money");
            requestFields.add("cur");
            requestFields.add("sendid");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("res");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("sendid");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("ref");
            responseFields.add("errorcode");
            responseFields.add("NULL");
            responseFields.add("NULL");
            transactionTypes.add("");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("1");
            cardBrands.add("NULL");
            cardBrands.add("1");
            cardBrands.add("2");
            cardBrands.add("4");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            cardBrands.add("3");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            defaultValues.add("NULL");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("YYYYMM");
            defaultValues.add("USD");
            break;

        case 75:
            endpoint.append("https://webservices.optimalpayments.com/creditcardWS/CreditCardServlet/v1");
            requestFields.add("storeID");
            requestFields.add("storePwd");
            requestFields.add("month");
            requestFields.add("year");
            requestFields.add("cardNum");
            requestFields.add("cvd");
            requestFields.add("cvdIndicator");
            requestFields.add("NULL");
            requestFields.add("cardType");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("CUSTOMER_ID");
            requestFields.add("firstName");
            requestFields.add("lastName");
            requestFields.add("street");
            requestFields.add("street2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("zip");
            requestFields.add("country");
            requestFields.add("email");
            requestFields.add("phone");
            requestFields.add("NULL");
            requestFields.add("firstName");
            requestFields.add("lastName");
            requestFields.add("street");
            requestFields.add("street2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("zip");
            requestFields.add("country");
            requestFields.add("email");
            requestFields.add("phone");
            requestFields.add("txnMode");
            requestFields.add("amount");
            requestFields.add("currency");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("merchantRefNum");
            requestFields.add("NULL");
            requestFields.add("confirmationNumber");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("cavv");
            requestFields.add("xid");
            requestFields.add("indicator");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/ccTxnResponseV1/decision");
            responseFields.add("/ccTxnResponseV1/description");
            responseFields.add("/ccTxnResponseV1/authCode");
            responseFields.add("/ccTxnResponseV1/confirmationNumber");
            responseFields.add("/ccTxnResponseV1/cvdResponse");
            responseFields.add("/ccTxnResponseV1/avsResponse");
            responseFields.add("/ccTxnResponseV1/merchantRefNum");
            responseFields.add("NULL");
            responseFields.add("/ccTxnResponseV1/code");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            transactionTypes.add("ccPurchase");
            transactionTypes.add("ccAuthorize");
            transactionTypes.add("ccSettlement");
            transactionTypes.add("ccCredit");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("ccVerification");
            approvalValues.add("ACCEPTED");
            cardPresentCodes.add("0");
            cardPresentCodes.add("1");
            cardPresentCodes.add("2");
            cardPresentCodes.add("3");
            cardBrands.add("NULL");
            cardBrands.add("VI");
            cardBrands.add("MC");
            cardBrands.add("AM");
            cardBrands.add("DI");
            cardBrands.add("DC");
            cardBrands.add("JC");
            cardBrands.add("VE");
            cardBrands.add("MD");
            cardBrands.add("NULL");
            cardBrands.add("LA");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("YYYY");
            defaultValues.add("USD");
            break;

        case 84:
            endpoint.append("https://paydirectapi.link2gov.com/");
            requestFields.add("L2GMerchantCode");
            requestFields.add("Password");
            requestFields.add("ExpirationMonth");
            requestFields.add("ExpirationYear");
            requestFields.add("AccountNumber");
            requestFields.add("CVV2");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("TrackOne");
            requestFields.add("TrackTwo");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("BillingName");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("BillingAddress");
            requestFields.add("NULL");
            requestFields.add("BillingCity");
            requestFields.add("BillingState");
            requestFields.add("BillingZip");
            requestFields.add("BillingCountry");
            requestFields.add("BillingEmail");
            requestFields.add("BillingPhone");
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
            requestFields.add("FILLER");
            requestFields.add("TransactionAmount");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("UserPart1");
            requestFields.add("NULL");
            requestFields.add("OriginalTransactionId");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("Status");
            responseFields.add("Message");
            responseFields.add("ProcessorAuthCode");
            responseFields.add("TransactionID");
            responseFields.add("CVVResponseCode");
            responseFields.add("AVSResponseCode");
            responseFields.add("UserPart1");
            responseFields.add("TransactionAmount");
            responseFields.add("RC");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            transactionTypes.add("ProcessTransactionCreditCard");
            transactionTypes.add("ProcessTransactionCreditCardAuthorization");
            transactionTypes.add("ProcessTransactionCreditCardSettle");
            transactionTypes.add("ProcessTransactionReversal");
            transactionTypes.add("NULL");
            transactionTypes.add("ProcessTransactionReversal");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("1");
            approvalValues.add("2");
            approvalValues.add("5");
            approvalValues.add("7");
            approvalValues.add("9");
            approvalValues.add("10");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("True/False");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            break;

        case 88:
            endpoint.append("https://services.paymentworksuite.com/CreditCardTransactionService.svc");
            requestFields.add("UserName");
            requestFields.add("Password");
            requestFields.add("ExpirationMonth");
            requestFields.add("ExpirationYear");
            requestFields.add("CardAccountNumber");
            requestFields.add("CardSecurityCode");
            requestFields.add("CardSecurityCodeIndicator");
            requestFields.add("NameOnCard");
            requestFields.add("CardType");
            requestFields.add("TrackData");
            requestFields.add("TrackData");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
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
            requestFields.add("AddressLine1");
            requestFields.add("AddressLine2");
            requestFields.add("City");
            requestFields.add("StateProvinceCode");
            requestFields.add("PostalCode");
            requestFields.add("CountryCode");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("FILLER");
            requestFields.add("TotalAmount");
            requestFields.add("CurrencyCode");
            requestFields.add("TransactionKey");
            requestFields.add("Note");
            requestFields.add("InvoiceNumber");
            requestFields.add("AuthCode");
            requestFields.add("OriginalTransactionKey");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("CustomerReferenceValue");
            commercialFields.add("SalesTaxAmount");
            commercialFields.add("NULL");
            commercialFields.add("ShipFromPostalCode");
            commercialFields.add("NULL");
            commercialFields.add("DutyAmount");
            commercialFields.add("FreightAmount");
            lineItemFields.add("Quantity");
            lineItemFields.add("CommodityCode");
            lineItemFields.add("NULL");
            lineItemFields.add("Description");
            lineItemFields.add("UnitOfMeasure");
            lineItemFields.add("ItemAmount");
            lineItemFields.add("ProductCode");
            lineItemFields.add("DiscountAmount");
            lineItemFields.add("NULL");
            lineItemFields.add("TotalAmount");
            lineItemFields.add("NULL");
            lineItemFields.add("TaxAmount");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/Envelope/Body/[1]/[1]/Succeeded");
            responseFields.add("/Envelope/Body/[1]/[1]/CreditCardResponseStatus");
            responseFields.add("/Envelope/Body/[1]/[1]/AuthCode");
            responseFields.add("/Envelope/Body/[1]/[1]/TransactionKey");
            responseFields.add("/Envelope/Body/[1]/[1]/CardSecurityCodeResponse");
            responseFields.add("FILLER");
            responseFields.add("NULL");
            responseFields.add("/Envelope/Body/[1]/[1]/TotalAmount");
            responseFields.add("/Envelope/Body/[1]/[1]/ProcessorResponse");
            responseFields.add("/Envelope/Body/[1]/[1]/FailureReason");
            responseFields.add("/Envelope/Body/[1]/[1]/ValidationFailures/string");
            responseFields.add("NULL");
            transactionTypes.add("AuthorizeAndCapture");
            transactionTypes.add("Authorize");
            transactionTypes.add("Capture");
            transactionTypes.add("Refund");
            transactionTypes.add("Credit");
            transactionTypes.add("Void");
            transactionTypes.add("Force");
            transactionTypes.add("CardVerification");
            approvalValues.add("true");
            cardPresentCodes.add("NotProvided");
            cardPresentCodes.add("Provided");
            cardPresentCodes.add("Illegible");
            cardPresentCodes.add("NotOnCard");
            cardBrands.add("NULL");
            cardBrands.add("Visa");
            cardBrands.add("MasterCard");
            cardBrands.add("AmericanExpress");
            cardBrands.add("Discover");
            cardBrands.add("Diners");
            cardBrands.add("JCB");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("TRUE/FALSE");
            defaultValues.add("YYYY");
            defaultValues.add("USDollars");
            break;

        case 89:
            endpoint.append("https://checkout.psigate.com:7934/Messenger/XMLMessenger");
            requestFields.add("StoreID");
            requestFields.add("Passphrase");
            requestFields.add("CardExpMonth");
            requestFields.add("CardExpYear");
            requestFields.add("CardNumber");
            requestFields.add("CardIDNumber");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("Userid");
            requestFields.add("Bname");
            requestFields.add("NULL");
            requestFields.add("Baddress1");
            requestFields.add("Baddress2");
            requestFields.add("Bcity");
            requestFields.add("Bprovince");
            requestFields.add("Bpostalcode");
            requestFields.add("Bcountry");
            requestFields.add("Email");
            requestFields.add("Phone");
            requestFields.add("Fax");
            requestFields.add("Sname");
            requestFields.add("NULL");
            requestFields.add("Saddress1");
            requestFields.add("Saddress2");
            requestFields.add("Scity");
            requestFields.add("Sprovince");
            requestFields.add("Spostalcode");
            requestFields.add("Scountry");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("CardAction");
            requestFields.add("SubTotal");
            requestFields.add("NULL");
            requestFields.add("OrderId");
            requestFields.add("Comments");
            requestFields.add("TransRefNumber");
            requestFields.add("CardAuthNumber");
            requestFields.add("OrderId");
            requestFields.add("NULL");
            requestFields.add("TestResult");
            requestFields.add("CardCavv");
            requestFields.add("CardXid");
            requestFields.add("CardECI");
            commercialFields.add("CardLevel2PO");
            commercialFields.add("CardLevel2Tax");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("ShippingTotal");
            lineItemFields.add("ItemQty");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("ItemDescription");
            lineItemFields.add("NULL");
            lineItemFields.add("ItemPrice");
            lineItemFields.add("ItemID");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/Result/Approved");
            responseFields.add("/Result/ErrMsg");
            responseFields.add("/Result/CardAuthNumber");
            responseFields.add("/Result/OrderID");
            responseFields.add("/Result/CardIDResult");
            responseFields.add("/Result/AVSResult");
            responseFields.add("/Result/TransRefNumber");
            responseFields.add("/Result/FullTotal");
            responseFields.add("/Result/ReturnCode");
            responseFields.add("Err");
            responseFields.add("/Result/ErrMsg");
            responseFields.add("NULL");
            specialFieldNames.add("PaymentType");
            specialFieldValues.add("CC");
            transactionTypes.add("0");
            transactionTypes.add("1");
            transactionTypes.add("2");
            transactionTypes.add("3");
            transactionTypes.add("NULL");
            transactionTypes.add("9");
            transactionTypes.add("4");
            transactionTypes.add("NULL");
            approvalValues.add("APPROVED");
            cardPresentCodes.add("0");
            cardPresentCodes.add("1");
            cardPresentCodes.add("2");
            cardPresentCodes.add("9");
            testModes.add("");
            testModes.add("A");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            defaultValues.add("NULL");
            break;

        case 92:
            endpoint.append("https://processor.payvisionservices.com/Gatewayv2/BasicOperationsService.svc");
            requestFields.add("memberId");
            requestFields.add("memberGuid");
            requestFields.add("cardExpiryMonth");
            requestFields.add("cardExpiryYear");
            requestFields.add("cardNumber");
            requestFields.add("cardCvv");
            requestFields.add("NULL");
            requestFields.add("cardholder");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("avsAddress");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("avsZip");
            requestFields.add("countryId");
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
            requestFields.add("FILLER");
            requestFields.add("amount");
            requestFields.add("currencyId");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("trackingMemberCode");
            requestFields.add("approvalCode");
            requestFields.add("transactionId");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("merchantAccountType");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/Envelope/Body/[1]/[1]/Result");
            responseFields.add("/Envelope/Body/[1]/[1]/Message");
            responseFields.add("BankApprovalCode");
            responseFields.add("/Envelope/Body/[1]/[1]/TransactionId");
            responseFields.add("CVVResult");
            responseFields.add("AVSResult");
            responseFields.add("/Envelope/Body/[1]/[1]/TrackingMemberCode");
            responseFields.add("NULL");
            responseFields.add("BankCode");
            responseFields.add("ErrorCode");
            responseFields.add("ErrorMessage");
            responseFields.add("NULL");
            specialFieldNames.add("CountryId");
            specialFieldValues.add("840");
            transactionTypes.add("Payment");
            transactionTypes.add("Authorize");
            transactionTypes.add("Capture");
            transactionTypes.add("Refund");
            transactionTypes.add("Credit");
            transactionTypes.add("Void");
            transactionTypes.add("ReferralApproval");
            transactionTypes.add("NULL");
            approvalValues.add("0");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("Y/N");
            defaultValues.add("YYYY");
            defaultValues.add("840");
            break;

        case 97:
        case 98:
        case 106:
            if(i == 97)
                endpoint.append("https://pmn.payment-gate.net/");
            else if(i == 106)
                endpoint.append("https://basyspro.payment-gate.net/");
            else
                endpoint.append("https://api.repayonline.com/");
            requestFields.add("UserName");
            requestFields.add("Password");
            requestFields.add("ExpDate");
            requestFields.add("NULL");
            requestFields.add("CardNum");
            requestFields.add("CVNum");
            requestFields.add("CVPresence");
            requestFields.add("NameOnCard");
            requestFields.add("NULL");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("Pin");
            requestFields.add("KeySerialNumber");
            requestFields.add("CustomerID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("Street");
            requestFields.add("NULL");
            requestFields.add("City");
            requestFields.add("BillToState");
            requestFields.add("Zip");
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
            requestFields.add("TransType");
            requestFields.add("Amount");
            requestFields.add("NULL");
            requestFields.add("TransactionID");
            requestFields.add("NULL");
            requestFields.add("InvNum");
            requestFields.add("AuthCode");
            requestFields.add("PNRef");
            requestFields.add("Partial_Indicator");
            requestFields.add("TrainingMode");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("PONum");
            commercialFields.add("TaxAmt");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("Quantity");
            lineItemFields.add("CommodityCode");
            lineItemFields.add("NULL");
            lineItemFields.add("Description");
            lineItemFields.add("Units");
            lineItemFields.add("UnitCost");
            lineItemFields.add("ProductCode");
            lineItemFields.add("DiscountAmount");
            lineItemFields.add("NULL");
            lineItemFields.add("Total");
            lineItemFields.add("NULL");
            lineItemFields.add("TaxAmount");
            lineItemFields.add("TaxRate");
            lineItemFields.add("TaxType");
            responseFields.add("/Response/Result");
            responseFields.add("/Response/RespMSG");
            responseFields.add("/Response/AuthCode");
            responseFields.add("/Response/PNRef");
            responseFields.add("/Response/GetCVResult");
            responseFields.add("/Response/GetAVSResult");
            responseFields.add("NULL");
            responseFields.add("/Response/ApprovedAmount");
            responseFields.add("/Response/HostCode");
            responseFields.add("/Response/Result");
            responseFields.add("/Response/Message");
            responseFields.add("NULL");
            if(flag)
            {
                specialFieldNames.add("Force");
                specialFieldValues.add("F");
            }
            transactionTypes.add("Sale");
            transactionTypes.add("Auth");
            transactionTypes.add("Capture");
            transactionTypes.add("Return");
            transactionTypes.add("NULL");
            transactionTypes.add("Void");
            transactionTypes.add("Force");
            transactionTypes.add("NULL");
            approvalValues.add("0");
            cardPresentCodes.add("1");
            cardPresentCodes.add("3");
            cardPresentCodes.add("4");
            cardPresentCodes.add("5");
            testModes.add("F");
            testModes.add("T");
            defaultValues.add("True");
            defaultValues.add("True");
            defaultValues.add("T/F");
            defaultValues.add("MMYY");
            defaultValues.add("NULL");
            break;

        case 100:
            endpoint.append("https://gateway.paywiser.eu/PaymentGateway/PayWiserPG/");
            requestFields.add("Filler");
            requestFields.add("Filler");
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
            requestFields.add("Amount");
            requestFields.add("Currency");
            requestFields.add("ReferenceID");
            requestFields.add("StatementText");
            requestFields.add("OrderNumber");
            requestFields.add("NULL");
            requestFields.add("ReservationReferenceID");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("TransactionStatusCode");
            responseFields.add("TransactionStatusDescription");
            responseFields.add("TransactionStatusCode");
            responseFields.add("PGReferenceID");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("CallerReferenceID");
            responseFields.add("Amount");
            responseFields.add("BankReferenceID");
            responseFields.add("TransactionStatusCode");
            responseFields.add("TransactionStatusDescription");
            responseFields.add("NULL");
            transactionTypes.add("SimplePayment");
            transactionTypes.add("Reserve");
            transactionTypes.add("Capture");
            transactionTypes.add("Refund");
            transactionTypes.add("NULL");
            transactionTypes.add("Void");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("20000");
            defaultValues.add("False");
            defaultValues.add("False");
            defaultValues.add("True/False");
            defaultValues.add("MM/YYYY");
            defaultValues.add("EUR");
            break;

        case 101:
            endpoint.append("https://veritaspay.com/webservice/POSWebService.svc");
            requestFields.add("ActivationKey");
            requestFields.add("NULL");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("NameOnCard");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("FirstName");
            requestFields.add("LastName");
            requestFields.add("Address");
            requestFields.add("NULL");
            requestFields.add("City");
            requestFields.add("State");
            requestFields.add("Zip");
            requestFields.add("Country");
            requestFields.add("Email");
            requestFields.add("PhoneNumber");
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
            requestFields.add("Amount");
            requestFields.add("Currency");
            requestFields.add("RefNumberApp");
            requestFields.add("VoidRefundNote");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("TransactionNumber");
            requestFields.add("NULL");
            requestFields.add("SystemMode");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/Envelope/Body/[1]/[1]/POSWSResponse/ErrNumber");
            responseFields.add("/Envelope/Body/[1]/[1]/POSWSResponse/Status");
            responseFields.add("/Envelope/Body/[1]/[1]/AuthNumber");
            responseFields.add("/Envelope/Body/[1]/[1]/TransactionNumber");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("/Envelope/Body/[1]/[1]/Total");
            responseFields.add("NULL");
            responseFields.add("/Envelope/Body/[1]/[1]/POSWSResponse/ErrNumber");
            responseFields.add("/Envelope/Body/[1]/[1]/POSWSResponse/Message");
            responseFields.add("NULL");
            transactionTypes.add("TransactionPurchaseCreditManual");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("CreditTransactionVoidRefund");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("0");
            testModes.add("Live");
            testModes.add("TESTAPPROVED");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("NULL");
            defaultValues.add("MMYY");
            defaultValues.add("USD");
            break;

        case 102:
            endpoint.append("https://api.stripe.com/v1/");
            requestFields.add("FILLER");
            requestFields.add("NULL");
            requestFields.add("exp_month");
            requestFields.add("exp_year");
            requestFields.add("number");
            requestFields.add("cvc");
            requestFields.add("NULL");
            requestFields.add("name");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("customer");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("address_line1");
            requestFields.add("address_line2");
            requestFields.add("address_city");
            requestFields.add("address_state");
            requestFields.add("address_zip");
            requestFields.add("address_country");
            requestFields.add("receipt_email");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("name");
            requestFields.add("FILLER");
            requestFields.add("line1");
            requestFields.add("line2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("postal_code");
            requestFields.add("country");
            requestFields.add("NULL");
            requestFields.add("phone");
            requestFields.add("NULL");
            requestFields.add("amount");
            requestFields.add("currency");
            requestFields.add("NULL");
            requestFields.add("description");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("charge");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("/json/status");
            responseFields.add("/json/outcome/type");
            responseFields.add("NULL");
            responseFields.add("/json/id");
            responseFields.add("/json/source/cvc_check");
            responseFields.add("/json/source/address_zip_check");
            responseFields.add("/json/invoice");
            responseFields.add("/json/amount");
            responseFields.add("NULL");
            responseFields.add("/json/failure_code");
            responseFields.add("/json/failure_message");
            responseFields.add("NULL");
            transactionTypes.add("");
            transactionTypes.add("");
            transactionTypes.add("");
            transactionTypes.add("");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("succeeded");
            defaultValues.add("False");
            defaultValues.add("False");
            defaultValues.add("true/false");
            defaultValues.add("MMYYYY");
            defaultValues.add("USD");
            break;

        case 1047:
        case 1058:
            endpoint.append("https://www.secpay.com/secxmlrpc/make_call");
            requestFields.add("mid");
            requestFields.add("vpn_pswd");
            requestFields.add("expiry_date");
            requestFields.add("NULL");
            requestFields.add("card_number");
            requestFields.add("cv2");
            requestFields.add("NULL");
            requestFields.add("customer");
            requestFields.add("card_type");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("name");
            requestFields.add("NULL");
            requestFields.add("addr_1");
            requestFields.add("addr_2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("post_code");
            requestFields.add("country");
            requestFields.add("email");
            requestFields.add("tel");
            requestFields.add("fax");
            requestFields.add("name");
            requestFields.add("NULL");
            requestFields.add("addr_1");
            requestFields.add("addr_2");
            requestFields.add("city");
            requestFields.add("state");
            requestFields.add("post_code");
            requestFields.add("country");
            requestFields.add("email");
            requestFields.add("tel");
            requestFields.add("FILLER");
            requestFields.add("amount");
            requestFields.add("currency");
            requestFields.add("trans_id");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("name");
            requestFields.add("trans_id");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            requestFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            commercialFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            lineItemFields.add("NULL");
            responseFields.add("code");
            responseFields.add("message");
            responseFields.add("auth_code");
            responseFields.add("trans_id");
            responseFields.add("NULL");
            responseFields.add("cv2avs");
            responseFields.add("NULL");
            responseFields.add("amount");
            responseFields.add("resp_code");
            responseFields.add("NULL");
            responseFields.add("NULL");
            responseFields.add("NULL");
            specialFieldNames.add("dups");
            specialFieldValues.add("true");
            transactionTypes.add("SECVPN.validateCardFull");
            transactionTypes.add("SECVPN.validateCardFull");
            transactionTypes.add("SECVPN.releaseCardFull");
            transactionTypes.add("SECVPN.refundCardFull");
            transactionTypes.add("NULL");
            transactionTypes.add("SECVPN.releaseCardFull");
            transactionTypes.add("NULL");
            transactionTypes.add("NULL");
            approvalValues.add("A");
            cardBrands.add("NULL");
            cardBrands.add("Visa");
            cardBrands.add("Master Card");
            cardBrands.add("American Express");
            cardBrands.add("NULL");
            cardBrands.add("Diners Card");
            cardBrands.add("JCB");
            cardBrands.add("Visa");
            cardBrands.add("Maestro");
            cardBrands.add("NULL");
            cardBrands.add("NULL");
            defaultValues.add("True");
            defaultValues.add("False");
            defaultValues.add("true/false");
            defaultValues.add("MMYY");
            defaultValues.add("USD");
            if(i == 1047)
                return super.setGatewayId(47);
            return super.setGatewayId(58);

        default:
            throw new ProcessingException(503, "Invalid Gateway (Please see help file for valid values).");
        }
        return 0;
    }

    /**
     * Clears all field-name tables and the endpoint.
     */
    protected int resetFields()
        throws ProcessingException
    {
        endpoint.clear();
        requestFields.clear();
        commercialFields.clear();
        lineItemFields.clear();
        responseFields.clear();
        specialFieldNames.clear();
        specialFieldValues.clear();
        transactionTypes.clear();
        approvalValues.clear();
        cardPresentCodes.clear();
        cardBrands.clear();
        testModes.clear();
        defaultValues.clear();
        return 0;
    }
}
