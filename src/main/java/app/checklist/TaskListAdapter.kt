package app.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.TaskItem
import app.ui.items.TasksHeaderItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import delegates.TaskDelegate
import ru.cylara.R
import ru.cylara.databinding.ItemGroupHeaderTaskBinding

/**
 * The dashboard's today list: a header per project (a tap opens the project) followed by its
 * tasks.
 */
class TaskListAdapter(listener: TaskDelegate.Listener) :
    AsyncListDifferDelegationAdapter<ListItem>(DIFF) {

    init {
        delegatesManager.addDelegate(R.layout.item_task, TaskDelegate(listener))
        delegatesManager.addDelegate(R.layout.item_group_header_task, ProjectHeaderDelegate(listener))
    }

    fun submitList(list: List<ListItem>) {
        items = list
    }

    private class ProjectHeaderDelegate(private val listener: TaskDelegate.Listener) :
        AbsListItemAdapterDelegate<TasksHeaderItem, ListItem, ProjectHeaderDelegate.ViewHolder>() {

        class ViewHolder(binding: ItemGroupHeaderTaskBinding) : RecyclerView.ViewHolder(binding.root) {
            val footer = binding.footer
        }

        override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) =
            item.layoutRes == R.layout.item_group_header_task

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(ItemGroupHeaderTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(item: TasksHeaderItem, holder: ViewHolder, payloads: MutableList<Any>) {
            holder.footer.text = item.projectName
            holder.footer.setOnClickListener { listener.onProjectOpened(item.projectId, item.projectName) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = when {
                oldItem is TaskItem && newItem is TaskItem -> oldItem.taskId == newItem.taskId
                oldItem is TasksHeaderItem && newItem is TasksHeaderItem -> oldItem.projectId == newItem.projectId
                else -> false
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
        }
    }
}
