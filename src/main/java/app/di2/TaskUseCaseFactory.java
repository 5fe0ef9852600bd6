/*
 * Turns ten raw javax.inject providers and an int selector, fixed at construction, into a view
 * model on each get() call. The chosen branch decides how each provider's result is cast, so one
 * provider slot carries a different type in each branch. A provider wired for the other branch
 * fails with a ClassCastException at the cast. The zero branch checks every value with
 * Intrinsics.checkNotNullParameter, and nothing is cached between calls.
 */
package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;

import app.deeplink.TasksCompletenessChecker;
import app.files.ConfigRepository;
import app.files.StatusRepository;
import app.repository.PremiumStatusSource;
import account.DeleteAccountUseCase;
import datasource.CommentRemoteSource;
import datasource.SessionRemoteSource;
import usecases.CalendarRepository;
import usecases.ChangeProjectTaskUseCase;
import usecases.ColumnRepository;
import usecases.RecentProjectsUseCase;
import usecases.ProjectDataSource;
import usecases.TokenRepository;
import resources.StringProvider;
import app.preferences.AppPreferences;
import ui.viewmodels.DashboardViewModel;
import usecases.HomeLiveDataSource;
import ui.viewmodels.MainViewModel;

/**
 * One class serves two view models: factoryKind 0 builds DashboardViewModel, and any other value
 * builds MainViewModel. Because the providers are raw, nothing is type-checked until get() casts.
 */
public final class TaskUseCaseFactory implements Factory {
    /**
     * Read in get() on every call. Because it is final, it selects the same branch for the whole
     * life of the object.
     */
    public final int factoryKind;
    /**
     * The field names follow the roles in the zero branch. In the other branch several of these
     * slots carry different types.
     */
    public final Provider appPrefsProvider;
    public final Provider userInfoProvider;
    public final Provider projectsProvider;
    public final Provider completenessCheckerProvider;
    public final Provider saveTaskDiffProvider;
    public final Provider syncOrdersProvider;
    public final Provider projectsTasksProvider;
    public final Provider productivityProvider;
    public final Provider changeTaskProvider;
    /**
     * Only the zero branch reads homeLiveDataProvider. The other branch never calls it.
     */
    public final Provider homeLiveDataProvider;

    /**
     * The int selector is the last parameter, and the parameter order differs from the field
     * declaration order. Callers must follow this list: userInfo, projectsTasks, projects,
     * changeTask, saveTaskDiff, syncOrders, productivity, appPrefs, completenessChecker,
     * homeLiveData, then the kind.
     */
    public TaskUseCaseFactory(
            Provider userInfoProvider,
            Provider projectsTasksProvider,
            Provider projectsProvider,
            Provider changeTaskProvider,
            Provider saveTaskDiffProvider,
            Provider syncOrdersProvider,
            Provider productivityProvider,
            Provider appPrefsProvider,
            Provider completenessCheckerProvider,
            Provider homeLiveDataProvider,
            int factoryKind
    ) {
        this.factoryKind = factoryKind;
        this.userInfoProvider = userInfoProvider;
        this.projectsTasksProvider = projectsTasksProvider;
        this.projectsProvider = projectsProvider;
        this.changeTaskProvider = changeTaskProvider;
        this.saveTaskDiffProvider = saveTaskDiffProvider;
        this.syncOrdersProvider = syncOrdersProvider;
        this.productivityProvider = productivityProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.completenessCheckerProvider = completenessCheckerProvider;
        this.homeLiveDataProvider = homeLiveDataProvider;
    }

    @Override
    public Object get() {
        // The same providers carry different dependencies for each factory kind.
        switch (this.factoryKind) {
            // Nine values are fetched and cast first, and each cast throws a ClassCastException if
            // its provider returns another type. A null passes the cast and is caught by its check
            // below.
            case 0:
                {
                    StatusRepository userInfo = (StatusRepository) this.userInfoProvider.get();
                    CalendarRepository projectsTasks = (CalendarRepository) this.projectsTasksProvider.get();
                    ProjectDataSource projects = (ProjectDataSource) this.projectsProvider.get();
                    ChangeProjectTaskUseCase changeTask = (ChangeProjectTaskUseCase) this.changeTaskProvider.get();
                    CommentRemoteSource saveTaskDiff = (CommentRemoteSource) this.saveTaskDiffProvider.get();
                    SessionRemoteSource syncOrders = (SessionRemoteSource) this.syncOrdersProvider.get();
                    ColumnRepository productivity = (ColumnRepository) this.productivityProvider.get();
                    AppPreferences appPrefs = (AppPreferences) this.appPrefsProvider.get();
                    TasksCompletenessChecker checker = (TasksCompletenessChecker) this.completenessCheckerProvider.get();
                    // Each label names the DashboardViewModel role. For example, a null from
                    // productivityProvider throws naming productivityChartValueUseCase, whereas
                    // TaskDataFactory labels the same type getProductivityChartValueUseCase.
                    Intrinsics.checkNotNullParameter(userInfo, "getUserInfoUseCase");
                    Intrinsics.checkNotNullParameter(projectsTasks, "getProjectsTasksUseCase");
                    Intrinsics.checkNotNullParameter(projects, "getProjectsUseCase");
                    Intrinsics.checkNotNullParameter(changeTask, "changeProjectTaskUseCase");
                    Intrinsics.checkNotNullParameter(saveTaskDiff, "saveTaskDiffUseCase");
                    Intrinsics.checkNotNullParameter(syncOrders, "syncOrdersUseCase");
                    Intrinsics.checkNotNullParameter(productivity, "productivityChartValueUseCase");
                    Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
                    Intrinsics.checkNotNullParameter(checker, "tasksCompletenessChecker");
                    // homeLiveDataProvider is called only after all nine checks pass, so a null
                    // earlier means this provider is never asked. Its own value is checked under
                    // the name repository.
                    HomeLiveDataSource homeLiveData = (HomeLiveDataSource) this.homeLiveDataProvider.get();
                    Intrinsics.checkNotNullParameter(homeLiveData, "repository");
                    return new DashboardViewModel(
                            userInfo,
                            projectsTasks,
                            projects,
                            changeTask,
                            saveTaskDiff,
                            syncOrders,
                            productivity,
                            appPrefs,
                            checker,
                            homeLiveData
                    );
                }
            // Any kind other than 0, such as 1 or -1, lands here.
            default:
                {
                    // Here userInfoProvider yields a ConfigRepository, projectsProvider a
                    // StatusRepository, changeTaskProvider a RecentProjectsUseCase,
                    // saveTaskDiffProvider a TokenRepository, syncOrdersProvider a
                    // PremiumStatusSource, productivityProvider a raw kc.e_2, appPrefsProvider a
                    // DeleteAccountUseCase and completenessCheckerProvider a StringProvider.
                    ConfigRepository configRepository = (ConfigRepository) this.userInfoProvider.get();
                    // projectsTasksProvider is the only slot that is read as a CalendarRepository
                    // in both branches.
                    CalendarRepository projectsTasks = (CalendarRepository) this.projectsTasksProvider.get();
                    StatusRepository statusRepository = (StatusRepository) this.projectsProvider.get();
                    RecentProjectsUseCase overdueTasks = (RecentProjectsUseCase) this.changeTaskProvider.get();
                    TokenRepository tokenRepository = (TokenRepository) this.saveTaskDiffProvider.get();
                    PremiumStatusSource premiumStatus = (PremiumStatusSource) this.syncOrdersProvider.get();
                    // The cast target is the raw Channel type, so any element type passes.
                    Channel channel = (Channel) this.productivityProvider.get();
                    DeleteAccountUseCase deleteAccount = (DeleteAccountUseCase) this.appPrefsProvider.get();
                    StringProvider stringProvider = (StringProvider) this.completenessCheckerProvider.get();
                    // A null from any provider in this branch passes its cast and reaches
                    // MainViewModel unchanged.
                    return new MainViewModel(
                            configRepository,
                            projectsTasks,
                            statusRepository,
                            overdueTasks,
                            tokenRepository,
                            premiumStatus,
                            channel,
                            deleteAccount,
                            stringProvider
                    );
                }
        }
    }
}
