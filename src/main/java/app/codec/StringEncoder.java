/*
 * Wraps a string and serializes it as a type tag followed by its bytes in the platform default
 * charset, with no length prefix.
 */
package app.codec;

import codecs.CodecRegistry;
import encoding.EncodedValue;
import serial.ValueCodec;

public final class StringEncoder implements EncodedValue {
    public final ValueCodec codec;
    public final String value;

    public StringEncoder(String v, CodecRegistry registry) {
        this.value = v;
        this.codec = registry.stringCodec;
    }

    @Override
    public byte[] toBytes() {
        // The value must be non-null, and an empty string encodes as the single byte {-2}.
        byte[] str = value.getBytes();
        byte[] out = new byte[1 + str.length];
        // The leading byte tags the value type.
        out[0] = -2;
        System.arraycopy(str, 0, out, 1, str.length);
        return out;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
