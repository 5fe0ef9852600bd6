/*
 * Forwards each query string unchanged to the global search view model as a Search action, using a
 * non-suspending trySend.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.GlobalSearchFragment
import ui.viewmodels.GlobalSearchViewModel

class GlobalSearchQueryHandler(
    val fragment: GlobalSearchFragment,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        fragment.viewModel.actions.trySend(GlobalSearchViewModel.Action.Search(query))
    }
}
