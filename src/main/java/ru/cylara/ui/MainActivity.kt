package ru.cylara.ui

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import analytics.Analytics
import app.deeplink.EditTaskViewModel
import app.di2.AppInjector
import app.files.StatusRepository
import app.files.TaskRepository
import app.livedata.DrawerHost
import app.livedata.StatusBarHost
import app.preferences.AppPreferences
import app.preferences.Preferences
import app.sidebar.MainBackPressHandler
import app.sidebar.RunFullSyncJob
import app.sidebar.SidebarController
import app.sidebar.checkDeviceTimeZone
import app.sidebar.handleSideEffect
import app.sidebar.renderState
import app.sidebar.runDbUpload
import app.ui2.ProgressDialog
import app.ui2.setVisible
import datasource.MergeRemoteSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cylara.R
import ru.cylara.broadcastreceiver.TimezoneExceptionHandler
import ru.cylara.databinding.ActivityMainBinding
import ui.viewmodels.DrawerViewModel
import ui.viewmodels.MainViewModel
import ui.viewmodels.NotificationCounterViewModel
import javax.inject.Inject

/**
 * The host of every screen after the splash: the navigation graph, the drawer with the sidebar,
 * deep links, logout and account deletion, and the server's full-sync commands.
 */
class MainActivity : AppCompatActivity(), DrawerHost, StatusBarHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPrefs: AppPreferences

    @Inject
    lateinit var profileUseCase: TaskRepository

    @Inject
    lateinit var getUserInfoUseCase: StatusRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var applinkHandler: EditTaskViewModel

    @Inject
    lateinit var saveUserDataDiffUseCase: MergeRemoteSource

    @Inject
    lateinit var appVersion: String

    /**
     * The server's last commands (full sync, upload of the whole database), shared with SauApp.
     */
    @Inject
    lateinit var fullSyncFlow: MutableStateFlow<Pair<Boolean, Boolean>>

    @Inject
    lateinit var syncStateChannel: Channel<Preferences>

    lateinit var binding: ActivityMainBinding

    /**
     * The launcher's dynamic shortcuts (recent projects, today's tasks, a new task).
     */
    val navHostFragment: Lazy<ShortcutManager> = lazy { getSystemService(SHORTCUT_SERVICE) as ShortcutManager }

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    var drawerLayout: DrawerLayout? = null

    val mainViewModel: MainViewModel by viewModels { viewModelFactory }
    private val drawerViewModel: DrawerViewModel by viewModels { viewModelFactory }
    private val notificationCounterViewModel: NotificationCounterViewModel by viewModels { viewModelFactory }

    var notificationState: ProgressDialog? = null

    private lateinit var appBarConfiguration: AppBarConfiguration
    private var sidebar: SidebarController? = null

    /**
     * Whatever the answer, the question is not asked again.
     */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            appPrefs.setNotificationPermissionGranted()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppInjector.instance.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        drawerLayout = binding.drawer
        appBarConfiguration = AppBarConfiguration(setOf(R.id.dashboardFragment), drawerLayout)

        // Signed out, the auth screens come first; the sync screens are always there for the
        // server's full-sync command.
        val graph = navController.navInflater.inflate(R.navigation.main_navigation)
        graph.addDestination(navController.navInflater.inflate(R.navigation.sync_navigation))
        if (!appPrefs.isAuthorized) {
            val authGraph = navController.navInflater.inflate(R.navigation.auth_navigation)
            graph.addDestination(authGraph)
            graph.setStartDestination(authGraph.id)
        }
        navController.setGraph(graph, null)

        sidebar = SidebarController(
            binding.sidebar,
            navController,
            this,
            drawerViewModel,
            notificationCounterViewModel,
            analytics,
        )
        onBackPressedDispatcher.addCallback(this, MainBackPressHandler(this))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.state.collect { renderState(it) }
            }
        }
        lifecycleScope.launch {
            mainViewModel.effectFlow.collect { handleSideEffect(it) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                fullSyncFlow.collect { (isFullSync, isNeedMobileDb) ->
                    // Each command is taken once: the state goes back to none before it is run.
                    if (isFullSync || isNeedMobileDb) fullSyncFlow.compareAndSet(isFullSync to isNeedMobileDb, false to false)
                    if (isNeedMobileDb) {
                        binding.syncBanner.setVisible(true)
                        runDbUpload(this@MainActivity)
                    }
                    if (isFullSync) RunFullSyncJob(this@MainActivity)(this)
                }
            }
        }

        if (appPrefs.isAuthorized) {
            // A failure is only logged, as the time-zone receiver logs its own.
            lifecycleScope.launch(TimezoneExceptionHandler()) {
                checkDeviceTimeZone(this@MainActivity)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !appPrefs.isNotificationPermissionGranted()
            ) {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The start's link is opened once the nav host's view stands (it is made in onStart); the
     * graph's own links (e-mail confirmation, password reset, the today shortcut) the nav
     * controller has opened already, when the graph was set.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState == null) {
            intent.data?.let(::openLink)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navController.handleDeepLink(intent)
        intent.data?.let(::openLink)
    }

    /**
     * The new-task shortcut opens the dashboard's quick add dialog (the dashboard listens for
     * this result); project and task links go to the link handler.
     */
    private fun openLink(link: Uri) {
        if (link.host == "new_task") {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .setFragmentResult("new_task_deeplink_key", Bundle())
        } else {
            applinkHandler.handleDeepLink(link, this, true)
        }
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()

    fun createShortcut(@DrawableRes iconRes: Int, label: String, uri: String, id: String): ShortcutInfo =
        ShortcutInfo.Builder(this, id)
            .setShortLabel(label)
            .setIcon(Icon.createWithResource(this, iconRes))
            .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri), this, MainActivity::class.java))
            .build()

    override fun drawerLayout(): DrawerLayout? = drawerLayout

    override fun sidebarContainer(): View? = binding.sidebar

    override fun appBarConfiguration(): AppBarConfiguration = appBarConfiguration

    override fun logout() {
        mainViewModel.refreshEvents.trySend(MainViewModel.Event.ShowLoadingEventALt2)
    }

    override fun deleteProfile() {
        mainViewModel.refreshEvents.trySend(MainViewModel.Event.ShowLoadingEvent)
    }

    override fun setStatusBarLight(isLight: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
    }
}
