package ru.cylara.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.TaskRangeProvider
import app.items.TaskCallbacks
import app.tasks.ui.ItemState
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.TaskTableItem
import app.ui.items.TodoColumnHeaderItem
import app.views.ListItem
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import ru.cylara.databinding.ItemTaskTableBinding
import tasks.isRepeating
import ui.tasks.delegates.ColumnExpandListener
import viewholders.CompletedTasksViewHolder

/**
 * The project table's rows (item_task_table): name (and description), the two chosen meta columns
 * and the plan date of each task, the column headers (a tap collapses or expands the column), the
 * "show completed tasks" row and the empty placeholders (the filter one resets the filters). The
 * view type of a row is its layout; a drag asks tasksBetween for the order after the move.
 */
class ProjectTableAdapter(
    private val callbacks: TaskCallbacks,
    private val columnExpandListener: ColumnExpandListener,
    private val onResetFilters: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaskRangeProvider {

    var items: List<ListItem> = emptyList()

    /** The task row the last drag moved (null before any drag). */
    var selectedTaskId: String? = null

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ru.cylara.R.layout.item_task_table) {
            return TaskRowHolder(ItemTaskTableBinding.inflate(inflater, parent, false))
        }
        val view = inflater.inflate(viewType, parent, false)
        return if (viewType == ru.cylara.R.layout.item_show_completed_tasks) {
            CompletedTasksViewHolder(view, callbacks)
        } else {
            object : RecyclerView.ViewHolder(view) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is TaskTableItem -> (holder as TaskRowHolder).bind(item)
            is TodoColumnHeaderItem -> holder.itemView.setOnClickListener {
                columnExpandListener.onExpandChanged(item.columnId, item.isExpanded)
            }
            is EmptyFilterSelectionsResultItem -> holder.itemView.setOnClickListener { onResetFilters() }
            is ShowCompletedTasksItem -> Unit
        }
    }

    /** The list as it stands once the row at from has moved to to; out-of-range positions move nothing. */
    override fun tasksBetween(from: Int, to: Int): List<ListItem> {
        val list = items.toMutableList()
        if (from !in list.indices || to !in list.indices) return list
        selectedTaskId = (list[from] as? TaskTableItem)?.taskId
        list.add(to, list.removeAt(from))
        return list
    }

    private inner class TaskRowHolder(val binding: ItemTaskTableBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(task: TaskTableItem) = with(binding) {
            val done = task.state == ItemState.DONE || task.state == ItemState.DONE_DISABLED
            taskName.text = task.taskName
            taskDescription.text = task.description
            taskDescription.visibility =
                if (task.shouldShowDescription && task.description.isNotBlank()) View.VISIBLE else View.GONE
            leftColumnValue.text = columnValue(task, first = true)
            rightColumnValue.text = columnValue(task, first = false)
            taskPlanDate.text = task.planDate?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)).orEmpty()
            taskCheckbox.setOnCheckedChangeListener(null)
            taskCheckbox.isChecked = done
            taskCheckbox.isEnabled = task.state != ItemState.DONE_DISABLED
            taskCheckbox.setOnCheckedChangeListener { _, checked ->
                callbacks.onTaskCheckedChanged(task.taskId, checked, isRepeating(task))
            }
            taskView.setOnClickListener { callbacks.onOpenTask(task.taskId) }
            taskView.setOnLongClickListener {
                callbacks.onDeleteTask(task.taskId, task.projectId)
                true
            }
            taskPlanDate.setOnClickListener { callbacks.setDueDate(task.taskId, task.planDate) }
            leftColumnValue.setOnClickListener(
                if (task.shouldShowAssignee.first) View.OnClickListener { callbacks.onResponsibleClick(task.taskId) } else null
            )
            rightColumnValue.setOnClickListener(
                if (task.shouldShowAssignee.second) View.OnClickListener { callbacks.onResponsibleClick(task.taskId) } else null
            )
        }

        /** What the left ([first]) or right meta column shows for [task]. */
        private fun columnValue(task: TaskTableItem, first: Boolean): String {
            fun Pair<Boolean, Boolean>.shown() = if (first) this.first else second
            return when {
                task.shouldShowAuthor.shown() -> task.taskOwner.name
                task.shouldShowAssignee.shown() -> ""
                task.shouldShowChecklist.shown() -> if (task.hasChecklist) task.checklistSize.toString() else ""
                task.shouldShowFiles.shown() -> if (task.hasAttachments) task.attachmentsSize.toString() else ""
                else -> ""
            }
        }
    }
}
