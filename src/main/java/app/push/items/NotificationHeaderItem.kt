/*
 * Header row holding a resource id for its type name.
 */
package app.push.items

import app.views.ListItem
import ru.cylara.R

class NotificationHeaderItem(val typeNameRes: Int) : ListItem {
    override val layoutRes: Int
        get() = R.layout.item_notification_header
}
