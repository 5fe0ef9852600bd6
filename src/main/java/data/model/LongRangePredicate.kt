package data.model

// True when the value lies strictly after start and before end
internal class LongRangePredicate(
    private val start: Long,
    private val end: Long,
) : (Any?) -> Boolean {

    /**
     * Both bounds are exclusive. With start 5 and end 8, only 6 and 7 pass. Null or non-Number
     * input throws.
     */
    override fun invoke(p1: Any?): Boolean {
        return (p1 as Number).toLong() in (start + 1)..<end
    }
}
