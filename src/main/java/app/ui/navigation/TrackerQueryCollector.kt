/*
 * Forwards each search query string to the tracker view model's syncRequests channel as a Search
 * event; trySend does not suspend.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTrackerFragment
import ui.viewmodels.ProjectTrackerViewModel

class TrackerQueryCollector(private val fragment: ProjectTrackerFragment) : suspend (String) -> Unit {
    override suspend fun invoke(query: String) {
        fragment.viewModel.syncRequests.trySend(
            ProjectTrackerViewModel.Event.Search(query)
        )
    }
}
