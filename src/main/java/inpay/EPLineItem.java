package inpay;

import SolviDor.PaymentRequest;
import SolviDor.ProcessingException;

/**
 * Class for representing a line item object.  Objects of this class are contained in
 * EPLineItemList objects.
 *
 * @see EPLineItemList
 */
public class EPLineItem implements Cloneable {

	/**
	 * Every accessor below reads or writes through this object, so it must not be null.
	 */
	private PaymentRequest lineItem=null;

	/**
	 * Create an inpay/wrapper object for inpay/PaymentRequest object. Initialize its field objects
	 * as necessary.
	*/
	public EPLineItem() {
		// The public constructor always starts from a fresh PaymentRequest, so getters return that
		// object's defaults until set.
		this.lineItem= new PaymentRequest();
 	}

	/**
	 * Create an inpay/wrapper object for inpay/PaymentRequest object.
	 *
	 * @param obj Object to store in wrapper object.
	 *
	*/
	 EPLineItem(PaymentRequest obj) {
		// Keeps the given object by reference, so changes through this wrapper show in the list
		// that stores it.
		this.lineItem=obj;
 	}

	/**
	 * Retrieve inpay/PaymentRequest object.
	 *
	 * @return PaymentRequest inpay/PaymentRequest.
	*/
	 PaymentRequest getLineItem() {
		// Package-private so only the list classes can reach the raw PaymentRequest.
		return lineItem;
	}

    /**
     * getCommodityCode
     *
     * @return String
     */
    public String getCommodityCode()
    {
		// Commodity code is held in the PaymentRequest merchant id field, and setCommodityCode
		// writes the same field.
		return lineItem.getMerchantId();
    }

    /**
     * setCommodityCode
     *
     * @param commoditycode String
     */
    public void setCommodityCode(String commoditycode)
		throws InPayException
    {
        try {
            // ProcessingException from the wrapped object is rethrown as InPayException, so
            // callers see only this package's exception type.
            lineItem.setMerchantId(commoditycode);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getDescription
     *
     * @return String
     */
    public String getDescription()
    {
        // Description shares storage with the PaymentRequest order id.
        return lineItem.getOrderId();
    }

    /**
     * setDescription
     *
     * @param description String
     */
    public void setDescription(String description)
		throws InPayException
    {
        try {
            lineItem.setOrderId(description);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getDiscountAmount
     *
     * @return String
     */
    public String getDiscountAmount()
    {
        // Discount amount is held in the PaymentRequest amount field.
        return lineItem.getAmount();
    }

    /**
     * setDiscountAmount
     *
     * @param discountAmount String
     */
    public void setDiscountAmount(String discountAmount)
		throws InPayException
    {
        try {
            lineItem.setAmount(discountAmount);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getDiscountRate
     *
     * @return String
     */
    public String getDiscountRate()
    {
        // Discount rate is held in the PaymentRequest currency field.
        return lineItem.getCurrency();
    }

    /**
     * setDiscountRate
     *
     * @param discountRate String
     */
    public void setDiscountRate(String discountRate)
		throws InPayException
    {
        try {
            lineItem.setCurrency(discountRate);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getName
     *
     * @return String
     */
    public String getName()
    {
        // Name is held in the PaymentRequest return URL field.
        return lineItem.getReturnUrl();
    }

    /**
     * setName
     *
     * @param name String
     */
    public void setName(String name)
		throws InPayException
    {
        try {
            lineItem.setReturnUrl(name);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

     /**
     * getProductCode
     *
     * @return String
     */
    public String getProductCode()
    {
        // Product code is held in the PaymentRequest signature field.
        return lineItem.getSignature();
    }

    /**
     * setProductCode
     *
     * @param productCode String
     */
    public void setProductCode(String productCode)
		throws InPayException
    {
        try {
            lineItem.setSignature(productCode);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getQuantity
     *
     * @return int
     */
    public int getQuantity()
    {
        // Quantity is held as the int status of the PaymentRequest.
        return lineItem.getStatus();
    }

    /**
     * setQuantity
     *
     * @param quantity int
     */
    public void setQuantity(int quantity)
		throws InPayException
    {
        try {
            lineItem.setStatus(quantity);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getTaxable
     *
     * @return boolean
     */
    public boolean getTaxable()
    {
        // Taxable is held in the PaymentRequest flag.
        return lineItem.isFlag();
    }

    /**
     * setTaxable
     *
     * @param taxable boolean
     */
    public void setTaxable(boolean taxable)
		throws InPayException
    {
        try {
            lineItem.setFlag(taxable);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getTaxAmount
     *
     * @return String
     */
    public String getTaxAmount()
    {
        // Tax amount is held in the PaymentRequest bank code field.
        return lineItem.getBankCode();
    }

    /**
     * setTaxAmount
     *
     * @param taxAmount String
     */
    public void setTaxAmount(String taxAmount)
		throws InPayException
    {
        try {
            lineItem.setBankCode(taxAmount);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getTaxRate
     *
     * @return String
     */
    public String getTaxRate()
    {
        // Tax rate is held in the PaymentRequest card number field.
        return lineItem.getCardNo();
    }

    /**
     * setTaxRate
     *
     * @param taxRate String
     */
    public void setTaxRate(String taxRate)
		throws InPayException
    {
        try {
            lineItem.setCardNo(taxRate);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getTaxType
     *
     * @return String
     */
    public String getTaxType()
    {
        // Tax type is held in the PaymentRequest expiry field.
        return lineItem.getExpiry();
    }

    /**
     * setTaxType
     *
     * @param taxtype String
     */
    public void setTaxType(String taxtype)
		throws InPayException
    {
        try {
            lineItem.setExpiry(taxtype);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getTotal
     *
     * @return String
     */
    public String getTotal()
    {
        // Total is held in the PaymentRequest phone field.
        return lineItem.getPhone();
    }

    /**
     * setTotal
     *
     * @param total String
     */
    public void setTotal(String total)
		throws InPayException
    {
        try {
            lineItem.setPhone(total);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getUnitCost
     *
     * @return String
     */
    public String getUnitCost()
    {
        // Unit cost is held in the PaymentRequest name field.
        return lineItem.getName();
    }

    /**
     * setUnitCost
     *
     * @param unitcost String
     */
    public void setUnitCost(String unitcost)
		throws InPayException
    {
        try {
            lineItem.setName(unitcost);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getUnits
     *
     * @return String
     */
    public String getUnits()
    {
        // Units are held in the PaymentRequest remark field.
        return lineItem.getRemark();
    }

    /**
     * setUnits
     *
     * @param units String
     */
    public void setUnits(String units)
		throws InPayException
    {
        try {
            lineItem.setRemark(units);
        } catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }


	/**
	 * Return a copy of the EPLineItem instance including a copy of its wrapped object.
	 *
	 * @return Object copy of this EPLineItem.
	 * @exception java.lang.CloneNotSupportedException Exception thrown if clone is not supported.
	 */
	public Object clone()
		throws CloneNotSupportedException {
		// Clones the wrapped PaymentRequest so the copy and the original no longer share state.
		return new EPLineItem((PaymentRequest) lineItem.clone());

	}

}
