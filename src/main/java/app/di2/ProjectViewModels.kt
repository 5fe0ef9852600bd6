/*
 * Builds the project screens' view models from one shared set of use cases. ProjectUseCases holds
 * these use cases for one MainObjects. The lazy ones are built once and reused, the getter ones
 * are rebuilt on each read, and the three diff savers are fetched from the sync handler each time.
 * lazyPerObject keeps one ProjectUseCases per MainObjects, so projectViewModels and
 * deleteProjectUseCase work on the same instance.
 */
package app.di2

import androidx.lifecycle.ViewModel
import api.DeviceSource
import api.ExportRepository
import api.service.FileService
import app.database2.ProjectDataSource
import app.db.flow.ProjectDetailsDatabaseImpl
import app.db.flow.RecentProjectsRepository
import app.deeplink.DBUpdateManager
import app.deeplink.TasksCompletenessCheckerImpl
import app.di.TaskFilterImpl
import app.files.FileMapper
import interactors.CreateProjectInteractorImpl
import interactors.DeleteTaskInteractorImpl
import remote.FileUploadApi
import sources.ClipboardSource
import ui.viewmodels.ChangeColumnOrderViewModel
import ui.viewmodels.CreateProjectViewModel
import ui.viewmodels.EditTaskViewModel
import ui.viewmodels.ProjectBoardAddColumnViewModel
import ui.viewmodels.ProjectBoardViewModel
import ui.viewmodels.ProjectCalendarViewModel
import ui.viewmodels.ProjectColumnsViewModel
import ui.viewmodels.ProjectDetailsViewModel
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTableViewModel
import ui.viewmodels.ProjectTodoListViewModel
import ui.viewmodels.ProjectTrackerViewModel
import ui.viewmodels.ProjectViewModel
import ui.viewmodels.TaskSearchViewModel
import usecases.impl.AddTaskFileUseCaseImpl
import usecases.impl.ChangeProjectTaskUseCaseImpl
import usecases.impl.CopyProjectUseCase
import usecases.impl.CountersUseCaseDelegate
import usecases.impl.CreateProjectColumnUseCase
import usecases.impl.DeleteProjectColumnUseCaseImpl
import usecases.impl.DeleteProjectTasksUseCaseImpl
import usecases.impl.DeleteProjectUseCaseImpl
import usecases.impl.DeleteTaskUseCaseImpl
import usecases.impl.DeleteUsersUseCaseImpl
import usecases.impl.ExportProjectUseCaseImpl
import usecases.impl.GetProjectUseCase
import usecases.impl.GetTasksForCompletenessCountUseCaseImpl
import usecases.impl.MakeTemplateFromProjectUseCaseImpl
import usecases.impl.ProjectListAdapter
import usecases.impl.SaveProjectsOrderImpl
import usecases.impl.TaskDetailsAdapter
import usecases.impl.TaskEventUseCaseImpl
import usecases.impl.TaskQueryAdapter
import usecases.impl.TaskRepositoryAdapter
import usecases.impl.TaskSourceAdapter
import usecases.impl.TaskStatusUpdaterAdapter
import usecases.impl.TasksWidgetUpdater
import javax.inject.Provider

/**
 * The project screens' use cases, each over the shared databases of [AppGraph] and the change-log
 * savers of the sync graph, for the project screens' view models.
 */
internal class ProjectUseCases(private val main: MainObjects) {
    /**
     * This is read through main on every access rather than copied, so each use case below is
     * built from whatever graph main holds at that moment.
     */
    private val graph get() = main.graph
    /**
     * Each access calls ServiceProvider.syncHandler() again, so the three diff savers below are
     * never cached here and always come from the handler current at the time of reading.
     */
    private val sync get() = ServiceProvider.syncHandler()

    /** Task diffs (SaveTaskDiffUseCase). */
    val saveTaskDiff get() = sync.toolbarBinding
    /** Project data diffs (SaveProjectDataDiffUseCase). */
    val saveProjectDiff get() = sync.drawerBinding
    /** Column diffs (SaveColumnDiffUseCase). */
    val saveColumnDiff get() = sync.tasksBinding

    /**
     * A lazy property is built once per ProjectUseCases and the same instance goes to every view
     * model that takes it. For example, projectDetails is shared by all the view models below
     * except the filter, add-column and column-order ones.
     */
    val projectDetails by lazy { TaskQueryAdapter(ProjectDetailsDatabaseImpl(graph.database)) }
    val users by lazy { CountersUseCaseDelegate(graph.usersDatabase, graph.profileDatabase) }
    val columns by lazy { ProjectListAdapter(graph.tasksDatabase) }
    val changeTask by lazy { ChangeProjectTaskUseCaseImpl(graph.tasksDatabase, TasksWidgetUpdater(graph.context, graph.core.appWidgetManager)) }
    val getProject: ProjectDataSource by lazy { GetProjectUseCase(graph.projectsDatabase) }
    val taskFilter by lazy { TaskFilterImpl() }
    val completenessChecker by lazy { TasksCompletenessCheckerImpl(graph.context, GetTasksForCompletenessCountUseCaseImpl(graph.profileDatabase, graph.tasksDatabase)) }
    /**
     * This is a getter, not lazy, so each read builds a new column creator. The board, add-column
     * and project-creation paths each get their own, and each one writes through the
     * saveColumnDiff current at that read.
     */
    val createColumns get() = CreateProjectColumnUseCase(graph.tasksDatabase, graph.context, saveColumnDiff)
    val addUsers by lazy { TaskEventUseCaseImpl(graph.projectsDatabase, graph.usersDatabase) }
    /**
     * Each read wraps a new DeleteTaskUseCaseImpl in a new interactor, reusing the shared
     * getProject and the saveTaskDiff current at that read.
     */
    val deleteTask
        get() = DeleteTaskInteractorImpl(
            DeleteTaskUseCaseImpl(graph.tasksDatabase), getProject, graph.getUserInfoUseCase, main.projectsTasksUseCase, saveTaskDiff,
        )
    /**
     * This is built anew on each read, so every access through deleteProjectUseCase gets a fresh
     * instance over the same project and task databases.
     */
    val deleteProject get() = DeleteProjectUseCaseImpl(graph.projectsDatabase, graph.tasksDatabase)
}

/**
 * An extension property cannot have a backing field, so lazyPerObject supplies the per-receiver
 * storage.
 */
internal val MainObjects.projectUseCases: ProjectUseCases by lazyPerObject { ProjectUseCases(it) }

internal fun MainObjects.projectViewModels(): Map<Class<out ViewModel>, Provider<ViewModel>> {
    // This is read once per call and captured by every Provider below, so all view models from one
    // map share these use cases.
    val u = projectUseCases
    val core = graph.core
    return mapOf(
        ProjectViewModel::class.java to Provider {
            // Each call creates new export and copy services from authRetrofit and a new
            // recent-projects adapter. Of the use cases it receives, only projectDetails and users
            // are shared.
            ProjectViewModel(
                u.projectDetails, u.users, TaskRepositoryAdapter(RecentProjectsRepository(graph.database), graph.projectsDatabase),
                ExportProjectUseCaseImpl(graph.authRetrofit.create(ExportRepository::class.java), graph.gson),
                CopyProjectUseCase(graph.authRetrofit.create(DeviceSource::class.java), graph.gson),
                graph.premiumInfoUseCase, graph.context, graph.appPreferences,
            )
        },
        ProjectFilterViewModel::class.java to Provider { ProjectFilterViewModel() },
        ProjectTodoListViewModel::class.java to Provider {
            ProjectTodoListViewModel(
                projectsTasksUseCase, u.users, u.projectDetails, u.changeTask, u.columns, u.deleteTask, u.saveTaskDiff,
                graph.sessionRemoteSource, core.syncChannel, core.syncStateChannel, u.completenessChecker, u.taskFilter,
            )
        },
        ProjectCalendarViewModel::class.java to Provider {
            ProjectCalendarViewModel(
                projectsTasksUseCase, u.users, u.projectDetails, u.changeTask, u.deleteTask, u.saveTaskDiff,
                graph.sessionRemoteSource, u.completenessChecker, graph.appPreferences, u.taskFilter,
            )
        },
        ProjectTrackerViewModel::class.java to Provider {
            // The tracker gets its own DBUpdateManager, built by dbUpdateManager for this view
            // model alone. It takes no completeness checker or session source directly; the
            // manager takes the session source instead.
            ProjectTrackerViewModel(
                projectsTasksUseCase, u.users, u.projectDetails, u.changeTask, u.saveTaskDiff, dbUpdateManager(u),
                core.syncChannel, core.syncStateChannel, u.deleteTask, u.taskFilter,
            )
        },
        ProjectDetailsViewModel::class.java to Provider {
            // Project-level edits here go through saveProjectDiff rather than the task saver. The
            // template use case gets a ClipboardSource service created from authRetrofit on each
            // call.
            ProjectDetailsViewModel(
                u.projectDetails, u.users, graph.projectsDatabase, u.saveProjectDiff, graph.getUserInfoUseCase,
                graph.premiumInfoUseCase, MakeTemplateFromProjectUseCaseImpl(graph.authRetrofit.create(ClipboardSource::class.java)),
                core.syncChannel, core.syncStateChannel,
            )
        },
        CreateProjectViewModel::class.java to Provider {
            // Each call wires a new CreateProjectInteractorImpl from new order and status
            // adapters, a new column creator (because createColumns is a getter) and the shared
            // addUsers.
            CreateProjectViewModel(
                u.users,
                CreateProjectInteractorImpl(
                    SaveProjectsOrderImpl(graph.projectsDatabase), TaskStatusUpdaterAdapter(graph.projectsDatabase),
                    u.createColumns, u.addUsers,
                ),
                u.projectDetails, u.saveProjectDiff, graph.premiumInfoUseCase, core.syncChannel, core.syncStateChannel,
                graph.analytics, graph.context, core.workManager,
            )
        },
        TaskSearchViewModel::class.java to Provider {
            // DeleteUsersUseCaseImpl gets its own ProjectDetailsDatabaseImpl over graph.database,
            // separate from the one inside projectDetails, and it receives saveTaskDiff, while the
            // view model itself gets saveProjectDiff.
            TaskSearchViewModel(
                u.projectDetails,
                DeleteUsersUseCaseImpl(graph.projectsDatabase, ProjectDetailsDatabaseImpl(graph.database), graph.tasksDatabase, u.saveTaskDiff),
                u.addUsers, u.users, u.saveProjectDiff, graph.analytics,
            )
        },
        ProjectBoardAddColumnViewModel::class.java to Provider {
            ProjectBoardAddColumnViewModel(
                u.columns, u.createColumns, DeleteProjectColumnUseCaseImpl(graph.tasksDatabase, u.saveColumnDiff),
            )
        },
        ChangeColumnOrderViewModel::class.java to Provider { ChangeColumnOrderViewModel(u.columns) },
        ProjectColumnsViewModel::class.java to Provider {
            // This is the only view model in the map given projectsUseCase rather than
            // projectsTasksUseCase. TaskDetailsAdapter is built new for it.
            ProjectColumnsViewModel(
                graph.context, projectsUseCase, u.columns, u.users, u.projectDetails, TaskDetailsAdapter(graph.tasksDatabase),
            )
        },
        ProjectBoardViewModel::class.java to Provider {
            ProjectBoardViewModel(
                projectsTasksUseCase, u.users, u.projectDetails, u.columns, u.createColumns, u.changeTask, u.saveTaskDiff,
                graph.sessionRemoteSource, u.completenessChecker, graph.appPreferences, core.syncChannel,
                core.syncStateChannel, u.taskFilter,
            )
        },
        ProjectTableViewModel::class.java to Provider {
            ProjectTableViewModel(
                projectsTasksUseCase, u.users, u.changeTask, u.projectDetails, u.columns, u.deleteTask, u.saveTaskDiff,
                graph.sessionRemoteSource, u.completenessChecker, u.taskFilter, graph.appPreferences, core.syncChannel,
                core.syncStateChannel,
            )
        },
        EditTaskViewModel::class.java to Provider {
            // Each call builds its own TaskDetailsAdapter, DeleteTaskUseCaseImpl, file upload API
            // and DBUpdateManager, alongside the shared deleteTask interactor. saveTaskDiff is
            // passed in two positions.
            EditTaskViewModel(
                TaskDetailsAdapter(graph.tasksDatabase), u.projectDetails, u.columns, graph.usersDatabase, u.users, u.changeTask,
                DeleteTaskUseCaseImpl(graph.tasksDatabase), u.saveTaskDiff, graph.sessionRemoteSource, graph.premiumInfoUseCase,
                FileUploadApi(graph.authRetrofit.create(FileService::class.java)), DeleteProjectTasksUseCaseImpl(graph.tasksDatabase),
                u.saveTaskDiff, graph.shareRemoteSource, AddTaskFileUseCaseImpl(graph.tasksDatabase),
                TaskSourceAdapter(graph.tasksDatabase), graph.profileRemoteSource, FileMapper, dbUpdateManager(u), graph.analytics,
                core.syncChannel, core.syncStateChannel, u.deleteTask,
            )
        },
    )
}

/** Saves a task's changes and asks for a sync (the tracker's and task editor's TaskUpdater). */
private fun MainObjects.dbUpdateManager(u: ProjectUseCases) = DBUpdateManager(
    graph.core.coroutineScope, graph.core.syncStateChannel, projectsTasksUseCase, u.changeTask, u.saveTaskDiff, graph.sessionRemoteSource,
)

/** The worker's DeleteProjectUseCase. */
internal val MainObjects.deleteProjectUseCase get() = projectUseCases.deleteProject

/** One value per [MainObjects] (a new graph gets new use cases). */
private fun <T : Any> lazyPerObject(make: (MainObjects) -> T) =
    object : kotlin.properties.ReadOnlyProperty<MainObjects, T> {
        // WeakHashMap matches keys with equals and hashCode. Every read and write of this map goes
        // through the lock in getValue.
        private val values = java.util.WeakHashMap<MainObjects, T>()
        // Running getOrPut under the map's lock makes the lookup and the insert one step, so
        // concurrent first reads for the same receiver get one value and make runs once for that
        // key.
        override fun getValue(thisRef: MainObjects, property: kotlin.reflect.KProperty<*>): T =
            synchronized(values) { values.getOrPut(thisRef) { make(thisRef) } }
    }
