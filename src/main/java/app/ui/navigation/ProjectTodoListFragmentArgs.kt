/*
 * Rebuilds the project to-do list navigation arguments from a Bundle. projectId is mandatory, and
 * a missing projectColor becomes 0.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProjectTodoListFragmentArgs(
    val projectId: String,
    val projectColor: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectTodoListFragmentArgs {
            // Sets the bundle's class loader before any value is read.
            bundle.classLoader = ProjectTodoListFragmentArgs::class.java.classLoader
            // Throws IllegalArgumentException both when the key is absent and when it maps to
            // null, so projectId is never null.
            val projectId = if (bundle.containsKey("projectId")) {
                bundle.getString("projectId") ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            return ProjectTodoListFragmentArgs(
                projectId = projectId,
                projectColor = if (bundle.containsKey("projectColor")) bundle.getInt("projectColor") else 0
            )
        }
    }
}
