/*
 * List item marker whose only data is the internet-error row layout.
 */
package app.views

import ru.cylara.R

internal class InternetErrorItemLayout : ListItem {
    override val layoutRes: Int get() {
        return R.layout.item_internet_error
    }
}
