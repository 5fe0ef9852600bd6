/*
 * Asks the global search view model to clear its search by offering ClearSearch to its actions
 * channel without suspending; the send result is ignored.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.GlobalSearchFragment
import ui.viewmodels.GlobalSearchViewModel

class GlobalSearchFragmentAction(
  private val fragment: GlobalSearchFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.viewModel.actions.trySend(
      GlobalSearchViewModel.Action.ClearSearch
    )
  }
}
