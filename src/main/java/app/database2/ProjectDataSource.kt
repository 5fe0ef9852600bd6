package app.database2

import app.project.model.ProjectData

/** A stored project by its id (null when none). */
interface ProjectDataSource {
    suspend operator fun get(projectId: String): ProjectData?
}
