package bytes

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer
import okio.Timeout

/**
 * A destination that accepts bytes taken from a [Buffer] and can be flushed and closed.
 */
interface BufferedSink : Closeable, Flushable {
    fun buffer(): Timeout

    @Throws(IOException::class)
    override fun close()

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)
}
