/*
 * Watches the signed-in user, follows that user's task count together with the recent projects,
 * and sends a ProjectListState event to the view model's effect channel whenever either side
 * changes.
 */
package ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import account.model.UserInfo

class AuthStateObserverCoroutine(
    private val viewModel: MainViewModel
) {
    /**
     * Suspends while collecting, and nothing is sent until both the task-count side and the
     * recent-projects flow have emitted at least once, because combine waits for both.
     */
    suspend operator fun invoke() {
        viewModel.getUserInfoUseCase.statusFlow
            .transformLatest { userInfo ->
                val emptyUserInfo = UserInfo(-1, "", "", "", "", false, false,
                    false, "", "", 0, 1)
                // A null or blank user emits selectedIndex in place of a count, so the collector
                // below picks Empty, and transformLatest cancels the previous user's task flow
                // whenever a new user arrives.
                if (userInfo == null || userInfo == emptyUserInfo) emit(viewModel.selectedIndex)
                else emitAll(
                    viewModel.getProjectsTasksUseCase.getTasks(userInfo.userId)
                        .map { it.size }
                )
            }
            .combine(viewModel.recentProjectsUseCase.observe()) { count, projects ->
                count to projects
            }
            .flowOn(Dispatchers.Default)
            .collect { (count, projects) ->
                val authState = if (count == viewModel.selectedIndex) {
                    ProjectListState.Empty
                } else {
                    ProjectListState.Loaded(
                        count = count,
                        projects = projects
                    )
                }
                // trySend does not suspend, so collection goes on at once.
                viewModel.effectChannel.trySend(AuthStateEvent(authState))
            }
    }
}
