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
    EPLineItemList list = new EPLineItemList(new Vector(), false);
    EPLineItem fixed = new EPLineItem() {
      public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
      }
    };
    fixed.setName("first");
    EPLineItem second = new EPLineItem();
    second.setName("second");
    list.addAll(Arrays.asList(fixed, second));
    assertEquals(2, list.size());
    assertEquals("first", list.item(0).getName());
    assertEquals("second", list.item(1).getName());
  }
}
