/*
 * Property-sheet editor that refreshes its value with Level3's machine license key each time its
 * text is requested, ignoring lookup errors.
 */
package inpay;

import SolviDor.LicenseManager;
import SolviDor.PropertyEditorBase;

public class Level3RuntimeLicensePropertyEditor extends PropertyEditorBase {

	public String getAsText() {
		try {
			setValue(LicenseManager.checkMachineKey(22, Level3.class, new int[1]));
        	}
		catch(Exception e) {}
		return super.getAsText();
    	}
}
