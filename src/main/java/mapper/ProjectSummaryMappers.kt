package mapper

import app.db.flow.toDomainModel
import app.model.ProjectEntity2
import app.project.model.ProjectSummary

/**
 * The stored project with its team as the project screens read it; no row gives null.
 */
fun ProjectEntity2?.toProjectSummary(): ProjectSummary? = this?.let {
    ProjectSummary(
        project.projectId, project.name, project.description, project.ownerId, project.defaultView,
        project.showDone, project.projectState, project.color, users.map { user -> user.toDomainModel() },
    )
}
