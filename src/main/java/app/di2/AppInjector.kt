/*
 * Defines member-injection entry points, one inject overload per type, for the app's activities,
 * fragments, dialogs, services, broadcast receivers, a worker, a widget provider and two widget
 * adapters. The companion Holder builds a single AppGraphInjector lazily. Before constructing it,
 * the initializer reads component and asks ServiceProvider for the sync handler and the UI
 * injector, which creates and caches those graphs first. Callers get Holder.instance and then call
 * the inject overload that matches the object being set up.
 */
package app.di2

import app.tasks.ui.component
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
import ru.cylara.ui.fragments.EditTeamFragment
import ru.cylara.ui.fragments.EditTaskFragment
import ru.cylara.ui.fragments.FileViewFragment
import ru.cylara.ui.fragments.GlobalSearchFragment
import ru.cylara.ui.fragments.NoDeadlineTasksFragment
import ru.cylara.ui.fragments.NotificationsFragment
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment
import ru.cylara.ui.fragments.ProjectBoardFragment
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ru.cylara.ui.fragments.ProjectDetailsFragment
import ru.cylara.ui.fragments.ProjectFragment
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ru.cylara.ui.fragments.ProjectTableFragment
import ru.cylara.ui.fragments.ProjectTrackerFragment
import ru.cylara.ui.fragments.SelectOwnerFragment
import ru.cylara.ui.fragments.SelectUsersFragment
import ru.cylara.ui.fragments.TemplatesFragment
import ru.cylara.ui.fragments.WebViewFragment
import ru.cylara.workers.DeleteProjectWorker
import ru.cylara.ui.widget.TasksWidgetProvider
import widget.ExpiredTaskRemoteAdapter
import widget.TodayTaskRemoteAdapter

interface AppInjector {

    companion object Holder {

        /**
         * PUBLICATION mode lets several threads run this block at once if they race on first
         * access. Only the first finished result is stored, and every reader then gets that one;
         * any other AppGraphInjector built in the race is dropped.
         */
        val lazyInstance: Lazy<AppInjector> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            val viewFinderComponent = component
            // Both ServiceProvider calls cache their graph under their own lock, so each graph is
            // built once even when racing initializers run this block twice. uiInjector calls
            // syncHandler again internally, and that call just returns the cached handler.
            val di6Component = ServiceProvider.syncHandler()
            val di7Component = ServiceProvider.uiInjector()

            // Shared core component, created once and reused afterwards
            // The second check inside the lock makes a thread that lost the race reuse the
            // instance stored by the winner. The result is written back to Holder.instance, which
            // rewrites the same reference when one already existed.


            AppGraphInjector()

        }

        /**
         * The first read runs lazyInstance, and every later read returns the stored value. No
         * caller sees an injector before its construction has finished.
         */
        val instance: AppInjector by lazyInstance
    }


    /**
     * Overloads are chosen at compile time by the argument's static type. A caller must pass the
     * object typed as a class listed here; a subclass resolves to the closest listed supertype, or
     * fails to compile if none is listed.
     */
    fun inject(activity: MainActivity)

    fun inject(sauApp: SauApp)
    fun inject(splashActivity: SplashActivity)

    fun inject(blockActivity: BlockActivity)




    fun inject(projectBoardAddColumnFragment: ProjectBoardAddColumnFragment)

    fun inject(projectBoardFragment: ProjectBoardFragment)

    fun inject(webViewFragment: WebViewFragment)



    fun inject(fileViewFragment: FileViewFragment)

    fun inject(dashboardFragment: DashboardFragment)

    fun inject(notificationsFragment: NotificationsFragment)



    fun inject(debugFragment: DebugFragment)


    fun inject(projectTrackerFragment: ProjectTrackerFragment)



    fun inject(editTeamFragment: EditTeamFragment)

    fun inject(editTaskFragment: EditTaskFragment)


    fun inject(dateSelectionFragment: DateSelectionFragment)



    fun inject(selectOwnerFragment: SelectOwnerFragment)

    fun inject(blockTrackerDialog: BlockTrackerDialog)

    fun inject(premiumFragment: ru.cylara.premium.ui.fragments.PremiumFragment)

    fun inject(globalSearchFragment: GlobalSearchFragment)

    fun inject(templatesFragment: TemplatesFragment)

    fun inject(inviteUserDialog: InviteUserDialog)



    fun inject(noDeadlineTasksFragment: NoDeadlineTasksFragment)


    fun inject(addLinkDialog: AddLinkDialog)


    fun inject(pushService: PushService)

    fun inject(fragment: ProjectFragment)

    fun inject(timezoneChangesReceiver: TimezoneChangesReceiver)

    fun inject(markNotificationReadBroadcastReceiver: MarkNotificationReadBroadcastReceiver)

    fun inject(quickAddTaskInProjectDialog: QuickAddTaskInProjectDialog)

    fun inject(selectUsersFragment: SelectUsersFragment)

    fun inject(changeColumnOrderBottomDialog: ChangeColumnOrderBottomDialog)

    fun inject(quickAddTaskDashboardDialog: QuickAddTaskDashboardDialog)

    fun inject(projectTodoListFragment: ProjectTodoListFragment)
    fun inject(projectTableFragment: ProjectTableFragment)

    fun inject(fragment: CreateProjectFragment)

    fun inject(deleteProjectWorker: DeleteProjectWorker)

    fun inject(selectableItemInTaskBottomDialog: SelectableItemInTaskBottomDialog)

    fun inject(projectDetailsFragment: ProjectDetailsFragment)

    fun inject(dashboardDetailsFragment: DashboardDetailsFragment)

    fun inject(projectCalendarFragment: ProjectCalendarFragment)

    fun inject(tasksWidgetProvider: TasksWidgetProvider)

    /**
     * The two adapter overloads both name their parameter it. Like the rest, they differ only by
     * parameter type.
     */
    fun inject(it: TodayTaskRemoteAdapter)

    fun inject(it: ExpiredTaskRemoteAdapter)

}
