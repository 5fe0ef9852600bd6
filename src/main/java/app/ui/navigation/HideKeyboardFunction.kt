package app.ui.navigation

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui2.hideSoftKeybord

/**
 * Wraps hiding the keyboard as a (View) -> Unit callback for the activity.
 */
class HideKeyboardFunction(private val activity: FragmentActivity) : (View) -> Unit {

	/**
	 * Hides the soft keyboard for the given view.
	 *
	 * @param view The view the keyboard is hidden for.
	 */
	override fun invoke(view: View) {
		activity.hideSoftKeybord(view)
	}
}
