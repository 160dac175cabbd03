/*
 * Wraps a SolviDor BankAccount so bank details are read and set through InPay types. Getters read
 * the account directly, and setters forward to it, turning ProcessingException into
 * InPayException. The constructors map their arguments into the BankAccount's own argument order,
 * which differs from theirs, and cloning copies the account rather than the wrapper.
 */
package inpay;

import SolviDor.BankAccount;
import SolviDor.ProcessingException;

public class EPBank implements Cloneable {
    /**
     * Account class codes for setAccountClass. They share the values 0 and 1 with the account type
     * codes below, so the two must not be swapped.
     */
    public static final int acPersonal = 0;
    public static final int acBusiness = 1;
    public static final int atChecking = 0;
    public static final int atSavings = 1;
    private BankAccount delegate = null;

    public EPBank() {
        this.delegate = new BankAccount();
    }

    /**
     * Account number and holder name start as empty strings. The BankAccount takes accountClass
     * before accountType, the reverse of this signature, so the two ints must stay crossed here.
     */
    public EPBank(String name, String routingNumber, int accountType, int accountClass) {
        this.delegate = new BankAccount("", name, accountClass, accountType, routingNumber, "");
    }

    /**
     * Same argument reordering as above, with the account number moved to the front.
     */
    public EPBank(String name, String routingNumber, int accountType, int accountClass, String accountNumber, String accountHolderName) {
        this.delegate = new BankAccount(accountNumber, name, accountClass, accountType, routingNumber, accountHolderName);
    }

    /**
     * Shares the given BankAccount rather than copying it, so edits made through EPBankList.wrap
     * reach the list's stored account.
     */
    EPBank(BankAccount d) {
        this.delegate = d;
    }

    BankAccount getDelegate() {
        return this.delegate;
    }

    public int getAccountClass() {
        return this.delegate.getAccountClass();
    }

    public void setAccountClass(int newValue) throws InPayException {
        try {
            this.delegate.setAccountClass(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    /**
     * Stored in the delegate's memo field.
     */
    public String getAccountHolderName() {
        return this.delegate.getMemo();
    }

    public void setAccountHolderName(String newValue) throws InPayException {
        try {
            this.delegate.setMemo(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getAccountNumber() {
        return this.delegate.getAccountNumber();
    }

    public void setAccountNumber(String newValue) throws InPayException {
        try {
            this.delegate.setAccountNumber(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public int getAccountType() {
        return this.delegate.getAccountType();
    }

    public void setAccountType(int newValue) throws InPayException {
        try {
            this.delegate.setAccountType(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    /**
     * The bank name, stored in the delegate's reference field.
     */
    public String getName() {
        return this.delegate.getReference();
    }

    public void setName(String newValue) throws InPayException {
        try {
            this.delegate.setReference(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    public String getRoutingNumber() {
        return this.delegate.getRoutingNumber();
    }

    public void setRoutingNumber(String newValue) throws InPayException {
        try {
            this.delegate.setRoutingNumber(newValue);
        } catch (ProcessingException xe) {
            throw new InPayException(xe);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Wraps a clone of the BankAccount, so the new EPBank never shares the delegate object
        // with this one.
        return new EPBank((BankAccount) this.delegate.clone());
    }
}
