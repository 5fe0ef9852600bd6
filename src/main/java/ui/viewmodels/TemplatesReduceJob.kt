/*
 * Opens the project screen after templates finish, but only while the view model is pending.
 */
package ui.viewmodels

import app.sync.OpenProjectFragment
import app.preferences.Preferences

internal suspend fun templatesReduceJob(viewModel: TemplatesViewModel, event: TemplatesViewModel.TemplatesIntent, it: Preferences) {
    if (it is Preferences.Completed) {
        if (viewModel.isPending) {
            // Any other intent kind fails with a cast exception when it reaches this point.
            val pEvent = event as TemplatesViewModel.TemplatesIntent.CreateProject
            viewModel.navigationEvents.setValue(OpenProjectFragment(pEvent.projectId, false, false, null))
        }
    }
}
