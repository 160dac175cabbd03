/*
 * Carries a server certificate's encoding, subject, issuer and status, plus an accept flag that
 * starts false.
 */
package inpay;

import java.util.EventObject;

public class IchargeSSLServerAuthenticationEvent extends EventObject
{
  public byte[] certEncoded = null;
  public String certSubject = null;
  public String certIssuer = null;
  public String status = null;
  public boolean accept = false;

  IchargeSSLServerAuthenticationEvent(Object source) { super(source); }
}
