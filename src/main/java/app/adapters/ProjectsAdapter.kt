/*
 * Lists the projects that can be picked, binding each row's name and checked state from items.
 * Replacing the list redraws every row, and a tap on a row's name view passes that row's project
 * id and name to the callback.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.SelectableProjectItem
import ru.cylara.databinding.ItemProjectSelectableBinding

/**
 * The projects a quick-added task may go to (item_project_selectable rows, the chosen one checked);
 * a tap reports the project's id and name.
 */
class ProjectsAdapter(
    private val onProjectSelected: (projectId: String, projectName: String) -> Unit,
) : RecyclerView.Adapter<ProjectsAdapter.ViewHolder>() {

    /**
     * Any assignment, even of an equal list, redraws all rows at once, with no diffing and no item
     * animations.
     */
    var items: List<SelectableProjectItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemProjectSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding.name) {
            text = item.name
            isChecked = item.isSelected
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now rather than the one it first held.
            setOnClickListener { onProjectSelected(item.projectId, item.name) }
        }
    }

    class ViewHolder(val binding: ItemProjectSelectableBinding) : RecyclerView.ViewHolder(binding.root)
}
