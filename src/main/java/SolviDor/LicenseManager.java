package SolviDor;

/**
 * LicenseChecker under the name that some beans and editors use.
 */
public class LicenseManager extends LicenseChecker {
}
