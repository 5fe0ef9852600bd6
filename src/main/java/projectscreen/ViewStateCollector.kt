package projectscreen

import app.project.model.ProjectInfo
import ru.cylara.ui.fragments.ProjectFragment

/** A new premium state: the screen is drawn again, since colours and views depend on the trial. */
class ViewStateCollector(private val fragment: ProjectFragment) : suspend (ProjectInfo) -> Unit {
    override suspend fun invoke(info: ProjectInfo) {
        ProjectStateCollector(fragment).invoke(fragment.viewModel.state.value)
    }
}
