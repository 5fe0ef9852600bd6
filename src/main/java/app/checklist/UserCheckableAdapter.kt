/*
 * Shows checkable user rows plus an empty-search row, and both delegates report to the same
 * SelectUsersCallbacks. New lists are compared with ListItemDiffCallback.
 */
package app.checklist

import app.items.EmptySearchUsersDelegate
import app.items.UserCheckableAdapterDelegate
import app.push.diff.ListItemDiffCallback
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.cylara.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.cylara.ui.adapters.SelectUsersCallbacks

class UserCheckableAdapter(
    callback: SelectUsersCallbacks,
) : AsyncListDifferDelegationAdapter<ListItem>(ListItemDiffCallback()) {

    init {
        // The cast makes the delegate fit the manager's List<ListItem> type. Generics are erased
        // at runtime, so the delegate must really handle these items.
        delegatesManager.addDelegate(R.layout.item_user_checkable, UserCheckableAdapterDelegate(callback) as AdapterDelegate<List<ListItem>>)
        delegatesManager.addDelegate(R.layout.item_empty_search_users, EmptySearchUsersDelegate(callback))
    }
}
