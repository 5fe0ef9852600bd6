/*
 * List item marker whose only data is the loading row layout.
 */
package app.views

import ru.cylara.R

internal class LoadingItemLayout : ListItem {
    override val layoutRes: Int get() {
        return R.layout.item_loading
    }
}
