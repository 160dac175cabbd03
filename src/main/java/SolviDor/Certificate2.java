package SolviDor;

/**
 * CertificateData under the name the Icharge, Retail and Echeck beans and the SSL layer use.
 */
public class Certificate2 extends CertificateData {

	public Certificate2() {
	}

	public Certificate2(byte[] encoded) throws ProcessingException {
		super(encoded);
	}
}
