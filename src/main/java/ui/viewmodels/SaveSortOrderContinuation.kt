package ui.viewmodels

import app.ui.items.LayoutItem
import app.ui.items.ProjectItem
import kotlinx.coroutines.CoroutineScope

/** Persists the new drawer order of the projects. */
internal suspend fun saveSortOrder(items: List<LayoutItem>, viewModel: DrawerViewModel) {
    // Only ProjectItem entries count; other layout items are dropped and the remaining order is
    // kept.
    val ids = items.filterIsInstance<ProjectItem>()
        .map { it.projectId }
    viewModel.menuSource.saveOrder(ids)
    viewModel.settings.logout()
}

/** The coroutine the sidebar launches when its sort mode ends: saves the order of these rows. */
class SaveSortOrderContinuation(
    private val items: List<LayoutItem>,
    private val viewModel: DrawerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveSortOrder(items, viewModel)
}
