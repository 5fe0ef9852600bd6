package taskdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tasks.ui.ItemState
import app.ui.items.TaskDetailsItem
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.databinding.ItemTaskDetailsBinding

/**
 * A task row (item_task_details) of the search and drill-down lists: a tap opens the task, the
 * state mark toggles it (only when the row is completeable), the date opens the planning and the
 * assignee opens the task's edit (assignee choice).
 */
class TaskDetailsViewHolder(
    val binding: ItemTaskDetailsBinding,
    private val listener: TaskListener,
    private val isCompleteable: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    /** What the task rows report. */
    interface TaskListener {
        fun onTaskClick(taskId: String)
        /** isReady: the task is done now; isDone: it repeats; date: the day the mark is for. */
        fun onTaskReadyClick(taskId: String, isReady: Boolean, isDone: Boolean, date: Long?)
        fun onTaskProjectClick(taskId: String, projectId: String)
        fun onTaskDateClick(taskId: String, dateTime: LocalDateTime?)
        fun onTaskEditClick(taskId: String)
    }

    fun bind(item: TaskDetailsItem) = with(binding) {
        val task = item.task
        val done = item.state == ItemState.DONE
        val repeating = showTask(item)
        taskDate.text = item.startDate?.let { DATE_FORMAT.format(it) }.orEmpty()
        iconDescription.visibility = if (task.description.isBlank()) View.GONE else View.VISIBLE
        taskView.setOnClickListener { listener.onTaskClick(task.taskId) }
        taskDate.setOnClickListener { listener.onTaskDateClick(task.taskId, item.startDate) }
        assigneeImageClicker.setOnClickListener { listener.onTaskEditClick(task.taskId) }
        taskStateClick.isEnabled = isCompleteable
        taskStateClick.setOnClickListener {
            // A repeating task is marked for today, the day its row state is read for.
            val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            listener.onTaskReadyClick(task.taskId, done, repeating, today)
        }
    }

    private companion object {
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM")
    }
}

/**
 * Shows a task row's name, state mark and attachment, checklist and repeat icons (the part every
 * list of item_task_details rows shares); returns whether the task repeats.
 */
fun ItemTaskDetailsBinding.showTask(item: TaskDetailsItem): Boolean {
    val repeating = item.task.repeatTypeId != RepeatType.NEVER.typeId
    taskName.text = item.task.name
    taskStateAnimView.frame = if (item.state == ItemState.DONE) 10 else 0
    iconAttachments.visibility = if (item.hasAttachments) View.VISIBLE else View.GONE
    iconChecklist.visibility = if (item.hasSubtasks) View.VISIBLE else View.GONE
    iconRepeatingTask.visibility = if (repeating) View.VISIBLE else View.GONE
    return repeating
}
