/*
 * Bean property editor that shows an integer gateway code as a named tag and parses a tag back
 * into its code. It uses two parallel static arrays: gatewayTags[i] names gatewayCodes[i], so both
 * must keep the same length and order. getTags supplies the drop-down names, and generated
 * initialisation code uses the bare number.
 */
package inpay;

import java.beans.PropertyEditorSupport;

public class RecurringbillingGatewayPropertyEditor extends PropertyEditorSupport {

public String[] getTags() {
    return gatewayTags;
}

public String getJavaInitializationString() {
    return getValue().toString();
}

/**
 * Searches gatewayCodes linearly and returns the tag at the same index. For example, 4 sits at
 * index 3 and yields gwITransact, while an absent code such as 5 yields an empty string. A null or
 * non-Integer value fails the cast.
 */
public String getAsText() {
    int n = ((Integer) getValue()).intValue();
    int i;
    for (i = 0; i < gatewayCodes.length; i++) {
        if (n == gatewayCodes[i]) {
            return gatewayTags[i];
        }
    }
    return "";
}

/**
 * Matches exactly and case-sensitively; an unknown tag throws and leaves the value unchanged.
 */
public void setAsText(String text) throws java.lang.IllegalArgumentException {
    int i;
    for (i = 0; i < gatewayTags.length; i++) {
        if (text.equals(gatewayTags[i])) {
            setValue(new Integer(gatewayCodes[i]));
            return;
        }
    }
    throw new java.lang.IllegalArgumentException("bad property value");
}

private static String[] gatewayTags = {
"gwNoGateway",
"gwAuthorizeNet",
"gwEprocessing",
"gwITransact",
"gwPayFlowPro",
"gwUSAePay",
"gwPlugNPay",
"gwPlanetPayment",
"gwMerchantAnywhere",
"gwSkipjack",
"gwOrbital",
"gwLinkPoint",
"gwMoneris",
"gwNetworkMerchants",
"gwPRIGate",
"gwMerchantPartners",
"gwFirstData",
"gwYourPay",
"gwACHPayments",
"gwPaymentsGateway",
"gwCyberSource",
"gwEway",
"gwChase",
"gwNexCommerce",
"gwTransactionCentral",
"gwMyVirtualMerchant",
"gwMonerisUSA",
"gwBeanstream",
"gwVerifi",
"gwQBMS",
"gwLitle",
"gwPayTrace",
"gwGoToBilling",
"gwTransNationalBankcard",
"gwPayscape",
"gwAuthorizeNetCIM",
"gwWorldPayLink",
"gwPaymentWorkSuite",
"gwFirstDataPayPoint",
"gwConverge",
"gwAuthorizeNetXML",
"gwPhoeniXGate",
"gwRepay",
"gwPayWiser",
"gwBlueSnap",
"gwBASYS",
};

private static int[] gatewayCodes = {
0,
1,
2,
4,
6,
7,
8,
9,
15,
16,
23,
24,
25,
28,
30,
31,
33,
34,
35,
36,
37,
38,
41,
42,
44,
49,
52,
53,
54,
61,
63,
70,
73,
74,
83,
85,
87,
88,
90,
93,
96,
97,
98,
100,
104,
106,
};
}
