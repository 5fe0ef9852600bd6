/*
 * Offers project updates as a Flow and a one-shot fetch, plus an unread count.
 */
package app.files

import kotlinx.coroutines.flow.Flow
import app.project.model.ProjectInfo

interface UpdatesRepository {
    val updatesFlow: Flow<ProjectInfo>
    suspend fun fetchUpdates(): ProjectInfo
    suspend fun getUnreadCount(): Int
}
