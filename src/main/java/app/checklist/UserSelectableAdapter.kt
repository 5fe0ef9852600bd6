/*
 * Shows users to pick an owner from, plus a row for an empty search result. Only the user rows
 * report to the OwnerObserver, and lists are compared with ProjectDiffCallback.
 */
package app.checklist

import app.items.EmptySearchResultDelegate
import app.items.SelectOwnerDelegate
import app.push.diff.ProjectDiffCallback
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.cylara.R

class UserSelectableAdapter(
    callback: OwnerObserver,
) : AsyncListDifferDelegationAdapter<ListItem>(ProjectDiffCallback()) {

    init {
        delegatesManager.addDelegate(R.layout.item_user_selectable, SelectOwnerDelegate(callback))
        delegatesManager.addDelegate(R.layout.item_empty_search_result, EmptySearchResultDelegate())
    }
}
