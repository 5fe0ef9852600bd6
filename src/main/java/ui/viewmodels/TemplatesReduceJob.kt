package ui.viewmodels

import app.sync.OpenProjectFragment
import app.preferences.Preferences

private suspend fun templatesReduceJob(viewModel: TemplatesViewModel, event: TemplatesViewModel.TemplatesIntent, it: Preferences) {
    if (it is Preferences.Loaded) {
        if (viewModel.isPending) {
            // Whenever isPending is set, the event must be CreateProject or this cast throws
            // ClassCastException.
            val pEvent = event as TemplatesViewModel.TemplatesIntent.CreateProject
            viewModel.navigationEvents.value = OpenProjectFragment(pEvent.projectId, false, false, null)
        }
    }
}
