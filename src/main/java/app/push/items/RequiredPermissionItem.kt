/*
 * Row with no fields, drawn with the item_required_permission layout.
 */
package app.push.items

import app.views.ListItem
import ru.cylara.R

class RequiredPermissionItem : ListItem {
    override val layoutRes: Int
        get() = R.layout.item_required_permission
}
