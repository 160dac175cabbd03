/*
 * Loads a 64-entry table and a round count from encodeBuf at construction. processBlock then runs
 * either the standard or the alternate transform on the current block with them, picked by mode.
 */
package SolviDor;

/**
 * Modes 3 and 4 use the alternate transform and load the tables into the other slot.
 */
class BlockCodec extends BlockCodecBase {

    private int[] quantTable = new int[64];
    private int rounds = 10;

    BlockCodec(byte[] encodeBuf, byte[] inBuf, int nWidth, int nHeight) {
        super(inBuf, 16, 16, nWidth, nHeight);
        if (mode != 4 && mode != 3) {
            // Only quantTable is kept; the table loaded into the other slot goes into a throwaway
            // array.
            rounds = BlockTransform.loadTables(encodeBuf, new int[64], quantTable);
        }
        else {
            rounds = BlockTransform.loadTables(encodeBuf, quantTable, new int[64]);
        }
        keyInitialized = true;
        initialized = true;
    }

    @Override
    protected void processBlock()
        throws Exception {
        if (mode != 4 && mode != 3) {
            BlockTransform.transform(block, quantTable, rounds);
        }
        else {
            BlockTransform.transformAlternate(block, quantTable, rounds);
        }
    }
}
