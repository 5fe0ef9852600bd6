/*
 * Builds the today list from two delegates keyed by layout resource: task rows bound by
 * TodayTasksBinder, and project headers whose tap reports the project's id and name to the
 * listener. New lists are diffed off the main thread with LabelDiffCallback before the rows
 * change.
 */
package app.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.TaskItem
import app.ui.items.TasksHeaderItem
import app.push.diff.LabelDiffCallback
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import delegates.TaskDelegate
import ru.cylara.R
import ru.cylara.databinding.ItemGroupHeaderTaskBinding
import ui.tasks.delegates.CompletedTaskFilter
import ui.tasks.delegates.TodayTasksBinder

/**
 * The dashboard's today list: a header per project (a tap opens the project) followed by its
 * tasks (TodayTasksBinder's rows).
 */
class TaskListAdapter(listener: TaskDelegate.Listener) :
    AsyncListDifferDelegationAdapter<ListItem>(LabelDiffCallback()) {

    init {
        delegatesManager.addDelegate(
            R.layout.item_task,
            adapterDelegate<TaskItem, ListItem>(R.layout.item_task, CompletedTaskFilter) { TodayTasksBinder(listener)(this) }
        )
        delegatesManager.addDelegate(R.layout.item_group_header_task, ProjectHeaderDelegate(listener))
    }

    fun submitList(list: List<ListItem>) {
        // Setting items starts the asynchronous diff; the new rows appear when it finishes.
        items = list
    }

    private class ProjectHeaderDelegate(private val listener: TaskDelegate.Listener) :
        AbsListItemAdapterDelegate<TasksHeaderItem, ListItem, ProjectHeaderDelegate.ViewHolder>() {

        class ViewHolder(binding: ItemGroupHeaderTaskBinding) : RecyclerView.ViewHolder(binding.root) {
            val footer = binding.footer
        }

        /**
         * The delegate is chosen by layout resource, not by type, so any item with this layout
         * must be a TasksHeaderItem for the bind below.
         */
        override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) =
            item.layoutRes == R.layout.item_group_header_task

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(ItemGroupHeaderTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(item: TasksHeaderItem, holder: ViewHolder, payloads: MutableList<Any>) {
            holder.footer.text = item.projectName
            // The listener is set on each bind, so a recycled header opens the project it now
            // shows.
            holder.footer.setOnClickListener { listener.onProjectOpened(item.projectId, item.projectName) }
        }
    }
}
