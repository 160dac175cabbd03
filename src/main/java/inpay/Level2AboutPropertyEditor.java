/*
 * About editor for Level2 that fills the license flag and system info arrays from the machine key,
 * ignoring lookup failures.
 */
package inpay;

import SolviDor.LicenseChecker;

public class Level2AboutPropertyEditor extends AboutPropertyEditor {
    @Override
    protected void loadLicenseInfo(int[] nFlag, String[] aSysInfo) {
        try {
            LicenseChecker.checkMachineKey(21, Level2.class, nFlag, aSysInfo, false);
        } catch (Exception ex) {
        }
    }
}
