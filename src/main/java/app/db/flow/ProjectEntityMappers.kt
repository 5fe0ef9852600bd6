package app.db.flow

import app.model.ProjectEntity
import app.project.model.ProjectData

// ProjectData row <-> project model for ProjectsDatabaseImpl. Ids are stored upper-cased.

internal fun ProjectData.toProjectEntity(state: String): ProjectEntity = ProjectEntity(
    projectId.uppercase(), name, description, ownerId ?: 0, defaultView, showDone ?: false, state, color
)

internal fun ProjectEntity.toProjectData(): ProjectData =
    ProjectData(projectId, name, description, ownerId, defaultView, showDone, color)
