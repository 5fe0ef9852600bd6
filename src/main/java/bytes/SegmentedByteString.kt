/*
 * Represents a byte string whose bytes are spread over several arrays without joining them, using
 * directory to map a position in the string to a segment and to an index in that segment's array.
 * Comparing, hashing, digesting and writing walk the segments in order and take from each only the
 * part that overlaps the requested range. Base64, hex, lowercasing and toString first gather all
 * bytes into one array with toByteArray and then delegate to a plain ByteString.
 */
package bytes

import app.ui.navigation.segment
import util.ComparisonUtils
import java.security.MessageDigest
import kotlin.math.min

internal class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    /**
     * The first [segments].size entries hold, for each segment, the offset in the byte string just
     * past that segment's last byte. The following entries hold, for each segment, the position in
     * its array where the segment's bytes start.
     */
    @Transient val directory: IntArray,
) : ByteString(EMPTY.data) {
    override fun base64(): String {
        return ByteString(toByteArray()).base64()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Two strings are equal only when their sizes match and the whole length compares equal,
        // segment by segment, through prefixEquals.
        if (other is ByteString && other.size == size && prefixEquals(other, size)) {
            return true
        }
        return false
    }

    override fun digest(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        var pos = 0
        // Feeds each segment's slice to the digest in order. The slice length is that segment's
        // end offset minus the previous one, so a directory of [3, 8, ...] gives lengths 3 then 5.
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            messageDigest.update(segments[s], segmentPos, nextSegmentOffset - pos)
            pos = nextSegmentOffset
        }
        return ByteString(messageDigest.digest())
    }

    override fun getSize(): Int {
        // The last of the first segments.size directory entries is the end offset of the final
        // segment, which is the total length.
        return directory[segments.size - 1]
    }

    override fun hex(): String {
        return ByteString(toByteArray()).hex()
    }

    override fun hashCode(): Int {
        // The result is cached in hash, where 0 means not yet computed. A string whose hash really
        // is 0 is therefore recomputed on each call.
        var result = hash
        if (result == 0) {
            result = 1
            var s = 0
            var pos = 0
            val segmentsSize = segments.size
            while (s < segmentsSize) {
                val segment = segments[s]
                val segmentOffset = directory[segmentsSize + s]
                val nextSegmentOffset = directory[s]
                // Runs from the segment's start in its array for the segment's length, so bytes
                // are folded in the same order as they would be in one flat array.
                for (i in segmentOffset until nextSegmentOffset - pos + segmentOffset) {
                    result = 31 * result + segment[i]
                }
                pos = nextSegmentOffset
                s++
            }
            hash = result
        }
        return result
    }

    public override fun internalArray(): ByteArray {
        return toByteArray()
    }

    override fun getByte(pos: Int): Byte {
        val size = directory[segments.size - 1].toLong()
        // The position is checked against the total length before the segment is looked up.
        ComparisonUtils.checkOffsetAndCount(size, pos.toLong(), 1L)
        val segment = segment(pos)
        // Example: segments of 3 and 5 bytes give a directory of [3, 8, p0, p1]. Position 4 falls
        // in segment 1, whose offset in the string is 3, so the byte is read at index 4 - 3 + p1.
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        // Out-of-range offsets or counts give false instead of throwing.
        if (offset < 0 || offset > size - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }
        val endIndex = offset + byteCount
        var segmentIndex = segment(offset)
        while (offset < endIndex) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            // Each pass compares up to the end of the current segment or up to endIndex, whichever
            // comes first. It then moves both offsets forward and goes on in the next segment.
            val segmentLimit = min(endIndex, segmentSize + segmentOffset) - offset
            val segmentOffsetInArray = offset - segmentOffset + segmentPos
            if (!ComparisonUtils.arrayRangeEquals(
                    segmentOffsetInArray, otherOffset, segmentLimit, segments[segmentIndex], other,
                )
            ) {
                return false
            }
            otherOffset += segmentLimit
            offset += segmentLimit
            segmentIndex++
        }
        return true
    }

    override fun prefixEquals(other: ByteString, prefixSize: Int): Boolean {
        // Only this string's length is checked here. The equals method checks that other has the
        // same size before it calls this.
        if (size - prefixSize < 0) return false
        val endIndex = prefixSize
        var pos = 0
        var prefixPos = 0
        var segmentIndex = segment(0)
        while (pos < endIndex) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val segmentLimit = min(endIndex, segmentSize + segmentOffset) - pos
            val segmentOffsetInArray = pos - segmentOffset + segmentPos
            // The other string is compared against a slice of this segment's array, so its own
            // rangeEquals handles the ByteArray side.
            if (!other.rangeEquals(prefixPos, segmentOffsetInArray, segmentLimit, segments[segmentIndex])) {
                return false
            }
            pos += segmentLimit
            prefixPos += segmentLimit
            segmentIndex++
        }
        return true
    }

    override fun toAsciiLowercase(): ByteString {
        return ByteString(toByteArray()).toAsciiLowercase()
    }

    override fun toByteArray(): ByteArray {
        // Builds the full content by copying each segment's slice, in order, into a new array of
        // size bytes.
        val result = ByteArray(size)
        var resultPos = 0
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val segmentSize = nextSegmentOffset - resultPos
            segment.copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
            resultPos += segmentSize
        }
        return result
    }

    /**
     * Appends the first byteCount bytes of this string to buffer without copying them, by wrapping
     * each segment's slice in a Segment marked shared.
     */
    override fun write(buffer: Buffer, byteCount: Int) {
        val endIndex = byteCount
        var pos = 0
        var segmentIndex = segment(pos)
        while (pos < endIndex) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val segmentLimit = min(endIndex, segmentSize + segmentOffset) - pos
            val segmentOffsetInArray = pos - segmentOffset + segmentPos
            val segment = Segment(
                data = segments[segmentIndex],
                pos = segmentOffsetInArray,
                limit = segmentOffsetInArray + segmentLimit,
                shared = true
            )
            // An empty buffer gets the first segment as a one-element circular list. Otherwise
            // each new segment is pushed after the tail, which is head.prev.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                buffer.head!!.prev!!.push(segment)
            }
            pos += segmentLimit
            segmentIndex++
        }
        // The buffer's size is raised once, at the end, by the total number of bytes added.
        buffer.size += byteCount.toLong()
    }

    override fun toString(): String {
        return ByteString(toByteArray()).toString()
    }
}
