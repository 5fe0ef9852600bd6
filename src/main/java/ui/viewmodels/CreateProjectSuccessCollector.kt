package ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

// Passes on only successful results while creating a project
class CreateProjectSuccessCollector<T>(private val upstream: FlowCollector<T>) :
	FlowCollector<T> {

	override suspend fun emit(value: T) {
		// T is unconstrained, so this runtime check drops every non-Success value.
		if (value is Preferences.Success) {
			upstream.emit(value)
		}
	}
}
