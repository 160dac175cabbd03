package inpay;

import java.util.EventObject;

/**
 * Lets a handler inspect the server certificate and decide whether to continue the SSL connection.
 */
public class EcheckSSLServerAuthenticationEvent extends EventObject {

	/* The Base64 binary representation of the server certificate. */
	public byte[] certEncoded;

	/* The subject of the certificate presented by the server in PKCS12 or PEM/Base64 blob format. */
	public String certSubject;

	/* The issuer of the certificate presented by the server in PKCS12 or PEM/Base64 blob format. */
	public String certIssuer;

	/* The status of the certificate presented by the server. This parameter presents useful status information that is less critical than an error. */
	public String status;

	/* Set this parameter to <code>true</code> to accept the certificate or to <code>false</code> to reject it. Rejecting the certificate will terminate the SSL connection. */
	public boolean accept;
	EcheckSSLServerAuthenticationEvent(Object source) {
	super(source);
		this.certEncoded = null;
		this.certSubject = null;
		this.certIssuer = null;
		this.status = null;
		// Defaults to rejecting, so a handler must set accept to true to continue.
		this.accept = false;
	}
}
