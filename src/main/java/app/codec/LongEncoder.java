/*
 * Wraps a long and serializes it as nine bytes: a type tag, then the value's eight bytes with the
 * most significant first.
 */
package app.codec;

import codecs.CodecRegistry;
import encoding.EncodedValue;
import serial.ValueCodec;

public final class LongEncoder implements EncodedValue {
    public final ValueCodec codec;
    public final long value;

    public LongEncoder(long v, CodecRegistry registry) {
        this.value = v;
        this.codec = registry.longCodec;
    }

    @Override
    public byte[] toBytes() {
        byte[] out = new byte[9];
        // The leading byte tags the value type, the rest is big-endian.
        out[0] = -4;
        // No mask is needed here because the byte cast keeps only the low eight bits of each
        // shifted value, so 1L encodes as -4, then seven zeros, then a 1.
        out[1] = (byte) (value >>> 56);
        out[2] = (byte) (value >>> 48);
        out[3] = (byte) (value >>> 40);
        out[4] = (byte) (value >>> 32);
        out[5] = (byte) (value >>> 24);
        out[6] = (byte) (value >>> 16);
        out[7] = (byte) (value >>> 8);
        out[8] = (byte) value;
        return out;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
