package app.ui.items

import app.views.ListItem
import ru.cylara.R

/**
 * One notification row: time already formatted, the project and task it concerns (names may be
 * null when they are not stored), the link it opens and its text.
 */
data class NotificationItem(
    val id: String,
    val time: String,
    val projectId: String?,
    val projectName: String?,
    val taskId: String?,
    val taskName: String?,
    val link: String?,
    val description: String,
    val read: Boolean,
) : ListItem {
    override val layoutRes: Int
        get() = R.layout.item_notification
}
