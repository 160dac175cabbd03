/*
 * Lets listeners inspect the server certificate's encoding, issuer, subject and status, and set
 * accept; only package code can construct it.
 */
package inpay;

import java.util.EventObject;

public class RetailSSLServerAuthenticationEvent extends java.util.EventObject {
  public boolean accept = false;
  public byte[] certEncoded = null;
  public String certIssuer = null;
  public String certSubject = null;
  public String status = null;

  RetailSSLServerAuthenticationEvent(Object source) {
    super(source);
  }
}
