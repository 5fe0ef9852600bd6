package app.database2

import app.project.model.NotificationDto
import kotlinx.coroutines.flow.Flow

/** The stored notifications: all of them as they change, and the unread ones once. */
interface ProjectRepository2 {
    fun items(): Flow<List<NotificationDto>>

    suspend fun getUnread(): List<NotificationDto>
}
