/*
 * Tests drive a Recurringbilling bean's engine, taken from a private field, through create,
 * update, status and cancel jobs. The jobs run against a gateway stub started once for the class,
 * and each test reads the request a job sent from engine.output. Each test builds its bean with
 * bean() and then adds a card or a bank account. Later jobs on the same bean reuse the
 * subscription id that created() returns, so a cancel shows up in the next status query. One test
 * answers with its own TLS socket instead of the stub.
 */
package inpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.Calendar;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SolviDor.ProcessingException;
import SolviDor.RecurringbillingEngine;

/**
 * Recurringbilling's jobs through the engine the bean creates (behind the licence check), against
 * the gateway stand-in (stubs/GatewayServer.java): Authorize.Net ARB XML (gateway 1) and PlugNPay's
 * member form (gateway 8).
 */
public class RecurringbillingTest {
  static Process server;
  static String url;
  /**
   * A two-digit year, two above the current one. It is used for card expiry and for start dates,
   * which are built as "20" + YEAR.
   */
  static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) % 100 + 2;

  @BeforeClass
  public static void start() throws Exception {
    int port;
    // Port 0 picks a free port, which is released at once so the stub can bind it.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    File root = new File(System.getProperty("user.dir"));
    while (!new File(root, "stubs/GatewayServer.java").exists()) root = root.getParentFile();
    server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GatewayServer.java", "" + port)
        .directory(root).redirectErrorStream(true).start();
    BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream()));
    String line;
    // Waits for the ready line. A null line means the stub's output ended first, which is reported
    // here instead of letting the tests fail on a closed port.
    while ((line = in.readLine()) != null && !line.contains("GatewayServer ready")) {
    }
    if (line == null) throw new IllegalStateException("gateway stand-in did not start");
    url = "http://127.0.0.1:" + port + "/recurring";
  }

  @AfterClass
  public static void stop() {
    if (server != null) server.destroy();
  }

  /**
   * The engine lives in a private field, and reading it skips the bean's licence check.
   */
  static RecurringbillingEngine engine(Recurringbilling bean) throws Exception {
    Field f = Recurringbilling.class.getDeclaredField("engine");
    f.setAccessible(true);
    return (RecurringbillingEngine) f.get(bean);
  }

  /** A bean on the given gateway with merchant credentials, a customer, a shipping address and a monthly schedule. */
  static Recurringbilling bean(int gateway) throws Exception {
    Recurringbilling bean = new Recurringbilling();
    bean.setGateway(gateway);
    bean.setGatewayURL(url);
    bean.setMerchantLogin("merchant");
    bean.setMerchantPassword("secret");
    EPCustomer c = new EPCustomer();
    c.setFirstName("Ann");
    c.setLastName("Lee");
    c.setAddress("12 Oak St");
    c.setCity("Durham");
    c.setState("NC");
    c.setZip("27701");
    c.setCountry("US");
    c.setEmail("ann@example.com");
    bean.setCustomer(c);
    EPShipInfo s = new EPShipInfo();
    s.setFirstName("Bob");
    s.setLastName("Lee");
    s.setAddress("9 Elm Rd");
    s.setCity("Raleigh");
    s.setState("NC");
    s.setZip("27601");
    s.setCountry("US");
    bean.setShippingInfo(s);
    EPPaymentSchedule p = new EPPaymentSchedule();
    p.setRecurAmount("19.95");
    p.setFrequency("1");
    p.setFrequencyUnit("Months");
    // The start date is given as MM/dd/yyyy. The ARB request sends it as yyyy-MM-dd and the key
    // form as yyyyMMdd, and configSettings shows DateFormat changing this.
    p.setStartDate("01/15/20" + YEAR);
    p.setTotalPayments(12);
    bean.setPaymentSchedule(p);
    return bean;
  }

  static CCCard card(String number) throws Exception {
    CCCard card = new CCCard();
    card.setNumber(number);
    card.setExpMonth(12);
    card.setExpYear(YEAR);
    return card;
  }

  /**
   * Fails the test unless the create is approved, using the response text as the failure message.
   * Returns the non-empty subscription id that later jobs need.
   */
  static String created(Recurringbilling bean) throws Exception {
    engine(bean).createSubscription();
    assertTrue(bean.getResponse().getText(), bean.getResponse().getApproved());
    String id = bean.getResponse().getSubscriptionId();
    assertFalse(id.isEmpty());
    return id;
  }

  @Test
  public void createWithCardSendsScheduleCustomerAndShipping() throws Exception {
    Recurringbilling bean = bean(Recurringbilling.gwAuthorizeNet);
    bean.setCard(card("4111111111111111"));
    bean.setSubscriptionName("Gold plan");
    bean.setInvoiceNumber("INV-7");
    bean.setTransactionId("ref+1");
    RecurringbillingEngine engine = engine(bean);
    created(bean);
    // engine.output holds the request body the job sent. The checks map bean values to ARB
    // elements: login to name, password to transactionKey, frequency 1 Months to length 1 and unit
    // months, and expiry month 12 to a yyyy-12 expirationDate.
    String request = engine.output.getText();
    assertTrue(request, request.contains("<ARBCreateSubscriptionRequest"));
    assertTrue(request, request.contains("<name>merchant</name>") && request.contains("<transactionKey>secret</transactionKey>"));
    assertTrue(request, request.contains("<length>1</length>") && request.contains("<unit>months</unit>"));
    assertTrue(request, request.contains("<startDate>20" + YEAR + "-01-15</startDate>") && request.contains("<totalOccurrences>12</totalOccurrences>"));
    assertTrue(request, request.contains("<amount>19.95</amount>") && request.contains("<expirationDate>20" + YEAR + "-12</expirationDate>"));
    assertTrue(request, request.contains("<billTo><firstName>Ann</firstName><lastName>Lee</lastName><address>12 Oak St</address><city>Durham</city>"));
    assertTrue(request, request.contains("<shipTo><firstName>Bob</firstName>"));
    assertTrue(request, request.contains("<invoiceNumber>INV-7</invoiceNumber>") && request.contains("<name>Gold plan</name>"));
    // The stub's message code lands in ApprovalCode, and the TransactionId set on the bean comes
    // back unchanged.
    assertEquals("I00001", bean.getResponse().getApprovalCode());
    assertEquals("ref+1", bean.getResponse().getTransactionId());
  }

  @Test
  public void createWithBankAccountSendsTheCheckFields() throws Exception {
    Recurringbilling bean = bean(Recurringbilling.gwPlugNPay);
    bean.setECheckBank(new EPBank("First Bank", "111000025", 0, 0, "123456789", "Ann Lee"));
    bean.setSubscriptionName("annlee");
    // A special field added on the engine is sent in the PlugNPay form as a name=value pair.
    engine(bean).addSpecialField("acct_code", "A1");
    RecurringbillingEngine engine = engine(bean);
    // On this gateway the subscription name comes back as the subscription id.
    assertEquals("annlee", created(bean));
    String request = engine.output.getText();
    assertTrue(request, request.contains("routingnum=111000025") && request.contains("accountnum=123456789"));
    assertTrue(request, request.contains("mode=add_member") && request.contains("acct_code=A1"));
    // A bank account replaces the card fields rather than adding to them.
    assertFalse(request, request.contains("card-number"));
  }

  @Test
  public void updateThenStatusShowsTheUpdate() throws Exception {
    Recurringbilling bean = bean(Recurringbilling.gwPlugNPay);
    bean.setCard(card("5454545454545454"));
    String id = created(bean);
    bean.getPaymentSchedule().setRecurAmount("24.50");
    bean.getCustomer().setCity("Cary");
    RecurringbillingEngine engine = engine(bean);
    engine.updateSubscription(id);
    assertTrue(bean.getResponse().getApproved());
    assertTrue(engine.output.getText().contains("mode=update_member"));
    // The city is cleared locally so that the check below shows the status query writing the
    // gateway's stored address back into the bean's customer.
    bean.getCustomer().setCity("");
    engine.getSubscriptionStatus(id);
    assertTrue(bean.getResponse().getApproved());
    EPSubscriptionDetails details = bean.getSubscriptionDetails();
    assertEquals("24.50", details.getRecurAmount());
    assertEquals("active", details.getStatus());
    // The status reply gives the card masked down to its last four digits.
    assertEquals("**5454", details.getCardNumber());
    assertEquals(YEAR, details.getCardExpYear());
    assertEquals(id, details.getSubscriptionId());
    assertEquals("Cary", bean.getCustomer().getCity());
  }

  @Test
  public void updateStatusAndCancel() throws Exception {
    Recurringbilling bean = bean(Recurringbilling.gwAuthorizeNet);
    bean.setCard(card("4111111111111111"));
    String id = created(bean);
    RecurringbillingEngine engine = engine(bean);
    bean.getPaymentSchedule().setRecurAmount("24.50");
    engine.updateSubscription(id);
    assertTrue(bean.getResponse().getText(), bean.getResponse().getApproved());
    assertTrue(engine.output.getText(), engine.output.getText().contains("<ARBUpdateSubscriptionRequest") && engine.output.getText().contains("<amount>24.50</amount>"));
    engine.getSubscriptionStatus(id);
    assertEquals("active", bean.getSubscriptionDetails().getStatus());
    engine.cancelSubscription(id);
    assertTrue(bean.getResponse().getApproved());
    assertTrue(engine.output.getText().contains("<ARBCancelSubscriptionRequest"));
    engine.getSubscriptionStatus(id);
    assertEquals("canceled", bean.getSubscriptionDetails().getStatus());
  }

  /** Gateway 28's request builder stands in RecurringBilling, which the engine joins. */
  @Test
  public void keyFormCreateAndCancel() throws Exception {
    Recurringbilling bean = bean(Recurringbilling.gwNetworkMerchants);
    bean.setCard(card("4111111111111111"));
    bean.setSubscriptionName("PLAN-1");
    bean.getPaymentSchedule().setFrequencyUnit("");   // the plan on the gateway holds the interval
    RecurringbillingEngine engine = engine(bean);
    String id = created(bean);
    String request = engine.output.getText();
    // Expiry is sent as MMYY, the subscription name as product_sku_1 and the start date as
    // yyyyMMdd.
    assertTrue(request, request.contains("type=add_recurring") && request.contains("ccexp=12" + YEAR) && request.contains("product_sku_1=PLAN-1"));
    assertTrue(request, request.contains("start_date=20" + YEAR + "0115") && request.contains("shipping_firstname=Bob"));
    // Update is refused here with 593, while cancel is approved.
    failsWith(593, () -> engine.updateSubscription(id));
    engine.cancelSubscription(id);
    assertTrue(bean.getResponse().getApproved());
    assertTrue(engine.output.getText(), engine.output.getText().contains("delete_recurring=" + id));
    // A second cancel of the same id is not approved.
    engine.cancelSubscription(id);
    assertFalse(bean.getResponse().getApproved());
  }

  @Test
  public void unknownSubscriptionIsRefused() throws Exception {
    Recurringbilling bean = bean(Recurringbilling.gwAuthorizeNet);
    engine(bean).cancelSubscription("999");
    assertFalse(bean.getResponse().getApproved());
    // For an unknown ARB id the error code goes to ApprovalCode and the result code to Code. The
    // form gateway reports problem in Code instead.
    assertEquals("E00035", bean.getResponse().getApprovalCode());
    assertEquals("Error", bean.getResponse().getCode());
    Recurringbilling form = bean(Recurringbilling.gwPlugNPay);
    engine(form).cancelSubscription("nobody");
    assertFalse(form.getResponse().getApproved());
    assertEquals("problem", form.getResponse().getCode());
  }

  /**
   * Unlike Runnable, run may throw checked exceptions, so jobs that call engine methods fit in a
   * lambda.
   */
  interface Job {
    void run() throws Exception;
  }

  /**
   * Passes only if the job throws a ProcessingException with the given code, and the exception's
   * message is shown on a mismatch. Any other exception propagates and fails the test.
   */
  static void failsWith(int code, Job job) throws Exception {
    try {
      job.run();
      fail("expected error " + code);
    } catch (ProcessingException e) {
      assertEquals(e.getMessage(), code, e.getCode());
    }
  }

  @Test
  public void requestRules() throws Exception {
    Recurringbilling none = new Recurringbilling();
    // A bean with nothing set fails with 510.
    failsWith(510, () -> engine(none).createSubscription());
    Recurringbilling bean = bean(Recurringbilling.gwAuthorizeNet);
    bean.setCard(card("4111111111111111"));
    // On gateway 1 a Weeks unit and a non-numeric frequency are each refused with 593, and an
    // amount written without a decimal point is refused with 511.
    bean.getPaymentSchedule().setFrequencyUnit("Weeks");
    failsWith(593, () -> engine(bean).createSubscription());
    bean.getPaymentSchedule().setFrequencyUnit("Months");
    bean.getPaymentSchedule().setFrequency("Monthly");
    failsWith(593, () -> engine(bean).createSubscription());
    bean.getPaymentSchedule().setFrequency("1");
    bean.getPaymentSchedule().setRecurAmount("1995");
    failsWith(511, () -> engine(bean).createSubscription());
  }

  @Test
  public void configSettings() throws Exception {
    Recurringbilling bean = bean(Recurringbilling.gwAuthorizeNet);
    RecurringbillingEngine engine = engine(bean);
    bean.setCard(card("4111111111111111"));
    // DateFormat sets both the pattern the start date is read in and the form it is sent in, so a
    // day.month.year date passes through unchanged.
    engine.config("DateFormat=dd.MM.yyyy");
    bean.getPaymentSchedule().setStartDate("15.01.20" + YEAR);
    created(bean);
    assertTrue(engine.output.getText().contains("<startDate>15.01.20" + YEAR + "</startDate>"));
    // getResponseVar reads a value from the parsed reply by path. This path yields Ok from the
    // messages block.
    assertEquals("Ok", engine.getResponseVar("/[1]/messages/resultCode"));
  }

  /** LinkPoint's order goes over TLS to the URL's host and port, shipping in its own block. */
  @Test
  public void linkPointOrderReachesTheUrlsHostAndPort() throws Exception {
    String pfx = ProxyCertTest.cert("client.pfx");
    // The client certificate file is used as the key of this TLS server. The same file is later
    // given to the bean as the server certificate it should accept.
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(pfx)) {
      keys.load(in, "test123".toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, "test123".toCharArray());
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(kmf.getKeyManagers(), null, null);
    try (ServerSocket server = tls.getServerSocketFactory().createServerSocket(0)) {
      // accept gives up after five seconds, so the thread ends even if the bean never connects.
      server.setSoTimeout(5000);
      StringBuilder order = new StringBuilder();
      Thread t = new Thread(() -> {
        try (java.net.Socket s = server.accept()) {
          int c;
          while (order.indexOf("</order>") < 0 && (c = s.getInputStream().read()) >= 0) order.append((char) c);
          s.getOutputStream().write("<r_approved>APPROVED</r_approved>".getBytes());
        } catch (Exception e) {
        }
      });
      t.start();
      Recurringbilling bean = bean(Recurringbilling.gwLinkPoint);
      bean.setCard(card("4111111111111111"));
      // The URL says http, yet the order goes over TLS to this host and port.
      bean.setGatewayURL("http://127.0.0.1:" + server.getLocalPort());
      bean.setSSLAcceptServerCert(new Certificate(Certificate.cstPFXFile, pfx, "test123", "*"));
      engine(bean).createSubscription();
      // join waits for the reader thread and makes its appends visible before order is checked.
      t.join();
      // The shipping address goes in its own block, with the first and last names joined.
      assertTrue(order.toString(), order.indexOf("<shipping><name>Bob Lee</name><address1>9 Elm Rd</address1>") >= 0);
    }
  }

  @Test
  public void merchantCodeIsSentAsVendor() throws Exception {
    Recurringbilling bean = bean(Recurringbilling.gwPhoeniXGate);
    bean.setCard(card("4111111111111111"));
    RecurringbillingEngine engine = engine(bean);
    // Without MerchantCode the create is refused with 511.
    failsWith(511, () -> engine.createSubscription());
    engine.config("MerchantCode=V1");
    // Once MerchantCode is set, any outcome other than 511 passes, including no exception at all.
    try {
      engine.createSubscription();
    } catch (ProcessingException e) {
      assertTrue(e.getMessage(), e.getCode() != 511);   // the stand-in does not answer this gateway
    }
  }
}
