package app.tasks.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.viewbinding.ViewBindings

/** Child view look-ups of the hand-kept bindings (ViewBindings.findChildViewById). */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun find(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** ViewFinder() is the (stateless) options object that app.ui.navigation.openUrl takes. */
    operator fun invoke(): ViewFinder = this

    /** Clears the fragment result stored under requestKey, so it is not delivered again. */
    @JvmStatic
    fun clearResult(fragment: Fragment, requestKey: String) = fragment.clearFragmentResult(requestKey)
}
