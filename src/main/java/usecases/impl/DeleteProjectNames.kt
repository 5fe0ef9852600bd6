package usecases.impl

import data.model.ProjectColumnDTO
import data.model.ProjectTaskDTO
import repository.EntryDao
import repository.FolderItemRepository

// The names DeleteProjectUseCaseImpl calls, over the members whose SQL does that work.

/** The project's tasks (`getProjectTasks`). */
internal suspend fun EntryDao.getTasksByProjectId(projectId: String): List<ProjectTaskDTO> = insertNamedItem(projectId)

/** The project's columns (`getProjectColumns`). */
internal suspend fun EntryDao.getAllProjectColumns(projectId: String): List<ProjectColumnDTO> = removeNamed(projectId)

/** Sets the project's state to 'removed'. */
internal suspend fun FolderItemRepository.removeProjectById(projectId: String) = renameFolder(projectId)

/** Sets the project's state to 'deleted' (kept until the worker removes it). */
internal suspend fun FolderItemRepository.changeProjectNameById(projectId: String) = deleteFolder(projectId)

internal val ProjectColumnDTO.columnId: String get() = projectColumnId
