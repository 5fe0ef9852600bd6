/*
 * Shows one row when the search results hold an EmptySearchResultItem, which isForViewType picks
 * out of the shared ListItem list. Binding does nothing, so everything the row shows comes from
 * its layout.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.EmptySearchResultItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cylara.R

/** The "nothing found" row of the search results; it binds nothing. */
class EmptySearchResultDelegate :
    AbsListItemAdapterDelegate<EmptySearchResultItem, ListItem, EmptySearchResultDelegate.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean =
        item is EmptySearchResultItem

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent still supplies
     * the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty_search_result, parent, false))

    override fun onBindViewHolder(item: EmptySearchResultItem, holder: ViewHolder, payloads: MutableList<Any>) = Unit
}
