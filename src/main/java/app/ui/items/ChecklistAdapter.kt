/*
 * Lists a task's checklist by registering two row delegates with the adapter's delegates manager.
 * They go under item_checklist and item_add_task_to_checklist, the same ids ChecklistItem and
 * AddTaskToChecklistItem return as layoutRes. One SwipeViewBinder built over this adapter is
 * shared by both delegates, and the three constructor callbacks go straight into them instead of
 * being stored as fields. Item differences are computed with CommentDiffCallback.
 */
package app.ui.items

import adapterdsl.ItemDiffer
import adapters.ListAdapter
import app.checklist.AddChecklistItemBinder
import app.checklist.ChecklistItemBinder
import app.checklist.ClickableItemDelegate
import app.checklist.LayoutInflaterProvider
import app.checklist.LayoutInflaterProviderB
import app.checklist.ReminderFilterPredicate
import app.checklist.TaskDetailsDelegate2
import app.checklist.TaskFilterPredicate
import app.push.diff.CommentDiffCallback
import app.ui.navigation.ChecklistDeleteAction
import app.views.ListItem
import dragdrop.DragCallback
import dragdrop.DropCallback
import ru.cylara.R
import ru.cylara.ui.fragments.EditTaskFragment.EditTaskCallback
import swipe.SwipeViewBinder

class ChecklistAdapter(
    checkListCallback: EditTaskCallback,
    addChecklistItemCallback: NotificationListenerB,
    checklistDeleteAction: ChecklistDeleteAction
) : ListAdapter<ListItem>(CommentDiffCallback()), DragCallback, DropCallback {

    init {
        SwipeViewBinder(this).also { binder ->
            delegatesManager.addDelegate(
                R.layout.item_checklist,
                ItemDiffer(
                    ChecklistItemBinder,
                    ReminderFilterPredicate,
                    TaskDetailsDelegate2(
                        binder,
                        checklistDeleteAction,
                        checkListCallback
                    ),
                    LayoutInflaterProviderB
                )
            )

            // The add-entry row gets only addChecklistItemCallback; the delete action and the edit
            // callback reach only the checklist-row delegate.
            delegatesManager.addDelegate(
                R.layout.item_add_task_to_checklist,
                ItemDiffer(
                    AddChecklistItemBinder,
                    TaskFilterPredicate,
                    ClickableItemDelegate(addChecklistItemCallback, binder),
                    LayoutInflaterProvider
                )
            )
        }
    }

    override fun onDrop() {

    }
}
