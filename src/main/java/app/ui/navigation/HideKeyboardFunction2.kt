/*
 * Wraps the activity-bound hideSoftKeybord function as a one-argument function of a view, so it
 * can be passed where a Function1 is expected; invoke always targets the activity given at
 * construction.
 */
package app.ui.navigation

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui2.hideSoftKeybord
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the top-level hideSoftKeybord function of the ViewUtils file.
class HideKeyboardFunction2(
  private val activity: FragmentActivity
) : FunctionReferenceImpl(1,
    activity,
    Class.forName("app.ui2.ViewUtilsKt"),
    "hideSoftKeybord",
    "hideSoftKeybord(Landroid/app/Activity;Landroid/view/View;)V",
    1),
    Function1<View, Any?> {
  override fun invoke(view: View) {
    activity.hideSoftKeybord(view)
  }
}
