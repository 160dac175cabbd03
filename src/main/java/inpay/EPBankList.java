/*
 * Exposes a list of SolviDor BankAccount objects as EPBank wrappers. It gives WrapperList its wrap
 * and unwrap conversions and copies elements on bulk insert and on clone.
 */
package inpay;

import SolviDor.BankAccount;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class EPBankList extends WrapperList implements Cloneable {
    EPBankList(List list, boolean readOnly) {
        super(list, readOnly);
    }

    protected EPBank wrap(BankAccount e) {
        return new EPBank(e);
    }

    protected BankAccount unwrap(EPBank e) {
        return e.getDelegate();
    }

    public EPBank item(int index) {
        return (EPBank) get(index);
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
        // True exactly when c has at least one element, since each one is then inserted.
        boolean modified = false;
        Iterator e = c.iterator();
        if (e.hasNext()) {
            modified = true;
        }
        while (e.hasNext()) {
            // store copies; fall back to the element itself when it cannot be cloned
            Object next = e.next();
            try {
                // A non-EPBank element throws ClassCastException, leaving earlier ones already in
                // the list.
                next = ((EPBank) next).clone();
            }
            catch (CloneNotSupportedException ex) {
                // Fallback.  Add without cloning.
            }
            // Incrementing pos keeps c's order: two elements added at position 0 land at 0 and 1.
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
        // The clone holds copies of the BankAccount objects and the same read-only setting.
        Vector v = new Vector();
        for (int i = 0; i < size(); i++) {
            v.add(unwrap((EPBank) get(i)).clone());
        }
        return new EPBankList(v, readOnly);
    }

    @Override
    protected Object unwrap(Object e) {
        return unwrap((EPBank) e);
    }

    @Override
    protected Object wrap(Object e) {
        return wrap((BankAccount) e);
    }
}
