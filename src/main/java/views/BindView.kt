package views

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/** The view with this id in [fragment]'s view, looked up on first use (after the view exists). */
fun <T : View> bindView(@IdRes id: Int, fragment: Fragment): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    fragment.requireView().findViewById<T>(id)!!
}
