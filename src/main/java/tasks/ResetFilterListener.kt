package tasks

import data.model.TaskFilterDTO
import data.model.TaskFilterDTO.TaskFilterOption
import ru.cylara.core.ui.views.TasksFilterView

/** The reset chip: reports a filter with every group unset. */
class ResetFilterListener(private val filterView: TasksFilterView) :
    Function1<TaskFilterOption?, Unit> {

    override fun invoke(option: TaskFilterOption?) {
        // Nothing is sent when no callback is set.
        filterView.callback?.invoke(TaskFilterDTO(null, null, null))
    }
}
