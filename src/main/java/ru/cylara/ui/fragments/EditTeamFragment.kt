/*
 * Shows a project's team in a list and lets the user search it, remove members or go on to member
 * selection. On creation it takes the project id from the navigation arguments, stores it in the
 * view model and starts observing users. The view model's members LiveData then feeds
 * updateAdapter, which puts in a placeholder item when the list is empty. Search text from the
 * options menu is debounced and saved as pendingTitle before filterTeams runs, so the placeholder
 * choice depends on the last query. Removals go through userActionHandler, which the adapter calls
 * with a row position.
 */
package ru.cylara.ui.fragments

import analytics.Analytics
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.deeplink.addDisposableTo
import app.di2.AppInjector
import app.ui.items.EmptySearchResultItem
import app.ui.items.EmptyUsersInTeamItem
import app.ui.navigation.EditTeamFragmentArgs
import app.ui2.BaseFragment
import app.views.ListItem
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import ru.cylara.R
import ru.cylara.databinding.FragmentProjectTeamBinding
import ru.cylara.ui.adapters.EditTeamAdapter
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import ui.viewmodels.EditTeamViewModel
import ui.viewmodels.observeUsers
import app.ui.navigation.ActionEditTeamToSelectUsers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EditTeamFragment : BaseFragment(R.layout.fragment_project_team) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    override val viewModel: EditTeamViewModel by viewModels { vmFactory }

    val navArgs: EditTeamFragmentArgs by navArgs()

    private val binding by viewBinding { fragment: EditTeamFragment ->
        FragmentProjectTeamBinding.bind(fragment.requireView())
    }

    /**
     * The adapter calls this with the tapped row position. When that position equals
     * viewModel.count and pendingCount differs from count, a confirmation dialog is shown and
     * EditTeamDeleteLauncher does the deletion. Otherwise the deletion starts at once on the IO
     * dispatcher in the view model's scope, so its lifetime follows the view model rather than the
     * fragment's view.
     */
    private val userActionHandler: (Int) -> Unit = { position ->
        when {
            // Removing this entry means quitting the project, so it needs confirmation
            position == viewModel.count && viewModel.pendingCount != viewModel.count -> showConfirmationDialog(
                R.string.confirmation_quit_project_title,
                R.string.confirmation_quit_project_description,
                onSuccess = EditTeamDeleteLauncher(this, position)
            )
            else -> {
                analytics.logEvent("Delete User", null)
                val projectId = navArgs.projectId
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.deleteUser(projectId, position)
                }
            }
        }
    }

    override fun initViews() {
        // This injection fills vmFactory and analytics. viewModel is resolved lazily through
        // vmFactory, so it must not be read before this has run.
        AppInjector.instance.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val projectId = navArgs.projectId
        viewModel.pendingDescription = projectId
        // Runs in lifecycleScope, so the observation is cancelled when the fragment is destroyed.
        lifecycleScope.launch { viewModel.observeUsers(projectId) }
        setHasOptionsMenu(true)
        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_team_menu, menu)
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        // Lets the expanded search view take the full width of the toolbar.
        searchView.maxWidth = Integer.MAX_VALUE

        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchableInfo = searchManager.getSearchableInfo(requireActivity().componentName)
        searchView.setSearchableInfo(searchableInfo)

        val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
        closeButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.text_primary))

        // Posted to the view's message queue, so the margin reset runs on a later main-thread pass
        // rather than during menu inflation.
        searchView.post { resetMargins(searchView) }

        // Typing "abc" quickly produces one query, "abc", 600 ms after the last keystroke.
        // pendingTitle is set before filterTeams runs, so updateAdapter sees the query that
        // produced the result.
        val disposable = searchView.queryTextChanges()
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val query = it.toString()
                    viewModel.pendingTitle = query
                    viewModel.viewModelScope.launch { viewModel.filterTeams(query) }
                },
                onError = { e -> ErrorLogger.log(e) }
            )

        // Added to disposer, which holds the subscription so it can be released together with the
        // fragment's other subscriptions.
        disposable.addDisposableTo(disposer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        teamRecyclerView.adapter = EditTeamAdapter(userActionHandler)
        viewModel.members.observe(viewLifecycleOwner, ::updateAdapter)

        setAppBarColor(R.color.appBarWithText)

        setupToolbar().context.setTheme(R.style.CustomToolbarWithCustomSearchViewStyle)

        userAdd.setOnClickListener {
            navigateTo(
                ActionEditTeamToSelectUsers(navArgs.projectId, navArgs.isCreatedMode))
        }

        // Logged only on a fresh creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            analytics.logEvent("Project Users Screen", null)
        }
    }

    private fun updateAdapter(template: List<ListItem>) {
        // An empty list shows the empty-team placeholder while pendingTitle is an empty string.
        // For any other value it shows the empty-search placeholder, for example when the query
        // "bob" matches nobody.
        val newTemplate = if (template.isEmpty()) {
            if (viewModel.pendingTitle == "")
                listOf(EmptyUsersInTeamItem())
            else
                listOf(EmptySearchResultItem())
        } else {
            template
        }

        (binding.teamRecyclerView.adapter as EditTeamAdapter).setItems(newTemplate)
    }

    companion object {

        /**
         * Walks the view tree depth-first and ignores null views. It zeroes the left and start
         * margins of the search edit frame and the magnifier icon, and assumes both use
         * LinearLayout.LayoutParams. Assigning layoutParams back applies the change.
         */
        fun resetMargins(view: View?) {
            view ?: return

            if (view.id == R.id.search_edit_frame || view.id == R.id.search_mag_icon) {
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.leftMargin = 0
                params.marginStart = 0
                view.layoutParams = params
            }

            if (view is ViewGroup) {
                repeat(view.childCount) {
                    resetMargins(view.getChildAt(it))
                }
            }
        }
    }
}
