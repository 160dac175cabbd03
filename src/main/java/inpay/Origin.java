package inpay;

import SolviDor.FileHeader;
import SolviDor.ProcessingException;

/**
 * Public wrapper over FileHeader; setters turn ProcessingException into InPayException.
 */
public class Origin implements Cloneable {

    private FileHeader delegate = null;

    /**
     * Initialize a new instance of Origin.
     *
     * Default constructor.
     */
    public Origin() {
        delegate = new FileHeader();
    }

    /**
     * Initialize a new instance of Origin.
     *
     * @param originName        The name of the originator (merchant).
     *
     * @param routingNumber     The ABA routing number of the merchant.
     *
     * @param contactName       The name of the contact person at the originator (merchant).
     *
     * @param contactPhone      The phone number of the contact person at the originator (merchant).
     */
    public Origin(String originName,
                  String routingNumber,
                  String contactName,
                  String contactPhone) {
        delegate = new FileHeader(originName,
                                  routingNumber,
                                  contactName,
                                  contactPhone);
    }

    /**
     * Shares the given FileHeader rather than copying it, so list wrappers edit the underlying
     * element directly.
     */
    Origin(FileHeader delegate) {
        this.delegate = delegate;
    }

    /**
     * Package-private so list classes can unwrap to the stored element.
     */
    FileHeader getDelegate() {
        return delegate;
    }

    public String getContactName() {
        return delegate.getContactName();
    }

    public void setContactName(String contactName) throws InPayException {
        try {
            delegate.setContactName(contactName);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public String getContactPhone() {
        return delegate.getContactPhone();
    }

    public void setContactPhone(String contactPhone) throws InPayException {
        try {
            delegate.setContactPhone(contactPhone);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }

    }

    public String getOriginName() {
        return delegate.getOriginName();
    }

    public void setOriginName(String originName) throws InPayException {
        try {
            delegate.setOriginName(originName);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public String getRoutingNumber() {
        return delegate.getRoutingNumber();
    }

    public void setRoutingNumber(String routingNumber) throws InPayException {
        try {
            delegate.setRoutingNumber(routingNumber);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    public Object clone()
            throws CloneNotSupportedException {
        // Clones the delegate, so the copy's changes do not reach the original's FileHeader.
        return new Origin((FileHeader)delegate.clone());
    }

}
