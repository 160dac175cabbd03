/*
 * Supplies Level3's license details to the About editor; lookup failures are ignored, leaving code
 * and result as passed in.
 */
package inpay;

import SolviDor.LicenseManager;

public class Level3AboutPropertyEditor extends AboutPropertyEditor {

    @Override
    protected void loadLicenseInfo(int[] code, String[] result) {
	try {
	    LicenseManager.checkMachineKey(22, Level3.class, code, result, false);
	}
	catch(Exception e) {}
    }
}
