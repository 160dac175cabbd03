/*
 * Ignores error, SSL server authentication and SSL status events, giving a no-op
 * IchargeEventListener to subclass.
 */
package inpay;

public class DefaultIchargeEventListener implements IchargeEventListener {
    public void error(IchargeErrorEvent e) {
    }

    public void SSLServerAuthentication(IchargeSSLServerAuthenticationEvent e) {
    }

    public void SSLStatus(IchargeSSLStatusEvent e) {
    }
}
