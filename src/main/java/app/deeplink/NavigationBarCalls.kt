package app.deeplink

import androidx.fragment.app.Fragment

/** [setNavigationBarColor] called with the fragment as its first argument. */
fun setNavigationBarColor(fragment: Fragment, color: Int?) = fragment.setNavigationBarColor(color)
