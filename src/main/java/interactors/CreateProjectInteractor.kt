package interactors

import app.project.model.ProjectData

/**
 * A Interactor that creates a project
 */
interface CreateProjectInteractor {

    /**
     * Creates a temporal project
     */
    suspend fun initTemporalProject(projectId: Int, projectName: String, username: String)

    /**
     * Creates a project
     */
    suspend fun createProject(project: ProjectData)
}
