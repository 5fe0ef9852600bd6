package app.util2

import app.db.flow.toProjectData
import app.db.flow.toProjectEntity
import app.model.ProjectEntity
import app.project.model.ProjectData

// The project row mappers of app/db/flow (ProjectEntityMappers) under the names the facade steps
// import from here.

/** A stored project as its model. */
fun ProjectEntity.toEntity(): ProjectData = toProjectData()

/** A project model as its row (its id upper-cased), in the given state ("active", "temp"). */
fun ProjectData.toUpperCaseRecord(state: String): ProjectEntity = toProjectEntity(state)
