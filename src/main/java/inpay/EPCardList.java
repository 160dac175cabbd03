/*
 * Shows a list of SolviDor CreditCard objects as EPCard wrappers through WrapperList's wrap and
 * unwrap hooks. Cards are copied when they are added in bulk or when the list is cloned.
 */
package inpay;

import SolviDor.CreditCard;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class EPCardList extends WrapperList implements Cloneable {
    EPCardList(List list, boolean readOnly) {
        super(list, readOnly);
    }

    protected EPCard wrap(CreditCard e) {
        return new EPCard(e);
    }

    protected CreditCard unwrap(EPCard e) {
        return e.getDelegate();
    }

    public EPCard item(int index) {
        return (EPCard) get(index);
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
        // Set once before the loop, so any non-empty c counts as a change to the list.
        boolean modified = false;
        Iterator e = c.iterator();
        if (e.hasNext()) {
            modified = true;
        }
        while (e.hasNext()) {
            // store copies; fall back to the element itself when it cannot be cloned
            Object next = e.next();
            try {
                // A non-EPCard element throws ClassCastException part-way through, after earlier
                // cards were already inserted.
                next = ((EPCard) next).clone();
            }
            catch (CloneNotSupportedException ex) {
                // Fallback.  Add without cloning.
            }
            // The post-increment keeps c's order: three cards added at position 5 fill positions
            // 5, 6 and 7.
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
        // Clones each card's CreditCard into a fresh Vector; the new list keeps this one's
        // read-only flag.
        Vector v = new Vector();
        for (int i = 0; i < size(); i++) {
            v.add(unwrap((EPCard) get(i)).clone());
        }
        return new EPCardList(v, readOnly);
    }

    @Override
    protected Object unwrap(Object e) {
        return unwrap((EPCard) e);
    }

    @Override
    protected Object wrap(Object e) {
        return wrap((CreditCard) e);
    }
}
