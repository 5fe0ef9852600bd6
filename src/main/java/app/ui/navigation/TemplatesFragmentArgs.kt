/*
 * Navigation arguments holding one isPrivate flag. fromBundle falls back to false when the key is
 * absent, so an empty Bundle gives TemplatesFragmentArgs(false).
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class TemplatesFragmentArgs(
  val isPrivate: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TemplatesFragmentArgs {
      bundle.setClassLoader(TemplatesFragmentArgs::class.java.classLoader)
      val __isPrivate : Boolean
      if (bundle.containsKey("isPrivate")) {
        __isPrivate = bundle.getBoolean("isPrivate")
      } else {
        __isPrivate = false
      }
      return TemplatesFragmentArgs(__isPrivate)
    }
  }
}
