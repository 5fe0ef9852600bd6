/*
 * Inflates a row using viewType itself as the layout resource id, without attaching it to parent.
 */
package app.checklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ItemInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false)
}
