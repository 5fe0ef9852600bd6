package app.ui2

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/** The view with this id in [fragment]'s view, looked up on first use. */
fun <T : View> fragmentViewById(@IdRes id: Int, fragment: Fragment): Lazy<T> = fragment.fragmentViewById(id)
