/*
 * Bean holding level 2 transaction data by delegating each property to an engine object. The
 * constructor makes the engine with this object as its listener and a private lock, then writes
 * empty defaults. Setters turn engine ProcessingExceptions into InPayException. addSpecialField,
 * config and getAggregate run a runtime license check before their first successful use, tracked
 * by runtimeChecked. Engine errors come back through fireError to at most one registered listener.
 */
package inpay;

import SolviDor.Level2Data;
import SolviDor.ProcessingException;
import SolviDor.Level2Listener;
import SolviDor.LicenseChecker;
import SolviDor.LicenseBase;

import java.beans.Beans;
import java.io.Serializable;
import java.util.TooManyListenersException;

public class Level2
  implements Level2Listener, Serializable {

  // Tax Exempt enumerated values
  public final static int teNotProvided = 0;
  /**
   * Tax exempt values for setTaxExempt; the constructor starts at 0, teNotProvided.
   */
  public final static int teTrue = 1;
  public final static int teFalse = 2;
  private Level2Data engine = null;
  /**
   * Passed to the engine at construction; this class does not synchronize on it itself.
   */
  private Object lock = null;
  /**
   * Only one listener slot exists, and being transient it is empty again after deserialization.
   */
  private transient Level2EventListener eventListener = null;
  private String runtimeLicense = null;

  /**
   * Set only after a check succeeds, so a failed check is retried on the next guarded call.
   */
  private boolean runtimeChecked = false;

  public String getAbout() {
    return AboutPropertyEditor.getAboutText();
  }

  /**
   * Accepts and discards the value, so the About text cannot be changed.
   */
  public void setAbout(String about) {
  }

  public Level2() {
    this(null);
  }

  public Level2(String runtimeLicense) {
    this.runtimeLicense = runtimeLicense;
    try {
      lock = new java.lang.Object();
      engine = new Level2Data(this, lock);
      // The initializing flag stays true while the defaults below are written and is cleared
      // afterward, even when a default setter throws and the catch swallows it.
      engine.initializing = true;

      if (engine.needsGuiCheck()) {
        engine.setGuiAvailable(Beans.isGuiAvailable());
      }

      engine.setDutyAmount("");
      engine.setFreightAmount("");
      engine.setPoNumber("");
      engine.setShipFromZip("");
      engine.setShipToZip("");
      engine.setTaxAmount("");
      engine.setTaxExempt(0);

    } catch (ProcessingException e) {

       }
    engine.initializing = false;
  }

  public String getDutyAmount()
  {
    return engine.getDutyAmount();
  }

  public void setDutyAmount(String dutyAmount) throws InPayException
  {
    try {
      engine.setDutyAmount(dutyAmount);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public String getFreightAmount()
  {
    return engine.getFreightAmount();
  }

  public void setFreightAmount(String freightAmount) throws InPayException
  {
    try {
      engine.setFreightAmount(freightAmount);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public String getPONumber()
  {
    return engine.getPoNumber();
  }

  public void setPONumber(String PONumber) throws InPayException
  {
    try {
      engine.setPoNumber(PONumber);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public String getShipFromZip()
  {
    return engine.getShipFromZip();
  }

  public void setShipFromZip(String shipFromZip) throws InPayException
  {
    try {
      engine.setShipFromZip(shipFromZip);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public String getShipToZip()
  {
    return engine.getShipToZip();
  }

  public void setShipToZip(String shipToZip) throws InPayException
  {
    try {
      engine.setShipToZip(shipToZip);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public EPSpecialFieldList getSpecialFields()
  {
    // Builds a new wrapper over the engine's field list on each call.
    return new EPSpecialFieldList(engine.getFields(), false);
  }

  public String getTaxAmount()
  {
    return engine.getTaxAmount();
  }

  public void setTaxAmount(String taxAmount) throws InPayException
  {
    try {
      engine.setTaxAmount(taxAmount);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public int getTaxExempt()
  {
    return engine.getTaxExempt();
  }

  public void setTaxExempt(int taxExempt) throws InPayException
  {
    try {
      engine.setTaxExempt(taxExempt);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * A stored non-empty license is returned as is. Otherwise the machine key is looked up and
   * cached; if the lookup throws, the result is "" when nothing was stored before.
   */
  public String getRuntimeLicense()
  {
    if ((runtimeLicense != null) && (runtimeLicense.length() > 0)) {
      return runtimeLicense;
    }
    try
    {
      runtimeLicense = LicenseChecker.checkMachineKey(21, Level2.class, new int[1]);
    }
    catch (Exception ex) {
    }
    return runtimeLicense == null ? "" : runtimeLicense;
  }

  /**
   * Null or empty input is ignored, so setting "abc" then "" keeps "abc"; the string "-" clears
   * the stored license back to null.
   */
  public void setRuntimeLicense(String rl)
  {
    if ((rl != null) && (rl.length() > 0)) {
      runtimeLicense = rl;
    }
    if ("-".equals(rl))
      runtimeLicense = null;
  }

  public void addSpecialField(String specialFieldName, String specialFieldValue)
    throws InPayException
  {
    try {
      // Once runtimeChecked is true, a later setRuntimeLicense has no effect on this instance's
      // checks.
      if (!runtimeChecked) {
        LicenseChecker.checkRuntimeKey(21, Level2.class, runtimeLicense);
        runtimeChecked = true;
      }
      engine.addField(specialFieldName, specialFieldValue);
      return;
    } catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public String config(String key) throws InPayException
  {
    try
    {
      if (!runtimeChecked) {
        LicenseChecker.checkRuntimeKey(21, Level2.class, runtimeLicense);
        runtimeChecked = true;
      }
      // NodeID is matched case-insensitively and answered from the license layer; it is still only
      // returned after the license check.
      if ("NodeID".equalsIgnoreCase(key)) {
        return LicenseBase.LIC_GETNODEID();
      }
      return engine.config(key);
    } catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public String getAggregate() throws InPayException
  {
    try
    {
      if (!runtimeChecked) {
        LicenseChecker.checkRuntimeKey(21, Level2.class, runtimeLicense);
        runtimeChecked = true;
      }
      // Returns the engine's XML serialization of the current level 2 fields.
      return engine.toXml();
    } catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public void dispose() throws InPayException {
    try {
      if (engine != null) engine.dispose();
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * Exceptions from dispose propagate, yet super.finalize still runs through the finally block.
   */
  protected void finalize() throws Throwable {
    try {
      dispose();
    } finally {
      super.finalize();
    }
  }

  public void fireError(int errorCode, String description) {
    if (eventListener != null) {
      Level2ErrorEvent e = new Level2ErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        eventListener.error(e);
      } catch (Throwable t) {
        ProcessingException ex =
          new ProcessingException(t, -1, "External application error: " + 
            t.getMessage());
        engine.reportError(ex);
        return;
      }
    }
  }

  /**
   * Replaces any existing listener without throwing, though TooManyListenersException is declared.
   */
  public synchronized void addLevel2EventListener(Level2EventListener l)
    throws TooManyListenersException {
    eventListener = l;
  }

  /**
   * Clears the slot whatever listener is passed, even one never added.
   */
  public synchronized void removeLevel2EventListener(Level2EventListener l)
  {
    eventListener = null;
  }
}
