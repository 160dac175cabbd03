package SolviDor;

/**
 * Base of the recurring request builders kept outside CimRequestBuilder (PaymentGateway,
 * RecurringBilling): the engine's tables, data and request helpers, plus the XML element writer
 * they use.
 */
public class PaymentGatewayBase extends CimRequestBuilder {

  protected TextFormatter xmlHelper = new TextFormatter();

  public PaymentGatewayBase(Object owner, Object lock) {
    super(owner, lock);
  }

  /** The reply value at this path; a missing one is a GatewayException, which callers may swallow. */
  protected String selectValue(String path) throws GatewayException {
    try {
      return getProperty(path);
    } catch (GatewayException e) {
      throw e;
    } catch (ProcessingException e) {
      throw new GatewayException(e.getCode(), e.getMessage());
    }
  }

  /** The position of the form parameter with this name, or -1. */
  protected int indexOfRequestField(String name) {
    for (int i = 0; i < getParameterCount(); i++) {
      if (compareExact(getParameter(i).getName(), name) == 0) return i;
    }
    return -1;
  }
}
