package app.ui2

import android.app.Activity
import android.view.View

/** Hides the soft keyboard shown for [view] (the name the keyboard-hiding function classes call). */
fun Activity.hideSoftKeybord(view: View) = hideKeyboard(view)
