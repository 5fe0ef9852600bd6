package usecases

import app.project.model.ProjectData
import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.Flow

/** Projects and tasks that match a search query, as they change. */
interface ObservableQuery {
    fun observeProjectQuery(query: String): Flow<List<ProjectData>>

    fun observeTaskQuery(query: String): Flow<List<ProjectFullInfoTaskDto>>
}
