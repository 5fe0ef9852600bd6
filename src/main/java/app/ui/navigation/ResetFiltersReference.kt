/*
 * Function object that posts ProjectFilterViewModel.Action.ResetFilter to the fragment's
 * tableSettingsViewModel.searchEvents with trySend, which does not suspend.
 */
package app.ui.navigation

import kotlin.jvm.internal.FunctionReference
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectFilterViewModel

class ResetFiltersReference(private val fragment: ProjectTableFragment) : () -> Unit {

    // сбрасывает фильтр
    override fun invoke() {
        fragment.tableSettingsViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.ResetFilter)
    }
}
