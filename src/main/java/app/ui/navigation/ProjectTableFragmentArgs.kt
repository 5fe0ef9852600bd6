/*
 * Holds the project table screen's navigation arguments and rebuilds them from a Bundle: projectId
 * is required and must be non-null, while projectColor falls back to 0.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ProjectTableFragmentArgs(
  public val projectId: String,
  public val projectColor: Int = 0
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProjectTableFragmentArgs {
      // Sets the class loader before any read, so the bundle's contents are unparcelled with this
      // class's loader.
      bundle.classLoader = ProjectTableFragmentArgs::class.java.classLoader
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getString("projectId")
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __projectColor : Int
      // An absent key gives 0, matching the constructor default; a present key holding a non-int
      // value also reads as 0.
      if (bundle.containsKey("projectColor")) {
        __projectColor = bundle.getInt("projectColor")
      } else {
        __projectColor = 0
      }
      return ProjectTableFragmentArgs(projectId = __projectId, projectColor = __projectColor)
    }
  }
}
