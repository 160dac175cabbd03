package SolviDor;

/**
 * Holds the result of a payment call, with text result fields and two page counters.
 */
public class PaymentResponse
    extends AggregateBase
    implements Cloneable
{
    private TextBuffer resultCode;
    private TextBuffer resultMessage;
    private TextBuffer transactionId;
    private TextBuffer bankName;
    private TextBuffer cardType;
    private TextBuffer extra;
    private int totalPages;
    private int currentPage;
    
    /**
     * Created in the constructor but never cleared or read in this class.
     */
    TextFormatter records;
    
    /**
     * Each TextBuffer is copied, so a setter called on the clone leaves the original unchanged.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        PaymentResponse copy = (PaymentResponse) super.clone();
        copy.resultCode = TextBuffer.copyOf(resultCode);
        copy.resultMessage = TextBuffer.copyOf(resultMessage);
        copy.transactionId = TextBuffer.copyOf(transactionId); copy.bankName = TextBuffer.copyOf(bankName);
        copy.cardType = TextBuffer.copyOf(cardType); copy.extra = TextBuffer.copyOf(extra);
        return copy;
    }
    
    public PaymentResponse()
        throws ProcessingException
    {
        // The superclass must be built first, so the buffers are created only after this call.
        super(new Object());
        
        this.resultCode = new TextBuffer();
        this.resultMessage = new TextBuffer();
        this.transactionId = new TextBuffer();
        this.bankName = new TextBuffer();
        this.cardType = new TextBuffer();
        this.extra = new TextBuffer();
        
        records = new TextFormatter();
        
        // Needs every buffer to exist already, because it clears each one.
        clear();
    }
    
    public int setResultCode(String x)  throws ProcessingException {return resultCode.setText(x);}
    public int setResultMessage(String x)  throws ProcessingException {return resultMessage.setText(x);}
    public int setTransactionId(String x)  throws ProcessingException {return transactionId.setText(x);}
    public int setBankName(String x)  throws ProcessingException {return bankName.setText(x);}
    public int setCardType(String x)  throws ProcessingException {return cardType.setText(x);}
    public int setExtra(String x)  throws ProcessingException {return extra.setText(x);}
    public int setTotalPages(int x)  throws ProcessingException {totalPages = x;return 0;}
    public int setCurrentPage(int x)  throws ProcessingException {currentPage = x;return 0;}
    
    public String getResultCode() {return resultCode.getText();}
    public String getResultMessage() {return resultMessage.getText();}
    public String getTransactionId() {return transactionId.getText();}
    public String getBankName() {return bankName.getText();}
    public String getCardType() {return cardType.getText();}
    public String getExtra() {return extra.getText();}
    public int    getTotalPages() {return totalPages;}
    public int    getCurrentPage() {return currentPage;}
    
    /**
     * The order of the steps has no effect, since each one touches its own field; it always
     * returns 0.
     */
    public int clear()
        throws ProcessingException
    {
        int returnValue = 0;
        resultCode.clear();
        resultMessage.clear();
        transactionId.clear();
        cardType.clear();
        extra.clear();
        // The setter is used here instead of a direct assignment, so clear() is declared to throw
        // ProcessingException.
        setTotalPages(0);
        bankName.clear();
        setCurrentPage(0);
        
        return returnValue;
    }
}
