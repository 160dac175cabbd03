package inpay;

import SolviDor.ProxySettings;
import SolviDor.ProcessingException;

/**
 * Public wrapper over ProxySettings; setters turn ProcessingException into InPayException.
 */
public class Proxy implements Cloneable {

    private ProxySettings delegate = null;

    /**
     * authScheme codes, 0 to 5, passed unchanged to ProxySettings.
     */
    public static final int authBasic = 0;
    public static final int authDigest = 1;
    public static final int authProprietary = 2;
    public static final int authNone = 3;
    public static final int authNtlm = 4;
    public static final int authNegotiate = 5;
    /**
     * SSL mode codes for getSSL and setSSL, 0 to 3.
     */
    public static final int psAutomatic = 0;
    public static final int psAlways = 1;
    public static final int psNever = 2;
    public static final int psTunnel = 3;

    /**
     * Initialize a new instance of Proxy.
     *
     * Default constructor.
     */
    public Proxy() {
        delegate = new ProxySettings();
    }

    /**
     * Initialize a new instance of Proxy.
     *
     * @param serverName       The host name of the proxy server.
     * @param port             The port of the proxy server.
     * @param user             The user name used to authenticate to the proxy server.
     * @param password         The Password used to authenticate to the proxy server.
     *
     */
    public Proxy(String serverName, int port, String user, String password) {
        delegate = new ProxySettings(serverName, port, user, password);
    }


    /**
     * Initialize a new instance of Proxy.
     *
     * @param serverName       The host name of the proxy server.
     * @param port             The port of the proxy server.
     *
     */
    public Proxy(String serverName, int port) {
        delegate = new ProxySettings(serverName, port);
    }

    /**
     * Shares the given ProxySettings, so list wrappers edit the stored element in place.
     */
    Proxy(ProxySettings delegate) {
        this.delegate = delegate;
    }

    /**
     * Package-private so ProxyList can unwrap to the native element.
     */
    ProxySettings getDelegate() {
        return delegate;
    }

    public int getAuthScheme() {

        return delegate.getAuthScheme();
    }

    public void setAuthScheme(int authScheme) throws InPayException  {
        try {
            delegate.setAuthScheme(authScheme);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public boolean getAutoDetect() {
        return delegate.getAutoDetect();
    }

    public void setAutoDetect(boolean autoDetect) throws InPayException {
        try {
            delegate.setAutoDetect(autoDetect);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public String getPassword() {
        return delegate.getPassword();
    }

    public void setPassword(String password) throws InPayException {
        try {
            delegate.setPassword(password);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public int getPort() {
        return delegate.getPort();
    }

    public void setPort(int port) throws InPayException {
        try {
            delegate.setPort(port);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public String getServer() {
        return delegate.getServer();
    }

    public void setServer(String server) throws InPayException {
        try {
            delegate.setServer(server);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public int getSSL() {
        return delegate.getSSL();
    }

    public void setSSL(int value) throws InPayException {
        try {
            delegate.setSSL(value);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    public String getUser() {
        return delegate.getUser();
    }
    
    public void setUser(String user) throws InPayException {
        try {
            delegate.setUser(user);
        }
        catch(ProcessingException e) {
            throw new InPayException(e);
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    public Object clone()
            throws CloneNotSupportedException {
        // The copy gets its own cloned ProxySettings, independent of this instance.
        return new Proxy((ProxySettings)delegate.clone());
    }

}
