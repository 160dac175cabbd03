/*
 * One callback for each of Check21's four fire methods; each receives an event whose public fields
 * Check21 has already set.
 */
package inpay;

import java.util.EventListener;

public interface Check21EventListener extends EventListener {
	void error(Check21ErrorEvent e);
	void SSLServerAuthentication(Check21SSLServerAuthenticationEvent e);
	void SSLStatus(Check21SSLStatusEvent e);
	void status(Check21StatusEvent e);
}
