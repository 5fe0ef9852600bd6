/*
 * Wraps a set of strings and serializes it as a type tag followed by one length-prefixed entry per
 * element. The first pass builds each entry and sums the sizes, and the second concatenates the
 * entries after the tag.
 */
package app.codec;

import java.util.HashSet;
import java.util.Set;

import codecs.CodecRegistry;
import encoding.EncodedValue;
import sets.SetCodec;

public final class StringSetEncoder implements EncodedValue {
    public final SetCodec codec;
    public final Set<String> values;

    public StringSetEncoder(Set<String> v, CodecRegistry registry) {
        this.values = v;
        this.codec = registry.stringSetCodec;
    }

    @Override
    public byte[] toBytes() {
        // Each entry is a big-endian length followed by the string's bytes.
        byte[][] parts = new byte[values.size()][];
        // Starts at 1 to reserve the tag byte, so {"ab"} gives 1 + 4 + 2 = 7 bytes, {-1, 0, 0, 0,
        // 2, 'a', 'b'}, and an empty set gives just {-1}.
        int totalLength = 1;
        int index = 0;
        // Entries are written in the set's iteration order.
        for (String s : values) {
            byte[] str = s.getBytes();
            int length = str.length;
            byte[] lengthBytes = {
                (byte) ((length >>> 24) & 0xFF),
                (byte) ((length >>> 16) & 0xFF),
                (byte) ((length >>> 8) & 0xFF),
                (byte) (length & 0xFF)
            };
            byte[] entry = new byte[4 + str.length];
            System.arraycopy(lengthBytes, 0, entry, 0, 4);
            System.arraycopy(str, 0, entry, 4, str.length);
            parts[index++] = entry;
            totalLength += entry.length;
        }
        byte[] out = new byte[totalLength];
        // The leading byte tags the value type.
        out[0] = -1;
        int offset = 1;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }

    @Override
    public Object getValue() {
        // Returns a fresh copy, so changes made by the caller never reach the stored set.
        return new HashSet<>(values);
    }
}
