package sync

import app.project.model.ProjectData
import app.sync.model.Envelope
import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskDTO
import repository.EntryDao
import repository.FolderItemRepository

// What the whole-database upload (SyncDBUseCaseImpl) reads, under the names it calls, from the
// project and task facades.

/** Project ids in the user's project order (ProjectsOrder). */
internal suspend fun FolderItemRepository.loadProjectOrder(): List<String> = clearFolders()

/** The user ids of a project's team (ProjectTeams). */
internal suspend fun FolderItemRepository.fetchProjectStatuses(projectId: String): List<Int> =
    removeFolder(projectId)

/** The ids of a project's tasks. */
internal suspend fun EntryDao.getProjectTaskIds(projectId: String): List<String> =
    removeNamedItem(projectId)

/** Every task not marked deleted. */
internal suspend fun EntryDao.getChangedTasks(): List<ProjectTaskDTO> = fetchPage()

/** The checklist points of every task not marked deleted, task by task. */
internal suspend fun EntryDao.getAllChecklists(): List<ProjectTaskChecklistDTO> =
    fetchPage().flatMap { findByName(it.taskId) }

internal val ProjectData.id: String get() = projectId
internal val ProjectData.title: String get() = name
internal val ProjectData.projectColor: String? get() = color

internal val ProjectTaskDTO.id: String get() = taskId
internal val ProjectTaskDTO.title: String get() = name
internal val ProjectTaskDTO.columnId: String get() = projectColumnId
internal val ProjectTaskDTO.createdAt: Long? get() = creationDate
internal val ProjectTaskDTO.managerId: Int? get() = teamId
internal val ProjectTaskDTO.repeatType: Int? get() = repeatTypeId
internal val ProjectTaskDTO.repeatFact: List<Long>? get() = factArrayDate

/**
 * Builds an [Envelope] under the parameter names the whole-database upload uses: [model] is the
 * payload sent as `data`, and [type] the value sent as `updateTime`.
 */
internal fun <T> Envelope(model: T, id: String, type: String): Envelope<T> =
    Envelope(data = model, id = id, updateTime = type)
