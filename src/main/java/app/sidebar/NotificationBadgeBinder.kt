/*
 * Draws the sidebar notifications icon from an unread count. Zero shows the plain icon. Any other
 * count builds a layered icon: its indicator layer shows the count as text and its icon layer is
 * the selector drawable.
 */
package app.sidebar

import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.tasks.ui.CounterBadgeDrawable
import ru.cylara.R

class NotificationBadgeBinder(
    private val sidebar: SidebarController,
) : (Int) -> Unit {

    override fun invoke(unreadCount: Int) {
        val binding = sidebar.binding
        if (unreadCount == 0) {
            binding.notificationsIcon.setImageResource(R.drawable.ic_sidebar_notifications)
        } else {
            val icon = ContextCompat.getDrawable(
                sidebar.activity,
                R.drawable.ic_notification_number_badge,
            ) as LayerDrawable
            val badge = icon.findDrawableByLayerId(R.id.indicator) as? CounterBadgeDrawable
                ?: CounterBadgeDrawable(sidebar.activity)
            val unreadStr = unreadCount.toString()
            // More than two characters collapse to a dot: 7 shows "7", 42 shows "42" and 150 shows
            // ".".
            badge.text = if (unreadStr.length > 2) "." else unreadStr
            badge.invalidateSelf()
            val defIcon = ResourcesCompat.getDrawable(
                sidebar.activity.resources,
                R.drawable.selector_sidebar_notifications,
                sidebar.activity.theme,
            )
            // mutate keeps the layer swaps on this drawable from reaching other drawables loaded
            // from the same resource.
            icon.mutate()
            icon.setDrawableByLayerId(R.id.indicator, badge)
            icon.setDrawableByLayerId(R.id.icon, defIcon)
            binding.notificationsIcon.setImageDrawable(icon)
        }
    }
}
