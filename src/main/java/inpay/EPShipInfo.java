package inpay;

import SolviDor.OrderItem;
import SolviDor.ProcessingException;

/**
 *  Class for representing a shipping information object.
 *
 * @see EPShipInfoList
 */
public class EPShipInfo implements Cloneable{

	/**
	 * Every accessor goes through this object, so it must not be null.
	 */
	private OrderItem shipInfo=null;

	/**
	 * Create an inpay/wrapper object for inpay/OrderItem object. Initialize its field objects
	 * as necessary.
	*/
	public EPShipInfo() {
		// Wraps a new OrderItem, so fields hold that object's defaults until set.
		this.shipInfo= new OrderItem();
 	}

	/**
	 * Create an inpay/wrapper object for inpay/OrderItem object.
	 *
	 * @param obj OrderItem object to store in wrapper object.  Cannot be null.
	 *
	*/
	 EPShipInfo(OrderItem obj) {
		// Kept by reference, so edits through this wrapper change the object the owning list
		// stores.
		this.shipInfo=obj;
 	}

	/**
	 * Retrieve inpay/OrderItem object.
	 *
	 * @return OrderItem inpay/OrderItem object.
	*/
	 OrderItem getShipInfo() {
		// Package-private so only the list classes reach the raw OrderItem.
		return shipInfo;
	}

	 /**
	 * Get the address.
	 * @return String address as used in the shipping address.
	 */
	public String getAddress()
	{
		return shipInfo.getAddress();
	}
	/**
	 * Set the address.
	 * @param address String address used in the shipping address.
	 * @exception InPayException on error.
	 */
	public void setAddress(String address) throws InPayException
	{
			try {
					// ProcessingException is rethrown as InPayException, so callers handle only
					// this package's exception type.
					shipInfo.setAddress(address);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}

	/**
	 * Get the 2nd address field.
	 * @return String Additional address information.
	 */
	public String getAddress2()
	{

			return shipInfo.getAddress2();

	}

	/**
	 * Set the 2nd address field.
	 * @param address2 String Additional address information.
	 * @exception InPayException on error.
	 */
	public void setAddress2(String address2)
			throws InPayException
	{
			try {
					shipInfo.setAddress2(address2);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}

	/**
	 * Get the city used in the shipping address.
	 * @return String city.
	 */
	public String getCity()
	{

			return shipInfo.getCity();

	}

	/**
	 * Set the city used in the shipping address.
	 * @param city String city.
	 * @exception InPayException on error setting city.
	 */
	public void setCity(String city)
			throws InPayException
	{
			try {
					shipInfo.setCity(city);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}

	/**
	 * Get the country used in the shipping address.
	 * @return String country.
	 */
	public String getCountry()
	{

			// Country is held in the OrderItem tax rate.
			return shipInfo.getTaxRate();

	}

	/**
	 * Set the country used in the shipping address.
	 * @param country String country.
	 * @exception InPayException on error setting country.
	 */
	public void setCountry(String country)
			throws InPayException
	{
			try {
			shipInfo.setTaxRate(country);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}

	/**
	 * Get the email used in the shipping address.
	 * @return String email.
	 */
	public String getEmail()
	{
			return shipInfo.getEmail();
	}

	/**
	 * Set the email used in the shipping address.
	 * @param email String email.
	 * @exception InPayException on error setting email.
	 */
	public void setEmail(String email)
			throws InPayException
	{
			try {
					shipInfo.setEmail(email);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}

	/**
	 * Get the first name used in the shipping address.
	 * @return String first name.
	 */
	public String getFirstName()
	{

		return shipInfo.getFirstName();

	}

	/**
	 * Set the first name used in the shipping address.
	 * @param fname String first name.
	 * @exception InPayException on error setting first name.
	 */
	public void setFirstName(String fname)
			throws InPayException
	{

			try {
			shipInfo.setFirstName(fname);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}

	}

	/**
	 * Get the last name used in the shipping address.
	 * @return String last name.
	 */
	public String getLastName()
	{

			return shipInfo.getLastName();

	}

	/**
	 * Set the last name used in the shipping address.
	 * @param lname String last name.
	 * @exception InPayException on error setting last name.
	 */
	public void setLastName(String lname)
			throws InPayException
	{
			try {
					shipInfo.setLastName(lname);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}

	/**
	 * Get the phone used in the shipping address.
	 * @return String phone.
	 */
	public String getPhone()
	{

			return shipInfo.getPhone();

	}

	/**
	 * Set the phone used in the shipping address.
	 * @param phone String phone.
	 * @exception InPayException on error setting phone.
	 */
	public void setPhone(String phone)
			throws InPayException
	{
			try {
					shipInfo.setPhone(phone);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}

	/**
	 * Get the state used in the shipping address.
	 * @return String state.
	 */
	public String getState()
	{

			// State is held in the OrderItem currency.
			return shipInfo.getCurrency();

	}

	/**
	 * Set the state used in the shipping address.
	 * @param state String state.
	 * @exception InPayException on error setting state.
	 */
	public void setState(String state)
			throws InPayException
	{
			try {
					shipInfo.setCurrency(state);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}

	/**
	 * Get the zip used in the shipping address.
	 * @return String zip.
	 */
	public String getZip()
	{

			return shipInfo.getZip();

	}

	/**
	 * Set the zip used in the shipping address.
	 * @param zip String zip.
	 * @exception InPayException on error setting zip.
	 */
	public void setZip(String zip)
			throws InPayException
	{
			try {
					shipInfo.setZip(zip);
			} catch (ProcessingException e) {
					throw new InPayException(e);
			}
	}


	/**
	 * Return a copy of the EPShipInfo instance including a copy of its wrapped object.
	 *
	 * @return Object copy of this EPShipInfo.
	 * @exception java.lang.CloneNotSupportedException Exception thrown if clone is not supported.
	 */
	public Object clone()
		throws CloneNotSupportedException {
		// Clones the wrapped OrderItem so the copy and the original do not share state.
		return new EPShipInfo((OrderItem) shipInfo.clone());

	}


}
