/*
 * Wraps a Level3Data engine as a serializable bean that collects line items and special fields and
 * renders them as XML through getAggregate. addSpecialField, config and getAggregate each run the
 * runtime license check once per instance before delegating to the engine. Every
 * ProcessingException they meet is rethrown as InPayException. The engine reports problems back
 * through fireError, which forwards them to the single registered Level3EventListener.
 */
package inpay;

import SolviDor.Level3Data;
import SolviDor.ProcessingException;
import SolviDor.Level3Listener;
import SolviDor.LicenseManager;
import SolviDor.LicenseNative;

public class Level3 implements Level3Listener, java.io.Serializable {

    private transient String about = null;
    public String getAbout() { return AboutPropertyEditor.getAboutText(); }
    /**
     * The setter ignores its argument, so About appears writable to builders while always showing
     * the shared about text.
     */
    public void setAbout(String s) {}
    
    private Level3Data engine = null;
    private Object lock = null;

    private transient Level3EventListener eventListener = null;

    private String runtimeLicense = null;
    /**
     * Set only after a successful checkRuntimeKey; a failing check leaves it false, so the next
     * call checks again.
     */
    private boolean licenseChecked  = false;

    public Level3() {
        this(null);
    }

    public Level3(String rl) {

	runtimeLicense = rl;

	try {
            lock = new Object();
            engine = new Level3Data(this, lock);
            engine.initializing = true;
            if(engine.needsGuiCheck()) {
              engine.setGuiAvailable(java.beans.Beans.isGuiAvailable());
            }
        }
        catch(ProcessingException e) {
        }
	// Placed outside the try so the flag is cleared even when setup raised a ProcessingException.
	engine.initializing = false;
    }

    public EPLineItemList getLineItems() {
        return new EPLineItemList(engine.getLineItems(), false);
    }

    public EPSpecialFieldList getSpecialFields(){
        return new EPSpecialFieldList(engine.getFields(), false);
    }

    public String getRuntimeLicense() {
	// A non-empty explicit license wins. Otherwise the machine key is looked up and cached, lookup
	// errors are swallowed, and an empty string is returned when nothing was found.
	if(runtimeLicense != null && runtimeLicense.length() > 0) {
	    return runtimeLicense;
	}
	
	try {
	    runtimeLicense = LicenseManager.checkMachineKey(22, Level3.class, new int[1]);
    	}
	catch(Exception e) {}

	return (runtimeLicense == null ? "" : runtimeLicense);
    }

    public void setRuntimeLicense(String s) {
	if(s != null && s.length() > 0) {
	    runtimeLicense = s;
    	}
	
	// Null or empty input keeps the previous value, while "-" clears it so the next
	// getRuntimeLicense looks up the machine key again.
	if("-".equals(s)) {
	    runtimeLicense = null;
	}
    }

    public void addSpecialField(String fldName, String fldValue)
            throws InPayException {
        try {
            if(!licenseChecked) {
                LicenseManager.checkRuntimeKey(22, Level3.class, runtimeLicense);
                licenseChecked = true;
            }
            engine.addField(fldName, fldValue);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }
  
    public String config(String configuration)
            throws InPayException {
        try {
            if(!licenseChecked) {
                LicenseManager.checkRuntimeKey(22, Level3.class, runtimeLicense);
                licenseChecked = true;
            }

            // NodeID is matched case-insensitively and answered natively without consulting the
            // engine.
            if("NodeID".equalsIgnoreCase(configuration)) {
              return LicenseNative.LIC_GETNODEID();
            }
            return engine.config(configuration);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public String getAggregate()
            throws InPayException {
        try {
            if(!licenseChecked) {
                LicenseManager.checkRuntimeKey(22, Level3.class, runtimeLicense);
                licenseChecked = true;
            }
            return engine.toXml();
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public void dispose() 
            throws InPayException {
        try {
            if(engine != null) {
                engine.dispose();
            }
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    protected void finalize()
            throws Throwable {
        try {
            dispose();
        }
        finally {
            super.finalize();
        }
    }

    public void fireError(int errorCode, String errorString) {
        // With no listener registered, the error is dropped.
        if(eventListener != null) {
            Level3ErrorEvent e = new Level3ErrorEvent(this);
            e.errorCode = errorCode;
            e.description = errorString;
            try {
		eventListener.error(e);
            }
            catch(Throwable t) {
                ProcessingException ie = new ProcessingException(t, -1, "External application error: " +
                            t.getMessage());
                engine.reportError(ie);
            }
        }
    }

    public synchronized void addLevel3EventListener(Level3EventListener eventListener)
            throws java.util.TooManyListenersException {
        // Only one listener is held: adding replaces any previous one, and
        // TooManyListenersException is never thrown here.
        this.eventListener = eventListener;
    }

    public synchronized void removeLevel3EventListener(Level3EventListener eventListener) {
        // Clears the listener whatever argument is passed.
        this.eventListener = null;
    }

}
