/*
 * Builds the app's object graph on top of an ExtendedAppComponent and hands the finished objects
 * to Android entry points. The constructor wraps each value the component exposes in a small
 * provider object, feeds those into factory classes whose trailing number picks the binding, and
 * then registers thirty-four view-model classes in a map that backs the single
 * viewModelFactoryProvider. Each public inject overload forwards to a private injector that
 * assigns fields on the passed object, reading either from the providers built here or straight
 * from the component. The constructor must finish before any inject call, because the injectors
 * read provider fields that only it sets.
 */
package app.di2;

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
import domain.ChangeProjectTaskUseCase;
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

import prefs.AppPreferences;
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
     * Source of every externally supplied value. The nested provider classes and the private
     * injectors both call its getters, so the graph built in the constructor and the direct field
     * assignments in the injectors draw on the same component.
     */
    public final AppInjector.ExtendedAppComponent component;
    public StateChannelProvider stateChannelProvider;
    public SyncChannelProvider syncChannelProvider;
    public ActivityTrackerProvider activityTrackerProvider;
    public PushTokenManagerProvider pushTokenManagerProvider;
    public ContextProvider contextProvider;
    public CoroutineScopeProvider coroutineScopeProvider;
    /**
     * Fields typed as nb.a_2 with a type argument hold what va.b_2.a returns for a factory. Fields
     * typed by a concrete class such as RepositoryFactory or TaskScreenFactory hold the factory
     * object itself. The constructor decides which form each field gets.
     */
    public nb.a_2<SessionMonitor> sessionMonitorProvider;
    public AppPreferencesProvider appPreferencesProvider;
    public nb.a_2<ApplicationLifecycleListener> lifecycleListenerProvider;
    public AnalyticsProvider analyticsProvider;
    public ProjectDaoProvider projectDaoProvider;
    public nb.a_2<GetProjectsUseCase> getProjectsUseCaseProvider;
    public UserInfoUseCaseProvider userInfoUseCaseProvider;
    public UserSettingsUseCaseProvider userSettingsUseCaseProvider;
    public nb.a_2<AppShortcutsUseCase> appShortcutsUseCaseProvider;
    public nb.a_2<UpdateWidgetUseCase> updateWidgetUseCaseProvider;
    /**
     * Read by two injectors: injectSauApp stores it as uiState and injectMainActivity stores it as
     * fullSyncFlow. Both therefore receive whatever this one provider returns.
     */
    public nb.a_2<kotlinx.coroutines.flow.o0_2<ob.e_2<Boolean, Boolean>>> fullSyncFlowProvider;
    public nb.a_2<AccessApi> accessApiProvider;
    public DeviceInfoProvider deviceInfoProvider;
    public nb.a_2<CheckAccessUseCase> checkAccessUseCaseProvider;
    public TaskDaoProvider taskDaoProvider;
    public nb.a_2<GetTasksUseCase> getTasksUseCaseProvider;
    public nb.a_2<ChangeProjectTaskUseCase> changeProjectTaskUseCaseProvider;
    public SaveTaskDiffUseCaseProvider saveTaskDiffUseCaseProvider;
    public SaveReminderDiffUseCaseProvider saveReminderDiffUseCaseProvider;
    public nb.a_2<DeleteTaskUseCase> deleteTaskUseCaseProvider;
    public UserDaoProvider userDaoProvider;
    public nb.a_2<GetTaskAssigneesUseCase> getTaskAssigneesUseCaseProvider;
    public nb.a_2<TaskReminderScheduler> taskReminderSchedulerProvider;
    /**
     * Same TaskScreenFactory class as fileViewModelFactory. The two are told apart only by
     * selector 0 versus 1 and by their quite different input providers.
     */
    public TaskScreenFactory quickAddTaskDashboardViewModelFactory;
    /**
     * Kept as a plain factory rather than passed through va.b_2.a. It is reused as an input by
     * dashboardDetailsViewModelFactory, by the project settings FlowFactory and by
     * createProjectViewModelFactory.
     */
    public RepositoryFactory projectInfoFactory;
    public DashboardDetailsViewModelFactory dashboardDetailsViewModelFactory;
    public nb.a_2<GetMembersUseCase> getMembersUseCaseProvider;
    public DataSourceFactory selectUsersViewModelFactory;
    public ColumnDaoProvider columnDaoProvider;
    public nb.a_2<ChangeProjectUseCase> changeProjectUseCaseProvider;
    public nb.a_2<DeleteProjectUseCase> deleteProjectUseCaseProvider;
    public nb.a_2<GetColumnsUseCase> getColumnsUseCaseProvider;
    public SaveProjectDiffUseCaseProvider saveProjectDiffUseCaseProvider;
    public TeamDaoProvider teamDaoProvider;
    public nb.a_2<GetTeamUseCase> getTeamUseCaseProvider;
    public ScreenFactory projectViewModelFactory;
    public nb.a_2<GetProjectUseCase> getProjectUseCaseProvider;
    public MainRetrofitProvider mainRetrofitProvider;
    public nb.a_2<TemplatesApi> templatesApiProvider;
    public nb.a_2<LoadTemplatesUseCase> loadTemplatesUseCaseProvider;
    public ProjectFilterViewModelFactory projectFilterViewModelFactory;
    public nb.a_2<ChangeTeamUseCase> changeTeamUseCaseProvider;
    public EditTeamViewModelFactory editTeamViewModelFactory;
    public nb.a_2<ChangeColumnUseCase> changeColumnUseCaseProvider;
    public JoinedFactory inviteUserViewModelFactory;
    public SaveColumnDiffUseCaseProvider saveColumnDiffUseCaseProvider;
    /**
     * Built from the task DAO, the context and the column diff use case provider. It is shared as
     * an input by four consumers: the project settings FlowFactory, createProjectViewModelFactory,
     * changeColumnOrderViewModelFactory and boardViewModelFactory.
     */
    public CompositeFactory taskOrderFactory;
    public ProjectDetailsViewModelFactory projectDetailsViewModelFactory;
    public nb.a_2<UsersApi> usersApiProvider;
    public nb.a_2<SearchUsersUseCase> searchUsersUseCaseProvider;
    public SharedFactory selectOwnerViewModelFactory;
    public nb.a_2<GetLinksUseCase> getLinksUseCaseProvider;
    public nb.a_2<LinksApi> linksApiProvider;
    public GsonProvider gsonProvider;
    public nb.a_2<LinkPreviewUseCase> linkPreviewUseCaseProvider;
    public nb.a_2<FilesApi> filesApiProvider;
    public nb.a_2<UploadFileUseCase> uploadFileUseCaseProvider;
    public AddLinkViewModelFactory addLinkViewModelFactory;
    public nb.a_2<GetSubtasksUseCase> getSubtasksUseCaseProvider;
    public nb.a_2<TaskSync> taskSyncProvider;
    public DashboardViewModelFactory dashboardViewModelFactory;
    public nb.a_2<BlockTrackerUseCase> blockTrackerUseCaseProvider;
    public nb.a_2<GetTaskUseCase> getTaskUseCaseProvider;
    public FlowFactory blockTrackerViewModelFactory;
    public UseCaseFactory debugViewModelFactory;
    public CreateProjectViewModelFactory createProjectViewModelFactory;
    public nb.a_2<GetProjectTasksUseCase> getProjectTasksUseCaseProvider;
    public nb.a_2<GetTodayTasksUseCase> getTodayTasksUseCaseProvider;
    public nb.a_2<GetExpiredTasksUseCase> getExpiredTasksUseCaseProvider;
    public SaveSettingsDiffUseCaseProvider saveSettingsDiffUseCaseProvider;
    public nb.a_2<LocaleProvider> localeProviderProvider;
    public nb.a_2<GetTaskCountUseCase> getTaskCountUseCaseProvider;
    public nb.a_2<GetTaskHistoryUseCase> getTaskHistoryUseCaseProvider;
    public SaveCommentDiffUseCaseProvider saveCommentDiffUseCaseProvider;
    public UserLocaleUseCaseProvider userLocaleUseCaseProvider;
    public nb.a_2<TaskSyncHandler> taskSyncHandlerProvider;
    public EditTaskViewModelFactory editTaskViewModelFactory;
    public GroupFactory noDeadlineTasksViewModelFactory;
    public RepositoryFactory boardAddColumnViewModelFactory;
    public nb.a_2<ChangeTaskOrderUseCase> changeTaskOrderUseCaseProvider;
    public CompositeFactory changeColumnOrderViewModelFactory;
    public DataSourceFactory selectableItemInTaskViewModelFactory;
    public QuickAddTaskViewModelFactory quickAddTaskViewModelFactory;
    public nb.a_2<PagesApi> pagesApiProvider;
    public nb.a_2<LoadPageUseCase> loadPageUseCaseProvider;
    public BaseUrlProvider baseUrlProvider;
    public MultiFactory webViewViewModelFactory;
    public nb.a_2<TemplateItemsApi> templateItemsApiProvider;
    public nb.a_2<CreateFromTemplateUseCase> createFromTemplateUseCaseProvider;
    public nb.a_2<GetTemplateUseCase> getTemplateUseCaseProvider;
    public GroupFactory templatesViewModelFactory;
    public NotificationDaoProvider notificationDaoProvider;
    public nb.a_2<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    public nb.a_2<ChangeNotificationUseCase> changeNotificationUseCaseProvider;
    public nb.a_2<DeleteNotificationUseCase> deleteNotificationUseCaseProvider;
    public NotificationsViewModelFactory notificationsViewModelFactory;
    public nb.a_2<GetUnreadNotificationsUseCase> getUnreadNotificationsUseCaseProvider;
    public RepositoryFactory notificationCounterViewModelFactory;
    public nb.a_2<GetOverdueCountUseCase> getOverdueCountUseCaseProvider;
    public nb.a_2<UpdatesApi> updatesApiProvider;
    public nb.a_2<CheckUpdateUseCase> checkUpdateUseCaseProvider;
    public ScreenFactory mainViewModelFactory;
    /**
     * PairedFactory is used both for use cases (selectors 1 to 7) and, with selector 8, for this
     * drawer view-model factory. The field's type does not reveal what a given instance builds.
     */
    public PairedFactory drawerViewModelFactory;
    public ModuleFactory searchSourceFactory;
    public nb.a_2<StringProvider> stringProviderProvider;
    public GlobalSearchViewModelFactory globalSearchViewModelFactory;
    public TodoListViewModelFactory todoListViewModelFactory;
    public ProjectTableViewModelFactory projectTableViewModelFactory;
    public BoardViewModelFactory boardViewModelFactory;
    public ViewModelBuilder projectCalendarViewModelFactory;
    public ViewModelBuilder projectTrackerViewModelFactory;
    public UserFilesUseCaseProvider userFilesUseCaseProvider;
    public nb.a_2<GetAttachmentsUseCase> getAttachmentsUseCaseProvider;
    public TaskScreenFactory fileViewModelFactory;
    /**
     * Single source of the ViewModelProvider.Factory that injectors assign to a viewModelFactory
     * or vmFactory field. Every screen therefore resolves its view models through the same
     * class-keyed map built at the end of the constructor.
     */
    public nb.a_2<ViewModelProvider.Factory> viewModelFactoryProvider;
    public nb.a_2<AppLinkHandler> appLinkHandlerProvider;
    public nb.a_2<AttachmentHelper> attachmentHelperProvider;
    public nb.a_2<GetWidgetTasksUseCase> getWidgetTasksUseCaseProvider;

    /**
     * Builds providers strictly in dependency order. Each factory receives references to fields
     * and locals assigned above it, and a Java field read before its assignment yields null, so
     * moving a line above its inputs would hand null to that factory. Providers declared as
     * locals, such as the session DAO, upload queue, widget manager, link DAO and URL providers,
     * are only needed while wiring and are not kept as fields.
     */
    public AppComponentImpl(AppInjector.ExtendedAppComponent component) {
        // Stored first because every nested provider created below captures this same component,
        // and the private injectors read it directly later.
        this.component = component;
        // The trailing int of a shared factory selects which binding it creates.
        this.stateChannelProvider = new StateChannelProvider(component);
        this.syncChannelProvider = new SyncChannelProvider(component);
        this.activityTrackerProvider = new ActivityTrackerProvider(component);
        this.pushTokenManagerProvider = new PushTokenManagerProvider(component);
        this.contextProvider = new ContextProvider(component);
        this.coroutineScopeProvider = new CoroutineScopeProvider(component);
        SessionDaoProvider sessionDaoProvider = new SessionDaoProvider(component);
        // The session monitor needs context, coroutine scope and the session DAO, so
        // contextProvider and coroutineScopeProvider must already be assigned when this line runs.
        this.sessionMonitorProvider = va.b_2.a(new SessionMonitorFactory(contextProvider, coroutineScopeProvider, sessionDaoProvider, 0));
        UploadQueueProvider uploadQueueProvider = new UploadQueueProvider(component);
        this.appPreferencesProvider = new AppPreferencesProvider(component);
        // The lifecycle listener gathers eight providers: the state and sync channels, activity
        // tracker, push token manager, session monitor, upload queue, preferences and context. It
        // is the only consumer of the session monitor and upload queue in this class, and only
        // injectSauApp reads it.
        this.lifecycleListenerProvider = va.b_2.a(new ApplicationLifecycleListenerFactory(stateChannelProvider, syncChannelProvider,
                activityTrackerProvider, pushTokenManagerProvider, sessionMonitorProvider, uploadQueueProvider, appPreferencesProvider,
                contextProvider));
        this.analyticsProvider = new AnalyticsProvider(component);
        this.projectDaoProvider = new ProjectDaoProvider(component);
        // Shows how the selector works. RepositoryFactory over projectDaoProvider with 22 yields
        // the GetProjectsUseCase provider, while the same class and input with 26 yields
        // projectInfoFactory further down. Editing only the number therefore changes which object
        // is built.
        this.getProjectsUseCaseProvider = va.b_2.a(new RepositoryFactory(projectDaoProvider, 22));
        this.userInfoUseCaseProvider = new UserInfoUseCaseProvider(component);
        this.userSettingsUseCaseProvider = new UserSettingsUseCaseProvider(component);
        // SharedFactory appears three times with unrelated inputs. Selector 1 builds app shortcuts
        // here; later, selector 0 builds the block tracker use case and selector 2 builds the
        // select-owner view-model factory.
        this.appShortcutsUseCaseProvider = va.b_2.a(new SharedFactory(analyticsProvider, contextProvider, getProjectsUseCaseProvider,
                userInfoUseCaseProvider, userSettingsUseCaseProvider, 1));
        AppWidgetManagerProvider appWidgetManagerProvider = new AppWidgetManagerProvider(component);
        // Assigned early because changeProjectTaskUseCaseProvider takes it as an input.
        // injectSauApp and injectTasksWidgetProvider also read it.
        this.updateWidgetUseCaseProvider = va.b_2.a(new LinkedFactory(contextProvider, appWidgetManagerProvider, 2));
        // Factories with no inputs are referenced through their InstanceHolder.INSTANCE rather
        // than constructed. The locale provider, the app link handler and the
        // DateSelectionViewModel registration follow the same pattern.
        this.fullSyncFlowProvider = va.b_2.a(FullSyncFlowFactory.InstanceHolder.INSTANCE);
        // The access API comes from a separate retrofit getter on the component.
        // mainRetrofitProvider, by contrast, backs the templates, users, links, files, pages,
        // template item and updates APIs.
        AccessRetrofitProvider accessRetrofitProvider = new AccessRetrofitProvider(component);
        this.accessApiProvider = va.b_2.a(new UseCaseFactory(accessRetrofitProvider, 21));
        this.deviceInfoProvider = new DeviceInfoProvider(component);
        // Combines the access API with device info under LinkedFactory selector 3. Within this
        // class only injectSplashActivity consumes it.
        this.checkAccessUseCaseProvider = va.b_2.a(new LinkedFactory(accessApiProvider, deviceInfoProvider, 3));
        this.taskDaoProvider = new TaskDaoProvider(component);
        // taskDaoProvider feeds several task use cases through the same RepositoryFactory class:
        // 23 here for the task list, then 20 for delete, 18 for subtasks, 21 for a single task, 14
        // for the task count and 15 for the overdue count.
        this.getTasksUseCaseProvider = va.b_2.a(new RepositoryFactory(taskDaoProvider, 23));
        // Changing a project task takes the widget update use case as an input. This is why
        // updateWidgetUseCaseProvider has to be assigned before this line.
        this.changeProjectTaskUseCaseProvider = va.b_2.a(new PairedFactory(taskDaoProvider, updateWidgetUseCaseProvider, 1));
        this.saveTaskDiffUseCaseProvider = new SaveTaskDiffUseCaseProvider(component);
        this.saveReminderDiffUseCaseProvider = new SaveReminderDiffUseCaseProvider(component);
        this.deleteTaskUseCaseProvider = va.b_2.a(new RepositoryFactory(taskDaoProvider, 20));
        this.userDaoProvider = new UserDaoProvider(component);
        // Assignee lookup takes both the user and task DAOs. The reminder scheduler on the next
        // line depends on it, so these two lines must keep their order.
        this.getTaskAssigneesUseCaseProvider = va.b_2.a(new PairedFactory(userDaoProvider, taskDaoProvider, 5));
        this.taskReminderSchedulerProvider = va.b_2.a(new LinkedFactory(contextProvider, getTaskAssigneesUseCaseProvider, 1));
        // The dashboard quick-add view-model factory takes nine providers plus selector 0, mixing
        // use cases, diff savers, preferences and the reminder scheduler. As in every numbered
        // factory call here, the selector comes last.
        this.quickAddTaskDashboardViewModelFactory = new TaskScreenFactory(userInfoUseCaseProvider, getTasksUseCaseProvider,
                getProjectsUseCaseProvider, changeProjectTaskUseCaseProvider, saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider,
                deleteTaskUseCaseProvider, appPreferencesProvider, taskReminderSchedulerProvider, 0);
        this.projectInfoFactory = new RepositoryFactory(projectDaoProvider, 26);
        // Dedicated factory classes like this one take no selector. They receive
        // projectInfoFactory as an unwrapped factory alongside the wrapped providers.
        this.dashboardDetailsViewModelFactory = new DashboardDetailsViewModelFactory(userInfoUseCaseProvider, getProjectsUseCaseProvider,
                projectInfoFactory, saveReminderDiffUseCaseProvider, appPreferencesProvider, userSettingsUseCaseProvider);
        // Member lookup spans the user, project and task DAOs under CompositeFactory selector 2.
        // Only the select-users view-model factory on the next line consumes it.
        this.getMembersUseCaseProvider = va.b_2.a(new CompositeFactory(userDaoProvider, projectDaoProvider, taskDaoProvider, 2));
        this.selectUsersViewModelFactory = new DataSourceFactory(getMembersUseCaseProvider, 21);
        this.columnDaoProvider = new ColumnDaoProvider(component);
        // Changing a project touches the project, column and task DAOs and also records task
        // diffs, so saveTaskDiffUseCaseProvider must exist first.
        this.changeProjectUseCaseProvider = va.b_2.a(new ChangeProjectUseCaseFactory(projectDaoProvider, columnDaoProvider,
                taskDaoProvider, saveTaskDiffUseCaseProvider, 0));
        // Deleting a project needs the project and task DAOs. The result is shared by the project
        // and invite-user view-model factories and by injectDeleteProjectWorker.
        this.deleteProjectUseCaseProvider = va.b_2.a(new LinkedFactory(projectDaoProvider, taskDaoProvider, 0));
        this.getColumnsUseCaseProvider = va.b_2.a(new DataSourceFactory(columnDaoProvider, 18));
        this.saveProjectDiffUseCaseProvider = new SaveProjectDiffUseCaseProvider(component);
        this.teamDaoProvider = new TeamDaoProvider(component);
        // The team lookup pairs the team and user DAOs. It is one of the most shared providers
        // here, feeding the project, filter, edit team, invite, details, owner, add-link, edit
        // task, quick add, list, table, board, calendar and tracker screens.
        this.getTeamUseCaseProvider = va.b_2.a(new PairedFactory(teamDaoProvider, userDaoProvider, 7));
        // ScreenFactory selector 1 builds the project view-model factory from five project-level
        // providers. Selector 0 later builds mainViewModelFactory from entirely different task and
        // update providers.
        this.projectViewModelFactory = new ScreenFactory(changeProjectUseCaseProvider, deleteProjectUseCaseProvider,
                getColumnsUseCaseProvider, saveProjectDiffUseCaseProvider, getTeamUseCaseProvider, 1);
        this.getProjectUseCaseProvider = va.b_2.a(new UseCaseFactory(projectDaoProvider, 19));
        this.mainRetrofitProvider = new MainRetrofitProvider(component);
        // Main-retrofit APIs are picked by number. RepositoryFactory uses 24 for templates, 25 for
        // users, 16 for files and 19 for pages, while UseCaseFactory uses 14 for links and 13 for
        // updates.
        this.templatesApiProvider = va.b_2.a(new RepositoryFactory(mainRetrofitProvider, 24));
        this.loadTemplatesUseCaseProvider = va.b_2.a(new DataSourceFactory(templatesApiProvider, 19));
        // The filter view-model factory is one of several consumers that receive both
        // syncChannelProvider and stateChannelProvider. Each get() on those providers reads the
        // component's channels again.
        this.projectFilterViewModelFactory = new ProjectFilterViewModelFactory(getColumnsUseCaseProvider, getTeamUseCaseProvider,
                getProjectUseCaseProvider, saveProjectDiffUseCaseProvider, userInfoUseCaseProvider, userSettingsUseCaseProvider,
                loadTemplatesUseCaseProvider, syncChannelProvider, stateChannelProvider, 0);
        // CombinedFactory selector 2 joins the project and team DAOs to change a team. Selector 4
        // later builds user search, and selector 3 builds task reordering.
        this.changeTeamUseCaseProvider = va.b_2.a(new CombinedFactory(projectDaoProvider, teamDaoProvider, 2));
        this.editTeamViewModelFactory = new EditTeamViewModelFactory(getColumnsUseCaseProvider, changeProjectUseCaseProvider,
                changeTeamUseCaseProvider, getTeamUseCaseProvider, saveProjectDiffUseCaseProvider, analyticsProvider, 0);
        // MultiFactory selector 1 builds the column change use case from the project, column and
        // task DAOs plus task diffs. Selector 2 builds the web view factory and selector 0 the
        // widget task use case.
        this.changeColumnUseCaseProvider = va.b_2.a(new MultiFactory(projectDaoProvider, columnDaoProvider, taskDaoProvider,
                saveTaskDiffUseCaseProvider, 1));
        // JoinedFactory selector 1 builds the invite-user view-model factory, which reuses
        // deleteProjectUseCaseProvider. Selector 0 later builds taskSyncProvider.
        this.inviteUserViewModelFactory = new JoinedFactory(getColumnsUseCaseProvider, changeColumnUseCaseProvider,
                getTeamUseCaseProvider, saveProjectDiffUseCaseProvider, deleteProjectUseCaseProvider, 1);
        this.saveColumnDiffUseCaseProvider = new SaveColumnDiffUseCaseProvider(component);
        // Not wrapped through va.b_2.a, so consumers receive this factory object directly. Its
        // inputs are the task DAO, context and column diff saver.
        this.taskOrderFactory = new CompositeFactory(taskDaoProvider, contextProvider, saveColumnDiffUseCaseProvider, 1);
        // Local FlowFactory used only as an input to projectDetailsViewModelFactory. The same
        // class with selector 1 later becomes blockTrackerViewModelFactory.
        FlowFactory projectSettingsFactory = new FlowFactory(projectInfoFactory, getProjectUseCaseProvider, taskOrderFactory,
                changeTeamUseCaseProvider, 0);
        // Only the project details view-model factory consumes this provider.
        // injectProjectDetailsFragment reads the same component getter directly for its
        // workManager field.
        WorkManagerProvider workManagerProvider = new WorkManagerProvider(component);
        this.projectDetailsViewModelFactory = new ProjectDetailsViewModelFactory(getTeamUseCaseProvider, projectSettingsFactory,
                getColumnsUseCaseProvider, saveProjectDiffUseCaseProvider, userSettingsUseCaseProvider, syncChannelProvider,
                stateChannelProvider, analyticsProvider, contextProvider, workManagerProvider);
        this.usersApiProvider = va.b_2.a(new RepositoryFactory(mainRetrofitProvider, 25));
        // User search combines the users API with device info. It feeds only
        // selectOwnerViewModelFactory.
        this.searchUsersUseCaseProvider = va.b_2.a(new CombinedFactory(usersApiProvider, deviceInfoProvider, 4));
        this.selectOwnerViewModelFactory = new SharedFactory(searchUsersUseCaseProvider, changeTeamUseCaseProvider,
                getTeamUseCaseProvider, saveProjectDiffUseCaseProvider, analyticsProvider, 2);
        LinkDaoProvider linkDaoProvider = new LinkDaoProvider(component);
        // The link lookup reads the link DAO together with the projects use case. Both the
        // add-link and the file view-model factories consume it.
        this.getLinksUseCaseProvider = va.b_2.a(new PairedFactory(linkDaoProvider, getProjectsUseCaseProvider, 6));
        this.linksApiProvider = va.b_2.a(new UseCaseFactory(mainRetrofitProvider, 14));
        this.gsonProvider = new GsonProvider(component);
        // Link preview and file upload, on the next lines, each pair their API with the shared
        // Gson provider, under PairedFactory selectors 3 and 2.
        this.linkPreviewUseCaseProvider = va.b_2.a(new PairedFactory(linksApiProvider, gsonProvider, 3));
        this.filesApiProvider = va.b_2.a(new RepositoryFactory(mainRetrofitProvider, 16));
        this.uploadFileUseCaseProvider = va.b_2.a(new PairedFactory(filesApiProvider, gsonProvider, 2));
        // The add-link view-model factory takes eight providers, including context and preferences
        // as well as link preview and upload use cases. Each of those must already be assigned
        // above.
        this.addLinkViewModelFactory = new AddLinkViewModelFactory(getColumnsUseCaseProvider, getTeamUseCaseProvider,
                getLinksUseCaseProvider, linkPreviewUseCaseProvider, uploadFileUseCaseProvider, userSettingsUseCaseProvider,
                contextProvider, appPreferencesProvider);
        this.getSubtasksUseCaseProvider = va.b_2.a(new RepositoryFactory(taskDaoProvider, 18));
        // The task sync provider is built from subtasks, projects, user info, tasks and task
        // diffs. It then feeds the dashboard, edit task, quick add, to-do list, table, calendar
        // and tracker view-model factories, but not the board factory.
        this.taskSyncProvider = va.b_2.a(new JoinedFactory(getSubtasksUseCaseProvider, getProjectsUseCaseProvider,
                userInfoUseCaseProvider, getTasksUseCaseProvider, saveTaskDiffUseCaseProvider, 0));
        // The dashboard view-model factory takes eleven providers, including taskSyncProvider from
        // the line above and the reminder scheduler built near the start of the constructor.
        this.dashboardViewModelFactory = new DashboardViewModelFactory(userInfoUseCaseProvider, getTasksUseCaseProvider,
                getProjectsUseCaseProvider, deleteTaskUseCaseProvider, changeProjectTaskUseCaseProvider, taskSyncProvider,
                saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, syncChannelProvider, stateChannelProvider,
                taskReminderSchedulerProvider);
        // The block tracker use case draws on task and project DAOs, user info and both task and
        // reminder diff savers. It is reused by createProjectViewModelFactory as well as by the
        // dialog view-model factory.
        this.blockTrackerUseCaseProvider = va.b_2.a(new SharedFactory(taskDaoProvider, projectDaoProvider, userInfoUseCaseProvider,
                saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, 0));
        this.getTaskUseCaseProvider = va.b_2.a(new RepositoryFactory(taskDaoProvider, 21));
        this.blockTrackerViewModelFactory = new FlowFactory(blockTrackerUseCaseProvider, userInfoUseCaseProvider,
                getTaskUseCaseProvider, appPreferencesProvider, 1);
        // The debug view-model factory depends only on user settings. injectDebugFragment fetches
        // the remaining debug values straight from the component.
        this.debugViewModelFactory = new UseCaseFactory(userSettingsUseCaseProvider, 22);
        this.createProjectViewModelFactory = new CreateProjectViewModelFactory(getProjectsUseCaseProvider, getProjectUseCaseProvider,
                projectInfoFactory, changeTeamUseCaseProvider, blockTrackerUseCaseProvider, userInfoUseCaseProvider, taskOrderFactory,
                saveProjectDiffUseCaseProvider, appPreferencesProvider, contextProvider);
        this.getProjectTasksUseCaseProvider = va.b_2.a(new UseCaseFactory(taskDaoProvider, 17));
        this.getTodayTasksUseCaseProvider = va.b_2.a(new DataSourceFactory(taskDaoProvider, 17));
        this.getExpiredTasksUseCaseProvider = va.b_2.a(new DataSourceFactory(taskDaoProvider, 15));
        this.saveSettingsDiffUseCaseProvider = new SaveSettingsDiffUseCaseProvider(component);
        // The locale provider is consumed only by editTaskViewModelFactory.
        this.localeProviderProvider = va.b_2.a(LocaleProviderFactory.InstanceHolder.INSTANCE);
        this.getTaskCountUseCaseProvider = va.b_2.a(new RepositoryFactory(taskDaoProvider, 14));
        this.getTaskHistoryUseCaseProvider = va.b_2.a(new DataSourceFactory(taskDaoProvider, 16));
        this.saveCommentDiffUseCaseProvider = new SaveCommentDiffUseCaseProvider(component);
        this.userLocaleUseCaseProvider = new UserLocaleUseCaseProvider(component);
        // The task sync handler also takes the coroutine scope and state channel. Its consumers
        // are the edit task and tracker view-model factories.
        this.taskSyncHandlerProvider = va.b_2.a(new GroupFactory(coroutineScopeProvider, stateChannelProvider, getTasksUseCaseProvider,
                changeProjectTaskUseCaseProvider, saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider, 0));
        // The widest factory in this class, with twenty-two providers. It must stay below every
        // one of them; taskSyncHandlerProvider, assigned on the line just above, is the latest.
        this.editTaskViewModelFactory = new EditTaskViewModelFactory(getProjectTasksUseCaseProvider, getColumnsUseCaseProvider,
                getTaskUseCaseProvider, getTodayTasksUseCaseProvider, getTeamUseCaseProvider, changeProjectTaskUseCaseProvider,
                getSubtasksUseCaseProvider, getExpiredTasksUseCaseProvider, saveTaskDiffUseCaseProvider, saveSettingsDiffUseCaseProvider,
                saveReminderDiffUseCaseProvider, localeProviderProvider, userSettingsUseCaseProvider, getTaskCountUseCaseProvider,
                getTaskHistoryUseCaseProvider, saveCommentDiffUseCaseProvider, userLocaleUseCaseProvider, taskSyncHandlerProvider,
                analyticsProvider, syncChannelProvider, stateChannelProvider, taskSyncProvider);
        // GroupFactory selector 1 builds the no-deadline view-model factory. Selector 0 built
        // taskSyncHandlerProvider and selector 2 later builds the templates factory.
        this.noDeadlineTasksViewModelFactory = new GroupFactory(contextProvider, getProjectsUseCaseProvider, getTaskUseCaseProvider,
                getTeamUseCaseProvider, getColumnsUseCaseProvider, getProjectTasksUseCaseProvider, 1);
        // RepositoryFactory selector 27 turns only the user info provider into the add-column
        // view-model factory. Selector 28 similarly turns the unread notifications provider into
        // the counter view-model factory.
        this.boardAddColumnViewModelFactory = new RepositoryFactory(userInfoUseCaseProvider, 27);
        this.changeTaskOrderUseCaseProvider = va.b_2.a(new CombinedFactory(taskDaoProvider, saveColumnDiffUseCaseProvider, 3));
        // The column-order view-model factory reuses taskOrderFactory next to the task reorder use
        // case built on the previous line.
        this.changeColumnOrderViewModelFactory = new CompositeFactory(getTaskUseCaseProvider, taskOrderFactory,
                changeTaskOrderUseCaseProvider, 3);
        this.selectableItemInTaskViewModelFactory = new DataSourceFactory(getTaskUseCaseProvider, 22);
        this.quickAddTaskViewModelFactory = new QuickAddTaskViewModelFactory(getTasksUseCaseProvider, getTeamUseCaseProvider,
                changeProjectTaskUseCaseProvider, taskSyncProvider, saveTaskDiffUseCaseProvider, saveReminderDiffUseCaseProvider,
                appPreferencesProvider);
        // The pages API and the page loader pair with Gson through PairedFactory selector 4. Only
        // the web view factory consumes them.
        this.pagesApiProvider = va.b_2.a(new RepositoryFactory(mainRetrofitProvider, 19));
        this.loadPageUseCaseProvider = va.b_2.a(new PairedFactory(pagesApiProvider, gsonProvider, 4));
        this.baseUrlProvider = new BaseUrlProvider(component);
        TermsUrlProvider termsUrlProvider = new TermsUrlProvider(component);
        PolicyUrlProvider policyUrlProvider = new PolicyUrlProvider(component);
        // The web view factory receives the page loader and three URL providers. The terms and
        // policy providers are locals because nothing else needs them; baseUrlProvider stays a
        // field because attachmentHelperProvider also uses it.
        this.webViewViewModelFactory = new MultiFactory(loadPageUseCaseProvider, baseUrlProvider, termsUrlProvider, policyUrlProvider, 2);
        // The template items API is built through DataSourceFactory selector 20. Creating from a
        // template and fetching one template both depend on it.
        this.templateItemsApiProvider = va.b_2.a(new DataSourceFactory(mainRetrofitProvider, 20));
        this.createFromTemplateUseCaseProvider = va.b_2.a(new UseCaseFactory(templateItemsApiProvider, 15));
        this.getTemplateUseCaseProvider = va.b_2.a(new DataSourceFactory(templateItemsApiProvider, 14));
        this.templatesViewModelFactory = new GroupFactory(createFromTemplateUseCaseProvider, getTemplateUseCaseProvider,
                loadTemplatesUseCaseProvider, syncChannelProvider, stateChannelProvider, analyticsProvider, 2);
        this.notificationDaoProvider = new NotificationDaoProvider(component);
        // The notification DAO feeds four use cases: UseCaseFactory 16 for listing, 11 for
        // changing and 18 for unread, and RepositoryFactory 17 for deleting.
        this.getNotificationsUseCaseProvider = va.b_2.a(new UseCaseFactory(notificationDaoProvider, 16));
        this.changeNotificationUseCaseProvider = va.b_2.a(new UseCaseFactory(notificationDaoProvider, 11));
        this.deleteNotificationUseCaseProvider = va.b_2.a(new RepositoryFactory(notificationDaoProvider, 17));
        // A local provider used only by the notifications factory.
        // injectMarkNotificationReadBroadcastReceiver reads the same component getter directly
        // instead.
        SaveNotificationDiffUseCaseProvider saveNotificationDiffUseCaseProvider = new SaveNotificationDiffUseCaseProvider(component);
        this.notificationsViewModelFactory = new NotificationsViewModelFactory(getProjectsUseCaseProvider, getProjectTasksUseCaseProvider,
                getNotificationsUseCaseProvider, changeNotificationUseCaseProvider, deleteNotificationUseCaseProvider,
                saveNotificationDiffUseCaseProvider, syncChannelProvider, stateChannelProvider, analyticsProvider);
        this.getUnreadNotificationsUseCaseProvider = va.b_2.a(new UseCaseFactory(notificationDaoProvider, 18));
        this.notificationCounterViewModelFactory = new RepositoryFactory(getUnreadNotificationsUseCaseProvider, 28);
        this.getOverdueCountUseCaseProvider = va.b_2.a(new RepositoryFactory(taskDaoProvider, 15));
        this.updatesApiProvider = va.b_2.a(new UseCaseFactory(mainRetrofitProvider, 13));
        BuildInfoProvider buildInfoProvider = new BuildInfoProvider(component);
        // The update check combines context, the updates API and build info. Its build info
        // provider is the one provider here whose get() skips the o5.a_2.r call.
        this.checkUpdateUseCaseProvider = va.b_2.a(new ServiceFactory(contextProvider, updatesApiProvider, buildInfoProvider, 2));
        // ScreenFactory selector 0 builds mainViewModelFactory from today tasks, overdue count,
        // expired tasks, settings diffs and the update check.
        this.mainViewModelFactory = new ScreenFactory(getTodayTasksUseCaseProvider, getOverdueCountUseCaseProvider,
                getExpiredTasksUseCaseProvider, saveSettingsDiffUseCaseProvider, checkUpdateUseCaseProvider, 0);
        this.drawerViewModelFactory = new PairedFactory(getTaskCountUseCaseProvider, saveSettingsDiffUseCaseProvider, 8);
        SearchDaoProvider searchDaoProvider = new SearchDaoProvider(component);
        // ModuleFactory selector 8 wraps the search DAO. The result is passed unwrapped into the
        // global search view-model factory.
        this.searchSourceFactory = new ModuleFactory(searchDaoProvider, 8);
        // The string provider is built from context alone. It is shared by the global search and
        // file view-model factories.
        this.stringProviderProvider = va.b_2.a(new DataSourceFactory(contextProvider, 13));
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
        // ViewModelBuilder selector 0 builds the calendar factory, which includes the reminder
        // scheduler and preferences.
        this.projectCalendarViewModelFactory = new ViewModelBuilder(getTasksUseCaseProvider, getTeamUseCaseProvider,
                getColumnsUseCaseProvider, changeProjectTaskUseCaseProvider, taskSyncProvider, saveTaskDiffUseCaseProvider,
                saveReminderDiffUseCaseProvider, taskReminderSchedulerProvider, appPreferencesProvider, 0);
        // Selector 1 of the same class builds the tracker factory, which takes
        // taskSyncHandlerProvider and both channels instead.
        this.projectTrackerViewModelFactory = new ViewModelBuilder(getTasksUseCaseProvider, getTeamUseCaseProvider,
                getColumnsUseCaseProvider, changeProjectTaskUseCaseProvider, saveTaskDiffUseCaseProvider, taskSyncHandlerProvider,
                syncChannelProvider, stateChannelProvider, taskSyncProvider, 1);
        this.userFilesUseCaseProvider = new UserFilesUseCaseProvider(component);
        AttachmentDaoProvider attachmentDaoProvider = new AttachmentDaoProvider(component);
        this.getAttachmentsUseCaseProvider = va.b_2.a(new UseCaseFactory(attachmentDaoProvider, 12));
        FileUploaderProvider fileUploaderProvider = new FileUploaderProvider(component);
        ImageCompressorProvider imageCompressorProvider = new ImageCompressorProvider(component);
        // TaskScreenFactory selector 1 builds the file view factory from user files, tasks, user
        // info, links, attachments, uploader, sync channel, image compressor and strings.
        this.fileViewModelFactory = new TaskScreenFactory(userFilesUseCaseProvider, getTasksUseCaseProvider, userInfoUseCaseProvider,
                getLinksUseCaseProvider, getAttachmentsUseCaseProvider, fileUploaderProvider, syncChannelProvider,
                imageCompressorProvider, stringProviderProvider, 1);
        // The 34 passed here equals the number of view-model classes registered by the calls that
        // follow.
        va.e_2.a_2 viewModelFactories = new va.e_2.a_2<>(34);
        // Each registration pairs a view-model class with the factory object built above. Some
        // classes get wrapped providers while others get unwrapped factories, depending on how the
        // field was assigned.
        viewModelFactories.a(QuickAddTaskDashboardViewModel.class, quickAddTaskDashboardViewModelFactory);
        viewModelFactories.a(DashboardDetailsViewModel.class, dashboardDetailsViewModelFactory);
        viewModelFactories.a(SelectUsersViewModel.class, selectUsersViewModelFactory);
        viewModelFactories.a(ProjectViewModel.class, projectViewModelFactory);
        viewModelFactories.a(ProjectFilterViewModel.class, projectFilterViewModelFactory);
        viewModelFactories.a(EditTeamViewModel.class, editTeamViewModelFactory);
        viewModelFactories.a(InviteUserViewModel.class, inviteUserViewModelFactory);
        viewModelFactories.a(ProjectDetailsViewModel.class, projectDetailsViewModelFactory);
        viewModelFactories.a(SelectOwnerViewModel.class, selectOwnerViewModelFactory);
        viewModelFactories.a(AddLinkViewModel.class, addLinkViewModelFactory);
        viewModelFactories.a(DashboardViewModel.class, dashboardViewModelFactory);
        viewModelFactories.a(BlockTrackerDialogViewModel.class, blockTrackerViewModelFactory);
        viewModelFactories.a(DebugViewModel.class, debugViewModelFactory);
        viewModelFactories.a(CreateProjectViewModel.class, createProjectViewModelFactory);
        viewModelFactories.a(EditTaskViewModel.class, editTaskViewModelFactory);
        viewModelFactories.a(NoDeadlineTasksViewModel.class, noDeadlineTasksViewModelFactory);
        viewModelFactories.a(BoardAddColumnViewModel.class, boardAddColumnViewModelFactory);
        viewModelFactories.a(ChangeColumnOrderViewModel.class, changeColumnOrderViewModelFactory);
        viewModelFactories.a(SelectableItemInTaskViewModel.class, selectableItemInTaskViewModelFactory);
        viewModelFactories.a(QuickAddTaskViewModel.class, quickAddTaskViewModelFactory);
        viewModelFactories.a(WebViewViewModel.class, webViewViewModelFactory);
        viewModelFactories.a(TemplatesViewModel.class, templatesViewModelFactory);
        viewModelFactories.a(NotificationsViewModel.class, notificationsViewModelFactory);
        viewModelFactories.a(NotificationCounterViewModel.class, notificationCounterViewModelFactory);
        viewModelFactories.a(MainViewModel.class, mainViewModelFactory);
        viewModelFactories.a(DrawerViewModel.class, drawerViewModelFactory);
        // The only registration without a field: DateSelectionViewModel maps straight to its
        // InstanceHolder.INSTANCE.
        viewModelFactories.a(DateSelectionViewModel.class, DateSelectionViewModelFactory.InstanceHolder.INSTANCE);
        viewModelFactories.a(GlobalSearchViewModel.class, globalSearchViewModelFactory);
        viewModelFactories.a(ProjectTodoListViewModel.class, todoListViewModelFactory);
        viewModelFactories.a(ProjectTableViewModel.class, projectTableViewModelFactory);
        viewModelFactories.a(ProjectBoardViewModel.class, boardViewModelFactory);
        viewModelFactories.a(ProjectCalendarViewModel.class, projectCalendarViewModelFactory);
        viewModelFactories.a(ProjectTrackerViewModel.class, projectTrackerViewModelFactory);
        viewModelFactories.a(FileViewModel.class, fileViewModelFactory);
        // All registrations happen before this line. The resulting map is the sole input to
        // ViewModelFactoryProvider, so a view-model class not registered above is not among its
        // keys.
        va.e_2 viewModelFactoryMap = new va.e_2<>(viewModelFactories.a);
        this.viewModelFactoryProvider = va.b_2.a(new ViewModelFactoryProvider(viewModelFactoryMap));
        this.appLinkHandlerProvider = va.b_2.a(AppLinkHandlerFactory.InstanceHolder.INSTANCE);
        // The attachment helper depends only on the base URL provider. ProjectFragment and
        // EditTaskFragment receive it.
        this.attachmentHelperProvider = va.b_2.a(new UseCaseFactory(baseUrlProvider, 20));
        // The widget task use case reads preferences and the project, user and task DAOs. Both
        // remote adapters share this provider.
        this.getWidgetTasksUseCaseProvider = va.b_2.a(new MultiFactory(appPreferencesProvider, projectDaoProvider, userDaoProvider,
                taskDaoProvider, 0));
    }

    /**
     * Each public inject overload only forwards to its private injector and discards the instance
     * that injector returns. Java picks the overload from the argument's compile-time type.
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

    /**
     * The application object's overload. Its injector assigns the most values that are used
     * nowhere else in this class, such as the lifecycle listener and the widget update channel.
     */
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
     * The injectors below follow this pattern: provider-backed values come from fields set in the
     * constructor, while plain values are read from component, passed through o5.a_2.r and then
     * assigned.
     */
    private CreateProjectFragment injectCreateProjectFragment(CreateProjectFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    /**
     * This fragment names its field vmFactory instead of viewModelFactory, but it is filled from
     * the same viewModelFactoryProvider.
     */
    private TemplatesFragment injectTemplatesFragment(TemplatesFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private NoDeadlineTasksFragment injectNoDeadlineTasksFragment(NoDeadlineTasksFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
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
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private ProjectTodoListFragment injectProjectTodoListFragment(ProjectTodoListFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    /**
     * The project fragment receives both the sync channel and the state channel from the
     * component, plus the attachment helper from its provider and analytics.
     */
    private ProjectFragment injectProjectFragment(ProjectFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        kc.e_2<ob.j_2> syncChannel = component.getSyncChannel();
        o5.a_2.r(syncChannel);
        instance.syncChannel = syncChannel;
        kc.e_2<SyncState> syncStateChannel = component.getStateChannel();
        o5.a_2.r(syncStateChannel);
        instance.syncStateChannel = syncStateChannel;
        instance.attachmentHelper = attachmentHelperProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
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
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private AddLinkDialog injectAddLinkDialog(AddLinkDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private QuickAddTaskDashboardDialog injectQuickAddTaskDashboardDialog(QuickAddTaskDashboardDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    private EditTeamFragment injectEditTeamFragment(EditTeamFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        o5.a_2.r(component.getRepository());
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    /**
     * Besides the shared view-model factory, this fragment gets its own getTeamUseCase from
     * getTeamUseCaseProvider. That same provider is also an input to editTaskViewModelFactory.
     */
    private EditTaskFragment injectEditTaskFragment(EditTaskFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.attachmentHelper = attachmentHelperProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        instance.getTeamUseCase = getTeamUseCaseProvider.get();
        return instance;
    }

    /**
     * Preferences come from the component directly rather than from appPreferencesProvider, though
     * both reach the same component getter.
     */
    private DashboardDetailsFragment injectDashboardDetailsFragment(DashboardDetailsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        AppPreferences appPrefs = component.getAppPreferences();
        o5.a_2.r(appPrefs);
        instance.appPrefs = appPrefs;
        return instance;
    }

    /**
     * The workManager field is filled from component.getWorkManager(), the same getter
     * WorkManagerProvider reads for projectDetailsViewModelFactory.
     */
    private ProjectDetailsFragment injectProjectDetailsFragment(ProjectDetailsFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        a2.t_2 workManager = component.getWorkManager();
        o5.a_2.r(workManager);
        instance.workManager = workManager;
        o5.a_2.r(component.getRepository());
        return instance;
    }

    /**
     * The dashboard fragment is assigned the state channel before the sync channel; these
     * assignments do not depend on one another.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        kc.e_2<SyncState> syncStateChannel = component.getStateChannel();
        o5.a_2.r(syncStateChannel);
        instance.syncStateChannel = syncStateChannel;
        kc.e_2<ob.j_2> syncChannel = component.getSyncChannel();
        o5.a_2.r(syncChannel);
        instance.syncChannel = syncChannel;
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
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
     * No step in this injector depends on another, so preferences and the push token manager are
     * assigned before the view-model factory without consequence. The clipboard manager comes from
     * the component like the other plain values.
     */
    private DebugFragment injectDebugFragment(DebugFragment instance) {
        AppPreferences appPrefs = component.getAppPreferences();
        o5.a_2.r(appPrefs);
        instance.appPrefs = appPrefs;
        PushTokenManager pushTokenManager = component.getPushTokenManager();
        o5.a_2.r(pushTokenManager);
        instance.pushTokenManager = pushTokenManager;
        instance.vmFactory = viewModelFactoryProvider.get();
        ClipboardManager clipboardManager = component.getClipboardManager();
        o5.a_2.r(clipboardManager);
        instance.clipboardManager = clipboardManager;
        return instance;
    }

    /**
     * The change use case comes from changeNotificationUseCaseProvider, whereas the diff saver and
     * the coroutine scope are read straight from the component.
     */
    private MarkNotificationReadBroadcastReceiver injectMarkNotificationReadBroadcastReceiver(MarkNotificationReadBroadcastReceiver instance) {
        instance.changeNotificationUseCase = changeNotificationUseCaseProvider.get();
        SaveNotificationDiffUseCase saveNotificationDiffUseCase = component.getSaveNotificationDiffUseCase();
        o5.a_2.r(saveNotificationDiffUseCase);
        instance.saveNotificationDiffUseCase = saveNotificationDiffUseCase;
        kotlinx.coroutines.e0_2 appScope = component.getCoroutineScope();
        o5.a_2.r(appScope);
        instance.appScope = appScope;
        return instance;
    }

    private BlockTrackerDialog injectBlockTrackerDialog(BlockTrackerDialog instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    /**
     * The timezone receiver gets no view-model factory. All four of its values come from component
     * getters: scope, user info, user data diffs and profile.
     */
    private TimezoneChangesReceiver injectTimezoneChangesReceiver(TimezoneChangesReceiver instance) {
        kotlinx.coroutines.e0_2 appScope = component.getCoroutineScope();
        o5.a_2.r(appScope);
        instance.appScope = appScope;
        GetUserInfoUseCase getUserInfoUseCase = component.getUserInfoUseCase();
        o5.a_2.r(getUserInfoUseCase);
        instance.getUserInfoUseCase = getUserInfoUseCase;
        SaveUserDataDiffUseCase saveUserDataDiffUseCase = component.getSaveUserDataDiffUseCase();
        o5.a_2.r(saveUserDataDiffUseCase);
        instance.saveUserDataDiffUseCase = saveUserDataDiffUseCase;
        ProfileUseCase profileUseCase = component.getProfileUseCase();
        o5.a_2.r(profileUseCase);
        instance.profileUseCase = profileUseCase;
        return instance;
    }

    /**
     * The main activity receives ten values, the most of any activity here. The app link handler
     * and full sync flow come from providers; the rest, including the app version string, come
     * from component getters.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        instance.viewModelFactory = this.viewModelFactoryProvider.get();
        AppPreferences appPrefs = component.getAppPreferences();
        o5.a_2.r(appPrefs);
        instance.appPrefs = appPrefs;
        ProfileUseCase profileUseCase = component.getProfileUseCase();
        o5.a_2.r(profileUseCase);
        instance.profileUseCase = profileUseCase;
        GetUserInfoUseCase getUserInfoUseCase = component.getUserInfoUseCase();
        o5.a_2.r(getUserInfoUseCase);
        instance.getUserInfoUseCase = getUserInfoUseCase;
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        instance.applinkHandler = appLinkHandlerProvider.get();
        SaveUserDataDiffUseCase saveUserDataDiffUseCase = component.getSaveUserDataDiffUseCase();
        o5.a_2.r(saveUserDataDiffUseCase);
        instance.saveUserDataDiffUseCase = saveUserDataDiffUseCase;
        String appVersion = component.getAppVersion();
        o5.a_2.r(appVersion);
        instance.appVersion = appVersion;
        instance.fullSyncFlow = fullSyncFlowProvider.get();
        kc.e_2<SyncState> syncStateChannel = component.getStateChannel();
        o5.a_2.r(syncStateChannel);
        instance.syncStateChannel = syncStateChannel;
        return instance;
    }

    private SelectOwnerFragment injectSelectOwnerFragment(SelectOwnerFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private GlobalSearchFragment injectGlobalSearchFragment(GlobalSearchFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private ProjectBoardFragment injectProjectBoardFragment(ProjectBoardFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private ProjectTableFragment injectProjectTableFragment(ProjectTableFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    /**
     * The splash screen takes no view-model factory. It is the only consumer of
     * checkAccessUseCaseProvider, alongside preferences and the app version.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        AppPreferences appPrefs = component.getAppPreferences();
        o5.a_2.r(appPrefs);
        instance.appPrefs = appPrefs;
        instance.checkAccessUseCase = checkAccessUseCaseProvider.get();
        String appVersion = component.getAppVersion();
        o5.a_2.r(appVersion);
        instance.appVersion = appVersion;
        return instance;
    }

    /**
     * The application object is assigned ten fields. Its lifecycleListener and appShortcutsUseCase
     * come from providers that no other injector reads, and its widgetUpdateChannel comes from a
     * component getter used only here.
     */
    private SauApp injectSauApp(SauApp instance) {
        p2.g_2 imageLoader = component.getMessagingClient();
        o5.a_2.r(imageLoader);
        instance.imageLoader = imageLoader;
        kc.e_2<ob.j_2> syncChannel = component.getSyncChannel();
        o5.a_2.r(syncChannel);
        instance.syncChannel = syncChannel;
        AppPreferences appPreferences = component.getAppPreferences();
        o5.a_2.r(appPreferences);
        instance.appPreferences = appPreferences;
        kc.e_2<ob.j_2> widgetUpdateChannel = component.getWidgetUpdateChannel();
        o5.a_2.r(widgetUpdateChannel);
        instance.widgetUpdateChannel = widgetUpdateChannel;
        kc.e_2<SyncState> stateChannel = component.getStateChannel();
        o5.a_2.r(stateChannel);
        instance.stateChannel = stateChannel;
        instance.lifecycleListener = lifecycleListenerProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        instance.appShortcutsUseCase = appShortcutsUseCaseProvider.get();
        instance.updateWidgetUseCase = updateWidgetUseCaseProvider.get();
        instance.uiState = fullSyncFlowProvider.get();
        return instance;
    }

    /**
     * This adapter and TodayTaskRemoteAdapter both draw tasksUseCase from
     * getWidgetTasksUseCaseProvider.
     */
    private ExpiredTaskRemoteAdapter injectExpiredTaskRemoteAdapter(ExpiredTaskRemoteAdapter instance) {
        instance.tasksUseCase = getWidgetTasksUseCaseProvider.get();
        return instance;
    }

    /**
     * The push service receives the same notification change use case as the mark-read receiver,
     * plus the push token manager and preferences from the component.
     */
    private PushService injectPushService(PushService instance) {
        PushTokenManager pushTokenManager = component.getPushTokenManager();
        o5.a_2.r(pushTokenManager);
        instance.pushTokenManager = pushTokenManager;
        instance.changeNotificationUseCase = changeNotificationUseCaseProvider.get();
        AppPreferences appPrefs = component.getAppPreferences();
        o5.a_2.r(appPrefs);
        instance.appPrefs = appPrefs;
        return instance;
    }

    private ProjectTrackerFragment injectProjectTrackerFragment(ProjectTrackerFragment instance) {
        instance.vmFactory = viewModelFactoryProvider.get();
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        return instance;
    }

    private TodayTaskRemoteAdapter injectTodayTaskRemoteAdapter(TodayTaskRemoteAdapter instance) {
        instance.tasksUseCase = getWidgetTasksUseCaseProvider.get();
        return instance;
    }

    /**
     * The app link handler comes from the same provider that fills MainActivity.applinkHandler.
     */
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
     * The widget provider receives project task, change and widget update use cases from
     * providers, and preferences, user info and task diffs from the component.
     */
    private TasksWidgetProvider injectTasksWidgetProvider(TasksWidgetProvider instance) {
        AppPreferences appPreferences = component.getAppPreferences();
        o5.a_2.r(appPreferences);
        instance.appPreferences = appPreferences;
        GetUserInfoUseCase getUserInfoUseCase = component.getUserInfoUseCase();
        o5.a_2.r(getUserInfoUseCase);
        instance.getUserInfoUseCase = getUserInfoUseCase;
        instance.getProjectTaskUseCase = getProjectTasksUseCaseProvider.get();
        instance.changeProjectTaskUseCase = changeProjectTaskUseCaseProvider.get();
        SaveTaskDiffUseCase saveTaskDiffUseCase = component.getSaveTaskDiffUseCase();
        o5.a_2.r(saveTaskDiffUseCase);
        instance.saveTaskDiffUseCase = saveTaskDiffUseCase;
        instance.updateWidgetUseCase = updateWidgetUseCaseProvider.get();
        o5.a_2.r(component.getAppWidgetManager());
        return instance;
    }

    /**
     * The block screen's head and message strings come from component getters and are assigned
     * after preferences and analytics.
     */
    private BlockActivity injectBlockActivity(BlockActivity instance) {
        AppPreferences appPrefs = component.getAppPreferences();
        o5.a_2.r(appPrefs);
        instance.appPrefs = appPrefs;
        Analytics analytics = component.getAnalytics();
        o5.a_2.r(analytics);
        instance.analytics = analytics;
        String blockHead = component.getBlockHead();
        o5.a_2.r(blockHead);
        instance.blockHead = blockHead;
        String blockMessage = component.getBlockMessage();
        o5.a_2.r(blockMessage);
        instance.blockMessage = blockMessage;
        return instance;
    }

    /**
     * The delete use case comes from deleteProjectUseCaseProvider, which the project and
     * invite-user view-model factories also use. The diff saver is read from the component
     * directly.
     */
    private DeleteProjectWorker injectDeleteProjectWorker(DeleteProjectWorker instance) {
        instance.deleteProjectUseCase = deleteProjectUseCaseProvider.get();
        SaveProjectDiffUseCase saveDiffUseCase = component.getSaveProjectDiffUseCase();
        o5.a_2.r(saveDiffUseCase);
        instance.saveDiffUseCase = saveDiffUseCase;
        return instance;
    }

    private ProjectBoardAddColumnFragment injectProjectBoardAddColumnFragment(ProjectBoardAddColumnFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        return instance;
    }

    /**
     * Each nested provider below holds only the component. On every get() it calls the matching
     * component getter anew, passes the result through o5.a_2.r and returns it as Object. Nothing
     * is kept between calls.
     */
    public static final class StateChannelProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public StateChannelProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // The state channel element type is SyncState, unlike the sync channel below.
            kc.e_2<SyncState> stateChannel = component.getStateChannel();
            o5.a_2.r(stateChannel);
            return stateChannel;
        }
    }

    public static final class SyncChannelProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SyncChannelProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            kc.e_2<ob.j_2> syncChannel = component.getSyncChannel();
            o5.a_2.r(syncChannel);
            return syncChannel;
        }
    }

    public static final class ActivityTrackerProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public ActivityTrackerProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ActivityTracker activityTracker = component.getActivityTracker();
            o5.a_2.r(activityTracker);
            return activityTracker;
        }
    }

    public static final class PushTokenManagerProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public PushTokenManagerProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            PushTokenManager pushTokenManager = component.getPushTokenManager();
            o5.a_2.r(pushTokenManager);
            return pushTokenManager;
        }
    }

    /**
     * Used by many consumers, from the session monitor, lifecycle listener and shortcuts to update
     * checks, strings and several view-model factories. Each of their get() calls reaches
     * component.getContext().
     */
    public static final class ContextProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public ContextProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context context = component.getContext();
            o5.a_2.r(context);
            return context;
        }
    }

    public static final class CoroutineScopeProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public CoroutineScopeProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            kotlinx.coroutines.e0_2 scope = component.getCoroutineScope();
            o5.a_2.r(scope);
            return scope;
        }
    }

    public static final class SessionDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SessionDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SessionDao sessionDao = component.getSessionDao();
            o5.a_2.r(sessionDao);
            return sessionDao;
        }
    }

    public static final class UploadQueueProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public UploadQueueProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UploadQueue uploadQueue = component.getUploadQueue();
            o5.a_2.r(uploadQueue);
            return uploadQueue;
        }
    }

    public static final class AppPreferencesProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public AppPreferencesProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AppPreferences appPreferences = component.getAppPreferences();
            o5.a_2.r(appPreferences);
            return appPreferences;
        }
    }

    public static final class AnalyticsProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public AnalyticsProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Analytics analytics = component.getAnalytics();
            o5.a_2.r(analytics);
            return analytics;
        }
    }

    public static final class ProjectDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public ProjectDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ProjectDao projectDao = component.getProjectDao();
            o5.a_2.r(projectDao);
            return projectDao;
        }
    }

    public static final class UserInfoUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public UserInfoUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetUserInfoUseCase getUserInfoUseCase = component.getUserInfoUseCase();
            o5.a_2.r(getUserInfoUseCase);
            return getUserInfoUseCase;
        }
    }

    public static final class UserSettingsUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public UserSettingsUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetUserSettingsUseCase getUserSettingsUseCase = component.getUserSettingsUseCase();
            o5.a_2.r(getUserSettingsUseCase);
            return getUserSettingsUseCase;
        }
    }

    public static final class AppWidgetManagerProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public AppWidgetManagerProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AppWidgetManager manager = component.getAppWidgetManager();
            o5.a_2.r(manager);
            return manager;
        }
    }

    /**
     * Returns the component's access retrofit, which only the access API uses.
     * MainRetrofitProvider returns a separate getter's value.
     */
    public static final class AccessRetrofitProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public AccessRetrofitProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            rd.a0_2 retrofit = component.getAccessRetrofit();
            o5.a_2.r(retrofit);
            return retrofit;
        }
    }

    public static final class DeviceInfoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public DeviceInfoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            DeviceInfo deviceInfo = component.getDeviceInfo();
            o5.a_2.r(deviceInfo);
            return deviceInfo;
        }
    }

    public static final class TaskDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public TaskDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TaskDao taskDao = component.getTaskDao();
            o5.a_2.r(taskDao);
            return taskDao;
        }
    }

    public static final class SaveTaskDiffUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SaveTaskDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveTaskDiffUseCase saveTaskDiffUseCase = component.getSaveTaskDiffUseCase();
            o5.a_2.r(saveTaskDiffUseCase);
            return saveTaskDiffUseCase;
        }
    }

    public static final class SaveReminderDiffUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SaveReminderDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveReminderDiffUseCase saveReminderDiffUseCase = component.getSaveReminderDiffUseCase();
            o5.a_2.r(saveReminderDiffUseCase);
            return saveReminderDiffUseCase;
        }
    }

    public static final class UserDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public UserDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UserDao userDao = component.getUserDao();
            o5.a_2.r(userDao);
            return userDao;
        }
    }

    public static final class ColumnDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public ColumnDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ColumnDao columnDao = component.getColumnDao();
            o5.a_2.r(columnDao);
            return columnDao;
        }
    }

    public static final class SaveProjectDiffUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SaveProjectDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveProjectDiffUseCase saveProjectDiffUseCase = component.getSaveProjectDiffUseCase();
            o5.a_2.r(saveProjectDiffUseCase);
            return saveProjectDiffUseCase;
        }
    }

    public static final class TeamDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public TeamDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TeamDao teamDao = component.getTeamDao();
            o5.a_2.r(teamDao);
            return teamDao;
        }
    }

    /**
     * Backs every API provider except accessApiProvider. Each API is picked by the selector its
     * factory receives in the constructor.
     */
    public static final class MainRetrofitProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public MainRetrofitProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            rd.a0_2 retrofit = component.getMainRetrofit();
            o5.a_2.r(retrofit);
            return retrofit;
        }
    }

    public static final class SaveColumnDiffUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SaveColumnDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveColumnDiffUseCase saveColumnDiffUseCase = component.getSaveColumnDiffUseCase();
            o5.a_2.r(saveColumnDiffUseCase);
            return saveColumnDiffUseCase;
        }
    }

    public static final class WorkManagerProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public WorkManagerProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            a2.t_2 workManager = component.getWorkManager();
            o5.a_2.r(workManager);
            return workManager;
        }
    }

    public static final class LinkDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public LinkDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            LinkDao linkDao = component.getLinkDao();
            o5.a_2.r(linkDao);
            return linkDao;
        }
    }

    public static final class GsonProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public GsonProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Gson gson = component.getGson();
            o5.a_2.r(gson);
            return gson;
        }
    }

    public static final class SaveSettingsDiffUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SaveSettingsDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveSettingsDiffUseCase saveSettingsDiffUseCase = component.getSaveSettingsDiffUseCase();
            o5.a_2.r(saveSettingsDiffUseCase);
            return saveSettingsDiffUseCase;
        }
    }

    public static final class SaveCommentDiffUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SaveCommentDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveCommentDiffUseCase saveCommentDiffUseCase = component.getSaveCommentDiffUseCase();
            o5.a_2.r(saveCommentDiffUseCase);
            return saveCommentDiffUseCase;
        }
    }

    public static final class UserLocaleUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public UserLocaleUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetUserLocaleUseCase getUserLocaleUseCase = component.getUserLocaleUseCase();
            o5.a_2.r(getUserLocaleUseCase);
            return getUserLocaleUseCase;
        }
    }

    /**
     * The base URL string is shared by the web view factory and the attachment helper.
     */
    public static final class BaseUrlProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public BaseUrlProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            String url = component.getBaseUrl();
            o5.a_2.r(url);
            return url;
        }
    }

    public static final class TermsUrlProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public TermsUrlProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            String url = component.getTermsUrl();
            o5.a_2.r(url);
            return url;
        }
    }

    public static final class PolicyUrlProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public PolicyUrlProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            String url = component.getPolicyUrl();
            o5.a_2.r(url);
            return url;
        }
    }

    public static final class NotificationDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public NotificationDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            NotificationDao notificationDao = component.getNotificationDao();
            o5.a_2.r(notificationDao);
            return notificationDao;
        }
    }

    public static final class SaveNotificationDiffUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SaveNotificationDiffUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SaveNotificationDiffUseCase saveNotificationDiffUseCase = component.getSaveNotificationDiffUseCase();
            o5.a_2.r(saveNotificationDiffUseCase);
            return saveNotificationDiffUseCase;
        }
    }

    /**
     * Unlike the other nested providers, this one returns component.getBuildInfo() without first
     * calling o5.a_2.r on it.
     */
    public static final class BuildInfoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public BuildInfoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getBuildInfo();
        }
    }

    /**
     * A local provider in the constructor. The search DAO it returns reaches global search only
     * through searchSourceFactory.
     */
    public static final class SearchDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public SearchDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SearchDao searchDao = component.getSearchDao();
            o5.a_2.r(searchDao);
            return searchDao;
        }
    }

    public static final class UserFilesUseCaseProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public UserFilesUseCaseProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GetUserFilesUseCase getUserFilesUseCase = component.getUserFilesUseCase();
            o5.a_2.r(getUserFilesUseCase);
            return getUserFilesUseCase;
        }
    }

    public static final class AttachmentDaoProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public AttachmentDaoProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AttachmentDao attachmentDao = component.getAttachmentDao();
            o5.a_2.r(attachmentDao);
            return attachmentDao;
        }
    }

    /**
     * The file uploader and the image compressor below are local providers consumed only by
     * fileViewModelFactory.
     */
    public static final class FileUploaderProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public FileUploaderProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            FileUploader fileUploader = component.getFileUploader();
            o5.a_2.r(fileUploader);
            return fileUploader;
        }
    }

    public static final class ImageCompressorProvider implements nb.a_2 {
        public final AppInjector.ExtendedAppComponent component;

        public ImageCompressorProvider(AppInjector.ExtendedAppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ImageCompressor imageCompressor = component.getImageCompressor();
            o5.a_2.r(imageCompressor);
            return imageCompressor;
        }
    }
}
