package app.views

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/**
 * The view lookup the confirmation dialogs bind their layouts with: the library's
 * ViewBindings.findChildViewById (null when the root holds no view with that id).
 */
object ViewBindingUtils {
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? =
        ViewBindings.findChildViewById(rootView, id)
}
