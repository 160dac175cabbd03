package inpay;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The data lists promise copies: addAll inserts clones and clone() copies every element, and an
 * element that cannot be cloned is inserted as it is, in its place.
 */
public class DataListTest {

  @Test
  public void addAllAndCloneCopyTheRecords() throws Exception {
    EPCustomerList list = new EPCustomerList(new Vector(), false);
    EPCustomer mine = new EPCustomer();
    mine.setCity("Boston");
    list.addAll(Arrays.asList(mine));
    mine.setCity("Denver");
    assertEquals("Boston", list.item(0).getCity());

    EPCustomerList copy = (EPCustomerList) list.clone();
    copy.item(0).setCity("Austin");
    assertEquals("Boston", list.item(0).getCity());
    assertEquals("Austin", copy.item(0).getCity());
  }

  @Test
  public void anElementThatCannotBeClonedIsAddedItself() throws Exception {
    CheckDetailList list = new Check21().getChecks();
    CheckDetail fixed = new CheckDetail() {
      public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
      }
    };
    fixed.setAmount("100");
    CheckDetail second = new CheckDetail();
    second.setAmount("200");
    list.addAll(Arrays.asList(fixed, second));
    assertEquals(2, list.size());
    assertEquals("100", ((CheckDetail) list.get(0)).getAmount());
    assertEquals("200", ((CheckDetail) list.get(1)).getAmount());
  }
}
