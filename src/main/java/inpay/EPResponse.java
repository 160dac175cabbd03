package inpay;

import SolviDor.ContactBytesRecord;

/**
 * Class for representing a transaction response object.  Objects of this class are contained in
 * EPResponseList objects.
 *
 * @see EPResponseList
 */
public class EPResponse implements Cloneable{

	/**
	 * The getters read only through this object, and the class offers no setters.
	 */
	private ContactBytesRecord response=null;

	/**
	 * Create an inpay/wrapper object for inpay/ContactBytesRecord object. Initialize its field objects
	 * as necessary.
	*/
	public EPResponse() {
		// Wraps a new ContactBytesRecord, so getters return its defaults.
		this.response= new ContactBytesRecord();
 	}

	/**
	 * Create an inpay/wrapper object for inpay/ContactBytesRecord object.
	 *
	 * @param obj Object to store in wrapper object.
	 *
	*/
	 EPResponse(ContactBytesRecord obj) {
		// Kept by reference and shared with the owning list.
		this.response=obj;
 	}

	/**
	 * Retrieve inpay/ContactBytesRecord object.
	 *
	 * @return ContactBytesRecord inpay/ContactBytesRecord object.
	*/
	 ContactBytesRecord getResponse() {
		// Package-private so only the list classes reach the raw ContactBytesRecord.
		return response;
	}

	/**
	 * getApprovalCode
	 *
	 * @return String
	 */
	public String getApprovalCode()
	{
		 return response.getApprovalCode();
	}

	/**
	 * getApproved
	 *
	 * @return boolean
	 */
	public boolean getApproved()
	{
		 return response.isApproved();
	}

	/**
	 * getApprovedAmount
	 *
	 * @return String
	 */
	public String getApprovedAmount()
	{
		 return response.getApprovedAmount();
	}

	/**
	 * getAVSResult
	 *
	 * @return String
	 */
	public String getAVSResult()
	{
		 return response.getAvsResult();
	}

	/**
	 * getCode
	 *
	 * @return String
	 */
	public String getCode()
	{
		 return response.getCode();
	}

	/**
	 * getCVVResult
	 *
	 * @return String
	 */
	public String getCVVResult()
	{
		 return response.getCvvResult();
	}

	/**
	 * getData
	 *
	 * @return String
	 */
	public String getData()
	{
		 return response.getData();
	}

	/**
	 * getErrorCode
	 *
	 * @return String
	 */
	public String getErrorCode()
	{
		 return response.getErrorCode();
	}

	/**
	 * getErrorText
	 *
	 * @return String
	 */
	public String getErrorText()
	{
		 return response.getErrorText();
	}
	  /**
	 * getInvoiceNumber
	 *
	 * @return String
	 */
	public String getInvoiceNumber()
	{
		 return response.getInvoiceNumber();
	}

	/**
	 * getProcessorCode
	 *
	 * @return String
	 */
	public String getProcessorCode()
	{
		 return response.getProcessorCode();
	}

	/**
	 * getText
	 *
	 * @return String
	 */
	public String getText()
	{
		 return response.getText();
	}

	/**
	 * getTransactionId
	 *
	 * @return String
	 */
	public String getTransactionId()
	{
		 return response.getTransactionId();
	}

	/**
	 * Return a copy of the EPResponse instance including a copy of its wrapped object.
	 *
	 * @return Object copy of this EPResponse.
	 * @exception java.lang.CloneNotSupportedException Exception thrown if clone is not supported.
	 */
	public Object clone()
		throws CloneNotSupportedException {
		// Clones the wrapped ContactBytesRecord so the copy is independent of this response.
		return new EPResponse((ContactBytesRecord) response.clone());
	}
}
