package inpay;

import SolviDor.Customer;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Represents an ordered collection of EPCustomer objects.</p>
 * <p>This class cannot be subclassed or instantiated by client code, and methods
 * cannot be overriden.</p>
 * <p>No synchronization for thread-safe operations is performed for any operations in this
 * class.</p>
 *
 * @see java.util.List
 * @see EPCustomer
 *
 */
public final class EPCustomerList extends WrapperList implements Cloneable{


	/**
	 *
	 * @param v The underlying list used to store the list elements as Customer instances.
	 * @param ro If <code>true</code>, the list is read-only and will throw UnsupportedOperationException errors
	 * when operations that would modify it are invoked.
	 */
	 EPCustomerList(List v, boolean ro) {
		// The list v is handed to WrapperList as is, so it holds the raw Customer objects and each
		// is wrapped again on every read.
		super(v,ro);
	}

	/**
	 * Construct an EPCustomer instance from a Customer instance.
	 * @param obj Customer instance to wrap in an EPCustomer instance.
	 * @return EPCustomer instance.
	 */
	protected EPCustomer wrapCustomer (Customer obj) {
		// Each call creates a new wrapper around the same Customer, so two reads of one index give
		// different EPCustomer objects backed by the same data.
		return new EPCustomer(obj);
	}

	/**
	 * Retrieve a Customer instance from an EPCustomer instance.
	 * @param obj EPCustomer instance to unwrap.
	 * @return Customer instance to store in list.
	 */
	protected Customer unwrapCustomer (EPCustomer obj) {
		// Returns the wrapped Customer itself, not a copy, so whatever is stored shares it with
		// the caller's EPCustomer.
		return obj.getDelegate();
	}

	/**
	 * Retrieve EPCustomer instance contained at index.
	 * @param index 0-based index of instance to return.
	 * @return EPCustomer instance at index.
	 */
	public EPCustomer item (int index) {
		// The cast holds because wrap() always turns a stored Customer into an EPCustomer.
		return (EPCustomer) get(index);
	}

	/**
	 * Insert all elements in the Collection c into this list. All elements in c must of type EPCustomer.
	 * @param c Collection containing EPCustomer instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPCustomer
	 */
	public boolean addAll (Collection c) {
		// Appends by inserting at the current size, so the clone-on-insert rules of addAll(int,
		// Collection) apply here too.
		return addAll(size(),c);
	}

	/**
	 * Insert all elements in the Collection c into this list starting at index.
	 * All elements in c must of type EPCustomer.
	 * @param index Index to begin inserting elements.
	 * @param c Collection containing EPCustomer instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPCustomer
	 */
	public boolean addAll (int index, Collection c) {
		// The read-only check comes first, so a read-only list throws even when c is empty.
		if (readOnly)
			throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		// n moves forward once per insert so c's order is kept, e.g. index 2 with three elements
		// fills positions 2, 3 and 4.
		int n=index;
		boolean changed=false;
		Iterator itr = c.iterator();
		// changed becomes true whenever c has any element, before anything is inserted.
		if (itr.hasNext()) changed=true;
		while (itr.hasNext()) {
			Object next = itr.next();
			try {
				// Each element is cloned before insert, so later changes to the caller's
				// EPCustomer do not reach this list.
				next = ((EPCustomer) next).clone();
			}
			catch (CloneNotSupportedException e) {
				// Fallback.  Add without cloning.
			}
			add(n++, next);
		}
		// An empty c leaves the list alone and returns false.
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
		// The stored Customer is cloned directly, not its wrapper, so the copy shares no element
		// with this list.
		for (int i=0;i<size();i++) {
			f.add(unwrapCustomer((EPCustomer) get(i)).clone());
		}
		// The copy keeps this list's read-only flag.
		return new EPCustomerList(f,readOnly);
	}


	@Override
	protected Object unwrap(Object obj) {
		// A cast failure here means a non-EPCustomer was handed to the list.
		return unwrapCustomer((EPCustomer) obj);
	}

	@Override
	protected Object wrap(Object obj) {
		// Stored objects must be Customer instances, or this cast throws ClassCastException.
		return wrapCustomer((Customer) obj);
	}

}
