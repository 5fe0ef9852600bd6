package app.di2;

import app.deeplink.TasksCompletenessChecker;
import app.files.ConfigRepository;
import app.files.StatusRepository;
import app.repository.PremiumStatusSource;
import account.DeleteAccountUseCase;
import datasource.CommentRemoteSource;
import datasource.SessionRemoteSource;
import usecase.CalendarRepository;
import usecase.ChangeProjectTaskUseCase;
import usecase.ColumnRepository;
import usecase.OverdueTasksCallable;
import usecase.ProjectDataSource;
import usecase.TokenRepository;
import resources.StringProvider;
import app.preferences.AppPreferences;
import ui.viewmodels.DashboardViewModel2;
import ui.viewmodels.MainViewModel;

/**
 * One class serves two view models: factoryKind 0 builds DashboardViewModel2, and any other value
 * builds MainViewModel. Because the providers are raw, nothing is type-checked until get() casts.
 */
public final class TaskUseCaseFactory implements va.c_2 {
    public final int factoryKind;
    /**
     * Field names describe kind 0. Under other kinds the fields carry the types cast in the
     * default branch.
     */
    public final nb.a_2 appPrefsProvider;
    public final nb.a_2 userInfoProvider;
    public final nb.a_2 projectsProvider;
    public final nb.a_2 completenessCheckerProvider;
    public final nb.a_2 saveTaskDiffProvider;
    public final nb.a_2 syncOrdersProvider;
    public final nb.a_2 projectsTasksProvider;
    public final nb.a_2 productivityProvider;
    public final nb.a_2 changeTaskProvider;

    /**
     * factoryKind comes last, and the provider parameters are ordered differently from the fields,
     * so callers must wire by this parameter order.
     */
    public TaskUseCaseFactory(
            nb.a_2 userInfoProvider,
            nb.a_2 projectsTasksProvider,
            nb.a_2 projectsProvider,
            nb.a_2 changeTaskProvider,
            nb.a_2 saveTaskDiffProvider,
            nb.a_2 syncOrdersProvider,
            nb.a_2 productivityProvider,
            nb.a_2 appPrefsProvider,
            nb.a_2 completenessCheckerProvider,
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
    }

    @Override
    public Object get() {
        // The same providers carry different dependencies for each factory kind.
        switch (this.factoryKind) {
            case 0:
                {
                    // A provider wired for the other kind is accepted by the constructor and fails
                    // only here, with ClassCastException.
                    StatusRepository userInfo = (StatusRepository) this.userInfoProvider.get();
                    CalendarRepository projectsTasks = (CalendarRepository) this.projectsTasksProvider.get();
                    ProjectDataSource projects = (ProjectDataSource) this.projectsProvider.get();
                    ChangeProjectTaskUseCase changeTask = (ChangeProjectTaskUseCase) this.changeTaskProvider.get();
                    CommentRemoteSource saveTaskDiff = (CommentRemoteSource) this.saveTaskDiffProvider.get();
                    SessionRemoteSource syncOrders = (SessionRemoteSource) this.syncOrdersProvider.get();
                    ColumnRepository productivity = (ColumnRepository) this.productivityProvider.get();
                    AppPreferences appPrefs = (AppPreferences) this.appPrefsProvider.get();
                    TasksCompletenessChecker checker = (TasksCompletenessChecker) this.completenessCheckerProvider.get();
                    bc.k_2.f("getUserInfoUseCase", userInfo);
                    bc.k_2.f("getProjectsTasksUseCase", projectsTasks);
                    bc.k_2.f("getProjectsUseCase", projects);
                    bc.k_2.f("changeProjectTaskUseCase", changeTask);
                    bc.k_2.f("saveTaskDiffUseCase", saveTaskDiff);
                    bc.k_2.f("syncOrdersUseCase", syncOrders);
                    bc.k_2.f("productivityChartValueUseCase", productivity);
                    bc.k_2.f("appPrefs", appPrefs);
                    bc.k_2.f("tasksCompletenessChecker", checker);
                    return new DashboardViewModel2(
                            userInfo,
                            projectsTasks,
                            projects,
                            changeTask,
                            saveTaskDiff,
                            syncOrders,
                            productivity,
                            appPrefs,
                            checker
                    );
                }
            default:
                {
                    // Here userInfoProvider yields a ConfigRepository, projectsProvider a
                    // StatusRepository, changeTaskProvider an OverdueTasksCallable,
                    // saveTaskDiffProvider a TokenRepository, syncOrdersProvider a
                    // PremiumStatusSource, productivityProvider a raw kc.e_2, appPrefsProvider a
                    // DeleteAccountUseCase and completenessCheckerProvider a StringProvider.
                    ConfigRepository configRepository = (ConfigRepository) this.userInfoProvider.get();
                    CalendarRepository projectsTasks = (CalendarRepository) this.projectsTasksProvider.get();
                    StatusRepository statusRepository = (StatusRepository) this.projectsProvider.get();
                    OverdueTasksCallable overdueTasks = (OverdueTasksCallable) this.changeTaskProvider.get();
                    TokenRepository tokenRepository = (TokenRepository) this.saveTaskDiffProvider.get();
                    PremiumStatusSource premiumStatus = (PremiumStatusSource) this.syncOrdersProvider.get();
                    kc.e_2 channel = (kc.e_2) this.productivityProvider.get();
                    DeleteAccountUseCase deleteAccount = (DeleteAccountUseCase) this.appPrefsProvider.get();
                    StringProvider stringProvider = (StringProvider) this.completenessCheckerProvider.get();
                    // Unlike kind 0, no value goes through bc.k_2.f before construction.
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
