package inpay;

import SolviDor.PropertyEditorBase;
import SolviDor.LicenseManager;

public class RetailRuntimeLicensePropertyEditor extends PropertyEditorBase {

  public RetailRuntimeLicensePropertyEditor() {
  }

  /**
   * Each read asks LicenseManager again, so the text shown always follows the latest check result.
   */
  public String getAsText() {
    // Refresh the value from the machine key check; failures leave the current value in place.
    try {
      setValue(LicenseManager.checkMachineKey(25, Retail.class, new int[1]));
    }
    catch (Exception ex) {
    }

    return super.getAsText();
  }
}
