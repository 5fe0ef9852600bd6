package app.deeplink

import androidx.fragment.app.Fragment

/** Paints the navigation bar behind [fragment] in the colour resource [color] (transparent for null). */
internal fun setNavigationBarColor(fragment: Fragment, color: Int?) = fragment.setNavigationBarColor(color)
