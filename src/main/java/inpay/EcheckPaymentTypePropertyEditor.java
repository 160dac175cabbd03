package inpay;

import java.beans.PropertyEditorSupport;

/**
 * Maps the payment type integer to a named choice for design-time editing.
 */
public class EcheckPaymentTypePropertyEditor extends PropertyEditorSupport {

    private static String[] tags = {   
               "ptWEB",
			"ptPPD",
			"ptTEL",
			"ptCCD",
			"ptARC",
			"ptBOC",
			"ptPOP",
			"ptRCK"
	};

    /**
     * Here the codes equal their indices 0 to 7, but lookups still go through the paired arrays.
     */
    private static int[] values = {   
               0,
			1,
			2,
			3,
			4,
			5,
			6,
			7
	};

	/**
	 * Returns this object's choices.
	 */
	public String[] getTags() {
		return tags;
	}

	/**
	 * Returns this object value as code executed at design time.
	 */
	public String getJavaInitializationString() {
		return getValue().toString();
	}

	/**
	 * Returns this object's value as text.
	 */
	public String getAsText() {
        // A code outside 0 to 7 yields an empty string.
        int intValue = ((Integer) getValue()).intValue();
        for (int i = 0; i < values.length; i++) {
            if (intValue == values[i]) {
                return tags[i];
            }
        }
        return "";
    }

	/**
	 * Sets this object's value as text.
	 */
	public void setAsText(String str) throws IllegalArgumentException {
        // Only an exact tag match is accepted; otherwise IllegalArgumentException is thrown.
        for (int i = 0; i < tags.length; i++) {
        	if (str.equals(tags[i])) {
				setValue(new Integer(values[i]));
            	return;
        	}
        }
        throw new IllegalArgumentException("bad property value");
	}
}
