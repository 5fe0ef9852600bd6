package app.util

/** Orders two values that may be missing; a missing value comes first. */
object ComparisonUtils {
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
