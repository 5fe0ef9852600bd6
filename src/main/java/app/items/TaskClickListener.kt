package app.items

import android.view.View
import app.ui.items.TaskTrackerDetailsItem

/**
 * A tap on a tracker row's assignee: the row's listener opens the assignee choice for [task]
 * (onItemLongClicked). [kind] tells which of the row's views was tapped (3: the assignee).
 */
class TaskClickListener(
    private val callback: TaskEventListener,
    private val kind: Int,
    private val task: TaskTrackerDetailsItem,
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback.onItemLongClicked(task.taskId)
    }
}
