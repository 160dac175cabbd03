/*
 * Ignores error, SSL server authentication, SSL status and status events alike, giving a no-op
 * Check21EventListener to subclass and override selectively.
 */
package inpay;

public class DefaultCheck21EventListener implements Check21EventListener {
    public void error(Check21ErrorEvent e) {
    }

    public void SSLServerAuthentication(Check21SSLServerAuthenticationEvent e) {
    }

    public void SSLStatus(Check21SSLStatusEvent e) {
    }

    public void status(Check21StatusEvent e) {
    }
}
