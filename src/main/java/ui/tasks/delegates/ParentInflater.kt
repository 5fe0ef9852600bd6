/*
 * Inflates the given layout id with the parent's context and leaves attaching the view to the
 * caller.
 */
package ui.tasks.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

@Suppress("FunctionName")
internal val ParentInflater: (ViewGroup, Int) -> View = { parent, layoutId ->
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
