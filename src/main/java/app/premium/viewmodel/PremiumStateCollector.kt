/*
 * Writes each State that the view model's reducer pipeline emits into its _state, so the latest
 * one is what state exposes.
 */
package app.premium.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик коллекции состояний из Flow
 */
class PremiumStateCollector(
    val viewModel: PremiumViewModel
) : FlowCollector<PremiumViewModel.State> {
    override suspend fun emit(value: PremiumViewModel.State) {
        viewModel._state.value = value
    }
}
