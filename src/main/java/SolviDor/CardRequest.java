package SolviDor;

/**
 * The card engine a bean creates. Retail sends card-present requests, so the gateway tables are set
 * up in their card-present variant; ChargeEngine is the same engine for Icharge, card-not-present.
 */
public class CardRequest extends CardComponent {

  /** Set by the bean while it applies its defaults. */
  public boolean settingDefaults;

  public CardRequest(Object owner, Object lock) {
    super(owner, lock);
    cardPresent = true;
  }

  public boolean supportsGui() {
    return needsGuiCheck();
  }

  public void handleError(ProcessingException e) {
    reportError(e);
  }

  @Override
  public ProxyData getProxy() {
    ProxySettings p = super.getProxy();
    return p == null || p instanceof ProxyData ? (ProxyData) p : copyProxy(p, new ProxyData());
  }

  protected static Certificate2 certificate(CertificateData c) {
    return c == null || c instanceof Certificate2 ? (Certificate2) c : new Certificate2(c.getEncoded());
  }

  @Override
  public Certificate2 getSSLAcceptServerCert() {
    return certificate(super.getSSLAcceptServerCert());
  }

  @Override
  public Certificate2 getSSLCert() {
    return certificate(super.getSSLCert());
  }

  @Override
  public Certificate2 getSSLServerCert() {
    return certificate(super.getSSLServerCert());
  }
}
