package inpay;

import SolviDor.KeyValue;
import SolviDor.ProcessingException;

/**
 * Class for representing a special field object.
 *
 * @see EPSpecialFieldList
 */
public class EPSpecialField implements Cloneable {

    /**
     * Name and value live in this KeyValue, so it must not be null.
     */
    private KeyValue specialField = null;


     /**
     * Create an inpay/wrapper object for inpay/KeyValue object. Initialize its field objects
     * as necessary.
     */
    public EPSpecialField() {
        this.specialField = new KeyValue();
    }

    /**
     * Create an inpay/wrapper object for a new inpay/KeyValue object with the given name and value.
     * @param k String name.
     * @param v String value.
     */
    public EPSpecialField(String k, String v) {
        // Builds a fresh KeyValue from the pair, so no outside object is shared.
        this.specialField = new KeyValue(k,v);
    }

    /**
     * Create an inpay/wrapper object for inpay/KeyValue object.
     * @param specialfield KeyValue object to store in wrapper object. Cannot be null.
     */
    EPSpecialField(KeyValue specialfield) {
        // Kept by reference and shared with the owning list's storage.
        this.specialField = specialfield;
    }


    /**
     * Retrieve inpay/KeyValue object.
     *
     * @return KeyValue inpay/KeyValue object.
     */
    KeyValue getSpecialField() {
        // Package-private so only the list classes reach the raw KeyValue.
        return this.specialField;
    }

    /**
     * Get the SpecialField name.
     * @return String name.
     */
    public String getName() {
        // Name maps to the KeyValue key.
        return specialField.getKey();
    }

    /**
     * Set the SpecialField name.
     * @param name String name.
     */

    public void setName(String name)
            throws InPayException {
        try {
            // ProcessingException from the KeyValue is rethrown as InPayException.
            this.specialField.setKey(name);
        } catch (ProcessingException e) {
            throw new InPayException(e);
        }
    }

    /**
     * Get the SpecialField value.
     * @return String value.
     */
    public String getValue() {
        return specialField.getValue();
    }

    /**
     * Set the SpecialField value.
     * @param value String value.
     */
    public void setValue(String value)
            throws InPayException {
        try {
            this.specialField.setValue(value);
        } catch (ProcessingException e) {
            throw new InPayException(e);
        }
    }


    /**
     * Return a copy of the EPSpecialField instance.
     *
     * @return Object copy of this EPSpecialField.
     * @exception java.lang.CloneNotSupportedException Exception thrown if clone is not supported.
     */
    public Object clone()
			throws CloneNotSupportedException {
	     // Clones the KeyValue so the copy's name and value can change on their own.
	     return new EPSpecialField((KeyValue) specialField.clone());
    }
}
