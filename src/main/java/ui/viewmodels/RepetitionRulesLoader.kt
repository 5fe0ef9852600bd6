/*
 * Builds the selectable list of all repeat types for a task, checking the task's current one, and
 * publishes it to the view model's columns.
 */
package ui.viewmodels

import app.ui.items.SelectableItem
import app.util2.repeatTypeFromId
import app.views.ListItem
import ru.cylara.core.ui.model.RepeatType
import tasks.ProjectModel

internal class RepetitionRulesLoader(
    private val viewModel: SelectableItemInTaskViewModel,
    private val taskId: String
) {

    suspend fun run() {
        val task = viewModel.getTaskUseCase.getTask(taskId)
        val repeatType = task?.repeatTypeId.repeatTypeFromId()
        val rules = arrayListOf<ListItem>()
        var index = 0
        // Each id is the entry's position, so the first type gets "0" and the second "1". An entry
        // is checked only when it equals the task's repeat type.
        for (type in RepeatType.values()) {
            rules.add(
                SelectableItem(
                    index++.toString(),
                    viewModel.context.getString(type.titleResId),
                    type == repeatType,
                    ProjectModel.REPEAT_TYPE
                )
            )
        }
        viewModel.columns.value = rules
    }
}
