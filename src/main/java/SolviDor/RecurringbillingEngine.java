package SolviDor;

/**
 * The recurring engine the Recurringbilling bean creates: the bean's property and action names over
 * CimRequestBuilder, whose dispatcher also reaches the request builders of PaymentGateway and
 * RecurringBilling. Each action sets the transaction type (0 create, 1 update, 2 cancel, 3 status)
 * and the subscription id, then sends the current gateway's request; the reply fills the response
 * and, for a status, the subscription details.
 */
public class RecurringbillingEngine extends RecurringBilling {

  public RecurringbillingEngine(Object owner, Object lock) {
    super(owner, lock);
  }

  // region Properties
  public int getECheckPaymentType() {
    return getECheckType();
  }

  public int setECheckPaymentType(int type) throws ProcessingException {
    return setECheckType(type);
  }

  public int getGateway() {
    return getGatewayId();
  }

  public String getGatewayURL() {
    return getEndpointUrl();
  }

  public int setGatewayURL(String url) throws ProcessingException {
    return setEndpointUrl(url);
  }

  public String getInvoiceNumber() {
    return getOrderId();
  }

  public int setInvoiceNumber(String invoice) throws ProcessingException {
    return setOrderId(invoice);
  }

  public String getMerchantLogin() {
    return getUser();
  }

  public int setMerchantLogin(String login) throws ProcessingException {
    return setUser(login);
  }

  public String getMerchantPassword() {
    return getPassword();
  }

  public int setMerchantPassword(String password) throws ProcessingException {
    return setPassword(password);
  }

  @Override
  public ProxyData getProxy() {
    ProxySettings p = super.getProxy();
    if (p == null || p instanceof ProxyData) return (ProxyData) p;
    ProxyData copy = new ProxyData();
    copy.setServer(p.getServer());
    copy.setPort(p.getPort());
    copy.setUser(p.getUser());
    copy.setPassword(p.getPassword());
    copy.setAuthScheme(p.getAuthScheme());
    copy.setAutoDetect(p.getAutoDetect());
    copy.setSSL(p.getSSL());
    return copy;
  }
  // endregion

  // region Actions
  public void createSubscription() throws ProcessingException {
    checkStatusCode();
  }

  public void updateSubscription(String subscriptionId) throws ProcessingException {
    checkSettleType(subscriptionId);
  }

  public void cancelSubscription(String subscriptionId) throws ProcessingException {
    checkCardType(subscriptionId);
  }

  public void getSubscriptionStatus(String subscriptionId) throws ProcessingException {
    checkAuthType(subscriptionId);
  }

  public int addSpecialField(String name, String value) throws ProcessingException {
    return setSpecialField(name, value);
  }

  /** Clears the special fields and reapplies the current gateway, which restores its defaults; GatewayURL stays. */
  public int resetSpecialFields() throws ProcessingException {
    specialFields.clear();
    String url = getEndpointUrl();
    setGateway(getGatewayId());
    return setEndpointUrl(url);
  }

  public String getResponseVar(String name) throws ProcessingException {
    return getProperty(name);
  }
  // endregion
}
