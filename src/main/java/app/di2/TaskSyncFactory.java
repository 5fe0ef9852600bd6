/*
 * Builds a NoDeadlineTasksViewModel on each get() call from seven javax.inject providers. It
 * follows the same flow as TaskDataFactory: fetch all seven values, check each with
 * Intrinsics.checkNotNullParameter under its parameter name, then construct. It shares the
 * CalendarRepository, ChangeProjectTaskUseCase, DeleteTaskInteractor, CommentRemoteSource and
 * SessionRemoteSource types with TaskDataFactory, and adds a BoardRepository and an
 * AppPreferences.
 */
package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import usecases.BoardRepository;
import usecases.CalendarRepository;
import usecases.ChangeProjectTaskUseCase;
import interactors.DeleteTaskInteractor;
import datasource.CommentRemoteSource;
import datasource.SessionRemoteSource;
import app.preferences.AppPreferences;
import ui.viewmodels.NoDeadlineTasksViewModel;

public final class TaskSyncFactory implements Factory {
    public final Provider<CalendarRepository> projectsTasksProvider;
    public final Provider<BoardRepository> usersProvider;
    public final Provider<ChangeProjectTaskUseCase> changeTaskProvider;
    public final Provider<DeleteTaskInteractor> deleteTaskProvider;
    public final Provider<CommentRemoteSource> saveTaskDiffProvider;
    public final Provider<SessionRemoteSource> syncOrdersProvider;
    /**
     * This AppPreferences is app.preferences.AppPreferences, a different type from the
     * preferences.AppPreferences that UserInfoFactory injects.
     */
    public final Provider<AppPreferences> appPrefsProvider;

    public TaskSyncFactory(
            Provider<CalendarRepository> projectsTasksProvider,
            Provider<BoardRepository> usersProvider,
            Provider<ChangeProjectTaskUseCase> changeTaskProvider,
            Provider<DeleteTaskInteractor> deleteTaskProvider,
            Provider<CommentRemoteSource> saveTaskDiffProvider,
            Provider<SessionRemoteSource> syncOrdersProvider,
            Provider<AppPreferences> appPrefsProvider
    ) {
        this.projectsTasksProvider = projectsTasksProvider;
        this.usersProvider = usersProvider;
        this.changeTaskProvider = changeTaskProvider;
        this.deleteTaskProvider = deleteTaskProvider;
        this.saveTaskDiffProvider = saveTaskDiffProvider;
        this.syncOrdersProvider = syncOrdersProvider;
        this.appPrefsProvider = appPrefsProvider;
    }

    @Override
    public Object get() {
        // Fetch order, check order and constructor argument order are the same, so useCase4
        // (CalendarRepository) comes before useCase3 (BoardRepository) throughout.
        CalendarRepository useCase4 = projectsTasksProvider.get();
        BoardRepository useCase3 = usersProvider.get();
        ChangeProjectTaskUseCase useCase10 = changeTaskProvider.get();
        DeleteTaskInteractor useCase14 = deleteTaskProvider.get();
        CommentRemoteSource useCase16 = saveTaskDiffProvider.get();
        SessionRemoteSource useCase17 = syncOrdersProvider.get();
        AppPreferences appPrefs = appPrefsProvider.get();

        // A null from any provider throws at its check, naming the parameter, before the view
        // model exists. For example, a null from appPrefsProvider throws under the name appPrefs
        // after the six earlier checks pass.
        Intrinsics.checkNotNullParameter(useCase4, "getProjectsTasksUseCase");
        Intrinsics.checkNotNullParameter(useCase3, "getUsersUseCase");
        Intrinsics.checkNotNullParameter(useCase10, "changeProjectTaskUseCase");
        Intrinsics.checkNotNullParameter(useCase14, "deleteTaskInteractor");
        Intrinsics.checkNotNullParameter(useCase16, "saveTaskDiffUseCase");
        Intrinsics.checkNotNullParameter(useCase17, "syncOrdersUseCase");
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");

        return new NoDeadlineTasksViewModel(
                useCase4, useCase3, useCase10, useCase14,
                useCase16, useCase17, appPrefs
        );
    }
}
