package SolviDor;

/**
 * The license primitives of LicenseBase under the name that some beans use.
 */
public class LicenseNative extends LicenseBase {
}
