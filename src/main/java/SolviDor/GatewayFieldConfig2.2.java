/*
 * Builds, for one numeric gateway id, a set of parallel lookup tables: an endpoint address,
 * outgoing field names for credentials, card, billing, shipping, transaction, commercial and
 * line-item data, response field names or paths, fixed extra name/value pairs, and the gateway's
 * own strings for operations, approval results, card-present states, card brands, test modes and a
 * few defaults. configureGateway fills every table only by appending, in one fixed slot order, so
 * a position means the same kind of input whichever gateway was chosen. The literal strings NULL
 * and FILLER hold the slots a gateway does not map, which keeps later positions in place.
 * resetFields empties everything and has to run before configureGateway, since nothing else here
 * removes old entries. Nothing in this class reads the tables back; they are protected and, with
 * the inherited ExtraFields and extraValues, form the state that configureGateway leaves behind.
 */
package SolviDor;

/**
 * Extends GatewayRequest and relies on it for ExtraFields, extraValues and setGatewayId, none of
 * which is declared here. Its own state is the endpoint buffer plus the ten IntList tables at the
 * bottom, each created with new when an instance is built. Because every add in configureGateway
 * appends, the tables carry one gateway's layout only when resetFields ran just before.
 */
public class GatewayFieldConfig2
    extends GatewayRequest
{

    /**
     * Fills the field-name tables for the given gateway id; throws for an unknown id.
     */
    private int configureGateway(int i, boolean flag)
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
            // ExtraFields and extraValues are inherited parallel lists: entry n of one is a field
            // name and entry n of the other its fixed value, so each add to ExtraFields must be
            // followed by exactly one add to extraValues. Here pay_type is paired with C.
            ExtraFields.add("pay_type");
            extraValues.add("C");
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
            // value, so ExtraFields and extraValues both grow by two and stay aligned.
            ExtraFields.add("TENDER");
            extraValues.add("C");
            ExtraFields.add("PARTNER");
            extraValues.add("PayPal");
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
            ExtraFields.add("CURRENCY_INDICATOR");
            extraValues.add("0");
            ExtraFields.add("TRANSACTION_INDICATOR");
            extraValues.add("7");
            ExtraFields.add("GOODS_INDICATOR");
            extraValues.add("P");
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
            ExtraFields.add("UserID");
            extraValues.add("");
            ExtraFields.add("UsrDef1");
            extraValues.add("");
            ExtraFields.add("UsrDef2");
            extraValues.add("");
            ExtraFields.add("UsrDef3");
            extraValues.add("");
            ExtraFields.add("UsrDef4");
            extraValues.add("");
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
            ExtraFields.add("media");
            extraValues.add("cc");
            ExtraFields.add("avs");
            extraValues.add("y");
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
            ExtraFields.add("ResponseFormat");
            extraValues.add("XML");
            ExtraFields.add("PaymentType");
            extraValues.add("CC");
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
            ExtraFields.add("MFCIsapiCommand");
            extraValues.add("Orders");
            ExtraFields.add("ECHODATA");
            extraValues.add("True");
            ExtraFields.add("ORDERFORM");
            extraValues.add("False");
            ExtraFields.add("SHOWCONFIRM");
            extraValues.add("False");
            ExtraFields.add("METHOD");
            extraValues.add("CC");
            ExtraFields.add("PARTNER");
            extraValues.add("PayPal");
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
            ExtraFields.add("IndustryType");
            extraValues.add("EC");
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
            ExtraFields.add("WITHROOT");
            extraValues.add("Y");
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
            ExtraFields.add("pg_avs_method");
            extraValues.add("11111");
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
            // still a single extraValues entry, so the name/value pairing stays one to one.
            ExtraFields.add("literalResult");
            extraValues.add("<wpdisplay item=rawAuthCode>,<wpdisplay item=transId default='-1'>,<wpdisplay item=rawAuthMessage>,<wpdisplay item=AVS>,<wpdisplay item=cartId>,<wpdisplay item=countryMatch>");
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
            ExtraFields.add("dc_version");
            extraValues.add("1.2");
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
            ExtraFields.add("dups");
            extraValues.add("true");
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
            ExtraFields.add("EnableAvsData");
            extraValues.add("1");
            ExtraFields.add("AvsAction");
            extraValues.add("1");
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
            ExtraFields.add("AVSREQ");
            extraValues.add("1");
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
            ExtraFields.add("VPSProtocol");
            extraValues.add("3.00");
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
            ExtraFields.add("class");
            extraValues.add("partner");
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
            ExtraFields.add("PaymentType");
            extraValues.add("CC");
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
            ExtraFields.add("CountryId");
            extraValues.add("840");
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
                ExtraFields.add("Force");
                extraValues.add("F");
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
            ExtraFields.add("dups");
            extraValues.add("true");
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
        ExtraFields.clear();
        extraValues.clear();
        transactionTypes.clear();
        approvalValues.clear();
        cardPresentCodes.clear();
        cardBrands.clear();
        testModes.clear();
        defaultValues.clear();
        return 0;
    }

    protected TextBuffer endpoint = new TextBuffer();
    protected IntList requestFields = new IntList();
    protected IntList commercialFields = new IntList();
    protected IntList lineItemFields = new IntList();
    protected IntList responseFields = new IntList();
    protected IntList transactionTypes = new IntList();
    protected IntList approvalValues = new IntList();
    protected IntList cardPresentCodes = new IntList();
    protected IntList cardBrands = new IntList();
    protected IntList testModes = new IntList();
    protected IntList defaultValues = new IntList();
}
