package inpay;

import SolviDor.ContactRecord;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Represents an ordered collection of EPRecurringResponse objects.</p>
 * <p>This class cannot be subclassed or instantiated by client code, and methods
 * cannot be overriden.</p>
 * <p>No synchronization for thread-safe operations is performed for any operations in this
 * class.</p>
 *
 * @see java.util.List
 * @see EPRecurringResponse
 *
 */
public final class EPRecurringResponseList  extends WrapperList implements Cloneable{


	/**
	 *
	 * @param v The underlying list used to store the list elements as ContactRecord instances.
	 * @param ro If <code>true</code>, the list is read-only and will throw UnsupportedOperationException errors
	 * when operations that would modify it are invoked.
	 */
	 EPRecurringResponseList(List v, boolean ro) {
		// The list v holds raw ContactRecord objects, and each is wrapped again on every read.
		super(v,ro);
	}

	/**
	 * Construct an EPRecurringResponse instance from a ContactRecord instance.
	 * @param obj ContactRecord instance to wrap in an EPRecurringResponse instance.
	 * @return EPRecurringResponse instance.
	 */
	protected EPRecurringResponse wrapRecurringResponse(ContactRecord obj) {
		// Each call builds a new wrapper over the same ContactRecord.
		return new EPRecurringResponse(obj);
	}

	/**
	 * Retrieve a ContactRecord instance from an EPRecurringResponse instance.
	 * @param obj EPRecurringResponse instance to unwrap.
	 * @return ContactRecord instance to store in list.
	 */
	protected ContactRecord unwrapRecurringResponse(EPRecurringResponse obj) {
		// Returns the stored object itself, not a copy.
		return obj.getRecurringResponse();
	}

	/**
	 * Retrieve EPRecurringResponse instance contained at index.
	 * @param index 0-based index of instance to return.
	 * @return EPRecurringResponse instance at index.
	 */
	public EPRecurringResponse item (int index) {
		// The cast holds because wrap() always yields an EPRecurringResponse.
		return (EPRecurringResponse) get(index);
	}

	/**
	 * Insert all elements in the Collection c into this list. All elements in c must of type EPRecurringResponse.
	 * @param c Collection containing EPRecurringResponse instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPRecurringResponse
	 */
	public boolean addAll (Collection c) {
		// Appends at the current size through the index-based overload, so elements are cloned
		// there as well.
		return addAll(size(),c);
	}

	/**
	 * Insert all elements in the Collection c into this list starting at index.
	 * All elements in c must of type EPRecurringResponse.
	 * @param index Index to begin inserting elements.
	 * @param c Collection containing EPRecurringResponse instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPRecurringResponse
	 */
	public boolean addAll (int index, Collection c) {
		// A read-only list throws before c is looked at.
		if (readOnly)
			throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		// n moves forward once per insert so c's order is kept, e.g. index 4 with two elements
		// fills positions 4 and 5.
		int n=index;
		boolean changed=false;
		Iterator itr = c.iterator();
		// changed is set as soon as c has any element, before the inserts.
		if (itr.hasNext()) changed=true;
		while (itr.hasNext()) {
			Object next = itr.next();
			try {
				// Inserts a clone, so the list and the caller do not share this element.
				next = ((EPRecurringResponse) next).clone();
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
		for (int i=0;i<size();i++) {
			// Clones each stored ContactRecord directly, giving a copy with no shared elements.
			f.add(unwrapRecurringResponse((EPRecurringResponse) get(i)).clone());
		}
		// The copy keeps this list's read-only flag.
		return new EPRecurringResponseList(f,readOnly);
	}


	@Override
	protected Object unwrap(Object obj) {
		// Elements passed in must be EPRecurringResponse instances.
		return unwrapRecurringResponse((EPRecurringResponse) obj);
	}

	@Override
	protected Object wrap(Object obj) {
		// Stored objects must be ContactRecord instances, or this cast throws.
		return wrapRecurringResponse((ContactRecord) obj);
	}

}
