/*
 * Turns the project filter view model's state into the board's drag setting, presented as a
 * suspending reference to ProjectBoardFragment.renderFilterViewState. invoke never suspends and
 * returns Unit at once; a receiver that is not a ProjectBoardFragment fails the cast.
 */
package app.ui.navigation

import app.ui.bindings.ProjectBoardBinding
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectFilterViewModel

class ProjectBoardFilterStateAdapter(
  receiver: Any
) : AdaptedFunctionReference(2, receiver,
    ProjectBoardFragment::class.java,
    "renderFilterViewState",
    """renderFilterViewState(Lru/cylara/ui/viewmodels/ProjectFilterViewModel${'$'}State;)V""",
    4),
    Function2<ProjectFilterViewModel.State, Continuation<Unit>, Any?> {
  override fun invoke(
    state: ProjectFilterViewModel.State,
    continuation: Continuation<Unit>
  ): Any? {
    val fragment: ProjectBoardFragment = receiver as ProjectBoardFragment
    // Dragging is allowed only when no search is running and the filter permits it: with
    // isSearching true it stays off whatever allowsDrag says.
    val isEditable: Boolean = state.isSearching.not() &&
        state.filter.allowsDrag
    val binding: ProjectBoardBinding = fragment.binding
    binding.boardView.setDragEnabled(isEditable)
    return Unit
  }
}
