/*
 * Emits the stored event into the templates view model's eventFlow; because this is a suspend
 * call, trackEvent must run from a coroutine.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.TemplatesFragment
import ui.viewmodels.TemplatesViewModel

class TemplatesTrackEventCoroutine(
    val fragment: TemplatesFragment,
    val event: TemplatesViewModel.TemplatesNavEvent,
) {
    suspend fun trackEvent() {
        fragment.viewModel.eventFlow.emit(event)
    }
}
