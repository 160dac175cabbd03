/*
 * Exposes a list of ListQuery records as EPSubscriptionDetails objects. The wrapItem and
 * unwrapItem overrides of the WrappedList hooks convert between the two, so callers work with
 * wrappers while the backing List holds raw records. Adding a collection stores clones of its
 * elements, and clone copies every record into a new Vector.
 */
package inpay;

import SolviDor.ListQuery;
import SolviDor.WrappedList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class EPSubscriptionDetailsList extends WrappedList
implements Cloneable {

	/**
	 * Package-private; the readOnly flag passed here is the one addAll checks and clone carries
	 * over.
	 */
	EPSubscriptionDetailsList(List list, boolean readOnly) { super(list, readOnly); }

	protected EPSubscriptionDetails wrap( ListQuery value ) {
		return new EPSubscriptionDetails( value );
	}

	protected ListQuery unwrap( EPSubscriptionDetails value ) {
		return value.getDetails();
	}

	/**
	 * Casts the element returned by get, which wrapItem has already turned into an
	 * EPSubscriptionDetails.
	 */
	public EPSubscriptionDetails item( int i ) {
		return (EPSubscriptionDetails) get( i );
	}

	public boolean addAll(Collection c) { return addAll(size(), c); }

	/**
	 * Rejects the call on a read-only list before touching c. Each element is cloned so the list
	 * does not share it with the caller; if clone throws, the element itself is added. index
	 * advances after each add, so a two-item c inserted at 1 lands at positions 1 and 2 in order.
	 * The result is true whenever c has at least one element. An element that is not an
	 * EPSubscriptionDetails throws ClassCastException, leaving earlier ones in place.
	 */
	public boolean addAll(int index, Collection c) {
		if (readOnly) throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		boolean updated = false;
		Iterator i  = c.iterator();
		if (i.hasNext()) updated = true;
		while (i.hasNext()) {
			Object next = i.next();
			try {
				next = ((EPSubscriptionDetails) next).clone();
			}
			catch (CloneNotSupportedException e) {
				// Fallback.  Add without cloning.
			}
			add(index++, next);
		}
		return updated;
	}

	public int size() { return super.size(); }

	/**
	 * Clones each underlying ListQuery rather than the wrapper, because the backing list holds raw
	 * records; the new list keeps this list's readOnly setting.
	 */
	public Object clone()
	throws CloneNotSupportedException {
		Vector copy = new Vector();
		for (int i = 0; i < size(); i++)
			copy.add(unwrap((EPSubscriptionDetails) get(i)).clone());
		return new EPSubscriptionDetailsList(copy, readOnly);
	}

	/**
	 * Converts a wrapper to its ListQuery for storage; any other type throws ClassCastException.
	 */
	@Override
	protected Object unwrapItem(Object _Col)
	{
		return unwrap((EPSubscriptionDetails)_Col);
	}

	/**
	 * Builds a new wrapper on every call, so two reads of one index give distinct wrapper objects
	 * over the same record.
	 */
	@Override
	protected Object wrapItem(Object _Col)
	{
		return wrap((ListQuery)_Col);
	}
}
