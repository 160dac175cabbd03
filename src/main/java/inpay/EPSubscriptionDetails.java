/*
 * Presents one subscription record as read-only properties by forwarding every getter to a wrapped
 * ListQuery. EPSubscriptionDetailsList creates instances through the package-private constructor
 * and reads the underlying record back through getDetails, so the wrapper and the list share the
 * same ListQuery.
 */
package inpay;

import SolviDor.ListQuery;

public class EPSubscriptionDetails implements Cloneable {

	/**
	 * Set by both constructors and never reassigned, so the getters assume it is non-null; passing
	 * null to the package constructor makes each getter throw NullPointerException.
	 */
	private ListQuery details = null;

	public EPSubscriptionDetails() {
		super();
		details = new ListQuery();
	}

	/**
	 * Wraps an existing record by reference, so the list and this wrapper see the same data.
	 */
	EPSubscriptionDetails(ListQuery details) {
		this.details = details;
	}

	ListQuery getDetails() {
		return details;
	}

	/**
	 * Each getter reads through on every call with no caching, so a change in the wrapped record
	 * shows up at once.
	 */
	public int getCardExpMonth() {
		return details.getCardExpMonth();
	}

	public int getCardExpYear() {
		return details.getCardExpYear();
	}

	public String getCardNumber() {
		return details.getCardNumber();
	}

	public String getEndDate() {
		return details.getEndDate();
	}

	public String getFrequency() {
		return details.getFrequency();
	}

	public String getFrequencyUnit() {
		return details.getFrequencyUnit();
	}

	public String getLastPaymentDate() {
		return details.getLastPaymentDate();
	}

	public String getNextPaymentDate() {
		return details.getNextPaymentDate();
	}

	public String getRecurAmount() {
		return details.getRecurAmount();
	}

	public int getRemainingPayments() {
		return details.getRemainingPayments();
	}

	public String getStartDate() {
		return details.getStartDate();
	}

	public String getStatus() {
		return details.getStatus();
	}

	public String getSubscriptionId() {
		return details.getSubscriptionId();
	}

	public String getSubscriptionName() {
		return details.getSubscriptionName();
	}

	public int getTotalPayments() {
		return details.getTotalPayments();
	}

	/**
	 * Builds a new wrapper around details.clone() instead of using Object.clone, so the copy does
	 * not hold the original's reference.
	 */
	public Object clone()
	throws CloneNotSupportedException {
		return new EPSubscriptionDetails((ListQuery)details.clone());
	}
}
