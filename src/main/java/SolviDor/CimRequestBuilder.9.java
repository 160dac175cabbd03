package SolviDor;

/**
 * Builds recurring-plan, tokenization, contract and card-storage requests, and parses "key~value|"
 * responses into indexed response values. All buffers are instance fields, so state carries over
 * between calls on the same instance.
 */
public class CimRequestBuilder extends GatewayRequestConfig {

    private CreditCard cardData = new CreditCard();
    private TextBuffer authBuffer = new TextBuffer();
    private TextBuffer xml = new TextBuffer();
    private PaymentResponse amountInfo = new PaymentResponse();
    private ContactRecord response = new ContactRecord();
    private OrderItem session = new OrderItem();
    private ListQuery settings = new ListQuery();
    private TextBuffer buf1 = new TextBuffer();
    private TextBuffer buf2 = new TextBuffer();
    private TextBuffer contentTypeBuffer = new TextBuffer();
    private TextBuffer requestBuffer = new TextBuffer();
    private TextBuffer lastName = new TextBuffer();
    private TextBuffer url = new TextBuffer();
    private boolean cardPresent;
    private TextBuffer companyXml = new TextBuffer();
    private TextBuffer payloadXml = new TextBuffer();
    private TextBuffer paymentProfileXml = new TextBuffer();
    public TextBuffer output = new TextBuffer();

    // Parses a "key~value|key~value|" response into the response fields.
    private int parseTraceResponse(String statusData) throws ProcessingException {
        int response = 0;
        TextBuffer responseData = new TextBuffer();
        responseData.set(statusData);

        // A usable response must be non-empty and contain both '|' and '~'. Anything else sets
        // value 9 to "-1" and stores a fixed message in value 10.
        if (responseData.length() > 0 && responseData.indexOf('|') >= 0 && responseData.indexOf('~') >= 0) {
            IntList keys = new IntList();
            IntList values = new IntList();
            int endindex = -1;
            int startindex = -1;
            int dividerindex = -1;
            TextBuffer tempBuffer = new TextBuffer();

            // Each pair must end with '|'. Text after the last '|' is dropped, because the loop
            // stops when no further '|' is found.
            while (endindex < responseData.length()) {
                startindex = endindex + 1;

                if (startindex == -1) {
                    break;
                }

                endindex = responseData.indexOf('|', startindex);

                if (endindex == -1) {
                    break;
                }

                // Each segment is expected to have a '~' before its closing '|'. The key is the
                // text before '~', and the value runs to the '|'.
                dividerindex = responseData.indexOf('~', startindex);

                tempBuffer.set(responseData.getText());
                tempBuffer.substring(startindex, dividerindex);
                keys.add(tempBuffer.getText());

                tempBuffer.set(responseData.getText());
                tempBuffer.substring((dividerindex + 1), endindex);
                values.add(tempBuffer.getText());
            }

            startindex = -1;
            int i = 0;

            // Keys are applied in the order received, so a repeated key overwrites the earlier
            // value.
            while (i < keys.size()) {
                if (compareValue("ERROR", keys.get(i)) == 0) {
                    tempBuffer.set(values.get(i));
                    startindex = tempBuffer.indexOf('.');

                    // For "ERROR~102. Invalid card|", '.' is at index 3: values 9 and 0 become
                    // "102" and value 10 becomes "Invalid card". With no '.', or a '.' at index 0,
                    // the whole value goes to 9 and 0.
                    if (startindex > 0) {
                        tempBuffer.set(values.get(i));
                        tempBuffer.substring(0, startindex);
                        setResponseValue(9, tempBuffer.getText());

                        tempBuffer.set(values.get(i));
                        tempBuffer.substring(0, startindex);
                        setResponseValue(0, tempBuffer.getText());

                        tempBuffer.set(values.get(i));
                        tempBuffer.substring((startindex + 1));
                        tempBuffer.trim();
                        setResponseValue(10, tempBuffer.getText());
                    } else {
                        setResponseValue(9, values.get(i));
                        setResponseValue(0, values.get(i));
                    }
                } else if (compareValue("RESPONSE", keys.get(i)) == 0) {
                    tempBuffer.set(values.get(i));
                    startindex = tempBuffer.indexOf('.');
                    // A RESPONSE segment always resets response value 0 to "0", so when ERROR and
                    // RESPONSE both appear, whichever comes later decides value 0.
                    setResponseValue(0, "0");

                    // For "101. Approved", value 8 becomes "101" and value 1 becomes "Approved".
                    // Without a '.' past index 0, only value 8 is set.
                    if (startindex > 0) {
                        tempBuffer.set(values.get(i));
                        tempBuffer.substring(0, startindex);
                        setResponseValue(8, tempBuffer.getText());

                        tempBuffer.set(values.get(i));
                        tempBuffer.substring((startindex + 1));
                        tempBuffer.trim();
                        setResponseValue(1, tempBuffer.getText());
                    } else {
                        setResponseValue(8, values.get(i));
                    }
                } else if (compareValue((ResponseKeys.get(2)), keys.get(i)) == 0) {
                    setResponseValue(2, values.get(i));
                } else if (compareValue((ResponseKeys.get(5)), keys.get(i)) == 0) {
                    setResponseValue(5, values.get(i));
                } else if (compareValue((ResponseKeys.get(3)), keys.get(i)) == 0) {
                    setResponseValue(3, values.get(i));
                } else if (compareValue((ResponseKeys.get(12)), keys.get(i)) == 0) {
                    setResponseValue(12, values.get(i));
                } else if (compareValue((ResponseKeys.get(4)), keys.get(i)) == 0) {
                    setResponseValue(4, values.get(i));
                } else if (compareValue((ResponseKeys.get(7)), keys.get(i)) == 0) {
                    setResponseValue(7, values.get(i));
                }

                i++;
            }
        } else {
            setResponseValue(9, "-1");
            setResponseValue(10, "The response from the PayTrace API was null.");
        }
        return response;
    }

    // Builds and sends a PayWiser recurring plan, tokenize or recurring payment request.
    private int buildRecurringRequest() throws ProcessingException {
        int result = 0;
        TextBuffer addr = new TextBuffer();
        TextBuffer json = new TextBuffer();
        TextBuffer planDetails = new TextBuffer();
        TextBuffer patternBuilder = new TextBuffer();
        TextBuffer scratch = new TextBuffer();

        addr.set(getServiceUrl());

        // The base address must end in '/' before the operation name is appended.
        if (addr.endsWith("/") == false) {
            addr.append("/");
        }

        // The opening brace here is closed after the switch. Branches that throw leave the body
        // unfinished, but they also never send it.
        json.append("{");
        XmlWriter.writeString(json, getFieldName(56), getFieldValue(56));

        // Transaction type 0 allows request types 0 to 2 (create, tokenize, start). Any other
        // transaction type allows only 3 and 4 (terminate). Other combinations throw 593.
        if (getTransactionType() == 0) {
            switch (getPayWiserRequestType()) {
                case 0: // CreateRecurringPlan
                    addr.append("CreateRecurringPlan");
                    XmlWriter.writeString(json, getFieldName(58), getFieldValue(58));
                    if (hasValue(getParameter("StatementText")) > 0) {
                        XmlWriter.writeString(json, "StatementText", getParameter("StatementText"));
                    }
                    if (hasValue(getParameter("StatementDescription")) > 0) {
                        XmlWriter.writeString(json, "StatementDescription", getParameter("StatementDescription"));
                    }

                    // build pattern
                    if (hasValue(getKey()) > 0) {
                        // test for pattern.
                        XmlWriter.writeString(json, "PlanPattern", getKey());
                    } else {
                        // concatenate the pattern.
                        scratch.append(getFieldValue(50));

                        // format pattern
                        if (hasValue(getFieldValue(51)) > 0) {
                            scratch.append(getFieldValue(51));
                        } else {
                            scratch.append("ZZZZZZZZ");
                        }

                        // pad TotalPayments with leading zeros to four digits
                        switch (hasValue(getFieldValue(49))) {
                            // The switch uses hasValue as the value's length. For example, "12"
                            // has length 2 and becomes "0012". A length of 0 or more than 4 throws
                            // 593.
                            case 1:
                                scratch.append("000");
                                scratch.append(getFieldValue(49));
                                break;
                            case 2:
                                scratch.append("00");
                                scratch.append(getFieldValue(49));
                                break;
                            case 3:
                                scratch.append("0");
                                scratch.append(getFieldValue(49));
                                break;
                            case 4:
                                scratch.append(getFieldValue(49));
                                break;
                            default:
                                throw new ProcessingException(593, "Invalid length for TotalPayments property.");
                        }

                        // The prefix S is field 50, then field 51 (or "ZZZZZZZZ"), then the
                        // four-digit total. Daily gives "D"+S+"02001" and SemiMonthly gives
                        // "D"+S+"02015". Any frequency not listed in these branches leaves the
                        // pattern empty.
                        if (
                            compareValue(amountInfo.getFrequency(), "Daily") == 0
                                || compareValue(amountInfo.getFrequency(), "SemiMonthly") == 0
                        ) {
                            patternBuilder.append("D");
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("02");
                            if (compareValue(amountInfo.getFrequency(), "Daily") == 0) {
                                patternBuilder.append("001");
                            }
                            if (compareValue(amountInfo.getFrequency(), "SemiMonthly") == 0) {
                                patternBuilder.append("015");
                            }
                        } else if (
                            compareValue(amountInfo.getFrequency(), "Weekly") == 0
                                || compareValue(amountInfo.getFrequency(), "BiWeekly") == 0
                                || compareValue(amountInfo.getFrequency(), "FourWeeks") == 0
                        ) {
                            // Weekly-type patterns are "W"+S+"02NYNNNNN" followed by the interval:
                            // "001" weekly, "002" biweekly or "004" for four weeks.
                            patternBuilder.append("W");
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("02");
                            patternBuilder.append("NYNNNNN");
                            if (compareValue(amountInfo.getFrequency(), "Weekly") == 0) {
                                patternBuilder.append("001");
                            }
                            if (compareValue(amountInfo.getFrequency(), "BiWeekly") == 0) {
                                patternBuilder.append("002");
                            }
                            if (compareValue(amountInfo.getFrequency(), "FourWeeks") == 0) {
                                patternBuilder.append("004");
                            }
                        } else if (
                            compareValue(amountInfo.getFrequency(), "Monthly") == 0
                                || compareValue(amountInfo.getFrequency(), "BiMonthly") == 0
                                || compareValue(amountInfo.getFrequency(), "Quarterly") == 0
                                || compareValue(amountInfo.getFrequency(), "SemiAnnually") == 0
                        ) {
                            // Monthly-type patterns are "M"+S+"02", then field 50 from position 6,
                            // then "ZZ000", then the interval: "001", "002", "003" or "006".
                            patternBuilder.append("M");
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("0");
                            patternBuilder.append("2");
                            // The scratch prefix has already been appended above, so scratch can
                            // be reused here to hold characters 6 onward of field 50.
                            scratch.clear();
                            scratch.set(getFieldValue(50));
                            scratch.substring(6);
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("ZZ");
                            patternBuilder.append("000");
                            if (compareValue(amountInfo.getFrequency(), "Monthly") == 0) {
                                patternBuilder.append("001");
                            }
                            if (compareValue(amountInfo.getFrequency(), "BiMonthly") == 0) {
                                patternBuilder.append("002");
                            }
                            if (compareValue(amountInfo.getFrequency(), "Quarterly") == 0) {
                                patternBuilder.append("003");
                            }
                            if (compareValue(amountInfo.getFrequency(), "SemiAnnually") == 0) {
                                patternBuilder.append("006");
                            }
                        } else if (compareValue(amountInfo.getFrequency(), "Annually") == 0) {
                            // Annual patterns have no interval suffix. They end with field 50 from
                            // 6, field 50 from 4 to 6, then "ZZZ000".
                            patternBuilder.append("Y");
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("0");
                            patternBuilder.append("2");
                            // As in the monthly branch, scratch is reused only after its prefix
                            // has been appended. Here it is filled twice: from position 6 on, then
                            // positions 4 to 6. For "12345678" that appends "78" then "56".
                            scratch.clear();
                            scratch.set(getFieldValue(50));
                            scratch.substring(6);
                            patternBuilder.append(scratch.getText());
                            scratch.clear();
                            scratch.set(getFieldValue(50));
                            scratch.substring(4, 6);
                            patternBuilder.append(scratch.getText());
                            patternBuilder.append("ZZZ");
                            patternBuilder.append("000");
                        }
                        XmlWriter.writeString(json, "PlanPattern", patternBuilder.getText());
                    }

                    XmlWriter.writeField(json, "IsRecurring", getParameter("IsRecurring"), false, true);
                    if (hasValue(getSecret()) > 0) {
                        XmlWriter.writeString(json, "RetryPattern", getSecret());
                    }
                    XmlWriter.writeField(json, "MaxRetryCount", getParameter("MaxRetryCount"), false, true);
                    XmlWriter.writeField(json, "PaymentHour", getMid(), false, true);
                    if (hasValue(getParameter("RenewYearly")) > 0) {
                        XmlWriter.writeField(json, "RenewYearly", getParameter("RenewYearly"), false, false);
                    }

                    break;
                case 1: // Tokenize
                    addr.append("Tokenize");
                    XmlWriter.writeString(json, getFieldName(7), getFieldValue(7)); // set FullName
                    XmlWriter.writeString(json, getFieldName(4), getFieldValue(4)); // Set credit card.
                    XmlWriter.writeString(json, getFieldName(2), getFieldAlt(2)); // set ExpDate
                    // When 3-D Secure data is present, field 5 is written as a string together
                    // with that data. Otherwise it goes through writeField alone.
                    if (hasValue(getParameter("ThreeDSecureData")) > 0) {
                        XmlWriter.writeString(json, getFieldName(5), getFieldValue(5));
                        XmlWriter.writeField(json, "ThreeDSecureData", getParameter("ThreeDSecureData"), false, false);
                    } else {
                        XmlWriter.writeField(json, getFieldName(5), getFieldValue(5), true, false);
                    }
                    break;
                case 2: // StartRecurringPayment
                    addr.append("StartRecurringPayment");
                    setDate("yyyy-MM-dd");
                    XmlWriter.writeString(json, "CardToken", getPin());
                    if (hasValue(getParameter("MonetaAgreementID")) > 0) {
                        XmlWriter.writeString(json, "MonetaAgreementID", getParameter("MonetaAgreementID"));
                    }
                    if (hasValue(getParameter("SepaCreditorMandateID")) > 0) {
                        XmlWriter.writeString(json, "SepaCreditorMandateID", getParameter("SepaCreditorMandateID"));
                    }
                    XmlWriter.writeString(json, "Currency", getCurrencyUnit());
                    planDetails.clear();
                    planDetails.append("{");
                    XmlWriter.writeString(planDetails, getFieldName(60), getTid());
                    XmlWriter.writeString(planDetails, getFieldName(50), getFieldValue(50));
                    XmlWriter.writeString(planDetails, getFieldName(51), getFieldValue(51));
                    if (hasValue(getParameter("InstallmentTotalValue")) > 0) {
                        XmlWriter.writeField(json, "InstallmentTotalValue", getParameter("InstallmentTotalValue"), false, true);
                    }
                    if (hasValue(getParameter("DownPaymentValue")) > 0) {
                        XmlWriter.writeField(json, "DownPaymentValue", getParameter("DownPaymentValue"), false, true);
                    }
                    if (hasValue(getFieldValue(52)) > 0) {
                        XmlWriter.writeField(json, getFieldName(52), getFieldValue(52), false, true);
                    }
                    if (hasValue(getFieldValue(53)) > 0) {
                        XmlWriter.writeField(json, getFieldName(53), getFieldValue(53), false, true);
                    }
                    XmlWriter.writeField(planDetails, getFieldName(46), getFieldValue(46), false, true);
                    XmlWriter.writeString(planDetails, getFieldName(59), getFieldValue(59));
                    XmlWriter.writeString(planDetails, "StatementText", getParameter("StatementText"));
                    XmlWriter.writeString(planDetails, "StatementDescription", getParameter("StatementDescription"));
                    XmlWriter.writeField(
                        planDetails, "AdjustPlanWithStartDate", getParameter("AdjustPlanWithStartDate"), false, false
                    );
                    // The plan details are a nested object. It must be closed before it is
                    // embedded as RecurringPayment.
                    planDetails.append("}");
                    XmlWriter.writeField(json, "RecurringPayment", planDetails.getText(), false, false);
                    break;
                default:
                    throw new ProcessingException(
                        593, "Invalid PayWiserRequestType for this method. See help for valid values."
                    );
            }
        } else { // Terminate recurring plans and recurring payments.
            switch (getPayWiserRequestType()) {
                case 3: // TerminateRecurringPlan
                    addr.append("TerminateRecurringPlan");
                    XmlWriter.writeField(json, "RecurringPlanID", getFieldValue(60), true, false);
                    break;
                case 4: // TerminateRecurringPayment
                    addr.append("TerminateRecurringPayment");
                    XmlWriter.writeString(json, "RecurringReferenceID", getFieldValue(60));
                    XmlWriter.writeField(json, "TerminationReason", getParameter("TerminationReason"), true, false);
                    break;
                default:
                    throw new ProcessingException(
                        593, "Invalid PayWiserRequestType for this method. See help for valid values."
                    );
            }
        }

        json.append("}");
        setContentType("text/plain");
        setOrderId(json.getContent());
        setCurrencyCode(getCurrencyCode());
        setCountryCode(getCountryCode());
        setEndpoint(addr.getText());
        processTransactionWithHeader();
        postJsonRequest(response.getCity());

        // Only Tokenize responses are read back, and only when the response has a "/json/" path.
        if (getPayWiserRequestType() == 1 && pathBuffer.hasPath("/json/")) {
            try { // Parse the Tokenize result.
                pathBuffer.selectPath("/json/");

                response.setName(readResponseField("TransactionStatusCode"));

                // Status code "20000" is the only value that enables the response.
                if (compareText(response.getName(), "20000") == 0) {
                    response.setEnabled(true);
                }
                response.setPhone(readResponseField("TransactionStatusCode"));
                response.setZip(readResponseField("TransactionStatusCode"));
                // BankReferenceID is stored through setPin, which StartRecurringPayment later
                // sends as CardToken.
                setPin(readResponseField("BankReferenceID"));
                setCode(readResponseField("PGReferenceID"));
                response.setZip(readResponseField("TransactionStatusCode"));
                response.setTag(readResponseField("PGReferenceID"));
                response.setNote(readResponseField("TransactionStatusDescription"));
                response.setCountry(readResponseField("TransactionStatusDescription"));
            } catch (Exception ex) {}
        }

        return result;
    }

    // Builds and sends a recurring management or card storage request and reads the keys it returns.
    private int buildManagementRequest() throws ProcessingException {
        int result = 0;
        TextBuffer addr = new TextBuffer();
        TextBuffer scratch = new TextBuffer();
        TextBuffer json = new TextBuffer();

        addr.set(getServiceUrl());

        // "vt/" is appended unless the gateway type is 98 or the request type is 5, whether or not
        // the configured address already ended in '/'.
        if (addr.endsWith("/") == false) {
            addr.append("/");
            if (getGatewayType() != 98 && getPhoenixGateRequestType() != 5) {
                addr.append("vt/");
            }
        } else {
            if (addr.endsWith("/") != false && getGatewayType() != 98 && getPhoenixGateRequestType() != 5) {
                addr.append("vt/");
            }
        }

        // Login and password are checked before any field is added, so a missing one fails before
        // the request is built.
        if (hasValue(getFieldValue(0)) == 0) {
            throw new ProcessingException(511, "This Gateway requires the MerchantLogin property to be specified.");
        }

        if (hasValue(getFieldValue(1)) == 0) {
            throw new ProcessingException(511, "This Gateway requires the MerchantPassword property to be specified.");
        }

        addRequestField(getFieldName(0), getFieldValue(0));
        addRequestField(getFieldName(1), getFieldValue(1));
        // Transaction types 1 and 2 send the key from field 60. All others send the key stored by
        // an earlier call through setBatch.
        if (getTransactionType() == 2 || getTransactionType() == 1) {
            addRequestField(("CustomerKey"), getFieldValue(60));
        } else {
            addRequestField(("CustomerKey"), getBatch());
        }

        if (getPhoenixGateRequestType() != 5) {
            // Every request type except 5 requires lastName to be non-empty. The error message
            // calls it MerchantCode.
            if (lastName.length() == 0) {
                throw new ProcessingException(
                    511, "This Gateway requires the MerchantCode configuration setting to be specified."
                );
            }

            addRequestField("Vendor", getShipAddress());

            switch (getPhoenixGateRequestType()) {
                case 0: // customer
                case 3: // contract
                    addRequestField(getFieldName(54), getFieldValue(54));
                    addRequestField(getFieldName(24), getFieldValue(24));
                    addRequestField(getFieldName(23), getFieldValue(23));
                    addRequestField(getFieldName(25), getFieldValue(25));
                    addRequestField(getFieldName(26), getFieldValue(26));
                    addRequestField("Title", getParameter("Title"));
                    addRequestField("Department", getParameter("Department"));
                    addRequestField(getFieldName(27), getFieldValue(27)); // Street1
                    addRequestField(getFieldName(28), getFieldValue(28));
                    addRequestField("Street3", getParameter("Street3"));
                    addRequestField(getFieldName(29), getFieldValue(29));
                    addRequestField(getFieldName(30), getFieldValue(30));
                    addRequestField("Province", getParameter("Province"));

                    addRequestField(getFieldName(32), getFieldValue(32));
                    // Field 34 is sent twice, as DayPhone and under its own field name.
                    addRequestField("DayPhone", getFieldValue(34));
                    addRequestField("NightPhone", getParameter("NightPhone"));
                    addRequestField(getFieldName(33), getFieldValue(33));
                    addRequestField(getFieldName(34), getFieldValue(34));
                    addRequestField(getFieldName(35), getFieldValue(35));
                    // Zip is taken from field 31 here, while its own field name is not used.
                    addRequestField("Zip", getFieldValue(31));
                    // A status outside 0 to 3 sends no Status field at all.
                    switch (getPhoenixGateCustomerStatus()) {
                        case 0:
                            addRequestField("Status", "ACTIVE");
                            break;
                        case 1:
                            addRequestField("Status", "INACTIVE");
                            break;
                        case 2:
                            addRequestField("Status", "PENDING");
                            break;
                        case 3:
                            addRequestField("Status", "CLOSED");
                            break;
                    }

                    // Request types 0 and 3 share the customer fields above. Only type 3 adds the
                    // contract fields below.
                    if (getPhoenixGateRequestType() == 0) {
                        addr.append("ws/recurring.asmx/ManageCustomer?");
                    } else { // contract
                        addr.append("ws/recurring.asmx/ManageContract?");

                        addRequestField("ContractKey", getApproval());

                        // Payment type 0 sends the card key from getRef. Any other value is
                        // treated as a check and sends the key from getSerial.
                        if (getPhoenixGatePaymentType() == 0) {
                            addRequestField("PaymentType", "CC");
                            addRequestField("PaymentInfoKey", getRef());
                        } else {
                            addRequestField("PaymentType", "CK");
                            addRequestField("PaymentInfoKey", getSerial());
                        }

                        addRequestField("ContractID", getAuth());
                        addRequestField(getFieldName(57), getFieldValue(57));
                        addRequestField(getFieldName(46), getFieldValue(46));
                        addRequestField("TaxAmt", getParameter("TaxAmt"));
                        addRequestField("TotalAmt", getParameter("TotalAmt"));
                        addRequestField(getFieldName(50), getFieldValue(50));
                        addRequestField(getFieldName(51), getFieldValue(51));
                        addRequestField("NextBillDt", convertDateField(getDescriptor()));
                        if (compareValue(amountInfo.getFrequency(), "Weekly") == 0) {
                            addRequestField("BillingPeriod", "WEEK");
                            addRequestField(getFieldName(48), "1");
                        } else if (compareValue(amountInfo.getFrequency(), "BiWeekly") == 0) {
                            // Periods without a native unit are expressed in days: BiWeekly is 14
                            // days and FourWeeks is 28.
                            addRequestField("BillingPeriod", "DAY");
                            addRequestField(getFieldName(48), "14");
                        } else if (compareValue(amountInfo.getFrequency(), "FourWeeks") == 0) {
                            addRequestField("BillingPeriod", "DAY");
                            addRequestField(getFieldName(48), "28");
                        } else if (compareValue(amountInfo.getFrequency(), "Monthly") == 0) {
                            addRequestField("BillingPeriod", "MONTH");
                            addRequestField(getFieldName(48), "1");
                        } else if (compareValue(amountInfo.getFrequency(), "Quarterly") == 0) {
                            // Quarterly and SemiAnnually are expressed per year as counts: 4 for
                            // quarterly, 2 for semi-annually.
                            addRequestField("BillingPeriod", "YEAR");
                            addRequestField(getFieldName(48), "4");
                        } else if (compareValue(amountInfo.getFrequency(), "SemiAnnually") == 0) {
                            addRequestField("BillingPeriod", "YEAR");
                            addRequestField(getFieldName(48), "2");
                        } else if (compareValue(amountInfo.getFrequency(), "Annually") == 0) {
                            addRequestField("BillingPeriod", "YEAR");
                            addRequestField(getFieldName(48), "1");
                        } else {
                            // An empty frequency is accepted only for transaction type 2, and it
                            // sends empty BillingPeriod and field 48. Daily, SemiMonthly,
                            // BiMonthly and any other value throw 593.
                            if (compareValue(amountInfo.getFrequency(), "") == 0 && getTransactionType() == 2) {
                                addRequestField("BillingPeriod", "");
                                addRequestField(getFieldName(48), "");
                            } else {
                                throw new ProcessingException(593, "Invalid PaymentSchedule Frequency value specified.");
                            }
                        }

                        addRequestField("MaxFailures", getParameter("MaxFailures"));
                        addRequestField("FailureInterval", getParameter("FailureInterval"));
                        addRequestField("EmailCustomer", getParameter("EmailCustomer"));
                        addRequestField("EmailMerchant", getParameter("EmailMerchant"));
                        addRequestField("EmailCustomerFailure", getParameter("EmailCustomerFailure"));
                        addRequestField("EmailMerchantFailure", getParameter("EmailMerchantFailure"));
                    }
                    break;
                case 1: // store card
                    addr.append("ws/recurring.asmx/ManageCreditCardInfo?");

                    addRequestField(getFieldName(54), getFieldValue(54));

                    addRequestField("CardInfoKey", getRef());
                    addRequestField(getFieldName(4), getFieldValue(4));
                    addRequestField(getFieldName(2), getFieldAlt(2));
                    addRequestField(getFieldName(7), getFieldValue(7));
                    addRequestField("CcStreet", getFieldValue(27));
                    addRequestField("CCZip", getFieldValue(31));
                    break;
                case 2: // check
                    addr.append("ws/recurring.asmx/ManageCheckInfo?");

                    addRequestField(getFieldName(54), getFieldValue(54));

                    addRequestField(getFieldName(27), getFieldValue(27)); // street
                    addRequestField(getFieldName(28), getFieldValue(28));
                    addRequestField("Street3", getParameter("Street3"));
                    addRequestField(getFieldName(29), getFieldValue(29));

                    addRequestField(getFieldName(30), getFieldValue(30));
                    addRequestField("Province", getParameter("Province"));
                    addRequestField(getFieldName(31), getFieldValue(31)); // zip
                    addRequestField(getFieldName(32), getFieldValue(32));
                    addRequestField("DayPhone", getFieldValue(34)); // phone
                    addRequestField(getFieldName(33), getFieldValue(33));
                    addRequestField("CheckInfoKey", getSerial());

                    addRequestField(getFieldName(15), getFieldValue(15));
                    addRequestField(getFieldName(16), getFieldValue(16));
                    addRequestField("CheckNum", getCompany());
                    addRequestField("MICR", getParameter("MICR"));
                    addRequestField(getFieldName(14), getFieldValue(14));
                    addRequestField(getFieldName(13), getFieldValue(13));
                    addRequestField("RawMICR", getParameter("RawMICR"));
                    addRequestField(getFieldName(22), getFieldValue(22));
                    addRequestField(getFieldName(21), getFieldValue(21));
                    addRequestField("BranchCity", getParameter("BranchCity"));
                    addRequestField(getFieldName(19), getFieldValue(19));
                    addRequestField(getFieldName(20), getFieldValue(20));
                    addRequestField(getFieldName(18), getFieldValue(18));
                    break;
                case 4: // add days to bill date
                    // Adding days is rejected for transaction types 0 and 2.
                    if (getTransactionType() == 0 || getTransactionType() == 2) {
                        throw new ProcessingException(511, "This method is not available for this service.");
                    }

                    addr.append("ws/recurring.asmx/ManageContractAddDaysToNextBillDt?");

                    addRequestField("ContractKey", getApproval());
                    addRequestField("NumOfDays", getTerminal());

                    break;
                // Any other request type adds no type-specific fields and leaves the address
                // without an operation path.
                default:
                    break;
            }
        } else { // card storage
            // Card storage is rejected for transaction types 1 and 2.
            if (getTransactionType() == 1 || getTransactionType() == 2) {
                throw new ProcessingException(511, "This method is not available for this service.");
            }

            // For gateway type 98 the whole address is replaced by a fixed host, which discards
            // the "vt/" handling above.
            if (getGatewayType() == 98) {
                addr.clear();
                addr.set("https://api.repayonline.com/");
            }

            addr.append("ws/cardsafe.asmx/StoreCard?");

            addRequestField("Street", getFieldValue(27));
            addRequestField("Zip", getFieldValue(31));
            addRequestField("CardNum", getFieldValue(4));
            addRequestField("ExpDate", getFieldAlt(2));
            addRequestField("NameOnCard", getFieldValue(7));
            // Token mode 0 sends DEFAULT. Every other value sends CARDFORMAT.
            if (getPhoenixGateTokenMode() == 0) {
                addRequestField("TokenMode", "DEFAULT");
            } else {
                addRequestField("TokenMode", "CARDFORMAT");
            }
        }

        addRequestField("ExtData", json.getText());

        setEndpoint(addr.getText());
        processTransactionOrFollowUp();

        scratch.set(response.getCity());
        scratch.set(ArrayUtil.convert(9, scratch.getText()));
        postPathRequest(scratch.getText());

        XmlDocumentReader reader = new XmlDocumentReader(null, new Object());
        reader.setBuildDom(true);
        reader.parse(scratch.getText());

        try {
            if (getPhoenixGateRequestType() == 5) {
                // Each node is read only if present, so a missing node leaves the previously
                // stored value in place.
                if (reader.hasNode("/Response/ExtData/CardSafeToken")) {
                    setSku(extractXmlValue("/Response/ExtData/CardSafeToken"));
                }

                if (reader.hasNode("/Response/RespMSG")) {
                    response.setNote(extractXmlValue("/Response/RespMSG"));
                }

                if (reader.hasNode("/Response/Result")) {
                    response.setPhone(extractXmlValue("/Response/Result"));
                }

                // Result "0" marks success. Otherwise RespMSG is copied to the country field as
                // error text. If Result was absent, the earlier phone value decides.
                if (compareText(response.getPhone(), "0") == 0) {
                    response.setEnabled(true);
                } else { // Test for errors
                    response.setCountry(extractXmlValue("/Response/RespMSG"));
                }
            } else {
                if (reader.hasNode("/RecurringResult/CustomerKey")) {
                    // The keys returned here are stored back through setBatch, setRef, setSerial
                    // and setApproval. Later requests read them as CustomerKey,
                    // PaymentInfoKey/CardInfoKey, CheckInfoKey/PaymentInfoKey and ContractKey.
                    setBatch(extractXmlValue("/RecurringResult/CustomerKey"));
                }

                if (reader.hasNode("/RecurringResult/CcInfoKey")) {
                    setRef(extractXmlValue("/RecurringResult/CcInfoKey"));
                }

                if (reader.hasNode("/RecurringResult/CheckInfoKey")) {
                    setSerial(extractXmlValue("/RecurringResult/CheckInfoKey"));
                }

                if (reader.hasNode("/RecurringResult/ContractKey")) {
                    setApproval(extractXmlValue("/RecurringResult/ContractKey"));
                }
            }
        } catch (Exception ex) {}

        return result;
    }
}
