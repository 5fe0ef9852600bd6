/*
 * Builds a debug screen that switches the app theme between follow-system and manual night mode,
 * picks the test or production server and restarts the process, shows the push token with a copy
 * button, and lists project, task and user ids from DebugViewModel. Dependencies arrive through
 * field injection in initViews, and the view model is built from the injected factory.
 * onViewCreated first sets the initial widget states, then subscribes to their changes with
 * skipInitialValue so the initial state triggers nothing. Rx subscriptions are handed to disposer,
 * and LiveData observers are tied to the view lifecycle.
 */
package ru.cylara.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.widget.checkedChanges
import app.di2.AppInjector
import directions.AppDirections
import javax.inject.Inject
import models.User
import navigation.navigate
import app.preferences.AppPreferences
import push.PushTokenManager
import ru.cylara.R
import ru.cylara.core.ui.adapters.ItemType
import ru.cylara.core.ui.adapters.SimpleTextItem
import ru.cylara.core.ui.adapters.SimpleTextListAdapter
import ru.cylara.databinding.FragmentDebugBinding
import utils.pipe
import viewmodels.DebugViewModel

class DebugFragment : BaseFragment(R.layout.fragment_debug) {

    /**
     * Created lazily through vmFactory, so it must not be read before injection has set vmFactory.
     */
    override val viewModel: DebugViewModel by viewModels { vmFactory }
    /**
     * Holds the last user list delivered by updateUsers.
     */
    private var users: List<User>? = null
    private val binding by viewBinding(FragmentDebugBinding::bind)

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appPrefs: AppPreferences

    @Inject
    lateinit var clipboardManager: ClipboardManager
    @Inject
    lateinit var pushTokenManager: PushTokenManager

    // Only task items open a screen; other item types are ignored
    private val itemHandler: (String, ItemType) -> Unit = { id: String, type: ItemType ->
        if (type == ItemType.TASK) {
            navigate(AppDirections.toTask(id))
        }
    }

    /**
     * Reads the applied configuration rather than the AppCompat default mode: uiMode night bits
     * equal to UI_MODE_NIGHT_YES check the switch, and NO or UNDEFINED uncheck it.
     */
    private fun syncNightMode() {
        binding.nightMode.isChecked =
            when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
    }

    // Relaunches the app from its launcher activity and kills the current process
    private fun restartApp() {
        val packageManager = requireContext().packageManager
        // The non-null assertion throws if the package has no launcher activity.
        val launchIntent = packageManager.getLaunchIntentForPackage(requireContext().packageName)!!
        // Builds an intent that clears the task and starts the launcher activity as its new root.
        val intent = Intent.makeRestartActivityTask(launchIntent.component)
        requireContext().startActivity(intent)
        // The restart is requested before exiting; reversing the order would end the process
        // before the launch is issued.
        Runtime.getRuntime().exit(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        with(binding) {
            // Following the system disables the manual switch. In either branch syncNightMode then
            // overwrites the manual switch's checked state with the real theme.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                nightMode.isEnabled = false
                autoNightMode.isChecked = true
            } else {
                nightMode.isChecked = false
                autoNightMode.isChecked = false
            }
        }
        syncNightMode()

        with(binding) {
            // Turning auto off keeps the theme currently shown, so nothing flips: a dark system
            // gives MODE_NIGHT_YES and a light one MODE_NIGHT_NO. The second map applies the mode
            // and emits whether auto is on, which enables or disables the manual switch.
            autoNightMode.checkedChanges()
                .skipInitialValue()
                .map { isAuto ->
                    when {
                        isAuto -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                            Configuration.UI_MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
                        else -> AppCompatDelegate.MODE_NIGHT_NO
                    }
                }
                .map { mode ->
                    AppCompatDelegate.setDefaultNightMode(mode)
                    syncNightMode()
                    mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
                .subscribe { isAuto ->
                    nightMode.isEnabled = !isAuto
                }
                .pipe(disposer)

            // The filter drops changes made while auto is checked, including the programmatic one
            // from syncNightMode, so they cannot replace follow-system with a fixed mode.
            nightMode.checkedChanges()
                .skipInitialValue()
                .filter { !autoNightMode.isChecked }
                .subscribe { isNight ->
                    AppCompatDelegate.setDefaultNightMode(
                        if (isNight) AppCompatDelegate.MODE_NIGHT_YES
                        else AppCompatDelegate.MODE_NIGHT_NO
                    )
                }
                .pipe(disposer)
        }

        // The selected server's label gets the primary color and the other gets normal text color.
        val activeServerServer: Int = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val inactiveServerText: Int = ContextCompat.getColor(requireContext(), R.color.text_primary)
        with(binding) {
            // The radio button is preset from the stored flag before subscribing, so this preset
            // does not restart the app.
            when (appPrefs.isUseDebugServer) {
                true -> {
                    testServer.isChecked = true
                    testServer.setTextColor(activeServerServer)
                    prodServer.setTextColor(inactiveServerText)
                }
                false -> {
                    prodServer.isChecked = true
                    testServer.setTextColor(inactiveServerText)
                    prodServer.setTextColor(activeServerServer)
                }
            }
            serverGroup.checkedChanges()
                .skipInitialValue()
                .subscribe { checkedId ->
                    val isTestServer = checkedId == R.id.testServer
                    // Stored before restartApp because the process exits there.
                    appPrefs.isUseDebugServer = isTestServer
                    testServer.setTextColor(if (isTestServer) activeServerServer else inactiveServerText)
                    prodServer.setTextColor(if (isTestServer) inactiveServerText else activeServerServer)
                    restartApp()
                }
                .pipe(disposer)
        }

        with(binding) {
            logoutButton.setOnClickListener {
                restartApp()
            }

            // Each list gets its own adapter sharing itemHandler, so only task rows navigate on
            // tap.
            usersList.adapter = SimpleTextListAdapter(itemHandler)
            projectIdsList.adapter = SimpleTextListAdapter(itemHandler)
            taskIdsList.adapter = SimpleTextListAdapter(itemHandler)
            // The fallback text is what the copy button copies when no token exists.
            val token = pushTokenManager.getToken() ?: "no token available"
            fcmToken.text = token

            copyFCMToken.setOnClickListener { _ ->
                val pushTokenToClipboard = ClipData.newPlainText("Copied text", fcmToken.text)
                clipboardManager.setPrimaryClip(pushTokenToClipboard)
            }
        }

        // Each emission replaces a list's items, and the observers stop when the view is
        // destroyed.
        viewModel.projects.observe(viewLifecycleOwner, ::updateProjects)

        viewModel.tasks.observe(viewLifecycleOwner, ::updateTasks)

        viewModel.users.observe(viewLifecycleOwner, ::updateUsers)
    }

    private fun updateProjects(list: List<SimpleTextItem>) {
        // The cast relies on the adapter set in onViewCreated.
        binding.projectCount.text = list.size.toString()
        (binding.projectIdsList.adapter as SimpleTextListAdapter).setItems(list)
    }

    private fun updateTasks(list: List<SimpleTextItem>) {
        binding.tasksCount.text = list.size.toString()
        (binding.taskIdsList.adapter as SimpleTextListAdapter).setItems(list)
    }

    /**
     * Users are shown by id as USER items, which itemHandler ignores on tap.
     */
    private fun updateUsers(list: List<User>) {
        users = list
        (binding.usersList.adapter as SimpleTextListAdapter).setItems(
            list.map { SimpleTextItem(it.id.toString(), ItemType.USER) }
        )
    }

    fun provideViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

}
