package app.di2

import app.common.component
import app.core.ComponentDependencies
import app.core.CoreComponent
import app.core.CoreComponentImpl
import api.ComponentHolder
import ru.cylara.SauApp
import ru.cylara.broadcastreceiver.MarkNotificationReadBroadcastReceiver
import ru.cylara.broadcastreceiver.TimezoneChangesReceiver
import ru.cylara.push.PushService
import ru.cylara.ui.BlockActivity
import ru.cylara.ui.MainActivity
import ru.cylara.ui.SplashActivity
import ru.cylara.ui.dialogs.AddLinkDialog
import ru.cylara.ui.dialogs.BlockTrackerDialog
import ru.cylara.ui.dialogs.ChangeColumnOrderBottomDialog
import ru.cylara.ui.dialogs.InviteUserDialog
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog
import ru.cylara.ui.dialogs.SelectableItemInTaskBottomDialog
import ru.cylara.ui.fragments.CreateProjectFragment
import ru.cylara.ui.fragments.DashboardDetailsFragment
import ru.cylara.ui.fragments.DashboardFragment
import ru.cylara.ui.fragments.DateSelectionFragment
import ru.cylara.ui.fragments.DebugFragment
import ru.cylara.ui.fragments.EditTaskFragment
import ru.cylara.ui.fragments.EditTeamFragment
import ru.cylara.ui.fragments.FileViewFragment
import ru.cylara.ui.fragments.GlobalSearchFragment
import ru.cylara.ui.fragments.NoDeadlineTasksFragment
import ru.cylara.ui.fragments.NotificationsFragment
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment
import ru.cylara.ui.fragments.ProjectBoardFragment
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ru.cylara.ui.fragments.ProjectDetailsFragment
import ru.cylara.ui.fragments.ProjectFragment
import ru.cylara.ui.fragments.ProjectTableFragment
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ru.cylara.ui.fragments.ProjectTrackerFragment
import ru.cylara.ui.fragments.SelectOwnerFragment
import ru.cylara.ui.fragments.SelectUsersFragment
import ru.cylara.ui.fragments.TemplatesFragment
import ru.cylara.ui.fragments.WebViewFragment
import ru.cylara.ui.widget.TasksWidgetProvider
import ru.cylara.workers.DeleteProjectWorker
import widget.ExpiredTaskRemoteAdapter
import widget.TodayTaskRemoteAdapter

/**
 * Entry point for member injection, with one method per target type. Callers reach it through
 * Holder.instance.
 */
interface AppInjector {

    companion object Holder {

        /**
         * PUBLICATION lets the initializer run on several threads at once, but only the first
         * finished result is kept. That is why the shared core component below needs its own lock,
         * so parallel runs reuse one CoreComponent.
         */
        val lazyInstance: Lazy<AppInjector> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // These sources are resolved before any dependency bundle is built. The two
            // ServiceProvider calls return that object's cached singletons, not fresh ones.
            val di4Component = di4.AppComponent.holder.component
            val di5Component = ComponentHolder.ComponentLocator.component
            val viewFinderComponent = component
            val di6Component = ServiceProvider.syncHandler()
            val di7Component = ServiceProvider.uiInjector()

            // Shared core component, created once and reused afterwards
            val coreDependencies = ComponentDependencies(
                di4Component, viewFinderComponent, di5Component
            )
            // The second check inside the lock makes a thread that lost the race reuse the
            // instance stored by the winner. The result is written back to Holder.instance, which
            // rewrites the same reference when one already existed.
            val coreComponent = CoreComponent.Holder.instance ?: synchronized(CoreComponent::class) {
                CoreComponent.Holder.instance ?: CoreComponentImpl(coreDependencies)
            }.also { CoreComponent.Holder.instance = it }

            // Every app-level dependency is passed through this one bundle, including the shared
            // core component built above.
            val appDependencies = AppDependencies(
                component = di4Component,
                di5Component = di5Component,
                viewFinderComponent = viewFinderComponent,
                di6Component = di6Component,
                di7Component = di7Component,
                coreComponent = coreComponent
            )

            // This is the value the lazy keeps and hands out through instance.
            app.di2.AppComponentImpl(appDependencies)

        }

        /**
         * The first read triggers construction. If the initializer throws, that read fails and the
         * next read tries again.
         */
        val instance: AppInjector by lazyInstance
    }

    /**
     * Adds no members of its own to AppComponent.
     */
    interface ExtendedAppComponent : AppComponent

    /**
     * Each inject method takes an object that already exists and fills it from this graph. Adding
     * a new target type needs a new method here.
     */
    fun injectPushService(pushService: PushService)

    fun injectMainActivity(activity: MainActivity)

    fun injectSauApp(sauApp: SauApp)
    fun injectSplashActivity(splashActivity: SplashActivity)

    fun injectBlockActivity(blockActivity: BlockActivity)

    fun injectProjectFragment(fragment: ProjectFragment)

    fun injectTimezoneChangesReceiver(timezoneChangesReceiver: TimezoneChangesReceiver)

    fun injectMarkNotificationReadBroadcastReceiver(markNotificationReadBroadcastReceiver: MarkNotificationReadBroadcastReceiver)

    fun injectProjectBoardAddColumnFragment(projectBoardAddColumnFragment: ProjectBoardAddColumnFragment)

    fun injectWebViewFragment(webViewFragment: WebViewFragment)

    fun injectQuickAddTaskInProjectDialog(quickAddTaskInProjectDialog: QuickAddTaskInProjectDialog)

    fun injectSelectUsersFragment(selectUsersFragment: SelectUsersFragment)

    fun injectFileViewFragment(fileViewFragment: FileViewFragment)

    fun injectDashboardFragment(dashboardFragment: DashboardFragment)

    fun injectNotificationsFragment(notificationsFragment: NotificationsFragment)

    fun injectChangeColumnOrderBottomDialog(changeColumnOrderBottomDialog: ChangeColumnOrderBottomDialog)

    fun injectQuickAddTaskDashboardDialog(quickAddTaskDashboardDialog: QuickAddTaskDashboardDialog)

    fun injectDebugFragment(debugFragment: DebugFragment)

    fun injectProjectTodoListFragment(projectTodoListFragment: ProjectTodoListFragment)

    fun injectProjectTrackerFragment(projectTrackerFragment: ProjectTrackerFragment)

    fun injectCreateProjectFragment(fragment: CreateProjectFragment)

    fun injectDeleteProjectWorker(deleteProjectWorker: DeleteProjectWorker)

    fun injectEditTeamFragment(editTeamFragment: EditTeamFragment)

    fun injectProjectBoardFragment(projectBoardFragment: ProjectBoardFragment)

    fun injectDateSelectionFragment(dateSelectionFragment: DateSelectionFragment)

    fun injectSelectableItemInTaskBottomDialog(selectableItemInTaskBottomDialog: SelectableItemInTaskBottomDialog)

    fun injectProjectDetailsFragment(projectDetailsFragment: ProjectDetailsFragment)

    fun injectEditTaskFragment(editTaskFragment: EditTaskFragment)
    fun injectSelectOwnerFragment(selectOwnerFragment: SelectOwnerFragment)

    fun injectBlockTrackerDialog(blockTrackerDialog: BlockTrackerDialog)

    fun injectGlobalSearchFragment(globalSearchFragment: GlobalSearchFragment)

    fun injectTemplatesFragment(templatesFragment: TemplatesFragment)

    fun injectInviteUserDialog(inviteUserDialog: InviteUserDialog)

    fun injectProjectTableFragment(projectTableFragment: ProjectTableFragment)

    fun injectDashboardDetailsFragment(dashboardDetailsFragment: DashboardDetailsFragment)

    fun injectNoDeadlineTasksFragment(noDeadlineTasksFragment: NoDeadlineTasksFragment)

    fun injectProjectCalendarFragment(projectCalendarFragment: ProjectCalendarFragment)

    fun injectAddLinkDialog(addLinkDialog: AddLinkDialog)

    fun injectTasksWidgetProvider(tasksWidgetProvider: TasksWidgetProvider)

    /**
     * The parameter is named it, unlike the other inject methods.
     */
    fun injectTodayTaskRemoteAdapter(it: TodayTaskRemoteAdapter)

    fun injectExpiredTaskRemoteAdapter(it: ExpiredTaskRemoteAdapter)
}
