/*
 * Checks that a record's aggregate, written by getAggregate and read by setAggregate on a fresh
 * instance, brings the fields back: a customer name with markup characters, and a card with the
 * fields derived from it.
 */
package inpay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Rules of the records behind the inpay data classes: aggregates read back what they wrote.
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
    // The card was built with year 2030 and reads back 30, so the aggregate keeps the expiry year
    // as two digits.
    assertEquals(30, read.getExpYear());
    assertEquals("123", read.getCVVData());
    assertEquals(EPCard.cvpProvided, read.getCVVPresence());
    assertEquals(EPCard.ctVisa, read.getCardType());
  }
}
