/*
 * Represents a payment card as a thin wrapper over a CardData that holds every field. Each
 * accessor forwards to it, and setters turn the CardData's ProcessingException into
 * InPayException. The cvp and eds constants are the integer codes for CVV presence and entry data
 * source. The package-private constructor wraps an existing CardData without copying it, which
 * lets CCCardList expose its stored data as cards.
 */
package inpay;

import SolviDor.CardData;
import SolviDor.ProcessingException;

/**************************************************************************
 * The Card object represents credit card information.<p>
 **************************************************************************/
public class CCCard implements Cloneable {
  /**
   * cvp codes 0 to 3 say whether the CVV was supplied. They go to setCVVPresence or the
   * three-argument constructor.
   */
  public static final int cvpNotProvided = 0;

  public static final int cvpProvided = 1;

  public static final int cvpIllegible = 2;

  public static final int cvpNotOnCard = 3;

  /**
   * eds codes 0 to 9 record how the card data was captured, from swiped track data through manual
   * entry to IVR and kiosk. They go to setEntryDataSource or a constructor.
   */
  public static final int edsTrack1 = 0;

  public static final int edsTrack2 = 1;

  public static final int edsManualEntryTrack1Capable = 2;

  public static final int edsManualEntryTrack2Capable = 3;

  public static final int edsManualEntryNoCardReader = 4;

  public static final int edsTrack1Contactless = 5;

  public static final int edsTrack2Contactless = 6;

  public static final int edsManualEntryContactlessCapable = 7;

  public static final int edsIVR = 8;

  public static final int edsKiosk = 9;

  /**
   * Never reassigned after construction, so all getters and setters act on the same CardData.
   */
  private CardData cardData = null;

  public CCCard() {
    cardData = new CardData();
  }

  public CCCard(String track1, int cvvPresence, int entryDataSource) {
    cardData = new CardData(track1, entryDataSource);
    cardData.setCvvPresence(cvvPresence);
  }

  public CCCard(String track1, int entryDataSource) {
    cardData = new CardData(track1, entryDataSource);
  }

  /**
   * Shares the given CardData, so changes made through this card are seen by every holder of that
   * object.
   */
  CCCard(CardData card) {
    cardData = card;
  }

  CardData getCardData() {
    return cardData;
  }

  /**
   * The CVV code found on the back of the credit card.
   * @return String CVV Code
   */
  public String getCVVData() {
    return cardData.getCvvData();
  }

  /**
   * The CVV code found on the back of the credit card.
   * @param CVVData String CVV Code
   */
  public void setCVVData(String CVVData) throws InPayException {
    try {
      cardData.setCvvData(CVVData);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  public int getCVVPresence() {
    return cardData.getCvvPresence();
  }

  public void setCVVPresence(int CVVPresence) throws InPayException {
    try {
      cardData.setCvvPresence(CVVPresence);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * Specifies the method used to collect the credit card information (i.e swipe).
   * @return int Entry Data Source
   */
  public int getEntryDataSource() {
    return cardData.getEntryDataSource();
  }

  /**
   * Specifies the method used to collect the credit card information (i.e swipe).
   * @param entryDataSource int Entry Data Source
   */
  public void setEntryDataSource(int entryDataSource) throws InPayException {
    try {
      cardData.setEntryDataSource(entryDataSource);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * The month the credit card expires.
   * @return int Expiration Month
   */
  public int getExpMonth() {
    return cardData.getExpirationMonth();
  }

  /**
   * The month the credit card expires.
   * @param expMonth int Expiration Month
   */
  public void setExpMonth(int expMonth) throws InPayException {
    try {
      cardData.setExpirationMonth(expMonth);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * The year the credit card expires.
   * @return int Expiration Year
   */
  public int getExpYear() {
    return cardData.getExpirationYear();
  }

  /**
   * The year the credit card expires.
   * @param expYear int Expiration Year
   */
  public void setExpYear(int expYear) throws InPayException {
    try {
      cardData.setExpirationYear(expYear);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * The magnetic stripe data of the card.
   * @return String Magnetic Stripe
   */
  public String getMagneticStripe() {
    // The magnetic stripe maps to track 1, the same field the track1 constructors fill.
    return cardData.getTrack1();
  }

  /**
   * The magnetic stripe data of the card.
   * @param magneticStripe String Magnetic Stripe
   */
  public void setMagneticStripe(String magneticStripe) throws InPayException {
    try {
      cardData.setTrack1(magneticStripe);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  /**
   * The credit card number.
   * @return String Number
   */
  public String getNumber() {
    return cardData.getAccountNumber();
  }

  /**
   * The credit card number.
   * @param number String Number
   */
  public void setNumber(String number) throws InPayException {
    try {
      cardData.setAccountNumber(number);
    }
    catch (ProcessingException e) {
      throw new InPayException(e);
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy wraps cardData.clone() rather than this card's own CardData.
    return new CCCard( (CardData) cardData.clone());
  }
}
