package ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal suspend fun observeProjectUsers(
    viewModel: TaskSearchViewModel, projectId: String
) {
    // Nothing is published until getProject emits a non-null project, since combine waits for both
    // flows.
    // The picker offers the other users: the signed-in user is not one to add to the team.
    val signedInUserId = viewModel.userRepository.getCurrentUser().userId
    viewModel.userRepository.getAllUsers()
        .onEach {
            viewModel.allItems.clear()
            viewModel.allItems.addAll(it.filter { user -> user.userId != signedInUserId })
        }
        .combine(
            viewModel.projectRepository.getProject(projectId)
                .filterNotNull()
                .map {
                    it.users.map { user -> user.userId }
                }
                .onEach {
                    // Each project emission replaces the selection with the current members,
                    // dropping any other selected ids.
                    viewModel.selectedIds.clear()
                    viewModel.selectedIds.addAll(it)
                }
        ) { _, _ ->
            viewModel.filterItems()
        }
        .flowOn(Dispatchers.IO)
        .collect {
            viewModel.itemsData.value = it
        }
}
