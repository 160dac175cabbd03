package inpay;

import SolviDor.KeyValue;
import SolviDor.ProcessingException;

/**
 * Public wrapper over a KeyValue holding one HTTP field and value.
 */
public class Header implements Cloneable {
	private KeyValue header = null;

	public Header() {
		super();
		header = new KeyValue();
	}

	public Header(String field, String value) {
		header = new KeyValue(field, value);
	}

	/**
	 * Shares the given entry, so edits reach the list that owns it.
	 */
	Header(KeyValue value) {
		header = value;
	}

	KeyValue getHeader() {
		return header;
	}

	/**
	 * The name of the HTTP header field.
	 *
	 */
	public String getField() {
		return header.getKey();
	}
	/**
	 * ProcessingException is rethrown as InPayException.
	 */
	public void setField(String value) throws InPayException {
		try {
			header.setKey(value);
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
		return new Header((KeyValue) header.clone());
	}
}
