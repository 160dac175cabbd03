/*
 * Presents stored KeyValue items as a list of Header views. wrapItem and unwrapItem move between
 * the stored and public forms, and item returns a typed Header. Elements added through addAll, or
 * copied by clone, are cloned so the list owns its own KeyValue objects.
 */
package inpay;

import SolviDor.KeyValue;
import SolviDor.WrappedList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * List of Header views over stored KeyValue items.
 */
public final class HeaderList extends WrappedList implements Cloneable {

	HeaderList(List list, boolean readonly) {
		super(list,readonly);
	}

	protected Header wrapHeader(KeyValue header) {
		return new Header(header);
	}

	protected KeyValue unwrapHeader(Header header) {
		return header.getHeader();
	}

	public Header item(int index) {
		return (Header) super.get(index);
	}

	public boolean addAll(Collection collection) {
		return addAll(size(), collection);
	}

	public boolean addAll(int index, Collection collection) {
		// Read-only lists refuse the call up front, leaving the list unchanged.
		if (readOnly) throw new UnsupportedOperationException("Operation prohibited: list is read-only.");

		boolean result = false;
		Iterator i = collection.iterator();

		// Returns true only for a non-empty collection, because every element is then inserted.
		if (i.hasNext()) result = true;

		while (i.hasNext()) {
			Object next = i.next();
			try {
				// Assumes each element is a Header and clones it; a refused clone falls back to
				// inserting the same object.
				next = ((Header) next).clone();
			}
			catch (CloneNotSupportedException cnse) {
				// Fallback.  Add without cloning.
			}
			// Each insert moves index forward, so headers added at position 1 keep their order: 1,
			// 2, 3.
			add(index++, next);
		}

		return result;
	}

	public int size() {
		return super.size();
	}

	/**
	 * Builds a Vector of cloned KeyValue items and wraps it in a new list with the same read-only
	 * flag.
	 */
	public Object clone() throws CloneNotSupportedException {
		Vector v = new Vector();

		for (int i = 0; i < size(); i++) {
			v.add(unwrapHeader((Header) get(i)).clone());
		}

		return new HeaderList(v,readOnly);
	}

	@Override
	protected Object unwrapItem(Object con) {
		return unwrapHeader((Header) con);
	}

	@Override
	protected Object wrapItem(Object con) {
		return wrapHeader((KeyValue) con);
	}
}
