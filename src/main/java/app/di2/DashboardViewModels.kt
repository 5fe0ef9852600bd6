/*
 * Builds the ViewModel-class-to-Provider map for the dashboard-side screens, which MainObjects
 * merges into the map behind its factory while building its viewModels property. When the function
 * runs it captures the graph's core and databases and reads projectUseCases. It also declares a
 * few local lazy use cases that its Providers share once first used. Each Provider builds a new
 * ViewModel per call from MainObjects' shared use cases, members of projectUseCases, Retrofit
 * services and objects made fresh for that one ViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModel
import api.Api
import api.Api2
import app.db.flow.ProjectDetailsDatabaseImpl
import sources.Api3
import sources.ClipboardSource
import sources.ClockSource
import ui.viewmodels.AddLinkViewModel
import ui.viewmodels.BlockTrackerDialogViewModel
import ui.viewmodels.DashboardDetailsViewModel
import ui.viewmodels.DashboardViewModel
import ui.viewmodels.EditTeamViewModel
import ui.viewmodels.GlobalSearchViewModel
import ui.viewmodels.InviteUserViewModel
import ui.viewmodels.NoDeadlineTasksViewModel
import ui.viewmodels.QuickAddTaskDashboardViewModel
import ui.viewmodels.SelectOwnerViewModel
import ui.viewmodels.SelectableItemInTaskViewModel
import ui.viewmodels.DateSelectionViewModel
import ui.viewmodels.FileViewModel
import ui.viewmodels.NotificationsViewModel
import ui.viewmodels.QuickAddTaskViewModel
import ui.viewmodels.TemplatesViewModel
import ui.viewmodels.WebViewViewModel
import usecases.impl.AddTaskFileUseCaseImpl
import usecases.impl.AddTaskUseCaseImpl
import usecases.impl.ApplyTemplateUseCaseImpl
import usecases.impl.DeleteNotificationUseCase
import usecases.impl.DeleteProjectTasksUseCaseImpl
import usecases.impl.DownloadFileUseCaseImpl
import usecases.impl.ExportToExcelUseCaseImpl
import usecases.impl.FetchTemplatesUseCaseImpl
import usecases.impl.GenericRepositoryAdapter
import usecases.impl.GetNotificationsUseCase
import usecases.impl.GetProjectTaskUseCaseImpl
import usecases.impl.GetProjectUseCase
import usecases.impl.GlobalSearchUseCaseImpl
import usecases.impl.HomeLiveDataProvider
import usecases.impl.InviteUserUseCaseImpl
import usecases.impl.ProductivityChartRepositoryAdapter
import usecases.impl.SaveProjectsOrderImpl
import usecases.impl.TaskStatusUpdaterAdapter
import usecases.impl.DeleteUsersUseCaseImpl
import usecases.impl.MakeTemplateFromProjectUseCaseImpl
import usecases.impl.ProjectListAdapter
import usecases.impl.RecordStoreAdapter
import viewmodels.DebugViewModel
import javax.inject.Provider

/** The export page and the download link of the web view (AppDependencies' URL formats). */
private const val EXCEL_EXPORT_URL_FORMAT = "%1\$s/page/mobileExcelExport?ProjectId=%2\$s"
/**
 * The escaped dollar signs keep the %1$s-style positional placeholders literal instead of turning
 * them into Kotlin string templates. The export format takes two arguments and the verify format
 * three, and both reach WebViewViewModel together with graph.baseUrl.
 */
private const val VERIFY_URL_FORMAT = "%1\$s/api/admin/verify?ChallengeCode=%2\$s&URL=%3\$s"

/** The productivity chart's planned and done tasks per day. */
internal val MainObjects.productivityChart get() = ProductivityChartRepositoryAdapter(graph.tasksDatabase)

/**
 * The view models of the screens around the dashboard (dashboard and its drill-down list, tasks
 * without a deadline, quick add, global search, date selection, notifications, templates, web
 * view, debug, links, block tracker, files, the task's project picker, the team editor, owner
 * selection and invitation), built from the [AppGraph], the [MainObjects], the project screens'
 * [ProjectUseCases] and the sync component's change-log savers.
 */
internal fun MainObjects.dashboardViewModels(): Map<Class<out ViewModel>, Provider<ViewModel>> {
    // Read once when the function runs, so every Provider below keeps the core and databases of
    // the graph that existed then, however much later it is called.
    val core = graph.core
    val tasks = graph.tasksDatabase
    val projects = graph.projectsDatabase
    // A local function, not a value: each call looks ServiceProvider.syncHandler() up again, so
    // the handler is taken when addTask is first built, not when the map is made.
    fun sync() = ServiceProvider.syncHandler()

    // A local delegated property captured by the Providers. The first QuickAddTaskViewModel or
    // QuickAddTaskDashboardViewModel built creates it, and every later one from this map reuses
    // that instance.
    val addTask by lazy {
        AddTaskUseCaseImpl(tasks, projects, graph.getUserInfoUseCase, sync().toolbarBinding, graph.sessionRemoteSource)
    }
    // Shared the same way by every QuickAddTaskViewModel.
    val dates by lazy { ProjectListAdapter(tasks) }
    // projectUseCases is read once, at map-building time; the Providers then read members such as
    // changeTask, saveTaskDiff and users from this one object when they run.
    val u = projectUseCases
    // Created by the first EditTeamViewModel built and reused after that; its
    // ProjectDetailsDatabaseImpl is made only here.
    val deleteUsers by lazy {
        DeleteUsersUseCaseImpl(projects, ProjectDetailsDatabaseImpl(graph.database), tasks, u.saveTaskDiff)
    }

    return mapOf(
        QuickAddTaskViewModel::class.java to Provider {
            QuickAddTaskViewModel(addTask, graph.getUserInfoUseCase, dates, graph.appPreferences)
        },
        DateSelectionViewModel::class.java to Provider { DateSelectionViewModel(graph.getUserInfoUseCase) },
        NotificationsViewModel::class.java to Provider {
            NotificationsViewModel(
                GetProjectUseCase(projects), GetProjectTaskUseCaseImpl(projectsTasksUseCase),
                GetNotificationsUseCase(graph.notificationsDatabase), changeNotificationUseCase,
                DeleteNotificationUseCase(graph.notificationsDatabase), graph.linkRemoteSource, core.syncChannel,
                core.syncStateChannel, graph.analytics,
            )
        },
        TemplatesViewModel::class.java to Provider {
            // One Api3 service per TemplatesViewModel, shared by its fetch and apply use cases;
            // the template-from-project use case gets a ClipboardSource service from the same
            // authRetrofit.
            val api3 = graph.authRetrofit.create(Api3::class.java)
            TemplatesViewModel(
                FetchTemplatesUseCaseImpl(api3), ApplyTemplateUseCaseImpl(api3),
                MakeTemplateFromProjectUseCaseImpl(graph.authRetrofit.create(ClipboardSource::class.java)),
                core.syncChannel, core.syncStateChannel, graph.analytics,
            )
        },
        WebViewViewModel::class.java to Provider {
            WebViewViewModel(
                ExportToExcelUseCaseImpl(graph.authRetrofit.create(ClockSource::class.java), graph.gson),
                graph.baseUrl, EXCEL_EXPORT_URL_FORMAT, VERIFY_URL_FORMAT,
            )
        },
        DebugViewModel::class.java to Provider { DebugViewModel(tasks, projects, graph.usersDatabase) },
        AddLinkViewModel::class.java to Provider { AddLinkViewModel(AddTaskFileUseCaseImpl(tasks), graph.shareRemoteSource) },
        BlockTrackerDialogViewModel::class.java to Provider { BlockTrackerDialogViewModel(graph.premiumInfoUseCase) },
        FileViewModel::class.java to Provider {
            // DownloadFileUseCaseImpl receives core.filesDirectory as captured when the map was
            // built, plus a fresh Api service per FileViewModel.
            FileViewModel(
                GenericRepositoryAdapter(tasks), RecordStoreAdapter(tasks), DeleteProjectTasksUseCaseImpl(tasks),
                graph.shareRemoteSource,
                DownloadFileUseCaseImpl(graph.context, graph.authRetrofit.create(Api::class.java), core.filesDirectory),
            )
        },
        DashboardViewModel::class.java to Provider {
            // productivityChart is a getter, so this ViewModel and DashboardDetailsViewModel each
            // get their own ProductivityChartRepositoryAdapter; HomeLiveDataProvider is also new
            // per instance.
            DashboardViewModel(
                graph.getUserInfoUseCase, projectsTasksUseCase, projectsUseCase, u.changeTask, u.saveTaskDiff,
                graph.sessionRemoteSource, productivityChart, graph.appPreferences, u.completenessChecker,
                HomeLiveDataProvider(graph.profileDatabase, projects, tasks),
            )
        },
        DashboardDetailsViewModel::class.java to Provider {
            DashboardDetailsViewModel(
                graph.getUserInfoUseCase, projectsTasksUseCase, projectsUseCase, productivityChart, u.changeTask, u.deleteTask,
                u.saveTaskDiff, graph.sessionRemoteSource, core.syncChannel, core.syncStateChannel, u.completenessChecker,
            )
        },
        GlobalSearchViewModel::class.java to Provider {
            GlobalSearchViewModel(
                GlobalSearchUseCaseImpl(graph.database), projectsTasksUseCase, u.changeTask, u.saveTaskDiff,
                graph.sessionRemoteSource, stringProvider, u.completenessChecker,
            )
        },
        NoDeadlineTasksViewModel::class.java to Provider {
            NoDeadlineTasksViewModel(
                projectsTasksUseCase, u.users, u.changeTask, u.deleteTask, u.saveTaskDiff, graph.sessionRemoteSource,
                graph.appPreferences,
            )
        },
        SelectableItemInTaskViewModel::class.java to Provider {
            SelectableItemInTaskViewModel(
                GetProjectTaskUseCaseImpl(projectsTasksUseCase), u.columns, u.users, u.projectDetails, projectsUseCase,
                graph.context,
            )
        },
        InviteUserViewModel::class.java to Provider {
            // InviteUserUseCaseImpl and its Api2 service are new per InviteUserViewModel.
            InviteUserViewModel(
                InviteUserUseCaseImpl(graph.authRetrofit.create(Api2::class.java), graph.apiDependencies), u.addUsers, u.users,
                u.saveProjectDiff, graph.analytics,
            )
        },
        EditTeamViewModel::class.java to Provider {
            // Reuses the lazy deleteUsers, so every EditTeamViewModel shares one
            // DeleteUsersUseCaseImpl.
            EditTeamViewModel(deleteUsers, u.deleteProject, u.projectDetails, u.saveProjectDiff, u.users)
        },
        SelectOwnerViewModel::class.java to Provider {
            SelectOwnerViewModel(u.projectDetails, projects, u.users, u.saveProjectDiff, u.deleteProject)
        },
        QuickAddTaskDashboardViewModel::class.java to Provider {
            // TaskStatusUpdaterAdapter and SaveProjectsOrderImpl are new per instance, while
            // addTask is the lazy one shared with QuickAddTaskViewModel.
            QuickAddTaskDashboardViewModel(
                projectsUseCase, TaskStatusUpdaterAdapter(projects), SaveProjectsOrderImpl(projects), u.addUsers, addTask,
                graph.getUserInfoUseCase, u.createColumns, u.saveProjectDiff, graph.appPreferences, graph.context,
            )
        },
    )
}

