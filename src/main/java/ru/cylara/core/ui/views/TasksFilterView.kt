/*
 * A horizontally scrolling bar of filter controls that mirrors a TaskFilterDTO. Assigning filter
 * either resets every control or pushes each part of the filter into its control. Each control's
 * callback is a listener object that is given this view.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import data.model.TaskFilterDTO
import ru.cylara.core.ui.databinding.ViewTasksFilterBinding
import tasks.CompletenessFilterListener
import app.tasks.ui.DeadlineFilterListener
import tasks.ResetFilterListener
import app.tasks.ui.TaskStateFilterListener

class TasksFilterView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, 0, 0) {

    private val binding: ViewTasksFilterBinding

    /**
     * The initial value is stored without running the setter, so binding, which is set only in
     * init, is never used before it exists.
     */
    var filter: TaskFilterDTO = TaskFilterDTO(null, null, null)
        set(value) {
            field = value
            // An empty filter clears the reset control and resets the three filter controls.
            // Otherwise the reset control is reset and each filter control receives its own part
            // of the value.
            if (value.isEmpty) {
                binding.resetFilter.filter = null

                binding.completeness.reset()
                binding.deadline.reset()
                binding.assignee.reset()

            } else {
                binding.resetFilter.reset()

                binding.completeness.filter = value.completeness
                binding.deadline.filter = value.deadline
                binding.assignee.filter = value.assignee
            }
        }

    /**
     * This property is internal, so code outside this module sets it through setCallback.
     */
    internal var callback: ((filter: TaskFilterDTO) -> Unit)? = null

    init {
        // The two-argument inflate adds the layout's content directly into this scroll view.
        binding = ViewTasksFilterBinding.inflate(LayoutInflater.from(context), this)

        binding.apply {
            resetFilter.callback =
                ResetFilterListener(this@TasksFilterView)

            completeness.callback =
                CompletenessFilterListener(this@TasksFilterView)

            deadline.callback =
                TaskStateFilterListener(this@TasksFilterView)

            assignee.callback =
                DeadlineFilterListener(this@TasksFilterView)
        }
    }

    fun setCallback(callback: (filter: TaskFilterDTO) -> Unit) {
        this.callback = callback
    }
}
