/*
 * Converts file attachments and project columns between their model and DTO forms by copying each
 * field positionally; there is no other logic.
 */
package app.ui.navigation

import app.model.FileAttachment
import app.model.ProjectStatus
import data.model.ProjectColumnDTO
import data.model.ProjectTaskFileDTO

// Row <-> model mappers for the task facade: files and project columns.

fun ProjectTaskFileDTO.toFileAttachment(): FileAttachment =
    FileAttachment(fileId, taskId, name, ext, url, fileSize, isLink, localUri, apiFullUrlThumb)

/**
 * A null attachment maps to null instead of throwing.
 */
fun FileAttachment?.toProjectTaskFileDto(): ProjectTaskFileDTO? = this?.let {
    ProjectTaskFileDTO(it.fileId, it.taskId, it.name, it.ext, it.url, it.fileSize, it.isLink, it.localUri, it.apiFullUrlThumb)
}

/**
 * The two constructors take their fields in different orders (sort index first here, last in the
 * DTO).
 */
fun ProjectColumnDTO.toProjectStatus(): ProjectStatus = ProjectStatus(sortIndex, projectColumnId, projectId, name)

fun ProjectStatus.toProjectColumnDto(): ProjectColumnDTO = ProjectColumnDTO(projectStatusId, projectId, name, sortIndex)

/**
 * Without this JVM name, this function and the extension above would compile to the same static
 * signature; a null status throws.
 */
@JvmName("toProjectColumnDtoOf")
fun toProjectColumnDto(status: ProjectStatus?): ProjectColumnDTO = status!!.toProjectColumnDto()
