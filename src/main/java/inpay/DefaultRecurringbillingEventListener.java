/*
 * Ignores error, SSL server authentication and SSL status events, giving a no-op
 * RecurringbillingEventListener to subclass and override selectively.
 */
package inpay;

public class DefaultRecurringbillingEventListener implements RecurringbillingEventListener {
    public void error(RecurringbillingErrorEvent e) {
    }

    public void SSLServerAuthentication(RecurringbillingSSLServerAuthenticationEvent e) {
    }

    public void SSLStatus(RecurringbillingSSLStatusEvent e) {
    }
}
