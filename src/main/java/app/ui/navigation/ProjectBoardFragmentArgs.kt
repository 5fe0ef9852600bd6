/*
 * Reads the project board screen's arguments from a Bundle. projectId is required and must be
 * non-null, while projectColor is optional.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProjectBoardFragmentArgs(
    val projectId: String,
    val projectColor: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectBoardFragmentArgs {
            bundle.setClassLoader(ProjectBoardFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            if (!bundle.containsKey("projectId"))
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")

            val projectId: String = bundle.getString("projectId")
                ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")

            // An absent projectColor yields 0 rather than an error.
            val projectColor: Int = if (bundle.containsKey("projectColor")) bundle.getInt("projectColor") else 0

            return ProjectBoardFragmentArgs(projectId, projectColor)
        }
    }
}
