/*
 * Editor that reloads Level2's machine license key into its value on each getAsText call, keeping
 * the old value if the lookup fails.
 */
package inpay;

import SolviDor.LicenseManager;
import SolviDor.PropertyEditorBase;

public class Level2RuntimeLicensePropertyEditor extends PropertyEditorBase {

	public String getAsText(){
		try {
			setValue(LicenseManager.checkMachineKey(21, Level2.class, new int[1]));
		}
		catch(Exception e) {}
		
		return super.getAsText();
	}
}
