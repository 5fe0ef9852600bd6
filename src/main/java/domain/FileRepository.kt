package domain

import widget.WidgetItem

/**
 * The rows of the home-screen tasks widget: expired or today's tasks grouped under their projects.
 */
interface FileRepository {
    suspend fun getExpiredItems(): List<WidgetItem>

    suspend fun getTodayItems(): List<WidgetItem>
}
