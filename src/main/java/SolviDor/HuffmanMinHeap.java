package SolviDor;

// A heap implementation that keeps track of the smallest element stored in it.
class HuffmanMinHeap
{

  /* =========================================================================
   * Public data members.
   * ======================================================================= */

  public int size = 0;
  /**
   * Missing children compare as this weight, so real weights must stay below it.
   */
  public static int infinity = 50000000; // An arbitrarily big weight.
  HuffmanNode[] nodes;

  /* =========================================================================
   * Constructors.
   * ======================================================================= */

  /**
   * Builds a heap holding a leaf node for every symbol with a nonzero
   * frequency count.
   *
   * @param frequencyCounts a <CODE>short[]</CODE> value
   * @param symbolCount an <CODE>int</CODE> value, the heap capacity
   * @exception ProcessingException if fewer than two symbols are used
   */
  public HuffmanMinHeap(short[] frequencyCounts, int symbolCount)
    throws ProcessingException
  {
    // symbolCount must be at least the number of nonzero counts, or filling the array overflows.
    nodes = new HuffmanNode[symbolCount];
    size = 0;

    // Initialise each of the symbols in the heap.
    for (int i = 0; i < frequencyCounts.length; i++)
    {
      if (frequencyCounts[i] != 0)
      {
        // Zero counts are left out, so unused symbols never receive a code length.
        nodes[size++] = new HuffmanNode(frequencyCounts[i], i);
      }
    }
    
    // Fewer than two used symbols cannot be merged into a tree.
    if ( size < 2 ) { throw new ProcessingException( 132, "Trivial heap exception." ); }
      
    // Build a heap from the array.
    for (int i = size / 2 - 1; i >= 0; i--)
    {
      siftDown(i);
    }
  }

  /* =========================================================================
   * Public methods.
   * ======================================================================= */

  /**
   * A function to extract the minimum value from the nodes array.
   *
   * @return A HuffmanNode which is the smallest weighted element in the array.
   * @exception ProcessingException if the heap is empty.
   */
  public HuffmanNode extractMin() throws ProcessingException
  {
    if (size < 1)
    {
      throw new ProcessingException(
        199,
        "extract attempted of empty heap");
    }

    HuffmanNode min = nodes[0];

    // Shrink the array by one. i.e. put the last element into the first.
    nodes[0] = nodes[size - 1];
    size--;

    // Restore the heap property.
    siftDown(0);
    return min;
  }

  public void insert(HuffmanNode node) throws ProcessingException
  {
    if (size == nodes.length)
    {
      throw new ProcessingException(199,
                                    "heap too large");
    }

    size++;
    int pos = size - 1;

    // Parents heavier than the new node are shifted down until its slot is found; equal weights
    // stay above.
    while ((pos > 0) && (nodes[(pos - 1) / 2].weight > node.weight))
    {
      nodes[pos] = nodes[(pos - 1) / 2];
      pos = (pos - 1) / 2;
    }

    nodes[pos] = node;
  }

  /* =========================================================================
   * Protected/Private methods.
   * ======================================================================= */

  /**
   * A function to move the element at position i of the nodes array down into
   * position (it is assumed that the array was in a heap order before hand,
   * except element i's heap order).
   *
   * @param i an <CODE>int</CODE> value
   */
  private void siftDown(int i)
  {
    int l, r, min;
    // Children beyond size count as infinity, so they are never chosen as the minimum.
    l = (2 * i + 1 < size) ? nodes[2 * i + 1].weight : infinity;
    r = (2 * i + 2 < size) ? nodes[2 * i + 2].weight : infinity;
    min = (l < nodes[i].weight) ? 2 * i + 1 : i;
    // Ties keep the parent in place, so equal weights do not trigger a swap.
    min = (r < nodes[min].weight) ? 2 * i + 2 : min;

    // If min is not i then we must swap i with min and continue to heapify its
    // new descendants. (siftdown min).
    if (min != i)
    {
      HuffmanNode temp = nodes[i];
      nodes[i] = nodes[min];
      nodes[min] = temp;

      siftDown(min);
    }
  }
}
