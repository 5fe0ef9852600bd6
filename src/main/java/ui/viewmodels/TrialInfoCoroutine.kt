/*
 * Fetches updates, keeps their query in the view model, then sends SetHadTrial, true when a trial
 * started or ended.
 */
package ui.viewmodels

class TrialInfoCoroutine(
    private val viewModel: BlockTrackerDialogViewModel,
) {
    suspend operator fun invoke() {
        val data = viewModel.repository.fetchUpdates()
        viewModel.query = data.query
        viewModel.events.send(BlockTrackerDialogViewModel.DialogAction.SetHadTrial(data.trialStarted || data.trialEnded))
    }
}
