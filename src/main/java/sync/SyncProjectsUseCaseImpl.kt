/*
 * Downloads the projects snapshot on the IO dispatcher, maps own and team projects to models, and
 * saves them with the server's ordering as one ProjectsBatch.
 */
package sync

import api.DatasetApi
import app.project.model.ProjectsBatch
import app.repository.SettingsSource
import app.sync2.ProjectsSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.toProjectModel
import mappers.toTeamModel
import repository.FolderItemRepository

class SyncProjectsUseCaseImpl(
    private val remoteSource: DatasetApi,
    private val projectRepository: FolderItemRepository
) : SettingsSource {

    override suspend fun fetchSettings() {
        withContext(Dispatchers.IO) {
            val response: ProjectsSnapshot = remoteSource.getAppProjects()
            val projects = response.projectsData.map { it.toProjectModel() }
            val teamProjects = response.projectsTeam.map { it.toTeamModel() }
            // The order is passed on as received, without mapping.
            val order = response.projectsOrder
            val data = ProjectsBatch(projects, teamProjects, order)
            // All three parts go to a single saveBlock call rather than three separate saves.
            projectRepository.saveBlock(data)
        }
    }

}
