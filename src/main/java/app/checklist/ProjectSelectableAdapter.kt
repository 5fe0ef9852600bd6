/*
 * Shows selectable project rows and selectable user rows, each kind drawn by its own delegate.
 * Both delegates report to the same SelectObserver, and new lists are compared with
 * SectionDiffCallback2.
 */
package app.checklist

import app.items.SelectableItemDelegate
import app.items.UserSelectableDelegate
import app.push.diff.SectionDiffCallback2
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.cylara.R

class ProjectSelectableAdapter(
    callback: SelectObserver,
) : AsyncListDifferDelegationAdapter<ListItem>(SectionDiffCallback2()) {

    init {
        // The layout ids serve as the view-type keys.
        delegatesManager.addDelegate(R.layout.item_project_selectable, SelectableItemDelegate(callback))
        delegatesManager.addDelegate(R.layout.item_task_user_selectable, UserSelectableDelegate(callback))
    }

    fun submitList(list: List<ListItem>) {
        // Assigning items hands the list to the async differ, so rows change once the diff
        // finishes, not immediately.
        items = list
    }
}
