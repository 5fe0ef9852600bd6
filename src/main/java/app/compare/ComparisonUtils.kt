package app.compare

/**
 * Orders the welcome cards (FeatureListComparator, FeatureOrderComparator): the standard
 * library's compareValues.
 */
object ComparisonUtils {
    fun compare(a: Int, b: Int): Int = compareValues(a, b)
}
