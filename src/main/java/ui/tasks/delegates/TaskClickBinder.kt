/*
 * Holder setup that makes the text view of a LinearHeaderBinding call onTasksChanged when tapped.
 * The binding is cast without a check, so a holder with any other binding type throws
 * ClassCastException.
 */
package ui.tasks.delegates

import app.ui.bindings.LinearHeaderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class TaskClickBinder(private val onClick: TaskEventListener) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        val binding = delegate.binding as LinearHeaderBinding
        with(binding) {
            textView.setOnClickListener { onClick.onTasksChanged() }
        }
    }
}
