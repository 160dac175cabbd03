/*
 * Describes the Icharge class to JavaBeans builder tools. It supplies icons by size and a fixed
 * list of property descriptors, each built from explicitly named getter and setter methods on
 * Icharge, with short descriptions, hidden flags and custom editors for some of them.
 * Introspection calls getPropertyDescriptors, and every descriptor resolves its methods against
 * beanClass by reflection. One unresolvable method name makes the whole list fail.
 */
package inpay;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class IchargeBeanInfo extends SimpleBeanInfo
{
  /**
   * Class whose getters and setters every descriptor below is resolved against.
   */
  Class beanClass = Icharge.class;

  /**
   * The kind values follow java.beans.BeanInfo: 1 and 2 are 16x16 and 32x32 color, 3 and 4 are the
   * mono sizes. The mono kinds reuse the color images, so only two image resources are needed. Any
   * other kind returns null, meaning no icon.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
    case 1:
      return loadImage("img/gif16c/icharge.gif");
    case 2:
      return loadImage("img/gif32c/icharge.gif");
    case 3:
      return loadImage("img/gif16c/icharge.gif");
    case 4:
      return loadImage("img/gif32c/icharge.gif");
    }
    return null;
  }

  /**
   * Each PropertyDescriptor constructor checks by reflection that the named methods exist on
   * beanClass and throws IntrospectionException otherwise.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try {
      // About and RuntimeLicense get their own property editors and no short description; they are
      // built first but placed last in the returned array.
      PropertyDescriptor pd9 = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      pd9.setPropertyEditorClass(IchargeAboutPropertyEditor.class);
      PropertyDescriptor pd10 = new PropertyDescriptor("RuntimeLicense", beanClass, "getRuntimeLicense", "setRuntimeLicense");
      pd10.setPropertyEditorClass(IchargeRuntimeLicensePropertyEditor.class);
      PropertyDescriptor pd = new PropertyDescriptor("authCode", beanClass, "getAuthCode", "setAuthCode");
      pd.setShortDescription("Authorization code from a previous transaction.");

      PropertyDescriptor pd2 = new PropertyDescriptor("card", beanClass, "getCard", "setCard");
      pd2.setShortDescription("Contains the customer's credit card information.");
      // Hidden properties such as card and customer stay reachable in code but builder tools leave
      // them out of their normal property sheets.
      pd2.setHidden(true);

      PropertyDescriptor pd3 = new PropertyDescriptor("customer", beanClass, "getCustomer", "setCustomer");
      pd3.setShortDescription("Contains the customer's name, address, and other identifying information.");
      pd3.setHidden(true);

      PropertyDescriptor pd4 = new PropertyDescriptor("gateway", beanClass, "getGateway", "setGateway");
      pd4.setShortDescription("Gateway to process transactions with.");
      pd4.setPropertyEditorClass(IchargeGatewayPropertyEditor.class);

      PropertyDescriptor pd5 = new PropertyDescriptor("gatewayURL", beanClass, "getGatewayURL", "setGatewayURL");
      pd5.setShortDescription("Default URL for a specific Gateway .");

      PropertyDescriptor pd6 = new PropertyDescriptor("invoiceNumber", beanClass, "getInvoiceNumber", "setInvoiceNumber");
      pd6.setShortDescription("Merchant-generated invoice number.");

      PropertyDescriptor pd7 = new PropertyDescriptor("level2Aggregate", beanClass, "getLevel2Aggregate", "setLevel2Aggregate");
      pd7.setShortDescription("The level 2 aggregate containing the data to be sent in the request.");

      PropertyDescriptor pd8 = new PropertyDescriptor("level3Aggregate", beanClass, "getLevel3Aggregate", "setLevel3Aggregate");
      pd8.setShortDescription("The level 3 aggregate containing the data to be sent in the request.");

      PropertyDescriptor pd11 = new PropertyDescriptor("merchantLogin", beanClass, "getMerchantLogin", "setMerchantLogin");
      pd11.setShortDescription("Merchant's Gateway login.");

      PropertyDescriptor pd12 = new PropertyDescriptor("merchantPassword", beanClass, "getMerchantPassword", "setMerchantPassword");
      pd12.setShortDescription("Merchant's Gateway password.");

      PropertyDescriptor pd13 = new PropertyDescriptor("proxy", beanClass, "getProxy", "setProxy");
      pd13.setShortDescription("A set of properties related to proxy access.");

      // A null write method makes response read-only; specialFields and SSLServerCert are built
      // the same way.
      PropertyDescriptor pd14 = new PropertyDescriptor("response", beanClass, "getResponse", null);
      pd14.setShortDescription("Contains the response to the authorization.");
      pd14.setHidden(true);

      PropertyDescriptor pd15 = new PropertyDescriptor("shippingInfo", beanClass, "getShippingInfo", "setShippingInfo");
      pd15.setShortDescription("Contains the customer's shipping name, address, and other identifying information.");
      pd15.setHidden(true);

      PropertyDescriptor pd16 = new PropertyDescriptor("specialFields", beanClass, "getSpecialFields", null);
      pd16.setShortDescription("A list of additional fields to send in the request.");
      pd16.setHidden(true);

      PropertyDescriptor pd17 = new PropertyDescriptor("SSLAcceptServerCert", beanClass, "getSSLAcceptServerCert", "setSSLAcceptServerCert");
      pd17.setShortDescription("Instructs the component to unconditionally accept the server certificate that matches the supplied certificate.");

      PropertyDescriptor pd18 = new PropertyDescriptor("SSLCert", beanClass, "getSSLCert", "setSSLCert");
      pd18.setShortDescription("The certificate to be used during SSL negotiation.");

      PropertyDescriptor pd19 = new PropertyDescriptor("SSLServerCert", beanClass, "getSSLServerCert", null);
      pd19.setShortDescription("The server certificate for the last established connection.");

      // testMode is a boolean property, so its read method uses the is prefix rather than get.
      PropertyDescriptor pd20 = new PropertyDescriptor("testMode", beanClass, "isTestMode", "setTestMode");
      pd20.setShortDescription("Turns test mode on and off for transactions sent to the current Gateway .");

      PropertyDescriptor pd21 = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
      pd21.setShortDescription("A timeout for the component.");

      PropertyDescriptor pd22 = new PropertyDescriptor("transactionAmount", beanClass, "getTransactionAmount", "setTransactionAmount");
      pd22.setShortDescription("Purchase amount for an authorization transaction.");

      PropertyDescriptor pd23 = new PropertyDescriptor("transactionDesc", beanClass, "getTransactionDesc", "setTransactionDesc");
      pd23.setShortDescription("Description of goods purchased.");

      PropertyDescriptor pd24 = new PropertyDescriptor("transactionId", beanClass, "getTransactionId", "setTransactionId");
      pd24.setShortDescription("Merchant-generated transaction Id used for all transactions.");

      // The array order is the order builder tools receive: pd9 and pd10 come after pd24, and the
      // names pd1 and pd9 to pd10 do not follow position.
      return new PropertyDescriptor[] { pd, 
        pd2, 
        pd3, 
        pd4, 
        pd5, 
        pd6, 
        pd7, 
        pd8, 
        pd11, 
        pd12, 
        pd13, 
        pd14, 
        pd15, 
        pd16, 
        pd17, 
        pd18, 
        pd19, 
        pd20, 
        pd21, 
        pd22, 
        pd23, 
        pd24, 
        pd9, 
        pd10 };
    }
    catch (IntrospectionException e) {
      // On any introspection failure the trace is printed and null is returned, which under
      // SimpleBeanInfo rules tells the Introspector to fall back to its own reflection-based
      // analysis.
      e.printStackTrace(); } return null;
  }
}
