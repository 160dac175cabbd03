package inpay;

import SolviDor.ContactBytesRecord;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Represents an ordered collection of EPResponse objects.</p>
 * <p>This class cannot be subclassed or instantiated by client code, and methods
 * cannot be overriden.</p>
 * <p>No synchronization for thread-safe operations is performed for any operations in this
 * class.</p>
 *
 * @see java.util.List
 * @see EPResponse
 *
 */
public final class EPResponseList  extends WrapperList implements Cloneable{


	/**
	 *
	 * @param v The underlying list used to store the list elements as ContactBytesRecord instances.
	 * @param ro If <code>true</code>, the list is read-only and will throw UnsupportedOperationException errors
	 * when operations that would modify it are invoked.
	 */
	 EPResponseList(List v, boolean ro) {
		// The list v holds raw ContactBytesRecord objects, and each is wrapped again on every
		// read.
		super(v,ro);
	}

	/**
	 * Construct an EPResponse instance from a ContactBytesRecord instance.
	 * @param obj ContactBytesRecord instance to wrap in an EPResponse instance.
	 * @return EPResponse instance.
	 */
	protected EPResponse wrapResponse(ContactBytesRecord obj) {
		// Each call builds a new wrapper over the same ContactBytesRecord.
		return new EPResponse(obj);
	}

	/**
	 * Retrieve a ContactBytesRecord instance from an EPResponse instance.
	 * @param obj EPResponse instance to unwrap.
	 * @return ContactBytesRecord instance to store in list.
	 */
	protected ContactBytesRecord unwrapResponse(EPResponse obj) {
		// Returns the stored object itself, not a copy.
		return obj.getResponse();
	}

	/**
	 * Retrieve EPResponse instance contained at index.
	 * @param index 0-based index of instance to return.
	 * @return EPResponse instance at index.
	 */
	public EPResponse item (int index) {
		// The cast holds because wrap() always yields an EPResponse.
		return (EPResponse) get(index);
	}

	/**
	 * Insert all elements in the Collection c into this list. All elements in c must of type EPResponse.
	 * @param c Collection containing EPResponse instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPResponse
	 */
	public boolean addAll (Collection c) {
		// Appends at the current size, so the cloning done by the index-based overload applies.
		return addAll(size(),c);
	}

	/**
	 * Insert all elements in the Collection c into this list starting at index.
	 * All elements in c must of type EPResponse.
	 * @param index Index to begin inserting elements.
	 * @param c Collection containing EPResponse instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPResponse
	 */
	public boolean addAll (int index, Collection c) {
		// A read-only list rejects the call even when c is empty.
		if (readOnly)
			throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		// n moves forward once per insert, e.g. index 0 with three elements fills positions 0, 1
		// and 2.
		int n=index;
		boolean changed=false;
		Iterator itr = c.iterator();
		// changed is true for any non-empty c, set before any insert.
		if (itr.hasNext()) changed=true;
		while (itr.hasNext()) {
			Object next = itr.next();
			try {
				// A clone is inserted so the caller's EPResponse stays separate from the list's
				// copy.
				next = ((EPResponse) next).clone();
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
			// The raw ContactBytesRecord is cloned, not its wrapper, so the copy shares nothing
			// with this list.
			f.add(unwrapResponse((EPResponse) get(i)).clone());
		}
		// The read-only flag carries over to the copy.
		return new EPResponseList(f,readOnly);
	}


	@Override
	protected Object unwrap(Object obj) {
		// Elements passed in must be EPResponse instances.
		return unwrapResponse((EPResponse) obj);
	}

	@Override
	protected Object wrap(Object obj) {
		// Stored objects must be ContactBytesRecord instances, or this cast throws.
		return wrapResponse((ContactBytesRecord) obj);
	}

}
