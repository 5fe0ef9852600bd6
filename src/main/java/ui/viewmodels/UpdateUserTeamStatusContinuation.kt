package ui.viewmodels

/** Adds a user to the project team or deletes them, then syncs the project's tasks unless skipped. */
internal suspend fun updateUserTeamStatus(viewModel: TaskSearchViewModel, isDelete: Boolean, userId: Int, skipTasksSync: Boolean) {
    // Adding tracks analytics before the change and deleting tracks it after. The task sync
    // follows either branch unless skipTasksSync is set.
    if (!isDelete) {
        viewModel.analytics.logEvent("Add User to Team", null)
        viewModel.addUserUseCase(userId, viewModel.projectId)
    } else {
        viewModel.deleteUsersUseCase(userId, viewModel.projectId)
        viewModel.analytics.logEvent("Delete User", null)
    }
    if (!skipTasksSync) {
        viewModel.tasks.syncTasks(viewModel.projectId)
    }
}
