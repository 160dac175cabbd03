/*
 * Property editor that shows the machine-derived runtime license as its text, keeping the earlier
 * value when the lookup throws.
 */
package inpay;

import SolviDor.PropertyEditorBase;
import SolviDor.LicenseChecker;

public class IchargeRuntimeLicensePropertyEditor extends PropertyEditorBase
{
  public String getAsText()
  {
    try {
      setValue(LicenseChecker.checkMachineKey(24, Icharge.class, new int[1]));
    } catch (Exception e) {
    }
    return super.getAsText();
  }
}
