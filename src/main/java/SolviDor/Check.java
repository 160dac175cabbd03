/*
 * Holds the fields of one check item as plain getters and setters, each returning 0. Strings start
 * as "", image arrays as null and flags as false. Image bytes can be given whole, which keeps the
 * caller's array, or as a slice, which is copied. clone is deep for the two image arrays and
 * shallow for everything else.
 */
package SolviDor;

/**
 * One item of a cash letter: the MICR line, the BOFD addendum fields and the front and back images,
 * given as bytes or as file names. A credit is written as a 61 record instead of a 25 record.
 */
public class Check implements Cloneable {
   private String amount = ""; // cents, digits only
   private String micrAuxOnUs = "";
   private String micrOnUs = "";
   private String micrProcessingCode = "";
   private String micrRoutingNumber = "";
   private String sequenceNumber = "";
   private String bofdAccountNumber = "";
   private String bofdBranch = "";
   private String bofdConversionIndicator = "";
   private String bofdRoutingNumber = "";
   private boolean bofdTruncator;
   private String payeeName = "";
   private String additionalCode = ""; // addendum A correction indicator
   /**
    * Only stored and returned by its accessors here.
    */
   private boolean canRecreateImages;
   private String imageCreatorRoutingNumber = "";
   private int imageFormat;
   private int imageCompression;
   private String frontImageCreationDate = "";
   private String backImageCreationDate = "";
   /**
    * These hold whatever array the caller passed to setFrontImageData or setBackImageData, or a
    * private copy made by the Range setters.
    */
   private byte[] frontImageData;
   private byte[] backImageData;
   /**
    * Kept independently of the byte arrays; nothing here relates a file name to the bytes set for
    * the same side.
    */
   private String frontImageFilename = "";
   private String backImageFilename = "";
   private String frontImageReferenceKey = "";
   private String backImageReferenceKey = "";
   private boolean credit;

   public Check() {
   }

   public String getAmount() {return amount;}
   /**
    * Stores arg unchanged, so the caller must supply the digits-only cents text; null is accepted
    * and replaces the "" default.
    */
   public int setAmount(String arg) throws ProcessingException {amount = arg; return 0;}
   public String getMICRAuxOnUs() {return micrAuxOnUs;}
   public int setMICRAuxOnUs(String arg) throws ProcessingException {micrAuxOnUs = arg; return 0;}
   public String getMICROnUs() {return micrOnUs;}
   public int setMICROnUs(String arg) throws ProcessingException {micrOnUs = arg; return 0;}
   public String getMICRProcessingCode() {return micrProcessingCode;}
   public int setMICRProcessingCode(String arg) throws ProcessingException {micrProcessingCode = arg; return 0;}
   public String getMICRRoutingNumber() {return micrRoutingNumber;}
   public int setMICRRoutingNumber(String arg) throws ProcessingException {micrRoutingNumber = arg; return 0;}
   public String getSequenceNumber() {return sequenceNumber;}
   public int setSequenceNumber(String arg) throws ProcessingException {sequenceNumber = arg; return 0;}
   public String getBOFDAccountNumber() {return bofdAccountNumber;}
   public int setBOFDAccountNumber(String arg) throws ProcessingException {bofdAccountNumber = arg; return 0;}
   public String getBOFDBranch() {return bofdBranch;}
   public int setBOFDBranch(String arg) throws ProcessingException {bofdBranch = arg; return 0;}
   public String getBOFDConversionIndicator() {return bofdConversionIndicator;}
   public int setBOFDConversionIndicator(String arg) throws ProcessingException {bofdConversionIndicator = arg; return 0;}
   public String getBOFDRoutingNumber() {return bofdRoutingNumber;}
   public int setBOFDRoutingNumber(String arg) throws ProcessingException {bofdRoutingNumber = arg; return 0;}
   public boolean getBOFDTruncator() {return bofdTruncator;}
   public int setBOFDTruncator(boolean arg) throws ProcessingException {bofdTruncator = arg; return 0;}
   public String getPayeeName() {return payeeName;}
   public int setPayeeName(String arg) throws ProcessingException {payeeName = arg; return 0;}
   public String getAdditionalCode() {return additionalCode;}
   public boolean getCanRecreateImages() {return canRecreateImages;}
   public int setCanRecreateImages(boolean arg) throws ProcessingException {canRecreateImages = arg; return 0;}
   public String getImageCreatorRoutingNumber() {return imageCreatorRoutingNumber;}
   public int setImageCreatorRoutingNumber(String arg) throws ProcessingException {imageCreatorRoutingNumber = arg; return 0;}
   public int getImageFormat() {return imageFormat;}
   public int setImageFormat(int arg) throws ProcessingException {imageFormat = arg; return 0;}
   public int getImageCompression() {return imageCompression;}
   public int setImageCompression(int arg) throws ProcessingException {imageCompression = arg; return 0;}
   public String getFrontImageCreationDate() {return frontImageCreationDate;}
   public int setFrontImageCreationDate(String arg) throws ProcessingException {frontImageCreationDate = arg; return 0;}
   public String getBackImageCreationDate() {return backImageCreationDate;}
   public int setBackImageCreationDate(String arg) throws ProcessingException {backImageCreationDate = arg; return 0;}
   public byte[] getFrontImageData() {return frontImageData;}
   /**
    * Keeps the caller's array itself, so later writes to that array show up in this check; use
    * setFrontImageDataRange for a private copy.
    */
   public int setFrontImageData(byte[] arg) throws ProcessingException {frontImageData = arg; return 0;}
   public int setFrontImageDataRange(byte[] buf, int offset, int length) throws ProcessingException {frontImageData = copyRange(buf, offset, length); return 0;}
   /**
    * Reports 0 both for no image and for an empty array, and counts only the in-memory bytes, not
    * a file named by frontImageFilename.
    */
   public int getFrontImageSize() {return (frontImageData == null) ? 0 : frontImageData.length;}
   public byte[] getBackImageData() {return backImageData;}
   /**
    * Same sharing rule as setFrontImageData.
    */
   public int setBackImageData(byte[] arg) throws ProcessingException {backImageData = arg; return 0;}
   public int setBackImageDataRange(byte[] buf, int offset, int length) throws ProcessingException {backImageData = copyRange(buf, offset, length); return 0;}
   public int getBackImageSize() {return (backImageData == null) ? 0 : backImageData.length;}
   public String getFrontImageFilename() {return frontImageFilename;}
   public int setFrontImageFilename(String arg) throws ProcessingException {frontImageFilename = arg; return 0;}
   public String getBackImageFilename() {return backImageFilename;}
   public int setBackImageFilename(String arg) throws ProcessingException {backImageFilename = arg; return 0;}
   public String getFrontImageReferenceKey() {return frontImageReferenceKey;}
   public int setFrontImageReferenceKey(String arg) throws ProcessingException {frontImageReferenceKey = arg; return 0;}
   public String getBackImageReferenceKey() {return backImageReferenceKey;}
   public int setBackImageReferenceKey(String arg) throws ProcessingException {backImageReferenceKey = arg; return 0;}
   public boolean isCredit() {return credit;}
   public int setCredit(boolean arg) {credit = arg; return 0;}

   /**
    * Copies length bytes starting at offset. For example, a 10-byte buf with offset 2 and length 5
    * gives bytes 2 to 6. A null buf yields null, which clears the image. A negative length or a
    * range past the end of buf throws a runtime exception, and the field is left unchanged.
    */
   private static byte[] copyRange(byte[] buf, int offset, int length) {
      if (buf == null) return null;
      byte[] b = new byte[length];
      System.arraycopy(buf, offset, b, 0, length);
      return b;
   }

   /**
    * The image bytes are copied, so a clone can be changed without touching the original.
    */
   @Override
   public Object clone() {
      try {
         // super.clone copies every field shallowly; the strings are immutable and need nothing
         // more, but the arrays would otherwise be shared.
         Check c = (Check)super.clone();
         if (frontImageData != null) c.frontImageData = (byte[])frontImageData.clone();
         if (backImageData != null) c.backImageData = (byte[])backImageData.clone();
         return c;
      } catch (CloneNotSupportedException ex) {
         // Unreachable because Check implements Cloneable; this turns the checked exception into
         // an unchecked error.
         throw new InternalError(ex.toString());
      }
   }
}
