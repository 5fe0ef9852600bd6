/*
 * Sends a DeleteColumn action for the fragment's project and column ids without suspending. A null
 * columnId throws at the !! operator.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment
import ui.viewmodels.ProjectBoardAddColumnViewModel

class ProjectBoardAddColumnSubmit(private val addColumnFragment: ProjectBoardAddColumnFragment) :
    () -> Unit {
    override fun invoke() {
        addColumnFragment.viewModel.commands.trySend(
            ProjectBoardAddColumnViewModel.Action.DeleteColumn(
                addColumnFragment.args.projectId,
                addColumnFragment.args.columnId!!,
            )
        )
    }
}
