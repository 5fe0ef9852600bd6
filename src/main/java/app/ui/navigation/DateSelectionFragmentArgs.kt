/*
 * Holds typed arguments for a destination that takes a task id, a year, a month, a day of month
 * and an optional request key, and rebuilds them from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when taskId, year, month or dayOfMonth is missing, or when taskId is
 * null, while requestKey falls back to null. equals, hashCode and toString all cover the five
 * fields.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class DateSelectionFragmentArgs(
    public val taskId: String,
    public val year: Int,
    public val month: Int,
    public val dayOfMonth: Int,
    public val requestKey: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateSelectionFragmentArgs) return false
        if (taskId != other.taskId) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (requestKey != other.requestKey) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null requestKey adds 0; for
     * example, with taskId hash h, year 1, month 2, day 3 and no key, the result is
     * (((h*31+1)*31+2)*31+3)*31.
     */
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + year
        result = 31 * result + month
        result = 31 * result + dayOfMonth
        result = 31 * result + (requestKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DateSelectionFragmentArgs(taskId=$taskId, year=$year, month=$month, dayOfMonth=$dayOfMonth, requestKey=$requestKey)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DateSelectionFragmentArgs {
            // Sets this class's loader on the bundle before any read, so unparcelling its contents
            // uses the app's loader.
            bundle.setClassLoader(DateSelectionFragmentArgs::class.java.classLoader)
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
            } else {
                __requestKey = null
            }
            val __taskId : String?
            if (bundle.containsKey("taskId")) {
                __taskId = bundle.getString("taskId")
                // A present key holding null is rejected just like a missing key, because taskId
                // cannot be null.
                if (__taskId == null) {
                    throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }
            val __year : Int
            if (bundle.containsKey("year")) {
                // getInt is called only after containsKey because getInt returns 0 for a missing
                // key, so this check is what makes year required.
                __year = bundle.getInt("year")
            } else {
                throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
            }
            val __month : Int
            if (bundle.containsKey("month")) {
                __month = bundle.getInt("month")
            } else {
                throw IllegalArgumentException("Required argument \"month\" is missing and does not have an android:defaultValue")
            }
            val __dayOfMonth : Int
            if (bundle.containsKey("dayOfMonth")) {
                __dayOfMonth = bundle.getInt("dayOfMonth")
            } else {
                throw IllegalArgumentException("Required argument \"dayOfMonth\" is missing and does not have an android:defaultValue")
            }
            // Values are read in a different order than the constructor takes them, and the named
            // locals keep each value tied to its parameter.
            return DateSelectionFragmentArgs(__taskId, __year, __month, __dayOfMonth, __requestKey)
        }
    }
}
