/*
 * Keeps six text values in TextBuffer objects and the total and trial counts as ints, each with a
 * plain setter and getter. The constructor runs the AggregateBase constructor, creates the buffers
 * and a TextFormatter, and then calls clear, which empties every buffer and sets both counts to 0.
 * clone gives the copy its own six buffers.
 */
package SolviDor;

/**
 * Holds a recurring payment schedule (wrapped by inpay.EPPaymentSchedule): start and end date,
 * frequency and its unit, initial and recurring amount, and the total and trial payment counts.
 */
public class PaymentResponse
    extends AggregateBase
    implements Cloneable
{
    private TextBuffer endDate;
    private TextBuffer frequencyUnit;
    private TextBuffer frequency;
    private TextBuffer initialAmount;
    private TextBuffer recurAmount;
    private TextBuffer startDate;
    /**
     * The two counts are ints, so super.clone copies them by value and clear zeroes them through
     * their setters.
     */
    private int totalPayments;
    private int trialPayments;
    
    TextFormatter records;
    
    /**
     * Each TextBuffer is copied, so a setter called on the clone leaves the original unchanged.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        PaymentResponse copy = (PaymentResponse) super.clone();
        copy.endDate = TextBuffer.copyOf(endDate);
        copy.frequencyUnit = TextBuffer.copyOf(frequencyUnit);
        copy.frequency = TextBuffer.copyOf(frequency); copy.initialAmount = TextBuffer.copyOf(initialAmount);
        copy.recurAmount = TextBuffer.copyOf(recurAmount); copy.startDate = TextBuffer.copyOf(startDate);
        return copy;
    }
    
    public PaymentResponse()
        throws ProcessingException
    {
        super(new Object());
        
        this.endDate = new TextBuffer();
        this.frequencyUnit = new TextBuffer();
        this.frequency = new TextBuffer();
        this.initialAmount = new TextBuffer();
        this.recurAmount = new TextBuffer();
        this.startDate = new TextBuffer();
        
        records = new TextFormatter();
        
        // clear runs after the six buffers are created, since it calls clear on each of them.
        clear();
    }
    
    public int setEndDate(String x)  throws ProcessingException {return endDate.setText(x);}
    public int setFrequencyUnit(String x)  throws ProcessingException {return frequencyUnit.setText(x);}
    public int setFrequency(String x)  throws ProcessingException {return frequency.setText(x);}
    public int setInitialAmount(String x)  throws ProcessingException {return initialAmount.setText(x);}
    public int setRecurAmount(String x)  throws ProcessingException {return recurAmount.setText(x);}
    public int setStartDate(String x)  throws ProcessingException {return startDate.setText(x);}
    /**
     * Both count setters store any int without a check and always return 0, while the text setters
     * return the TextBuffer.setText status.
     */
    public int setTotalPayments(int x)  throws ProcessingException {totalPayments = x;return 0;}
    public int setTrialPayments(int x)  throws ProcessingException {trialPayments = x;return 0;}
    
    public String getEndDate() {return endDate.getText();}
    public String getFrequencyUnit() {return frequencyUnit.getText();}
    public String getFrequency() {return frequency.getText();}
    public String getInitialAmount() {return initialAmount.getText();}
    public String getRecurAmount() {return recurAmount.getText();}
    public String getStartDate() {return startDate.getText();}
    public int    getTotalPayments() {return totalPayments;}
    public int    getTrialPayments() {return trialPayments;}
    
    /**
     * Each step touches only its own field, so the mixed order of buffer clears and count resets
     * has no effect on the outcome; the result is always 0.
     */
    public int clear()
        throws ProcessingException
    {
        int returnValue = 0;
        endDate.clear();
        frequencyUnit.clear();
        frequency.clear();
        recurAmount.clear();
        startDate.clear();
        setTotalPayments(0);
        initialAmount.clear();
        setTrialPayments(0);
        
        return returnValue;
    }
}
