package app.views

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/** The activity's view with this id, looked up on the first read of value. */
fun <V : View> Activity.bindView(@IdRes id: Int): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(id) }
