package SolviDor;

/**
 * The version of a certificate as encoded: 0 = V1, 1 = V2, 2 = V3.
 */
class VersionField {
  int value;
}
