/*
 * Lets task-editor code use its own names over stored models. Each property and function here only
 * forwards to one existing field or call and adds no logic, so a change to a target field reaches
 * every reader of its alias.
 */
package ui.viewmodels

import account.model.UserInfo
import app.deeplink.DBUpdateManager
import app.files.UpdatesRepository
import app.project.model.ProjectFullInfoTaskDto
import app.project.model.ProjectInfo
import app.project.model.ProjectSummary
import app.project.model.UserDTO
import data.model.ProjectTaskDTO
import data.model.ProjectTaskFileDTO
import datasource.CommentRemoteSource
import mapper.toDomain
import tasks.TaskDetails
import usecases.BoardRepository
import usecases.DateRepository

// The names the task editor reads, on the data the app stores.

val ProjectFullInfoTaskDto.id get() = taskId
val ProjectFullInfoTaskDto.files get() = projectTaskFileEntities
val ProjectFullInfoTaskDto.status get() = projectColumnId
val ProjectFullInfoTaskDto.responsible get() = userDTO
val ProjectFullInfoTaskDto.authorId get() = ownerId
val ProjectFullInfoTaskDto.repeatType get() = repeatTypeId
/**
 * repeatDays reads the repeat rule; repeatDates reads factArrayDate, the done days of a repeating
 * task.
 */
val ProjectFullInfoTaskDto.repeatDays get() = repeatRule
val ProjectFullInfoTaskDto.repeatDates get() = factArrayDate

val ProjectTaskFileDTO.id get() = fileId
/**
 * previewUrl is the thumbnail address, apiFullUrlThumb.
 */
val ProjectTaskFileDTO.previewUrl get() = apiFullUrlThumb

val ProjectSummary.id get() = projectId
val UserDTO.id get() = userId

val TaskDetails.id get() = taskId
/**
 * startDate reads factDate and endDate reads remindDate, so neither is a plan date.
 */
val TaskDetails.startDate get() = factDate
val TaskDetails.endDate get() = remindDate
val TaskDetails.repeatDays get() = repeatRule
val TaskDetails.repeatDates get() = factArrayDate

val UserInfo.id get() = userId
val UserInfo.firstDayOfWeek get() = uiFirstWeekDay

suspend fun BoardRepository.getProfile(): UserInfo = getCurrentUser()

suspend fun DateRepository.getAttachments() = getProjectColumns()

/** The premium plan's largest upload, in bytes. */
suspend fun UpdatesRepository.getMaxUploadSize(): Int = fetchUpdates().maxFileSize
/**
 * observeTariff keeps emitting the premium state; getTariff fetches it with one call.
 */
fun UpdatesRepository.observeTariff() = updatesFlow
suspend fun UpdatesRepository.getTariff(): ProjectInfo = fetchUpdates()
val ProjectInfo.expiresAt get() = expirationDate
/**
 * Never null: a missing premiumStatus becomes an empty name.
 */
val ProjectInfo.name get() = premiumStatus.orEmpty()

suspend fun CommentRemoteSource.trackChange(oldTask: ProjectTaskDTO, newTask: ProjectTaskDTO) =
    postComment(oldTask, newTask)

/**
 * The arguments go new task first, then old, the reverse of trackChange above.
 */
fun DBUpdateManager.update(newTask: ProjectTaskDTO, oldTask: ProjectTaskDTO) = updateTaskWithDiff(newTask, oldTask)

fun TaskDetails.toProjectTask() = toDomain()

/** A copy with another status (column), as the task editor names it. */
fun ProjectTaskDTO.copy(
    projectId: String = this.projectId,
    statusId: String,
    teamId: Int? = this.teamId,
    ownerId: Int = this.ownerId,
) = copy(projectId = projectId, projectColumnId = statusId, teamId = teamId, ownerId = ownerId)

/**
 * Only isDone changes, and it takes the value of checked.
 */
fun data.model.ProjectTaskChecklistDTO.copy(checked: Boolean) = copy(isDone = checked)
