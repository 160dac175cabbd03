package inpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import org.junit.Test;

import SolviDor.Cookie;

/**
 * Rules of the records behind the inpay data classes: aggregates read back what they wrote, and
 * each constructor stores its arguments where the getters read them.
 */
public class DataRecordTest {

  @Test
  public void customerAggregateRoundTripKeepsSpecialCharacters() throws Exception {
    EPCustomer customer = new EPCustomer();
    customer.setFullName("A&B <Trading> \"Co\"");
    customer.setZip("02110");
    customer.setId("C-7");
    EPCustomer read = new EPCustomer();
    read.setAggregate(customer.getAggregate());
    assertEquals("A&B <Trading> \"Co\"", read.getFullName());
    assertEquals("02110", read.getZip());
    assertEquals("C-7", read.getId());
    assertEquals("", read.getCity());
  }

  @Test
  public void cardAggregateRoundTrip() throws Exception {
    EPCard card = new EPCard("4111111111111111", 12, 2030, "123");
    EPCard read = new EPCard();
    read.setAggregate(card.getAggregate());
    assertEquals("4111111111111111", read.getNumber());
    assertEquals(12, read.getExpMonth());
    assertEquals(30, read.getExpYear());
    assertEquals("123", read.getCVVData());
    assertEquals(EPCard.cvpProvided, read.getCVVPresence());
    assertEquals(EPCard.ctVisa, read.getCardType());
  }

  @Test
  public void constructorsStoreWhereTheGettersRead() throws Exception {
    EPBank bank = new EPBank("First Bank", "011000015", EPBank.atSavings, EPBank.acBusiness, "000123", "Jane Roe");
    assertEquals("First Bank", bank.getName());
    assertEquals("011000015", bank.getRoutingNumber());
    assertEquals("000123", bank.getAccountNumber());
    assertEquals("Jane Roe", bank.getAccountHolderName());
    assertEquals(EPBank.atSavings, bank.getAccountType());
    assertEquals(EPBank.acBusiness, bank.getAccountClass());

    CCCard card = new CCCard("%B4111111111111111^ROE/JANE^30121010000000000000?", CCCard.cvpIllegible, CCCard.edsTrack1);
    assertEquals("%B4111111111111111^ROE/JANE^30121010000000000000?", card.getMagneticStripe());
    assertEquals(CCCard.cvpIllegible, card.getCVVPresence());
    assertEquals(CCCard.edsTrack1, card.getEntryDataSource());
  }

  @Test
  public void certificateFromStoreAndFromEncodedForm() throws Exception {
    Certificate fromStore = new Certificate(Certificate.cstPFXBlob, resource("test.pfx"), "test1234", "Data Test");
    assertEquals("CN=Data Test, O=InPay Test, C=US", fromStore.getSubject());
    assertEquals(fromStore.getSubject(), fromStore.getIssuer());
    assertTrue(fromStore.getPrivateKeyAvailable());
    assertEquals("RSA", fromStore.getPublicKeyAlgorithm());
    assertEquals(2048, fromStore.getPublicKeyLength());

    Certificate fromEncoded = new Certificate(fromStore.getEncoded());
    Certificate fromPem = new Certificate(Certificate.cstPEMKeyBlob, resource("test.pem"), "", "*");
    for (Certificate c : new Certificate[] {fromEncoded, fromPem}) {
      assertEquals(fromStore.getSerialNumber(), c.getSerialNumber());
      assertEquals(fromStore.getThumbprintSHA1(), c.getThumbprintSHA1());
      assertEquals(false, c.getPrivateKeyAvailable());
    }
  }

  @Test
  public void setCookieHeaderIsReadIntoTheCookie() {
    HTTPCookie cookie = new HTTPCookie(Cookie.parse("sid=a=b; Expires=Wed, 01 Jan 2031 00:00:00 GMT; path=/pay; Secure"));
    assertEquals("sid", cookie.getName());
    assertEquals("a=b", cookie.getValue());
    assertEquals("Wed, 01 Jan 2031 00:00:00 GMT", cookie.getExpiration());
    assertEquals("/pay", cookie.getPath());
    assertEquals("", cookie.getDomain());
    assertTrue(cookie.getSecure());
  }

  private static byte[] resource(String name) throws Exception {
    try (InputStream in = DataRecordTest.class.getResourceAsStream("/data/" + name)) {
      return in.readAllBytes();
    }
  }
}
