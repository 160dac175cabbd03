/*
 * Keeps one subscription's details as four int fields and eleven text values in TextBuffer
 * objects, each with its own getter. The constructor creates every buffer and then calls reset to
 * reach the starting state, and clone copies each buffer. The numeric fields have both int and
 * String setters, and the String ones convert through a temporary TextBuffer. Text setters report
 * the status from TextBuffer.setText, while every numeric setter returns 0.
 */
package SolviDor;

/**
 * Holds the details of one recurring subscription (wrapped by inpay.EPSubscriptionDetails).
 */
public class ListQuery
    implements Cloneable
{
    
    /**
     * The two card expiry fields and both payment counts are ints, so super.clone copies them by
     * value and reset sets them through their int setters.
     */
    private int cardExpMonth;
    private int cardExpYear;
    private TextBuffer cardNumber;
    private TextBuffer endDate;
    private TextBuffer frequencyUnit;
    private TextBuffer frequency;
    private TextBuffer lastPaymentDate;
    private TextBuffer nextPaymentDate;
    private TextBuffer recurAmount;
    private int remainingPayments;
    private TextBuffer startDate;
    /**
     * These three buffers are protected rather than private, so subclasses and other classes in
     * this package can reach them directly.
     */
    protected  TextBuffer status;
    protected  TextBuffer subscriptionId;
    protected  TextBuffer subscriptionName;

    private int totalPayments;
    
    /**
     * Each TextBuffer is copied, so a setter called on the clone leaves the original unchanged.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // super.clone is Object.clone here, which copies the int fields but leaves every buffer
        // field pointing at the original's buffer until it is replaced below.
        ListQuery copy = (ListQuery) super.clone();
        copy.cardNumber = TextBuffer.copyOf(cardNumber); copy.endDate = TextBuffer.copyOf(endDate);
        copy.frequencyUnit = TextBuffer.copyOf(frequencyUnit); copy.frequency = TextBuffer.copyOf(frequency);
        copy.lastPaymentDate = TextBuffer.copyOf(lastPaymentDate); copy.nextPaymentDate = TextBuffer.copyOf(nextPaymentDate);
        copy.recurAmount = TextBuffer.copyOf(recurAmount); copy.startDate = TextBuffer.copyOf(startDate);
        copy.status = TextBuffer.copyOf(status); copy.subscriptionId = TextBuffer.copyOf(subscriptionId);
        copy.subscriptionName = TextBuffer.copyOf(subscriptionName);
        return copy;
    }
    
    public ListQuery()
    {
        cardNumber = new TextBuffer();
        endDate = new TextBuffer();
        frequencyUnit = new TextBuffer();
        frequency = new TextBuffer();
        lastPaymentDate = new TextBuffer();
        nextPaymentDate = new TextBuffer();
        recurAmount = new TextBuffer();
        startDate = new TextBuffer();
        
        status = new TextBuffer();
        subscriptionId = new TextBuffer();
        subscriptionName = new TextBuffer();

        // reset has to run after all eleven buffers are assigned, because it calls clear on each;
        // called earlier it would hit a null field.
        reset();
    }
    
    public int setCardExpMonth(int x)  throws ProcessingException {cardExpMonth = x;return 0;}
    /**
     * The text goes into a fresh TextBuffer and is converted with toInt, so parsing and any
     * failure on text such as "abc" follow TextBuffer; the setText result is dropped and 0 is
     * returned.
     */
    public int setCardExpMonth(String x) throws ProcessingException{TextBuffer o = new TextBuffer();o.setText(x);cardExpMonth = o.toInt();return 0;}
    public int setCardExpYear(int x)  throws ProcessingException {cardExpYear = x;return 0;}
    public int setCardExpYear(String x) throws ProcessingException{TextBuffer o = new TextBuffer();o.setText(x);cardExpYear = o.toInt();return 0;}
    /**
     * Text setters pass back the status from TextBuffer.setText rather than a fixed 0.
     */
    public int setCardNumber(String x)  throws ProcessingException {return cardNumber.setText(x);}
    public int setRemainingPayments(int x)  throws ProcessingException {remainingPayments = x;return 0;}
    public int setEndDate(String x)  throws ProcessingException {return endDate.setText(x);}
    public int setTotalPayments(int x)  throws ProcessingException {totalPayments = x;return 0;}
    public int setFrequencyUnit(String x)  throws ProcessingException {return frequencyUnit.setText(x);}
    public int setFrequency(String x)  throws ProcessingException {return frequency.setText(x);}
    public int setLastPaymentDate(String x)  throws ProcessingException {return lastPaymentDate.setText(x);}
    public int setNextPaymentDate(String x)  throws ProcessingException {return nextPaymentDate.setText(x);}
    public int setRecurAmount(String x)  throws ProcessingException {return recurAmount.setText(x);}
    /**
     * Converts the same way as the String form of setCardExpMonth; the int form is the one reset
     * uses to store -1.
     */
    public int setRemainingPayments(String x) throws ProcessingException{TextBuffer o = new TextBuffer();o.setText(x);remainingPayments = o.toInt();return 0;}
    public int setStartDate(String x)  throws ProcessingException {return startDate.setText(x);}
    
    public int setStatus(String x)  throws ProcessingException {return status.setText(x);}
    public int setSubscriptionId(String x)  throws ProcessingException {return subscriptionId.setText(x);}
    public int setSubscriptionName(String x)  throws ProcessingException {return subscriptionName.setText(x);}
    public int setTotalPayments(String x) throws ProcessingException{TextBuffer o = new TextBuffer();o.setText(x);totalPayments = o.toInt();return 0;}

    //////////////////////////////
    // GETTERS
    //////////////////////////////
    public int getCardExpMonth() {return cardExpMonth;}
    public int getCardExpYear() {return cardExpYear;}
    public String getCardNumber() {return cardNumber.getText();}
    public String getEndDate() {return endDate.getText();}
    public String getFrequencyUnit() {return frequencyUnit.getText();}
    public String getFrequency() {return frequency.getText();}
    public String getLastPaymentDate() {return lastPaymentDate.getText();}
    public String getNextPaymentDate() {return nextPaymentDate.getText();}
    public String getRecurAmount() {return recurAmount.getText();}
    /**
     * Until a setter runs, getRemainingPayments gives -1 and getTotalPayments gives 0, so a 0 from
     * getRemainingPayments came from a setter, not from reset.
     */
    public int    getRemainingPayments() {return remainingPayments;}
    public String getStartDate() {return startDate.getText();}
    public String getStatus() {return status.getText();}
    public String getSubscriptionId() {return subscriptionId.getText();}
    public String getSubscriptionName() {return subscriptionName.getText();}
    public int    getTotalPayments() {return totalPayments;}
    
    /**
     * Sets cardExpMonth, cardExpYear and totalPayments to 0 and remainingPayments to -1, and
     * clears all text buffers; it always returns 0.
     */
    protected int reset()
    {
        int returnValue = 0;
        
        setCardExpMonth(0);
        setCardExpYear(0);
        cardNumber.clear();
        endDate.clear();
        frequencyUnit.clear();
        frequency.clear();
        lastPaymentDate.clear();
        nextPaymentDate.clear();
        recurAmount.clear();
        // After a reset, remainingPayments is -1, not 0.
        setRemainingPayments(-1);
        startDate.clear();
        
        status.clear();
        subscriptionId.clear();
        subscriptionName.clear();
        
        setTotalPayments(0);
        
        return returnValue;
    }

}
