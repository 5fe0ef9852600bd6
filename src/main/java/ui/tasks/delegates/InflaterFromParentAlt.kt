/*
 * Returns a LayoutInflater built from the given parent view's context, like InflaterFromParent.
 */
package ui.tasks.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

@Suppress("FunctionName")
internal val InflaterFromParentAlt: (ViewGroup) -> LayoutInflater = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
