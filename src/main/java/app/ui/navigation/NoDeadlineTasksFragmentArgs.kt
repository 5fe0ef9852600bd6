/*
 * Rebuilds the no-deadline screen's two string arguments, project id and source, from a navigation
 * Bundle. It throws IllegalArgumentException if either key is absent or holds null.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Simple wrapper around arguments that are passed in as extras to a Fragment
 */
data class NoDeadlineTasksFragmentArgs(
    val projectId: String,
    val fromSource: String
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NoDeadlineTasksFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = NoDeadlineTasksFragmentArgs::class.java.classLoader

            return NoDeadlineTasksFragmentArgs(
                projectId = if (bundle.containsKey("projectId")) {
                    bundle.getString("projectId") ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue"),
                fromSource = if (bundle.containsKey("fromSource")) {
                    bundle.getString("fromSource") ?: throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"fromSource\" is missing and does not have an android:defaultValue")
            )
        }
    }

}
