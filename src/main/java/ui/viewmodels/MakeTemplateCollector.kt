/*
 * Ignores the given collector and sends Unit on the view model's eventBus without suspending.
 */
package ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class MakeTemplateCollector(private val viewModel: ProjectDetailsViewModel) {


    suspend operator fun invoke(it: FlowCollector<*>) {
        viewModel.eventBus.trySend(Unit)
    }
}
