/*
 * Presents a list of CardData objects as CCCard items. The wrapItem and unwrapItem overrides
 * convert in each direction for the WrappedList base. addAll inserts clones of the given cards,
 * and clone builds a fresh list of cloned CardData with the same read-only flag.
 */
package inpay;

import SolviDor.CardData;
import SolviDor.WrappedList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**************************************************************************
 * A list of CCCard objects.<p>
 **************************************************************************/

public final class CCCardList extends WrappedList
    implements Cloneable {
  CCCardList(List list, boolean readOnly) {
    super(list, readOnly);
  }

  protected CCCard wrapCard(CardData card) {
    return new CCCard(card);
  }

  protected CardData unwrapCard(CCCard card) {
    return card.getCardData();
  }

  /**
   * Typed form of get for callers that want a CCCard.
   */
  public CCCard item(int index) {
    return (CCCard) super.get(index);
  }

  @Override
  public boolean addAll(Collection collection) {
    return addAll(size(), collection);
  }

  @Override
  public boolean addAll(int index, Collection collection) {
    // A read-only list rejects bulk insertion before touching any element.
    if (readOnly) {
      throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
    }

    // The result is true exactly when the collection has at least one element.
    boolean result = false;
    Iterator i = collection.iterator();
    if (i.hasNext()) {
      result = true;
    }

    while (i.hasNext()) {
      Object next = i.next();
      try {
        // Cards are cloned before insertion, so the list does not hold the caller's CardData.
        // index++ keeps their order: adding [a, b] at 2 puts a at 2 and b at 3.
        next = ((CCCard) next).clone();
      }
      catch (CloneNotSupportedException e) {
        // fallback - insert without cloning
      }
      add(index++, next);
    }

    return result;
  }

  @Override
  public int size() {
    return super.size();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    Vector vect = new Vector();
    for (int i = 0; i < size(); i++) {
      // Each element is unwrapped and its CardData cloned, so the new list holds no card data from
      // this one.
      vect.add(unwrapCard( (CCCard) super.get(i)).clone());
    }
    return new CCCardList(vect, readOnly);
  }

  @Override
  protected Object unwrapItem(Object object) {
    return unwrapCard( (CCCard) object);
  }

  @Override
  protected Object wrapItem(Object object) {
    return wrapCard( (CardData) object);
  }
}
