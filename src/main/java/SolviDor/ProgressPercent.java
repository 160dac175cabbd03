package SolviDor;

/**
 * Used to track percent-based progress.
 */
class ProgressPercent
{
  /* =========================================================================
   * Private data members.
   * ======================================================================= */

  /**
   * Last computed percent complete, -1 until known.
   */
  private int percent;

  /**
   * Total amount the progress is measured against.
   */
  long total;

  /* =========================================================================
   * Public constructor.
   * ======================================================================= */

  /**
   * Creates an instance to track progress.
   */
  public ProgressPercent()
  {
    total = 0;
    // -1 marks that no percentage has been computed yet.
    percent = -1;
  }

  /* =========================================================================
   * Methods.
   * ======================================================================= */

  /**
   * Converts progress to percentage and returns value.
   * @param progress Amount done so far.
   * @return percentage, or the last known value if total or progress is not
   *         positive.
   */
  int percentOf(long progress)
  {
    // Zero or negative values leave the last percentage unchanged and also avoid division by zero.
    if (total > 0 && progress > 0)
    {
      // Multiplying before dividing keeps precision: 250 of 1000 gives 25. Progress above total
      // yields more than 100.
      percent = (int) (100 * progress / total);
    }
    return percent;
  }
}
