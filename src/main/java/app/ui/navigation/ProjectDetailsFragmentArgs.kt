/*
 * Navigation arguments with one required projectId. fromBundle reads it back and throws
 * IllegalArgumentException when the key is missing.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProjectDetailsFragmentArgs(
  val projectId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProjectDetailsFragmentArgs {
      bundle.setClassLoader(ProjectDetailsFragmentArgs::class.java.classLoader)
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getString("projectId")
        // A key that is present but holds null also fails, so containsKey alone is not enough.
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      return ProjectDetailsFragmentArgs(__projectId)
    }
  }
}
