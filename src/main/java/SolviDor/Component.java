package SolviDor;

/**
 * Implemented by the Recurringbilling bean: the recurring engine reports errors (ErrorListener2) and
 * the SSL events (ChargeApi) through it.
 */
public interface Component extends ChargeApi, ErrorListener2 {
}
