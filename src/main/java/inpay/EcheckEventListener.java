package inpay;

import java.util.EventListener;

/**
 * An AWT-independent listener interface for Echeck events.
 */
public interface EcheckEventListener extends EventListener {

	/**
	 * Implementations must supply all three callbacks, even if some are empty.
	 */
	void error(EcheckErrorEvent e);

	void SSLServerAuthentication(EcheckSSLServerAuthenticationEvent e);

	void SSLStatus(EcheckSSLStatusEvent e);

}
