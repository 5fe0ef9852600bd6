/*
 * Wraps an int and serializes it as five bytes: a type tag, then the value's four bytes with the
 * most significant first.
 */
package app.codec;

import codecs.CodecRegistry;
import encoding.EncodedValue;
import primitives.PrimitiveCodec;

public final class IntEncoder implements EncodedValue {
    public final PrimitiveCodec codec;
    public final int value;

    public IntEncoder(int v, CodecRegistry registry) {
        this.value = v;
        this.codec = registry.intCodec;
    }

    @Override
    public byte[] toBytes() {
        byte[] out = new byte[5];
        // The leading byte tags the value type, the rest is big-endian.
        out[0] = -3;
        // Unsigned shifts bring each byte down in turn, so 258 encodes as {-3, 0, 0, 1, 2} and -1
        // encodes as {-3, -1, -1, -1, -1}.
        out[1] = (byte) ((value >>> 24) & 0xFF);
        out[2] = (byte) ((value >>> 16) & 0xFF);
        out[3] = (byte) ((value >>> 8) & 0xFF);
        out[4] = (byte) (value & 0xFF);
        return out;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
