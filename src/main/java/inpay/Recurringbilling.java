package inpay;

import SolviDor.BankAccount;
import SolviDor.CardData;
import SolviDor.Component;
import SolviDor.CertificateData;
import SolviDor.ContactRecord;
import SolviDor.Customer;
import SolviDor.ListQuery;
import SolviDor.LicenseChecker;
import SolviDor.LicenseUtil;
import SolviDor.OrderItem;
import SolviDor.PaymentResponse;
import SolviDor.ProcessingException;
import SolviDor.ProxyData;
import SolviDor.RecurringbillingEngine;

import java.beans.Beans;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper that forwards every property and method to a RecurringbillingEngine, converting
 * engine data types to the public wrapper types and ProcessingException to InPayException.
 */
public class Recurringbilling implements Component, Serializable {
  private transient String reserved = null;

	/**
	 * Values for ECheckPaymentType; the property editor maps these same numbers 0 through 7 to
	 * their tag names, so both must change together.
	 */
	public static final int ptWEB = 0;	// Shortcut for WEB.
	public static final int ptPPD = 1;	// Shortcut for PPD.
	public static final int ptTEL = 2;	// Shortcut for TEL.
	public static final int ptCCD = 3;	// Shortcut for CCD.
	public static final int ptARC = 4;	// Shortcut for ARC.
	public static final int ptBOC = 5;	// Shortcut for BOC.
	public static final int ptPOP = 6;	// Shortcut for POP.
	public static final int ptRCK = 7;	// Shortcut for RCK.
	/**
	 * Values for Gateway; the numbers are not contiguous, so a gateway is selected by its constant
	 * rather than by position.
	 */
	public static final int gwNoGateway  = 0; // No Gateway.
	public static final int gwAuthorizeNet = 1; // AuthorizeNet
	public static final int gwEprocessing = 2; // Eprocessing
	public static final int gwITransact = 4; // iTransact.
	public static final int gwPayFlowPro = 6; // PayFlowPro
	public static final int gwUSAePay = 7; // USAePay
	public static final int gwPlugNPay = 8; // PlugNPay
	public static final int gwPlanetPayment = 9; // PlanetPayment
	public static final int gwMerchantAnywhere = 15; // MerchantAnywhere
	public static final int gwSkipjack = 16; // Skipjack
	public static final int gwOrbital = 23; // Orbital
	public static final int gwLinkPoint = 24; // LinkPoint
	public static final int gwMoneris = 25; // Moneris
	public static final int gwNetworkMerchants = 28; // NetworkMerchants
	public static final int gwPRIGate = 30; // PRIGate
	public static final int gwMerchantPartners = 31; // MerchantPartners
	public static final int gwFirstData = 33; // FirstData
	public static final int gwYourPay = 34; // YourPay
	public static final int gwACHPayments = 35; // ACHPayments
	public static final int gwPaymentsGateway = 36; // PaymentsGateway
	public static final int gwCyberSource = 37; // CyberSource
	public static final int gwEway = 38; // Eway
	public static final int gwChase = 41; // Chase
	public static final int gwNexCommerce = 42; // NexCommerce
	public static final int gwTransactionCentral = 44; // TransactionCentral
	public static final int gwMyVirtualMerchant = 49; // MyVirtualMerchant
	public static final int gwMonerisUSA = 52; // MonerisUSA
	public static final int gwBeanstream = 53; // Beanstream
	public static final int gwVerifi = 54; // Verifi
	public static final int gwQBMS = 61; // QBMS
	public static final int gwLitle = 63; // Litle
	public static final int gwPayTrace = 70; // PayTrace
	public static final int gwGoToBilling = 73; // GoToBilling
	public static final int gwTransNationalBankcard = 74; // TransNational Bankcard
	public static final int gwPayscape = 83; // Payscape
	public static final int gwAuthorizeNetCIM = 85; // AuthorizeNetCIM
	public static final int gwWorldPayLink = 87; // WorldPayLink
	public static final int gwPaymentWorkSuite = 88; // PaymentWorkSuite
	public static final int gwFirstDataPayPoint = 90; // FirstDataPayPoint
	public static final int gwConverge = 93; // Converge
	public static final int gwAuthorizeNetXML = 96; // AuthorizeNetXML
	public static final int gwPhoeniXGate = 97; // PhoeniXGate
	public static final int gwRepay = 98; // Repay
	public static final int gwPayWiser = 100; // PayWiser
	public static final int gwBlueSnap = 104; // BlueSnap
	public static final int gwBASYS = 106; // BASYS


  /**
   * Created in the constructor and never reset, so every getter and setter assumes it is non-null.
   */
  private RecurringbillingEngine engine = null;
  /**
   * Passed to the engine at construction and never used directly by this class.
   */
  private Object lock = null;
  /**
   * Transient, so a deserialized component has no listener until one is added again.
   */
  private transient RecurringbillingEventListener listener = null;

  /**
   * Null or empty means no key was supplied; getRuntimeLicense then tries a machine key lookup.
   */
  private String licenseKey = null;
  /**
   * Set after the first successful runtime key check so later method calls skip the check; it is
   * not reset when the key changes.
   */
  private boolean licenseChecked = false;

  // **********************************************************************
  //  Property About (String)
  // **********************************************************************

  /**
   * Read-only property for 'About' property editor.
   */
  public String getAbout() {
    // The value comes from the editor and ignores any state of this instance.
    return AboutPropertyEditor.getAboutText();
  }

  /**
   * Empty on purpose: About is read-only, but the bean property descriptor requires a setter name.
   */
  public void setAbout(String value) {
  }

  // **********************************************************************
  //  Constructors
  // **********************************************************************

  /**
   * Creates the component without a runtime license.
   */
  public Recurringbilling() { this(null); }

  /**
   * Creates the component with the given runtime license and default property values.
   */
  public Recurringbilling(String rtkey) {
    // Engine defaults are applied with initializing set to true so the engine can tell them apart
    // from user assignments.
    super();
    licenseKey = rtkey;
    // Initialize the underlying engine
    try {
      // The lock must exist before the engine, which receives it as a constructor argument.
      lock = new Object();
      engine = new RecurringbillingEngine(this,lock);
      engine.initializing = true;
      // GUI availability is only pushed to the engine when the engine asks for it.
      if(engine.needsGuiCheck()) {
        if(Beans.isGuiAvailable()) { 
          engine.setGuiAvailable(true); 
        } else { 
          engine.setGuiAvailable(false); 
        } 
      }
      // A new component has no gateway selected.
      engine.setECheckPaymentType(ptWEB);
      engine.setGateway(gwNoGateway);
      engine.setGatewayURL("");
      engine.setInvoiceNumber("");
      engine.setMerchantLogin("");
      engine.setMerchantPassword("");
      engine.setSubscriptionDesc("");
      engine.setSubscriptionName("");
      engine.setTestMode(false);
      // Default timeout is 30; the unit is defined by the engine.
      engine.setTimeout(30);
      engine.setTransactionId("");
    }
    catch(ProcessingException e) { //ignore
    }
    // Runs even if a default setter threw, so the engine always leaves initialization mode.
    engine.initializing = false;
  }

  /**
   * Contains the customer's credit card information.
   */
  public CCCard getCard() {
    // Each call wraps the engine value in a new CCCard; a null engine value gives null instead of
    // an empty wrapper.
    CardData ret = engine.getCard();
    if(ret==null) return null;
    return new CCCard(ret);
  }

  /**
   * Contains the customer's credit card information.
   */
  public void setCard(CCCard object) throws InPayException {
    // Null clears the engine value; otherwise the wrapper is converted back to engine data before
    // it is stored.
    try { engine.setCard((CardData)(object==null ? null : object.getCardData())); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Contains the customer's name, address, and other identifying information.
   */
  public EPCustomer getCustomer() {
    Customer ret = engine.getCustomer();
    if(ret==null) return null;
    return new EPCustomer(ret);
  }

  /**
   * Contains the customer's name, address, and other identifying information.
   */
  public void setCustomer(EPCustomer object) throws InPayException {
    try { engine.setCustomer((Customer)(object==null ? null : object.getDelegate())); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Bank account and routing information for an electronic check transaction.
   */
  public EPBank getECheckBank() {
    BankAccount ret = engine.getECheckBank();
    if(ret==null) return null;
    return new EPBank(ret);
  }

  /**
   * Bank account and routing information for an electronic check transaction.
   */
  public void setECheckBank(EPBank object) throws InPayException {
    try { engine.setECheckBank((BankAccount)(object==null ? null : object.getDelegate())); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * The type of check payment request (commonly referred to as SEC Code).
   */
  public int getECheckPaymentType() { return (int)engine.getECheckPaymentType(); }

  /**
   * The type of check payment request (commonly referred to as SEC Code).
   */
  public void setECheckPaymentType(int value) throws InPayException {
    try { engine.setECheckPaymentType((int)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Gateway to process transactions with.
   */
  public int getGateway() { return (int)engine.getGateway(); }

  /**
   * Gateway to process transactions with.
   */
  public void setGateway(int value) throws InPayException {
    try { engine.setGateway((int)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Default URL for a specific Gateway .
   */
  public String getGatewayURL() { return engine.getGatewayURL(); }

  /**
   * Default URL for a specific Gateway .
   */
  public void setGatewayURL(String value) throws InPayException {
    try { engine.setGatewayURL((String)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Merchant-generated invoice number.
   */
  public String getInvoiceNumber() { return engine.getInvoiceNumber(); }

  /**
   * Merchant-generated invoice number.
   */
  public void setInvoiceNumber(String value) throws InPayException {
    try { engine.setInvoiceNumber((String)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Merchant's Gateway login.
   */
  public String getMerchantLogin() { return engine.getMerchantLogin(); }

  /**
   * Merchant's Gateway login.
   */
  public void setMerchantLogin(String value) throws InPayException {
    try { engine.setMerchantLogin((String)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Merchant's Gateway password.
   */
  public String getMerchantPassword() { return engine.getMerchantPassword(); }

  /**
   * Merchant's Gateway password.
   */
  public void setMerchantPassword(String value) throws InPayException {
    try { engine.setMerchantPassword((String)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * This property is used to specify the payment schedule for a recurring billing.
   */
  public EPPaymentSchedule getPaymentSchedule() {
    // The engine holds the schedule as a PaymentResponse, which is wrapped as EPPaymentSchedule.
    PaymentResponse ret = engine.getPaymentSchedule();
    if(ret==null) return null;
    return new EPPaymentSchedule(ret);
  }

  /**
   * This property is used to specify the payment schedule for a recurring billing.
   */
  public void setPaymentSchedule(EPPaymentSchedule object) throws InPayException {
    try { engine.setPaymentSchedule((PaymentResponse)(object==null ? null : object.getSchedule())); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * A set of properties related to proxy access.
   */
  public Proxy getProxy() {
    ProxyData ret = engine.getProxy();
    if(ret==null) return null;
    return new Proxy(ret);
  }

  /**
   * A set of properties related to proxy access.
   */
  public void setProxy(Proxy object) throws InPayException {
    try { engine.setProxy((object==null ? null : object.getDelegate())); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Contains the response to the recurring transaction.
   */
  public EPRecurringResponse getResponse() {
    // Read-only: filled by the engine after a call, with no matching setter.
    ContactRecord ret = engine.getResponse();
    if(ret==null) return null;
    return new EPRecurringResponse(ret);
  }

  /**
   * Contains the customer's shipping name, address, and other identifying information.
   */
  public EPShipInfo getShippingInfo() {
    OrderItem ret = engine.getShippingInfo();
    if(ret==null) return null;
    return new EPShipInfo(ret);
  }

  /**
   * Contains the customer's shipping name, address, and other identifying information.
   */
  public void setShippingInfo(EPShipInfo object) throws InPayException {
    try { engine.setShippingInfo((OrderItem)(object==null ? null : object.getShipInfo())); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * A list of additional fields to send in the request.
   */
  public EPSpecialFieldList getSpecialFields() {
    // Never null; the list is always wrapped, and the false flag is passed through to the wrapper.
    return new EPSpecialFieldList(engine.getSpecialFields(),false);
  }

  /**
   * Instructs the component to unconditionally accept the server certificate that matches the supplied certificate.
   */
  public Certificate getSSLAcceptServerCert() {
    CertificateData ret = engine.getSSLAcceptServerCert();
    if(ret==null) return null;
    return new Certificate(ret);
  }

  /**
   * Instructs the component to unconditionally accept the server certificate that matches the supplied certificate.
   */
  public void setSSLAcceptServerCert(Certificate object) throws InPayException {
    try { engine.setSSLAcceptServerCert((CertificateData)(object==null ? null : object.getDelegate())); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * The certificate to be used during SSL negotiation.
   */
  public Certificate getSSLCert() {
    CertificateData ret = engine.getSSLCert();
    if(ret==null) return null;
    return new Certificate(ret);
  }

  /**
   * The certificate to be used during SSL negotiation.
   */
  public void setSSLCert(Certificate object) throws InPayException {
    try { engine.setSSLCert((CertificateData)(object==null ? null : object.getDelegate())); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * The server certificate for the last established connection.
   */
  public Certificate getSSLServerCert() {
    // Read-only: describes the last connection, so it stays null until one has been made.
    CertificateData ret = engine.getSSLServerCert();
    if(ret==null) return null;
    return new Certificate(ret);
  }

  /**
   * Description of recurring subscription.
   */
  public String getSubscriptionDesc() { return engine.getSubscriptionDesc(); }

  /**
   * Description of recurring subscription.
   */
  public void setSubscriptionDesc(String value) throws InPayException {
    try { engine.setSubscriptionDesc((String)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Contains the recurring subscription details.
   */
  public EPSubscriptionDetails getSubscriptionDetails() {
    ListQuery ret = engine.getSubscriptionDetails();
    if(ret==null) return null;
    return new EPSubscriptionDetails(ret);
  }

  /**
   * The name of the recurring subscription or profile.
   */
  public String getSubscriptionName() { return engine.getSubscriptionName(); }

  /**
   * The name of the recurring subscription or profile.
   */
  public void setSubscriptionName(String value) throws InPayException {
    try { engine.setSubscriptionName((String)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Turns test mode on and off for transactions sent to the current Gateway .
   */
  public boolean isTestMode() { return engine.isTestMode(); }

  /**
   * Turns test mode on and off for transactions sent to the current Gateway .
   */
  public void setTestMode(boolean value) throws InPayException {
    try { engine.setTestMode(value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * A timeout for the component.
   */
  public int getTimeout() { return (int)engine.getTimeout(); }

  /**
   * A timeout for the component.
   */
  public void setTimeout(int value) throws InPayException {
    try { engine.setTimeout((int)value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Merchant-generated transaction Id used for all transactions.
   */
  public String getTransactionId() { return engine.getTransactionId(); }

  /**
   * Merchant-generated transaction Id used for all transactions.
   */
  public void setTransactionId(String value) throws InPayException {
    // Unlike the other setters, the value is passed without a cast; the behaviour is the same.
    try { engine.setTransactionId(value); }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  //  Property RuntimeLicense (String)
  // **********************************************************************

  /**
   * Returns the RuntimeLicense for this component at runtime.
   */
  public String getRuntimeLicense() {
    // A key set directly or by an earlier lookup wins, so the machine lookup runs at most until it
    // returns a value.
    if (licenseKey != null && licenseKey.length() > 0) {
      return licenseKey;
    }
    try {
    	// Any lookup failure is swallowed and leaves the key null, which is then reported as an
    	// empty string.
    	licenseKey = LicenseChecker.checkMachineKey(27, Recurringbilling.class, new int[1]);
    } catch (Exception ex) {
    	// do nothing
    }
    // Callers always get a non-null string.
    if (licenseKey == null)
    	return "";

    return licenseKey;
  }
  /**
   * Sets the RuntimeLicense for this component at runtime.
   */
  public void setRuntimeLicense(String value) {
    // Null or empty values are ignored and leave the current key in place.
    if (value != null && value.length() > 0) {
      licenseKey = value;
    }

    // "-" is the only way to clear the key back to null.
    if ("-".equals(value)) {
    	licenseKey = null;
    }
  }


  // **********************************************************************
  // Method AddSpecialField()
  // **********************************************************************

  /**
   * Adds a name/value pair to the special fields for the current transaction.
   */
  public void addSpecialField(String name, String value) throws InPayException {
    // Every method runs the runtime key check once before touching the engine; a failed check
    // throws and leaves licenseChecked false, so the next call checks again.
    try {
      // runtime keycheck
      if (!licenseChecked) {
        // The key passed is the field as it stands, not getRuntimeLicense(), so no machine lookup
        // happens here.
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      engine.addSpecialField(name,value);
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method CancelSubscription()
  // **********************************************************************

  /**
   * Cancels a subscription with the current Gateway .
   */
  public void cancelSubscription(String subscriptionId) throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      engine.cancelSubscription(subscriptionId);
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method Config()
  // **********************************************************************

  /**
   * Configuration method to set/retrieve an internal system variable.
   */
  public String config(String configurationString) throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
	  // "NodeID", matched in any case, is answered locally and never reaches the engine.
	  if ("NodeID".equalsIgnoreCase(configurationString))
		return LicenseUtil.LIC_GETNODEID();
      return engine.config(configurationString);

    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method CreateSubscription()
  // **********************************************************************

  /**
   * Creates a new subscription.
   */
  public void createSubscription() throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      engine.createSubscription();
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method DoEvents()
  // **********************************************************************

  /**
   * Processes pending events.
   */
  public void doEvents() throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      engine.doEvents();
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method GetResponseVar()
  // **********************************************************************

  /**
   * Returns the value of a response variable specified by its name in the server response.
   */
  public String getResponseVar(String responseName) throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      // Only valid after a call that produced a server response.
      return engine.getResponseVar(responseName);
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method GetSubscriptionStatus()
  // **********************************************************************

  /**
   * Retrieves the status of a specific subscription.
   */
  public void getSubscriptionStatus(String subscriptionId) throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      // The status is not returned here; it lands in the engine's response and subscription
      // details.
      engine.getSubscriptionStatus(subscriptionId);
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method Interrupt()
  // **********************************************************************

  /**
   * Interrupts the current action.
   */
  public void interrupt() throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      engine.interrupt();
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method ResetSpecialFields()
  // **********************************************************************

  /**
   * Removes all previously set special fields.
   */
  public void resetSpecialFields() throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      engine.resetSpecialFields();
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  // Method UpdateSubscription()
  // **********************************************************************

  /**
   * Updates an existing subscription with the current Gateway .
   */
  public void updateSubscription(String subscriptionId) throws InPayException {
    try {
      // runtime keycheck
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(27, Recurringbilling.class, licenseKey);
        licenseChecked = true;
      }
      engine.updateSubscription(subscriptionId);
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  // **********************************************************************
  //  Event handling
  // **********************************************************************

  /**
   * Releases the resources held by the underlying engine.
   */
  public void dispose() throws InPayException  {
    try {
      // Guarded because finalize may call this on a partly built object.
      if(engine!=null) engine.dispose();
    }
    catch(ProcessingException e) { throw new InPayException(e); }
  }

  /**
   * Finalizes the component.
   */
  @Override
  protected void finalize() throws Throwable {
    // super.finalize runs even if dispose throws.
    try { dispose(); }
    finally { super.finalize(); }
  }

  /**
   * Called by the engine; with no listener the event is dropped.
   */
  public void fireError(int errorCode, String description) {
    if(listener==null) return;
    RecurringbillingErrorEvent event = new RecurringbillingErrorEvent(this);
    event.errorCode = errorCode;
    event.description = description;
    // An exception from listener code is not propagated; it is handed back to the engine as error
    // code -1.
    try { listener.error(event); }
    catch(Throwable t) {
      ProcessingException pe = new ProcessingException(t,-1,"External application error: " + t.getMessage());
      // Unlike the other fire methods, no error event is raised here, which avoids calling error()
      // again from its own failure.
      engine.reportError(pe);
    }
  }

  /**
   * accept is a one-element array used as an in/out flag: the listener may change event.accept,
   * and the result is copied back.
   */
  public void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept) {
    if(listener==null) return;
    RecurringbillingSSLServerAuthenticationEvent event = new RecurringbillingSSLServerAuthenticationEvent(this);
    event.certEncoded = certEncoded;
    event.certSubject = certSubject;
    event.certIssuer = certIssuer;
    event.status = status;
    event.accept = accept[0];
    try { listener.SSLServerAuthentication(event); }
    catch(Throwable t) {
      ProcessingException pe = new ProcessingException(t,-1,"External application error: " + t.getMessage());
      RecurringbillingErrorEvent errEvent = new RecurringbillingErrorEvent(this);
      errEvent.errorCode = pe.getCode();
      errEvent.description = pe.getMessage();
      // This call is outside the try, so an exception thrown by error() here propagates to the
      // caller.
      listener.error(errEvent);
      engine.reportError(pe);
    }
    // Also runs after a listener exception, returning whatever accept value the event holds at
    // that point.
    accept[0] = event.accept;
  }

  public void fireSSLStatus(String message) {
    if(listener==null) return;
    RecurringbillingSSLStatusEvent event = new RecurringbillingSSLStatusEvent(this);
    event.message = message;
    try { listener.SSLStatus(event); }
    catch(Throwable t) {
      ProcessingException pe = new ProcessingException(t,-1,"External application error: " + t.getMessage());
      RecurringbillingErrorEvent errEvent = new RecurringbillingErrorEvent(this);
      errEvent.errorCode = pe.getCode();
      errEvent.description = pe.getMessage();
      listener.error(errEvent);
      engine.reportError(pe);
    }
  }

  /**
   * Only one listener is kept; adding another replaces the first and never throws
   * TooManyListenersException.
   */
  public synchronized void addRecurringbillingEventListener(RecurringbillingEventListener value) throws TooManyListenersException {
    listener = value;
  }

  /**
   * Clears the listener whatever argument is passed.
   */
  public synchronized void removeRecurringbillingEventListener(RecurringbillingEventListener value) {
    listener = null;
  }

}
