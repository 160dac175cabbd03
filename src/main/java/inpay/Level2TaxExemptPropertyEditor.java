/*
 * Lets builders edit taxExempt as one of three named tags, mapping each tag to the integer at the
 * same index in values (0, 1, 2).
 */
package inpay;

public class Level2TaxExemptPropertyEditor extends java.beans.PropertyEditorSupport {

    private static String tags[] = {
        "teNotProvided",
        "teTrue",
        "teFalse"
    };
    private static int values[] = { 0, 1, 2 };

    public String[] getTags() {
        return tags;
    } 

    public String getJavaInitializationString() {
        return getValue().toString();
    }

    public String getAsText() {
        // The value must be an Integer. An integer outside 0 to 2 yields an empty string: 2 gives
        // "teFalse", while 5 gives "".
        int i = ((Integer)getValue()).intValue();

        for(int j=0; j<values.length; j++) {
            if(i == values[j])
                return tags[j];
        }
        
        return "";
    }

    public void setAsText(String s) throws IllegalArgumentException {
        int i = 0; 

        for (i=0; i<tags.length; i++) {
            if (s.equals(tags[i])) {
                setValue(new Integer(values[i]));
                return;
            }
        }

        // Matching is exact and case-sensitive, so "tetrue" is rejected.
        throw new IllegalArgumentException("bad property value");
    }
}
