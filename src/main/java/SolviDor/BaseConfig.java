package SolviDor;

/**
 * Base of the recurring gateway tables (GatewayRequestConfig) and the recurring engine
 * (CimRequestBuilder), over the gateway request store and HTTP layer.
 */
public class BaseConfig extends GatewayRequest {

  public BaseConfig(Object owner, Object lock) {
    super(owner, lock);
  }
}
