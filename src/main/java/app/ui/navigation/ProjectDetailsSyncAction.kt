/*
 * Starts the make-template step for the shown project when a network is available, and otherwise
 * shows a connection error dialog. With a network, it shows progress, builds a flow over the view
 * model's state channel and launches it in the view model's scope.
 */
package app.ui.navigation

import androidx.lifecycle.viewModelScope
import app.deeplink.hasActiveNetwork
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.plus
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectDetailsFragment
import ui.viewmodels.MakeTemplateAction
import ui.viewmodels.MakeTemplateCollector
import ui.viewmodels.ProjectDetailsViewModel
import ui.viewmodels.TemplateSuccessFlow

class ProjectDetailsSyncAction(
  private val fragment: ProjectDetailsFragment
) : Function0<Unit> {
  override fun invoke() {
    if (fragment.hasActiveNetwork()) {
      fragment.showProgress(true)
      val viewModel: ProjectDetailsViewModel = fragment.viewModel
      val projectId: String = fragment.args.projectId
      // Builds the make-template flow from the view model state and launches it
      // in the view model scope on the view model's dispatcher.
      val stateFlow = viewModel.state.receiveAsFlow()
      // onStart runs the collector before any state element arrives; receiveAsFlow takes elements
      // out of the channel, so each element reaches only one collector.
      val collectorFlow = stateFlow.onStart { MakeTemplateCollector(viewModel)(this) }
      val successFlow = TemplateSuccessFlow(collectorFlow)
      // take(1) ends the collection after the first success element, so MakeTemplateAction runs at
      // most once per invoke; every invoke launches a new collection.
      val templateFlow = successFlow.take(1).onEach { MakeTemplateAction(viewModel, projectId).run() }
      templateFlow.launchIn(viewModel.viewModelScope + viewModel.dispatcher)
    } else {
      val message: String = fragment.requireContext().getString(
        R.string.check_internet_connection
      )
      fragment.showErrorDialog(message)
    }
  }
}
