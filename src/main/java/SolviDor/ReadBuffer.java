package SolviDor;

/**
 * A buffer of bytes read from a connection.
 */
class ReadBuffer extends ByteArrayBuilder {
}
