package serial;

/**
 * Codec of a long or string value; the encoders keep a reference to it.
 */
public final class ValueCodec {
}
