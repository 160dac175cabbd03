/*
 * Holds one card's data for a transaction and checks each value as it is set, throwing
 * ProcessingException with codes 501 to 507 on bad input. The entry data source ties the setters
 * together. setAccountNumber switches it to 4 when it is 0, 1, 5, 6 or 9, and a non-empty
 * setTrack1 moves any other source to 0 or 1, so whichever of the two runs last decides it.
 * setTrack1 also reads the source to decide how to cut the track, so the source must be in place
 * before a non-empty track is set, as the track constructor does.
 */
package SolviDor;

/**
 * Card holder data: account number, track 1 text, CVV data, expiry and entry source, each
 * checked by its setter before it is stored.
 */
public class CardData extends AggregateBase implements Cloneable
{
   protected TextBuffer cvvData = new TextBuffer();
   private TextBuffer track1 = new TextBuffer();
   protected TextBuffer accountNumber = new TextBuffer();
   /**
    * Held between 0 and 9 by setEntryDataSource; isKeyedSource, isSwipeEntry and isSwipeOnlyEntry
    * sort its values into groups that drive the other setters.
    */
   protected int entryDataSource;
   /**
    * Ranges from 0 to 3; setCvvData moves it between 0 and 1 as CVV text appears or is cleared.
    */
   protected int cvvPresence;
   protected int expirationMonth;
   protected int expirationYear;
   /**
    * Only init sets wrapTrack and stripSpaces; both start false, so sentinel removal and space
    * stripping in setTrack1 stay off until init has run.
    */
   protected boolean wrapTrack;
   protected boolean stripSpaces;
   /**
    * When true, setTrack1 still trims but skips all cutting and the 78-character check, and
    * setAccountNumber skips normalizing and the 25-character check.
    */
   private boolean skipValidation;
   protected int cardType;
   /**
    * Scratch buffer that getExpirationDate clears and refills on every call.
    */
   TextBuffer expirationBuffer = new TextBuffer();
   TextBuffer spareBuffer = new TextBuffer();

   @Override
   public Object clone() throws CloneNotSupportedException
   {
      // super.clone copies fields shallowly. The three value buffers are then replaced through
      // TextBuffer.copyOf, and the scratch buffers with new ones, so getExpirationDate on the
      // clone writes into a buffer of its own.
      CardData copy = (CardData) super.clone();
      copy.track1 = TextBuffer.copyOf(track1);
      copy.cvvData = TextBuffer.copyOf(cvvData);
      copy.accountNumber = TextBuffer.copyOf(accountNumber);
      copy.expirationBuffer = new TextBuffer();
      copy.spareBuffer = new TextBuffer();
      return copy;
   }

   public CardData()
   {
      this("", 1, 0);
   }

   /**
    * The first argument is stored as the account number, not as track data. A month or year of -1
    * is written straight to the field, bypassing the range checks, while any other out-of-range
    * value throws 505. The object ends with entry source 4, empty track and CVV, and CVV presence
    * 0.
    */
   public CardData(String track, int month, int year) throws ProcessingException
   {
      super(new Object());
      setAccountNumber(track);
      if (month == -1) {
         expirationMonth = -1;
      }
      else {
         setExpirationMonth(month);
      }
      if (year == -1) {
         expirationYear = -1;
      }
      else {
         setExpirationYear(year);
      }
      setEntryDataSource(4);
      setTrack1("");
      setCvvData("");
      setCvvPresence(0);
   }

   /**
    * Clears the account number and sets expiry to 01/00, then requires a source of 0, 1, 5, 6 or
    * 9, throwing 503 before the track is touched. Because the source is set first, setTrack1 cuts
    * the track according to it, and with such a source the keyed-entry switches inside setTrack1
    * do not fire, so the given source is kept.
    */
   public CardData(String track, int entrySource) throws ProcessingException
   {
      super(new Object());
      setAccountNumber("");
      setExpirationMonth(1);
      setExpirationYear(0);
      if (isKeyedSource(entrySource)) { // assert swipe source
         throw new ProcessingException(503, "Invalid Entry Data Source for this constructor.");
      }
      setEntryDataSource(entrySource);
      setTrack1(track);
      setCvvData("");
      setCvvPresence(0);
   }

   public int getCardType() {
      return cardType;
   }

   public String getCvvData() {
      return cvvData.getValue();
   }

   public int getCvvPresence() {
      return cvvPresence;
   }

   public int getEntryDataSource() {
      return entryDataSource;
   }

   public int getExpirationMonth() {
      return expirationMonth;
   }

   public int getExpirationYear() {
      return expirationYear;
   }

   public String getTrack1() {
      return track1.getValue();
   }

   public String getAccountNumber() {
      return accountNumber.getValue();
   }

   protected boolean isSkipValidation() {
      return skipValidation;
   }

   /**
    * Accepts 0 to 10. ProcessingException is thrown here with no throws clause, so it is unchecked
    * and callers of these setters are not forced to catch it.
    */
   public int setCardType(int cardTypeValue) {
      if (cardTypeValue < 0 || cardTypeValue >= 11) {
         throw new ProcessingException(507, "Invalid card type.");
      }
      cardType = cardTypeValue;

      return 0;
   }

   /**
    * Non-empty CVV data sets CVV presence to 1; clearing it resets only a presence of 1, so 2 and 3
    * survive.
    */
   public int setCvvData(String cvvDataValue) {
      if (textLength(cvvDataValue) > 0) {
         setCvvPresence(1);
      }
      else if (getCvvPresence() == 1) {
         setCvvPresence(0);
      }

      return cvvData.setValue(cvvDataValue);
   }

   public int setCvvPresence(int cvvPresenceValue) throws ProcessingException {
      switch (cvvPresenceValue) {
      case 0:
      case 1:
      case 2:
      case 3:
         cvvPresence = cvvPresenceValue;

         return 0;
      default:
         throw new ProcessingException(503, "Invalid CVV Presence.");
      }
   }

   public int setEntryDataSource(int entryDataSourceValue) throws ProcessingException {
      if (entryDataSourceValue < 0 || entryDataSourceValue >= 10) {
         throw new ProcessingException(503, "Invalid EntryDataSource value.");
      }
      entryDataSource = entryDataSourceValue;

      return 0;
   }

   /**
    * Four-digit years from 2000 to 2099 are first reduced to two digits, then 0 to 99 is required:
    * 2027 and 27 both store 27, while 1999 and 100 throw 505.
    */
   public int setExpirationYear(int expirationYearValue) throws ProcessingException {
      if (expirationYearValue >= 2000 && expirationYearValue <= 2099) {
         expirationYearValue -= 2000;
      }
      if (expirationYearValue < 0 || expirationYearValue > 99) {
         throw new ProcessingException(505, "Invalid Expiration Year (must be between 00 and 99 or 2000 and 2099).");
      }
      this.expirationYear = expirationYearValue;

      return 0;
   }

   public int setExpirationMonth(int expirationMonthValue) throws ProcessingException {
      if ((expirationMonthValue < 1) || (expirationMonthValue > 12)) {
         throw new ProcessingException(505, "Invalid Expiration Month (must be between 1 and 12).");
      }
      expirationMonth = expirationMonthValue;

      return 0;
   }

   /**
    * Empty input clears the track without any validation and without touching the entry source.
    * Any other input is trimmed and, unless validation is skipped, cut, tidied and length-checked
    * before the source is adjusted.
    */
   public int setTrack1(String track1Value) {
      if (textLength(track1Value) == 0) {
         return track1.setValue("");
      }

      int pos;
      TextBuffer buffer = new TextBuffer();
      buffer.setValue(track1Value);
      buffer.trim();

      if (!isSkipValidation()) {
         // The marker '?;' shows where a second track follows the first. For sources 1 and 6 with
         // text after the marker, the buffer is narrowed to the span from after ';' to the next
         // '?'. Otherwise it is cut at pos + 1, keeping the '?' and dropping what follows, and a
         // keyed source becomes 0.
         pos = buffer.indexOf("?;");
         if (pos >= 0) {
            if (buffer.length() > (pos + 2) && (getEntryDataSource() == 1 || getEntryDataSource() == 6)) {
               int start = pos + 2;
               int last = buffer.indexOf("?", start);
               // A value of last <= 0 covers the case of no further '?' (-1); the end of the
               // buffer is then used instead.
               if (last <= 0) {
                  last = buffer.length();
               }
               buffer.keepRange(start, last);
            }
            else {
               buffer.truncate(pos + 1);
               if (isKeyedEntry()) {
                  setEntryDataSource(0);
               }
            }
         }
         // The test pos > 0 ignores a '?+' at the very start; anywhere else the buffer is cut
         // before it, so that '?' goes too.
         pos = buffer.indexOf("?+");
         if (pos > 0) {
            buffer.truncate(pos);
         }

         buffer.trim();
         // hasTrackSeparator reads the stored track1 field, which still holds the previous value
         // at this point, so for source 9 the choice depends on the old track, not the one being
         // set.
         if (hasTrackSeparator()) {
            int separatorLoc = buffer.indexOf('^');
            if (separatorLoc != -1) {
               TextBuffer tempBuffer = new TextBuffer();
               // Copies the characters before the first '^', dropping spaces only when stripSpaces
               // is set, then appends the rest unchanged. With stripSpaces, 'B4111 1111^A B'
               // becomes 'B41111111^A B'.
               for (int i = 0; i < separatorLoc; i++) {
                  if (buffer.charAt(i) != ' ' || !stripSpaces) {
                     tempBuffer.append(buffer.charAt(i));
                  }
               }
               tempBuffer.append(buffer.substring(separatorLoc));
               buffer.copyFrom(tempBuffer);
            }
         }

         if (wrapTrack) {
            buffer.removeAll('%');
            buffer.removeAll(';');
            buffer.removeAll('?');
         }
         // The limit applies after cutting and sentinel removal, so a longer raw input can still
         // pass.
         if (buffer.length() > 78) {
            throw new ProcessingException(501, "Track data cannot exceed 78 characters in length.");
         }
      }
      // After a non-empty track, a keyed source becomes 0 when the text has '^' and 1 otherwise,
      // so the source always ends as 0, 1, 5, 6 or 9.
      if (isKeyedEntry()) {
         if (buffer.contains("^")) {
            setEntryDataSource(0);
         }
         else {
            setEntryDataSource(1);
         }
      }

      return track1.setValue(buffer.getValue());
   }

   /**
    * Normalizes through AccountNumber unless validation is skipped, and measures the 25-character
    * limit after normalizing. A source of 0, 1, 5, 6 or 9 is then replaced by 4, so setting a
    * number after a track changes the source.
    */
   public int setAccountNumber(String accountNumberVal) throws ProcessingException {
      int result;
      result = 0;
      AccountNumber number = new AccountNumber();
      number.setCardNumber(accountNumberVal);
      if (!isSkipValidation()) {
         number.normalizeNumber();
         if (textLength(number.getCardNumber()) > 25) {
            throw new ProcessingException(501, "Card number invalid length.");
         }
      }
      accountNumber.setValue(number.getCardNumber());
      if (!isKeyedEntry()) {
         setEntryDataSource(4);
      }

      return result;
   }

   protected int setSkipValidation(boolean skipValidationValue) throws ProcessingException {
      skipValidation = skipValidationValue;

      return 0;
   }

   protected boolean isKeyedEntry() {
      return isKeyedSource(getEntryDataSource());
   }

   /**
    * Returns false for 0, 1, 5, 6 and 9 and true for every other value, including values outside 0
    * to 9; the track constructor accepts only the false group.
    */
   protected static boolean isKeyedSource(int entrySource) {
      switch (entrySource) {
      case 0:
      case 1:
      case 5:
      case 6:
      case 9:
         return false;
      default:
         return true;
      }
   }

   protected boolean hasTrackSeparator() {
      boolean result = false;
      if (isSwipeEntry(getEntryDataSource())) {
         result = true;
      }
      if (getEntryDataSource() == 9) {
         if (track1.contains("^")) {
            result = true;
         }
         else {
            result = false;
         }
      }

      return result;
   }

   protected static boolean isSwipeEntry(int entryDataSource) {
      boolean result = false;
      switch (entryDataSource) {
      case 0:
      case 5:
         result = true;
         break;
      default:
         result = false;
         break;
      }

      return result;
   }

   /**
    * Returns true for 1 and 6, and for 9 only when the stored track 1 lacks '^'. For source 9,
    * exactly one of this method and hasTrackSeparator is true.
    */
   protected boolean needsTrackRemoval() {
      boolean result = false;
      if (isSwipeOnlyEntry(getEntryDataSource())) {
         result = true;
      }
      if (getEntryDataSource() == 9) {
         if (!track1.contains("^")) {
            result = true;
         }
         else {
            result = false;
         }
      }

      return result;
   }

   protected static boolean isSwipeOnlyEntry(int entryDataSource) {
      boolean result = false;
      switch (entryDataSource) {
      case 1:
      case 6:
         result = true;
         break;
      default:
         result = false;
         break;
      }

      return result;
   }

   /**
    * Parses the stored track 1 and writes the normalized number and expiry straight into the
    * fields. This skips the setters' checks and leaves the entry source unchanged.
    */
   public int parseTrack1Expiration() throws ProcessingException {
      int result = 0;
      AccountNumber number = new AccountNumber();
      number.setTrackData(getTrack1());
      number.parseTrack();
      number.normalizeNumber();
      accountNumber.setValue(number.getCardNumber());
      expirationMonth = number.getExpMonth();
      expirationYear = number.getExpYear();

      return result;
   }

   protected int resetWith(boolean wrapTrackValue) throws ProcessingException {
      return init(wrapTrackValue, true);
   }

   protected int reset() throws ProcessingException {
      return resetWith(true);
   }

   /**
    * Order matters here. setAccountNumber may switch the source to 4, so setEntryDataSource(0)
    * must come after it. setSkipValidation(false) runs after the clearing setters, so they still
    * see the old flag. setTrack1("") returns early, so the wrap and strip flags set last do not
    * affect it.
    */
   protected int init(boolean wrapTrackValue, boolean stripSpacesValue) throws ProcessingException {
      int result = 0;
      setExpirationYear(0);
      setExpirationMonth(1);
      setAccountNumber("");
      setCvvData("");
      setCvvPresence(0);
      setTrack1("");
      setEntryDataSource(0);
      setSkipValidation(false);
      setCardType(0);
      wrapTrack = wrapTrackValue;
      stripSpaces = stripSpacesValue;

      return result;
   }

   /**
    * Builds MMYY with zero padding: month 3 and year 7 give "0307", and month 12 and year 25 give
    * "1225".
    */
   public String getExpirationDate() {
      expirationBuffer.clear();
      if (expirationMonth < 10) {
         expirationBuffer.append('0');
      }
      expirationBuffer.append(expirationMonth);
      if (expirationYear < 10) {
         expirationBuffer.append('0');
      }
      expirationBuffer.append(expirationYear);

      return expirationBuffer.getValue();
   }
}
