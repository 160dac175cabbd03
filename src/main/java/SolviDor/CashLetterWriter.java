/*
 * Builds an image cash letter file as a series of length-prefixed records and can then upload it
 * through the inherited transfer methods. The file runs as file header, then cash letter header,
 * then for each bundle a header, its credit, check detail, addendum and image view records and a
 * bundle control, then cash letter control and file control. Callers set fields through setters or
 * getProperty, pick a bundle with setBundleIndex and fill its checks, then call writeCashLetter or
 * buildAndUploadFile. Records go to the output file when outputFileName is set, and into
 * outputBytes otherwise. Running amount totals and image counts are shared fields: the header
 * writers reset them and the control writers read them, so the order in which records are written
 * matters.
 */
package SolviDor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Extends FileWriterBase, whose reset, remote transfer setters, upload calls, reportError and
 * getProperty fallback this class relies on.
 */
public class CashLetterWriter extends FileWriterBase {
   /**
    * Each element is a Bundle. reset leaves exactly one, and setBundleCount never lets the count
    * drop below one.
    */
   private Vector bundles = new Vector(); // Vector of Bundles
   private boolean includeAddenda; // include addenda records
   private StatusListener statusListener; // for status messages

   private FileHeader fileHeader = new FileHeader();
   private UploadOptions options = new UploadOptions();

   private boolean debugTrace; // debug trace
   /**
    * Selects the bundle that the bundle setters and getters, getChecks and the per-bundle
    * properties act on. Those calls only succeed while it lies within 0 to bundles.size()-1.
    */
   private int bundleIndex; // Bundle index
   /**
    * Written as one letter in the cash letter header: 0 gives 'N', 1 gives 'E', 2 gives 'I', 3
    * gives 'F', and any other value gives 'N'. A value of 0 also makes writeBundleControlRecord
    * report any images found in a bundle.
    */
   private int recordType; // RecordType
   /**
    * setCollectionType accepts only 1, 2, 3 or 20. With 20, writeCashLetter writes no item records
    * and every control record counts zero checks.
    */
   private int collectionType; // CollectionType
   private boolean testFile; // TestFile
   private boolean resendIndicator; // ResendIndicator

   private CharSink cashLetterIndicator = new CharSink(); // CashLetterIndicator
   private CharSink businessDate = new CharSink(); // BusinessDate
   private CharSink destinationName = new CharSink(); // DestinationName
   private CharSink immediateDestination = new CharSink(); // ImmediateDestination
   /**
    * Collects every record, with its length prefix and image bytes, when no output file name is
    * set. prepareFile clears it at the start of each build.
    */
   private CharSink outputBytes = new CharSink(); // OutputBytes
   private CharSink fileId = new CharSink(); // FileId
   private CharSink outputFileName = new CharSink(); // OutputFileName
   private CharSink fileUserField = new CharSink(); // FileUserField
   private CharSink settlementDate = new CharSink(); // SettlementDate (only used in control record)
   private CharSink reservedField = new CharSink(); // ReservedField
   private CharSink cashLetterRoutingNumber = new CharSink(); // CashLetterRoutingNumber
   /**
    * Used as is only when exactly eight characters long. Any other length makes appendDate write
    * today's date as yyyyMMdd.
    */
   private CharSink fileCreationDate = new CharSink(); // FileCreationDate
   /**
    * Only its first four characters are written. When it is shorter than four, appendTime writes
    * the current time as HHmm.
    */
   private CharSink fileCreationTime = new CharSink(); // FileCreationTime
   private CharSink countryCode = new CharSink(); // CountryCode
   private CharSink cashLetterCreationDate = new CharSink(); // CashLetterCreationDate
   private CharSink cashLetterCreationTime = new CharSink(); // CashLetterCreationTime
   private CharSink fedWorkType = new CharSink(); // FedWorkType
   private CharSink returnAcceptance = new CharSink(); // ReturnAcceptance
   private CharSink archiveType = new CharSink(); // ArchiveType
   /**
    * Only its first character goes into the addendum record; an empty value writes '0'.
    */
   private CharSink detailAddendumRecordNumber = new CharSink(); // DetailAddendumRecordNumber

   private boolean overwrite; // Overwrite file if it exists
   private boolean overwriteRemoteFile; // Overwrite file on remote server
   private boolean asciiOutput; // write records as ASCII instead of translating them
   private boolean allowAllBofdIndicators; // AllowAllBOFDIndicators
   /**
    * Written into every check detail record. getProperty accepts only 'Y', 'U' or 'N' unless
    * allowAllBofdIndicators is true.
    */
   private char bofdIndicator; // BOFDIndicator
   /**
    * Set by createTempFileIfNeeded. When it is true, buildAndUploadFile deletes the output file
    * after a successful upload and clears the name.
    */
   private boolean tempFileCreated; // delete the temporary output file after transmitting

   /**
    * Sum of the values parseAmount returns for every check detail record in this build; credits
    * are not added. writeFileHeaderRecord resets it.
    */
   long totalAmount = 0;
   /**
    * The same sum for the current bundle only. The bundle header zeroes it, and so does the end of
    * the bundle control record.
    */
   long bundleAmount = 0;

   /**
    * Number of image view data records written in the whole file. The file control record counts
    * two records for each one.
    */
   int imageCount;
   /**
    * Image view data records in the current bundle, read by the bundle control record and then
    * zeroed.
    */
   int bundleImageCount;

   /**
    * Non-null only between openFile and closeFile, and only when an output file name is set.
    */
   private FileOutputStream outputStream = null;

   /**
    * Shared by the append helpers and the control records for fixed-width padding of text and
    * numbers.
    */
   TextFormatter formatter = new TextFormatter();

   // --------------------------------------------------------------------------
   public CashLetterWriter(Object arg1, Object arg2) {
      // arg1 also serves as the status listener when it implements StatusListener. reset then sets
      // every default, and any ProcessingException it throws is discarded here.
      super(arg1, arg2);
      if (arg1 instanceof StatusListener) statusListener = (StatusListener)arg1;
      try {reset();} catch (ProcessingException ex) {}
   }
   // --------------------------------------------------------------------------
   @Override
   public void reportStatus(int arg1,String arg2) {
      // The numeric code is ignored and only the message reaches the listener. Nothing happens
      // when there is no listener.
      if (statusListener != null) statusListener.fireStatus(arg2);
   }
   // --------------------------------------------------------------------------
   public void reportStatusMessage(String arg1) {
      if (statusListener != null) statusListener.fireStatus(arg1);
   }
   // --------------------------------------------------------------------------
   // CONFIGURATION METHODS
   // --------------------------------------------------------------------------

   public void setFileHeader(FileHeader arg) {
      fileHeader = arg;
   }
   public void setOptions(UploadOptions arg) {
      options = arg;
   }
   /**
    * Returns the check Vector of the current bundle itself, so callers add or change checks
    * through it. Returns null when the bundle index is out of range.
    */
   public Vector getChecks() {
      try { checkCurrentBundle(); } catch (ProcessingException ex) {return null;}
      return getCurrentBundle().checks;
   }
   public FileHeader getFileHeader() {
      return fileHeader;
   }
   public UploadOptions getOptions() {
      return options;
   }
   /**
    * Returns 0 for an index in range and throws otherwise. No throws clause is needed for this, so
    * ProcessingException is unchecked and a nonzero result never comes back.
    */
   private int checkBundleIndex(int arg) {
      if (arg >= 0 && arg < bundles.size()) {
         return 0;
      } else {
         throw new ProcessingException(-1,"Invalid bundle index.");
      }
   }
   private int checkCurrentBundle() throws ProcessingException {
      return checkBundleIndex(bundleIndex);
   }
   private Bundle getCurrentBundle() throws ProcessingException {
      // checkCurrentBundle either returns 0 or throws, so the cast below always follows a valid
      // index.
      if (checkCurrentBundle() != 0) return null; // unreachable code
      return (Bundle)bundles.elementAt(bundleIndex);
   }
   /**
    * Grows the list by appending new Bundles, or shrinks it by truncating the Vector; an equal
    * count changes nothing. Example: going from 1 to 3 adds bundles at indexes 1 and 2.
    * bundleIndex is left unchanged, so after shrinking below it the current-bundle accessors throw
    * until setBundleIndex is called again.
    */
   public int setBundleCount(int arg) throws ProcessingException {
      int z = 0;
      if (arg <= 0) throw new ProcessingException(-1,"You must have at least one bundle within the Cash Letter.");
      if (arg == bundles.size()) return 0;
      if (arg < bundles.size()) {bundles.setSize(arg); return 0;}
      for (int i = bundles.size(); i < arg; i++) {
         Bundle b = new Bundle();
         bundles.addElement(b);
      }
      return z;
   }
   /**
    * The index is validated before it is assigned, so a failed call keeps the previous index.
    */
   public int setBundleIndex(int arg) throws ProcessingException {
      int z = 0;
      checkBundleIndex(arg);
      bundleIndex = arg;
      return z;
   }
   public int getBundleIndex() {
      return bundleIndex;
   }
   public int getBundleCount() {
      return bundles.size();
   }
   /**
    * The bundle setters check the current index first and throw for an out-of-range one. The cash
    * letter setters pass on whatever CharSink.setText returns.
    */
   public int setBusinessDate(String arg) throws ProcessingException { return businessDate.setText(arg);}
   public int setBundleTypeCode(String arg) throws ProcessingException {int z = 0; checkCurrentBundle(); getCurrentBundle().typeCode.setText(arg); return z;}
   public int setDestinationName(String arg) throws ProcessingException {return destinationName.setText(arg);}
   public int setImmediateDestination(String arg) throws ProcessingException {return immediateDestination.setText(arg);}
   public int setOutputFileName(String arg) throws ProcessingException {return outputFileName.setText(arg);}
   public int setBundleRoutingNumber(String arg) throws ProcessingException {int z = 0; checkCurrentBundle(); getCurrentBundle().routingNumber.setText(arg); return z;}
   public int setSettlementDate(String arg) throws ProcessingException {return settlementDate.setText(arg);}
   public int setRecordType(int arg) throws ProcessingException {recordType = arg; return 0;}
   public int setCashLetterIndicator(String arg) throws ProcessingException {return cashLetterIndicator.setText(arg);}
   /**
    * Any value other than 1, 2, 3 or 20 throws and leaves the current collection type unchanged.
    */
   public int setCollectionType(int arg) throws ProcessingException {
      switch (arg) {
         case 1:
         case 2:
         case 3:
         case 20:
            collectionType = arg;
            return 0;
      }
      throw new ProcessingException(-1,"Invalid value for CollectionType.");
   }
   public int setCashLetterRoutingNumber(String arg) throws ProcessingException {return cashLetterRoutingNumber.setText(arg);}
   public String getBusinessDate() {return businessDate.getText();}
   /**
    * Returns an empty string instead of throwing when the bundle index is out of range.
    */
   public String getBundleTypeCode() {try{checkCurrentBundle();}catch(ProcessingException ex){return "";} return getCurrentBundle().typeCode.getText();}
   public String getBundleRoutingNumber() {try{checkCurrentBundle();}catch(ProcessingException ex){return "";} return getCurrentBundle().routingNumber.getText();}
   public String getDestinationName() {return destinationName.getText();}
   public String getImmediateDestination() {return immediateDestination.getText();}
   public String getOutputFileName() {return outputFileName.getText();}
   public String getSettlementDate() {return settlementDate.getText();}
   public int getRecordType() {return recordType;}
   public String getCashLetterIndicator() {return cashLetterIndicator.getText();}
   public int getCollectionType() {return collectionType;}
   /**
    * The X9.37 collection type indicator: ForwardInfo (1), ForwardPresentment (2) and
    * ForwardSameDay (3) are the codes 00, 01 and 02; NoDetail (20) is 20.
    */
   private int getCollectionTypeCode() {return (collectionType == 20) ? 20 : collectionType - 1;}
   public String getCashLetterRoutingNumber() {return cashLetterRoutingNumber.getText();}

   /**
    * Origin values come from the file header. OriginId is its contact name and OriginCode its
    * contact phone; both go into the cash letter header and the file control record.
    */
   public String getOriginName() {return fileHeader.getOriginName();}
   public String getImmediateOrigin() {return fileHeader.getRoutingNumber();}
   public String getOriginId() {return fileHeader.getContactName();}
   public String getOriginCode() {return fileHeader.getContactPhone();}

   public byte[] getOutputBytes() {
      return outputBytes.getBytes();
   }

   // --------------------------------------------------------------------------
   // do_Reset
   // --------------------------------------------------------------------------

   @Override
   public void reset() throws ProcessingException {
      // The file header, bundles and options are replaced with new objects. References handed out
      // earlier by getFileHeader, getOptions or getChecks therefore no longer affect this writer.
      super.reset();
      fileHeader = new FileHeader();
      bundles = new Vector();
      options = new UploadOptions();

      bundles.clear();
      // The Vector has just been emptied, so this adds exactly one Bundle, which bundleIndex 0
      // then selects.
      setBundleCount(1);
      bundleIndex = 0;

      countryCode.setText("US");
      testFile = false;
      resendIndicator = false;
      fileId.setText("0");
      returnAcceptance.setText("0");
      archiveType.setText(" ");

      fileHeader.reset();

      totalAmount = 0;
      imageCount = 0;
      bundleImageCount = 0;

      // Both overwrite flags default to true, so an existing local or remote file is replaced
      // unless a caller turns this off.
      overwrite = true;
      overwriteRemoteFile = true;

      recordType = 0;
      // Collection type 1 is written as code 0 in the cash letter and bundle header records.
      collectionType = 1;
      cashLetterIndicator.clear();
      businessDate.clear();
      destinationName.clear();
      immediateDestination.clear();
      outputBytes.clear();
      outputFileName.clear();
      settlementDate.clear();
      cashLetterRoutingNumber.clear();
      fileCreationDate.clear();
      fileCreationTime.clear();
      cashLetterCreationDate.clear();
      cashLetterCreationTime.clear();
      fedWorkType.clear();
      reservedField.clear();
      detailAddendumRecordNumber.clear();
      asciiOutput = false;
      debugTrace = false;

      allowAllBofdIndicators = false;
      // 'Y' is one of the three values getProperty accepts when allowAllBofdIndicators is false.
      bofdIndicator = 'Y';

      includeAddenda = true;
   }

   // --------------------------------------------------------------------------
   // do_BuildFile
   // --------------------------------------------------------------------------

   public int writeCashLetter() throws ProcessingException {
      // The steps run in a fixed order: clear the memory buffer, open the output, write both
      // headers, write each bundle, then the two control records. The finally block closes the
      // file even when a record write or a validation throws.
      if (debugTrace) reportStatusMessage("do_BuildFile.");
      int z = 0;
      Bundle b = null;
      CharSink temp = new CharSink();
      int i;

      // Without this, outputBytes would still hold the records of an earlier build in memory mode.
      prepareFile();

      // open output file
      openFile();
      try {

      // write file header record
      writeFileHeaderRecord();

      // write cash letter header record
      writeCashLetterHeaderRecord();

      for (i=0; i<bundles.size(); i++) {
         b = (Bundle)bundles.elementAt(i);
         writeBundleHeaderRecord(i);

         // A bundle whose checks field is null gets an empty Vector, so the size tests below and
         // the control record loops can read it.
         if (b.checks == null) b.checks = new Vector();
         if (getCollectionType() != 20) {
            // Any collection type other than 20 needs at least one check in every bundle; an empty
            // bundle stops the whole build.
            if (b.checks.size() == 0) throw new ProcessingException(-1,"The CollectionType indicates check detail records are contained in the file, but no Checks are present.");
            Check chk;

            // check image files
            checkImageFiles(i);

            // Splits the element indexes into credits and non-credits while keeping their order.
            // The first null element stops the build.
            IntList credits = new IntList();
            IntList checks = new IntList();
            int j;
            for (j=0; j<b.checks.size(); j++) {
               chk = (Check)b.checks.elementAt(j);
               if (chk == null) {
                  temp.setText("Check at index "); temp.append(j); temp.append(" is null.");
                  throw new ProcessingException(-1,temp.getText());
               }
               if (chk.isCredit()) {
                  credits.add(j);
               } else {
                  checks.add(j);
               }
            }
            // Each credit is written just before the check detail of the same rank, so credits
            // cannot outnumber checks. Example: credits at indexes 1 and 4 with checks at 0, 2 and
            // 3 are written as credit 1, check 0, credit 4, check 2, check 3.
            if (credits.size() > checks.size()) throw new ProcessingException(-1,"The number of Credit records cannot exceed the number of Check records.");
            for (j=0; j<checks.size(); j++) {
               if (j < credits.size()) {
                  chk = (Check)b.checks.elementAt(credits.getInt(j));
                  if (chk == null) {
                     temp.setText("Check at index "); temp.append(j); temp.append(" is null.");
                     throw new ProcessingException(-1,temp.getText());
                  }
                  writeCreditRecord(chk);
               }

               chk = (Check)b.checks.elementAt(checks.getInt(j));
               if (chk == null) {
                  temp.setText("Check at index "); temp.append(j); temp.append(" is null.");
                  throw new ProcessingException(-1,temp.getText());
               }
               writeDetailRecord(chk);
               // Each check gets a detail record, an optional addendum, then front and back image
               // view detail and data records. A side with neither a size nor a file name writes
               // neither image record.
               if (includeAddenda) writeAddendaRecord(chk);
               writeImageViewDetailRecord(chk,0);
               writeImageViewDataRecord(chk,0,b.typeCode.getText()); // passes BundleTypeCode
               writeImageViewDetailRecord(chk,1);
               writeImageViewDataRecord(chk,1,b.typeCode.getText()); // passes BundleTypeCode
            }
         } else {
            // In that case any checks are left out of the item records and reported, and the
            // control records below do not count them.
            if (b.checks.size() > 0) reportError(-1,"The CollectionType indicates check detail records should not be contained in the file. The Checks in the collection were ignored.");
         }

         // Comes after the items because it reads the bundle amount and image count they built up.
         writeBundleControlRecord(i);
      }

      // The cash letter and file control records read the totals gathered across all bundles, so
      // they are written last.
      writeCashLetterControlRecord();
      writeFileControlRecord();

      } finally {
      // close the output file
      closeFile();
      }

      return z;
   }
   /**
    * An empty name, or one ending in a path separator, is replaced by the absolute path of a
    * temporary file that FileFactory creates from that name. That file is then marked for
    * overwrite and for deletion after upload. A full file name is left untouched and
    * tempFileCreated stays false.
    */
   private int createTempFileIfNeeded() throws ProcessingException {
      if (debugTrace) reportStatusMessage("CreateTempFile.");
      int z = 0;
      File tmp;
      String filename;

      tempFileCreated = false;

      // Is IO using an internal variable? Or is the output file name provided?
      if (outputFileName.length() == 0 || outputFileName.endsWith("\\") || outputFileName.endsWith("/")) { // need a temporary file in all cases
         overwrite = true; // safe to say always overwrite
         tempFileCreated = true; // always delete the temporary file
         tmp = null;
         tmp = FileFactory.createTempFile(outputFileName.getText());
         filename = tmp.getAbsolutePath();
         outputFileName.setText(filename);
      }

      return z;
   }

   // --------------------------------------------------------------------------
   // do_Transmit
   // --------------------------------------------------------------------------
   public int buildAndUploadFile() throws ProcessingException {
      // The temporary file must exist before writeCashLetter runs, so the records go to disk and
      // the upload has a local file to send.
      int z = 0;

      try {
      // prepare temporary file
      createTempFileIfNeeded();

      // configure IO
      super.setRemoteHost(options.getHostValue());
      super.setRemoteUser(options.getConnectTimeoutValue());
      super.setPort(options.getRetryCount());
      super.setRemoteDirectory(options.getWriteValue());
      super.setRemoteFileName(options.getProxyValue());
      super.setTimeout(options.getTimeoutSeconds());

      // build the cash letter
      writeCashLetter();

      // upload parameters
      super.setTransferActive(true);
      // The upload is set up only after writeCashLetter has finished and closed the file, and the
      // local file is the output file name.
      super.beginUpload();
      super.setMode(2);
      super.setLocalFile(getOutputFileName());
      super.setPassword(options.getReadValue());
      super.setPassphrase(options.getPassphrase());
      // An existing remote file stops the transfer with code 8 unless OverwriteRemoteFile is true.
      // The finally block still clears the transfer flag.
      if (super.remoteFileExists() && !overwriteRemoteFile) {
         CharSink temp = new CharSink();
         temp.setText("File \""); temp.append(super.getRemoteFileName()); temp.append("\" exists on the server, and OverwriteRemoteFile is set to false.");
         throw new ProcessingException(8,temp.getText());
      }

      // upload
      upload();

      // complete the IO operation
      completeTransfer();
      super.setTransferActive(false);

      // After a successful transfer a temporary output file is removed and the name is cleared, so
      // the next call creates a new temporary file.
      if (tempFileCreated) {
         deleteOutputFile(getOutputFileName());
         setOutputFileName("");
      }

      } finally {
         super.setTransferActive(false);
      }
      return z;
   }
   /**
    * Deletes the file named by getOutputFileName() and returns the result of File.delete; a file
    * that does not exist counts as success.
    */
   private boolean deleteOutputFile(String arg) {
      File f = new File(getOutputFileName());
      if (f.exists()) {
         return f.delete();
      } else {
         return true;
      }
   }
   // --------------------------------------------------------------------------
   // prepareFile
   // --------------------------------------------------------------------------

   private int prepareFile() throws ProcessingException {
      int z = 0;
      outputBytes.clear(); // each build starts a new cash letter in memory
      return z;
   }

   // --------------------------------------------------------------------------
   // writeFileHeaderRecord
   // --------------------------------------------------------------------------
   private int writeFileHeaderRecord() throws ProcessingException {
      // This is the first record written, so it resets the file-wide counters and total amount,
      // and a second build on the same writer starts from zero.
      if (debugTrace) reportStatusMessage("BuildFileHeaderRecord");
      int z = 0;
      CharSink rec = new CharSink();

      // zero-out the Cash Letter Header totals
      imageCount = 0;
      bundleImageCount = 0;
      totalAmount = 0; // dollars
      bundleImageCount = 0;

      rec.setText("01"); // type code
      rec.append("03"); // standard level
      // 'T' when testFile is true, otherwise 'P'.
      rec.append(testFile ? 'T' : 'P'); // test indicator
      // Each appendText fits its value into the given width with the given fill character through
      // the shared formatter.
      appendText(rec,getImmediateDestination(),9,' ',1);
      appendText(rec,getImmediateOrigin(),9,' ',1);
      appendDateFromBuffer(rec,fileCreationDate);
      appendTime(rec,fileCreationTime);
      rec.append(resendIndicator ? 'Y' : 'N'); // resend indicator
      appendText(rec,getDestinationName(),18,' ',1);
      appendText(rec,getOriginName(),18,' ',1);
      appendText(rec,fileId.getText(),1,' ',1); // FileId
      appendText(rec,countryCode.getText(),2,' ',1); // country code
      appendText(rec,fileUserField.getText(),4,' ',1); // FileUserField
      rec.append(' '); // reserved

      z = writeRecord(rec);

      return z;
   }
   // --------------------------------------------------------------------------
   // writeCashLetterHeaderRecord
   // --------------------------------------------------------------------------
   private int writeCashLetterHeaderRecord() throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildCashLetterHeaderRecord.");
      CharSink rec = new CharSink();
      int z = 0;
      rec.setText("10");
      // Collection type 20 stays 20, while 1, 2 and 3 become 0, 1 and 2.
      appendNumber(rec,getCollectionTypeCode(),2);
      appendText(rec,getImmediateDestination(),9,' ',1);
      appendText(rec,getImmediateOrigin(),9,' ',1);
      appendDate(rec,getBusinessDate());
      appendDateFromBuffer(rec,cashLetterCreationDate); // cash letter creation date
      appendTime(rec,cashLetterCreationTime); // cash letter creation time
      switch (getRecordType()) {
         case 0: z = rec.append('N'); break;
         case 1: z = rec.append('E'); break;
         case 2: z = rec.append('I'); break;
         case 3: z = rec.append('F'); break;
         default:
            z = rec.append('N'); break;
      }
      appendText(rec,getCashLetterIndicator(),1,' ',1);
      appendText(rec,getCashLetterRoutingNumber(),8,' ',1);
      appendText(rec,getOriginId(),14,' ',1);
      appendText(rec,getOriginCode(),10,' ',1);
      appendText(rec,fedWorkType.getText(),1,' ',1);
      rec.append("  ");
      rec.append(' ');

      // the result of the record type append is returned
      writeRecord(rec);

      return z;
   }
   // --------------------------------------------------------------------------
   // writeBundleHeaderRecord
   // --------------------------------------------------------------------------

   private int writeBundleHeaderRecord(int BundleIndex) throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildBundleHeaderRecord.");
      int z = 0;
      CharSink rec = new CharSink();
      Bundle b;

      // Opening a bundle zeroes the image and amount counters that writeBundleControlRecord reads.
      bundleImageCount = 0;
      bundleAmount = 0; // dollars

      b = (Bundle)bundles.elementAt(BundleIndex);
      if (b == null) throw new ProcessingException(508,"Error indexing bundles when building bundle header record.");

      // begin bundle header record
      rec.setText("20");
      appendNumber(rec,getCollectionTypeCode(),2);
      appendText(rec,getImmediateDestination(),9,' ',1);
      appendText(rec,getImmediateOrigin(),9,' ',1);
      appendDate(rec,getBusinessDate());
      appendDateFromBuffer(rec,b.creationDate); // creation date
      // A set BundleId always wins. Otherwise a lone bundle reuses the cash letter routing number,
      // and with several bundles the index itself is padded with spaces to ten characters; for
      // example, bundle 2 of three writes 2.
      if (b.bundleId.length() > 0) {
         z = appendText(rec,b.bundleId.getText(),10,' ',1);
      } else {
         if (BundleIndex == 0 && bundles.size() == 1) { // single bundle: use the cash letter routing number
            z = appendText(rec,getCashLetterRoutingNumber(),10,' ',1);
         } else {
            z = appendNumberPadded(rec,BundleIndex,10,' ',1); // bundle index
         }
      }
      // The zero-based index also fills a four-character sequence field, so the first bundle is
      // written as 0.
      appendNumber(rec,BundleIndex,4); // bundle index
      appendText(rec,b.typeCode.getText(),2,' ',1); // BundleTypeCode
      appendText(rec,b.routingNumber.getText(),9,' ',1); // BundleRoutingNumber
      appendText(rec,fileUserField.getText(),5,' ',1); // FileUserField
      appendText(rec,reservedField.getText(),12,' ',1); // ReservedField

      // the result of the bundle id append is returned
      writeRecord(rec);

      return z;
   }
   // --------------------------------------------------------------------------
   // writeCreditRecord
   // --------------------------------------------------------------------------
   private int writeCreditRecord(Check chk) throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildCreditRecord.");
      int z = 0;
      CharSink rec = new CharSink();

      // Uses the same MICR, amount and sequence layout as the detail record, followed by fixed
      // trailing characters. Unlike a detail record it changes no amount total.
      rec.setText("61");
      appendText(rec,chk.getMICRAuxOnUs(),15,' ',2);
      appendText(rec,chk.getMICRProcessingCode(),1,' ',1);
      appendText(rec,chk.getMICRRoutingNumber(),9,' ',1);
      appendText(rec,chk.getMICROnUs(),20,' ',2);
      appendText(rec,chk.getAmount(),10,'0',2);
      appendText(rec,chk.getSequenceNumber(),15,' ',1);
      appendText(rec,getCashLetterIndicator(),1,' ',1);
      rec.append(' ');
      rec.append('3');
      rec.append(' ');
      rec.append(' ');
      rec.append(3,' ');

      z = writeRecord(rec);

      return z;
   }


   private int writeDetailRecord(Check chk) throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildDetailRecord.");
      int z = 0;
      CharSink rec = new CharSink();

      // write the detail record
      rec.setText("25");
      appendText(rec,chk.getMICRAuxOnUs(),15,' ',2);
      appendText(rec,chk.getMICRProcessingCode(),1,' ',1);
      appendText(rec,chk.getMICRRoutingNumber(),9,' ',1);
      appendText(rec,chk.getMICROnUs(),20,' ',2);
      appendText(rec,chk.getAmount(),10,'0',2);
      appendText(rec,chk.getSequenceNumber(),15,' ',1);

      appendText(rec,getCashLetterIndicator(),1,' ',1);
      appendText(rec,returnAcceptance.getText(),1,' ',1);
      rec.append('1');
      rec.append(bofdIndicator);
      // Declares one addendum when includeAddenda is true, matching the addendum that
      // writeCashLetter writes right after; otherwise declares zero.
      appendNumber(rec,includeAddenda ? 1 : 0,2); // # of addendum records
      rec.append('0');
      appendText(rec,archiveType.getText(),1,' ',1);

      // write detail record
      z = writeRecord(rec);

      // update trailers
      totalAmount += parseAmount(chk.getAmount());
      bundleAmount += parseAmount(chk.getAmount());

      return z;
   }
   // --------------------------------------------------------------------------
   // writeAddendaRecord
   // --------------------------------------------------------------------------
   private int writeAddendaRecord(Check chk) throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildAddendaARecord.");
      int z = 0;
      CharSink rec = new CharSink();

      rec.setText("26");
      rec.append(detailAddendumRecordNumber.length() > 0 ? detailAddendumRecordNumber.charAt(0) : '0'); // DetailAddendumRecordNumber
      appendText(rec,chk.getBOFDRoutingNumber(),9,' ',1);
      appendDate(rec,getBusinessDate());
      appendText(rec,chk.getSequenceNumber(),15,' ',1);
      appendText(rec,chk.getBOFDAccountNumber(),18,' ',2);
      appendText(rec,chk.getBOFDBranch(),5,' ',1);
      appendText(rec,chk.getPayeeName(),15,' ',1);
      // 'Y' when the check reports a BOFD truncator, otherwise 'N'.
      rec.append(chk.getBOFDTruncator() ? 'Y' : 'N');
      appendText(rec,chk.getBOFDConversionIndicator(),1,' ',1);
      appendText(rec,chk.getAdditionalCode(),1,' ',1);
      rec.append(' ');
      rec.append("   ");

      z = writeRecord(rec);

      return z;
   }

   // --------------------------------------------------------------------------
   // writeImageViewDetailRecord
   // --------------------------------------------------------------------------
   private int writeImageViewDetailRecord(Check chk, int side) throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildImageViewDetailRecord.");
      int z = 0;
      CharSink rec = new CharSink();
      int writeSize = 0;
      String path = "";
      int fileSize = 0;
      String filename = "";

      // Side 0 reads the front image properties, and any other side reads the back ones.
      if (side == 0) {
         path = chk.getFrontImageCreationDate();
         fileSize = chk.getFrontImageSize();
         filename = chk.getFrontImageFilename();
      } else {
         path = chk.getBackImageCreationDate();
         fileSize = chk.getBackImageSize();
         filename = chk.getBackImageFilename();
      }

      // A size stored on the check wins; otherwise the image file's length is used. A missing or
      // empty file writes no record and returns 0.
      if (fileSize == 0) fileSize = getImageFileSize(filename);
      if (fileSize == 0) return 0;

      writeSize = fileSize;
      String ImageViewPath = chk.getImageCreatorRoutingNumber();
      // When the check has no image creator routing number, the file header's routing number is
      // written instead.
      if (sizeOf(ImageViewPath) == 0) ImageViewPath = getImmediateOrigin();

      rec.setText("50");
      rec.append('1');
      appendText(rec,ImageViewPath,9,' ',1);
      appendDate(rec,path);
      appendNumber(rec,chk.getImageFormat(),2);
      appendNumber(rec,chk.getImageCompression(),2);
      // The data record writes this same size, so the detail and data records agree on the image
      // length.
      appendNumber(rec,writeSize,7);
      // 0 for the front view, 1 for the back.
      appendNumber(rec,side,1); // view side indicator
      rec.append("00");
      rec.append('0');
      rec.append("  ");
      rec.append(5,' ');
      rec.append(7,'0');
      rec.append(7,'0');
      // '0' when getCanRecreateImages is true, otherwise '1'.
      rec.append(chk.getCanRecreateImages() ? '0' : '1');
      rec.append(8,' ');
      rec.append(15,' ');

      z = writeRecord(rec);

      return z;
   }
   // --------------------------------------------------------------------------
   // writeImageViewDataRecord
   // --------------------------------------------------------------------------
   private int writeImageViewDataRecord(Check chk, int side, String BundleTypeCode) throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildImageViewDataRecord");
      int z = 0;
      CharSink rec = new CharSink();
      String filename = "";
      int writeSize = 0;
      byte[] buffer = null;
      String format = "";
      String filePath = "";
      int fileSize = 0;
      CharSink imageFileData = new CharSink();
      String szTifIndicator = "";

      if (side == 0) {
         fileSize = chk.getFrontImageSize();
         filename = chk.getFrontImageFilename();
         buffer = chk.getFrontImageData();
         format = chk.getFrontImageReferenceKey();
      } else {
         fileSize = chk.getBackImageSize();
         filename = chk.getBackImageFilename();
         buffer = chk.getBackImageData();
         format = chk.getBackImageReferenceKey();
      }

      // With neither a stored size nor a file name there is nothing to write for this side.
      if (fileSize == 0 && sizeOf(filename) == 0) return 0;

      imageFileData = new CharSink();
      // Without a stored size the whole file is read and its byte length becomes the size. With a
      // stored size, the check's image data array is written using that length.
      if (fileSize == 0) { // load the image
         appendImageFile(imageFileData,filename);
         writeSize = imageFileData.length();
         buffer = imageFileData.getBytes();
      } else { // byte data was provided, use the given length
         writeSize = fileSize;
      }

      // Counted only when a data record is actually written, which keeps imageCount in step with
      // the records in the file.
      imageCount ++;
      bundleImageCount ++;


      rec.setText("52");
      appendText(rec,getImmediateOrigin(),9,' ',1);
      appendDate(rec,getBusinessDate());
      appendText(rec,BundleTypeCode,2,' ',1);
      appendText(rec,chk.getSequenceNumber(),15,' ',1);
      rec.append(16,' ');
      rec.append(16,' ');
      rec.append(16,' ');
      rec.append('0');
      rec.append(4,' ');
      rec.append(4,' ');
      rec.append(4,' ');
      rec.append(4,' ');
      // The reference key is written as its length in a four-character field followed by the key
      // itself, so this record's length varies. Example: a six-character key adds 4 + 6
      // characters.
      appendNumber(rec,sizeOf(format),4);
      rec.append(format);
      rec.append(5,'0');
      appendNumber(rec,writeSize,7);
      // The length prefix of this record covers the record text plus writeSize image bytes.
      writeRecordWithImage(rec,buffer,writeSize); // record followed by the image data

      return z;
   }

   // --------------------------------------------------------------------------
   // writeBundleControlRecord
   // --------------------------------------------------------------------------

   private int writeBundleControlRecord(int BundleIndex) throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildBundleControlRecord");
      int z = 0;
      CharSink rec = new CharSink();
      Bundle b;
      Check chk;

      b = (Bundle)bundles.elementAt(BundleIndex);
      if (b == null) throw new ProcessingException(508,"Error indexing bundles when building bundle control record.");

      // Handle verification that no images exist when the RecordType is zero

      if (getRecordType() == 0 && bundleImageCount > 0) reportError(-1,"RecordType indicates no check images are to be present in the file, but one or more images were encountered in the Checks collection.");

      // find the number of checks

      int chks = 0;
      int i, j;

      // chks ends as the number of non-credit checks in the bundle at BundleIndex, or 0 for
      // collection type 20, because the inner loop test then fails at once.
      for (i=0; i<bundles.size(); i++) {
         chks = 0;
         b = (Bundle)bundles.elementAt(BundleIndex);
         for (j=0; getCollectionType() != 20 && j<b.checks.size(); j++) {
            chk = (Check)b.checks.elementAt(j);
            if (!chk.isCredit()) chks ++;
         }
      }

      // write the bundle control record

      rec.setText("70");
      appendNumber(rec,chks,4);
      // The bundle amount fills both twelve-character amount fields.
      formatter.writePadded(rec,bundleAmount,12);
      formatter.writePadded(rec,bundleAmount,12);
      appendNumber(rec,bundleImageCount,5); // total images in bundle
      rec.append(20,' ');
      rec.append(25,' ');

      z = writeRecord(rec);

      // Clearing the counters here as well as in the bundle header keeps one bundle's totals out
      // of the next.
      bundleImageCount = 0;
      bundleAmount = 0;

      return z;
   }
   // --------------------------------------------------------------------------
   // writeCashLetterControlRecord
   // --------------------------------------------------------------------------

   private int writeCashLetterControlRecord() throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildCashLetterControlRecord.");
      int z = 0;
      CharSink rec = new CharSink();
      Bundle b;
      Check chk;

      int chks = 0;
      int i, j;

      // Counts non-credit checks across all bundles. The total is zero for collection type 20
      // because the loop test fails at once.
      for (i=0; i<bundles.size(); i++) {
         b = (Bundle)bundles.elementAt(i);
         for (j=0; getCollectionType() != 20 && j<b.checks.size(); j++) {
            chk = (Check)b.checks.elementAt(j);
            if (!chk.isCredit()) chks ++;
         }
      }

      rec.setText("90");
      appendNumber(rec,bundles.size(),6);
      appendNumber(rec,chks,8);
      formatter.writePadded(rec,totalAmount,14);
      appendNumber(rec,imageCount,9); // image view count
      appendText(rec,getOriginName(),18,' ',1);
      // A settlement date that is not exactly eight characters long, including an empty one, is
      // written as today's date.
      appendDate(rec,getSettlementDate());
      rec.append(15,' ');

      z = writeRecord(rec);

      return z;
   }
   // --------------------------------------------------------------------------
   // writeFileControlRecord
   // --------------------------------------------------------------------------
   private int writeFileControlRecord() throws ProcessingException {
      if (debugTrace) reportStatusMessage("BuildFileControlRecord.");
      int z = 0;
      CharSink rec = new CharSink();
      Bundle b;
      Check chk;
      int chks = 0;
      int i, j;
      // The fixed records are the file header, cash letter header, cash letter control and file
      // control, plus a header and a control for each bundle. Example: one bundle with three
      // checks, one credit, addenda on and both image sides gives 6 + 3×2 + 1 + 6×2 = 25.
      int totalRecords = 4 + (bundles.size() * 2);

      for (i=0; i<bundles.size(); i++) {
         b = (Bundle)bundles.elementAt(i);
         for (j=0; getCollectionType() != 20 && j<b.checks.size(); j++) {
            chk = (Check)b.checks.elementAt(j);
            if (!chk.isCredit()) {
               // A check counts its detail record plus an addendum when addenda are on; a credit
               // counts one record.
               if (includeAddenda) {totalRecords += 2;} else {totalRecords += 1;}
               chks ++; // counting detail records only
            } else {
               totalRecords += 1;
            }
         }
      }

      // two records per image view
      totalRecords += imageCount * 2;

      rec.setText("99");
      // The file always holds exactly one cash letter.
      rec.append("000001"); // number of cash letters
      appendNumber(rec,totalRecords,8); // record count
      appendNumber(rec,chks,8);
      formatter.writePadded(rec,totalAmount,16);
      appendText(rec,getOriginId(),14,' ',1);
      appendText(rec,getOriginCode(),10,' ',1);
      rec.append(16,' ');
      z = writeRecord(rec);
      return z;
   }

   // --------------------------------------------------------------------------
   // openFile
   // --------------------------------------------------------------------------
   private int openFile() throws ProcessingException {
      // With no output file name nothing is opened, and writeRecordWithImage appends to
      // outputBytes instead.
      if (debugTrace) reportStatusMessage("OpenFile.");
      if (sizeOf(getOutputFileName()) == 0) return 0; // records are kept in memory

      // check for a localfile name
      File file = new File(getOutputFileName());

      // if file exists and overwrite is false, raise an exception
      if (!overwrite && file.exists()) throw new ProcessingException(8, "File \"" + getOutputFileName() + "\" exists and Overwrite is set to false.");

      // if the file does not exists, create it
      if (!file.exists()) { // create it
         try {
            // The file is created first, so a failure to create and a failure to open can be
            // reported as codes 3 and 4.
            file.createNewFile();
         } catch (IOException ex) {
            throw new ProcessingException(3, "Cannot create file \"" + getOutputFileName() + "\".");
         }
      }

      // open the file
      try {
         // FileOutputStream truncates an existing file, which is how Overwrite takes effect.
         outputStream = new FileOutputStream(file);
      } catch (IOException ex) {
         if (file.exists()) throw new ProcessingException(4, "Cannot open file \"" + getOutputFileName() + "\".");
         throw new ProcessingException(3, "Cannot create file \"" + getOutputFileName() + "\".");
      }
      return 0;
   }

   // Try to find the image files Before writing.
   // These items exist in bundles. The index corresponds to the index of the bundle.

   // --------------------------------------------------------------------------
   // checkImageFiles
   // --------------------------------------------------------------------------

   private int checkImageFiles(int BundleIndex) throws ProcessingException {
      // Only non-empty names are checked. The message omits the bundle number when the bundle is
      // bundle 0.
      if (debugTrace) reportStatusMessage("CheckImageFiles.");
      Bundle b = (Bundle)bundles.elementAt(BundleIndex);
      if (b == null) throw new ProcessingException(508,"Error indexing bundles when building bundle header record.");

      Check chk;
      File file;
      int i;
      String f1, f2;
      for (i=0; i<b.checks.size(); i++) {
         chk = (Check)b.checks.elementAt(i);
         f1 = chk.getFrontImageFilename();
         f2 = chk.getBackImageFilename();

         if (f1.length() > 0) {
            file = new File(f1);
            if (!file.exists()) {
               if (BundleIndex == 0) {
                  throw new ProcessingException(4,"FrontImageFilename specified at index " + i + " does not exist.");
               } else {
                  throw new ProcessingException(4,"FrontImageFilename specified at index " + i + " in bundle " + BundleIndex + " does not exist.");
               }
            }
         }
         if (f2.length() > 0) {
            file = new File(f2);
            if (!file.exists()) {
               if (BundleIndex == 0) {
                  throw new ProcessingException(4,"BackImageFilename specified at index " + i + " does not exist.");
               } else {
                  throw new ProcessingException(4,"BackImageFilename specified at index " + i + " in bundle " + BundleIndex + " does not exist.");
               }
            }
         }
      }
      return 0;
   }

   private int getImageFileSize(String filename) {
      if (debugTrace) reportStatusMessage("GetImageFileSize.");
      File file = new File(filename);
      // Returns 0 for a missing file, which writeImageViewDetailRecord treats as no image.
      if (!file.exists()) return 0;

      return (int)file.length();
   }
   private int appendImageFile(CharSink append, String filename) throws ProcessingException {
      if (debugTrace) reportStatusMessage("LoadImageFile.");
      // Reads the whole file into one array sized by its length and hands it to the sink with
      // setBytes. Any failure, including a missing file, becomes ProcessingException code 4.
      try {
         File f1 = new File(filename);
         FileInputStream stream = new FileInputStream(f1);
         byte[] imageData = new byte[(int)f1.length()];
         stream.read(imageData);
         stream.close();
         append.setBytes(imageData);
      } catch (Exception ex) {
         throw new ProcessingException(4,"Internal error opening image file \"" + filename + "\".");
      }
      return 0;
   }
   // --------------------------------------------------------------------------
   // closeFile
   // --------------------------------------------------------------------------
   private int closeFile() {
      // Does nothing when no stream is open, and close errors are ignored. After a successful
      // close the field is cleared so the next build opens the file again.
      if (debugTrace) reportStatusMessage("CloseFile.");
      try {
         if (outputStream == null) return 0;
         outputStream.close();
         outputStream = null;
      } catch (IOException ex) {}
      return 0;
   }

   private int writeRecord(CharSink rec) throws ProcessingException {
      return writeRecordWithImage(rec,null,0);
   }
   private int writeRecordWithImage(CharSink rec, byte[] image, int imagesize) throws ProcessingException {
      if (debugTrace) reportStatusMessage("WriteRecord.");
      int z = 0;
      CharSink buffer = new CharSink();

      // The length excludes the four-byte prefix itself.
      int recsize = rec.length() + imagesize;

      // 4-byte big-endian record length prefix
      buffer.append((byte)((recsize >> 24) & 0xFF));
      buffer.append((byte)((recsize >> 16) & 0xFF));
      buffer.append((byte)((recsize >> 8) & 0xFF));
      buffer.append((byte)(recsize & 0xFF));


      // ASCII mode copies the text unchanged. Otherwise each character goes through
      // CharSink.toByte, and any character that maps to 0 is written as 0xFF.
      if (asciiOutput) {
         buffer.append(rec.getText(),rec.length());
      } else {
         int i;
         char c;
         byte b;
         for (i=0; i<rec.length(); i++) {
            c = rec.charAt(i);
            b = CharSink.toByte(c);
            if (b == 0) {
               buffer.append((byte)0xFF);
            } else {
               buffer.append(b);
            }
         }
      }

      // Image bytes follow the record text inside the same length-prefixed block.
      if (imagesize > 0) buffer.append(image,imagesize);


      // Output goes to outputBytes when no file name is set. Otherwise openFile must already have
      // opened outputStream, and write failures become code 6.
      if (sizeOf(getOutputFileName()) == 0) {
         outputBytes.append(buffer.getBytes());
      } else {
         try {
            outputStream.write(buffer.getBytes());
         } catch (IOException ex) {
            throw new ProcessingException(6,"Cannot write to file \"" + getOutputFileName() + "\".");
         }
      }

      return z;
   }

   // --------------------------------------------------------------------------

   private int appendDateFromBuffer(CharSink rec, CharSink arg) {
      return(appendDate(rec,arg.getText()));
   }
   private int appendDate(CharSink rec, String date) {
      if (debugTrace) reportStatusMessage("AppendDate.");
      int z = 0;
      SimpleDateFormat format;

      // A value exactly eight characters long is copied as is. Any other length gets today's date
      // as yyyyMMdd, and z then stays 0.
      if (sizeOf(date) == 8) {
         z = rec.append(date);
      } else {
         format = new SimpleDateFormat("yyyyMMdd");
         rec.append(format.format(new Date()));
      }
      return z;
   }
   private int appendTime(CharSink rec, CharSink tim) {
      if (debugTrace) reportStatusMessage("AppendTime.");
      int z = 0;
      SimpleDateFormat format;

      // With at least four characters, only the first four are copied; for example, 093015 writes
      // 0930. A shorter value gets the current time as HHmm.
      if (tim.length() >= 4) {
         z = rec.append(tim.getText(),4);
      } else {
         format = new SimpleDateFormat("HHmm");
         rec.append(format.format(new Date()),4);
      }

      return z;
   }
   /**
    * These helpers only pass their arguments to the shared TextFormatter, which pads each value to
    * count characters.
    */
   int appendNumber(CharSink rec, int number, int count) {
      return formatter.writePadded(rec,number,count);
   }
   int appendText(CharSink rec, String text, int count, char fill, int align) {
      return formatter.writePadded(rec,text,count,fill,align);
   }
   int appendNumberPadded(CharSink rec, int number, int count, char fill, int align) {
      return formatter.writePadded(rec,number,count,fill,align);
   }
   /**
    * Handles named parameters. A get request returns the value as text, with booleans as True or
    * False. A set request stores the value and returns an empty string. Unknown names go to the
    * base class.
    */
   @Override
   protected String getProperty(ParameterRequest request) throws ProcessingException {
      if (request.isParameter("IncludeAddenda")) {
         if (request.isGetRequest()) return includeAddenda ? "True" : "False";
         includeAddenda = request.getBooleanValue();
         return "";
      } else if (request.isParameter("ASCIIOutput")) {
         if (request.isGetRequest()) return asciiOutput ? "True" : "False";
         asciiOutput = request.getBooleanValue();
         return "";
      } else if (request.isParameter("BundleCount")) {
         if (request.isGetRequest()) return "" + getBundleCount();
         // Bundle count and index go through the validating setters, so bad values throw just as
         // they do there.
         setBundleCount(request.getIntValue());
         return "";
      } else if (request.isParameter("BundleIndex")) {
         if (request.isGetRequest()) return "" + getBundleIndex();
         setBundleIndex(request.getIntValue());
         return "";
      } else if (request.isParameter("Overwrite")) {
         if (request.isGetRequest()) return overwrite ? "True" : "False";
         overwrite = request.getBooleanValue();
         return "";
      } else if (request.isParameter("OverwriteRemoteFile")) {
         if (request.isGetRequest()) return overwriteRemoteFile ? "True" : "False";
         overwriteRemoteFile = request.getBooleanValue();
         return "";
      } else if (request.isParameter("ArchiveType")) {
         if (request.isGetRequest()) return archiveType.getText();
         archiveType.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("ResendIndicator")) {
         if (request.isGetRequest()) return resendIndicator ? "True" : "False";
         resendIndicator = request.getBooleanValue();
         return "";
      } else if (request.isParameter("TestFile")) {
         if (request.isGetRequest()) return testFile ? "True" : "False";
         testFile = request.getBooleanValue();
         return "";
      } else if (request.isParameter("FileCreationDate")) {
         if (request.isGetRequest()) return fileCreationDate.getText();
         fileCreationDate.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("FileCreationTime")) {
         if (request.isGetRequest()) return fileCreationTime.getText();
         fileCreationTime.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("CashLetterCreationDate")) {
         if (request.isGetRequest()) return cashLetterCreationDate.getText();
         cashLetterCreationDate.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("CashLetterCreationTime")) {
         if (request.isGetRequest()) return cashLetterCreationTime.getText();
         cashLetterCreationTime.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("FedWorkType")) {
         if (request.isGetRequest()) return fedWorkType.getText();
         fedWorkType.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("BundleCreationDate")) {
         // Bundle properties act on the current bundle and throw when bundleIndex is out of range.
         if (request.isGetRequest()) return getCurrentBundle().creationDate.getText();
         getCurrentBundle().creationDate.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("FileId")) {
         if (request.isGetRequest()) return fileId.getText();
         fileId.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("FileUserField")) {
         if (request.isGetRequest()) return fileUserField.getText();
         fileUserField.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("ReservedField")) {
         if (request.isGetRequest()) return reservedField.getText();
         reservedField.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("CountryCode")) {
         if (request.isGetRequest()) return countryCode.getText();
         countryCode.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("BundleId")) {
         if (request.isGetRequest()) return getCurrentBundle().bundleId.getText();
         getCurrentBundle().bundleId.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("ReturnAcceptance")) {
         if (request.isGetRequest()) return returnAcceptance.getText();
         returnAcceptance.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("DebugTrace")) {
         if (request.isGetRequest()) return debugTrace ? "True" : "False";
         debugTrace = request.getBooleanValue();
         return "";
      } else if (request.isParameter("AllowAllBOFDIndicators")) {
         if (request.isGetRequest()) return allowAllBofdIndicators ? "True" : "False";
         allowAllBofdIndicators = request.getBooleanValue();
         return "";
      } else if (request.isParameter("BOFDIndicator")) {
         if (request.isGetRequest()) return String.valueOf(bofdIndicator);
         // Without AllowAllBOFDIndicators, only the first character of the value is checked, and
         // it must be 'Y', 'U' or 'N'.
         if (allowAllBofdIndicators) {
            bofdIndicator = request.getStringValue().charAt(0);
         } else {
            switch (request.getStringValue().charAt(0)) {
               case 'Y':
               case 'U':
               case 'N':
                  bofdIndicator = request.getStringValue().charAt(0);
                  break;
               default:
                  throw new ProcessingException(-1,"Invalid BOFDIndicator.");

            }
         }
         return "";
      } else if (request.isParameter("DetailAddendumRecordNumber")) {
         if (request.isGetRequest()) return detailAddendumRecordNumber.getText();
         detailAddendumRecordNumber.setText(request.getStringValue());
         return "";
      } else if (request.isParameter("CheckIsCredit")) {
         Bundle b = (Bundle)bundles.elementAt(bundleIndex);
         int len = b.checks.size();
         Check chk;
         CharSink temp;

         // The request index addresses a check in the current bundle; an index outside its check
         // list throws.
         if (request.getIndex() >= 0 && request.getIndex() < len) {
            chk = (Check)b.checks.elementAt(request.getIndex());
         } else {
            temp = new CharSink(); temp.setText("Check at index "); temp.append(request.getIndex()); temp.append(" is null.");
            throw new ProcessingException(-1,temp.getText());
         }

         if (request.isGetRequest()) {
            return chk.isCredit() ? "True" : "False";
         } else {
            // Changing the flag moves the check between the credit and detail sequences at the
            // next build, which also changes the control counts and totals.
            chk.setCredit(request.getBooleanValue());
         }
         return "";
      } else {
         return super.getProperty(request);
      }
   }
}
