package SolviDor;

/**
 * ChargeApi under the name the Retail bean implements.
 */
public interface ErrorListener3 extends ChargeApi {
}
