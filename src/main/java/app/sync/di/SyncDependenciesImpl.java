package app.sync.di;

import dagger.internal.Preconditions;

import analytics.Analytics;

import app.data.AppConfig;

import data.repository.ContactRepository;

import data.repository.FileRepository;

import data.repository.ItemRepository;

import data.repository.ProjectRepository;

import data.repository.SettingsStore;

import data.repository.SyncRepository;

import data.repository.TaskRepository;

import data.repository.TeamRepository;

import database.DatabaseHolder;

import kotlinx.coroutines.channels.Channel;

import app.preferences.AppPreferences;

import app.preferences.Preferences;

import retrofit2.Retrofit;

import repository.AccountStore;

import repository.EntryDao;

import repository.FolderItemRepository;

import repository.FolderRepository;

import repository.ItemCache;

import repository.NoteRepository;

import repository.SessionRepository;

import repository.SettingsRepository;

import core.CoreComponent;

/**
 * Bridges three sources. syncApi supplies the base URL, Retrofit and the version name.
 * sessionStore supplies preferences, analytics and the sync state channel. dataSource supplies
 * every repository. Each getter fetches anew on every call and passes the value through o5.a_2.r
 * before returning it.
 */
public final class SyncDependenciesImpl implements InitialSyncHandler.SyncDataSource {
    public final CoreComponent sessionStore;

    public final AppConfig syncApi;

    public final DatabaseHolder dataSource;

    public SyncDependenciesImpl(AppConfig syncApi, DatabaseHolder dataSource, CoreComponent sessionStore) {
        this.syncApi = syncApi;
        this.dataSource = dataSource;
        this.sessionStore = sessionStore;
    }

    /**
     * Read by BaseUrlProvider, whose string feeds ApiDbFactory and StoreServiceFactory.
     */
    @Override
    public final String getBaseUrl() {
        String baseUrl = syncApi.getBaseUrl();
        Preconditions.checkNotNullFromComponent(baseUrl);
        return baseUrl;
    }

    @Override
    public final Retrofit getRetrofit() {
        Retrofit retrofit = syncApi.getRetrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }

    /**
     * Consumed only by inject() in SyncComponentImpl; no provider there reads it.
     */
    @Override
    public final String getVersionName() {
        String versionName = syncApi.getVersionName();
        Preconditions.checkNotNullFromComponent(versionName);
        return versionName;
    }

    /**
     * Interface getter names and DatabaseHolder getters differ, so pair them by return type. Here
     * getNotificationDb() returns getProjectRepository().
     */
    @Override
    public final ProjectRepository getNotificationDb() {
        ProjectRepository notificationDb = dataSource.getProjectRepository();
        Preconditions.checkNotNullFromComponent(notificationDb);
        return notificationDb;
    }

    @Override
    public final FolderItemRepository getProjectsDb() {
        FolderItemRepository projectsDb = dataSource.getFolderItemRepository();
        Preconditions.checkNotNullFromComponent(projectsDb);
        return projectsDb;
    }

    @Override
    public final SessionRepository getUserDb() {
        SessionRepository userDb = dataSource.getSessionRepository();
        Preconditions.checkNotNullFromComponent(userDb);
        return userDb;
    }

    @Override
    public final ItemCache getDataSource() {
        ItemCache itemCache = dataSource.getItemCache();
        Preconditions.checkNotNullFromComponent(itemCache);
        return itemCache;
    }

    @Override
    public final SyncRepository getUserDiffsDb() {
        SyncRepository userDiffsDb = dataSource.getSyncRepository();
        Preconditions.checkNotNullFromComponent(userDiffsDb);
        return userDiffsDb;
    }

    @Override
    public final SettingsRepository getDiffsDb() {
        SettingsRepository diffsDb = dataSource.getSettingsRepository();
        Preconditions.checkNotNullFromComponent(diffsDb);
        return diffsDb;
    }

    @Override
    public final FileRepository getProjectStatusDb() {
        FileRepository projectStatusDb = dataSource.getFileRepository();
        Preconditions.checkNotNullFromComponent(projectStatusDb);
        return projectStatusDb;
    }

    @Override
    public final EntryDao getTasksDatabase() {
        EntryDao tasksDatabase = dataSource.getEntryDao();
        Preconditions.checkNotNullFromComponent(tasksDatabase);
        return tasksDatabase;
    }

    @Override
    public final AppPreferences getPreferences() {
        AppPreferences appPrefs = sessionStore.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPrefs);
        return appPrefs;
    }

    @Override
    public final TaskRepository getFileDb() {
        TaskRepository fileDb = dataSource.getTaskRepository();
        Preconditions.checkNotNullFromComponent(fileDb);
        return fileDb;
    }

    /**
     * Returns the Analytics object from sessionStore, which inject() assigns to the fragment's
     * analytics field.
     */
    @Override
    public final Analytics getSessionManager() {
        Analytics analyticsValue = sessionStore.getAnalytics();
        Preconditions.checkNotNullFromComponent(analyticsValue);
        return analyticsValue;
    }

    /**
     * SyncStateChannelProvider calls this on each get(), so the sync engine and the view model
     * each fetch the channel separately.
     */
    @Override
    public final Channel<Preferences> getSyncStateChannel() {
        Channel<Preferences> syncStateChannel = sessionStore.getSyncStateChannel();
        Preconditions.checkNotNullFromComponent(syncStateChannel);
        return syncStateChannel;
    }

    @Override
    public final SettingsStore getSyncOrdersDb() {
        SettingsStore syncOrdersDb = dataSource.getSettingsStore();
        Preconditions.checkNotNullFromComponent(syncOrdersDb);
        return syncOrdersDb;
    }

    @Override
    public final ItemRepository getChecklistDb() {
        ItemRepository checklistDb = dataSource.getItemRepository();
        Preconditions.checkNotNullFromComponent(checklistDb);
        return checklistDb;
    }

    @Override
    public final NoteRepository getTaskDiffsDb() {
        NoteRepository taskDiffsDb = dataSource.getNoteRepository();
        Preconditions.checkNotNullFromComponent(taskDiffsDb);
        return taskDiffsDb;
    }

    @Override
    public final TeamRepository getTaskDb() {
        TeamRepository taskDb = dataSource.getTeamRepository();
        Preconditions.checkNotNullFromComponent(taskDb);
        return taskDb;
    }

    @Override
    public final ContactRepository getProjectDb() {
        ContactRepository projectDb = dataSource.getContactRepository();
        Preconditions.checkNotNullFromComponent(projectDb);
        return projectDb;
    }

    @Override
    public final AccountStore getDbTools() {
        AccountStore dbTools = dataSource.getAccountStore();
        Preconditions.checkNotNullFromComponent(dbTools);
        return dbTools;
    }

    @Override
    public final FolderRepository getDataStore() {
        FolderRepository dataStore = dataSource.getFolderRepository();
        Preconditions.checkNotNullFromComponent(dataStore);
        return dataStore;
    }
}
