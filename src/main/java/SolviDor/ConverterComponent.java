package SolviDor;

/**
 * Implemented by the Achconverter bean: the converter engine reports its errors through it.
 */
public interface ConverterComponent {

  void fireError(int errorCode, String description);
}
