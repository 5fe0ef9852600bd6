/*
 * Predicate: true when a Number holding epoch millis is not today; null or non-Number input
 * throws.
 */
package app.deeplink

import android.text.format.DateUtils

internal object NotTodayFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return !DateUtils.isToday((value as Number).toLong())
    }
}
