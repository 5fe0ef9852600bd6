package ui.viewmodels

internal suspend fun FileViewModel.deleteTaskFile(taskId: String) {
    // If the deletion throws, fetchShare is not called.
    fileRepository.deleteFile(taskId)
    fileService.fetchShare(taskId)
}
