package primitives;

/**
 * Codec of a fixed-size primitive value (boolean, int); the encoders keep a reference to it.
 */
public final class PrimitiveCodec {
}
