/*
 * Wraps a SolviDor Check record so callers work with InPay types. Each getter reads the wrapped
 * Check directly. Each setter forwards its value and rethrows any ProcessingException as an
 * InPayException carrying the original. The wrapper keeps no field values of its own, so all state
 * lives in the delegate: the public constructor creates that Check fresh, and the package-private
 * one shares it with a list. The whole-array image setters hand the Check a copy of the caller's
 * array, while the range variants pass the caller's buffer itself, and cloning copies the delegate
 * rather than the wrapper.
 */
package inpay;

import SolviDor.Check;
import SolviDor.ProcessingException;

public class CheckDetail implements Cloneable {
    /**
     * Image compression codes for setImageCompression. The values jump from 2 to 21, and this
     * class passes whatever int it gets to the Check without checking it against this set.
     */
    public static final int icFacsimile = 0;
    public static final int icJPEG = 1;
    public static final int icABIC = 2;
    public static final int icPNG = 21;
    public static final int icJBIG = 22;
    public static final int icJPEG2000 = 23;
    /**
     * Image format codes for setImageFormat, numbered 0, 1 and then 20 to 24. They reuse numbers
     * from the compression codes (ifTIFF and icFacsimile are both 0), so the right setter must be
     * used.
     */
    public static final int ifTIFF = 0;
    public static final int ifIOCA = 1;
    public static final int ifPNG = 20;
    public static final int ifJFIF = 21;
    public static final int ifSPIFF = 22;
    public static final int ifJBIG = 23;
    public static final int ifJPEG2000 = 24;
    /**
     * Holds every field value. Only the constructors assign it, so the wrapper's state is exactly
     * the Check's state.
     */
    private Check delegate = null;

    /**
     * Starts from a newly constructed Check that no list shares.
     */
    public CheckDetail() {
        this.delegate = new Check();
    }

    /**
     * Wraps an existing Check without copying it, so writes through this wrapper change the Check
     * that the caller (for example CheckDetailList.wrap) still holds. A null d is stored as is.
     */
    CheckDetail(Check d) {
        this.delegate = d;
    }

    /**
     * Package-private access to the wrapped Check, used by CheckDetailList.unwrap to store the raw
     * Check in the underlying list. It returns the live object, not a copy.
     */
    Check getDelegate() {
        return this.delegate;
    }

    /**
     * The amount is a String here and in the Check, and this class does no numeric parsing.
     */
    public String getAmount() {
        return this.delegate.getAmount();
    }

    /**
     * Every setter follows this pattern: the Check receives the value unchanged, and any
     * ProcessingException it throws is wrapped in InPayException, so callers handle one checked
     * type.
     */
    public void setAmount(String newValue) throws InPayException {
        try {
            this.delegate.setAmount(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getBackImageCreationDate() {
        return this.delegate.getBackImageCreationDate();
    }

    public void setBackImageCreationDate(String newValue) throws InPayException {
        try {
            this.delegate.setBackImageCreationDate(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    /**
     * Returns whatever array the Check returns; this method adds no copy of its own.
     */
    public byte[] getBackImageData() {
        return this.delegate.getBackImageData();
    }

    public void setBackImageData(byte[] newValue) throws InPayException {
        try {
            // Cloning means the Check never receives a reference to the caller's own array. A null
            // skips the clone and is forwarded as null.
            this.delegate.setBackImageData(newValue != null ? (byte[]) newValue.clone() : null);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public void setBackImageData(byte[] buf, int offset, int length) throws InPayException {
        try {
            // Forwards buf, offset and length unchanged to the range setter, with no copy and no
            // bounds check here, so the caller's buffer reaches the Check directly.
            this.delegate.setBackImageDataRange(buf, offset, length);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public void setBackImageData(String data) throws InPayException {
        try {
            // getBytes uses the platform default charset, so the stored bytes depend on the JVM's
            // settings. A null data throws NullPointerException here, before the Check is called,
            // unlike the byte-array overload, which forwards null.
            this.delegate.setBackImageData(data.getBytes());
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getBackImageFilename() {
        return this.delegate.getBackImageFilename();
    }

    public void setBackImageFilename(String newValue) throws InPayException {
        try {
            this.delegate.setBackImageFilename(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getBackImageReferenceKey() {
        return this.delegate.getBackImageReferenceKey();
    }

    public void setBackImageReferenceKey(String newValue) throws InPayException {
        try {
            this.delegate.setBackImageReferenceKey(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getBOFDAccountNumber() {
        return this.delegate.getBOFDAccountNumber();
    }

    public void setBOFDAccountNumber(String newValue) throws InPayException {
        try {
            this.delegate.setBOFDAccountNumber(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getBOFDBranch() {
        return this.delegate.getBOFDBranch();
    }

    public void setBOFDBranch(String newValue) throws InPayException {
        try {
            this.delegate.setBOFDBranch(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getBOFDConversionIndicator() {
        return this.delegate.getBOFDConversionIndicator();
    }

    public void setBOFDConversionIndicator(String newValue) throws InPayException {
        try {
            this.delegate.setBOFDConversionIndicator(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getBOFDRoutingNumber() {
        return this.delegate.getBOFDRoutingNumber();
    }

    public void setBOFDRoutingNumber(String newValue) throws InPayException {
        try {
            this.delegate.setBOFDRoutingNumber(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public boolean getBOFDTruncator() {
        return this.delegate.getBOFDTruncator();
    }

    public void setBOFDTruncator(boolean newValue) throws InPayException {
        try {
            this.delegate.setBOFDTruncator(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public boolean getCanRecreateImages() {
        return this.delegate.getCanRecreateImages();
    }

    public void setCanRecreateImages(boolean newValue) throws InPayException {
        try {
            this.delegate.setCanRecreateImages(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getFrontImageCreationDate() {
        return this.delegate.getFrontImageCreationDate();
    }

    public void setFrontImageCreationDate(String newValue) throws InPayException {
        try {
            this.delegate.setFrontImageCreationDate(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public byte[] getFrontImageData() {
        return this.delegate.getFrontImageData();
    }

    /**
     * Same copy-on-set rule as setBackImageData: a non-null array is cloned before the Check sees
     * it.
     */
    public void setFrontImageData(byte[] newValue) throws InPayException {
        try {
            this.delegate.setFrontImageData(newValue != null ? (byte[]) newValue.clone() : null);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public void setFrontImageData(byte[] buf, int offset, int length) throws InPayException {
        try {
            // Front-image counterpart of the back range setter; buf is passed uncopied.
            this.delegate.setFrontImageDataRange(buf, offset, length);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public void setFrontImageData(String data) throws InPayException {
        try {
            // Uses the default-charset encoding, and null data throws NullPointerException before
            // the Check is called.
            this.delegate.setFrontImageData(data.getBytes());
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getFrontImageFilename() {
        return this.delegate.getFrontImageFilename();
    }

    public void setFrontImageFilename(String newValue) throws InPayException {
        try {
            this.delegate.setFrontImageFilename(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getFrontImageReferenceKey() {
        return this.delegate.getFrontImageReferenceKey();
    }

    public void setFrontImageReferenceKey(String newValue) throws InPayException {
        try {
            this.delegate.setFrontImageReferenceKey(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public int getImageCompression() {
        return this.delegate.getImageCompression();
    }

    /**
     * Takes one of the ic constants above. The int goes to the Check unchanged, and any rejection
     * arrives as InPayException.
     */
    public void setImageCompression(int newValue) throws InPayException {
        try {
            this.delegate.setImageCompression(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getImageCreatorRoutingNumber() {
        return this.delegate.getImageCreatorRoutingNumber();
    }

    public void setImageCreatorRoutingNumber(String newValue) throws InPayException {
        try {
            this.delegate.setImageCreatorRoutingNumber(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public int getImageFormat() {
        return this.delegate.getImageFormat();
    }

    /**
     * Takes one of the if constants above, not the ic ones, even though both sets start at 0.
     */
    public void setImageFormat(int newValue) throws InPayException {
        try {
            this.delegate.setImageFormat(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getMICRAuxOnUs() {
        return this.delegate.getMICRAuxOnUs();
    }

    public void setMICRAuxOnUs(String newValue) throws InPayException {
        try {
            this.delegate.setMICRAuxOnUs(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getMICROnUs() {
        return this.delegate.getMICROnUs();
    }

    public void setMICROnUs(String newValue) throws InPayException {
        try {
            this.delegate.setMICROnUs(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getMICRProcessingCode() {
        return this.delegate.getMICRProcessingCode();
    }

    public void setMICRProcessingCode(String newValue) throws InPayException {
        try {
            this.delegate.setMICRProcessingCode(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getMICRRoutingNumber() {
        return this.delegate.getMICRRoutingNumber();
    }

    public void setMICRRoutingNumber(String newValue) throws InPayException {
        try {
            this.delegate.setMICRRoutingNumber(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getPayeeName() {
        return this.delegate.getPayeeName();
    }

    public void setPayeeName(String newValue) throws InPayException {
        try {
            this.delegate.setPayeeName(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getSequenceNumber() {
        return this.delegate.getSequenceNumber();
    }

    public void setSequenceNumber(String newValue) throws InPayException {
        try {
            this.delegate.setSequenceNumber(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a new wrapper around a clone of the Check instead of calling super.clone, so the
        // copy never shares the delegate object. How deep the copy goes, and whether it throws
        // CloneNotSupportedException, is up to Check.clone.
        return new CheckDetail((Check) this.delegate.clone());
    }
}
