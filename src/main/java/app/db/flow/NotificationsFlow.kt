/*
 * Maps each upstream list of NotificationEntity into NotificationDto objects field by field,
 * emitting one converted list per upstream list.
 */
package app.db.flow

import app.model.NotificationEntity
import app.project.model.NotificationDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationsFlow(
    private val upstream: Flow<List<NotificationEntity>>,
) : Flow<List<NotificationDto>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationDto>>) {
        upstream.collect { egs -> collector.emit(egs.map {
            // Argument order must match the NotificationDto constructor;
            // NotificationsRepository.loadTags repeats the same mapping separately.
            NotificationDto(
                it.notificationId,
                it.createDateTime,
                it.projectId,
                it.taskId,
                it.description,
                it.link,
                it.isRead
            )
        }) }
    }
}
