package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectTodoListViewModel

class ProjectTodoListTitleCoroutine(private val calendarFragment: ProjectTodoListFragment) {
    operator fun invoke(word: String) {
        val fragment = calendarFragment
        // Every word, including an empty one, starts a Search scoped to the projectId from the
        // navigation arguments.
        fragment.viewModel.effectChannel.v(
            ProjectTodoListViewModel.Action.Search(
                word = word,
                projectId = fragment.navArgs.value.projectId
            )
        )
    }

}
