package x509.cert

/**
 * Bounds differing only above bit 31 hash alike; equals still compares full Longs.
 */
data class Validity(
    val notBefore: Long,

    val notAfter: Long
) {
    // Both bounds take part in the hash truncated to an Int.
    override fun hashCode(): Int = notBefore.toInt() * 31 + notAfter.toInt()
}
