/*
 * On each text request, replaces the editor's value with the machine key lookup result and formats
 * it through PropertyEditorBase; if the lookup throws, the previous value is kept.
 */
package inpay;

import SolviDor.PropertyEditorBase;
import SolviDor.LicenseChecker;

public class Check21RuntimeLicensePropertyEditor extends PropertyEditorBase	{
	public String getAsText() {
		try {
			setValue(LicenseChecker.checkMachineKey(33, Check21.class, new int[1]));
		} catch(Exception e){};
		return super.getAsText();
	}
}
