/*
 * Fetches a code and reports it as an event: the code on success, the whole response on error.
 */
package ui.viewmodels

import ui.viewmodels.WebViewViewModel.Event

internal suspend fun WebViewViewModel.getCode() {
    val response = activityRepository.fetchCode()
    if (!response.isError) {
        // A successful response with no payload sends no event.
        val code = response.payload as String?
        if (code != null) {
            events.trySend(Event.CodeReceived(code))
        }
    } else {
        events.trySend(Event.CodeFetchFailed(response))
    }
}
