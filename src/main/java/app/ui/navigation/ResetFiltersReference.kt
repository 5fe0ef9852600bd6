package app.ui.navigation

import kotlin.jvm.internal.FunctionReference
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectFilterViewModel

class ResetFiltersReference(private val fragment: ProjectTableFragment) : FunctionReference(
    0,
    fragment,
    ProjectTableFragment::class.java,
    "resetFilters",
    "resetFilters()V",
    0
), Function0<Unit> {

    // сбрасывает фильтр
    override fun invoke() {
        // The reset is requested by sending Action.ResetFilter through
        // tableSettingsViewModel.searchEvents, not by changing filter state here.
        fragment.tableSettingsViewModel.searchEvents.send(ProjectFilterViewModel.Action.ResetFilter)
    }
}
