package SolviDor;

/**
 * Holds one contact as twelve text properties and an enabled switch.
 */
public class ContactRecord
    extends Object
    implements Cloneable
{

    // ***************************
    // declarations of properties
    // ***************************
    protected  boolean    enabled;
    protected  TextBuffer name;
    protected  TextBuffer address;
    protected  TextBuffer phone;
    protected  TextBuffer email;
    protected  TextBuffer city;
    protected  TextBuffer zip;
    protected  TextBuffer country;
    protected  TextBuffer company;
    protected  TextBuffer title;
    protected  TextBuffer note;
    protected  TextBuffer tag;
    protected  TextBuffer source;
    
    /**
     * @throws CloneNotSupportedException 
     */
    public Object clone()
    throws CloneNotSupportedException
    {
        ContactRecord copy = (ContactRecord) super.clone();
        copy.name = TextBuffer.copyOf(name); copy.address = TextBuffer.copyOf(address);
        copy.phone = TextBuffer.copyOf(phone); copy.email = TextBuffer.copyOf(email);
        copy.city = TextBuffer.copyOf(city); copy.zip = TextBuffer.copyOf(zip);
        copy.country = TextBuffer.copyOf(country); copy.company = TextBuffer.copyOf(company);
        copy.title = TextBuffer.copyOf(title); copy.note = TextBuffer.copyOf(note);
        copy.tag = TextBuffer.copyOf(tag); copy.source = TextBuffer.copyOf(source);
        return copy;
    }

    /**
     * Each buffer is created before this.clear(), which calls clear() on all of them.
     */
    public ContactRecord()
    {
        enabled = false;
        name = new TextBuffer();
        address = new TextBuffer();
        phone = new TextBuffer();
        email = new TextBuffer();
        city = new TextBuffer();
        zip = new TextBuffer();
        country = new TextBuffer();
        company = new TextBuffer();
        title = new TextBuffer();
        note = new TextBuffer();
        tag = new TextBuffer();
        source = new TextBuffer();

        // Leaves enabled false and all buffers cleared.
        this.clear();
    }

    /**
     * Sets a new value for the "enabled" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setEnabled(boolean x)  throws ProcessingException {enabled = x;return 0;}
    /**
     * Sets a new value for the "name" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setName(String x)  throws ProcessingException {name.setText(x);return 0;}
    /**
     * Sets a new value for the "address" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setAddress(String x)  throws ProcessingException {address.setText(x);return 0;}
    /**
     * Sets a new value for the "phone" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setPhone(String x)  throws ProcessingException {phone.setText(x);return 0;}
    /**
     * Sets a new value for the "email" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setEmail(String x)  throws ProcessingException {email.setText(x);return 0;}
    /**
     * Sets a new value for the "city" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setCity(String x)  throws ProcessingException {city.setText(x);return 0;}
    /**
     * Sets a new value for the "zip" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setZip(String x)  throws ProcessingException {zip.setText(x);return 0;}
    /**
     * Sets a new value for the "country" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setCountry(String x)  throws ProcessingException {country.setText(x);return 0;}
    /**
     * Sets a new value for the "company" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setCompany(String x)  throws ProcessingException {company.setText(x);return 0;}
    /**
     * Sets a new value for the "title" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setTitle(String x)  throws ProcessingException {title.setText(x);return 0;}
    /**
     * Sets a new value for the "note" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setNote(String x)  throws ProcessingException {note.setText(x);return 0;}
    /**
     * Sets a new value for the "tag" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setTag(String x)  throws ProcessingException {tag.setText(x);return 0;}
    /**
     * Sets a new value for the "source" property.
     * @param x This is the new content for the property.
     * @return Returns number <B>0</B> (zero).
     */
    public int setSource(String x)  throws ProcessingException {source.setText(x);return 0;}

    public boolean isEnabled() {return enabled;}
    public String getName() {return name.getText();}
    public String getAddress() {return address.getText();}
    public String getPhone() {return phone.getText();}
    public String getEmail() {return email.getText();}
    public String getCity() {return city.getText();}
    public String getZip() {return zip.getText();}
    public String getCountry() {return country.getText();}
    public String getCompany() {return company.getText();}
    public String getTitle() {return title.getText();}
    public String getNote() {return note.getText();}
    public String getTag() {return tag.getText();}
    public String getSource() {return source.getText();}
    
    /**
     * Resets all content properties of this class.
     */
    protected int clear()
    {
        int returnValue = 0;

        enabled = false;
        name.clear();
        address.clear();
        phone.clear();
        email.clear();
        city.clear();
        zip.clear();
        country.clear();
        company.clear();
        title.clear();
        note.clear();
        tag.clear();
        source.clear();
        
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
