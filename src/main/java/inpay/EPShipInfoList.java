package inpay;

import SolviDor.OrderItem;
import SolviDor.WrapperList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Represents an ordered collection of EPShipInfo objects.</p>
 * <p>This class cannot be subclassed or instantiated by client code, and methods
 * cannot be overriden.</p>
 * <p>No synchronization for thread-safe operations is performed for any operations in this
 * class.</p>
 *
 * @see java.util.List
 * @see EPShipInfo
 *
 */
public final class EPShipInfoList extends WrapperList implements Cloneable{


	/**
	 *
	 * @param v The underlying list used to store the list elements as OrderItem instances.
	 * @param ro If <code>true</code>, the list is read-only and will throw UnsupportedOperationException errors
	 * when operations that would modify it are invoked.
	 */
	 EPShipInfoList(List v, boolean ro) {
		// The list v holds raw OrderItem objects, and each is wrapped again on every read.
		super(v,ro);
	}

	/**
	 * Construct an EPShipInfo instance from an OrderItem instance.
	 * @param obj OrderItem instance to wrap in an EPShipInfo instance.
	 * @return EPShipInfo instance.
	 */
	protected EPShipInfo wrapShipInfo(OrderItem obj) {
		// Each call builds a new wrapper over the same OrderItem.
		return new EPShipInfo(obj);
	}

	/**
	 * Retrieve an OrderItem instance from an EPShipInfo instance.
	 * @param obj EPShipInfo instance to unwrap.
	 * @return OrderItem instance to store in list.
	 */
	protected OrderItem unwrapShipInfo(EPShipInfo obj) {
		// Returns the stored object itself, not a copy.
		return obj.getShipInfo();
	}

	/**
	 * Retrieve EPShipInfo instance contained at index.
	 * @param index 0-based index of instance to return.
	 * @return EPShipInfo instance at index.
	 */
	public EPShipInfo item (int index) {
		// The cast holds because wrap() always yields an EPShipInfo.
		return (EPShipInfo) get(index);
	}

	/**
	 * Insert all elements in the Collection c into this list. All elements in c must of type EPShipInfo.
	 * @param c Collection containing EPShipInfo instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPShipInfo
	 */
	public boolean addAll (Collection c) {
		// Appends at the end through the index-based overload, so elements are cloned there too.
		return addAll(size(),c);
	}

	/**
	 * Insert all elements in the Collection c into this list starting at index.
	 * All elements in c must of type EPShipInfo.
	 * @param index Index to begin inserting elements.
	 * @param c Collection containing EPShipInfo instances to insert.
	 * @return true if the list changed as a result of this operation.
	 *
	 * @see EPShipInfo
	 */
	public boolean addAll (int index, Collection c) {
		// The read-only check comes first, so an empty c is rejected on a read-only list too.
		if (readOnly)
			throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		// n moves forward once per insert, e.g. index 3 with two elements fills positions 3 and 4.
		int n=index;
		boolean changed=false;
		Iterator itr = c.iterator();
		// changed is set whenever c has an element, before any insert.
		if (itr.hasNext()) changed=true;
		while (itr.hasNext()) {
			Object next = itr.next();
			try {
				// Inserts a clone, so the caller's EPShipInfo is not shared with the list.
				next = ((EPShipInfo) next).clone();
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
			// Clones the stored OrderItem directly, giving a copy with no shared elements.
			f.add(unwrapShipInfo((EPShipInfo) get(i)).clone());
		}
		// The copy keeps this list's read-only flag.
		return new EPShipInfoList(f,readOnly);
	}


	@Override
	protected Object unwrap(Object obj) {
		// Elements passed in must be EPShipInfo instances.
		return unwrapShipInfo((EPShipInfo) obj);
	}

	@Override
	protected Object wrap(Object obj) {
		// Stored objects must be OrderItem instances, or this cast throws.
		return wrapShipInfo((OrderItem) obj);
	}

}
