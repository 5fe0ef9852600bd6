package encoding;

/**
 * A value ready to be stored: its tagged bytes and the value itself.
 */
public interface EncodedValue {
    byte[] toBytes();

    Object getValue();
}
