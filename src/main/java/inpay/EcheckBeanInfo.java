/*
 * Describes the Echeck bean to design tools by supplying icons by kind and a fixed set of property
 * descriptors. Each descriptor is bound by name to a getter and setter on Echeck through
 * echeckClass. Some descriptors carry a short description, some are hidden from ordinary tool
 * views, and some name a property editor class in this package. Three have no setter and so are
 * read-only. Any reflection failure while building the set discards all of it.
 */
package inpay;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class EcheckBeanInfo extends SimpleBeanInfo {

    /**
     * Bean class every descriptor is resolved against; each getter and setter name below must
     * exist on it, or the descriptor constructor throws IntrospectionException.
     */
    Class echeckClass = Echeck.class;

    /**
     * Maps each standard icon kind to an image path loaded relative to this class; the two mono
     * kinds reuse the color files, so 16x16 mono and 16x16 color return the same image.
     */
    public Image getIcon(int iconKind) {
      switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/echeck.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/echeck.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/echeck.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/echeck.gif");
      }
      // Reached for any kind outside the four constants; null tells the caller that no icon is
      // offered.
      return null;
    }

    /**
     * Builds every descriptor inside one try block, so the first missing or mistyped accessor name
     * aborts the whole set rather than skipping only that property.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {

		 /* About */

		PropertyDescriptor pdAbout = new PropertyDescriptor("About", echeckClass, "getAbout", "setAbout");
				// About and RuntimeLicense get an editor class but no short description; their
				// editors decide how tools show and set the value.
				pdAbout.setPropertyEditorClass( inpay.EcheckAboutPropertyEditor.class);
		
		 /* RuntimeLicense */

		PropertyDescriptor pdRuntimeLicense = new PropertyDescriptor("RuntimeLicense", echeckClass, "getRuntimeLicense", "setRuntimeLicense");
				pdRuntimeLicense.setPropertyEditorClass( inpay.EcheckRuntimeLicensePropertyEditor.class);
		
		 /* bank */

		PropertyDescriptor pdBank = new PropertyDescriptor("bank", echeckClass, "getBank", "setBank");
		pdBank.setShortDescription("Bank account and routing information for an electronic check transaction." );
		// Hidden properties still appear in the returned array; the flag only asks tools to keep
		// them out of normal property views.
		pdBank.setHidden( true );
				
		 /* checkNumber */

		PropertyDescriptor pdCheckNumber = new PropertyDescriptor("checkNumber", echeckClass, "getCheckNumber", "setCheckNumber");
		pdCheckNumber.setShortDescription("Indicates the check number to use for a transaction." );
				
		 /* companyName */

		PropertyDescriptor pdCompanyName = new PropertyDescriptor("companyName", echeckClass, "getCompanyName", "setCompanyName");
		pdCompanyName.setShortDescription("The Company Name." );
				
		 /* customer */

		PropertyDescriptor pdCustomer = new PropertyDescriptor("customer", echeckClass, "getCustomer", "setCustomer");
		pdCustomer.setShortDescription("Contains the customer's name, address, and other identifying information." );
		pdCustomer.setHidden( true );
				
		 /* gateway */

		PropertyDescriptor pdGateway = new PropertyDescriptor("gateway", echeckClass, "getGateway", "setGateway");
		pdGateway.setShortDescription("Gateway to process transactions with." );
				// The gateway setting is edited through a name list that maps each name to a
				// non-consecutive int code.
				pdGateway.setPropertyEditorClass( inpay.EcheckGatewayPropertyEditor.class);
		
		 /* gatewayURL */

		PropertyDescriptor pdGatewayURL = new PropertyDescriptor("gatewayURL", echeckClass, "getGatewayURL", "setGatewayURL");
		pdGatewayURL.setShortDescription("Default URL for a specific Gateway ." );
				
		 /* invoiceNumber */

		PropertyDescriptor pdInvoiceNumber = new PropertyDescriptor("invoiceNumber", echeckClass, "getInvoiceNumber", "setInvoiceNumber");
		pdInvoiceNumber.setShortDescription("Merchant-generated invoice number." );
				
		 /* licenseDOB */

		PropertyDescriptor pdLicenseDOB = new PropertyDescriptor("licenseDOB", echeckClass, "getLicenseDOB", "setLicenseDOB");
		pdLicenseDOB.setShortDescription("Customer's Date of Birth as indicated on his driver's license." );
				
		 /* licenseNumber */

		PropertyDescriptor pdLicenseNumber = new PropertyDescriptor("licenseNumber", echeckClass, "getLicenseNumber", "setLicenseNumber");
		pdLicenseNumber.setShortDescription("Customer's drivers license number." );
				
		 /* licenseState */

		PropertyDescriptor pdLicenseState = new PropertyDescriptor("licenseState", echeckClass, "getLicenseState", "setLicenseState");
		pdLicenseState.setShortDescription("State in which customer's drivers license was issued." );
				
		 /* merchantLogin */

		PropertyDescriptor pdMerchantLogin = new PropertyDescriptor("merchantLogin", echeckClass, "getMerchantLogin", "setMerchantLogin");
		pdMerchantLogin.setShortDescription("Merchant's Gateway login." );
				
		 /* merchantPassword */

		PropertyDescriptor pdMerchantPassword = new PropertyDescriptor("merchantPassword", echeckClass, "getMerchantPassword", "setMerchantPassword");
		pdMerchantPassword.setShortDescription("Merchant's Gateway password." );
				
		 /* paymentType */

		PropertyDescriptor pdPaymentType = new PropertyDescriptor("paymentType", echeckClass, "getPaymentType", "setPaymentType");
		pdPaymentType.setShortDescription("The type of check payment request (commonly referred to as SEC Code)." );
				// The payment type is likewise shown as a named choice instead of its raw int.
				pdPaymentType.setPropertyEditorClass( inpay.EcheckPaymentTypePropertyEditor.class);
		
		 /* proxy */

		PropertyDescriptor pdProxy = new PropertyDescriptor("proxy", echeckClass, "getProxy", "setProxy");
		pdProxy.setShortDescription("A set of properties related to proxy access." );
				
		 /* response */

		PropertyDescriptor pdResponse = new PropertyDescriptor("response", echeckClass, "getResponse", null);
		pdResponse.setShortDescription("Contains the response to the authorization." );
		pdResponse.setHidden( true );
				
		 /* specialFields */

		PropertyDescriptor pdSpecialFields = new PropertyDescriptor("specialFields", echeckClass, "getSpecialFields", null);
		pdSpecialFields.setShortDescription("A list of additional fields to send in the request." );
		pdSpecialFields.setHidden( true );
				
		 /* SSLAcceptServerCert */

		PropertyDescriptor pdSSLAcceptServerCert = new PropertyDescriptor("SSLAcceptServerCert", echeckClass, "getSSLAcceptServerCert", "setSSLAcceptServerCert");
		pdSSLAcceptServerCert.setShortDescription("Instructs the component to unconditionally accept the server certificate that matches the supplied certificate." );
				
		 /* SSLCert */

		PropertyDescriptor pdSSLCert = new PropertyDescriptor("SSLCert", echeckClass, "getSSLCert", "setSSLCert");
		pdSSLCert.setShortDescription("The certificate to be used during SSL negotiation." );
				
		 /* SSLServerCert */

		PropertyDescriptor pdSSLServerCert = new PropertyDescriptor("SSLServerCert", echeckClass, "getSSLServerCert", null);
		pdSSLServerCert.setShortDescription("The server certificate for the last established connection." );
				
		 /* taxId */

		PropertyDescriptor pdTaxId = new PropertyDescriptor("taxId", echeckClass, "getTaxId", "setTaxId");
		pdTaxId.setShortDescription("Company's Tax Id or a Customer's Social Security Number." );
				
		 /* testMode */

		PropertyDescriptor pdTestMode = new PropertyDescriptor("testMode", echeckClass, "isTestMode", "setTestMode");
		pdTestMode.setShortDescription("Turns test mode on and off for transactions sent to the current Gateway ." );
				
		 /* timeout */

		PropertyDescriptor pdTimeout = new PropertyDescriptor("timeout", echeckClass, "getTimeout", "setTimeout");
		pdTimeout.setShortDescription("A timeout for the component." );
				
		 /* transactionAmount */

		PropertyDescriptor pdTransactionAmount = new PropertyDescriptor("transactionAmount", echeckClass, "getTransactionAmount", "setTransactionAmount");
		pdTransactionAmount.setShortDescription("Purchase amount for an authorization or retry transaction. Not used for reversals." );
				
		 /* transactionDesc */

		PropertyDescriptor pdTransactionDesc = new PropertyDescriptor("transactionDesc", echeckClass, "getTransactionDesc", "setTransactionDesc");
		pdTransactionDesc.setShortDescription("Description of goods purchased." );
				
		 /* transactionId */

		PropertyDescriptor pdTransactionId = new PropertyDescriptor("transactionId", echeckClass, "getTransactionId", "setTransactionId");
		pdTransactionId.setShortDescription("Merchant-generated transaction Id used for all transactions." );
				

            // Order here differs from construction order, because About and RuntimeLicense are
            // built first but listed last. A descriptor built above but left out of this array is
            // never reported to tools.
            PropertyDescriptor[] pds = new PropertyDescriptor[] {
                pdBank,
                pdCheckNumber,
                pdCompanyName,
                pdCustomer,
                pdGateway,
                pdGatewayURL,
                pdInvoiceNumber,
                pdLicenseDOB,
                pdLicenseNumber,
                pdLicenseState,
                pdMerchantLogin,
                pdMerchantPassword,
                pdPaymentType,
                pdProxy,
                pdResponse,
                pdSpecialFields,
                pdSSLAcceptServerCert,
                pdSSLCert,
                pdSSLServerCert,
                pdTaxId,
                pdTestMode,
                pdTimeout,
                pdTransactionAmount,
                pdTransactionDesc,
                pdTransactionId,
                pdAbout,
                pdRuntimeLicense,
            };
            return pds;
        } catch (IntrospectionException e) {
            // Under the java.beans convention for SimpleBeanInfo, a null result means no explicit
            // descriptors, so introspection falls back to reflecting on the bean class itself.
            e.printStackTrace();
            return null;
    }
}
}
