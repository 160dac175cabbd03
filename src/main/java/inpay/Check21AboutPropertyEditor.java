/*
 * Passes the editor's arrays to Check21's machine key lookup and ignores any exception it throws.
 */
package inpay;

import SolviDor.LicenseChecker;

public class Check21AboutPropertyEditor extends AboutPropertyEditor {

	@Override
	protected void loadLicenseInfo(int args[], String scratch[])	{
		try{
		LicenseChecker.checkMachineKey(33, Check21.class, args, scratch, false);
		} catch(Exception e) {
		}
	}
}
