/*
 * Holds the owner selection screen's single navigation argument and rebuilds it from a Bundle;
 * projectId has no default.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SelectOwnerFragmentArgs(
  public val projectId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectOwnerFragmentArgs {
      bundle.classLoader = SelectOwnerFragmentArgs::class.java.classLoader
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getString("projectId")
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      return SelectOwnerFragmentArgs(projectId = __projectId)
    }
  }
}
