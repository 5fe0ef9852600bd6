/*
 * Shows a searchable list of candidate owners for a project and lets the user pick one. onCreate
 * seeds the view model with the project id from the navigation arguments and starts observing team
 * actions. The toolbar search view sends debounced query text into the view model's filter.
 * onViewCreated renders the view model's ownerState list through SelectOwnerAdapter. Each owner
 * click either asks for confirmation or changes the owner straight away.
 */
package ru.cylara.ui.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import app.di2.AppInjector
import app.deeplink.addDisposableTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui.items.EmptySearchResultItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.ui.navigation.SelectOwnerFragmentArgs
import ru.cylara.R
import ru.cylara.databinding.FragmentSelectOwnerBinding
import ru.cylara.ui.adapters.SelectOwnerAdapter
import ui.viewmodels.SelectOwnerViewModel
import ui.viewmodels.selectOwnerChangeOwner
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SelectOwnerFragment : BaseFragment(R.layout.fragment_select_owner) {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * The lazy delegate reads vmFactory on first access, so the injection in initViews must have
     * run before viewModel is first touched.
     */
    override val viewModel: SelectOwnerViewModel by viewModels { vmFactory }

    private val args: SelectOwnerFragmentArgs by navArgs()
    /**
     * Binds to requireView, so the binding may only be read while the fragment has a view.
     */
    private val binding by viewBinding<SelectOwnerFragment, FragmentSelectOwnerBinding> {
        FragmentSelectOwnerBinding.bind(it.requireView())
    }

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDrawerLocked = true
        isSidebarHidden = true

        val projectId = args.projectId

        with(viewModel) {
            ownerName = projectId
            // lifecycleScope cancels this observation when the fragment is destroyed.
            lifecycleScope.launch {
                observeTeamAction(projectId)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_team_menu, menu)
        menu.findItem(R.id.search).actionView.let { view ->
            val searchView = view as SearchView
            // Lifts the default width cap so the expanded search field can span the whole toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE)

            with(searchView.findViewById<ImageView>(R.id.search_close_btn)) {
                setColorFilter(ContextCompat.getColor(requireContext(), R.color.text_primary))
                // Clearing with submit set to true emits an empty query, which resets the filter
                // below.
                setOnClickListener { searchView.setQuery("", true) }
            }

            // Debouncing collapses fast typing into one filter call: typing "abc" quickly yields a
            // single "abc" query 600 ms after the last keystroke. debounce emits off the main
            // thread, so results are moved back to the main thread before the view model is
            // touched.
            searchView
                .queryTextChanges()
                .debounce(600L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val query = it.toString()
                        viewModel.ownerTitle = query
                        viewModel.viewModelScope.launch {
                            viewModel.filterOwners(query)
                        }
                    },
                    {
                        ErrorLogger.logError(it)
                    },
                ).addDisposableTo(disposer)
        }
    }

    private val onOwnerClick: (Int) -> Unit = { ownerId ->
        with(viewModel) {
            // If ownerLevel is not in usersIdInTeam, the change waits for the confirmation dialog,
            // and SelectOwnerLauncher runs with the clicked ownerId only on success.
            if (!usersIdInTeam.contains(ownerLevel)) {
                showConfirmationDialog(
                    R.string.confirmation_quit_project_title,
                    R.string.confirmation_quit_project_description,
                    onSuccess = SelectOwnerLauncher(this@SelectOwnerFragment, ownerId),
                )
            } else {
                // The change runs on the IO dispatcher in viewModelScope, so it is not cancelled
                // when the fragment's view goes away.
                viewModelScope.launch(Dispatchers.IO) {
                    selectOwnerChangeOwner(ownerId)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBarColor(R.color.appBarWithText)
        setupToolbar().apply {
            context.setTheme(R.style.CustomToolbarWithCustomSearchViewStyle)
        }

        viewModel.ownerState.observe(viewLifecycleOwner, { list ->
            if (list.isEmpty()) {
                binding.selectOwnerRecyclerView.adapter.let {
                    (it as SelectOwnerAdapter).submitList(listOf(EmptySearchResultItem()))
                }
            } else {
                binding.selectOwnerRecyclerView.adapter.let {
                    (it as SelectOwnerAdapter).submitList(list)
                }
            }
        })
        // LiveData delivers values only once the view lifecycle is started, which comes after
        // onViewCreated. So the adapter set here exists before the casts above run.
        binding.selectOwnerRecyclerView.adapter = SelectOwnerAdapter(onOwnerClick)

        // savedInstanceState is null only on first creation, so recreation does not log the screen
        // event again.
        if (savedInstanceState == null) {
            analytics.logEvent("Project Owner Screen", null)
        }
    }
}
