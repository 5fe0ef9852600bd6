package domain

import kotlinx.coroutines.flow.Flow

/** The number of unread notifications, as it changes. */
interface TemplateRepository {
    fun observeCount(): Flow<Int>
}
