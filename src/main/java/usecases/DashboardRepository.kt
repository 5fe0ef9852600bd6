package usecases

import app.project.model.ProjectSummary
import kotlinx.coroutines.flow.Flow

/**
 * Get project details: one project with its team, as a stream (null while the project is absent).
 */
interface DashboardRepository {
    fun observeProject(projectId: String): Flow<ProjectSummary?>
}
