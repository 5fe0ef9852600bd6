/*
 * Creates a DashboardDetailsViewModel on each get() call, using Dagger's Factory interface and
 * javax.inject Providers for its eleven dependencies. get() reads every provider once, then checks
 * each value with Kotlin's Intrinsics.checkNotNullParameter under its parameter name, and builds
 * the view model only when all checks pass. Because the checks come after all the fetches, a null
 * from the first provider is reported only after the other ten have already run. Nothing is
 * cached, so each get() queries every provider again.
 */
package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;

import app.deeplink.TasksCompletenessChecker;
import app.files.StatusRepository;
import datasource.CommentRemoteSource;
import datasource.SessionRemoteSource;
import usecases.CalendarRepository;
import usecases.ChangeProjectTaskUseCase;
import usecases.ColumnRepository;
import usecases.ProjectDataSource;
import interactors.DeleteTaskInteractor;
import app.preferences.Preferences;
import ui.viewmodels.DashboardDetailsViewModel;

public final class TaskDataFactory implements Factory {
    public final Provider<StatusRepository> userInfoProvider;
    public final Provider<CalendarRepository> projectsTasksProvider;
    public final Provider<ProjectDataSource> projectsProvider;
    public final Provider<ColumnRepository> productivityProvider;
    public final Provider<ChangeProjectTaskUseCase> changeTaskProvider;
    public final Provider<DeleteTaskInteractor> deleteTaskProvider;
    public final Provider<CommentRemoteSource> saveTaskDiffProvider;
    public final Provider<SessionRemoteSource> syncOrdersProvider;
    /**
     * This Channel<Unit> is labelled syncChannel in get(), the same label NotificationFactory
     * gives its kc.e_2<ob.j_2> channel.
     */
    public final Provider<Channel<Unit>> userChannelProvider;
    /**
     * This Preferences is app.preferences.Preferences, not the preferences.Preferences used by
     * NotificationFactory and ProjectDetailsFactory, so those channels are a different type from
     * this one.
     */
    public final Provider<Channel<Preferences>> stateChannelProvider;
    public final Provider<TasksCompletenessChecker> completenessCheckerProvider;

    /**
     * Providers are stored without checks. A null provider fails with a NullPointerException at
     * its first get() call, before any view model work.
     */
    public TaskDataFactory(
            Provider<StatusRepository> userInfoProvider,
            Provider<CalendarRepository> projectsTasksProvider,
            Provider<ProjectDataSource> projectsProvider,
            Provider<ColumnRepository> productivityProvider,
            Provider<ChangeProjectTaskUseCase> changeTaskProvider,
            Provider<DeleteTaskInteractor> deleteTaskProvider,
            Provider<CommentRemoteSource> saveTaskDiffProvider,
            Provider<SessionRemoteSource> syncOrdersProvider,
            Provider<Channel<Unit>> userChannelProvider,
            Provider<Channel<Preferences>> stateChannelProvider,
            Provider<TasksCompletenessChecker> completenessCheckerProvider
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
        // The suffix numbers skip values, so match each local by its provider. The constructor
        // call below uses them in exactly this fetch order.
        StatusRepository useCase1 = userInfoProvider.get();
        CalendarRepository useCase4 = projectsTasksProvider.get();
        ProjectDataSource useCase5 = projectsProvider.get();
        ColumnRepository useCase6 = productivityProvider.get();
        ChangeProjectTaskUseCase useCase10 = changeTaskProvider.get();
        DeleteTaskInteractor useCase14 = deleteTaskProvider.get();
        CommentRemoteSource useCase16 = saveTaskDiffProvider.get();
        SessionRemoteSource useCase17 = syncOrdersProvider.get();
        Channel<Unit> channel = userChannelProvider.get();
        Channel<Preferences> prefsChannel = stateChannelProvider.get();
        TasksCompletenessChecker checker = completenessCheckerProvider.get();

        // Each check throws an exception naming the given parameter when its value is null. For
        // example, if deleteTaskProvider returns null, the check labelled deleteTaskInteractor
        // throws, the checks after it do not run, and no view model is created.
        Intrinsics.checkNotNullParameter(useCase1, "getUserInfoUseCase");
        Intrinsics.checkNotNullParameter(useCase4, "getProjectsTasksUseCase");
        Intrinsics.checkNotNullParameter(useCase5, "getProjectsUseCase");
        Intrinsics.checkNotNullParameter(useCase6, "getProductivityChartValueUseCase");
        Intrinsics.checkNotNullParameter(useCase10, "changeProjectTaskUseCase");
        Intrinsics.checkNotNullParameter(useCase14, "deleteTaskInteractor");
        Intrinsics.checkNotNullParameter(useCase16, "saveTaskDiffUseCase");
        Intrinsics.checkNotNullParameter(useCase17, "syncOrdersUseCase");
        Intrinsics.checkNotNullParameter(channel, "syncChannel");
        Intrinsics.checkNotNullParameter(prefsChannel, "syncBroadcastChannel");
        Intrinsics.checkNotNullParameter(checker, "tasksCompletenessChecker");

        return new DashboardDetailsViewModel(
                useCase1, useCase4, useCase5, useCase6, useCase10, useCase14,
                useCase16, useCase17, channel, prefsChannel, checker
        );
    }
}
