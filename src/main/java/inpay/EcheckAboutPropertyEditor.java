/*
 * Gives AboutPropertyEditor Echeck's license details by passing its arrays to
 * LicenseChecker.checkMachineKey, ignoring any exception.
 */
package inpay;

import SolviDor.LicenseChecker;

public class EcheckAboutPropertyEditor
extends AboutPropertyEditor
{

	@Override
	protected void loadLicenseInfo(int[] methodIDs, String[] compIDs) {
		try { LicenseChecker.checkMachineKey(30, Echeck.class, methodIDs, compIDs, false); }
		catch( Exception e ) {}
	}

}
