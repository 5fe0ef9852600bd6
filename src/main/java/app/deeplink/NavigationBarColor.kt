package app.deeplink

import androidx.fragment.app.Fragment

/** [Fragment.setNavigationBarColor] in the form that names the fragment first. */
internal fun setNavigationBarColor(fragment: Fragment, color: Int?) = fragment.setNavigationBarColor(color)
