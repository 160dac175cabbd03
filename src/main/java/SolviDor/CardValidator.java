package SolviDor;

/**
 * Wraps an AccountNumber and either throws validation errors or reports them through the listener.
 */
public class CardValidator extends BaseController
{
   private AccountNumber account = new AccountNumber();
   private ErrorListener listener;
   private boolean exceptionsOnValidate;

   public CardValidator(Object notificationHandler, Object owner)
   {
      super(owner);
      if (notificationHandler instanceof ErrorListener) {
         listener = (ErrorListener)notificationHandler;
      }
      // A reset failure in the constructor is ignored, so the validator starts with its field
      // defaults.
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
      account.reset();
      // After reset, validation errors are thrown by default.
      exceptionsOnValidate = true;
   }

   public void validate() throws ProcessingException {
      try {
         account.validate();
      }
      catch (ProcessingException e) {
         // When exceptions are off, the error is only reported, and validate returns normally.
         if (exceptionsOnValidate) {
            throw new ProcessingException(e);
         }
         reportError(e);
      }
   }

   public int getCardType() {
      return account.getCardType();
   }

   public String getAccountNumber() {
      return account.getAccountNumber();
   }

   public boolean isValid() {
      return account.isValid();
   }

   public boolean isSkipValidation() {
      return account.isSkipValidation();
   }

   public int getValidationStatus() {
      return account.getValidationStatus();
   }

   public String getCardNumber() {
      return account.getCardNumber();
   }

   public int getExpirationMonth() {
      return account.getExpirationMonth();
   }

   public int getExpirationYear() {
      return account.getExpirationYear();
   }

   public String getTrack1() {
      return account.getTrack1();
   }

   public void setCardNumber(String value) throws ProcessingException {
      account.setCardNumber(value);
   }

   public void setCardType(int value) throws ProcessingException {
      account.setCardType(value);
   }

   public void setCvvPresence(int value) throws ProcessingException {
      account.setCvvPresence(value);
   }

   public void setTrack1(String value) throws ProcessingException {
      account.setTrack1(value);
   }

   @Override
   protected String getProperty(ParameterRequest request) throws ProcessingException {
      // NameOnCard can only be read. A set request falls through to the base handler.
      if (request.isProperty("NameOnCard")) {
         if (request.isGet()) {
            return account.getNameOnCard();
         }
      }
      else if (request.isProperty("ExceptionsOnValidate")) {
         if (request.isGet()) {
            return (exceptionsOnValidate) ? "True" : "False";
         }
         // Any request that is not a get sets the flag from the request value.
         exceptionsOnValidate = request.getBoolean();
         return "";
      }
      return (super.getProperty(request));
   }
}
