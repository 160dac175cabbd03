/*
 * Lets builder tools show the eight SEC payment types by name, mapping ptWEB to 0 through ptRCK to
 * 7 in both directions through index-aligned arrays.
 */
package inpay;

import java.beans.PropertyEditorSupport;

public class RecurringbillingECheckPaymentTypePropertyEditor extends PropertyEditorSupport {

  private static String[] tagNames = {"ptWEB","ptPPD","ptTEL","ptCCD","ptARC","ptBOC","ptPOP","ptRCK"};
  private static int[] tagValues = {0,1,2,3,4,5,6,7};

  public String[] getTags() {
    return  tagNames;
  }

  public String getJavaInitializationString() {
    return  getValue().toString();
  }

  public String getAsText() {
    int value = ((Integer)getValue()).intValue();
    // A value outside 0 to 7 displays as an empty string.
    for (int x = 0; x < tagValues.length; x++) { if (value == tagValues[x]) { return  tagNames[x]; } }
    return  "";
  }

  public void setAsText(String asText) throws IllegalArgumentException {
    // Matching is exact and case-sensitive, and an unknown name throws.
    for (int x = 0; x < tagNames.length; x++) { if (asText.equals(tagNames[x])) { setValue(new Integer(tagValues[x])); return; } }
    throw  new IllegalArgumentException("bad property value");
  }

}
