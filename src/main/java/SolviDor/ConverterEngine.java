/*
 * Converts a whole ACH file to XML or back, keeping one record at a time in the AchFile fields it
 * inherits: convertXML parses each 94-character line with AchFile's parsers, and convertACH
 * rebuilds each record from an XML element's children and formats it. Both directions call
 * startFile first, then pass every record through nextRecord, which enforces the record order and
 * resets the batch totals. countEntry, endBatch and endFile then accumulate the totals and apply
 * the verify mode to the control records. Input is read from the stream, else the file, else the
 * string; output goes to the stream, else the file, else outputString.
 */
package SolviDor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The Achconverter engine. AchFile holds one record of each kind and parses, formats and writes it
 * as XML; this class walks a whole file through it one record at a time, in either direction:
 * ACH records to a File element holding one Batch element per batch (convertXML), or that XML back
 * to ACH records padded with all-'9' lines to whole blocks of ten (convertACH). On the way it adds
 * up the entries of each batch and of the file and checks, computes or ignores the control
 * records' totals as the verify mode says.
 */
public class ConverterEngine extends AchFile {

  /**
   * Ends each XML line and each ACH record, including the last one written.
   */
  private static final String EOL = "\r\n";

  /** Fills the last block of an ACH file up to ten records. */
  private static final String BLOCK_PADDING =
      "9999999999999999999999999999999999999999999999999999999999999999999999999999999999999999999999";

  /**
   * Stays null when the owner is not a ConverterComponent; reported errors are then dropped.
   */
  private ConverterComponent listener;

  /**
   * An empty path or string means "not set"; readInput and writeOutput try the stream first, then
   * the file, and only then the string.
   */
  private String inputFile = "";
  private String inputString = "";
  private String outputFile = "";
  private String outputString = "";
  private InputStream inputStream = null;
  private OutputStream outputStream = null;

  /** 0 validates the control totals, 1 computes them, 2 takes them as given. */
  private int verifyMode = 0;

  /** Type of the last record converted, 0 before the file header. */
  private char lastRecord;
  /** Records converted so far, the block padding not included. */
  private int recordCount;
  /**
   * Number of batch control records converted; startFile clears it, endBatch adds one.
   */
  private int batchTotal;
  /**
   * Detail and addenda records of the current batch; nextRecord clears the batch sums at each
   * batch header.
   */
  private long batchEntries;
  /**
   * Sum of the eight-digit routing prefixes; it is cut to ten digits only in verifyTotals, so the
   * long holds the full sum until then.
   */
  private long batchHash;
  private long batchDebits;
  private long batchCredits;
  private long fileEntries;
  private long fileHash;
  private long fileDebits;
  private long fileCredits;

  public ConverterEngine(Object owner, Object lock) {
    super(owner, lock);
    if (owner instanceof ConverterComponent) {
      listener = (ConverterComponent) owner;
    }
  }

  @Override
  public void reportError(int errorCode, String description) {
    // With no listener the error is only dropped here; the conversion carries on.
    if (listener != null) {
      listener.fireError(errorCode, description);
    }
  }

  /** In Lenient mode a field that fails its content check is reported and kept. */
  @Override
  public long onValidationError(ProcessingException e) {
    // Returning instead of throwing lets parsing go on with the field kept as read.
    reportError(e);
    return 0;
  }

  /* Properties */

  public String getInputFile() {
    return inputFile;
  }

  public void setInputFile(String inputFile) throws ProcessingException {
    this.inputFile = ArrayUtil.normalize(inputFile);
  }

  public String getInputString() {
    return inputString;
  }

  public void setInputString(String inputString) throws ProcessingException {
    this.inputString = ArrayUtil.normalize(inputString);
  }

  public String getOutputFile() {
    return outputFile;
  }

  public void setOutputFile(String outputFile) throws ProcessingException {
    this.outputFile = ArrayUtil.normalize(outputFile);
  }

  public String getOutputString() {
    return outputString;
  }

  /**
   * A stream set here overrides inputFile and inputString until reset clears it.
   */
  public void setInputStream(InputStream inputStream) throws ProcessingException {
    this.inputStream = inputStream;
  }

  public void setOutputStream(OutputStream outputStream) throws ProcessingException {
    this.outputStream = outputStream;
  }

  public int getVerifyMode() {
    return verifyMode;
  }

  public void setVerifyMode(int verifyMode) throws ProcessingException {
    // Only 0, 1 and 2 are accepted; the old mode is kept when this throws.
    if (verifyMode < 0 || verifyMode > 2) {
      throw new ProcessingException(-1, "Invalid VerifyMode.");
    }
    this.verifyMode = verifyMode;
  }

  /* Totals of the file control record last converted */

  public long getFileBatchCount() {
    // These return the control-record fields as they stand after the last conversion, which are
    // the computed values when the verify mode is 1.
    return getBatchCount();
  }

  public long getFileBlockCount() {
    return getBlockCount();
  }

  public String getFileCreditTotal() {
    return String.valueOf(getTotalCreditAmount());
  }

  public String getFileDebitTotal() {
    return String.valueOf(getTotalDebitAmount());
  }

  public int getFileEntryCount() {
    return getEntryAddendaCount();
  }

  public String getFileEntryHash() {
    return getEntryHash();
  }

  /** The XSD of the XML that convertXML writes and convertACH reads. */
  public String getSchema() throws ProcessingException {
    // The name is relative, so the resource is looked up in this class's package;
    // try-with-resources closes it.
    try (InputStream in = ConverterEngine.class.getResourceAsStream("AchConverter.xsd")) {
      if (in == null) {
        throw new ProcessingException(-1, "The schema resource AchConverter.xsd is missing.");
      }
      return new String(readAll(in), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new ProcessingException(e, -1, "Cannot read the schema: " + e.getMessage());
    }
  }

  /* Settings */

  @Override
  protected String getProperty(ParameterRequest request) throws ProcessingException {
    // Each switch is a boolean setting: a get answers "True" or "False", a set stores
    // request.getBoolean() and answers "". Any other name goes to AchFile.
    if (request.isName("Lenient")) {
      if (request.isGet()) return isLenient() ? "True" : "False";
      setLenient(request.getBoolean());
      return "";
    } else if (request.isName("RawMerchantNumber")) {
      if (request.isGet()) return isRawMerchantNumber() ? "True" : "False";
      setRawMerchantNumber(request.getBoolean());
      return "";
    } else if (request.isName("RawRoutingNumber")) {
      if (request.isGet()) return isRawRoutingNumber() ? "True" : "False";
      setRawRoutingNumber(request.getBoolean());
      return "";
    } else if (request.isName("StrictFormat")) {
      if (request.isGet()) return isStrictFormat() ? "True" : "False";
      setStrictFormat(request.getBoolean());
      return "";
    } else if (request.isName("StrictLength")) {
      if (request.isGet()) return isStrictLength() ? "True" : "False";
      setStrictLength(request.getBoolean());
      return "";
    }
    return super.getProperty(request);
  }

  /* Methods */

  /** Clears the input, output and verify mode, and the record fields that AchFile resets. */
  @Override
  public void reset() throws ProcessingException {
    // AchFile clears its record fields first; the entry's addenda slot indexes are then put back
    // to the first slot.
    super.reset();
    inputFile = "";
    inputString = "";
    outputFile = "";
    outputString = "";
    inputStream = null;
    outputStream = null;
    verifyMode = 0;
    paymentInfoIndex = 0;
    foreignBankIndex = 0;
  }

  /**
   * ACH to XML. Lines of all '9's after the file control record are block padding and are
   * skipped. With StrictLength off, a record of another length than 94 is filled up with blanks or
   * cut to 94; with StrictFormat off, a record of an unknown type is skipped.
   */
  public void convertXML() throws ProcessingException {
    // ISO-8859-1 maps each byte to one char, so a 94-byte record is a 94-char line. "\r\n" is
    // tried first, so a CRLF ending yields a single break; trailing empty strings are dropped by
    // split.
    String[] lines = new String(readInput(), StandardCharsets.ISO_8859_1).split("\r\n|\n|\r");
    TextBuffer out = new TextBuffer();
    out.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + EOL + "<File>" + EOL);
    // Clears lastRecord and the file totals, so a second call starts from the file header again.
    startFile();

    for (int i = 0; i < lines.length; ++i) {
      String line = lines[i];
      if (line.length() == 0) {
        continue;
      }
      if (!isStrictLength() && line.length() != 94) {
        // Example: a 90-character line gets the first 4 blanks of the blanked padding; a
        // 100-character line is cut to its first 94 characters.
        line = (line + BLOCK_PADDING.replace('9', ' ')).substring(0, 94);
      }
      // All-'9' lines count as padding only after the file control record; earlier, one would be
      // read as a file control record and rejected by nextRecord.
      if (lastRecord == '9' && line.equals(BLOCK_PADDING)) {
        continue;
      }
      char type = line.charAt(0);
      // With StrictFormat on, an unknown type is not skipped; it reaches nextRecord, whose allowed
      // lists hold only record-type digits, so it throws there.
      if ("156789".indexOf(type) < 0 && !isStrictFormat()) {
        continue;
      }
      // Read before nextRecord updates lastRecord. A detail element stays open so that its addenda
      // nest inside it; only a '6' or '8' can follow a '6' or '7', so those two close it.
      boolean detailOpen = lastRecord == '6' || lastRecord == '7';
      nextRecord(type);
      if (detailOpen && (type == '6' || type == '8')) {
        out.append("</DetailRecord>" + EOL);
      }
      switch (type) {
        case '1':
          parseFileHeader(line);
          out.append(fileHeaderToXml() + EOL);
          break;
        case '5':
          parseBatchHeader(line);
          out.append("<Batch>" + EOL + batchHeaderToXml() + EOL);
          break;
        case '6':
          parseDetailRecord(line);
          // Runs after parsing because it reads the parsed routing number, code and amount.
          countEntry();
          out.append(detailRecordToXml());
          break;
        case '7':
          parseAddendaRecord(line);
          // An addenda record adds to the entry/addenda count but not to the hash or the amounts.
          ++batchEntries;
          out.append(addendaRecordToXmlBody());
          break;
        case '8':
          parseBatchControlRecord(line);
          // Runs before the XML is built, so in mode 1 the totals it sets are in the record fields
          // when batchControlRecordToXml reads them; in mode 0 a mismatch throws before anything
          // is written.
          endBatch();
          out.append(batchControlRecordToXml() + EOL + "</Batch>" + EOL);
          break;
        // Only '9' reaches here: other types were skipped above or rejected by nextRecord.
        default:
          parseFileControlRecord(line);
          endFile();
          out.append(fileControlRecordToXml() + EOL);
      }
    }
    // Also throws for empty input, where lastRecord is still 0.
    if (lastRecord != '9') {
      throw new ProcessingException(-1, "The file ends without a File Control Record.");
    }
    out.append("</File>" + EOL);
    // Encoded as UTF-8 to match the XML declaration written at the start.
    writeOutput(out.getText(), StandardCharsets.UTF_8);
  }

  /** XML to ACH. The File and Batch wrappers carry nothing; each record element becomes one record. */
  public void convertACH() throws ProcessingException {
    CharSink out = new CharSink();
    Map<String, String> fields = new HashMap<String, String>();
    // Name of the record element whose children are being collected, or null between records.
    String record = null;
    // True while a DetailRecord's fields are collected but the record is not yet written.
    boolean detailPending = false;
    startFile();

    try {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      // DTD processing and external entities are turned off for every input.
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      // A string input is parsed as characters; stream or file bytes go to the parser as bytes,
      // which then detects the encoding from the XML declaration.
      XMLStreamReader xml = (inputStream == null && inputFile.length() == 0)
          ? factory.createXMLStreamReader(new StringReader(inputString))
          : factory.createXMLStreamReader(new ByteArrayInputStream(readInput()));
      while (xml.hasNext()) {
        int event = xml.next();
        if (event == XMLStreamConstants.START_ELEMENT) {
          String name = xml.getLocalName();
          char type = recordType(name);
          if (type != 0) {
            // An addenda element nested in a DetailRecord: the detail is written from the fields
            // gathered so far, before the addenda's fields replace them, so that it precedes its
            // addenda.
            if (type == '7' && detailPending) {
              writeRecord('6', fields, out);
              detailPending = false;
            }
            detailPending = type == '6';
            record = name;
            fields.clear();
          } else if (record != null) {
            fields.put(name, xml.getElementText());
          }
        } else if (event == XMLStreamConstants.END_ELEMENT) {
          char type = recordType(xml.getLocalName());
          // The closing DetailRecord tag of a detail already written before its addenda: skip it,
          // so the detail is not written twice.
          if (type == '6' && !detailPending) {
            continue;
          }
          if (type != 0) {
            writeRecord(type, fields, out);
            detailPending = false;
            record = null;
            fields.clear();
          }
        }
      }
    } catch (XMLStreamException e) {
      throw new ProcessingException(e, -1, "Invalid XML: " + e.getMessage());
    }
    if (lastRecord != '9') {
      throw new ProcessingException(-1, "The XML ends without a FileControlRecord.");
    }
    // Example: 23 records give 7 padding lines, making 30, three whole blocks; at 20 records none
    // are added.
    for (int n = recordCount; n % 10 != 0; ++n) {
      out.append(BLOCK_PADDING + EOL);
    }
    // Characters outside ISO-8859-1 are written as '?' by getBytes.
    writeOutput(out.getText(), StandardCharsets.ISO_8859_1);
  }

  /* Record order and totals */

  private void startFile() {
    // 0 means only a file header may come next.
    lastRecord = 0;
    recordCount = 0;
    batchTotal = 0;
    fileEntries = 0;
    fileHash = 0;
    fileDebits = 0;
    fileCredits = 0;
  }

  /** Checks that a record of this type may follow the last one, and counts it. */
  private void nextRecord(char type) throws ProcessingException {
    String allowed;
    // After '5' only '6' or '8' may follow, so an empty batch is allowed; after '9' the list is
    // empty, so any record past the file control record is rejected.
    switch (lastRecord) {
      case 0:
        allowed = "1";
        break;
      case '1':
      case '8':
        allowed = "59";
        break;
      case '5':
        allowed = "68";
        break;
      case '6':
      case '7':
        allowed = "678";
        break;
      default:
        allowed = "";
    }
    if (allowed.indexOf(type) < 0) {
      // The position counts only records accepted so far; skipped blank, padding and unknown lines
      // are not counted.
      throw new ProcessingException(
          -1,
          "Invalid record type '" + type + "' at record " + (recordCount + 1) + ".");
    }
    if (type == '5') {
      batchEntries = 0;
      batchHash = 0;
      batchDebits = 0;
      batchCredits = 0;
    } else if (type == '6') {
      // Each entry's type-17 and type-18 addenda start again at the first slot.
      paymentInfoIndex = 0;
      foreignBankIndex = 0;
    }
    lastRecord = type;
    ++recordCount;
  }

  /**
   * Adds the detail record just read to the batch: the hash adds the first eight digits of the
   * routing number, and a transaction code ending in 5 to 9 is a debit, 0 to 4 a credit.
   */
  private void countEntry() {
    ++batchEntries;
    // Example: routing number "123456789" adds 12345678. A non-numeric prefix adds 0, because
    // toLong swallows the parse error.
    batchHash += toLong(ArrayUtil.slice(getRecipientRoutingNumber(), 0, 8));
    // Example: code 27 ends in 7, a debit; code 22 ends in 2, a credit.
    if (getTransactionCode() % 10 >= 5) {
      batchDebits += getTransactionAmount();
    } else {
      batchCredits += getTransactionAmount();
    }
  }

  private void endBatch() throws ProcessingException {
    // The batch sums go into the file sums before the check, so the file totals include this batch
    // even when its own check fails.
    ++batchTotal;
    fileEntries += batchEntries;
    fileHash += batchHash;
    fileDebits += batchDebits;
    fileCredits += batchCredits;
    verifyTotals("Batch Control Record", batchEntries, batchHash, batchDebits, batchCredits);
  }

  private void endFile() throws ProcessingException {
    // Includes the file control record just counted. Example: 23 records give (23 + 9) / 10 = 3
    // blocks, which matches the padding convertACH adds.
    int blocks = (recordCount + 9) / 10;
    // Mode 2 neither sets nor checks anything.
    if (verifyMode == 1) {
      setBatchCount(batchTotal);
      setBlockCount(blocks);
    } else if (verifyMode == 0) {
      compareTotal("File Control Record Batch Count", getBatchCount(), batchTotal);
      compareTotal("File Control Record Block Count", getBlockCount(), blocks);
    }
    verifyTotals("File Control Record", fileEntries, fileHash, fileDebits, fileCredits);
  }

  /** Applies the verify mode to the control record fields just read. */
  private void verifyTotals(String record, long entries, long hash, long debits, long credits)
      throws ProcessingException {
    // The entry hash keeps its ten low-order digits.
    hash %= 10000000000L;
    if (verifyMode == 1) {
      setEntryAddendaCount((int) entries);
      // Zero-padded to ten digits, e.g. 42 becomes "0000000042".
      setEntryHash(String.format("%010d", hash));
      setTotalDebitAmount(debits);
      setTotalCreditAmount(credits);
    } else if (verifyMode == 0) {
      compareTotal(record + " Entry/Addenda Count", getEntryAddendaCount(), entries);
      // A blank or non-numeric hash in the record compares as 0.
      compareTotal(record + " Entry Hash", toLong(getEntryHash()), hash);
      compareTotal(record + " Total Debit Amount", getTotalDebitAmount(), debits);
      compareTotal(record + " Total Credit Amount", getTotalCreditAmount(), credits);
    }
  }

  private void compareTotal(String name, long given, long computed) throws ProcessingException {
    if (given != computed) {
      throw new ProcessingException(
          -1,
          name + " is " + given + ", but the records give " + computed + ".");
    }
  }

  private static long toLong(String digits) {
    try {
      // Blank or non-numeric text gives 0 here, whereas number() throws for non-numeric XML
      // values.
      return digits.length() == 0 ? 0 : Long.parseLong(digits);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /* XML to record fields */

  private static char recordType(String element) {
    // Names that are not record elements give 0, meaning a wrapper or a field element.
    switch (element) {
      case "FileHeaderRecord":
        return '1';
      case "BatchHeaderRecord":
        return '5';
      case "DetailRecord":
        return '6';
      case "AddendaRecord":
        return '7';
      case "BatchControlRecord":
        return '8';
      case "FileControlRecord":
        return '9';
      default:
        return 0;
    }
  }

  /** Sets the fields of one record from its child elements and appends the record. */
  private void writeRecord(char type, Map<String, String> f, CharSink out)
      throws ProcessingException {
    // The order check comes first, so an out-of-order record throws before its values touch the
    // AchFile fields.
    nextRecord(type);
    switch (type) {
      case '1':
        setBankRoutingNumber(text(f, "BankRoutingNumber"));
        setMerchantId(text(f, "MerchantNumber"));
        setFileCreationDate(text(f, "FileCreationDate"));
        setFileCreationTime(text(f, "FileCreationTime"));
        setFileIdModifier(text(f, "FileIdModifier"));
        setBankName(text(f, "BankName"));
        setMerchantName(text(f, "MerchantName"));
        setReferenceCode(text(f, "ReferenceCode"));
        out.append(formatFileHeader());
        break;
      case '5':
        setServiceClassCode((int) number(f, "ServiceClass"));
        setStandardEntryClass(entryClassIndex(text(f, "StandardEntryClass")));
        setIatIndicator(text(f, "IATIndicator"));
        setForeignExchangeIndicator(text(f, "ForeignExchangeIndicator"));
        setForeignExchangeReferenceIndicator((int) number(f, "ForeignExchangeReferenceIndicator"));
        setForeignExchangeReference(text(f, "ForeignExchangeReference"));
        setDestinationCountryCode(text(f, "DestinationCountryCode"));
        setOriginatorId(text(f, "OriginatorID"));
        setCompanyEntryDescription(text(f, "CompanyDesc"));
        setOriginatingCurrencyCode(text(f, "OriginatingCurrencyCode"));
        setDestinationCurrencyCode(text(f, "DestinationCurrencyCode"));
        setMerchantName(text(f, "MerchantName"));
        setDiscretionaryData(text(f, "DiscretionaryData"));
        setMerchantId(text(f, "MerchantNumber"));
        setTransactionDescription(text(f, "TransactionDesc"));
        setTransactionDate(text(f, "TransactionDate"));
        setEffectiveEntryDate(text(f, "EffectiveEntryDate"));
        setSettlementDate(text(f, "SettlementDate"));
        setOriginatorStatusCode(text(f, "OriginatorStatusCode"));
        setBankRoutingNumber(text(f, "BankRoutingNumber"));
        setBatchNumber((int) number(f, "BatchNumber"));
        out.append(formatBatchHeader());
        break;
      case '6':
        setTransactionCode((int) number(f, "TransactionType"));
        setRecipientRoutingNumber(text(f, "RecipientRoutingNumber"));
        // Entry class index 10 stores the account number through the wide setter; every other
        // class uses the normal one.
        if (getStandardEntryClass() == 10) {
          setWideRecipientAccountNumber(text(f, "RecipientAccountNumber"));
        } else {
          setRecipientAccountNumber(text(f, "RecipientAccountNumber"));
        }
        setTransactionAmount(number(f, "TransactionAmount"));
        setRecipientId(text(f, "RecipientId"));
        setRecipientName(text(f, "RecipientName"));
        // Only "True", in any letter case, sets the flag; a missing element or any other text
        // clears it.
        setRecurringTransaction("True".equalsIgnoreCase(text(f, "RecurringTrans")));
        setGatewayScreeningIndicator(text(f, "GatewayScreeningIndicator"));
        setSecondaryScreeningIndicator(text(f, "SecondaryScreeningIndicator"));
        setDetailDiscretionaryData(text(f, "DiscretionaryData"));
        setAddendaCount((int) number(f, "AddendaCount"));
        setTraceNumber(text(f, "TraceNumber"));
        // Counted after the fields are set, since it reads the routing number, code and amount
        // back from them.
        countEntry();
        out.append(formatDetailRecord());
        break;
      case '7':
        setAddendaFields(f);
        ++batchEntries;
        out.append(formatAddendaRecordBody());
        break;
      case '8':
        setServiceClassCode((int) number(f, "ServiceClass"));
        setEntryAddendaCount((int) number(f, "EntryCount"));
        setEntryHash(text(f, "EntryHash"));
        setTotalDebitAmount(number(f, "DebitTotal"));
        setTotalCreditAmount(number(f, "CreditTotal"));
        setMerchantId(text(f, "MerchantNumber"));
        setMessageAuthCode(text(f, "MessageAuthCode"));
        setBankRoutingNumber(text(f, "BankRoutingNumber"));
        setBatchNumber((int) number(f, "BatchNumber"));
        // Called after the XML values are set: mode 0 compares against them, and mode 1 overwrites
        // them before the record is formatted.
        endBatch();
        out.append(formatBatchControlRecord());
        break;
      default:
        setBatchCount((int) number(f, "BatchCount"));
        setBlockCount((int) number(f, "BlockCount"));
        setEntryAddendaCount((int) number(f, "EntryCount"));
        setEntryHash(text(f, "EntryHash"));
        setTotalDebitAmount(number(f, "DebitTotal"));
        setTotalCreditAmount(number(f, "CreditTotal"));
        endFile();
        out.append(formatFileControlRecord());
    }
    out.append(EOL);
  }

  /** The addenda elements, by addenda type, as addendaRecordToXmlBody names them. */
  private void setAddendaFields(Map<String, String> f) throws ProcessingException {
    // A missing AddendaType reads as 0 and takes the last, general branch.
    int type = (int) number(f, "AddendaType");
    setAddendaTypeCode(type);
    if (type == 99 || type == 98) {
      setAddendaReturnCode(text(f, "ReturnCode"));
      setOriginalAddendaTraceNumber(text(f, "OriginalTrace"));
      setAddendaDateOfDeath(text(f, "DateOfDeath"));
      setAddendaOriginalRoutingNumber(text(f, "OriginalRoutingNumber"));
      setPaymentRelatedInformation(text(f, "PaymentRelatedInfo"));
      setAddendaTraceNumber(text(f, "AddendaTrace"));
    } else if (type == 10) {
      setIatAddendaTransactionType(text(f, "TransactionType"));
      setIatPaymentAmount(number(f, "PaymentAmount"));
      setIatForeignTrace(text(f, "ForeignTrace"));
      setIatIndividualName(text(f, "RecipientName"));
      setIatSequenceNumber(text(f, "SequenceNumber"));
    } else if (type == 11) {
      setIatOriginatorName(text(f, "OriginatorName"));
      setIatOriginatorStreetAddress(text(f, "OriginatorStreetAddress"));
      setIatSequenceNumber2(text(f, "SequenceNumber"));
    } else if (type == 12) {
      setIatOriginatorCityState(text(f, "OriginatorCityState"));
      setIatOriginatorCountryZip(text(f, "OriginatorCountryZipCode"));
      setIatSequenceNumber3(text(f, "SequenceNumber"));
    } else if (type == 13) {
      setIatOriginatingName(text(f, "OriginatingName"));
      setIatOriginatingRoutingQualifier(text(f, "OriginatingRoutingQualifier"));
      setIatOriginatingRouting(text(f, "OriginatingRouting"));
      setIatOriginatingCountryCode(text(f, "OriginatingCountryCode"));
      setIatSequenceNumber4(text(f, "SequenceNumber"));
    } else if (type == 14) {
      setIatReceivingName(text(f, "ReceivingName"));
      setIatReceivingRoutingQualifier(text(f, "ReceivingRoutingQualifier"));
      setIatReceivingRouting(text(f, "ReceivingRouting"));
      setIatReceivingCountryCode(text(f, "ReceivingCountryCode"));
      setIatSequenceNumber5(text(f, "SequenceNumber"));
    } else if (type == 15) {
      setIatOriginatorNameShort(text(f, "ReceiverID"));
      setIatOriginatorStreetAddress2(text(f, "ReceiverStreetAddress"));
      setIatSequenceNumber6(text(f, "SequenceNumber"));
    } else if (type == 16) {
      setIatOriginatorCityState2(text(f, "ReceiverCityState"));
      setIatOriginatorCountryZip2(text(f, "ReceiverCountryZipCode"));
      setIatSequenceNumber7(text(f, "SequenceNumber"));
    } else if (type == 17) {
      setPaymentInfo(paymentInfoIndex, text(f, "PaymentInfo"));
      setAddendaSequenceNumberAt(paymentInfoIndex, (int) number(f, "AddendaSequenceNumber"));
      setEntrySequenceNumber(paymentInfoIndex, text(f, "SequenceNumber"));
    } else if (type == 18) {
      setForeignBankName(foreignBankIndex, text(f, "ForeignBankName"));
      setForeignBankRoutingQualifier(foreignBankIndex, text(f, "ForeignBankRoutingQualifier"));
      setForeignBankRouting(foreignBankIndex, text(f, "ForeignBankRouting"));
      setForeignBankCountryCode(foreignBankIndex, text(f, "ForeignBankCountryCode"));
      setForeignBankSequenceNumber(foreignBankIndex, (int) number(f, "AddendaSequenceNumber"));
      setSequenceNumberText(foreignBankIndex, text(f, "SequenceNumber"));
    } else {
      setAddendaSequenceNumber((int) number(f, "SequenceNumber"));
      setPaymentRelatedInformation(text(f, "PaymentRelatedInfo"));
      setAddendaTraceNumber(text(f, "AddendaTrace"));
    }
  }

  private int entryClassIndex(String name) throws ProcessingException {
    // Tries the indexes 0 to 10 against the trimmed name; when none matches, the batch header is
    // rejected.
    for (int i = 0; i < 11; ++i) {
      if (getStandardEntryClassName(i).equals(name.trim())) {
        return i;
      }
    }
    throw new ProcessingException(-1, "Invalid or unsupported Standard Entry Class.");
  }

  /** An element left out (written only when it has a value) stands for "". */
  private static String text(Map<String, String> f, String name) {
    // A missing element reads as "", which the setters receive as an empty field.
    String value = f.get(name);
    return value == null ? "" : value;
  }

  private static long number(Map<String, String> f, String name) throws ProcessingException {
    String value = text(f, name).trim();
    try {
      // Blank gives 0; any other text that is not a whole number, e.g. "12.50", throws instead of
      // being treated as 0.
      return value.length() == 0 ? 0 : Long.parseLong(value);
    } catch (NumberFormatException e) {
      throw new ProcessingException(-1, "Error parsing XML: " + name + " is not numeric.");
    }
  }

  /* Input and output: the stream comes first, then the file, then the string. */

  private byte[] readInput() throws ProcessingException {
    try {
      // Only one source is used; the others are ignored even when set.
      if (inputStream != null) {
        return readAll(inputStream);
      }
      if (inputFile.length() > 0) {
        try (InputStream in = new FileInputStream(inputFile)) {
          return readAll(in);
        }
      }
      // ISO-8859-1 turns each character up to U+00FF into one byte, so convertXML's decoding with
      // the same charset gives the string back unchanged.
      return inputString.getBytes(StandardCharsets.ISO_8859_1);
    } catch (IOException e) {
      throw new ProcessingException(e, -1, "Cannot read the input: " + e.getMessage());
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    byte[] chunk = new byte[8192];
    // Stops at end of stream, where read returns -1; the stream is not closed here.
    for (int n; (n = in.read(chunk)) > 0; ) {
      data.write(chunk, 0, n);
    }
    return data.toByteArray();
  }

  private void writeOutput(String text, Charset charset) throws ProcessingException {
    // Cleared first, so output sent to a stream or file does not leave the previous conversion's
    // string in place.
    outputString = "";
    try {
      if (outputStream != null) {
        // The caller's stream is flushed but left open; the file stream below is closed by
        // try-with-resources.
        outputStream.write(text.getBytes(charset));
        outputStream.flush();
      } else if (outputFile.length() > 0) {
        try (OutputStream out = new FileOutputStream(outputFile)) {
          out.write(text.getBytes(charset));
        }
      } else {
        outputString = text;
      }
    } catch (IOException e) {
      throw new ProcessingException(e, -1, "Cannot write the output: " + e.getMessage());
    }
  }
}
