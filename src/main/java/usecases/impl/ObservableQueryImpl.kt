/*
 * Forwards each query string to PreferenceRepository and returns its flows unchanged: project data
 * through getPreference, full task info through getPreferenceFlow.
 */
package usecases.impl

import app.project.model.ProjectData
import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.Flow
import repository.PreferenceRepository
import usecases.ObservableQuery

internal class ObservableQueryImpl(
    private val db: PreferenceRepository
) : ObservableQuery {
    override fun observeProjectQuery(query: String): Flow<List<ProjectData>> {
        return db.getPreference(query)
    }

    override fun observeTaskQuery(query: String): Flow<List<ProjectFullInfoTaskDto>> {
        return db.getPreferenceFlow(query)
    }
}
