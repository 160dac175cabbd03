/*
 * Holds stored UploadOptions items and presents them as FTPConnection views. wrapItem and
 * unwrapItem convert between the two forms, and item gives typed access. addAll and clone copy the
 * elements, so this list and the caller do not share underlying objects.
 */
package inpay;

import SolviDor.UploadOptions;
import SolviDor.WrappedList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class FTPConnectionList extends WrappedList implements Cloneable {

	FTPConnectionList(List list, boolean readonly) {
		super(list,readonly);
	}

	protected FTPConnection wrapConnection(UploadOptions connection) {
		return new FTPConnection(connection);
	}

	protected UploadOptions unwrapConnection(FTPConnection connection) {
		return connection.getConnection();
	}

	public FTPConnection item(int index) {
		return (FTPConnection) super.get(index);
	}

	public boolean addAll(Collection collection) {
		return addAll(size(), collection);
	}

	public boolean addAll(int index, Collection collection) {
		// A read-only list rejects the call before any element is added.
		if (readOnly) throw new UnsupportedOperationException("Operation prohibited: list is read-only.");

		boolean result = false;
		Iterator i = collection.iterator();

		// The result is true exactly when the collection has at least one element, because every
		// element gets added.
		if (i.hasNext()) result = true;

		while (i.hasNext()) {
			Object next = i.next();
			try {
				// Each incoming element is cast to FTPConnection and cloned; on
				// CloneNotSupportedException the original object is inserted instead.
				next = ((FTPConnection) next).clone();
			}
			catch (CloneNotSupportedException cnse) {
				// Fallback.  Add without cloning.
			}
			// Post-increment keeps source order: three elements added at index 2 land at 2, 3 and
			// 4.
			add(index++, next);
		}

		return result;
	}

	public int size() {
		return super.size();
	}

	/**
	 * Clones each stored UploadOptions and builds a new list over the copies with the same
	 * read-only flag.
	 */
	public Object clone() throws CloneNotSupportedException {
		Vector v = new Vector();

		for (int i = 0; i < size(); i++) {
			v.add(unwrapConnection((FTPConnection) get(i)).clone());
		}

		return new FTPConnectionList(v,readOnly);
	}

	@Override
	protected Object unwrapItem(Object con) {
		return unwrapConnection((FTPConnection) con);
	}

	@Override
	protected Object wrapItem(Object con) {
		return wrapConnection((UploadOptions) con);
	}
}
