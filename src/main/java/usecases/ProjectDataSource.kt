package usecases

import app.project.model.ProjectData
import app.project.model.ProjectDto
import kotlinx.coroutines.flow.Flow

/**
 * The user's projects (the DI names it GetProjectsUseCase).
 */
interface ProjectDataSource {
    fun getProjectsFlow(): Flow<List<ProjectDto>>

    fun getAll(): Flow<List<ProjectDto>> = getProjectsFlow()

    /** The project rows alone (without tasks). */
    fun getTasksFlow(): Flow<List<ProjectData>>

    fun getProjects(): Flow<List<ProjectData>> = getTasksFlow()

    /** The project rows, as the drill-down list indexes them. */
    fun observeProjects(): Flow<List<ProjectData>> = getTasksFlow()
}
