package codecs;

import primitives.PrimitiveCodec;
import serial.ValueCodec;
import sets.SetCodec;

/**
 * One codec per stored value type, handed to each encoder.
 */
public final class CodecRegistry {
    public final PrimitiveCodec booleanCodec = new PrimitiveCodec();
    public final PrimitiveCodec intCodec = new PrimitiveCodec();
    public final ValueCodec longCodec = new ValueCodec();
    public final ValueCodec stringCodec = new ValueCodec();
    public final SetCodec stringSetCodec = new SetCodec();
}
