/*
 * Holds a bank account's number, routing number, reference and memo as text buffers, plus two
 * integer codes (the class and the type), each limited to 0 or 1. Every constructor and clear pass
 * their values through the setters, so the same range checks apply on creation and on reset. clone
 * gives the copy its own buffers.
 */
package SolviDor;

public class BankAccount extends AggregateBase implements Cloneable {

    private TextBuffer memo = new TextBuffer();
    private TextBuffer reference = new TextBuffer();
    private int accountClass;
    private int accountType;
    private TextBuffer routingNumber = new TextBuffer();
    private TextBuffer accountNumber = new TextBuffer();

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies only the buffer references, so each buffer is replaced with a copy
        // and the clone and the original no longer share one.
        BankAccount copy = (BankAccount) super.clone();
        copy.memo = TextBuffer.copyOf(memo); copy.reference = TextBuffer.copyOf(reference);
        copy.routingNumber = TextBuffer.copyOf(routingNumber);
        copy.accountNumber = TextBuffer.copyOf(accountNumber);
        return copy;
    }

    public BankAccount() {
        // Empty text and code 0 for class and type: the same state that clear leaves.
        this("", "", 0, 0, "", "");
    }

    public BankAccount(String accountNumber_, String reference_, int accountClass_, int accountType_) {
        this(accountNumber_, reference_, accountClass_, accountType_, "", "");
    }

    public BankAccount(String accountNumber_, String reference_, int accountClass_, int accountType_,
            String routingNumber_, String memo_) throws ProcessingException {
        // Values go through the setters rather than straight into the fields, so a class or type
        // outside 0..1 makes construction fail with code 503.
        super(new Object());
        setAccountNumber(accountNumber_);
        setReference(reference_);
        setAccountClass(accountClass_);
        setAccountType(accountType_);
        setRoutingNumber(routingNumber_);
        setMemo(memo_);
    }

    public int setMemo(String m) throws ProcessingException {
        return memo.set(m);
    }

    public int setReference(String ref) throws ProcessingException {
        return reference.set(ref);
    }

    public int setAccountClass(int cls) throws ProcessingException {
        // Only 0 and 1 pass. Any other value, such as 2 or -1, throws 503 and leaves the stored
        // class as it was.
        if (cls < 0 || cls >= 2) {
            throw new ProcessingException(503, "Invalid AccountClass.");
        } else {
            accountClass = cls;
        }
        return 0;
    }

    public int setAccountType(int type) throws ProcessingException {
        if (type < 0 || type >= 2) {
            throw new ProcessingException(503, "Invalid AccountType.");
        } else {
            accountType = type;
        }
        return 0;
    }

    public int setRoutingNumber(String RN) throws ProcessingException {
        return routingNumber.set(RN);
    }

    public int setAccountNumber(String AN) throws ProcessingException {
        return accountNumber.set(AN);
    }

    public String getMemo() { return memo.getText(); }
    public String getReference() { return reference.getText(); }
    public int getAccountClass() { return accountClass; }
    public int getAccountType() { return accountType; }
    public String getRoutingNumber() { return routingNumber.getText(); }
    public String getAccountNumber() { return accountNumber.getText(); }

    /**
     * Puts every field back to the constructor defaults. Returns 0 whenever no setter throws.
     */
    public int clear() throws ProcessingException {
        int ret = 0;
        setMemo("");
        setReference("");
        setAccountClass(0);
        setAccountType(0);
        setRoutingNumber("");
        setAccountNumber("");
        return ret;
    }
}
