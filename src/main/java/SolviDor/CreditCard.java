/*
 * Card data that round-trips through XML. toXml writes an EPCard element holding the number, CVV
 * data, CVV presence, expiry month and year, and card type, and fromXml reads the same paths back.
 * The card type is derived from the account number whenever a number is set through a constructor
 * or setAccountNumber, while fromXml takes it from the CardType element instead. Expiry month and
 * year use -1 to mean unset.
 */
package SolviDor;

public class CreditCard extends CardData {

    TextBuffer xmlBuffer = new TextBuffer();

    @Override
    public Object clone() throws CloneNotSupportedException { return super.clone(); }
    /**
     * -1 marks the expiry month and year as unset; the overrides below store it without calling
     * the parent setter.
     */
    public CreditCard() { this("", -1, -1, ""); }

    public CreditCard(String accountNumber_, int expirationMonth_, int expirationYear_) {
        this(accountNumber_, expirationMonth_, expirationYear_, "");
    }

    public CreditCard(String accountNumber_, int expirationMonth_, int expirationYear_, String cvvData_) {
        super(accountNumber_, expirationMonth_, expirationYear_);
        setCvvData(cvvData_);
        // The card type is derived from the raw argument, after the parent constructor has stored
        // the number.
        setCardType(AccountNumber.getCardTypeId(accountNumber_));
    }

    /**
     * Copies from any CardData through its getters. setAccountNumber here is this class's
     * override, so the card type is derived again from the number rather than copied.
     */
    protected CreditCard(CardData acc) {
        setAccountNumber(acc.getAccountNumber());
        setExpirationMonth(acc.getExpirationMonth());
        setExpirationYear(acc.getExpirationYear());
        setCvvData(acc.getCvvData());
        setCvvPresence(acc.getCvvPresence());
        setTrack1(acc.getTrack1());
        setEntryDataSource(acc.getEntryDataSource());
    }

    public int fromXml(String inXml) throws ProcessingException {
        int ret = 0;
        // Empty input resets the card instead of parsing and returns the result of reset.
        if (lengthOf(inXml) == 0) {
            return reset();
        }
        XmlDocumentReader xml = new XmlDocumentReader(this, new Object());
        XPathEvaluator xpe = new XPathEvaluator();
        try {
            xml.setBuildDom(true);
            xml.load(inXml);
            // readInto fills the inherited buffers directly and bypasses setAccountNumber, so the
            // card type comes from the CardType element rather than from the number.
            xpe.readInto(xml, "/EPCard/Number", accountNumber);
            xpe.readInto(xml, "/EPCard/CVVData", cvvData);
            setCvvPresence(xpe.readInt(xml, "/EPCard/CVVPresence"));
            setExpirationMonth(xpe.readInt(xml, "/EPCard/ExpMonth"));
            setExpirationYear(xpe.readInt(xml, "/EPCard/ExpYear"));
            setCardType(xpe.readInt(xml, "/EPCard/CardType"));
        } catch (ProcessingException ex) {
            // Any failure while loading or reading surfaces as code 592, whatever the original
            // code was.
            throw new ProcessingException(592, "Error parsing customer aggregate. Aggregate is empty or missing elements.");
        }
        return ret;
    }

    @Override
    public int setExpirationMonth(int expirationMonth_) {
        // -1 is stored directly, so the parent setter never sees it.
        if (expirationMonth_ == -1) {
            expirationMonth = -1;
        } else {
            super.setExpirationMonth(expirationMonth_);
        }
        return 0;
    }

    @Override
    public int setExpirationYear(int expirationYear_) {
        if (expirationYear_ == -1) {
            expirationYear = -1;
        } else {
            super.setExpirationYear(expirationYear_);
        }
        return 0;
    }

    @Override
    public int setAccountNumber(String accountNumber_) throws ProcessingException {
        int ret = 0;
        if (accountNumber_ == null) { accountNumber_ = ""; }
        // A null or empty number clears the stored number and sets card type 0 without a lookup.
        if (accountNumber_ == null || lengthOf(accountNumber_) == 0) {
            super.setAccountNumber("");
            cardType = 0;
        } else {
            super.setAccountNumber(accountNumber_);
            setCardType(AccountNumber.getCardTypeId(getAccountNumber()));
        }
        return ret;
    }

    public String toXml() {
        // The buffer is shared across calls and cleared first, so the returned text holds only
        // this call's element.
        xmlBuffer.clear();
        xmlBuffer.append("<EPCard>");
        appendStringElement(xmlBuffer, "Number", getAccountNumber());
        appendStringElement(xmlBuffer, "CVVData", getCvvData());
        appendElement(xmlBuffer, "CVVPresence", getCvvPresence());
        appendElement(xmlBuffer, "ExpMonth", getExpirationMonth());
        appendElement(xmlBuffer, "ExpYear", getExpirationYear());
        appendElement(xmlBuffer, "CardType", getCardType());
        xmlBuffer.append("</EPCard>");
        return xmlBuffer.getText();
    }

    @Override
    public int reset() throws ProcessingException {
        int returnValue = 0;
        // Returns 0. Expiry month and year go back to -1 and card type to 0.
        super.resetWith(false);
        setExpirationMonth(-1);
        setExpirationYear(-1);
        setCardType(0);
        setEntryDataSource(4);
        return returnValue;
    }

    private int appendElement(TextBuffer buf, String elementName, int value) {
        int returnValue = 0;
        buf.append("<");
        buf.append(elementName);
        buf.append(">");
        buf.append(value);
        buf.append("</");
        buf.append(elementName);
        buf.append(">");
        return returnValue;
    }

    /**
     * Writes the value between an opening tag and a closing tag of the same name; for example,
     * "Number" and "123" give "<Number>123</Number>". appendElement does the same for int values.
     */
    private int appendStringElement(TextBuffer buf, String elementName, String value) {
        int returnValue = 0;
        buf.append("<");
        buf.append(elementName);
        buf.append(">");
        buf.append(value);
        buf.append("</");
        buf.append(elementName);
        buf.append(">");
        return returnValue;
    }
}
