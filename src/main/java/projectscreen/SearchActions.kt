package projectscreen

import android.app.Activity
import android.view.View
import app.ui2.hideKeyboard
import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectFilterViewModel

/** Closing the search: the project toolbar comes back and the search stops. */
class SearchCloseAction(private val fragment: ProjectFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.appBarSearchView.visibility = View.GONE
        fragment.binding.appBarProject.visibility = View.VISIBLE
        fragment.toolbarViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.StopSearch)
    }
}

/** The search field was emptied: the keyboard is hidden. */
class SearchKeyboardAction(private val activity: Activity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.hideKeyboard(activity.window.decorView)
    }
}

/** Each (debounced) query goes to the filter view model. */
class SearchQueryAction(private val viewModel: ProjectFilterViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.searchQuery.value = query
    }
}

/** The clear button: the query is reset. */
class SearchClearAction(private val viewModel: ProjectFilterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.searchQuery.value = ""
    }
}
