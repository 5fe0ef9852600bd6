/*
 * Rebuilds the quick-add-task dialog's navigation arguments from a Bundle. projectId, requestKey
 * and projectColor are required, and an absent one throws IllegalArgumentException; fromView and
 * columnId fall back to null and calendarDate to 0L when absent. Keys are read one after another,
 * so the first missing required key is the one named in the exception.
 */
package app.zaldalix

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuickAddTaskInProjectDialogArgs(
    val projectId: String,
    val requestKey: String,
    val projectColor: Int,
    val fromView: String?,
    val calendarDate: Long,
    val columnId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickAddTaskInProjectDialogArgs {
            bundle.classLoader = QuickAddTaskInProjectDialogArgs::class.java.classLoader
            val __projectId : String?
            if (bundle.containsKey("projectId")) {
                __projectId = bundle.getString("projectId")
                // For the non-null string arguments a present key holding null is refused, not
                // only an absent key.
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val __projectColor : Int
            if (bundle.containsKey("projectColor")) {
                // Only the key's presence is checked; getInt returns 0 when the stored value is
                // not an Int.
                __projectColor = bundle.getInt("projectColor")
            } else {
                throw IllegalArgumentException("Required argument \"projectColor\" is missing and does not have an android:defaultValue")
            }
            val __fromView : String?
            if (bundle.containsKey("fromView")) {
                // A present key holding null passes through as null, matching the absent case.
                __fromView = bundle.getString("fromView")
            } else {
                __fromView = null
            }
            val __calendarDate : Long
            if (bundle.containsKey("calendarDate")) {
                __calendarDate = bundle.getLong("calendarDate")
            } else {
                // An absent calendarDate becomes 0L, so an explicitly passed 0L cannot be told
                // apart from no value.
                __calendarDate = 0L
            }
            val __columnId : String?
            if (bundle.containsKey("columnId")) {
                __columnId = bundle.getString("columnId")
            } else {
                __columnId = null
            }
            // Argument order matches the constructor: projectId, requestKey, projectColor,
            // fromView, calendarDate, columnId.
            return QuickAddTaskInProjectDialogArgs(
                __projectId,
                __requestKey,
                __projectColor,
                __fromView,
                __calendarDate,
                __columnId
            )
        }
    }
}
