package SolviDor;

/**
 * The card engine under the short names the Icharge bean calls (each comment names the property or
 * action); Icharge sends card-not-present requests.
 */
public class ChargeEngine extends CardRequest {

  /** Set by the bean while it applies its defaults (settingDefaults). */
  public boolean bd;

  public ChargeEngine(Object owner, Object lock) {
    super(owner, lock);
    cardPresent = false;
  }

  public boolean I() { return supportsGui(); }
  public void f(boolean gui) { setGuiAvailable(gui); }

  public String a() { return getAuthCode(); } //AuthCode
  public int a(String v) { return setAuthCode(v); }
  public int e() { return getGateway(); } //Gateway
  public int a(int v) { return setGateway(v); }
  public String dP() { return getGatewayURL(); } //GatewayURL
  public int bn(String v) { return setGatewayURL(v); }
  public String c() { return getInvoiceNumber(); } //InvoiceNumber
  public int c(String v) { return setInvoiceNumber(v); }
  public String d() { return getLevel2Aggregate(); } //Level2Aggregate
  public int d(String v) { return setLevel2Aggregate(v); }
  public String a_() { return getLevel3Aggregate(); } //Level3Aggregate
  public int e(String v) { return setLevel3Aggregate(v); }
  public String dQ() { return getMerchantLogin(); } //MerchantLogin
  public int bo(String v) { return setMerchantLogin(v); }
  public String dR() { return getMerchantPassword(); } //MerchantPassword
  public int bp(String v) { return setMerchantPassword(v); }
  public boolean f() { return isTestMode(); } //TestMode
  public int g(boolean v) { return setTestMode(v); }
  public int B() { return getTimeout(); } //Timeout
  public int c(int v) { return setTimeout(v); }
  public String g() { return getTransactionAmount(); } //TransactionAmount
  public int f(String v) { return setTransactionAmount(v); }
  public String h() { return getTransactionDesc(); } //TransactionDesc
  public int g(String v) { return setTransactionDesc(v); }
  public String i() { return getTransactionId(); } //TransactionId
  public int h(String v) { return setTransactionId(v); }
  public CreditCard j() { return getCard(); } //Card
  public int a(CreditCard v) { return setCard(v); }
  public Customer k() { return getCustomer(); } //Customer
  public int a(Customer v) { return setCustomer(v); }
  public OrderItem m() { return getShippingInfo(); } //ShippingInfo
  public int a(OrderItem v) { return setShippingInfo(v); }
  public ContactBytesRecord l() { return getResponse(); } //Response
  public java.util.Vector dZ() { return getSpecialFields(); } //SpecialFields

  public ProxyConfig ek() { //Proxy
    ProxySettings p = super.getProxy();
    return p == null || p instanceof ProxyConfig ? (ProxyConfig) p : copyProxy(p, new ProxyConfig());
  }
  public int a(ProxySettings v) { return setProxy(v); }
  public Certificate2 fz() { return getSSLAcceptServerCert(); } //SSLAcceptServerCert
  public int a(CertificateData v) { return setSSLAcceptServerCert(v); }
  public Certificate2 fA() { return getSSLCert(); } //SSLCert
  public int b(CertificateData v) { return setSSLCert(v); }
  public Certificate2 fy() { return getSSLServerCert(); } //SSLServerCert

  public int c(String name, String value) { return addSpecialField(name, value); } //addSpecialField
  public int cj() { return authOnly(); } //authOnly
  public int ck() { return avsOnly(); } //AVSOnly
  public int a(String id, String amount) { return capture(id, amount); } //capture
  public String ci(String s) { return config(s); } //config
  public int cl() { return credit(); } //credit
  public void J() { doEvents(); } //doEvents
  public int bk(String code) { return force(code); } //force
  public String bx(String name) { return getResponseVar(name); } //getResponseVar
  public void G() { interrupt(); } //interrupt
  public int b(String id, String amount) { return refund(id, amount); } //refund
  public void ch() { reset(); } //reset
  public int ci() { return resetSpecialFields(); } //resetSpecialFields
  public int cm() { return sale(); } //sale
  public int bl(String id) { return voidTransaction(id); } //voidTransaction
  public void gk() { dispose(); } //dispose
  public void a(ProcessingException e) { handleError(e); }
}
