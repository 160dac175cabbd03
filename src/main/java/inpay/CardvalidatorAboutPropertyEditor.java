/*
 * Fills the inherited About editor's error and licenses arrays from a machine-key license check,
 * dropping any failure.
 */
package inpay;

import SolviDor.LicenseChecker;

/**
 * About property editor for the Cardvalidator bean.
 */
public class CardvalidatorAboutPropertyEditor extends AboutPropertyEditor {

    @Override
    protected void loadLicenseInfo(int[] error, String[] licenses) {
        try {
            LicenseChecker.checkMachineKey(71, Cardvalidator.class, error, licenses, false);
        } catch (Exception ex) {
        }
    }
}
