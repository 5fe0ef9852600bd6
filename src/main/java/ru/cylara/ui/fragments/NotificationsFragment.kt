/*
 * Shows the notifications list and turns each user action into an intent sent to
 * NotificationsViewModel, usually paired with an analytics event emitted on the model's events
 * flow. The model's state flow drives the progress bar fade and the adapter's list. Its
 * UnreadStateEffect sets the initialized flag, which decides whether the read-all menu item is
 * shown. A tapped link either navigates inside the nav graph or is handed to applinkHandler. Both
 * lateinit fields are expected to be set by the AppInjector call in initViews before viewModel or
 * a link tap is used.
 */
package ru.cylara.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checklist.NotificationsAdapter
import app.deeplink.EditTaskViewModel
import app.di2.AppInjector
import app.ui.decor.NotificationDividerDecoration
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import app.ui2.showConfirmation
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale
import ru.cylara.R
import ru.cylara.databinding.FragmentNotificationsBinding
import ui.viewmodels.NotificationsViewModel

class NotificationsFragment :
    BaseFragment(R.layout.fragment_notifications) {

    /**
     * Read only when viewModel is first accessed, so it must be assigned before then or that
     * access throws.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    override val viewModel: NotificationsViewModel by viewModels { vmFactory }

    val binding by viewBinding(FragmentNotificationsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notifications_menu, menu)
        val item = menu.findItem(R.id.action_read_all)
        // Hidden until an UnreadStateEffect sets initialized to true; handleSideEffect invalidates
        // the menu so this runs again.
        item.isVisible = viewModel.initialized
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_read_all -> {
                // The read-all intent and event are sent only from the dialog's positive action,
                // so cancelling changes nothing.
                showConfirmation(
                    title = R.string.dialog_notifications_read_all_title,
                    description = R.string.dialog_notifications_read_all_description,
                    negativeButton = R.string.cancel,
                    positiveAction = {
                        viewModel.intents.trySend(NotificationsViewModel.ViewIntent.ReadAllIntent)
                        trackEvent(NotificationsViewModel.UiEvent.ReadAllEvent)
                    }
                )
                false
            }
            else -> false
        }
    }

    /**
     * trySend does not suspend, so the click can be handled directly on the main thread without a
     * coroutine.
     */
    private val onItemClick: (String) -> Unit = { notificationId ->
        viewModel.intents.trySend(NotificationsViewModel.ViewIntent.ReadIntent(notificationId))
        trackEvent(NotificationsViewModel.UiEvent.ReadEvent)
    }

    private val onItemDismiss: (String) -> Unit = { notificationId ->
        viewModel.intents.trySend(NotificationsViewModel.ViewIntent.DeleteIntent(notificationId))
        trackEvent(NotificationsViewModel.UiEvent.DeleteEvent)
    }

    private val onLinkClick: (String?, String) -> Unit = { link, notificationId ->
        viewModel.intents.trySend(NotificationsViewModel.ViewIntent.ReadIntent(notificationId))
        val uri = link?.lowercase(Locale.ROOT)?.toUri()

        when {
            uri != null && findNavController()
                .graph
                .hasDeepLink(uri) -> {
                // Если внутренняя deeplink, то обрабатываем ее
                val task = uri.encodedQuery
                // A plain substring check on the raw query, so "task_id=5" matches and becomes
                // "task_id=5&from=notification".
                if (task != null && task.contains("task")) {
                    val uriFrom = uri.buildUpon().appendQueryParameter("from", "notification").build()
                    findNavController().navigate(uriFrom)
                } else {
                    findNavController().navigate(uri)
                }
            }
            // Reached for any non-null URI that the nav graph has no deep link for.
            uri != null -> {
                // Иначе передаём ссылку обработчику внешних ссылок
                applinkHandler.handleDeepLink(uri, requireActivity(), true)
            }
        }
    }

    /**
     * Lazy, so one adapter is built per fragment instance from the handler lambdas above and
     * reused when the view is recreated.
     */
    private val adapter: NotificationsAdapter by lazy {
        NotificationsAdapter(
            onItemClick = onItemClick,
            onItemDismiss = onItemDismiss,
            onLinkClick = onLinkClick
        )
    }

    lateinit var applinkHandler: EditTaskViewModel

    /**
     * Keeps newly inserted items in sight. If the first visible position is 0 and items are
     * inserted at 0, the list scrolls to 0 rather than leaving the new rows above the screen.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // При добавлении элемента в список при непрокрученном экране к первому элементу
            // прокручиваем на верх
            val layoutManager = binding.notificationList.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItem == positionStart) {
                binding.notificationList.scrollToPosition(0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so inserts arriving while the screen is paused
        // never trigger a scroll.
        adapter.unregisterAdapterDataObserver(adapterObserver)
    }

    override fun onResume() {
        super.onResume()
        adapter.registerAdapterDataObserver(adapterObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent only on a fresh creation, not when the view is rebuilt from saved state.
        if (savedInstanceState == null) {
            trackEvent(NotificationsViewModel.UiEvent.RefreshEvent)
        }

        setAppBarColor(R.color.appBarWithText)
        setupToolbar()

        with(binding.notificationList) {
            adapter = this@NotificationsFragment.adapter
            addItemDecoration(NotificationDividerDecoration(requireContext()))
        }

        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewModel.state
            .onEach { state ->

                // Позиция первого видимого элемента до обновления списка
                val oldPos = (binding.notificationList.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()

                // Fades in over 500 ms. Fading out waits 300 ms first, so a short load does not
                // flicker.
                when (state.loading) {
                    true -> binding.progressBar.animate()
                        .setDuration(500)
                        .alpha(1.0f)
                        .start()
                    else -> binding.progressBar.animate()
                        .setDuration(500)
                        .alpha(0.0f)
                        .setStartDelay(300)
                        .start()
                }
                // oldPos was read before this call, so it reflects the position the user had
                // before the update.
                adapter.submitList(state.items)

                // Если список был в начале, после обновления возвращаемся к первому элементу
                if (oldPos == 0) {
                    // Deferred until the view is resumed, so a state that arrives while paused
                    // scrolls only once the screen is back.
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        binding.notificationList.scrollToPosition(0)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun handleSideEffect(effect: ScreenEffect) {
        // The cast throws for any effect that is not a NotificationsViewModel.ViewEffect.
        when (effect as NotificationsViewModel.ViewEffect) {
            is NotificationsViewModel.ViewEffect.UnreadStateEffect -> {
                // initialized stores whether unread notifications exist, which drives the read-all
                // item's visibility.
                viewModel.initialized = (effect as NotificationsViewModel.ViewEffect.UnreadStateEffect).hasUnread
                requireActivity().invalidateOptionsMenu()
            }
        }
    }

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    private fun trackEvent(e: NotificationsViewModel.UiEvent) {
        // Uses the fragment's scope rather than the view's, so an event still emitted when the
        // view goes away is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.events.emit(e)
        }
    }
}
