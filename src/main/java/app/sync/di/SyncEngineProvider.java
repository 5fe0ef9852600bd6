/*
 * Builds a SyncChangesUseCaseImpl from fourteen providers captured at construction. On each get()
 * it resolves every provider in field order, then passes the results to the use case constructor
 * in that constructor's own argument order. SyncComponentImpl wraps this factory with
 * DoubleCheck.provider and supplies the providers positionally.
 */
package app.sync.di;

import api.MobileSaveApi;

import channel.e_2;

import data.repository.ContactRepository;

import data.repository.FileRepository;

import data.repository.ItemRepository;

import data.repository.ProjectRepository;

import data.repository.SettingsStore;

import data.repository.SyncRepository;

import data.repository.TaskRepository;

import data.repository.TeamRepository;

import repository.EntryDao;

import repository.FolderItemRepository;

import prefs.AppPreferences;

import prefs.Preferences;

import sync.diffs.ApplyChangesUseCase;

import sync.diffs.SyncChangesUseCaseImpl;

import nb.Provider;

import va.Factory;

public final class SyncEngineProvider implements Factory<SyncChangesUseCaseImpl> {
    @Override
    public final SyncChangesUseCaseImpl get() {
        // These calls resolve all dependencies before construction begins. A provider that throws
        // stops the build before SyncChangesUseCaseImpl is created.
        MobileSaveApi service = syncService.get();
        SyncRepository userDiffs = userDb.get();
        ContactRepository projectDiffs = projectDb.get();
        FolderItemRepository projects = projectsDb.get();
        TeamRepository taskDiffs = taskDb.get();
        EntryDao tasks = tasksDb.get();
        ItemRepository checklistDiffs = checklistDb.get();
        FileRepository projectStatusDiffs = projectStatusDb.get();
        ProjectRepository notificationDiffs = notificationDb.get();
        TaskRepository fileDiffs = fileDb.get();
        SettingsStore syncOrders = syncOrdersDb.get();
        AppPreferences preferences = appPrefs.get();
        ApplyChangesUseCase applyChanges = applyChangesUseCase.get();
        e_2<Preferences> channel = syncStateChannel.get();
        // The argument order differs from the field order. For example, channel comes first here
        // but is resolved last. Match SyncChangesUseCaseImpl's parameter list when editing.
        return new SyncChangesUseCaseImpl(channel, preferences, projects,
                tasks, checklistDiffs, fileDiffs, notificationDiffs, projectDiffs,
                projectStatusDiffs, syncOrders, taskDiffs, userDiffs, service,
                applyChanges);
    }

    /**
     * The parameters are raw Provider, so the caller's order alone decides which field gets which
     * provider. A mix-up compiles but fails with ClassCastException at the typed assignments in
     * get().
     */
    public SyncEngineProvider(Provider s, Provider u, Provider p, Provider p_, Provider t, Provider t_, Provider c, Provider pS, Provider n,
                              Provider f, Provider sO, Provider aP, Provider a, SyncComponentImpl.SyncStateChannelProvider sS) {
        syncService = s;
        userDb = u;
        projectDb = p;
        projectsDb = p_;
        taskDb = t;
        tasksDb = t_;
        checklistDb = c;
        projectStatusDb = pS;
        notificationDb = n;
        fileDb = f;
        syncOrdersDb = sO;
        appPrefs = aP;
        applyChangesUseCase = a;
        syncStateChannel = sS;
    }

    /**
     * Each field's generic type is what get() relies on when it assigns the provider's result.
     */
    public final Provider<MobileSaveApi> syncService;
    public final Provider<SyncRepository> userDb;
    public final Provider<ContactRepository> projectDb;
    public final Provider<FolderItemRepository> projectsDb;
    public final Provider<TeamRepository> taskDb;
    public final Provider<EntryDao> tasksDb;
    public final Provider<ItemRepository> checklistDb;
    public final Provider<FileRepository> projectStatusDb;
    public final Provider<ProjectRepository> notificationDb;
    public final Provider<TaskRepository> fileDb;
    public final Provider<SettingsStore> syncOrdersDb;
    public final Provider<AppPreferences> appPrefs;
    public final Provider<ApplyChangesUseCase> applyChangesUseCase;
    public final Provider<e_2<Preferences>> syncStateChannel;
}
