package ui2

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * A view of the fragment's layout, looked up on first use (after the view exists) and kept.
 */
fun <T : View> lazyView(@IdRes id: Int, fragment: Fragment): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    fragment.requireView().findViewById<T>(id)!!
}
