package SolviDor;

/**
 * A ProcessingException raised while a gateway request is built or its answer is read.
 */
public class GatewayException extends ProcessingException {
  public GatewayException(int code, String message) {
    super(code, message);
  }
}
