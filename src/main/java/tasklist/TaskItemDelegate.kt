package tasklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.items.TaskDetailsItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.threeten.bp.LocalDateTime
import ru.cylara.databinding.ItemTaskDetailsBinding
import swipe.SwipeViewBinder
import taskdetails.TaskDetailsViewHolder

/**
 * The drill-down list's task rows (item_task_details): a tap edits the task, the state mark
 * toggles it, the date opens its planning, the assignee opens the assignee choice and the delete
 * button under the swipe deletes it.
 */
class TaskItemDelegate(
    private val listener: Listener,
    private val swipeBinder: SwipeViewBinder? = null,
) : AbsListItemAdapterDelegate<TaskDetailsItem, ListItem, TaskDetailsViewHolder>() {

    /** What the task rows report. */
    interface Listener {
        fun onOpenTaskDetails(taskId: String, planDate: LocalDateTime?)
        fun onEditTask(taskId: String)
        fun onDeleteTask(taskId: String, projectId: String)
        /** ready: the task is done now; planResend: it repeats; planDateTime: the day the mark is for. */
        fun onTaskReadyChanged(taskId: String, ready: Boolean, planResend: Boolean, planDateTime: Long?)
        fun onAssignOwner(taskId: String)
    }

    private val rowListener = object : TaskDetailsViewHolder.TaskListener {
        override fun onTaskClick(taskId: String) = listener.onEditTask(taskId)

        override fun onTaskReadyClick(taskId: String, isReady: Boolean, isDone: Boolean, date: Long?) =
            listener.onTaskReadyChanged(taskId, isReady, isDone, date)

        // The rows of this list show no project link; the group headers open the project.
        override fun onTaskProjectClick(taskId: String, projectId: String) {}

        override fun onTaskDateClick(taskId: String, dateTime: LocalDateTime?) =
            listener.onOpenTaskDetails(taskId, dateTime)

        override fun onTaskEditClick(taskId: String) = listener.onAssignOwner(taskId)
    }

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is TaskDetailsItem

    override fun onCreateViewHolder(parent: ViewGroup) = TaskDetailsViewHolder(
        ItemTaskDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        rowListener,
        true,
    )

    override fun onBindViewHolder(item: TaskDetailsItem, holder: TaskDetailsViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
        holder.binding.taskDeleteButton.setOnClickListener {
            // The row goes away, so no row is left open.
            swipeBinder?.closeAll()
            listener.onDeleteTask(item.task.taskId, item.task.projectId)
        }
    }
}
