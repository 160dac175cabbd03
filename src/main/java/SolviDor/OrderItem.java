/*
 * Keeps ten text values for one contact, each in its own TextBuffer with a setter and a getter.
 * The constructor runs the AggregateBase constructor, creates the buffers and then calls clear,
 * which sets each value to empty text through its setter. clone swaps every buffer for a copy, and
 * both the constructor and clear may throw ProcessingException.
 */
package SolviDor;

/**
 * Holds one ship-to contact (wrapped by inpay.EPShipInfo) as ten text properties. The state is
 * kept in currency and the country in taxRate; PaymentGateway stores them the other way round.
 */
public class OrderItem
    extends AggregateBase
    implements Cloneable
{
    /**
     * Every field is a separate TextBuffer created in the constructor, so none is null once
     * construction returns.
     */
    private TextBuffer firstName;
    private TextBuffer lastName;
    private TextBuffer address;
    private TextBuffer address2;
    private TextBuffer city;
    private TextBuffer currency;
    private TextBuffer zip;
    private TextBuffer taxRate;
    private TextBuffer email;
    private TextBuffer phone;
    
    /**
     * Each TextBuffer is copied, so a setter called on the clone leaves the original unchanged.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // Whatever the AggregateBase clone copies, each of the ten buffer fields is then pointed
        // at a new copy.
        OrderItem copy = (OrderItem) super.clone();
        copy.firstName = TextBuffer.copyOf(firstName);
        copy.lastName = TextBuffer.copyOf(lastName); copy.address = TextBuffer.copyOf(address);
        copy.address2 = TextBuffer.copyOf(address2); copy.city = TextBuffer.copyOf(city);
        copy.currency = TextBuffer.copyOf(currency); copy.zip = TextBuffer.copyOf(zip);
        copy.taxRate = TextBuffer.copyOf(taxRate); copy.email = TextBuffer.copyOf(email);
        copy.phone = TextBuffer.copyOf(phone);
        return copy;
    }
    
    public OrderItem()
        throws ProcessingException
    {
        super(new Object());
        
        this.firstName = new TextBuffer();
        this.lastName = new TextBuffer();
        this.address = new TextBuffer();
        this.address2 = new TextBuffer();
        this.city = new TextBuffer();
        this.currency = new TextBuffer();
        this.zip = new TextBuffer();
        this.taxRate = new TextBuffer();
        this.email = new TextBuffer();
        this.phone = new TextBuffer();
        
        // clear runs only after all ten buffers exist, because it writes to each one through its
        // setter.
        clear();
    }
    
    /**
     * Each setter returns the status from TextBuffer.setText; clear ignores these statuses and
     * reports 0.
     */
    public int setFirstName(String x)  throws ProcessingException {return firstName.setText(x);}
    public int setLastName(String x)  throws ProcessingException {return lastName.setText(x);}
    public int setAddress(String x)  throws ProcessingException {return address.setText(x);}
    public int setAddress2(String x)  throws ProcessingException {return address2.setText(x);}
    public int setCity(String x)  throws ProcessingException {return city.setText(x);}
    public int setCurrency(String x)  throws ProcessingException {return currency.setText(x);}
    public int setZip(String x)  throws ProcessingException {return zip.setText(x);}
    public int setTaxRate(String x)  throws ProcessingException {return taxRate.setText(x);}
    public int setEmail(String x)  throws ProcessingException {return email.setText(x);}
    public int setPhone(String x)  throws ProcessingException {return phone.setText(x);}
    
    public String getFirstName() {return firstName.getText();}
    public String getLastName() {return lastName.getText();}
    public String getAddress() {return address.getText();}
    public String getAddress2() {return address2.getText();}
    public String getCity() {return city.getText();}
    public String getCurrency() {return currency.getText();}
    public String getZip() {return zip.getText();}
    public String getTaxRate() {return taxRate.getText();}
    public String getEmail() {return email.getText();}
    public String getPhone() {return phone.getText();}
    
    /**
     * Empties fields by writing "" through the public setters instead of calling TextBuffer.clear,
     * so a subclass that overrides a setter also changes what clearing does; being public, it lets
     * callers blank a reused record.
     */
    public int clear()
        throws ProcessingException
    {
        int returnValue = 0;
        setFirstName("");
        setLastName("");
        setAddress("");
        setAddress2("");
        setCity("");
        setCurrency("");
        setZip("");
        setTaxRate("");
        setEmail("");
        setPhone("");
        
        return returnValue;
    }
}
