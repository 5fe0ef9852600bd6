package app.db.flow

import app.model.ProjectEntity
import app.project.model.ProjectData

/** The stored project as a ProjectData row (toProjectData), as the search collector names it. */
internal fun ProjectEntity.toEntity(): ProjectData = toProjectData()
