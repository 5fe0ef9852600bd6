/*
 * Getter properties hand over the graph's objects on each read, while lazy properties build their
 * object once and keep it. The savers built here share instances, because drawerBinding is given
 * the same toolbarBinding and tasksBinding the class exposes.
 */
package app.sync.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppGraph
import datasource.LinkRemoteSource
import datasource.MergeRemoteSource
import datasource.ProfileRemoteSource
import datasource.SessionRemoteSource
import datasource.ShareRemoteSource
import initialsync.InitialSyncViewModel
import ru.cylara.sync.impl.ui.fragments.InitialSyncFragment
import sync.SyncDBUseCaseImpl
import sync.diffs.ProjectDataDiffSaver
import sync.diffs.ProjectDataDiffStore
import sync.diffs.TaskDiffSaver
import viewmodel.ViewModelFactoryImpl
import javax.inject.Provider

/**
 * The sync component: the sync engine, the change-log savers every screen writes through, and the
 * initial-sync screen with its view model.
 */
class SyncGraph(private val graph: AppGraph) : InitialSyncHandler {

    /**
     * Built on first read and kept, so drawerBinding and any other reader get this one store.
     */
    override val tasksBinding by lazy { ProjectDataDiffStore(graph.projectStatusDiffs) }
    override val calendarBinding: LinkRemoteSource get() = graph.linkRemoteSource
    override val navigationBinding by lazy { SyncDBUseCaseImpl(graph.datasetApi, graph.projectsDatabase, graph.tasksDatabase) }
    override val dialogBinding get() = graph.profileSync
    override val headerBinding get() = graph.syncEngine
    override val toolbarBinding by lazy { TaskDiffSaver(graph.tasksDatabase, graph.taskDiffs, graph.fileDiffs, graph.checklistDiffs) }
    override val sheetBinding: ShareRemoteSource get() = graph.shareRemoteSource
    /**
     * Reading this first also builds toolbarBinding and tasksBinding, so the project saver writes
     * through the same task saver and status store as the other properties.
     */
    override val drawerBinding by lazy { ProjectDataDiffSaver(graph.tasksDatabase, graph.projectDiffs, toolbarBinding, tasksBinding) }
    override val listBinding: SessionRemoteSource get() = graph.sessionRemoteSource
    override val emptyStateBinding: MergeRemoteSource get() = graph.mergeRemoteSource
    override val footerBinding: ProfileRemoteSource get() = graph.profileRemoteSource

    /**
     * Built once, on its first read, and it maps only InitialSyncViewModel. Each call of that
     * Provider constructs a new view model from the graph's sync pieces, preferences, account
     * store and sync state channel.
     */
    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        ViewModelFactoryImpl(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                InitialSyncViewModel::class.java to Provider {
                    InitialSyncViewModel(
                        graph.profileSync, graph.usersSync, graph.projectsSync, graph.tasksSync,
                        graph.appPreferences, graph.accountStore, graph.core.syncStateChannel,
                    )
                },
            )
        )
    }

    /**
     * Gives the fragment its base URL, preferences and analytics from the graph. Every fragment
     * passed in gets the same lazily built factory.
     */
    override fun onSyncStarted(fragment: InitialSyncFragment) {
        fragment.baseUrl = graph.baseUrl
        fragment.vmFactory = viewModelFactory
        fragment.appPrefs = graph.appPreferences
        fragment.analytics = graph.analytics
    }
}
