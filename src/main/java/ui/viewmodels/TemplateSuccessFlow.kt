/*
 * Each collect call wraps the given collector in a new inner collector and then collects the
 * upstream flow. The inner collector forwards only Preferences.Completed values and drops every
 * other value.
 */
package ui.viewmodels

import app.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the successful values of the [upstream] flow.
 */
class TemplateSuccessFlow(private val upstream: Flow<Preferences>) : Flow<Preferences> {

	override suspend fun collect(collector: FlowCollector<Preferences>) {
		upstream.collect(TemplateSuccessCollector(collector))
	}

	private class TemplateSuccessCollector(private val downstream: FlowCollector<Preferences>) :
		FlowCollector<Preferences> {

		override suspend fun emit(value: Preferences) {
			if (value is Preferences.Completed) {
				downstream.emit(value)
			}
		}
	}
}
