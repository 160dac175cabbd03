/*
 * Presents a list of raw Check records as CheckDetail wrappers by giving WrapperList wrap and
 * unwrap conversions in both directions. It also copies elements on bulk insert and on clone.
 */
package inpay;

import SolviDor.Check;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class CheckDetailList extends WrapperList implements Cloneable {
    CheckDetailList(List list, boolean readOnly) {
        super(list, readOnly);
    }

    protected CheckDetail wrap(Check e) {
        return new CheckDetail(e);
    }

    protected Check unwrap(CheckDetail e) {
        return e.getDelegate();
    }

    public CheckDetail item(int index) {
        return (CheckDetail) get(index);
    }

    @Override
    public boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    @Override
    public boolean addAll(int pos, Collection c) {
        if (readOnly) {
            throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
        }
        // Reports a change whenever c is non-empty, since every element is then inserted.
        boolean modified = false;
        Iterator e = c.iterator();
        if (e.hasNext()) {
            modified = true;
        }
        while (e.hasNext()) {
            // store copies; fall back to the element itself when it cannot be cloned
            Object next = e.next();
            try {
                // Each element must be a CheckDetail; any other type throws ClassCastException
                // after earlier elements were already added.
                next = ((CheckDetail) next).clone();
            }
            catch (CloneNotSupportedException ex) {
                // Fallback.  Add without cloning.
            }
            // pos advances per element so input order is kept: inserting [a, b] at 2 puts a at 2
            // and b at 3.
            add(pos++, next);
        }
        return modified;
    }

    @Override
    public int size() {
        return super.size();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies each item's Check, not the wrapper, and keeps the read-only flag.
        Vector v = new Vector();
        for (int i = 0; i < size(); i++) {
            v.add(unwrap((CheckDetail) get(i)).clone());
        }
        return new CheckDetailList(v, readOnly);
    }

    @Override
    protected Object unwrap(Object e) {
        return unwrap((CheckDetail) e);
    }

    @Override
    protected Object wrap(Object e) {
        return wrap((Check) e);
    }
}
