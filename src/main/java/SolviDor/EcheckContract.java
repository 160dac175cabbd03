package SolviDor;

/**
 * Implemented by the Echeck bean; the same contract as ComponentOwner under the bean's name.
 */
public interface EcheckContract extends ComponentOwner {
}
