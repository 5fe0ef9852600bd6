/*
 * Shows the settings screen: the first-week-day and theme rows, the multi-line task name switch,
 * and a list of mail and push notification rows. The screen and the view model talk in both
 * directions. The screen sends actions into viewModel.effects, from switch taps and from onResume.
 * It gets back a state flow, which redraws the switch and the list, and side effects, which show
 * an error dialog. viewModel is built lazily by the injected factory, so injection in initViews
 * has to run before viewModel is first read.
 */
package ru.cylara.profile.impl.ui.fragments

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.deeplink.collectWhenStarted
import app.di3.UiInjector
import app.push.items.MailNotificationItem
import app.push.items.NotificationHeaderItem
import app.push.items.PushNotificationItem
import app.push.items.RequiredPermissionItem
import app.ui.clicks.SettingsCheckedListener
import app.ui.clicks.SettingsClickListener
import app.ui.clicks.SettingsTouchListener
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import app.views.ListItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import javax.inject.Inject
import logging.ErrorLogger
import profile.viewmodels.SettingsViewModel
import ru.cylara.R
import ru.cylara.profile.impl.databinding.FragmentSettingsBinding
import ru.cylara.databinding.ItemMailNotificationBinding
import ru.cylara.databinding.ItemNotificationHeaderBinding
import ru.cylara.databinding.ItemNotificationSettingBinding
import ru.cylara.databinding.ItemRequiredPermissionBinding
import theme.ViewModeStore

/**
 * Settings: first week day, theme, task names on several lines, mail and push subscriptions.
 */
class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * viewModels is lazy; reading viewModel before initViews has injected viewModelFactory fails
     * on the uninitialized lateinit.
     */
    override val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    /**
     * Set by a touch on the switch (SettingsTouchListener), so that only the user's own change of
     * the switch is saved (SettingsCheckedListener), not the value shown from the state.
     */
    @JvmField
    var fromSavedState = false

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    /**
     * The adapter picks a delegate by item class: header, mail switch, push switch or permission
     * row. Each delegate's setup block runs once per created holder, while bind runs on every
     * rebind, so listeners read item at click time and report the currently bound row.
     */
    private val adapter = ListDelegationAdapter<List<ListItem>>(
        adapterDelegateViewBinding<NotificationHeaderItem, ListItem, ItemNotificationHeaderBinding>(
            { inflater, parent -> ItemNotificationHeaderBinding.inflate(inflater, parent, false) }
        ) {
            bind { binding.title.setText(item.typeNameRes) }
        },
        adapterDelegateViewBinding<MailNotificationItem, ListItem, ItemMailNotificationBinding>(
            { inflater, parent -> ItemMailNotificationBinding.inflate(inflater, parent, false) }
        ) {
            // A click listener, not a checked-change listener, so only a tap sends an action. By
            // the time it runs, the switch has already toggled, so isChecked is the new value.
            binding.switchView.setOnClickListener {
                // trySend does not suspend, so it can be called straight from the click handler.
                viewModel.effects.trySend(SettingsViewModel.SettingsAction.UpdateEmailSetting(item.id, binding.switchView.isChecked))
            }
            bind {
                binding.switchView.text = item.name
                // Setting isChecked here sends nothing, because only the click listener sends
                // actions.
                binding.switchView.isChecked = item.isSubscribed
            }
        },
        adapterDelegateViewBinding<PushNotificationItem, ListItem, ItemNotificationSettingBinding>(
            { inflater, parent -> ItemNotificationSettingBinding.inflate(inflater, parent, false) }
        ) {
            binding.switchView.setOnClickListener {
                viewModel.effects.trySend(SettingsViewModel.SettingsAction.TogglePushSetting(item.name, binding.switchView.isChecked))
            }
            bind {
                binding.switchView.setText(item.title)
                binding.switchView.isChecked = item.isSubscribed
                // The switch is usable only while push notifications are on and this setting is
                // not loading. For example, isPushEnabled true with isLoading true disables it.
                binding.switchView.isEnabled = item.isPushEnabled && !item.isLoading
            }
        },
        adapterDelegateViewBinding<RequiredPermissionItem, ListItem, ItemRequiredPermissionBinding>(
            { inflater, parent -> ItemRequiredPermissionBinding.inflate(inflater, parent, false) }
        ) {
            // Opens the system notification settings for this app; any change made there is picked
            // up in onResume.
            binding.openSettings.setOnClickListener {
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
            }
        },
    )

    override fun initViews() {
        // If the component is null, the lambda logs the error, and requireNotNull then throws with
        // the lambda's result as its message.
        val component = requireNotNull(UiInjector.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        component.injectSettings(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDrawerLocked = true
        isSidebarHidden = true
        setupToolbar(getString(R.string.settings))

        binding.settingsList.adapter = adapter
        // Both rows use SettingsClickListener; they differ only by the index passed with the
        // fragment.
        binding.firstWeekDay.setOnClickListener(SettingsClickListener(this, 0))
        binding.theme.setOnClickListener(SettingsClickListener(this, 1))
        binding.taskNameMultiline.setOnTouchListener(SettingsTouchListener(0, this))
        binding.taskNameMultiline.setOnCheckedChangeListener(SettingsCheckedListener(this))

        viewModel.state.collectWhenStarted(viewLifecycleOwner) { state ->
            binding.taskNameMultiline.isChecked = state.taskNameMultiplyString
            // Mail rows come first, then push rows. Any header or permission row has to be part of
            // those two lists, because nothing else is added.
            adapter.items = state.mailSettings + state.pushNotifications
            // ListDelegationAdapter's items setter does not notify by itself, so every state
            // emission redraws the whole list.
            adapter.notifyDataSetChanged()
        }
        // Observed so that its value is loaded: the first-week-day picker opens at the saved day
        // (SettingsClickListener reads the value).
        viewModel.profile.observe(viewLifecycleOwner) {}
        // The theme picked in the sheet (ThemeSelectedListener) applies at once.
        viewModel.theme.observe(viewLifecycleOwner) { ViewModeStore.setViewMode(it) }

        // The event is logged only on first creation, not when the fragment is recreated with
        // saved state.
        if (savedInstanceState == null) {
            analytics.logEvent("Settings Screen", null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The user may have allowed or blocked notifications in the system settings meanwhile.
        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        // This is sent before RefreshSettings on the same channel, and a channel delivers in
        // order, so the refresh is handled after the new permission flag.
        viewModel.effects.trySend(SettingsViewModel.SettingsAction.SetNotificationsEnabled(enabled))
        viewModel.effects.trySend(SettingsViewModel.SettingsAction.RefreshSettings)
    }

    override fun handleSideEffect(effect: ScreenEffect) {
        // Only ShowMessage is handled; other effects are ignored here.
        if (effect is SettingsViewModel.SettingsEffect.ShowMessage) {
            showErrorDialog(effect.message)
        }
    }
}
