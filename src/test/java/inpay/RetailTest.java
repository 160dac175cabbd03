/*
 * Runs Retail's card-present jobs against a gateway process started once for the class on two free
 * loopback ports, one plain HTTP and one HTTPS. Each test builds a fresh bean for gwAuthorizeNet,
 * takes the bean's engine by reflection and calls transaction methods on it. It then checks the
 * outcome through the bean's getResponse, and the text that was sent through the engine's
 * FullRequest setting. The process is destroyed after the last test.
 */
package inpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SolviDor.CardRequest;

/**
 * Retail's card-present jobs (swiped track 1 and track 2 data, keyed cards) through the engine the
 * bean creates, against the gateway stand-in.
 */
public class RetailTest {
  static Process server;
  static String http, https;
  /**
   * Track 1 holds the start sentinel and format code B, then the card number, then the name
   * between carets, then the expiry as YYMM, so 3012 is month 12 of 2030. The number
   * 4111111111111111 passes the Luhn check, since its weighted digit sum is 30.
   */
  static final String TRACK1 = "%B4111111111111111^LEE/ANN^30121010000000000000?";
  static final String TRACK2 = ";4111111111111111=30121010000000000?";

  @BeforeClass
  public static void start() throws Exception {
    int a = IchargeTest.freePort(), b = IchargeTest.freePort();
    server = IchargeTest.startGateway(a, b);
    http = "http://127.0.0.1:" + a + "/gateway/transact.dll";
    https = "https://127.0.0.1:" + b + "/gateway/transact.dll";
  }

  @AfterClass
  public static void stop() {
    if (server != null) server.destroy();
  }

  static Retail bean(String url, CCCard card) throws Exception {
    Retail b = new Retail();
    b.setGateway(Retail.gwAuthorizeNet);
    b.setGatewayURL(url);
    b.setMerchantLogin("login");
    b.setMerchantPassword("key");
    b.setCard(card);
    b.setTransactionAmount("10.00");
    return b;
  }

  static CCCard keyed(String number) throws Exception {
    CCCard c = new CCCard();
    c.setNumber(number);
    // Month 12 and year 2030 are what the tests expect sent as MMYY: x_exp_date=1230 for
    // gwAuthorizeNet and ccexp=1230 for gwNetworkMerchants.
    c.setExpMonth(12);
    c.setExpYear(2030);
    c.setCVVData("123");
    return c;
  }

  /**
   * The tests drive the engine that Retail keeps in its field named engine, reached by reflection,
   * instead of calling through the bean.
   */
  static CardRequest engine(Retail b) throws Exception {
    Field f = Retail.class.getDeclaredField("engine");
    f.setAccessible(true);
    return (CardRequest) f.get(b);
  }

  @Test
  public void saleWithTrack1() throws Exception {
    Retail b = bean(http, new CCCard(TRACK1, CCCard.edsTrack1));
    CardRequest e = engine(b);
    e.sale();
    EPResponse r = b.getResponse();
    assertTrue(r.getApproved());
    assertEquals("1", r.getCode());
    assertEquals("10.00", r.getApprovedAmount());
    assertEquals(6, r.getApprovalCode().length());
    // The card-present reply puts the transaction id in column 7.
    assertEquals(e.getResponseVar("7"), r.getTransactionId());
    String req = e.config("FullRequest");
    // Form encoding turns % into %25, ^ into %5E and / into %2F. Passing req as the message prints
    // the whole request when the check fails. When track data is sent, the keyed number and expiry
    // fields must be absent.
    assertTrue(req, req.contains("x_track1=%25B4111111111111111%5ELEE%2FANN%5E3012"));
    assertTrue(req.contains("x_cpversion=1.0"));
    assertFalse(req.contains("x_card_num"));
    assertFalse(req.contains("x_exp_date"));
  }

  @Test
  public void authOnlyWithTrack2AndCapture() throws Exception {
    Retail b = bean(https, new CCCard(TRACK2, CCCard.edsTrack2));
    Events ev = new Events();
    b.addRetailEventListener(ev);
    CardRequest e = engine(b);
    e.authOnly();
    assertTrue(b.getResponse().getApproved());
    assertTrue(e.config("FullRequest").contains("x_track2=%3B4111111111111111%3D3012"));
    assertNotNull(b.getSSLServerCert());
    assertFalse(ev.status == 0);
    e.capture(b.getResponse().getTransactionId(), "10.00");
    assertTrue(b.getResponse().getApproved());
  }

  @Test
  public void keyedCreditRefundVoidAndForce() throws Exception {
    Retail b = bean(http, keyed("4111111111111111"));
    CardRequest e = engine(b);
    e.credit();
    assertTrue(b.getResponse().getApproved());
    assertTrue(e.config("FullRequest").contains("x_exp_date=1230"));
    e.sale();
    String id = b.getResponse().getTransactionId();
    // The test refunds 3.00 of the 10.00 sale and then voids the sale. A further 1.00 refund
    // against the same id is then expected to be refused.
    e.refund(id, "3.00");
    assertTrue(b.getResponse().getApproved());
    e.voidTransaction(id);
    assertTrue(b.getResponse().getApproved());
    e.refund(id, "1.00");
    assertFalse(b.getResponse().getApproved());
    e.force("XYZ789");
    assertEquals("XYZ789", b.getResponse().getApprovalCode());
  }

  @Test
  public void avsOnlyWithSwipedAndKeyedCards() throws Exception {
    Retail b = bean(http, new CCCard(TRACK1, CCCard.edsTrack1));
    b.setGateway(Retail.gwNetworkMerchants);
    b.setGatewayURL(http);
    CardRequest e = engine(b);
    e.avsOnly();
    assertTrue(b.getResponse().getApproved());
    assertTrue(e.config("FullRequest").contains("track_1=%25B4111111111111111"));
    b.setCard(keyed("4111111111111111"));
    e.avsOnly();
    assertTrue(b.getResponse().getApproved());
    assertEquals("M", b.getResponse().getCVVResult());
    assertTrue(e.config("FullRequest").contains("ccexp=1230"));
  }

  @Test
  public void declinedSwipeAndMissingFields() throws Exception {
    // Changing the last digit to 2 raises the Luhn sum from 30 to 31, so the swipe is expected to
    // be declined with code 2.
    Retail b = bean(http, new CCCard("%B4111111111111112^LEE/ANN^3012101?", CCCard.edsTrack1));
    final CardRequest e = engine(b);
    e.sale();
    assertFalse(b.getResponse().getApproved());
    assertEquals("2", b.getResponse().getCode());
    // JetPay needs an invoice number.
    b.setGateway(Retail.gwJetPay);
    b.setTransactionAmount("1000");
    // This bean never got an invoice number, so the sale is expected to end in code 593.
    assertEquals(593, IchargeTest.code(() -> e.sale()));
  }

  @Test
  public void errorEventFromAFailingListener() throws Exception {
    Retail b = bean(https, keyed("4111111111111111"));
    Events ev = new Events();
    ev.failStatus = true;
    b.addRetailEventListener(ev);
    engine(b).sale();
    assertTrue(b.getResponse().getApproved());
    // The exception thrown from SSLStatus does not stop the sale, which is still approved. The
    // listener's error handler is expected to have received code -1.
    assertEquals(-1, ev.errorCode);
  }

  /** Counts the SSL status events and accepts the server certificate. */
  static class Events implements RetailEventListener {
    int status, errorCode;
    boolean failStatus;

    public void error(RetailErrorEvent e) {
      errorCode = e.errorCode;
    }

    public void SSLServerAuthentication(RetailSSLServerAuthenticationEvent e) {
      e.accept = true;
    }

    public void SSLStatus(RetailSSLStatusEvent e) {
      status++;
      if (failStatus) throw new IllegalStateException("listener failed");
    }
  }
}
