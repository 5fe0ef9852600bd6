package app.db.flow

import app.database.AppDatabase
import app.database.DataAccess
import app.model.CheckListItem
import app.model.FileAttachment
import app.model.ProjectCounter
import app.model.ProjectEntity
import app.model.ProjectStatus
import app.model.TaskEntity
import app.project.model.ProjectData
import app.util2.CommonUtils
import data.model.ProjectTaskChecklistDTO

// The facades' single steps (GetProjectByIdJob, MarkTaskDeletedSuspend, ...) name the DAO calls
// by what they do; these give those names to the DAO members that do it.

/** The task facade, as the owner and assignee steps name it. */
typealias TasksDatabaseAdapter = TasksDatabaseImpl

/** The task-file facade, as the local-uri step names it. */
typealias FilesDatabaseImpl = FilesRepositoryImpl

// Task DAO (AppDatabase)

/** Hands the project's tasks of one owner to another (UPDATE ProjectTasks SET ownerId ...). */
internal fun AppDatabase.updateTaskOwner(projectId: String, oldOwnerId: Int, newOwnerId: Int) =
    updateTaskSortOrder(projectId, oldOwnerId, newOwnerId)

/** Clears the project's tasks of one assignee (UPDATE ProjectTasks SET teamId = null ...). */
internal fun AppDatabase.clearAssignee(projectId: String, teamId: Int) = deleteTeamUser(projectId, teamId)

internal fun AppDatabase.deleteColumn(projectStatusId: String) = deleteProjectColumns(projectStatusId)

/** The soft delete: isDeleted = 1. */
internal fun AppDatabase.markTaskDeleted(taskId: String) = deleteTask(taskId)

/** The app's tasks, those not deleted. */
internal fun AppDatabase.getAllTasks(): List<TaskEntity> = getActiveTasks().map { it as TaskEntity }

internal fun AppDatabase.getAllCheckListItems(): List<CheckListItem> = getAllChecklistItems().map { it as CheckListItem }

internal fun AppDatabase.findChecklistItems(taskId: String): List<CheckListItem> =
    getChecklistItems(taskId).map { it as CheckListItem }

internal fun AppDatabase.getFilesForTask(taskId: String): List<FileAttachment> =
    getTaskFiles(taskId).map { it as FileAttachment }

/** Columns are written with INSERT OR REPLACE, so a new and a changed column take the same call. */
internal fun AppDatabase.insertColumns(columns: List<ProjectStatus>) = insertProjectColumns(ArrayList(columns))

internal fun AppDatabase.updateColumns(columns: List<ProjectStatus>) = insertProjectColumns(ArrayList(columns))

internal fun AppDatabase.getTasksByProjectId(projectId: String): ArrayList<Any> = getProjectTasks(projectId)

/** The project's task ids in their order. */
internal fun AppDatabase.getTasksOrderForProject(projectId: String): ArrayList<Any> = getTaskIdsByProject(projectId)

// Project DAO (DataAccess)

/** The status id of the project's first column. */
internal fun DataAccess.getDefaultStatusId(projectId: String): String? = getValue(projectId)

internal fun DataAccess.getDeletedProjects(): List<ProjectEntity> = getAll().map { it as ProjectEntity }

internal fun DataAccess.getProjectById(projectId: String): ProjectEntity? = getItem(projectId)

internal fun DataAccess.markDeletedById(projectId: String) = remove(projectId)

internal fun DataAccess.markRemovedById(projectId: String) = put(projectId)

internal fun DataAccess.getProjectTeamIds(projectId: String): ArrayList<Any> = getItems(projectId)

internal fun DataAccess.countProjects(): Int = count()

internal fun DataAccess.getProjectsOrder(): ArrayList<Any> = getList()

internal fun DataAccess.insertProjectDatas(projects: List<ProjectEntity>) = insertProjects(ArrayList(projects))

internal fun DataAccess.saveTeams(teams: List<ProjectCounter>) = insertAll(ArrayList(teams))

// Row mappers under the names the steps call them by

internal fun CommonUtils.toDomainOrNull(entity: CheckListItem): ProjectTaskChecklistDTO? = entity.toChecklistDto()

internal fun CommonUtils.toUpperCaseRecord(project: ProjectData, state: String): ProjectEntity = project.toProjectEntity(state)

internal val ProjectEntity.id: String get() = projectId
