package usecases

import app.project.model.ProjectSummary
import kotlinx.coroutines.flow.Flow

/**
 * Get project details: one project with its team, as a stream (null while the project is absent)
 * or read once.
 */
interface DashboardRepository {
    fun getAccountDao(projectId: String): Flow<ProjectSummary?>
    suspend fun fetchAccount(accountId: String): ProjectSummary?
    fun observeProject(projectId: String): Flow<ProjectSummary?> = getAccountDao(projectId)
    fun project(projectId: String): Flow<ProjectSummary?> = getAccountDao(projectId)
    fun getProjectDetails(projectId: String): Flow<ProjectSummary?> = getAccountDao(projectId)
    fun observeTeam(projectId: String): Flow<ProjectSummary?> = getAccountDao(projectId)
    fun getProject(projectId: String): Flow<ProjectSummary?> = getAccountDao(projectId)
    suspend fun getMembers(projectId: String): ProjectSummary = fetchAccount(projectId)!!
}
