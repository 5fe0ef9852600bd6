package ui.viewmodels

import app.ui.items.LayoutItem
import app.ui.items.ProjectItem

/** Persists the new drawer order of the projects. */
internal suspend fun saveSortOrder(items: List<LayoutItem>, viewModel: DrawerViewModel) {
    // Only ProjectItem entries count; other layout items are dropped and the remaining order is
    // kept.
    val ids = items.filterIsInstance<ProjectItem>()
        .map { it.projectId }
    viewModel.menuSource.saveOrder(ids)
    viewModel.settings.logout()
}
