/*
 * Supplies license details for the About editor by having LicenseChecker fill arr and versions for
 * Retail, ignoring any exception.
 */
package inpay;

import SolviDor.LicenseChecker;

public class RetailAboutPropertyEditor extends AboutPropertyEditor
{

    @Override
    protected void loadLicenseInfo(int[] arr, String[] versions)
    {
        try
        {
            LicenseChecker.checkMachineKey(25, Retail.class, arr, versions, false);
        }
        catch(Exception e)
        {
        }
    }

  

}
