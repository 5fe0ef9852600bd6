/*
 * List row for one mail notification setting, drawn with item_mail_notification.
 */
package app.push.items

import app.views.ListItem
import ru.cylara.R

class MailNotificationItem(val id: String, val name: String, val isSubscribed: Boolean) : ListItem {
    override val layoutRes: Int = R.layout.item_mail_notification
}
