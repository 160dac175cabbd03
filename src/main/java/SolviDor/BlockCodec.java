package SolviDor;

/**
 * Component counts of 3 and 4 use the alternate transform and load the tables into the other slot.
 */
class BlockCodec extends BlockCodecBase {

    private int[] quantTable = new int[64];
    private int mode = 10;

    BlockCodec(byte[] encodeBuf, byte[] inBuf, int nWidth, int nHeight) {
        super(inBuf, 16, 16, nWidth, nHeight);
        if (component != 4 && component != 3) {
            mode = BlockTransform.loadTables(encodeBuf, new int[64], quantTable);
        }
        else {
            mode = BlockTransform.loadTables(encodeBuf, quantTable, new int[64]);
        }
        // Both flags are set only after tables load, so processBlock sees loaded tables.
        tablesLoaded = true;
        ready = true;
    }

    @Override
    protected void processBlock()
        throws Exception {
        if (component != 4 && component != 3) {
            BlockTransform.transform(block, quantTable, mode);
        }
        else {
            BlockTransform.transformAlternate(block, quantTable, mode);
        }
    }
}
