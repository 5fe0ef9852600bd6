/*
 * Assembles the object graph for the initial sync screen from one SyncDataSource. The constructor
 * wraps each dependency getter in a small Provider adapter and passes those adapters into
 * factories, most of them wrapped with DoubleCheck.provider. It stores the results in fields that
 * the interface accessors read with get(). inject then fills an InitialSyncFragment. Each factory
 * receives providers assigned earlier in the constructor, so the statement order is the dependency
 * order. Moving a step above a field it reads would hand null to that factory, because unassigned
 * Java fields hold null. The adapters keep no state except dependencies and query it again on
 * every get().
 */
package app.sync.di;

import analytics.Analytics;

import androidx.lifecycle.ViewModelProvider;

import api.DatasetApi;

import api.MobileSaveApi;

import app.auth.di.DataProvider;

import app.auth.di.StoreServiceFactory;

import app.auth.di.SyncUseCasesFactory;

import bindings.MiscServiceFactory2;

import datasource.CommentRemoteSource;

import datasource.FlowProvider;

import datasource.LinkRemoteSource;

import datasource.MergeRemoteSource;

import datasource.ProfileRemoteSource;

import datasource.ReminderRemoteSource;

import datasource.SessionRemoteSource;

import datasource.ShareRemoteSource;

import datasource.TaskRemoteSource;

import app.repository.PremiumStatusSource;

import app.repository.ProfileSource;

import app.repository.SettingsSource;

import app.repository.SyncSource;

import app.repository.UserSource;

import data.repository.ContactRepository;

import data.repository.FileRepository;

import data.repository.ItemRepository;

import data.repository.ProjectRepository;

import data.repository.SettingsStore;

import data.repository.SyncRepository;

import data.repository.TaskRepository;

import data.repository.TeamRepository;

import factories.ApiDbFactory;

import factories.AppServiceFactory;

import factories.MailServiceFactory;

import factories.PrefsServiceFactory;

import features.FeatureServiceFactory;

import channel.e_2;

import repository.AccountStore;

import repository.EntryDao;

import repository.FolderItemRepository;

import repository.FolderRepository;

import repository.ItemCache;

import repository.NoteRepository;

import repository.SessionRepository;

import repository.SettingsRepository;

import initialsync.InitialSyncViewModel;

import nb.Provider;

import prefs.AppPreferences;

import prefs.Preferences;

import app.http.Retrofit;

import sync.diffs.ApplyChangesUseCase;

import ru.cylara.sync.impl.ui.fragments.InitialSyncFragment;

import va.DoubleCheck;

import va.MapFactory;

public final class SyncComponentImpl implements InitialSyncHandler {
    /**
     * Built by ApiDbFactory with id 3. It also feeds SyncEngineProvider, so it must be assigned
     * before taskRepositoryProvider.
     */
    public Provider<ApplyChangesUseCase> applyChangesUseCaseProvider;
    /**
     * Backs profileSource() and is also the first argument of SyncUseCasesProvider.
     */
    public Provider<ProfileSource> syncProfileUseCaseProvider;
    public Provider<SyncSource> syncTasksUseCaseProvider;
    public Provider<PremiumStatusSource> syncOrdersUseCaseProvider;
    public Provider<UserSource> syncUsersUseCaseProvider;
    public Provider<SettingsSource> syncProjectsUseCaseProvider;
    /**
     * Backs flowProvider(). SyncEngineProvider builds a SyncChangesUseCaseImpl from fourteen
     * providers.
     */
    public Provider<FlowProvider> taskRepositoryProvider;
    /**
     * Backs taskRemoteSource(). ParallelServiceFactory with id 0 over NotificationDbProvider takes
     * its case 0 branch and yields a TaskChangesAdapter over the ProjectRepository from
     * getNotificationDb().
     */
    public Provider<TaskRemoteSource> userRepositoryProvider;
    public Provider<ShareRemoteSource> projectRepositoryProvider;
    public Provider<CommentRemoteSource> checklistRepositoryProvider;
    public Provider<MergeRemoteSource> userDiffsRepositoryProvider;
    public Provider<ReminderRemoteSource> projectStatusRepositoryProvider;
    /**
     * Backs linkRemoteSource(). DbServiceFactory with id 0 over UserDbProvider yields a
     * TaskDiffUpdater wrapping the SyncRepository from getUserDiffsDb().
     */
    public Provider<LinkRemoteSource> syncStateRepositoryProvider;
    public Provider<ProfileRemoteSource> notificationRepositoryProvider;
    /**
     * Kept unwrapped, so every get() builds a new InitialSyncViewModel. The use-case providers it
     * reads are the DoubleCheck-wrapped fields.
     */
    public SyncUseCasesProvider syncUseCasesFactory;
    /**
     * The single source behind every adapter provider. inject also reads it directly.
     */
    public final InitialSyncHandler.SyncDataSource dependencies;

    public SyncComponentImpl(InitialSyncHandler.SyncDataSource dependencies) {
        this.dependencies = dependencies;
        RetrofitProvider retrofitProvider;
        // RetrofitProvider has only two consumers: MiscServiceFactory2 with id 7 and
        // DbServiceFactory with id 1. Both are DoubleCheck-wrapped.
        this.retrofitProvider = retrofitProvider = new RetrofitProvider(dependencies);
        Provider<DatasetApi> apiServiceProvider;
        // This DatasetApi provider is shared by five use-case factories: ApiDbFactory id 4,
        // AppServiceFactory, StoreServiceFactory, DataProvider and FeatureServiceFactory.
        this.apiServiceProvider = apiServiceProvider = DoubleCheck.provider(new MiscServiceFactory2(retrofitProvider, 7));
        UserDataProvider userDataProvider;
        this.userDataProvider = userDataProvider = new UserDataProvider(dependencies);
        ProjectsDataProvider projectsDataProvider;
        // projectsDataProvider and diffsDbProvider stay local because the ApiDbFactory call below
        // is their only consumer.
        projectsDataProvider = new ProjectsDataProvider(dependencies);
        DiffsDbProvider diffsDbProvider;
        diffsDbProvider = new DiffsDbProvider(dependencies);
        TaskDataProvider taskDataProvider;
        this.taskDataProvider = taskDataProvider = new TaskDataProvider(dependencies);
        BaseUrlProvider baseUrlProvider;
        this.baseUrlProvider = baseUrlProvider = new BaseUrlProvider(dependencies);
        // ApiDbFactory with id 4 uses these six providers. The same class with id 3 gets a
        // different set below.
        this.syncProfileUseCaseProvider = DoubleCheck.provider(new ApiDbFactory(apiServiceProvider, userDataProvider, projectsDataProvider, diffsDbProvider, taskDataProvider, baseUrlProvider, 4));
        // Id 1 falls to DbServiceFactory's default branch, which calls
        // retrofit.create(MobileSaveApi.class). The result becomes the first SyncEngineProvider
        // argument.
        this.syncApiProvider = DoubleCheck.provider(new DbServiceFactory(retrofitProvider, 1));
        // The adapters from here down to dataSourceProvider are not wrapped. Each get() calls the
        // matching dependencies getter again.
        this.userDbProvider = new UserDbProvider(dependencies);
        this.projectDbProvider = new ProjectDbProvider(dependencies);
        ProjectsDatabaseProvider projectsDatabaseProvider;
        this.projectsDatabaseProvider = projectsDatabaseProvider = new ProjectsDatabaseProvider(dependencies);
        this.taskDbProvider = new TaskDbProvider(dependencies);
        TasksDatabaseProvider tasksDatabaseProvider;
        this.tasksDatabaseProvider = tasksDatabaseProvider = new TasksDatabaseProvider(dependencies);
        this.checklistDbProvider = new ChecklistDbProvider(dependencies);
        this.projectStatusDbProvider = new ProjectStatusDbProvider(dependencies);
        this.notificationDbProvider = new NotificationDbProvider(dependencies);
        this.fileDbProvider = new FileDbProvider(dependencies);
        this.syncOrdersDbProvider = new SyncOrdersDbProvider(dependencies);
        this.appPrefsProvider = new AppPrefsProvider(dependencies);
        DataSourceProvider dataSourceProvider;
        this.dataSourceProvider = dataSourceProvider = new DataSourceProvider(dependencies);
        // Must run before the SyncEngineProvider line, which receives this field.
        this.applyChangesUseCaseProvider = DoubleCheck.provider(new ApiDbFactory(userDataProvider, projectsDatabaseProvider, tasksDatabaseProvider, dataSourceProvider, taskDataProvider, baseUrlProvider, 3));
        SyncStateChannelProvider syncStateChannelProvider;
        this.syncStateChannelProvider = syncStateChannelProvider = new SyncStateChannelProvider(dependencies);
        // Arguments follow SyncEngineProvider's positional parameter order. The parameters are raw
        // Provider, so a swapped pair still compiles, but SyncEngineProvider.get() then fails with
        // ClassCastException when it assigns a result to its typed local.
        this.taskRepositoryProvider = DoubleCheck.provider(new SyncEngineProvider(this.syncApiProvider, this.userDbProvider, this.projectDbProvider, projectsDatabaseProvider, this.taskDbProvider, tasksDatabaseProvider, this.checklistDbProvider, this.projectStatusDbProvider, this.notificationDbProvider, this.fileDbProvider, this.syncOrdersDbProvider, this.appPrefsProvider, this.applyChangesUseCaseProvider, syncStateChannelProvider));
        // MailServiceFactory with id 2 backs reminderRemoteSource(). Its result is also an input
        // to notificationRepositoryProvider, hence this earlier position.
        this.projectStatusRepositoryProvider = DoubleCheck.provider(new MailServiceFactory(tasksDatabaseProvider, this.taskDbProvider, this.fileDbProvider, this.checklistDbProvider, 2));
        this.syncOrdersUseCaseProvider = DoubleCheck.provider(new AppServiceFactory(apiServiceProvider, this.projectsDatabaseProvider, tasksDatabaseProvider, 2));
        this.syncStateRepositoryProvider = DoubleCheck.provider(new DbServiceFactory(this.userDbProvider, 0));
        this.projectRepositoryProvider = DoubleCheck.provider(new MiscServiceFactory2(this.projectStatusDbProvider, 5));
        // Reads projectStatusRepositoryProvider and projectRepositoryProvider, so both must be
        // assigned above this line.
        this.notificationRepositoryProvider = DoubleCheck.provider(new PrefsServiceFactory(tasksDatabaseProvider, this.projectDbProvider, this.projectStatusRepositoryProvider, this.projectRepositoryProvider, 4));
        this.checklistRepositoryProvider = DoubleCheck.provider(new MiscServiceFactory2(this.fileDbProvider, 4));
        // Id 0 selects ParallelServiceFactory's TaskChangesAdapter branch rather than its Retrofit
        // file service branch.
        this.userRepositoryProvider = DoubleCheck.provider(new ParallelServiceFactory(this.notificationDbProvider, 0));
        this.userDiffsRepositoryProvider = DoubleCheck.provider(new MiscServiceFactory2(this.syncOrdersDbProvider, 6));
        // Backs sessionRemoteSource() and is assigned to the applyChangesProvider field declared
        // further down.
        this.applyChangesProvider = DoubleCheck.provider(new SyncUseCasesFactory(this.checklistDbProvider, 29));
        this.syncUsersUseCaseProvider = DoubleCheck.provider(new StoreServiceFactory(apiServiceProvider, dataSourceProvider, baseUrlProvider, 6));
        this.syncProjectsUseCaseProvider = DoubleCheck.provider(new DataProvider(apiServiceProvider, projectsDatabaseProvider, 5));
        this.syncTasksUseCaseProvider = DoubleCheck.provider(new FeatureServiceFactory(apiServiceProvider, tasksDatabaseProvider, 9));
        SyncUseCasesProvider syncUseCasesProvider;
        // DbToolsProvider is created inline and not kept in a field. The other arguments must
        // already be assigned at this point.
        this.syncUseCasesFactory = syncUseCasesProvider = new SyncUseCasesProvider(this.syncProfileUseCaseProvider, this.syncUsersUseCaseProvider, this.syncProjectsUseCaseProvider, this.syncTasksUseCaseProvider, this.appPrefsProvider, new DbToolsProvider(dependencies), this.syncStateChannelProvider);
        // View model map holding only the initial sync view model
        MapFactory.Builder viewModelsBuilder = new MapFactory.Builder<>(1);
        // Keying by InitialSyncViewModel.class means this factory is the only one the map offers
        // for that class.
        viewModelsBuilder.put(InitialSyncViewModel.class, syncUseCasesProvider);
        MapFactory viewModels = new MapFactory<>(viewModelsBuilder.map);
        // The view model factory is wrapped here, while syncUseCasesProvider inside the map is
        // not.
        this.viewModelsProvider = DoubleCheck.provider(new ViewModelFactoryProvider(viewModels));
    }

    /**
     * The accessors below only call get() on a field filled by the constructor. Calling one before
     * construction finishes is not possible, because the fields are assigned there.
     */
    @Override
    public final LinkRemoteSource linkRemoteSource() {
        return syncStateRepositoryProvider.get();
    }

    @Override
    public final TaskRemoteSource taskRemoteSource() {
        return userRepositoryProvider.get();
    }

    @Override
    public final MergeRemoteSource mergeRemoteSource() {
        return userDiffsRepositoryProvider.get();
    }

    @Override
    public final PremiumStatusSource premiumStatusSource() {
        return syncOrdersUseCaseProvider.get();
    }

    /**
     * Returns what SyncUseCasesFactory with id 29 produced over ChecklistDbProvider.
     */
    @Override
    public final SessionRemoteSource sessionRemoteSource() {
        return applyChangesProvider.get();
    }

    @Override
    public final FlowProvider flowProvider() {
        // Returns the SyncChangesUseCaseImpl graph that SyncEngineProvider assembles.
        return taskRepositoryProvider.get();
    }

    @Override
    public final ProfileSource profileSource() {
        return syncProfileUseCaseProvider.get();
    }

    @Override
    public final ShareRemoteSource shareRemoteSource() {
        return projectRepositoryProvider.get();
    }

    @Override
    public final CommentRemoteSource commentRemoteSource() {
        return checklistRepositoryProvider.get();
    }

    @Override
    public final ReminderRemoteSource reminderRemoteSource() {
        return projectStatusRepositoryProvider.get();
    }

    @Override
    public final ProfileRemoteSource profileRemoteSource() {
        return notificationRepositoryProvider.get();
    }

    @Override
    public final void inject(InitialSyncFragment initialSyncFragment) {
        // Takes the shared factory from viewModelsProvider. The analytics and preferences below
        // are read straight from dependencies, not through the provider fields.
        initialSyncFragment.vmFactory = viewModelsProvider.get();
        Analytics analyticsValue = dependencies.getSessionManager();
        o5.a_2.r(analyticsValue);
        initialSyncFragment.analytics = analyticsValue;
        AppPreferences appPrefs = dependencies.getPreferences();
        o5.a_2.r(appPrefs);
        initialSyncFragment.appPrefs = appPrefs;
        String baseUrl = dependencies.getVersionName();
        o5.a_2.r(baseUrl);
        initialSyncFragment.baseUrl = baseUrl;
    }

    /**
     * Each adapter class below holds only dependencies. Its get() calls one getter and passes the
     * result to o5.a_2.r before returning it. RetrofitProvider's consumers are MiscServiceFactory2
     * and DbServiceFactory.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public RetrofitProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Retrofit get() {
            Retrofit retrofit = dependencies.getRetrofit();
            o5.a_2.r(retrofit);
            return retrofit;
        }
    }

    /**
     * Supplies the SessionRepository from getUserDb(). It is read by both ApiDbFactory instances.
     */
    public static final class UserDataProvider implements Provider<SessionRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public UserDataProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final SessionRepository get() {
            SessionRepository userDb = dependencies.getUserDb();
            o5.a_2.r(userDb);
            return userDb;
        }
    }

    /**
     * Supplies the SettingsRepository from getDiffsDb(). Only ApiDbFactory id 4 reads it.
     */
    public static final class ProjectsDataProvider implements Provider<SettingsRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public ProjectsDataProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final SettingsRepository get() {
            SettingsRepository diffsDb = dependencies.getDiffsDb();
            o5.a_2.r(diffsDb);
            return diffsDb;
        }
    }

    /**
     * Supplies the FolderRepository from getDataStore(). Only ApiDbFactory id 4 reads it.
     */
    public static final class DiffsDbProvider implements Provider<FolderRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public DiffsDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final FolderRepository get() {
            FolderRepository dataStore = dependencies.getDataStore();
            o5.a_2.r(dataStore);
            return dataStore;
        }
    }

    /**
     * Supplies the NoteRepository from getTaskDiffsDb(). It is read by both ApiDbFactory
     * instances.
     */
    public static final class TaskDataProvider implements Provider<NoteRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public TaskDataProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final NoteRepository get() {
            NoteRepository taskDiffsDb = dependencies.getTaskDiffsDb();
            o5.a_2.r(taskDiffsDb);
            return taskDiffsDb;
        }
    }

    /**
     * Supplies getBaseUrl(). It is read by both ApiDbFactory instances and by StoreServiceFactory.
     */
    public static final class BaseUrlProvider implements Provider<String> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public BaseUrlProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final String get() {
            String baseUrl = dependencies.getBaseUrl();
            o5.a_2.r(baseUrl);
            return baseUrl;
        }
    }

    /**
     * These fields are declared after the first adapter classes, but the constructor assigns them
     * like the ones at the top of the class.
     */
    public Provider<MobileSaveApi> syncApiProvider;
    public UserDbProvider userDbProvider;
    public ProjectDbProvider projectDbProvider;
    public ProjectsDatabaseProvider projectsDatabaseProvider;
    public TaskDbProvider taskDbProvider;
    public TasksDatabaseProvider tasksDatabaseProvider;
    public ChecklistDbProvider checklistDbProvider;
    public ProjectStatusDbProvider projectStatusDbProvider;
    public NotificationDbProvider notificationDbProvider;
    public FileDbProvider fileDbProvider;
    public SyncOrdersDbProvider syncOrdersDbProvider;
    public AppPrefsProvider appPrefsProvider;
    public DataSourceProvider dataSourceProvider;
    public SyncStateChannelProvider syncStateChannelProvider;
    public RetrofitProvider retrofitProvider;
    public Provider<DatasetApi> apiServiceProvider;
    public UserDataProvider userDataProvider;
    public TaskDataProvider taskDataProvider;
    public BaseUrlProvider baseUrlProvider;
    public Provider<SessionRemoteSource> applyChangesProvider;
    public Provider<ViewModelProvider.Factory> viewModelsProvider;

    /**
     * Supplies the SyncRepository from getUserDiffsDb(). It is read by SyncEngineProvider and by
     * DbServiceFactory id 0.
     */
    public static final class UserDbProvider implements Provider<SyncRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public UserDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final SyncRepository get() {
            SyncRepository userDiffsDb = dependencies.getUserDiffsDb();
            o5.a_2.r(userDiffsDb);
            return userDiffsDb;
        }
    }

    /**
     * Supplies the ContactRepository from getProjectDb(). It is read by SyncEngineProvider and
     * PrefsServiceFactory.
     */
    public static final class ProjectDbProvider implements Provider<ContactRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public ProjectDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final ContactRepository get() {
            ContactRepository projectDb = dependencies.getProjectDb();
            o5.a_2.r(projectDb);
            return projectDb;
        }
    }

    /**
     * Supplies the FolderItemRepository from getProjectsDb(). Four factories read it: ApiDbFactory
     * id 3, SyncEngineProvider, AppServiceFactory and DataProvider.
     */
    public static final class ProjectsDatabaseProvider implements Provider<FolderItemRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public ProjectsDatabaseProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final FolderItemRepository get() {
            FolderItemRepository projectsDb = dependencies.getProjectsDb();
            o5.a_2.r(projectsDb);
            return projectsDb;
        }
    }

    /**
     * Supplies the TeamRepository from getTaskDb(). It is read by SyncEngineProvider and
     * MailServiceFactory.
     */
    public static final class TaskDbProvider implements Provider<TeamRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public TaskDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final TeamRepository get() {
            TeamRepository taskDb = dependencies.getTaskDb();
            o5.a_2.r(taskDb);
            return taskDb;
        }
    }

    /**
     * Supplies the EntryDao from getTasksDatabase(). It is the most widely consumed adapter, read
     * by six factories.
     */
    public static final class TasksDatabaseProvider implements Provider<EntryDao> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public TasksDatabaseProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final EntryDao get() {
            EntryDao tasksDatabase = dependencies.getTasksDatabase();
            o5.a_2.r(tasksDatabase);
            return tasksDatabase;
        }
    }

    /**
     * Supplies the ItemRepository from getChecklistDb(). It is read by SyncEngineProvider,
     * MailServiceFactory and SyncUseCasesFactory.
     */
    public static final class ChecklistDbProvider implements Provider<ItemRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public ChecklistDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final ItemRepository get() {
            ItemRepository checklistDb = dependencies.getChecklistDb();
            o5.a_2.r(checklistDb);
            return checklistDb;
        }
    }

    /**
     * Supplies the FileRepository from getProjectStatusDb(). It is read by SyncEngineProvider and
     * MiscServiceFactory2 id 5.
     */
    public static final class ProjectStatusDbProvider implements Provider<FileRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public ProjectStatusDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final FileRepository get() {
            FileRepository projectStatusDb = dependencies.getProjectStatusDb();
            o5.a_2.r(projectStatusDb);
            return projectStatusDb;
        }
    }

    /**
     * Supplies the ProjectRepository from getNotificationDb(). It is read by SyncEngineProvider
     * and ParallelServiceFactory.
     */
    public static final class NotificationDbProvider implements Provider<ProjectRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public NotificationDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final ProjectRepository get() {
            ProjectRepository notificationDb = dependencies.getNotificationDb();
            o5.a_2.r(notificationDb);
            return notificationDb;
        }
    }

    /**
     * Supplies the TaskRepository from getFileDb(). It is read by SyncEngineProvider,
     * MailServiceFactory and MiscServiceFactory2 id 4.
     */
    public static final class FileDbProvider implements Provider<TaskRepository> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public FileDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final TaskRepository get() {
            TaskRepository fileDb = dependencies.getFileDb();
            o5.a_2.r(fileDb);
            return fileDb;
        }
    }

    /**
     * Supplies the SettingsStore from getSyncOrdersDb(). It is read by SyncEngineProvider and
     * MiscServiceFactory2 id 6.
     */
    public static final class SyncOrdersDbProvider implements Provider<SettingsStore> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public SyncOrdersDbProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final SettingsStore get() {
            SettingsStore syncOrdersDb = dependencies.getSyncOrdersDb();
            o5.a_2.r(syncOrdersDb);
            return syncOrdersDb;
        }
    }

    /**
     * Supplies getPreferences(). It is read by SyncEngineProvider and SyncUseCasesProvider.
     */
    public static final class AppPrefsProvider implements Provider<AppPreferences> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public AppPrefsProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final AppPreferences get() {
            AppPreferences appPrefs = dependencies.getPreferences();
            o5.a_2.r(appPrefs);
            return appPrefs;
        }
    }

    /**
     * Supplies the ItemCache from getDataSource(). It is read by ApiDbFactory id 3 and
     * StoreServiceFactory.
     */
    public static final class DataSourceProvider implements Provider<ItemCache> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public DataSourceProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final ItemCache get() {
            ItemCache dataSource = dependencies.getDataSource();
            o5.a_2.r(dataSource);
            return dataSource;
        }
    }

    /**
     * Supplies the e_2 channel from getSyncStateChannel(). It is read by SyncEngineProvider and
     * SyncUseCasesProvider.
     */
    public static final class SyncStateChannelProvider implements Provider<e_2<Preferences>> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public SyncStateChannelProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final e_2<Preferences> get() {
            e_2<Preferences> syncStateChannel = dependencies.getSyncStateChannel();
            o5.a_2.r(syncStateChannel);
            return syncStateChannel;
        }
    }

    /**
     * Supplies the AccountStore from getDbTools(). Only SyncUseCasesProvider reads it.
     */
    public static final class DbToolsProvider implements Provider<AccountStore> {
        public final InitialSyncHandler.SyncDataSource dependencies;

        public DbToolsProvider(InitialSyncHandler.SyncDataSource dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final AccountStore get() {
            AccountStore dbTools = dependencies.getDbTools();
            o5.a_2.r(dbTools);
            return dbTools;
        }
    }
}
