/*
 * Fills the About editor's license details from the machine-key check for Recurringbilling,
 * ignoring any exception.
 */
package inpay;

import SolviDor.LicenseChecker;

public class RecurringbillingAboutPropertyEditor extends AboutPropertyEditor {
	@Override
	protected void loadLicenseInfo(int[] arr, String[] strarr) {
		try {
			LicenseChecker.checkMachineKey(27, Recurringbilling.class, arr, strarr, false);
		}
		catch (Exception ex) {
			// ignore.
		}
	}
}
