/*
 * Describes the Recurringbilling bean to builder tools by supplying icons and a fixed list of
 * property descriptors. Each descriptor binds a property name to getter and setter method names
 * that are resolved by reflection on Recurringbilling. Object-valued properties are mostly marked
 * hidden, read-only ones get no setter, and About, RuntimeLicense, ECheckPaymentType and gateway
 * get custom editors. An introspection failure makes the whole list come back null.
 */
package inpay;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class RecurringbillingBeanInfo extends SimpleBeanInfo {
  /**
   * Every descriptor below resolves its accessor names against this class, so renaming a getter or
   * setter in Recurringbilling makes construction throw IntrospectionException.
   */
  Class beanClass = Recurringbilling.class;

  /**
   * Color and mono requests of the same size return the same color GIF, which is loaded relative
   * to this class's location.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/recurringbilling.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/recurringbilling.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/recurringbilling.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/recurringbilling.gif");
    }
    // Any other icon kind yields null, meaning no icon is available for it.
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // setAbout discards its argument, so edits have no effect, and the custom editor presents
      // the license text.
      PropertyDescriptor about = new PropertyDescriptor("About",beanClass,"getAbout","setAbout");
      about.setPropertyEditorClass(RecurringbillingAboutPropertyEditor.class);

      // setRuntimeLicense keeps any non-empty value as the key, and a lone "-" clears it, while an
      // empty or null value leaves it unchanged.
      PropertyDescriptor runtimeLicense = new PropertyDescriptor("RuntimeLicense",beanClass,"getRuntimeLicense","setRuntimeLicense");
      runtimeLicense.setPropertyEditorClass(RecurringbillingRuntimeLicensePropertyEditor.class);

      // Begin initializing properties...
      PropertyDescriptor card = new PropertyDescriptor("card",beanClass,"getCard","setCard");
      card.setShortDescription("Contains the customer's credit card information.");
      // Hidden keeps this object-valued property off the builder's property sheet, but code still
      // reads and writes it through getCard and setCard.
      card.setHidden(true);
      PropertyDescriptor customer = new PropertyDescriptor("customer",beanClass,"getCustomer","setCustomer");
      customer.setShortDescription("Contains the customer's name, address, and other identifying information.");
      customer.setHidden(true);
      // The name stays capitalized because Introspector keeps names whose first two letters are
      // uppercase, so getECheckBank yields ECheckBank while getCard yields card.
      PropertyDescriptor ECheckBank = new PropertyDescriptor("ECheckBank",beanClass,"getECheckBank","setECheckBank");
      ECheckBank.setShortDescription("Bank account and routing information for an electronic check transaction.");
      ECheckBank.setHidden(true);
      PropertyDescriptor ECheckPaymentType = new PropertyDescriptor("ECheckPaymentType",beanClass,"getECheckPaymentType","setECheckPaymentType");
      ECheckPaymentType.setShortDescription("The type of check payment request (commonly referred to as SEC Code).");
      // The int is shown and chosen through the names ptWEB to ptRCK instead of the raw numbers 0
      // to 7.
      ECheckPaymentType.setPropertyEditorClass(RecurringbillingECheckPaymentTypePropertyEditor.class);
      PropertyDescriptor gateway = new PropertyDescriptor("gateway",beanClass,"getGateway","setGateway");
      gateway.setShortDescription("Gateway to process transactions with.");
      // Gateway values are sparse gw constants such as 0, 1, 2, 4 and 6, and setGateway wraps
      // engine errors in InPayException.
      gateway.setPropertyEditorClass(RecurringbillingGatewayPropertyEditor.class);
      PropertyDescriptor gatewayURL = new PropertyDescriptor("gatewayURL",beanClass,"getGatewayURL","setGatewayURL");
      gatewayURL.setShortDescription("Default URL for a specific Gateway .");
      PropertyDescriptor invoiceNumber = new PropertyDescriptor("invoiceNumber",beanClass,"getInvoiceNumber","setInvoiceNumber");
      invoiceNumber.setShortDescription("Merchant-generated invoice number.");
      PropertyDescriptor merchantLogin = new PropertyDescriptor("merchantLogin",beanClass,"getMerchantLogin","setMerchantLogin");
      merchantLogin.setShortDescription("Merchant's Gateway login.");
      PropertyDescriptor merchantPassword = new PropertyDescriptor("merchantPassword",beanClass,"getMerchantPassword","setMerchantPassword");
      merchantPassword.setShortDescription("Merchant's Gateway password.");
      PropertyDescriptor paymentSchedule = new PropertyDescriptor("paymentSchedule",beanClass,"getPaymentSchedule","setPaymentSchedule");
      paymentSchedule.setShortDescription("This property is used to specify the payment schedule for a recurring billing.");
      paymentSchedule.setHidden(true);
      PropertyDescriptor proxy = new PropertyDescriptor("proxy",beanClass,"getProxy","setProxy");
      proxy.setShortDescription("A set of properties related to proxy access.");
      // A null write method makes the property read-only, matching Recurringbilling, which defines
      // getResponse but no setter.
      PropertyDescriptor response = new PropertyDescriptor("response",beanClass,"getResponse",null);
      response.setShortDescription("Contains the response to the recurring transaction.");
      response.setHidden(true);
      PropertyDescriptor shippingInfo = new PropertyDescriptor("shippingInfo",beanClass,"getShippingInfo","setShippingInfo");
      shippingInfo.setShortDescription("Contains the customer's shipping name, address, and other identifying information.");
      shippingInfo.setHidden(true);
      // This property is read-only too, and entries change through addSpecialField and
      // resetSpecialFields.
      PropertyDescriptor specialFields = new PropertyDescriptor("specialFields",beanClass,"getSpecialFields",null);
      specialFields.setShortDescription("A list of additional fields to send in the request.");
      specialFields.setHidden(true);
      PropertyDescriptor SSLAcceptServerCert = new PropertyDescriptor("SSLAcceptServerCert",beanClass,"getSSLAcceptServerCert","setSSLAcceptServerCert");
      SSLAcceptServerCert.setShortDescription("Instructs the component to unconditionally accept the server certificate that matches the supplied certificate.");
      PropertyDescriptor SSLCert = new PropertyDescriptor("SSLCert",beanClass,"getSSLCert","setSSLCert");
      SSLCert.setShortDescription("The certificate to be used during SSL negotiation.");
      // This one is read-only, unlike SSLAcceptServerCert and SSLCert above, which can be set.
      PropertyDescriptor SSLServerCert = new PropertyDescriptor("SSLServerCert",beanClass,"getSSLServerCert",null);
      SSLServerCert.setShortDescription("The server certificate for the last established connection.");
      PropertyDescriptor subscriptionDesc = new PropertyDescriptor("subscriptionDesc",beanClass,"getSubscriptionDesc","setSubscriptionDesc");
      subscriptionDesc.setShortDescription("Description of recurring subscription.");
      PropertyDescriptor subscriptionDetails = new PropertyDescriptor("subscriptionDetails",beanClass,"getSubscriptionDetails",null);
      subscriptionDetails.setShortDescription("Contains the recurring subscription details.");
      subscriptionDetails.setHidden(true);
      PropertyDescriptor subscriptionName = new PropertyDescriptor("subscriptionName",beanClass,"getSubscriptionName","setSubscriptionName");
      subscriptionName.setShortDescription("The name of the recurring subscription or profile.");
      // This is a boolean property, so its read method is isTestMode rather than a get-prefixed
      // name.
      PropertyDescriptor testMode = new PropertyDescriptor("testMode",beanClass,"isTestMode","setTestMode");
      testMode.setShortDescription("Turns test mode on and off for transactions sent to the current Gateway .");
      PropertyDescriptor timeout = new PropertyDescriptor("timeout",beanClass,"getTimeout","setTimeout");
      timeout.setShortDescription("A timeout for the component.");
      PropertyDescriptor transactionId = new PropertyDescriptor("transactionId",beanClass,"getTransactionId","setTransactionId");
      transactionId.setShortDescription("Merchant-generated transaction Id used for all transactions.");


      // An IntrospectionException from any single descriptor skips this return, so no descriptors
      // are reported at all.
      return new PropertyDescriptor[] { card,customer,ECheckBank,ECheckPaymentType,gateway,gatewayURL,invoiceNumber,merchantLogin,merchantPassword,paymentSchedule,proxy,response,shippingInfo,specialFields,SSLAcceptServerCert,SSLCert,SSLServerCert,subscriptionDesc,subscriptionDetails,subscriptionName,testMode,timeout,transactionId,about,runtimeLicense };
    } catch (IntrospectionException e) { e.printStackTrace(); }
    // Null tells the Introspector to fall back to automatic analysis of Recurringbilling's
    // methods.
    return null;
  }

}
