/*
 * Deletes a task's file, then passes the same id to analytics.fetchShare. A top-level overload
 * forwards to it.
 */
package ui.viewmodels

internal suspend fun FileViewModel.deleteTaskFile(taskId: String) {
    fileService.deleteFile(taskId)
    analytics.fetchShare(taskId)
}

@JvmName("deleteTaskFileOf")
internal suspend fun deleteTaskFile(viewModel: FileViewModel, fileId: String) = viewModel.deleteTaskFile(fileId)
