package SolviDor;

/**
 * Holds one order line as ten text properties.
 */
public class OrderItem
    extends AggregateBase
    implements Cloneable
{
    private TextBuffer productName;
    private TextBuffer productCode;
    private TextBuffer quantity;
    private TextBuffer unitPrice;
    private TextBuffer totalPrice;
    private TextBuffer currency;
    private TextBuffer discount;
    private TextBuffer taxRate;
    private TextBuffer shipping;
    private TextBuffer notes;
    
    /**
     * Each TextBuffer is copied, so a setter called on the clone leaves the original unchanged.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        OrderItem copy = (OrderItem) super.clone();
        copy.productName = TextBuffer.copyOf(productName);
        copy.productCode = TextBuffer.copyOf(productCode); copy.quantity = TextBuffer.copyOf(quantity);
        copy.unitPrice = TextBuffer.copyOf(unitPrice); copy.totalPrice = TextBuffer.copyOf(totalPrice);
        copy.currency = TextBuffer.copyOf(currency); copy.discount = TextBuffer.copyOf(discount);
        copy.taxRate = TextBuffer.copyOf(taxRate); copy.shipping = TextBuffer.copyOf(shipping);
        copy.notes = TextBuffer.copyOf(notes);
        return copy;
    }
    
    public OrderItem()
        throws ProcessingException
    {
        // The superclass must be built first, and the buffers must exist before clear() runs.
        super(new Object());
        
        this.productName = new TextBuffer();
        this.productCode = new TextBuffer();
        this.quantity = new TextBuffer();
        this.unitPrice = new TextBuffer();
        this.totalPrice = new TextBuffer();
        this.currency = new TextBuffer();
        this.discount = new TextBuffer();
        this.taxRate = new TextBuffer();
        this.shipping = new TextBuffer();
        this.notes = new TextBuffer();
        
        clear();
    }
    
    public int setProductName(String x)  throws ProcessingException {return productName.setText(x);}
    public int setProductCode(String x)  throws ProcessingException {return productCode.setText(x);}
    public int setQuantity(String x)  throws ProcessingException {return quantity.setText(x);}
    public int setUnitPrice(String x)  throws ProcessingException {return unitPrice.setText(x);}
    public int setTotalPrice(String x)  throws ProcessingException {return totalPrice.setText(x);}
    public int setCurrency(String x)  throws ProcessingException {return currency.setText(x);}
    public int setDiscount(String x)  throws ProcessingException {return discount.setText(x);}
    public int setTaxRate(String x)  throws ProcessingException {return taxRate.setText(x);}
    public int setShipping(String x)  throws ProcessingException {return shipping.setText(x);}
    public int setNotes(String x)  throws ProcessingException {return notes.setText(x);}
    
    public String getProductName() {return productName.getText();}
    public String getProductCode() {return productCode.getText();}
    public String getQuantity() {return quantity.getText();}
    public String getUnitPrice() {return unitPrice.getText();}
    public String getTotalPrice() {return totalPrice.getText();}
    public String getCurrency() {return currency.getText();}
    public String getDiscount() {return discount.getText();}
    public String getTaxRate() {return taxRate.getText();}
    public String getShipping() {return shipping.getText();}
    public String getNotes() {return notes.getText();}
    
    /**
     * Unlike the other classes, this clears by storing an empty string through each setter, so any
     * check inside setText also runs here. Setter return values are ignored, and the method always
     * returns 0.
     */
    public int clear()
        throws ProcessingException
    {
        int returnValue = 0;
        setProductName("");
        setProductCode("");
        setQuantity("");
        setUnitPrice("");
        setTotalPrice("");
        setCurrency("");
        setDiscount("");
        setTaxRate("");
        setShipping("");
        setNotes("");
        
        return returnValue;
    }
}
