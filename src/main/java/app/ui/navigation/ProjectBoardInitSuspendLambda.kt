/*
 * Starts a board search for the given query: reads projectId from the fragment's nav args and
 * offers a Search action to the board view model's channel, without actually suspending.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

class ProjectBoardInitSuspendLambda(
  private val fragment: ProjectBoardFragment
) {
  suspend operator fun invoke(query: String) {
    val projectId: String = fragment.navArgs.value.projectId

    fragment.viewModel.actionChannel.trySend(
      ProjectBoardViewModel.Action.Search(
        projectId,
        query
      )
    )
  }
}
