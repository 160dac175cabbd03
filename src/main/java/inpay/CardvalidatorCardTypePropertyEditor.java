/*
 * Maps card type codes to the vct constant names for property sheets, pairing the tags and values
 * arrays by index and converting both ways with a linear search.
 */
package inpay;

import java.beans.PropertyEditorSupport;

public class CardvalidatorCardTypePropertyEditor extends PropertyEditorSupport {

    /**
     * Entry i of tags pairs with entry i of values, so both arrays must keep the same length and
     * order.
     */
    private static String[] tags = new String[] {"vctUnknown","vctVisa","vctMasterCard","vctAmex","vctDiscover","vctDiners","vctJCB","vctVisaElectron","vctMaestro","vctCUP","vctLaser"};
    private static int[] values = new int[] {0,1,2,3,4,5,6,7,8,9,10};

    public String[] getTags() {
        return tags;
    }

    /**
     * Yields the decimal code, for example "3" for vctAmex.
     */
    public java.lang.String getJavaInitializationString() {
        return getValue().toString();
    }

    /**
     * A code with no tag, such as 11, gives an empty string instead of failing.
     */
    public java.lang.String getAsText() {
        int val = ((Integer)getValue()).intValue();
        for (int i=0; i<values.length; i++)
            if (val == values[i]) return tags[i];

        return "";
    }

    /**
     * Matching is exact and case-sensitive: "vctvisa" throws, and a null s throws
     * NullPointerException.
     */
    public void setAsText(java.lang.String s) throws IllegalArgumentException {
        for (int i=0; i<tags.length; i++)
            if (s.equals(tags[i])) {
                setValue(new Integer(values[i]));
                return;
            }

        throw new IllegalArgumentException("bad property value");
    }

}
