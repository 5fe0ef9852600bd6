/*
 * Wraps a ProjectFilterViewModel as a bound, no-argument function reference named cancelSearch;
 * invoking it clears the search query by assigning an empty string.
 */
package app.ui.navigation

import kotlin.jvm.internal.FunctionReference
import ui.viewmodels.ProjectFilterViewModel

class CancelSearchReference(private val viewModel: ProjectFilterViewModel) : FunctionReference(
    0,
    viewModel,
    ProjectFilterViewModel::class.java,
    "cancelSearch",
    "cancelSearch()V",
    0
), Function0<Any?> {
    // сбрасывает поисковой запрос в поле
    override fun invoke() {
        viewModel.searchQuery.value = ""
    }
}
