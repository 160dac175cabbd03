/*
 * Drives the Echeck bean's payment engine, read from its private engine field, through authorize,
 * credit and void against a gateway server process started once for the class. Each test checks
 * the parsed EPResponse on the bean and the request text the engine recorded, read with
 * config("FullRequest") or config("RawRequest"). Each test builds a fresh bean with bean(), so
 * tests share only the server process and its addresses. Checks the engine makes before sending
 * surface as ProcessingException codes, read through IchargeTest.code, while refusals the gateway
 * sends come back as unapproved responses.
 */
package inpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static inpay.IchargeTest.code;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SolviDor.PaymentEngine;

/**
 * Echeck's jobs through the engine the bean creates (behind the licence check), against the
 * gateway stand-in (stubs/GatewayServer.java, paths under /echeck) in three request forms: gateway 1
 * (name/value, delimited reply), JetPay (XML) and NetworkMerchants (name/value, key reply).
 */
public class EcheckTest {
  static final String ROUTING = "021000021"; // passes the ABA check digit
  /**
   * Differs from ROUTING only in the last digit, so the ABA weighted sum (weights 3, 7, 1
   * repeating) becomes 31 instead of 30 and is no longer a multiple of ten.
   */
  static final String BAD_ROUTING = "021000022";
  static Process server;
  static String http, https, linkPoint;

  @BeforeClass
  public static void start() throws Exception {
    // Both ports are unused ones the system picks; the server takes the first for HTTP and the
    // second for HTTPS.
    int a = IchargeTest.freePort(), b = IchargeTest.freePort();
    server = IchargeTest.startGateway(a, b);
    // Has to come after startGateway, because startStub fills IchargeTest.linkPoint while reading
    // the server's start-up output.
    linkPoint = IchargeTest.linkPoint;
    http = "http://127.0.0.1:" + a + "/echeck/";
    https = "https://127.0.0.1:" + b + "/echeck/";
  }

  @AfterClass
  public static void stop() {
    if (server != null) server.destroy();
  }

  /**
   * Records what the bean reports: the last error code, the certificate subject and every SSL
   * status message. With accept and failStatus a test can make it refuse the certificate or throw.
   */
  static class Events implements EcheckEventListener {
    boolean accept = true, failStatus;
    String subject;
    int errorCode;
    final List<String> status = new ArrayList<String>();

    public void error(EcheckErrorEvent e) {
      errorCode = e.errorCode;
    }

    public void SSLServerAuthentication(EcheckSSLServerAuthenticationEvent e) {
      subject = e.certSubject;
      // Only ever sets accept to true, so with accept off the event keeps whatever value the bean
      // gave it.
      if (accept) e.accept = true;
    }

    public void SSLStatus(EcheckSSLStatusEvent e) {
      status.add(e.message);
      if (failStatus) throw new IllegalStateException("listener failed");
    }
  }

  /**
   * Builds a complete request for one gateway: merchant login, a checking account at the given
   * routing number, customer, check number, WEB type, licence data and invoice INV1. A new bean
   * per call keeps changes inside one test.
   */
  static Echeck bean(int gateway, String url, String routing) throws Exception {
    Echeck b = new Echeck();
    b.setGateway(gateway);
    b.setGatewayURL(url);
    b.setMerchantLogin("login");
    b.setMerchantPassword("key");
    EPBank bank = new EPBank();
    bank.setName("First Bank");
    bank.setRoutingNumber(routing);
    bank.setAccountNumber("123456789");
    bank.setAccountHolderName("Ann Lee");
    bank.setAccountType(EPBank.atChecking);
    b.setBank(bank);
    EPCustomer c = new EPCustomer();
    c.setFirstName("Ann");
    c.setLastName("Lee");
    c.setAddress("1 Main St");
    c.setZip("12345");
    c.setId("C7");
    b.setCustomer(c);
    b.setCheckNumber("1001");
    b.setPaymentType(Echeck.ptWEB);
    b.setLicenseNumber("D1234567");
    b.setLicenseState("NC");
    b.setLicenseDOB("01/02/1980");
    b.setInvoiceNumber("INV1");
    // JetPay takes whole pennies and the others a decimal point, so 10.00 is sent as 1000 to
    // JetPay; either form on the wrong gateway raises 511.
    b.setTransactionAmount(gateway == Echeck.gwJetPay ? "1000" : "10.00");
    return b;
  }

  static PaymentEngine engine(Echeck b) throws Exception {
    // Jobs run on the engine, and their results are read back from the bean.
    Field f = Echeck.class.getDeclaredField("engine");
    f.setAccessible(true);
    return (PaymentEngine) f.get(b);
  }

  // ------------------------------------------------------------------ the jobs

  @Test
  public void authorizeSendsTheCheckAndReadsTheDelimitedReply() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNet, http + "transact.dll", ROUTING);
    PaymentEngine e = engine(b);
    e.authorize();
    EPResponse r = b.getResponse();
    assertTrue(r.getApproved());
    assertEquals("1", r.getCode());
    assertEquals("This transaction has been approved.", r.getText());
    assertEquals("INV1", r.getInvoiceNumber());
    assertEquals("10.00", r.getApprovedAmount());
    assertFalse(r.getTransactionId().isEmpty());
    // The reply is delimited, and getResponseVar takes a column number as a string; column 10
    // holds the method.
    assertEquals("ECHECK", e.getResponseVar("10"));
    String sent = e.config("FullRequest");
    // The expected pairs trace the encoding: spaces become + (First+Bank), the date's slashes
    // become %2F, atChecking is sent as CHECKING, and authorize as AUTH_CAPTURE.
    for (String field : new String[] {"x_bank_aba_code=021000021", "x_bank_acct_num=123456789", "x_bank_acct_type=CHECKING",
        "x_bank_name=First+Bank", "x_bank_acct_name=Ann+Lee", "x_bank_check_number=1001", "x_echeck_type=WEB",
        "x_drivers_license_num=D1234567", "x_drivers_license_state=NC", "x_drivers_license_dob=01%2F02%2F1980",
        "x_cust_id=C7", "x_type=AUTH_CAPTURE", "x_Method=ECHECK"}) {
      assertTrue(field, sent.contains(field));
    }
  }

  @Test
  public void authorizeOverJetPayXml() throws Exception {
    Echeck b = bean(Echeck.gwJetPay, http + "jetpay", ROUTING);
    b.setPaymentType(Echeck.ptTEL);
    PaymentEngine e = engine(b);
    e.authorize();
    EPResponse r = b.getResponse();
    assertTrue(r.getApproved());
    assertEquals("000", r.getCode());
    assertEquals("1000", r.getApprovedAmount());
    // JetPay replies are XML, so a response variable is named by its element path.
    assertEquals(r.getTransactionId(), e.getResponseVar("/JetPayResponse/TransactionID"));
    String sent = e.config("FullRequest");
    assertTrue(sent, sent.contains("<ACH Type=\"CHECKING\" SEC=\"TEL\"><AccountNumber>123456789</AccountNumber>"
        + "<ABA>021000021</ABA><CheckNumber>1001</CheckNumber></ACH>"));
  }

  @Test
  public void authorizeOverTheXmlApiSendsTheBankAccountAsElements() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNetXML, http + "xml", ROUTING);
    b.getBank().setName("Peach & Pine Bank");
    PaymentEngine e = engine(b);
    e.authorize();
    assertTrue(b.getResponse().getApproved());
    assertEquals("1", b.getResponse().getCode());
    assertFalse(b.getResponse().getTransactionId().isEmpty());
    String sent = e.config("FullRequest");
    assertTrue(sent, sent.contains("<payment><bankAccount><accountType>checking</accountType><routingNumber>021000021</routingNumber>"));
    assertTrue(sent, sent.contains("<bankName>Peach &amp; Pine Bank</bankName>"));
    assertTrue(sent, sent.contains("<billTo><firstName>Ann</firstName>"));

    // With the failing routing number the XML API refuses in its reply, so authorize returns
    // normally with an unapproved response and error text.
    b = bean(Echeck.gwAuthorizeNetXML, http + "xml", BAD_ROUTING);
    engine(b).authorize();
    assertFalse(b.getResponse().getApproved());
    assertEquals("The ABA code is invalid.", b.getResponse().getErrorText());
  }

  @Test
  public void creditOfAnEarlierDebit() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNet, http + "transact.dll", ROUTING);
    PaymentEngine e = engine(b);
    e.authorize();
    String id = b.getResponse().getTransactionId();
    // The approved amount echoes the 4.00 of the credit, not the 10.00 of the debit.
    e.credit(id, "4.00");
    assertTrue(b.getResponse().getApproved());
    assertEquals("4.00", b.getResponse().getApprovedAmount());
    assertTrue(e.config("FullRequest").contains("x_type=CREDIT"));
    // a credit is sent as PPD, and the payment type is back afterwards
    assertTrue(e.config("FullRequest").contains("x_echeck_type=PPD"));
    assertEquals(Echeck.ptWEB, b.getPaymentType());

    // An id the gateway never issued is refused in the reply, with response code 3 and processor
    // code 33, not by an exception.
    e.credit("999", "1.00");
    assertFalse(b.getResponse().getApproved());
    assertEquals("3", b.getResponse().getCode());
    assertEquals("33", b.getResponse().getProcessorCode());
  }

  @Test
  public void voidOverJetPay() throws Exception {
    Echeck b = bean(Echeck.gwJetPay, http + "jetpay", ROUTING);
    PaymentEngine e = engine(b);
    e.authorize();
    String id = b.getResponse().getTransactionId();
    e.voidTransaction(id);
    assertTrue(b.getResponse().getApproved());
    assertTrue(e.config("FullRequest").contains("<TransactionType>VOIDACH</TransactionType>"));

    // a voided transaction is unknown to the gateway from then on
    e.voidTransaction(id);
    assertFalse(b.getResponse().getApproved());
    assertEquals("025", b.getResponse().getCode());
    assertEquals("The referenced transaction cannot be found.", b.getResponse().getErrorText());
  }

  @Test
  public void voidAndCreditOverTheKeyForm() throws Exception {
    Echeck b = bean(Echeck.gwNetworkMerchants, http + "transact.php", ROUTING);
    PaymentEngine e = engine(b);
    e.authorize();
    EPResponse r = b.getResponse();
    assertTrue(r.getApproved());
    assertEquals("1", r.getCode());
    assertEquals("SUCCESS", r.getText());
    assertEquals("INV1", r.getInvoiceNumber());
    String id = r.getTransactionId();
    e.credit(id, "2.50");
    assertTrue(b.getResponse().getApproved());
    e.voidTransaction(id);
    // The key-form reply is read by name, and the values come from the void, the last reply
    // received.
    assertEquals("100", b.getResponse().getProcessorCode());
    assertEquals("void", e.getResponseVar("type"));
  }

  @Test
  public void authorizeAndVoidOverTheLinkPointSocket() throws Exception {
    // LinkPoint is reached over a raw socket, so the URL is the host:port that startStub read from
    // the server's output.
    Echeck b = bean(Echeck.gwLinkPoint, linkPoint, ROUTING);
    b.addEcheckEventListener(new Events());
    // System.nanoTime gives every run a different order id; the response returns it as the reply's
    // order number.
    b.setInvoiceNumber("LP" + System.nanoTime());
    PaymentEngine e = engine(b);
    e.authorize();
    assertTrue(b.getResponse().getApproved());
    assertEquals("APPROVED", b.getResponse().getCode());
    assertEquals(b.getInvoiceNumber(), b.getResponse().getInvoiceNumber());
    assertFalse(b.getResponse().getTransactionId().isEmpty());
    assertTrue(e.config("RawRequest").contains("<ordertype>SALE</ordertype>"));

    // The void passes an empty id with the invoice number still set and is approved; sent again,
    // it is refused with FAILURE, and the text is prefixed with processor code 33.
    e.voidTransaction("");
    assertTrue(b.getResponse().getApproved());
    e.voidTransaction("");
    assertEquals("FAILURE", b.getResponse().getCode());
    assertEquals("33: The referenced transaction cannot be found.", b.getResponse().getText());
    // the gateway has no credit
    assertEquals(593, code(() -> e.credit("1", "1.00")));
  }

  @Test
  public void badRoutingNumberIsRefusedByTheGateway() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNet, http + "transact.dll", BAD_ROUTING);
    PaymentEngine e = engine(b);
    e.authorize();
    assertFalse(b.getResponse().getApproved());
    assertEquals("3", b.getResponse().getCode());
    assertEquals("The ABA code is invalid.", b.getResponse().getText());

    // with CheckRoutingNumber the engine refuses it before anything is sent
    e.config("CheckRoutingNumber=true");
    // The setting turns on a check inside the engine, so the same bean now raises 511 instead of
    // returning a refused response.
    assertEquals(511, code(() -> e.authorize()));
  }

  // ------------------------------------------------------------------ special fields, config, SSL

  @Test
  public void specialFieldsAreSentAndReset() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNet, http + "transact.dll", ROUTING);
    PaymentEngine e = engine(b);
    // the gateway's delimiter field is replaced, and the reply is split at the new delimiter
    e.addSpecialField("x_ADC_Delim_Character", "|");
    e.addSpecialField("x_delim_char", "|");
    // After both additions the delimiter pair at index 2 of the bean's list holds the pipe, and
    // the reply is split there.
    assertEquals("|", b.getSpecialFields().item(2).getValue());
    e.authorize();
    assertTrue(b.getResponse().getApproved());
    assertTrue(e.config("RawResponse").startsWith("\"1\"|"));

    // the gateway's own fields come back; the URL set stays
    e.resetSpecialFields();
    assertEquals(",", b.getSpecialFields().item(2).getValue());
    // The reset leaves eight pairs with the comma back at index 2, and the next reply is split at
    // the comma again.
    assertEquals(8, b.getSpecialFields().size());
    e.authorize();
    assertTrue(b.getResponse().getApproved());
    assertTrue(e.config("RawResponse").startsWith("\"1\","));
  }

  @Test
  public void configSettings() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNet, http + "transact.dll", ROUTING);
    PaymentEngine e = engine(b);
    // Settings are passed as NAME=value strings; these two raise 503 and 593 rather than being
    // ignored.
    assertEquals(503, code(() -> e.config("AuthNetCustomerType=3")));
    assertEquals(593, code(() -> e.config("PayFlowProInquiry=1")));
    // with a hash value set, the reply must carry the matching hash
    e.config("HashValue=secret");
    // The reply carries no hash matching secret, so authorize raises 542.
    assertEquals(542, code(() -> e.authorize()));
  }

  @Test
  public void sslPropertiesAndEvents() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNet, https + "transact.dll", ROUTING);
    Events ev = new Events();
    b.addEcheckEventListener(ev);
    PaymentEngine e = engine(b);
    e.authorize();
    assertTrue(b.getResponse().getApproved());
    // The certificate subject names the loopback address, at least one status message arrived, and
    // the bean keeps the server certificate.
    assertTrue(ev.subject, ev.subject.contains("127.0.0.1"));
    assertFalse(ev.status.isEmpty());
    assertNotNull(b.getSSLServerCert());

    // a refused certificate ends the request; accepting it ahead lets it through
    ev.accept = false;
    // With the listener no longer accepting and no certificate accepted ahead, the connection is
    // refused with 273.
    assertEquals(273, code(() -> e.authorize()));
    // The certificate the bean recorded earlier, set as accepted, lets the next request through
    // without the event.
    b.setSSLAcceptServerCert(b.getSSLServerCert());
    e.authorize();
    assertTrue(b.getResponse().getApproved());

    // a listener that throws is reported through the Error event
    ev.failStatus = true;
    e.authorize();
    // The exception thrown from SSLStatus does not end authorize; the bean reports it through
    // error with code -1.
    assertEquals(-1, ev.errorCode);
  }

  // ------------------------------------------------------------------ rules the requests rest on

  @Test
  public void amountFormatTestModeAndGatewayRules() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNet, http + "transact.dll", ROUTING);
    PaymentEngine e = engine(b);
    b.setTransactionAmount("10");
    assertEquals(511, code(() -> e.authorize()));
    Echeck j = bean(Echeck.gwJetPay, http + "jetpay", ROUTING);
    PaymentEngine je = engine(j);
    j.setTransactionAmount("10.00");
    assertEquals(511, code(() -> je.authorize()));
    assertEquals(511, code(() -> je.setTestMode(true)));
    // With the amount back in pennies, an empty invoice number raises 593 on JetPay.
    j.setInvoiceNumber("");
    j.setTransactionAmount("1000");
    assertEquals(593, code(() -> je.authorize()));
    // no gateway chosen, and a job the gateway does not have
    b.setGateway(Echeck.gwNoGateway);
    // 510 when no gateway is chosen, distinct from the 593 for a job the chosen gateway lacks.
    assertEquals(510, code(() -> e.authorize()));
    b.setGateway(Echeck.gwAuthorizeNetXML);
    assertEquals(593, code(() -> e.voidTransaction("1")));
  }

  @Test
  public void businessSavingsIsRefusedForGatewayOne() throws Exception {
    Echeck b = bean(Echeck.gwAuthorizeNet, http + "transact.dll", ROUTING);
    EPBank bank = b.getBank();
    // Business savings on gateway 1 raises 593 before sending; business checking goes through.
    bank.setAccountClass(EPBank.acBusiness);
    bank.setAccountType(EPBank.atSavings);
    PaymentEngine e = engine(b);
    assertEquals(593, code(() -> e.authorize()));
    bank.setAccountType(EPBank.atChecking);
    e.authorize();
    // The account class is merged into the type name: acBusiness with atChecking is sent as
    // BUSINESSCHECKING.
    assertTrue(e.config("FullRequest").contains("x_bank_acct_type=BUSINESSCHECKING"));
  }

  @Test
  public void achFederalCode856IsApproved() throws Exception {
    // A separate in-process server on a port the system picks (port 0), so this test controls the
    // exact reply body.
    com.sun.net.httpserver.HttpServer s = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
    s.createContext("/", x -> {
      // The same fixed reply for every request, whose Code 856 must be read as an approval.
      byte[] body = "<string><Response><Code>856</Code><Message>Accepted</Message><Value>7</Value></Response></string>".getBytes();
      x.sendResponseHeaders(200, body.length);
      x.getResponseBody().write(body);
      x.close();
    });
    s.start();
    try {
      Echeck b = bean(Echeck.gwACHFederal, "http://127.0.0.1:" + s.getAddress().getPort() + "/gateway.asmx", ROUTING);
      engine(b).authorize();
      assertEquals("856", b.getResponse().getCode());
      assertTrue(b.getResponse().getApproved());
    } finally {
      // Inside finally, so the server stops even when an assertion fails.
      s.stop(0);
    }
  }

  @Test
  public void goToBillingSendsDebugOnlyInTestMode() throws Exception {
    Echeck b = bean(Echeck.gwGoToBilling, http + "transact.dll", ROUTING);
    PaymentEngine e = engine(b);
    // code() fails the test unless authorize raises a ProcessingException; the code itself is
    // ignored, and only the request recorded under FullRequest is checked.
    code(() -> e.authorize());
    assertTrue(e.config("FullRequest"), e.config("FullRequest").contains("x_debug=0"));
    e.setTestMode(true);
    code(() -> e.authorize());
    assertTrue(e.config("FullRequest").contains("x_debug=1"));
  }
}
