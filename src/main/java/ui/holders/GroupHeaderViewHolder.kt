package ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.GroupHeaderItem
import ru.cylara.databinding.ItemGroupHeaderTaskBinding

/** A project's group header row; a click on it opens the project through the callback. */
class GroupHeaderViewHolder(view: View, private val callback: Callback) : RecyclerView.ViewHolder(view) {

    interface Callback {
        fun onProjectClick(projectId: String, projectName: String)
    }

    val binding: ItemGroupHeaderTaskBinding = ItemGroupHeaderTaskBinding.bind(view)

    fun onClick(item: GroupHeaderItem) = callback.onProjectClick(item.projectId, item.projectName)
}
