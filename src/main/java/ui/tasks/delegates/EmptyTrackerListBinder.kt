/*
 * Inflates the empty tracker list layout without attaching it and wraps it in a SwitchableBinding.
 * The inflated root must be a ZeroDataView, or the cast throws. That same view is passed as both
 * view arguments, together with the integer 1.
 */
package ui.tasks.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bindings.SwitchableBinding
import ru.cylara.R
import ru.cylara.core.ui.views.ZeroDataView

@Suppress("FunctionName")
internal val EmptyTrackerListBinder: (LayoutInflater, ViewGroup) -> SwitchableBinding = { layoutInflater, root ->
    val view = layoutInflater.inflate(R.layout.item_empty_tracker_list, root, false)
        ?: throw NullPointerException("rootView")
    val zeroDataView = view as ZeroDataView
    SwitchableBinding(1, zeroDataView, zeroDataView)
}
