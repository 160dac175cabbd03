/*
 * Keeps the fields of one payment request as twelve text values in TextBuffer objects plus an int
 * status and a boolean flag. The constructor creates every buffer before calling clear, which
 * empties all twelve buffers and sets status to 0 and flag to false. Text setters return what
 * TextBuffer.setText returns, while setStatus and setFlag always return 0, and the getters read
 * straight from the fields. clone copies each buffer so that the copy and the original can change
 * separately.
 */
package SolviDor;

public class PaymentRequest
extends Object
implements Cloneable
{
    private TextBuffer merchantId;
    private TextBuffer orderId;
    private TextBuffer amount;
    private TextBuffer currency;
    private TextBuffer returnUrl;
    private TextBuffer signature;
    /**
     * status and flag are plain values, so super.clone copies them and clone needs no extra step
     * for them.
     */
    private int        status;
    private boolean    flag;
    private TextBuffer bankCode;
    private TextBuffer cardNo;
    private TextBuffer expiry;
    private TextBuffer phone;
    private TextBuffer name;
    private TextBuffer remark;
    
    /**
     * Each TextBuffer is copied, so a setter called on the clone leaves the original unchanged.
     */
    public Object clone()
    throws CloneNotSupportedException
    {
        // With Object as the direct superclass, super.clone shares all twelve buffer references
        // until each one is replaced below.
        PaymentRequest copy = (PaymentRequest) super.clone();
        copy.merchantId = TextBuffer.copyOf(merchantId); copy.orderId = TextBuffer.copyOf(orderId);
        copy.amount = TextBuffer.copyOf(amount); copy.currency = TextBuffer.copyOf(currency);
        copy.returnUrl = TextBuffer.copyOf(returnUrl); copy.signature = TextBuffer.copyOf(signature);
        copy.bankCode = TextBuffer.copyOf(bankCode); copy.cardNo = TextBuffer.copyOf(cardNo);
        copy.expiry = TextBuffer.copyOf(expiry); copy.phone = TextBuffer.copyOf(phone);
        copy.name = TextBuffer.copyOf(name); copy.remark = TextBuffer.copyOf(remark);
        return copy;
    }
    
    public PaymentRequest()
    {
        merchantId = new TextBuffer();
        orderId = new TextBuffer();
        amount = new TextBuffer();
        currency = new TextBuffer();
        returnUrl = new TextBuffer();
        signature = new TextBuffer();
        
        bankCode = new TextBuffer();
        cardNo = new TextBuffer();
        expiry = new TextBuffer();
        phone = new TextBuffer();
        name = new TextBuffer();
        remark = new TextBuffer();
        
        // clear must follow the buffer assignments because it calls clear on each; its resets of
        // status and flag match the Java defaults of 0 and false.
        clear();
    }
    
    public String getMerchantId() {return merchantId.getText();}
    public String getOrderId() {return orderId.getText();}
    public String getAmount() {return amount.getText();}
    public String getCurrency() {return currency.getText();}
    public String getReturnUrl() {return returnUrl.getText();}
    public String getSignature() {return signature.getText();}
    public int    getStatus()   {return status;}
    public boolean isFlag()     {return flag;}
    
    public String getBankCode() {return bankCode.getText();}
    public String getCardNo() {return cardNo.getText();}
    public String getExpiry() {return expiry.getText();}
    public String getPhone() {return phone.getText();}
    public String getName() {return name.getText();}
    public String getRemark() {return remark.getText();}
    
    
    /**
     * Text setters pass back whatever TextBuffer.setText returns.
     */
    public int setMerchantId(String x)  throws ProcessingException {return merchantId.setText(x);}
    public int setOrderId(String x)  throws ProcessingException {return orderId.setText(x);}
    public int setAmount(String x)  throws ProcessingException {return amount.setText(x);}
    public int setCurrency(String x)  throws ProcessingException {return currency.setText(x);}
    public int setReturnUrl(String x)  throws ProcessingException {return returnUrl.setText(x);}
    public int setSignature(String x)  throws ProcessingException {return signature.setText(x);}
    
    /**
     * Neither setStatus nor setFlag checks its value; any int is stored and 0 is returned.
     */
    public int setStatus(int x)  throws ProcessingException {status = x;return 0;}
    public int setFlag(boolean x)  throws ProcessingException {flag = x;return 0;}
    
    public int setBankCode(String x)  throws ProcessingException {return bankCode.setText(x);}
    public int setCardNo(String x)  throws ProcessingException {return cardNo.setText(x);}
    public int setExpiry(String x)  throws ProcessingException {return expiry.setText(x);}
    public int setPhone(String x)  throws ProcessingException {return phone.setText(x);}
    public int setName(String x)  throws ProcessingException {return name.setText(x);}
    public int setRemark(String x)  throws ProcessingException {return remark.setText(x);}
    
    /**
     * Empties the buffers with TextBuffer.clear, unlike OrderItem.clear which writes empty text
     * through its setters, then zeroes status and flag; the result is the constant 0.
     */
    public int clear()
    throws ProcessingException
    {
        final int returnValue = 0;
        merchantId.clear();
        orderId.clear();
        amount.clear();
        currency.clear();
        returnUrl.clear();
        signature.clear();
        
        bankCode.clear(); cardNo.clear(); expiry.clear(); phone.clear(); 
        name.clear(); remark.clear();
        
        status = 0;
        flag = false;
        
        return returnValue;
    }
}
