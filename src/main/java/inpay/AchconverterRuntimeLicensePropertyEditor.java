/*
 * Shows the machine runtime key for Achconverter. Each getAsText call looks it up again for class
 * id 73 and stores it as the value, keeping the previous value if the lookup throws.
 */
package inpay;

import SolviDor.LicenseChecker;
import SolviDor.PropertyEditorBase;

/*
 * Shows the runtime license found for this machine.
 */
public class AchconverterRuntimeLicensePropertyEditor extends PropertyEditorBase {
  @Override
  public String getAsText() {
    try {
      setValue(LicenseChecker.checkMachineKey(73,
          Achconverter.class, new int[1]));
    }
    catch (Exception e) {
    }
    return super.getAsText();
  }
}
