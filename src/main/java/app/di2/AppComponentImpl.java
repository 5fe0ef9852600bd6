package app.di2;

import coil.ImageLoader;
import androidx.work.WorkManager;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;
import retrofit2.Retrofit;

import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;

import api.AccessApi;
import api.FilesApi;
import api.LinksApi;
import api.PagesApi;
import api.TemplateItemsApi;
import api.TemplatesApi;
import api.UpdatesApi;
import api.UsersApi;

import bindings.PairedFactory;

import com.google.gson.Gson;

import diff.SaveColumnDiffUseCase;
import diff.SaveCommentDiffUseCase;
import diff.SaveNotificationDiffUseCase;
import diff.SaveProjectDiffUseCase;
import diff.SaveReminderDiffUseCase;
import diff.SaveSettingsDiffUseCase;
import diff.SaveTaskDiffUseCase;
import diff.SaveUserDataDiffUseCase;

import domain.AppShortcutsUseCase;
import domain.BlockTrackerUseCase;
import domain.ChangeColumnUseCase;
import domain.ChangeNotificationUseCase;
import usecases.ChangeProjectTaskUseCase;
import domain.ChangeProjectUseCase;
import domain.ChangeTaskOrderUseCase;
import domain.ChangeTeamUseCase;
import domain.CheckAccessUseCase;
import domain.CheckUpdateUseCase;
import domain.CreateFromTemplateUseCase;
import domain.DeleteNotificationUseCase;
import domain.DeleteProjectUseCase;
import domain.DeleteTaskUseCase;
import domain.GetAttachmentsUseCase;
import domain.GetColumnsUseCase;
import domain.GetExpiredTasksUseCase;
import domain.GetLinksUseCase;
import domain.GetMembersUseCase;
import domain.GetNotificationsUseCase;
import domain.GetOverdueCountUseCase;
import domain.GetProjectTasksUseCase;
import domain.GetProjectUseCase;
import domain.GetProjectsUseCase;
import domain.GetSubtasksUseCase;
import domain.GetTaskAssigneesUseCase;
import domain.GetTaskCountUseCase;
import domain.GetTaskHistoryUseCase;
import domain.GetTaskUseCase;
import domain.GetTasksUseCase;
import domain.GetTeamUseCase;
import domain.GetTemplateUseCase;
import domain.GetTodayTasksUseCase;
import domain.GetUnreadNotificationsUseCase;
import domain.GetWidgetTasksUseCase;
import domain.LinkPreviewUseCase;
import domain.LoadPageUseCase;
import domain.LoadTemplatesUseCase;
import domain.SearchUsersUseCase;
import domain.SessionMonitor;
import domain.UpdateWidgetUseCase;
import domain.UploadFileUseCase;

import factories.CombinedFactory;
import factories.CompositeFactory;
import factories.DataSourceFactory;
import factories.RepositoryFactory;
import factories.ServiceFactory;
import factories.UseCaseFactory;

import handlers.AppLinkHandler;
import handlers.AttachmentHelper;
import handlers.TaskReminderScheduler;
import handlers.TaskSyncHandler;

import local.AttachmentDao;
import local.ColumnDao;
import local.LinkDao;
import local.NotificationDao;
import local.ProjectDao;
import local.SearchDao;
import local.SessionDao;
import local.TaskDao;
import local.TeamDao;
import local.UserDao;

import locale.LocaleProvider;

import media.ImageCompressor;

import modules.ModuleFactory;

import app.preferences.AppPreferences;
import prefs.SyncState;

import resources.StringProvider;

import search.GlobalSearchViewModelFactory;

import services.DeviceInfo;
import services.PushTokenManager;

import sync.TaskSync;

import tracking.ActivityTracker;

import uploads.FileUploader;
import uploads.UploadQueue;

import user.GetUserFilesUseCase;
import user.GetUserInfoUseCase;
import user.GetUserLocaleUseCase;
import user.GetUserSettingsUseCase;
import user.ProfileUseCase;

import ui.viewmodels.AddLinkViewModel;
import ui.viewmodels.BlockTrackerDialogViewModel;
import ui.viewmodels.BoardAddColumnViewModel;
import ui.viewmodels.BoardViewModelFactory;
import ui.viewmodels.ChangeColumnOrderViewModel;
import ui.viewmodels.CreateProjectViewModel;
import ui.viewmodels.DashboardDetailsViewModel;
import ui.viewmodels.DashboardViewModel;
import ui.viewmodels.DateSelectionViewModel;
import ui.viewmodels.DateSelectionViewModelFactory;
import ui.viewmodels.DebugViewModel;
import ui.viewmodels.DrawerViewModel;
import ui.viewmodels.EditTaskViewModel;
import ui.viewmodels.EditTeamViewModel;
import ui.viewmodels.FileViewModel;
import ui.viewmodels.GlobalSearchViewModel;
import ui.viewmodels.InviteUserViewModel;
import ui.viewmodels.MainViewModel;
import ui.viewmodels.NoDeadlineTasksViewModel;
import ui.viewmodels.NotificationCounterViewModel;
import ui.viewmodels.NotificationsViewModel;
import ui.viewmodels.ProjectBoardViewModel;
import ui.viewmodels.ProjectCalendarViewModel;
import ui.viewmodels.ProjectDetailsViewModel;
import ui.viewmodels.ProjectFilterViewModel;
import ui.viewmodels.ProjectTableViewModel;
import ui.viewmodels.ProjectTableViewModelFactory;
import ui.viewmodels.ProjectTodoListViewModel;
import ui.viewmodels.ProjectTrackerViewModel;
import ui.viewmodels.ProjectViewModel;
import ui.viewmodels.QuickAddTaskDashboardViewModel;
import ui.viewmodels.QuickAddTaskViewModel;
import ui.viewmodels.SelectOwnerViewModel;
import ui.viewmodels.SelectUsersViewModel;
import ui.viewmodels.SelectableItemInTaskViewModel;
import ui.viewmodels.TemplatesViewModel;
import ui.viewmodels.TodoListViewModelFactory;
import ui.viewmodels.ViewModelBuilder;
import ui.viewmodels.WebViewViewModel;

import widget.ExpiredTaskRemoteAdapter;
import widget.TodayTaskRemoteAdapter;

import ru.cylara.SauApp;
import ru.cylara.broadcastreceiver.MarkNotificationReadBroadcastReceiver;
import ru.cylara.broadcastreceiver.TimezoneChangesReceiver;
import ru.cylara.push.PushService;
import ru.cylara.ui.BlockActivity;
import ru.cylara.ui.MainActivity;
import ru.cylara.ui.SplashActivity;
import ru.cylara.ui.dialogs.AddLinkDialog;
import ru.cylara.ui.dialogs.BlockTrackerDialog;
import ru.cylara.ui.dialogs.ChangeColumnOrderBottomDialog;
import ru.cylara.ui.dialogs.InviteUserDialog;
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog;
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog;
import ru.cylara.ui.dialogs.SelectableItemInTaskBottomDialog;
import ru.cylara.ui.fragments.CreateProjectFragment;
import ru.cylara.ui.fragments.DashboardDetailsFragment;
import ru.cylara.ui.fragments.DashboardFragment;
import ru.cylara.ui.fragments.DateSelectionFragment;
import ru.cylara.ui.fragments.DebugFragment;
import ru.cylara.ui.fragments.EditTaskFragment;
import ru.cylara.ui.fragments.EditTeamFragment;
import ru.cylara.ui.fragments.FileViewFragment;
import ru.cylara.ui.fragments.GlobalSearchFragment;
import ru.cylara.ui.fragments.NoDeadlineTasksFragment;
import ru.cylara.ui.fragments.NotificationsFragment;
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment;
import ru.cylara.ui.fragments.ProjectBoardFragment;
import ru.cylara.ui.fragments.ProjectCalendarFragment;
import ru.cylara.ui.fragments.ProjectDetailsFragment;
import ru.cylara.ui.fragments.ProjectFragment;
import ru.cylara.ui.fragments.ProjectTableFragment;
import ru.cylara.ui.fragments.ProjectTodoListFragment;
import ru.cylara.ui.fragments.ProjectTrackerFragment;
import ru.cylara.ui.fragments.SelectOwnerFragment;
import ru.cylara.ui.fragments.SelectUsersFragment;
import ru.cylara.ui.fragments.TemplatesFragment;
import ru.cylara.ui.fragments.WebViewFragment;
import ru.cylara.ui.widget.TasksWidgetProvider;
import ru.cylara.utils.ApplicationLifecycleListener;
import ru.cylara.workers.DeleteProjectWorker;

// Component that wires the dependency graph and injects app classes.
public final class AppComponentImpl implements AppInjector {

    /**
     * The parent component supplies every binding this class does not build itself. Each nested
     * provider below wraps exactly one of its getters.
     */
    public final AppInjector.ExtendedAppComponent component;
    /**
     * These fields are written only in the constructor. The inject methods below read them and
     * never assign them.
     */
    public StateChannelProvider stateChannelProvider;
    public SyncChannelProvider syncChannelProvider;
    public ActivityTrackerProvider activityTrackerProvider;
    public PushTokenManagerProvider pushTokenManagerProvider;
    public ContextProvider contextProvider;
    public CoroutineScopeProvider coroutineScopeProvider;
    public Provider<SessionMonitor> sessionMonitorProvider;
    public AppPreferencesProvider appPreferencesProvider;
    public Provider<ApplicationLifecycleListener> lifecycleListenerProvider;
    public AnalyticsProvider analyticsProvider;
    public ProjectDaoProvider projectDaoProvider;
    public Provider<GetProjectsUseCase> getProjectsUseCaseProvider;
    public UserInfoUseCaseProvider userInfoUseCaseProvider;
    public UserSettingsUseCaseProvider userSettingsUseCaseProvider;
    public Provider<AppShortcutsUseCase> appShortcutsUseCaseProvider;
    public Provider<UpdateWidgetUseCase> updateWidgetUseCaseProvider;
    public Provider<MutableStateFlow<Pair<Boolean, Boolean>>> fullSyncFlowProvider;
    public Provider<AccessApi> accessApiProvider;
    public DeviceInfoProvider deviceInfoProvider;
    public Provider<CheckAccessUseCase> checkAccessUseCaseProvider;
    public TaskDaoProvider taskDaoProvider;
    public Provider<GetTasksUseCase> getTasksUseCaseProvider;
    public Provider<ChangeProjectTaskUseCase> changeProjectTaskUseCaseProvider;
    public SaveTaskDiffUseCaseProvider saveTaskDiffUseCaseProvider;
    public SaveReminderDiffUseCaseProvider saveReminderDiffUseCaseProvider;
    public Provider<DeleteTaskUseCase> deleteTaskUseCaseProvider;
    public UserDaoProvider userDaoProvider;
    public Provider<GetTaskAssigneesUseCase> getTaskAssigneesUseCaseProvider;
    public Provider<TaskReminderScheduler> taskReminderSchedulerProvider;
    public TaskScreenFactory quickAddTaskDashboardViewModelFactory;
    public RepositoryFactory projectInfoFactory;
    public DashboardDetailsViewModelFactory dashboardDetailsViewModelFactory;
    public Provider<GetMembersUseCase> getMembersUseCaseProvider;
    public DataSourceFactory selectUsersViewModelFactory;
    public ColumnDaoProvider columnDaoProvider;
    public Provider<ChangeProjectUseCase> changeProjectUseCaseProvider;
    public Provider<DeleteProjectUseCase> deleteProjectUseCaseProvider;
    public Provider<GetColumnsUseCase> getColumnsUseCaseProvider;
    public SaveProjectDiffUseCaseProvider saveProjectDiffUseCaseProvider;
    public TeamDaoProvider teamDaoProvider;
    public Provider<GetTeamUseCase> getTeamUseCaseProvider;
    public ScreenFactory projectViewModelFactory;
    public Provider<GetProjectUseCase> getProjectUseCaseProvider;
    public MainRetrofitProvider mainRetrofitProvider;
    public Provider<TemplatesApi> templatesApiProvider;
    public Provider<LoadTemplatesUseCase> loadTemplatesUseCaseProvider;
    public ProjectFilterViewModelFactory projectFilterViewModelFactory;
    public Provider<ChangeTeamUseCase> changeTeamUseCaseProvider;
    public EditTeamViewModelFactory editTeamViewModelFactory;
    public Provider<ChangeColumnUseCase> changeColumnUseCaseProvider;
    public JoinedFactory inviteUserViewModelFactory;
    public SaveColumnDiffUseCaseProvider saveColumnDiffUseCaseProvider;
    public CompositeFactory taskOrderFactory;
    public ProjectDetailsViewModelFactory projectDetailsViewModelFactory;
    public Provider<UsersApi> usersApiProvider;
    public Provider<SearchUsersUseCase> searchUsersUseCaseProvider;
    public SharedFactory selectOwnerViewModelFactory;
    public Provider<GetLinksUseCase> getLinksUseCaseProvider;
    public Provider<LinksApi> linksApiProvider;
    public GsonProvider gsonProvider;
    public Provider<LinkPreviewUseCase> linkPreviewUseCaseProvider;
    public Provider<FilesApi> filesApiProvider;
    public Provider<UploadFileUseCase> uploadFileUseCaseProvider;
    public AddLinkViewModelFactory addLinkViewModelFactory;
    public Provider<GetSubtasksUseCase> getSubtasksUseCaseProvider;
    public Provider<TaskSync> taskSyncProvider;
    public DashboardViewModelFactory dashboardViewModelFactory;
    public Provider<BlockTrackerUseCase> blockTrackerUseCaseProvider;
    public Provider<GetTaskUseCase> getTaskUseCaseProvider;
    public FlowFactory blockTrackerViewModelFactory;
    public UseCaseFactory debugViewModelFactory;
    public CreateProjectViewModelFactory createProjectViewModelFactory;
    public Provider<GetProjectTasksUseCase> getProjectTasksUseCaseProvider;
    public Provider<GetTodayTasksUseCase> getTodayTasksUseCaseProvider;
    public Provider<GetExpiredTasksUseCase> getExpiredTasksUseCaseProvider;
    public SaveSettingsDiffUseCaseProvider saveSettingsDiffUseCaseProvider;
    public Provider<LocaleProvider> localeProviderProvider;
    public Provider<GetTaskCountUseCase> getTaskCountUseCaseProvider;
    public Provider<GetTaskHistoryUseCase> getTaskHistoryUseCaseProvider;
    public SaveCommentDiffUseCaseProvider saveCommentDiffUseCaseProvider;
    public UserLocaleUseCaseProvider userLocaleUseCaseProvider;
    public Provider<TaskSyncHandler> taskSyncHandlerProvider;
    public EditTaskViewModelFactory editTaskViewModelFactory;
    public GroupFactory noDeadlineTasksViewModelFactory;
    public RepositoryFactory boardAddColumnViewModelFactory;
    public Provider<ChangeTaskOrderUseCase> changeTaskOrderUseCaseProvider;
    public CompositeFactory changeColumnOrderViewModelFactory;
    public DataSourceFactory selectableItemInTaskViewModelFactory;
    public QuickAddTaskViewModelFactory quickAddTaskViewModelFactory;
    public Provider<PagesApi> pagesApiProvider;
    public Provider<LoadPageUseCase> loadPageUseCaseProvider;
    public BaseUrlProvider baseUrlProvider;
    public MultiFactory webViewViewModelFactory;
    public Provider<TemplateItemsApi> templateItemsApiProvider;
    public Provider<CreateFromTemplateUseCase> createFromTemplateUseCaseProvider;
    public Provider<GetTemplateUseCase> getTemplateUseCaseProvider;
    public GroupFactory templatesViewModelFactory;
    public NotificationDaoProvider notificationDaoProvider;
    public Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    public Provider<ChangeNotificationUseCase> changeNotificationUseCaseProvider;
    public Provider<DeleteNotificationUseCase> deleteNotificationUseCaseProvider;
    public NotificationsViewModelFactory notificationsViewModelFactory;
    public Provider<GetUnreadNotificationsUseCase> getUnreadNotificationsUseCaseProvider;
    public RepositoryFactory notificationCounterViewModelFactory;
    public Provider<GetOverdueCountUseCase> getOverdueCountUseCaseProvider;
    public Provider<UpdatesApi> updatesApiProvider;
    public Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider;
    public ScreenFactory mainViewModelFactory;
    public PairedFactory drawerViewModelFactory;
    public ModuleFactory searchSourceFactory;
    public Provider<StringProvider> stringProviderProvider;
    public GlobalSearchViewModelFactory globalSearchViewModelFactory;
    public TodoListViewModelFactory todoListViewModelFactory;
    public ProjectTableViewModelFactory projectTableViewModelFactory;
    public BoardViewModelFactory boardViewModelFactory;
    public ViewModelBuilder projectCalendarViewModelFactory;
    public ViewModelBuilder projectTrackerViewModelFactory;
    public UserFilesUseCaseProvider userFilesUseCaseProvider;
    public Provider<GetAttachmentsUseCase> getAttachmentsUseCaseProvider;
    public TaskScreenFactory fileViewModelFactory;
    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public Provider<AppLinkHandler> appLinkHandlerProvider;
    public Provider<AttachmentHelper> attachmentHelperProvider;
    public Provider<GetWidgetTasksUseCase> getWidgetTasksUseCaseProvider;

    /**
     * Providers are built in dependency order. Java hands a factory the field's current value, so
     * a field must be assigned before any line that passes it on. Moving a line below its first
     * use would put null into that factory.
     */
    public AppComponentImpl(AppInjector.ExtendedAppComponent component) {
        this.component = component;
        // The trailing int of a shared factory selects which binding it creates.
        this.stateChannelProvider = new StateChannelProvider(component);
        this.syncChannelProvider = new SyncChannelProvider(component);
        this.activityTrackerProvider = new ActivityTrackerProvider(component);
        this.pushTokenManagerProvider = new PushTokenManagerProvider(component);
        this.contextProvider = new ContextProvider(component);
        this.coroutineScopeProvider = new CoroutineScopeProvider(component);
        // Kept local because the SessionMonitor binding on the next line is its only consumer.
        SessionDaoProvider sessionDaoProvider = new SessionDaoProvider(component);
        this.sessionMonitorProvider = DoubleCheck.provider(new SessionMonitorFactory(contextProvider, coroutineScopeProvider, sessionDaoProvider, 0));
        // Kept local because only the lifecycle listener takes it.
        UploadQueueProvider uploadQueueProvider = new UploadQueueProvider(component);
        this.appPreferencesProvider = new AppPreferencesProvider(component);
        // Depends on sessionMonitorProvider from three lines up, so that line must stay above this
        // one. The channel, tracker, token, preference and context providers it takes are also all
        // set earlier.
        this.lifecycleListenerProvider = DoubleCheck.provider(new ApplicationLifecycleListenerFactory(stateChannelProvider, syncChannelProvider,
                activityTrackerProvider, pushTokenManagerProvider, sessionMonitorProvider, uploadQueueProvider, appPreferencesProvider,
                contextProvider));
        this.analyticsProvider = new AnalyticsProvider(component);
        this.projectDaoProvider = new ProjectDaoProvider(component);
        // Selector 22 makes RepositoryFactory yield GetProjectsUseCase from the project DAO.
        // Selectors mean something only within their own factory class. For example, 19 yields
        // PagesApi from RepositoryFactory, GetProjectUseCase from UseCaseFactory and
        // LoadTemplatesUseCase from DataSourceFactory.
        this.getProjectsUseCaseProvider = DoubleCheck.provider(new RepositoryFactory(projectDaoProvider, 22));
        this.userInfoUseCaseProvider = new UserInfoUseCaseProvider(component);
        this.userSettingsUseCaseProvider = new UserSettingsUseCaseProvider(component);
        // AppShortcutsUseCase reads projects through getProjectsUseCaseProvider, so the line that
        // assigns it has to stay above this one.
        this.appShortcutsUseCaseProvider = DoubleCheck.provider(new SharedFactory(analyticsProvider, contextProvider, getProjectsUseCaseProvider,
                userInfoUseCaseProvider, userSettingsUseCaseProvider, 1));
        // Kept local because UpdateWidgetUseCase is its only consumer.
        AppWidgetManagerProvider appWidgetManagerProvider = new AppWidgetManagerProvider(component);
        this.updateWidgetUseCaseProvider = DoubleCheck.provider(new LinkedFactory(contextProvider, appWidgetManagerProvider, 2));
        // Built from a shared no-argument factory instance. This provider fills both
        // MainActivity.fullSyncFlow and SauApp.uiState.
        this.fullSyncFlowProvider = DoubleCheck.provider(FullSyncFlowFactory.InstanceHolder.INSTANCE);
        // AccessApi is built from getAccessRetrofit. Every other API binding in this constructor
        // comes from mainRetrofitProvider instead.
        AccessRetrofitProvider accessRetrofitProvider = new AccessRetrofitProvider(component);
        this.accessApiProvider = DoubleCheck.provider(new UseCaseFactory(accessRetrofitProvider, 21));
        this.deviceInfoProvider = new DeviceInfoProvider(component);
        // Combines AccessApi with device info. SplashActivity is the only injection target that
        // receives it.
        this.checkAccessUseCaseProvider = DoubleCheck.provider(new LinkedFactory(accessApiProvider, deviceInfoProvider, 3));
        this.taskDaoProvider = new TaskDaoProvider(component);
        // One TaskDao feeds many bindings, told apart only by selector and factory class.
        // RepositoryFactory gives GetTasksUseCase with 23, DeleteTaskUseCase with 20,
        // GetSubtasksUseCase with 18, GetTaskUseCase with 21, GetOverdueCountUseCase with 15 and
        // GetTaskCountUseCase with 14.
        this.getTasksUseCaseProvider = DoubleCheck.provider(new RepositoryFactory(taskDaoProvider, 23));
        // Task changes are wired to updateWidgetUseCaseProvider, which must be assigned before
        // this line.
        this.changeProjectTaskUseCaseProvider = DoubleCheck.provider(new PairedFactory(taskDaoProvider, updateWidgetUseCaseProvider, 1));
        this.saveTaskDiffUseCaseProvider = new SaveTaskDiffUseCaseProvider(component);
        this.saveReminderDiffUseCaseProvider = new SaveReminderDiffUseCaseProvider(component);
        this.deleteTaskUseCaseProvider = DoubleCheck.provider(new RepositoryFactory(taskDaoProvider, 20));
        this.userDaoProvider = new UserDaoProvider(component);
        // The assignee lookup reads both the user and task DAOs. It goes into the reminder
        // scheduler on the next line.
        this.getTaskAssigneesUseCaseProvider = DoubleCheck.provider(new PairedFactory(userDaoProvider, taskDaoProvider, 5));
        this.taskReminderSchedulerProvider = DoubleCheck.provider(new LinkedFactory(contextProvider, getTaskAssigneesUseCaseProvider, 1));
        // TaskScreenFactory with selector 0 serves QuickAddTaskDashboardViewModel. The same class
        // with selector 1 and a different argument list serves FileViewModel further down.
        this.quickAddTaskDashboardViewModelFactory = new TaskScreenFactory(userInfoUseCaseProvider, getTasksUseCaseProvider,
                getProjectsUseCaseProvider, changeProjectTaskUseCaseProvider, saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider,
                deleteTaskUseCaseProvider, appPreferencesProvider, taskReminderSchedulerProvider, 0);
        // Selector 26 over the project DAO. This factory is shared by the dashboard details,
        // project settings and create-project factories, so a change here reaches all three.
        this.projectInfoFactory = new RepositoryFactory(projectDaoProvider, 26);
        this.dashboardDetailsViewModelFactory = new DashboardDetailsViewModelFactory(userInfoUseCaseProvider, getProjectsUseCaseProvider,
                projectInfoFactory, saveReminderDiffUseCaseProvider, appPreferencesProvider, userSettingsUseCaseProvider);
        // CompositeFactory selector 2 yields GetMembersUseCase. The same class with selector 1
        // builds taskOrderFactory, and with 3 the column-order view model factory.
        this.getMembersUseCaseProvider = DoubleCheck.provider(new CompositeFactory(userDaoProvider, projectDaoProvider, taskDaoProvider, 2));
        this.selectUsersViewModelFactory = new DataSourceFactory(getMembersUseCaseProvider, 21);
        this.columnDaoProvider = new ColumnDaoProvider(component);
        // Besides the project DAO, this takes the column DAO (assigned on the line above), the
        // task DAO and the task diff saver.
        this.changeProjectUseCaseProvider = DoubleCheck.provider(new ChangeProjectUseCaseFactory(projectDaoProvider, columnDaoProvider,
                taskDaoProvider, saveTaskDiffUseCaseProvider, 0));
        this.deleteProjectUseCaseProvider = DoubleCheck.provider(new LinkedFactory(projectDaoProvider, taskDaoProvider, 0));
        this.getColumnsUseCaseProvider = DoubleCheck.provider(new DataSourceFactory(columnDaoProvider, 18));
        this.saveProjectDiffUseCaseProvider = new SaveProjectDiffUseCaseProvider(component);
        this.teamDaoProvider = new TeamDaoProvider(component);
        this.getTeamUseCaseProvider = DoubleCheck.provider(new PairedFactory(teamDaoProvider, userDaoProvider, 7));
        // ScreenFactory selector 1 serves ProjectViewModel, while selector 0 serves MainViewModel.
        this.projectViewModelFactory = new ScreenFactory(changeProjectUseCaseProvider, deleteProjectUseCaseProvider,
                getColumnsUseCaseProvider, saveProjectDiffUseCaseProvider, getTeamUseCaseProvider, 1);
        this.getProjectUseCaseProvider = DoubleCheck.provider(new UseCaseFactory(projectDaoProvider, 19));
        // This Retrofit source backs templates (RepositoryFactory 24), users (25), files (16),
        // pages (19), links (UseCaseFactory 14), updates (13) and template items
        // (DataSourceFactory 20).
        this.mainRetrofitProvider = new MainRetrofitProvider(component);
        this.templatesApiProvider = DoubleCheck.provider(new RepositoryFactory(mainRetrofitProvider, 24));
        this.loadTemplatesUseCaseProvider = DoubleCheck.provider(new DataSourceFactory(templatesApiProvider, 19));
        this.projectFilterViewModelFactory = new ProjectFilterViewModelFactory(getColumnsUseCaseProvider, getTeamUseCaseProvider,
                getProjectUseCaseProvider, saveProjectDiffUseCaseProvider, userInfoUseCaseProvider, userSettingsUseCaseProvider,
                loadTemplatesUseCaseProvider, syncChannelProvider, stateChannelProvider, 0);
        // CombinedFactory selector 2 yields ChangeTeamUseCase. With 4 it yields SearchUsersUseCase
        // and with 3 ChangeTaskOrderUseCase.
        this.changeTeamUseCaseProvider = DoubleCheck.provider(new CombinedFactory(projectDaoProvider, teamDaoProvider, 2));
        this.editTeamViewModelFactory = new EditTeamViewModelFactory(getColumnsUseCaseProvider, changeProjectUseCaseProvider,
                changeTeamUseCaseProvider, getTeamUseCaseProvider, saveProjectDiffUseCaseProvider, analyticsProvider, 0);
        // MultiFactory selector 1 yields ChangeColumnUseCase. Selector 2 builds the web view
        // factory and 0 builds GetWidgetTasksUseCase.
        this.changeColumnUseCaseProvider = DoubleCheck.provider(new MultiFactory(projectDaoProvider, columnDaoProvider, taskDaoProvider,
                saveTaskDiffUseCaseProvider, 1));
        // JoinedFactory selector 1 serves InviteUserViewModel, while selector 0 yields TaskSync.
        this.inviteUserViewModelFactory = new JoinedFactory(getColumnsUseCaseProvider, changeColumnUseCaseProvider,
                getTeamUseCaseProvider, saveProjectDiffUseCaseProvider, deleteProjectUseCaseProvider, 1);
        this.saveColumnDiffUseCaseProvider = new SaveColumnDiffUseCaseProvider(component);
        // Reused by the project settings, create-project, column-order and board factories, so its
        // argument list affects all four.
        this.taskOrderFactory = new CompositeFactory(taskDaoProvider, contextProvider, saveColumnDiffUseCaseProvider, 1);
        // Kept local because only the ProjectDetailsViewModel factory takes it.
        FlowFactory projectSettingsFactory = new FlowFactory(projectInfoFactory, getProjectUseCaseProvider, taskOrderFactory,
                changeTeamUseCaseProvider, 0);
        // Kept local for the same reason. injectProjectDetailsFragment reads WorkManager straight
        // from the component rather than through this provider.
        WorkManagerProvider workManagerProvider = new WorkManagerProvider(component);
        this.projectDetailsViewModelFactory = new ProjectDetailsViewModelFactory(getTeamUseCaseProvider, projectSettingsFactory,
                getColumnsUseCaseProvider, saveProjectDiffUseCaseProvider, userSettingsUseCaseProvider, syncChannelProvider,
                stateChannelProvider, analyticsProvider, contextProvider, workManagerProvider);
        this.usersApiProvider = DoubleCheck.provider(new RepositoryFactory(mainRetrofitProvider, 25));
        this.searchUsersUseCaseProvider = DoubleCheck.provider(new CombinedFactory(usersApiProvider, deviceInfoProvider, 4));
        this.selectOwnerViewModelFactory = new SharedFactory(searchUsersUseCaseProvider, changeTeamUseCaseProvider,
                getTeamUseCaseProvider, saveProjectDiffUseCaseProvider, analyticsProvider, 2);
        // Kept local because GetLinksUseCase is its only consumer.
        LinkDaoProvider linkDaoProvider = new LinkDaoProvider(component);
        this.getLinksUseCaseProvider = DoubleCheck.provider(new PairedFactory(linkDaoProvider, getProjectsUseCaseProvider, 6));
        this.linksApiProvider = DoubleCheck.provider(new UseCaseFactory(mainRetrofitProvider, 14));
        // Gson is shared by link preview, file upload and page loading.
        this.gsonProvider = new GsonProvider(component);
        this.linkPreviewUseCaseProvider = DoubleCheck.provider(new PairedFactory(linksApiProvider, gsonProvider, 3));
        this.filesApiProvider = DoubleCheck.provider(new RepositoryFactory(mainRetrofitProvider, 16));
        this.uploadFileUseCaseProvider = DoubleCheck.provider(new PairedFactory(filesApiProvider, gsonProvider, 2));
        this.addLinkViewModelFactory = new AddLinkViewModelFactory(getColumnsUseCaseProvider, getTeamUseCaseProvider,
                getLinksUseCaseProvider, linkPreviewUseCaseProvider, uploadFileUseCaseProvider, userSettingsUseCaseProvider,
                contextProvider, appPreferencesProvider);
        this.getSubtasksUseCaseProvider = DoubleCheck.provider(new RepositoryFactory(taskDaoProvider, 18));
        // TaskSync needs getSubtasksUseCaseProvider from the line above. Projects, user info,
        // tasks and the task diff saver must also be set first.
        this.taskSyncProvider = DoubleCheck.provider(new JoinedFactory(getSubtasksUseCaseProvider, getProjectsUseCaseProvider,
                userInfoUseCaseProvider, getTasksUseCaseProvider, saveTaskDiffUseCaseProvider, 0));
        this.dashboardViewModelFactory = new DashboardViewModelFactory(userInfoUseCaseProvider, getTasksUseCaseProvider,
                getProjectsUseCaseProvider, deleteTaskUseCaseProvider, changeProjectTaskUseCaseProvider, taskSyncProvider,
                saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, syncChannelProvider, stateChannelProvider,
                taskReminderSchedulerProvider);
        // SharedFactory selector 0 yields BlockTrackerUseCase, and selector 1 yields
        // AppShortcutsUseCase. BlockTrackerUseCase feeds both the block tracker dialog factory and
        // CreateProjectViewModelFactory.
        this.blockTrackerUseCaseProvider = DoubleCheck.provider(new SharedFactory(taskDaoProvider, projectDaoProvider, userInfoUseCaseProvider,
                saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, 0));
        this.getTaskUseCaseProvider = DoubleCheck.provider(new RepositoryFactory(taskDaoProvider, 21));
        this.blockTrackerViewModelFactory = new FlowFactory(blockTrackerUseCaseProvider, userInfoUseCaseProvider,
                getTaskUseCaseProvider, appPreferencesProvider, 1);
        // UseCaseFactory selector 22 over user settings serves DebugViewModel.
        this.debugViewModelFactory = new UseCaseFactory(userSettingsUseCaseProvider, 22);
        this.createProjectViewModelFactory = new CreateProjectViewModelFactory(getProjectsUseCaseProvider, getProjectUseCaseProvider,
                projectInfoFactory, changeTeamUseCaseProvider, blockTrackerUseCaseProvider, userInfoUseCaseProvider, taskOrderFactory,
                saveProjectDiffUseCaseProvider, appPreferencesProvider, contextProvider);
        this.getProjectTasksUseCaseProvider = DoubleCheck.provider(new UseCaseFactory(taskDaoProvider, 17));
        this.getTodayTasksUseCaseProvider = DoubleCheck.provider(new DataSourceFactory(taskDaoProvider, 17));
        this.getExpiredTasksUseCaseProvider = DoubleCheck.provider(new DataSourceFactory(taskDaoProvider, 15));
        this.saveSettingsDiffUseCaseProvider = new SaveSettingsDiffUseCaseProvider(component);
        // Built from a shared no-argument instance and consumed only by the edit-task factory.
        this.localeProviderProvider = DoubleCheck.provider(LocaleProviderFactory.InstanceHolder.INSTANCE);
        this.getTaskCountUseCaseProvider = DoubleCheck.provider(new RepositoryFactory(taskDaoProvider, 14));
        this.getTaskHistoryUseCaseProvider = DoubleCheck.provider(new DataSourceFactory(taskDaoProvider, 16));
        this.saveCommentDiffUseCaseProvider = new SaveCommentDiffUseCaseProvider(component);
        this.userLocaleUseCaseProvider = new UserLocaleUseCaseProvider(component);
        // Takes the app coroutine scope and the state channel along with task reading and saving
        // bindings. The edit-task and project tracker factories both receive it.
        this.taskSyncHandlerProvider = DoubleCheck.provider(new GroupFactory(coroutineScopeProvider, stateChannelProvider, getTasksUseCaseProvider,
                changeProjectTaskUseCaseProvider, saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, 0));
        // EditTaskViewModel has the widest dependency list here. It has to sit after the locale,
        // count, history, comment, task-sync-handler and task-sync lines that assign its
        // arguments.
        this.editTaskViewModelFactory = new EditTaskViewModelFactory(getProjectTasksUseCaseProvider, getColumnsUseCaseProvider,
                getTaskUseCaseProvider, getTodayTasksUseCaseProvider, getTeamUseCaseProvider, changeProjectTaskUseCaseProvider,
                getSubtasksUseCaseProvider, getExpiredTasksUseCaseProvider, saveTaskDiffUseCaseProvider, saveSettingsDiffUseCaseProvider,
                saveReminderDiffUseCaseProvider, localeProviderProvider, userSettingsUseCaseProvider, getTaskCountUseCaseProvider,
                getTaskHistoryUseCaseProvider, saveCommentDiffUseCaseProvider, userLocaleUseCaseProvider, taskSyncHandlerProvider,
                analyticsProvider, syncChannelProvider, stateChannelProvider, taskSyncProvider);
        this.noDeadlineTasksViewModelFactory = new GroupFactory(contextProvider, getProjectsUseCaseProvider, getTaskUseCaseProvider,
                getTeamUseCaseProvider, getColumnsUseCaseProvider, getProjectTasksUseCaseProvider, 1);
        // RepositoryFactory selector 27 over user info serves BoardAddColumnViewModel. Selector 28
        // over unread notifications serves NotificationCounterViewModel.
        this.boardAddColumnViewModelFactory = new RepositoryFactory(userInfoUseCaseProvider, 27);
        this.changeTaskOrderUseCaseProvider = DoubleCheck.provider(new CombinedFactory(taskDaoProvider, saveColumnDiffUseCaseProvider, 3));
        this.changeColumnOrderViewModelFactory = new CompositeFactory(getTaskUseCaseProvider, taskOrderFactory,
                changeTaskOrderUseCaseProvider, 3);
        // DataSourceFactory selector 22 over GetTaskUseCase serves SelectableItemInTaskViewModel,
        // and selector 21 over members serves SelectUsersViewModel.
        this.selectableItemInTaskViewModelFactory = new DataSourceFactory(getTaskUseCaseProvider, 22);
        this.quickAddTaskViewModelFactory = new QuickAddTaskViewModelFactory(getTasksUseCaseProvider, getTeamUseCaseProvider,
                changeProjectTaskUseCaseProvider, taskSyncProvider, saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider,
                appPreferencesProvider);
        this.pagesApiProvider = DoubleCheck.provider(new RepositoryFactory(mainRetrofitProvider, 19));
        this.loadPageUseCaseProvider = DoubleCheck.provider(new PairedFactory(pagesApiProvider, gsonProvider, 4));
        // Besides the web view factory, the base URL also feeds attachmentHelperProvider at the
        // end of the constructor.
        this.baseUrlProvider = new BaseUrlProvider(component);
        // The terms and policy URL providers stay local because only the web view factory reads
        // them.
        TermsUrlProvider termsUrlProvider = new TermsUrlProvider(component);
        PolicyUrlProvider policyUrlProvider = new PolicyUrlProvider(component);
        this.webViewViewModelFactory = new MultiFactory(loadPageUseCaseProvider, baseUrlProvider, termsUrlProvider, policyUrlProvider, 2);
        this.templateItemsApiProvider = DoubleCheck.provider(new DataSourceFactory(mainRetrofitProvider, 20));
        this.createFromTemplateUseCaseProvider = DoubleCheck.provider(new UseCaseFactory(templateItemsApiProvider, 15));
        this.getTemplateUseCaseProvider = DoubleCheck.provider(new DataSourceFactory(templateItemsApiProvider, 14));
        this.templatesViewModelFactory = new GroupFactory(createFromTemplateUseCaseProvider, getTemplateUseCaseProvider,
                loadTemplatesUseCaseProvider, syncChannelProvider, stateChannelProvider, analyticsProvider, 2);
        // The notification DAO is split by selector. UseCaseFactory 16 reads notifications, 11
        // changes them and 18 reads unread ones, while RepositoryFactory 17 deletes them.
        this.notificationDaoProvider = new NotificationDaoProvider(component);
        this.getNotificationsUseCaseProvider = DoubleCheck.provider(new UseCaseFactory(notificationDaoProvider, 16));
        // ChangeNotificationUseCase also goes to PushService and
        // MarkNotificationReadBroadcastReceiver, outside the view model map.
        this.changeNotificationUseCaseProvider = DoubleCheck.provider(new UseCaseFactory(notificationDaoProvider, 11));
        this.deleteNotificationUseCaseProvider = DoubleCheck.provider(new RepositoryFactory(notificationDaoProvider, 17));
        // Kept local because the notifications factory is its only consumer here. The broadcast
        // receiver gets its saver straight from the component.
        SaveNotificationDiffUseCaseProvider saveNotificationDiffUseCaseProvider = new SaveNotificationDiffUseCaseProvider(component);
        this.notificationsViewModelFactory = new NotificationsViewModelFactory(getProjectsUseCaseProvider, getProjectTasksUseCaseProvider,
                getNotificationsUseCaseProvider, changeNotificationUseCaseProvider, deleteNotificationUseCaseProvider,
                saveNotificationDiffUseCaseProvider, syncChannelProvider, stateChannelProvider, analyticsProvider);
        this.getUnreadNotificationsUseCaseProvider = DoubleCheck.provider(new UseCaseFactory(notificationDaoProvider, 18));
        this.notificationCounterViewModelFactory = new RepositoryFactory(getUnreadNotificationsUseCaseProvider, 28);
        this.getOverdueCountUseCaseProvider = DoubleCheck.provider(new RepositoryFactory(taskDaoProvider, 15));
        this.updatesApiProvider = DoubleCheck.provider(new UseCaseFactory(mainRetrofitProvider, 13));
        // Kept local because only CheckUpdateUseCase reads build info.
        BuildInfoProvider buildInfoProvider = new BuildInfoProvider(component);
        this.checkUpdateUseCaseProvider = DoubleCheck.provider(new ServiceFactory(contextProvider, updatesApiProvider, buildInfoProvider, 2));
        this.mainViewModelFactory = new ScreenFactory(getTodayTasksUseCaseProvider, getOverdueCountUseCaseProvider,
                getExpiredTasksUseCaseProvider, saveSettingsDiffUseCaseProvider, checkUpdateUseCaseProvider, 0);
        // PairedFactory selector 8 serves DrawerViewModel. The same class yields
        // ChangeProjectTaskUseCase with 1, UploadFileUseCase with 2, LinkPreviewUseCase with 3,
        // LoadPageUseCase with 4, GetTaskAssigneesUseCase with 5, GetLinksUseCase with 6 and
        // GetTeamUseCase with 7.
        this.drawerViewModelFactory = new PairedFactory(getTaskCountUseCaseProvider, saveSettingsDiffUseCaseProvider, 8);
        // The search DAO reaches only ModuleFactory, which in turn goes into the global search
        // factory.
        SearchDaoProvider searchDaoProvider = new SearchDaoProvider(component);
        this.searchSourceFactory = new ModuleFactory(searchDaoProvider, 8);
        // DataSourceFactory selector 13 builds StringProvider from the context alone. The search
        // and file view factories use it.
        this.stringProviderProvider = DoubleCheck.provider(new DataSourceFactory(contextProvider, 13));
        this.globalSearchViewModelFactory = new GlobalSearchViewModelFactory(searchSourceFactory, getTasksUseCaseProvider,
                changeProjectTaskUseCaseProvider, saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, stringProviderProvider,
                taskReminderSchedulerProvider, 2);
        this.todoListViewModelFactory = new TodoListViewModelFactory(getTasksUseCaseProvider, getTeamUseCaseProvider,
                getColumnsUseCaseProvider, changeProjectTaskUseCaseProvider, getTaskUseCaseProvider, taskSyncProvider,
                saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, syncChannelProvider, stateChannelProvider,
                taskReminderSchedulerProvider);
        this.projectTableViewModelFactory = new ProjectTableViewModelFactory(getTasksUseCaseProvider, getTeamUseCaseProvider,
                changeProjectTaskUseCaseProvider, getTaskUseCaseProvider, getColumnsUseCaseProvider, saveTaskDiffUseCaseProvider,
                saveReminderDiffUseCaseProvider, taskReminderSchedulerProvider, appPreferencesProvider, syncChannelProvider,
                stateChannelProvider, taskSyncProvider);
        this.boardViewModelFactory = new BoardViewModelFactory(getTasksUseCaseProvider, getTeamUseCaseProvider,
                getColumnsUseCaseProvider, getTaskUseCaseProvider, taskOrderFactory, changeProjectTaskUseCaseProvider,
                saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, taskReminderSchedulerProvider, appPreferencesProvider,
                syncChannelProvider, stateChannelProvider);
        // Calendar and tracker share ViewModelBuilder, split by selector 0 and 1. The tracker
        // takes taskSyncHandlerProvider and the channels, while the calendar takes the reminder
        // scheduler and preferences instead.
        this.projectCalendarViewModelFactory = new ViewModelBuilder(getTasksUseCaseProvider, getTeamUseCaseProvider,
                getColumnsUseCaseProvider, changeProjectTaskUseCaseProvider, taskSyncProvider, saveTaskDiffUseCaseProvider,
                saveReminderDiffUseCaseProvider, taskReminderSchedulerProvider, appPreferencesProvider, 0);
        this.projectTrackerViewModelFactory = new ViewModelBuilder(getTasksUseCaseProvider, getTeamUseCaseProvider,
                getColumnsUseCaseProvider, changeProjectTaskUseCaseProvider, saveTaskDiffUseCaseProvider, taskSyncHandlerProvider,
                syncChannelProvider, stateChannelProvider, taskSyncProvider, 1);
        this.userFilesUseCaseProvider = new UserFilesUseCaseProvider(component);
        AttachmentDaoProvider attachmentDaoProvider = new AttachmentDaoProvider(component);
        this.getAttachmentsUseCaseProvider = DoubleCheck.provider(new UseCaseFactory(attachmentDaoProvider, 12));
        FileUploaderProvider fileUploaderProvider = new FileUploaderProvider(component);
        ImageCompressorProvider imageCompressorProvider = new ImageCompressorProvider(component);
        this.fileViewModelFactory = new TaskScreenFactory(userFilesUseCaseProvider, getTasksUseCaseProvider, userInfoUseCaseProvider,
                getLinksUseCaseProvider, getAttachmentsUseCaseProvider, fileUploaderProvider, syncChannelProvider,
                imageCompressorProvider, stringProviderProvider, 1);
        // The 34 passed here equals the number of a(...) calls below. Keep the two in step when
        // adding or removing a view model.
        MapProviderFactory.Builder viewModelFactories = MapProviderFactory.builder(34);
        // Each view model class appears once as a key. Its value is a factory field assigned
        // above, so every one of those lines must run before this block.
        viewModelFactories.put(QuickAddTaskDashboardViewModel.class, quickAddTaskDashboardViewModelFactory);
        viewModelFactories.put(DashboardDetailsViewModel.class, dashboardDetailsViewModelFactory);
        viewModelFactories.put(SelectUsersViewModel.class, selectUsersViewModelFactory);
        viewModelFactories.put(ProjectViewModel.class, projectViewModelFactory);
        viewModelFactories.put(ProjectFilterViewModel.class, projectFilterViewModelFactory);
        viewModelFactories.put(EditTeamViewModel.class, editTeamViewModelFactory);
        viewModelFactories.put(InviteUserViewModel.class, inviteUserViewModelFactory);
        viewModelFactories.put(ProjectDetailsViewModel.class, projectDetailsViewModelFactory);
        viewModelFactories.put(SelectOwnerViewModel.class, selectOwnerViewModelFactory);
        viewModelFactories.put(AddLinkViewModel.class, addLinkViewModelFactory);
        viewModelFactories.put(DashboardViewModel.class, dashboardViewModelFactory);
        viewModelFactories.put(BlockTrackerDialogViewModel.class, blockTrackerViewModelFactory);
        viewModelFactories.put(DebugViewModel.class, debugViewModelFactory);
        viewModelFactories.put(CreateProjectViewModel.class, createProjectViewModelFactory);
        viewModelFactories.put(EditTaskViewModel.class, editTaskViewModelFactory);
        viewModelFactories.put(NoDeadlineTasksViewModel.class, noDeadlineTasksViewModelFactory);
        viewModelFactories.put(BoardAddColumnViewModel.class, boardAddColumnViewModelFactory);
        viewModelFactories.put(ChangeColumnOrderViewModel.class, changeColumnOrderViewModelFactory);
        viewModelFactories.put(SelectableItemInTaskViewModel.class, selectableItemInTaskViewModelFactory);
        viewModelFactories.put(QuickAddTaskViewModel.class, quickAddTaskViewModelFactory);
        viewModelFactories.put(WebViewViewModel.class, webViewViewModelFactory);
        viewModelFactories.put(TemplatesViewModel.class, templatesViewModelFactory);
        viewModelFactories.put(NotificationsViewModel.class, notificationsViewModelFactory);
        viewModelFactories.put(NotificationCounterViewModel.class, notificationCounterViewModelFactory);
        viewModelFactories.put(MainViewModel.class, mainViewModelFactory);
        viewModelFactories.put(DrawerViewModel.class, drawerViewModelFactory);
        // DateSelectionViewModel has no dependencies and uses the shared no-argument factory
        // instance.
        viewModelFactories.put(DateSelectionViewModel.class, DateSelectionViewModelFactory.InstanceHolder.INSTANCE);
        viewModelFactories.put(GlobalSearchViewModel.class, globalSearchViewModelFactory);
        viewModelFactories.put(ProjectTodoListViewModel.class, todoListViewModelFactory);
        viewModelFactories.put(ProjectTableViewModel.class, projectTableViewModelFactory);
        viewModelFactories.put(ProjectBoardViewModel.class, boardViewModelFactory);
        viewModelFactories.put(ProjectCalendarViewModel.class, projectCalendarViewModelFactory);
        viewModelFactories.put(ProjectTrackerViewModel.class, projectTrackerViewModelFactory);
        viewModelFactories.put(FileViewModel.class, fileViewModelFactory);
        // The finished map goes into ViewModelFactoryProvider. Every screen's viewModelFactory or
        // vmFactory comes from that one provider, so a screen reaches a view model's factory only
        // if its class is keyed above.
        MapProviderFactory viewModelFactoryMap = viewModelFactories.build();
        this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider(viewModelFactoryMap));
        // AppLinkHandler has no dependencies. MainActivity and NotificationsFragment take it.
        this.appLinkHandlerProvider = DoubleCheck.provider(AppLinkHandlerFactory.InstanceHolder.INSTANCE);
        // UseCaseFactory selector 20 over the base URL yields the AttachmentHelper given to
        // ProjectFragment and EditTaskFragment.
        this.attachmentHelperProvider = DoubleCheck.provider(new UseCaseFactory(baseUrlProvider, 20));
        // Widget tasks read preferences plus the project, user and task DAOs. Both remote widget
        // adapters receive this binding.
        this.getWidgetTasksUseCaseProvider = DoubleCheck.provider(new MultiFactory(appPreferencesProvider, projectDaoProvider, userDaoProvider,
                taskDaoProvider, 0));
    }

    /**
     * Each overload picks its private injector by the argument's static type. The injector returns
     * the same instance, and that return value is dropped here.
     */
    @Override
    public final void inject(CreateProjectFragment createProjectFragment) {
        injectCreateProjectFragment(createProjectFragment);
    }

    @Override
    public final void inject(TemplatesFragment templatesFragment) {
        injectTemplatesFragment(templatesFragment);
    }

    @Override
    public final void inject(NoDeadlineTasksFragment noDeadlineTasksFragment) {
        injectNoDeadlineTasksFragment(noDeadlineTasksFragment);
    }

    @Override
    public final void inject(QuickAddTaskInProjectDialog quickAddTaskInProjectDialog) {
        injectQuickAddTaskInProjectDialog(quickAddTaskInProjectDialog);
    }

    @Override
    public final void inject(ProjectCalendarFragment projectCalendarFragment) {
        injectProjectCalendarFragment(projectCalendarFragment);
    }

    @Override
    public final void inject(ProjectTodoListFragment projectTodoListFragment) {
        injectProjectTodoListFragment(projectTodoListFragment);
    }

    @Override
    public final void inject(ProjectFragment projectFragment) {
        injectProjectFragment(projectFragment);
    }

    @Override
    public final void inject(SelectUsersFragment selectUsersFragment) {
        injectSelectUsersFragment(selectUsersFragment);
    }

    @Override
    public final void inject(DateSelectionFragment dateSelectionFragment) {
        injectDateSelectionFragment(dateSelectionFragment);
    }

    @Override
    public final void inject(InviteUserDialog inviteUserDialog) {
        injectInviteUserDialog(inviteUserDialog);
    }

    @Override
    public final void inject(FileViewFragment fileViewFragment) {
        injectFileViewFragment(fileViewFragment);
    }

    @Override
    public final void inject(AddLinkDialog addLinkDialog) {
        injectAddLinkDialog(addLinkDialog);
    }

    @Override
    public final void inject(QuickAddTaskDashboardDialog quickAddTaskDashboardDialog) {
        injectQuickAddTaskDashboardDialog(quickAddTaskDashboardDialog);
    }

    @Override
    public final void inject(EditTeamFragment editTeamFragment) {
        injectEditTeamFragment(editTeamFragment);
    }

    @Override
    public final void inject(EditTaskFragment editTaskFragment) {
        injectEditTaskFragment(editTaskFragment);
    }

    @Override
    public final void inject(DashboardDetailsFragment dashboardDetailsFragment) {
        injectDashboardDetailsFragment(dashboardDetailsFragment);
    }

    @Override
    public final void inject(ProjectDetailsFragment projectDetailsFragment) {
        injectProjectDetailsFragment(projectDetailsFragment);
    }

    @Override
    public final void inject(DashboardFragment dashboardFragment) {
        injectDashboardFragment(dashboardFragment);
    }

    @Override
    public final void inject(ChangeColumnOrderBottomDialog changeColumnOrderBottomDialog) {
        injectChangeColumnOrderBottomDialog(changeColumnOrderBottomDialog);
    }

    @Override
    public final void inject(SelectableItemInTaskBottomDialog selectableItemInTaskBottomDialog) {
        injectSelectableItemInTaskBottomDialog(selectableItemInTaskBottomDialog);
    }

    @Override
    public final void inject(DebugFragment debugFragment) {
        injectDebugFragment(debugFragment);
    }

    @Override
    public final void inject(MarkNotificationReadBroadcastReceiver markNotificationReadBroadcastReceiver) {
        injectMarkNotificationReadBroadcastReceiver(markNotificationReadBroadcastReceiver);
    }

    @Override
    public final void inject(BlockTrackerDialog blockTrackerDialog) {
        injectBlockTrackerDialog(blockTrackerDialog);
    }

    @Override
    public final void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public final void inject(SelectOwnerFragment selectOwnerFragment) {
        injectSelectOwnerFragment(selectOwnerFragment);
    }

    @Override
    public final void inject(GlobalSearchFragment globalSearchFragment) {
        injectGlobalSearchFragment(globalSearchFragment);
    }

    @Override
    public final void inject(ProjectBoardFragment projectBoardFragment) {
        injectProjectBoardFragment(projectBoardFragment);
    }

    @Override
    public final void inject(ProjectTableFragment projectTableFragment) {
        injectProjectTableFragment(projectTableFragment);
    }

    @Override
    public final void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public final void inject(SauApp sauApp) {
        injectSauApp(sauApp);
    }

    @Override
    public final void inject(ExpiredTaskRemoteAdapter expiredTaskRemoteAdapter) {
        injectExpiredTaskRemoteAdapter(expiredTaskRemoteAdapter);
    }

    @Override
    public final void inject(PushService pushService) {
        injectPushService(pushService);
    }

    @Override
    public final void inject(ProjectTrackerFragment projectTrackerFragment) {
        injectProjectTrackerFragment(projectTrackerFragment);
    }

    @Override
    public final void inject(TodayTaskRemoteAdapter todayTaskRemoteAdapter) {
        injectTodayTaskRemoteAdapter(todayTaskRemoteAdapter);
    }

    @Override
    public final void inject(NotificationsFragment notificationsFragment) {
        injectNotificationsFragment(notificationsFragment);
    }

    @Override
    public final void inject(WebViewFragment webViewFragment) {
        injectWebViewFragment(webViewFragment);
    }

    @Override
    public final void inject(TasksWidgetProvider tasksWidgetProvider) {
        injectTasksWidgetProvider(tasksWidgetProvider);
    }

    @Override
    public final void inject(BlockActivity blockActivity) {
        injectBlockActivity(blockActivity);
    }

    @Override
    public final void inject(DeleteProjectWorker deleteProjectWorker) {
        injectDeleteProjectWorker(deleteProjectWorker);
    }

    @Override
    public final void inject(TimezoneChangesReceiver timezoneChangesReceiver) {
        injectTimezoneChangesReceiver(timezoneChangesReceiver);
    }

    @Override
    public final void inject(ProjectBoardAddColumnFragment projectBoardAddColumnFragment) {
        injectProjectBoardAddColumnFragment(projectBoardAddColumnFragment);
    }

    /**
     * Injectors assign fields directly on the target. Those fields must be public because every
     * target lives in a different package from this class.
     */
    private CreateProjectFragment injectCreateProjectFragment(CreateProjectFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        // Analytics comes straight from the component, not from analyticsProvider, though both end
        // in getAnalytics.
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private TemplatesFragment injectTemplatesFragment(TemplatesFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private NoDeadlineTasksFragment injectNoDeadlineTasksFragment(NoDeadlineTasksFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private QuickAddTaskInProjectDialog injectQuickAddTaskInProjectDialog(QuickAddTaskInProjectDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private ProjectCalendarFragment injectProjectCalendarFragment(ProjectCalendarFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private ProjectTodoListFragment injectProjectTodoListFragment(ProjectTodoListFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private ProjectFragment injectProjectFragment(ProjectFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        // The sync channel carries ob.j_2 values while the state channel carries SyncState. The
        // differing type arguments keep the compiler from accepting a swap.
        Channel<Unit> syncChannel = component.getSyncChannel();
        Preconditions.checkNotNullFromComponent(syncChannel);
        instance.syncChannel = syncChannel;
        Channel<SyncState> syncStateChannel = component.getStateChannel();
        Preconditions.checkNotNullFromComponent(syncStateChannel);
        instance.syncStateChannel = syncStateChannel;
        instance.attachmentHelper = attachmentHelperProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private SelectUsersFragment injectSelectUsersFragment(SelectUsersFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private DateSelectionFragment injectDateSelectionFragment(DateSelectionFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private InviteUserDialog injectInviteUserDialog(InviteUserDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private FileViewFragment injectFileViewFragment(FileViewFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private AddLinkDialog injectAddLinkDialog(AddLinkDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private QuickAddTaskDashboardDialog injectQuickAddTaskDashboardDialog(QuickAddTaskDashboardDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private EditTeamFragment injectEditTeamFragment(EditTeamFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Preconditions.checkNotNullFromComponent(component.getRepository());
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private EditTaskFragment injectEditTaskFragment(EditTaskFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.attachmentHelper = attachmentHelperProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        // Besides the view model factory, this fragment holds GetTeamUseCase directly, from the
        // same provider the edit-task factory uses.
        instance.getTeamUseCase = getTeamUseCaseProvider.get();
        return instance;
    }

    private DashboardDetailsFragment injectDashboardDetailsFragment(DashboardDetailsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        AppPreferences appPrefs = component.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPrefs);
        instance.appPrefs = appPrefs;
        return instance;
    }

    private ProjectDetailsFragment injectProjectDetailsFragment(ProjectDetailsFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        WorkManager workManager = component.getWorkManager();
        Preconditions.checkNotNullFromComponent(workManager);
        instance.workManager = workManager;
        Preconditions.checkNotNullFromComponent(component.getRepository());
        return instance;
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Channel<SyncState> syncStateChannel = component.getStateChannel();
        Preconditions.checkNotNullFromComponent(syncStateChannel);
        instance.syncStateChannel = syncStateChannel;
        Channel<Unit> syncChannel = component.getSyncChannel();
        Preconditions.checkNotNullFromComponent(syncChannel);
        instance.syncChannel = syncChannel;
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private ChangeColumnOrderBottomDialog injectChangeColumnOrderBottomDialog(ChangeColumnOrderBottomDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private SelectableItemInTaskBottomDialog injectSelectableItemInTaskBottomDialog(SelectableItemInTaskBottomDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    /**
     * No field here depends on another, so the order of these assignments carries no meaning.
     */
    private DebugFragment injectDebugFragment(DebugFragment instance) {
        AppPreferences appPrefs = component.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPrefs);
        instance.appPrefs = appPrefs;
        PushTokenManager pushTokenManager = component.getPushTokenManager();
        Preconditions.checkNotNullFromComponent(pushTokenManager);
        instance.pushTokenManager = pushTokenManager;
        instance.vmFactory = viewModelFactoryProvider.get();
        ClipboardManager clipboardManager = component.getClipboardManager();
        Preconditions.checkNotNullFromComponent(clipboardManager);
        instance.clipboardManager = clipboardManager;
        return instance;
    }

    /**
     * This receiver needs no view model factory. It takes the change use case from this class's
     * provider and the diff saver and app scope from the component.
     */
    private MarkNotificationReadBroadcastReceiver injectMarkNotificationReadBroadcastReceiver(MarkNotificationReadBroadcastReceiver instance) {
        instance.changeNotificationUseCase = changeNotificationUseCaseProvider.get();
        SaveNotificationDiffUseCase saveNotificationDiffUseCase = component.getSaveNotificationDiffUseCase();
        Preconditions.checkNotNullFromComponent(saveNotificationDiffUseCase);
        instance.saveNotificationDiffUseCase = saveNotificationDiffUseCase;
        CoroutineScope appScope = component.getCoroutineScope();
        Preconditions.checkNotNullFromComponent(appScope);
        instance.appScope = appScope;
        return instance;
    }

    private BlockTrackerDialog injectBlockTrackerDialog(BlockTrackerDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    /**
     * Every field here comes from a component getter; none of this class's providers are used.
     */
    private TimezoneChangesReceiver injectTimezoneChangesReceiver(TimezoneChangesReceiver instance) {
        CoroutineScope appScope = component.getCoroutineScope();
        Preconditions.checkNotNullFromComponent(appScope);
        instance.appScope = appScope;
        GetUserInfoUseCase getUserInfoUseCase = component.getUserInfoUseCase();
        Preconditions.checkNotNullFromComponent(getUserInfoUseCase);
        instance.getUserInfoUseCase = getUserInfoUseCase;
        SaveUserDataDiffUseCase saveUserDataDiffUseCase = component.getSaveUserDataDiffUseCase();
        Preconditions.checkNotNullFromComponent(saveUserDataDiffUseCase);
        instance.saveUserDataDiffUseCase = saveUserDataDiffUseCase;
        ProfileUseCase profileUseCase = component.getProfileUseCase();
        Preconditions.checkNotNullFromComponent(profileUseCase);
        instance.profileUseCase = profileUseCase;
        return instance;
    }

    /**
     * fullSyncFlow is drawn from fullSyncFlowProvider, the same provider that fills
     * SauApp.uiState.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        instance.viewModelFactory = this.viewModelFactoryProvider.get();
        AppPreferences appPrefs = component.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPrefs);
        instance.appPrefs = appPrefs;
        ProfileUseCase profileUseCase = component.getProfileUseCase();
        Preconditions.checkNotNullFromComponent(profileUseCase);
        instance.profileUseCase = profileUseCase;
        GetUserInfoUseCase getUserInfoUseCase = component.getUserInfoUseCase();
        Preconditions.checkNotNullFromComponent(getUserInfoUseCase);
        instance.getUserInfoUseCase = getUserInfoUseCase;
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        instance.applinkHandler = appLinkHandlerProvider.get();
        SaveUserDataDiffUseCase saveUserDataDiffUseCase = component.getSaveUserDataDiffUseCase();
        Preconditions.checkNotNullFromComponent(saveUserDataDiffUseCase);
        instance.saveUserDataDiffUseCase = saveUserDataDiffUseCase;
        String appVersion = component.getAppVersion();
        Preconditions.checkNotNullFromComponent(appVersion);
        instance.appVersion = appVersion;
        instance.fullSyncFlow = fullSyncFlowProvider.get();
        Channel<SyncState> syncStateChannel = component.getStateChannel();
        Preconditions.checkNotNullFromComponent(syncStateChannel);
        instance.syncStateChannel = syncStateChannel;
        return instance;
    }

    private SelectOwnerFragment injectSelectOwnerFragment(SelectOwnerFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private GlobalSearchFragment injectGlobalSearchFragment(GlobalSearchFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private ProjectBoardFragment injectProjectBoardFragment(ProjectBoardFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private ProjectTableFragment injectProjectTableFragment(ProjectTableFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    /**
     * The only injection target that receives checkAccessUseCaseProvider.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        AppPreferences appPrefs = component.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPrefs);
        instance.appPrefs = appPrefs;
        instance.checkAccessUseCase = checkAccessUseCaseProvider.get();
        String appVersion = component.getAppVersion();
        Preconditions.checkNotNullFromComponent(appVersion);
        instance.appVersion = appVersion;
        return instance;
    }

    private SauApp injectSauApp(SauApp instance) {
        ImageLoader imageLoader = component.getMessagingClient();
        Preconditions.checkNotNullFromComponent(imageLoader);
        instance.imageLoader = imageLoader;
        // syncChannel and widgetUpdateChannel share the type kc.e_2<ob.j_2>, so swapping their
        // getters would still compile. Keep each getter paired with its field.
        Channel<Unit> syncChannel = component.getSyncChannel();
        Preconditions.checkNotNullFromComponent(syncChannel);
        instance.syncChannel = syncChannel;
        AppPreferences appPreferences = component.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPreferences);
        instance.appPreferences = appPreferences;
        Channel<Unit> widgetUpdateChannel = component.getWidgetUpdateChannel();
        Preconditions.checkNotNullFromComponent(widgetUpdateChannel);
        instance.widgetUpdateChannel = widgetUpdateChannel;
        Channel<SyncState> stateChannel = component.getStateChannel();
        Preconditions.checkNotNullFromComponent(stateChannel);
        instance.stateChannel = stateChannel;
        instance.lifecycleListener = lifecycleListenerProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        instance.appShortcutsUseCase = appShortcutsUseCaseProvider.get();
        instance.updateWidgetUseCase = updateWidgetUseCaseProvider.get();
        instance.uiState = fullSyncFlowProvider.get();
        return instance;
    }

    /**
     * Shares getWidgetTasksUseCaseProvider with TodayTaskRemoteAdapter.
     */
    private ExpiredTaskRemoteAdapter injectExpiredTaskRemoteAdapter(ExpiredTaskRemoteAdapter instance) {
        instance.tasksUseCase = getWidgetTasksUseCaseProvider.get();
        return instance;
    }

    private PushService injectPushService(PushService instance) {
        PushTokenManager pushTokenManager = component.getPushTokenManager();
        Preconditions.checkNotNullFromComponent(pushTokenManager);
        instance.pushTokenManager = pushTokenManager;
        instance.changeNotificationUseCase = changeNotificationUseCaseProvider.get();
        AppPreferences appPrefs = component.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPrefs);
        instance.appPrefs = appPrefs;
        return instance;
    }

    private ProjectTrackerFragment injectProjectTrackerFragment(ProjectTrackerFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private TodayTaskRemoteAdapter injectTodayTaskRemoteAdapter(TodayTaskRemoteAdapter instance) {
        instance.tasksUseCase = getWidgetTasksUseCaseProvider.get();
        return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.applinkHandler = appLinkHandlerProvider.get();
        return instance;
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        return instance;
    }

    /**
     * Mixes this class's providers (project tasks, task change, widget update) with component
     * getters for the rest.
     */
    private TasksWidgetProvider injectTasksWidgetProvider(TasksWidgetProvider instance) {
        AppPreferences appPreferences = component.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPreferences);
        instance.appPreferences = appPreferences;
        GetUserInfoUseCase getUserInfoUseCase = component.getUserInfoUseCase();
        Preconditions.checkNotNullFromComponent(getUserInfoUseCase);
        instance.getUserInfoUseCase = getUserInfoUseCase;
        instance.getProjectTaskUseCase = getProjectTasksUseCaseProvider.get();
        instance.changeProjectTaskUseCase = changeProjectTaskUseCaseProvider.get();
        SaveTaskDiffUseCase saveTaskDiffUseCase = component.getSaveTaskDiffUseCase();
        Preconditions.checkNotNullFromComponent(saveTaskDiffUseCase);
        instance.saveTaskDiffUseCase = saveTaskDiffUseCase;
        instance.updateWidgetUseCase = updateWidgetUseCaseProvider.get();
        Preconditions.checkNotNullFromComponent(component.getAppWidgetManager());
        return instance;
    }

    private BlockActivity injectBlockActivity(BlockActivity instance) {
        AppPreferences appPrefs = component.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPrefs);
        instance.appPrefs = appPrefs;
        Analytics analytics = component.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        instance.analytics = analytics;
        String blockHead = component.getBlockHead();
        Preconditions.checkNotNullFromComponent(blockHead);
        instance.blockHead = blockHead;
        String blockMessage = component.getBlockMessage();
        Preconditions.checkNotNullFromComponent(blockMessage);
        instance.blockMessage = blockMessage;
        return instance;
    }

    /**
     * The delete use case comes from LinkedFactory selector 0 over the project and task DAOs. The
     * diff saver comes from the component.
     */
    private DeleteProjectWorker injectDeleteProjectWorker(DeleteProjectWorker instance) {
        instance.deleteProjectUseCase = deleteProjectUseCaseProvider.get();
        SaveProjectDiffUseCase saveDiffUseCase = component.getSaveProjectDiffUseCase();
        Preconditions.checkNotNullFromComponent(saveDiffUseCase);
        instance.saveDiffUseCase = saveDiffUseCase;
        return instance;
    }

    private ProjectBoardAddColumnFragment injectProjectBoardAddColumnFragment(ProjectBoardAddColumnFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    /**
     * Every provider below keeps the component and calls one getter on each get(). Nothing is
     * cached here, so whether callers share one object or get a new one each time depends on that
     * getter. get() returns Object because the raw nb.a_2 is implemented.
     */
    public static final class StateChannelProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public StateChannelProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Channel<SyncState> stateChannel = component.getStateChannel();
            Preconditions.checkNotNullFromComponent(stateChannel);
            return stateChannel;
        }
    }

    public static final class SyncChannelProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SyncChannelProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Channel<Unit> syncChannel = component.getSyncChannel();
            Preconditions.checkNotNullFromComponent(syncChannel);
            return syncChannel;
        }
    }

    public static final class ActivityTrackerProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public ActivityTrackerProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ActivityTracker activityTracker = component.getActivityTracker();
            Preconditions.checkNotNullFromComponent(activityTracker);
            return activityTracker;
        }
    }

    public static final class PushTokenManagerProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public PushTokenManagerProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            PushTokenManager pushTokenManager = component.getPushTokenManager();
            Preconditions.checkNotNullFromComponent(pushTokenManager);
            return pushTokenManager;
        }
    }

    public static final class ContextProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public ContextProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context context = component.getContext();
            Preconditions.checkNotNullFromComponent(context);
            return context;
        }
    }

    public static final class CoroutineScopeProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public CoroutineScopeProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CoroutineScope scope = component.getCoroutineScope();
            Preconditions.checkNotNullFromComponent(scope);
            return scope;
        }
    }

    public static final class SessionDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SessionDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SessionDao sessionDao = component.getSessionDao();
            Preconditions.checkNotNullFromComponent(sessionDao);
            return sessionDao;
        }
    }

    public static final class UploadQueueProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public UploadQueueProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UploadQueue uploadQueue = component.getUploadQueue();
            Preconditions.checkNotNullFromComponent(uploadQueue);
            return uploadQueue;
        }
    }

    public static final class AppPreferencesProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public AppPreferencesProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AppPreferences appPreferences = component.getAppPreferences();
            Preconditions.checkNotNullFromComponent(appPreferences);
            return appPreferences;
        }
    }

    public static final class AnalyticsProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public AnalyticsProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Analytics analytics = component.getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return analytics;
        }
    }

    public static final class ProjectDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public ProjectDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ProjectDao projectDao = component.getProjectDao();
            Preconditions.checkNotNullFromComponent(projectDao);
            return projectDao;
        }
    }

    public static final class UserInfoUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public UserInfoUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetUserInfoUseCase getUserInfoUseCase = component.getUserInfoUseCase();
            Preconditions.checkNotNullFromComponent(getUserInfoUseCase);
            return getUserInfoUseCase;
        }
    }

    public static final class UserSettingsUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public UserSettingsUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetUserSettingsUseCase getUserSettingsUseCase = component.getUserSettingsUseCase();
            Preconditions.checkNotNullFromComponent(getUserSettingsUseCase);
            return getUserSettingsUseCase;
        }
    }

    public static final class AppWidgetManagerProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public AppWidgetManagerProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AppWidgetManager manager = component.getAppWidgetManager();
            Preconditions.checkNotNullFromComponent(manager);
            return manager;
        }
    }

    public static final class AccessRetrofitProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public AccessRetrofitProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Retrofit retrofit = component.getAccessRetrofit();
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    public static final class DeviceInfoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public DeviceInfoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            DeviceInfo deviceInfo = component.getDeviceInfo();
            Preconditions.checkNotNullFromComponent(deviceInfo);
            return deviceInfo;
        }
    }

    public static final class TaskDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public TaskDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TaskDao taskDao = component.getTaskDao();
            Preconditions.checkNotNullFromComponent(taskDao);
            return taskDao;
        }
    }

    public static final class SaveTaskDiffUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SaveTaskDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveTaskDiffUseCase saveTaskDiffUseCase = component.getSaveTaskDiffUseCase();
            Preconditions.checkNotNullFromComponent(saveTaskDiffUseCase);
            return saveTaskDiffUseCase;
        }
    }

    public static final class SaveReminderDiffUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SaveReminderDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveReminderDiffUseCase saveReminderDiffUseCase = component.getSaveReminderDiffUseCase();
            Preconditions.checkNotNullFromComponent(saveReminderDiffUseCase);
            return saveReminderDiffUseCase;
        }
    }

    public static final class UserDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public UserDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UserDao userDao = component.getUserDao();
            Preconditions.checkNotNullFromComponent(userDao);
            return userDao;
        }
    }

    public static final class ColumnDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public ColumnDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ColumnDao columnDao = component.getColumnDao();
            Preconditions.checkNotNullFromComponent(columnDao);
            return columnDao;
        }
    }

    public static final class SaveProjectDiffUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SaveProjectDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveProjectDiffUseCase saveProjectDiffUseCase = component.getSaveProjectDiffUseCase();
            Preconditions.checkNotNullFromComponent(saveProjectDiffUseCase);
            return saveProjectDiffUseCase;
        }
    }

    public static final class TeamDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public TeamDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TeamDao teamDao = component.getTeamDao();
            Preconditions.checkNotNullFromComponent(teamDao);
            return teamDao;
        }
    }

    public static final class MainRetrofitProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public MainRetrofitProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Retrofit retrofit = component.getMainRetrofit();
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    public static final class SaveColumnDiffUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SaveColumnDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveColumnDiffUseCase saveColumnDiffUseCase = component.getSaveColumnDiffUseCase();
            Preconditions.checkNotNullFromComponent(saveColumnDiffUseCase);
            return saveColumnDiffUseCase;
        }
    }

    public static final class WorkManagerProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public WorkManagerProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            WorkManager workManager = component.getWorkManager();
            Preconditions.checkNotNullFromComponent(workManager);
            return workManager;
        }
    }

    public static final class LinkDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public LinkDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            LinkDao linkDao = component.getLinkDao();
            Preconditions.checkNotNullFromComponent(linkDao);
            return linkDao;
        }
    }

    public static final class GsonProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public GsonProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Gson gson = component.getGson();
            Preconditions.checkNotNullFromComponent(gson);
            return gson;
        }
    }

    public static final class SaveSettingsDiffUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SaveSettingsDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveSettingsDiffUseCase saveSettingsDiffUseCase = component.getSaveSettingsDiffUseCase();
            Preconditions.checkNotNullFromComponent(saveSettingsDiffUseCase);
            return saveSettingsDiffUseCase;
        }
    }

    public static final class SaveCommentDiffUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SaveCommentDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveCommentDiffUseCase saveCommentDiffUseCase = component.getSaveCommentDiffUseCase();
            Preconditions.checkNotNullFromComponent(saveCommentDiffUseCase);
            return saveCommentDiffUseCase;
        }
    }

    public static final class UserLocaleUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public UserLocaleUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetUserLocaleUseCase getUserLocaleUseCase = component.getUserLocaleUseCase();
            Preconditions.checkNotNullFromComponent(getUserLocaleUseCase);
            return getUserLocaleUseCase;
        }
    }

    public static final class BaseUrlProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public BaseUrlProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            String url = component.getBaseUrl();
            Preconditions.checkNotNullFromComponent(url);
            return url;
        }
    }

    public static final class TermsUrlProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public TermsUrlProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            String url = component.getTermsUrl();
            Preconditions.checkNotNullFromComponent(url);
            return url;
        }
    }

    public static final class PolicyUrlProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public PolicyUrlProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            String url = component.getPolicyUrl();
            Preconditions.checkNotNullFromComponent(url);
            return url;
        }
    }

    public static final class NotificationDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public NotificationDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            NotificationDao notificationDao = component.getNotificationDao();
            Preconditions.checkNotNullFromComponent(notificationDao);
            return notificationDao;
        }
    }

    public static final class SaveNotificationDiffUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SaveNotificationDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveNotificationDiffUseCase saveNotificationDiffUseCase = component.getSaveNotificationDiffUseCase();
            Preconditions.checkNotNullFromComponent(saveNotificationDiffUseCase);
            return saveNotificationDiffUseCase;
        }
    }

    /**
     * Unlike every other provider here, this one returns the component's value without passing it
     * through o5.a_2.r.
     */
    public static final class BuildInfoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public BuildInfoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getBuildInfo();
        }
    }

    public static final class SearchDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public SearchDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SearchDao searchDao = component.getSearchDao();
            Preconditions.checkNotNullFromComponent(searchDao);
            return searchDao;
        }
    }

    public static final class UserFilesUseCaseProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public UserFilesUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetUserFilesUseCase getUserFilesUseCase = component.getUserFilesUseCase();
            Preconditions.checkNotNullFromComponent(getUserFilesUseCase);
            return getUserFilesUseCase;
        }
    }

    public static final class AttachmentDaoProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public AttachmentDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AttachmentDao attachmentDao = component.getAttachmentDao();
            Preconditions.checkNotNullFromComponent(attachmentDao);
            return attachmentDao;
        }
    }

    public static final class FileUploaderProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public FileUploaderProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            FileUploader fileUploader = component.getFileUploader();
            Preconditions.checkNotNullFromComponent(fileUploader);
            return fileUploader;
        }
    }

    public static final class ImageCompressorProvider implements Provider {
        public final AppInjector.ExtendedAppComponent component;

        public ImageCompressorProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ImageCompressor imageCompressor = component.getImageCompressor();
            Preconditions.checkNotNullFromComponent(imageCompressor);
            return imageCompressor;
        }
    }
}
