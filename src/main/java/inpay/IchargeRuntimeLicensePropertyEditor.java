package inpay;

import SolviDor.LicensePropertyEditor;
import SolviDor.LicenseChecker;

public class IchargeRuntimeLicensePropertyEditor extends LicensePropertyEditor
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
