/*
 * Turns a team's non-null summaries into member items whose names contain the view model's
 * pendingTitle, and stores each list in mutableMembers. FilteredUsersFlow wraps the source flow
 * and maps every summary through its inner collector. UsersListCollector is the final sink. flowOn
 * moves the upstream work to the IO dispatcher, while the sink runs in the caller's context.
 * observeUsers suspends until the flow ends or its coroutine is cancelled.
 */
package ui.viewmodels

import app.project.model.ProjectSummary
import app.ui.items.DeletableTeamMemberItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal suspend fun EditTeamViewModel.observeUsers(teamId: String) {
    teamRepository.observeTeam(teamId)
        .filterNotNull()
        .onEach { pendingCount = it.ownerId }
        .let { FilteredUsersFlow(it, this) }
        .flowOn(Dispatchers.IO)
        .collect(UsersListCollector(this))
}

private class UsersListCollector(private val viewModel: EditTeamViewModel) :
    FlowCollector<List<DeletableTeamMemberItem>> {
    override suspend fun emit(value: List<DeletableTeamMemberItem>) {
        viewModel.mutableMembers.value = value
    }
}

private class FilteredUsersFlow(
    private val source: Flow<ProjectSummary>,
    private val viewModel: EditTeamViewModel
) : Flow<List<DeletableTeamMemberItem>> {
    override suspend fun collect(collector: FlowCollector<List<DeletableTeamMemberItem>>) =
        source.collect(FilteredUsersCollector(collector, viewModel))

    private class FilteredUsersCollector(
        private val collector: FlowCollector<List<DeletableTeamMemberItem>>,
        private val viewModel: EditTeamViewModel
    ) : FlowCollector<ProjectSummary> {

        override suspend fun emit(value: ProjectSummary) {
            val filteredUsers = value.users.filter {
                // The match is case-sensitive, and pendingTitle is read on each emission, so a
                // changed filter shows only when the team emits again.
                it.name.contains(viewModel.pendingTitle, ignoreCase = false)
            }

            val items = filteredUsers.map { user ->
                DeletableTeamMemberItem(user.userId, user.name, user.photoUrl)
            }

            collector.emit(items)
        }
    }
}
