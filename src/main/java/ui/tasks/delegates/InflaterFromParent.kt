/*
 * Returns a LayoutInflater built from the given parent view's context.
 */
package ui.tasks.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

@Suppress("FunctionName")
internal val InflaterFromParent: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
