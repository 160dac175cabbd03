package inpay;

import SolviDor.HeaderEntry;
import SolviDor.ProcessingException;

/**
 * Public wrapper over a HeaderEntry holding one HTTP field and value.
 */
public class Header implements Cloneable {
	private HeaderEntry header = null;

	public Header() {
		super();
		header = new HeaderEntry();
	}

	public Header(String field, String value) {
		header = new HeaderEntry(field, value);
	}

	/**
	 * Shares the given entry, so edits reach the list that owns it.
	 */
	Header(HeaderEntry value) {
		header = value;
	}

	HeaderEntry getHeader() {
		return header;
	}

	/**
	 * The name of the HTTP header field.
	 *
	 */
	public String getField() {
		return header.getField();
	}
	/**
	 * ProcessingException is rethrown as InPayException.
	 */
	public void setField(String value) throws InPayException {
		try {
			header.setField(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * The value of the HTTP header field.
	 *
	 */
	public String getValue() {
		return header.getValue();
	}
	public void setValue(String value) throws InPayException {
		try {
			header.setValue(value);
		}
		catch (ProcessingException pe) {
			throw new InPayException(pe);
		}
	}

	/**
	 * Clones the underlying entry so the copy is independent.
	 */
	public Object clone() throws CloneNotSupportedException {
		return new Header((HeaderEntry) header.clone());
	}
}
