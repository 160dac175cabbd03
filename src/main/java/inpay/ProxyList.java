/*
 * Presents a list of ProxySettings objects as a list of Proxy wrappers, with toNative and
 * fromNative converting between them for the DelegatingList base. addAll stores clones of the
 * given Proxy objects instead of the caller's instances. clone builds a new Vector of copied
 * ProxySettings and passes on the current read-only flag.
 */
package inpay;

import SolviDor.DelegatingList;
import SolviDor.ProxySettings;

import java.util.Iterator;

public final class ProxyList extends DelegatingList implements Cloneable {

    ProxyList(java.util.List delegate, boolean readOnly) {
        super(delegate, readOnly);
    }

    protected Proxy wrap(ProxySettings e) {
        return new Proxy(e);
    }

    protected ProxySettings unwrap(Proxy e) {
        return e.getDelegate();
    }

    public Proxy item(int i) {
        return (Proxy)get(i);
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

        // Returns true exactly when the collection had elements, and false with no change for an
        // empty one. Inserting two proxies at index 0 places them at 0 and 1 in their iteration
        // order. Any element that is not a Proxy raises ClassCastException.
        if(i.hasNext()) {
            hasElements = true;
        }
        
        while(i.hasNext()) {
            Object next = i.next();
            try {
                next = ((Proxy) next).clone();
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
            // Each ProxySettings is cloned directly, giving the new list its own settings objects.
            innerList.add(unwrap((Proxy)get(i)).clone());
        }

        return new ProxyList(innerList, readOnly);
    }

    //Converts a wrapper into the underlying element
    protected Object toNative(Object userObject) {
        return unwrap((Proxy)userObject);
    }

    //Wraps an underlying element
    protected Object fromNative(Object nativeObject) {
        return wrap((ProxySettings)nativeObject);
    }
}
