/*
 * Exposes an ACH conversion engine as a serializable bean. Every property forwards to the
 * ConverterEngine built in the constructor and turns its ProcessingException into InPayException.
 * The operational methods (config, both conversions, reset and the stream setters) first validate
 * the runtime license, once per instance; the plain property setters do not. Engine errors come
 * back through fireError to the single registered listener.
 */
package inpay;

import SolviDor.ConverterComponent;
import SolviDor.ConverterEngine;
import SolviDor.LicenseBase;
import SolviDor.LicenseChecker;
import SolviDor.ProcessingException;

import java.beans.Beans;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**************************************************************************
 * The Achconverter class embodies a Converter component that reads and writes
 * Automated Clearing House (ACH) data files.<p>
 **************************************************************************/
public class Achconverter implements ConverterComponent, Serializable {
  private transient String label = null;
  /**
   * <b>vm</b> constants<br>
   * These values are passed as an argument to <a
   * href="#setVerifyMode">setVerifyMode</a>.<br>
   *
   *
   */
  public static final int vmValidateTotals = 0;

  /**
   * <b>vm</b> constants<br>
   * These values are passed as an argument to <a
   * href="#setVerifyMode">setVerifyMode</a>.<br>
   *
   *
   */
  public static final int vmComputeTotals = 1;

  /**
   * <b>vm</b> constants<br>
   * These values are passed as an argument to <a
   * href="#setVerifyMode">setVerifyMode</a>.<br>
   *
   *
   */
  public static final int vmNoValidation = 2;

  private ConverterEngine engine = null;
  /**
   * Created in the constructor and handed to the engine, so this class and the engine hold the
   * same object.
   */
  private Object lock = null;
  /**
   * Transient, so a deserialized converter has no listener until one is added again.
   */
  private transient AchconverterEventListener listener = null;
  private String runtimeLicense = null;
  /**
   * Set only after checkRuntimeKey returns normally. If the check throws, the flag stays false and
   * the next guarded call checks again.
   */
  private boolean licenseChecked = false;

  //*** Property accessor methods (informational) *****/
  public String getAbout() {
    return AboutPropertyEditor.getAboutText();
  }

  public void setAbout(String eVal) {
    // do nothing
  }

  /**
   * Creates the converter with the default runtime license.
   */
  public Achconverter() {
    // Null leaves runtimeLicense unset, so getRuntimeLicense falls back to looking up the machine
    // key.
    this(null);
  }

  /**
   * Creates the converter. Errors during initialization are ignored.
   * @param runtimeLicense data structure used for licensing.
   */
  public Achconverter(String runtimeLicense) {
    this.runtimeLicense = runtimeLicense;
    try {
      lock = new Object();
      engine = new ConverterEngine(this, lock);
      // The initializing flag stays on while the defaults below are applied. It is cleared after
      // the try even when a default setter throws.
      engine.initializing = true;
      if (engine.needsGuiCheck()) {
        // The engine is told whether a GUI is available only when it asks for that check.
        engine.setGuiAvailable(Beans.isGuiAvailable());
      }
      engine.setInputFile("");
      engine.setInputString("");
      engine.setOutputFile("");
      engine.setVerifyMode(vmValidateTotals);
    }
    catch (ProcessingException e) {

    }
    engine.initializing = false;
  }

  //*** Property accessor methods ***/
  public long getFileBatchCount() {
    return engine.getFileBatchCount();
  }

  public long getFileBlockCount() {
    return engine.getFileBlockCount();
  }

  public String getFileCreditTotal() {
    return engine.getFileCreditTotal();
  }

  public String getFileDebitTotal() {
    return engine.getFileDebitTotal();
  }

  public int getFileEntryCount() {
    return engine.getFileEntryCount();
  }

  public String getFileEntryHash() {
    return engine.getFileEntryHash();
  }

  public String getInputFile() {
    return engine.getInputFile();
  }

  public void setInputFile(String eVal) throws InPayException {
    try {
      engine.setInputFile(eVal);
    }
    catch (ProcessingException e) {
      // Each setter wraps engine failures, so callers only ever see InPayException.
      throw new InPayException(e);
    }
  }

  public String getInputString() {
    return engine.getInputString();
  }

  public void setInputString(String eVal) throws InPayException {
    try {
      engine.setInputString(eVal);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public String getOutputFile() {
    return engine.getOutputFile();
  }

  public void setOutputFile(String eVal) throws InPayException {
    try {
      engine.setOutputFile(eVal);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public String getOutputString() {
    return engine.getOutputString();
  }

  public String getSchema() {
    return engine.getSchema();
  }

  public int getVerifyMode() {
    return engine.getVerifyMode();
  }

  public void setVerifyMode(int eVal) throws InPayException {
    try {
      engine.setVerifyMode(eVal);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   *  Normally this will return empty string when no runtime key is found.
   */
  public String getRuntimeLicense() {
    // An explicitly set key wins. Otherwise the machine key found for class id 73 is stored in
    // runtimeLicense, so once it is non-empty later calls return it without a new lookup.
    if (runtimeLicense != null && runtimeLicense.length() > 0) {
      return runtimeLicense;
    }
    try {
      int classId = 73;
      Class clazz = Achconverter.class;
      int[] siteIds = new int[1];
      // siteIds is required by the call, but the value it is filled with is not used here.
      runtimeLicense = LicenseChecker.checkMachineKey(classId, clazz, siteIds);
    }
    catch (Exception e) {
    }
    // A failed or empty lookup gives "" rather than null.
    return (runtimeLicense == null) ? "" : runtimeLicense;
  }

  public void setRuntimeLicense(String runtimeKey) {
    // Null and empty keys are ignored and leave the current key in place.
    if (runtimeKey != null && runtimeKey.length() > 0) {
      runtimeLicense = runtimeKey;
    }
    // "-" clears the key. It is first stored by the branch above and then set to null here, so the
    // next getRuntimeLicense looks up the machine key again.
    if ("-".equals(runtimeKey)) {
      runtimeLicense = null;
    }

  }

  //*** Methods ***/
  /**
   * Returns the value of a configuration setting. The key "NodeID" returns
   * the node id used for licensing.
   * @param Key The name of the setting to read.
   *
   */
  public String config(String Key) throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(73, Achconverter.class, runtimeLicense);
        licenseChecked = true;
      }
      // The license check above runs even for NodeID. The match ignores case, so "nodeid" also
      // returns the licensing node id and never reaches the engine.
      if ("NodeID".equalsIgnoreCase(Key)) {
        return LicenseBase.LIC_GETNODEID();
      }
      return engine.config(Key);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * Converts the input string or file to an ACH file.
   * @see <a href="#getSchema">getSchema</a>
   */
  public void convertACH() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(73, Achconverter.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.convertACH();
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * Converts the input string or file to an XML document.
   *
   * @see <a href="#getSchema">getSchema</a>
   *
   */
  public void convertXML() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(73, Achconverter.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.convertXML();
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * Resets the converter's state.
   */
  public void reset() throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(73, Achconverter.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.reset();
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * Specifies a stream containing input data for the converter.
   *
   * @param inputStream Input stream containing the input data.
   * @see <a href="#setOutputStream">setOutputStream</a>
   */
  public void setInputStream(InputStream inputStream) throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(73, Achconverter.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.setInputStream(inputStream);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * Specifies a stream to receive output data from the converter.
   *
   * @param outputStream Output stream to receive the output data.
   * @see <a href="#setInputStream">setInputStream</a>
   */
  public void setOutputStream(OutputStream outputStream) throws InPayException {
    try {
      if (!licenseChecked) {
        LicenseChecker.checkRuntimeKey(73, Achconverter.class, runtimeLicense);
        licenseChecked = true;
      }
      engine.setOutputStream(outputStream);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * Releases the resources held by the converter.
   */
  public void dispose() throws InPayException {
    try {
      // Guarded so that disposing a converter without an engine does nothing.
      if (engine != null) {
        engine.dispose();
      }
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Finalization releases engine resources for instances the caller never disposed.
      dispose();
    }
    finally {
      super.finalize();
    }
  }

  public void fireError(int errorCode, String description) {
    // With no listener registered, the error is dropped here.
    if (listener != null) {
      AchconverterErrorEvent e = new AchconverterErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        listener.error(e);
      }
      catch (Throwable e2) {
        // A listener that throws does not escape. Its failure is wrapped with code -1 and the
        // message text, then handed to the engine's reportError.
        ProcessingException exception = new ProcessingException(e2,
            -1,
            "External application error: " + e2.getMessage());
        engine.reportError(exception);
      }
    }
  }

  /*
   * Event: *****************************************************
   */

  /**
   * Registers the listener notified when an error occurs. Only one listener
   * is kept; a new one replaces the previous one.
   */
  public synchronized void addAchconverterEventListener(
      AchconverterEventListener l) throws TooManyListenersException {
    // Never throws TooManyListenersException. The new listener replaces the old one, and passing
    // null clears it.
    listener = l;
  }

  public synchronized void removeAchconverterEventListener(
      AchconverterEventListener l) {
    // The argument is ignored: whichever listener is registered is removed, even if it is not l.
    listener = null;
  }

}
