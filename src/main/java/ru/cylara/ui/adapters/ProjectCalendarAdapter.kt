/*
 * Shows the task list under the project calendar, handing view types, creation and binding to an
 * AdapterDelegatesManager. Each delegate is registered with its layout id as its view type.
 * TaskRowDelegate wires task rows to the task listener, and RowDelegate covers the simpler rows by
 * item class with a small bind lambda. Assigning items does not notify the RecyclerView, so the
 * caller has to call a notify method after each change. The companion invoke builds the adapter
 * with one object serving all three listener roles.
 */
package ru.cylara.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.ClickListener
import app.items.TaskActionListener
import app.tasks.ui.ItemState
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.ShowNoDeadlineTasksItem
import app.ui.items.TaskDetailsItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import ru.cylara.R
import ru.cylara.databinding.ItemTaskDetailsBinding
import taskdetails.showTask
import ui.tasks.delegates.EmptyCalendarTaskLayout
import viewholders.CompletedTasksViewHolder

/**
 * The task list under the project calendar: the chosen day's task rows (a tap opens the task, the
 * date opens the plan date picker, the assignee the assignee choice, the state mark toggles it,
 * the swiped-out button deletes it), the "tasks without a deadline" row, the "show completed" row,
 * and the empty-day and no-filter-result placeholders. The list is set through items.
 */
class ProjectCalendarAdapter private constructor(
    private val context: Context,
    private val taskListener: TaskActionListener,
    private val noDeadlineListener: ClickListener,
    private val completedListener: CompletedTasksViewHolder.Listener,
    private val onResetFilters: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain property: changing it redraws nothing until the caller notifies the adapter.
     */
    var items: List<ListItem> = emptyList()

    /**
     * An item matched by none of these delegates makes the manager throw when it asks for the view
     * type.
     */
    private val delegatesManager = AdapterDelegatesManager<List<ListItem>>().apply {
        addDelegate(R.layout.item_task_details, TaskRowDelegate())
        addDelegate(R.layout.item_show_no_deadline_tasks, RowDelegate(ShowNoDeadlineTasksItem::class.java, R.layout.item_show_no_deadline_tasks) { view, item ->
            view.findViewById<TextView>(R.id.showNoDeadlineButton).apply {
                // The cast holds because this delegate binds only ShowNoDeadlineTasksItem
                // instances. With index 3, the label is the without_deadline_tasks string followed
                // by " (3)".
                text = "${context.getString(R.string.without_deadline_tasks)} (${(item as ShowNoDeadlineTasksItem).index})"
                setOnClickListener { noDeadlineListener.onAction() }
            }
        })
        // A fresh CompletedTasksViewHolder wraps the row's view on each bind and wires it to
        // completedListener. The RecyclerView's own holder stays the plain one from RowDelegate.
        addDelegate(R.layout.item_show_completed_tasks, RowDelegate(ShowCompletedTasksItem::class.java, R.layout.item_show_completed_tasks) { view, _ ->
            CompletedTasksViewHolder(view, completedListener)
        })
        // An empty-day placeholder with nothing to bind.
        addDelegate(R.layout.item_empty_calendar_task, RowDelegate(EmptyCalendarTaskLayout::class.java, R.layout.item_empty_calendar_task) { _, _ -> })
        addDelegate(R.layout.include_empty_filter_result, RowDelegate(EmptyFilterSelectionsResultItem::class.java, R.layout.include_empty_filter_result) { view, _ ->
            view.findViewById<View>(R.id.resetFiltersButton).setOnClickListener { onResetFilters() }
        })
    }

    override fun getItemCount() = items.size

    /**
     * The returned view type is the layout id the matching delegate was registered with.
     */
    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    /**
     * Payloads are passed through, but none of these delegates reads them, so a partial update
     * still rebinds the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegatesManager.onBindViewHolder(items, position, holder, payloads)

    /**
     * An inner class, so it can reach taskListener from the adapter.
     */
    private inner class TaskRowDelegate :
        AbsListItemAdapterDelegate<TaskDetailsItem, ListItem, TaskRowDelegate.ViewHolder>() {

        inner class ViewHolder(val binding: ItemTaskDetailsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is TaskDetailsItem

        override fun onCreateViewHolder(parent: ViewGroup) =
            ViewHolder(ItemTaskDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(item: TaskDetailsItem, holder: ViewHolder, payloads: MutableList<Any>) = with(holder.binding) {
            val task = item.task
            // Only DONE counts as done here.
            val done = item.state == ItemState.DONE
            // The result of showTask(item) is passed to the state change as its repeating flag.
            val repeating = showTask(item)
            // The description icon is hidden when the description is null or empty.
            iconDescription.visibility = if (task.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            // All row listeners are set again on each bind, so a recycled holder acts on the task
            // it now shows.
            taskView.setOnClickListener { taskListener.onTaskClicked(task.taskId) }
            // Passes the task id together with the row's startDate.
            taskDate.setOnClickListener { taskListener.onRepeatChanged(task.taskId, item.startDate) }
            // The last argument is taken at click time: midnight of the current day in the device
            // time zone, in epoch milliseconds.
            taskStateClick.setOnClickListener {
                // The row's current state, as the view model's state update expects: a done task reopens.
                taskListener.onStateChanged(
                    task.taskId, done, repeating,
                    LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                )
            }
            assigneeImageClicker.setOnClickListener { taskListener.onTaskDeleted(task.taskId) }
            // Deleting needs both the task id and its project id.
            taskDeleteButton.setOnClickListener { taskListener.deleteTask(task.taskId, task.projectId) }
        }
    }

    /** A row of one item class with a fixed layout; bind wires the inflated view. */
    private class RowDelegate(
        private val itemClass: Class<out ListItem>,
        private val layout: Int,
        private val bind: (View, ListItem) -> Unit,
    ) : AbsListItemAdapterDelegate<ListItem, ListItem, RecyclerView.ViewHolder>() {

        /**
         * isInstance also matches subclasses of itemClass.
         */
        override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = itemClass.isInstance(item)

        /**
         * An anonymous holder that keeps no view references, so each bind lambda looks its views
         * up itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        /**
         * The bind lambda runs on every bind, so listeners it sets replace the previous ones.
         */
        override fun onBindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
            bind(holder.itemView, item)
    }

    /**
     * With invoke, callers can write ProjectCalendarAdapter(context, callback, onResetFilters).
     * The bounds on C require the one callback to implement all three listener interfaces.
     */
    companion object {
        /** The calendar screen's form: one callback answers the task rows and both action rows. */
        operator fun <C> invoke(context: Context, callback: C, onResetFilters: () -> Unit): ProjectCalendarAdapter
            where C : TaskActionListener, C : ClickListener, C : CompletedTasksViewHolder.Listener =
            ProjectCalendarAdapter(context, callback, callback, callback, onResetFilters)
    }
}
