/*
 * Callback interface with one method for each of the three event types: errors, SSL server
 * authentication and SSL status.
 */
package inpay;

import java.util.EventListener;

public interface RetailEventListener extends java.util.EventListener {
  public void error(RetailErrorEvent e);

  public void SSLServerAuthentication(RetailSSLServerAuthenticationEvent e);

  public void SSLStatus(RetailSSLStatusEvent e);
}
