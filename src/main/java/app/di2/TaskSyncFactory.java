package app.di2;

import usecase.BoardRepository;
import usecase.CalendarRepository;
import usecase.ChangeProjectTaskUseCase;
import interactors.DeleteTaskInteractor;
import datasource.CommentRemoteSource;
import datasource.SessionRemoteSource;
import app.preferences.AppPreferences;
import ui.viewmodels.NoDeadlineTasksViewModel;

/**
 * Builds a new NoDeadlineTasksViewModel on every get(), and each of the seven providers is asked
 * once per call.
 */
public final class TaskSyncFactory implements va.c_2 {
    public final nb.a_2<CalendarRepository> projectsTasksProvider;
    public final nb.a_2<BoardRepository> usersProvider;
    public final nb.a_2<ChangeProjectTaskUseCase> changeTaskProvider;
    public final nb.a_2<DeleteTaskInteractor> deleteTaskProvider;
    public final nb.a_2<CommentRemoteSource> saveTaskDiffProvider;
    public final nb.a_2<SessionRemoteSource> syncOrdersProvider;
    public final nb.a_2<AppPreferences> appPrefsProvider;

    public TaskSyncFactory(
            nb.a_2<CalendarRepository> projectsTasksProvider,
            nb.a_2<BoardRepository> usersProvider,
            nb.a_2<ChangeProjectTaskUseCase> changeTaskProvider,
            nb.a_2<DeleteTaskInteractor> deleteTaskProvider,
            nb.a_2<CommentRemoteSource> saveTaskDiffProvider,
            nb.a_2<SessionRemoteSource> syncOrdersProvider,
            nb.a_2<AppPreferences> appPrefsProvider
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
        // Values are fetched in constructor-argument order, with the CalendarRepository before the
        // BoardRepository. Keep that order if the parameters change.
        CalendarRepository useCase4 = projectsTasksProvider.get();
        BoardRepository useCase3 = usersProvider.get();
        ChangeProjectTaskUseCase useCase10 = changeTaskProvider.get();
        DeleteTaskInteractor useCase14 = deleteTaskProvider.get();
        CommentRemoteSource useCase16 = saveTaskDiffProvider.get();
        SessionRemoteSource useCase17 = syncOrdersProvider.get();
        AppPreferences appPrefs = appPrefsProvider.get();

        // Labels match the ones used for the same values elsewhere, so "getUsersUseCase" is the
        // BoardRepository here just as in ProjectDetailsFactory.
        bc.k_2.f("getProjectsTasksUseCase", useCase4);
        bc.k_2.f("getUsersUseCase", useCase3);
        bc.k_2.f("changeProjectTaskUseCase", useCase10);
        bc.k_2.f("deleteTaskInteractor", useCase14);
        bc.k_2.f("saveTaskDiffUseCase", useCase16);
        bc.k_2.f("syncOrdersUseCase", useCase17);
        bc.k_2.f("appPrefs", appPrefs);

        return new NoDeadlineTasksViewModel(
                useCase4, useCase3, useCase10, useCase14,
                useCase16, useCase17, appPrefs
        );
    }
}
