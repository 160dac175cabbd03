/*
 * Callback interface for three events: errors, SSL server certificate checks, and SSL status
 * messages.
 */
package inpay;

import java.util.EventListener;

public abstract interface IchargeEventListener extends EventListener
{
	 public abstract void error(IchargeErrorEvent errorEvent);
	 public abstract void SSLServerAuthentication(IchargeSSLServerAuthenticationEvent authEvent);
	 public abstract void SSLStatus(IchargeSSLStatusEvent statusEvent);
}
