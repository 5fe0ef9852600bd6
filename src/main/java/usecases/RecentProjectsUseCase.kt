package usecases

import app.project.model.ProjectData
import kotlinx.coroutines.flow.Flow

/**
 * The projects opened last, newest first (the DI names it the recent-projects use case).
 */
interface RecentProjectsUseCase {
    fun observe(): Flow<List<ProjectData>>
}
