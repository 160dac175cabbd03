package SolviDor;

/**
 * Holds one recurring response as twelve text properties and an approved switch.
 */
public class ContactRecord
    extends Object
    implements Cloneable
{

    // ***************************
    // declarations of properties
    // ***************************
    protected  boolean    approved;
    protected  TextBuffer approvalCode;
    protected  TextBuffer avsResult;
    protected  TextBuffer code;
    protected  TextBuffer cvvResult;
    protected  TextBuffer data;
    protected  TextBuffer errorCode;
    protected  TextBuffer errorText;
    protected  TextBuffer invoiceNumber;
    protected  TextBuffer processorCode;
    protected  TextBuffer text;
    protected  TextBuffer transactionId;
    protected  TextBuffer subscriptionId;
    
    /**
     * @throws CloneNotSupportedException 
     */
    public Object clone()
    throws CloneNotSupportedException
    {
        ContactRecord copy = (ContactRecord) super.clone();
        copy.approvalCode = TextBuffer.copyOf(approvalCode); copy.avsResult = TextBuffer.copyOf(avsResult);
        copy.code = TextBuffer.copyOf(code); copy.cvvResult = TextBuffer.copyOf(cvvResult);
        copy.data = TextBuffer.copyOf(data); copy.errorCode = TextBuffer.copyOf(errorCode);
        copy.errorText = TextBuffer.copyOf(errorText); copy.invoiceNumber = TextBuffer.copyOf(invoiceNumber);
        copy.processorCode = TextBuffer.copyOf(processorCode); copy.text = TextBuffer.copyOf(text);
        copy.transactionId = TextBuffer.copyOf(transactionId); copy.subscriptionId = TextBuffer.copyOf(subscriptionId);
        return copy;
    }

    /**
     * Each buffer is created before this.clear(), which calls clear() on all of them.
     */
    public ContactRecord()
    {
        approved = false;
        approvalCode = new TextBuffer();
        avsResult = new TextBuffer();
        code = new TextBuffer();
        cvvResult = new TextBuffer();
        data = new TextBuffer();
        errorCode = new TextBuffer();
        errorText = new TextBuffer();
        invoiceNumber = new TextBuffer();
        processorCode = new TextBuffer();
        text = new TextBuffer();
        transactionId = new TextBuffer();
        subscriptionId = new TextBuffer();

        // Leaves approved false and all buffers cleared.
        this.clear();
    }

    /**
     * Sets a new value for the "approved" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setApproved(boolean x)  throws ProcessingException {approved = x;return 0;}
    /**
     * Sets a new value for the "approvalCode" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setApprovalCode(String x)  throws ProcessingException {approvalCode.setText(x);return 0;}
    /**
     * Sets a new value for the "avsResult" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setAvsResult(String x)  throws ProcessingException {avsResult.setText(x);return 0;}
    /**
     * Sets a new value for the "code" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setCode(String x)  throws ProcessingException {code.setText(x);return 0;}
    /**
     * Sets a new value for the "cvvResult" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setCvvResult(String x)  throws ProcessingException {cvvResult.setText(x);return 0;}
    /**
     * Sets a new value for the "data" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setData(String x)  throws ProcessingException {data.setText(x);return 0;}
    /**
     * Sets a new value for the "errorCode" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setErrorCode(String x)  throws ProcessingException {errorCode.setText(x);return 0;}
    /**
     * Sets a new value for the "errorText" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setErrorText(String x)  throws ProcessingException {errorText.setText(x);return 0;}
    /**
     * Sets a new value for the "invoiceNumber" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setInvoiceNumber(String x)  throws ProcessingException {invoiceNumber.setText(x);return 0;}
    /**
     * Sets a new value for the "processorCode" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setProcessorCode(String x)  throws ProcessingException {processorCode.setText(x);return 0;}
    /**
     * Sets a new value for the "text" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setText(String x)  throws ProcessingException {text.setText(x);return 0;}
    /**
     * Sets a new value for the "transactionId" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setTransactionId(String x)  throws ProcessingException {transactionId.setText(x);return 0;}
    /**
     * Sets a new value for the "subscriptionId" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setSubscriptionId(String x)  throws ProcessingException {subscriptionId.setText(x);return 0;}

    public boolean isApproved() {return approved;}
    public String getApprovalCode() {return approvalCode.getText();}
    public String getAvsResult() {return avsResult.getText();}
    public String getCode() {return code.getText();}
    public String getCvvResult() {return cvvResult.getText();}
    public String getData() {return data.getText();}
    public String getErrorCode() {return errorCode.getText();}
    public String getErrorText() {return errorText.getText();}
    public String getInvoiceNumber() {return invoiceNumber.getText();}
    public String getProcessorCode() {return processorCode.getText();}
    public String getText() {return text.getText();}
    public String getTransactionId() {return transactionId.getText();}
    public String getSubscriptionId() {return subscriptionId.getText();}
    
    /**
     * Resets all content properties of this class.
     */
    protected int clear()
    {
        int returnValue = 0;

        approved = false;
        approvalCode.clear();
        avsResult.clear();
        code.clear();
        cvvResult.clear();
        data.clear();
        errorCode.clear();
        errorText.clear();
        invoiceNumber.clear();
        processorCode.clear();
        text.clear();
        transactionId.clear();
        subscriptionId.clear();
        
        return returnValue;
    }
    
    /**
     * Ends the filling of a reply record. The values stay as they were read, since the Response
     * properties return them as they are (encoding them in place turned a Code of "1" into "MQ==").
     * @return Returns number <B>0</B> (zero).
     */
    protected int pack()
        throws ProcessingException
    {
        return 0;
    }
}
