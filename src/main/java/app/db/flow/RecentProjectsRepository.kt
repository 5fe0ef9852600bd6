/*
 * Persists and observes recently opened projects through the recent-project DAO. getProfileDao
 * wraps the deduplicated item stream in a RecentProjectFlow, and saveProfile upserts one timestamp
 * record on Dispatchers.IO.
 */
package app.db.flow

import app.model.ProjectTimestamp
import app.project.model.ProjectTimestampDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import repository.ProfileRepository
import ru.cylara.core.db.impl.SauDatabase

internal class RecentProjectsRepository(database: SauDatabase) :
    ProfileRepository {

    private val dao = database.recentProjectDao()

    override fun getProfileDao(): RecentProjectFlow {
        val flow: Flow<List<ProjectTimestamp>> = dao.observeItems().distinctFlow()
        return RecentProjectFlow(flow)
    }

    override suspend fun saveProfile(item: ProjectTimestampDto): Unit =
        withContext(Dispatchers.IO) {
            // The project id is upper-cased before the upsert, so "ab12" is written as "AB12", and
            // ids that differ only in case are stored as the same value.
            dao.upsertProject(
                ProjectTimestamp(
                    projectId = item.projectId.uppercase(),
                    timestamp = item.timestamp
                )
            )
        }
}
