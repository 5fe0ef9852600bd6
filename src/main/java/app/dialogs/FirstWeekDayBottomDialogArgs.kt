/*
 * Holds the single "day" navigation argument for a first-weekday dialog, rebuilding it from a
 * Bundle with a default of 1.
 */
package app.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class FirstWeekDayBottomDialogArgs(
    val day: Int = 1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirstWeekDayBottomDialogArgs {
            bundle.classLoader = FirstWeekDayBottomDialogArgs::class.java.classLoader
            val day : Int
            // A missing key falls back to 1, the same default as the constructor, so an empty
            // Bundle yields day = 1.
            if (bundle.containsKey("day")) {
                day = bundle.getInt("day")
            } else {
                day = 1
            }
            return FirstWeekDayBottomDialogArgs(day)
        }
    }
}
