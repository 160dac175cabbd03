/*
 * Holds one payment card's number, expiry, optional magnetic-stripe track data and the results of
 * checking them. Setters store raw input and clear earlier results. validate then parses any track
 * data into number, holder and expiry, strips separators and looks up the card type in the
 * CardTypes table. It runs the Luhn and expiry checks, records each outcome in a flag, and throws
 * for the first failure. The static helpers also work on a bare number without an instance.
 */
package SolviDor;

import java.util.Date;

class AccountNumber {
  private String cardNumber = "";
  private int expMonth = 1;
  private int expYear = 0;
  private String trackData = "";
  private int cardType = 0;
  private String cardTypeName = "";
  private boolean luhnPassed = false;
  private boolean expiryPassed = false;
  private int trackFormat = 0;
  private String cardHolder = "";

  /**
   * Returns the index into CardTypes.CARD_TYPES of an entry whose prefix and length both match, or
   * -1; numbers under 12 digits never match. Only the first 12 entries are scanned, and a null
   * prefix or a length of -1 ends that entry's list. Among several matches the higher priority
   * wins, and a later entry beats an earlier one of equal priority: a 16-digit number matching
   * entries of priority 1 and 2 yields the priority-2 entry.
   */
  private static int detectCardType(String number) {
    int num_length = number.length();
    if (num_length < 12) {
      return -1;
    }
    int ind1 = -1;

    for (int i = 0; i < 12; i++) {
      for (int ii = 0; ii < CardTypes.CARD_TYPES[i].prefixes.length; ii++) {
        String prefix = CardTypes.CARD_TYPES[i].prefixes[ii];
        if (prefix == null) {
          break;
        }
        if (number.startsWith(prefix)) {
          for (int iii = 0; iii < 4; iii++) {
            int id_length = CardTypes.CARD_TYPES[i].lengths[iii];
            if (id_length == -1) {
              break;
            }
            if (id_length == num_length) {
              if (ind1 == -1) {
                ind1 = i;
              } else if (CardTypes.CARD_TYPES[i].priority >= 
                CardTypes.CARD_TYPES[ind1].priority) {
                  ind1 = i;
              }
            }
          }
        }
      }
    }
    return ind1;
  }

  /*
   * Removes the spaces and dashes included in the card number.
   */
  public int normalizeNumber() throws ProcessingException {
    // Any character other than a digit, space or dash makes this throw 703 before the field is
    // assigned, so the number stays unchanged.
    cardNumber = stripSeparators(cardNumber);

    return 0;
  }

  /**
   * Returns the digits alone, so "12-34 56" becomes "123456". Any other non-digit throws 703, and
   * an empty input gives an empty result.
   */
  public static String stripSeparators(String number)
      throws ProcessingException {
    String result = "";
    for (int i = 0; i < number.length(); i++) {
      char c = number.charAt(i);
      if ((c == ' ') || (c == '-')) {
        continue;
      }
      if ((c < '0') || (c > '9')) {
        throw new ProcessingException(703, "Invalid CardNumber format.");
      }
      result += c;
    }
    return result;
  }

  /**
   * Maps the no-match index -1 to 0, so 0 means an unknown type.
   */
  public static int getCardTypeId(String number) {
    int ind1 = detectCardType(number);
    if (ind1 == -1) {
      return 0;
    }
    return CardTypes.CARD_TYPES[ind1].typeId;
  }

  /**
   * Appends the type name, or the unknown-type text, to the caller's buffer and returns the same
   * id that getCardTypeId would.
   */
  public static int lookupCardType(String number, TextBuffer cardTypeName) {
    int ind1 = detectCardType(number);
    if (ind1 == -1) {
      cardTypeName.append("Unknown Card Type.");
      return 0;
    }
    cardTypeName.append(CardTypes.CARD_TYPES[ind1].typeName);
    return CardTypes.CARD_TYPES[ind1].typeId;
  }

  /**
   * Walks from the rightmost digit and doubles every second one. For a doubled value of 10 or more
   * it adds 1 plus the last digit, which equals its digit sum: 7 doubled is 14, counted as 1 + 4 =
   * 5. The check passes only when the total is a multiple of 10, and an empty string sums to 0 and
   * passes. The input is expected to hold digits only, as stripSeparators leaves it.
   */
  public static void checkLuhn(String number) throws ProcessingException {
    int sum = 0;
    boolean alternate = false;

    for (int i = number.length() - 1; i >= 0; i = i - 1) {
      int n = (int) (number.charAt(i)) - (int) ('0');

      if (alternate) {
        n *= 2;
        if (n >= 10) {
          sum++;
        }
      }
      sum += n % 10;
      alternate = !alternate;
    }
    if ((sum % 10) != 0) {
      throw new ProcessingException(504, "Luhn digit check failed.");
    }
  }

  /**
   * Accepts two-digit years, or 2000 to 2099 folded to two digits, and compares them with the
   * system clock's year modulo 100 and its month. A card stays valid through its whole expiry
   * month: month 5 of the current year passes while the current month is 5 and fails from month 6
   * on.
   */
  public static void checkExpiry(int month, int year) throws ProcessingException {
    if ((year >= 2000) && (year <= 2099)) {
      year -= 2000;
    }
    if ((year < 0) || (year > 99)) {
      throw new ProcessingException(505, "Card expiration year is invalid.");
    }
    if ((month < 1) || (month > 12)) {
      throw new ProcessingException(505, "Card expiration month is invalid.");
    }

    Date today = new Date();
    @SuppressWarnings("deprecation")
    int curmonth = today.getMonth() + 1;
    @SuppressWarnings("deprecation")
    int curyear = today.getYear() % 100;
    if( curyear  > year  ){
    	throw new ProcessingException(506, "Card Expired.");
    }
    if( curyear == year && (month < curmonth) ){
    	throw new ProcessingException(506, "Card Expired.");
    }
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public int getExpMonth() {
    return expMonth;
  }

  public int getExpYear() {
    return expYear;
  }

  public String getTrackData() {
    return trackData;
  }

  public String getCardTypeName() {
    return cardTypeName;
  }

  public int getCardTypeCode() {
    return cardType;
  }

  public boolean isLuhnPassed() {
    return luhnPassed;
  }

  public boolean isExpiryPassed() {
    return expiryPassed;
  }

  public int getTrackFormat() {
    return trackFormat;
  }

  public String getCardHolder() {
    return cardHolder;
  }

  /**
   * Clears every derived result and any track data so the new number is checked afresh; the expiry
   * is kept.
   */
  public void setCardNumber(String value) throws ProcessingException {
    cardType = 0;
    cardTypeName = "";
    luhnPassed = false;
    expiryPassed = false;
    cardNumber = value;
    trackFormat = 0;
    trackData = "";
    cardHolder = "";
  }

  public void setExpMonth(int value) throws ProcessingException {
    if ((value < 1) || (value > 12)) {
      throw new ProcessingException(505, "Card expiration month is invalid.");
    }
    expMonth = value;
  }

  /**
   * Accepts both two-digit years (0 to 99) and four-digit years from 2000 to 2099; checkExpiry
   * folds the latter to two digits.
   */
  public void setExpYear(int value) throws ProcessingException {
    if (((value < 0) || (value > 99)) && ((value < 2000) || (value > 2099))) {
      throw new ProcessingException(505, "Card expiration year is invalid.");
    }
    expYear = value;
  }

  /**
   * Resets the number, holder and expiry to their defaults so that only what parseTrack later
   * extracts from this track is used; parsing waits until validate.
   */
  public void setTrackData(String value) throws ProcessingException {
    cardType = 0;
    cardTypeName = "";
    luhnPassed = false;
    expiryPassed = false;
    cardNumber = "";
    trackFormat = 0;
    setExpMonth(1);
    setExpYear(0);
    cardHolder = "";

    trackData = value;
  }

  public void clear() {
    cardType = 0;
    cardTypeName = "";
    luhnPassed = false;
    expiryPassed = false;
    cardNumber = "";
    expMonth = 1;
    expYear = 0;
    trackData = "";
    trackFormat = 0;
    cardHolder = "";
  }

  /**
   * Track data, when present, overwrites any number, holder and expiry that were set directly.
   * Both checks always run so that isLuhnPassed and isExpiryPassed each report an outcome. Each
   * flag is set to true first and cleared if its check throws. Failures are then thrown in a fixed
   * order: digit check (504), expiry (506), unknown type (704). A separator error (703) or a parse
   * error from parseTrack ends the method earlier.
   */
  public void validate() throws ProcessingException {
    cardType = 0;
    cardTypeName = "";
    luhnPassed = false;
    expiryPassed = false;
    trackFormat = 0;
    cardHolder = "";

    if (trackData.length() > 0) {
      parseTrack();
    }

    // Numbers taken from track data are not stripped in parseTrack, so this step covers them too.
    cardNumber = stripSeparators(cardNumber);

    TextBuffer cardTypeNameTB = new TextBuffer();
    cardType = lookupCardType(cardNumber, cardTypeNameTB);
    cardTypeName = cardTypeNameTB.getText();

    try {
      expiryPassed = true;
      checkExpiry(getExpMonth(), getExpYear());
    } catch (ProcessingException exception0) {
      expiryPassed = false;
    }
    try {
      luhnPassed = true;
      checkLuhn(cardNumber);
    } catch (ProcessingException exception1) {
      luhnPassed = false;
    }

    if (!luhnPassed) {
      throw new ProcessingException(504, "Digit check failed.");
    }
    if (!expiryPassed) {
      throw new ProcessingException(506, "Card is expired.");
    }
    if (cardType == 0) {
      throw new ProcessingException(704, "Unknown credit card type.");
    }
  }

  /**
   * Picks the format from the first character after trimming: '%' or 'B' is read as track 1, a
   * digit or ';' as track 2, and anything else throws 705. Range errors from the expiry setters
   * pass through as 505. Any other failure, such as a missing separator or non-numeric YYMM,
   * becomes 705. Because each catch throws, a failed track-1 parse never falls into the track-2
   * case.
   */
  public void parseTrack() throws ProcessingException {
    trackData = trackData.trim();
    if (trackData.length() == 0) {
      return;
    }

    switch (trackData.charAt(0)) {
    case '%':
    case 'B': {
      // Everything from ';' on, such as a following track 2, is dropped.
      if (trackData.indexOf(';') != -1) {
        trackData = 
          trackData.substring(0, trackData.indexOf(';'));
      }

      try {
        // %Bcardnumber^name^yymm...
        int base = 1;
        // Skips a leading "%B"; when the second character is not 'B', only the first character is
        // skipped.
        if (trackData.charAt(1) == 'B') {
          base = 2;
        }
        int idx = trackData.indexOf('^');
        cardNumber = trackData.substring(base, 
          idx);
        idx++;
        int tmp = trackData.indexOf('^', idx);
        cardHolder = 
          trackData.substring(idx, tmp).trim();
        idx = tmp + 1;
        setExpYear((int) Integer.parseInt(
          trackData.substring(idx, idx + 2)));
        setExpMonth((int) Integer.parseInt(
        trackData.substring(idx + 2, idx + 4)));

        trackFormat = 1;
        break;
      } catch (ProcessingException ipwapiError) {
        throw ipwapiError;
      } catch (Exception e) {
        throw new ProcessingException(705, "Corrupt Track1 data.");
      }
    }
    case '0':
    case '1':
    case '2':
    case '3':
    case '4':
    case '5':
    case '6':
    case '7':
    case '8':
    case '9':
    case ';': {
      try {
        // ;cardnumber=yymm... (or 'D' as separator)
        int base = 0;
        if (trackData.charAt(0) == ';') {
          base = 1;
        }

        // 'D' is used as the separator only when no '=' is present. If neither exists, the
        // substring call fails and the error ends as 705.
        int tmp = trackData.indexOf('=');
        if (tmp == -1) {
          tmp = trackData.indexOf('D');
        }
        cardNumber = trackData.substring(base, tmp);
        int idx = tmp + 1;
        setExpYear((int) Integer.parseInt(trackData
            .substring(idx, idx + 2)));
        setExpMonth((int) Integer.parseInt(
        trackData.substring(idx + 2, idx + 4)));

        trackFormat = 2;
        break;
      } catch (ProcessingException ipwapiError) {
        throw ipwapiError;
      } catch (Exception e) {
        throw new ProcessingException(705, "Corrupt Track2 data.");
      }
    }
    default: {
      throw new ProcessingException(705, "Unknown track data format.");
    }
    }

    // The lookup here uses the number as extracted, before validate strips separators.
    TextBuffer cardTypeNameTB = new TextBuffer();
    cardType = lookupCardType(cardNumber, cardTypeNameTB);
    cardTypeName = cardTypeNameTB.getText();
  }

}
