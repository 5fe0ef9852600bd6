/*
 * Navigation arguments for the project tracker screen, built from a Bundle. projectId is required
 * and must be non-null, or an IllegalArgumentException is thrown; projectColor is optional.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ProjectTrackerArgs(
    public val projectId: String,
    public val projectColor: Int,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProjectTrackerArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ProjectTrackerArgs::class.java.getClassLoader())
            val projectId: String?
            if (bundle.containsKey("projectId")) {
                projectId = bundle.getString("projectId")
                if (projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            // A missing projectColor defaults to 0. For example, a bundle holding only projectId
            // "7" yields ProjectTrackerArgs("7", 0).
            val projectColor: Int = if (bundle.containsKey("projectColor")) bundle.getInt("projectColor") else 0
            return ProjectTrackerArgs(projectId, projectColor)
        }
    }

    override fun toString() = "ProjectTrackerFragmentArgs(projectId=${this.projectId}, projectColor=${this.projectColor})"
}
