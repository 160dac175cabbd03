package inpay;

import SolviDor.CardValidator;
import SolviDor.ErrorListener;
import SolviDor.ProcessingException;
import SolviDor.LicenseChecker;
import SolviDor.LicenseInfo;

import java.beans.Beans;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper around the CardValidator engine: it receives engine errors through ErrorListener
 * and turns engine ProcessingExceptions into InPayException.
 */
public class Cardvalidator implements ErrorListener, Serializable {

    /**
     * Transient, so it is not kept when the bean is serialized.
     */
    private transient String note = null;

    /**
     * Read-only in practice: the text comes from AboutPropertyEditor, and setAbout ignores its
     * argument.
     */
    public String getAbout() {
        return AboutPropertyEditor.getAboutText();
    }

    /**
     * Left empty so that "About" has a setter and the BeanInfo descriptor for it can be built.
     */
    public void setAbout(String dummy) {
    }


/**
 * The vctUnknown credit card type indicates the type of credit card is unknown[Actual value: 0 (0x00000000)]
 */
    public static final int vctUnknown = 0;
/**
 * The vctVisa credit card type identifies Visa credit cards[Actual value: 1 (0x00000001)]
 */
    public static final int vctVisa = 1;
/**
 * The vctMasterCard credit card type identifies MasterCard credit cards[Actual value: 2 (0x00000002)]
 */
    public static final int vctMasterCard = 2;
/**
 * The vctAmex credit card type identifies American Express credit cards[Actual value: 3 (0x00000003)]
 */
    public static final int vctAmex = 3;
/**
 * The vctDiscover credit card type identifies Discover credit cards[Actual value: 4 (0x00000004)]
 */
    public static final int vctDiscover = 4;
/**
 * The vctDiners credit card type identifies Diners Club credit cards[Actual value: 5 (0x00000005)]
 */
    public static final int vctDiners = 5;
/**
 * The vctJCB credit card type identifies Japan Credit Bureau credit cards[Actual value: 6 (0x00000006)]
 */
    public static final int vctJCB = 6;
/**
 * The vctVisaElectron credit card type identifies Visa Electron credit cards[Actual value: 7 (0x00000007)]
 */
    public static final int vctVisaElectron = 7;
/**
 * The vctMaestro credit card type identifies Maestro credit cards[Actual value: 8 (0x00000008)]
 */
    public static final int vctMaestro = 8;
/**
 * The vctCUP credit card type identifies China UnionPay credit cards[Actual value: 9 (0x00000009)]
 */
    public static final int vctCUP = 9;
/**
 * The vctLaser credit card type identifies Laser credit cards[Actual value: 10 (0x0000000A)]
 */
    public static final int vctLaser = 10;
/**
 * The ttUnknown magnetic stripe type indicates the track data type is not defined[Actual value: 0 (0x00000000)]
 */
    public static final int ttUnknown = 0;
/**
 * The ttTrack1 magnetic stripe type identifies the Track1 (Alphanumeric) data format.[Actual value: 1 (0x00000001)]
 */
    public static final int ttTrack1 = 1;
/**
 * The ttTrack2 magnetic stripe type identifies the Track2 (Numeric) data format.[Actual value: 2 (0x00000002)]
 */
    public static final int ttTrack2 = 2;


    /**
     * The engine is created with this object as its error listener and shares the lock object
     * created in the constructor.
     */
    private CardValidator engine = null;
    private Object lock = null;

    /** Event listener bound to this instance.*/
    private transient CardvalidatorEventListener listener = null;

    /**
     * Creates new Cardvalidator control.
     */
    public Cardvalidator() {
        // A null license defers to getRuntimeLicense, which looks up a machine key on first read.
        this(null);
    }

    /**
     * Creates new Cardvalidator control and sets the bean's runtime license text.
     * @param runtimeLicense Runtime license text.
     */
    public Cardvalidator(java.lang.String runtimeLicense) {
        this.runtimeLicense = runtimeLicense;

        try {
            // The lock is created before the engine because the engine is constructed with it.
            lock = new Object();
            // Passing this before construction ends lets the engine call fireError while listener
            // is still null; such events are dropped.
            this.engine = new CardValidator(this, lock);
            // The initializing flag brackets the default setters below and is cleared even when
            // one of them throws.
            engine.initializing = true;

            // Design-time mode is only narrowed here: it stays on only if a GUI is available.
            if (engine.needsGuiCheck())
                engine.setGuiAvailable(Beans.isGuiAvailable());

            // Defaults for a new bean. A ProcessingException from any of these is swallowed, so
            // later defaults in the block may be left unapplied.
            engine.setExpMonth(1);
            engine.setExpYear(0);

            engine.setCardNumber("");
            engine.setTrackData("");
        } catch (ProcessingException ex) {
        }
        engine.initializing = false;
    }

    /**
     * Expiration month of the credit card specified in CardNumber .
     */
    public int getCardExpMonth() {
        return engine.getExpMonth();
    }
    /**
     * Expiration month of the credit card specified in CardNumber .
     */
    public void setCardExpMonth(int cardExpMonth) throws InPayException {
        // Every setter rethrows engine ProcessingException wrapped in InPayException, so callers
        // see one checked exception type.
        try {
            this.engine.setExpMonth((int) cardExpMonth);
        } catch (ProcessingException ex) {
            throw new InPayException(ex);
        }
    }
    /**
     * Expiration year of the credit card specified in CardNumber .
     */
    public int getCardExpYear() {
        return engine.getExpYear();
    }
    /**
     * Expiration year of the credit card specified in CardNumber .
     */
    public void setCardExpYear(int cardExpYear) throws InPayException {
        try {
            this.engine.setExpYear((int) cardExpYear);
        } catch (ProcessingException ex) {
            throw new InPayException(ex);
        }
    }
    /**
     * Credit card number to be validated.
     */
    public String getCardNumber() {
        return engine.getCardNumber();
    }
    /**
     * Credit card number to be validated.
     */
    public void setCardNumber(String cardNumber) throws InPayException {
        try {
            this.engine.setCardNumber((String) cardNumber);
        } catch (ProcessingException ex) {
            throw new InPayException(ex);
        }
    }
    /**
     * Type of the credit card specified in CardNumber .
     */
    public int getCardType() {
        return engine.getCardTypeCode();
    }
    /**
     * Human-readable description of the CardType .
     */
    public String getCardTypeDescription() {
        return engine.getCardTypeName();
    }
    /**
     * Indicates whether the card is expired or not.
     */
    public boolean isDateCheckPassed() {
        return engine.isExpiryPassed();
    }
    /**
     * Indicates the results of the Luhn Digit Check algorithm.
     */
    public boolean isDigitCheckPassed() {
        return engine.isLuhnPassed();
    }
    /**
     * Magnetic stripe data read off the credit card.
     */
    public String getTrackData() {
        return engine.getTrackData();
    }
    /**
     * Magnetic stripe data read off the credit card.
     */
    public void setTrackData(String trackData) throws InPayException {
        try {
            this.engine.setTrackData((String) trackData);
        } catch (ProcessingException ex) {
            throw new InPayException(ex);
        }
    }
    /**
     * Indicates the type of the specified TrackData .
     */
    public int getTrackType() {
        return engine.getTrackFormat();
    }

    /**
     * An empty string counts as unset, just like null, in both getRuntimeLicense and
     * setRuntimeLicense.
     */
    private String runtimeLicense = null;
    /**
     * Set only after a checkRuntimeKey call succeeds, so a failed check is retried on the next
     * licensed call.
     */
    private boolean runtimeKeyChecked = false;

    /**
     * Gets the runtime license text for the bean.
     * @return Bean's runtime license text.
     */
    public String getRuntimeLicense() {
        // A non-empty value is returned as is; otherwise a machine key is looked up and cached in
        // the field.
        if ((runtimeLicense != null) && (runtimeLicense.length() > 0))
            return runtimeLicense;

        try {
            int[] error = new int[1];
            // Any lookup failure is swallowed, and the error array is not read afterwards. The
            // result can still be null, which is returned as "".
            runtimeLicense = LicenseChecker.checkMachineKey(71, Cardvalidator.class, error);
        } catch (Exception ex) {
        }
        return runtimeLicense == null ? "" : runtimeLicense;
    }
/**
     * Sets the runtime license text for the bean.
     * @param runtimeLicense The new bean's runtime license text.
     */
    public void setRuntimeLicense(String runtimeLicense) {
        // Null or empty input leaves the current value unchanged. The string "-" is the only way
        // to clear it back to null.
        if ((runtimeLicense != null) && (runtimeLicense.length() > 0)) {
            this.runtimeLicense = runtimeLicense;
        }
        if ("-".equals(runtimeLicense)) {
            this.runtimeLicense = null;
        }
    }


    /**
     * Use this method to get the value of the engine configuration setting specified in ConfigName .
     * @param configName configuration setting name
     * @return configuration value
     * @throws InPayException
     */
    public String config(String configName) throws InPayException {
        // config, reset and validateCard each run the runtime key check once per instance before
        // touching the engine.
        try {
            if (!runtimeKeyChecked) {
                LicenseChecker.checkRuntimeKey(71, Cardvalidator.class, runtimeLicense);
                runtimeKeyChecked = true;
            }
            // "NodeID", in any letter case, is answered from LicenseInfo and never forwarded to
            // the engine.
            if ("NodeID".equalsIgnoreCase(configName))
                return LicenseInfo.LIC_GETNODEID();
            else
            return engine.config(configName);
        } catch (ProcessingException ex) {
            throw new InPayException(ex);
        }
    }


    /**
     * Use this method to reset the component to its default state.
     * @throws InPayException
     */
    public void reset() throws InPayException {
        try {
            if (!runtimeKeyChecked) {
                LicenseChecker.checkRuntimeKey(71, Cardvalidator.class, runtimeLicense);
                runtimeKeyChecked = true;
            }
            this.engine.reset();
        } catch (ProcessingException ex) {
            throw new InPayException(ex);
        }
    }

    /**
     * Use this method to perform the Luhn Digit Check and date validation for the credit card specified in CardNumber .
     * @throws InPayException
     */
    public void validateCard() throws InPayException {
        try {
            if (!runtimeKeyChecked) {
                LicenseChecker.checkRuntimeKey(71, Cardvalidator.class, runtimeLicense);
                runtimeKeyChecked = true;
            }
            this.engine.validate();
        } catch (ProcessingException ex) {
            throw new InPayException(ex);
        }
    }

    /**
     * Release all the allocated resources.
     */
    public void dispose() throws InPayException {
        // Safe to call more than once from this side, since only a null engine is skipped; repeat
        // calls are still passed on to engine.dispose.
        try {
            if (null != engine) {
                engine.dispose();
            }
        } catch (ProcessingException ex) {
            throw new InPayException(ex);
        }
    }

    /**
     * A dispose failure thrown here still reaches super.finalize because of the finally block.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    /**
     * Fires error event.
     */
    public void fireError(int errorCode, String description) {
        // Only one listener is held. With none registered the error is dropped silently.
        if (listener != null) {
            /** Creating event parameters.*/
            CardvalidatorErrorEvent event = new CardvalidatorErrorEvent(this);
            event.errorCode = errorCode;
            event.description = description;

            /** Notifying event listeners.*/
            try {
                // Anything the listener throws is caught and reported back to the engine with code
                // -1, so a faulty handler cannot break the engine call that raised the error.
                listener.error(event);
            } catch (Throwable th) {
                ProcessingException ex = new ProcessingException(th, -1, "External application error: " + th.getMessage());
                engine.reportError(ex);
            }
        }
    }

    /**
     * Adds the CardvalidatorEventListener.
     * @param listener The CardvalidatorEventListener.
     */
    public synchronized void addCardvalidatorEventListener(CardvalidatorEventListener listener) throws TooManyListenersException {
        // Replaces any previous listener instead of throwing TooManyListenersException.
        this.listener = listener;
    }

    /**
     * Removes the CardvalidatorEventListener.
     * @param listener The CardvalidatorEventListener.
     */
    public synchronized void removeCardvalidatorEventListener(CardvalidatorEventListener listener) {
        // Clears the listener no matter which listener is passed in.
        this.listener = null;
    }

}
