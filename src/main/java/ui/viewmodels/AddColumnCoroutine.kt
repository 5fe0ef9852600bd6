package ui.viewmodels

import app.util.AppUtils
import data.model.ProjectColumnDTO

/**
 * Adds a column named columnName at place position (1 is the first): the project's columns from
 * that place on move one place down, then the new column is stored and logged for sync.
 */
suspend fun ProjectBoardAddColumnViewModel.addColumn(columnName: String, position: Int, projectId: String) {
    val columns = projectRepository.getAll().filter { it.projectId == projectId }
    val shifted = columns.filter { it.sortIndex >= position }
    val movedColumns = shifted.map { it.copy(sortIndex = it.sortIndex + 1) }
    if (shifted.isNotEmpty()) {
        taskRepository.reorder(shifted.mapIndexed { index, column -> column.toUpdateEvent(movedColumns[index]) }, movedColumns)
    }
    taskRepository.saveDefaultColumns(listOf(ProjectColumnDTO(AppUtils.generateUuid(), projectId, columnName, position)))
    commands.trySend(ProjectBoardAddColumnViewModel.Action.MarkDone(position))
}
