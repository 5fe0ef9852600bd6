package sets;

/**
 * Codec of a string set; the encoder keeps a reference to it.
 */
public final class SetCodec {
}
