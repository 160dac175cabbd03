/*
 * Refreshes the value from LicenseChecker.checkMachineKey before showing its text; a failed lookup
 * keeps the previous value.
 */
package inpay;

import SolviDor.LicenseChecker;
import SolviDor.PropertyEditorBase;

public class RecurringbillingRuntimeLicensePropertyEditor extends PropertyEditorBase
{

	public String getAsText()
	{
		try
		{
			setValue(LicenseChecker.checkMachineKey(27, Recurringbilling.class, new int[1]));
		}
		catch(Exception e)
		{}
		return super.getAsText();
	}

	
}
