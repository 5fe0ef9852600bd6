package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id below a row's root view (ViewBindings.findChildViewById), or null. */
object ViewLookup {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
