/*
 * Drives the Icharge bean's charge engine, read from its private engine field, through sale,
 * authOnly, capture, refund, credit, void, force and avsOnly against a gateway server process,
 * checking the parsed EPResponse and the recorded request. The class also holds helpers EcheckTest
 * reuses: freePort and startGateway start the server process and note its LinkPoint address in
 * linkPoint, and code turns an expected ProcessingException into its code. Each test builds a
 * fresh bean through bean(), so only the server process is shared. One test reaches a private
 * reply splitter by reflection to check short and empty replies.
 */
package inpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SolviDor.ChargeEngine;
import SolviDor.GatewayRequest;
import SolviDor.IntList;
import SolviDor.ProcessingException;

/**
 * Icharge's jobs through the engine the bean creates (behind the licence check), against the
 * gateway stand-in (stubs/GatewayServer.java) over HTTP and HTTPS.
 */
public class IchargeTest {
  /**
   * Set by start() and destroyed by stop(); http and https are the full transact.dll addresses of
   * its two ports.
   */
  static Process server;
  static String http, https;
  /** The stand-in's raw-socket (LinkPoint) address, as its start reported it. */
  static String linkPoint;

  /**
   * Binding port 0 lets the system pick a free port; the socket closes when the try block ends, so
   * only the number is handed on.
   */
  static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  /** The checkout's root, where the stand-ins are (java stubs/NAME.java). */
  static final File root = root();

  /**
   * Walks up one parent at a time from the working directory until stubs/GatewayServer.java
   * exists, so tests find the server source from the root or any subdirectory.
   */
  static File root() {
    File root = new File(System.getProperty("user.dir")).getAbsoluteFile();
    while (!new File(root, "stubs/GatewayServer.java").exists()) root = root.getParentFile();
    return root;
  }

  /**
   * Starts a stand-in (java ARGS...), waits for its line starting with ready, notes the gateway
   * stand-in's LinkPoint address, and keeps reading its output.
   */
  static Process startStub(String ready, String... args) throws Exception {
    String[] command = new String[args.length + 1];
    // Uses the java launcher of the running JVM and gives it a .java file, so the server source
    // runs without a separate build.
    command[0] = System.getProperty("java.home") + "/bin/java";
    System.arraycopy(args, 0, command, 1, args.length);
    // Running from the root lets the relative stubs/ path resolve, and stderr merged into stdout
    // lets one reader see every line.
    Process p = new ProcessBuilder(command).directory(root).redirectErrorStream(true).start();
    BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
    String line;
    // Blocks until the ready line or the end of output, checking earlier lines for the LinkPoint
    // port.
    while ((line = in.readLine()) != null && !line.startsWith(ready)) {
      if (line.startsWith("LinkPoint socket on ")) linkPoint = "127.0.0.1:" + line.substring(20).trim();
    }
    // A null line means the output ended before the ready prefix appeared.
    if (line == null) throw new IllegalStateException(args[0] + " did not start");
    // Keeps reading the output after start-up so the child process does not stall on a full pipe;
    // as a daemon it does not keep the JVM alive, and read errors end it quietly.
    Thread drain = new Thread(() -> {
      try {
        while (in.readLine() != null) {
        }
      } catch (Exception e) {
      }
    });
    drain.setDaemon(true);
    drain.start();
    return p;
  }

  /** Starts the gateway stand-in on two free loopback ports; returns its process. */
  static Process startGateway(int httpPort, int httpsPort) throws Exception {
    return startStub("GatewayServer ready", "stubs/GatewayServer.java", "" + httpPort, "" + httpsPort);
  }

  @BeforeClass
  public static void start() throws Exception {
    int a = freePort(), b = freePort();
    server = startGateway(a, b);
    // Both addresses name the gateway 1 page, /gateway/transact.dll.
    http = "http://127.0.0.1:" + a + "/gateway/transact.dll";
    https = "https://127.0.0.1:" + b + "/gateway/transact.dll";
  }

  @AfterClass
  public static void stop() {
    if (server != null) server.destroy();
  }

  /** Records the bean's events; accepts the server certificate unless told otherwise. */
  static class Events implements IchargeEventListener {
    /**
     * accept starts true so the SSL event accepts the server's certificate; failStatus makes
     * SSLStatus throw after recording the message.
     */
    boolean accept = true, failStatus;
    String subject;
    final List<String> status = new ArrayList<String>();
    final List<IchargeErrorEvent> errors = new ArrayList<IchargeErrorEvent>();

    public void error(IchargeErrorEvent e) {
      errors.add(e);
    }

    public void SSLServerAuthentication(IchargeSSLServerAuthenticationEvent e) {
      subject = e.certSubject;
      if (accept) e.accept = true;
    }

    public void SSLStatus(IchargeSSLStatusEvent e) {
      status.add(e.message);
      if (failStatus) throw new IllegalStateException("listener failed");
    }
  }

  /**
   * Builds a sale-ready bean for the given gateway and URL: merchant login, customer, card
   * 4111111111111111 expiring 12/2030 with CVV, amount 10.00 and invoice INV1.
   */
  static Icharge bean(int gateway, String url) throws Exception {
    Icharge b = new Icharge();
    b.setGateway(gateway);
    b.setGatewayURL(url);
    b.setMerchantLogin("login");
    b.setMerchantPassword("key");
    EPCustomer c = new EPCustomer();
    c.setFirstName("Ann");
    c.setLastName("Lee");
    c.setAddress("1 Main St");
    c.setZip("12345");
    b.setCustomer(c);
    b.setCard(new EPCard("4111111111111111", 12, 2030, "123"));
    b.setTransactionAmount("10.00");
    b.setInvoiceNumber("INV1");
    return b;
  }

  /**
   * Jobs run on this engine, and their results are read back from the bean.
   */
  static ChargeEngine engine(Icharge b) throws Exception {
    Field f = Icharge.class.getDeclaredField("engine");
    f.setAccessible(true);
    return (ChargeEngine) f.get(b);
  }

  /**
   * Returns the code of the ProcessingException that r raises; if nothing is raised, fail throws,
   * so the return 0 is never reached. Catching it around a Runnable means ProcessingException is
   * unchecked; any other exception passes through and fails the test.
   */
  static int code(Runnable r) {
    try {
      r.run();
    } catch (ProcessingException e) {
      return e.getCode();
    }
    fail("no error");
    return 0;
  }

  @Test
  public void saleOverHttp() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    ChargeEngine e = engine(b);
    e.sale();
    EPResponse r = b.getResponse();
    assertTrue(r.getApproved());
    assertEquals("1", r.getCode());
    assertEquals("This transaction has been approved.", r.getText());
    assertEquals(6, r.getApprovalCode().length());
    assertEquals("Y", r.getAVSResult());
    assertEquals("M", r.getCVVResult());
    assertEquals("INV1", r.getInvoiceNumber());
    assertEquals("10.00", r.getApprovedAmount());
    assertTrue(r.getTransactionId().length() > 0);
    // Delimited replies are read by column number; column 6 holds the transaction id.
    assertEquals(r.getTransactionId(), e.getResponseVar("6"));
    // getData keeps the raw reply, with fields wrapped in double quotes and split by the pipe this
    // bean sends as its delimiter.
    assertTrue(r.getData().startsWith("\"1\"|"));
  }

  @Test
  public void authOnlyAndCaptureOverHttps() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, https);
    Events ev = new Events();
    b.addIchargeEventListener(ev);
    ChargeEngine e = engine(b);
    e.authOnly();
    assertTrue(b.getResponse().getApproved());
    String id = b.getResponse().getTransactionId();
    // Only set over HTTPS: the SSL event's subject names the loopback address.
    assertTrue(ev.subject.contains("127.0.0.1"));
    assertFalse(ev.status.isEmpty());
    assertNotNull(b.getSSLServerCert());
    e.capture(id, "10.00");
    assertTrue(b.getResponse().getApproved());
    // capture takes the authOnly id and an amount, and its reply carries a new transaction id.
    assertFalse(id.equals(b.getResponse().getTransactionId()));
  }

  @Test
  public void refundAndCredit() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    ChargeEngine e = engine(b);
    e.sale();
    String id = b.getResponse().getTransactionId();
    e.refund(id, "4.00");
    assertTrue(b.getResponse().getApproved());
    assertEquals("4.00", b.getResponse().getApprovedAmount());
    // An unknown id is refused in the reply with code 3, not by an exception.
    e.refund("99999999", "1.00");
    assertFalse(b.getResponse().getApproved());
    assertEquals("3", b.getResponse().getCode());
    // credit takes no transaction id and is sent with x_type=CREDIT.
    e.credit();
    assertTrue(b.getResponse().getApproved());
    assertTrue(e.config("FullRequest").contains("x_type=CREDIT"));
  }

  @Test
  public void voidTransaction() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    ChargeEngine e = engine(b);
    e.sale();
    String id = b.getResponse().getTransactionId();
    e.voidTransaction(id);
    assertTrue(b.getResponse().getApproved());
    assertTrue(e.config("FullRequest").contains("x_type=VOID"));
  }

  @Test
  public void force() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, https);
    b.addIchargeEventListener(new Events());
    // force takes an approval code obtained elsewhere, and the response echoes it.
    engine(b).force("ABC123");
    assertTrue(b.getResponse().getApproved());
    assertEquals("ABC123", b.getResponse().getApprovalCode());
  }

  @Test
  public void avsOnly() throws Exception {
    Icharge b = bean(Icharge.gwNetworkMerchants, http);
    final ChargeEngine e = engine(b);
    // Sent as type=validate on the key form, since gateway 1 has no AVS-only job.
    e.avsOnly();
    assertTrue(b.getResponse().getApproved());
    assertEquals("Y", b.getResponse().getAVSResult());
    assertEquals("M", b.getResponse().getCVVResult());
    // Key replies are read back by name, ignoring its case.
    assertEquals("SUCCESS", e.getResponseVar("ResponseText"));
    // An unknown name raises 599 instead of returning an empty value.
    assertEquals(599, code(() -> e.getResponseVar("nothere")));
    assertEquals("100", b.getResponse().getProcessorCode());
    assertTrue(e.config("FullRequest").contains("type=validate"));
  }

  @Test
  public void declinedCardIsTheGatewaysRefusal() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    // Differs from the bean's card only in the last digit; the server answers with code 2, and
    // sale still returns normally.
    b.setCard(new EPCard("4111111111111112", 12, 2030, "123"));
    engine(b).sale();
    assertFalse(b.getResponse().getApproved());
    assertEquals("2", b.getResponse().getCode());
  }

  @Test
  public void specialFieldsAndLevel2GoIntoTheRequest() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    ChargeEngine e = engine(b);
    e.addSpecialField("x_customer_ip", "10.0.0.1");
    // The Level 2 values are given as XML and mapped to gateway 1 names, with TaxExempt 2 sent as
    // FALSE.
    b.setLevel2Aggregate("<Level2Aggregate><DutyAmount>0.50</DutyAmount><FreightAmount>2.00</FreightAmount>"
        + "<TaxExempt>2</TaxExempt><PONumber>PO1</PONumber><TaxAmount>1.00</TaxAmount></Level2Aggregate>");
    e.sale();
    String req = e.config("FullRequest");
    // FullRequest includes the HTTP request line, so it starts with POST and the URL's path.
    assertTrue(req, req.startsWith("POST /gateway/transact.dll"));
    // Worked mappings: expiry 12/2030 becomes x_exp_date=1230, month then two-digit year, and the
    // pipe delimiter is URL-encoded as %7C.
    for (String s : new String[] {"x_customer_ip=10.0.0.1", "x_po_num=PO1", "x_tax=1.00", "x_tax_exempt=FALSE",
        "x_duty=0.50", "x_freight=2.00", "x_exp_date=1230", "x_type=AUTH_CAPTURE", "x_delim_char=%7C"})
      assertTrue(s, req.contains(s));
    assertTrue(b.getResponse().getApproved());
    // Resetting the special fields keeps the gateway's own pairs.
    e.resetSpecialFields();
    e.sale();
    req = e.config("FullRequest");
    assertFalse(req.contains("x_customer_ip"));
    assertTrue(req.contains("x_delim_data=TRUE"));
  }

  @Test
  public void level3LineItemsGoIntoTheRequest() throws Exception {
    Icharge b = bean(Icharge.gwAmericanPaymentSolutions, http);
    ChargeEngine e = engine(b);
    b.setLevel3Aggregate("<Level3Aggregate><LineItem><Description>Widget</Description><Quantity>2</Quantity>"
        + "<UnitCost>5.00</UnitCost></LineItem><LineItem><Description>Bolt</Description><Quantity>1</Quantity>"
        + "</LineItem></Level3Aggregate>");
    e.sale();
    String req = e.config("FullRequest");
    // Line items are numbered from 1 in the request, so the first item's fields end in _1 and the
    // second's in _2.
    for (String s : new String[] {"item_quantity_1=2", "item_description_1=Widget", "item_unit_cost_1=5.00",
        "item_description_2=Bolt"})
      assertTrue(s, req.contains(s));
  }

  @Test
  public void configAndReset() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    final ChargeEngine e = engine(b);
    // Test mode adds x_test_request=TRUE to the request; RawResponse holds the reply as received.
    e.setTestMode(true);
    e.sale();
    assertTrue(e.config("FullRequest").contains("x_test_request=TRUE"));
    assertTrue(e.config("RawResponse").contains("This transaction has been approved."));
    // reset clears the bean as well: gateway back to 0, login and response code empty, so the next
    // sale raises 510.
    e.reset();
    assertEquals(0, b.getGateway());
    assertEquals("", b.getMerchantLogin());
    assertEquals("", b.getResponse().getCode());
    assertEquals(510, code(() -> e.sale()));
  }

  @Test
  public void acceptedServerCertificate() throws Exception {
    Icharge first = bean(Icharge.gwAuthorizeNet, https);
    first.addIchargeEventListener(new Events());
    engine(first).sale();
    // Without the event or an accepted certificate the self-signed server is refused.
    Icharge none = bean(Icharge.gwAuthorizeNet, https);
    try {
      engine(none).sale();
      fail("self-signed certificate accepted");
    } catch (ProcessingException expected) {
    }
    Icharge b = bean(Icharge.gwAuthorizeNet, https);
    // The certificate recorded by the first bean, handed to a third, is enough to connect without
    // any listener.
    b.setSSLAcceptServerCert(first.getSSLServerCert());
    engine(b).sale();
    assertTrue(b.getResponse().getApproved());
  }

  @Test
  public void errorEventFromAFailingListener() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, https);
    Events ev = new Events();
    ev.failStatus = true;
    b.addIchargeEventListener(ev);
    engine(b).sale();
    assertTrue(b.getResponse().getApproved());
    assertFalse(ev.errors.isEmpty());
    // The sale still completes, and the first reported error carries code -1.
    assertEquals(-1, ev.errors.get(0).errorCode);
  }

  @Test
  public void xmlGatewaySaleAndRefusal() throws Exception {
    Icharge b = bean(Icharge.gwJetPay, http);
    // JetPay takes pennies, so 10.00 is 1000.
    b.setTransactionAmount("1000");
    final ChargeEngine e = engine(b);
    e.sale();
    EPResponse r = b.getResponse();
    assertTrue(r.getApproved());
    assertEquals("000", r.getCode());
    assertEquals("1000", r.getApprovedAmount());
    assertEquals("Y", r.getAVSResult());
    assertTrue(r.getData().startsWith("<JetPayResponse>"));
    e.voidTransaction(r.getTransactionId());
    assertTrue(b.getResponse().getApproved());
    // An unknown id is refused in the reply with code 025, not by an exception.
    e.voidTransaction("1");
    assertEquals("025", b.getResponse().getCode());
    assertFalse(b.getResponse().getApproved());
    // Refund is not an operation of this gateway, and it needs an invoice number.
    assertEquals(593, code(() -> e.refund("1", "100")));
    b.setInvoiceNumber("");
    assertEquals(593, code(() -> e.sale()));
  }

  @Test
  public void xmlApiSaleVoidAndRefusal() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNetXML, http);
    ChargeEngine e = engine(b);
    e.sale();
    EPResponse r = b.getResponse();
    assertTrue(r.getApproved());
    assertEquals("Y", r.getAVSResult());
    assertEquals("M", r.getCVVResult());
    // The XML API sends the expiry as 1230 too, and the card number and CVV as their own elements.
    assertTrue(e.config("FullRequest").contains(
        "<creditCard><cardNumber>4111111111111111</cardNumber><expirationDate>1230</expirationDate><cardCode>123</cardCode>"));
    String id = r.getTransactionId();
    e.voidTransaction(id);
    assertTrue(b.getResponse().getApproved());
    e.voidTransaction(id);
    assertEquals("3", b.getResponse().getCode());
    assertEquals("The referenced transaction cannot be found.", b.getResponse().getErrorText());
  }

  @Test
  public void linkPointOrderOverTls() throws Exception {
    Icharge b = bean(Icharge.gwLinkPoint, linkPoint);
    b.addIchargeEventListener(new Events());
    b.setInvoiceNumber("LP" + System.nanoTime());
    ChargeEngine e = engine(b);
    e.sale();
    EPResponse r = b.getResponse();
    assertTrue(r.getApproved());
    assertEquals("M", r.getCVVResult());
    // Only the start of the AVS result, YY, is checked.
    assertTrue(r.getAVSResult().startsWith("YY"));
    // LinkPoint sends month 12 and the two-digit year 30 as separate elements.
    assertTrue(e.config("RawRequest").contains("<creditcard><cardnumber>4111111111111111</cardnumber>"
        + "<cardexpmonth>12</cardexpmonth><cardexpyear>30</cardexpyear><cvmvalue>123</cvmvalue>"));
    // A void names the order (oid), which the reply gives as its order number.
    String oid = r.getInvoiceNumber();
    // With the invoice number cleared, the oid argument is the only order reference in the void.
    b.setInvoiceNumber("");
    e.voidTransaction(oid);
    assertTrue(b.getResponse().getApproved());
    e.voidTransaction(oid);
    // The repeated void of the same order is refused with FAILURE.
    assertEquals("FAILURE", b.getResponse().getCode());
  }

  @Test
  public void requestRules() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    final ChargeEngine e = engine(b);
    // Gateway 1 wants the amount with a decimal point, JetPay in pennies.
    b.setTransactionAmount("10");
    assertEquals(511, code(() -> e.sale()));
    b.setGateway(Icharge.gwJetPay);
    b.setTransactionAmount("10.00");
    assertEquals(511, code(() -> e.sale()));
    assertEquals(511, code(() -> e.setTestMode(true)));
    // Gateway 1 has no AVS-only operation.
    b.setGateway(Icharge.gwAuthorizeNet);
    assertEquals(593, code(() -> e.avsOnly()));
    // A gateway whose request form the code does not show.
    b.setGateway(Icharge.gwBankOfAmerica);
    // Bank of America raises 508 at sale, and the engine's setGateway refuses number 17 with 503.
    assertEquals(508, code(() -> e.sale()));
    assertEquals(503, code(() -> e.setGateway(17)));
    // The default URL comes with the gateway; GatewayURL set afterwards wins.
    b.setGateway(Icharge.gwAuthorizeNet);
    // Choosing the gateway again replaced the URL the bean was built with by the gateway's
    // default.
    assertEquals("https://secure.authorize.net/gateway/transact.dll", b.getGatewayURL());
  }

  @Test
  public void replyDelimiterFollowsTheSpecialField() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    ChargeEngine e = engine(b);
    e.addSpecialField("x_delim_char", ",");
    e.addSpecialField("x_Encap_Char", "");
    e.sale();
    // With a comma delimiter and an empty encapsulation character the reply starts 1, instead of
    // "1"|, and its fields are still found, AVS Y among them.
    assertTrue(b.getResponse().getData().startsWith("1,"));
    assertTrue(b.getResponse().getApproved());
    assertEquals("Y", b.getResponse().getAVSResult());
  }

  /**
   * Calls GatewayRequest's private splitByDelimiter on the engine with the pipe as delimiter and
   * true as the last argument; the asserts show it fills the bean's response from the listed
   * columns.
   */
  static void split(Object target, IntList f, String reply) throws Exception {
    Method m = GatewayRequest.class.getDeclaredMethod("splitByDelimiter", IntList.class, String.class, char.class, boolean.class);
    m.setAccessible(true);
    m.invoke(target, f, reply, '|', Boolean.TRUE);
  }

  @Test
  public void replyParsingRules() throws Exception {
    Icharge b = bean(Icharge.gwAuthorizeNet, http);
    ChargeEngine e = engine(b);
    // A delimited reply shorter than a wanted column still fills the later slots.
    IntList cols = new IntList();
    cols.add("0");
    cols.add("9");
    cols.add("1");
    split(e, cols, "\"1\"|\"x\"|\"y\"");
    assertEquals("1", b.getResponse().getCode());
    assertEquals("x", b.getResponse().getApprovalCode());
    // An empty reply must not throw: invoke would wrap any exception in InvocationTargetException,
    // which fails the test.
    split(e, cols, "");
  }
}
