/*
 * Applies a new task order to the no-deadline list first, then sends the same list to the view
 * model to be saved.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.NoDeadlineTasksFragment
import ui.viewmodels.NoDeadlineTasksViewModel

class TasksOrderUpdateReference(

    val fragment: NoDeadlineTasksFragment

) : Function1<List<TaskCardItem>, Unit> {
    override fun invoke(p0: List<TaskCardItem>) {
        with(fragment) {
            updateItems(p0)
            viewModel.actions.trySend(NoDeadlineTasksViewModel.Action.SaveTaskOrder(p0))
        }
    }
}
