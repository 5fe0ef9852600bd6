/*
 * Shows a fixed placeholder row in a ListItem list. The delegate claims only EmptyTaskDetailsItem
 * entries and inflates item_empty_details_task, which binding never changes.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.EmptyTaskDetailsItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cylara.R

/** The row a task list shows when it has no task (item_empty_details_task). */
class EmptyTaskDetailsDelegate :
    AbsListItemAdapterDelegate<EmptyTaskDetailsItem, ListItem, EmptyTaskDetailsDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is EmptyTaskDetailsItem

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty_details_task, parent, false))

    /**
     * The body is empty, so a recycled row keeps its inflated layout as it is.
     */
    override fun onBindViewHolder(item: EmptyTaskDetailsItem, holder: ViewHolder, payloads: MutableList<Any>) {}

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
