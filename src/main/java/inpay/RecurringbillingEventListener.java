package inpay;

import java.util.EventListener;

/**
 * Callbacks for the component: errors, server certificate decisions and SSL status text.
 */
public interface RecurringbillingEventListener extends EventListener{
  /*fired when an error occurs*/
  public void error(RecurringbillingErrorEvent e);
  /*fired to let the application accept or reject the server's SSL certificate*/
  public void SSLServerAuthentication(RecurringbillingSSLServerAuthenticationEvent e);
  /*fired with SSL status messages*/
  public void SSLStatus(RecurringbillingSSLStatusEvent e);
}
