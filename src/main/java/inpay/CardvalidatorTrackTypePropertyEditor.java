/*
 * Maps track type codes 0 to 2 to the tt constant names, pairing the arrays by index and searching
 * linearly in both directions.
 */
package inpay;

import java.beans.PropertyEditorSupport;

public class CardvalidatorTrackTypePropertyEditor extends PropertyEditorSupport {

    private static String[] tags = new String[] {"ttUnknown","ttTrack1","ttTrack2"};
    private static int[] values = new int[] {0,1,2};

    public String[] getTags() {
        return tags;
    }

    public java.lang.String getJavaInitializationString() {
        return getValue().toString();
    }

    public java.lang.String getAsText() {
        // The value must be an Integer; 2 gives "ttTrack2", and any code outside 0 to 2 gives an
        // empty string.
        int val = ((Integer)getValue()).intValue();
        for (int i=0; i<values.length; i++)
            if (val == values[i]) return tags[i];

        return "";
    }

    public void setAsText(java.lang.String s) throws IllegalArgumentException {
        // Only an exact tag name is accepted; anything else throws and leaves the current value
        // unchanged.
        for (int i=0; i<tags.length; i++)
            if (s.equals(tags[i])) {
                setValue(new Integer(values[i]));
                return;
            }

        throw new IllegalArgumentException("bad property value");
    }

}
