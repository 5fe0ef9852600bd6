package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.LayoutItem
import app.ui.items.ProjectItem
import app.viewholders.ProjectViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cylara.R
import widgets.drawable.CounterDrawable

/**
 * A project row of the sidebar (drawer_item_project): a tap opens the project, and in the sort
 * mode the row's handle starts a drag.
 */
class ProjectDelegate(
    private val projectClickListener: (String) -> Unit,
    private val dragCallback: (RecyclerView.ViewHolder) -> Unit,
) : AbsListItemAdapterDelegate<ProjectItem, LayoutItem, ProjectViewHolder>() {

    override fun isForViewType(item: LayoutItem, items: MutableList<LayoutItem>, position: Int): Boolean =
        item is ProjectItem

    override fun onCreateViewHolder(parent: ViewGroup): ProjectViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.drawer_item_project, parent, false)
        return ProjectViewHolder(view, projectClickListener, dragCallback, CounterDrawable(parent.context))
    }

    override fun onBindViewHolder(item: ProjectItem, holder: ProjectViewHolder, payloads: MutableList<Any>) {
        val binding = holder.binding
        (binding.checkbox as CheckedTextView).apply {
            text = item.projectName
            isChecked = item.isSelected
        }
        (binding.image as ImageView).setImageDrawable(if (item.isGroupProject) holder.groupIcon else holder.singleIcon)
        binding.rootView.isVisible = item.isSelected
        // The sort mode shows the drag handle, otherwise the task counts.
        holder.updateSelection(item, item.inEditMode)
    }
}
