/*
 * Wraps a CashLetterWriter engine as a JavaBean that builds a check file and can also upload it.
 * Most property getters and setters forward to an engine field and rethrow ProcessingException as
 * InPayException. The constructor creates the engine with this object as its StatusListener, so
 * the engine calls back into the fire methods. Each fire method turns its notification into an
 * event object for the single registered Check21EventListener. The working operations (build,
 * upload, config, doEvents, interrupt, reset) first run a runtime license check, which is skipped
 * once it has succeeded; dispose releases the engine and is also reached from finalize.
 */
package inpay;

import SolviDor.CertificateData;
import SolviDor.CashLetterWriter;
import SolviDor.UploadOptions;
import SolviDor.FileHeader;
import SolviDor.ProcessingException;
import SolviDor.StatusListener;
import SolviDor.LicenseChecker;
import SolviDor.LicenseInfo;

import java.beans.Beans;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * The listener field is transient, so a deserialized instance has no listener until one is added
 * again.
 */
public class Check21 implements StatusListener, Serializable {
private transient String scratch = null;

public String getAbout() { return AboutPropertyEditor.getAboutText(); }
/**
 * Discards its argument. It exists because the About descriptor in Check21BeanInfo names setAbout,
 * and that descriptor's constructor throws IntrospectionException if the method is missing.
 */
public void setAbout(String about) { }

/**
 * Collection type codes. Check21CollectionTypePropertyEditor repeats these names and values in its
 * own tables, so a change here must be made there too.
 */
public  static final int ctForwardInfo = 1;
public  static final int ctFowardPresentment = 2;
public  static final int ctForwardSameDay = 3;
public  static final int ctNoDetail = 20;
/**
 * Record type codes, repeated by name and value in Check21RecordTypePropertyEditor.
 */
public  static final int rtNoChecks = 0;
public  static final int rtChecksNoImages = 1;
public  static final int rtChecksAndImages = 2;
public  static final int rtImagesForCashLetter = 3;
/**
 * SSL start modes, repeated by name and value in Check21SSLStartModePropertyEditor.
 */
public  static final int sslAutomatic = 0;
public  static final int sslImplicit = 1;
public  static final int sslExplicit = 2;
public  static final int sslNone = 3;
/**
 * The file, check and connection properties live in the engine; the accessors below only translate
 * between its field names and the public names.
 */
private CashLetterWriter engine = null;
/**
 * Created in the constructor and handed to the engine; this class's own synchronized methods lock
 * on this, not on it.
 */
private Object lock = null;
private transient Check21EventListener eventListener = null;
private String licenseKey = null;
/**
 * Set only after a runtime key check returns without throwing, so later operations skip the check;
 * reset() does not clear it.
 */
private boolean licenseChecked = false;

/**
 * Passes a null key, so the first getRuntimeLicense call falls through to the machine key lookup.
 */
public Check21() { this(null); }
public Check21(String key) {
	licenseKey = key;
	try {
		// The lock must exist before the engine, which receives it together with this object as
		// its listener.
		lock = new Object();
		engine = new CashLetterWriter(this, lock);
		// initializing is raised while the defaults are applied and cleared afterwards, even when
		// a setter throws, because the empty catch falls through to the clearing step.
		engine.initializing = true;
		// Only when the engine asks is it told whether the JavaBeans environment reports a GUI.
		if (engine.needsGuiCheck())
			engine.setGuiAvailable(Beans.isGuiAvailable());
		// Defaults are empty strings for the text fields, plus ctForwardInfo, rtNoChecks and
		// sslNone; if any setter throws, the defaults after it are skipped without notice.
		engine.setBusinessDate("");
		engine.setCashLetterRoutingNumber("");
		engine.setCollectionType(ctForwardInfo);
		engine.setBundleTypeCode("");
		engine.setDestinationName("");
		engine.setImmediateDestination("");
		engine.setCashLetterIndicator("");
		engine.setOutputFileName("");
		engine.setRecordType(rtNoChecks);
		engine.setBundleRoutingNumber("");
		engine.setSettlementDate("");
		engine.setSSLStartMode(sslNone);
	} catch(ProcessingException e) {}
	engine.initializing = false;
}

public String getBusinessDate() {
	return engine.getBusinessDate();
}

public void setBusinessDate(String businessDate) throws InPayException {
	try {
		engine.setBusinessDate(businessDate);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * cashLetterId is stored in the engine's cash letter routing number field. Public and engine names
 * also differ for several properties below.
 */
public String getCashLetterId() {
	return engine.getCashLetterRoutingNumber();
}

public void setCashLetterId(String cashLetterId) throws InPayException {
	try {
		engine.setCashLetterRoutingNumber(cashLetterId);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * Each call wraps the engine's check collection in a new CheckDetailList.
 */
public CheckDetailList getChecks() {
	return new CheckDetailList(engine.getChecks(), false);
}

public int getCollectionType() {
	return engine.getCollectionType();
}

public void setCollectionType(int collectionType) throws InPayException {
	try {
		engine.setCollectionType(collectionType);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * cycleNumber is kept in the engine's bundle type code field.
 */
public String getCycleNumber() {
	return engine.getBundleTypeCode();
}

public void setCycleNumber(String cycleNumber) throws InPayException {
	try {
		engine.setBundleTypeCode(cycleNumber);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public String getDestinationName() {
	return engine.getDestinationName();
}

public void setDestinationName(String destinationName) throws InPayException {
	try {
		engine.setDestinationName(destinationName);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * destinationRoutingNumber is kept in the engine's immediate destination field.
 */
public String getDestinationRoutingNumber() {
	return engine.getImmediateDestination();
}

public void setDestinationRoutingNumber(String destinationRoutingNumber) throws InPayException {
	try {
		engine.setImmediateDestination(destinationRoutingNumber);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * documentationType is kept in the engine's cash letter indicator field.
 */
public String getDocumentationType() {
	return engine.getCashLetterIndicator();
}

public void setDocumentationType(String documentationType) throws InPayException {
	try {
		engine.setCashLetterIndicator(documentationType);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public byte[] getFileData() {
	return engine.getOutputBytes();
}

public String getFilename() {
	return engine.getOutputFileName();
}

public void setFilename(String filename) throws InPayException {
	try {
		engine.setOutputFileName(filename);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * Each call makes a new FTPConnection wrapper; when the engine has no options this returns null
 * rather than an empty wrapper.
 */
public FTPConnection getFTP() {
	UploadOptions options = engine.getOptions();
	return (options != null) ? new FTPConnection(options) : null;
}

/**
 * Passing null clears the engine's options; otherwise the wrapper's underlying UploadOptions is
 * stored.
 */
public void setFTP(FTPConnection e) throws InPayException {
	try {
		engine.setOptions((e != null) ? e.getConnection() : null);
		return;
	} catch(ProcessingException ex) {
		throw new InPayException(ex);
	}
}

/**
 * Wraps the engine's FileHeader in a new Origin on each call; a missing header gives null.
 */
public Origin getOrigin() {
	FileHeader fileHeader = engine.getFileHeader();
	return (fileHeader != null) ? new Origin(fileHeader) : null;
}

public void setOrigin(Origin origin) throws InPayException {
	try {
		engine.setFileHeader((origin != null) ? origin.getDelegate() : null);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public int getRecordType() {
	return engine.getRecordType();
}

public void setRecordType(int recordType) throws InPayException {
	try {
		engine.setRecordType(recordType);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * returnRoutingNumber is kept in the engine's bundle routing number field.
 */
public String getReturnRoutingNumber() {
	return engine.getBundleRoutingNumber();
}

public void setReturnRoutingNumber(String returnRoutingNumber) throws InPayException {
	try {
		engine.setBundleRoutingNumber(returnRoutingNumber);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public String getSettlementDate() {
	return engine.getSettlementDate();
}

public void setSettlementDate(String settlementDate) throws InPayException {
	try {
		engine.setSettlementDate(settlementDate);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * The certificate getters wrap the engine's CertificateData in a new Certificate on each call and
 * return null when the engine has none.
 */
public Certificate getSSLAcceptServerCert() {
	CertificateData e = engine.getAcceptServerCert();
	return (e != null) ? new Certificate(e) : null;
}

public void setSSLAcceptServerCert(Certificate sslAcceptServerCert) throws InPayException {
	try {
		engine.setAcceptServerCert((sslAcceptServerCert != null) ? sslAcceptServerCert.getDelegate() : null);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public Certificate getSSLCert() {
	CertificateData e = engine.getSSLCert();
	return (e != null) ? new Certificate(e) : null;
}

public void setSSLCert(Certificate sslCert) throws InPayException {
	try {
		engine.setSSLCert((sslCert != null) ? sslCert.getDelegate() : null);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * Read-only, matching the null write method for this property in Check21BeanInfo.
 */
public Certificate getSSLServerCert() {
	CertificateData e = engine.getServerCert();
	return (e != null) ? new Certificate(e) : null;
}

public int getSSLStartMode() {
	return engine.getSSLStartMode();
}

public void setSSLStartMode(int sslStartMode) throws InPayException {
	try {
		engine.setSSLStartMode(sslStartMode);
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * A non-empty stored key is returned as is. Otherwise the machine key lookup runs and its result
 * is cached in licenseKey; lookup exceptions are swallowed, and a null result is reported as an
 * empty string.
 */
public String getRuntimeLicense() {
	if (licenseKey != null && licenseKey.length() > 0) return licenseKey;
	try {
		licenseKey = LicenseChecker.checkMachineKey(33, Check21.class, new int[1]);
	} catch(Exception e) {}
	return (licenseKey == null) ? "" : licenseKey;
}

/**
 * A null or empty key leaves the stored key unchanged. "-" is first stored and then replaced by
 * null, so the next getRuntimeLicense call runs the machine key lookup again.
 */
public void setRuntimeLicense(String key) {
	if (key != null && key.length() > 0)
		licenseKey = key;

	// "-" clears the stored key
	if ("-".equals(key)) licenseKey = null;
}

/**
 * The license check runs before the engine work. If checkRuntimeKey throws, licenseChecked stays
 * false and the next call checks again. Every operation below except dispose starts with the same
 * guard.
 */
public void buildAndUploadFile() throws InPayException {
	try {
		if (!licenseChecked) {
			LicenseChecker.checkRuntimeKey(33, Check21.class, licenseKey);
			licenseChecked = true;
		}

		engine.buildAndUploadFile();
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * Builds the file through engine.writeCashLetter, without the upload step.
 */
public void buildFile() throws InPayException {
	try {
		if (!licenseChecked) {
			LicenseChecker.checkRuntimeKey(33, Check21.class, licenseKey);
			licenseChecked = true;
		}

		engine.writeCashLetter();
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public String config(String configurationString) throws InPayException {
	try {
		if (!licenseChecked) {
			LicenseChecker.checkRuntimeKey(33, Check21.class, licenseKey);
			licenseChecked = true;
		}

		// "NodeID", in any letter case, is answered by LicenseInfo and never reaches the engine;
		// any other string goes to engine.config after the license check.
		if ("NodeID".equalsIgnoreCase(configurationString))
			return LicenseInfo.LIC_GETNODEID();
		return engine.config(configurationString);
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public void doEvents() throws InPayException {
	try {
		if (!licenseChecked) {
			LicenseChecker.checkRuntimeKey(33, Check21.class, licenseKey);
			licenseChecked = true;
		}

		engine.doEvents();
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public void interrupt() throws InPayException {
	try {
		if (!licenseChecked) {
			LicenseChecker.checkRuntimeKey(33, Check21.class, licenseKey);
			licenseChecked = true;
		}

		engine.interrupt();
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

public void reset() throws InPayException {
	try {
		if (!licenseChecked) {
			LicenseChecker.checkRuntimeKey(33, Check21.class, licenseKey);
			licenseChecked = true;
		}

		engine.reset();
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * Skips the license check and tolerates a null engine, so finalize can call it.
 */
public void dispose() throws InPayException {
	try {
		if (engine != null) engine.dispose();
		return;
	} catch(ProcessingException e) {
		throw new InPayException(e);
	}
}

/**
 * super.finalize runs even if dispose throws.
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
 * A listener exception is wrapped with code -1 and passed to engine.reportError. Unlike the other
 * fire methods, this one does not send that failure back to the listener's error handler, since
 * that handler is the one that threw.
 */
public void fireError(int errorCode, String description) {
	if (eventListener != null) {
		Check21ErrorEvent event = new Check21ErrorEvent(this);
		event.errorCode = errorCode;
		event.description = description;
		try {
			eventListener.error(event);
		} catch(Throwable throwable) {
		ProcessingException e = new ProcessingException(throwable, -1, "External application error: " + throwable.getMessage());
		engine.reportError(e);
		}
	}
}

/**
 * accept is a one-element array. Its entry seeds event.accept, and after the listener returns or
 * throws it receives event.accept, which is how the listener's decision reaches the caller.
 */
public void fireSSLServerAuthentication(byte certEncoded[], String certSubject, String certIssuer, String status, boolean accept[]) {
	if (eventListener != null) {
		Check21SSLServerAuthenticationEvent event = new Check21SSLServerAuthenticationEvent(this);
		event.certEncoded = certEncoded;
		event.certSubject = certSubject;
		event.certIssuer = certIssuer;
		event.status = status;
		event.accept = accept[0];
		try {
			eventListener.SSLServerAuthentication(event);
		} catch(Throwable throwable) {
		ProcessingException e = new ProcessingException(throwable, -1, "External application error: " + throwable.getMessage());
			Check21ErrorEvent event1 = new Check21ErrorEvent(this);
			event1.errorCode = e.getCode();
			event1.description = e.getMessage();
			eventListener.error(event1);
			engine.reportError(e);
		}
		accept[0] = event.accept;
	}
}

/**
 * Same error path as fireSSLServerAuthentication: a listener failure is reported to the listener's
 * error handler and then to the engine.
 */
public void fireSSLStatus(String message) {
	if (eventListener != null) {
		Check21SSLStatusEvent event = new Check21SSLStatusEvent(this);
		event.message = message;
		try {
			eventListener.SSLStatus(event);
		} catch(Throwable throwable) {
		ProcessingException e = new ProcessingException(throwable, -1, "External application error: " + throwable.getMessage());
			Check21ErrorEvent event1 = new Check21ErrorEvent(this);
			event1.errorCode = e.getCode();
			event1.description = e.getMessage();
			eventListener.error(event1);
			engine.reportError(e);
		}
	}
}

/**
 * General status messages follow the same error path as fireSSLStatus.
 */
public void fireStatus(String message) {
	if (eventListener != null) {
		Check21StatusEvent event = new Check21StatusEvent(this);
		event.message = message;
		try {
			eventListener.status(event);
		} catch(Throwable throwable) {
		ProcessingException e = new ProcessingException(throwable, -1, "External application error: " + throwable.getMessage());
			Check21ErrorEvent event1 = new Check21ErrorEvent(this);
			event1.errorCode = e.getCode();
			event1.description = e.getMessage();
			eventListener.error(event1);
			engine.reportError(e);
		}
	}
}

/**
 * Only one listener is held: a second add replaces the first, and TooManyListenersException is
 * never thrown here.
 */
public synchronized void addCheck21EventListener(Check21EventListener eventListener) throws TooManyListenersException {
	this.eventListener = eventListener;
}

/**
 * Clears the listener whatever argument is passed.
 */
public synchronized void removeCheck21EventListener(Check21EventListener eventListener) {
	this.eventListener = null;
}
}
