/*
 * Ignores error, SSL server authentication and SSL status events, giving a no-op
 * RetailEventListener to subclass.
 */
package inpay;

public class DefaultRetailEventListener implements RetailEventListener {
    public void error(RetailErrorEvent e) {
    }

    public void SSLServerAuthentication(RetailSSLServerAuthenticationEvent e) {
    }

    public void SSLStatus(RetailSSLStatusEvent e) {
    }
}
