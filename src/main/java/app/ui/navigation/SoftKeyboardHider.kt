package app.ui.navigation

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui2.hideSoftKeybord

class SoftKeyboardHider(private val activity: FragmentActivity) : (View) -> Unit
{
    // Lets the activity's keyboard hiding be passed wherever a (View) -> Unit is expected.
    override fun invoke(it: View) = activity.hideSoftKeybord(it)
}
