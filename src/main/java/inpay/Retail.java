/*
 * Wraps a CardRequest engine behind a bean-style API for credit card transactions. Properties
 * delegate to the engine, turning its data objects into this package's wrapper types and its
 * ProcessingException into InPayException. Each operation method from addSpecialField through
 * voidTransaction first passes a once-per-instance runtime license check through LicenseChecker,
 * then forwards to the engine. A single RetailEventListener receives error, SSL server
 * authentication and SSL status events; an exception thrown by the listener is wrapped and handed
 * to engine.handleError. dispose releases the engine, and finalize also calls it.
 */
package inpay;

import SolviDor.Certificate2;
import SolviDor.CardRequest;
import SolviDor.CreditCard;
import SolviDor.Customer;
import SolviDor.ContactBytesRecord;
import SolviDor.OrderItem;
import SolviDor.ProxyData;
import SolviDor.ProcessingException;
import SolviDor.ErrorListener3;
import SolviDor.LicenseChecker;
import SolviDor.LicenseBase;

import java.io.Serializable;

public class Retail implements ErrorListener3, Serializable {
	
  transient private String pendingText = null;

  /**
   * Numeric gateway codes as returned by getGateway. The values are not contiguous (3, 14 and
   * others are missing), so treat them as identifiers, never as positions in an array.
   */
  public static final int		gwNoGateway = 0;
  public static final int		gwAuthorizeNet = 1;
  public static final int		gwEprocessing = 2;
  public static final int		gwITransact = 4;
  public static final int		gwNetBilling = 5;
  public static final int		gwPayFlowPro = 6;
  public static final int		gwUSAePay = 7;
  public static final int		gwPlugNPay = 8;
  public static final int		gwPlanetPayment = 9;
  public static final int		gwMPCS = 10;
  public static final int		gwRTWare = 11;
  public static final int		gwECX = 12;
  public static final int		gwBankOfAmerica = 13;
  public static final int		gwMerchantAnywhere = 15;
  public static final int		gwSkipjack = 16;
  public static final int		gwTrustCommerce = 19;
  public static final int		gwPayFuse = 21;
  public static final int		gwLinkPoint = 24;
  public static final int		gwFastTransact = 27;
  public static final int		gwNetworkMerchants = 28;
  public static final int		gwPRIGate = 30;
  public static final int		gwMerchantPartners = 31;
  public static final int		gwFirstData = 33;
  public static final int		gwYourPay = 34;
  public static final int		gwACHPAyments = 35;
  public static final int		gwPaymentsGateway = 36;
  public static final int		gwCyberSource = 37;
  public static final int		gwGoEMerchant = 39;
  public static final int		gwChase = 41;
  public static final int		gwNexCommerce = 42;
  public static final int		gwTransactionCentral = 44;
  public static final int		gwSterling = 45;
  public static final int		gwPayJunction = 46;
  public static final int		gwMyVirtualMerchant = 49;
  public static final int		gwVerifi = 54;
  public static final int		gwMerchantESolutions = 56;
  public static final int		gwPayLeap = 57;
  public static final int		gwWorldPayXML = 59;
  public static final int		gwProPay = 60;
  public static final int		gwQBMS = 61;
  public static final int		gwHeartland = 62;
  public static final int		gwLitle = 63;
  public static final int		gwBrainTree = 64;
  public static final int		gwJetPay = 65;
  public static final int		gwHSBC = 66;
  public static final int		gwBluePay = 67;
  public static final int		gwPayTrace = 70;
  public static final int		gwTransNationalBankcard = 74;
  public static final int		gwFirstDataE4 = 80;
  public static final int		gwBluefin = 82;
  public static final int		gwPayscape = 83;
  public static final int		gwPayDirect = 84;
  public static final int		gwWorldPayLink = 87;
  public static final int		gwPaymentWorkSuite = 88;
  public static final int		gwFirstDataPayPoint = 90;
  public static final int		gwPayeezy = 94;
  public static final int		gwAuthorizeNetXML = 96;
  public static final int		gwPhoeniXGate = 97;
  public static final int		gwRepay = 98;
  public static final int		gwBASYS = 106;

  /**
   * Holds the transaction property values and performs the transactions; the property getters and
   * setters here read and write through it rather than keeping their own copies.
   */
  private CardRequest engine = null;
  /**
   * Monitor object created per instance and passed to the engine's constructor; this class itself
   * never synchronizes on it.
   */
  private Object lock = null;
  /**
   * Single listener slot. Because it is transient, a deserialized instance starts without a
   * listener, and every fire method then does nothing.
   */
  transient private RetailEventListener eventListener = null;
  
  /**
   * License string passed to the runtime check. It can be supplied by the constructor or
   * setRuntimeLicense, or cached by getRuntimeLicense's machine-key lookup.
   */
  private String runtimeLicense = null;
  /**
   * Set once a runtime check returns normally, after which later operation calls skip
   * LicenseChecker. It is not reset when runtimeLicense changes afterwards.
   */
  private boolean licenseChecked = false;
  public String getAbout() 
  {
      // Text comes from the shared AboutPropertyEditor, not from this instance.
      return AboutPropertyEditor.getAboutText();
  }    	  
  /**
   * Empty, so the About bean property has a setter; any value passed is discarded.
   */
  public void setAbout(String about)
  {
  }    
  
  // Class contructor
  public Retail() {
    // Delegates with a null license, so the later runtime check uses whatever getRuntimeLicense or
    // setRuntimeLicense has stored by then.
    this(null);
  }  
  public Retail(String runtimeLicense) {
    this.runtimeLicense = runtimeLicense;
    try {
      // The lock must exist before the engine, because the engine receives it, together with this
      // object, when it is constructed.
      lock = new Object();
      engine = new CardRequest(this, lock);

      // flag the engine while the default property values are applied
      engine.settingDefaults = true;
      // java.beans.Beans.isGuiAvailable is forwarded only when the engine reports GUI support; the
      // engine learns it once, here.
      if (engine.supportsGui()) {
        engine.setGuiAvailable(java.beans.Beans.isGuiAvailable());
      }

     // Defaults are empty strings for every text property, no gateway (code 0), test mode off and
     // a timeout of 30. If one setter throws, the remaining defaults are skipped.
     engine.setAuthCode("");
     engine.setGateway(gwNoGateway);
     engine.setGatewayURL("");
     engine.setInvoiceNumber("");
     engine.setLevel2Aggregate("");
     engine.setLevel3Aggregate("");
     engine.setMerchantLogin("");
     engine.setMerchantPassword("");
     engine.setTestMode(false);
     engine.setTimeout(30);
     engine.setTransactionAmount("");
     engine.setTransactionDesc("");
     engine.setTransactionId("");
    }
    catch (ProcessingException ex) {
    }
    // Cleared after the try block, so the flag is reset even when a default setter threw; that
    // ProcessingException itself is discarded.
    engine.settingDefaults = false;
  }


  /**
   * Contains the authorization code returned by the server after processing a transaction.
   */
  public String getAuthCode() {
       return engine.getAuthCode();
}

  /**
   * The engine-backed setters all share this shape: the engine validates and stores the value, and
   * any ProcessingException it raises is rethrown wrapped in an InPayException.
   */
  public void setAuthCode(String value) throws InPayException {
	   try {
           engine.setAuthCode(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  /**
   * Contains data for a Credit Card. 
   */
  public CCCard getCard() {
      // Each call returns a fresh CCCard wrapper around the engine's current CreditCard; an engine
      // null stays null.
      CreditCard tempValue = engine.getCard();
      return tempValue != null ? new CCCard(tempValue) : null;
  }

  public void setCard(CCCard value) throws InPayException {
       try {
       // Unwraps the card data for the engine; a null argument is passed through as null instead
       // of failing here.
       engine.setCard(value != null ? value.getCardData() : null);
       } catch (ProcessingException ex) {
           throw new InPayException(ex);
      }
  }

  /**
   * Contains customer information.
   */
  public EPCustomer getCustomer() {
      Customer tempValue = engine.getCustomer();
      return tempValue != null ? new EPCustomer(tempValue) : null;
  }

  public void setCustomer(EPCustomer value) throws InPayException {
       try {
       engine.setCustomer(value != null ? value.getDelegate() : null);
       } catch (ProcessingException ex) {
           throw new InPayException(ex);
      }
  }

  /**
   * Sets to the intended Gateway of the transaction. This is a numeric value corresponding to the respective constants for the gateways
   */
  public int getGateway() {
       // Returns the raw code; compare it against the gw constants above.
       return engine.getGateway();
}

  public void setGateway(int value) throws InPayException {
	   try {
           engine.setGateway(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  public String getGatewayURL() {
       return engine.getGatewayURL();
}

  public void setGatewayURL(String value) throws InPayException {
	   try {
           engine.setGatewayURL(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  /**
   * Used to set a Invoice order number on the order
   */
  public String getInvoiceNumber() {
       return engine.getInvoiceNumber();
}

  public void setInvoiceNumber(String value) throws InPayException {
	   try {
           engine.setInvoiceNumber(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  public String getLevel2Aggregate() {
       return engine.getLevel2Aggregate();
}

  public void setLevel2Aggregate(String value) throws InPayException {
	   try {
           engine.setLevel2Aggregate(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  /**
   * Contains the level 3 aggregate.
   */
  public String getLevel3Aggregate() {
       return engine.getLevel3Aggregate();
}

  public void setLevel3Aggregate(String value) throws InPayException {
	   try {
           engine.setLevel3Aggregate(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  /**
   * Contains the merchant login.
   */
  public String getMerchantLogin() {
       return engine.getMerchantLogin();
}

  public void setMerchantLogin(String value) throws InPayException {
	   try {
           engine.setMerchantLogin(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  /**
   * Contains the merchant password.
   */
  public String getMerchantPassword() {
       return engine.getMerchantPassword();
}

  public void setMerchantPassword(String value) throws InPayException {
	   try {
           engine.setMerchantPassword(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  /**
   * Contains proxy specific information.
   */
  public Proxy getProxy() {
      ProxyData tempValue = engine.getProxy();
      return tempValue != null ? new Proxy(tempValue) : null;
  }

  public void setProxy(Proxy value) throws InPayException {
       try {
       engine.setProxy(value != null ? value.getDelegate() : null);
       } catch (ProcessingException ex) {
           throw new InPayException(ex);
      }
  }

  /**
   * Contains transaction response information. This property is
read-only.
   */
  public EPResponse getResponse() {
      // There is no setter: the engine supplies the response, and each call wraps its current
      // record anew.
      ContactBytesRecord tempValue = engine.getResponse();
      return tempValue != null ? new EPResponse(tempValue) : null;
  }

  public EPShipInfo getShippingInfo() {
      OrderItem tempValue = engine.getShippingInfo();
      return tempValue != null ? new EPShipInfo(tempValue) : null;
  }

  public void setShippingInfo(EPShipInfo value) throws InPayException {
       try {
       engine.setShippingInfo(value != null ? value.getShipInfo() : null);
       } catch (ProcessingException ex) {
           throw new InPayException(ex);
      }
  }

  /**
   * Contains gateway specific connection information.
   */
  public EPSpecialFieldList getSpecialFields() {
    // Unlike the other object getters, this never returns null. It always builds a new
    // EPSpecialFieldList over the engine's list, passing false to its constructor.
    return new EPSpecialFieldList(engine.getSpecialFields(), false);
  }

  public Certificate getSSLAcceptServerCert() {
      Certificate2 tempValue = engine.getSSLAcceptServerCert();
      return tempValue != null ? new Certificate(tempValue) : null;
  }

  public void setSSLAcceptServerCert(Certificate value) throws InPayException {
       try {
       engine.setSSLAcceptServerCert(value != null ? value.getDelegate() : null);
       } catch (ProcessingException ex) {
           throw new InPayException(ex);
      }
  }

  public Certificate getSSLCert() {
      Certificate2 tempValue = engine.getSSLCert();
      return tempValue != null ? new Certificate(tempValue) : null;
  }

  public void setSSLCert(Certificate value) throws InPayException {
       try {
       engine.setSSLCert(value != null ? value.getDelegate() : null);
       } catch (ProcessingException ex) {
           throw new InPayException(ex);
      }
  }

  /**
   * This property contains information about the server's SSL certificate.
   */
  public Certificate getSSLServerCert() {
      // There is no setter; the value comes only from the engine.
      Certificate2 tempValue = engine.getSSLServerCert();
      return tempValue != null ? new Certificate(tempValue) : null;
  }

  /**
   * Whether transactions are sent in test mode.
   */
  public boolean isTestMode() {
       return engine.isTestMode();
}

  public void setTestMode(boolean value) throws InPayException {
       try {
           engine.setTestMode(value);
       } catch (ProcessingException ex) {
           throw new InPayException(ex);
      }
  }

  /**
   * Contains the maximum time to wait for a response from the gateway. 
   */
  public int getTimeout() {
       return engine.getTimeout();
}

  public void setTimeout(int value) throws InPayException {
	   try {
           engine.setTimeout(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  /**
   * Sets the Amount of the transaction.  
   */
  public String getTransactionAmount() {
       return engine.getTransactionAmount();
}

  public void setTransactionAmount(String value) throws InPayException {
	   try {
           engine.setTransactionAmount(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  public String getTransactionDesc() {
       return engine.getTransactionDesc();
}

  public void setTransactionDesc(String value) throws InPayException {
	   try {
           engine.setTransactionDesc(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  public String getTransactionId() {
       return engine.getTransactionId();
}

  public void setTransactionId(String value) throws InPayException {
	   try {
           engine.setTransactionId(value);
	   } catch (ProcessingException ex) {
	       throw new InPayException(ex);
	  }
  }

  
  public String getRuntimeLicense() {
      // A non-empty stored license is returned as is. Otherwise a machine-key lookup runs and its
      // result is cached in runtimeLicense.
      if ((runtimeLicense != null) && (runtimeLicense.length() > 0)) { 
          return runtimeLicense;
      }
      try {
        runtimeLicense = LicenseChecker.checkMachineKey(25, Retail.class, new int[1]);
      } catch (Exception e) {
      }
      // A lookup that threw or returned null yields an empty string, and the next call tries
      // again. For example, with nothing stored and a throwing lookup, the call returns "" and
      // runtimeLicense stays null.
      return runtimeLicense == null ? "" : runtimeLicense;
  }
  public void setRuntimeLicense(String runtimeLicense) {
      // Null or empty input is ignored, leaving the previous license in place.
      if ((runtimeLicense != null) && (runtimeLicense.length() > 0)) {
          this.runtimeLicense = runtimeLicense;
      }
      // A single hyphen clears the license. It is first stored by the check above, then replaced
      // with null here, so getRuntimeLicense will look the license up again.
      if ("-".equals(runtimeLicense)) {
          this.runtimeLicense = null;
      }
  }

  /**
   * The <b>AddSpecialField</b> method allows for entry of additional terminal specific settings, 
   * which are not handled via a specialized property.
   */
  public void addSpecialField(String name, String value) throws InPayException {
    try {
      // This is the license gate repeated in each operation method through voidTransaction. The
      // check runs on the first call, and licenseChecked is set only if it returns normally. If
      // the check throws, the flag stays false, the engine call is skipped, and the check is
      // retried on the next operation.
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.addSpecialField(name, value);
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>AuthOnly</b> method executes an Authorize Only transaction on the selected credit card account.
   */
  public void authOnly() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.authOnly();
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>AVSOnly</b> method executes an AVS Only transaction on the selected credit card account.
   */
  public void AVSOnly() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.avsOnly();
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>Capture</b> method executes a Post Authorzation transaction on the selected credit card account.
   */
  public void capture(String transactionID, String value) throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.capture(transactionID, value);
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>Config</b> method allows for changes in the default gateway configuration.
   */
  public String config(String configString) throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      // A NodeID query is answered by LicenseBase instead of the engine and matches
      // case-insensitively, so "nodeid" also matches; it still needs the license check above to
      // pass first. Any other string goes to engine.config, and its reply is returned.
      if ("NodeID".equalsIgnoreCase(configString))
        return LicenseBase.LIC_GETNODEID();
      else 
          return engine.config(configString);
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>Credit</b> method executes a Credit against the selected credit card account.
   */
  public void credit() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.credit();
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>DoEvents</b> method processes pending events.
   */
  public void doEvents() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      // Event processing also passes through the license gate, so it is blocked while the first
      // check keeps throwing.
      engine.doEvents();
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>Force</b> method executes a Force transaction on the selected credit card account.
   */
  public void force(String transactionID) throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.force(transactionID);
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>GetResponseVar</b> method obtains a response variable from the gateway response.
   */
  public String getResponseVar(String variableName) throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      return engine.getResponseVar(variableName);
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>Interrupt</b> method interrupts the processing of an executing operation.
   */
  public void interrupt() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      // Interrupting also requires the license check; on an instance already checked, it goes
      // straight to the engine.
      engine.interrupt();
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>Refund</b> method executes a refund transaction on the selected credit card account.
   */
  public void refund(String transactionID, String amount) throws InPayException {
       try {
           if (!licenseChecked) {
             LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
              licenseChecked = true;
           }
           this.engine.refund(transactionID, amount);
       } catch (ProcessingException ex) {
           throw new InPayException(ex);
      }
  }

  /**
   * The <b>ResetSpecialFields</b> method will reset all special fields.
   */
  public void resetSpecialFields() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.resetSpecialFields();
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>Sale</b> method executes a Sale transaction on the account specified by the Card property.
   */
  public void sale() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.sale();
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * The <b>VoidTransaction</b> method voids a transaction.
   */
  public void voidTransaction(String transactionID) throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(25, Retail.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.voidTransaction(transactionID);
    } catch (ProcessingException ex) {
      throw new InPayException(ex);
    }
  }

  /**
   * Releases the resources of the current instance.
   */
  public void dispose() throws InPayException {
    try {
      // Skips a null engine. No license check is made here, so resources can be released whether
      // or not licensing succeeded.
      if (engine != null) {
        engine.dispose();
      }
    } catch (ProcessingException ex) {
        throw new InPayException(ex);
    }
  }

  protected void finalize() throws Throwable {
    try {
      // The finally block ensures super.finalize runs even when dispose throws InPayException.
      dispose();
    }
    finally {
      super.finalize();
    }
  }

  public void fireError(int errorCode, String description) {
    // Without a listener the error is dropped and does not reach the engine either.
    if (eventListener != null) {
      RetailErrorEvent e = new RetailErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        eventListener.error(e);
      }
      catch (Throwable t) {
        // A throwing listener is not called again for its own failure. The Throwable is wrapped as
        // a ProcessingException with code -1 and an "External application error" message, then
        // passed to engine.handleError.
        ProcessingException exc = new ProcessingException(t, -1,
                                                        "External application error: " +
                                                        t.getMessage());
        engine.handleError(exc);
      }
    }
  }

  /**
   * accept is a one-element in/out array: its first slot seeds the event's accept field and
   * receives the listener's decision afterwards.
   */
  public void fireSSLServerAuthentication(byte[] certEncoded, String certSubject,
                                  String certIssuer, String status, boolean[] accept) {
    // With no listener, accept[0] keeps the caller's value.
    if (eventListener != null) {
      RetailSSLServerAuthenticationEvent e = new RetailSSLServerAuthenticationEvent(this);
      e.certEncoded = certEncoded;
      e.certSubject = certSubject;
      e.certIssuer = certIssuer;
      e.status = status;
      e.accept = accept[0];
      try {
        eventListener.SSLServerAuthentication(e);
      } catch (Throwable t) {
        // On a listener failure, the error goes first to the listener's own error method, carrying
        // the wrapping exception's code and message, and then to engine.handleError.
        ProcessingException exc = new ProcessingException(t, -1,
                                                        "External application error: " +
                                                        t.getMessage());
        // inpay error method
        RetailErrorEvent err = new RetailErrorEvent(this);
        err.errorCode = exc.getCode();
        err.description = exc.getMessage();
        eventListener.error(err);
        // base error method
        engine.handleError(exc);
      }
      // Copied back even after a listener failure, so a change to e.accept made before the throw
      // still counts. For example, a listener that sets accept true and then throws still accepts
      // the certificate.
      accept[0] = e.accept;
    }
  }

  public void fireSSLStatus(String message) {
    if (eventListener != null) {
      RetailSSLStatusEvent e = new RetailSSLStatusEvent(this);
      e.message = message;
      try {
        eventListener.SSLStatus(e);
      } catch (Throwable t) {
        // Uses the same failure path as fireSSLServerAuthentication, but has no result to copy
        // back.
        ProcessingException exc = new ProcessingException(t, -1,
                                                        "External application error: " +
                                                        t.getMessage());
        // inpay error method
        RetailErrorEvent err = new RetailErrorEvent(this);
        err.errorCode = exc.getCode();
        err.description = exc.getMessage();
        eventListener.error(err);
        // base error method
        engine.handleError(exc);
      }
    }
  }

  public synchronized void addRetailEventListener(RetailEventListener listener) throws
      java.util.TooManyListenersException {
        // Only one listener is held: adding replaces any previous listener rather than queuing it.
        eventListener  = listener;
  }

  public synchronized void removeRetailEventListener(RetailEventListener listener) {
        // Clears the single slot without comparing the argument to the stored listener.
        eventListener  = null;
  }





}
