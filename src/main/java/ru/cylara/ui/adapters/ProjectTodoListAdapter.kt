package ru.cylara.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.TaskRangeProvider
import app.tasks.ui.ItemState
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.EmptyProjectTodoItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.EmptyTaskDetailsItem
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.TaskDetailsItem
import app.ui.items.TodoColumnHeaderItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ru.cylara.R
import ru.cylara.databinding.ItemTaskDetailsBinding
import taskdetails.showTask
import time.DateTime
import ui.tasks.delegates.ColumnExpandListener
import ui.tasks.delegates.ColumnHeaderBinder
import ui.tasks.delegates.ColumnInflater
import ui.tasks.delegates.StatusFilter

/**
 * A project's task rows (item_task_details): a tap opens the task, the state mark toggles it, the
 * assignee opens the assignee choice and the swiped-out button deletes it. The list is set
 * through items; a drag asks tasksBetween for the order after the move.
 */
class ProjectTodoListAdapter(
    private val callback: Callback,
    val columnListener: ColumnExpandListener?,
    /** Where the list is shown from ("calendar_day" for a calendar day's no-deadline list). */
    val fromSource: String?,
    /** The calendar day the list was opened from, if any. */
    val calendarDate: LocalDateTime?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaskRangeProvider {

    /** What the task rows report. */
    interface Callback {
        fun openTask(taskId: String)
        fun selectDate(taskId: String, date: DateTime?)
        fun selectResponsible(taskId: String)
        fun deleteTask(taskId: String, projectId: String)
        fun changeStatus(taskId: String, status: Boolean, planned: Boolean, lockedTime: Long?)
        fun onRefresh()
    }

    /** What the project's to-do list hears from its task rows, in its own words. */
    interface TaskItemListener {
        fun onOpenTask(taskId: String)
        fun onPlanDateClick(taskId: String, planDateTime: LocalDateTime?)
        fun onAssigneeClick(taskId: String)
        fun onDeleteTask(taskId: String, projectId: String)
        fun onReadyMarkChanged(taskId: String, isCompleted: Boolean, isDropTarget: Boolean, userScrollListener: Long?)
        fun onShowDoneTasksClick()
    }

    /** Called when a sub-task is to leave its parent for the list's top level (the to-do list's form). */
    var onMoveSubTaskToRootRequested: (() -> Unit)? = null

    /** The project to-do list's form: the rows' callbacks go to [listener]. */
    constructor(
        listener: TaskItemListener,
        columnListener: ColumnExpandListener?,
        onMoveSubTaskToRootRequested: () -> Unit
    ) : this(ListenerCallback(listener), columnListener, null, null) {
        this.onMoveSubTaskToRootRequested = onMoveSubTaskToRootRequested
    }

    /** Hands the rows' callbacks on to a [TaskItemListener]. */
    private class ListenerCallback(private val listener: TaskItemListener) : Callback {
        override fun openTask(taskId: String) = listener.onOpenTask(taskId)
        override fun selectDate(taskId: String, date: DateTime?) = listener.onPlanDateClick(taskId, date)
        override fun selectResponsible(taskId: String) = listener.onAssigneeClick(taskId)
        override fun deleteTask(taskId: String, projectId: String) = listener.onDeleteTask(taskId, projectId)
        override fun changeStatus(taskId: String, status: Boolean, planned: Boolean, lockedTime: Long?) =
            listener.onReadyMarkChanged(taskId, status, planned, lockedTime)
        override fun onRefresh() = listener.onShowDoneTasksClick()
    }

    var items: List<ListItem> = emptyList()

    /** The task row the last drag moved (null before any drag). */
    var movedTaskId: String? = null

    private val delegatesManager = AdapterDelegatesManager<List<ListItem>>()

    init {
        delegatesManager.addDelegate(R.layout.item_task_details, TaskRowDelegate(callback))
        delegatesManager.addDelegate(R.layout.item_empty_details_task, EmptyRowDelegate())
        delegatesManager.addDelegate(R.layout.item_empty_project_todo, PlaceholderDelegate(R.layout.item_empty_project_todo) { it is EmptyProjectTodoItem })
        delegatesManager.addDelegate(R.layout.item_empty_search_result, PlaceholderDelegate(R.layout.item_empty_search_result) { it is EmptySearchResultItem })
        delegatesManager.addDelegate(
            R.layout.item_empty_filter_selections_result,
            PlaceholderDelegate(R.layout.item_empty_filter_selections_result) { it is EmptyFilterSelectionsResultItem },
        )
        // A column's header (a tap folds or unfolds it) and the "show completed" row.
        columnListener?.let {
            delegatesManager.addDelegate(
                R.layout.item_todo_column_header,
                adapterDelegate<TodoColumnHeaderItem, ListItem>(R.layout.item_todo_column_header, StatusFilter, ColumnInflater, ColumnHeaderBinder(it)),
            )
        }
        delegatesManager.addDelegate(
            R.layout.item_show_completed_tasks,
            adapterDelegate<ShowCompletedTasksItem, ListItem>(R.layout.item_show_completed_tasks) { itemView.setOnClickListener { callback.onRefresh() } },
        )
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegatesManager.onBindViewHolder(items, position, holder, payloads)

    /** The list as it stands once the row at from has moved to to; out-of-range positions move nothing. */
    override fun tasksBetween(from: Int, to: Int): List<ListItem> {
        val list = items.toMutableList()
        if (from !in list.indices || to !in list.indices) return list
        movedTaskId = (list[from] as? TaskDetailsItem)?.task?.taskId
        list.add(to, list.removeAt(from))
        return list
    }

    private class TaskRowDelegate(private val callback: Callback) :
        AbsListItemAdapterDelegate<TaskDetailsItem, ListItem, TaskRowDelegate.ViewHolder>() {

        class ViewHolder(val binding: ItemTaskDetailsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is TaskDetailsItem

        override fun onCreateViewHolder(parent: ViewGroup) =
            ViewHolder(ItemTaskDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(item: TaskDetailsItem, holder: ViewHolder, payloads: MutableList<Any>) = with(holder.binding) {
            val task = item.task
            val done = item.state == ItemState.DONE
            val repeating = showTask(item)
            iconDescription.visibility = if (task.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            taskView.setOnClickListener { callback.openTask(task.taskId) }
            taskStateClick.setOnClickListener {
                // The row's current state, as the drill-down row reports it: a done task reopens.
                callback.changeStatus(
                    task.taskId, done, repeating,
                    LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                )
            }
            assigneeImageClicker.setOnClickListener { callback.selectResponsible(task.taskId) }
            taskDeleteButton.setOnClickListener { callback.deleteTask(task.taskId, task.projectId) }
        }
    }

    private class EmptyRowDelegate :
        AbsListItemAdapterDelegate<EmptyTaskDetailsItem, ListItem, RecyclerView.ViewHolder>() {

        override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is EmptyTaskDetailsItem

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_empty_details_task, parent, false)
            ) {}

        override fun onBindViewHolder(item: EmptyTaskDetailsItem, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = Unit
    }

    /** A row with nothing to bind: the empty project, no search result, nothing for the filter. */
    private class PlaceholderDelegate(private val layout: Int, private val matches: (ListItem) -> Boolean) :
        AbsListItemAdapterDelegate<ListItem, ListItem, RecyclerView.ViewHolder>() {

        override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = matches(item)

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        override fun onBindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = Unit
    }
}
