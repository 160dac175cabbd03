/*
 * Refreshes its value from a machine-key license check before returning the base editor's text,
 * ignoring any failure.
 */
package inpay;

import SolviDor.PropertyEditorBase;
import SolviDor.LicenseChecker;

public class EcheckRuntimeLicensePropertyEditor extends PropertyEditorBase  {
	public String getAsText()
	{
	try{
	setValue(LicenseChecker.checkMachineKey(30,Echeck.class,new int[]{0} ));
    }
	catch(Exception e){}
    return super.getAsText();
  }
}
