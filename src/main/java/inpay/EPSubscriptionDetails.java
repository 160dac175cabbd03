package inpay;

import SolviDor.ListQuery;

/**
 * Exposes one recurring-billing record by reading fixed slots of a ListQuery; each getter below
 * pairs one property with one ListQuery accessor.
 */
public class EPSubscriptionDetails implements Cloneable {

	private ListQuery details = null;

	public EPSubscriptionDetails() {
		super();
		// Starts from an empty ListQuery so every getter has an object to read from.
		details = new ListQuery();
	}

	/**
	 * Keeps the given ListQuery as is, so changes made through it show up here.
	 */
	EPSubscriptionDetails(ListQuery details) {
		this.details = details;
	}

	ListQuery getDetails() {
		return details;
	}

	public int getCardExpMonth() {
		return details.getStartRow();
	}

	public int getCardExpYear() {
		return details.getStartCol();
	}

	public String getCardNumber() {
		return details.getLabel();
	}

	public String getEndDate() {
		return details.getTitle();
	}

	public String getFrequency() {
		return details.getOwner();
	}

	public String getFrequencyUnit() {
		return details.getDescription();
	}

	public String getLastPaymentDate() {
		return details.getCategory();
	}

	public String getNextPaymentDate() {
		return details.getComment();
	}

	public String getRecurAmount() {
		return details.getStatusText();
	}

	public int getRemainingPayments() {
		return details.getPageSize();
	}

	public String getStartDate() {
		return details.getExtra();
	}

	public String getStatus() {
		return details.getFirstName();
	}

	public String getSubscriptionId() {
		return details.getLastName();
	}

	public String getSubscriptionName() {
		return details.getMiddleName();
	}

	public int getTotalPayments() {
		return details.getTotalRows();
	}

	public Object clone()
	throws CloneNotSupportedException {
		// The clone wraps details.clone() rather than the shared details object.
		return new EPSubscriptionDetails((ListQuery)details.clone());
	}
}
