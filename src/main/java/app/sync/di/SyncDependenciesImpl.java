/*
 * Implements the sync dependency contract by forwarding each getter to one of three held sources.
 * The AppConfig stored as syncApi answers the base URL, Retrofit and version name. The
 * SessionStore answers preferences, analytics and the sync state channel. The DatabaseHolder
 * stored as dataSource answers every repository. Nothing is cached, so each call reaches the
 * source again, and each value is passed to o5.a_2.r before it is returned.
 */
package app.sync.di;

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

import channel.e_2;

import prefs.AppPreferences;

import prefs.Preferences;

import app.http.Retrofit;

import repository.AccountStore;

import repository.EntryDao;

import repository.FolderItemRepository;

import repository.FolderRepository;

import repository.ItemCache;

import repository.NoteRepository;

import repository.SessionRepository;

import repository.SettingsRepository;

import session.SessionStore;

/**
 * Getter names do not match the holder methods they call, so check the body before rewiring. For
 * example, getNotificationDb() returns getProjectRepository(), and getFileDb() returns
 * getTaskRepository().
 */
public final class SyncDependenciesImpl implements InitialSyncHandler.SyncDataSource {
    public final SessionStore sessionStore;

    public final AppConfig syncApi;

    public final DatabaseHolder dataSource;

    public SyncDependenciesImpl(AppConfig syncApi, DatabaseHolder dataSource, SessionStore sessionStore) {
        this.syncApi = syncApi;
        this.dataSource = dataSource;
        this.sessionStore = sessionStore;
    }

    /**
     * Reads from AppConfig on every call. SyncComponentImpl's BaseUrlProvider therefore sees the
     * config's current value.
     */
    @Override
    public final String getBaseUrl() {
        String baseUrl = syncApi.getBaseUrl();
        o5.a_2.r(baseUrl);
        return baseUrl;
    }

    @Override
    public final Retrofit getRetrofit() {
        Retrofit retrofit = syncApi.getRetrofit();
        o5.a_2.r(retrofit);
        return retrofit;
    }

    @Override
    public final String getVersionName() {
        String versionName = syncApi.getVersionName();
        o5.a_2.r(versionName);
        return versionName;
    }

    /**
     * Maps to DatabaseHolder.getProjectRepository().
     */
    @Override
    public final ProjectRepository getNotificationDb() {
        ProjectRepository notificationDb = dataSource.getProjectRepository();
        o5.a_2.r(notificationDb);
        return notificationDb;
    }

    @Override
    public final FolderItemRepository getProjectsDb() {
        FolderItemRepository projectsDb = dataSource.getFolderItemRepository();
        o5.a_2.r(projectsDb);
        return projectsDb;
    }

    /**
     * Maps to DatabaseHolder.getSessionRepository().
     */
    @Override
    public final SessionRepository getUserDb() {
        SessionRepository userDb = dataSource.getSessionRepository();
        o5.a_2.r(userDb);
        return userDb;
    }

    @Override
    public final ItemCache getDataSource() {
        ItemCache itemCache = dataSource.getItemCache();
        o5.a_2.r(itemCache);
        return itemCache;
    }

    /**
     * Maps to DatabaseHolder.getSyncRepository().
     */
    @Override
    public final SyncRepository getUserDiffsDb() {
        SyncRepository userDiffsDb = dataSource.getSyncRepository();
        o5.a_2.r(userDiffsDb);
        return userDiffsDb;
    }

    /**
     * Maps to DatabaseHolder.getSettingsRepository().
     */
    @Override
    public final SettingsRepository getDiffsDb() {
        SettingsRepository diffsDb = dataSource.getSettingsRepository();
        o5.a_2.r(diffsDb);
        return diffsDb;
    }

    /**
     * Maps to DatabaseHolder.getFileRepository().
     */
    @Override
    public final FileRepository getProjectStatusDb() {
        FileRepository projectStatusDb = dataSource.getFileRepository();
        o5.a_2.r(projectStatusDb);
        return projectStatusDb;
    }

    @Override
    public final EntryDao getTasksDatabase() {
        EntryDao tasksDatabase = dataSource.getEntryDao();
        o5.a_2.r(tasksDatabase);
        return tasksDatabase;
    }

    /**
     * Served by SessionStore rather than the database holder. The same applies to
     * getSessionManager and getSyncStateChannel.
     */
    @Override
    public final AppPreferences getPreferences() {
        AppPreferences appPrefs = sessionStore.getAppPreferences();
        o5.a_2.r(appPrefs);
        return appPrefs;
    }

    /**
     * Maps to DatabaseHolder.getTaskRepository().
     */
    @Override
    public final TaskRepository getFileDb() {
        TaskRepository fileDb = dataSource.getTaskRepository();
        o5.a_2.r(fileDb);
        return fileDb;
    }

    /**
     * Returns SessionStore's Analytics. InitialSyncFragment receives it through inject.
     */
    @Override
    public final Analytics getSessionManager() {
        Analytics analyticsValue = sessionStore.getAnalytics();
        o5.a_2.r(analyticsValue);
        return analyticsValue;
    }

    @Override
    public final e_2<Preferences> getSyncStateChannel() {
        e_2<Preferences> syncStateChannel = sessionStore.getSyncStateChannel();
        o5.a_2.r(syncStateChannel);
        return syncStateChannel;
    }

    /**
     * Maps to DatabaseHolder.getSettingsStore().
     */
    @Override
    public final SettingsStore getSyncOrdersDb() {
        SettingsStore syncOrdersDb = dataSource.getSettingsStore();
        o5.a_2.r(syncOrdersDb);
        return syncOrdersDb;
    }

    @Override
    public final ItemRepository getChecklistDb() {
        ItemRepository checklistDb = dataSource.getItemRepository();
        o5.a_2.r(checklistDb);
        return checklistDb;
    }

    /**
     * Maps to DatabaseHolder.getNoteRepository().
     */
    @Override
    public final NoteRepository getTaskDiffsDb() {
        NoteRepository taskDiffsDb = dataSource.getNoteRepository();
        o5.a_2.r(taskDiffsDb);
        return taskDiffsDb;
    }

    /**
     * Maps to DatabaseHolder.getTeamRepository().
     */
    @Override
    public final TeamRepository getTaskDb() {
        TeamRepository taskDb = dataSource.getTeamRepository();
        o5.a_2.r(taskDb);
        return taskDb;
    }

    /**
     * Maps to DatabaseHolder.getContactRepository().
     */
    @Override
    public final ContactRepository getProjectDb() {
        ContactRepository projectDb = dataSource.getContactRepository();
        o5.a_2.r(projectDb);
        return projectDb;
    }

    @Override
    public final AccountStore getDbTools() {
        AccountStore dbTools = dataSource.getAccountStore();
        o5.a_2.r(dbTools);
        return dbTools;
    }

    /**
     * Maps to DatabaseHolder.getFolderRepository().
     */
    @Override
    public final FolderRepository getDataStore() {
        FolderRepository dataStore = dataSource.getFolderRepository();
        o5.a_2.r(dataStore);
        return dataStore;
    }
}
