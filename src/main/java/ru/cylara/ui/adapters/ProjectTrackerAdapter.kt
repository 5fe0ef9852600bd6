/*
 * Shows the tracker's rows from a ListAdapter that diffs with TaskDiffCallback2. Each item's
 * layout resource serves as its view type, so creation inflates that layout and picks the holder
 * from it. Binding wires the empty-filter row to resetFilters and fills task rows, rebuilding one
 * CheckBox per week day. A day's box is checked when any fact timestamp falls inside that day in
 * the system time zone.
 */
package ru.cylara.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.items.MemberAvatarBinder
import app.items.TaskEventListener
import app.push.diff.TaskDiffCallback2
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.TaskTrackerDetailsItem
import app.views.ListItem
import org.threeten.bp.ZoneId
import ru.cylara.databinding.ItemTaskTrackerDetailsBinding
import viewholders.CompletedTasksViewHolder

/**
 * The tracker's rows: a task with one mark per day of the shown week, the "show completed" row
 * and the empty-list rows (the empty-filter row resets the filters).
 */
class ProjectTrackerAdapter(
    private val headerListener: CompletedTasksViewHolder.Listener,
    private val taskListener: TaskEventListener,
    private val resetFilters: () -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(TaskDiffCallback2()) {

    class TaskHolder(val binding: ItemTaskTrackerDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The layout id is the view type, so items that share a layout also share a holder kind.
     */
    override fun getItemViewType(position: Int) = getItem(position).layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is inflated directly as a layout, which works only because getItemViewType
        // returns layoutRes.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            // Any other layout, such as the empty rows, gets a bare holder with nothing bound to
            // it.
            ru.cylara.R.layout.item_task_tracker_details -> TaskHolder(ItemTaskTrackerDetailsBinding.bind(view))
            ru.cylara.R.layout.item_show_completed_tasks -> CompletedTasksViewHolder(view, headerListener)
            else -> object : RecyclerView.ViewHolder(view) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The tap resets the filters whatever holder the empty-filter item sits in.
        if (item is EmptyFilterSelectionsResultItem) holder.itemView.setOnClickListener { resetFilters() }
        // Only a TaskHolder paired with a tracker item goes on to the task binding below.
        if (holder !is TaskHolder || item !is TaskTrackerDetailsItem) return
        with(holder.binding) {
            taskName.text = item.taskName
            iconDescription.visibility = if (item.description.isNotBlank()) View.VISIBLE else View.GONE
            iconChecklist.visibility = if (item.hasChecklist) View.VISIBLE else View.GONE
            iconAttachments.visibility = if (item.hasAttachments) View.VISIBLE else View.GONE
            taskView.setOnClickListener { taskListener.onItemClicked(item.taskId) }
            MemberAvatarBinder.bind(assigneeImage, taskListener, item, this)
            taskView.setOnLongClickListener { taskListener.onItemLongClicked(item.taskId); true }
            taskDeleteButton.setOnClickListener { taskListener.onCommentChanged(item.taskId, item.projectId) }
            // Holders are recycled, so the marks are rebuilt on every bind; without this the
            // previous week's marks would stay and pile up.
            daysLayout.removeAllViews()
            // A null fact list leaves every day unchecked.
            val done = item.factArrayDate.orEmpty()
            for (day in item.weekDays) {
                // A day spans the half-open range [start, end) in epoch millis, so a timestamp
                // equal to end belongs to the next day.
                val start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                val end = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                val mark = CheckBox(daysLayout.context)
                mark.isChecked = done.any { it in start until end }
                // CheckBox toggles isChecked before the click listener runs, so !mark.isChecked is
                // the mark's state before the tap; the day is sent as its start millis.
                mark.setOnClickListener { taskListener.onDateSelected(start, item.taskId, !mark.isChecked) }
                // Width 0 with weight 1 splits the row evenly across however many week days there
                // are.
                daysLayout.addView(mark, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }
}
