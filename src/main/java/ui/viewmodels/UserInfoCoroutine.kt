/*
 * Fetches the session status and sends it to the screen as a SetUserInfo action.
 */
package ui.viewmodels

/**
 * Загружает информацию о пользователе.
 */
internal class UserInfoCoroutine(
    val viewModel: QuickAddTaskViewModel,
) {

    suspend fun run() {
        val userInfo = viewModel.sessionStore.fetchStatus()
        viewModel.actions.send(QuickAddTaskViewModel.Action.SetUserInfo(userInfo))
    }
}
