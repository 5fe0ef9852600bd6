/*
 * List row model for a task in a tracker view. It holds ids, name, description, plan, fact and
 * creation dates, assignee and owner, state, attachment and checklist flags, a repeat rule, fact
 * timestamps and a weekDays list of DateFields. Without equals or hashCode overrides, instances
 * compare by identity.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.tasks.ui.ItemState
import app.views.ListItem
import ru.cylara.R
import time.DateFields
import time.DateTime

class TaskTrackerDetailsItem(
    val taskId: String,
    val projectId: String,
    val taskName: String,
    val description: String,
    val planDate: DateTime?,
    val factDate: DateTime?,
    val creationDate: DateTime?,
    val assigneeId: Int?,
    val taskOwnerId: Int,
    val assigneeUrl: String?,
    val state: ItemState,
    val hasAttachments: Boolean,
    val hasChecklist: Boolean,
    val checklistSize: Int?,
    val repeatRule: List<Int>?,
    val factArrayDate: List<Long>?,
    val weekDays: List<DateFields>,
) : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_task_tracker_details

    override val layoutRes get() = layoutId
}
