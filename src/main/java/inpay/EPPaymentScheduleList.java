package inpay;

import SolviDor.PaymentResponse;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Represents an ordered collection of EPPaymentSchedule objects.</p>
 * <p>This class cannot be subclassed or instantiated by client code, and methods
 * cannot be overriden.</p>
 * <p>No synchronization for thread-safe operations is performed for any operations in this
 * class.</p>
 *
 * @see java.util.List
 * @see EPPaymentSchedule
 *
 */
public final class EPPaymentScheduleList extends WrapperList implements Cloneable{


	/**
	 *
	 * @param v The underlying list used to store the list elements as PaymentResponse instances.
	 * @param ro If <code>true</code>, the list is read-only and will throw UnsupportedOperationException errors
	 * when operations that would modify it are invoked.
	 */
	 EPPaymentScheduleList(List v, boolean ro) {
		// The list v holds raw PaymentResponse objects, and each is wrapped again on every read.
		super(v,ro);
	}

	/**
	 * Construct an EPPaymentSchedule instance from a PaymentResponse instance.
	 * @param obj PaymentResponse instance to wrap in an EPPaymentSchedule instance.
	 * @return EPPaymentSchedule instance.
	 */
	protected EPPaymentSchedule wrapSchedule(PaymentResponse obj) {
		// Each call builds a new wrapper over the same PaymentResponse.
		return new EPPaymentSchedule(obj);
	}

	/**
	 * Retrieve a PaymentResponse instance from an EPPaymentSchedule instance.
	 * @param obj EPPaymentSchedule instance to unwrap.
	 * @return PaymentResponse instance to store in list.
	 */
	protected PaymentResponse unwrapSchedule(EPPaymentSchedule obj) {
		// Returns the wrapped object itself, not a copy.
		return obj.getSchedule();
	}

	/**
	 * Retrieve EPPaymentSchedule instance contained at index.
	 * @param index 0-based index of instance to return.
	 * @return EPPaymentSchedule instance at index.
	 */
	public EPPaymentSchedule item (int index) {
		// The cast holds because wrap() always yields an EPPaymentSchedule.
		return (EPPaymentSchedule) get(index);
	}

	/**
	 * Insert all elements in the Collection c into this list. All elements in c must of type EPPaymentSchedule.
	 * @param c Collection containing EPPaymentSchedule instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPPaymentSchedule
	 */
	public boolean addAll (Collection c) {
		// Appends at the end through the index-based overload, so elements are cloned there too.
		return addAll(size(),c);
	}

	/**
	 * Insert all elements in the Collection c into this list starting at index.
	 * All elements in c must of type EPPaymentSchedule.
	 * @param index Index to begin inserting elements.
	 * @param c Collection containing EPPaymentSchedule instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPPaymentSchedule
	 */
	public boolean addAll (int index, Collection c) {
		// The read-only check runs before c is examined, so even an empty c is rejected on a
		// read-only list.
		if (readOnly)
			throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		// n moves forward once per insert, e.g. index 1 with three elements fills positions 1, 2
		// and 3.
		int n=index;
		boolean changed=false;
		Iterator itr = c.iterator();
		// changed is true for any non-empty c, set before the first insert.
		if (itr.hasNext()) changed=true;
		while (itr.hasNext()) {
			Object next = itr.next();
			try {
				// A clone is inserted so the caller's EPPaymentSchedule stays separate from the
				// list's copy.
				next = ((EPPaymentSchedule) next).clone();
			}
			catch (CloneNotSupportedException e) {
				// Fallback.  Add without cloning.
			}
			add(n++, next);
		}
		// Returns false only for an empty c.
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
			// The raw PaymentResponse is cloned, not its wrapper, so the copy shares no element
			// with this list.
			f.add(unwrapSchedule((EPPaymentSchedule) get(i)).clone());
		}
		// The read-only flag carries over to the copy.
		return new EPPaymentScheduleList(f,readOnly);
	}


	@Override
	protected Object unwrap(Object obj) {
		// Elements passed in must be EPPaymentSchedule instances.
		return unwrapSchedule((EPPaymentSchedule) obj);
	}

	@Override
	protected Object wrap(Object obj) {
		// Stored objects must be PaymentResponse instances, or this cast throws.
		return wrapSchedule((PaymentResponse) obj);
	}

}
