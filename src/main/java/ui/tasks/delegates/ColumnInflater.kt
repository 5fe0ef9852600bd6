/*
 * Inflates the given layout id with the parent's context and returns the view without attaching it
 * to the parent.
 */
package ui.tasks.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

@Suppress("FunctionName")
internal val ColumnInflater: (ViewGroup, Int) -> View = { parent, layoutId ->
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
