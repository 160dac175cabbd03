/*
 * Wraps a SolviDor CreditCard so card details are read and set through InPay types. Each setter
 * forwards to the card and rethrows ProcessingException as InPayException. Besides single fields,
 * the whole card can be read or replaced as XML through the aggregate accessors. The
 * package-private constructor shares an existing CreditCard with EPCardList, while clone copies
 * it.
 */
package inpay;

import SolviDor.CreditCard;
import SolviDor.ProcessingException;

public class EPCard implements Cloneable {
    /**
     * Card type codes for setCardType. The value 9 is not assigned, and ctLaser jumps to 10.
     */
    public static final int ctUnknown = 0;
    public static final int ctVisa = 1;
    public static final int ctMasterCard = 2;
    public static final int ctAMEX = 3;
    public static final int ctDiscover = 4;
    public static final int ctDiners = 5;
    public static final int ctJCB = 6;
    public static final int ctVisaElectron = 7;
    public static final int ctMaestro = 8;
    public static final int ctLaser = 10;
    /**
     * CVV presence codes for setCVVPresence. They are stored through a setter separate from the
     * CVV data, and this class does not keep the two in step.
     */
    public static final int cvpNotProvided = 0;
    public static final int cvpProvided = 1;
    public static final int cvpIllegible = 2;
    public static final int cvpNotOnCard = 3;
    private CreditCard delegate = null;

    public EPCard() {
        this.delegate = new CreditCard();
    }

    /**
     * No CVV data is passed here; use the four-argument form or setCVVData to supply it.
     */
    public EPCard(String number, int expMonth, int expYear) {
        this.delegate = new CreditCard(number, expMonth, expYear);
    }

    public EPCard(String number, int expMonth, int expYear, String cvvData) {
        this.delegate = new CreditCard(number, expMonth, expYear, cvvData);
    }

    EPCard(CreditCard d) {
        this.delegate = d;
    }

    CreditCard getDelegate() {
        return this.delegate;
    }

    /**
     * Serialises the whole card through the CreditCard's toXml; setAggregate feeds such text back
     * through fromXml.
     */
    public String getAggregate() {
        return this.delegate.toXml();
    }

    public void setAggregate(String newValue) throws InPayException {
        try {
            // Replaces the card's fields from XML in one call. A ProcessingException from fromXml
            // surfaces as InPayException.
            this.delegate.fromXml(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public int getCardType() {
        return this.delegate.getCardType();
    }

    public void setCardType(int newValue) throws InPayException {
        try {
            this.delegate.setCardType(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getCVVData() {
        return this.delegate.getCvvData();
    }

    public void setCVVData(String value) throws InPayException {
        try {
            this.delegate.setCvvData(value);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public int getCVVPresence() {
        return this.delegate.getCvvPresence();
    }

    public void setCVVPresence(int newValue) throws InPayException {
        try {
            this.delegate.setCvvPresence(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public int getExpMonth() {
        return this.delegate.getExpirationMonth();
    }

    public void setExpMonth(int newValue) throws InPayException {
        try {
            this.delegate.setExpirationMonth(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public int getExpYear() {
        return this.delegate.getExpirationYear();
    }

    public void setExpYear(int newValue) throws InPayException {
        try {
            this.delegate.setExpirationYear(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    /**
     * The card number is the CreditCard's account number field.
     */
    public String getNumber() {
        return this.delegate.getAccountNumber();
    }

    public void setNumber(String newValue) throws InPayException {
        try {
            this.delegate.setAccountNumber(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies the CreditCard, so the clone and this card do not share a delegate and can be
        // changed separately.
        return new EPCard((CreditCard) this.delegate.clone());
    }
}
