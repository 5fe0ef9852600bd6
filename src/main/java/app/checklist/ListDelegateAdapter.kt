/*
 * Delegation adapter over a plain list of LayoutItem that starts empty, so it shows zero rows
 * until a list is assigned.
 */
package app.checklist

import app.ui.items.LayoutItem
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class ListDelegateAdapter(delegatesManager: AdapterDelegatesManager<List<LayoutItem>>) : AbsDelegationAdapter<List<LayoutItem>>(delegatesManager) {
    init {
        items = emptyList<LayoutItem>()
    }
    /**
     * The !! throws if items is ever set to null.
     */
    override fun getItemCount(): Int = items!!.size
}
