/*
 * Adds nothing to BaseRecord and exists only as its own record class.
 */
package SolviDor;

class Placeholder extends BaseRecord
{

}
