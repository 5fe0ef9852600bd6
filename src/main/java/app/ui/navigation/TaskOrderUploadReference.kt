/*
 * After a drag, moves the dropped task within its column so that completable tasks stay ahead, and
 * resubmits the list when the task moves. It then sends the adapter's items with the moved id to
 * the view model.
 */
package app.ui.navigation

import app.ui.items.TaskDetailsItem
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectTodoListViewModel

class TaskOrderUploadReference(

    val fragment: ProjectTodoListFragment

) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            val list = this.adapter.items
            val task = this.adapter.movedTaskId

            // Reposition the moved task so that completable tasks of its column stay ahead of the others
            val i = list.indexOfFirst { x -> x is TaskDetailsItem && x.task.taskId == task }
            // An unknown id gives an i of -1 and a null topTask, so only the ReorderTasks action
            // is sent.
            val topTask = list.getOrNull(i) as? TaskDetailsItem

            if(topTask != null) {
                if (this.isCompletable(topTask)) {
                    val indexNotCompleted = list.indexOfFirst { x ->
                        x is TaskDetailsItem && x.projectColumnId == topTask.projectColumnId && !this.isCompletable(x)
                    }

                    // Example: for [A completable, B not, C completable] with C at 2, B is at 1,
                    // so C moves to 1, giving [A, C, B]. If there is no such B, -1 sends C back to
                    // i and the order stays the same.
                    if (indexNotCompleted < i) {
                        val newOrderedList = list.toMutableList().apply {
                            remove(topTask)
                            add(if(indexNotCompleted != -1) indexNotCompleted else i, topTask)
                        }

                        this.submitItems(newOrderedList)
                    }
                } else if(!this.isCompletable(topTask)) {
                    val indexCompleted = list.indexOfLast { x ->
                        x is TaskDetailsItem && x.projectColumnId == topTask.projectColumnId && this.isCompletable(x)
                    }

                    if(indexCompleted > i) {
                        val newOrderedList = list.toMutableList().apply {
                            remove(topTask)
                            // Removing first shifts later items left, so inserting at
                            // indexCompleted lands right after the last completable task. For [B
                            // not completable, A, C] with B moved, the result is [A, C, B].
                            add(indexCompleted, topTask)
                        }

                        this.submitItems(newOrderedList)
                    }
                }
            }

            this.viewModel.actions.trySend(
                ProjectTodoListViewModel.Action.ReorderTasks(
                    this.adapter.movedTaskId,
                    this.adapter.items
                )
            )
        }
    }
}
