/*
 * Bound one-argument function reference named searchTasksInProject over a ProjectFilterViewModel.
 */
package app.ui.navigation

import kotlin.jvm.internal.FunctionReference
import ui.viewmodels.ProjectFilterViewModel

// записывает строку поиска в searchQuery
class SearchTasksInProjectReference(private val viewModel: ProjectFilterViewModel) : FunctionReference(
    1,
    viewModel,
    ProjectFilterViewModel::class.java,
    "searchTasksInProject",
    "searchTasksInProject(Ljava/lang/String;)V",
    0
), Function1<String, Any?> {
    /**
     * Each call replaces the whole query with p1, with no trimming and no merging with the
     * previous value.
     */
    override fun invoke(p1: String) {
        viewModel.searchQuery.value = p1
    }
}
