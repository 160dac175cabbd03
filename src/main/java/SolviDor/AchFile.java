/*
 * Holds the fields of a fixed-width ACH-style payment file and converts its six record kinds (file
 * header 1, batch header 5, detail 6, addenda 7, batch control 8, file control 9) between
 * 94-character text and XML fragments. Each kind has a formatter that starts a CharSink with its
 * type digit and writes fixed-width fields. Each kind also has a parser that checks length and
 * type digit and then feeds every slice to a validating setter. The kinds share one object:
 * merchant id and routing number pass between headers and control records, and the batch header's
 * standard entry class decides how later detail and addenda records are laid out, so it must be
 * set first.
 */
package SolviDor;

public class AchFile
    extends BaseController {

  /**
   * Used in both directions. The formatters call its writeField and writeNumericField to lay out
   * each fixed-width slot, and validateField calls its isAlphaNumeric, isNumeric and isAlpha
   * checks for restrictions 1 to 5.
   */
  private FieldValidator validator = new FieldValidator();

  /** Whether the Lenient (non-fatal when encountering invalid or malformed data) flag is set. */
  private boolean lenient = false;

  /**
   * When true, setMerchantId stores the trimmed input as given. It skips the 10-character limit
   * and the digits-only check that validateField would apply with restriction 2. The flag is read
   * on each call, so it must be set before a header or control record is parsed.
   */
  private boolean rawMerchantNumber = false;

  /** Whether the Bank Routing Number is stored without validation. */
  private boolean rawRoutingNumber = false;

  private boolean strictFormat = true;

  private boolean strictLength = true;

  /**
   * File header fields. They are package-visible, but only the setters apply trimming and
   * validation, so assigning them directly skips both. merchantId and bankRoutingNumber are also
   * written and overwritten by the batch header and batch control records.
   */
  String bankRoutingNumber = "";
  String merchantId = "";
  String fileCreationDate = "";
  String fileCreationTime = "";
  String fileIdModifier = "";
  String bankName = "";
  String merchantName = "";
  String referenceCode = "";
  /**
   * Only 10 passes setBlockingFactor. formatFileHeader writes the literal "10" rather than reading
   * this field.
   */
  int blockingFactor = 10;

  /**
   * Starts at 0, a value that setServiceClassCode refuses. formatBatchHeader and
   * formatBatchControlRecord throw on it, so a service class (200, 220 or 225) must be set, for
   * instance by reset() or a parsed batch header, before either record is written.
   */
  private int serviceClassCode = 0;
  /**
   * Index into the name table of getStandardEntryClassName, kept to 0-10 by its setter. Class 2
   * (WEB), 4 (CTX), 9 (COR) and 10 (IAT) switch the detail and addenda layouts and checks; every
   * other class uses the common layout.
   */
  private int standardEntryClass = 0;
  private int batchNumber = 0;
  private String batchDiscretionaryData = "";
  private String transactionDescription = "";
  private String transactionDate = "";
  private String effectiveEntryDate = "";
  private String originatorStatusCode = "";
  private String settlementDate = "";
  /**
   * Batch header fields read and written only when the standard entry class is 10. They occupy the
   * positions that carry merchant name, discretionary data, company id, description and
   * transaction date for every other class.
   */
  private String iatIndicator = "";
  private String foreignExchangeIndicator = "";
  private int foreignExchangeReferenceIndicator = 0;
  private String foreignExchangeReference = "";
  private String destinationCountryCode = "";
  private String originatorId = "";
  private String companyEntryDescription = "";
  private String originatingCurrencyCode = "";
  private String destinationCurrencyCode = "";

  /**
   * Detail record fields. They are replaced record by record, so they hold only the entry most
   * recently parsed or set.
   */
  private int transactionCode = 0;
  private String recipientRoutingNumber = "";
  private String recipientAccountNumber = "";
  /**
   * Integer amount with no decimal point, limited to 9999999999 so it always fits the 10-digit
   * slot at offsets 29-38.
   */
  private long transactionAmount = 0;
  private String recipientName = "";
  private boolean recurringTransaction = false;
  /**
   * Up to 9999 through its setter, which matches the four-digit slot of CTX and IAT records. For
   * other classes it must be 0 or 1 when formatting, and parsing reads it from the one-digit
   * addenda indicator.
   */
  private int addendaCount = 0;
  protected String traceNumber = "";
  private String recipientId = "";
  private String detailDiscretionaryData = "";
  private String gatewayScreeningIndicator = "";
  private String secondaryScreeningIndicator = "";
  /**
   * Fields of the 98/99 return layout and of the default addenda layout. Addenda types 10 to 18
   * use the fields that follow instead.
   */
  private int addendaTypeCode = 0;
  private String paymentRelatedInformation = "";
  private int addendaSequenceNumber = 0;
  protected String addendaTraceNumber = "";
  private String addendaReturnCode = "";
  private String originalAddendaTraceNumber = "";
  private String addendaDateOfDeath = "";
  private String addendaOriginalRoutingNumber = "";

  /**
   * IAT addenda fields, grouped by type code. Type 10 runs from the transaction type to
   * iatSequenceNumber. Type 11 uses originator name and street address, type 12 originator
   * city/state and country/zip, type 13 the originating fields and type 14 the receiving fields.
   * Types 15 and 16 use the fields ending in Short or 2. Each group closes with its own
   * seven-character sequence text.
   */
  private String iatAddendaTransactionType = "";
  private long iatPaymentAmount = 0;
  private String iatForeignTrace = "";
  private String iatIndividualName = "";
  private String iatSequenceNumber = "";
  private String iatOriginatorName = "";
  private String iatOriginatorStreetAddress = "";
  private String iatSequenceNumber2 = "";
  private String iatOriginatorCityState = "";
  private String iatOriginatorCountryZip = "";
  private String iatSequenceNumber3 = "";
  private String iatOriginatingName = "";
  private String iatOriginatingRoutingQualifier = "";
  private String iatOriginatingRouting = "";
  private String iatOriginatingCountryCode = "";
  private String iatSequenceNumber4 = "";
  private String iatReceivingName = "";
  private String iatReceivingRoutingQualifier = "";
  private String iatReceivingRouting = "";
  private String iatReceivingCountryCode = "";
  private String iatSequenceNumber5 = "";
  private String iatOriginatorNameShort = "";
  private String iatOriginatorStreetAddress2 = "";
  private String iatSequenceNumber6 = "";
  private String iatOriginatorCityState2 = "";
  private String iatOriginatorCountryZip2 = "";
  private String iatSequenceNumber7 = "";

  /**
   * Two slots for type-17 addenda records, used together with addendaSequenceNumbers and
   * entrySequenceNumbers at the index paymentInfoIndex. A third type-17 record before the cursor
   * is set back would index past slot 1 and raise ArrayIndexOutOfBoundsException.
   */
  private String[] paymentInfoArray = new String[] {"", ""};

  private int[] addendaSequenceNumbers = new int[2];

  private String[] entrySequenceNumbers = new String[] {"", ""};

  /**
   * Cursor into the three type-17 arrays. formatAddendaRecordBody and addendaRecordToXmlBody each
   * advance it after use. parseAddendaRecord fills the slot it points at without moving it.
   */
  protected int paymentInfoIndex = 0;

  /**
   * Cursor into the six type-18 arrays of five slots each. It is advanced by the same two methods
   * as paymentInfoIndex and is left unchanged by parsing.
   */
  protected int foreignBankIndex = 0;

  private String[] foreignBankNames = new String[] {"", "", "", "", ""};

  private String[] foreignBankRoutingQualifiers = new String[] {"", "", "", "", ""};

  private String[] foreignBankRoutings = new String[] {"", "", "", "", ""};

  private String[] foreignBankCountryCodes = new String[] {"", "", "", "", ""};

  private int[] foreignBankSequenceNumbers = new int[5];

  private String[] sequenceNumberTexts = new String[] {"", "", "", "", ""};

  /**
   * Totals shared by the batch control and file control records, so formatting or parsing one of
   * them changes what the other writes. The entry count is 6 digits wide in the batch control and
   * 8 in the file control.
   */
  private int entryAddendaCount = 0;
  private String entryHash = "";
  private long totalDebitAmount = 0;
  private long totalCreditAmount = 0;
  private String messageAuthCode = "";
  private int batchCount = 0;
  private int blockCount = 0;

  /**
   * Only viewResolver reaches BaseController. Every record field starts from its declared
   * initializer, which is not the same state that reset() produces (service class 0 here, 200
   * after reset).
   */
  public AchFile(Object rendererFactory, Object viewResolver) {
    super(viewResolver);
  }

  public boolean isRawMerchantNumber() {
    return rawMerchantNumber;
  }

  public boolean isRawRoutingNumber() {
    return rawRoutingNumber;
  }

  public boolean isStrictFormat() {
    return strictFormat;
  }

  public boolean isStrictLength() {
    return strictLength;
  }

  public boolean isLenient() {
    return lenient;
  }

  /**
   * Read inside validateField each time a content check fails, so it affects values set after the
   * call and never revisits values already stored.
   */
  public void setLenient(boolean lenient) {
    this.lenient = lenient;
  }

  public void setStrictLength(boolean strictLength) {
    this.strictLength = strictLength;
  }

  public void setRawMerchantNumber(boolean rawMerchantNumber) {
    this.rawMerchantNumber = rawMerchantNumber;
  }

  public void setRawRoutingNumber(boolean rawRoutingNumber) {
    this.rawRoutingNumber = rawRoutingNumber;
  }

  public void setStrictFormat(boolean strictFormat) {
    this.strictFormat = strictFormat;
  }

  /* Property Accessors */

  public String getBankRoutingNumber() {
    return bankRoutingNumber;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public String getFileCreationDate() {
    return fileCreationDate;
  }

  public String getFileCreationTime() {
    return fileCreationTime;
  }

  public String getFileIdModifier() {
    return fileIdModifier;
  }

  public String getBankName() {
    return bankName;
  }

  public String getMerchantName() {
    return merchantName;
  }

  public String getReferenceCode() {
    return referenceCode;
  }

  /**
   * Trims first because the raw path stores the value without passing through validateField, which
   * would otherwise do the trimming. With rawRoutingNumber false, the value must be empty or at
   * most 9 digits. A null argument throws NullPointerException at trim.
   */
  public void setBankRoutingNumber(String bankRoutingNumber) throws ProcessingException {
    bankRoutingNumber = bankRoutingNumber.trim();
    if (rawRoutingNumber) {
      this.bankRoutingNumber = bankRoutingNumber;
    } else {
      this.bankRoutingNumber =
          validateField(
              bankRoutingNumber,
              9,
              2,
              "Bank Routing Number");
    }
  }

  /**
   * Same shape as setBankRoutingNumber. parseFileHeader, parseBatchHeader and
   * parseBatchControlRecord all reach this setter, so the rawMerchantNumber switch governs each of
   * them.
   */
  public void setMerchantId(String merchantId) throws ProcessingException {
    merchantId = merchantId.trim();

    if (rawMerchantNumber) {
      this.merchantId = merchantId;
    } else {
      this.merchantId =
          validateField(
              merchantId,
              10,
              2,
              "Merchant Identification Number");
    }
  }

  /**
   * Six characters, digits only. Any six digits pass, since no calendar check is made here.
   */
  public void setFileCreationDate(String fileCreationDate) throws ProcessingException {
    this.fileCreationDate =
        validateField(
            fileCreationDate,
            6,
            2,
            "File Creation Date");
  }

  public void setFileCreationTime(String fileCreationTime) throws ProcessingException {
    this.fileCreationTime =
        validateField(fileCreationTime,
            4,
            2,
            "File Creation Time");
  }

  /**
   * One upper-case alphanumeric character (restriction 3). "A" or "7" pass, while "a" fails with
   * the lower-case message.
   */
  public void setFileIdModifier(String fileIdModifier) throws ProcessingException {
    this.fileIdModifier =
        validateField(
            fileIdModifier,
            1,
            3,
            "FileIdModifier");
  }

  /**
   * Printable text up to 23 characters. Longer input throws even in lenient mode, because the
   * length check in validateField sits before its try block.
   */
  public void setBankName(String bankName) throws ProcessingException {
    this.bankName =
        validateField(
            bankName,
            23,
            0,
            "Bank Name");
  }

  public void setMerchantName(String merchantName) throws ProcessingException {
    this.merchantName =
        validateField(
            merchantName,
            23,
            0,
            "Merchant (Company) Name");
  }

  public void setReferenceCode(String referenceCode) throws ProcessingException {
    this.referenceCode =
        validateField(
            referenceCode,
            8,
            0,
            "Reference Code");
  }

  /**
   * parseFileHeader passes the two-digit field at offsets 37-38 here, so a header reading "05"
   * fails with this message. reset() calls it with 10 to restore the default.
   */
  public void setBlockingFactor(int blockingFactor) throws ProcessingException {
    if (blockingFactor != 10) {
      throw new ProcessingException(
          -1,
          "Invalid Blocking Factor (Must be 10).");
    }

    this.blockingFactor = blockingFactor;
  }

  /* Record Formatters */

  public String formatFileHeader() throws ProcessingException {
    // The widths written below add up to 94: 1+2+1+9+10+6+4+1+3+2+1+23+23+8.
    CharSink sb = new CharSink();

    // Fixed-value fields
    sb.start("1");
    sb.append("01"); // Priority Code

    // This blank at offset 3 is why parseFileHeader starts the routing number at offset 4.
    sb.append(' '); // Immediate Destination is left blank.

    validator.writeField(sb, getBankRoutingNumber(), 9);

    // Same five-argument call, with a space and restriction 2, as in formatBatchHeader and
    // formatBatchControlRecord, so the merchant id is laid out identically in all three records.
    validator.writeField(
        sb,
        getMerchantId(),
        10,
        ' ',
        2);

    validator.writeField(sb, getFileCreationDate(), 6);
    validator.writeField(sb, getFileCreationTime(), 4);

    validator.writeField(sb, getFileIdModifier(), 1);

    sb.append("094"); // Record Size
    sb.append("10"); // Blocking Factor

    sb.append('1'); // Format Code

    validator.writeField(sb, getBankName(), 23);
    validator.writeField(sb, getMerchantName(), 23);
    validator.writeField(sb, getReferenceCode(), 8);

    return sb.asString();
  }

  /* Record Parsers */

  public void parseFileHeader(String record) throws ProcessingException {
    // Accepts 40 to 94 characters. Forty covers everything through the format code at offset 39,
    // and the bank name, merchant name and reference code after it may be short or missing.
    if (record.length() > 94 || record.length() < 40) {
      throw new ProcessingException(
          -1,
          "File Header Record invalid length.");
    }

    // Cache record length in a local variable.
    int rlen = record.length();
    // Fields are set in order and the first bad one throws, so a failed parse leaves the fields
    // before it already replaced and those after it unchanged.
    String recordType = readField(record, 0, 1);

    if (!recordType.equals("1")) {
      throw new ProcessingException(
          -1,
          "This is not a File Header Record (Parsed record type: " + recordType + ".");
    }

    // Immediately following the record type... always hardcoded to 01.
    if (!readField(record, 1, 2).equals("01")) {
      throw new ProcessingException(
          -1,
          "Unknown or invalid Priority Code.");
    }

    // Immediately following the priority code is the immediate destination,
    // which is left blank.

    setBankRoutingNumber(readField(record, 4, 9));
    setMerchantId(readField(record, 13, 10));
    setFileCreationDate(readField(record, 23, 6));
    setFileCreationTime(readField(record, 29, 4));
    setFileIdModifier(readField(record, 33, 1));

    // Compared as text, so "094" is the only accepted value; "94 " or "0094"-style shifts fail
    // here.
    String recordSize = readField(record, 34, 3);
    if (!recordSize.equals("094")) {
      throw new ProcessingException(
          -1,
          "Invalid Record Size. Expecting '094' but received '" + recordSize + "'.");
    }

    // parseIntField turns a non-numeric slice into a ProcessingException, and setBlockingFactor
    // rejects any numeric value other than 10.
    setBlockingFactor(parseIntField(record, 37, 2, "Blocking Factor"));

    // And the format code...
    String formatCode = readField(record, 39, 1);
    if (!formatCode.equals("1")) {
      throw new ProcessingException(
          -1,
          "Invalid format code. Expecting '1', but received '" + formatCode + "'.");
    }

    // The trailing fields may be truncated or missing.

    int fieldLen = 0;

    // Each trailing field takes whatever remains, up to its width. For a 70-character record, the
    // bank name gets min(30, 23) = 23 characters from offset 40 and the merchant name gets min(7,
    // 23) = 7 from offset 63. The reference code is not touched because 70 is not above 86, so it
    // keeps its previous value.
    if (rlen > 40) {
      fieldLen = ((rlen - 40) < 23) ? (rlen - 40) : 23;
      setBankName(readField(record, 40, fieldLen));
    }

    if (rlen > 63) {
      fieldLen = ((rlen - 63) < 23) ? (rlen - 63) : 23;
      setMerchantName(readField(record, 63, fieldLen));
    }

    if (rlen > 86) {
      fieldLen = ((rlen - 86) < 8) ? (rlen - 86) : 8;
      setReferenceCode(readField(record, 86, fieldLen));
    }
  }

  /* Additional Output Formats */

  public String fileHeaderToXml() throws ProcessingException {
    // Builds a fragment wrapped in FileHeaderRecord with no XML declaration. Element values come
    // straight from the getters, so they show the trimmed, validated forms.
    TextBuffer sb = new TextBuffer();
    sb.append("<FileHeaderRecord>");

    XmlWriter.writeTextElement(sb, "BankRoutingNumber", getBankRoutingNumber());
    XmlWriter.writeTextElement(sb, "MerchantNumber", getMerchantId());
    XmlWriter.writeTextElement(sb, "FileCreationDate", getFileCreationDate());
    XmlWriter.writeTextElement(sb, "FileCreationTime", getFileCreationTime(), true);
    XmlWriter.writeTextElement(sb, "FileIdModifier", getFileIdModifier());
    XmlWriter.writeTextElement(sb, "BankName", getBankName(), true);
    XmlWriter.writeTextElement(sb, "MerchantName", getMerchantName(), true);
    XmlWriter.writeTextElement(sb, "ReferenceCode", getReferenceCode(), true);

    sb.append("</FileHeaderRecord>");

    return sb.asString();
  }

  /* Property Accessors */

  public int getServiceClassCode() {
    return serviceClassCode;
  }

  /**
   * Returns the batch header's 20-character discretionary data. The detail record's two-character
   * field is separate and read through getDetailDiscretionaryData.
   */
  public String getDiscretionaryData() {
    return batchDiscretionaryData;
  }

  public int getStandardEntryClass() {
    return standardEntryClass;
  }

  public String getTransactionDescription() {
    return transactionDescription;
  }

  public String getTransactionDate() {
    return transactionDate;
  }

  public String getEffectiveEntryDate() {
    return effectiveEntryDate;
  }

  public String getOriginatorStatusCode() {
    return originatorStatusCode;
  }

  public int getBatchNumber() {
    return batchNumber;
  }

  public String getSettlementDate() {
    return settlementDate;
  }

  public String getIatIndicator() {
    return iatIndicator;
  }

  public String getForeignExchangeIndicator() {
    return foreignExchangeIndicator;
  }

  public int getForeignExchangeReferenceIndicator() {
    return foreignExchangeReferenceIndicator;
  }

  public String getForeignExchangeReference() {
    return foreignExchangeReference;
  }

  public String getDestinationCountryCode() {
    return destinationCountryCode;
  }

  public String getOriginatorId() {
    return originatorId;
  }

  public String getCompanyEntryDescription() {
    return companyEntryDescription;
  }

  public String getOriginatingCurrencyCode() {
    return originatingCurrencyCode;
  }

  public String getDestinationCurrencyCode() {
    return destinationCurrencyCode;
  }

  /**
   * Only 200, 220 and 225 are stored. Parsing a batch header or batch control record with any
   * other three digits fails here, and the initial 0 never passes.
   */
  public void setServiceClassCode(int serviceClassCode) throws ProcessingException {
    switch (serviceClassCode) {
      case 200:
      case 220:
      case 225:
        this.serviceClassCode = serviceClassCode;
        break;
      default:
        throw new ProcessingException(
            -1,
            "Invalid or unsupported Service Class."
        );
    }
  }

  /**
   * The bound of 11 stops at IAT (10), so the codes 11 to 24 that getStandardEntryClassName can
   * name are refused here and cannot come out of parseBatchHeader.
   */
  public void setStandardEntryClass(int standardEntryClass) throws ProcessingException {
    if (standardEntryClass < 0 || standardEntryClass >= 11) {
      throw new ProcessingException(
          -1,
          "Invalid or unsupported Standard Entry Class.");
    }

    this.standardEntryClass = standardEntryClass;
  }

  /**
   * At most 7 digits, matching the slot at offsets 87-93 of the batch header and batch control
   * records.
   */
  public void setBatchNumber(int batchNumber) throws ProcessingException {
    this.batchNumber = checkIntRange(batchNumber, 9999999, "Batch Number");
  }

  public void setDiscretionaryData(String discretionaryData) throws ProcessingException {
    this.batchDiscretionaryData =
        validateField(
            discretionaryData,
            20,
            0,
            "Discretionary Data");
  }

  public void setTransactionDescription(String transactionDescription) throws ProcessingException {
    this.transactionDescription =
        validateField(transactionDescription,
            10,
            0,
            "Transaction Description");
  }

  public void setTransactionDate(String transactionDate) throws ProcessingException {
    this.transactionDate =
        validateField(
            transactionDate,
            6,
            2,
            "Transaction Date");
  }

  public void setEffectiveEntryDate(String effectiveEntryDate) throws ProcessingException {
    this.effectiveEntryDate =
        validateField(
            effectiveEntryDate,
            6,
            2,
            "Effective Entry Date");
  }

  /**
   * One alphanumeric character, written at offset 78 of the batch header.
   */
  public void setOriginatorStatusCode(String originatorStatusCode) throws ProcessingException {
    this.originatorStatusCode =
        validateField(
            originatorStatusCode,
            1,
            1,
            "Originator Status Code");
  }

  /**
   * Three characters, digits only.
   */
  public void setSettlementDate(String processingDate) throws ProcessingException {
    this.settlementDate =
        validateField(
            processingDate,
            3,
            2,
            "Settlement Date");
  }

  public void setIatIndicator(String param) throws ProcessingException {
    this.iatIndicator = validateField(param, 16, 1, "IAT Indicator");
  }

  public void setForeignExchangeIndicator(String param) throws ProcessingException {
    this.foreignExchangeIndicator =
        validateField(param, 2, 1, "Foreign Exchange Indicator");
  }

  /**
   * Limited to 0-9 because it fills a single digit at offset 22 of an IAT batch header.
   */
  public void setForeignExchangeReferenceIndicator(int param) throws ProcessingException {
    this.foreignExchangeReferenceIndicator =
        checkIntRange(param, 9, "Foreign Exchange Reference Indicator");
  }

  public void setForeignExchangeReference(String param) throws ProcessingException {
    this.foreignExchangeReference =
        validateField(param, 15, 1, "Foreign Exchange Reference");
  }

  public void setDestinationCountryCode(String param) throws ProcessingException {
    this.destinationCountryCode =
        validateField(param, 2, 1, "Destination Country Code");
  }

  public void setOriginatorId(String param) throws ProcessingException {
    this.originatorId =
        validateField(param, 10, 1, "Originator Identification");
  }

  public void setCompanyEntryDescription(String param) throws ProcessingException {
    this.companyEntryDescription =
        validateField(param, 10, 1, "Company Entry Description");
  }

  public void setOriginatingCurrencyCode(String param) throws ProcessingException {
    this.originatingCurrencyCode =
        validateField(param, 3, 1, "Originating Currency Code");
  }

  public void setDestinationCurrencyCode(String param) throws ProcessingException {
    this.destinationCurrencyCode =
        validateField(param, 3, 1, "Destination Currency Code");
  }

  /* Record Formatters */

  public String formatBatchHeader() throws ProcessingException {
    // The switch turns the stored code back into its three-character form. It throws on anything
    // else, so a batch header cannot be written while the service class is still the initial 0.
    CharSink sb = new CharSink();

    String serviceClass = "";
    switch (getServiceClassCode()) {
      case 200:
        serviceClass = "200";
        break;
      case 220:
        serviceClass = "220";
        break;
      case 225:
        serviceClass = "225";
        break;
      default:
        throw new ProcessingException(
            -1,
            "Invalid ServiceClass specified.");
    }

    sb.start("5");
    sb.append(serviceClass);
    // Class 10 swaps merchant name, discretionary data, company id, description and date for the
    // IAT fields. Both branches end at offset 69, where the shared tail begins:
    // 1+3+16+2+1+15+2+10+3+10+3+3 and 1+3+16+20+10+3+10+6 each make 69.
    if (getStandardEntryClass() == 10) {
      // IAT. Special position for these fields. Total record length is unchanged, though.
      validator.writeField(sb, getIatIndicator(), 16);
      validator.writeField(sb, getForeignExchangeIndicator(), 2);
      validator.writeField(sb, getForeignExchangeReferenceIndicator(), 1);

      validator.writeField(sb, getForeignExchangeReference(), 15);
      validator.writeField(sb, getDestinationCountryCode(), 2);
      validator.writeField(sb, getOriginatorId(), 10);

      // Writes the three-letter class name at offsets 50-52. These are the characters
      // parseBatchHeader reads first to choose a layout.
      sb.append(getStandardEntryClassName(getStandardEntryClass()));
      validator.writeField(sb, getCompanyEntryDescription(), 10);
      validator.writeField(sb, getOriginatingCurrencyCode(), 3);
      validator.writeField(sb, getDestinationCurrencyCode(), 3);
    } else {
      // The merchant name gets a 16-character slot here, while the file header gives it 23.
      validator.writeField(sb, getMerchantName(), 16);
      validator.writeField(sb, getDiscretionaryData(), 20);
      validator.writeField(
          sb,
          getMerchantId(),
          10,
          ' ',
          2);

      sb.append(getStandardEntryClassName(getStandardEntryClass()));
      validator.writeField(sb, getTransactionDescription(), 10);
      validator.writeField(sb, getTransactionDate(), 6);
    }

    // Regardless of IAT or not, the following are consistent.
    validator.writeField(sb, getEffectiveEntryDate(), 6);
    // Shared tail for both branches: 69+6+3+1+8+7 = 94. The bankRoutingNumber that the file header
    // writes in 9 characters gets 8 here.
    validator.writeField(sb, getSettlementDate(), 3);
    validator.writeField(sb, getOriginatorStatusCode(), 1);
    validator.writeField(sb, getBankRoutingNumber(), 8);
    validator.writeField(sb, getBatchNumber(), 7);

    return sb.asString();
  }

  /* Record Parsers */

  public void parseBatchHeader(String input) throws ProcessingException {
    // Requires exactly 94 characters, unlike the file header, which accepts missing trailing
    // fields.
    if (input.length() != 94) {
      throw new ProcessingException(
          -1,
          "Batch Header Record invalid length.");
    }

    String recordType = readField(input, 0, 1);

    if (!recordType.equals("5")) {
      throw new ProcessingException(
          -1,
          "This is not a Batch Header Record (Parsed record type: " + recordType + ".");
    }

    setServiceClassCode(parseIntField(input, 1, 3, "Service Class Code"));

    // Read right after the service class because the class name at offsets 50-52 decides which of
    // the two layouts the characters at offsets 4-68 follow.
    String entryClassCode = readField(input, 50, 3);
    if (getStandardEntryClassName(10).equals(entryClassCode)) {
      setIatIndicator(readField(input, 4, 16));
      setForeignExchangeIndicator(readField(input, 20, 2));
      setForeignExchangeReferenceIndicator(parseIntField(
          input,
          22,
          1,
          "Foreign Exchange Reference Indicator"));
      setForeignExchangeReference(readField(input, 23, 15));

      setDestinationCountryCode(readField(input, 38, 2));
      setOriginatorId(readField(input, 40, 10));
      // Stored only after the IAT fields before it have parsed, so a failure there leaves the
      // previous class in place for later detail records.
      setStandardEntryClass(10);

      setCompanyEntryDescription(readField(input, 53, 10));
      setOriginatingCurrencyCode(readField(input, 63, 3));
      setDestinationCurrencyCode(readField(input, 66, 3));
    } else {
      // These three calls overwrite the merchant name and merchant id that a file header may have
      // set, from the 16- and 10-character slots of this record.
      setMerchantName(readField(input, 4, 16));
      setDiscretionaryData(readField(input, 20, 20));
      setMerchantId(readField(input, 40, 10));

      // We need to check the code table to determine which Standard
      // Entry Class this record is valid for.
      entryClassCode = readField(input, 50, 3);
      // Searches indexes 0-10 for the three-letter code. A match such as "CTX" stores 4 and stops;
      // no match leaves i at 11. "IAT" never reaches this loop because the branch above took it.
      int i = 0;
      for (i = 0; i < 11; ++i) {
        if (getStandardEntryClassName(i)
            .equals(entryClassCode)) {
          setStandardEntryClass(i);
          break;
        }
      }

      // Invalid or unsupported Entry Class Code.
      if (i == 11) {
        throw new ProcessingException(
            -1,
            "Invalid or unsupported Standard Entry Class."
        );
      }

      setTransactionDescription(readField(input, 53, 10));
      setTransactionDate(readField(input, 63, 6));
    }

    setEffectiveEntryDate(readField(input, 69, 6));
    setSettlementDate(readField(input, 75, 3));
    setOriginatorStatusCode(readField(input, 78, 1));
    // Replaces any 9-character routing number from the file header with the 8 characters at
    // offsets 79-86.
    setBankRoutingNumber(readField(input, 79, 8));
    setBatchNumber(parseIntField(input, 87, 7, "Batch Number"));
  }

  /* Additional Output Formats */

  public String batchHeaderToXml() throws ProcessingException {
    // Follows the two layouts of formatBatchHeader. Class 10 emits the IAT elements, every other
    // class the merchant elements, and both then emit the shared tail.
    TextBuffer sb = new TextBuffer();
    sb.append("<BatchHeaderRecord>");

    XmlWriter.writeElement(sb, "ServiceClass", getServiceClassCode());

    if (getStandardEntryClass() == 10) {
      // IAT
      XmlWriter.writeTextElement(sb, "IATIndicator", getIatIndicator());
      XmlWriter.writeTextElement(sb, "ForeignExchangeIndicator", getForeignExchangeIndicator());
      XmlWriter.writeElement(sb, "ForeignExchangeReferenceIndicator", getForeignExchangeReferenceIndicator());
      XmlWriter.writeTextElement(sb, "ForeignExchangeReference", getForeignExchangeReference());

      XmlWriter.writeTextElement(sb, "DestinationCountryCode", getDestinationCountryCode());
      XmlWriter.writeTextElement(sb, "OriginatorID", getOriginatorId());
      XmlWriter.writeTextElement(sb, "StandardEntryClass", getStandardEntryClassName(getStandardEntryClass()));

      XmlWriter.writeTextElement(sb, "CompanyDesc", getCompanyEntryDescription());
      XmlWriter.writeTextElement(sb, "OriginatingCurrencyCode", getOriginatingCurrencyCode());
      XmlWriter.writeTextElement(sb, "DestinationCurrencyCode", getDestinationCurrencyCode());
    } else {
      XmlWriter.writeTextElement(sb, "MerchantName", getMerchantName());
      XmlWriter.writeTextElement(sb, "DiscretionaryData", getDiscretionaryData(), true);
      XmlWriter.writeTextElement(sb, "MerchantNumber", getMerchantId());
      XmlWriter.writeTextElement(sb, "StandardEntryClass", getStandardEntryClassName(getStandardEntryClass()));

      XmlWriter.writeTextElement(sb, "TransactionDesc", getTransactionDescription());
      XmlWriter.writeTextElement(sb, "TransactionDate", getTransactionDate(), true);
    }

    XmlWriter.writeTextElement(sb, "EffectiveEntryDate", getEffectiveEntryDate());
    XmlWriter.writeTextElement(sb, "SettlementDate", getSettlementDate(), true);
    XmlWriter.writeTextElement(sb, "OriginatorStatusCode", getOriginatorStatusCode());
    XmlWriter.writeTextElement(sb, "BankRoutingNumber", getBankRoutingNumber());
    XmlWriter.writeElement(sb, "BatchNumber", getBatchNumber());

    sb.append("</BatchHeaderRecord>");

    return sb.asString();
  }

  /* Property Accessors */

  public int getTransactionCode() {
    return transactionCode;
  }

  public String getRecipientRoutingNumber() {
    return recipientRoutingNumber;
  }

  public String getRecipientAccountNumber() {
    return recipientAccountNumber;
  }

  public long getTransactionAmount() {
    return transactionAmount;
  }

  public String getRecipientName() {
    return recipientName;
  }

  public boolean isRecurringTransaction() {
    return recurringTransaction;
  }

  public int getAddendaCount() {
    return addendaCount;
  }

  public String getTraceNumber() {
    return traceNumber;
  }

  public String getRecipientId() {
    return recipientId;
  }

  public String getDetailDiscretionaryData() {
    return detailDiscretionaryData;
  }

  public String getGatewayScreeningIndicator() {
    return gatewayScreeningIndicator;
  }

  public String getSecondaryScreeningIndicator() {
    return secondaryScreeningIndicator;
  }

  /**
   * Stored without a range check. formatDetailRecord writes it in two digits, and for COR entries
   * validateCorTransactionCode limits it to 21, 26, 31 or 36.
   */
  public void setTransactionCode(int transactionCode) throws ProcessingException {
    this.transactionCode = transactionCode;
  }

  public void setRecipientRoutingNumber(String recipientRoutingNumber) throws ProcessingException {
    this.recipientRoutingNumber =
        validateField(
            recipientRoutingNumber,
            9,
            2,
            "Recipient Routing Number");
  }

  public void setRecipientAccountNumber(String recipientAccountNumber) throws ProcessingException {
    this.recipientAccountNumber =
        validateField(
            recipientAccountNumber,
            17,
            0,
            "Recipient Account Number");
  }

  /**
   * Up to 9999999999, which fills the ten-digit amount slot; a negative amount fails the range
   * check.
   */
  public void setTransactionAmount(long transactionAmount) throws ProcessingException {
    this.transactionAmount = checkLongRange(transactionAmount, 9999999999L, "Transaction Amount");
  }

  public void setRecipientId(String recipientId) throws ProcessingException {
    this.recipientId =
        validateField(recipientId, 15, 0, "Recipient Id");
  }

  public void setRecipientName(String recipientName) throws ProcessingException {
    this.recipientName =
        validateField(
            recipientName,
            22,
            0,
            "Recipient or Company Name");
  }

  /**
   * Used only for WEB (class 2). formatDetailRecord writes "R " for true and "S " for false in the
   * two-character discretionary slot, and parseDetailRecord maps those two codes back.
   */
  public void setRecurringTransaction(boolean recurringTransaction) throws ProcessingException {
    this.recurringTransaction = recurringTransaction;
  }

  /**
   * The range 0-9999 fits the four-digit slots of CTX and IAT. The tighter 0-1 limit of other
   * classes is applied when their records are formatted and parsed.
   */
  public void setAddendaCount(int addendaCount) throws ProcessingException {
    this.addendaCount = checkIntRange(addendaCount, 9999, "Addenda Count");
  }

  /**
   * Fifteen characters, digits only, written at offsets 79-93 of every detail record.
   */
  public void setTraceNumber(String traceNumber) throws ProcessingException {
    this.traceNumber =
        validateField(
            traceNumber,
            15,
            2,
            "Trace Number");
  }

  public void setDetailDiscretionaryData(String detailDiscretionaryData)
      throws ProcessingException {
    this.detailDiscretionaryData =
        validateField(
            detailDiscretionaryData,
            2,
            1,
            "Discretionary Data");
  }

  /**
   * One alphanumeric character, read and written only in IAT detail records at offset 76; the
   * secondary indicator follows at 77.
   */
  public void setGatewayScreeningIndicator(String param) throws ProcessingException {
    this.gatewayScreeningIndicator =
        validateField(param, 1, 1, "Gateway Screening Indicator");
  }

  public void setSecondaryScreeningIndicator(String param) throws ProcessingException {
    this.secondaryScreeningIndicator =
        validateField(param, 1, 1, "Secondary Screening Indicator");
  }

  // IAT detail records carry a recipient account number of up to 35 characters.
  public void setWideRecipientAccountNumber(String recipientAccountNumber)
      throws ProcessingException {
    this.recipientAccountNumber =
        validateField(
            recipientAccountNumber,
            35,
            0,
            "Recipient Account Number");
  }

  /* Record Formatters */

  public String formatDetailRecord() throws ProcessingException {
    // The layout depends on the stored standard entry class, so the batch header's class must
    // already be set. COR rules are checked before anything is written.
    CharSink sb = new CharSink();

    // A COR entry needs transaction code 21, 26, 31 or 36, at least one addenda record and a zero
    // amount. For example, code 22, or amount 100 with code 21, throws.
    if (getStandardEntryClass() == 9) {
      validateCorTransactionCode();

      if (getAddendaCount() == 0) {
        throw new ProcessingException(
            -1,
            "COR (Notification of Change) detail records must be "
            + "followed by an addenda record containing the corrected data.");
      }

      if (getTransactionAmount() != 0) {
        throw new ProcessingException(
            -1,
            "COR detail records must have a zero dollar transaction amount.");
      }
    }

    sb.start("6");
    // IAT widths are 1+2+9+4+13+10+35+2+1+1+1+15 = 94. The addenda count sits at offset 12 and the
    // 35-character account number at offset 39.
    if (getStandardEntryClass() == 10) {
      validator.writeField(sb, getTransactionCode(), 2);
      validator.writeField(sb, getRecipientRoutingNumber(), 9);
      validator.writeField(sb, getAddendaCount(), 4);
      validator.writeField(sb, "", 13); // Unused for IAT.
      validator.writeField(sb, getTransactionAmount(), 10);
      validator.writeField(sb, getRecipientAccountNumber(), 35);

      validator.writeField(sb, "", 2); // Unused for IAT.

      validator.writeField(sb, getGatewayScreeningIndicator(), 1);
      validator.writeField(sb, getSecondaryScreeningIndicator(), 1);

      // Addenda Record Indicator... can be 0 or 1.
      if (getAddendaCount() > 0) {
        sb.append('1');
      } else {
        sb.append('0');
      }

      // The indicator written just before is 1 for any count above 0, so an IAT entry with three
      // addenda writes 1 and the count 0003.
      validator.writeField(sb, getTraceNumber(), 15);
    } else {
      // Every class other than IAT shares these first 54 characters: 1+2+9+17+10+15.
      validator.writeField(sb, getTransactionCode(), 2);
      validator.writeField(sb, getRecipientRoutingNumber(), 9);
      validator.writeField(sb, getRecipientAccountNumber(), 17);
      validator.writeField(sb, getTransactionAmount(), 10);
      validator.writeField(sb, getRecipientId(), 15);

      // The CTX record has a slightly different format.
      if (getStandardEntryClass() == 4) {
        // CTX puts the four-digit addenda count at offset 54, then a 16-character name, two
        // blanks, two characters of discretionary data, a one-character indicator and the trace
        // number: 54+4+16+2+2+2+1+15 = 94. The indicator is 1 for any count from 1 to 9999.
        validator.writeField(sb, getAddendaCount(), 4);

        validator.writeField(sb, getRecipientName(), 16);
        sb.append("  ");

        validator.writeField(sb, getDetailDiscretionaryData(), 2);

        // Addenda Record Indicator... can be 0 or 1.
        if (getAddendaCount() > 0) {
          sb.append('1');
        } else {
          sb.append('0');
        }

        validator.writeField(sb, getTraceNumber(), 15);
      } // Most other records...
      else {
        // Other classes allow 0 or 1 addenda. A count above 9 fails here, before the name is
        // written, and a count of 2 to 9 fails at the check below, so only 0 or 1 reaches the
        // one-digit indicator. Layout: 54+22+2+1+15 = 94.
        if (getAddendaCount() > 9) {
          throw new ProcessingException(
              -1,
              "Detail Addenda Count exceeds maximum value for non-CTX records. "
              + "(0-9 is the valid range).");
        }

        validator.writeField(sb, getRecipientName(), 22);

        // WEB records use a 2-character payment type code instead of discretionary data.
        if (getStandardEntryClass() == 2) {
          // The recurring flag replaces the discretionary data only for class 2, so
          // setDetailDiscretionaryData has no effect on a WEB record's text.
          if (isRecurringTransaction()) {
            sb.append("R ");
          } else {
            sb.append("S ");
          }
        } else {
          validator.writeField(sb, getDetailDiscretionaryData(), 2);
        }

        // Only one addenda record allowed for records that aren't CTX.
        if (getAddendaCount() > 1) {
          throw new ProcessingException(
              -1,
              "Only one addenda record allowed for this Standard Entry Class.");
        }

        // Addenda Record Indicator
        sb.append(getAddendaCount());

        // Trace number.
        validator.writeField(sb, getTraceNumber(), 15);
      }
    }

    return sb.asString();
  }

  /* Record Parsers */

  public void parseDetailRecord(String input) throws ProcessingException {
    // Reads the layout chosen by the stored standard entry class, normally set by
    // parseBatchHeader. Parsing a detail before any batch header uses class 0 (PPD), or whatever
    // class the previous batch left.
    if (input.length() != 94) {
      throw new ProcessingException(
          -1,
          "Detail Record invalid length.");
    }

    String recordType = readField(input, 0, 1);
    if (!recordType.equals("6")) {
      throw new ProcessingException(
          -1,
          "This is not a Detail Record (Parsed record type: " + recordType + ".");
    }

    // IAT offsets: code 1-2, routing 3-11, count 12-15, unused 16-28, amount 29-38, account 39-73,
    // unused 74-75, screening indicators 76 and 77, indicator 78, trace 79-93.
    if (getStandardEntryClass() == 10) {
      setTransactionCode(parseIntField(input, 1, 2, "Detail Record Transaction Type"));
      setRecipientRoutingNumber(readField(input, 3, 9));
      setAddendaCount(parseIntField(input, 12, 4, "Addenda Count"));
      setTransactionAmount(parseLongField(
          input,
          29,
          10,
          "Detail Record Transaction Amount"));
      setWideRecipientAccountNumber(readField(input, 39, 35));
      setGatewayScreeningIndicator(readField(input, 76, 1));
      setSecondaryScreeningIndicator(readField(input, 77, 1));

      // Validate the addenda record indicator value against the addenda record count.
      int addendaRecordIndicator = parseIntField(
          input,
          78,
          1,
          "Detail Addenda Record Indicator");
      // The indicator must be 0 or 1 and agree with the count. A count of 3 with indicator 1
      // passes, while a count of 3 with indicator 0, or a count of 0 with indicator 1, fails.
      if (addendaRecordIndicator > 1) {
        throw new ProcessingException(
            -1,
            "Invalid Addenda Record Indicator."
        );
      }

      if (addendaRecordIndicator == 0 && getAddendaCount() > 0) {
        throw new ProcessingException(
            -1,
            "Number of Addenda Records and Addenda Record Indicator are mismatched."
        );
      }

      if (addendaRecordIndicator == 1 && getAddendaCount() == 0) {
        throw new ProcessingException(
            -1,
            "Number of Addenda Records and Addenda Record Indicator are mismatched."
        );
      }

      setTraceNumber(readField(input, 79, 15));
    } else {
      setTransactionCode(parseIntField(input, 1, 2, "Detail Record Transaction Type"));
      setRecipientRoutingNumber(readField(input, 3, 9));
      setRecipientAccountNumber(readField(input, 12, 17));
      setTransactionAmount(parseLongField(
          input,
          29,
          10,
          "Detail Record Transaction Amount"));

      setRecipientId(readField(input, 39, 15));

      // CTX reads the count at offsets 54-57 and a 16-character name at 58-73, skips the two
      // blanks at 74-75, and applies the same indicator checks as IAT.
      if (getStandardEntryClass() == 4) {
        setAddendaCount(parseIntField(input, 54, 4, "Addenda Count"));

        setRecipientName(readField(input, 58, 16));

        setDetailDiscretionaryData(readField(input, 76, 2));

        // Validate the addenda record indicator value against the addenda record count.
        int addendaRecordIndicator = parseIntField(
            input,
            78,
            1,
            "Detail Addenda Record Indicator");
        if (addendaRecordIndicator > 1) {
          throw new ProcessingException(
              -1,
              "Invalid Addenda Record Indicator."
          );
        }

        if (addendaRecordIndicator == 0 && getAddendaCount() > 0) {
          throw new ProcessingException(
              -1,
              "Number of Addenda Records and Addenda Record Indicator are mismatched."
          );
        }

        if (addendaRecordIndicator == 1 && getAddendaCount() == 0) {
          throw new ProcessingException(
              -1,
              "Number of Addenda Records and Addenda Record Indicator are mismatched."
          );
        }
      } else {
        // Non-CTX classes take a 22-character name at offsets 54-75, and the two characters at
        // 76-77 as either a WEB payment type or discretionary data.
        setRecipientName(readField(input, 54, 22));

        if (getStandardEntryClass() == 2) {
          // Only "R " and "S " are accepted, including the trailing space, so "R1" or "  " throws.
          String paymentTypeCode = readField(input, 76, 2);
          if (paymentTypeCode.equals("R ")) {
            setRecurringTransaction(true);
          } else if (paymentTypeCode.equals("S ")) {
            setRecurringTransaction(false);
          } else {
            throw new ProcessingException(
                -1,
                "Invalid value returned for Detail Payment Type Code.");
          }
        } else {
          setDetailDiscretionaryData(readField(input, 76, 2));
        }

        // For these classes the one-digit indicator at offset 78 is the count itself, so a value
        // of 2 or more is rejected just below.
        setAddendaCount(parseIntField(input, 78, 1, "Detail Addenda Record Indicator"));

        // Only one addenda record is allowed for these classes.
        if (getAddendaCount() > 1) {
          throw new ProcessingException(
              -1,
              "Only one addenda record allowed for this Standard Entry Class.");
        }

        // COR entries are checked after their fields are stored, so a failing record still leaves
        // its transaction code and count in place.
        if (getStandardEntryClass() == 9) {
          validateCorTransactionCode();

          if (getAddendaCount() == 0) {
            throw new ProcessingException(
                -1,
                "COR (Notification of Change) detail records should "
                + "always be followed by a single addenda record "
                + "containing a correction to the original transaction. "
                + "No such addenda record was found."
            );
          }
        }
      }

      // The trace number at offsets 79-93 is read for every non-IAT class, CTX included.
      setTraceNumber(readField(input, 79, 15));
    }
  }

  /* Additional Output Formats */

  public String detailRecordToXml() throws ProcessingException {
    // The class attribute carries the three-letter name of the stored class. IAT leaves out
    // recipient id and name. The element after the amount depends on the class: the recurring flag
    // for WEB, the two screening indicators for IAT, and discretionary data for every other class.
    TextBuffer sb = new TextBuffer();
    sb.append("<DetailRecord class=\"" + getStandardEntryClassName(getStandardEntryClass()) + "\">");

    XmlWriter.writeElement(sb, "TransactionType", getTransactionCode());

    XmlWriter.writeTextElement(sb, "RecipientRoutingNumber", getRecipientRoutingNumber());
    XmlWriter.writeTextElement(sb, "RecipientAccountNumber", getRecipientAccountNumber());
    XmlWriter.writeElement(sb, "TransactionAmount", getTransactionAmount());

    if (getStandardEntryClass() != 10) {
      XmlWriter.writeTextElement(sb, "RecipientId", getRecipientId(), true);
      XmlWriter.writeTextElement(sb, "RecipientName", getRecipientName());
    }

    if (getStandardEntryClass() == 2) {
      XmlWriter.writeElement(sb, "RecurringTrans", isRecurringTransaction() ? "True" : "False");
    } else if (getStandardEntryClass() == 10) {
      XmlWriter.writeElement(sb, "GatewayScreeningIndicator", getGatewayScreeningIndicator());
      XmlWriter.writeElement(sb, "SecondaryScreeningIndicator", getSecondaryScreeningIndicator());
    } else {
      XmlWriter.writeTextElement(sb, "DiscretionaryData", getDetailDiscretionaryData());
    }

    XmlWriter.writeElement(sb, "AddendaCount", getAddendaCount());
    XmlWriter.writeTextElement(sb, "TraceNumber", getTraceNumber());

    return sb.asString();
  }

  /* Property Accessors */

  public int getAddendaTypeCode() {
    return addendaTypeCode;
  }

  public String getPaymentRelatedInformation() {
    return paymentRelatedInformation;
  }

  public int getAddendaSequenceNumber() {
    return addendaSequenceNumber;
  }

  public String getAddendaTraceNumber() {
    return addendaTraceNumber;
  }

  public String getAddendaReturnCode() {
    return addendaReturnCode;
  }

  public String getOriginalAddendaTraceNumber() {
    return originalAddendaTraceNumber;
  }

  public String getAddendaDateOfDeath() {
    return addendaDateOfDeath;
  }

  public String getAddendaOriginalRoutingNumber() {
    return addendaOriginalRoutingNumber;
  }

  public String getIatAddendaTransactionType() {
    return iatAddendaTransactionType;
  }

  public long getIatPaymentAmount() {
    return iatPaymentAmount;
  }

  public String getIatForeignTrace() {
    return iatForeignTrace;
  }

  public String getIatIndividualName() {
    return iatIndividualName;
  }

  public String getIatSequenceNumber() {
    return iatSequenceNumber;
  }

  public String getIatOriginatorName() {
    return iatOriginatorName;
  }

  public String getIatOriginatorStreetAddress() {
    return iatOriginatorStreetAddress;
  }

  public String getIatSequenceNumber2() {
    return iatSequenceNumber2;
  }

  public String getIatOriginatorCityState() {
    return iatOriginatorCityState;
  }

  public String getIatOriginatorCountryZip() {
    return iatOriginatorCountryZip;
  }

  public String getIatSequenceNumber3() {
    return iatSequenceNumber3;
  }

  public String getIatOriginatingName() {
    return iatOriginatingName;
  }

  public String getIatOriginatingRoutingQualifier() {
    return iatOriginatingRoutingQualifier;
  }

  public String getIatOriginatingRouting() {
    return iatOriginatingRouting;
  }

  public String getIatOriginatingCountryCode() {
    return iatOriginatingCountryCode;
  }

  public String getIatSequenceNumber4() {
    return iatSequenceNumber4;
  }

  public String getIatReceivingName() {
    return iatReceivingName;
  }

  public String getIatReceivingRoutingQualifier() {
    return iatReceivingRoutingQualifier;
  }

  public String getIatReceivingRouting() {
    return iatReceivingRouting;
  }

  public String getIatReceivingCountryCode() {
    return iatReceivingCountryCode;
  }

  public String getIatSequenceNumber5() {
    return iatSequenceNumber5;
  }

  public String getIatOriginatorNameShort() {
    return iatOriginatorNameShort;
  }

  public String getIatOriginatorStreetAddress2() {
    return iatOriginatorStreetAddress2;
  }

  public String getIatSequenceNumber6() {
    return iatSequenceNumber6;
  }

  public String getIatOriginatorCityState2() {
    return iatOriginatorCityState2;
  }

  public String getIatOriginatorCountryZip2() {
    return iatOriginatorCountryZip2;
  }

  public String getIatSequenceNumber7() {
    return iatSequenceNumber7;
  }

  /**
   * The index must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException from the array
   * access.
   */
  public String getPaymentInfo(int index) {
    return paymentInfoArray[index];
  }

  public int getAddendaSequenceNumber(int index) {
    return addendaSequenceNumbers[index];
  }

  public String getEntrySequenceNumber(int index) {
    return entrySequenceNumbers[index];
  }

  /**
   * Indexes 0 to 4 are valid for this getter and the other type-18 getters, matching the five
   * slots of each array.
   */
  public String getForeignBankName(int index) {
    return foreignBankNames[index];
  }

  public String getForeignBankRoutingQualifier(int index) {
    return foreignBankRoutingQualifiers[index];
  }

  public String getForeignBankRouting(int index) {
    return foreignBankRoutings[index];
  }

  public String getForeignBankCountryCode(int index) {
    return foreignBankCountryCodes[index];
  }

  public int getForeignBankSequenceNumber(int index) {
    return foreignBankSequenceNumbers[index];
  }

  public String getSequenceNumberText(int index) {
    return sequenceNumberTexts[index];
  }

  /**
   * Any value from 0 to 99 is stored. Types 10 to 18, 98 and 99 have their own layouts, and every
   * other code uses the default layout in formatting, parsing and XML.
   */
  public void setAddendaTypeCode(int addendaTypeCode) throws ProcessingException {
    if (addendaTypeCode < 0 || addendaTypeCode > 99) {
      throw new ProcessingException(-1, "Invalid Addenda Type.");
    }

    this.addendaTypeCode = addendaTypeCode;
  }

  /**
   * Up to 80 printable characters. The 98/99 layout has room for only 44 of them, while the
   * default and type-17 layouts write 80.
   */
  public void setPaymentRelatedInformation(String paymentRelatedInformation)
      throws ProcessingException {
    this.paymentRelatedInformation =
        validateField(
            paymentRelatedInformation,
            80,
            0,
            "Payment Related Information");
  }

  /**
   * Four digits, written at offsets 83-86 of the default layout.
   */
  public void setAddendaSequenceNumber(int addendaSequenceNumber) throws ProcessingException {
    this.addendaSequenceNumber = checkIntRange(addendaSequenceNumber, 9999, "Addenda Sequence Number");
  }

  public void setAddendaTraceNumber(String addendaTraceNumber) throws ProcessingException {
    this.addendaTraceNumber =
        validateField(
            addendaTraceNumber,
            15,
            2,
            "Addenda Trace (Entry Detail Sequence Number)");
  }

  /**
   * Three upper-case alphanumeric characters, such as "R14" or "C01"; "r14" fails. For COR entries
   * it must also pass validateChangeCode.
   */
  public void setAddendaReturnCode(String addendaReturnCode) throws ProcessingException {
    this.addendaReturnCode =
        validateField(
            addendaReturnCode,
            3,
            3,
            "Addenda Return Code");
  }

  public void setOriginalAddendaTraceNumber(String originalAddendaTraceNumber)
      throws ProcessingException {
    this.originalAddendaTraceNumber =
        validateField(
            originalAddendaTraceNumber,
            15,
            2,
            "Original Addenda Trace Number");
  }

  /**
   * Six digits. formatAddendaRecordBody keeps the date only for return codes R14 and R15 and
   * clears it for every other code.
   */
  public void setAddendaDateOfDeath(String addendaDateOfDeath) throws ProcessingException {
    this.addendaDateOfDeath =
        validateField(
            addendaDateOfDeath,
            6,
            2,
            "Addenda Date of Death");
  }

  /**
   * Eight digits, written at offsets 27-34 of the 98/99 layout.
   */
  public void setAddendaOriginalRoutingNumber(String addendaOriginalRoutingNumber)
      throws ProcessingException {
    this.addendaOriginalRoutingNumber =
        validateField(
            addendaOriginalRoutingNumber,
            8,
            2,
            "Addenda Original Routing Number");
  }

  public void setIatAddendaTransactionType(String param) throws ProcessingException {
    this.iatAddendaTransactionType =
        validateField(param, 3, 3, "IAT Addenda Transaction Type");
  }

  /**
   * Same ten-digit limit as the detail amount, although the type-10 addenda gives it an
   * 18-character slot at offsets 6-23.
   */
  public void setIatPaymentAmount(long param) throws ProcessingException {
    this.iatPaymentAmount = checkLongRange(param, 9999999999L, "IAT Addenda Payment Amount");
  }

  public void setIatForeignTrace(String param) throws ProcessingException {
    this.iatForeignTrace =
        validateField(param, 22, 0, "IAT Addenda Foreign Trace");
  }

  public void setIatIndividualName(String param) throws ProcessingException {
    this.iatIndividualName =
        validateField(param, 35, 0, "IAT Addenda Individual Name");
  }

  public void setIatSequenceNumber(String param) throws ProcessingException {
    this.iatSequenceNumber =
        validateField(param, 7, 2, "IAT Addenda Sequence Number");
  }

  /**
   * Restriction 6 is outside 0-5, so only trimming and the 35-character limit apply to this field
   * and to the others set with 6.
   */
  public void setIatOriginatorName(String param) throws ProcessingException {
    this.iatOriginatorName =
        validateField(param, 35, 6, "IAT Addenda Originator Name");
  }

  public void setIatOriginatorStreetAddress(String param) throws ProcessingException {
    this.iatOriginatorStreetAddress =
        validateField(
            param,
            35,
            0,
            "IAT Addenda Originator Street Address");
  }

  public void setIatSequenceNumber2(String param) throws ProcessingException {
    this.iatSequenceNumber2 =
        validateField(param, 7, 2, "IAT Addenda Sequence Number");
  }

  public void setIatOriginatorCityState(String param) throws ProcessingException {
    this.iatOriginatorCityState =
        validateField(
            param,
            35,
            6,
            "IAT Addenda Originator City/State");
  }

  public void setIatOriginatorCountryZip(String param) throws ProcessingException {
    this.iatOriginatorCountryZip =
        validateField(
            param,
            35,
            6,
            "IAT Addenda Originator Country/Zip Code");
  }

  public void setIatSequenceNumber3(String param) throws ProcessingException {
    this.iatSequenceNumber3 =
        validateField(param, 7, 2, "IAT Addenda Sequence Number");
  }

  public void setIatOriginatingName(String param) throws ProcessingException {
    this.iatOriginatingName =
        validateField(param, 35, 6, "IAT Addenda Originating Name");
  }

  public void setIatOriginatingRoutingQualifier(String param) throws ProcessingException {
    this.iatOriginatingRoutingQualifier =
        validateField(
            param,
            2,
            0,
            "IAT Addenda Originating Routing Qualifier");
  }

  public void setIatOriginatingRouting(String param) throws ProcessingException {
    this.iatOriginatingRouting =
        validateField(
            param,
            34,
            0,
            "IAT Addenda Originating Routing");
  }

  public void setIatOriginatingCountryCode(String param) throws ProcessingException {
    this.iatOriginatingCountryCode =
        validateField(
            param, 3,
            0,
            "IAT Addenda Originating Country Code");
  }

  public void setIatSequenceNumber4(String param) throws ProcessingException {
    this.iatSequenceNumber4 =
        validateField(param, 7, 2, "IAT Addenda Sequence Number");
  }

  public void setIatReceivingName(String param) throws ProcessingException {
    this.iatReceivingName =
        validateField(
            param,
            35,
            0,
            "IAT Addenda Receiving Name");
  }

  public void setIatReceivingRoutingQualifier(String param) throws ProcessingException {
    this.iatReceivingRoutingQualifier =
        validateField(
            param,
            2,
            0,
            "IAT Addenda Receiving Routing Qualifier");
  }

  public void setIatReceivingRouting(String param) throws ProcessingException {
    this.iatReceivingRouting =
        validateField(
            param,
            34,
            0,
            "IAT Addenda Receiving Routing");
  }

  public void setIatReceivingCountryCode(String param) throws ProcessingException {
    this.iatReceivingCountryCode =
        validateField(
            param,
            3,
            0,
            "IAT Addenda Receiving Country Code");
  }

  public void setIatSequenceNumber5(String param) throws ProcessingException {
    this.iatSequenceNumber5 =
        validateField(param, 7, 2, "IAT Addenda Sequence Number");
  }

  public void setIatOriginatorNameShort(String param) throws ProcessingException {
    this.iatOriginatorNameShort =
        validateField(param, 15, 6, "IAT Addenda Originator Name");
  }

  public void setIatOriginatorStreetAddress2(String param) throws ProcessingException {
    this.iatOriginatorStreetAddress2 =
        validateField(
            param,
            35,
            6,
            "IAT Addenda Originator Street Address");
  }

  public void setIatSequenceNumber6(String param) throws ProcessingException {
    this.iatSequenceNumber6 =
        validateField(param, 7, 2, "IAT Addenda Sequence Number");
  }

  public void setIatOriginatorCityState2(String param) throws ProcessingException {
    this.iatOriginatorCityState2 =
        validateField(
            param,
            35,
            6,
            "IAT Addenda Originator City/State");
  }

  public void setIatOriginatorCountryZip2(String param) throws ProcessingException {
    this.iatOriginatorCountryZip2 =
        validateField(
            param,
            35,
            6,
            "IAT Addenda Originator Country/Zip Code");
  }

  public void setIatSequenceNumber7(String param) throws ProcessingException {
    this.iatSequenceNumber7 =
        validateField(param, 7, 2, "IAT Addenda Sequence Number");
  }

  /**
   * Writes the given slot directly. parseAddendaRecord passes paymentInfoIndex, but any caller can
   * choose 0 or 1.
   */
  public void setPaymentInfo(int index, String param) throws ProcessingException {
    this.paymentInfoArray[index] =
        validateField(param, 80, 6, "IAT Addenda Originator City/State");
  }

  /**
   * Checked against 0-9999 because it fills the four-digit slot at offsets 83-86 of a type-17
   * record.
   */
  public void setAddendaSequenceNumberAt(int index, int param) throws ProcessingException {
    this.addendaSequenceNumbers[index] = checkIntRange(param, 9999, "IAT Addenda Sequence Number");
  }

  public void setEntrySequenceNumber(int index, String param) throws ProcessingException {
    this.entrySequenceNumbers[index] =
        validateField(param, 7, 2, "IAT Addenda Entry Sequence Number");
  }

  public void setForeignBankName(int index, String param) throws ProcessingException {
    this.foreignBankNames[index] =
        validateField(param, 35, 6, "IAT Addenda Foreign Bank Name");
  }

  public void setForeignBankRoutingQualifier(int index, String param) throws ProcessingException {
    this.foreignBankRoutingQualifiers[index] =
        validateField(
            param,
            2,
            0,
            "IAT Addenda Foreign Bank Routing Qualifier");
  }

  public void setForeignBankRouting(int index, String param) throws ProcessingException {
    this.foreignBankRoutings[index] =
        validateField(
            param,
            34,
            0,
            "IAT Addenda Foreign Bank Routing");
  }

  public void setForeignBankCountryCode(int index, String param) throws ProcessingException {
    this.foreignBankCountryCodes[index] =
        validateField(
            param,
            3,
            0,
            "IAT Addenda Foreign Bank Country Code");
  }

  public void setForeignBankSequenceNumber(int index, int param) throws ProcessingException {
    this.foreignBankSequenceNumbers[index] =
        checkIntRange(param, 9999, "IAT Addenda Sequence Number");
  }

  public void setSequenceNumberText(int index, String param) throws ProcessingException {
    this.sequenceNumberTexts[index] =
        validateField(param, 7, 2, "IAT Addenda Sequence Number");
  }

  /* Record Formatters */

  public String formatAddendaRecordBody() throws ProcessingException {
    // Do some validation.
    if (getStandardEntryClass() == 9) {
      // The COR class requires that the addenda record type be 98, signifying "Notification of
      // Change".
      if (getAddendaTypeCode() != 98) {
        throw new ProcessingException(
            -1,
            "Addenda record type for the COR standard entry class must "
            + "be 98, indicating Notification of Change.");
      }

      // For COR, the return code must also be a change code (C01 to C13 or C61 to C69), so a
      // type-98 record with "R01" still fails.
      if (getStandardEntryClass() == 9) {
        validateChangeCode(getAddendaReturnCode());
      }
    }

    // The type code chooses one of eleven layouts, each 94 characters. For example, 98/99 is
    // 1+2+3+15+6+8+44+15, type 10 is 1+2+3+18+22+35+6+7, types 13 and 14 are 1+2+35+2+34+3+10+7,
    // and type 18 is 1+2+35+2+34+3+6+4+7.
    CharSink sb = new CharSink();

    sb.start("7");
    validator.writeField(sb, getAddendaTypeCode(), 2);

    if (getAddendaTypeCode() == 99 || getAddendaTypeCode() == 98) {
      // Types 98 and 99 share the same layout.
      validator.writeField(sb, getAddendaReturnCode(), 3);
      validator.writeField(sb, getOriginalAddendaTraceNumber(), 15);
      // R14 and R15 keep the stored date of death. Any other return code clears it through the
      // setter before writing, so formatting changes the object and a later XML call shows an
      // empty date.
      if (getAddendaReturnCode().equals("R14")
          || getAddendaReturnCode()
          .equals("R15")) {
        validator.writeField(sb, getAddendaDateOfDeath(), 6);
      } else {
        setAddendaDateOfDeath("");
        validator.writeField(sb, getAddendaDateOfDeath(), 6);
      }

      // Original routing number.
      validator.writeField(sb, getAddendaOriginalRoutingNumber(), 8);

      validator.writeField(sb, getPaymentRelatedInformation(), 44);

      validator.writeField(sb, getAddendaTraceNumber(), 15);
    } else if (getAddendaTypeCode() == 10) {
      // Type 10 writes the payment amount in 18 characters, even though its setter caps it at ten
      // digits.
      validator.writeField(sb, getIatAddendaTransactionType(), 3);
      validator.writeField(sb, getIatPaymentAmount(), 18);
      validator.writeField(sb, getIatForeignTrace(), 22);
      validator.writeField(sb, getIatIndividualName(), 35);
      validator.writeField(sb, "", 6); // Unused in this sub-record.
      // Each IAT sequence field is stored as text, checked as digits by its setter and written
      // with writeNumericField at offsets 87-93.
      validator.writeNumericField(sb, getIatSequenceNumber(), 7);
    } else if (getAddendaTypeCode() == 11) {
      validator.writeField(sb, getIatOriginatorName(), 35);
      validator.writeField(sb, getIatOriginatorStreetAddress(), 35);
      validator.writeField(sb, "", 14); // Unused.
      validator.writeNumericField(sb, getIatSequenceNumber2(), 7);
    } else if (getAddendaTypeCode() == 12) {
      validator.writeField(sb, getIatOriginatorCityState(), 35);
      validator.writeField(sb, getIatOriginatorCountryZip(), 35);
      validator.writeField(sb, "", 14); // Unused.
      validator.writeNumericField(sb, getIatSequenceNumber3(), 7);
    } else if (getAddendaTypeCode() == 13) {
      validator.writeField(sb, getIatOriginatingName(), 35);
      validator.writeField(sb, getIatOriginatingRoutingQualifier(), 2);
      validator.writeField(sb, getIatOriginatingRouting(), 34);
      validator.writeField(sb, getIatOriginatingCountryCode(), 3);
      validator.writeField(sb, "", 10); // Unused.
      validator.writeNumericField(sb, getIatSequenceNumber4(), 7);
    } else if (getAddendaTypeCode() == 14) {
      validator.writeField(sb, getIatReceivingName(), 35);
      validator.writeField(sb, getIatReceivingRoutingQualifier(), 2);
      validator.writeField(sb, getIatReceivingRouting(), 34);
      validator.writeField(sb, getIatReceivingCountryCode(), 3);
      validator.writeField(sb, "", 10); // Unused.
      validator.writeNumericField(sb, getIatSequenceNumber5(), 7);
    } else if (getAddendaTypeCode() == 15) {
      validator.writeField(sb, getIatOriginatorNameShort(), 15);
      validator.writeField(sb, getIatOriginatorStreetAddress2(), 35);
      validator.writeField(sb, "", 34); // Unused.
      validator.writeNumericField(sb, getIatSequenceNumber6(), 7);
    } else if (getAddendaTypeCode() == 16) {
      validator.writeField(sb, getIatOriginatorCityState2(), 35);
      validator.writeField(sb, getIatOriginatorCountryZip2(), 35);
      validator.writeField(sb, "", 14); // Unused.
      validator.writeNumericField(sb, getIatSequenceNumber7(), 7);
    } else if (getAddendaTypeCode() == 17) {
      // Types 17 and 18 read the slot chosen by a cursor rather than a single field: type 17 has
      // slots 0 and 1, type 18 slots 0 to 4, as many as one IAT entry may carry. The cursors are
      // set back for each entry by the caller; reset() does not touch them.
      validator.writeField(sb, getPaymentInfo(paymentInfoIndex), 80);
      validator.writeField(sb, getAddendaSequenceNumber(paymentInfoIndex), 4);
      validator.writeNumericField(sb, getEntrySequenceNumber(paymentInfoIndex), 7);
      // Advancing after writing means consecutive type-17 records take slot 0 and then slot 1.
      ++paymentInfoIndex;
    } else if (getAddendaTypeCode() == 18) {
      validator.writeField(sb, getForeignBankName(foreignBankIndex), 35);
      validator.writeField(sb, getForeignBankRoutingQualifier(foreignBankIndex), 2);
      validator.writeField(sb, getForeignBankRouting(foreignBankIndex), 34);
      validator.writeField(sb, getForeignBankCountryCode(foreignBankIndex), 3);
      validator.writeField(sb, "", 6); // Unused.
      validator.writeField(sb, getForeignBankSequenceNumber(foreignBankIndex), 4);
      validator.writeNumericField(sb, getSequenceNumberText(foreignBankIndex), 7);
      ++foreignBankIndex;
    } // Normal case, more or less.
    else {
      validator.writeField(sb, getPaymentRelatedInformation(), 80);
      validator.writeField(sb, getAddendaSequenceNumber(), 4);

      // The default layout gives the addenda trace number a 7-character slot at offset 87, which
      // parseAddendaRecord reads back with the same width. The 98/99 layout uses 15 characters at
      // offset 79.
      validator.writeField(sb, getAddendaTraceNumber(), 7);
    }

    return sb.asString();
  }

  /* Record Parsers */

  public void parseAddendaRecord(String input) throws ProcessingException {
    // Requires exactly 94 characters, like the batch header and detail records.
    if (input.length() != 94) {
      throw new ProcessingException(
          -1,
          "Addenda Record invalid length.");
    }

    String recordType = readField(input, 0, 1);

    if (!recordType.equals("7")) {
      throw new ProcessingException(
          -1,
          "This is not an Addenda Record (Parsed record type: " + recordType + ".");
    }

    // The two-digit type at offsets 1-2 must parse as a number and lie in 0-99. It picks the
    // branch below.
    setAddendaTypeCode(parseIntField(input, 1, 2, "Addenda Type Code"));

    if (getAddendaTypeCode() == 99 || getAddendaTypeCode() == 98) {
      setAddendaReturnCode(readField(input, 3, 3));
      setOriginalAddendaTraceNumber(readField(input, 6, 15));

      // The date of death is stored as read, whatever the return code; only formatting clears it.
      setAddendaDateOfDeath(readField(input, 21, 6));
      setAddendaOriginalRoutingNumber(readField(input, 27, 8));

      setPaymentRelatedInformation(readField(input, 35, 44));
      setAddendaTraceNumber(readField(input, 79, 15));
    } else if (getAddendaTypeCode() == 10) {
      setIatAddendaTransactionType(readField(input, 3, 3));
      // Long.parseLong reads the 18-character slot, and setIatPaymentAmount then rejects anything
      // above 9999999999.
      setIatPaymentAmount(parseLongField(input, 6, 18, "Addenda Payment Amount"));
      setIatForeignTrace(readField(input, 24, 22));
      setIatIndividualName(readField(input, 46, 35));
      setIatSequenceNumber(readField(input, 87, 7));
    } else if (getAddendaTypeCode() == 11) {
      setIatOriginatorName(readField(input, 3, 35));
      setIatOriginatorStreetAddress(readField(input, 38, 35));
      setIatSequenceNumber2(readField(input, 87, 7));
    } else if (getAddendaTypeCode() == 12) {
      setIatOriginatorCityState(readField(input, 3, 35));
      setIatOriginatorCountryZip(readField(input, 38, 35));
      setIatSequenceNumber3(readField(input, 87, 7));
    } else if (getAddendaTypeCode() == 13) {
      setIatOriginatingName(readField(input, 3, 35));
      setIatOriginatingRoutingQualifier(readField(input, 38, 2));
      setIatOriginatingRouting(readField(input, 40, 34));
      setIatOriginatingCountryCode(readField(input, 74, 3));
      setIatSequenceNumber4(readField(input, 87, 7));
    } else if (getAddendaTypeCode() == 14) {
      setIatReceivingName(readField(input, 3, 35));
      setIatReceivingRoutingQualifier(readField(input, 38, 2));
      setIatReceivingRouting(readField(input, 40, 34));
      setIatReceivingCountryCode(readField(input, 74, 3));
      setIatSequenceNumber5(readField(input, 87, 7));
    } else if (getAddendaTypeCode() == 15) {
      setIatOriginatorNameShort(readField(input, 3, 15));
      setIatOriginatorStreetAddress2(readField(input, 18, 35));
      setIatSequenceNumber6(readField(input, 87, 7));
    } else if (getAddendaTypeCode() == 16) {
      setIatOriginatorCityState2(readField(input, 3, 35));
      setIatOriginatorCountryZip2(readField(input, 38, 35));
      setIatSequenceNumber7(readField(input, 87, 7));
    } else if (getAddendaTypeCode() == 17) {
      // Stores into the slot at paymentInfoIndex without moving the cursor. Two type-17 records
      // parsed in a row both go to the same slot unless the cursor is changed between them.
      setPaymentInfo(paymentInfoIndex, readField(input, 3, 80));
      setAddendaSequenceNumberAt(paymentInfoIndex, parseIntField(
          input,
          83,
          4,
          "Addenda Sequence Number"));
      setEntrySequenceNumber(paymentInfoIndex, readField(input, 87, 7));
    } else if (getAddendaTypeCode() == 18) {
      // Same rule as type 17. The five type-18 arrays are filled at foreignBankIndex, which
      // parsing never advances.
      setForeignBankName(foreignBankIndex, readField(input, 3, 35));
      setForeignBankRoutingQualifier(foreignBankIndex, readField(input, 38, 2));
      setForeignBankRouting(foreignBankIndex, readField(input, 40, 34));
      setForeignBankCountryCode(foreignBankIndex, readField(input, 74, 3));
      setForeignBankSequenceNumber(foreignBankIndex, parseIntField(
          input,
          83,
          4,
          "Addenda Sequence Number"));
      setSequenceNumberText(foreignBankIndex, readField(input, 87, 7));
    } // The most basic and common case, more or less
    else {
      // Default layout: 80 characters of payment information at offset 3, a four-digit sequence
      // number at 83 and a seven-character trace at 87.
      setPaymentRelatedInformation(readField(input, 3, 80));
      setAddendaSequenceNumber(parseIntField(
          input,
          83,
          4,
          "Addenda Sequence Number"));
      setAddendaTraceNumber(readField(input, 87, 7));
    }

    // Validate for the COR class
    if (getStandardEntryClass() == 9) {
      // COR checks run after the fields are stored. A type other than 98, or a return code outside
      // the change codes, throws with the parsed values already in place.
      if (getAddendaTypeCode() != 98) {
        throw new ProcessingException(
            -1,
            "Addenda record type for the COR standard entry class "
            + "should be 98. Record type " + getAddendaTypeCode() + " was parsed.");
      }

      validateChangeCode(getAddendaReturnCode());
    }
  }

  /* Additional Output Formats */

  public String addendaRecordToXmlBody() throws ProcessingException {
    // Advances the type-17 and type-18 cursors exactly as formatting does, so producing both the
    // text and the XML of one record moves the cursor twice.
    TextBuffer sb = new TextBuffer();
    sb.append("<AddendaRecord class=\"" + getStandardEntryClassName(getStandardEntryClass()) + "\">");

    XmlWriter.writeElement(sb, "AddendaType", getAddendaTypeCode());

    if (getAddendaTypeCode() == 99 || getAddendaTypeCode() == 98) {
      XmlWriter.writeTextElement(sb, "ReturnCode", getAddendaReturnCode());
      XmlWriter.writeTextElement(sb, "OriginalTrace", getOriginalAddendaTraceNumber());

      XmlWriter.writeTextElement(sb, "DateOfDeath", getAddendaDateOfDeath());
      XmlWriter.writeTextElement(sb, "OriginalRoutingNumber", getAddendaOriginalRoutingNumber());

      XmlWriter.writeTextElement(sb, "PaymentRelatedInfo", getPaymentRelatedInformation());
      XmlWriter.writeTextElement(sb, "AddendaTrace", getAddendaTraceNumber());
    } else if (getAddendaTypeCode() == 10) {
      XmlWriter.writeTextElement(sb, "TransactionType", getIatAddendaTransactionType());
      XmlWriter.writeElement(sb, "PaymentAmount", getIatPaymentAmount());
      XmlWriter.writeTextElement(sb, "ForeignTrace", getIatForeignTrace());
      XmlWriter.writeTextElement(sb, "RecipientName", getIatIndividualName());
      XmlWriter.writeTextElement(sb, "SequenceNumber", getIatSequenceNumber());
    } else if (getAddendaTypeCode() == 11) {
      XmlWriter.writeTextElement(sb, "OriginatorName", getIatOriginatorName());
      XmlWriter.writeTextElement(sb, "OriginatorStreetAddress", getIatOriginatorStreetAddress());
      XmlWriter.writeTextElement(sb, "SequenceNumber", getIatSequenceNumber2());
    } else if (getAddendaTypeCode() == 12) {
      XmlWriter.writeTextElement(sb, "OriginatorCityState", getIatOriginatorCityState());
      XmlWriter.writeTextElement(sb, "OriginatorCountryZipCode", getIatOriginatorCountryZip());
      XmlWriter.writeTextElement(sb, "SequenceNumber", getIatSequenceNumber3());
    } else if (getAddendaTypeCode() == 13) {
      XmlWriter.writeTextElement(sb, "OriginatingName", getIatOriginatingName());
      XmlWriter.writeTextElement(sb, "OriginatingRoutingQualifier", getIatOriginatingRoutingQualifier());
      XmlWriter.writeTextElement(sb, "OriginatingRouting", getIatOriginatingRouting());
      XmlWriter.writeTextElement(sb, "OriginatingCountryCode", getIatOriginatingCountryCode());
      XmlWriter.writeTextElement(sb, "SequenceNumber", getIatSequenceNumber4());
    } else if (getAddendaTypeCode() == 14) {
      XmlWriter.writeTextElement(sb, "ReceivingName", getIatReceivingName());
      XmlWriter.writeTextElement(sb, "ReceivingRoutingQualifier", getIatReceivingRoutingQualifier());
      XmlWriter.writeTextElement(sb, "ReceivingRouting", getIatReceivingRouting());
      XmlWriter.writeTextElement(sb, "ReceivingCountryCode", getIatReceivingCountryCode());
      XmlWriter.writeTextElement(sb, "SequenceNumber", getIatSequenceNumber5());
    } else if (getAddendaTypeCode() == 15) {
      XmlWriter.writeTextElement(sb, "ReceiverID", getIatOriginatorNameShort());
      XmlWriter.writeTextElement(sb, "ReceiverStreetAddress", getIatOriginatorStreetAddress2());
      XmlWriter.writeTextElement(sb, "SequenceNumber", getIatSequenceNumber6());
    } else if (getAddendaTypeCode() == 16) {
      XmlWriter.writeTextElement(sb, "ReceiverCityState", getIatOriginatorCityState2());
      XmlWriter.writeTextElement(sb, "ReceiverCountryZipCode", getIatOriginatorCountryZip2());
      XmlWriter.writeTextElement(sb, "SequenceNumber", getIatSequenceNumber7());
    } else if (getAddendaTypeCode() == 17) {
      XmlWriter.writeTextElement(sb, "PaymentInfo", getPaymentInfo(paymentInfoIndex));
      XmlWriter.writeElement(sb, "AddendaSequenceNumber", getAddendaSequenceNumber(paymentInfoIndex));
      XmlWriter.writeTextElement(sb, "SequenceNumber", getEntrySequenceNumber(paymentInfoIndex));
      ++paymentInfoIndex;
    } else if (getAddendaTypeCode() == 18) {
      XmlWriter.writeTextElement(sb, "ForeignBankName", getForeignBankName(foreignBankIndex));
      XmlWriter.writeTextElement(sb, "ForeignBankRoutingQualifier", getForeignBankRoutingQualifier(foreignBankIndex));
      XmlWriter.writeTextElement(sb, "ForeignBankRouting", getForeignBankRouting(foreignBankIndex));
      XmlWriter.writeTextElement(sb, "ForeignBankCountryCode", getForeignBankCountryCode(foreignBankIndex));

      XmlWriter.writeElement(sb, "AddendaSequenceNumber", getForeignBankSequenceNumber(foreignBankIndex));

      XmlWriter.writeTextElement(sb, "SequenceNumber", getSequenceNumberText(foreignBankIndex));
      ++foreignBankIndex;
    } // Normal case, more or less.
    else {
      XmlWriter.writeElement(sb, "SequenceNumber", getAddendaSequenceNumber());
      XmlWriter.writeTextElement(sb, "PaymentRelatedInfo", getPaymentRelatedInformation());
      XmlWriter.writeTextElement(sb, "AddendaTrace", getAddendaTraceNumber());
    }

    sb.append("</AddendaRecord>");

    return sb.asString();
  }

  /* Property Accessors */

  public int getEntryAddendaCount() {
    return entryAddendaCount;
  }

  public String getEntryHash() {
    return entryHash;
  }

  public long getTotalDebitAmount() {
    return totalDebitAmount;
  }

  public long getTotalCreditAmount() {
    return totalCreditAmount;
  }

  public String getMessageAuthCode() {
    return messageAuthCode;
  }

  /**
   * Up to 19 printable characters, written at offsets 54-72 of the batch control record.
   */
  public void setMessageAuthCode(String messageAuthCode) throws ProcessingException {
    this.messageAuthCode =
        validateField(
            messageAuthCode,
            19,
            0,
            "Message Authentication Code");
  }

  /**
   * The range 0-99999999 fits the eight-digit slot of the file control record. The batch control
   * record writes the same value in 6 digits.
   */
  public void setEntryAddendaCount(int entryAddendaCount) throws ProcessingException {
    this.entryAddendaCount = checkIntRange(entryAddendaCount, 99999999, "Entry/Addenda Count");
  }

  /**
   * Ten digits, kept as text and written with writeNumericField. The shown code stores whatever is
   * set or parsed and does not derive it from other fields.
   */
  public void setEntryHash(String entryHash) throws ProcessingException {
    this.entryHash = validateField(entryHash, 10, 2, "Entry Hash");
  }

  /**
   * Twelve digits, up to 999999999999, shared by both control records.
   */
  public void setTotalDebitAmount(long totalDebitAmount) throws ProcessingException {
    this.totalDebitAmount = checkLongRange(totalDebitAmount, 999999999999L, "Total Debit Dollar Amount in File");
  }

  public void setTotalCreditAmount(long totalCreditAmount) throws ProcessingException {
    this.totalCreditAmount = checkLongRange(totalCreditAmount, 999999999999L, "Total Credit Dollar Amount in File");
  }

  /* Record Formatters */

  public String formatBatchControlRecord() throws ProcessingException {
    // The widths add up to 94: 1+3+6+10+12+12+10+19+6+8+7.
    CharSink sb = new CharSink();

    String serviceClass = "";
    switch (getServiceClassCode()) {
      case 200:
        serviceClass = "200";
        break;
      case 220:
        serviceClass = "220";
        break;
      case 225:
        serviceClass = "225";
        break;
      default:
        throw new ProcessingException(
            -1,
            "Invalid ServiceClass specified.");
    }

    sb.start("8");
    sb.append(serviceClass);
    validator.writeField(sb, getEntryAddendaCount(), 6);
    validator.writeNumericField(sb, getEntryHash(), 10);
    validator.writeField(sb, getTotalDebitAmount(), 12);
    validator.writeField(sb, getTotalCreditAmount(), 12);
    // Padded as in the batch header, so that both records carry the same Company ID.
    validator.writeField(
        sb,
        getMerchantId(),
        10,
        ' ',
        2);
    validator.writeField(sb, getMessageAuthCode(), 19);
    // The six reserved characters at offsets 73-78 are skipped when parsing.
    sb.append("      "); // Reserved
    validator.writeField(sb, getBankRoutingNumber(), 8);
    validator.writeField(sb, getBatchNumber(), 7);

    return sb.asString();
  }

  /* Record Parsers */

  public void parseBatchControlRecord(String input) throws ProcessingException {
    // Requires exactly 94 characters, unlike the file control record, which also accepts shorter
    // forms.
    if (input.length() != 94) {
      throw new ProcessingException(
          -1,
          "Batch Control Record invalid length.");
    }

    String recordType = readField(input, 0, 1);

    if (!recordType.equals("8")) {
      throw new ProcessingException(
          -1,
          "This is not a Batch Control Record (Parsed record type: " + recordType + ".");
    }

    setServiceClassCode(parseIntField(input, 1, 3, "Service Class Code"));
    // Here the entry count takes 6 characters (offsets 4-9), against 8 in the file control record,
    // although the setter allows up to 8 digits.
    setEntryAddendaCount(parseIntField(input, 4, 6, "Entry Count"));

    setEntryHash(readField(input, 10, 10));
    setTotalDebitAmount(parseLongField(input, 20, 12, "Total Debit Entry Dollar Amount"));
    setTotalCreditAmount(parseLongField(input, 32, 12, "Total Credit Entry Dollar Amount"));

    // Overwrites merchantId with this record's company id, subject to the rawMerchantNumber
    // switch. The routing number below likewise takes 8 characters.
    setMerchantId(readField(input, 44, 10));

    setMessageAuthCode(readField(input, 54, 19));
    setBankRoutingNumber(readField(input, 79, 8));
    setBatchNumber(parseIntField(input, 87, 7, "Batch Number"));
  }

  /* Additional Output Formats */

  public String batchControlRecordToXml() throws ProcessingException {
    // Numeric and text elements are written in record order. The hash is written with writeElement
    // although it is stored as a string.
    TextBuffer sb = new TextBuffer();
    sb.append("<BatchControlRecord>");

    XmlWriter.writeElement(sb, "ServiceClass", getServiceClassCode());
    XmlWriter.writeElement(sb, "EntryCount", getEntryAddendaCount());
    XmlWriter.writeElement(sb, "EntryHash", getEntryHash());
    XmlWriter.writeElement(sb, "DebitTotal", getTotalDebitAmount());
    XmlWriter.writeElement(sb, "CreditTotal", getTotalCreditAmount());
    XmlWriter.writeTextElement(sb, "MerchantNumber", getMerchantId());
    XmlWriter.writeTextElement(sb, "MessageAuthCode", getMessageAuthCode(), true);
    XmlWriter.writeTextElement(sb, "BankRoutingNumber", getBankRoutingNumber());
    XmlWriter.writeElement(sb, "BatchNumber", getBatchNumber());

    sb.append("</BatchControlRecord>");

    return sb.asString();
  }

  /* Property Accessors */

  public int getBatchCount() {
    return batchCount;
  }

  public int getBlockCount() {
    return blockCount;
  }

  /**
   * Six digits, matching the slot at offsets 1-6 of the file control record; the block count uses
   * offsets 7-12.
   */
  public void setBatchCount(int batchCount) throws ProcessingException {
    this.batchCount = checkIntRange(batchCount, 999999, "Batch Count");
  }

  public void setBlockCount(int blockCount) throws ProcessingException {
    this.blockCount = checkIntRange(blockCount, 999999, "Block Count");
  }

  /* Record Formatters */

  public String formatFileControlRecord() throws ProcessingException {
    // The widths add up to 94: 1+6+6+8+10+12+12+39.
    CharSink sb = new CharSink();

    sb.start("9"); // Always

    validator.writeField(sb, getBatchCount(), 6);
    validator.writeField(sb, getBlockCount(), 6);

    validator.writeField(sb, getEntryAddendaCount(), 8);
    validator.writeNumericField(sb, getEntryHash(), 10);
    validator.writeField(sb, getTotalDebitAmount(), 12);
    validator.writeField(sb, getTotalCreditAmount(), 12);

    validator.writeField(sb, "", 39); // Reserved

    return sb.asString();
  }

  /* Record Parsers */

  public void parseFileControlRecord(String input) throws ProcessingException {
    // Besides the full 94 characters, accepts 55 and 56. Fifty-five is the record ending with the
    // credit total at offsets 43-54 and without the reserved area.
    if (input.length() != 94 && input.length() != 55 && input.length() != 56) {
      throw new ProcessingException(
          -1,
          "File Control Record invalid length.");
    }

    String recordType = readField(input, 0, 1);

    if (!recordType.equals("9")) {
      throw new ProcessingException(
          -1,
          "This is not a File Control Record (Parsed record type: " + recordType + ".");
    }

    setBatchCount(parseIntField(input, 1, 6, "Batch Count"));
    setBlockCount(parseIntField(input, 7, 6, "Block Count"));
    setEntryAddendaCount(parseIntField(input, 13, 8, "Entry Count"));

    setEntryHash(readField(input, 21, 10));
    setTotalDebitAmount(parseLongField(input, 31, 12, "Total Debit Entry Dollar Amount"));
    setTotalCreditAmount(parseLongField(input, 43, 12, "Total Credit Entry Dollar Amount"));
  }

  /* Additional Output Formats */

  public String fileControlRecordToXml() throws ProcessingException {
    TextBuffer sb = new TextBuffer();
    sb.append("<FileControlRecord>");

    XmlWriter.writeElement(sb, "BatchCount", getBatchCount());
    XmlWriter.writeElement(sb, "BlockCount", getBlockCount());
    XmlWriter.writeElement(sb, "EntryCount", getEntryAddendaCount());
    XmlWriter.writeElement(sb, "EntryHash", getEntryHash());
    XmlWriter.writeElement(sb, "DebitTotal", getTotalDebitAmount());
    XmlWriter.writeElement(sb, "CreditTotal", getTotalCreditAmount());

    sb.append("</FileControlRecord>");

    return sb.asString();
  }

  /**
   * Restores the file, batch, detail, 98/99 and default addenda fields and the totals through
   * their setters. Empty strings pass because validateField returns "" before any check, and the
   * service class goes to 200 because 0 is refused. The IAT batch and addenda fields, the type
   * 17/18 arrays, the screening indicators and the lenient, raw and strict flags keep their
   * values.
   */
  public void reset() throws ProcessingException {
    setBankRoutingNumber("");
    setMerchantId("");
    setFileCreationDate("");
    setFileCreationTime("");
    setFileIdModifier("");
    setBankName("");
    setMerchantName("");
    setReferenceCode("");
    setBlockingFactor(10);

    setServiceClassCode(200);
    setStandardEntryClass(0);
    setBatchNumber(0);
    setDiscretionaryData("");
    setTransactionDescription("");
    setTransactionDate("");
    setEffectiveEntryDate("");

    setOriginatorStatusCode("");
    setSettlementDate("");
    setMessageAuthCode("");
    setEntryAddendaCount(0);
    setEntryHash("");
    setTotalDebitAmount(0L);
    setTotalCreditAmount(0L);

    setBatchCount(0);
    setBlockCount(0);

    setTransactionCode(0);
    setRecipientRoutingNumber("");
    setRecipientAccountNumber("");
    setTransactionAmount(0L);
    setRecipientId("");
    setRecipientName("");
    setRecurringTransaction(false);
    setAddendaCount(0);
    setTraceNumber("");
    setDetailDiscretionaryData("");

    setAddendaReturnCode("");
    setOriginalAddendaTraceNumber("");
    setAddendaDateOfDeath("");
    setAddendaOriginalRoutingNumber("");
    setAddendaTypeCode(0);
    setPaymentRelatedInformation("");
    setAddendaSequenceNumber(0);
    setAddendaTraceNumber("");
  }

  /* Local Methods */

  private void validateCorTransactionCode() throws ProcessingException {
    // Called for COR entries by formatDetailRecord and parseDetailRecord. Only 21, 26, 31 and 36
    // pass.
    switch (getTransactionCode()) {
      case 21:
      case 26:
      case 31:
      case 36:
        break;
      default:
        throw new ProcessingException(
            -1,
            "COR (Notification of Change) detail records must be sent with "
            + "transaction type 21, 26, 31, or 36.");
    }
  }

  private void validateChangeCode(String changeCode) throws ProcessingException {
    // Exact, case-sensitive match against 22 codes, C01 to C13 and C61 to C69. "C14", "c01" or
    // "R01" throw. The value has already been trimmed by setAddendaReturnCode.
    if (changeCode.equals("C01") ||
        changeCode.equals("C02") ||
        changeCode.equals("C03") ||
        changeCode.equals("C04") ||
        changeCode.equals("C05") ||
        changeCode.equals("C06") ||
        changeCode.equals("C07") ||
        changeCode.equals("C08") ||
        changeCode.equals("C09") ||
        changeCode.equals("C10") ||
        changeCode.equals("C11") ||
        changeCode.equals("C12") ||
        changeCode.equals("C13") ||

        // Refused Notification of Change
        changeCode.equals("C61") ||
        changeCode.equals("C62") ||
        changeCode.equals("C63") ||
        changeCode.equals("C64") ||
        changeCode.equals("C65") ||
        changeCode.equals("C66") ||
        changeCode.equals("C67") ||
        changeCode.equals("C68") ||
        changeCode.equals("C69")) {
      return;
    } else {
      throw new ProcessingException(
          -1,
          "Addenda Return (change) Code must be in the range C01 to C13 for Notification of "
          + "Change records, and C61-C69 for Refused Notification of Change records."
      );
    }
  }

  /* Util Methods */

  public String getStandardEntryClassName(int value) throws ProcessingException {
    // Codes 0 to 24 map to three-letter names, and any other value throws. parseBatchHeader
    // compares these names with offsets 50-52 of the record, and the formatters write them there.
    switch (value) {
      case 0:
        return "PPD";
      case 1:
        return "CCD";
      case 2:
        return "WEB";
      case 3:
        return "TEL";
      case 4:
        return "CTX";
      case 5:
        return "CIE";
      case 6:
        return "ARC";
      case 7:
        return "BOC";
      case 8:
        return "RCK";
      case 9:
        return "COR";
      case 10:
        return "IAT";
      case 11:
        return "ATX";
      case 12:
        return "CBR";
      case 13:
        return "ADV";
      case 14:
        return "DNE";
      case 15:
        return "ENR";
      case 16:
        return "MTE";
      case 17:
        return "PBR";
      case 18:
        return "POP";
      case 19:
        return "POS";
      case 20:
        return "ACK";
      case 21:
        return "SHR";
      case 22:
        return "TRC";
      case 23:
        return "TRX";
      case 24:
        return "XCK";
    }

    throw new ProcessingException(
        -1,
        "Unknown Standard Entry Class.");
  }

  /**
   * Takes len characters from start, as ArrayUtil.slice(input, start, start + len). For example,
   * readField(r, 79, 15) covers offsets 79-93, the last 15 of a 94-character record.
   */
  String readField(String input, int start, int len) throws ProcessingException {
    return ArrayUtil.slice(input, start, start + len);
  }

  /**
   * Integer.parseInt does not accept surrounding spaces, so a space-padded slot such as " 12"
   * fails, while "0012" gives 12. A leading sign is accepted, so "-001" gives -1 and is left for
   * the range checks to refuse. Any exception, from the slice or the parse, becomes a
   * ProcessingException naming the field.
   */
  int parseIntField(String input, int start, int len, String message)
      throws ProcessingException {
    try {
      return Integer.parseInt(readField(input, start, len));
    } catch (Exception e) {
      throw new ProcessingException(
          -1,
          "Error parsing record: " + message + " is not numeric.");
    }
  }

  /**
   * Same as parseIntField but with Long.parseLong, which takes up to 18 digits without overflow,
   * enough for the 10-, 12- and 18-character amount slots.
   */
  long parseLongField(String input, int start, int len, String message)
      throws ProcessingException {
    try {
      return Long.parseLong(readField(input, start, len));
    } catch (Exception e) {
      throw new ProcessingException(
          -1,
          "Error parsing record: " + message + " is not numeric.");
    }
  }

  /**
   * Returns the value unchanged so setters can assign in one line. For example, 10000 against a
   * maximum of 9999 throws "Invalid Addenda Count. Valid range is 0-9999." These checks sit
   * outside validateField, so lenient mode does not soften them.
   */
  int checkIntRange(int value, int maxValue, String propertyName) throws ProcessingException {
    if (value < 0 || value > maxValue) {
      throw new ProcessingException(
          -1,
          "Invalid " + propertyName + ". Valid range is 0-" + maxValue + ".");
    }

    return value;
  }

  long checkLongRange(long value, long maxValue, String propertyName) throws ProcessingException {
    if (value < 0 || value > maxValue) {
      throw new ProcessingException(
          -1,
          "Invalid " + propertyName + ". Valid range is 0-" + maxValue + ".");
    }

    return value;
  }

  // Restriction: 0 printable, 1 alphanumeric, 2 numeric, 3 upper-case alphanumeric,
  // 4 alphabetic, 5 upper-case alphabetic; any other value skips the content check.
  String validateField(String input, int maxLen, int restriction, String message)
      throws ProcessingException {
    // Trimmed before the length check, so "  123  " counts as 3 characters and is stored as "123".
    // A null input throws NullPointerException here.
    input = input.trim();

    // Allow for empty values during parsing.
    if (input.length() == 0) {
      // Every field, numeric ones included, can therefore be cleared with "" or with all spaces,
      // which is how reset() and blank record slots are handled.
      return "";
    }

    // This check sits outside the try, so an over-long value throws even when lenient is set.
    if (input.length() > maxLen) {
      throw new ProcessingException(
          -1,
          "Error setting "
          + ((message.length() > 0) ? message : "property")
          + ". Maximum length for this property is: " + maxLen + ".");
    }

    try {
      if (message.length() == 0) {
        message = "This property";
      }

      // Each case returns the trimmed input on success. Case 3 adds a lower-case check to the
      // alphanumeric test, and case 5 adds one to the alphabetic test.
      switch (restriction) {
        case 0:
          if (!isPrintable(input)) {
            throw new ProcessingException(
                -1,
                message + " contains non-printable characters.");
          }

          return input;
        case 1:
          if (!validator.isAlphaNumeric(input)) {
            throw new ProcessingException(
                -1,
                message + " must be alpha-numeric.");
          }

          return input;
        case 2:
          if (!validator.isNumeric(input)) {
            throw new ProcessingException(
                -1,
                message + " must be numeric. "
                + "(Dollar amounts must be formatted without a period).");
          }

          return input;
        case 3:
          if (!validator.isAlphaNumeric(input)) {
            throw new ProcessingException(
                -1,
                message + " must be alpha-numeric.");
          }

          if (!hasNoLowerCase(input)) {
            throw new ProcessingException(
                -1,
                message + " cannot contain lower-case letters.");
          }

          return input;
        case 4:
          if (!validator.isAlpha(input)) {
            throw new ProcessingException(
                -1,
                message + " must contain only alpha-characters.");
          }

          return input;
        case 5:
          if (!validator.isAlpha(input)) {
            throw new ProcessingException(
                -1,
                message + " must contain only alpha-characters.");
          }

          if (!hasNoLowerCase(input)) {
            throw new ProcessingException(
                -1,
                message + " cannot contain lower-case letters.");
          }

          return input;
      }
    } catch (ProcessingException e) {
      // In lenient mode a failed content check goes to onValidationError, and the trimmed input
      // falls through to be returned and stored anyway, for example "12A" for a numeric field.
      if (lenient) {
        onValidationError(e);
      } else {
        throw e;
      }
    }

    return input;
  }

  /**
   * Hook for lenient mode. validateField ignores its return value, and this version does nothing
   * with the exception.
   */
  public long onValidationError(ProcessingException e) {
    return 0;
  }

  /**
   * Accepts only 0x20 to 0x7E, space through tilde. Tab, newline and any non-ASCII character such
   * as 'é' fail.
   */
  private boolean isPrintable(String s) {
    for (int i = 0; i < s.length(); ++i) {
      char c = s.charAt(i);
      if (c <= 0x1F || c >= 0x7F) {
        return false;
      }
    }

    return true;
  }

  /**
   * Validates that a String contains no lower-case letters.
   *
   * @return True if the input String has no lower-case characters, false if it does.
   */
  private boolean hasNoLowerCase(String data) {
    // Only ASCII 'a' to 'z' count as lower-case, so a non-ASCII lower-case letter such as 'é'
    // passes this check.
    for (int i = 0; i < data.length(); ++i) {
      char c = data.charAt(i);

      if (c >= 'a' && c <= 'z') {
        return false;
      }
    }

    return true;
  }
}
