package app.util

/** Orders two values that may be missing; a missing value comes first. */
object ComparisonUtils {
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)

    /** Two dates in order, a missing date first. */
    fun <T : Comparable<*>> compareDates(a: T?, b: T?): Int = compare(a, b)

    /** One value as a one-element list (a single id where a list of ids is taken). */
    fun <T> wrapInList(value: T): List<T> = listOf(value)
}
