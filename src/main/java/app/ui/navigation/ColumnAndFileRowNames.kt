package app.ui.navigation

import app.model.FileAttachment
import app.model.ProjectStatus
import data.model.ProjectColumnDTO
import data.model.ProjectTaskFileDTO

// Column and file row mappers (EntityMappers) under the names the app/db/flow steps import.

/** A stored column row (the DAO hands it back untyped) as its model. */
fun Any.toColumnDto(): ProjectColumnDTO = (this as ProjectStatus).toProjectColumnDto()

/** A column model as its row, for a new column. */
fun ProjectColumnDTO.toEntity(): ProjectStatus = toProjectStatus()

/** A column model as its row, for a changed column. */
fun ProjectColumnDTO.toColumnEntity(): ProjectStatus = toProjectStatus()

fun FileAttachment.toFileDto(): ProjectTaskFileDTO = toTaskFileDto()
