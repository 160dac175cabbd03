package SolviDor;

/**
 * The e-check engine the Echeck bean creates, under the names the bean calls (each comment names
 * the property or action where it differs from ECheckComponent's own name).
 */
public class PaymentEngine extends ECheckComponent {

  public PaymentEngine(Object owner, Object lock) {
    super(owner, lock);
  }

  public BankAccount getBank() { return getBankAccount(); } //Bank
  public void setBank(BankAccount v) { setBankAccount(v); }
  public String getCompanyName() { return getCompany(); } //CompanyName
  public int setCompanyName(String v) { return setCompany(v); }
  public Customer getCustomer() { return getBillingAddress(); } //Customer
  public void setCustomer(Customer v) { setBillingAddress(v); }
  public int getGatewayType() { return getGateway(); } //Gateway
  public String getGatewayURL() { return getUrl(); } //GatewayURL
  public int setGatewayURL(String v) { return setUrl(v); }
  public String getLicenseNumber() { return getDriversLicenseNumber(); } //LicenseNumber
  public int setLicenseNumber(String v) { return setDriversLicenseNumber(v); }
  public String getLicenseState() { return getDriversLicenseState(); } //LicenseState
  public int setLicenseState(String v) { return setDriversLicenseState(v); }
  public String getTransactionAmount() { return getAmount(); } //TransactionAmount
  public int setTransactionAmount(String v) { return setAmount(v); }

  @Override
  public ProxyConfig getProxy() { //Proxy
    ProxySettings p = super.getProxy();
    return p == null || p instanceof ProxyConfig ? (ProxyConfig) p : CardComponent.copyProxy(p, new ProxyConfig());
  }

  @Override
  public Certificate2 getSSLAcceptServerCert() { return CardRequest.certificate(super.getSSLAcceptServerCert()); }
  @Override
  public Certificate2 getSSLCert() { return CardRequest.certificate(super.getSSLCert()); }
  @Override
  public Certificate2 getSSLServerCert() { return CardRequest.certificate(super.getSSLServerCert()); }

  public int authorize() { return charge(); } //authorize
}
