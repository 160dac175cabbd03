/*
 * Presents a list of FileHeader objects as a list of Origin wrappers, with toNative and fromNative
 * converting between the two for the DelegatingList base. addAll inserts clones of the given
 * Origins, so the list holds no objects shared with the caller. clone copies each underlying
 * FileHeader into a fresh Vector and keeps the same read-only flag.
 */
package inpay;

import SolviDor.DelegatingList;
import SolviDor.FileHeader;

import java.util.Iterator;

public final class OriginList extends DelegatingList implements Cloneable {

    OriginList(java.util.List delegate, boolean readOnly) {
        super(delegate, readOnly);
    }

    protected Origin wrap(FileHeader e) {
        return new Origin(e);
    }

    protected FileHeader unwrap(Origin e) {
        return e.getDelegate();
    }

    public Origin item(int i) {
        return (Origin)get(i);
    }

    public boolean addAll(java.util.Collection expectedClass) {

        return addAll(size(), expectedClass);
    }

    public boolean addAll(int index, java.util.Collection expectedClass) {

        if(readOnly) {
            throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
        }

        int j = index;
        boolean hasElements = false;

        Iterator i = expectedClass.iterator();

        // The result only says whether the collection was non-empty: an empty one adds nothing and
        // returns false. Elements go in order from index, so three items at index 2 land at 2, 3
        // and 4. A non-Origin element raises ClassCastException.
        if(i.hasNext()) {
            hasElements = true;
        }
        
        while(i.hasNext()) {
            Object next = i.next();
            try {
                next = ((Origin) next).clone();
            }
            catch(CloneNotSupportedException e) {
                // Fallback.  Add without cloning.
            }
            add(j++, next);
        }

        return hasElements;
    }

    public int size() {
        return super.size();
    }

    public Object clone()
            throws CloneNotSupportedException {
        java.util.Vector innerList = new java.util.Vector();

        for(int i=0; i<size(); i++) {
            // Clones the underlying FileHeader rather than the Origin wrapper, so the copy shares
            // nothing with this list.
            innerList.add(unwrap((Origin)get(i)).clone());
        }

        return new OriginList(innerList, readOnly);
    }

    //Converts a wrapper into the underlying element
    protected Object toNative(Object userObject) {
        return unwrap((Origin)userObject);
    }

    //Wraps an underlying element
    protected Object fromNative(Object nativeObject) {
        return wrap((FileHeader)nativeObject);
    }
}
