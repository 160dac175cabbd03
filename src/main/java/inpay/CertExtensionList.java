package inpay;

import SolviDor.ByteData;
import SolviDor.WrappedList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The CertExtensionList class holds a collection of CertExtension objects.
 * The individual items in this collection are referenced by their integer index through the item method.
 * The number of elements in the collection can be determined with its size method.
 */
public final class CertExtensionList extends WrappedList implements Cloneable {

  /**
   * A list view over ByteData elements: wrapItem and unwrapItem convert to and from
   * CertExtension at the boundary.
   */
  CertExtensionList(List lst, boolean aReadOnly) {
    super(lst, aReadOnly);
  }

  protected CertExtension wrap(ByteData ord) {
    return new CertExtension(ord);
  }

  protected ByteData unwrap(CertExtension o) {
    return o.getExtension();
  }

  /**
   * Same as get with a cast; an index out of range fails as in get.
   */
  public CertExtension item(int index) { return (CertExtension)this.get(index); }
  /**
   * Appends at the end by inserting at position size().
   */
  public boolean addAll(Collection c) { return addAll(size(), c); }

  public boolean addAll(int index, Collection c) {
    // A read-only list rejects the whole call before any element is added.
    if (readOnly)
      throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
    Iterator e = c.iterator();
    // Reports a change whenever c is non-empty, without checking whether each add succeeded.
    boolean changed = e.hasNext();
    while (e.hasNext()) {
      Object next = e.next();
      try {
        next = ((CertExtension) next).clone();
      }
      catch (CloneNotSupportedException ex) {
        // Fallback.  Add without cloning.
      }
      add(index++, next);
    }
    return changed;
  }

  public int size() { return super.size(); }

  /**
   * Makes a deep copy: each ByteData is cloned, and the new list keeps the read-only flag.
   */
  public Object clone() throws CloneNotSupportedException {
    Vector v = new Vector();
    for (int i = 0; i < size(); i++) {
      v.add(unwrap((CertExtension)this.get(i)).clone());
    }
    return new CertExtensionList(v, readOnly);
  }

  @Override
  protected Object unwrapItem(Object obj) {
    return unwrap((CertExtension)obj);
  }

  @Override
  protected Object wrapItem(Object obj) {
    return wrap((ByteData)obj);
  }
}
