/*
 * Converts between the bean's integer gateway value and its tag text for builder tools by scanning
 * two parallel arrays. getAsText finds the value's position among the codes and returns the tag at
 * that position. setAsText finds the text among the tags and stores the code at the same position.
 * getTags offers the tag list for a drop-down.
 */
package inpay;

/**
 * Maps Icharge's integer gateway property to symbolic names in builder tools and back again.
 */
public class IchargeGatewayPropertyEditor extends java.beans.PropertyEditorSupport {

  /**
   * Tags and codes are parallel arrays: index i of one pairs with index i of the other.
   */
  private static String[] gatewayTags = new String[] {
      "gwNoGateway", "gwAuthorizeNet", "gwEprocessing", "gwIntellipay", "gwITransact", "gwNetBilling",
      "gwPayFlowPro", "gwUSAePay", "gwPlugNPay", "gwPlanetPayment", "gwMPCS", "gwRTWare", "gwECX",
      "gwBankOfAmerica", "gwInnovative", "gwMerchantAnywhere", "gwSkipjack", "gw3DSI", "gwTrustCommerce",
      "gwPSIGate", "gwPayFuse", "gwPayFlowLink", "gwOrbital", "gwLinkPoint", "gwMoneris", "gwUSight",
      "gwFastTransact", "gwNetworkMerchants", "gwOgone", "gwPRIGate", "gwMerchantPartners", "gwCyberCash",
      "gwFirstData", "gwYourPay", "gwACHPayments", "gwPaymentsGateway", "gwCyberSource", "gwEway",
      "gwGoEMerchant", "gwTransFirst", "gwChase", "gwNexCommerce", "gwWorldPay", "gwTransactionCentral",
      "gwSterling", "gwPayJunction", "gwSECPay", "gwPaymentExpress", "gwMyVirtualMerchant", "gwSagePayments",
      "gwSecurePay", "gwMonerisUSA", "gwBeanstream", "gwVerifi", "gwSagePay", "gwMerchantESolutions",
      "gwPayLeap", "gwPayPoint", "gwWorldPayXML", "gwProPay", "gwQBMS", "gwHeartland", "gwLitle",
      "gwBrainTree", "gwJetPay", "gwHSBC", "gwBluePay", "gwAdyen", "gwBarclay", "gwPayTrace", "gwYKC",
      "gwGoToBilling", "gwTransNationalBankcard", "gwNetbanx", "gwMIT", "gwDataCash", "gwACHFederal",
      "gwGlobalIris", "gwFirstDataE4", "gwFirstAtlantic", "gwBluefin", "gwPayscape", "gwPayDirect",
      "gwAuthorizeNetCIM", "gw5thDimension", "gwWorldPayLink", "gwPaymentWorkSuite", "gwPSIGateXML",
      "gwFirstDataPayPoint", "gwExPay", "gwPayvision", "gwConverge", "gwPayeezy", "gwMonetra",
      "gwAuthorizeNetXML", "gwPhoeniXGate", "gwRepay", "gwGlobalPayroll", "gwPayWiser", "gwVeritas",
      "gwStripe", "gwKartePay", "gwBlueSnap", "gwAmericanPaymentSolutions", "gwBASYS" };
  /**
   * The codes skip 17 and 72, so position and code drift apart: position 17 holds code 18 and
   * position 71 holds code 73. Both arrays must keep the same length and order.
   */
  private static int[] gatewayCodes = new int[] {
      0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28,
      29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54,
      55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 73, 74, 75, 76, 77, 78, 79, 80, 81,
      82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105,
      106 };

  public String[] getTags() {
    return gatewayTags;
  }

  public String getJavaInitializationString() {
    // Gives the plain number, for example 18, as the Java source for the current value.
    return getValue().toString();
  }

  public String getAsText() {
    // Assumes an Integer value is set; the cast fails for any other type.
    int intValue = ((Integer) getValue()).intValue();
    for (int i = 0; i < gatewayCodes.length; i++) {
      if (intValue == gatewayCodes[i])
        return gatewayTags[i];
    }
    // A code that is not in the table, such as 17, yields "" rather than an error.
    return "";
  }

  public void setAsText(String text) throws IllegalArgumentException {
    for (int i = 0; i < gatewayTags.length; i++) {
      // Matching is exact and case-sensitive; a null text fails on the equals call before reaching
      // the exception below.
      if (text.equals(gatewayTags[i])) {
        setValue(Integer.valueOf(gatewayCodes[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }
}
