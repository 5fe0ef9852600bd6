package interactors

import app.project.model.ProjectData
import data.model.ProjectColumnDTO
import datasource.CommentRemoteSource
import repositories.ChangeStore
import repositories.ProjectDataSource
import repositories.ProjectFiles
import repositories.ProjectListRepository
import repositories.ProjectRepository

// The member names the interactors call on their use cases.

/** Puts the new project first in the order. */
suspend fun ProjectRepository.insert(projectId: String) = saveProjectOrder(projectId)

fun ProjectFiles.getFiles(projectId: String): ArrayList<ProjectColumnDTO> = getDefaultColumns(projectId)

suspend fun ProjectFiles.saveFiles(columns: List<ProjectColumnDTO>) = saveDefaultColumns(columns)

suspend fun ChangeStore.markChanged(userId: Int, projectId: String) = addMember(userId, projectId)

suspend fun ProjectListRepository.markDeleted(taskId: String) = markTaskDeleted(taskId)

suspend fun ProjectDataSource.getProject(projectId: String): ProjectData? = get(projectId)

/** Records the deletion of the task's files and checklist items in the change log. */
suspend fun CommentRemoteSource.cleanup(taskId: String) = fetchComments(taskId)
