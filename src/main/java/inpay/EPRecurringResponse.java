package inpay;

import SolviDor.ContactRecord;

/**
 * Class for representing a recurring transaction response object.  Objects of this class are contained in
 * EPRecurringResponseList objects.
 *
 * @see EPRecurringResponseList
 */
public class EPRecurringResponse implements Cloneable{

	/**
	 * Every getter reads through this object, and the class offers no setters.
	 */
	private ContactRecord recurringResponse=null;

	/**
	 * Create an inpay/wrapper object for inpay/ContactRecord object. Initialize its field objects
	 * as necessary.
	*/
	public EPRecurringResponse() {
		// Wraps a new ContactRecord, so getters return its defaults.
		this.recurringResponse= new ContactRecord();
 	}

	/**
	 * Create an inpay/wrapper object for inpay/ContactRecord object.
	 *
	 * @param obj ContactRecord object to store in wrapper object.
	 *
	*/
	 EPRecurringResponse(ContactRecord obj) {
		// Kept by reference and shared with the owning list's storage.
		this.recurringResponse=obj;
 	}

	/**
	 * Retrieve inpay/ContactRecord object.
	 *
	 * @return ContactRecord inpay/ContactRecord object.
	*/
	 ContactRecord getRecurringResponse() {
		// Package-private so only the list classes reach the raw ContactRecord.
		return recurringResponse;
	}

	/**
	 * getApprovalCode
	 *
	 * @return String
	 */
	public String getApprovalCode()
	{
		 return recurringResponse.getApprovalCode();
	}

	/**
	 * getApproved
	 *
	 * @return boolean
	 */
	public boolean getApproved()
	{
		 return recurringResponse.isApproved();
	}

	/**
	 * getAVSResult
	 *
	 * @return String
	 */
	public String getAVSResult()
	{
		 return recurringResponse.getAvsResult();
	}

	/**
	 * getCode
	 *
	 * @return String
	 */
	public String getCode()
	{
		 return recurringResponse.getCode();
	}

	/**
	 * getCVVResult
	 *
	 * @return String
	 */
	public String getCVVResult()
	{
		 return recurringResponse.getCvvResult();
	}

	/**
	 * getData
	 *
	 * @return String
	 */
	public String getData()
	{
		 return recurringResponse.getData();
	}

	/**
	 * getErrorCode
	 *
	 * @return String
	 */
	public String getErrorCode()
	{
		 return recurringResponse.getErrorCode();
	}

	/**
	 * getErrorText
	 *
	 * @return String
	 */
	public String getErrorText()
	{
		 return recurringResponse.getErrorText();
	}

	/**
	 * getInvoiceNumber
	 *
	 * @return String
	 */
	public String getInvoiceNumber()
	{
		 return recurringResponse.getInvoiceNumber();
	}

	/**
	 * getProcessorCode
	 *
	 * @return String
	 */
	public String getProcessorCode()
	{
		 return recurringResponse.getProcessorCode();
	}

	/**
	 * getText
	 *
	 * @return String
	 */
	public String getText()
	{
		 return recurringResponse.getText();
	}

	/**
	 * getTransactionId
	 *
	 * @return String
	 */
	public String getTransactionId()
	{
		 return recurringResponse.getTransactionId();
	}

	/**
	 * getSubscriptionId
	 *
	 * @return String
	 */
	public String getSubscriptionId()
	{
		 return recurringResponse.getSubscriptionId();
	}


	/**
	 * Return a copy of the EPRecurringResponse instance including a copy of its wrapped object.
	 *
	 * @return Object copy of this EPRecurringResponse.
	 * @exception java.lang.CloneNotSupportedException Exception thrown if clone is not supported.
	 */
	public Object clone()
		throws CloneNotSupportedException {
		// Clones the wrapped ContactRecord so the copy is independent of this response.
		return new EPRecurringResponse((ContactRecord) recurringResponse.clone());
	}
}
