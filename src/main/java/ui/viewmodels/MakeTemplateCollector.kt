package ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private class MakeTemplateCollector(private val viewModel: ProjectDetailsViewModel) {


    suspend operator fun invoke(it: FlowCollector<Unit>) {
        // Sends one signal without suspending; it is dropped if eventBus refuses it.
        viewModel.eventBus.trySend(Unit)
    }
}
