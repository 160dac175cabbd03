package SolviDor;

/**
 * The license primitives of LicenseBase under the name that some beans use.
 */
public class LicenseUtil extends LicenseBase {
}
