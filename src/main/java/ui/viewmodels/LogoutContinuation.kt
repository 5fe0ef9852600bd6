/*
 * Fetches the profile config, then signals a logout event without suspending on the send.
 */
package ui.viewmodels

internal suspend fun MainViewModel.logoutContinuation() {
    profileInteractor.fetchConfig()
    refreshEvents.trySend(MainViewModel.Event.LogoutEvent)
}
