/*
 * Wires the app's activities, fragments, dialogs, services, receivers, worker, widget provider and
 * widget adapters to their dependencies by hand. MainObjects holds the objects made once per
 * AppGraph. These are lazily built use cases and a single ViewModelProvider.Factory over a map
 * from ViewModel class to Provider. That map merges the dashboard map, the project map and the
 * main screens' own entries. AppGraphInjector has one inject overload per target type and assigns
 * each target's fields through getters that start at AppGraph.instance, so every call reads the
 * graph current at that moment. Values such as the widget updater are built anew on each access,
 * while MainObjects' lazy values are shared by every target.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.DeepLinkHandler
import app.deeplink.EditTaskViewModel
import app.files.GetUserInfoUseCaseImpl
import app.files.PremiumInfoUseCaseImpl
import app.files.UserRepositoryImpl
import app.db.flow.FilesRepositoryImpl
import app.db.flow.PremiumInfoRepository
import app.db.flow.RecentProjectsRepository
import coil.ImageLoader
import config.LogoutUseCase
import account.DeleteAccountUseCaseImpl
import app.api2.AccountApi
import domain.TemplateRepository
import push.token.adapter.SuspendingDelegate
import resources.ContextStringProvider
import ru.cylara.SauApp
import ru.cylara.ui.BlockActivity
import ru.cylara.push.PushService
import ru.cylara.broadcastreceiver.MarkNotificationReadBroadcastReceiver
import ru.cylara.broadcastreceiver.TimezoneChangesReceiver
import ru.cylara.workers.DeleteProjectWorker
import ru.cylara.ui.fragments.ProjectFragment
import ru.cylara.ui.fragments.ProjectDetailsFragment
import ru.cylara.ui.fragments.DashboardDetailsFragment
import usecases.impl.ChangeNotificationUseCase
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog
import ru.cylara.ui.fragments.SelectUsersFragment
import ru.cylara.ui.dialogs.ChangeColumnOrderBottomDialog
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ru.cylara.ui.fragments.ProjectTableFragment
import ru.cylara.ui.fragments.CreateProjectFragment
import ru.cylara.ui.dialogs.SelectableItemInTaskBottomDialog
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment
import ru.cylara.ui.fragments.ProjectBoardFragment
import ru.cylara.ui.fragments.WebViewFragment
import ru.cylara.ui.fragments.FileViewFragment
import ru.cylara.ui.fragments.DashboardFragment
import ru.cylara.ui.fragments.NotificationsFragment
import ru.cylara.ui.fragments.DebugFragment
import ru.cylara.ui.fragments.ProjectTrackerFragment
import ru.cylara.ui.fragments.EditTeamFragment
import ru.cylara.ui.fragments.EditTaskFragment
import usecases.impl.CountersUseCaseDelegate
import utils.ShareUtil
import ru.cylara.ui.fragments.DateSelectionFragment
import ru.cylara.ui.fragments.SelectOwnerFragment
import ru.cylara.ui.dialogs.BlockTrackerDialog
import ru.cylara.ui.fragments.GlobalSearchFragment
import ru.cylara.ui.fragments.TemplatesFragment
import ru.cylara.ui.dialogs.InviteUserDialog
import ru.cylara.ui.fragments.NoDeadlineTasksFragment
import ru.cylara.ui.dialogs.AddLinkDialog
import ru.cylara.ui.MainActivity
import ru.cylara.ui.SplashActivity
import ru.cylara.utils.ApplicationLifecycleListener
import source.TimezoneSource
import sync.SyncDBUseCaseImpl
import ui.viewmodels.DrawerViewModel
import ui.viewmodels.MainViewModel
import ui.viewmodels.NotificationCounterViewModel
import usecases.impl.ClearDatabaseUseCase
import usecases.impl.DeleteOldFilesUseCaseImpl
import usecases.impl.GetVersionInfoUseCaseImpl
import usecases.impl.ObserveCountAdapter
import usecases.impl.ProjectRepositoryDelegate
import usecases.impl.RecentProjectUseCaseImpl
import usecases.impl.SaveProjectsOrderImpl
import usecases.impl.TasksFilterAdapter
import usecases.impl.GetProjectTaskUseCaseImpl
import usecases.impl.GetTasksForWidgetUseCaseImpl
import usecases.impl.TasksWidgetUpdater
import ru.cylara.ui.widget.TasksWidgetProvider
import widget.ExpiredTaskRemoteAdapter
import widget.TodayTaskRemoteAdapter
import viewmodel.ViewModelFactoryImpl
import javax.inject.Provider

/**
 * The main app component's own objects, made once per [AppGraph]: the use cases its targets share
 * and the one ViewModelProvider.Factory every screen gets.
 */
class MainObjects(val graph: AppGraph) {

    /**
     * A getter rather than a stored value, so graph.core is read on every use and each lazy
     * initializer or Provider sees graph.core as it is when that code runs.
     */
    private val core get() = graph.core

    // the use cases the screens share
    val deleteAccountUseCase by lazy {
        // Built on first access and then reused by every MainViewModel the factory creates;
        // Retrofit's create makes the AccountApi implementation once, here, not once per screen.
        DeleteAccountUseCaseImpl(
            graph.authRetrofit.create(AccountApi::class.java), graph.appPreferences, graph.accountStore, core.syncChannel
        )
    }
    /**
     * One adapter over tasksDatabase, shared by MainViewModel, the dashboard-side Providers and
     * the widget provider's GetProjectTaskUseCaseImpl.
     */
    val projectsTasksUseCase by lazy { TasksFilterAdapter(graph.tasksDatabase) }
    /**
     * Shared by DrawerViewModel and by the dashboard, details, global search, item picker and
     * dashboard quick-add ViewModels.
     */
    val projectsUseCase by lazy { ProjectRepositoryDelegate(graph.projectsDatabase) }
    /**
     * Shared by MainViewModel and GlobalSearchViewModel; built from graph.context on first use.
     */
    val stringProvider by lazy { ContextStringProvider(graph.context) }
    /**
     * Declared with type EditTaskViewModel and built as a DeepLinkHandler; this one instance goes
     * to both MainActivity and NotificationsFragment as applinkHandler.
     */
    val appLinkHandler: EditTaskViewModel by lazy { DeepLinkHandler() }
    /**
     * One Coil ImageLoader per MainObjects, handed to SauApp; each Coil loader keeps its own
     * caches, so building it once lets every image request reuse them.
     */
    val imageLoader by lazy { ImageLoader.Builder(graph.context).build() }
    /**
     * DeleteOldFilesUseCaseImpl and its FilesRepositoryImpl are made only inside this block, so
     * each exists once per MainObjects, created when SauApp's injection first reads
     * lifecycleListener.
     */
    val lifecycleListener by lazy {
        ApplicationLifecycleListener(
            core.syncStateChannel, core.syncChannel, graph.pushSettings, graph.pushTokenManager,
            DeleteOldFilesUseCaseImpl(graph.context, core.coroutineScope, FilesRepositoryImpl(graph.database)), graph.profileSync,
            graph.appPreferences, graph.context,
        )
    }

    /**
     * Built eagerly in the constructor, unlike the lazy values above. With Map.plus a later map
     * wins on a duplicate key: an entry in the mapOf below replaces the same class from
     * projectViewModels, which in turn replaces dashboardViewModels. Only Providers are stored and
     * none is called here. That matters because changeNotificationUseCase, declared further down,
     * gets its lazy delegate only after this initializer finishes.
     */
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = dashboardViewModels() + projectViewModels() + mapOf(
        MainViewModel::class.java to Provider {
            // Each get() makes a new MainViewModel. RecentProjectUseCaseImpl,
            // RecentProjectsRepository, ClearDatabaseUseCase and SyncDBUseCaseImpl are new per
            // instance, while deleteAccountUseCase, projectsTasksUseCase and stringProvider are
            // the shared lazy ones.
            MainViewModel(
                graph.logoutInteractor, projectsTasksUseCase, graph.getUserInfoUseCase,
                RecentProjectUseCaseImpl(RecentProjectsRepository(graph.database), graph.projectsDatabase),
                ClearDatabaseUseCase(graph.accountStore), SyncDBUseCaseImpl(graph.datasetApi, graph.projectsDatabase, graph.tasksDatabase),
                core.syncChannel, deleteAccountUseCase, stringProvider,
            )
        },
        DrawerViewModel::class.java to Provider {
            // SaveProjectsOrderImpl is new per DrawerViewModel, while projectsUseCase is the
            // shared instance.
            DrawerViewModel(
                graph.getUserInfoUseCase, projectsUseCase, SaveProjectsOrderImpl(graph.projectsDatabase),
                graph.sessionRemoteSource, graph.appPreferences, graph.premiumInfoUseCase,
            )
        },
        NotificationCounterViewModel::class.java to Provider {
            // A new ObserveCountAdapter per NotificationCounterViewModel, each over the graph's
            // notificationsDatabase.
            NotificationCounterViewModel(ObserveCountAdapter(graph.notificationsDatabase))
        },
        app.premium.viewmodel.PremiumViewModel::class.java to Provider { premiumViewModel() },
    )

    /**
     * Created on first access, after the constructor has filled viewModels. The injector hands
     * this same factory object to MainActivity and every fragment and dialog.
     */
    val viewModelFactory: ViewModelProvider.Factory by lazy { ViewModelFactoryImpl(viewModels) }

    /**
     * One instance per MainObjects, shared by NotificationsViewModel, PushService (as deviceInfo)
     * and MarkNotificationReadBroadcastReceiver.
     */
    val changeNotificationUseCase by lazy { ChangeNotificationUseCase(graph.notificationsDatabase) }
}

/**
 * The main app component: fills each injection target from the objects of the running
 * application's [AppGraph] (a new one after each SauApp.onCreate) and its [MainObjects].
 */
class AppGraphInjector : AppInjector {

    /**
     * Every private property here is a getter, so each inject call resolves AppGraph.instance
     * afresh. A target injected after the graph is replaced gets the new graph's objects, and the
     * injector itself holds no reference to an old graph.
     */
    private val main get() = AppGraph.instance.main
    private val graph get() = main.graph
    private val core get() = graph.core
    private val viewModelFactory get() = main.viewModelFactory
    private val lifecycleListener get() = main.lifecycleListener
    private val imageLoader get() = main.imageLoader
    private val appLinkHandler get() = main.appLinkHandler
    private val changeNotificationUseCase get() = main.changeNotificationUseCase
    /**
     * ServiceProvider.syncHandler() is called on every access; its drawerBinding and
     * toolbarBinding go to DeleteProjectWorker and TasksWidgetProvider.
     */
    private val syncGraph get() = ServiceProvider.syncHandler()

    /** Refreshes the home-screen widgets. */
    private val widgetUpdater get() = TasksWidgetUpdater(graph.context, core.appWidgetManager)

    /** The widget lists' rows (GetTasksForWidgetUseCase). */
    private val tasksForWidget get() =
        GetTasksForWidgetUseCaseImpl(graph.appPreferences, graph.profileDatabase, graph.projectsDatabase, graph.tasksDatabase)

    /**
     * widgetUpdater is a getter that constructs a TasksWidgetUpdater, so userCacheRepository and
     * notificationRepository receive two separate instances. preferenceChangeChannel is filled
     * with core.syncStateChannel, the channel MainActivity, DashboardFragment and ProjectFragment
     * receive as syncStateChannel.
     */
    override fun inject(sauApp: SauApp) {
        sauApp.userCacheRepository = widgetUpdater
        sauApp.notificationRepository = widgetUpdater
        sauApp.uiState = graph.fullSyncFlow
        sauApp.appPreferences = graph.appPreferences
        sauApp.lifecycleListener = lifecycleListener
        sauApp.syncChannel = core.syncChannel
        sauApp.widgetUpdateChannel = core.widgetUpdateChannel
        sauApp.preferenceChangeChannel = core.syncStateChannel
        sauApp.analytics = graph.analytics
        sauApp.imageLoader = imageLoader
    }

    /**
     * GetVersionInfoUseCaseImpl and its Retrofit TimezoneSource service are created on each
     * injection rather than shared.
     */
    override fun inject(splashActivity: SplashActivity) {
        splashActivity.appPrefs = graph.appPreferences
        splashActivity.settingsRepository =
            GetVersionInfoUseCaseImpl(graph.userRetrofit.create(TimezoneSource::class.java), graph.apiDependencies)
        splashActivity.appVersion = core.appVersion
    }

    override fun inject(blockActivity: BlockActivity) {
        blockActivity.appPrefs = graph.appPreferences
        blockActivity.analytics = graph.analytics
    }

    /**
     * The shared factory means any ViewModel this activity obtains through it is built by a
     * Provider from MainObjects' map. fullSyncFlow is the same object SauApp receives as uiState.
     */
    override fun inject(activity: MainActivity) {
        activity.viewModelFactory = viewModelFactory
        activity.appPrefs = graph.appPreferences
        activity.profileUseCase = graph.userRepository
        activity.getUserInfoUseCase = graph.getUserInfoUseCase
        activity.analytics = graph.analytics
        activity.applinkHandler = appLinkHandler
        activity.saveUserDataDiffUseCase = graph.mergeRemoteSource
        activity.appVersion = core.appVersion
        activity.fullSyncFlow = graph.fullSyncFlow
        activity.syncStateChannel = core.syncStateChannel
    }

    /**
     * Targets that receive only vmFactory get nothing else from the graph directly; their other
     * dependencies come in through the ViewModels the factory builds.
     */
    override fun inject(projectBoardAddColumnFragment: ProjectBoardAddColumnFragment) {
        projectBoardAddColumnFragment.vmFactory = viewModelFactory
    }

    override fun inject(projectBoardFragment: ProjectBoardFragment) {
        projectBoardFragment.vmFactory = viewModelFactory
        projectBoardFragment.analytics = graph.analytics
    }

    override fun inject(webViewFragment: WebViewFragment) {
        webViewFragment.vmFactory = viewModelFactory
    }

    override fun inject(fileViewFragment: FileViewFragment) {
        fileViewFragment.vmFactory = viewModelFactory
        fileViewFragment.analytics = graph.analytics
    }

    /**
     * Gets both sync channels, the same syncChannel and syncStateChannel objects SauApp,
     * MainActivity and ProjectFragment receive.
     */
    override fun inject(dashboardFragment: DashboardFragment) {
        dashboardFragment.vmFactory = viewModelFactory
        dashboardFragment.analytics = graph.analytics
        dashboardFragment.syncStateChannel = core.syncStateChannel
        dashboardFragment.syncChannel = core.syncChannel
    }

    override fun inject(notificationsFragment: NotificationsFragment) {
        notificationsFragment.vmFactory = viewModelFactory
        notificationsFragment.applinkHandler = appLinkHandler
    }

    /**
     * pushTokenManager is the graph's single instance, also given to PushService, and
     * clipboardManager comes from core.
     */
    override fun inject(debugFragment: DebugFragment) {
        debugFragment.vmFactory = viewModelFactory
        debugFragment.appPrefs = graph.appPreferences
        debugFragment.clipboardManager = core.clipboardManager
        debugFragment.pushTokenManager = graph.pushTokenManager
    }

    override fun inject(projectTrackerFragment: ProjectTrackerFragment) {
        projectTrackerFragment.vmFactory = viewModelFactory
        projectTrackerFragment.analytics = graph.analytics
    }

    override fun inject(editTeamFragment: EditTeamFragment) {
        editTeamFragment.vmFactory = viewModelFactory
        editTeamFragment.analytics = graph.analytics
    }

    /**
     * ShareUtil and CountersUseCaseDelegate are made anew on each injection, while columnsSource
     * is the graph's shared tasksDatabase object itself.
     */
    override fun inject(editTaskFragment: EditTaskFragment) {
        editTaskFragment.vmFactory = viewModelFactory
        editTaskFragment.analytics = graph.analytics
        editTaskFragment.shareUtil = ShareUtil(graph.appPreferences)
        editTaskFragment.boardRepository = CountersUseCaseDelegate(graph.usersDatabase, graph.profileDatabase)
        editTaskFragment.columnsSource = graph.tasksDatabase
    }

    override fun inject(dateSelectionFragment: DateSelectionFragment) {
        dateSelectionFragment.vmFactory = viewModelFactory
    }

    override fun inject(selectOwnerFragment: SelectOwnerFragment) {
        selectOwnerFragment.vmFactory = viewModelFactory
        selectOwnerFragment.analytics = graph.analytics
    }

    override fun inject(blockTrackerDialog: BlockTrackerDialog) {
        blockTrackerDialog.vmFactory = viewModelFactory
    }

    override fun inject(premiumFragment: ru.cylara.premium.ui.fragments.PremiumFragment) {
        premiumFragment.vmFactory = viewModelFactory
    }

    override fun inject(globalSearchFragment: GlobalSearchFragment) {
        globalSearchFragment.vmFactory = viewModelFactory
        globalSearchFragment.analytics = graph.analytics
    }

    override fun inject(templatesFragment: TemplatesFragment) {
        templatesFragment.vmFactory = viewModelFactory
    }

    override fun inject(inviteUserDialog: InviteUserDialog) {
        inviteUserDialog.vmFactory = viewModelFactory
    }

    override fun inject(noDeadlineTasksFragment: NoDeadlineTasksFragment) {
        noDeadlineTasksFragment.vmFactory = viewModelFactory
        noDeadlineTasksFragment.analytics = graph.analytics
    }

    override fun inject(addLinkDialog: AddLinkDialog) {
        addLinkDialog.vmFactory = viewModelFactory
        addLinkDialog.linkTypes = graph.analytics
    }

    /**
     * Also gets the graph's pushTokenManager and appPreferences, both shared with other targets.
     */
    override fun inject(pushService: PushService) {
        pushService.pushTokenManager = graph.pushTokenManager
        pushService.deviceInfo = changeNotificationUseCase
        pushService.appPrefs = graph.appPreferences
    }

    /**
     * Receivers get core.coroutineScope as appScope rather than a scope of their own.
     * saveNotificationDiffUseCase is graph.linkRemoteSource, which NotificationsViewModel also
     * receives.
     */
    override fun inject(markNotificationReadBroadcastReceiver: MarkNotificationReadBroadcastReceiver) {
        markNotificationReadBroadcastReceiver.changeNotificationUseCase = changeNotificationUseCase
        markNotificationReadBroadcastReceiver.saveNotificationDiffUseCase = graph.linkRemoteSource
        markNotificationReadBroadcastReceiver.appScope = core.coroutineScope
    }

    /**
     * getUserInfoUseCase, mergeRemoteSource and userRepository are the same graph objects
     * MainActivity gets as getUserInfoUseCase, saveUserDataDiffUseCase and profileUseCase.
     */
    override fun inject(timezoneChangesReceiver: TimezoneChangesReceiver) {
        timezoneChangesReceiver.appScope = core.coroutineScope
        timezoneChangesReceiver.getUserInfoUseCase = graph.getUserInfoUseCase
        timezoneChangesReceiver.saveUserDataDiffUseCase = graph.mergeRemoteSource
        timezoneChangesReceiver.profileUseCase = graph.userRepository
    }

    /**
     * Both values are resolved when inject runs: syncGraph calls ServiceProvider.syncHandler()
     * again, and deleteProjectUseCase is read from the current MainObjects.
     */
    override fun inject(deleteProjectWorker: DeleteProjectWorker) {
        deleteProjectWorker.saveDiffUseCase = syncGraph.drawerBinding
        deleteProjectWorker.deleteProjectUseCase = main.deleteProjectUseCase
    }

    /**
     * sessionHolder is filled with the graph's profileDatabase.
     */
    override fun inject(fragment: ProjectFragment) {
        fragment.vmFactory = viewModelFactory
        fragment.syncChannel = core.syncChannel
        fragment.syncStateChannel = core.syncStateChannel
        fragment.sessionHolder = graph.profileDatabase
        fragment.analytics = graph.analytics
    }

    /**
     * The only target given core.workManager.
     */
    override fun inject(projectDetailsFragment: ProjectDetailsFragment) {
        projectDetailsFragment.vmFactory = viewModelFactory
        projectDetailsFragment.analytics = graph.analytics
        projectDetailsFragment.workManager = core.workManager
    }

    override fun inject(dashboardDetailsFragment: DashboardDetailsFragment) {
        dashboardDetailsFragment.vmFactory = viewModelFactory
        dashboardDetailsFragment.analytics = graph.analytics
        dashboardDetailsFragment.appPrefs = graph.appPreferences
    }

    override fun inject(quickAddTaskInProjectDialog: QuickAddTaskInProjectDialog) {
        quickAddTaskInProjectDialog.vmFactory = viewModelFactory
    }

    override fun inject(selectUsersFragment: SelectUsersFragment) {
        selectUsersFragment.vmFactory = viewModelFactory
    }

    override fun inject(changeColumnOrderBottomDialog: ChangeColumnOrderBottomDialog) {
        changeColumnOrderBottomDialog.vmFactory = viewModelFactory
    }

    override fun inject(quickAddTaskDashboardDialog: QuickAddTaskDashboardDialog) {
        quickAddTaskDashboardDialog.vmFactory = viewModelFactory
    }

    override fun inject(projectTodoListFragment: ProjectTodoListFragment) {
        projectTodoListFragment.vmFactory = viewModelFactory
        projectTodoListFragment.analytics = graph.analytics
    }

    override fun inject(projectTableFragment: ProjectTableFragment) {
        projectTableFragment.vmFactory = viewModelFactory
        projectTableFragment.analytics = graph.analytics
    }

    override fun inject(createProjectFragment: CreateProjectFragment) {
        createProjectFragment.vmFactory = viewModelFactory
        createProjectFragment.analytics = graph.analytics
    }

    override fun inject(selectableItemInTaskBottomDialog: SelectableItemInTaskBottomDialog) {
        selectableItemInTaskBottomDialog.vmFactory = viewModelFactory
    }

    override fun inject(projectCalendarFragment: ProjectCalendarFragment) {
        projectCalendarFragment.vmFactory = viewModelFactory
        projectCalendarFragment.analytics = graph.analytics
    }

    /**
     * GetProjectTaskUseCaseImpl is new per injection but wraps the shared projectsTasksUseCase.
     * changeTask is read from main.projectUseCases, and updateWidgetUseCase is one more freshly
     * built TasksWidgetUpdater.
     */
    override fun inject(tasksWidgetProvider: TasksWidgetProvider) {
        tasksWidgetProvider.appPreferences = graph.appPreferences
        tasksWidgetProvider.taskRepository = graph.getUserInfoUseCase
        tasksWidgetProvider.getProjectTaskUseCase = GetProjectTaskUseCaseImpl(main.projectsTasksUseCase)
        tasksWidgetProvider.changeProjectTaskUseCase = main.projectUseCases.changeTask
        tasksWidgetProvider.saveTaskDiffUseCase = syncGraph.toolbarBinding
        tasksWidgetProvider.updateWidgetUseCase = widgetUpdater
    }

    /**
     * tasksForWidget is a getter, so this adapter and ExpiredTaskRemoteAdapter each get their own
     * GetTasksForWidgetUseCaseImpl, built over the current graph's preferences and databases.
     */
    override fun inject(it: TodayTaskRemoteAdapter) {
        it.getTasksForWidgetUseCase = tasksForWidget
    }

    override fun inject(it: ExpiredTaskRemoteAdapter) {
        it.getTasksForWidgetUseCase = tasksForWidget
    }
}
