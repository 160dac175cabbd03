/*
 * Ignores error, SSL server authentication and SSL status events, giving a no-op
 * EcheckEventListener to subclass.
 */
package inpay;

public class DefaultEcheckEventListener implements EcheckEventListener {
    public void error(EcheckErrorEvent e) {
    }

    public void SSLServerAuthentication(EcheckSSLServerAuthenticationEvent e) {
    }

    public void SSLStatus(EcheckSSLStatusEvent e) {
    }
}
