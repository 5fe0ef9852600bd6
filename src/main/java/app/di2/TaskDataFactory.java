package app.di2;

import app.deeplink.TasksCompletenessChecker;
import app.files.StatusRepository;
import datasource.CommentRemoteSource;
import datasource.SessionRemoteSource;
import usecase.CalendarRepository;
import usecase.ChangeProjectTaskUseCase;
import usecase.ColumnRepository;
import usecase.ProjectDataSource;
import interactors.DeleteTaskInteractor;
import preferences.Preferences;
import ui.viewmodels.TaskDetailViewModel;

/**
 * Builds a new TaskDetailViewModel on every get() from eleven providers, each asked once per call.
 */
public final class TaskDataFactory implements va.c_2 {
    /**
     * Field names follow use-case roles, not the provided types. For example, userInfoProvider
     * supplies a StatusRepository and syncOrdersProvider a SessionRemoteSource.
     */
    public final nb.a_2<StatusRepository> userInfoProvider;
    public final nb.a_2<CalendarRepository> projectsTasksProvider;
    public final nb.a_2<ProjectDataSource> projectsProvider;
    public final nb.a_2<ColumnRepository> productivityProvider;
    public final nb.a_2<ChangeProjectTaskUseCase> changeTaskProvider;
    public final nb.a_2<DeleteTaskInteractor> deleteTaskProvider;
    public final nb.a_2<CommentRemoteSource> saveTaskDiffProvider;
    public final nb.a_2<SessionRemoteSource> syncOrdersProvider;
    public final nb.a_2<kc.e_2<ob.j_2>> userChannelProvider;
    public final nb.a_2<kc.e_2<Preferences>> stateChannelProvider;
    public final nb.a_2<TasksCompletenessChecker> completenessCheckerProvider;

    public TaskDataFactory(
            nb.a_2<StatusRepository> userInfoProvider,
            nb.a_2<CalendarRepository> projectsTasksProvider,
            nb.a_2<ProjectDataSource> projectsProvider,
            nb.a_2<ColumnRepository> productivityProvider,
            nb.a_2<ChangeProjectTaskUseCase> changeTaskProvider,
            nb.a_2<DeleteTaskInteractor> deleteTaskProvider,
            nb.a_2<CommentRemoteSource> saveTaskDiffProvider,
            nb.a_2<SessionRemoteSource> syncOrdersProvider,
            nb.a_2<kc.e_2<ob.j_2>> userChannelProvider,
            nb.a_2<kc.e_2<Preferences>> stateChannelProvider,
            nb.a_2<TasksCompletenessChecker> completenessCheckerProvider
    ) {
        this.userInfoProvider = userInfoProvider;
        this.projectsTasksProvider = projectsTasksProvider;
        this.projectsProvider = projectsProvider;
        this.productivityProvider = productivityProvider;
        this.changeTaskProvider = changeTaskProvider;
        this.deleteTaskProvider = deleteTaskProvider;
        this.saveTaskDiffProvider = saveTaskDiffProvider;
        this.syncOrdersProvider = syncOrdersProvider;
        this.userChannelProvider = userChannelProvider;
        this.stateChannelProvider = stateChannelProvider;
        this.completenessCheckerProvider = completenessCheckerProvider;
    }

    @Override
    public Object get() {
        // Every value is fetched before any reaches bc.k_2.f or the constructor, so a provider
        // that throws leaves no view model built.
        StatusRepository useCase1 = userInfoProvider.get();
        CalendarRepository useCase4 = projectsTasksProvider.get();
        ProjectDataSource useCase5 = projectsProvider.get();
        ColumnRepository useCase6 = productivityProvider.get();
        ChangeProjectTaskUseCase useCase10 = changeTaskProvider.get();
        DeleteTaskInteractor useCase14 = deleteTaskProvider.get();
        CommentRemoteSource useCase16 = saveTaskDiffProvider.get();
        SessionRemoteSource useCase17 = syncOrdersProvider.get();
        kc.e_2<ob.j_2> channel = userChannelProvider.get();
        kc.e_2<Preferences> prefsChannel = stateChannelProvider.get();
        TasksCompletenessChecker checker = completenessCheckerProvider.get();

        // Labels match the ones the other factories use for the same values, such as
        // "syncOrdersUseCase" for the SessionRemoteSource in UserInfoFactory and TaskSyncFactory.
        bc.k_2.f("getUserInfoUseCase", useCase1);
        bc.k_2.f("getProjectsTasksUseCase", useCase4);
        bc.k_2.f("getProjectsUseCase", useCase5);
        bc.k_2.f("getProductivityChartValueUseCase", useCase6);
        bc.k_2.f("changeProjectTaskUseCase", useCase10);
        bc.k_2.f("deleteTaskInteractor", useCase14);
        bc.k_2.f("saveTaskDiffUseCase", useCase16);
        bc.k_2.f("syncOrdersUseCase", useCase17);
        bc.k_2.f("syncChannel", channel);
        bc.k_2.f("syncBroadcastChannel", prefsChannel);
        bc.k_2.f("tasksCompletenessChecker", checker);

        // The order must match TaskDetailViewModel's constructor, with the ob.j_2 channel before
        // the Preferences channel.
        return new TaskDetailViewModel(
                useCase1, useCase4, useCase5, useCase6, useCase10, useCase14,
                useCase16, useCase17, channel, prefsChannel, checker
        );
    }
}
