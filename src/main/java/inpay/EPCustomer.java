/*
 * Wraps a SolviDor Customer so contact and address details are read and set through InPay types.
 * Each setter forwards its value unchanged and turns a ProcessingException into InPayException.
 * The customer can also be read or replaced wholesale as XML through the aggregate accessors.
 * State lives only in the Customer, which the package-private constructor shares and clone copies.
 */
package inpay;

import SolviDor.Customer;
import SolviDor.ProcessingException;

public class EPCustomer implements Cloneable {
    /**
     * Sole holder of all customer fields; only the constructors assign it.
     */
    private Customer delegate = null;

    /**
     * Creates a Customer owned by this wrapper alone.
     */
    public EPCustomer() {
        this.delegate = new Customer();
    }

    /**
     * Shares the given Customer without copying, so the wrapper and the caller's reference see the
     * same changes.
     */
    EPCustomer(Customer d) {
        this.delegate = d;
    }

    /**
     * Package-private route to the live Customer for code in this package that needs the raw
     * object.
     */
    Customer getDelegate() {
        return this.delegate;
    }

    public String getAddress() {
        return this.delegate.getAddress();
    }

    public void setAddress(String newValue) throws InPayException {
        try {
            this.delegate.setAddress(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getAddress2() {
        return this.delegate.getAddress2();
    }

    public void setAddress2(String newValue) throws InPayException {
        try {
            this.delegate.setAddress2(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    /**
     * Produces XML through toXml. The reverse direction in setAggregate uses parseXml, not the
     * fromXml that EPCard uses.
     */
    public String getAggregate() {
        return this.delegate.toXml();
    }

    public void setAggregate(String newValue) throws InPayException {
        try {
            // A ProcessingException from parseXml becomes InPayException, as with the field
            // setters.
            this.delegate.parseXml(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getCity() {
        return this.delegate.getCity();
    }

    public void setCity(String newValue) throws InPayException {
        try {
            this.delegate.setCity(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getCountry() {
        return this.delegate.getCountry();
    }

    public void setCountry(String newValue) throws InPayException {
        try {
            this.delegate.setCountry(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getEmail() {
        return this.delegate.getEmail();
    }

    /**
     * Email, phone and fax are plain strings; this class applies no format checks before
     * forwarding them.
     */
    public void setEmail(String newValue) throws InPayException {
        try {
            this.delegate.setEmail(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getFax() {
        return this.delegate.getFax();
    }

    public void setFax(String newValue) throws InPayException {
        try {
            this.delegate.setFax(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getFirstName() {
        return this.delegate.getFirstName();
    }

    public void setFirstName(String newValue) throws InPayException {
        try {
            this.delegate.setFirstName(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    /**
     * The full name is read from its own Customer accessor; this class does not build it from the
     * first and last names.
     */
    public String getFullName() {
        return this.delegate.getFullName();
    }

    public void setFullName(String newValue) throws InPayException {
        try {
            this.delegate.setFullName(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    /**
     * The id maps to the Customer's customerId field.
     */
    public String getId() {
        return this.delegate.getCustomerId();
    }

    public void setId(String newValue) throws InPayException {
        try {
            this.delegate.setCustomerId(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getLastName() {
        return this.delegate.getLastName();
    }

    public void setLastName(String newValue) throws InPayException {
        try {
            this.delegate.setLastName(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getPhone() {
        return this.delegate.getPhone();
    }

    public void setPhone(String newValue) throws InPayException {
        try {
            this.delegate.setPhone(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getState() {
        return this.delegate.getState();
    }

    public void setState(String newValue) throws InPayException {
        try {
            this.delegate.setState(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getZip() {
        return this.delegate.getZip();
    }

    /**
     * Zip, like every field here, is a String passed through unchanged, so the accepted formats
     * are whatever the Customer accepts.
     */
    public void setZip(String newValue) throws InPayException {
        try {
            this.delegate.setZip(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Clones the Customer rather than the wrapper, so the copy gets its own delegate.
        return new EPCustomer((Customer) this.delegate.clone());
    }
}
