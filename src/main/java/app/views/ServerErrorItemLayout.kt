/*
 * List item marker whose only data is the server-error row layout.
 */
package app.views

import ru.cylara.R

internal class ServerErrorItemLayout : ListItem {
    override val layoutRes: Int get() {
        return R.layout.item_server_error
    }
}
