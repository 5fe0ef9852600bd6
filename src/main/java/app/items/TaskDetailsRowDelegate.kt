/*
 * Puts TaskDetailsItem entries into ItemTaskDetailsBinding rows held by TaskDetailsViewHolder.
 * Each holder gets the listener and the isCompleteable flag once, when it is made, and each bind
 * hands it only the item. TaskItemDelegate builds the same delegate.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.items.TaskDetailsItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cylara.databinding.ItemTaskDetailsBinding
import taskdetails.TaskDetailsViewHolder

/** The task rows of a list whose clicks go to a [TaskDetailsViewHolder.TaskListener]. */
class TaskDetailsRowDelegate(
    private val taskListener: TaskDetailsViewHolder.TaskListener,
    private val isCompleteable: Boolean = true,
) : AbsListItemAdapterDelegate<TaskDetailsItem, ListItem, TaskDetailsViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is TaskDetailsItem

    /**
     * The flag is fixed when the holder is made, so every row from one delegate shares it.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = TaskDetailsViewHolder(
        ItemTaskDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        taskListener,
        isCompleteable,
    )

    /**
     * Payloads are ignored, so a partial change rebinds the whole row through bind.
     */
    override fun onBindViewHolder(item: TaskDetailsItem, holder: TaskDetailsViewHolder, payloads: MutableList<Any>) =
        holder.bind(item)
}

/** The search list's task rows (the form its callers use). */
fun TaskItemDelegate(taskListener: TaskDetailsViewHolder.TaskListener, isCompleteable: Boolean = true) =
    TaskDetailsRowDelegate(taskListener, isCompleteable)
