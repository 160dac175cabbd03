package SolviDor;

class HuffmanNode
{

  /* =========================================================================
   * Public data members.
   * ======================================================================= */
  
  public int weight;
  /**
   * -1 for interior nodes; leaves hold an index into the lengths array.
   */
  public int symbol;
  public HuffmanNode left;
  public HuffmanNode right;

  /* =========================================================================
   * Constructors.
   * ======================================================================= */

  public HuffmanNode(int weight, int symbol)
  {
    this.weight = weight;
    this.symbol = symbol;
    this.left = null;
    this.right = null;
  }

  public HuffmanNode(HuffmanNode left, HuffmanNode right)
  {
    this.left = left;
    this.right = right;
    // An interior node weighs the sum of its children, which orders merges in the heap.
    this.weight = left.weight + right.weight;
    this.symbol = -1; // An invalid symbol denotes a non-leaf node.
  }

  /* =========================================================================
   * Public methods.
   * ======================================================================= */

  public void assignLengths(byte[] lengths, int codeLength)
  {
    // Leaves are recognised by a null left child alone; interior nodes always get both children.
    if (left == null) // If we're a leaf node.
    {
      // Write the code length into the lengths array using our symbol as an index.
      lengths[symbol] = (byte) codeLength;
    }
    else
    {
      // Otherwise, we're a non-leaf, descend into left and right trees.
      left.assignLengths(lengths, codeLength + 1);
      // Each level down adds one bit to the code length; a leaf two merges below the root gets
      // length 2.
      right.assignLengths(lengths, codeLength + 1);
    }
  }

}
