/*
 * Exposes a payment-gateway charge component as a bean whose properties and operations all forward
 * to one ChargeEngine, which holds the actual state. Getters wrap engine objects such as
 * CreditCard, Customer, ProxyConfig or Certificate2 in new inpay wrappers, and setters unwrap
 * their delegates, passing null through in both directions. Every ProcessingException is rethrown
 * as InPayException. The constructor builds the engine around a private lock and seeds defaults.
 * Each operation except dispose first passes a one-time runtime license check on the stored key.
 * The fire methods deliver events to at most one registered listener and route listener failures
 * to the engine's error handler.
 */
package inpay;

import SolviDor.Certificate2;
import SolviDor.ChargeApi;
import SolviDor.ChargeEngine;
import SolviDor.ContactBytesRecord;
import SolviDor.CreditCard;
import SolviDor.Customer;
import SolviDor.LicenseBase;
import SolviDor.LicenseChecker;
import SolviDor.OrderItem;
import SolviDor.ProcessingException;
import SolviDor.ProxyConfig;

import java.io.Serializable;

public class Icharge implements ChargeApi, Serializable {

	private transient String cachedDescription = null;

	/**
	 * Reads the About text from AboutPropertyEditor on every call; nothing is stored here.
	 */
	public java.lang.String getAbout() {
		return inpay.AboutPropertyEditor.getAboutText();
	}
	/**
	 * Discards its argument, so the About property can only ever report getAboutText.
	 */
	public void setAbout(java.lang.String v) {
	}

	/**
	 * Gateway identifiers accepted by setGateway; 0 is the constructor's default, and the
	 * numbering skips 17 and 72.
	 */
	public final static int gwNoGateway = 0;
	public final static int gwAuthorizeNet = 1;
	public final static int gwEprocessing = 2;
	public final static int gwIntellipay = 3;
	public final static int gwITransact = 4;
	public final static int gwNetBilling = 5;
	public final static int gwPayFlowPro = 6;
	public final static int gwUSAePay = 7;
	public final static int gwPlugNPay = 8;
	public final static int gwPlanetPayment = 9;
	public final static int gwMPCS = 10;
	public final static int gwRTWare = 11;
	public final static int gwECX = 12;
	public final static int gwBankOfAmerica = 13;
	public final static int gwInnovative = 14;
	public final static int gwMerchantAnywhere = 15;
	public final static int gwSkipjack = 16;
	public final static int gw3DSI = 18;
	public final static int gwTrustCommerce = 19;
	public final static int gwPSIGate = 20;
	public final static int gwPayFuse = 21;
	public final static int gwPayFlowLink = 22;
	public final static int gwOrbital = 23;
	public final static int gwLinkPoint = 24;
	public final static int gwMoneris = 25;
	public final static int gwUSight = 26;
	public final static int gwFastTransact = 27;
	public final static int gwNetworkMerchants = 28;
	public final static int gwOgone = 29;
	public final static int gwPRIGate = 30;
	public final static int gwMerchantPartners = 31;
	public final static int gwCyberCash = 32;
	public final static int gwFirstData = 33;
	public final static int gwYourPay = 34;
	public final static int gwACHPayments = 35;
	public final static int gwPaymentsGateway = 36;
	public final static int gwCyberSource = 37;
	public final static int gwEway = 38;
	public final static int gwGoEMerchant = 39;
	public final static int gwTransFirst = 40;
	public final static int gwChase = 41;
	public final static int gwNexCommerce = 42;
	public final static int gwWorldPay = 43;
	public final static int gwTransactionCentral = 44;
	public final static int gwSterling = 45;
	public final static int gwPayJunction = 46;
	public final static int gwSECPay = 47;
	public final static int gwPaymentExpress = 48;
	public final static int gwMyVirtualMerchant = 49;
	public final static int gwSagePayments = 50;
	public final static int gwSecurePay = 51;
	public final static int gwMonerisUSA = 52;
	public final static int gwBeanstream = 53;
	public final static int gwVerifi = 54;
	public final static int gwSagePay = 55;
	public final static int gwMerchantESolutions = 56;
	public final static int gwPayLeap = 57;
	public final static int gwPayPoint = 58;
	public final static int gwWorldPayXML = 59;
	public final static int gwProPay = 60;
	public final static int gwQBMS = 61;
	public final static int gwHeartland = 62;
	public final static int gwLitle = 63;
	public final static int gwBrainTree = 64;
	public final static int gwJetPay = 65;
	public final static int gwHSBC = 66;
	public final static int gwBluePay = 67;
	public final static int gwAdyen = 68;
	public final static int gwBarclay = 69;
	public final static int gwPayTrace = 70;
	public final static int gwYKC = 71;
	public final static int gwGoToBilling = 73;
	public final static int gwTransNationalBankcard = 74;
	public final static int gwNetbanx = 75;
	public final static int gwMIT = 76;
	public final static int gwDataCash = 77;
	public final static int gwACHFederal = 78;
	public final static int gwGlobalIris = 79;
	public final static int gwFirstDataE4 = 80;
	public final static int gwFirstAtlantic = 81;
	public final static int gwBluefin = 82;
	public final static int gwPayscape = 83;
	public final static int gwPayDirect = 84;
	public final static int gwAuthorizeNetCIM = 85;
	public final static int gw5thDimension = 86;
	public final static int gwWorldPayLink = 87;
	public final static int gwPaymentWorkSuite = 88;
	public final static int gwPSIGateXML = 89;
	public final static int gwFirstDataPayPoint = 90;
	public final static int gwExPay = 91;
	public final static int gwPayvision = 92;
	public final static int gwConverge = 93;
	public final static int gwPayeezy = 94;
	public final static int gwMonetra = 95;
	public final static int gwAuthorizeNetXML = 96;
	public final static int gwPhoeniXGate = 97;
	public final static int gwRepay = 98;
	public final static int gwGlobalPayroll = 99;
	public final static int gwPayWiser = 100;
	public final static int gwVeritas = 101;
	public final static int gwStripe = 102;
	public final static int gwKartePay = 103;
	public final static int gwBlueSnap = 104;
	public final static int gwAmericanPaymentSolutions = 105;
	public final static int gwBASYS = 106;

	/**
	 * Holds every property value and performs every operation; each accessor reads it at call
	 * time, so no value is kept on this object.
	 */
	private ChargeEngine engine = null;
	/**
	 * Private monitor handed to the engine at construction; nothing in this class synchronizes on
	 * it.
	 */
	private Object lock = null;
	/**
	 * Transient, so a deserialized instance starts with no listener and fires no events until one
	 * is added again.
	 */
	private transient IchargeEventListener eventListener = null;
	/**
	 * Key checked before the first operation; null or empty means none was supplied, and
	 * getRuntimeLicense may fill it from a machine lookup.
	 */
	private String licenseKey = null;
	/**
	 * Becomes true after the first successful runtime check and is never cleared, so a later
	 * setRuntimeLicense does not trigger a new check.
	 */
	private boolean keyVerified = false;

	public Icharge() {
		// Equivalent to passing null, so a key must later come from setRuntimeLicense or
		// getRuntimeLicense.
		this(null);
	}

	public Icharge(String licenseKey) {

		this.licenseKey = licenseKey;

		try {

			// Created before the engine because the engine constructor receives it.
			lock = new Object();

			engine = new ChargeEngine(this, lock);

			// Raised only while the defaults below are written and lowered again after the catch.
			engine.settingDefaults = true;

			// GUI availability is forwarded only when the engine reports GUI support.
			if (engine.supportsGui()) {
				engine.setGuiAvailable(java.beans.Beans.isGuiAvailable());
			}

			// Defaults: no gateway, empty strings, test mode off and a 30 second
			// timeout. If one of these throws ProcessingException, the rest are skipped and
			// construction still completes.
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

		} catch (ProcessingException p) {}

		// Placed after the catch so the flag is lowered even when a default setter threw and the
		// remaining defaults were skipped.
		engine.settingDefaults = false;

	}

	public java.lang.String getAuthCode() {
		return engine.getAuthCode();
	}

	public void setAuthCode(java.lang.String v) throws InPayException {
		try {
			engine.setAuthCode(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public EPCard getCard() {
		CreditCard ret = engine.getCard();
		// Builds a new EPCard on each call, so two calls never return the same wrapper object even
		// for one engine card.
		return ret != null ? new EPCard(ret) : null;
	}

	public void setCard(EPCard v) throws InPayException {
		try {
			// Passing null hands null to the engine, which lets a caller clear the card.
			engine.setCard(v != null ? v.getDelegate() : null);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public EPCustomer getCustomer() {
		Customer ret = engine.getCustomer();
		return ret != null ? new EPCustomer(ret) : null;
	}

	public void setCustomer(EPCustomer v) throws InPayException {
		try {
			engine.setCustomer(v != null ? v.getDelegate() : null);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public int getGateway() {
		return engine.getGateway();
	}

	public void setGateway(int v) throws InPayException {
		try {
			engine.setGateway(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getGatewayURL() {
		return engine.getGatewayURL();
	}

	public void setGatewayURL(java.lang.String v) throws InPayException {
		try {
			engine.setGatewayURL(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getInvoiceNumber() {
		return engine.getInvoiceNumber();
	}

	public void setInvoiceNumber(java.lang.String v) throws InPayException {
		try {
			engine.setInvoiceNumber(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getLevel2Aggregate() {
		return engine.getLevel2Aggregate();
	}

	public void setLevel2Aggregate(java.lang.String v) throws InPayException {
		try {
			engine.setLevel2Aggregate(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getLevel3Aggregate() {
		return engine.getLevel3Aggregate();
	}

	public void setLevel3Aggregate(java.lang.String v) throws InPayException {
		try {
			engine.setLevel3Aggregate(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getMerchantLogin() {
		return engine.getMerchantLogin();
	}

	public void setMerchantLogin(java.lang.String v) throws InPayException {
		try {
			engine.setMerchantLogin(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getMerchantPassword() {
		return engine.getMerchantPassword();
	}

	public void setMerchantPassword(java.lang.String v) throws InPayException {
		try {
			engine.setMerchantPassword(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	/**
	 * A new Proxy wrapper is built around the engine's ProxyConfig on each call; null stays null.
	 */
	public Proxy getProxy() {
		ProxyConfig ret = engine.getProxyConfig();
		return ret != null ? new Proxy(ret) : null;
	}

	public void setProxy(Proxy v) throws InPayException {
		try {
			engine.setProxy(v != null ? v.getDelegate() : null);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	/**
	 * Response details come from the engine's last record; null is returned when the engine holds
	 * none.
	 */
	public EPResponse getResponse() {
		ContactBytesRecord ret = engine.getResponse();
		return ret != null ? new EPResponse(ret) : null;
	}

	public EPShipInfo getShippingInfo() {
		OrderItem ret = engine.getShippingInfo();
		return ret != null ? new EPShipInfo(ret) : null;
	}

	public void setShippingInfo(EPShipInfo v) throws InPayException {
		try {
			// Unwraps through getShipInfo rather than getDelegate, unlike the other wrapper
			// setters.
			engine.setShippingInfo(v != null ? v.getShipInfo() : null);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public EPSpecialFieldList getSpecialFields() {
		// Never returns null: the engine's list is always wrapped, with false as the second
		// constructor argument.
		return new EPSpecialFieldList(engine.getSpecialFields(), false);
	}

	public Certificate getSSLAcceptServerCert() {
		Certificate2 ret = engine.getSSLAcceptServerCert();
		return ret != null ? new Certificate(ret) : null;
	}

	public void setSSLAcceptServerCert(Certificate v) throws InPayException {
		try {
			engine.setSSLAcceptServerCert(v != null ? v.getDelegate() : null);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public Certificate getSSLCert() {
		Certificate2 ret = engine.getSSLCert();
		return ret != null ? new Certificate(ret) : null;
	}

	public void setSSLCert(Certificate v) throws InPayException {
		try {
			engine.setSSLCert(v != null ? v.getDelegate() : null);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	/**
	 * Read-only through this class; only the getter exposes the server certificate.
	 */
	public Certificate getSSLServerCert() {
		Certificate2 ret = engine.getSSLServerCert();
		return ret != null ? new Certificate(ret) : null;
	}

	public boolean isTestMode() {
		return engine.isTestMode();
	}

	public void setTestMode(boolean v) throws InPayException {
		try {
			engine.setTestMode(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public int getTimeout() {
		return engine.getTimeout();
	}

	public void setTimeout(int v) throws InPayException {
		try {
			engine.setTimeout(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getTransactionAmount() {
		return engine.getTransactionAmount();
	}

	public void setTransactionAmount(java.lang.String v) throws InPayException {
		try {
			engine.setTransactionAmount(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getTransactionDesc() {
		return engine.getTransactionDesc();
	}

	public void setTransactionDesc(java.lang.String v) throws InPayException {
		try {
			engine.setTransactionDesc(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	public java.lang.String getTransactionId() {
		return engine.getTransactionId();
	}

	public void setTransactionId(java.lang.String v) throws InPayException {
		try {
			engine.setTransactionId(v);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	/**
	 * A stored non-empty key is returned as is. Otherwise LicenseChecker.checkMachineKey is asked
	 * with the class and 24; its one-element array output is discarded and any exception is
	 * swallowed. A found key is cached in licenseKey, so later operations check it; if nothing was
	 * found, "" is returned instead of null.
	 */
	public String getRuntimeLicense() {
		if (licenseKey != null && licenseKey.length() > 0)
			return licenseKey;
		try {
			licenseKey = LicenseChecker.checkMachineKey(24, Icharge.class, new int[1]);
		} catch (Exception ex) {}
		return licenseKey == null ? "" : licenseKey;
	}

	/**
	 * Null or empty input is ignored and keeps the previous key. The special value "-" is first
	 * stored, then cleared to null, so setRuntimeLicense("-") removes any key while
	 * setRuntimeLicense("") leaves it untouched.
	 */
	public void setRuntimeLicense(String key) {
		if (key != null && key.length() > 0)
			licenseKey = key;
		if ("-".equals(key)) {
			licenseKey = null;
		}
	}

	/**
	 * Same gate as every operation below: checkRuntimeKey runs until it succeeds once. If it
	 * throws ProcessingException, keyVerified stays false, the exception surfaces as
	 * InPayException and the next call checks again; other exception types propagate unwrapped.
	 */
	public void addSpecialField(java.lang.String p0, java.lang.String p1) throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.addSpecialField(p0, p1);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Gated by the license check, then delegates to the engine's authOnly.
	 */
	public void authOnly() throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.authOnly();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Calls the engine's avsOnly after the license gate.
	 */
	public void AVSOnly() throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.avsOnly();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Both string arguments pass unchanged to engine.capture after the license gate.
	 */
	public void capture(java.lang.String p0, java.lang.String p1) throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.capture(p0, p1);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * The license gate runs first, even for the NodeID query.
	 */
	public java.lang.String config(java.lang.String p0) throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			// Matched case-insensitively, so "nodeid" or "NODEID" is answered by LicenseBase and
			// never reaches engine.config.
			if ("NodeID".equalsIgnoreCase(p0)) {
				return LicenseBase.LIC_GETNODEID();
			}
			return engine.config(p0);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Calls engine.credit after the license gate.
	 */
	public void credit() throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.credit();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Even this event pump goes through the license gate before reaching the engine.
	 */
	public void doEvents() throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.doEvents();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * The single argument passes unchanged to engine.force after the license gate.
	 */
	public void force(java.lang.String p0) throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.force(p0);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * A read, yet still gated by the license check like the operations.
	 */
	public java.lang.String getResponseVar(java.lang.String p0) throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			return engine.getResponseVar(p0);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Even interrupting goes through the license gate first, so with an unverified key it can fail
	 * before reaching the engine.
	 */
	public void interrupt() throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.interrupt();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Both arguments pass unchanged to engine.refund after the license gate.
	 */
	public void refund(java.lang.String p0, java.lang.String p1) throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.refund(p0, p1);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	/**
	 * Resets through the engine but leaves licenseKey and keyVerified as they are.
	 */
	public void reset() throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.reset();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Calls engine.resetSpecialFields after the license gate.
	 */
	public void resetSpecialFields() throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.resetSpecialFields();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * Calls engine.sale after the license gate.
	 */
	public void sale() throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.sale();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}
	/**
	 * The single argument passes unchanged to engine.voidTransaction after the license gate.
	 */
	public void voidTransaction(java.lang.String p0) throws InPayException {
		try {
			if (!keyVerified) {
				LicenseChecker.checkRuntimeKey(24, Icharge.class, licenseKey);
				keyVerified = true;
			}
			engine.voidTransaction(p0);
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}
	}

	/**
	 * The only operation with no license check, so cleanup works with any key; the null guard
	 * covers an engine that was never assigned.
	 */
	public void dispose() throws InPayException {
		try {
			if (engine != null)
				engine.dispose();
		} catch (ProcessingException p) {
			throw new InPayException(p);
		}

	}

	/**
	 * Garbage collection triggers dispose; super.finalize sits in finally so it still runs when
	 * dispose throws.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			dispose();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Does nothing without a listener.
	 */
	public void fireError(int e, String d) {
		if (eventListener != null) {
			IchargeErrorEvent event = new IchargeErrorEvent(this);
			event.errorCode = e;
			event.description = d;

			try {
				// A listener failure is wrapped with code -1 and given to engine.handleError only;
				// it is not sent back to the error listener, which would just call the same
				// failing handler again.
				eventListener.error(event);
			} catch (Throwable t) {
				ProcessingException p = new ProcessingException(t, -1, "External application error: " + t.getMessage());
				engine.handleError(p);
			}

		}	}

	/**
	 * The boolean array carries the accept decision in and out: a[0] seeds event.accept, and the
	 * listener's value is written back afterwards. For example, a[0] false and a listener setting
	 * accept true leaves a[0] true.
	 */
	public void fireSSLServerAuthentication(byte[] cc, String cs, String ci, String s, boolean[] a) {
		if (eventListener != null) {
			IchargeSSLServerAuthenticationEvent event = new IchargeSSLServerAuthenticationEvent(this);
			event.certEncoded = cc;
			event.certSubject = cs;
			event.certIssuer = ci;
			event.status = s;
			event.accept = a[0];

			try {
				eventListener.SSLServerAuthentication(event);
			} catch (Throwable t) {
				ProcessingException p = new ProcessingException(t, -1, "External application error: " + t.getMessage());
				IchargeErrorEvent e = new IchargeErrorEvent(this);
				e.errorCode = p.getCode();
				e.description = p.getMessage();
				// The error listener is called directly here; if it throws too, that exception
				// propagates and both the handleError call and the write-back of a[0] are skipped.
				eventListener.error(e);
				engine.handleError(p);
			}

			// Runs after a listener failure as well, so a decision set before the listener threw
			// still reaches the caller.
			a[0] = event.accept;
			}	}

	/**
	 * Without a listener the status message is dropped.
	 */
	public void fireSSLStatus(String m) {
		if (eventListener != null) {
			IchargeSSLStatusEvent event = new IchargeSSLStatusEvent(this);
			event.message = m;

			try {
				eventListener.SSLStatus(event);
			} catch (Throwable t) {
				ProcessingException p = new ProcessingException(t, -1, "External application error: " + t.getMessage());
				IchargeErrorEvent e = new IchargeErrorEvent(this);
				e.errorCode = p.getCode();
				e.description = p.getMessage();
				// Reports the failure to the same listener's error handler before passing it to
				// the engine; an exception from that handler propagates out.
				eventListener.error(e);
				engine.handleError(p);
			}

		}	}

	/**
	 * Keeps a single listener: adding one replaces any earlier one, and this body never throws the
	 * declared TooManyListenersException.
	 */
	public synchronized void addIchargeEventListener(IchargeEventListener l) throws java.util.TooManyListenersException {
		eventListener = l;	}

	/**
	 * Ignores its argument and clears whichever listener is registered.
	 */
	public synchronized void removeIchargeEventListener(IchargeEventListener l) {
		eventListener = null;	}  	}
