/*
 * Navigation arguments for the project screen: projectId is required, both flags default to false,
 * and deeplinkDestination defaults to null. fromBundle rebuilds them from a Bundle. It throws
 * IllegalArgumentException when projectId is missing or null and uses the declared default for any
 * absent optional key.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProjectFragmentArgs(
  val projectId: String,
  val withBackArrow: Boolean = false,
  val isFromCreate: Boolean = false,
  val deeplinkDestination: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProjectFragmentArgs {
      bundle.setClassLoader(ProjectFragmentArgs::class.java.classLoader)
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getString("projectId")
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __withBackArrow : Boolean
      // For a missing key getBoolean would also return false, so both branches agree with the
      // declared default.
      if (bundle.containsKey("withBackArrow")) {
        __withBackArrow = bundle.getBoolean("withBackArrow")
      } else {
        __withBackArrow = false
      }
      val __isFromCreate : Boolean
      if (bundle.containsKey("isFromCreate")) {
        __isFromCreate = bundle.getBoolean("isFromCreate")
      } else {
        __isFromCreate = false
      }
      val __deeplinkDestination : String?
      if (bundle.containsKey("deeplinkDestination")) {
        // A key that is present but null stays null here, unlike projectId, which must be
        // non-null.
        __deeplinkDestination = bundle.getString("deeplinkDestination")
      } else {
        __deeplinkDestination = null
      }
      return ProjectFragmentArgs(__projectId, __withBackArrow, __isFromCreate,
          __deeplinkDestination)
    }
  }
}
