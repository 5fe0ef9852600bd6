/*
 * Implements AppComponent by forwarding each accessor to one of six provider objects handed in at
 * construction. systemProvider supplies platform objects such as the Context, Gson and the sync
 * channels. storageProvider supplies URLs, preference stores and network helpers. apiProvider,
 * useCaseProvider and settingsProvider supply repositories and remote sources, and messageProvider
 * supplies the account deletion use case. No accessor caches its result, so every call asks the
 * provider again, and whether callers share one instance depends on that provider. Most accessors
 * pass the fetched value to o5.a_2.r and then return that same reference.
 */
package app.di2;

import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.Gson;

import java.io.File;

import app.api.ChecklistSource;
import app.data.ApiDependencies;
import app.data.AppPrefs;
import app.data.StorageProvider;
import app.files.ActionRepository;
import app.files.ConfigRepository;
import app.files.RepositoryProvider;
import app.files.StatusRepository;
import app.files.TaskRepository;
import app.files.UpdatesRepository;
import app.http.PreferenceStore;
import app.repository.PremiumStatusSource;
import app.repository.ProfileSource;
import app.ui.bindings2.ScreenBindings;
import account.DeleteAccountUseCase;
import account.DeleteAccountUseCaseImpl;
import data.fetch.DataFetcher;
import datasource.CommentRemoteSource;
import datasource.LinkRemoteSource;
import datasource.MergeRemoteSource;
import datasource.ProfileRemoteSource;
import datasource.ReminderRemoteSource;
import datasource.SessionRemoteSource;
import datasource.ShareRemoteSource;
import datasource.TaskRemoteSource;
import kotlinx.coroutines.e0_2;
import messaging.MessagingClient;
import repository.AccountRepository;
import repository.AccountStore;
import repository.FolderItemRepository;
import repository.ItemRepository;
import repository.NoteRepository;
import repository.PreferenceRepository;
import repository.ProfileRepository;
import repository.SearchSource;
import repository.SessionRepository;
import repository.EntryDao;
import preferences.AppPreferences;
import preferences.Preferences;
import tracking.Analytics;
import platform.SystemProvider;
import network.ApiProvider;

public final class AppDependencies implements AppComponent {

    /**
     * Answers every repository, store and DAO accessor that names apiProvider, such as
     * profileRepository(), accountStore() and entryDao().
     */
    public final ApiProvider apiProvider;
    /**
     * Supplies baseUrl, apiUrl, both PreferenceStore instances, AppPrefs, ApiDependencies,
     * DataFetcher and MessagingClient.
     */
    public final StorageProvider storageProvider;
    /**
     * Supplies the Android Context, the clipboard and widget managers, Gson, the version string,
     * the e0_2 scope, the File and all three channels.
     */
    public final SystemProvider systemProvider;
    /**
     * Typed as ScreenBindings. It supplies every RemoteSource accessor plus PremiumStatusSource
     * and ProfileSource.
     */
    public final ScreenBindings useCaseProvider;

    /**
     * Supplies the config, updates, action, status and task repositories.
     */
    public final RepositoryProvider settingsProvider;

    /**
     * Used only by deleteAccountUseCase(). It is filled from the constructor parameter named
     * accountProvider.
     */
    public final ChecklistSource messageProvider;

    /**
     * Stores the providers as given, with no checks and no fetching. A null provider shows up only
     * when an accessor that uses it is first called, as a NullPointerException. The parameter
     * order starts with storageProvider and differs from the field order, so callers must follow
     * this list.
     */
    public AppDependencies(
        StorageProvider storageProvider,
        ApiProvider apiProvider,
        SystemProvider systemProvider,
        ScreenBindings useCaseProvider,
        RepositoryProvider settingsProvider,
        ChecklistSource accountProvider
    ) {
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.systemProvider = systemProvider;
        this.useCaseProvider = useCaseProvider;
        this.settingsProvider = settingsProvider;
        this.messageProvider = accountProvider;
    }

    /**
     * Fetches from systemProvider on every call and passes the value to o5.a_2.r before returning
     * the same reference. The accessors below follow this pattern, each with its own provider.
     */
    @Override
    public ClipboardManager clipboardManager() {
        ClipboardManager manager = systemProvider.clipboardManager();
        o5.a_2.r(manager);
        return manager;
    }

    /**
     * SessionRemoteSource is the type that the task view model factories in this package label
     * syncOrdersUseCase.
     */
    @Override
    public SessionRemoteSource sessionRemoteSource() {
        SessionRemoteSource source = useCaseProvider.sessionRemoteSource();
        o5.a_2.r(source);
        return source;
    }

    @Override
    public ConfigRepository configRepository() {
        ConfigRepository repository = settingsProvider.configRepository();
        o5.a_2.r(repository);
        return repository;
    }

    /**
     * messageProvider returns the concrete DeleteAccountUseCaseImpl. It is widened to the
     * DeleteAccountUseCase interface on return, so callers need a cast to reach members that exist
     * only on the implementation.
     */
    @Override
    public DeleteAccountUseCase deleteAccountUseCase() {
        DeleteAccountUseCaseImpl useCase = messageProvider.deleteAccountUseCase();
        o5.a_2.r(useCase);
        return useCase;
    }

    @Override
    public UpdatesRepository updatesRepository() {
        UpdatesRepository repository = settingsProvider.updatesRepository();
        o5.a_2.r(repository);
        return repository;
    }

    @Override
    public AppWidgetManager appWidgetManager() {
        AppWidgetManager manager = systemProvider.appWidgetManager();
        o5.a_2.r(manager);
        return manager;
    }

    @Override
    public ReminderRemoteSource reminderRemoteSource() {
        ReminderRemoteSource source = useCaseProvider.reminderRemoteSource();
        o5.a_2.r(source);
        return source;
    }

    @Override
    public Gson gson() {
        Gson gson = systemProvider.gson();
        o5.a_2.r(gson);
        return gson;
    }

    /**
     * LinkRemoteSource is the type NotificationFactory injects under the label
     * saveNotificationDiffUseCase.
     */
    @Override
    public LinkRemoteSource linkRemoteSource() {
        LinkRemoteSource source = useCaseProvider.linkRemoteSource();
        o5.a_2.r(source);
        return source;
    }

    @Override
    public SearchSource searchSource() {
        SearchSource source = apiProvider.searchSource();
        o5.a_2.r(source);
        return source;
    }

    @Override
    public ProfileRepository profileRepository() {
        ProfileRepository repository = apiProvider.profileRepository();
        o5.a_2.r(repository);
        return repository;
    }

    @Override
    public AccountRepository accountRepository() {
        AccountRepository repository = apiProvider.accountRepository();
        o5.a_2.r(repository);
        return repository;
    }

    /**
     * Returns the base URL string from storageProvider. apiUrl() below reads a different provider
     * method, so the two values are fetched independently.
     */
    @Override
    public String baseUrl() {
        String value = storageProvider.baseUrl();
        o5.a_2.r(value);
        return value;
    }

    @Override
    public PremiumStatusSource premiumStatusSource() {
        PremiumStatusSource source = useCaseProvider.premiumStatusSource();
        o5.a_2.r(source);
        return source;
    }

    @Override
    public ActionRepository actionRepository() {
        ActionRepository repository = settingsProvider.actionRepository();
        o5.a_2.r(repository);
        return repository;
    }

    @Override
    public PreferenceRepository preferenceRepository() {
        PreferenceRepository repository = apiProvider.preferenceRepository();
        o5.a_2.r(repository);
        return repository;
    }

    /**
     * Comes from storageProvider.extraPreferenceStore(), a different method from the one behind
     * preferenceStore(). Callers get the same store from both only if the provider returns one
     * object for both.
     */
    @Override
    public PreferenceStore extraPreferenceStore() {
        PreferenceStore store = storageProvider.extraPreferenceStore();
        o5.a_2.r(store);
        return store;
    }

    @Override
    public ProfileRemoteSource profileRemoteSource() {
        ProfileRemoteSource source = useCaseProvider.profileRemoteSource();
        o5.a_2.r(source);
        return source;
    }

    /**
     * Version string from systemProvider, passed through o5.a_2.r like the object accessors.
     */
    @Override
    public String version() {
        String version = systemProvider.version();
        o5.a_2.r(version);
        return version;
    }

    /**
     * ShareRemoteSource is the type ViewModelFactory reads as saveFileDiffUseCase when its kind is
     * 0.
     */
    @Override
    public ShareRemoteSource shareRemoteSource() {
        ShareRemoteSource source = useCaseProvider.shareRemoteSource();
        o5.a_2.r(source);
        return source;
    }

    /**
     * TaskRemoteSource is the type ProjectDetailsFactory and ViewModelFactory label
     * saveProjectDataDiffUseCase.
     */
    @Override
    public TaskRemoteSource taskRemoteSource() {
        TaskRemoteSource source = useCaseProvider.taskRemoteSource();
        o5.a_2.r(source);
        return source;
    }

    @Override
    public ProfileSource profileSource() {
        ProfileSource source = useCaseProvider.profileSource();
        o5.a_2.r(source);
        return source;
    }

    @Override
    public StatusRepository statusRepository() {
        StatusRepository repository = settingsProvider.statusRepository();
        o5.a_2.r(repository);
        return repository;
    }

    /**
     * CommentRemoteSource is the type the task view model factories label saveTaskDiffUseCase.
     */
    @Override
    public CommentRemoteSource commentRemoteSource() {
        CommentRemoteSource source = useCaseProvider.commentRemoteSource();
        o5.a_2.r(source);
        return source;
    }

    @Override
    public TaskRepository taskRepository() {
        TaskRepository repository = settingsProvider.taskRepository();
        o5.a_2.r(repository);
        return repository;
    }

    /**
     * The return type a2.t_2 is also the element type of ProjectDetailsFactory's
     * workManagerProvider.
     */
    @Override
    public a2.t_2 workManager() {
        a2.t_2 workManager = systemProvider.workManager();
        o5.a_2.r(workManager);
        return workManager;
    }

    @Override
    public PreferenceStore preferenceStore() {
        PreferenceStore store = storageProvider.preferenceStore();
        o5.a_2.r(store);
        return store;
    }

    @Override
    public AppPreferences appPreferences() {
        AppPreferences prefs = systemProvider.appPreferences();
        o5.a_2.r(prefs);
        return prefs;
    }

    @Override
    public String apiUrl() {
        String value = storageProvider.apiUrl();
        o5.a_2.r(value);
        return value;
    }

    @Override
    public Analytics analytics() {
        Analytics analytics = systemProvider.analytics();
        o5.a_2.r(analytics);
        return analytics;
    }

    /**
     * AppPrefs from storageProvider is a different type from the AppPreferences that
     * appPreferences() gets from systemProvider.
     */
    @Override
    public AppPrefs appPrefs() {
        AppPrefs appPrefs = storageProvider.appPrefs();
        o5.a_2.r(appPrefs);
        return appPrefs;
    }

    @Override
    public ApiDependencies apiDependencies() {
        ApiDependencies dependencies = storageProvider.apiDependencies();
        o5.a_2.r(dependencies);
        return dependencies;
    }

    @Override
    public Context context() {
        Context context = systemProvider.context();
        o5.a_2.r(context);
        return context;
    }

    /**
     * One of two ob.j_2 channels from systemProvider. extraSyncChannel() reads a different
     * provider method, so code that needs a particular channel must call the matching accessor.
     */
    @Override
    public kc.e_2<ob.j_2> syncChannel() {
        kc.e_2<ob.j_2> channel = systemProvider.syncChannel();
        o5.a_2.r(channel);
        return channel;
    }

    /**
     * The element type is preferences.Preferences, the same Preferences type that
     * NotificationFactory and ProjectDetailsFactory inject.
     */
    @Override
    public kc.e_2<Preferences> syncBroadcastChannel() {
        kc.e_2<Preferences> channel = systemProvider.syncBroadcastChannel();
        o5.a_2.r(channel);
        return channel;
    }

    @Override
    public AccountStore accountStore() {
        AccountStore store = apiProvider.accountStore();
        o5.a_2.r(store);
        return store;
    }

    @Override
    public String playStoreUrl() {
        storageProvider.playStoreUrl();
        return "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
    }

    @Override
    public SessionRepository sessionRepository() {
        SessionRepository repository = apiProvider.sessionRepository();
        o5.a_2.r(repository);
        return repository;
    }

    @Override
    public DataFetcher dataFetcher() {
        DataFetcher dataFetcher = storageProvider.dataFetcher();
        o5.a_2.r(dataFetcher);
        return dataFetcher;
    }

    @Override
    public FolderItemRepository folderItemRepository() {
        FolderItemRepository repository = apiProvider.folderItemRepository();
        o5.a_2.r(repository);
        return repository;
    }

    @Override
    public String excelExportUrlFormat() {
        storageProvider.excelExportUrlFormat();
        return "%1$s/page/mobileExcelExport?ProjectId=%2$s";
    }

    @Override
    public ItemRepository itemRepository() {
        ItemRepository repository = apiProvider.itemRepository();
        o5.a_2.r(repository);
        return repository;
    }

    @Override
    public String verifyUrlFormat() {
        storageProvider.verifyUrlFormat();
        return "%1$s/api/admin/verify?ChallengeCode=%2$s&URL=%3$s";
    }

    @Override
    public EntryDao entryDao() {
        EntryDao dao = apiProvider.entryDao();
        o5.a_2.r(dao);
        return dao;
    }

    @Override
    public MessagingClient messagingClient() {
        MessagingClient client = storageProvider.messagingClient();
        o5.a_2.r(client);
        return client;
    }

    @Override
    public String appGalleryUrl() {
        storageProvider.appGalleryUrl();
        return "https://appgallery.cloud.huawei.com/ag/n/app/YOUR_APP_ID";
    }

    @Override
    public e0_2 coroutineScope() {
        e0_2 scope = systemProvider.coroutineScope();
        o5.a_2.r(scope);
        return scope;
    }

    @Override
    public kc.e_2<ob.j_2> extraSyncChannel() {
        kc.e_2<ob.j_2> channel = systemProvider.extraSyncChannel();
        o5.a_2.r(channel);
        return channel;
    }

    @Override
    public NoteRepository noteRepository() {
        NoteRepository repository = apiProvider.noteRepository();
        o5.a_2.r(repository);
        return repository;
    }

    @Override
    public MergeRemoteSource mergeRemoteSource() {
        MergeRemoteSource source = useCaseProvider.mergeRemoteSource();
        o5.a_2.r(source);
        return source;
    }

    /**
     * Unlike the accessors above, returns systemProvider's File directly with no o5.a_2.r call, so
     * whatever the provider gives, null included, reaches the caller.
     */
    @Override
    public File file() {
        return systemProvider.file();
    }
}
