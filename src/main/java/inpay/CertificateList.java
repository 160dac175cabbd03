package inpay;

import SolviDor.CertificateData;
import SolviDor.WrappedList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The CertificateList class holds a collection of Certificate objects.
 * The individual items in this collection are referenced by their integer index through the item method.
 * The number of elements in the collection can be determined with its size method.
 */
public final class CertificateList extends WrappedList implements Cloneable {

  /**
   * A list view over CertificateData elements: wrapItem and unwrapItem convert to and from
   * Certificate at the boundary.
   */
  CertificateList(List lst, boolean aReadOnly) {
    super(lst, aReadOnly);
  }

  protected Certificate wrap(CertificateData ord) {
    return new Certificate(ord);
  }

  protected CertificateData unwrap(Certificate o) {
    return o.getDelegate();
  }

  public Certificate item(int index) { return (Certificate)this.get(index); }
  /**
   * Appends by inserting at position size().
   */
  public boolean addAll(Collection c) { return addAll(size(), c); }

  public boolean addAll(int index, Collection c) {
    // A read-only list rejects the call before any element is changed.
    if (readOnly)
      throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
    Iterator e = c.iterator();
    // True whenever c is non-empty.
    boolean changed = e.hasNext();
    while (e.hasNext()) {
      Object next = e.next();
      try {
        next = ((Certificate) next).clone();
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
   * Deep copy: each delegate is cloned, and the read-only flag is carried over.
   */
  public Object clone() throws CloneNotSupportedException {
    Vector v = new Vector();
    for (int i = 0; i < size(); i++) {
      v.add(unwrap((Certificate)this.get(i)).clone());
    }
    return new CertificateList(v, readOnly);
  }

  @Override
  protected Object unwrapItem(Object obj) {
    // Expects Certificate elements; any other type throws ClassCastException.
    return unwrap((Certificate)obj);
  }

  @Override
  protected Object wrapItem(Object obj) {
    return wrap((CertificateData)obj);
  }
}
