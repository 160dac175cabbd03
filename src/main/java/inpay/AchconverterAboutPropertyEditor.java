/*
 * Fills the About editor's license details from the machine key for class id 73. Any failure is
 * ignored, which leaves key[0] at 0 and cust[0] null, so the about query carries code 'A' and an
 * empty sno.
 */
package inpay;

import SolviDor.LicenseChecker;

/*
 * About property editor for the Achconverter component.
 */
public class AchconverterAboutPropertyEditor
    extends AboutPropertyEditor {

  @Override
  protected void loadLicenseInfo(int[] key, String[] cust) {
    try {
      LicenseChecker.checkMachineKey(73,
          Achconverter.class, key, cust, false);
    }
    catch (Exception e) {
    }
  }
}
