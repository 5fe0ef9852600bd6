package app.views

import ru.cylara.R

internal class LoadingItemLayout : ListItem {
    override fun getLayoutRes(): Int {
        // Layout inflated for the loading row of the list.
        return R.layout.item_loading
    }
}
