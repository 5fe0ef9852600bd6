/*
 * Shows a task list made of group headers, task rows and an empty-state row, each kind handled by
 * a delegate keyed by its layout id. New lists are compared with TaskListDiffCallback off the main
 * thread. The adapter also acts as its own drop and drag callback.
 */
package app.checklist

import app.items.EmptyTaskDetailsDelegate
import ui.tasks.delegates.GroupHeaderDelegate
import app.items.TaskItemDelegate
import app.push.diff.TaskListDiffCallback
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import dragdrop.DragCallback
import dragdrop.DropCallback
import ru.cylara.R
import swipe.SwipeViewBinder

class TaskDetailsAdapter(
    callback: AdapterProvider
) : AsyncListDifferDelegationAdapter<ListItem>(TaskListDiffCallback()), DropCallback,
    DragCallback {

    init {
        // Built once with this adapter and handed only to the task row delegate.
        val binder = SwipeViewBinder(this)
        delegatesManager.addDelegate(R.layout.item_group_header_task, GroupHeaderDelegate(callback))
        delegatesManager.addDelegate(R.layout.item_task_details, TaskItemDelegate(callback, binder))
        // The empty-state delegate gets no callback, so that row does not report to the provider.
        delegatesManager.addDelegate(R.layout.item_empty_details_task, EmptyTaskDetailsDelegate())
    }


    override fun onDrop() {}

    /** Shows [list] (the list's difference from the shown one is worked out off the main thread). */
    fun submitList(list: List<ListItem>) = setItems(list)
}
