/*
 * Carries one task with its dates as nullable Long values, repeat settings, checklist, files,
 * assigned user and owner. checklist and the file list can't be null, but repeatRule and
 * factArrayDate can. As a data class, equality and copy cover every field.
 */
package app.project.model

import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskFileDTO

data class ProjectFullInfoTaskDto(
    val taskId: String,
    val projectId: String,
    val name: String,
    val creationDate: Long?,
    val description: String,
    val projectColumnId: String,
    val teamId: Int?,
    val ownerId: Int,
    val planDate: Long?,
    val factDate: Long?,
    val remindDate: Long?,
    val isDeleted: Boolean,
    val repeatTypeId: Int?,
    val repeatRule: List<Int>?,
    val factArrayDate: List<Long>?,
    val checklist: List<ProjectTaskChecklistDTO>,
    val userDTO: UserDTO?,
    val ownerDTO: UserDTO?,
    val projectTaskFileEntities: List<ProjectTaskFileDTO>,
    val sortOrder: Int?,
    val projectName: String?
)
