package app.ui.navigation

import androidx.lifecycle.viewModelScope
import app.deeplink.hasActiveNetwork
import kotlinx.coroutines.flow.launchIn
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
    // Without an active network the flow is never launched, and an error dialog is shown instead.
    if (fragment.hasActiveNetwork()) {
      fragment.showProgress(true)
      val viewModel: ProjectDetailsViewModel = fragment.viewModel
      val projectId: String = fragment.args.projectId
      // Builds the make-template flow from the view model state and launches it
      // in the view model scope on the view model's dispatcher.
      val stateFlow = kotlinx.coroutines.flow.i_2(viewModel.state)
      val stateFlowWrapper = kotlinx.coroutines.flow.t_2(stateFlow)
      val collectorFlow = kotlinx.coroutines.flow.p_2(
        MakeTemplateCollector(viewModel, null),
        stateFlowWrapper
      )
      val successFlow = TemplateSuccessFlow(collectorFlow)
      val successFlowWrapper = kotlinx.coroutines.flow.w(successFlow)
      val templateFlow = kotlinx.coroutines.flow.j0_2(
        MakeTemplateAction(viewModel, projectId, null),
        successFlowWrapper
      )
      // The flow runs in the view model scope, so it is cancelled with the view model rather than
      // with the fragment's view.
      templateFlow.launchIn(viewModel.viewModelScope + viewModel.dispatcher)
    } else {
      val message: String = fragment.o().getString(
        R.string.check_internet_connection
      )
      fragment.showErrorDialog(message)
    }
  }
}
