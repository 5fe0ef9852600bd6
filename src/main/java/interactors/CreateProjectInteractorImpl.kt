/*
 * Creates projects by saving ProjectData through the TeamRepository held as ioDispatcher, then
 * recording follow-up work; both methods run their steps in order on Dispatchers.IO.
 */
package interactors

import app.project.model.ProjectData
import repositories.ChangeStore
import repositories.ProjectFiles
import repositories.ProjectRepository
import repositories.TeamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateProjectInteractorImpl(
    private val projectRepository: ProjectRepository,
    private val ioDispatcher: TeamRepository,
    private val projectFiles: ProjectFiles,
    private val projectSync: ChangeStore
) : CreateProjectInteractor {

    override suspend fun initTemporalProject(projectId: Int, projectName: String, username: String) {
        withContext(Dispatchers.IO) {
            // The given projectId becomes the ProjectData ownerId, and markChanged runs only after
            // saveProject returns.
            val data = ProjectData(projectName, username, ownerId = projectId)
            ioDispatcher.saveProject(data, false)
            projectSync.markChanged(projectId, projectName)
        }
    }

    override suspend fun createProject(project: ProjectData) {
        withContext(Dispatchers.IO) {
            // The project is saved before its files are read and saved again, and
            // projectRepository.insert runs last, so a throw at any step skips the later ones.
            ioDispatcher.saveProject(project, false)
            val files = projectFiles.getFiles(project.projectId)
            projectFiles.saveFiles(files)
            projectRepository.insert(project.projectId)
        }
    }
}
