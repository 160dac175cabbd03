package SolviDor;

/**
 * The card engine of the Icharge bean: card-not-present requests, with the proxy given as a
 * ProxyConfig.
 */
public class ChargeEngine extends CardRequest {

  public ChargeEngine(Object owner, Object lock) {
    super(owner, lock);
    cardPresent = false;
  }

  public ProxyConfig getProxyConfig() {
    ProxySettings p = super.getProxy();
    return p == null || p instanceof ProxyConfig ? (ProxyConfig) p : copyProxy(p, new ProxyConfig());
  }
}
