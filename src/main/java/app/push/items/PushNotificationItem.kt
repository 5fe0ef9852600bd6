/*
 * Data class row for one push setting; its generated equality compares all five fields, isLoading
 * included.
 */
package app.push.items

import app.views.ListItem
import ru.cylara.R

data class PushNotificationItem(
    val name: String, val title: Int, val isSubscribed: Boolean, val isPushEnabled: Boolean, val isLoading: Boolean
) : ListItem {
    override val layoutRes: Int = R.layout.item_notification_setting
}
