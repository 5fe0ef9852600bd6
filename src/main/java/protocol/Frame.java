/*
 * Holds a frame's content type, payload bytes and flags, with flags starting at 0.
 */
package protocol;

import primitives.PrimitiveCodec;
import config.FrameConfig;

public final class Frame {

    public String contentType;
    public byte[] payload;

    public int flags = 0;

    public Frame(PrimitiveCodec codec, FrameConfig config) {

    }
}
