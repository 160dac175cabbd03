package SolviDor;

/**
 * Block transforms for the 8 byte block cipher, using three key schedules.
 */
public class Cipher128Core extends Cipher128Spec
{


  // ///////////////////////////////////////////////////
  // static methods
  //

  static void encryptBlock(byte[] msg, int[] key0,
                                    int[] key1, int[] key2)
  {
    int offset = 0;
    int[] x0;

    // create arrays and set values from input
    x0 = new int[2];

    for (int i = 0; i < 2; i++) {
        // Little-endian packing of 4 bytes per word; the top byte is not masked since shifting by
        // 24 fills the sign bits only.
        x0[i] = (msg[offset++] & 255) | ((msg[offset++] & 255) << 8)
          | ((msg[offset++] & 255) << 16) | (msg[offset++] << 24);
    }

    // forward, inverse, forward passes with the three key schedules
    BlockRounds.encrypt(x0, key0);
    BlockRounds.decrypt(x0, key1);
    BlockRounds.encrypt(x0, key2);


    offset = 0;

    // set out array values to msg
    for (int i = 0; i < 2; i++) {

      // Written back in the same little-endian order, in place in msg.
      msg[offset++] = (byte)x0[i];
      msg[offset++] = (byte)(x0[i] >>> 8);
      msg[offset++] = (byte)(x0[i] >>> 16);
      msg[offset++] = (byte)(x0[i] >>> 24);

    }

  }


    static void decryptBlock(byte[] msg, int[] key0,
                                    int[] key1, int[] key2)
  {

    int offset = 0;
    int[] x0;

    // create arrays and set values from input
    x0 = new int[2];

    for (int i = 0; i < 2; i++) {

        x0[i] = (msg[offset++] & 255) | ((msg[offset++] & 255) << 8)
          | ((msg[offset++] & 255) << 16) | (msg[offset++] << 24);
    }

    // inverse passes in reverse key order
    BlockRounds.decrypt(x0, key2);
    BlockRounds.encrypt(x0, key1);
    BlockRounds.decrypt(x0, key0);

    offset = 0;

    // set out array values to msg
    for (int i = 0; i < 2; i++) {

        msg[offset++] = (byte)x0[i];
        msg[offset++] = (byte)(x0[i] >>> 8);
        msg[offset++] = (byte)(x0[i] >>> 16);
        msg[offset++] = (byte)(x0[i] >>> 24);

    }

  }
}
