package SolviDor;

/**
 * Base of the recurring gateway tables (GatewayRequestConfig) and the recurring engine
 * (CimRequestBuilder), over the gateway request store and HTTP layer (GatewayRequest).
 * The gateway URL is kept in GatewayRequest, as the card engine does.
 */
public class BaseConfig extends GatewayRequest {

  /** The merchant's gateway login (request slot 0), sent as the user of the requests. */
  private TextBuffer user = new TextBuffer();

  public BaseConfig(Object owner, Object lock) {
    super(owner, lock);
  }

  public int setGateway(int gatewayId) throws ProcessingException {
    return setGatewayId(gatewayId);
  }

  /** Called by configureGateway once the tables are filled: the gateway's default special fields become SpecialFields. */
  protected int applyGateway(int gatewayId) throws ProcessingException {
    setGatewayId(gatewayId);
    syncSpecialFields();
    return 0;
  }

  /** The URL the gateway's case set becomes the gateway URL (GatewayURL). */
  protected void finishConfig() throws ProcessingException {
    setEndpointUrl(getUrl());
  }

  /** The state of the reply being processed: 0, a new request, clears the last reply's status line. */
  protected void setProcessingStatus(int status) {
    if (status == 0) responseStatus.reset();
  }

  public String getUser() {
    return user.getText();
  }

  public int setUser(String login) throws ProcessingException {
    return user.setText(login);
  }

  /** Raised with the request text right before each HTTP request is sent. */
  public void onSending(String request, boolean[] cancel) {
  }

  /** Event of a reply received for a host and file; nothing in the HTTP layer raises it. */
  public void onReceiving(String host, String file, String status, String replyType, String user, boolean more) {
  }

  /** Hook for onReceiving; the recurring requests need nothing from it. */
  protected int handleReply(String host, String file) throws ProcessingException {
    return 0;
  }

  @Override
  public int sendRequest(int method) throws ProcessingException {
    byte[] body = getPostData();
    onSending(body == null ? "" : ArrayUtil.decodeToString(body), new boolean[1]);
    return super.sendRequest(method);
  }

  /** Sends the request: the form parameters when there are any, else the post data. */
  protected int send() throws ProcessingException {
    if (getParameterCount() > 0) {
      try {
        return submit();
      } finally {
        onSending(ArrayUtil.decodeToString(getPostData()), new boolean[1]);
      }
    }
    return sendRequest(2);
  }

  protected int validateRoutingNumber(String routingNumber) throws ProcessingException {
    if (!isValidCheckDigit(routingNumber)) {
      throw new ProcessingException(511, "Invalid bank routing number.");
    }
    return 0;
  }

  /** True for a whole number such as "12" or "-3". */
  protected boolean isInteger(String value) {
    return value != null && value.matches("-?[0-9]+");
  }
}
