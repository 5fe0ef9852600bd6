/*
 * Behaves like ItemViewInflater: the view type is inflated as a layout resource against parent and
 * is not attached to it.
 */
package app.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal object ItemViewInflater3 : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
    }
}
