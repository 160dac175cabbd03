/*
 * Replaces the edited value with a fresh machine-key license lookup before each text read,
 * ignoring lookup failures.
 */
package inpay;

import SolviDor.PropertyEditorBase;
import SolviDor.LicenseChecker;

public class CardvalidatorRuntimeLicensePropertyEditor extends PropertyEditorBase {

    public String getAsText() {
        try {
            setValue(LicenseChecker.checkMachineKey(71, Cardvalidator.class, new int[1]));
        } catch (Exception ex) {
        }
        return super.getAsText();
    }
}
