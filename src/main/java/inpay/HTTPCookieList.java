/*
 * Stores Cookie items and exposes them as HTTPCookie views. wrapItem and unwrapItem translate
 * between the stored and public forms, and item returns the typed view. Both addAll and clone
 * insert copies, so later edits to a caller's cookies do not reach this list.
 */
package inpay;

import SolviDor.Cookie;
import SolviDor.WrappedList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * List of HTTPCookie views over stored Cookie items.
 */
public final class HTTPCookieList extends WrappedList implements Cloneable {

	HTTPCookieList(List list, boolean readonly) {
		super(list,readonly);
	}

	protected HTTPCookie wrapCookie(Cookie cookie) {
		return new HTTPCookie(cookie);
	}

	protected Cookie unwrapCookie(HTTPCookie cookie) {
		return cookie.getCookie();
	}

	public HTTPCookie item(int index) {
		return (HTTPCookie) super.get(index);
	}

	public boolean addAll(Collection collection) {
		return addAll(size(), collection);
	}

	public boolean addAll(int index, Collection collection) {
		// On a read-only list this throws before touching the collection, so nothing is inserted.
		if (readOnly) throw new UnsupportedOperationException("Operation prohibited: list is read-only.");

		boolean result = false;
		Iterator i = collection.iterator();

		// True whenever the collection is non-empty, since each element is then inserted; an empty
		// collection returns false.
		if (i.hasNext()) result = true;

		while (i.hasNext()) {
			Object next = i.next();
			try {
				// Each element must be an HTTPCookie; if cloning is refused, the element itself is
				// inserted.
				next = ((HTTPCookie) next).clone();
			}
			catch (CloneNotSupportedException cnse) {
				// Fallback.  Add without cloning.
			}
			// Advancing index after each insert preserves order; two cookies added at 0 become
			// items 0 and 1.
			add(index++, next);
		}

		return result;
	}

	public int size() {
		return super.size();
	}

	/**
	 * Copies every underlying Cookie into a new backing Vector and keeps the read-only setting.
	 */
	public Object clone() throws CloneNotSupportedException {
		Vector v = new Vector();

		for (int i = 0; i < size(); i++) {
			v.add(unwrapCookie((HTTPCookie) get(i)).clone());
		}

		return new HTTPCookieList(v,readOnly);
	}

	@Override
	protected Object unwrapItem(Object con) {
		return unwrapCookie((HTTPCookie) con);
	}

	@Override
	protected Object wrapItem(Object con) {
		return wrapCookie((Cookie) con);
	}
}
