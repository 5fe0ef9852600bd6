package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectTableViewModel

// Forwards a changed name to the table view model and keeps it on the fragment.
class ProjectTableNameUpdater(
    private val fragment: ProjectTableFragment
) : suspend (String) -> Unit {

    /**
     * The event carries the project id from the arguments, while the new name itself is stored on
     * the fragment.
     */
    override suspend fun invoke(res: String) {
        fragment.viewModel.events.send(
            ProjectTableViewModel.Event.ProjectNameChanged(
                fragment.args.projectId,
                res
            )
        )
        // The value is stored only after the event has been sent.
        fragment.selectedProjectId = res
    }
}
