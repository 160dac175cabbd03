package inpay;

import SolviDor.PaymentResponse;
import SolviDor.ProcessingException;

/**
 * Class for representing a payment schedule object.  Objects of this class are contained in
 * EPPaymentScheduleList objects.
 *
 * @see EPPaymentScheduleList
 */
public class EPPaymentSchedule implements Cloneable {

	/**
	 * All accessors go through this object, so it must not be null.
	 */
	private PaymentResponse schedule=null;

	/**
	 * Create an inpay/wrapper object for inpay/PaymentResponse object. Initialize its field objects
	 * as necessary.
	*/
	public EPPaymentSchedule() {
		// Starts from a new PaymentResponse, so fields hold that object's defaults until they are
		// set.
		this.schedule= new PaymentResponse();
 	}

	/**
	 * Create an inpay/wrapper object for inpay/PaymentResponse object.
	 *
	 * @param obj Object to store in wrapper object.
	 *
	*/
	 EPPaymentSchedule(PaymentResponse obj) {
		// Kept by reference, so edits through this wrapper change the object in the owning list.
		this.schedule=obj;
 	}

	/**
	 * Retrieve inpay/PaymentResponse object.
	 *
	 * @return PaymentResponse inpay/PaymentResponse.
	*/
	 PaymentResponse getSchedule() {
		// Package-private so only the list classes reach the raw PaymentResponse.
		return schedule;
	}

	/**
	 * getEndDate
	 *
	 * @return String
	 */
	public String getEndDate()
	{
		 return schedule.getEndDate();
	}

    /**
     * setEndDate
     *
     * @param enddate String
     */
    public void  setEndDate(String enddate)
		throws InPayException
    {
        try {
				// ProcessingException is rethrown as InPayException, so callers handle only this
				// package's exception.
				schedule.setEndDate(enddate);
		} catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

   /**
     * getFrequency
     *
     * @return String
     */
    public String getFrequency()
    {
        return schedule.getFrequency();
    }

    /**
     * setFrequency
     *
     * @param frequency String
     */
    public void  setFrequency(String frequency)
		throws InPayException
    {
        try {
				schedule.setFrequency(frequency);
		} catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getFrequencyUnit
     *
     * @return String
     */
    public String getFrequencyUnit()
    {
			return schedule.getFrequencyUnit();
    }

    /**
     * setFrequencyUnit
     *
     * @param freqUnit String
     */
    public void  setFrequencyUnit(String freqUnit)
		throws InPayException
    {
        try {
				schedule.setFrequencyUnit(freqUnit);
		} catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getInitialAmount
     *
     * @return String
     */
    public String getInitialAmount()
    {
        return schedule.getInitialAmount();
    }

    /**
     * setInitialAmount
     *
     * @param initamount String
     */
    public void  setInitialAmount(String initamount)
		throws InPayException
    {
        try {
				schedule.setInitialAmount(initamount);
		} catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

    /**
     * getRecurAmount
     *
     * @return String
     */
    public String getRecurAmount()
    {
        return schedule.getRecurAmount();
    }

    /**
     * setRecurAmount
     *
     * @param recurAmount String
     */
    public void  setRecurAmount(String recurAmount)
		throws InPayException
    {
        try {
				schedule.setRecurAmount(recurAmount);
		} catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

   /**
     * getStartDate
     *
     * @return String
     */
    public String getStartDate()
    {
        return schedule.getStartDate();
    }

    /**
     * setStartDate
     *
     * @param startdate String
     */
    public void setStartDate(String startdate)
		throws InPayException
    {
        try {
				schedule.setStartDate(startdate);
		} catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

   /**
     * getTotalPayments
     *
     * @return int
     */
	public int getTotalPayments()
    {
        return schedule.getTotalPayments();
    }

	/**
     * setTotalPayments
     *
     * @param totalPayments int
     */
	public void setTotalPayments(int totalPayments)
		throws InPayException


    {
        try {
				schedule.setTotalPayments(totalPayments);
		} catch (ProcessingException e) {
				throw new InPayException(e);
		}
    }

  	/**
     * getTrialPayments
     *
     * @return int
     */
    public int getTrialPayments()
    {
        return schedule.getTrialPayments();
    }

    /**
     * setTrialPayments
     *
     * @param trialPayments int
     */
    public void setTrialPayments(int trialPayments)
		throws InPayException
    {
        try {
				schedule.setTrialPayments(trialPayments);
		} catch(ProcessingException e) {
				throw new InPayException(e);
		}
    }

	/**
	 * Return a copy of the EPPaymentSchedule instance including a copy of its wrapped object.
	 *
	 * @return Object copy of this EPPaymentSchedule.
	 * @exception java.lang.CloneNotSupportedException Exception thrown if clone is not supported.
	 */
	public Object clone()
		throws CloneNotSupportedException {
		// Clones the wrapped PaymentResponse so the copy is independent of this schedule.
		return new EPPaymentSchedule((PaymentResponse) this.schedule.clone());
	}
}
