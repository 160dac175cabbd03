/*
 * Converts the bean's integer gateway code to and from a fixed set of tag names for builder
 * property sheets. The two static arrays are parallel: the tag at index i names the code at index
 * i. getAsText and setAsText both scan them linearly to translate in one direction or the other.
 */
package inpay;

import java.beans.PropertyEditorSupport;

public class RetailGatewayPropertyEditor extends java.beans.PropertyEditorSupport {

  private static String[] gatewayTags = new String[] { "gwNoGateway", "gwAuthorizeNet", "gwEprocessing", "gwITransact", "gwNetBilling",
      "gwPayFlowPro", "gwUSAePay", "gwPlugNPay", "gwPlanetPayment", "gwMPCS", "gwRTWare", "gwECX", "gwBankOfAmerica",
      "gwMerchantAnywhere", "gwSkipjack", "gwTrustCommerce", "gwPayFuse", "gwLinkPoint", "gwFastTransact", "gwNetworkMerchants",
      "gwPRIGate", "gwMerchantPartners", "gwFirstData", "gwYourPay", "gwACHPAyments", "gwPaymentsGateway", "gwCyberSource",
      "gwGoEMerchant", "gwChase", "gwNexCommerce", "gwTransactionCentral", "gwSterling", "gwPayJunction", "gwMyVirtualMerchant",
      "gwVerifi", "gwMerchantESolutions", "gwPayLeap", "gwWorldPayXML", "gwProPay", "gwQBMS", "gwHeartland", "gwLitle", "gwBrainTree",
      "gwJetPay", "gwHSBC", "gwBluePay", "gwPayTrace", "gwTransNationalBankcard", "gwFirstDataE4", "gwBluefin", "gwPayscape",
      "gwPayDirect", "gwWorldPayLink", "gwPaymentWorkSuite", "gwFirstDataPayPoint", "gwPayeezy", "gwAuthorizeNetXML", "gwPhoeniXGate",
      "gwRepay", "gwBASYS" };
  /**
   * Codes are not consecutive, so an index is not a code: index 3 holds code 4 because 3 is
   * unused. Both arrays must keep the same length and order.
   */
  private static int[] gatewayCodes = new int[] { 0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 16, 19, 21, 24, 27, 28, 30, 31, 33, 34,
      35, 36, 37, 39, 41, 42, 44, 45, 46, 49, 54, 56, 57, 59, 60, 61, 62, 63, 64, 65, 66, 67, 70, 74, 80, 82, 83, 84, 87, 88, 90, 94, 96,
      97, 98, 106 };

  /**
   * Returning the tags lets a property sheet offer a drop-down limited to these names.
   */
  public String[] getTags() {
    return gatewayTags;
  }

  /**
   * Emits the integer itself, e.g. "4", as Java source, not the tag name.
   */
  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    // Assumes the value is an Integer; a null or any other type throws here.
    int intValue = ((Integer) getValue()).intValue();

    for (int i = 0; i < gatewayCodes.length; i++) {
      if (intValue == gatewayCodes[i])
        return gatewayTags[i];
    }
    // A code with no tag, such as 3, shows as empty text.
    return "";
  }

  public void setAsText(String text) throws IllegalArgumentException {
    for (int i = 0; i < gatewayTags.length; i++) {
      // Matching is exact and case-sensitive; "gwNoGateway" stores 0.
      if (text.equals(gatewayTags[i])) {
        setValue(new Integer(gatewayCodes[i]));
        return;
      }
    }
    // Unknown text throws and leaves the current value unchanged.
    throw new IllegalArgumentException("bad property value");
  }
}
