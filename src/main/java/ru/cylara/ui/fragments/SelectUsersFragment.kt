/*
 * Lets the user pick project users and filter them by name from a toolbar search field. Debounced
 * query text updates the view model's filter, and the view model's item list is shown through
 * SelectUsersAdapter. Checking a user or tapping invite goes through one inner callback object.
 * vmFactory must be injected before viewModel is first read, because the lazy delegate reads the
 * factory at that moment.
 */
package ru.cylara.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import app.di2.AppInjector
import app.deeplink.addDisposableTo
import app.ui.items.EmptySearchUsersItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.navigation.ActionSelectUsersToInviteUserDialog
import app.ui.navigation.SelectUsersFragmentArgs
import ru.cylara.R
import ru.cylara.databinding.FragmentSelectUsersBinding
import ru.cylara.ui.adapters.SelectUsersAdapter
import app.viewholders.InviteViewHolder
import app.viewholders.UserViewHolder
import ui.viewmodels.TaskSearchViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.views.ListItem
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.cylara.ui.adapters.SelectUsersCallbacks

class SelectUsersFragment : BaseFragment(R.layout.fragment_select_users) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    override val viewModel by viewModels<TaskSearchViewModel> { vmFactory }

    private val args by navArgs<SelectUsersFragmentArgs>()

    private val binding by viewBinding(FragmentSelectUsersBinding::bind)

    private val searchCallbacks = SearchCallbacks()

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        isDrawerLocked = true
        isSidebarHidden = true

        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the search
        // view and invite item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_select_users_menu, menu)

        val searchView = menu.findItem(R.id.search).actionView as SearchView
        // Lets the search field stretch across the whole toolbar instead of its default width.
        searchView.maxWidth = Integer.MAX_VALUE
        val btn = searchView.findViewById<ImageView>(R.id.search_close_btn)
        btn.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_primary
            )
        )
        // Clears the query and submits it while keeping the field expanded. The empty text then
        // flows through queryTextChanges and resets the filter.
        btn.setOnClickListener {
            searchView.apply {
                isIconified=false
                setQuery("",true)
            }
        }
        // The current query is emitted on subscription, and then after every 600 ms pause in
        // typing. Only the last text of a burst reaches the view model. observeOn moves delivery
        // back to the main thread, because debounce emits on a background scheduler and a LiveData
        // value must be set on the main thread.
        val disposable = searchView.queryTextChanges()
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { q ->
                    viewModel.filterText=q.toString()
                    viewModel.itemsData.value = viewModel.filterItems()
                },
                ErrorLogger
            )
        // A new subscription is created each time the menu is built. Each one is handed to
        // disposer so it is released with it.
        disposable.addDisposableTo(disposer)
        // The invite action is hidden in created mode, matching the placeholder flag passed in
        // updateUsers.
        menu.findItem(R.id.inviteUser).isVisible = !args.isCreatedMode
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.inviteUser) {
            searchCallbacks.onInvite()
        }
        // Returning false for every item, inviteUser included, leaves the event unconsumed for
        // other handlers.
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarColor(R.color.appBarWithText)
        setupToolbar().context.setTheme(R.style.CustomToolbarWithCustomSearchViewStyle)

        val projectId = args.projectId
        viewModel.searchText = args.projectId

        // Runs in the view's scope, so the collector is cancelled with the view and started
        // again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeProjectUsers(projectId)
        }

        // Values arrive only once the view lifecycle is started, which is after this method
        // returns. By then the adapter set below is in place for the cast in updateUsers.
        viewModel.items.observe(viewLifecycleOwner, ::updateUsers)

        binding.pickUsersRecyclerView.adapter = SelectUsersAdapter(searchCallbacks)
    }

    private fun updateUsers(users: List<ListItem>) {
        val items = if (users.isNotEmpty()) {
            users
        } else {
            // Placeholder row shown when there are no users
            listOf(EmptySearchUsersItem(!args.isCreatedMode))
        }
        (binding.pickUsersRecyclerView.adapter as SelectUsersAdapter).setItems(items)
    }

    private inner class SearchCallbacks : SelectUsersCallbacks, UserViewHolder.OnItemCheckedListener,
        InviteViewHolder.OnInviteListener {

        override fun onItemChecked(userId: Int, onResult: Boolean) {
            val isCreatedMode = args.isCreatedMode
            // Runs in the view model's scope on the IO dispatcher, so the update continues even if
            // the view is destroyed. The flag is read beforehand on the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.updateUserTeamStatus(onResult, userId, isCreatedMode)
            }
        }

        override fun onInvite() {
            val projectId = args.projectId
            navigateTo(
                ActionSelectUsersToInviteUserDialog(projectId)
            )
        }
    }

    /**
     * Shares its name with logging.ErrorLogger, which is why the call inside must use the
     * qualified name.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            logging.ErrorLogger.log(e)
        }
    }

}
