package inpay;

import SolviDor.PaymentRequest;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Represents an ordered collection of EPLineItem objects.</p>
 * <p>This class cannot be subclassed or instantiated by client code, and methods
 * cannot be overriden.</p>
 * <p>No synchronization for thread-safe operations is performed for any operations in this
 * class.</p>
 *
 * @see java.util.List
 * @see EPLineItem
 *
 */
public final class EPLineItemList extends WrapperList implements Cloneable{


	/**
	 *
	 * @param v The underlying list used to store the list elements as PaymentRequest instances.
	 * @param ro If <code>true</code>, the list is read-only and will throw UnsupportedOperationException errors
	 * when operations that would modify it are invoked.
	 */
	 EPLineItemList(List v, boolean ro) {
		// The list v holds raw PaymentRequest objects, and each one is wrapped on every read.
		super(v,ro);
	}

	/**
	 * Construct an EPLineItem instance from a PaymentRequest instance.
	 * @param obj PaymentRequest instance to wrap in an EPLineItem instance.
	 * @return EPLineItem instance.
	 */
	protected EPLineItem wrapLineItem(PaymentRequest obj) {
		// Each call builds a new wrapper around the same PaymentRequest, so repeated reads are
		// different objects over shared data.
		return new EPLineItem(obj);
	}

	/**
	 * Retrieve a PaymentRequest instance from an EPLineItem instance.
	 * @param obj EPLineItem instance to unwrap.
	 * @return PaymentRequest instance to store in list.
	 */
	protected PaymentRequest unwrapLineItem(EPLineItem obj) {
		// Returns the wrapped object itself, not a copy.
		return obj.getLineItem();
	}

	/**
	 * Retrieve EPLineItem instance contained at index.
	 * @param index 0-based index of instance to return.
	 * @return EPLineItem instance at index.
	 */
	public EPLineItem item (int index) {
		// The cast holds because wrap() always yields an EPLineItem.
		return (EPLineItem) get(index);
	}

	/**
	 * Insert all elements in the Collection c into this list. All elements in c must of type EPLineItem.
	 * @param c Collection containing EPLineItem instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPLineItem
	 */
	public boolean addAll (Collection c) {
		// Appends at the current size, so it follows the cloning rules of addAll(int, Collection).
		return addAll(size(),c);
	}

	/**
	 * Insert all elements in the Collection c into this list starting at index.
	 * All elements in c must of type EPLineItem.
	 * @param index Index to begin inserting elements.
	 * @param c Collection containing EPLineItem instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPLineItem
	 */
	public boolean addAll (int index, Collection c) {
		// A read-only list throws here even when c is empty.
		if (readOnly)
			throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		// n moves forward once per insert, e.g. index 0 with two elements fills positions 0 and 1
		// in c's order.
		int n=index;
		boolean changed=false;
		Iterator itr = c.iterator();
		// changed is set as soon as c has an element, before any insert happens.
		if (itr.hasNext()) changed=true;
		while (itr.hasNext()) {
			Object next = itr.next();
			try {
				// Inserts a clone, so the caller keeps sole control of the EPLineItem it passed
				// in.
				next = ((EPLineItem) next).clone();
			}
			catch (CloneNotSupportedException e) {
				// Fallback.  Add without cloning.
			}
			add(n++, next);
		}
		// Returns false only when c was empty.
		return changed;
	}


	/**
	 * Return the number of elements in the list.
	 * @return int number of elements.
	 */
	public int size() {
		return super.size();
	}

	/**
	 * Return a copy of this list. All elements in the list will also be deep-copied.
	 *
	 * @return Object copy of list and all of its elements.
	 * @exception java.lang.CloneNotSupportedException Exception thrown if clone is not supported by this class or one of its elements.
	 *
	 */
	public Object clone()
		throws CloneNotSupportedException {
		Vector f = new Vector();
		// Clones the stored PaymentRequest objects directly, so the copy shares no element with
		// this list.
		for (int i=0;i<size();i++) {
			f.add(unwrapLineItem((EPLineItem) get(i)).clone());
		}
		// The copy keeps this list's read-only flag.
		return new EPLineItemList(f,readOnly);
	}


	@Override
	protected Object unwrap(Object obj) {
		// Elements passed in must be EPLineItem, or this cast throws.
		return unwrapLineItem((EPLineItem) obj);
	}

	@Override
	protected Object wrap(Object obj) {
		// Stored objects must be PaymentRequest instances.
		return wrapLineItem((PaymentRequest) obj);
	}

}
