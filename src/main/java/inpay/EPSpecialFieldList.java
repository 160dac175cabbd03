package inpay;

import SolviDor.KeyValue;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Represents an ordered collection of EPSpecialField objects.</p>
 * <p>This class cannot be subclassed or instantiated by client code, and methods
 * cannot be overriden.</p>
 * <p>No synchronization for thread-safe operations is performed for any operations in this
 * class.</p>
 *
 * @see java.util.List
 * @see EPSpecialField
 *
 */
public final class EPSpecialFieldList extends WrapperList implements Cloneable{


	/**
	 *
	 * @param v The underlying list used to store the list elements as KeyValue instances.
	 * @param ro If <code>true</code>, the list is read-only and will throw UnsupportedOperationException errors
	 * when operations that would modify it are invoked.
	 */
	 EPSpecialFieldList(List v, boolean ro) {
		// The list v holds raw KeyValue objects, and each is wrapped again on every read.
		super(v,ro);
	}

	/**
	 * Construct an EPSpecialField instance from a KeyValue instance.
	 * @param obj KeyValue instance to wrap in an EPSpecialField instance.
	 * @return EPSpecialField instance.
	 */
	protected EPSpecialField wrapSpecialField(KeyValue obj) {
		// Each call builds a new wrapper over the same KeyValue.
		return new EPSpecialField(obj);
	}

	/**
	 * Retrieve a KeyValue instance from an EPSpecialField instance.
	 * @param obj EPSpecialField instance to unwrap.
	 * @return KeyValue instance to store in list.
	 */
	protected  KeyValue unwrapSpecialField(EPSpecialField obj) {
		// Returns the stored object itself, not a copy.
		return obj.getSpecialField();
	}

	/**
	 * Retrieve EPSpecialField instance contained at index.
	 * @param index 0-based index of instance to return.
	 * @return EPSpecialField instance at index.
	 */
	public EPSpecialField item (int index) {
		// The cast holds because wrap() always yields an EPSpecialField.
		return (EPSpecialField) get(index);
	}

	/**
	 * Insert all elements in the Collection c into this list. All elements in c must of type EPSpecialField.
	 * @param c Collection containing EPSpecialField instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPSpecialField
	 */
	public boolean addAll (Collection c) {
		// Appends at the current size, so the cloning done by the index-based overload applies.
		return addAll(size(),c);
	}

	/**
	 * Insert all elements in the Collection c into this list starting at index.
	 * All elements in c must of type EPSpecialField.
	 * @param index Index to begin inserting elements.
	 * @param c Collection containing EPSpecialField instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPSpecialField
	 */
	public boolean addAll (int index, Collection c) {
		// A read-only list throws before c is examined.
		if (readOnly)
			throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		// n moves forward once per insert, e.g. index 0 with two elements fills positions 0 and 1.
		int n=index;
		boolean changed=false;
		Iterator itr = c.iterator();
		// changed is true for any non-empty c, set before the first insert.
		if (itr.hasNext()) changed=true;
		while (itr.hasNext()) {
			Object next = itr.next();
			try {
				// A clone is inserted so the caller's EPSpecialField stays separate from the
				// list's copy.
				next = ((EPSpecialField) next).clone();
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
			// The raw KeyValue is cloned, not its wrapper, so the copy shares no element with this
			// list.
			f.add(unwrapSpecialField((EPSpecialField) get(i)).clone());
		}
		// The read-only flag carries over to the copy.
		return new EPSpecialFieldList(f,readOnly);
	}


	@Override
	protected Object unwrap(Object obj) {
		// Elements passed in must be EPSpecialField instances.
		return unwrapSpecialField((EPSpecialField) obj);
	}

	@Override
	protected Object wrap(Object obj) {
		// Stored objects must be KeyValue instances, or this cast throws.
		return wrapSpecialField((KeyValue) obj);
	}

}
