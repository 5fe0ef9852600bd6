/*
 * Wraps a boolean and serializes it as two bytes: a type tag, then a 0 or 1 flag.
 */
package app.codec;

import codecs.CodecRegistry;
import encoding.EncodedValue;
import primitives.PrimitiveCodec;

public final class BooleanEncoder implements EncodedValue {
    public final PrimitiveCodec codec;
    public final boolean value;

    public BooleanEncoder(boolean v, CodecRegistry registry) {
        this.value = v;
        this.codec = registry.booleanCodec;
    }

    @Override
    public byte[] toBytes() {
        // For example, true encodes as {-7, 1} and false as {-7, 0}.
        byte flag = value ? (byte) 0x01 : (byte) 0x00;
        // The leading byte tags the value type.
        return new byte[]{-7, flag};
    }

    @Override
    public Object getValue() {
        return value;
    }
}
