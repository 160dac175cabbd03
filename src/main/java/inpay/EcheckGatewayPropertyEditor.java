/*
 * Lets design tools show and edit the gateway setting, an int code, as one of a fixed list of
 * names. tags and values are parallel arrays, so the name at position i stands for the code at
 * position i. The codes skip numbers, so position and code differ after the first few entries.
 * getAsText and setAsText translate between the two forms by linear search.
 */
package inpay;

import java.beans.PropertyEditorSupport;

public class EcheckGatewayPropertyEditor extends PropertyEditorSupport {

    /**
     * Must keep the same length and order as values; each array holds 60 entries.
     */
    private static String[] tags = {   
               "gwNoGateway",
			"gwAuthorizeNet",
			"gwEprocessing",
			"gwITransact",
			"gwNetBilling",
			"gwPayFlowPro",
			"gwUSAePay",
			"gwPlugNPay",
			"gwPlanetPayment",
			"gwMPCS",
			"gwRTWare",
			"gwECX",
			"gwMerchantAnywhere",
			"gwTrustCommerce",
			"gwPayFuse",
			"gwPayFlowLink",
			"gwOrbital",
			"gwLinkPoint",
			"gwFastTransact",
			"gwNetworkMerchants",
			"gwPRIGate",
			"gwMerchantPartners",
			"gwCyberCash",
			"gwFirstData",
			"gwYourPay",
			"gwACHPayments",
			"gwPaymentsGateway",
			"gwCyberSource",
			"gwGoEMerchant",
			"gwTransFirst",
			"gwChase",
			"gwNexCommerce",
			"gwTransactionCentral",
			"gwSterling",
			"gwSagePayments",
			"gwVerifi",
			"gwQBMS",
			"gwHeartland",
			"gwLitle",
			"gwBrainTree",
			"gwJetPay",
			"gwHSBC",
			"gwBluePay",
			"gwAdyen",
			"gwPayTrace",
			"gwGoToBilling",
			"gwTransNationalBankcard",
			"gwNetbanx",
			"gwACHFederal",
			"gwBluefin",
			"gwPayscape",
			"gwPayDirect",
			"gw5thDimension",
			"gwWorldPayLink",
			"gwFirstDataPayPoint",
			"gwAuthorizeNetXML",
			"gwPhoeniXGate",
			"gwRepay",
			"gwBlueSnap",
			"gwBASYS"
	};

    private static int[] values = {   
               0,
			1,
			2,
			4,
			5,
			6,
			7,
			8,
			9,
			10,
			11,
			12,
			15,
			19,
			21,
			22,
			23,
			24,
			27,
			28,
			30,
			31,
			32,
			33,
			34,
			35,
			36,
			37,
			39,
			40,
			41,
			42,
			44,
			45,
			50,
			54,
			61,
			62,
			63,
			64,
			65,
			66,
			67,
			68,
			70,
			73,
			74,
			75,
			78,
			82,
			83,
			84,
			86,
			87,
			90,
			96,
			97,
			98,
			104,
			106
	};

	/**
	 * Returns this object's choices.
	 */
	public String[] getTags() {
		return tags;
	}

	/**
	 * Returns this object value as code executed at design time.
	 */
	public String getJavaInitializationString() {
		// Yields the bare int code, for example 4, as the initialization expression.
		return getValue().toString();
	}

	/**
	 * Returns this object's value as text.
	 */
	public String getAsText() {
        // Casts the value to Integer. For example, the fourth tag maps to 4, while a value of 3
        // has no entry and comes back as empty text.
        int intValue = ((Integer) getValue()).intValue();
        for (int i = 0; i < values.length; i++) {
            if (intValue == values[i]) {
                return tags[i];
            }
        }
        return "";
    }

	/**
	 * Sets this object's value as text.
	 */
	public void setAsText(String str) throws IllegalArgumentException {
        for (int i = 0; i < tags.length; i++) {
        	// Matching is exact and case-sensitive; unmatched text leaves the current value
        	// unchanged and throws.
        	if (str.equals(tags[i])) {
				setValue(new Integer(values[i]));
            	return;
        	}
        }
        throw new IllegalArgumentException("bad property value");
	}
}
