package domain

import kotlinx.coroutines.flow.Flow

/**
 * The count of unread notifications, as a flow (the sidebar badge).
 */
interface TemplateRepository {
    fun observeCount(): Flow<Int>
}
