package ui.tasks.delegates

import app.ui.bindings.LinearHeaderBinding

/**
 * The binding must be a LinearHeaderBinding; tapping its text calls onTasksChanged.
 */
internal class TaskClickBinder(private val onClick: TaskEventListener) : (m9.a_2<*, *>) -> Unit {
    override fun invoke(delegate: m9.a_2<*, *>) {
        val binding = delegate.x as LinearHeaderBinding
        with(binding) {
            textView.setOnClickListener { onClick.onTasksChanged() }
        }
    }
}
