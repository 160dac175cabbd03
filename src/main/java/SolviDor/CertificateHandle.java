package SolviDor;

/**
 * CertificateData under the name the Check21 bean uses.
 */
public class CertificateHandle extends CertificateData {
}
