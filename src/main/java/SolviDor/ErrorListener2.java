package SolviDor;

/**
 * ErrorListener under the name the recurring engine (CimRequestBuilder) binds its owner to.
 */
public interface ErrorListener2 extends ErrorListener {
}
