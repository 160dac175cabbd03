/*
 * Configures and runs payment transactions with bank, customer and check data through a
 * PaymentEngine created in the constructor, which holds all property state. Getters and setters
 * forward to the engine, wrapping SolviDor objects in inpay types and turning each
 * ProcessingException into an InPayException. Each operation method first passes a runtime license
 * check that is skipped for the rest of the instance's life once it succeeds. The engine is given
 * this instance, and the public fire methods deliver events to at most one registered listener,
 * routing listener failures to the engine's reportError. dispose releases the engine and is also
 * called from finalize.
 */
package inpay;

import SolviDor.BankAccount;
import SolviDor.Certificate2;
import SolviDor.ContactBytesRecord;
import SolviDor.Customer;
import SolviDor.EcheckContract;
import SolviDor.LicenseBase;
import SolviDor.PaymentEngine;
import SolviDor.ProcessingException;
import SolviDor.ProxyConfig;

import java.io.Serializable;

public class Echeck
implements EcheckContract,
Serializable
{

	private transient String cachedValue = null;

/**
* Invalid Gateway
*/
public static final int gwNoGateway=0;
/**
* Authorize.net
*/
public static final int gwAuthorizeNet=1;
/**
* eProcessingNetwork
*/
public static final int gwEprocessing=2;
/**
* iTransact
*/
public static final int gwITransact=4;
/**
* NetBilling
*/
public static final int gwNetBilling=5;
/**
* PayFlowPro
*/
public static final int gwPayFlowPro=6;
/**
* USAePay
*/
public static final int gwUSAePay=7;
/**
* PlugnPay
*/
public static final int gwPlugNPay=8;
/**
* PlanetPayment
*/
public static final int gwPlanetPayment=9;
/**
 * Gateway codes are fixed identifiers, not list positions: the sequence runs 9, 10, 11, 12 and
 * then jumps to 15, so callers must pass the constant itself to setGateway.
 */
public static final int gwMPCS=10;
/**
* RTWare
*/
public static final int gwRTWare=11;
/**
* ECX
*/
public static final int gwECX=12;
/**
* MerchantAnywhere
*/
public static final int gwMerchantAnywhere=15;
/**
* TrustCommerce
*/
public static final int gwTrustCommerce=19;
/**
* PayFuse
*/
public static final int gwPayFuse=21;
/**
* PayflowLink
*/
public static final int gwPayFlowLink=22;
/**
* Orbital
*/
public static final int gwOrbital=23;
/**
* LinkPoint
*/
public static final int gwLinkPoint=24;
/**
* Fast Transact
*/
public static final int gwFastTransact=27;
/**
* NetworkMerchants
*/
public static final int gwNetworkMerchants=28;
/**
* PRIGate
*/
public static final int gwPRIGate=30;
/**
* Merchant Partners
*/
public static final int gwMerchantPartners=31;
/**
* CyberCash
*/
public static final int gwCyberCash=32;
/**
* First Data
*/
public static final int gwFirstData=33;
/**
* YourPay
*/
public static final int gwYourPay=34;
/**
* ACH Payments
*/
public static final int gwACHPayments=35;
/**
* Payments Gateway
*/
public static final int gwPaymentsGateway=36;
/**
* CyberSource
*/
public static final int gwCyberSource=37;
/**
* Go Emerchant
*/
public static final int gwGoEMerchant=39;
/**
* Trans-First
*/
public static final int gwTransFirst=40;
/**
* Chase Paymentech
*/
public static final int gwChase=41;
/**
* Nex-Commerce
*/
public static final int gwNexCommerce=42;
/**
* Transaction Central
*/
public static final int gwTransactionCentral=44;
/**
* Sterling Gateway
*/
public static final int gwSterling=45;
/**
* Sage Payments Solutions
*/
public static final int gwSagePayments=50;
/**
* Verifi Protect Direct
*/
public static final int gwVerifi=54;
/**
* Intuit QuickBooks Merchant Service
*/
public static final int gwQBMS=61;
/**
* Heartland Payment Systems
*/
public static final int gwHeartland=62;
/**
* Litle and Company
*/
public static final int gwLitle=63;
/**
* BrainTree Payments
*/
public static final int gwBrainTree=64;
/**
* JetPay
*/
public static final int gwJetPay=65;
/**
* HSBC
*/
public static final int gwHSBC=66;
/**
* Blue Pay
*/
public static final int gwBluePay=67;
/**
* Adyen
*/
public static final int gwAdyen=68;
/**
* PayTrace
*/
public static final int gwPayTrace=70;
/**
 * setGateway passes a code such as this one to the engine unchanged, and getGateway reads it back
 * through the engine's getGatewayType.
 */
public static final int gwGoToBilling=73;
/**
* Trans National Bankcard
*/
public static final int gwTransNationalBankcard=74;
/**
* Netbanx
*/
public static final int gwNetbanx=75;
/**
* ACH Federal
*/
public static final int gwACHFederal=78;
/**
* Bluefin
*/
public static final int gwBluefin=82;
/**
* PayScape
*/
public static final int gwPayscape=83;
/**
* PayDirect
*/
public static final int gwPayDirect=84;
/**
* 5th Dimension
*/
public static final int gw5thDimension=86;
/**
* WorldPayLink
*/
public static final int gwWorldPayLink=87;
/**
* FirstData Pay Point
*/
public static final int gwFirstDataPayPoint=90;
/**
* Authorize.NET XML
*/
public static final int gwAuthorizeNetXML=96;
/**
* PhoeniXGate
*/
public static final int gwPhoeniXGate=97;
/**
* Repay
*/
public static final int gwRepay=98;
/**
* BlueSnap
*/
public static final int gwBlueSnap=104;
/**
* Business Accelerator Services
*/
public static final int gwBASYS=106;


/**
* Web
*/
public static final int ptWEB=0;
/**
* Prearranged Payment Deposit
*/
public static final int ptPPD=1;
/**
* Telephone Initiated Entry
*/
public static final int ptTEL=2;
/**
* Cash Concentration or Disbursement
*/
public static final int ptCCD=3;
/**
* Accounts Receivable Entry
*/
public static final int ptARC=4;
/**
* Back Office Conversion
*/
public static final int ptBOC=5;
/**
* Point of Purchase Entry
*/
public static final int ptPOP=6;
/**
* Re-presented Check Entry
*/
public static final int ptRCK=7;

	/**
	 * Holds every property value; all getters and setters go through it, so it must exist before
	 * any of them run, which the constructor ensures.
	 */
	private PaymentEngine engine = null;
	/**
	 * Created once per instance and handed to the engine; this class never synchronizes on it
	 * itself.
	 */
	private Object lock = null;
	/**
	 * Transient, so a deserialized instance delivers no events until a listener is added again.
	 */
	private transient EcheckEventListener eventListener = null;
	/**
	 * Null or empty means not yet known, which makes getRuntimeLicense ask LicenseChecker; the
	 * operation methods pass this field as it stands to checkRuntimeKey.
	 */
	private String runtimeLicense = null;

	public String getAbout() {
		return AboutPropertyEditor.getAboutText();
	}

	/**
	 * Discards the value, so the About text always comes from AboutPropertyEditor.
	 */
	public void setAbout(String about) {
	}

	public Echeck()
	{
	// Leaves runtimeLicense null until setRuntimeLicense or getRuntimeLicense fills it.
	this(null);
	}

	public Echeck(String rl)
	{
	runtimeLicense = rl;
	try
	{
	lock = new Object();
	//create configuration properties
	engine = new PaymentEngine(this, lock);
	// Raised while the defaults below are applied and lowered after the empty catch, so it is
	// cleared even if a setter throws, though the setters after the failing one are then skipped.
	engine.initializing=true;
	//initialize
	if (engine.needsGuiCheck()) engine.setGuiAvailable(java.beans.Beans.isGuiAvailable());
	engine.setCheckNumber("");
	engine.setCompanyName("");
	// Defaults: no gateway, the web payment type, test mode off, a timeout of 30, and empty
	// strings for the text properties set here.
	engine.setGateway(gwNoGateway);
	engine.setGatewayURL("");
	engine.setInvoiceNumber("");
	engine.setLicenseDOB("");
	engine.setLicenseNumber("");
	engine.setLicenseState("");
	engine.setMerchantLogin("");
	engine.setMerchantPassword("");
	engine.setPaymentType(ptWEB);
	engine.setTaxId("");
	engine.setTestMode(false);
	engine.setTimeout(30);
	engine.setTransactionAmount("");
	engine.setTransactionDesc("");
	engine.setTransactionId("");
	}
	catch(ProcessingException e)
	{
	}
	engine.initializing=false;
	}

	/**
	 * A new EPBank is built on each call, so results should not be compared by identity; null from
	 * the engine stays null. getCustomer, getProxy, getResponse and the certificate getters follow
	 * the same pattern.
	 */
	public EPBank getBank() {
		BankAccount rv1 = engine.getBank();
		return( rv1 != null ? new EPBank( rv1 ) : null );
	}

	public void setBank(EPBank value) throws InPayException {
		// null is forwarded as null rather than dereferenced. Every setter wraps
		// ProcessingException in InPayException, so callers see only the inpay exception type.
		try { engine.setBank( value != null ? value.getDelegate() : null ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getCheckNumber() {
		return engine.getCheckNumber();
	}

	public void setCheckNumber(String value) throws InPayException {
		try { engine.setCheckNumber( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getCompanyName() {
		return engine.getCompanyName();
	}

	public void setCompanyName(String value) throws InPayException {
		try { engine.setCompanyName( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public EPCustomer getCustomer() {
		Customer rv1 = engine.getCustomer();
		return( rv1 != null ? new EPCustomer( rv1 ) : null );
	}

	public void setCustomer(EPCustomer value) throws InPayException {
		try { engine.setCustomer( value != null ? value.getDelegate() : null ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public int getGateway() {
		// Reads back through the engine's getGatewayType rather than a getGateway method.
		return engine.getGatewayType();
	}

	public void setGateway(int value) throws InPayException {
		try { engine.setGateway( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getGatewayURL() {
		return engine.getGatewayURL();
	}

	public void setGatewayURL(String value) throws InPayException {
		try { engine.setGatewayURL( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getInvoiceNumber() {
		return engine.getInvoiceNumber();
	}

	public void setInvoiceNumber(String value) throws InPayException {
		try { engine.setInvoiceNumber( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getLicenseDOB() {
		return engine.getLicenseDOB();
	}

	public void setLicenseDOB(String value) throws InPayException {
		try { engine.setLicenseDOB( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getLicenseNumber() {
		return engine.getLicenseNumber();
	}

	public void setLicenseNumber(String value) throws InPayException {
		try { engine.setLicenseNumber( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getLicenseState() {
		return engine.getLicenseState();
	}

	public void setLicenseState(String value) throws InPayException {
		try { engine.setLicenseState( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getMerchantLogin() {
		return engine.getMerchantLogin();
	}

	public void setMerchantLogin(String value) throws InPayException {
		try { engine.setMerchantLogin( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getMerchantPassword() {
		return engine.getMerchantPassword();
	}

	public void setMerchantPassword(String value) throws InPayException {
		try { engine.setMerchantPassword( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public int getPaymentType() {
		return engine.getPaymentType();
	}

	public void setPaymentType(int value) throws InPayException {
		try { engine.setPaymentType( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public Proxy getProxy() {
		ProxyConfig rv1 = engine.getProxy();
		return( rv1 != null ? new Proxy( rv1 ) : null );
	}

	public void setProxy(Proxy value) throws InPayException {
		try { engine.setProxy( value != null ? value.getDelegate() : null ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * Has no setter; the value comes from the engine and null stays null.
	 */
	public EPResponse getResponse() {
		ContactBytesRecord rv1 = engine.getResponse();
		return( rv1 != null ? new EPResponse( rv1 ) : null );
	}

	public EPSpecialFieldList getSpecialFields() {
		// Builds a new list view on each call with the read-only flag false, so it can be edited.
		return new EPSpecialFieldList(engine.getSpecialFields(), false);
	}

	public Certificate getSSLAcceptServerCert() {
		Certificate2 rv1 = engine.getSSLAcceptServerCert();
		return( rv1 != null ? new Certificate( rv1 ) : null );
	}

	public void setSSLAcceptServerCert(Certificate value) throws InPayException {
		try { engine.setSSLAcceptServerCert( value != null ? value.getDelegate() : null ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public Certificate getSSLCert() {
		Certificate2 rv1 = engine.getSSLCert();
		return( rv1 != null ? new Certificate( rv1 ) : null );
	}

	public void setSSLCert(Certificate value) throws InPayException {
		try { engine.setSSLCert( value != null ? value.getDelegate() : null ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * Unlike the other two certificate properties, this one has no setter.
	 */
	public Certificate getSSLServerCert() {
		Certificate2 rv1 = engine.getSSLServerCert();
		return( rv1 != null ? new Certificate( rv1 ) : null );
	}

	public String getTaxId() {
		return engine.getTaxId();
	}

	public void setTaxId(String value) throws InPayException {
		try { engine.setTaxId( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public boolean isTestMode() {
		return engine.isTestMode();
	}

	public void setTestMode(boolean value) throws InPayException {
		try { engine.setTestMode( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public int getTimeout() {
		return engine.getTimeout();
	}

	public void setTimeout(int value) throws InPayException {
		try { engine.setTimeout( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getTransactionAmount() {
		return engine.getTransactionAmount();
	}

	public void setTransactionAmount(String value) throws InPayException {
		try { engine.setTransactionAmount( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getTransactionDesc() {
		return engine.getTransactionDesc();
	}

	public void setTransactionDesc(String value) throws InPayException {
		try { engine.setTransactionDesc( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getTransactionId() {
		return engine.getTransactionId();
	}

	public void setTransactionId(String value) throws InPayException {
		try { engine.setTransactionId( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}


	/**
	 * Returns a stored non-empty license directly. Otherwise it asks checkMachineKey, ignoring any
	 * exception, and stores the result so later calls reuse it. If that yields null, "" is
	 * returned but the field stays null, so the lookup repeats on the next call. An empty stored
	 * string also triggers the lookup.
	 */
	public String getRuntimeLicense() {
		if (runtimeLicense != null && runtimeLicense.length() > 0) return runtimeLicense;
		try{
		runtimeLicense = SolviDor.LicenseChecker.checkMachineKey(30, Echeck.class, new int[1]);
		}catch(Exception e){}
		if(runtimeLicense == null) {
		return "";
		}
		return runtimeLicense;
	}

	/**
	 * null and "" are ignored, leaving the current value. "-" is first stored and then replaced by
	 * null, which makes the next getRuntimeLicense look the license up again.
	 */
	public void setRuntimeLicense(String value) {
		if (value != null && value.length() > 0) runtimeLicense = value;
		if("-".equals(value)) runtimeLicense = null;
	}

	/**
	 * Set only after checkRuntimeKey returns normally; if the check throws, it stays false and the
	 * next operation checks again. It is not transient, so it is serialized with the instance.
	 */
	private boolean licenseChecked = false;

	/**
	 * Every operation method below runs this same gate before calling the engine: the first
	 * successful check sets licenseChecked, and later calls skip the check. Only
	 * ProcessingException is converted to InPayException; anything else the check or the engine
	 * throws propagates unchanged.
	 */
	public void addSpecialField(String value, String $) throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		engine.addSpecialField( value, $ ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * Gated like addSpecialField before the engine call.
	 */
	public void authorize() throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		engine.authorize(); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String config(String value) throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		// A case-insensitive "NodeID" is answered from LicenseBase without reaching the engine,
		// but only after the license check; any other name goes to engine.config.
		if("NodeID".equalsIgnoreCase(value)) return LicenseBase.LIC_GETNODEID();
		return engine.config( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * Both arguments go to the engine unchanged after the license gate.
	 */
	public void credit(String value, String $) throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		engine.credit( value, $ ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * Gated like the other operations, so event processing also needs a valid license.
	 */
	public void doEvents() throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		engine.doEvents(); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	public String getResponseVar(String value) throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		return engine.getResponseVar( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * Even interrupt must pass the license gate; if the check throws, the engine is not
	 * interrupted.
	 */
	public void interrupt() throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		engine.interrupt(); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * licenseChecked is not cleared here, so the check is not repeated after a reset.
	 */
	public void reset() throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		engine.reset(); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * Gated like the other operations before the engine clears its special fields.
	 */
	public void resetSpecialFields() throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		engine.resetSpecialFields(); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * The value is handed to the engine unchanged after the license gate.
	 */
	public void voidTransaction(String value) throws InPayException {
		try {
		if (!licenseChecked) {
		SolviDor.LicenseChecker.checkRuntimeKey(30, Echeck.class, runtimeLicense);
		licenseChecked = true;
		}
		engine.voidTransaction( value ); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

	/**
	 * Not gated, so it works without a license; the null check guards an engine that was never
	 * created.
	 */
	public void dispose() throws InPayException {
		try { if( engine != null ) engine.dispose(); }
		catch( ProcessingException e ) { throw new InPayException( e ); }
	}

  protected void finalize() throws Throwable {
    // super.finalize runs in the finally block even if dispose throws.
    try { dispose(); } finally { super.finalize(); }
  }

	/**
	 * Does nothing without a listener. If the listener throws, the failure is wrapped with code -1
	 * and sent only to engine.reportError, not back to the listener's error handler.
	 */
	public void fireError(int errorCode, String description) {
		if (eventListener != null) {
			EcheckErrorEvent e = new EcheckErrorEvent(this);
			e.errorCode = errorCode;
			e.description = description;
			try {
				eventListener.error(e);
			}
			catch (Throwable t) {
				ProcessingException pe = new ProcessingException(t, -1, "External application error: " + t.getMessage());
				engine.reportError(pe);
			}
		}
	}

	/**
	 * accept is a one-element in/out array: its value seeds e.accept, the listener may change it,
	 * and the result is copied back after the try block. Without a listener accept[0] is left
	 * unchanged. A listener failure is reported to the listener's error handler and then to
	 * engine.reportError.
	 */
	public void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept) {
		if (eventListener != null) {
			EcheckSSLServerAuthenticationEvent e = new EcheckSSLServerAuthenticationEvent(this);
			e.certEncoded = certEncoded;
			e.certSubject = certSubject;
			e.certIssuer = certIssuer;
			e.status = status;
			e.accept = accept[0];
			try {
				eventListener.SSLServerAuthentication(e);
			}
			catch (Throwable t) {
				ProcessingException pe = new ProcessingException(t, -1, "External application error: " + t.getMessage());
				EcheckErrorEvent e1 = new EcheckErrorEvent(this);
				e1.errorCode = pe.getCode();
				e1.description = pe.getMessage();
				eventListener.error(e1);
				engine.reportError(pe);
			}
			accept[0] = e.accept;
		}
	}

	/**
	 * Same failure handling as fireSSLServerAuthentication: an error event to the listener, then
	 * engine.reportError.
	 */
	public void fireSSLStatus(String message) {
		if (eventListener != null) {
			EcheckSSLStatusEvent e = new EcheckSSLStatusEvent(this);
			e.message = message;
			try {
				eventListener.SSLStatus(e);
			}
			catch (Throwable t) {
				ProcessingException pe = new ProcessingException(t, -1, "External application error: " + t.getMessage());
				EcheckErrorEvent e1 = new EcheckErrorEvent(this);
				e1.errorCode = pe.getCode();
				e1.description = pe.getMessage();
				eventListener.error(e1);
				engine.reportError(pe);
			}
		}
	}


	/**
	 * Holds one listener only: a new one replaces the previous one rather than causing
	 * TooManyListenersException.
	 */
	public synchronized void addEcheckEventListener(EcheckEventListener eventListener) throws java.util.TooManyListenersException {
		this.eventListener = eventListener;
	}

	/**
	 * Clears the single listener slot, after which the fire methods do nothing.
	 */
	public synchronized void removeEcheckEventListener(EcheckEventListener eventListener) {
		this.eventListener = null;
	}

}
