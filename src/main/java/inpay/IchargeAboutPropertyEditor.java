/*
 * Fills the About editor's license arrays by asking LicenseChecker with code 24, ignoring every
 * exception.
 */
package inpay;

import SolviDor.LicenseChecker;

public class IchargeAboutPropertyEditor extends inpay.AboutPropertyEditor {

	@Override
	protected void loadLicenseInfo(int[] licenseInfo, String[] licenseText) {
		try { 
			LicenseChecker.checkMachineKey(
			24,
			Icharge.class,
			licenseInfo,
			licenseText,
			false
			);
		} catch (Exception ex) { }
	}

}
