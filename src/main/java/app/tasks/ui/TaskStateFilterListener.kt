/*
 * Forwards a copy of the view's current filter, with only deadline replaced, to its callback if
 * one is set. A null option, or any option that is not a DeadlineOption, clears deadline.
 */
package app.tasks.ui

import data.model.TaskFilterDTO.TaskFilterOption
import data.model.TaskFilterDTO.TaskFilterOption.DeadlineOption
import ru.cylara.core.ui.views.TasksFilterView

class TaskStateFilterListener(private val filterView: TasksFilterView) :
    Function1<TaskFilterOption?, Unit> {

    override fun invoke(option: TaskFilterOption?) {
        filterView.callback?.invoke(
            filterView.filter.copy(
                deadline = option as? DeadlineOption
            )
        )
    }
}
