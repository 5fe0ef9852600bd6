/*
 * Sends the typed word to the to-do list view model as a search action, tagged with the project id
 * from the fragment's navigation arguments. Although invoke is declared suspend, it never
 * suspends, because trySend only attempts the send.
 */
package app.ui.navigation

import kotlin.coroutines.Continuation

import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectTodoListViewModel

class ProjectTodoListTitleCoroutine(private val calendarFragment: ProjectTodoListFragment) : suspend (String) -> Unit {
    /** The form the to-do list builds; the continuation is unused. */
    constructor(calendarFragment: ProjectTodoListFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?) : this(calendarFragment)

    override suspend fun invoke(word: String) {
        val fragment = calendarFragment
        fragment.viewModel.actions.trySend(
            ProjectTodoListViewModel.Action.Search(
                query = word,
                projectId = fragment.navArgs.value.projectId
            )
        )
    }

}
