package app.domain

import app.project.model.ProjectData
import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.Flow

/** Active projects and tasks whose name or description holds the query, as they change. */
interface GlobalSearchUseCase {
    fun projectsFlow(query: String): Flow<List<ProjectData>>

    fun tasksFlow(query: String): Flow<List<ProjectFullInfoTaskDto>>
}
