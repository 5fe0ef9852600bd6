package base

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

// The screen base under the names the project screen imports.
typealias BaseApiFragment = app.ui2.BaseFragment
typealias SideEffect = app.ui2.ScreenEffect

/** A view of the fragment's layout, looked up on first use and kept. */
fun <T : View> lazyView(@IdRes id: Int, fragment: Fragment): Lazy<T> = ui2.lazyView(id, fragment)
