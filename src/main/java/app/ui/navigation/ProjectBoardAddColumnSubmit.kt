package app.ui.navigation

import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment
import ui.viewmodels.BoardAddColumnViewModel

class ProjectBoardAddColumnSubmit(private val addColumnFragment: ProjectBoardAddColumnFragment) :
    () -> Unit {
    override fun invoke() {
        // The non-null assertion throws if the fragment was opened without a name argument.
        addColumnFragment.viewModel.commands.send(
            BoardAddColumnViewModel.Action.RenameColumn(
                addColumnFragment.args.projectId,
                addColumnFragment.args.name!!,
            )
        )
    }
}
