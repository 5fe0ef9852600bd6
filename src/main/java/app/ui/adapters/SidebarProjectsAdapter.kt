package app.ui.adapters

import app.ui.items.LayoutItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The sidebar's project list: project rows and the empty-list row, through the delegates the
 * sidebar registers. items starts empty and is replaced on every update (SidebarController).
 */
class SidebarProjectsAdapter(
    delegatesManager: AdapterDelegatesManager<List<LayoutItem>>
) : ListDelegationAdapter<List<LayoutItem>>(delegatesManager) {
    init {
        items = emptyList()
    }

    /** Never null: the list starts empty. */
    override fun getItems(): List<LayoutItem> = super.getItems().orEmpty()
}
