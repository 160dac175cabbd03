package SolviDor;

/**
 * ProxySettings under the name the Retail and Recurringbilling beans use.
 */
public class ProxyData extends ProxySettings {
}
