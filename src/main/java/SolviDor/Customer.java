/*
 * A customer contact record of thirteen text fields that can be written to and read from an
 * EPCustomer XML element. Each field lives in its own TextBuffer, and the setters and getters pass
 * straight through to it. toXml and parseXml use the same element names, with customerId carried
 * under Id. toXml reuses one builder per instance, so the string it returns reflects only the
 * latest call.
 */
package SolviDor;

public class Customer extends AggregateBase implements Cloneable {

    private TextBuffer fullName = new TextBuffer();
    private TextBuffer firstName = new TextBuffer();
    private TextBuffer lastName = new TextBuffer();
    private TextBuffer address = new TextBuffer();
    private TextBuffer address2 = new TextBuffer();
    private TextBuffer city = new TextBuffer();
    private TextBuffer state = new TextBuffer();
    private TextBuffer country = new TextBuffer();
    private TextBuffer zip = new TextBuffer();
    private TextBuffer email = new TextBuffer();
    private TextBuffer fax = new TextBuffer();
    private TextBuffer phone = new TextBuffer();
    private TextBuffer customerId = new TextBuffer();
    /**
     * Shared by every toXml call on this instance and cleared at the start of each call.
     */
    TextBuffer xmlBuilder = new TextBuffer();

    TextFormatter xmlWriter = new TextFormatter();

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Each of the thirteen field buffers is copied, so the clone edits its own. xmlBuilder and
        // xmlWriter are not replaced, so the clone and the original keep sharing them.
        Customer copy = (Customer) super.clone();
        copy.fullName = TextBuffer.copyOf(fullName); copy.firstName = TextBuffer.copyOf(firstName);
        copy.lastName = TextBuffer.copyOf(lastName); copy.address = TextBuffer.copyOf(address);
        copy.address2 = TextBuffer.copyOf(address2); copy.city = TextBuffer.copyOf(city);
        copy.state = TextBuffer.copyOf(state); copy.country = TextBuffer.copyOf(country);
        copy.zip = TextBuffer.copyOf(zip); copy.email = TextBuffer.copyOf(email);
        copy.fax = TextBuffer.copyOf(fax); copy.phone = TextBuffer.copyOf(phone);
        copy.customerId = TextBuffer.copyOf(customerId);
        return copy;
    }

    public Customer() throws ProcessingException {
        // clear sets all thirteen fields to empty text, so a new customer starts blank.
        super(new Object());
        clear();
    }

    public int setFullName(String fullName_) throws ProcessingException {
        return fullName.set(fullName_);
    }

    public int setFirstName(String firstName_) throws ProcessingException {
        return firstName.set(firstName_);
    }

    public int setLastName(String lastName_) throws ProcessingException {
        return lastName.set(lastName_);
    }

    public int setAddress(String addr) throws ProcessingException {
        return address.set(addr);
    }

    public int setAddress2(String addr2) throws ProcessingException {
        return address2.set(addr2);
    }

    public int setCity(String cty) throws ProcessingException {
        return city.set(cty);
    }

    public int setState(String state_) throws ProcessingException {
        return state.set(state_);
    }

    public int setCountry(String country_) throws ProcessingException {
        return country.set(country_);
    }

    public int setZip(String zip_) throws ProcessingException {
        return zip.set(zip_);
    }

    public int setEmail(String email_) throws ProcessingException {
        return email.set(email_);
    }

    public int setFax(String fax_) throws ProcessingException {
        return fax.set(fax_);
    }

    public int setPhone(String phone_) throws ProcessingException {
        return phone.set(phone_);
    }

    public int setCustomerId(String customerId_) throws ProcessingException {
        return customerId.set(customerId_);
    }

    public String getFullName() { return fullName.getText(); }
    public String getFirstName() { return firstName.getText(); }
    public String getLastName() { return lastName.getText(); }
    public String getAddress() { return address.getText();  }
    public String getAddress2() { return address2.getText(); }
    public String getCity() { return city.getText(); }
    public String getState() { return state.getText();  }
    public String getCountry() { return country.getText();  }
    public String getZip() { return zip.getText();  }
    public String getEmail() { return email.getText();  }
    public String getFax() { return fax.getText();  }
    public String getPhone() { return phone.getText(); }
    public String getCustomerId() { return customerId.getText();}

    /**
     * Returns 0 whenever no setter throws. The order of the calls does not matter, since each one
     * touches a single field.
     */
    public int clear() throws ProcessingException {
        int ret = 0;
        setFullName("");
        setFirstName("");
        setLastName("");
        setAddress("");
        setAddress2("");
        setCity("");
        setState("");
        setZip("");
        setCountry("");
        setEmail("");
        setFax("");
        setPhone("");
        setCustomerId("");
        return ret;
    }

    public String toXml() {

        xmlBuilder.clear();
        // Escaping is switched on at every call, before any element is written.
        xmlWriter.setEscaping(true);

        xmlBuilder.append("<EPCustomer>");

        // Elements come out in a fixed order: names, then the postal address, then email, fax and
        // phone, and finally the id.
        xmlWriter.appendElement(xmlBuilder, "FullName", getFullName());
        xmlWriter.appendElement(xmlBuilder, "FirstName", getFirstName());
        xmlWriter.appendElement(xmlBuilder, "LastName", getLastName());

        xmlWriter.appendElement(xmlBuilder, "Address", getAddress());
        xmlWriter.appendElement(xmlBuilder, "Address2", getAddress2());
        xmlWriter.appendElement(xmlBuilder, "City", getCity());
        xmlWriter.appendElement(xmlBuilder, "State", getState());
        xmlWriter.appendElement(xmlBuilder, "Zip", getZip());
        xmlWriter.appendElement(xmlBuilder, "Country", getCountry());

        xmlWriter.appendElement(xmlBuilder, "Email", getEmail());
        xmlWriter.appendElement(xmlBuilder, "Fax", getFax());
        xmlWriter.appendElement(xmlBuilder, "Phone", getPhone());

        xmlWriter.appendElement(xmlBuilder, "Id", getCustomerId());

        xmlBuilder.append("</EPCustomer>");
        return xmlBuilder.getText();
    }

    /**
     * Null or empty input returns 0 and leaves every field as it was, unlike CreditCard.fromXml,
     * which resets.
     */
    public int parseXml(String inXml) {

        int returnValue = 0;

        if (inXml == null || lengthOf(inXml) == 0) { return returnValue; }
        XmlDocumentReader xml = new XmlDocumentReader(this, new Object());
        XPathEvaluator xpe = new XPathEvaluator();

        try {
            xml.setBuildDom(true);
            // The document must be loaded before any path is read.
            xml.load(inXml);

            // readInto writes straight into the field buffers and bypasses the setters. The paths
            // match the tags that toXml writes.
            xpe.readInto(xml, "/EPCustomer/FullName", fullName);
            xpe.readInto(xml, "/EPCustomer/FirstName", firstName);
            xpe.readInto(xml, "/EPCustomer/LastName", lastName);

            xpe.readInto(xml, "/EPCustomer/Address", address);
            xpe.readInto(xml, "/EPCustomer/Address2", address2);
            xpe.readInto(xml, "/EPCustomer/City", city);
            xpe.readInto(xml, "/EPCustomer/State", state);
            xpe.readInto(xml, "/EPCustomer/Zip", zip);
            xpe.readInto(xml, "/EPCustomer/Country", country);

            xpe.readInto(xml, "/EPCustomer/Email", email);
            xpe.readInto(xml, "/EPCustomer/Fax", fax);
            xpe.readInto(xml, "/EPCustomer/Phone", phone);

            // The Id element fills customerId.
            xpe.readInto(xml, "/EPCustomer/Id", customerId);

        } catch (ProcessingException ex) {
            // Any failure during loading or reading surfaces as code 592, and the original code is
            // lost.
            throw new ProcessingException(592, "Error parsing customer aggregate. Aggregate is empty or missing elements.");
        }

        return returnValue;
    }
}
