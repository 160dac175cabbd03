/*
 * Wraps one AccountNumber: the setters load a card number, expiry or track data into it, validate
 * runs its check, and the getters read back its results. Whether a failed validation throws
 * depends on exceptionsOnValidate, which reset sets to true and the ExceptionsOnValidate property
 * can change. When that flag is off, the error goes to reportError instead.
 */
package SolviDor;

public class CardValidator extends BaseController
{
   private AccountNumber account = new AccountNumber();
   private ErrorListener listener;
   private boolean exceptionsOnValidate;

   /**
    * The handler is kept only if it implements ErrorListener; otherwise onError does nothing. A
    * ProcessingException from reset is swallowed, so a reset failure does not stop construction.
    */
   public CardValidator(Object notificationHandler, Object owner)
   {
      super(owner);
      if (notificationHandler instanceof ErrorListener) {
         listener = (ErrorListener)notificationHandler;
      }
      try {
         reset();
      }
      catch (ProcessingException e) {
      }
   }

   @Override
   public void onError(int errorCode, String message) {
      if (listener != null) {
         listener.fireError(errorCode, message);
      }
   }

   public void reset() throws ProcessingException {
      account.clear();
      exceptionsOnValidate = true;
   }

   public void validate() throws ProcessingException {
      try {
         account.validate();
      }
      catch (ProcessingException e) {
         if (exceptionsOnValidate) {
            // Wraps the caught exception in a new ProcessingException rather than rethrowing the
            // same object.
            throw new ProcessingException(e);
         }
         reportError(e);
      }
   }

   public int getCardTypeCode() {
      return account.getCardTypeCode();
   }

   public String getCardTypeName() {
      return account.getCardTypeName();
   }

   public boolean isLuhnPassed() {
      return account.isLuhnPassed();
   }

   public boolean isExpiryPassed() {
      return account.isExpiryPassed();
   }

   public int getTrackFormat() {
      return account.getTrackFormat();
   }

   public String getCardNumber() {
      return account.getCardNumber();
   }

   public int getExpMonth() {
      return account.getExpMonth();
   }

   public int getExpYear() {
      return account.getExpYear();
   }

   public String getTrackData() {
      return account.getTrackData();
   }

   public void setCardNumber(String value) throws ProcessingException {
      account.setCardNumber(value);
   }

   public void setExpMonth(int value) throws ProcessingException {
      account.setExpMonth(value);
   }

   public void setExpYear(int value) throws ProcessingException {
      account.setExpYear(value);
   }

   public void setTrackData(String value) throws ProcessingException {
      account.setTrackData(value);
   }

   @Override
   protected String getProperty(ParameterRequest request) throws ProcessingException {
      // NameOnCard is read-only, so a set request for it falls through to the base class.
      // ExceptionsOnValidate reads as "True" or "False", and a set stores request.getBoolean() and
      // returns an empty string.
      if (request.isProperty("NameOnCard")) {
         if (request.isGet()) {
            return account.getCardHolder();
         }
      }
      else if (request.isProperty("ExceptionsOnValidate")) {
         if (request.isGet()) {
            return (exceptionsOnValidate) ? "True" : "False";
         }
         exceptionsOnValidate = request.getBoolean();
         return "";
      }
      return (super.getProperty(request));
   }
}
