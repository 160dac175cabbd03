/*
 * Maps verify-mode integers to the vm constant names for property sheets, and back again, using
 * two parallel arrays in which tags[i] names values[i].
 */
package inpay;

import java.beans.PropertyEditorSupport;

/*
 * Maps the VerifyMode values to the names of the vm constants.
 */
public class AchconverterVerifyModePropertyEditor
    extends PropertyEditorSupport {
  private static String[] tags = {"vmValidateTotals", "vmComputeTotals",
      "vmNoValidation"};
  private static int[] values = {0, 1, 2};

  @Override
  public String[] getTags() {
    return tags;
  }

  @Override
  public String getJavaInitializationString() {
    // Code generators get the bare number, for example "1" for vmComputeTotals.
    return getValue().toString();
  }

  @Override
  public String getAsText() {
    int v = ( (Integer) getValue()).intValue();
    for (int i = 0; i < values.length; i++) {
      if (v == values[i]) {
        return tags[i];
      }
    }
    // A value outside 0..2 shows as an empty string.
    return "";
  }

  @Override
  public void setAsText(String s) throws IllegalArgumentException {
    for (int i = 0; i < tags.length; i++) {
      if (s.equals(tags[i])) {
        setValue(new Integer(values[i]));
        return;
      }
    }
    // Matching is exact and case-sensitive, so any other text is rejected.
    throw new IllegalArgumentException("bad property value");
  }
}
