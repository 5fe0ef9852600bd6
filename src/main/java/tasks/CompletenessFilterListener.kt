package tasks

import data.model.TaskFilterDTO.TaskFilterOption
import data.model.TaskFilterDTO.TaskFilterOption.CompletenessOption
import ru.cylara.core.ui.views.TasksFilterView

/** The completeness chip: reports the current filter with the chosen completeness. */
class CompletenessFilterListener(private val filterView: TasksFilterView) :
    Function1<TaskFilterOption?, Unit> {

    override fun invoke(option: TaskFilterOption?) {
        // Nothing is sent when no callback is set.
        filterView.callback?.invoke(
            filterView.filter.copy(
                completeness = option as? CompletenessOption
            )
        )
    }
}
