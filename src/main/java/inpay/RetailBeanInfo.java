/*
 * Describes the Retail bean to JavaBeans builder tools. getIcon picks a bundled GIF for the
 * requested icon type. getPropertyDescriptors builds one descriptor per exposed property, naming
 * its getter and setter on Retail and adding a tooltip text, a custom editor or a hidden flag. The
 * Introspector asks this class for that information instead of working it out by reflection. A
 * fresh array is built on each call, so no state is shared between calls.
 */
package inpay;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class RetailBeanInfo extends SimpleBeanInfo {

  /**
   * Every descriptor resolves its named getter and setter against this class, so each of those
   * methods must exist here with matching types or building that descriptor fails.
   */
  Class beanClass = Retail.class;

  /**
   * Returns the image for one of the four BeanInfo icon constants; any other value yields null,
   * meaning no icon. loadImage looks the path up as a resource relative to this class and gives
   * null if it is absent.
   */
  public Image getIcon(int iconType) {
    if (iconType == BeanInfo.ICON_COLOR_16x16) {
      return loadImage("img/gif16c/retail.gif");
    }
    if (iconType == BeanInfo.ICON_COLOR_32x32) {
      return loadImage("img/gif32c/retail.gif");
    }
    // Monochrome requests reuse the colour GIF of the same size, so only two image files are
    // needed.
    if (iconType == BeanInfo.ICON_MONO_16x16) {
      return loadImage("img/gif16c/retail.gif");
    }
    if (iconType == BeanInfo.ICON_MONO_32x32) {
      return loadImage("img/gif32c/retail.gif");
    }
    return null;
  }

  /**
   * Uses the constructor with explicit method names, so the accessors need not be derived from the
   * property name, as with the capitalised About and the is-prefixed testMode.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor _about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      // About and RuntimeLicense get custom editor classes instead of a tooltip; the builder
      // instantiates these editors to show and edit the values.
      _about.setPropertyEditorClass(RetailAboutPropertyEditor.class);
      PropertyDescriptor _runtimeLicense = new PropertyDescriptor("RuntimeLicense", beanClass, "getRuntimeLicense",
          "setRuntimeLicense");
      _runtimeLicense.setPropertyEditorClass(RetailRuntimeLicensePropertyEditor.class);
      PropertyDescriptor _authCode = new PropertyDescriptor("authCode", beanClass, "getAuthCode", "setAuthCode");
      _authCode.setShortDescription("Authorization code from a previous transaction.");
      PropertyDescriptor _card = new PropertyDescriptor("card", beanClass, "getCard", "setCard");
      _card.setShortDescription("Contains the customer\'s credit card information.");
      // Hidden properties stay on the bean but are left out of the property sheet that builder
      // tools show.
      _card.setHidden(true);
      PropertyDescriptor _customer = new PropertyDescriptor("customer", beanClass, "getCustomer", "setCustomer");
      _customer.setShortDescription("Contains the customer\'s name, address, and other identifying information.");
      _customer.setHidden(true);
      PropertyDescriptor _gateway = new PropertyDescriptor("gateway", beanClass, "getGateway", "setGateway");
      _gateway.setShortDescription("Gateway to process transactions with.");
      // The gateway value is an int code; this editor shows it as a named tag and turns a chosen
      // tag back into its code.
      _gateway.setPropertyEditorClass(RetailGatewayPropertyEditor.class);
      PropertyDescriptor _gatewayURL = new PropertyDescriptor("gatewayURL", beanClass, "getGatewayURL", "setGatewayURL");
      _gatewayURL.setShortDescription("Default URL for a specific Gateway .");
      PropertyDescriptor _invoiceNumber = new PropertyDescriptor("invoiceNumber", beanClass, "getInvoiceNumber", "setInvoiceNumber");
      _invoiceNumber.setShortDescription("Merchant-generated invoice number.");
      PropertyDescriptor _level2Aggregate = new PropertyDescriptor("level2Aggregate", beanClass, "getLevel2Aggregate",
          "setLevel2Aggregate");
      _level2Aggregate.setShortDescription("The level 2 aggregate containing the data to be sent in the request.");
      PropertyDescriptor _level3Aggregate = new PropertyDescriptor("level3Aggregate", beanClass, "getLevel3Aggregate",
          "setLevel3Aggregate");
      _level3Aggregate.setShortDescription("The level 3 aggregate containing the data to be sent in the request.");
      PropertyDescriptor _merchantLogin = new PropertyDescriptor("merchantLogin", beanClass, "getMerchantLogin", "setMerchantLogin");
      _merchantLogin.setShortDescription("Merchant\'s Gateway login.");
      PropertyDescriptor _merchantPassword = new PropertyDescriptor("merchantPassword", beanClass, "getMerchantPassword",
          "setMerchantPassword");
      _merchantPassword.setShortDescription("Merchant\'s Gateway password.");
      PropertyDescriptor _proxy = new PropertyDescriptor("proxy", beanClass, "getProxy", "setProxy");
      _proxy.setShortDescription("A set of properties related to proxy access.");
      // A null write method makes the property read-only; response, specialFields and
      // SSLServerCert are declared this way.
      PropertyDescriptor _response = new PropertyDescriptor("response", beanClass, "getResponse", null);
      _response.setShortDescription("Contains the response to the authorization.");
      _response.setHidden(true);
      PropertyDescriptor _shippingInfo = new PropertyDescriptor("shippingInfo", beanClass, "getShippingInfo", "setShippingInfo");
      _shippingInfo.setShortDescription("Contains the customer\'s shipping name, address, and other identifying information.");
      _shippingInfo.setHidden(true);
      PropertyDescriptor _specialFields = new PropertyDescriptor("specialFields", beanClass, "getSpecialFields", null);
      _specialFields.setShortDescription("A list of additional fields to send in the request.");
      _specialFields.setHidden(true);
      PropertyDescriptor _SSLAcceptServerCert = new PropertyDescriptor("SSLAcceptServerCert", beanClass, "getSSLAcceptServerCert",
          "setSSLAcceptServerCert");
      _SSLAcceptServerCert.setShortDescription("Instructs the component to unconditionally accept the server certificate that matches the supplied certificate.");
      PropertyDescriptor _SSLCert = new PropertyDescriptor("SSLCert", beanClass, "getSSLCert", "setSSLCert");
      _SSLCert.setShortDescription("The certificate to be used during SSL negotiation.");
      PropertyDescriptor _SSLServerCert = new PropertyDescriptor("SSLServerCert", beanClass, "getSSLServerCert", null);
      _SSLServerCert.setShortDescription("The server certificate for the last established connection.");
      PropertyDescriptor _testMode = new PropertyDescriptor("testMode", beanClass, "isTestMode", "setTestMode");
      _testMode.setShortDescription("Turns test mode on and off for transactions sent to the current Gateway .");
      PropertyDescriptor _timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
      _timeout.setShortDescription("A timeout for the component.");
      PropertyDescriptor _transactionAmount = new PropertyDescriptor("transactionAmount", beanClass, "getTransactionAmount",
          "setTransactionAmount");
      _transactionAmount.setShortDescription("Purchase amount for an authorization transaction.");
      PropertyDescriptor _transactionDesc = new PropertyDescriptor("transactionDesc", beanClass, "getTransactionDesc",
          "setTransactionDesc");
      _transactionDesc.setShortDescription("Description of goods purchased.");
      PropertyDescriptor _transactionId = new PropertyDescriptor("transactionId", beanClass, "getTransactionId", "setTransactionId");
      _transactionId.setShortDescription("Merchant-generated transaction Id used for all transactions.");
      // This array order is the order tools list the properties; About and RuntimeLicense are
      // built first but placed last.
      return new PropertyDescriptor[] { _authCode, _card, _customer, _gateway, _gatewayURL, _invoiceNumber, _level2Aggregate,
          _level3Aggregate, _merchantLogin, _merchantPassword, _proxy, _response, _shippingInfo, _specialFields, _SSLAcceptServerCert,
          _SSLCert, _SSLServerCert, _testMode, _timeout, _transactionAmount, _transactionDesc, _transactionId, _about, _runtimeLicense };
    }
    catch (IntrospectionException e) {
      // A getter or setter not found on Retail throws IntrospectionException, printed here. The
      // method then returns null, which the Introspector treats as no explicit descriptors, so it
      // falls back to reflecting over Retail's methods.
      e.printStackTrace();
    }
    return null;
  }
}
