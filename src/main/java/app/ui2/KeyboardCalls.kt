package app.ui2

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

/** The keyboard helpers in the (activity, view) form some screens call. */
fun hideKeyboard(activity: Activity, view: View) = activity.hideKeyboard(view)

fun showKeyboard(activity: FragmentActivity, view: View?) = activity.showKeyboard(view)
