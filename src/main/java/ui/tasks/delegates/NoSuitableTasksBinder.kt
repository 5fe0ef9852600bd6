/*
 * Inflates the no-suitable-tasks layout without attaching it, finds its noTask text view and wraps
 * both in a LinearHeaderBinding. If the noTask view is missing, this throws with its resource
 * name. If the root is not a LinearLayout, the cast throws ClassCastException.
 */
package ui.tasks.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.tasks.ui.ViewFinder
import app.ui.bindings.LinearHeaderBinding
import ru.cylara.R

@Suppress("FunctionName")
internal val NoSuitableTasksBinder: (LayoutInflater, ViewGroup) -> LinearHeaderBinding = { layoutInflater, root ->
    val view = layoutInflater.inflate(R.layout.item_no_suitable_tasks, root, false)
    val noTask = ViewFinder.find(view, R.id.noTask) as TextView?
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.noTask))
    LinearHeaderBinding(view as LinearLayout, noTask)
}
