package SolviDor;

/**
 * ProxySettings under the name the Icharge and Echeck beans use.
 */
public class ProxyConfig extends ProxySettings {
}
